/*
 * Describes one directory in a tree of stored objects: its id, parent id, name, full name, path,
 * char type (system or user), and the int kind of object it holds. Each directory also carries its
 * own order setting and a name filter made of a char filter type, an int comparison code, a case
 * flag and a filter string. getDataSetType turns the object kind into a short data-set code.
 */
package com.norrolix.etl.api.model;

public class DirBean extends BaseBean {
	private static final long serialVersionUID = 6772852154615843984L;
	public static final char DIR_TYPE_SYSTEM = 'S';
	public static final char DIR_TYPE_USER = 'U';
	
	/**
	 * 全局（用户）函数、变量的根目录Id：不属于任何工程，与003驱动的根目录一样取0
	 */
	public static final long USER_FUNCTION_ROOT_DIR_ID = 0L;
	/**
	 * Has the same value, 0, as USER_FUNCTION_ROOT_DIR_ID.
	 */
	public static final long USER_VARIABLE_ROOT_DIR_ID = 0L;
	
	/**
	 * Kind codes are not in declaration order: PROJECT_SCHEDULE is 7, while the GLOBLE kinds
	 * declared after it take 5 and 6.
	 */
	public static final int OBJ_TYPE_TRANSFORMATION = 1;
	public static final int OBJ_TYPE_JOB = 2;
	public static final int OBJ_TYPE_PROJECT_FUNCTION = 3;
	public static final int OBJ_TYPE_PROJECT_VARIABLE = 4;
	public static final int OBJ_TYPE_PROJECT_SCHEDULE = 7;
	public static final int OBJ_TYPE_GLOBLE_FUNCTION = 5;
	public static final int OBJ_TYPE_GLOBLE_VARIABLE = 6;

	public static final int OBJ_TYPE_QUALITY_RULE = 8;
	
	public static final int OBJ_TYPE_DATABASE = 9;
	public static final int OBJ_TYPE_TXT_SEPARATOR = 10;
	public static final int OBJ_TYPE_EXCEL = 11;
	public static final int OBJ_TYPE_DDS = 12;
	
	public static final int OBJ_TYPE_XML = 13;
	public static final int OBJ_TYPE_CSV = 14;
	public static final int OBJ_TYPE_DBF = 15;
	public static final int OBJ_TYPE_HDFS = 16;
	public static final int OBJ_TYPE_JSON = 17;
	public static final int OBJ_TYPE_AVRO = 18;
	
	public static final char FILTER_TYPE_INHERIT = 'I';
	public static final char FILTER_TYPE_NONE = 'N';
	public static final char FILTER_TYPE_CUSTOM = 'C';

	/**
	 * Six int codes used by filterOp to choose how the filter string is compared: equal, include,
	 * not equal, not include, starts with, or ends with.
	 */
	public static final int FILTER_OP_TYPE_EQUAL = 1;
	public static final int FILTER_OP_TYPE_INCLUDE = 2;
	public static final int FILTER_OP_TYPE_NOT_EQUAL = 3;
	public static final int FILTER_OP_TYPE_NOT_INCLUDE = 4;
	public static final int FILTER_OP_TYPE_STARTWITH = 5;
	public static final int FILTER_OP_TYPE_ENDWITH = 6;

	public static final char ORDER_TYPE_NONE = 'N';
	public static final char ORDER_TYPE_ASC = 'A';
	public static final char ORDER_TYPE_DESC = 'D';
	public static final char ORDER_TYPE_INHERIT = 'I';

	private int objType;
	private char dirType;
	private long parentId;
	private String dirName;
	private char orderType;
	private char filterType;
	/**
	 * Unlike the char settings, this starts at a real code: INCLUDE (2).
	 */
	private int filterOp = FILTER_OP_TYPE_INCLUDE;
	private boolean caseSensitive;
	private String filter;
	private String path;
	private String description;
	private String dirFullName;

	/**
	 * Uses the given id directly and does not call initiateId, unlike the no-argument constructor.
	 */
	public DirBean(long dirId) {
		this.id = dirId;
	}

	public DirBean() {
		this.initiateId();
	}

	public int getObjType() {
		return objType;
	}

	public void setObjType(int objType) {
		this.objType = objType;
	}

	public char getDirType() {
		return dirType;
	}

	public void setDirType(char dirType) {
		this.dirType = dirType;
	}

	public long getParentId() {
		return parentId;
	}

	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

	public String getDirName() {
		return dirName;
	}

	public void setDirName(String dirName) {
		this.dirName = dirName;
	}

	public char getOrderType() {
		return orderType;
	}

	public void setOrderType(char orderType) {
		this.orderType = orderType;
	}

	public char getFilterType() {
		return filterType;
	}

	public void setFilterType(char filterType) {
		this.filterType = filterType;
	}

	public int getFilterOp() {
		return filterOp;
	}

	public void setFilterOp(int filterOp) {
		this.filterOp = filterOp;
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setDirFullName (String dirFullName) {
		this.dirFullName = dirFullName;
	}
	
	public String getDirFullName () {
		return dirFullName;
	}


	@Override
	public DirBean clone() {
		// Returns the superclass copy cast to DirBean; no field is copied separately here.
		return (DirBean) super.clone();
	}
	
	// Maps the directory's object type to the matching data set type code
	public short getDataSetType() {
		// For example, objType 17 (OBJ_TYPE_JSON) returns 24 and OBJ_TYPE_AVRO (18) returns 26.
		// Any kind not listed, such as OBJ_TYPE_DATABASE (9) or OBJ_TYPE_JOB (2), falls to the
		// default and returns 4, the same code as OBJ_TYPE_TXT_SEPARATOR.
		switch (this.objType) {
			case OBJ_TYPE_TXT_SEPARATOR :
				return 4;
			case OBJ_TYPE_EXCEL :
				return 5;
			case OBJ_TYPE_DDS :
				return 6;
			case OBJ_TYPE_XML :
				return 7;
			case OBJ_TYPE_CSV :
				return 13;
			case OBJ_TYPE_DBF :
				return 22;
			case OBJ_TYPE_HDFS :
				return 23;
			case OBJ_TYPE_JSON :
				return 24;
			case OBJ_TYPE_AVRO :
				return 26;
			default:
				return 4;
		}
	}
}
