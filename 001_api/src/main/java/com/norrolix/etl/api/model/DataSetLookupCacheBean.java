/*
 * Describes one lookup cache built over a referenced data set: its name, its mode, its size, the
 * key and output columns, its fill state and a failed-refresh flag, along with creator details.
 * The fields are plain state that callers read and set; the bean itself enforces no order of calls
 * between them. clone() gives the copy its own column-name arrays, so the copy's arrays can be
 * edited without touching the original.
 */
package com.norrolix.etl.api.model;

import com.norrolix.etl.api.util.IdGenerator;

import java.util.Date;

public class DataSetLookupCacheBean extends BaseBean {

    private static final long serialVersionUID = -7062463858727921897L;

    /**
     * cache状态:
     *      NOT_FILLED: 还未开始填充数据,  FILLING: 即将填充数据或者正在填充数据,  FILLED: 数据填充完成
     */
    public static final int NOT_FILLED = 0;
    public static final int FILLING = 1;
    public static final int FILLED = 2;
    /**
     * Values meant for cacheMode; the field starts as "", which matches none of them until it is
     * set.
     */
    public static final class CacheMode {
        public static final String NONE = "NoCache";
        public static final String DISK = "DiskCache";
        public static final String PARTIAL = "PartialCache";
        public static final String FULL = "FullCache";
    }
    /**
     * Starts false and changes only through setRefreshFailed.
     */
    private boolean refreshFailed = false;

    private String lookupCacheName;
    /**
     * Assigned a new value from IdGenerator on every construction, including the constructor that
     * receives an explicit id, so it never depends on id; setCacheId replaces it.
     */
    private long cacheId = IdGenerator.generate();
    private long refDataSetID;
    private String refDataSetFullName;
    private String refDataSetFullNameWithQuote;
    /**
     * cache模式：
     *      NONE: 无缓存, DISK:磁盘缓存, PARTIAL：内存部分缓存, FULL：内存全部缓存
     */
    private String cacheMode = "";
    private int cacheSize;
    /**
     * Starts at 0, which is NOT_FILLED; the setter accepts any int and checks no transitions.
     */
    private int cacheStatus = 0;
    /**
     * Both arrays start empty rather than null, but the setters accept null.
     */
    private String[] keyColumnNames = new String[0];
    private String[] outputColumnNames = new String[0];
    private long createUser;
    private Date createDate;

    /**
     * Uses the caller's id as given and does not call initiateId().
     */
    public DataSetLookupCacheBean(long id) {
    	this.id = id;
    }

    /**
     * Gets its id from BaseBean.initiateId() instead of from the caller.
     */
    public DataSetLookupCacheBean() {
    	initiateId();
    }

    public long getCreateUser() {
        return createUser;
    }
    public void setCreateUser(long createUser) {
        this.createUser = createUser;
    }
    public Date getCreateDate() {
        return createDate;
    }
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
    public void setLookupCacheName(String lookupCacheName) {
        this.lookupCacheName = lookupCacheName;
    }
    public String getLookupCacheName() {
        return lookupCacheName;
    }
    public long getCacheId() {
        return cacheId;
    }
    public void setCacheId(long cacheId) {
        this.cacheId = cacheId;
    }
    public void setCacheStatus(int cacheStatus) {
        this.cacheStatus = cacheStatus;
    }
    public int getCacheStatus() {
        return cacheStatus;
    }
    public void setRefDataSetId(long refDataSetID) {
        this.refDataSetID = refDataSetID;
    }
    public long getRefDataSetId() {
        return refDataSetID;
    }
    public void setRefDataSetFullName(String refDataSetFullName) {
        this.refDataSetFullName = refDataSetFullName;
    }
    public String getRefDataSetFullName() {
        return refDataSetFullName;
    }
    public void setCacheMode(String cacheMode) {
        this.cacheMode = cacheMode;
    }
    public String getCacheMode() {
        return cacheMode;
    }
    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }
    public int getCacheSize() {
        return cacheSize;
    }
    public void setKeyColumnNames(String[] keyColumnNames) {
        this.keyColumnNames = keyColumnNames;
    }
    /**
     * Returns the stored array itself, so a caller who changes it changes this bean.
     */
    public String[] getKeyColumnNames() {
        return keyColumnNames;
    }
    public void setOutputColumnNames(String[] refColumnNames) {
        this.outputColumnNames = refColumnNames;
    }
    public String[] getOutputColumnNames() {
        return outputColumnNames;
    }
    public void setRefDataSetFullNameWithQuote(String refDataSetFullNameWithQuote) {
        this.refDataSetFullNameWithQuote = refDataSetFullNameWithQuote;
    }
    public String getRefDataSetFullNameWithQuote() {
        return refDataSetFullNameWithQuote;
    }
    
    public void setRefreshFailed(boolean refreshFailed) {
    	this.refreshFailed = refreshFailed;
    }

    public boolean isRefreshFailed() {
    	return refreshFailed;
    }
    @Override
	public DataSetLookupCacheBean clone(){
    	// super.clone() copies the fields first, and then each non-null column array is swapped
    	// for a new array holding the same String references; a null array stays as super.clone()
    	// left it.
    	DataSetLookupCacheBean lookupCacheBean = (DataSetLookupCacheBean)super.clone();
    	if (keyColumnNames != null) {
    		lookupCacheBean.keyColumnNames = new String[keyColumnNames.length];
	        for (int i = 0; i < lookupCacheBean.keyColumnNames.length; i++) {
	        	lookupCacheBean.keyColumnNames[i] =  keyColumnNames[i];
	        }
    	}
        if (outputColumnNames != null) {
        	lookupCacheBean.outputColumnNames = new String[outputColumnNames.length];
	        for (int i = 0; i < lookupCacheBean.outputColumnNames.length; i++) {
	        	lookupCacheBean.outputColumnNames[i] =  outputColumnNames[i];
	        }
        }
		return lookupCacheBean;
	}
}
