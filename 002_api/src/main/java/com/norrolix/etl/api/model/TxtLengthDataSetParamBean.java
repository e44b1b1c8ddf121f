/*
 * Holds the settings for reading a fixed-length text file: location, encoding, quote character,
 * header flag, how column widths are counted, line length, and which lines to skip.
 */
package com.norrolix.etl.api.model;

/**
 * 类TxtLengthDataSetParamBean.java的实现描述：文本数据集组件参数BEAN(定长模式)
 * 
 */
public class TxtLengthDataSetParamBean extends BaseBean {

	private static final long serialVersionUID = -1721025248211900007L;

	private String filePath;// 文件地址

	private String charset;// 编码

	private String textQuote;// 文本引用符

	/**
	 * The booleans in this bean default to false and the Strings to null until their setters run.
	 */
	private boolean hasColumnHeader;// 是否有字段头

	/**
	 * 定长分隔符为true时，每列用字符数区分 ；<br>
	 * 定长分隔符为false时，每列用字节数区分
	 */
	private boolean fixedLengthSep;

	/**
	 * 每行字符数(以字符个数计)
	 */
	private int charCount;

	/**
	 * 是否包含首尾换行符
	 */
	private boolean includeEnter;

	/**
	 * 是否排除注释行
	 */
	private boolean skipComment;

	/**
	 * 是否排除空行
	 */
	private boolean skipBlank;

	/**
	 * 注释符号
	 */
	private String comment;

	public String getFilePath() {
		return filePath;
	}

	/**
	 * Every setter in this bean stores its value without validation or normalisation.
	 */
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public String getTextQuote() {
		return textQuote;
	}

	public void setTextQuote(String textQuote) {
		this.textQuote = textQuote;
	}

	public boolean isHasColumnHeader() {
		return hasColumnHeader;
	}

	public void setHasColumnHeader(boolean hasColumnHeader) {
		this.hasColumnHeader = hasColumnHeader;
	}

	public boolean isFixedLengthSep() {
		return fixedLengthSep;
	}

	public void setFixedLengthSep(boolean fixedLengthSep) {
		this.fixedLengthSep = fixedLengthSep;
	}

	public int getCharCount() {
		return charCount;
	}

	/**
	 * No check ties this value to the file; 0 (the default) and negative values are stored as
	 * given.
	 */
	public void setCharCount(int charCount) {
		this.charCount = charCount;
	}

	public boolean isIncludeEnter() {
		return includeEnter;
	}

	/**
	 * Stored independently of skipBlank and skipComment; none of these flags affects the others
	 * here.
	 */
	public void setIncludeEnter(boolean includeEnter) {
		this.includeEnter = includeEnter;
	}

	public boolean isSkipComment() {
		return skipComment;
	}

	public void setSkipComment(boolean skipComment) {
		this.skipComment = skipComment;
	}

	public boolean isSkipBlank() {
		return skipBlank;
	}

	public void setSkipBlank(boolean skipBlank) {
		this.skipBlank = skipBlank;
	}

	public String getComment() {
		return comment;
	}

	/**
	 * Any String is accepted, including null or empty, and it is not checked against skipComment.
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

}
