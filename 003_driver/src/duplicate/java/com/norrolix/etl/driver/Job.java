/*
 * Exports a job's metadata to an XML file and reads back the run logs of one execution, wrapping
 * results from backend services in driver-layer objects. Both constructors hand their arguments
 * straight to Flow. exportMeta gets the import/export service from the project connection, exports
 * this job's bean and writes the result as UTF-8 XML to the given path. Any I/O failure is
 * rethrown as ETLDriverException. getJobAllRunLogs asks the run-log service for one execution's
 * logs and wraps each one as a RunLog.
 */
package com.norrolix.etl.driver;

import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.RunLogService;
import com.norrolix.etl.api.model.JobBean;
import com.norrolix.etl.api.model.RunLogBean;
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
import java.util.List;

/**
 * 
 * 描述: 驱动层job<br>
 * 类职责: 继承Flow，完成与后台服务相应功能的对接<br>
 */
public class Job extends Flow {



	public Job(Project project,Dir parentDir, JobBean jobBean) {
		super(project, parentDir, jobBean);
	}
	
	public Job(Dir parentDir, JobBean jobBean) {
		super(parentDir, jobBean);
	}
	
	
	
	@Override
	public void exportMeta(String filePath) {
		ImpExpService impExpService = (ImpExpService) getProject().getConnection().getService("ImpExpService");
		// The export call takes an array, so this job's bean goes in as a one-element array and
		// the whole result array is serialized.
		JobBean[] jobBeans = { (JobBean) getFlowBean() };
		JobImpExpBean[] impExpBeans = impExpService.expJobs(jobBeans);

		OutputStream fis = null;
		Writer writer = null;
		try {
			fis = new BufferedOutputStream(new FileOutputStream(filePath));
			writer = new OutputStreamWriter(fis, "UTF-8");

			XMLSerializer.getInstance().toXML(impExpBeans, writer);
			fis.flush();
			// Closing the writer pushes any encoded characters still held in the writer into the
			// stream, so the XML is only complete on disk after this step.
			writer.close();
		} catch (final FileNotFoundException e) {
			throw new ETLDriverException("文件不存在", e);
		} catch (UnsupportedEncodingException e) {
			throw new ETLDriverException("不支持的字符集UTF-8", e);
		} catch (IOException e) {
			throw new ETLDriverException("IO读写异常", e);
		} finally {
			// The finally block closes both streams again, so the file handle is also released
			// when serialization throws; a failure while closing becomes an ETLDriverException of
			// its own.
			try {
				if (writer != null) {
					writer.close();
				}
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				throw new ETLDriverException("文件关闭异常", e);
			}

		}

	}
	/**
	 * 获取job迭代中所有运行日志信息
	 * @param executableId 执行ID
	 * @return 运行日志数组
	 */
	public RunLog[] getJobAllRunLogs(long executableId){
		RunLogService runLogService = (RunLogService) project.getConnection().getService("RunLogService");
		List<RunLogBean> runLogList = runLogService.getJobAllRunLogsOfExecute(executableId);
		// The array is sized to the list, so each bean becomes one RunLog at the same index, and
		// an empty list gives an empty array.
		RunLog[] runLogs = new RunLog[runLogList.size()];
		for (int i = 0; i < runLogs.length; i++) {
			runLogs[i] = new RunLog(runLogList.get(i));
		}
		return runLogs;
	}

}
