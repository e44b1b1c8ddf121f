/*
 * Represents a stored table data set and builds CDC data sets on top of it. A caller takes a
 * default bean from one of the createDefault methods, passes it to addCDCDataSet, which persists
 * it and wraps it in the subclass for its type code: 8 trigger, 9 MD5, 10 shadow, 15 timestamp.
 * getCDCDataSet rebuilds the same wrappers from the beans stored under this table's id, and
 * createUniqueIndexBean describes an index over this table's columns.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.CDCDataSetParamBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataSetBean;
import com.norrolix.etl.api.model.IndexBean;
import com.norrolix.etl.api.model.IndexColumnBean;
import com.norrolix.etl.api.model.MD5CDCDataSetParamBean;
import com.norrolix.etl.api.model.ShadowCDCDataSetParamBean;
import com.norrolix.etl.api.model.TimestampCDCDataSetParamBean;
import com.norrolix.etl.api.model.TriggerCDCDataSetParamBean;
import com.norrolix.etl.api.util.IdGenerator;
import com.norrolix.etl.driver.ETLDriverException;

import java.util.ArrayList;
import java.util.List;

public class TableDataSet extends DatabaseDataSet {

	public TableDataSet(DataSetBean dataSetBean, DataSource dataSource) {
		super(dataSetBean, dataSource);
	}

	/**
	 * 创建增量提取类型
	 */
	public CDCDataSet addCDCDataSet(DataSetBean cdcDataSetBean) {
		// The bean is sent to addDataSet before its type is checked, and the caller's bean, not a
		// service result, is wrapped.
		DataSourceService ds = (DataSourceService) getDataSource().getConnection().getService("DataSourceService");
		ds.addDataSet(cdcDataSetBean);
		if (cdcDataSetBean.getDataSetType() == 8) {
			return new TriggerCDCDataSet(cdcDataSetBean, this);
		} else if (cdcDataSetBean.getDataSetType() == 10) {
			return new ShadowCDCDataSet(cdcDataSetBean, this);
		} else if (cdcDataSetBean.getDataSetType() == 9) {
			return new MD5CDCDataSet(cdcDataSetBean, this);
		} else if (cdcDataSetBean.getDataSetType() == 15) {
			return new TimestampCDCDataSet(cdcDataSetBean, this);
		}
		// Any type code other than 8, 10, 9 or 15 reaches this exception.
		throw new ETLDriverException("Invalid cdc type");
	}

	/**
	 * 创建基于触发器的增量提取
	 */
	public DataSetBean createDefaultTriggerCDCDataSetBean() {
		DataSetBean triggerCDCDataSetBean = new DataSetBean();
		// Each createDefault method sets the type code, copies base-table details through
		// initializeCDCDataSetBean, then attaches a type-specific param bean built from this
		// table's bean; nothing is stored until addCDCDataSet.
		triggerCDCDataSetBean.setDataSetType((short) 8);
		CDCDataSetParamBean.initializeCDCDataSetBean(triggerCDCDataSetBean, getDataSetBean());
		TriggerCDCDataSetParamBean triggerCDCDataSetParamBean = new TriggerCDCDataSetParamBean(this.getDataSetBean());
		triggerCDCDataSetBean.setParam(triggerCDCDataSetParamBean);
		return triggerCDCDataSetBean;
	}

	/**
	 * 创建基于快照的增量提取类型
	 */
	public DataSetBean createDefaultShadowCDCDataSetBean() {
		DataSetBean shadowCDCDataSetBean = new DataSetBean();
		// Type 10 maps to ShadowCDCDataSet in both type switches.
		shadowCDCDataSetBean.setDataSetType((short) 10);
		CDCDataSetParamBean.initializeCDCDataSetBean(shadowCDCDataSetBean, getDataSetBean());
		ShadowCDCDataSetParamBean shadowCDCDataSetParamBean = new ShadowCDCDataSetParamBean(getDataSetBean());
		shadowCDCDataSetBean.setParam(shadowCDCDataSetParamBean);
		return shadowCDCDataSetBean;
	}

	/**
	 * 创建基于MD5校验的增量提取
	 */
	public DataSetBean createDefaultMD5CDCDataSetBean() {
		DataSetBean md5CDCDataSetBean = new DataSetBean();
		// Type 9 maps to MD5CDCDataSet in both type switches.
		md5CDCDataSetBean.setDataSetType((short) 9);
		CDCDataSetParamBean.initializeCDCDataSetBean(md5CDCDataSetBean, getDataSetBean());
		MD5CDCDataSetParamBean md5CDCDataSetParamBean = new MD5CDCDataSetParamBean(getDataSetBean());
		md5CDCDataSetBean.setParam(md5CDCDataSetParamBean);
		return md5CDCDataSetBean;
	}

	/**
	 * 创建基于时间戳的增量提取
	 */
	public DataSetBean createDefaultTimestampCDCDataSetBean() {
		DataSetBean tsCDCDataSetBean = new DataSetBean();
		// Type 15 maps to TimestampCDCDataSet in both type switches.
		tsCDCDataSetBean.setDataSetType((short) 15);
		CDCDataSetParamBean.initializeCDCDataSetBean(tsCDCDataSetBean, getDataSetBean());
		TimestampCDCDataSetParamBean tsCDCDataSetParamBean = new TimestampCDCDataSetParamBean(getDataSetBean());
		tsCDCDataSetBean.setParam(tsCDCDataSetParamBean);
		return tsCDCDataSetBean;
	}
	/**
	 * 获取基表的所有CDCDataSet
	 */
	public CDCDataSet[] getCDCDataSet() {
		DataSourceService ds = (DataSourceService) getDataSource().getConnection().getService("DataSourceService");
		DataSetBean[] cdcDataSetBeans = ds.getCDCDataSets(getDataSetBean().getId());
		// A null result from the service becomes an empty array.
		if (cdcDataSetBeans == null) {
			return new CDCDataSet[0];
		}
		CDCDataSet[] cdcDataSets = new CDCDataSet[cdcDataSetBeans.length];
		for (int i = 0; i < cdcDataSets.length; i++) {
			DataSetBean cdcDataSetBean = cdcDataSetBeans[i];
			// This type-to-class mapping must match the one in addCDCDataSet.
			if (cdcDataSetBean.getDataSetType() == 8) {
				cdcDataSets[i] = new TriggerCDCDataSet(cdcDataSetBean, this);
			} else if (cdcDataSetBean.getDataSetType() == 10) {
				cdcDataSets[i] = new ShadowCDCDataSet(cdcDataSetBean, this);
			} else if (cdcDataSetBean.getDataSetType() == 9) {
				cdcDataSets[i] = new MD5CDCDataSet(cdcDataSetBean, this);
			} else if (cdcDataSetBean.getDataSetType() == 15) {
				cdcDataSets[i] = new TimestampCDCDataSet(cdcDataSetBean, this);
			}
		}
		return cdcDataSets;
	}

	/**
	 * 通过列名创建唯一索引
	 */
	public IndexBean createUniqueIndexBean(String[] columnNames) {
		List<IndexColumnBean> list = new ArrayList<IndexColumnBean>(0);
		ColumnBean[] columns = getDataSetBean().getColumns();
		int len = columnNames.length;
		//根据相对应的列名来创建IndexColumnBean添加到list中
		for (int i = 0; i < len; i++) {
			for (int j = 0; j < columns.length; j++) {
				// Matching ignores case but stores the column's own spelling, the break keeps the
				// first match only, and requested names with no column are skipped. E.g. names
				// {"id","x"} over columns ID and NAME give a single index column, ID.
				if (columns[j].getName().equalsIgnoreCase(columnNames[i])) {
					IndexColumnBean indexColumn = new IndexColumnBean();
					indexColumn.setColumnName(columns[j].getName());
					list.add(indexColumn);
					break;
				}
			}
		}
		//创建索引并加入索引列集合
		IndexBean indexBean = new IndexBean();
		// E.g. table ORDERS gets a name starting ORDERS_INDEX_ followed by the generated id.
		indexBean.setIndexName(this.getDataSetBean().getTableName() + "_INDEX_" + IdGenerator.generate());
		indexBean.setUnique(true);
		indexBean.setIndexColumns(list.toArray(new IndexColumnBean[list.size()]));

		return indexBean;
	}
}
