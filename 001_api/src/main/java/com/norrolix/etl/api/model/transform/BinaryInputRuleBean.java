/*
 * Holds a rule that turns one input field, inputFieldName, into a set of defined output columns.
 * transferColumn returns those defined columns instead of the inputs, so the output layout is made
 * up entirely of them. doValidate checks for repeated defined names, for the presence of input
 * columns, and for inputFieldName among them. buildColumnMapping links every defined column to the
 * single inputFieldName column.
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

public class BinaryInputRuleBean extends TransformRuleBean {
	private static final long serialVersionUID = -3135609070676868905L;
	private ColumnBean[] columns;//输出时指定列的信息
	private String inputFieldName;//输入字段名称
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
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns){
		// Returns the configured array itself, so none of the input columns appear in the output.
		return this.columns;
	};
	
	
	@Override
	public String[] doValidate(ColumnBean[] inputColumns){
		List<String> errorList = new ArrayList<String>();
		// columns must be set before validation; its length sizes the name array.
		int inputColumnsLength = this.columns.length;
		String[] outputColumnNames = new String[inputColumnsLength];
		for (int index = 0; index < inputColumnsLength; index++) {
			outputColumnNames[index] = this.columns[index].getColumnName();
		}
		HashSet<String> set = new HashSet<String>();  
        for (String s : outputColumnNames) {  
            set.add(s);  
        }  
        // A set smaller than the array means at least one defined name repeats; for example, names
        // a, b, a give a set of 2 against a length of 3. Repeats are compared by getColumnName,
        // while the input lookup below uses getName.
        if(set.size()!=outputColumnNames.length)  {
        	errorList.add(Messages.getMessage("定义列名不能重复"));
        }    
        // With zero defined columns this goes to the else branch and reports an empty column
        // count; otherwise the inputs are checked for inputFieldName.
        if (outputColumnNames != null && outputColumnNames.length != 0) {
    		if (inputColumns != null && inputColumns.length != 0) {
    			boolean find = false;
    			for (ColumnBean columnBean : inputColumns) {
    				if (columnBean.getName().equals(inputFieldName)) {
    					find = true;
    					break;
    				}
    			}
    			
    			if (!find) {
    				errorList.add(Messages.getMessage("BinaryInputRuleBean_ColumnUnmatched"));
    			}
    		} else {
    			errorList.add(Messages.getMessage("BinaryInputRuleBean_NoInput"));
    		}
    	} else {
    		errorList.add(Messages.getMessage("BinaryOutputRuleBean_ColumnCountEmpty"));
    	}
        return errorList.toArray(new String[errorList.size()]);
	};
	
	//每个输出字段都关联到输入字段inputFieldName
	@Override
	public void buildColumnMapping(ColumnBean[] inputColumns) {
		// Same once-only guard as the base class; it must come before super.buildColumnMapping,
		// which would create the map and make every later call a no-op.
		if (outputColumn2InputColumnsMap != null) {
			return;
		}
		super.buildColumnMapping(inputColumns);
		// Collectors.toMap throws IllegalStateException on duplicate keys, so two inputs with the
		// same getColumnName make this call fail.
		Map<String, ColumnBean> inputColumnsMap = Arrays.asList(inputColumns).stream().collect(Collectors.toMap(ColumnBean::getColumnName, Function.identity()));
		// Each defined column gets its own list holding the inputFieldName column, or an empty
		// list when that field is not among the inputs; these keys use getName, while the base
		// entries use getColumnName.
		for (ColumnBean columnBean : columns) {
			List<ColumnBean> list = new ArrayList<>();
			ColumnBean tmp = inputColumnsMap.get(inputFieldName);
			if (tmp != null) {
				list.add(tmp);
			}
			outputColumn2InputColumnsMap.put(columnBean.getName(), list);
		}
	}
}
