/*
 * Extends NullificationRuleBean with a flag for saving the value mapping and a DataSetBean for the
 * mapping table. Validation goes to the inherited doValidateExist helper; StringRandomRuleBean
 * extends this class and changes that choice.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;

/**
 * 随机化声明标准
 *
 */
public class ShuffleRuleBean extends NullificationRuleBean {
  private static final long serialVersionUID = 1907782375045328216L;
  /*是否保存映射关系*/
  protected boolean isSave;
  //保存的关系表
  protected DataSetBean mappingTable;

  public boolean isSave() {
    return isSave;
  }

  public void setSave(boolean isSave) {
    this.isSave = isSave;
  }

  public DataSetBean getMappingTable() {
    return mappingTable;
  }

  public void setMappingTable(DataSetBean mappingTable) {
    this.mappingTable = mappingTable;
  }

  @Override
  public String[] doValidate(ColumnBean[] inputColumns) {
    return doValidateExist(inputColumns);
  }
}
