/*
 * Manages a database data source's data sets through the DataSourceService, fetched from the
 * connection on every call, and works on the shared dataSourceBean field that modify replaces.
 * Tables and views are registered singly, or for every name the service lists when the name is
 * null; each bean is persisted with addDataSet and the returned bean is wrapped. SQL queries are
 * evaluated by the ScriptService, their columns derived, then persisted. Lookups rebuild wrappers
 * from stored beans queried by this source's id and a type code: 1 for tables, 2 for views, 3 for
 * queries.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.common.service.locator.ServiceLocator;
import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.ScriptService;
import com.norrolix.etl.api.model.DataSetBean;
import com.norrolix.etl.api.model.DataSourceBean;
import com.norrolix.etl.api.model.DataType;
import com.norrolix.etl.api.model.ParamBean;
import com.norrolix.etl.api.model.QueryDataSetParamBean;
import com.norrolix.etl.driver.Connection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseDataSource extends DataSource {
	public DatabaseDataSource(Connection connection, DataSourceBean dataSourceBean) {
		super(connection, dataSourceBean);
	}

	public void modify(DataSourceBean dataSourceBean) {
		// The service is updated before the field is replaced, so if modifyDataSource throws, this
		// object keeps its previous bean.
		DataSourceService ds = (DataSourceService) this.connection.getService("DataSourceService");
		ds.modifyDataSource(dataSourceBean);
		this.dataSourceBean = dataSourceBean;
	}

	public void delete() {
		// Only the stored record is removed; the dataSourceBean field is left as it was.
		DataSourceService ds = (DataSourceService) this.connection.getService("DataSourceService");
		ds.deleteDataSource(this.dataSourceBean);
	}

	public TableDataSet[] addTable(String catalog, String schema, String table) {
		DataSourceService ds = (DataSourceService) this.connection.getService("DataSourceService");
		// A null table name registers every table the service lists for the catalog and schema,
		// and an empty list gives an empty array; a given name registers just that table, still
		// returned as an array.
		if (table == null) {
			String[] tables = ds.getTables(this.dataSourceBean, catalog, schema);
			List<TableDataSet> list = new ArrayList<TableDataSet>(tables.length);
			for (int i = 0; i < tables.length; i++) {
				DataSetBean dataSetBean = new DataSetBean();
				// Type code 1 is the one getTableDataSets queries, so the two must stay in step.
				dataSetBean.setDataSetType((short) 1);
				dataSetBean.setCatalogName(catalog);
				dataSetBean.setSchemaName(schema);
				dataSetBean.setTableName(tables[i]);
				dataSetBean.setName(tables[i]);
				dataSetBean.setDataSourceId(this.dataSourceBean.getId());
				// Each table is persisted on its own, and the bean returned by the service
				// replaces the local one before it is wrapped.
				dataSetBean = ds.addDataSet(this.dataSourceBean, dataSetBean);
				TableDataSet t = new TableDataSet(dataSetBean, this);
				list.add(t);
			}
			return list.toArray(new TableDataSet[list.size()]);
		} else {
			DataSetBean dataSetBean = new DataSetBean();
			dataSetBean.setDataSetType((short) 1);
			dataSetBean.setCatalogName(catalog);
			dataSetBean.setSchemaName(schema);
			dataSetBean.setTableName(table);
			dataSetBean.setName(table);
			dataSetBean.setDataSourceId(this.dataSourceBean.getId());
			dataSetBean = ds.addDataSet(this.dataSourceBean, dataSetBean);
			TableDataSet t = new TableDataSet(dataSetBean, this);
			return new TableDataSet[] { t };
		}
	}

	public DataSet[] addView(String catalog, String schema, String view) {
		DataSourceService ds = (DataSourceService) this.connection.getService("DataSourceService");
		// Views follow the table pattern with type code 2, the code getViewDataSets looks up.
		if (view == null) {
			String[] views = ds.getViews(this.dataSourceBean, catalog, schema);
			List<TableDataSet> list = new ArrayList<TableDataSet>(views.length);
			for (int i = 0; i < views.length; i++) {
				DataSetBean dataSetBean = new DataSetBean();
				dataSetBean.setDataSetType((short) 2);
				dataSetBean.setCatalogName(catalog);
				dataSetBean.setSchemaName(schema);
				dataSetBean.setTableName(views[i]);
				dataSetBean.setName(views[i]);
				dataSetBean = ds.addDataSet(this.dataSourceBean, dataSetBean);
				TableDataSet t = new TableDataSet(dataSetBean, this);
				list.add(t);
			}
			return list.toArray(new TableDataSet[list.size()]);
		} else {
			DataSetBean dataSetBean = new DataSetBean();
			dataSetBean.setDataSetType((short) 2);
			dataSetBean.setCatalogName(catalog);
			dataSetBean.setSchemaName(schema);
			dataSetBean.setTableName(view);
			dataSetBean.setName(view);
			dataSetBean = ds.addDataSet(this.dataSourceBean, dataSetBean);
			TableDataSet t = new TableDataSet(dataSetBean, this);
			return new TableDataSet[] { t };
		}
	}

	/**
	 * Registers a query with no bind parameters by passing an empty ParamBean array; otherwise it
	 * matches the four-argument overload.
	 */
	public DataSet addSQLQuery(String dataSetName, String catalog, String sql) {
		DataSourceService ds = (DataSourceService) this.connection.getService("DataSourceService");
		ScriptService scriptService = (ScriptService) ServiceLocator.getService("ScriptService");
		// The SQL goes through evalPropertyValueByProject first, so the evaluated text, not the
		// raw input, is both probed for columns and stored.
		sql = scriptService.evalPropertyValueByProject(sql, -1L);
		
		QueryDataSetParamBean queryParam = new QueryDataSetParamBean();
		queryParam.setParams(new ParamBean[0]);
		queryParam.setQueryText(sql);
		
		DataSetBean queryDataSetBean = new DataSetBean();
		queryDataSetBean.setDataSourceId(this.dataSourceBean.getId());
		queryDataSetBean.setName(dataSetName);
		queryDataSetBean.setCatalogName(catalog);
		queryDataSetBean.setDataSetType((short) 3);
		queryDataSetBean.setParam(queryParam);
		
		// getColumns gets a clone, while the columns it returns are set on the original, keeping
		// the bean that is saved apart from the one handed to the lookup. Columns are derived
		// before addDataSet so the stored query already carries them.
		DataSetBean newDataSetBean = queryDataSetBean.clone();
		queryDataSetBean.setColumns(ds.getColumns(this.dataSourceBean, newDataSetBean));
		queryDataSetBean = ds.addDataSet(this.dataSourceBean, queryDataSetBean);
		return new SQLQueryDataSet(queryDataSetBean, this);
	}

	/**
	 * Same flow as the three-argument version, with the caller's parameters attached;
	 * createQueryParamBean builds entries for this array.
	 */
	public DataSet addSQLQuery(String dataSetName, String catalog, String sql, ParamBean[] params) {
		DataSourceService ds = (DataSourceService) this.connection.getService("DataSourceService");
		ScriptService scriptService = (ScriptService) ServiceLocator.getService("ScriptService");
		sql = scriptService.evalPropertyValueByProject(sql, -1L);
		
		QueryDataSetParamBean queryParam = new QueryDataSetParamBean();
		queryParam.setQueryText(sql);
		queryParam.setParams(params);
		
		DataSetBean queryDataSetBean = new DataSetBean();
		queryDataSetBean.setDataSourceId(this.dataSourceBean.getId());
		queryDataSetBean.setName(dataSetName);
		queryDataSetBean.setCatalogName(catalog);
		queryDataSetBean.setDataSetType((short) 3);
		queryDataSetBean.setParam(queryParam);
		
		DataSetBean newDataSetBean = queryDataSetBean.clone();
		queryDataSetBean.setColumns(ds.getColumns(this.dataSourceBean, newDataSetBean));
		queryDataSetBean = ds.addDataSet(this.dataSourceBean, queryDataSetBean);
		return new SQLQueryDataSet(queryDataSetBean, this);
	}

	public ParamBean createQueryParamBean(String nativeTypeName, String value) {
		DataSourceService ds = (DataSourceService) this.connection.getService("DataSourceService");
		// The native-to-JDBC map is fetched on every call and keyed by the database's own type
		// name; its JDBC type code then selects the DataType.
		Map<String, Integer> nativeToJdbcTypeMap = ds.getNativeToJdbcTypeMap(dataSourceBean);
		ParamBean param = new ParamBean();
		param.setTypeName(nativeTypeName);
		param.setJdbcType(nativeToJdbcTypeMap.get(nativeTypeName));
		DataType dataType = DataType.getDataTypeByJdbcType(param.getJdbcType());
		param.setDataType(dataType);
		// Precision and scale are DataType defaults, not derived from the value, which is kept as
		// the given string.
		param.setPrecision(DataType.getDefaultPrecision(dataType));
		param.setScale(DataType.getDefaultScale(dataType));
		param.setParamValue(value);
		return param;
	}

	/**
	 * Uses the single-argument service overload and drops its result, unlike addTable and addView,
	 * which pass this source's bean and keep the returned one.
	 */
	public void addDataSet(DataSetBean dataSetBean) {
		DataSourceService ds = (DataSourceService) this.connection.getService("DataSourceService");
		ds.addDataSet(dataSetBean);
	}

	public TableDataSet[] getTableDataSets(String catalog, String schema, String tableName) {
		DataSourceService ds = (DataSourceService) this.connection.getService("DataSourceService");
		// A non-null name narrows the stored type-1 data sets to that table; null lists all of
		// them in the catalog and schema. Each call builds new wrapper objects.
		if (tableName != null) {
			DataSetBean[] dataSetBeans = ds.getDataSets(getDataSourceBean().getId(), 1, catalog, schema, tableName);
			TableDataSet[] tableDataSets = new TableDataSet[dataSetBeans.length];
			for (int i = 0; i < dataSetBeans.length; i++) {
				TableDataSet tableDataSet = new TableDataSet(dataSetBeans[i], this);
				tableDataSets[i] = tableDataSet;
			}
			return tableDataSets;
		} else {
			DataSetBean[] dataSetBeans = ds.getDataSets(getDataSourceBean().getId(), 1, catalog, schema);
			TableDataSet[] tableDataSets = new TableDataSet[dataSetBeans.length];
			for (int i = 0; i < dataSetBeans.length; i++) {
				TableDataSet tableDataSet = new TableDataSet(dataSetBeans[i], this);
				tableDataSets[i] = tableDataSet;
			}
			return tableDataSets;
		}
	}

	public ViewDataSet[] getViewDataSets(String catalog, String schema, String viewName) {
		DataSourceService ds = (DataSourceService) this.connection.getService("DataSourceService");
		// Same lookup as getTableDataSets, with type code 2 and ViewDataSet wrappers.
		if (viewName != null) {
			DataSetBean[] dataSetBeans = ds.getDataSets(getDataSourceBean().getId(), 2, catalog, schema, viewName);
			ViewDataSet[] viewDataSets = new ViewDataSet[dataSetBeans.length];
			for (int i = 0; i < dataSetBeans.length; i++) {
				ViewDataSet tableDataSet = new ViewDataSet(dataSetBeans[i], this);
				viewDataSets[i] = tableDataSet;
			}
			return viewDataSets;
		} else {
			DataSetBean[] dataSetBeans = ds.getDataSets(getDataSourceBean().getId(), 2, catalog, schema);
			ViewDataSet[] viewDataSets = new ViewDataSet[dataSetBeans.length];
			for (int i = 0; i < dataSetBeans.length; i++) {
				ViewDataSet tableDataSet = new ViewDataSet(dataSetBeans[i], this);
				viewDataSets[i] = tableDataSet;
			}
			return viewDataSets;
		}
	}

	public SQLQueryDataSet[] getSQLQueryDataSets(String catalog, String queryDataSetName) {
		DataSourceService ds = (DataSourceService) this.connection.getService("DataSourceService");
		DataSetBean[] dataSetBeans = null;
		// Here an empty name as well as null lists all queries, and schema is passed as null,
		// matching addSQLQuery, which sets only a catalog.
		if (!StringUtil.isEmpty(queryDataSetName)) {
			dataSetBeans = ds.getDataSets(getDataSourceBean().getId(), 3, catalog, null,
					queryDataSetName);
		} else {
			dataSetBeans = ds.getDataSets(getDataSourceBean().getId(), 3, catalog, null);
		}
		SQLQueryDataSet[] sqlQueryDataSets = new SQLQueryDataSet[dataSetBeans.length];
		for (int i = 0; i < dataSetBeans.length; i++) {
			SQLQueryDataSet tableDataSet = new SQLQueryDataSet(dataSetBeans[i], this);
			sqlQueryDataSets[i] = tableDataSet;
		}
		return sqlQueryDataSets;
	}

	public void createTable(DataSetBean dataSetBean) {
		DataSourceService ds = (DataSourceService) this.connection.getService("DataSourceService");
		// The target data source id is read from the data set bean itself and passed alongside
		// this source's bean.
		ds.createTable(this.dataSourceBean, dataSetBean.getDataSourceId(), dataSetBean);
	}
	
	public String[] getTables(String catalog, String schema) {
		DataSourceService ds = (DataSourceService) this.connection.getService("DataSourceService");
		// Returns only the names the service reports; unlike addTable, nothing is persisted.
		String[] tables = ds.getTables(this.dataSourceBean, catalog, schema);
		return tables;
	}
}
