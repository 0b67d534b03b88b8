/*
 * Builds the nodes of a three-level role tree as flat lists. buildParentTreePo gives a root with
 * id "0" and sub-system nodes under it. buildTree gives role nodes whose parentId is their
 * sub-system id. Joining the two lists forms the tree, with buildTree adding no root of its own.
 */
package com.lc.ibps.org.party.builder;

import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.persistence.entity.PartyRoleTreePo;

import java.util.ArrayList;
import java.util.List;

public class PartyRoleBaseBuilder {

	/**
	 * 构建树
	 */
	public static List<PartyRoleTreePo> buildTree(List<PartyRolePo> roleList) {
		List<PartyRoleTreePo> rsList = new ArrayList<PartyRoleTreePo>();
		for (PartyRolePo po : roleList) {
			rsList.add(buildChildrenTreePo(po));
		}
		return rsList;
	}

	/**
	 * 构建树根节点
	 */
	public static PartyRoleTreePo buildRootTreePo() {
		PartyRoleTreePo rs = new PartyRoleTreePo();
		rs.setId("0");
		rs.setName("角色");
		rs.setIcon("ibps-icon-home");
		rs.setType("root");
		return rs;
	}

	/**
	 * 构建树根节点及子系统节点
	 */
	public static List<PartyRoleTreePo> buildParentTreePo(List<SubSystemPo> sysList) {
		List<PartyRoleTreePo> res = new ArrayList<PartyRoleTreePo>();
		res.add(PartyRoleBaseBuilder.buildRootTreePo());
		PartyRoleTreePo rs = null;
		// The root always comes first, and each sub-system then hangs directly under "0", marked
		// with type "sys".
		for (SubSystemPo po : sysList) {
			rs = new PartyRoleTreePo();
			rs.setId(po.getId());
			rs.setName(po.getName());
			rs.setParentId("0");
			rs.setType("sys");
			res.add(rs);
		}
		return res;
	}

	/**
	 * 构建树子级节点
	 */
	public static PartyRoleTreePo buildChildrenTreePo(PartyRolePo po) {
		PartyRoleTreePo rs = new PartyRoleTreePo();
		rs.setId(po.getId());
		rs.setName(po.getName());
		// A role whose sub-system id matches no sub-system node has no parent in the joined list.
		rs.setParentId(po.getSubSystemId());
		rs.setType("role");
		rs.setSubSystemId(po.getSubSystemId());
		rs.setSubSystemName(po.getSubSystemName());
		return rs;
	}
}
