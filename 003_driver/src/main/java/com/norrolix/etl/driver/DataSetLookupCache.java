/*
 * Holds a lookup cache record together with the connection used to reach the cache service, and
 * forwards delete, modify and fill requests to that service. The held bean's status decides both
 * isFilled and whether fill may start. That bean is replaced only through setLookupCacheBean, so
 * the status seen here can lag behind the store.
 */
package com.norrolix.etl.driver;

import com.norrolix.etl.api.DataSetLookupCacheService;
import com.norrolix.etl.api.model.DataSetLookupCacheBean;

public class DataSetLookupCache {
  private Connection connection;
  private DataSetLookupCacheBean lookupCacheBean;

  public DataSetLookupCache(Connection connection, DataSetLookupCacheBean lookupCacheBean) {
    this.connection = connection;
    this.lookupCacheBean = lookupCacheBean;
  }

  public void delete() {
    if (lookupCacheBean == null)
      return;
    DataSetLookupCacheService dataSetLookupCacheService = (DataSetLookupCacheService) connection
        .getService("DataSetLookupCacheService");
    dataSetLookupCacheService.removeLookupCacheBean(lookupCacheBean);
  }

  /**
   * Sends the new bean to the service but keeps the old one held here, so isFilled and fill read
   * the previous status until setLookupCacheBean is called; a null argument does nothing.
   */
  public void modify(DataSetLookupCacheBean newLookupCacheBean) {
    if (newLookupCacheBean != null) {
      DataSetLookupCacheService dataSetLookupCacheService = (DataSetLookupCacheService) connection
          .getService("DataSetLookupCacheService");
      dataSetLookupCacheService.modifyLookupCacheBean(newLookupCacheBean);
    }
  }

  public boolean isFilled() {
    // status 2: cache filled
    if (lookupCacheBean.getCacheStatus() == 2) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Refuses while the held status says a fill is under way; any other status, including filled,
   * starts a refresh. The connection is read through the getter, so one set by setConnection is
   * used.
   */
  public void fill() {
    // status 1: cache is being filled
    if (lookupCacheBean.getCacheStatus() == 1) {
      throw new ETLDriverException("正在填充缓存");
    }
    DataSetLookupCacheService dataSetLookupCacheService = (DataSetLookupCacheService) getConnection()
        .getService("DataSetLookupCacheService");
    dataSetLookupCacheService.refreshDataSetLookupCache(lookupCacheBean);
  }

  public Connection getConnection() {
    return connection;
  }

  public void setConnection(Connection connection) {
    this.connection = connection;
  }

  public DataSetLookupCacheBean getLookupCacheBean() {
    return lookupCacheBean;
  }

  public void setLookupCacheBean(DataSetLookupCacheBean lookupCacheBean) {
    this.lookupCacheBean = lookupCacheBean;
  }
}
