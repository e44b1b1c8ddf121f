/*
 * Declares user administration in the same shape as RoleService. It covers lookup by name or id,
 * listing, add and modify alone or with roles, privileges and object privileges, and password
 * change. It also grants and revokes roles, global privileges, project and data-source privileges,
 * and object privileges.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.BaseBean;
import com.norrolix.etl.api.model.PrivilegeBean;
import com.norrolix.etl.api.model.RoleBean;
import com.norrolix.etl.api.model.UserBean;

import java.util.Map;

public interface UserService {
	UserBean findUser(String username);

	UserBean findUser(long id);

	UserBean[] getUsers();

	UserBean[] getUsers(UserBean b);

	void addUser(UserBean b);

	/**
	 * Combined form that takes the user, roles, privileges and object privileges in one call.
	 * modify has the same shape for updates.
	 */
	void add(UserBean user, RoleBean[] rs, PrivilegeBean[] ps, Map<BaseBean, PrivilegeBean[]> objPs);

	void deleteUser(UserBean u);

	PrivilegeBean[] getPrivileges(UserBean u);

	PrivilegeBean[] getObjPrivileges(UserBean u, long objId);

	/**
	 * Returns boxed Long ids, the same return type as RoleService.getInstancePrivileges.
	 */
	Long[] getInstancePrivileges(UserBean user);

	PrivilegeBean[] getPrivilege();

	void grantPrivilege(UserBean u, PrivilegeBean pri);

	/**
	 * This grant takes project and data source ids. The project-scoped revokePrivilege takes only
	 * the project id.
	 */
	void grantPrivilege(UserBean user, long projectId, PrivilegeBean pri, long data_source_id);

	void setObjectPrivileges(UserBean u, Map<BaseBean, PrivilegeBean[]> objPs);

	void grantRole(UserBean u, RoleBean r);

	RoleBean[] getRoles(UserBean u);

	void revokeRole(UserBean u, RoleBean r);

	void revokePrivilege(UserBean u, PrivilegeBean pri);

	void revokePrivilege(UserBean user, long projectId, PrivilegeBean pri);

	/**
	 * Revokes by a long id rather than by a PrivilegeBean.
	 */
	void revokePrivilege(UserBean u, long id);

	void revokeAllRoles(UserBean u);

	void revokeAllPrivileges(UserBean u);

	void revokeAllObjPrivilege(UserBean u);

	void modifyUser(UserBean u);

	void modify(UserBean user, RoleBean[] rs, PrivilegeBean[] ps, Map<BaseBean, PrivilegeBean[]> objPs);

	void modifyUserPassword(UserBean u);

}
