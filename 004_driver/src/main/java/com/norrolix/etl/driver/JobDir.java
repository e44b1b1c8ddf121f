/*
 * A directory of jobs within a project. It creates, finds and lists Job objects and child JobDirs,
 * each built from beans the server returns through the project's connection. Lookups by name fetch
 * the full list and compare names exactly, while lookups by id query directly. Parent and child
 * directories wrap DirBeans from Dir's helpers, and the parent is cached in the parentDir field
 * after its first lookup. importMeta reads UTF-8 XML of job directory beans, re-roots each one
 * under this directory, then hands them to ImpExpService.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.JobBean;
import com.norrolix.common.service.ServiceException;
import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.model.impexp.JobDirImpExpBean;
import com.norrolix.etl.api.util.XMLSerializer;

import java.util.List;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

/**
 * 作业目录
 *
 */
public class JobDir extends Dir{

	public JobDir(Project project, Dir parentDir, DirBean dirBean) {
		super(project, parentDir, dirBean);
	}

    public Job createJob(JobBean jobBean){
        // The project and dir ids are set on the caller's bean before the name check, so the bean
        // is changed even when the method throws.
        jobBean.setProjectId(this.project.getProjectBean().getId());
        jobBean.setDirId(getDirBean().getId());
        if(StringUtil.isEmpty(jobBean.getName())){
            throw new ETLDriverException("job name is empty");
        }

        jobBean = this.project.getConnection().post("/api/project/job/create", jobBean, JobBean.class);
        return new Job(getProject(), this, jobBean);
    }


	public Job findJob(long jobId){
		String uri = "/api/project/job?FLOW_ID="+jobId;
		JobBean j = this.project.getConnection().get(uri, JobBean.class);
		if(j == null)
			return null;
		// This Job is built with the constructor that takes no Project, unlike the one createJob
		// returns.
		return new Job(this, j);
	}

	public Job findJob(String jobName){
		Job[] jobs = getJobs();
		if(jobs != null && jobs.length > 0){
			for(Job job : jobs){
				// Names are compared case-sensitively, and the first match in server order wins
				// when names repeat.
				if(job.getFlowBean().getName().equals(jobName))
					return job;
			}
		}
		return null;
	}

	public Job[] getJobs(){
		StringBuilder sb = new StringBuilder();
		sb.append("/api/dir/elements?");
		sb.append("DIR_ID").append("=").append(this.getDirBean().getId());
		sb.append("&&").append("ELEMENT_TYPE").append("=").append("TYPE_JOB");

		List<JobBean> jobBeans = this.project.getConnection().getList(sb.toString(), JobBean.class);
		// A null and an empty list both give null, so callers such as findJob must check for null
		// before iterating.
		if(jobBeans != null && jobBeans.size() != 0){
			Job[] jobs = new Job[jobBeans.size()];
			for(int i=0; i<jobBeans.size(); i++){
				jobs[i] = new Job(this, jobBeans.get(i));
			}

			return jobs;
		}else{
			return null;
		}
	}


	public JobDir createChildDir(String dirName, String description) {
		DirBean dirBean = createChildDirBean(dirName, description);
		JobDir jobDir = new JobDir(this.project, this, dirBean);
		return jobDir;
	}

	public JobDir getParentDir(){
		if(this.parentDir == null){
			// The parent is loaded lazily by parent id and cached. It is built with a null
			// parentDir, so its own parent is resolved on demand in turn.
			DirBean parentDirBean = findDirBean(this.dirBean.getParentId());
			if(parentDirBean == null)
				return null;

			this.parentDir = new JobDir(this.project, null, parentDirBean);
		}

		// When no parent bean is found, the field stays null, so the next call queries again.
		return (JobDir)parentDir;
	}

	public JobDir[] getChildDirs() {
		List<DirBean> dirBeans = findChildDirBeans();
		if(dirBeans == null)
			return null;

		JobDir[] jobDirs = new JobDir[dirBeans.size()];
		for(int i=0; i<dirBeans.size(); i++){
			jobDirs[i] = new JobDir(this.project, this, dirBeans.get(i));
		}

		return jobDirs;
	}

	public JobDir findChildDir(long childDirId) {
		DirBean dirBean = findDirBean(childDirId);
		if(dirBean == null)
			return null;

		return new JobDir(this.project, this, dirBean);
	}

	public JobDir findChildDir(String childDirName) {
		if(StringUtil.isEmpty(childDirName))
			return null;

		List<DirBean> dirBeans = findChildDirBeans();
		if(dirBeans == null)
			return null;

		for(DirBean dirBean : dirBeans){
			if(childDirName.equals(dirBean.getDirName())){
				return new JobDir(this.project, this, dirBean);
			}
		}

		return null;
	}

	public JobDir findDir(long dirId){
		// Only immediate children are searched, since this just forwards to findChildDir.
		return findChildDir(dirId);
	}

	public JobDir findDir(String dirName){
		return findChildDir(dirName);
	}

	@Override
	public void exportMeta(String filePath) {
		super.exportMeta("expJobDirs", filePath);
	}

	@Override
	public void importMeta(String filePath, String option) {
		// The parent's id, path and full name are read once so that every imported directory is
		// re-parented under this one.
		long parentId = getDirBean().getId();
		String parentPath = getDirBean().getPath();
		String parentDirFullName = getDirBean().getDirFullName();

		ImpExpService impExpService = (ImpExpService) getProject().getConnection().getService("ImpExpService");
		InputStream fis = null;
		Reader reader = null;

		try {
			fis = new BufferedInputStream(new FileInputStream(filePath));
			reader = new InputStreamReader(fis, "UTF-8");

			JobDirImpExpBean[] dirImpExpBeans = (JobDirImpExpBean[]) XMLSerializer.getInstance().fromXMl(reader);
			// A null or empty result throws here, but the Throwable catch below rewraps it as the
			// format-error ServiceException.
			if (dirImpExpBeans == null || dirImpExpBeans.length == 0) {
				throw new ServiceException("没有目录可以导入");
			}

			for (JobDirImpExpBean dirImpExpBean : dirImpExpBeans) {
				dirImpExpBean.getDirBean().setParentId(parentId);
				// The path is the parent's path plus "/" plus the parent id; for parent path "/1"
				// and id 5 it becomes "/1/5".
				dirImpExpBean.getDirBean().setPath(parentPath + "/" + parentId);
				// The full name is the parent's full name, a ".", then the dir name after
				// processing with "\"" as quote and "." as separator.
				String dirFullName = parentDirFullName + "."
						+ StringUtil.processQuoteAndSeparatorOfNameList(new String[] { dirImpExpBean.getDirBean().getDirName() }, "\"",
								".");
				dirImpExpBean.getDirBean().setDirFullName(dirFullName);
			}
			impExpService.impJobDirs(dirImpExpBeans, option);
		} catch (final FileNotFoundException e) {
			throw new ETLDriverException("文件不存在", e);
		} catch (UnsupportedEncodingException e) {
			throw new ETLDriverException("不支持的字符集UTF-8", e);
		} catch (final Throwable t) {
			throw new ServiceException("文件格式错误", t);
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				throw new ETLDriverException("文件关闭异常", e);
			}

		}

	}
}
