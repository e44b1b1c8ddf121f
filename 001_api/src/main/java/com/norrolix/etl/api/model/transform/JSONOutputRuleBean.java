/*
 * Describes a transform step that appends one string column named JSON_OUTPUT after the input
 * columns and records which input columns feed it. transferColumn gives the output layout and
 * doValidate checks the chosen names against the input. buildColumnMapping fills the inherited
 * outputColumn2InputColumnsMap on its first call and reuses it on later calls. Encoding, root
 * element, result model and row-count settings are only held here.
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

public class JSONOutputRuleBean extends TransformRuleBean {
	
	private static final long serialVersionUID = 2798735703307957857L;
	private String jsonEncoding;
	private String rootElementName;
	/**
	 * Names of input columns gathered into JSON_OUTPUT; their order sets the order of the mapped
	 * list.
	 */
	private String[] outputColumnNames;
	private boolean customerJsonRowCount = false;
	private int jsonRowCount = 10;
	
	private String resultModel;
	
	public String getJsonEncoding() {
		return jsonEncoding;
	}
	public void setJsonEncoding(String jsonEncoding) {
		this.jsonEncoding = jsonEncoding;
	}
	public String getRootElementName() {
		return rootElementName;
	}
	public void setRootElementName(String rootElementName) {
		this.rootElementName = rootElementName;
	}
	public String[] getOutputColumnNames() {
		return outputColumnNames;
	}
	public void setOutputColumnNames(String[] outputColumnNames) {
		this.outputColumnNames = outputColumnNames;
	}
	public int getJsonRowCount() {
		return jsonRowCount;
	}
	public void setJsonRowCount(int jsonRowCount) {
		this.jsonRowCount = jsonRowCount;
	}
	public String getResultModel() {
		return resultModel;
	}
	public void setResultModel(String resultModel) {
		this.resultModel = resultModel;
	}
	public boolean isCustomerJsonRowCount() {
		return customerJsonRowCount;
	}
	public void setCustomerJsonRowCount(boolean customerJsonRowCount) {
		this.customerJsonRowCount = customerJsonRowCount;
	}
	/**
	 * Returns a new array one longer than the input, with the inputs in their places and
	 * JSON_OUTPUT last; for three inputs the result has four entries and index 3 holds
	 * JSON_OUTPUT. inputColumns must be non-null.
	 */
	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		ColumnBean columnBean = new ColumnBean();
		columnBean.setName("JSON_OUTPUT");
		columnBean.setDataType(DataType.String);
		columnBean.setType(Types.VARCHAR);
		columnBean.setPrecision(1000);
		columnBean.setScale(-1024);
		
		ColumnBean[] outputCols = new ColumnBean[inputColumns.length+1];
		System.arraycopy(inputColumns, 0, outputCols, 0, inputColumns.length);
		outputCols[inputColumns.length]=columnBean;
		
		return outputCols;
	}
	/**
	 * Gives one error when no names are chosen or when there is no input. Otherwise it gives one
	 * error per chosen name that matches no input getName, so a missing name listed twice yields
	 * two errors.
	 */
	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errors = new ArrayList<>();
		if(outputColumnNames==null||outputColumnNames.length==0) {
			errors.add(Messages.getMessage("JSONOutputRuleBean_ColumnCountEmpty"));
		}else {
			if(inputColumns==null||inputColumns.length==0) {
				errors.add(Messages.getMessage("JSONOutputRuleBean_NoOutput"));
			}else {
				for(int i=0;i<outputColumnNames.length;++i) {
					boolean found = false;
					for(ColumnBean columnBean:inputColumns) {
						if(columnBean.getName().equals(outputColumnNames[i])) {
							found=true;
							break;
						}
					}
					if(!found) errors.add(Messages.getMessage("JSONOutputRuleBean_ColumnUnmatched"));
				}
			}
		}
		return errors.toArray(new String[errors.size()]);	
	}
	
	@Override
	public void buildColumnMapping(ColumnBean[] inputColumns) {
		// A map that is already set means the mapping was built, so it is not rebuilt.
		if (outputColumn2InputColumnsMap != null) {
            return;
        }
        super.buildColumnMapping(inputColumns);
        
        List<ColumnBean> list = new ArrayList<>();
        // Keys by getColumnName; Collectors.toMap throws IllegalStateException if two inputs share
        // a column name.
        Map<String,ColumnBean> inputColumnsMap = Arrays.asList(inputColumns).stream().collect(Collectors.toMap(ColumnBean::getColumnName, Function.identity()));
        // For inputs A, B, C and names [C, X, A] the list becomes [C, A]: unknown names are
        // dropped and order follows outputColumnNames.
        for(String columnName : this.outputColumnNames) {
        	ColumnBean columnBean = inputColumnsMap.get(columnName);
        	if(columnBean!=null) {
        		list.add(columnBean);
        	}
        }
        outputColumn2InputColumnsMap.put("JSON_OUTPUT", list);
	}
	
}
