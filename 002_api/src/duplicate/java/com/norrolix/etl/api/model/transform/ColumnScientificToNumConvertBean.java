package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.BaseBean;

/**
 * 科学计数转数字处理规则。
 * 
 */
public class ColumnScientificToNumConvertBean extends BaseBean {

	private static final long serialVersionUID = -8718360377505925503L;
	private String fieldName;
	private boolean isOutPut;

	/**
	 * The Constructor.
	 * 
	 */
	public ColumnScientificToNumConvertBean() {
		super();
	}

	/**
	 * @return the fieldName
	 */
	public String getFieldName() {
		return fieldName;
	}

	/**
	 * @param fieldName
	 *            the fieldName to set
	 */
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	/**
	 * @return the isOutPut
	 */
	public boolean isOutPut() {
		return isOutPut;
	}

	/**
	 * @param isOutPut
	 *            the isOutPut to set
	 */
	public void setOutPut(boolean isOutPut) {
		this.isOutPut = isOutPut;
	}
}
