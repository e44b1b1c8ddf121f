/*
 * Plain data holder for a null-if rule: the name of the field to process and the plain-text value
 * that, per its own field comment, is to become empty. It adds no validation or column logic of
 * its own.
 */
package com.norrolix.etl.api.model.transform;

public class NullIfBean extends BaseTransformRuleBean
{
    /**
     * NullIfBean 对象的序列化UID
     */
    private static final long serialVersionUID = 2134269770396680265L;

    // 待处理字段的字段名
    private String fieldName;
    
    // 需要转为空的字符串，此字符串仅支持纯文本，不支持正则表达式
    private String nullValue;
    
    
    public void setFieldName(String fieldName)
    {
        this.fieldName = fieldName;
    }
    
    public String getFieldName()
    {
        return fieldName;
    }
    
    public void setNullValue(String nullValue)
    {
        this.nullValue = nullValue;
    }
    
    public String getNullValue()
    {
        return nullValue;
    }
    
}
