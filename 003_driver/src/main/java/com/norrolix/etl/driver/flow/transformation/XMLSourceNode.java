/*
 * Configures an XML file source in a data flow and stores its dataset id, selected columns, file
 * path, file sets and success and error file policies as properties of its ActivityBean. The
 * default output columns are read from the dataset that the DataSourceService returns for this
 * activity, filtered to the selected names.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.FilePolicyBean;
import com.norrolix.etl.api.model.FileSetBean;
import com.norrolix.etl.driver.Transformation;

import java.util.ArrayList;
import java.util.List;

/**
 * XML源节点定义.
 * 
 * 
 */
public class XMLSourceNode extends DataFlowNode {

	public XMLSourceNode(Transformation transformation) {
		super(transformation);
		// A fresh bean is tied to the id of the owning flow.
		activityBean = new ActivityBean("XML文件", "xmlSource");
		activityBean.setFlowId(transformation.getFlowBean().getId());
	}

	public XMLSourceNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setXMLSourceId(long xmlSourceId) {
		// Unlike the text source, setting the id leaves FILE_PATH untouched, so that property is
		// set only through setFilePath.
		activityBean.setProperty("DATASET_ID", xmlSourceId);
	}

	public long getXMLSourceId() {
		// Asks for -1L as the fallback when no dataset id is set.
		return (Long) activityBean.getProperty("DATASET_ID",-1L);
	}

	public void setSelectedColumns(String[] selectedColumns) {
		activityBean.setProperty("COLUMNS", selectedColumns);
	}

	public String[] getSelectedColumns() {
		return (String[]) activityBean.getProperty("COLUMNS",new String[0]);
	}


	public void setFileSourceType(String fileSourceType) {
		activityBean.setProperty("FILE_SOURCE_TYPE", fileSourceType);
	}
	
	public String getFileSourceType() {
		return (String) activityBean.getProperty("FILE_SOURCE_TYPE");
	}
	
	public void setFilePath(String filePath) {
		activityBean.setProperty("FILE_PATH", filePath);
	}
	
	public String getFilePath() {
		return (String) activityBean.getProperty("FILE_PATH");
	}
	
	public void setFileSets(FileSetBean[] fileSets) {
		activityBean.setProperty("FILE_SET", fileSets);
	}

	public FileSetBean[] getFileSets() {
		return (FileSetBean[])activityBean.getProperty("FILE_SET");
	}
	
	public void setSuccessFilePolicy(FilePolicyBean fp) {
		activityBean.setProperty("SUCCESS_FILE_POLICY", fp);
	}

	public FilePolicyBean getSuccessFilePolicy() {
		return (FilePolicyBean) activityBean.getProperty("SUCCESS_FILE_POLICY");
	}

	public void setErrorFilePolicy(FilePolicyBean fp) {
		activityBean.setProperty("ERROR_FILE_POLICY", fp);
	}

	public FilePolicyBean getErrorFilePolicy() {
		return (FilePolicyBean) activityBean.getProperty("ERROR_FILE_POLICY");
	}
	
	/**
	 * 获取默认输出列信息.
	 * 
	 * @return
	 */
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		Long dataSetId = (Long) activityBean.getProperty("DATASET_ID");
		// A missing dataset id gives no default columns.
		if (dataSetId == null) {
			return new ColumnBean[0];
		}
		String[] columnNames = (String[]) activityBean.getProperty("COLUMNS",new String[0]);
		DataSourceService service = (DataSourceService) getFlow().getProject().getConnection()
				.getService("DataSourceService");
		// The lookup receives this activity's bean as well as the dataset id.
		DataSetBean dataSetBean = service.findDataSet(dataSetId.longValue(),activityBean);
		ColumnBean[] columns = dataSetBean.getColumns();

		// 过滤掉不需要的字段
		List<ColumnBean> list = new ArrayList<ColumnBean>();
		// The result follows the dataset's column order, and names are compared ignoring case. The
		// break stops any column from being added twice. For example, columns [a, B] with the
		// selection [b, b, c] give [B].
		for (ColumnBean col : columns) {
			for (String colName : columnNames) {
				if (col.getName().equalsIgnoreCase(colName)) {
					list.add(col);
					break;
				}
			}
		}
		return list.toArray(new ColumnBean[list.size()]);
	}
}
