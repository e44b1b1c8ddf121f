/*
 * Holds one null-if setting: a column name and the value tied to it. NullIfRuleBean checks only
 * fieldName against the input columns.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.BaseBean;

public class NullIfBean extends BaseBean {

    private static final long serialVersionUID = 2134269770396680265L;

    private String fieldName;
    private String nullValue;

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setNullValue(String nullValue) {
        this.nullValue = nullValue;
    }

    public String getNullValue() {
        return nullValue;
    }
}
