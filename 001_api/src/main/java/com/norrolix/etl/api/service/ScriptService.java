/*
 * Declares expression handling against a ProjectBean: evaluating a property value, validating a
 * condition or select clause, and parsing an expression with optional column beans and activity
 * parameters.
 */
package com.norrolix.etl.api.service;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.ProjectBean;

import java.util.Map;

public interface ScriptService {
    String evalPropertyValueByProject(String property, ProjectBean projectBean);

    void checkConditionExpressionValid(String condition, ProjectBean projectBean);

    Object parseExpression(ProjectBean projectBean, String expression);

    Object parseExpression(ProjectBean projectBean, String expression, ColumnBean[] columnBeans);

    /**
     * Widest overload, adding a map of activity parameters to the column beans;
     * evalPropertyValueByProject has a matching overload.
     */
    Object parseExpression(ProjectBean projectBean, String expression, ColumnBean[] columnBeans, Map<String, Object> activityParameters);

    void checkSyntax(ProjectBean projectBean, String selectClause);

    String evalPropertyValueByProject(String property, ProjectBean projectBean, Map<String, Object> activityParameters);
}
