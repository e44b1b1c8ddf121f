/*
 * Cached information for one named flow: two directory beans and a list of SubFlowCache entries.
 * Each entry holds a cache name, a transformation bean, a job bean and a type string. Setters
 * return this so calls can be chained, and getSubCacheList creates the list on first use.
 */
package com.norrolix.etl.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow缓存信息
 */
public class FlowCache
{
    private String                 name;
    
    /**
     * Written by setSubFlowList and read by getSubCacheList despite the differing names.
     */
    private List<SubFlowCache>     SubCacheList;
    
    private DirBean             transformationDir;
    
    private DirBean             jobDir;
    
    public String getName()
    {
        return name;
    }
    
    public FlowCache setName(String name)
    {
        this.name = name;
        return this;
    }
    
    /**
     * The list is created lazily, so callers can add to it without null checks. After
     * setSubFlowList(null) a fresh empty list appears on the next read.
     */
    public List<SubFlowCache> getSubCacheList()
    {
        if (SubCacheList == null)
        {
            SubCacheList = new ArrayList<SubFlowCache>();
        }
        return SubCacheList;
    }
    
    public FlowCache setSubFlowList(List<SubFlowCache> subFlowList)
    {
        this.SubCacheList = subFlowList;
        return this;
    }

    public DirBean getTransformationDir()
    {
        return transformationDir;
    }
    
    public FlowCache setTransformationDir(DirBean transformationDirBean)
    {
        this.transformationDir = transformationDirBean;
        return this;
    }
    
    public DirBean getJobDir()
    {
        return jobDir;
    }
    
    public FlowCache setJobDir(DirBean jobDirBean)
    {
        this.jobDir = jobDirBean;
        return this;
    }

    /**
     * Static factory for the nested entry type, so callers can write FlowCache.newSubFlowCache()
     * and chain the setters.
     */
    public static SubFlowCache newSubFlowCache()
    {
        return new SubFlowCache();
    }
    
    /**
     * One cached sub-flow. Its setters also return this, except setType, which returns void and so
     * ends a chain.
     */
    public static class SubFlowCache
    {
        private String         cacheName;
        
        private CacheFlowBean cacheTransformationBean;

        private CacheFlowBean cacheJobBean;
        
        /**
         * New entries default to SUBFLOW_TYPE_DATA_MIGRATION. setType accepts any string, not only
         * the four constants.
         */
        private String type = SUBFLOW_TYPE_DATA_MIGRATION;
        
        public static final String SUBFLOW_TYPE_DATA_MIGRATION = "DATA_MIGRATION";

        public static final String SUBFLOW_TYPE_SWAP_PARTITION = "SWAP_PARTITION";
        
        public static final String SUBFLOW_TYPE_TOTAL_JOB_REF = "TOTAL_JOB_REF";

        public static final String SUBFLOW_TYPE_TOTAL_BATCH_FLOW_REF = "TOTAL_BATCH_FLOW_REF";
        
        public String getCacheName()
        {
            return cacheName;
        }
        
        public SubFlowCache setCacheName(String cacheName)
        {
            this.cacheName = cacheName;
            return this;
        }
        
        public CacheFlowBean getCacheTransformationBean()
        {
            return cacheTransformationBean;
        }
        
        public SubFlowCache setCacheTransformationBean(CacheFlowBean cacheTransformationBean)
        {
            this.cacheTransformationBean = cacheTransformationBean;
            return this;
        }
        
        public CacheFlowBean getCacheJobBean()
        {
            return cacheJobBean;
        }
        
        public SubFlowCache setCacheJobBean(CacheFlowBean cacheJobBean)
        {
            this.cacheJobBean = cacheJobBean;
            return this;
        }

        public String getType()
        {
            return type;
        }

        public void setType(String type)
        {
            this.type = type;
        }
    }

}
