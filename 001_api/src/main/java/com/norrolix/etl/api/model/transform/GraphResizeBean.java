/*
 * Holds one column's image resize settings: either a ratio or a fixed width and height, chosen by
 * the byRatio flag. GraphResizeRuleBean validates the column name of each of these entries.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.BaseBean;

/**
 * 图像缩放配置.
 */

public class GraphResizeBean extends BaseBean {

	private static final long serialVersionUID = -878573020745503891L;
	private String columnName;
	/**
	 * A bean built without setters is in ratio mode with a ratio of 0.
	 */
	private boolean byRatio = true; // 默认按百分比缩放
	/**
	 * This value is not range-checked, and neither are the width and height fields below.
	 */
	private int ratio;
	private int specifiedWidth;
	private int specifiedHeight;

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getColumnName() {
		return columnName;
	}

	public boolean isByRatio() {
		return byRatio;
	}

	public void setByRatio(boolean byRatio) {
		this.byRatio = byRatio;
	}

	public int getRatio() {
		return ratio;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public int getSpecifiedWidth() {
		return specifiedWidth;
	}

	public void setSpecifiedWidth(int specifiedWidth) {
		this.specifiedWidth = specifiedWidth;
	}

	public int getSpecifiedHeight() {
		return specifiedHeight;
	}

	public void setSpecifiedHeight(int specifiedHeight) {
		this.specifiedHeight = specifiedHeight;
	}

}
