/*
 * Describes a set of input files. It holds a base directory, whether to descend into
 * subdirectories, whether already-seen files are dropped, a sort key with its direction, and an
 * array of FileFilterBean conditions. clone copies the filter array element by element, so editing
 * a copy's filters leaves the original alone.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;

public class FileSetBean extends SimpleBean implements Serializable{
	private static final long serialVersionUID = -2352607000010656781L;

	/**
	 * Sort keys for setOrderBy. ORDERY_NONE, the default, leaves the file order unsorted.
	 */
	public static final int ORDERY_NONE=0,ORDER_BY_NAME = 1,ORDER_BY_MODIFY_TIME=2;
	
	private String              baseDir;
	private boolean             includeSubDir;
	private boolean autoFilterOldFiles;
	private int                       orderBy  = ORDERY_NONE; 
	/**
	 * Sort direction as a single character. It defaults to 'A', matching the "A"/"D" convention
	 * used in GroupColumnBean.
	 */
	private char                orderType = 'A';
	private FileFilterBean[]    filters;

	/**
	 * 获得输入的根目录
	 * @return
	 */
	public String getBaseDir() {
		return baseDir;
	}

	/**
	 * 设置输入的根目录
	 * @param dir
	 */
	public void setBaseDir(String dir) {
		this.baseDir = dir;
	}

	/**
	 * 是否输入子目录
	 * @return
	 */
	public boolean isIncludeSubDir()
	{
		return includeSubDir;
	}

	/**
	 * 设置是否包含子目录 
	 * @param includeSubDir
	 */
	public void setIncludeSubDir(boolean includeSubDir)
	{
		this.includeSubDir = includeSubDir;
	}

	/**
	 * 是否过滤重复文件
	 * @return
	 */
	public boolean isAutoFilterOldFiles()
	{
		return autoFilterOldFiles;
	}

	/**
	 * 
	 * @param autoFilterOldFiles
	 */
	public void setAutoFilterOldFiles(boolean autoFilterOldFiles)
	{
		this.autoFilterOldFiles = autoFilterOldFiles;
	}
	
	public FileFilterBean[] getFilters()
	{
		return filters;
	}
	
	public void setFilters(FileFilterBean[] fileters)
	{
		this.filters = fileters;
	}
	
	public int getOrderBy()
	{
		return orderBy;
	}
	
	/**
	 * 
	 * @param orderBy ORDERY_NONE,ORDER_BY_NAME,ORDER_BY_MODIFY_TIME
	 */
	public void setOrderBy(int orderBy )
	{
		this.orderBy = orderBy;
	}

	public char getOrderType()
	{
		return orderType;
	}

	public void setOrderType(char orderType)
	{
		this.orderType = orderType;
	}
	
	/**
	 * The inherited clone would share the filters array, so a new array is built from each
	 * filter's own clone. A null array stays null in the copy.
	 */
	public FileSetBean clone(){
		FileSetBean fs = (FileSetBean)super.clone();
		if ( filters != null )
		{
			FileFilterBean[] newFilters= new FileFilterBean[filters.length];
			for(int i=0;i<newFilters.length;i++){
				newFilters[i] = filters[i].clone();
			}
			fs.setFilters(newFilters);
		}
		return fs;
	}
}
