/*
 * Records one backup of a stored object: the object it belongs to, the file written, the user, the
 * object type, when and how the backup was made, and a description. Five constructors fill
 * different subsets of these fields.
 */
package com.norrolix.etl.api.model;

import java.util.Date;

public class VersionInfoBean extends BaseBean {

	private static final long serialVersionUID = 222357804528614245L;

	private long baseBeanId;

	private String fileName;

	private long userId;

	private String userName;

	private String objType;

	private Date backupTime;

	private String backupMode;

	private String description;

	/**
	 * Fills every field and obtains a new id from initiateId.
	 */
	public VersionInfoBean(long baseBeanId, String fileName, long userId, String userName, String objType, Date backupTime,
			String backupMode, String description) {
		initiateId();
		this.baseBeanId = baseBeanId;
		this.fileName = fileName;
		this.userId = userId;
		this.userName = userName;
		this.objType = objType;
		this.backupTime = backupTime;
		this.backupMode = backupMode;
		this.description = description;
	}

	/**
	 * The argument order differs from the full constructor, with description third; userId stays 0
	 * and userName stays null.
	 */
	public VersionInfoBean(long baseBeanId, String fileName, String description, String objType, Date backupTime,
			String backupMode) {
		initiateId();
		this.baseBeanId = baseBeanId;
		this.fileName = fileName;
		this.objType = objType;
		this.backupTime = backupTime;
		this.backupMode = backupMode;
		this.description = description;
	}

	/**
	 * This is the only constructor that takes an id from the caller; all other fields keep their
	 * Java defaults.
	 */
	public VersionInfoBean(long id) {
		this.id = id;
	}

	public VersionInfoBean() {
		initiateId();
	}

	/**
	 * Sets only the owning object id and the description on top of a new id; the remaining fields
	 * stay 0 or null.
	 */
	public VersionInfoBean(long baseBeanId, String description) {
		initiateId();
		this.baseBeanId = baseBeanId;
		this.description = description;
	}

	/**
	 * The accessors for baseBeanId are spelled getBasebeanId and setBasebeanId.
	 */
	public long getBasebeanId() {
		return baseBeanId;
	}

	public void setBasebeanId(long baseBeanId) {
		this.baseBeanId = baseBeanId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getObjType() {
		return objType;
	}

	public void setObjType(String objType) {
		this.objType = objType;
	}

	public Date getBackupTime() {
		return backupTime;
	}

	public void setBackupTime(Date backupTime) {
		this.backupTime = backupTime;
	}

	public String getBackupMode() {
		return backupMode;
	}

	public void setBackupMode(String backupMode) {
		this.backupMode = backupMode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
