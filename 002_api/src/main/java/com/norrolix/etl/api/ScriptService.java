/*
 * Declares expression evaluation and checking. Property values are evaluated against a project id
 * or an activity id and come back as strings. parseExpression returns an Object, and its longer
 * overloads add column definitions and a variable map.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.ColumnBean;

import java.util.Map;

public interface ScriptService {
	String evalPropertyValueByProject(String expr, long projectId);

	String evalPropertyValue(String expr, long activityId);

	void checkConditionExpressionValid(String expr, long activityId);

	Object parseExpression(long activityId, String expr);

	Object parseExpression(long activityId, String expr, ColumnBean[] columns);

	Object parseExpression(long activityId, String expr, ColumnBean[] columns, Map<String, Object> vars);

	void checkSyntax(long activityId, String code);
}
