/*
 * Declares compiling project functions, validating one, listing system functions overall or by
 * category, signalling a change, and mapping a project function name.
 */
package com.norrolix.etl.api.service;

import com.norrolix.etl.api.model.FunctionBean;

import java.io.IOException;
import java.util.Collection;

public interface FunctionService {
    void compileProjectFunctions() throws IOException;

    void checkFunctionValid(FunctionBean functionBean);

    Collection<FunctionBean> getSystemFunctions();

    String[] getSystemFunctionCategories();

    Collection<FunctionBean> getSystemFunctions(String category);

    void functionChanged();

    String getFunctionName(String projectFunctionName);
}
