/*
 * Declares variable management: add, modify, find and remove a VariableBean by id, two listings by
 * project id, validation of one variable, and directory removal with an optional all flag. It also
 * reads system variables either all at once or by category, and lists variable names for an
 * activity given by name or by id within a project.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.VariableBean;

public interface VariableService {
	void addVariableBean(VariableBean b);

	void modifyVariableBean(VariableBean b);
	
	VariableBean findVariableBean(long id);

	void removeVariableBean(long id);

	VariableBean[] getVariableBeans(long projectId);

	void removeVariableDir(DirBean d);

	void checkVariableValid(VariableBean var);

	String[] getSystemVariableCategories();

	VariableBean[] getSystemVariables(String category);

	VariableBean[] getSystemVariables();

	VariableBean[] getProjectVariableBeans(long projectId);

	String[] getActivityVariableNames(long projectId, String activityName);

	String[] getActivityVariableNames(long projectId, long activityId);

	void removeVariableDir(DirBean d, boolean all);
}
