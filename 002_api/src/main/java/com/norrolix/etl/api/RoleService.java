/*
 * Declares role administration. Roles can be created and modified alone or together with their
 * users, global privileges and per-object privileges, and looked up by name, id or user.
 * Privileges can be granted or revoked globally, per project and data source, or per object.
 * Object privileges travel as a map from a BaseBean to that object's privilege array.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.BaseBean;
import com.norrolix.etl.api.model.PrivilegeBean;
import com.norrolix.etl.api.model.RoleBean;
import com.norrolix.etl.api.model.UserBean;

import java.util.Map;

public interface RoleService {

	void add(RoleBean r);

	/**
	 * Combined form that takes the role, its users, its privileges and its object privileges in
	 * one call. modify has the same shape for updates.
	 */
	void add(RoleBean role, UserBean[] users, PrivilegeBean[] ps, Map<BaseBean, PrivilegeBean[]> objPs);

	RoleBean[] getRoles();

	RoleBean findRole(String roleName);

	UserBean[] findUsers(RoleBean b);

	void deleteRole(RoleBean r);

	PrivilegeBean[] getPrivilege();
	PrivilegeBean[] getPrivileges(RoleBean r);
	void grantPrivilege(RoleBean r, PrivilegeBean pri);
	/**
	 * Project-scoped grant that takes a project id and a data source id. The project-scoped
	 * revokePrivilege takes only the project id.
	 */
	void grantPrivilege(RoleBean r,long projectId, PrivilegeBean pri,long data_source_id);

	void setObjectPrivileges(RoleBean r, Map<BaseBean, PrivilegeBean[]> objPs);

	/**
	 * Revokes by a long id rather than by a PrivilegeBean.
	 */
	void revokePrivilege(RoleBean r, long id);

	void revokePrivilege(RoleBean r, PrivilegeBean pri);
	void revokePrivilege(RoleBean r,long projectId, PrivilegeBean pri);
	void revokeAllPrivileges(RoleBean r);

	PrivilegeBean[] getObjPrivileges(RoleBean r, long objId);

	void revokeAllObjPrivilege(RoleBean r);

	void modifyRole(RoleBean b);

	void modify(RoleBean role, UserBean[] users, PrivilegeBean[] ps, Map<BaseBean, PrivilegeBean[]> objPs);

	RoleBean[] findRoles(UserBean b);

	RoleBean findRoles(long id);

	/**
	 * Returns boxed Long ids rather than privilege beans.
	 */
	Long[] getInstancePrivileges(RoleBean role);
}
