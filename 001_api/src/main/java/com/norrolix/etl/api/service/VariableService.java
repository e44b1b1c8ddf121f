/*
 * Declares validating a variable and listing system variables, overall or by category, variables
 * under a parent id, and global variables.
 */
package com.norrolix.etl.api.service;

import com.norrolix.etl.api.model.VariableBean;

public interface VariableService {
    void checkVariableValid(VariableBean variableBean);

    String[] getSystemVariableCategories();

    VariableBean[] getSystemVariables(String category);

    VariableBean[] getSystemVariables();

    VariableBean[] getVariables(long parentId);

    VariableBean[] getGlobalVariables();
}
