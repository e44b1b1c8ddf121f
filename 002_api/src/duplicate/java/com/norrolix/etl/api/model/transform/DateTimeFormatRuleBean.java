/*
 * Validates a date formatting rule that holds any number of per-column format settings.
 * Reformatting changes no column names or types, so the column list passes through unchanged.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

public class DateTimeFormatRuleBean extends TransformRuleBean{
	
	private static final long serialVersionUID = -1482379632286648636L;
	
	/**
	 * 日期字段格式化配置项的数组
	 * */
	private DateTimeFormatBean[] dateTimeFormatBeans=new DateTimeFormatBean[0];

	/**
	 * The array is stored as given and may be null; doValidate treats null the same as empty.
	 */
	public void setDateTimeFormatBeans(DateTimeFormatBean[] dateTimeFormatBeans) {
		this.dateTimeFormatBeans = dateTimeFormatBeans;
	}

	public DateTimeFormatBean[] getDateTimeFormatBeans() {
		return dateTimeFormatBeans;
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		// The output columns are the input array itself, because formatting values in place adds,
		// removes and renames nothing.
		return inputColumns;
	}

	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		
		List<String> errorList = new ArrayList<String>();		
		// With no format settings there is nothing to check, so no errors are returned.
		if(dateTimeFormatBeans==null || dateTimeFormatBeans.length==0){
			return new String[0];
		}
		
		// Each setting needs an input column of the same name, and that column must be String
		// typed. The search stops at the first name match. Example: settings for a and b with
		// inputs [a:Integer] give two errors, a type error for a and a not-found error naming b.
		for(DateTimeFormatBean savedDateTimeFormatBean:dateTimeFormatBeans){
			boolean found = false;
			String fieldName = savedDateTimeFormatBean.getColumnName();			
			for(int i=0;i<inputColumns.length;i++){
				if(inputColumns[i].getName().equals(fieldName)){
					found = true;
					if(!inputColumns[i].getDataType().equals(DataType.String)){
						errorList.add(Messages.ProcessDateTimeFormat_DataTypeNotChar);
					}
					break;
				}
			}// end inputColumns for
			if(!found){
				errorList.add(Messages.ProcessDateTimeFormat_ColumnInRule+fieldName+Messages.ProcessDateTimeFormat_NotExistsInInputColumns);
			}
		}// end dateTimeFormatBeans for
		return errorList.toArray(new String[errorList.size()]);
	}

}
