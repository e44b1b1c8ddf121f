/*
 * Holds a list of if-null rules that leave the column layout unchanged. doValidate checks only
 * that each rule's replace name is an existing input column.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.List;

public class MultipleIfNullBean extends TransformRuleBean{

	private static final long serialVersionUID = -6924852253913693846L;
	private IfNullBean[] IfnullBeans = new IfNullBean[0];

	public void setIfNullBeans(IfNullBean[] IfnullBeans) {
		this.IfnullBeans = IfnullBeans;
	}
	
	public IfNullBean[] getIfNullBeans(){
		return IfnullBeans;
	}
	
	/**
	 * Returns the same input array, so output columns equal the input columns.
	 */
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		return inputColumns;
	};
	
	public String[] doValidate(ColumnBean[] inputColumn){
		List<String> errorList = new ArrayList<String>();
		
		// With no rules nothing is checked, and inputColumn is not read; otherwise it must be
		// non-null.
		if(IfnullBeans==null||IfnullBeans.length==0){
			return new String[0];
		}
		
		for(IfNullBean ifNullBean:IfnullBeans){
			boolean found = false;
			String replaceName = ifNullBean.getReplaceName();
			for(int i=0;i<inputColumn.length;i++){
				if(inputColumn[i].getName().equals(replaceName)){
					found = true;
					break;
				}
			}
			// For a rule whose replace name X is absent, the message is the ProcessIfNull_7 text,
			// then X, then the ProcessIfNull_8 text.
			if(!found){
				errorList.add(Messages.getMessage("ProcessIfNull_7")+replaceName+Messages.getMessage("ProcessIfNull_8"));
			}
		}
		return errorList.toArray(new String[errorList.size()]); 
	}
	
}
