/*
 * Holds settings for a repeated-value check on a column: how values are normalized before
 * comparison (case, leading and trailing spaces, null versus empty), whether the input is already
 * sorted, and how seen values are cached. There is no clone override, so the clone inherited from
 * QualityRuleBean has static type QualityRuleBean and callers must cast.
 */
package com.norrolix.etl.api.model.quality;

public class ColumnRepeatQualityRuleBean extends QualityRuleBean {

    private static final long serialVersionUID = 2572809328675117716L;

    /**
     * 局部内存缓存
     */
    public static final int PARTIAL_MEMORY_CACHE = 1;

    /**
     * 全量磁盘缓存
     */
    public static final int WHOLE_DISK_CACHE = 2;

    /**
     * 全量内存缓存
     */
    public static final int WHOLE_MEMOTY_CACHE = 3;

    // 是否区分大小写
    private boolean caseSensitive;
    // 是否忽略开始空格
    private boolean ignoreStartSpace;
    // 是否忽略结束空格
    private boolean ignoreEndSpace;
    // 是否区分NULL和空
    private boolean distingushNullAndEmpty;
    // 需要对比的字段，是否已经是排序过的
    private boolean columnIsSorted;
    // 缓存类型
    private String cacheMode;
    // 局部缓存的数量
    private int cacheCount;

    /**
     * Returns the stored flag; like the other four boolean settings, it is false until a setter
     * runs.
     */
    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    public void setCaseSensitive(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    public boolean isIgnoreStartSpace() {
        return ignoreStartSpace;
    }

    public void setIgnoreStartSpace(boolean ignoreStartSpace) {
        this.ignoreStartSpace = ignoreStartSpace;
    }

    public boolean isIgnoreEndSpace() {
        return ignoreEndSpace;
    }

    public void setIgnoreEndSpace(boolean ignoreEndSpace) {
        this.ignoreEndSpace = ignoreEndSpace;
    }

    public boolean isDistingushNullAndEmpty() {
        return distingushNullAndEmpty;
    }

    public void setDistingushNullAndEmpty(boolean distingushNullAndEmpty) {
        this.distingushNullAndEmpty = distingushNullAndEmpty;
    }

    /**
     * Returns the count exactly as set, 0 by default; negative values are not rejected here.
     */
    public int getCacheCount() {
        return cacheCount;
    }

    public void setCacheCount(int cacheCount) {
        this.cacheCount = cacheCount;
    }

    public boolean isColumnIsSorted() {
        return columnIsSorted;
    }

    public void setColumnIsSorted(boolean columnIsSorted) {
        this.columnIsSorted = columnIsSorted;
    }

    public String getCacheMode() {
        return cacheMode;
    }

    /**
     * Accepts any String, null included; this class does not check the mode against the int cache
     * constants declared above.
     */
    public void setCacheMode(String cacheMode) {
        this.cacheMode = cacheMode;
    }

}
