/*
 * Records one metadata backup: an id, a name, the user, time, path and a description. It is a
 * plain holder with no base class.
 */
package com.norrolix.etl.api.model;

import java.util.Date;

public class MetadataBean {
	
	/**
	 * A boxed Long, so a backup without an id yet holds null rather than 0.
	 */
	private Long id;
	
	private String backUpMetaName;
	
	private String backUpUser;
	
	private Date backUpTime;
	
	private String backUpPath;
	
	private String backUpDescription;

	/**
	 * The accessor pair is named backUpName while the field is backUpMetaName, so property-based
	 * access sees backUpName.
	 */
	public String getBackUpName() {
		return backUpMetaName;
	}

	public void setBackUpName(String backUpName) {
		this.backUpMetaName = backUpName;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBackUpUser() {
		return backUpUser;
	}

	public void setBackUpUser(String backUpUser) {
		this.backUpUser = backUpUser;
	}

	public String getBackUpPath() {
		return backUpPath;
	}

	public void setBackUpPath(String backUpPath) {
		this.backUpPath = backUpPath;
	}

	public String getBackUpDescription() {
		return backUpDescription;
	}

	public void setBackUpDescription(String backUpDescription) {
		this.backUpDescription = backUpDescription;
	}

	public Date getBackUpTime() {
		return backUpTime;
	}

	public void setBackUpTime(Date backUpTime) {
		this.backUpTime = backUpTime;
	}

}
