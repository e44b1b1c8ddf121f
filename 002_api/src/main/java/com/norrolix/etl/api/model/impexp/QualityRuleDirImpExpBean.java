/*
 * Models a quality-rule directory for import or export as a recursive node: dirBean is the
 * directory, qualityRuleDirImpExpBeans its subdirectories of this type, and qualityRuleImpExpBeans
 * the rules inside it.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.DirBean;

public class QualityRuleDirImpExpBean extends ObjectImpExpBean
{
	private static final long serialVersionUID = -5155672970991429494L;
	private DirBean dirBean;
	/**
	 * QualityRulesImpExpBean holds one node of this type as the root, and the tree grows through
	 * this array, which is null until set.
	 */
	private QualityRuleDirImpExpBean[] qualityRuleDirImpExpBeans;
	private QualityRuleImpExpBean[] qualityRuleImpExpBeans;

	public void setDirBean(DirBean dirBean)
	{
		this.dirBean = dirBean;
	}

	public DirBean getDirBean()
	{
		return dirBean;
	}

	public void setQualityRuleDirImpExpBeans(QualityRuleDirImpExpBean[] qualityRuleDirImpExpBeans)
	{
		this.qualityRuleDirImpExpBeans = qualityRuleDirImpExpBeans;
	}

	public QualityRuleDirImpExpBean[] getQualityRuleDirImpExpBeans()
	{
		return qualityRuleDirImpExpBeans;
	}

	public void setQualityRuleImpExpBeans(QualityRuleImpExpBean[] qualityRuleImpExpBeans)
	{
		this.qualityRuleImpExpBeans = qualityRuleImpExpBeans;
	}

	public QualityRuleImpExpBean[] getQualityRuleImpExpBeans()
	{
		return qualityRuleImpExpBeans;
	}

}
