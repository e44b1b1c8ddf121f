/*
 * Sits at the top of the import/export model, gathering the six sections of an export: project
 * trees, global function and variable directories, data sources and sets, quality rules, lookup
 * caches and web-service flows. Projects come as an array of ProjectImpExpBean while each other
 * section is a single container bean. All six fields start null, so code reading an export must
 * check each section before descending into it, and the accessors only store and return
 * references.
 */
package com.norrolix.etl.api.model.impexp;

public class MetadataImpExpBean extends ObjectImpExpBean
{

	private static final long serialVersionUID = -8206645972281976469L;

	private ProjectImpExpBean[] projectImpExpBeans;

	private GlobalFVImpExpBean globalFVImpExpBean;

	private DataSourcesImpExpBean dataSourcesImpExpBean;

	/**
	 * A single QualityRulesImpExpBean, which in turn wraps one root directory rather than an array
	 * of them.
	 */
	private QualityRulesImpExpBean qualityRulesImpExpBean;

	private LookupCachesImpExpBean lookupCachesImpExpBean;
	
	private WebServiceFlowImpExpBean webServiceFlowImpExpBean;
	
	public WebServiceFlowImpExpBean getWebServiceFlowImpExpBean() {
		return webServiceFlowImpExpBean;
	}

	public void setWebServiceFlowImpExpBean(WebServiceFlowImpExpBean webServiceFlowImpExpBean) {
		this.webServiceFlowImpExpBean = webServiceFlowImpExpBean;
	}

	public void setProjectImpExpBeans(ProjectImpExpBean[] projectImpExpBeans)
	{
		this.projectImpExpBeans = projectImpExpBeans;
	}

	public ProjectImpExpBean[] getProjectImpExpBeans()
	{
		return projectImpExpBeans;
	}

	public void setGlobalFVImpExpBean(GlobalFVImpExpBean globalFVImpExpBean)
	{
		this.globalFVImpExpBean = globalFVImpExpBean;
	}

	public GlobalFVImpExpBean getGlobalFVImpExpBean()
	{
		return globalFVImpExpBean;
	}

	public void setDataSourcesImpExpBean(DataSourcesImpExpBean dataSourcesImpExpBean)
	{
		this.dataSourcesImpExpBean = dataSourcesImpExpBean;
	}

	public DataSourcesImpExpBean getDataSourcesImpExpBean()
	{
		return dataSourcesImpExpBean;
	}

	public void setQualityRulesImpExpBean(QualityRulesImpExpBean qualityRulesImpExpBean)
	{
		this.qualityRulesImpExpBean = qualityRulesImpExpBean;
	}

	public QualityRulesImpExpBean getQualityRulesImpExpBean()
	{
		return qualityRulesImpExpBean;
	}

	public void setLookupCachesImpExpBean(LookupCachesImpExpBean lookupCachesImpExpBean)
	{
		this.lookupCachesImpExpBean = lookupCachesImpExpBean;
	}

	public LookupCachesImpExpBean getLookupCachesImpExpBean()
	{
		return lookupCachesImpExpBean;
	}
}
