/*
 * Holds a CSV input step's settings in its ActivityBean's property map: data set id, selected
 * columns, file source type and path, file sets, and the success and error file policies. Its
 * output columns are the data set columns, fetched through DataSourceService, whose names appear
 * in the selection. Setting the selection also stores the data set columns that were not selected,
 * which reads DATASET_ID, so the id should be set first.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataSetBean;
import com.norrolix.etl.api.model.FilePolicyBean;
import com.norrolix.etl.api.model.FileSetBean;
import com.norrolix.etl.driver.Transformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 拖入csv文件的节点类
 * 
 * 
 */
public class CSVSourceNode extends DataFlowNode
{
	public CSVSourceNode(Transformation transformation)
	{
		super(transformation);
		// Creates a new bean of type csvSource tied to the transformation's flow id.
		activityBean = new ActivityBean("CSV文件", "csvSource");
		activityBean.setFlowId(transformation.getFlowBean().getId());
	}
	public CSVSourceNode(ActivityBean activityBean, Transformation transformation)
	{
		super(activityBean, transformation);
	}

	public void setCSVSourceID(long CSVSourceId)
	{
		activityBean.setProperty("DATASET_ID", CSVSourceId);
	}

	public long getCSVSourceID()
	{
		// Unboxes the stored Long, so this call needs DATASET_ID to have been set.
		return ((Long) activityBean.getProperty("DATASET_ID")).longValue();
	}

	public void setSelectedColumns(String[] selectedColumns)
	{
		activityBean.setProperty("COLUMNS", selectedColumns);

		// Recomputes UNSELECTED_COLUMNS right after storing the selection, keeping the two
		// properties paired.
		setUnSelectedColumns();
	}

	private void setUnSelectedColumns()
	{
		long dataSetid = getCSVSourceID();

		// -1 marks no chosen data set; with it, or with an empty selection, the unselected list is
		// left as it was.
		if (dataSetid == -1) {
			return;
		}
		String[] selectedColumns = getSelectedColumns();
		if ((selectedColumns == null) || (selectedColumns.length == 0)) {
			return;
		}
		DataSourceService dataSourceService = (DataSourceService) getFlow().getProject().getConnection().getService("DataSourceService");
		DataSetBean dataSetBean = dataSourceService.findDataSet(dataSetid);
		List<String> unSelectedColumns = new ArrayList<String>(0);
		ColumnBean[] datasetColumns = dataSetBean.getColumns();

		// Example: data set columns A, B, C with selection b keep [A, C], since names are matched
		// ignoring case.
		for (int i = 0; i < datasetColumns.length; i++) {
			String datasetColumn = datasetColumns[i].getName();
			boolean found = false;
			for (int j = 0; j < selectedColumns.length; j++) {
				if (selectedColumns[j].equalsIgnoreCase(datasetColumn)) {
					found = true;
					break;
				}
			}
			if (!found) {
				unSelectedColumns.add(datasetColumn);
			}

		}

		activityBean.setProperty("UNSELECTED_COLUMNS", unSelectedColumns.toArray(new String[unSelectedColumns.size()]));
	}

	public String[] getSelectedColumns()
	{
		return (String[]) activityBean.getProperty("COLUMNS");
	}

	public void setFileSourceType(String fileSourceType)
	{
		activityBean.setProperty("FILE_SOURCE_TYPE", fileSourceType);
	}

	public String getFileSourceType()
	{
		return (String) activityBean.getProperty("FILE_SOURCE_TYPE");
	}

	public void setFilePath(String filePath)
	{
		activityBean.setProperty("FILE_PATH", filePath);
	}

	public String getFilePath()
	{
		return (String) activityBean.getProperty("FILE_PATH");
	}  

	public void setFileSets(FileSetBean[] fileSets)
	{
		activityBean.setProperty("FILE_SET", fileSets);
	}

	public FileSetBean[] getFileSets()
	{
		return (FileSetBean[]) activityBean.getProperty("FILE_SET");
	}

	public void setSuccessFilePolicy(FilePolicyBean fp)
	{
		activityBean.setProperty("SUCCESS_FILE_POLICY", fp);
	}

	public FilePolicyBean getSuccessFilePolicy()
	{
		return (FilePolicyBean) activityBean.getProperty("SUCCESS_FILE_POLICY");
	}

	public void setErrorFilePolicy(FilePolicyBean fp)
	{
		activityBean.setProperty("ERROR_FILE_POLICY", fp);
	}

	public FilePolicyBean getErrorFilePolicy()
	{
		return (FilePolicyBean) activityBean.getProperty("ERROR_FILE_POLICY");
	}

	/**
	 * 获取默认的输出列.
	 * <p>
	 * 该方法将创建csv文件节点已选中的输出列.如果未选中输出列,则返回空的的数组.
	 */
	@Override
	public ColumnBean[] getDefaultOutputColumns()
	{
		// Read as a nullable Long here, unlike getCSVSourceID, so a missing id simply gives no
		// columns.
		Long dataSetId = (Long) activityBean.getProperty("DATASET_ID");

		if (dataSetId != null)
		{
			String[] columnNames = (String[]) activityBean.getProperty("COLUMNS");

			DataSourceService ds = (DataSourceService) getFlow().getProject().getConnection().getService("DataSourceService");

			DataSetBean dataSetBean = ds.findDataSet(dataSetId.longValue());
			// An unknown data set and a missing selection both give an empty array.
			if (dataSetBean == null || columnNames == null)
			{
				return new ColumnBean[0];
			}
			ColumnBean[] columns = dataSetBean.getColumns();
			List<ColumnBean> list = new ArrayList<>();

			// Output follows data set column order, not selection order, and adds the objects
			// dataSetBean.getColumns returns without cloning them; e.g. selection c, a over
			// columns A, B, C gives [A, C].
			for (ColumnBean col : columns)
			{
				for (String colName : columnNames)
				{
					if (col.getName().equalsIgnoreCase(colName))
					{
						list.add(col);
						break;
					}
				}
			}
			return (ColumnBean[]) list.toArray(new ColumnBean[list.size()]);
		}
		return new ColumnBean[0];
	}
}
