/*
 * Describes a set of files: a base directory, whether subdirectories are included, an old-file
 * flag, ordering settings and an array of FileFilterBean. clone copies the bean, then gives the
 * copy a fresh array filled with a clone of each filter, so the copy does not share the array
 * object with the original.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;

public class FileSetBean extends BaseBean implements Serializable {

	public FileSetBean() {
	}


	private static final long serialVersionUID = -2352607000010656781L;

	public static final int ORDERY_NONE = 0;
	public static final int ORDER_BY_NAME = 1;
	public static final int ORDER_BY_MODIFY_TIME = 2;

	private String baseDir;
	private boolean includeSubDir;
	private boolean autoFilterOldFiles;
	/**
	 * Holds one of the three order codes above; ORDERY_NONE is 0.
	 */
	private int orderBy = ORDERY_NONE;
	/**
	 * Uses DirBean's char order codes and starts as ascending ('A').
	 */
	private char orderType = DirBean.ORDER_TYPE_ASC;
	private FileFilterBean[] filters;

	public String getBaseDir() {
		return baseDir;
	}

	public void setBaseDir(String baseDir) {
		this.baseDir = baseDir;
	}

	public boolean isIncludeSubDir() {
		return includeSubDir;
	}

	public void setIncludeSubDir(boolean includeSubDir) {
		this.includeSubDir = includeSubDir;
	}

	public boolean isAutoFilterOldFiles() {
		return autoFilterOldFiles;
	}

	public void setAutoFilterOldFiles(boolean autoFilterOldFiles) {
		this.autoFilterOldFiles = autoFilterOldFiles;
	}

	
	public FileFilterBean[] getFilters() {
		return filters;
	}

	public void setFilters(FileFilterBean[] filters) {
		this.filters = filters;
	}

	
	public int getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(int orderBy) {
		this.orderBy = orderBy;
	}

	public char getOrderType() {
		return orderType;
	}

	public void setOrderType(char orderType) {
		this.orderType = orderType;
	}


	public FileSetBean clone() {
		FileSetBean fs = (FileSetBean) super.clone();
		// A null filters array is left exactly as super.clone returned it; only a non-null array
		// is replaced.
		if (this.filters != null) {
			FileFilterBean[] newFilters = new FileFilterBean[filters.length];
			for (int i = 0; i < newFilters.length; i++) {
				// A null element in the array throws NullPointerException here.
				newFilters[i] = this.filters[i].clone();
			}
			fs.setFilters(newFilters);
		}
		return fs;
	}


}
