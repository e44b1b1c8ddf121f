/*
 * Carries one server file entry: its string form in fileString, a flag for whether it is a
 * directory, and a flag read by isUnix. All three are only stored and returned.
 */
package com.norrolix.etl.api.model;

public class ServerFileBean extends BaseBean {
	private static final long serialVersionUID = 7580103953166124898L;
	private String fileString;
	private boolean isDir;
	private boolean isUnix;
	public String getFileString() {
		return fileString;
	}
	public void setFileString(String fileString) {
		this.fileString = fileString;
	}
	public boolean isDir() {
		return isDir;
	}
	public void setDir(boolean isDir) {
		this.isDir = isDir;
	}
	public boolean isUnix() {
		return isUnix;
	}
	public void setUnix(boolean isUnix) {
		this.isUnix = isUnix;
	}
	
}
