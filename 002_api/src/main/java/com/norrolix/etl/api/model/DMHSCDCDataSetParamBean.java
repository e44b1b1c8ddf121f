/*
 * Configures a CDC data set by adding two column names to the inherited settings: the XID column,
 * which defaults to "XID", and a commit id column that the XcdcId accessors read and write.
 */
package com.norrolix.etl.api.model;

import com.norrolix.etl.api.model.datasource.DataSetBean;

/**
 * 解析达梦sql_add刷新日志的CDC数据集参数JavaBean类
 */
public class DMHSCDCDataSetParamBean extends CDCDataSetParamBean {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -4662192432333291816L;

    private String xidColumnName = "XID";
    
    /**
     * Has no default; stays null until setXcdcIdColumnName is called.
     */
    private String commitIdColumnName;
    
    public DMHSCDCDataSetParamBean(DataSetBean dataSetBean) {
        super(dataSetBean);
        // Starts uoColumnNames as a clone of the inherited checkColumnNames rather than sharing
        // it, and sets the inherited comparingTableFilled flag to true.
        uoColumnNames = checkColumnNames.clone();
        comparingTableFilled = true;
    }
    
    /** 
     * 设置xidColumnName
     * @param xidColumnName XID列名
     */
    public void setXidColumnName(String xidColumnName) {
        this.xidColumnName = xidColumnName;
    }

    /** 
     * 获取xidColumnName
     * @return XID列名
     */
    public String getXidColumnName() {
        return this.xidColumnName;
    }
    
    /** 
     * 设置xcdcIdColumnName
     */
    public void setXcdcIdColumnName(String xcdcIdColumnName) {
        this.commitIdColumnName = xcdcIdColumnName;
    }

    /** 
     * 获取xcdcIdColumnName
     */
    public String getXcdcIdColumnName() {
        return this.commitIdColumnName;
    }
}
