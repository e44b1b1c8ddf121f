/*
 * Carries the settings of a rule that turns one row into several: the field that receives the
 * values, a separator and user-defined characters. It leaves the column list unchanged and reports
 * no validation errors.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ColumnBean;

/**
 * 列转行声明标准
 *
 */
public class RowToMultiRowsRuleBean extends TransformRuleBean {
  private static final long serialVersionUID = 1474594981451573535L;
  /*列转行结果的字段名*/
  private String columnValuesField;
  /*列转行的分隔符*/
  private String separator;
  /*用户自定义字符*/
  private String userDefineChars;

  public void setColumnValuesField(String columnValuesField) {
    this.columnValuesField = columnValuesField;
  }

  public String getColumnValuesField() {
    return this.columnValuesField;
  }

  /**
   * The separator is stored after StringUtil.unescape, so getSeparator returns the unescaped form
   * rather than the raw text passed in.
   */
  public void setSeparator(String separator) {
    this.separator = StringUtil.unescape(separator);
  }

  public String getSeparator() {
    return this.separator;
  }
  
  @Override
  public RowToMultiRowsRuleBean clone() {
    return (RowToMultiRowsRuleBean) super.clone();
  }

  public void setUserDefineChars(String userDefineChars) {
    this.userDefineChars = userDefineChars;
  }

  public String getUserDefineChars() {
    return this.userDefineChars;
  }
  
  @Override
  public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
    //目前与源保持一致
    return inputColumns;
  }
  
  @Override
  public String[] doValidate(ColumnBean[] inputColumns) { 
	// No checks run, so the result is always an empty array.
	return new String[0];
  }
}
