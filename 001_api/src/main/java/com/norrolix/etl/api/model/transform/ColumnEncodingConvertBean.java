/*
 * Holds one column's encoding conversion settings: the column name, the source encoding and the
 * target encoding, all as plain strings set and read through accessors.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.BaseBean;

public class ColumnEncodingConvertBean extends BaseBean {

    private static final long serialVersionUID = -7232202524161350201L;

    // 要转换的列名
    private String fieldName;

    // 原编码
    private String original;

    // 输出编码
    private String output;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getOriginal() {
        return original;
    }

    /**
     * Stores the value as the original encoding; nothing here checks that it names a known
     * charset.
     */
    public void setOriginal(String srcEncoding) {
        this.original = srcEncoding;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String destEncoding) {
        this.output = destEncoding;
    }
}
