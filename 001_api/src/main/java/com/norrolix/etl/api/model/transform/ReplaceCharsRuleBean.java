/*
 * Describes one plain-text replace rule: the field, a flag for applying it to all fields, the old
 * and new strings, and a position type with a start index. clone returns this type by casting the
 * superclass copy. Columns pass through unchanged. Validation checks the named field only when the
 * rule is not applied to all fields. In that case the field must exist among the input columns and
 * be of String type.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

public class ReplaceCharsRuleBean extends TransformRuleBean {

  /**
   * ReplaceCharsRuleBean 对象的序列化UID
   */
  private static final long serialVersionUID = 612137643122087479L;

  // 待处理字段的字段名
  private String fieldName;

  // 是否应用于所有字段(或所有字符串型字段,默认值为 false
  private boolean isApplyToAllFields;

  // 待替换的字符串，此字符串仅支持纯文本，不支持正则表达式
  private String oldChars;

  // 替换后的字符串，此字符串仅支持纯文本，不支持正则表达式
  private String newChars;

  // 替换起始位置类型
  private int replacePosType;

  // 替换起始位置，为索引值
  private int position;

  public void setFieldName(String fieldName) {
    this.fieldName = fieldName;
  }

  public String getFieldName() {
    return fieldName;
  }

  public void setIsApplyToAllFields(boolean isApplyToAllFields) {
    this.isApplyToAllFields = isApplyToAllFields;
  }

  public boolean getIsApplyToAllFields() {
    return isApplyToAllFields;
  }

  public void setOldChars(String oldChars) {
    this.oldChars = oldChars;
  }

  public String getOldChars() {
    return oldChars;
  }

  public void setNewChars(String newChars) {
    this.newChars = newChars;
  }

  public String getNewChars() {
    return newChars;
  }

  public void setReplacePosType(int replacePosType) {
    this.replacePosType = replacePosType;
  }

  public int getReplacePosType() {
    return replacePosType;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }

  @Override
  public ReplaceCharsRuleBean clone() {
    // The cast relies on super.clone() returning an instance of this runtime class.
    return (ReplaceCharsRuleBean) super.clone();
  }

  @Override
  public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
    // The same array is returned, since replacing characters leaves the column list unchanged.
    return inputColumns;
  }

  @Override
  public String[] doValidate(ColumnBean[] inputColumns) {
    boolean bFindColumnsInRule = false; // 查找规则中的列名
    List<String> errorList = new ArrayList<String>();
    // When isApplyToAllFields is true no check runs, and an empty array is returned even if
    // fieldName names a missing column.
    if (!isApplyToAllFields) {
      for (int i = 0; i < inputColumns.length; i++) {
        // Duplicate column names are each checked, so each non-String duplicate adds a message.
        if (inputColumns[i].getName().equals(fieldName)) {
          bFindColumnsInRule = true;
          if (!inputColumns[i].getDataType().equals(DataType.String)) {
            errorList
                .add(Messages.getMessage("ProcessReplaceChars_3") + inputColumns[i].getName() + Messages.getMessage("ProcessReplaceChars_4"));
          }
        }
      }
      // For example, a fieldName of "X" with input columns "A" and "B" gives exactly one message:
      // prefix, then "X", then suffix.
      if (!bFindColumnsInRule) {
        errorList.add(Messages.getMessage("ProcessReplaceChars_5") + fieldName + Messages.getMessage("ProcessReplaceChars_6"));
      }
    }
    return errorList.toArray(new String[errorList.size()]);
  }
}
