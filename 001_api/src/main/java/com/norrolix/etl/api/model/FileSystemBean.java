/*
 * Holds disk figures for one directory: a total, a used and a free count. The three values are set
 * independently. The code does not check or derive any relation between them.
 */
package com.norrolix.etl.api.model;

/**
 * 文件系统信息实体
 */
public class FileSystemBean extends BaseBean {

    private static final long serialVersionUID = 370559142919139424L;

    private String dirName;

    /**
     * The three counters are longs, so sizes beyond the int range fit. Their unit is whatever the
     * caller supplies.
     */
    private long fileTotal;

    private long fileUse;

    private long fileFree;

    public void setDirName(String dirName) {
	this.dirName = dirName;
    }

    public String getDirName() {
	return dirName;
    }

    public void setFileTotal(long fileTotal) {
	this.fileTotal = fileTotal;
    }

    public long getFileTotal() {
	return this.fileTotal;
    }

    public void setFileUse(long fileUse) {
	this.fileUse = fileUse;
    }

    public long getFileUse() {
	return this.fileUse;
    }

    public void setFileFree(long fileFree) {
	this.fileFree = fileFree;
    }

    public long getFileFree() {
	return this.fileFree;
    }

}
