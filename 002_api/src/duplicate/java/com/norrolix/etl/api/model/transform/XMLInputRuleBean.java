/*
 * Holds the settings of an XML input step: the document encoding, a row location, the output
 * columns and a position string for each column. The configured columns, not the incoming ones,
 * become the step's output. Cloning copies both arrays, so a copy can be edited without touching
 * the original.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.List;

/**
 * XML输入转换规则
 *
 */
public class XMLInputRuleBean extends TransformRuleBean{
	private static final long serialVersionUID = 2417297502033833485L;
	/**
	 * XMl文档编码
	 */
	private String xmlEncoding;
	/**
	 * 行位置
	 */
	private String rowsLocation;
	/**
	 * 列
	 */
	private ColumnBean[] columns;
	/**
	 * 位置
	 */
	private String[] columnPositions;
	
	public String getXmlEncoding() {
		return xmlEncoding;
	}
	public void setXmlEncoding(String xmlEncoding) {
		this.xmlEncoding = xmlEncoding;
	}
	public String getRowsLocation() {
		return rowsLocation;
	}
	public void setRowsLocation(String rowsLocation) {
		this.rowsLocation = rowsLocation;
	}
	public ColumnBean[] getColumns() {
		return columns;
	}
	public void setColumns(ColumnBean[] columns) {
		this.columns = columns;
	}
	public String[] getColumnPositions() {
		return columnPositions;
	}
	public void setColumnPositions(String[] columnPositions) {
		this.columnPositions = columnPositions;
	}
	
	@Override
	public XMLInputRuleBean clone() {
		// After super.clone, each ColumnBean is cloned and the position strings are copied into a
		// new array, so neither array is shared with the original; the strings themselves are
		// shared because Java strings are immutable.
		XMLInputRuleBean xmlInputRuleBean=(XMLInputRuleBean) super.clone();
		if(this.columns != null) {
			ColumnBean[] newColumns = new ColumnBean[this.columns.length];
          for(int i=0;i<newColumns.length;i++) {
              newColumns[i]= this.columns[i].clone();
          }
          xmlInputRuleBean.setColumns(newColumns);
		}
		
		if(this.columnPositions != null) {
			String[] newColumnPositions =new String[this.columnPositions.length];
            for(int i=0;i<newColumnPositions.length;i++) {
            	newColumnPositions[i] = this.columnPositions[i];
            }
            xmlInputRuleBean.setColumnPositions(newColumnPositions);
		}
		
		return xmlInputRuleBean;
	}
	
	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns){
		// inputColumns is ignored. The result is fresh clones of the configured columns, or an
		// empty array when none are set, so callers never receive null.
		ColumnBean[] newColumns = null;
		if (this.columns != null) {
			newColumns = new ColumnBean[this.columns.length];
			for (int i = 0; i < newColumns.length; i++) {
				newColumns[i] = this.columns[i].clone();
			}
		}else {
			newColumns = new ColumnBean[0];
		}
		return newColumns;
    }
	 @Override
	  public String[] doValidate(ColumnBean[] inputColumns) {
		 // No checks are made, so the array is always empty.
		 List<String> errors = new ArrayList<String>();
	    return errors.toArray(new String[errors.size()]);
	  }
}
