/*
 * Plain mutable holder for one remote file entry: its path, name, modification time, size and
 * owner as strings, a directory flag, an integer file type, and a separate only-directories flag.
 * Values come in through the seven-argument constructor or the setters, getters return the stored
 * values unchanged, and no field is checked.
 */
package com.norrolix.etl.api.model;

/**
 * 远程文件对象
 * 
 */
public class RemoteFileBean {
	/**
	 * 远程文件路径
	 */
	private String path;

	/**
	 * 远程文件名
	 */
	private String name;

	/**
	 * 修改时间
	 */
	private String mofifyTime;

	/**
	 * 远程文件大小
	 */
	private String size;

	/**
	 * 远程文件 拥有用户
	 */
	private String ownUser;

	/**
	 * 是否为目录
	 */
	private boolean isDir;


	/**
	 * 文件类型
	 */
	private int fileType;

	/**
	 * 是否仅显示目录
	 */
	private boolean onlyShowDir;

	/**
	 * Leaves every field at its Java default: strings null, both flags false and fileType 0, so
	 * callers fill it through the setters.
	 */
	public RemoteFileBean(){}

	/**
	 * Sets seven of the eight fields; onlyShowDir is not a parameter and stays false until
	 * setOnlyShowDir is called.
	 */
	public RemoteFileBean(String path,String name, String mofifyTime, String size, String ownUser,boolean isDir,int fileType) {
		this.path = path;
		this.name = name;
		this.mofifyTime = mofifyTime;
		this.size = size;
		this.ownUser = ownUser;
		this.isDir = isDir;
		this.fileType = fileType;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMofifyTime() {
		return mofifyTime;
	}

	public void setMofifyTime(String mofifyTime) {
		this.mofifyTime = mofifyTime;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getOwnUser() {
		return ownUser;
	}

	public void setOwnUser(String ownUser) {
		this.ownUser = ownUser;
	}

	public boolean isDir() {
		return isDir;
	}

	public void setDir(boolean isDir) {
		this.isDir = isDir;
	}

	public int getFileType() {
		return fileType;
	}

	public void setFileType(int fileType) {
		this.fileType = fileType;
	}

	public boolean isOnlyShowDir() {
		return onlyShowDir;
	}

	public void setOnlyShowDir(boolean onlyShowDir) {
		this.onlyShowDir = onlyShowDir;
	}
}
