/*
 * Declares transform rule handling: computing result columns from input columns and rules,
 * building preview messages for a filter activity, and validating rules. Previews are managed
 * through a per-session cleanup call, a stop call and an error-message getter.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.rest.bean.MessageBean;
import com.norrolix.etl.api.model.transform.TransformRuleBean;

public interface TransformRuleService {
	ColumnBean[] getTransformRuledColumns(ColumnBean[] cs, TransformRuleBean[] rules);

	MessageBean[] getRuledPreviewMessages(ActivityBean filterActivity, ColumnBean[] cs, TransformRuleBean[] rules);

	void cleanSessionMessageBeans(String sessionId);

	String[] doTransformRuleValidate(ColumnBean[] cs, TransformRuleBean[] rules);

	String getErrorMessage();

	void stopPreview();
}
