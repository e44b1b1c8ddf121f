/*
 * Adds an expression string to NullificationRuleBean and overrides nothing, so column mapping and
 * validation come from the parent.
 */
package com.norrolix.etl.api.model.transform;

/**
 * 替换声明标准
 *
 */
public class SubstitutionRuleBean extends NullificationRuleBean {
  private static final long serialVersionUID = 9057994927377398551L;
  /*替换表达式*/
  protected String expression;

  public void setExpression(String expression) {
    this.expression = expression;
  }

  public String getExpression() {
    return this.expression;
  }
}
