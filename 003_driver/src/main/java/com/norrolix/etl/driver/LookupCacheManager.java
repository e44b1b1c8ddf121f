/*
 * Gives access to dataset lookup caches through backend services, which are fetched by name from
 * the held Connection on every call. Each bean that comes back is wrapped in a DataSetLookupCache
 * bound to that same connection. The constructor is package-private, so instances come from inside
 * the driver package. Swapping the connection through the setter changes which backend all later
 * calls use.
 */
package com.norrolix.etl.driver;

import com.norrolix.etl.api.DataSetLookupCacheService;
import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.DataSetLookupCacheBean;

public final class LookupCacheManager {
	private Connection connection;

	LookupCacheManager(Connection connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	/**
	 * A null bean returns null without touching the service. Otherwise the bean is registered
	 * first, and then the same bean object that was passed in is wrapped.
	 */
	public DataSetLookupCache createDataSetLookupCache(DataSetLookupCacheBean dataSetLookupCacheBean) {
		if (dataSetLookupCacheBean == null) {
			return null;
		}
		DataSetLookupCacheService service = (DataSetLookupCacheService) connection.getService("DataSetLookupCacheService");
		service.addLookupCacheBean(dataSetLookupCacheBean);
		return new DataSetLookupCache(connection, dataSetLookupCacheBean);
	}
	
	public DataSetLookupCache[] getDataSetLookupCache(){
		DataSetLookupCacheService service = (DataSetLookupCacheService) connection.getService("DataSetLookupCacheService");
		DataSetLookupCacheBean[] dataSetLookupCacheBeans = service.getLookupCacheBeans();
		// The result holds one wrapper per bean, in the order the service returns them.
		DataSetLookupCache[] dataSetLookupCaches = new DataSetLookupCache[dataSetLookupCacheBeans.length];
		for (int i = 0; i < dataSetLookupCacheBeans.length; i++) {
			dataSetLookupCaches[i] = new DataSetLookupCache(connection, dataSetLookupCacheBeans[i]);
		}
		return dataSetLookupCaches;
	}
	public DataSetLookupCache findDataSetLookupCache(long id){
		DataSetLookupCacheService service = (DataSetLookupCacheService) connection.getService("DataSetLookupCacheService");
		DataSetLookupCacheBean bean = service.findLookupCacheBean(id);
		// An unknown id gives null rather than an exception.
		if (bean != null) {
			return new DataSetLookupCache(connection, bean);
		}
		return null;
	}
	
	public DataSetLookupCache findDataSetLookupCache(String name){
		// Null, empty or all-blank names return null. Otherwise every cache is loaded again on
		// each call and compared by exact, case-sensitive equality with the trimmed name, and the
		// first match wins. For example, " orders " matches a cache named "orders".
		if (name == null || "".equals(name.trim())) {
			return null;
		}
		DataSetLookupCache[] dataSetLookupCaches = getDataSetLookupCache();
		for(DataSetLookupCache dataSetLookupCache : dataSetLookupCaches){
			if (dataSetLookupCache.getLookupCacheBean().getLookupCacheName().equals(name.trim())) {
				return dataSetLookupCache;
			}
		}
		return null;
	}
	
	/**
	 * 根据引用数据集ID找出引用的数据集的DataSetBean信息<br>
	 * 异常直接抛到服务层
	 * 
	 * @param refDataSetId
	 * @param refDataSetFullName
	 */
	public DataSetBean findDataSetBeanByRefId(long refDataSetId, String refDataSetFullName) {
		DataSourceService dataSourceService = (DataSourceService) connection.getService("DataSourceService");
		// Both the id and the full name are handed to the service, and its result is returned
		// unchanged.
		DataSetBean refDataSetBean = dataSourceService.findDataSet(refDataSetId, refDataSetFullName);
		return refDataSetBean;
	}

}
