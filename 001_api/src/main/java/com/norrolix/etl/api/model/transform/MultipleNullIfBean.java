/*
 * Holds a list of null-if rules that keep the input columns as they are. doValidate checks that
 * each rule's field name is one of the input column names.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.List;

public class MultipleNullIfBean extends TransformRuleBean{
	
	private static final long serialVersionUID = -7440449086034913049L;
	private NullIfBean[] nullIfBeans = new NullIfBean[0];

	public void setNullIfBeans(NullIfBean[] nullIfBeans) {
		this.nullIfBeans = nullIfBeans;
	}
	
	public NullIfBean[] getNullIfBeans(){
		return nullIfBeans;
	}
	
	/**
	 * Passes the input array straight through as the output columns.
	 */
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		return inputColumns;
	};
	
	public String[] doValidate(ColumnBean[] inputColumn){
		List<String> errorList = new ArrayList<String>();
		
		// Without rules the method returns no errors before inputColumn is touched; once any rule
		// is set, inputColumn must be non-null.
		if(nullIfBeans==null || nullIfBeans.length==0){
			return new String[0];
		}
		
		for(NullIfBean nullIfBean:nullIfBeans){
			boolean found = false;
			String fieldName = nullIfBean.getFieldName();
			for(int i=0;i<inputColumn.length;i++){
				if(inputColumn[i].getName().equals(fieldName)){
					found = true;
					break;
				}
			}
			// Each unmatched field name gives its own message, built as the ProcessNullIf_8 text,
			// then the name, then the ProcessNullIf_9 text.
			if(!found){
				errorList.add(Messages.getMessage("ProcessNullIf_8")+fieldName+Messages.getMessage("ProcessNullIf_9"));
			}
		}
		return errorList.toArray(new String[errorList.size()]); 
	}

}
