/*
 * Minimal user contract: callers can read only its user id.
 */
package com.lc.ibps.api.base.model;

/**
 * 用户
 */
public interface User {

	String getUserId();
}
