/*
 * Holds a rule that appends one binary column, Binary_OUTPUT, after the input columns, fed by the
 * inputs named in outputColumnNames. transferColumn keeps every input column and adds the new one
 * at the end. doValidate checks that each listed name is an input column. buildColumnMapping maps
 * Binary_OUTPUT to the inputs that match those names.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class BinaryOutputRuleBean extends TransformRuleBean {
	private static final long serialVersionUID = 2798735703307957856L;
	private String[] outputColumnNames;
	
	public String[] getOutputColumnNames() {
		return outputColumnNames;
	}
	public void setOutputColumnNames(String[] outputColumnNames) {
		this.outputColumnNames = outputColumnNames;
	}
	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns){
		//在输入列之后追加一个二进制字段(Binary_OUTPUT)作为输出
		ColumnBean columnBean = new ColumnBean();
		// Example: 3 input columns give a 4-element array with Binary_OUTPUT at index 3.
		int inputColumnsLength = inputColumns.length;
		columnBean.setName("Binary_OUTPUT");
		columnBean.setDataType(DataType.Binary);
		// -2 is the value of java.sql.Types.BINARY.
		columnBean.setType(-2);
		columnBean.setPrecision(1000);
		columnBean.setScale(-1024);
		ColumnBean[] outputCols = new ColumnBean[inputColumnsLength + 1];  
		// The input ColumnBean references are copied into the new array, not the beans themselves.
		System.arraycopy(inputColumns, 0, outputCols, 0, inputColumnsLength);
		outputCols[inputColumnsLength] = columnBean;
		return outputCols;
	};
	
	@Override
	public String[] doValidate(ColumnBean[] inputColumns){
		List<String> errorList = new ArrayList<String>();
        // A null or empty name list reports ColumnCountEmpty, and empty inputs report NoOutput;
        // only when both are present are the names matched.
        if (outputColumnNames != null && outputColumnNames.length != 0) {
        	int outputColumnNamesLength = outputColumnNames.length;
    		if (inputColumns != null && inputColumns.length != 0) {
    			// Each listed name that matches no input's getName adds the same message, so two
    			// missing names give two identical errors.
    			for(int i=0; i<outputColumnNamesLength; i++){
    				boolean find = false;
        			for (ColumnBean columnBean : inputColumns) {
        				if (columnBean.getName().equals(outputColumnNames[i])) {
        					find = true;
        					break;
        				}
        			}
        			if (!find) {
        				errorList.add(Messages.getMessage("BinaryOutputRuleBean_ColumnUnmatched"));
        			}
    			}
    		} else {
    			errorList.add(Messages.getMessage("BinaryOutputRuleBean_NoOutput"));
    		}
    	} else {
    		errorList.add(Messages.getMessage("BinaryOutputRuleBean_ColumnCountEmpty"));
    	}
        return errorList.toArray(new String[errorList.size()]);
	};
	
	@Override
	public void buildColumnMapping(ColumnBean[] inputColumns) {
		if (outputColumn2InputColumnsMap != null) {
			return;
		}
		super.buildColumnMapping(inputColumns);
		List<ColumnBean> list = new ArrayList<>();
		// Collectors.toMap throws IllegalStateException if two inputs share a getColumnName.
		Map<String, ColumnBean> inputColumnsMap = Arrays.asList(inputColumns).stream().collect(Collectors.toMap(ColumnBean::getColumnName, Function.identity()));
		// Names that are not among the inputs are left out, so the list holds only the matches, in
		// outputColumnNames order; outputColumnNames must be set before this runs.
		for (String columnName : outputColumnNames) {
			ColumnBean columnBean = inputColumnsMap.get(columnName);
			if (columnBean != null) {
				list.add(columnBean);
			}
		}
		
		// The key must equal the name set in transferColumn so that getInputMappingColumns can
		// find this entry.
		outputColumn2InputColumnsMap.put("Binary_OUTPUT", list);
		
	}
}
