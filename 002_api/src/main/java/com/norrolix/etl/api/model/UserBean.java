/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * 用户，由 UserService、RoleService、AuthService 等使用
 */
public class UserBean extends BaseBean {
	private static final long serialVersionUID = -608290031457692971L;
}
