/*
 * Declares project management: listing projects for a UserBean, lookup by numeric id or by name,
 * add, modify and remove, the directory tree of a project, and mapping an activity id to a project
 * id.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.ProjectBean;
import com.norrolix.etl.api.model.UserBean;

public interface ProjectService {
	DirBean[] getProjectDir(ProjectBean project);

	ProjectBean[] getProjects(UserBean user);

	ProjectBean findProject(long projectId);

	ProjectBean findProject(String projectName);

	void addProject(ProjectBean project);

	void modifyProject(ProjectBean project);

	void removeProject(ProjectBean project);

	public long getActivityProjectId(long activityId);
}
