/*
 * Declares paged browsing of a cached data set and per-id checks for fill state, size and removal.
 */
package com.norrolix.etl.api.service;

import com.norrolix.etl.api.model.datasource.DataSetBean;

public interface KeyValueCacheDataSourceService {

    Object[][] browseData(DataSetBean dataSetBean, long start, int limit);

    boolean isCacheFilled(long dataSetId);

    void removeCache(long dataSetId);

    long getSize(long dataSetId);
}
