/*
 * Describes a text-parsing transform step that reads one input field and yields a user-defined set
 * of output columns. transferColumn ignores its input and returns the configured columns.
 * doValidate checks the names of those columns for duplicates and confirms that the named input
 * field is present among the input columns. buildColumnMapping runs only once per instance and
 * links every output column to that single input column.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 文本解析规则
 *
 */
public class TextInputRuleBean extends TransformRuleBean {

	private static final long serialVersionUID = -3135609070676868998L;
	//name of file field
	private String inputFieldName;
	//user define output columns
	private ColumnBean[] columns;
	//escape character
	private String escapeChar;
	//column separator
	private String columnSeparator;

	public String getEscapeChar() {
		return escapeChar;
	}

	public void setEscapeChar(String escapeChar) {
		this.escapeChar = escapeChar;
	}

	public String getColumnSeparator() {
		return columnSeparator;
	}
	
	public void setColumnSeparator(String columnSeparator) {
		this.columnSeparator = columnSeparator;
	}
	
	public void setInputFieldName(String inputFieldName) {
		this.inputFieldName = inputFieldName;
	}

	public String getInputFieldName() {
		return inputFieldName;
	}

	public void setColumns(ColumnBean[] columns) {
		this.columns = columns;
	}

	public ColumnBean[] getColumns() {
		return columns;
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		// Returns the configured array itself. The output shape never depends on the input
		// columns.
		return columns;
	}
	
	
	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errors = new ArrayList<String>();
		// A null columns array counts as zero columns here, so the duplicate check passes and only
		// the empty-columns error is reported.
		int columnsLength = columns == null ? 0 : columns.length;
		String[] outputColumnNames = new String[columnsLength];
		for(int index = 0 ; index < columnsLength ; index++){
			outputColumnNames[index] = columns[index].getColumnName();
		}
		//check public input filed names for duplication
		HashSet set=new HashSet();
		for(String name: outputColumnNames){
			set.add(name);
		}
		// Example: names {a, b, a} give a set size of 2 against a length of 3, so one duplicate
		// error is added.
		if(set.size() != outputColumnNames.length){
			errors.add(Messages.getMessage("定义列名不能重复"));
		}
		
		//check if transfer columns fields are inputColumns set
		if(columns == null || columnsLength == 0){
			errors.add(Messages.getMessage("TextInputRuleBean_ColumnCountEmpty"));

		} else if(inputColumns == null || inputColumns.length == 0){
			errors.add(Messages.getMessage("TextInputRuleBean_NoInput"));

		} else {
			boolean found= false;
			for(ColumnBean columnBean : inputColumns){
				// The input field is matched by getName, while the output names above come from
				// getColumnName.
				if(columnBean.getName().equals(inputFieldName)){
					found = true;
					break;
				}
			}
			if(!found){
				errors.add(Messages.getMessage("TextInputRuleBean_ColumnUnmatched"));
			}
		}
		return errors.toArray(new String[errors.size()]);
	}
	
	@Override
	public void buildColumnMapping(ColumnBean[] inputColumns){
		// Once the map exists, later calls return early, so the mapping reflects only the first
		// input columns passed in.
		if(outputColumn2InputColumnsMap != null){
			return;
		}
		super.buildColumnMapping(inputColumns);	
		// Keys are getColumnName values, and Collectors.toMap throws IllegalStateException if two
		// input columns share one.
		Map<String, ColumnBean> inputColumnsMap = Arrays.asList(inputColumns).stream().collect(Collectors.toMap(ColumnBean::getColumnName, Function.identity()));
		for(ColumnBean columnBean : columns){
			List<ColumnBean> list = new ArrayList<ColumnBean>();
			// The lookup result is the same on every pass, so each output column maps to a list
			// holding that one input column, or to an empty list if it is absent.
			ColumnBean tmp = inputColumnsMap.get(inputFieldName);
			if(tmp != null){
				list.add(tmp);
			}
			outputColumn2InputColumnsMap.put(columnBean.getName(), list);
		}
	}
}
