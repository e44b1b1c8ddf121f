/*
 * Adds a BigDecimal model value to NullificationRuleBean and sends validation to the inherited
 * doValidateWithNumberType helper in place of the parent's doValidate.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;

import java.math.BigDecimal;

/**
 * 四舍五入声明标准
 *
 */
public class RoundRuleBean extends NullificationRuleBean {
  private static final long serialVersionUID = 7017914588219120390L;
  /*四舍五入的模位*/
  protected BigDecimal model;

  public BigDecimal getModel() {
    return model;
  }

  public void setModel(BigDecimal model) {
    this.model = model;
  }

  @Override
  public String[] doValidate(ColumnBean[] inputColumns) {
    return doValidateWithNumberType(inputColumns);
  }
}
