/*
 * Holds header values for a data file: format version, compression flag, charset name, column
 * count and row count. isCompatible compares two headers only on compression, charset and column
 * count, so two headers with different versions or row counts still count as compatible.
 */
package com.norrolix.etl.api.model;

public class DdsFileHeader extends BaseBean {

	private static final long serialVersionUID = 4838528382600350483L;
	private int version;
	private boolean isCompressed;
	private String charset;
	private int columnNum;
	private long rowNum;

	public DdsFileHeader() {
	}

	/**
	 * version and rowNum are left at 0.
	 */
	public DdsFileHeader(boolean isCompressed, String charset, int columnNum) {
		this.isCompressed = isCompressed;
		this.charset = charset;
		this.columnNum = columnNum;
	}

	/**
	 * Returns early on the same instance. Otherwise it calls equals on this header's charset, so a
	 * null charset here or a null argument throws NullPointerException. The match is
	 * case-sensitive, so "UTF-8" and "utf-8" are incompatible.
	 */
	public boolean isCompatible(DdsFileHeader fileHeader) {
		if (this == fileHeader) {
			return true;
		} else {
			if (isCompressed != fileHeader.isCompressed) {
				return false;
			}
			if (!charset.equals(fileHeader.getCharset())) {
				return false;
			}
			if (columnNum != fileHeader.getColumnNum()) {
				return false;
			}
			return true;
		}
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public boolean isCompressed() {
		return isCompressed;
	}

	public void setCompressed(boolean isCompressed) {
		this.isCompressed = isCompressed;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public int getColumnNum() {
		return columnNum;
	}

	public void setColumnNum(int columnNum) {
		this.columnNum = columnNum;
	}

	public long getRowNum() {
		return rowNum;
	}

	public void setRowNum(long rowNum) {
		this.rowNum = rowNum;
	}

}
