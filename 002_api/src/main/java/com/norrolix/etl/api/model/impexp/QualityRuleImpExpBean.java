/*
 * Wraps one QualityRuleBean as a leaf of the quality-rule directory tree; the accessors only store
 * and return it.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.quality.QualityRuleBean;

public class QualityRuleImpExpBean extends ObjectImpExpBean
{
	private static final long serialVersionUID = -4671625789383161074L;
	private QualityRuleBean qualityRuleBean;

	public void setQualityRuleBean(QualityRuleBean qualityRuleBean)
	{
		this.qualityRuleBean = qualityRuleBean;
	}

	public QualityRuleBean getQualityRuleBean()
	{
		return qualityRuleBean;
	}

}
