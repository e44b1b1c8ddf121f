/*
 * Declares a SimpleBean subclass that adds no fields, only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.SimpleBean;

/**
 * 高级替换中一列的替换设置
 */
public class AdvancedReplaceColumnSetBean extends SimpleBean {
	private static final long serialVersionUID = 5127386695028134816L;
}
