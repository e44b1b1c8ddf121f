/*
 * Holds the settings of a rule that replaces characters in a string field: a target field or an
 * apply-to-all flag, the old and new text, a position type and a position. transferColumn hands
 * back the input columns unchanged. doValidate checks the target field only when the rule names a
 * single field: the field must exist among the input columns and have the String data type.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * 替换字符声明标准
 */
public class ReplaceCharsRuleBean extends TransformRuleBean {
  private static final long serialVersionUID = 612137643122087479L;
  
  /*需要替换字符的字段名*/
  private String fieldName;
  /** 是否应用所有字段 */
  private boolean isApplyToAllFields;
  /*需要被替换的旧字符*/
  private String oldChars;
  /*在旧字符的指定位置替换的新字符*/
  private String newChars;
  /*旧字符的替换位置类型*/
  private int replacePosType;
  /*指定位置*/
  private int position;
  
  public void setFieldName(String fieldName) {
    this.fieldName = fieldName;
  }

  public String getFieldName() {
    return this.fieldName;
  }

  public void setIsApplyToAllFields(boolean isApplyToAllFields) {
    this.isApplyToAllFields = isApplyToAllFields;
  }

  public boolean getIsApplyToAllFields() {
    return this.isApplyToAllFields;
  }
  
  public void setOldChars(String oldChars) {
    this.oldChars = oldChars;
  }

  public String getOldChars() {
    return this.oldChars;
  }
  
  public void setNewChars(String newChars) {
    this.newChars = newChars;
  }

  public String getnewChars() {
    return this.newChars;
  }

  public void setReplacePosType(int replacePosType) {
    this.replacePosType = replacePosType;
  }

  public int getReplacePosType() {
    return this.replacePosType;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public int getPosition() {
    return this.position;
  }
  
  @Override
  public ReplaceCharsRuleBean clone() {
    return (ReplaceCharsRuleBean) super.clone();
  }
  
  @Override
  public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
    //替换字符不改变列信息
    ColumnBean[] outputCols = inputColumns;
    return outputCols;
  }
  
  @Override
  public String[] doValidate(ColumnBean[] inputColumns) {
    ColumnBean[] columns = inputColumns;
    List<String> errorList = new ArrayList<String>();
    
    // With the apply-to-all flag set, no field check runs and the result is an empty array.
    if (!this.isApplyToAllFields) {
      boolean isExist = false;
      // The loop does not stop at the first match, so every column named fieldName is
      // type-checked, and each non-String one adds its own message.
      for (int i = 0; i < columns.length; i++) {
        if (columns[i].getName().equals(this.fieldName)) {
          isExist = true;
          
          if (!columns[i].getDataType().equals(DataType.String)) {
            errorList.add(Messages.ProcessReplaceChars_3 + columns[i].getName()
                + Messages.ProcessReplaceChars_4);
          }
        }
      }
      // A fieldName that matches no column, null included, yields a not-found message that embeds
      // the name.
      if (!isExist) {
        errorList.add(Messages.ProcessReplaceChars_5 + this.fieldName + Messages.ProcessReplaceChars_6);
      }
    }
    return errorList.toArray(new String[errorList.size()]);
  }
}
