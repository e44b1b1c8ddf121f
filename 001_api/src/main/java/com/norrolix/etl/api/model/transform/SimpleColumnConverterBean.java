/*
 * Names one field chosen for a simple column conversion, and whether the converted value goes into
 * an extra appended column; SimpleColumnConverterRuleBean.transferColumn reads both.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.SimpleBean;

public class SimpleColumnConverterBean extends SimpleBean {

  /**
   * SimpleColumnConverterBean 对象的序列化UID
   */
  private static final long serialVersionUID = 4169211608622129779L;


  // 待处理字段的字段名
  private String fieldName;
  
  private boolean isAppended;

  public void setFieldName(String fieldName) {
    this.fieldName = fieldName;
  }

  public String getFieldName() {
    return fieldName;
  }

  public boolean getIsAppended() {
    return isAppended;
  }

  public void setIsAppended(boolean isAppended) {
    this.isAppended = isAppended;
  }

}
