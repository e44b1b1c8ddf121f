/*
 * Adds a uniqueness flag to ShuffleRuleBean and validates through doValidateWithCharType instead
 * of the doValidateExist check that ShuffleRuleBean uses.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;

/**
 * 字符签名/随机化声明标准
 *
 */
public class StringRandomRuleBean extends ShuffleRuleBean {
  private static final long serialVersionUID = -7605852314326979551L;
  /*是否唯一*/
  protected boolean isUnique;

  public boolean isUnique() {
    return isUnique;
  }

  public void setUnique(boolean isUnique) {
    this.isUnique = isUnique;
  }

  @Override
  public String[] doValidate(ColumnBean[] inputColumns) {
    return doValidateWithCharType(inputColumns);
  }
}
