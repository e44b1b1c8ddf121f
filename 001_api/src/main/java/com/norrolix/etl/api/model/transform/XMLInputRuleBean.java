/*
 * Describes a step that parses XML held in one input field into user-defined output columns. clone
 * copies both arrays. transferColumn returns copies of the configured columns whatever the input
 * is. buildColumnMapping links every output column back to that single input field.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * XML解析规则
 *
 */
public class XMLInputRuleBean extends TransformRuleBean {

	private static final long serialVersionUID = 2417297502033833485L;

	//name of File field
	private String inputFieldName;
	//XML encoding like UTF-8
	private String xmlEncoding;
	//Loop XPath as the xml parsing position
	private String rowsLocation;
	//user defined output columns
	private ColumnBean[] columns;
	//xml columns positions
	private String[] columnPositions;
	
	public void setInputFieldName(String inputFieldName) {
		this.inputFieldName = inputFieldName;
	}

	public String getInputFieldName() {
		return inputFieldName;
	}
	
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
		XMLInputRuleBean xmlInputRuleBean = (XMLInputRuleBean)super.clone();
		// The copy gets its own array of ColumnBean clones, so edits to one rule's columns do not
		// reach the other; every entry must be non-null.
		if(columns != null){
			ColumnBean[] colums = new ColumnBean[columns.length];
			for(int i =0 ;i < colums.length ; i++){
				colums[i] = columns[i].clone();
			}
			xmlInputRuleBean.setColumns(colums);
		}
		if(columnPositions != null){
			// Copying the references is enough because strings are immutable; only the array
			// itself needs to be new.
			String[] columnPositions = new String[this.columnPositions.length];
			for(int i = 0; i < columnPositions.length; i++){
				columnPositions[i] = this.columnPositions[i];
			}
			xmlInputRuleBean.setColumnPositions(columnPositions);
		}
		return xmlInputRuleBean;
	}
	
	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		ColumnBean[] newColumns = null;
		// The input columns play no part in the result; with no configured columns the result is
		// an empty array, never null.
		if(columns != null){
			newColumns = new ColumnBean[columns.length];
			for (int i = 0; i < newColumns.length; i++) {
				newColumns[i]  = columns[i].clone();
			}
		} else {
			newColumns = new ColumnBean[0];
		}
		return newColumns;
	}
	
	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errors = new ArrayList<String>();
		return errors.toArray(new String[errors.size()]);
	}
	
	@Override
	public void buildColumnMapping(ColumnBean[] inputColumns){
		// The mapping is built only once, so a later call with different input columns leaves the
		// first mapping in place.
		if(outputColumn2InputColumnsMap != null){
			return;
		}
		// The put calls below need the map to be non-null once this call returns.
		super.buildColumnMapping(inputColumns);	
		// Keyed by getColumnName, so two input columns with the same column name make toMap throw
		// IllegalStateException.
		Map<String, ColumnBean> inputColumnsMap = Arrays.asList(inputColumns).stream().collect(Collectors.toMap(ColumnBean::getColumnName, Function.identity()));
		for(ColumnBean columnBean : columns != null ? columns : new ColumnBean[0]){
			List<ColumnBean> list = new ArrayList<ColumnBean>();
			// Every output column gets the same source list: the input column named by
			// inputFieldName, or an empty list if it is absent. For example, with inputFieldName
			// "payload" and columns a and b, both a and b map to the payload column.
			ColumnBean tmp = inputColumnsMap.get(inputFieldName);
			if(tmp != null){
				list.add(tmp);
			}
			outputColumn2InputColumnsMap.put(columnBean.getName(), list);
		}
	}
}
