/*
 * Holds the settings of a step that reads rows from a key-value cache, storing the cache id and
 * the selected columns as properties on the inherited activity bean.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Transformation;

public class KeyValueCacheSourceNode extends DataFlowNode {
    /**
     * A new node takes the transformation's id as its flow id and the type "keyValueCacheSource".
     */
    public KeyValueCacheSourceNode(Transformation transformation) {
        super(transformation);
        this.activityBean.setFlowId(transformation.getTransformationBean().getId());
        this.activityBean.setType("keyValueCacheSource");
        this.activityBean.setName("键值缓存读取");
    }

    public KeyValueCacheSourceNode(ActivityBean activityBean, Transformation transformation) {
        super(activityBean, transformation);
    }

    public void setCacheId(long cacheId) {
        this.activityBean.setProperty("CACHE_ID", cacheId);
    }

    public long getCacheId() {
        // Returns -1 when no cache has been chosen.
        return ((Long) this.activityBean.getProperty("CACHE_ID", -1L)).longValue();
    }

    public void setSelectedColumns(String[] selectedColumns) {
        this.activityBean.setProperty("COLUMNS", selectedColumns);
    }

    public String[] getSelectedColumns() {
        // Returns an empty array when no columns were selected.
        return (String[]) this.activityBean.getProperty("COLUMNS", new String[0]);
    }
}
