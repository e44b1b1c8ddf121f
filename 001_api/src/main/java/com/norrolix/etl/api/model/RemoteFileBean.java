package com.norrolix.etl.api.model;

/**
 * Class RemoteFileBean
 */
public class RemoteFileBean extends SimpleBean {
	
	private static final long serialVersionUID = 2542716273259360971L;
	
	/**
	 * 路径
	 */
	private String path;

	/**
	 * 文件名
	 */
	private String name;

	/**
	 * 修改时间
	 */
	private String mofifyTime;

	/** 
	 * 文件大小
	 */
	private String size;

	/**
	 * 所有者
	 */
	private String ownUser;

	/**
	 *是否文件夹
	 */
	private boolean isDir;

	/**
	 * 文件类型
	 */
	private int fileType;
	
	/**
	 * 是否只显示文件夹
	 */
	private boolean onlyShowDir;

	public RemoteFileBean() {
	}

	public RemoteFileBean(String path, String name, String mofifyTime, String size, 
			String ownUser, boolean isDir, int fileType) {
		super();
		this.path = path;
		this.name = name;
		this.mofifyTime = mofifyTime;
		this.size = size;
		this.ownUser = ownUser;
		this.isDir = isDir;
		this.fileType = fileType;
	}

	/**
	 * 获取路径
	 *
	 * @return String
	 */
	public String getPath() {
		return this.path;
	}

	/**
	 * 设置路径
	 *
	 * @param path String
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * 获取文件名
	 *
	 * @return String
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * 设置文件名
	 *
	 * @param name String
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获取修改时间
	 *
	 * @return String
	 */
	public String getMofifyTime() {
		return this.mofifyTime;
	}

	/**
	 * 设置修改时间
	 *
	 * @param mofifyTime String
	 */
	public void setMofifyTime(String mofifyTime) {
		this.mofifyTime = mofifyTime;
	}

	/**
	 * 获取文件大小
	 *
	 * @return String
	 */
	public String getSize() {
		return this.size;
	}

	/**
	 * 设置文件大小
	 *
	 * @param size String
	 */
	public void setSize(String size) {
		this.size = size;
	}

	/**
	 * 获取所有者
	 *
	 * @return String
	 */
	public String getOwnUser() {
		return this.ownUser;
	}

	/**
	 * 设置所有者
	 *
	 * @param ownUser String
	 */
	public void setOwnUser(String ownUser) {
		this.ownUser = ownUser;
	}

	/**
	 * 获取是否文件夹
	 *
	 * @return boolean
	 */
	public boolean isDir() {
		return this.isDir;
	}

	/**
	 * 设置是否文件夹
	 *
	 * @param isDir boolean
	 */
	public void setDir(boolean isDir) {
		this.isDir = isDir;
	}

	/**
	 * 获取文件类型
	 *
	 * @return int
	 */
	public int getFileType() {
		return this.fileType;
	}

	/**
	 * 设置文件类型
	 *
	 * @param fileType int
	 */
	public void setFileType(int fileType) {
		this.fileType = fileType;
	}

	/**
	 * 设置是否只显示文件夹
	 * @param onlyShowFolder
	 */
	public void setOnlyShowDir(boolean onlyShowFolder) {
		this.onlyShowDir = onlyShowFolder;
	}

	/**
	 * 获取是否只显示文件夹
	 * @return
	 */
	public boolean isOnlyShowDir() {
		return onlyShowDir;
	}
}
