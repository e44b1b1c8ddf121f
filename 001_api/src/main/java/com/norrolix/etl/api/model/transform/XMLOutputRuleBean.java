/*
 * Describes a step that serialises chosen input columns into XML text. The text goes into one
 * added VARCHAR column named XML_OUTPUT, and all the input columns pass through. outputColumnNames
 * and elementNames are paired by index: each selected input column is written under the element
 * name at the same position. doValidate checks that pairing, and buildColumnMapping records the
 * selected columns as the sources of XML_OUTPUT.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.StringUtil;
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
 * XML生成规则
 *
 */
public class XMLOutputRuleBean extends TransformRuleBean {

	private static final long serialVersionUID = -4287860060393566015L;
	
	private String xmlEncoding;

	private String rootElementName;

	private String rowElementName;
	
	private String[] outputColumnNames;
	
	private String[] elementNames;
	
	/**
	 * Defaults to true.
	 */
	private boolean columnAsAttribute = true;
	
	// 每隔多少行一个新的xml
	private int xmlRowCount = 1;
	
	public String getXmlEncoding() {
		return xmlEncoding;
	}

	public void setXmlEncoding(String xmlEncoding) {
		this.xmlEncoding = xmlEncoding;
	}

	public String getRootElementName() {
		return rootElementName;
	}

	public void setRootElementName(String rootElementName) {
		this.rootElementName = rootElementName;
	}

	public String getRowElementName() {
		return rowElementName;
	}

	public void setRowElementName(String rowElementName) {
		this.rowElementName = rowElementName;
	}

	public String[] getOutputColumnNames() {
		return outputColumnNames;
	}

	public void setOutputColumnNames(String[] outputColumnNames) {
		this.outputColumnNames = outputColumnNames;
	}
	
	public String[] getElementNames() {
		return elementNames;
	}

	public void setElementNames(String[] elementNames) {
		this.elementNames = elementNames;
	}
	
	public boolean isColumnAsAttribute() {
		return columnAsAttribute;
	}

	public void setColumnAsAttribute(boolean columnAsAttribute) {
		this.columnAsAttribute = columnAsAttribute;
	}

	public int getXmlRowCount() {
		return xmlRowCount;
	}

	public void setXmlRowCount(int xmlRowCount) {
		this.xmlRowCount = xmlRowCount;
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		// The added column always has name XML_OUTPUT, a String data type, VARCHAR SQL type,
		// precision 1000 and scale -1024.
		ColumnBean columnBean = new ColumnBean();
		columnBean.setName("XML_OUTPUT");
		columnBean.setDataType(DataType.String);
		columnBean.setType(Types.VARCHAR);
		columnBean.setPrecision(1000);
		columnBean.setScale(-1024);
		// Input columns are passed through as the same objects, and the XML column goes last. For
		// example, three input columns give an array of four with XML_OUTPUT at index 3.
		ColumnBean[] outputCols = new ColumnBean[inputColumns.length + 1];
		for (int i = 0; i < inputColumns.length; i++) {
			outputCols[i] = inputColumns[i];
		}
		outputCols[inputColumns.length] = columnBean;
		return outputCols;
	}
	
	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		// The checks run in order. With no output column names, only that error is reported. With
		// no input columns, only that one. Otherwise each output column name is checked in turn.
		List<String> errors = new ArrayList<String>();
		//check if transfer columns fields are inputColumns set
		if(outputColumnNames == null || outputColumnNames.length == 0){
			errors.add(Messages.getMessage("XMLOutputRuleBean_ColumnCountEmpty"));

		} else if(inputColumns == null || inputColumns.length == 0){
			errors.add(Messages.getMessage("XMLOutputRuleBean_NoOutput"));

		} else {
			// Matching here uses getName, while buildColumnMapping looks up columns by
			// getColumnName.
			for(int i = 0 ; i < outputColumnNames.length ; i++){
				boolean found = false;
				for(ColumnBean columnBean : inputColumns){
					if(columnBean.getName().equals(outputColumnNames[i])){
						found = true;
						break;
					}
				}
				// A missing column adds one error per name, and checking carries on with its
				// element name.
				if(!found){
					errors.add(Messages.getMessage("XMLOutputRuleBean_ColumnUnmatched"));
				}
				// 检查元素名是否为空
				if (elementNames == null || i >= elementNames.length || StringUtil.isEmpty(elementNames[i])) {
					// This also covers elementNames being shorter than outputColumnNames; continue
					// skips the duplicate check for this index.
					errors.add(Messages.getMessage("XMLOutputRuleBean_ElementNameEmtpy"));
					continue;
				}
				// 检查是否有重复的元素名称
				for (int j = i + 1; j < elementNames.length; j++) {
					// Only later indices are compared, and the loop runs over the whole
					// elementNames array. Three equal names at 0, 1 and 2 therefore give two
					// errors at i=0 and one at i=1, three in all.
					if (elementNames[i].equals(elementNames[j])) {
						errors.add(Messages.getMessage("XMLOutputRuleBean_ElementNameDuplicate"));
					}
				}
			}
		}
		// An empty array means the rule is valid.
		return errors.toArray(new String[errors.size()]);
	}
	
	@Override
	public void buildColumnMapping(ColumnBean[] inputColumns){
		// Built only once; later calls return at once.
		if(outputColumn2InputColumnsMap != null){
			return;
		}
		super.buildColumnMapping(inputColumns);	
		List<ColumnBean> list = new ArrayList<ColumnBean>();
		// Two input columns with the same column name make toMap throw IllegalStateException.
		Map<String, ColumnBean> inputColumnsMap = Arrays.asList(inputColumns).stream().collect(Collectors.toMap(ColumnBean::getColumnName, Function.identity()));
		// outputColumnNames must be non-null here. Names with no matching input column are
		// skipped, and the list keeps the order of outputColumnNames.
		for(String columnName : outputColumnNames){
			 ColumnBean columnBean = inputColumnsMap.get(columnName);
			 if(columnBean  != null){
				 list.add(columnBean);
			 }
		}
		// This method adds a single entry, under the same name as the column that transferColumn
		// appends.
		outputColumn2InputColumnsMap.put("XML_OUTPUT", list);
	}
}
