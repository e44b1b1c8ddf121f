/*
 * Base type for transform rules. It stores the rule type, its label text, its position in the rule
 * list and formatted content, and defines two hooks that subclasses override: transferColumn maps
 * input columns to output columns, and doValidate returns error messages for given input columns.
 * Here both hooks pass through.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.BaseBean;
import com.norrolix.etl.api.model.ColumnBean;

/**
 * 转换操作的抽象定义
 *
 */
public class TransformRuleBean extends BaseBean implements Cloneable {

  private static final long serialVersionUID = -5618693670457689085L;

  /*转换规则的分类*/
  private String ruleType;
  /*Label显示规则分类的描述*/
  private String ruleTypeDesc;
  /*该转换规则在转换列表中的顺序*/
  private int ruleSequence;
  /*转换后的格式化内容*/
  private String ruleContent;

  public void setRuleType(String ruleType) {
    this.ruleType = ruleType;
  }

  public String getRuleType() {
    return this.ruleType;
  }

  public void setRuleTypeDesc(String ruleTypeDesc) {
    this.ruleTypeDesc = ruleTypeDesc;
  }

  public String getRuleTypeDesc() {
    return this.ruleTypeDesc;
  }

  public void setRuleSequence(int ruleSequence) {
    this.ruleSequence = ruleSequence;
  }

  public int getRuleSequence() {
    return ruleSequence;
  }

  public void setRuleContent(String ruleContent) {
    this.ruleContent = ruleContent;
  }

  public String getRuleContent() {
    return this.ruleContent;
  }
  
  @Override
  public TransformRuleBean clone() {
    // Subclasses narrow the return type by casting the result of this method to their own class.
    return (TransformRuleBean) super.clone();
  }
  
  /**
  * 转换列
  * @param inputColumns
  * @return 转换后的列信息
  */
  public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
	// Returns the input array itself, so a rule without an override leaves the column list
	// unchanged.
	return inputColumns;
  }
  /**
  * 验证规则
  * @param inputColumns
  * @return 返回错误信息
  * 注意：此方法不能修改inputColumns中的任何信息。（父类以及其他的继承类都不要更改）
  */
  public String[] doValidate(ColumnBean[] inputColumns){
      return new String[0];
  }
}
