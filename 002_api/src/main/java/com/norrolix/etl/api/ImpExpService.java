/*
 * Export and import of project content. Each exp method turns model beans into ImpExp beans, and
 * the matching imp method takes those beans back together with a String. Transformations, jobs,
 * functions, variables, schedules and data sources have both directory-level and item-level
 * variants. The GlobalFV bean, quality rules, lookup caches, web service flows and metadata are
 * exported whole, with no selection argument.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.FunctionExBean;
import com.norrolix.etl.api.model.JobBean;
import com.norrolix.etl.api.model.ProjectBean;
import com.norrolix.etl.api.model.ScheduleBean;
import com.norrolix.etl.api.model.TransformationBean;
import com.norrolix.etl.api.model.VariableBean;
import com.norrolix.etl.api.model.impexp.DataSetDirImpExpBean;
import com.norrolix.etl.api.model.impexp.DataSetImpExpBean;
import com.norrolix.etl.api.model.impexp.DataSetsImpExpBean;
import com.norrolix.etl.api.model.impexp.DataSourceDirImpExpBean;
import com.norrolix.etl.api.model.impexp.DataSourcesImpExpBean;
import com.norrolix.etl.api.model.impexp.FunctionDirImpExpBean;
import com.norrolix.etl.api.model.impexp.FunctionImpExpBean;
import com.norrolix.etl.api.model.impexp.GlobalFVImpExpBean;
import com.norrolix.etl.api.model.impexp.JobDirImpExpBean;
import com.norrolix.etl.api.model.impexp.JobImpExpBean;
import com.norrolix.etl.api.model.impexp.LookupCachesImpExpBean;
import com.norrolix.etl.api.model.impexp.MetadataImpExpBean;
import com.norrolix.etl.api.model.impexp.ProjectImpExpBean;
import com.norrolix.etl.api.model.impexp.QualityRulesImpExpBean;
import com.norrolix.etl.api.model.impexp.ScheduleDirImpExpBean;
import com.norrolix.etl.api.model.impexp.ScheduleImpExpBean;
import com.norrolix.etl.api.model.impexp.TransformationDirImpExpBean;
import com.norrolix.etl.api.model.impexp.TransformationImpExpBean;
import com.norrolix.etl.api.model.impexp.VariableDirImpExpBean;
import com.norrolix.etl.api.model.impexp.VariableImpExpBean;
import com.norrolix.etl.api.model.impexp.WebServiceFlowImpExpBean;

public interface ImpExpService {
	public ProjectImpExpBean[] expProjects(ProjectBean[] pbs);
	
	/**
	 * The imports up to impWebServiceFlow take a fileName as their second argument. impMetadata
	 * and every import after it take an import parameter string instead.
	 */
	public void impProjects(ProjectImpExpBean[] ipbs,String fileName);
	
	public TransformationDirImpExpBean[] expTransformationDirs(DirBean[] dbs);
	
	public void impTransformationDirs(TransformationDirImpExpBean[] idbs,String fileName);
	
	public TransformationImpExpBean[] expTransformations(TransformationBean[] tbs);
	
	public void impTransformations(TransformationImpExpBean[] itbs,String fileName);
	
	public JobDirImpExpBean[] expJobDirs(DirBean[] dbs);
	
	public void impJobDirs(JobDirImpExpBean[] idbs,String fileName);
	
	public JobImpExpBean[] expJobs(JobBean[] jbs);
	
	public void impJobs(JobImpExpBean[] ijbs,String fileName);
	
	public FunctionDirImpExpBean[] expFunctionDirs(DirBean[] dbs);
	
	public void impFunctionDirs(FunctionDirImpExpBean[] idbs,String fileName);
	
	public FunctionImpExpBean[] expFunctions(FunctionExBean[] fbs);
	
	public void impFunctions(FunctionImpExpBean[] ifbs,String fileName);
	
	public VariableDirImpExpBean[] expVariableDirs(DirBean[] dbs);
	
	public void impVariableDirs(VariableDirImpExpBean[] idbs,String fileName);
	
	public VariableImpExpBean[] expVariables(VariableBean[] vbs);
	
	public void impVariables(VariableImpExpBean[] ivbs,String fileName);
	
	/**
	 * Takes no argument and returns a single bean, not an array.
	 */
	public GlobalFVImpExpBean expGlobalFVs();
	
	public void impGlobalFVs(GlobalFVImpExpBean gfvs,String fileName);
	
	public QualityRulesImpExpBean expQualityRules();
	
	public void impQualityRules(QualityRulesImpExpBean qrs,String fileName);
	
	public DataSourcesImpExpBean expDataSources();
	
	/**
	 * isImportAll makes this the only fileName import with an extra flag.
	 */
	public void impDataSources(DataSourcesImpExpBean dss,String fileName,boolean isImportAll);
	
	public DataSourcesImpExpBean expDataSourcesOnly();
	
	public void impDataSourcesOnly(DataSourcesImpExpBean ds,String fileName);
	
	public LookupCachesImpExpBean expLookupCaches();
	
	public void impLookupCaches(LookupCachesImpExpBean cache,String fileName);
	
	public void impWebServiceFlow(WebServiceFlowImpExpBean ws,String fileName);
	
	/**
	 * Exported whole with no selection argument, like expLookupCaches and expMetadata.
	 */
	public WebServiceFlowImpExpBean expWebServiceFlow();
	
	public MetadataImpExpBean expMetadata();
	
	/**
	 * Takes importParam in place of a file name, plus impLicenseFlag.
	 */
	public void impMetadata(MetadataImpExpBean metadata,String importParam,boolean impLicenseFlag);
	
	/**
	 * Schedule directories are exported from DirBean arrays like the earlier directory exports,
	 * but their import takes impParam.
	 */
	public ScheduleDirImpExpBean[] expScheduleDirs(DirBean[] dbs);

	public void impScheduleDirs(ScheduleDirImpExpBean[] idb, String impParam);
	
	public ScheduleImpExpBean[] expSchedules(ScheduleBean[] sbs);
	
	public void impSchedules(ScheduleImpExpBean[] isb,String impParam);
	
	public DataSourceDirImpExpBean[] expDataSourceDirs(DirBean[] dbs);
	
	public void impDataSourceDirs(DataSourceDirImpExpBean[] idb,String impParam);
	
	public DataSetDirImpExpBean[] expDataSetDirs(DirBean[] dbs);
	
	public void impDataSetDirs(DataSetDirImpExpBean[] idb,String impParam);
	
	/**
	 * Exports chosen DataSourceBean entries into the same DataSourcesImpExpBean type that
	 * expDataSources and expDataSourcesOnly return, so impDataSources and impDataSourcesOnly
	 * accept the result by type.
	 */
	public DataSourcesImpExpBean expDataSource (DataSourceBean[] dsb);
	
	/**
	 * No export of single data sets is declared. impDataSet takes one DataSetImpExpBean and
	 * impDataSets takes the plural DataSetsImpExpBean, each with impParam.
	 */
	public void impDataSet(DataSetImpExpBean idb,String impParam);
	
	public void impDataSets(DataSetsImpExpBean idb,String impParam);
}
