/*
 * Declares lookup-cache management: adding, changing, removing, finding by entity id and listing
 * cache beans, plus refreshing, setting status and per-instance cluster setup.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.DataSetLookupCacheBean;

public interface DataSetLookupCacheService {
	
	public void removeLookupCacheBean(DataSetLookupCacheBean bean);
	
	public void addLookupCacheBean(DataSetLookupCacheBean bean);
	
	public void modifyLookupCacheBean(DataSetLookupCacheBean bean);
	
	public DataSetLookupCacheBean findLookupCacheBean(long entityId) ;
	
	public DataSetLookupCacheBean[] getLookupCacheBeans() ;
	
	public void refreshDataSetLookupCache(DataSetLookupCacheBean bean);
	
	public void clusterCacheInitiate(String instanceId);
	
	public void setCacheStatus(DataSetLookupCacheBean bean, int status);
	
	public void setCacheConfigModified(DataSetLookupCacheBean cacheBean);
	
	public void setCacheRemoved(DataSetLookupCacheBean cacheBean);

	/**
	 * A second refresh entry point, taking the same bean argument as refreshDataSetLookupCache.
	 */
	public void doRefreshDataSetLookupCache(DataSetLookupCacheBean bean);
}
