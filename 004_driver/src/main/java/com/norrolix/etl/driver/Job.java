/*
 * Wraps a JobBean, held as Flow's flow bean, and reaches the server through the owning project's
 * connection. modify overwrites the name and description on the local bean and posts the whole
 * bean. exportMeta asks ImpExpService for the export form of this one job and writes it as UTF-8
 * XML to a file. It turns file and encoding errors into ETLDriverException.
 */
package com.norrolix.etl.driver;

import com.norrolix.etl.api.model.JobBean;
import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.model.impexp.JobImpExpBean;
import com.norrolix.etl.api.util.XMLSerializer;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 * 作业
 *
 */
public class Job extends Flow{

	public Job(Project project, Dir parentDir, JobBean executableBean) {
		super(project, parentDir, executableBean);
	}

	public Job(Dir parentDir, JobBean flowBean) {
		super(parentDir, flowBean);
	}

    public void modify(String name, String description){
        if(name.equalsIgnoreCase(this.flowBean.getName()) && !description.equalsIgnoreCase(this.flowBean.getDescription())){
        }
	    // The local bean is changed before the post, so if the post throws, this Job keeps the new
	    // name and description anyway.
	    flowBean.setName(name);
        flowBean.setDescription(description);
        this.project.getConnection().post("/api/project/job/modify", flowBean);
    }

	public JobBean getJobBean(){
		// The cast holds because both constructors accept only a JobBean as the flow bean.
		return (JobBean)this.getFlowBean();
	}

	@Override
	public void exportMeta(String filePath) {
		ImpExpService impExpService = (ImpExpService) getProject().getConnection().getService("ImpExpService");
		// expJobs takes an array, so the single job is wrapped in a one-element array and the
		// whole result is serialized.
		JobBean[] jobBeans = { (JobBean) getFlowBean() };
		JobImpExpBean[] impExpBeans = impExpService.expJobs(jobBeans);

		OutputStream fileOutputStream = null;
		Writer writer = null;
		try {
			fileOutputStream = new BufferedOutputStream(new FileOutputStream(filePath));
			writer = new OutputStreamWriter(fileOutputStream, "UTF-8");

			XMLSerializer.getInstance().toXML(impExpBeans, writer);
			fileOutputStream.flush();
			writer.close();
		} catch (final FileNotFoundException e) {
			throw new ETLDriverException("文件不存在", e);
		} catch (UnsupportedEncodingException e) {
			throw new ETLDriverException("不支持的字符集UTF-8", e);
		} catch (IOException e) {
			throw new ETLDriverException("IO读写异常", e);
		} finally {
			// The writer is closed before the underlying stream on every path, including after a
			// catch above has thrown; a close failure raises its own ETLDriverException.
			try {
				if (writer != null) {
					writer.close();
				}
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
			} catch (IOException e) {
				throw new ETLDriverException("文件关闭异常", e);
			}

		}

	}
}
