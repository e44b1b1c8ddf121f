/*
 * Configures a source that reads data set files. The settings are the data set id, selected
 * columns, single or multi file mode, file path, file sets and policies for successful and failed
 * files. setDdsSourceId looks up the data set over the project connection and reads its
 * DdsDataParam file path. It evaluates that path through ScriptService and stores the result as
 * FILE_PATH. That overwrites any earlier setFilePath value, and a later setFilePath overwrites it
 * in turn. getDefaultOutputColumns returns the data set's columns that appear in the selected
 * column names.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.common.service.locator.ServiceLocator;
import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.ScriptService;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.DdsDataParam;
import com.norrolix.etl.api.model.FilePolicyBean;
import com.norrolix.etl.api.model.FileSetBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.ds.DDSDataSet;
import com.norrolix.etl.driver.ds.DDSDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据集文件源组件
 * 
 * 
 */
public class DdsSourceNode extends DataFlowNode {
	public DdsSourceNode(Transformation transformation) {
		super(transformation);
		activityBean = new ActivityBean("数据集文件", "ddsSource");
		activityBean.setFlowId(transformation.getFlowBean().getId());
	}

	public DdsSourceNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	/**
	 * The id is stored before the data set lookup, so it stays stored if the lookup or the
	 * evaluation fails. FILE_PATH is the ScriptService-evaluated form of the parameter's path, not
	 * the raw value.
	 */
	public void setDdsSourceId(long ddsSourceId) {
		activityBean.setProperty("DATASET_ID", ddsSourceId);
		DDSDataSource ddsDataSource = new DDSDataSource(getFlow().getProject().getConnection());
		DDSDataSet ddsDataset = ddsDataSource.findDataSet(ddsSourceId);
		DdsDataParam param = (DdsDataParam) ddsDataset.getDataSetBean().getParam();
		 ScriptService scriptService = (ScriptService) ServiceLocator
	                .getService("ScriptService");
		 String path = scriptService.evalPropertyValueByProject(param.getFilePath(),-1L);
		activityBean.setProperty("FILE_PATH", path);
	}

	public long getDdsSourceId() {
		// Gives -1 when no data set id has been stored.
		return (Long) activityBean.getProperty("DATASET_ID", -1L);
	}

	public void setSelectedColumns(String[] selectedColumns) {
		activityBean.setProperty("COLUMNS", selectedColumns);
	}

	public String[] getSelectedColumns() {
		// Gives an empty array when no columns are selected.
		return (String[]) activityBean.getProperty("COLUMNS", new String[0]);
	}

	/**
	 * 文件源类型， single-单文件， multi-多文件
	 */
	public void setFileSourceType(String fileSourceType) {
		activityBean.setProperty("FILE_SOURCE_TYPE", fileSourceType);
	}

	/**
	 * 文件源类型， single-单文件， multi-多文件
	 */
	public String getFileSourceType() {
		return (String) activityBean.getProperty("FILE_SOURCE_TYPE");
	}

	/**
	 * 文件源路径
	 */
	public void setFilePath(String filePath) {
		activityBean.setProperty("FILE_PATH", filePath);
	}

	/**
	 * 文件源路径
	 */
	public String getFilePath() {
		return (String) activityBean.getProperty("FILE_PATH");
	}

	/**
	 * 文件集合
	 */
	public void setFileSets(FileSetBean[] fileSets) {
		activityBean.setProperty("FILE_SET", fileSets);
	}

	/**
	 * 文件集合
	 */
	public FileSetBean[] getFileSets() {
		return (FileSetBean[]) activityBean.getProperty("FILE_SET");
	}

	/**
	 * 成功文件处理方式
	 */
	public void setSuccessFilePolicy(FilePolicyBean fp) {
		activityBean.setProperty("SUCCESS_FILE_POLICY", fp);
	}

	public FilePolicyBean getSuccessFilePolicy() {
		return (FilePolicyBean) activityBean.getProperty("SUCCESS_FILE_POLICY");
	}

	/**
	 * 出错文件处理方式
	 */

	public void setErrorFilePolicy(FilePolicyBean fp) {
		activityBean.setProperty("ERROR_FILE_POLICY", fp);
	}

	public FilePolicyBean getErrorFilePolicy() {
		return (FilePolicyBean) activityBean.getProperty("ERROR_FILE_POLICY");
	}

	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		DataSourceService service = (DataSourceService) getFlow().getProject().getConnection()
				.getService("DataSourceService");
		// Reads the raw property, so an unset id yields an empty column array without calling the
		// service.
		Long dataSetId = (Long) activityBean.getProperty("DATASET_ID");

		if (dataSetId != null) {
			String[] columnNames = (String[]) activityBean.getProperty("COLUMNS", new String[0]);
			DataSetBean dataSetBean = service.findDataSet(dataSetId, activityBean);
			ColumnBean[] columns = dataSetBean.getColumns();
			List<ColumnBean> list = new ArrayList<ColumnBean>();
			// Matching ignores case, and the output follows the data set's column order with each
			// column at most once. COLUMNS ["name","ID"] over columns [id, name, age] gives [id,
			// name]. An empty selection gives no columns.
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
		return new ColumnBean[0];
	}

}
