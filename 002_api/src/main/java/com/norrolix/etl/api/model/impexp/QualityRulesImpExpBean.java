/*
 * Holds the quality-rule section of an export as one root directory node, unlike
 * DataSourcesImpExpBean and GlobalFVImpExpBean, which keep arrays of root directories.
 */
package com.norrolix.etl.api.model.impexp;

public class QualityRulesImpExpBean extends ObjectImpExpBean
{
	private static final long serialVersionUID = 5201104998234024008L;
	private QualityRuleDirImpExpBean qualityRuleDirImpExpBean;

	public void setQualityRuleDirImpExpBean(QualityRuleDirImpExpBean qualityRuleDirImpExpBean)
	{
		this.qualityRuleDirImpExpBean = qualityRuleDirImpExpBean;
	}

	public QualityRuleDirImpExpBean getQualityRuleDirImpExpBean()
	{
		return qualityRuleDirImpExpBean;
	}

}
