/*
 * Extends the change-capture data set parameters with the catalog, schema and table of a shadow
 * table. These are filled from the source data set at construction and can be changed afterwards
 * through the setters.
 */
package com.norrolix.etl.api.model;

import com.norrolix.etl.api.model.datasource.DataSetBean;

/**
 * 增量捕获组件影像表数据集参数
 */
public class ShadowCDCDataSetParamBean extends CDCDataSetParamBean {
	private static final long serialVersionUID = 1339152490614394751L;
	
	/** "影像表目录名" 属性 */
	private String shadowCatalogName;

	/** "影像表方案名" 属性 */
	private String shadowSchemaName;
	
	/** "影像表表名" 属性 */
	private String shadowTableName;
	
	public ShadowCDCDataSetParamBean(DataSetBean dataSetBean) {
		super(dataSetBean);
		
		// 影像表默认与源表同目录、同方案，表名加"_SHADOW"后缀
		this.shadowCatalogName = dataSetBean.getCatalogName();
		this.shadowSchemaName = dataSetBean.getSchemaName();
		// Example: table ORDERS gives ORDERS_SHADOW, while a null table name gives null_SHADOW
		// through string concatenation.
		this.shadowTableName = dataSetBean.getTableName() + "_SHADOW";
		
		// Relies on super(dataSetBean) having run first so that checkColumnNames is already set.
		// It gives uoColumnNames a separate clone rather than a shared reference.
		this.uoColumnNames = checkColumnNames.clone(); 
		
		this.comparingTableFilled = false;
	}

	public String getShadowCatalogName() {
		return shadowCatalogName;
	}

	public void setShadowCatalogName(String shadowCatalogName) {
		this.shadowCatalogName = shadowCatalogName;
	}

	public String getShadowSchemaName() {
		return shadowSchemaName;
	}

	public void setShadowSchemaName(String shadowSchemaName) {
		this.shadowSchemaName = shadowSchemaName;
	}

	public String getShadowTableName() {
		return shadowTableName;
	}

	public void setShadowTableName(String shadowTableName) {
		this.shadowTableName = shadowTableName;
	}

}
