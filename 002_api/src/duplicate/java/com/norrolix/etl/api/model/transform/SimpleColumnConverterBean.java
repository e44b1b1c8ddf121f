/*
 * Names one column chosen for a simple column conversion and flags whether the converted result is
 * added as an extra column. SimpleColumnConverterRuleBean reads both when it builds its output
 * columns.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.BaseBean;

/**
 * 简单列转换中选择的列
 *
 */
public class SimpleColumnConverterBean extends BaseBean {
  private static final long serialVersionUID = 4169211608622129779L;
  /*需要转换（解析）的字段名*/
  private String fieldName;
  /*将转化的结果附加到数据表原来的字段中*/
  private boolean isAppended;

  public void setFieldName(String fieldName) {
    this.fieldName = fieldName;
  }

  public String getFieldName() {
    return this.fieldName;
  }
  
  public boolean isAppended() {
    return this.isAppended;
  }

  public void setAppended(boolean isAppended) {
    this.isAppended = isAppended;
  }
}
