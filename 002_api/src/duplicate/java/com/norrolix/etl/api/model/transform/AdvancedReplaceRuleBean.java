/*
 * Holds a list of advanced replace entries, each naming the column it applies to, and validates
 * that every named column exists in the input. Columns pass through unchanged. Errors are
 * collected per entry rather than stopping at the first one. So if several entries name the same
 * missing column, the same message appears several times.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 高级替换规则配置bean。
 * 
 */
public class AdvancedReplaceRuleBean extends TransformRuleBean {

	private static final long serialVersionUID = -5792602329993313028L;
	
	/**
	 * Starts as an empty array so there is something to loop over before the setter runs; the
	 * setter may still store null, which doValidate treats as empty.
	 */
	private AdvancedReplaceBean[] advancedReplaceBeans = new AdvancedReplaceBean[0];

	/**
	 * @param advancedReplaceBeans
	 *            the advancedReplaceBeans to set
	 */
	public void setAdvancedReplaceBeans(AdvancedReplaceBean[] advancedReplaceBeans) {
		this.advancedReplaceBeans = advancedReplaceBeans;
	}

	/**
	 * @return the advancedReplaceBeans
	 */
	public AdvancedReplaceBean[] getAdvancedReplaceBeans() {
		return advancedReplaceBeans;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norrolix.etl.api.model.transform.TransformRuleBean#transferColumn(com
	 * .norrolix.etl.api.model.ColumnBean[])
	 */
	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		return inputColumns;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norrolix.etl.api.model.transform.TransformRuleBean#doValidate(com.norrolix
	 * .etl.api.model.ColumnBean[])
	 */
	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errorList = new ArrayList<String>();
		// No entries means nothing to check, so the rule is valid whatever the input columns are.
		if (this.advancedReplaceBeans == null || advancedReplaceBeans.length == 0) {
			return new String[0];
		} else {
			for (AdvancedReplaceBean savedAdvancedReplaceBean : this.advancedReplaceBeans) {
				boolean found = false;
				String fieldName = savedAdvancedReplaceBean.getColumnName();
				for (int i = 0; i < inputColumns.length; i++) {
					if (inputColumns[i].getName().equals(fieldName)) {
						found = true;
						break;
					}
				}

				if (!found) {
					errorList.add(Messages.ProcessAdvancedReplace_ColumnInRule + fieldName
							+ Messages.ProcessAdvancedReplace_NotExistsInInputColumns);
				}
			}
		}
		return errorList.toArray(new String[errorList.size()]);
	}
}
