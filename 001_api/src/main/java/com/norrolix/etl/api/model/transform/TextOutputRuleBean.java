/*
 * Describes a text-generation transform step that packs chosen input columns into one added output
 * column named Text_OUTPUT. transferColumn passes every input column through and appends that
 * column, typed as binary or string according to textBinaryOutput. doValidate confirms that each
 * chosen name exists among the input columns. buildColumnMapping runs once and maps Text_OUTPUT to
 * the matching input columns.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 文本生成规则
 *
 */
public class TextOutputRuleBean extends TransformRuleBean {

	private static final long serialVersionUID = 2798735703307957856L;
	
	/**
	 * Names of the input columns that are combined into Text_OUTPUT.
	 */
	private String[] outputColumnNames;
	
	private String escapeChar;
	
	private String columnSeparator;
	
	/**
	 * Defaults to true, so unless it is changed the appended column is typed Binary/BINARY.
	 */
	private boolean textBinaryOutput = true;
	
	public String[] getOutputColumnNames() {
		return outputColumnNames;
	}
	
	public void setOutputColumnNames(String[] outputColumnNames) {
		this.outputColumnNames = outputColumnNames;
	}
	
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
	
	public boolean isTextBinaryOutput() {
		return textBinaryOutput;
	}

	public void setTextBinaryOutput(boolean textBinaryOutput) {
		this.textBinaryOutput = textBinaryOutput;
	}
	
	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		ColumnBean columnBean = new ColumnBean();
		// This flag chooses both the logical DataType and the java.sql.Types code, keeping the two
		// consistent.
		if(textBinaryOutput){
			columnBean.setDataType(DataType.Binary);
			columnBean.setType(Types.BINARY);
		} else {
			columnBean.setDataType(DataType.String);
			columnBean.setType(Types.VARCHAR);
		}
		columnBean.setName("Text_OUTPUT");
		// Example: 3 input columns give a 4-slot array, with the inputs at 0 to 2 and Text_OUTPUT
		// at 3.
		ColumnBean[] outputCols = new ColumnBean[inputColumns.length+1];
		System.arraycopy(inputColumns, 0, outputCols, 0, inputColumns.length);
		outputCols[inputColumns.length] = columnBean;
		return outputCols;
	}
	
	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errors = new ArrayList<String>();
		int outputColumnNamesLength = outputColumnNames == null ? 0 : outputColumnNames.length;
		//check if transfer columns fields are inputColumns set
		if(outputColumnNames == null || outputColumnNamesLength == 0){
			errors.add(Messages.getMessage("TextOutputRuleBean_ColumnCountEmpty"));

		} else if(inputColumns == null || inputColumns.length == 0){
			errors.add(Messages.getMessage("TextOutputRuleBean_NoOutput"));

		} else {
			// One error is added per missing name, so two unmatched names produce the same message
			// twice.
			for(int i = 0 ; i < outputColumnNamesLength ; i++){
				boolean found = false;
				for(ColumnBean columnBean : inputColumns){
					if(columnBean.getName().equals(outputColumnNames[i])){
						found = true;
						break;
					}
				}
				if(!found){
					errors.add(Messages.getMessage("TextOutputRuleBean_ColumnUnmatched"));
				}
			}
		}
		return errors.toArray(new String[errors.size()]);
	}
	
	@Override
	public void buildColumnMapping(ColumnBean[] inputColumns){
		// The map is built on the first call only, and later calls keep that first result.
		if(outputColumn2InputColumnsMap != null){
			return;
		}
		super.buildColumnMapping(inputColumns);	
		List<ColumnBean> list = new ArrayList<ColumnBean>();
		// Collectors.toMap throws IllegalStateException when input column names repeat.
		Map<String, ColumnBean> inputColumnsMap = Arrays.asList(inputColumns).stream().collect(Collectors.toMap(ColumnBean::getColumnName, Function.identity()));
		for(String columnName : outputColumnNames){
			 ColumnBean columnBean = inputColumnsMap.get(columnName);
			 // Names with no matching input column are skipped silently, and the list keeps the
			 // order of outputColumnNames.
			 if(columnBean  != null){
				 list.add(columnBean);
			 }
		}
		outputColumn2InputColumnsMap.put("Text_OUTPUT", list);
	}
}
