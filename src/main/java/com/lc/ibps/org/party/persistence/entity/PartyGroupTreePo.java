/*
 * Tree node for user groups; adds nothing to the generic node fields.
 */
package com.lc.ibps.org.party.persistence.entity;

/**
 * 用户组树节点
 */
public class PartyGroupTreePo extends PartyTreePo {
	private static final long serialVersionUID = 1L;
}
