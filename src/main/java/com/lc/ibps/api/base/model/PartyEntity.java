/*
 * Minimal party contract: callers can read only its name.
 */
package com.lc.ibps.api.base.model;

/**
 * 参与者
 */
public interface PartyEntity {

	String getName();
}
