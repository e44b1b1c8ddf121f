/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * 角色，由 RoleService、UserService 使用
 */
public class RoleBean extends BaseBean {
	private static final long serialVersionUID = 3274949756194484152L;
}
