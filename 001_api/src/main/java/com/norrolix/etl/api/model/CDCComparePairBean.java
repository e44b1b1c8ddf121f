/*
 * Pairs a source column name with a destination column name and flags whether the pair is a join
 * column, a compare column, or both. The class has plain accessors only.
 */
package com.norrolix.etl.api.model;

public class CDCComparePairBean  extends SimpleBean{
	private static final long serialVersionUID = -369786243277107302L;
	/**
	 * Both names start as empty strings rather than null, and both flags start false.
	 */
	private String destColumnName = "";
    private String sourceColumnName = "";
    private boolean joinColumn = false;
    private boolean compareColumn = false;
    
    /**
     * Null until set; this class only stores it and never reads it itself.
     */
    private StringCompareBean joinColumnStringCompareBean=null;

	public String getDestColumnName() {
		return destColumnName;
	}

	public void setDestColumnName(String destColumnName) {
		this.destColumnName = destColumnName;
	}

	public String getSourceColumnName() {
		return sourceColumnName;
	}

	public void setSourceColumnName(String sourceColumnName) {
		this.sourceColumnName = sourceColumnName;
	}

	public boolean isJoinColumn() {
		return joinColumn;
	}

	public void setJoinColumn(boolean joinColumn) {
		this.joinColumn = joinColumn;
	}

	public boolean isCompareColumn() {
		return compareColumn;
	}

	public void setCompareColumn(boolean compareColumn) {
		this.compareColumn = compareColumn;
	}
	public StringCompareBean getJoinColumnStringCompareBean() {
		return joinColumnStringCompareBean;
	}

	public void setJoinColumnStringCompareBean(
			StringCompareBean joinColumnStringCompareBean) {
		this.joinColumnStringCompareBean = joinColumnStringCompareBean;
	}
    
    
}
