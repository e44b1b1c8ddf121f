/*
 * Holds the settings of a value-scope quality rule on top of QualityRuleBean: an int scope type,
 * start and end sequence strings, a scope string, and a lookup cache id with a column name and an
 * auto-fill flag. Nothing here ties scopeType to which of the other fields is used; that choice
 * lives in the code that reads the bean. There is no clone override, so the inherited clone
 * returns QualityRuleBean.
 */
package com.norrolix.etl.api.model.quality;

public class ColumnScopeQualityRuleBean extends QualityRuleBean {

    private static final long serialVersionUID = -8584876865840659468L;

    // 取值类型
    private int scopeType;

    // 开始序列
    private String startSequence;

    // 结束序列
    private String endSequence;

    // 取值字符串
    private String scopeText;

    // 数据集缓存ID
    private long dataSetLookupCacheId;

    // 字段名称
    private String columnName;

    // 未查找到，是否自动放入缓存
    private boolean autoFillCache;

    /**
     * 
     * 获取scopeType
     * @return scopeType
     */
    public int getScopeType() {
        // Returns the raw int code, 0 until set, with no check against any list of allowed values.
        return scopeType;
    }

    /**
     * 
     * 设置scopeType 
     * @param scopeType
     */
    public void setScopeType(int scopeType) {
        this.scopeType = scopeType;
    }

    /**
     * 
     * 获取startSequence
     * @return startSequence
     */
    public String getStartSequence() {
        // The start and end sequences are independent strings: either may be null, and no ordering
        // between them is enforced here.
        return startSequence;
    }

    /**
     * 
     * 设置startSequence 
     * @param startSequence
     */
    public void setStartSequence(String startSequence) {
        this.startSequence = startSequence;
    }

    /**
     * 
     * 获取endSequence
     * @return endSequence
     */
    public String getEndSequence() {
        return endSequence;
    }

    /**
     * 
     * 设置endSequence 
     * @param endSequence
     */
    public void setEndSequence(String endSequence) {
        this.endSequence = endSequence;
    }

    /**
     * 
     * 获取scopeText
     * @return scopeText
     */
    public String getScopeText() {
        return scopeText;
    }

    /**
     * 
     * 设置scopeText 
     * @param scopeText
     */
    public void setScopeText(String scopeText) {
        this.scopeText = scopeText;
    }

    /**
     * 
     * 获取dataSetLookupCacheId
     * @return dataSetLookupCacheId
     */
    public long getDataSetLookupCacheId() {
        // Returns 0 until set, so 0 cannot be told apart from an unset cache id.
        return dataSetLookupCacheId;
    }

    /**
     * 
     * 设置dataSetLookupCacheId 
     * @param dataSetLookupCacheId
     */
    public void setDataSetLookupCacheId(long dataSetLookupCacheId) {
        this.dataSetLookupCacheId = dataSetLookupCacheId;
    }

    /**
     * 
     * 获取columnName
     * @return columnName
     */
    public String getColumnName() {
        return columnName;
    }

    /**
     * 
     * 设置columnName 
     * @param columnName
     */
    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    /**
     * 
     * 获取autoFillCache
     * @return autoFillCache
     */
    public boolean isAutoFillCache() {
        // False until set.
        return autoFillCache;
    }

    /**
     * 
     * 设置autoFillCache 
     * @param autoFillCache
     */
    public void setAutoFillCache(boolean autoFillCache) {
        this.autoFillCache = autoFillCache;
    }

}
