/*
 * Builds a two-level user-group tree as a flat list. A root node with id "0" and type "root" comes
 * first. Every group follows as a direct child of "0" with type "sys", so the result stays flat
 * whatever the input holds.
 */
package com.lc.ibps.org.party.builder;

import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyGroupTreePo;

import java.util.ArrayList;
import java.util.List;

public class PartyGroupTreeBuilder {
	
	/**
	 * 构建树
	 */
	public static List<PartyGroupTreePo> buildTree(List<PartyGroupPo> groupPoList){
		List<PartyGroupTreePo> groupTreePoList = new ArrayList<PartyGroupTreePo>();
		groupTreePoList.add(PartyGroupTreeBuilder.buildRootTree());
		groupTreePoList.addAll(PartyGroupTreeBuilder.buildGroupTree(groupPoList));
		return groupTreePoList;
	}
	
	/**
	 * 构建用户组树根节点
	 */
	private static PartyGroupTreePo buildRootTree(){
		PartyGroupTreePo rootTree = new PartyGroupTreePo();
		rootTree.setId("0");
		rootTree.setName("用户组");
		rootTree.setIcon("ibps-icon-home");
		rootTree.setType("root");
		return rootTree;
	}
	
	/**
	 * 构建用户组树集合
	 */
	private static List<PartyGroupTreePo> buildGroupTree(List<PartyGroupPo> partyGroupPoList){
		List<PartyGroupTreePo> groups = new ArrayList<PartyGroupTreePo>();
		PartyGroupTreePo group = null;
		// An empty group list yields only the root node.
		for (PartyGroupPo partyGroupPo : partyGroupPoList) {
			group = new PartyGroupTreePo();
			group.setId(partyGroupPo.getId());
			group.setName(partyGroupPo.getName());
			group.setParentId("0");
			group.setType("sys");
			groups.add(group);
		}
		return groups;
	}

}
