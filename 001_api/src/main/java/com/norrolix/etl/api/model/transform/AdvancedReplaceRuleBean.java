/*
 * Groups several AdvancedReplaceBean entries into one transform rule and checks that every entry
 * names an existing input column. Columns pass through unchanged.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.List;

public class AdvancedReplaceRuleBean extends TransformRuleBean {
	
	private static final long serialVersionUID = -5792602329993313028L;
	private AdvancedReplaceBean[] advancedReplaceBeans = new AdvancedReplaceBean[0];
	public void setAdvancedReplaceBeans(AdvancedReplaceBean[] advancedReplaceBeans) {
		this.advancedReplaceBeans = advancedReplaceBeans;
	}
	public AdvancedReplaceBean[] getAdvancedReplaceBeans() {
		return advancedReplaceBeans;
	}
	
	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		return inputColumns;
	}
	
	@Override
	public String[] doValidate(ColumnBean[] inputColumns){
		List<String> errorList = new ArrayList<String>();
		
		// A null or empty entry array yields no errors, so a rule with nothing configured
		// validates.
		if(advancedReplaceBeans == null || advancedReplaceBeans.length == 0){
			return new String[0];
		}
		
		// Each entry is looked up on its own and adds one error if absent, so two entries naming
		// the same missing column produce two identical messages.
		for (AdvancedReplaceBean savedAdvancedReplaceBean : advancedReplaceBeans) {
			boolean find = false;
			String fieldName = savedAdvancedReplaceBean.getColumnName();
			for (int i = 0; i < inputColumns.length; i++) {
				if(inputColumns[i].getName().equals(fieldName)){
					find = true;
					break;
				}
			}
			
			if (!find) {
				errorList.add("规则里面的列" + fieldName + ",在输入列不存在");
			}
		}
		
		return errorList.toArray(new String[errorList.size()]);
	}
	
}
