/*
 * Holds one column's scientific-notation-to-number setting: the column name and a flag whose JSON
 * key the annotation fixes as isOutPut, whatever the accessor names.
 */
package com.norrolix.etl.api.model.transform;

import com.alibaba.fastjson.annotation.JSONField;
import com.norrolix.etl.api.model.BaseBean;

public class ColumnScientificToNumConvertBean extends BaseBean{

	private static final long serialVersionUID = -8718360377505925503L;
	/**字段名称*/
	private String  fieldName;
	/**是否单列输出*/
	@JSONField(name="isOutPut")
	private boolean isOutPut;
	public String getFieldName() {
		return fieldName;
	}
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	public boolean isOutPut() {
		return isOutPut;
	}
	public void setOutPut(boolean isOutPut) {
		this.isOutPut = isOutPut;
	}
	
}
