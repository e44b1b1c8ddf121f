/*
 * Wraps one job directory and reaches JobService and ImpExpService through the project's
 * connection. A new job is stored after its bean is stamped with this project's and this
 * directory's ids, and lookups wrap service results as Job objects owned by this directory.
 * Directory operations come from Dir, and the two findDir overrides rewrap their results as JobDir
 * so that job methods stay available on found children. Import reads UTF-8 XML, reparents every
 * imported directory under this one, recomputes its path and full name, and passes the result to
 * the service; export hands the name "expJobDirs" to the superclass.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.service.ServiceException;
import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.JobService;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.JobBean;
import com.norrolix.etl.api.model.impexp.JobDirImpExpBean;
import com.norrolix.etl.api.util.XMLSerializer;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

/**
 * Job目录
 */
public class JobDir extends Dir {

	public JobDir(Project project, Dir parentDir, DirBean dirBean) {
		super(project, parentDir, dirBean);
	}

	/**
	 * 
	 * @description : 创建Job
	 * @param jobBean
	 *            Job服务对象
	 * @return Job对象
	 */
	public Job createJob(JobBean jobBean) {
		// Changes the caller's bean in place: the project and directory ids overwrite whatever it
		// held, and that same bean is wrapped in the returned Job.
		JobService jobService = (JobService) getProject().getConnection().getService("JobService");

		jobBean.setProjectId(project.getProjectBean().getId());
		jobBean.setDirId(getDirBean().getId());

		jobService.addJob(jobBean);

		Job job = new Job(getProject(), this, jobBean);

		return job;
	}

	/**
	 * 查找指定id的Job
	 * 
	 * @param jobId
	 *            Id
	 */
	public Job findJob(long jobId) {
		JobService jobService = (JobService) getProject().getConnection().getService("JobService");
		JobBean jobBean = jobService.findJob(jobId);
		// The service result is wrapped as it is, with no null check, unlike the name lookup
		// below.
		return new Job(this, jobBean);
	}

	/**
	 * 查找指定名称的Job
	 * 
	 * @param jobName
	 */
	public Job findJob(String jobName) {
		JobService jobService = (JobService) getProject().getConnection().getService("JobService");
		// The name lookup is scoped to this directory's id, so jobs with the same name in other
		// directories do not match.
		JobBean jobBean = jobService.findJob(dirBean.getId(), jobName);
		if (jobBean == null) {
			return null;
		}
		return new Job(this, jobBean);
	}

	/**
	 * 获取所有的Job
	 */
	public Job[] getJobs() {
		JobService jobService = (JobService) getProject().getConnection().getService("JobService");
		JobBean[] jobBeans = jobService.getJobs(dirBean);
		// An empty service result gives an empty array.
		Job[] jobs = new Job[jobBeans.length];
		for (int i = 0; i < jobs.length; i++) {
			jobs[i] = new Job(this, jobBeans[i]);
		}
		return jobs;
	}

	@Override
	public Dir createChildDir(String dirName, String description) {
		return super.createChildDir(dirName, description);
	}

	@Override
	public void delete() {
		super.delete();
	}

	@Override
	public void modify(String dirName, String description) {
		super.modify(dirName, description);
	}

	@Override
	public Dir[] getChildDirs() {
		return super.getChildDirs();
	}

	@Override
	public Dir findDir(long dirId) {
		Dir dir = super.findDir(dirId);
		if (dir != null) {
			// Rewraps the found directory's bean as a JobDir whose parent is this directory, in
			// place of the object returned by the superclass.
			return new JobDir(project, this, dir.getDirBean());
		}
		return null;
	}

	@Override
	public Dir findDir(String dirName) {
		Dir dir = super.findDir(dirName);
		if (dir != null) {
			return new JobDir(project, this, dir.getDirBean());
		}
		return null;
	}

	@Override
	public void exportMeta(String filePath) {
		// The superclass performs the export, using the service method name "expJobDirs".
		super.exportMeta("expJobDirs", filePath);
	}

	@Override
	public void importMeta(String filePath, String option) {
		long parentId = getDirBean().getId();
		String parentPath = getDirBean().getPath();
		// Read once before the loop, so every imported directory gets the same parent id, path and
		// full-name prefix.
		String parentDirFullName = getDirBean().getDirFullName();

		ImpExpService impExpService = (ImpExpService) getProject().getConnection().getService("ImpExpService");
		InputStream fis = null;
		Reader reader = null;

		try {
			fis = new BufferedInputStream(new FileInputStream(filePath));
			reader = new InputStreamReader(fis, "UTF-8");

			JobDirImpExpBean[] dirImpExpBeans = (JobDirImpExpBean[]) XMLSerializer.getInstance().fromXMl(reader);
			if (dirImpExpBeans == null || dirImpExpBeans.length == 0) {
				throw new ServiceException("没有目录可以导入");
			}

			for (JobDirImpExpBean dirImpExpBean : dirImpExpBeans) {
				dirImpExpBean.getDirBean().setParentId(parentId);
				dirImpExpBean.getDirBean().setPath(parentPath + "/" + parentId);
				// The full name is this directory's full name, a dot, and the imported name
				// processed by StringUtil with double-quote and dot arguments, the same form used
				// for new child directories.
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
		} catch (final ServiceException e) {
			throw e;
		} catch (final Throwable t) {
			// Any other failure is reported as a file format error with its cause kept, whether it
			// is a parse or cast error from the serializer or an exception from impJobDirs.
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
