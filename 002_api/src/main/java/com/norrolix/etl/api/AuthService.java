package com.norrolix.etl.api;

import com.norrolix.common.service.ServiceException;
import com.norrolix.etl.api.model.PrivilegeBean;
import com.norrolix.etl.api.model.UserBean;
import com.norrolix.etl.api.session.Cookie;

public interface AuthService {
	
	/**
	 * Add a visitor cookie to current thread.
	 * 
	 * @param cookie
	 */
	void visit(Cookie cookie);
	
	/**
	 * Authenticate current visitor's identity according to its cookie.
	 * 
	 * @throws ServiceException throws when authentication failed.
	 */
	void authenticate() throws ServiceException;

	/**
	 * Finish current visit.
	 *
	 */
	void finish();
	
	/**
	 * 给某个用户特定权限.
	 * @param privilege
	 * @param id
	 * @param userId
	 */
	public void authorization(PrivilegeBean privilege, long id, long userId);
	
	/**
	 * 给当前用户(如果是角色就是当前用户拥有的角色)一个权限.
	 * @param privilege
	 */
	public void authorization(PrivilegeBean privilege);
	
	/**
	 * 判断权限数组是否包含某个权限.
	 * @param rights
	 * @param right
	 * @return
	 */
	public boolean contains(PrivilegeBean[] rights, PrivilegeBean right);
	
	/**
	 * Get current visitor's user instance.
	 * 
	 * @return
	 */
	UserBean getCurrentUser();
}
