/*
 * Holds a CSV output step's settings in its ActivityBean's property map: target data set id, path,
 * charset, append mode, header flag and file splitting. The step passes its first input's columns
 * through unchanged. Selecting columns also records which data set columns were left out, looking
 * the data set up through DataSourceService. For that, DATASET_ID must be set before
 * setSlectedColumns is called, since the id getter unboxes the stored Long directly.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataSetBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.ArrayList;
import java.util.List;

public class CSVDestinationNode extends DataFlowNode

{

	/**
	 * Creates a new bean of type csvDestination tied to the transformation's flow id.
	 */
	public CSVDestinationNode(Transformation transformation)
	{
		super(transformation);
		activityBean = new ActivityBean("CSV文件", "csvDestination");
		activityBean.setFlowId(transformation.getFlowBean().getId());
	}

	public CSVDestinationNode(ActivityBean activityBean, Transformation transformation)
	{
		super(activityBean, transformation);
	}

	public void setCSVDestinationID(long CSVSourceId)
	{
		activityBean.setProperty("DATASET_ID", CSVSourceId);
	}

	public long getCSVDestinationID()
	{
		return ((Long) activityBean.getProperty("DATASET_ID")).longValue();
	}
	public void setFilePath(String filePath)
	{
		activityBean.setProperty("FILE_PATH", filePath);
	}

	public String getFilePath()
	{
		return (String) activityBean.getProperty("FILE_PATH");
	}  
	public void setCharset(String charset)
	{
		activityBean.setProperty("CHARSET", charset);
	}


	public String getCharset()
	{
		return (String) activityBean.getProperty("CHARSET");
	}
	public void setAppend(boolean append)
	{
		activityBean.setProperty("USE_APPEND_MODE", append);
	}


	public boolean isAppend()
	{
		// Unboxes the stored Boolean directly, so setAppend must have been called before this
		// getter.
		return ((Boolean) activityBean.getProperty("USE_APPEND_MODE")).booleanValue();
	}
	public void setHasColumnHeader(String hasColumnHeader)
	{
		activityBean.setProperty("HAS_COLUMN_HEADER", hasColumnHeader);
	}
	public boolean isHasColumnHeader()
	{
		// The header flag is stored as a string; Boolean.valueOf gives true only for a
		// case-insensitive "true", so a missing value reads as false.
		return Boolean.valueOf(String.valueOf(activityBean.getProperty("HAS_COLUMN_HEADER"))).booleanValue();
	}

	public void setSplitType(String splitType)
	{
		activityBean.setProperty("SPLIT_TYPE", splitType);
	}

	public String getSplitType()
	{
		return (String) activityBean.getProperty("SPLIT_TYPE");
	}
	public void setSplitCount(long splitRowCount)
	{
		// Split count and max file count are stored as decimal strings and parsed back by their
		// getters, which throw on a missing or non-numeric value.
		activityBean.setProperty("SPLIT_COUNT", String.valueOf(splitRowCount));
	}

	public long getSplitCount()
	{
		return Long.parseLong((String) activityBean.getProperty("SPLIT_COUNT"));
	}

	public void setSplitColumn(String splitColumn)
	{
		activityBean.setProperty("SPLIT_COLUMN", splitColumn);
	}

	public String getSplitColumn()
	{
		return (String) activityBean.getProperty("SPLIT_COLUMN");
	}

	public void setMaxFileCount(long maxFileCount)
	{
		activityBean.setProperty("MAX_FILE_COUNT", String.valueOf(maxFileCount));
	}


	public long getMaxFileCount()
	{
		return Long.parseLong((String) activityBean.getProperty("MAX_FILE_COUNT"));
	}




	public void setSlectedColumns(String[] columnNames)
	{
		activityBean.setProperty("COLUMNS", columnNames);

		setUnselectedColumns();
	}

	private void setUnselectedColumns()
	{
		// An id of -1 means no data set is chosen; it, or an empty or missing selection, skips the
		// update and leaves any earlier UNSELECTED_COLUMNS value in place.
		long dataSetId = getCSVDestinationID();

		if (dataSetId == -1)
		{
			return;
		}

		String[] selectedColumns = getSelectedColumns();
		if ((selectedColumns == null) || (selectedColumns.length == 0)) {
			return;
		}
		
		DataSourceService dataSourceService = (DataSourceService) getFlow().getProject().getConnection().getService("DataSourceService");

		DataSetBean dataSetBean = dataSourceService.findDataSet(dataSetId);

		List<String> unselectedColumns = new ArrayList<String>(0);

		ColumnBean[] datasetColumns = dataSetBean.getColumns();			

		// Collects, in data set order, each data set column whose name matches no selected name
		// when case is ignored, e.g. columns ID, NAME, AGE with selection id, age leave [NAME].
		for (int i = 0; i < datasetColumns.length; i++)
		{
			String dataSetColumn = datasetColumns[i].getName();

			boolean found = false;

			for (int j = 0; j < selectedColumns.length; j++)
			{
				if (selectedColumns[j].equalsIgnoreCase(dataSetColumn))
				{
					found = true;

					break;
				}
			}

			if (!found)
			{
				unselectedColumns.add(dataSetColumn);
			}
		}

		activityBean.setProperty("UNSELECTED_COLUMNS", unselectedColumns.toArray(new String[unselectedColumns.size()]));
	}

	public String[] getSelectedColumns()
	{
		return (String[]) activityBean.getProperty("COLUMNS");
	}





	/**
	 * 获取该节点的默认输出列信息.
	 * 
	 * 该节点将返回与输入节点相同的列.
	 */
	@Override
	public ColumnBean[] getDefaultOutputColumns()
	{
		// Passes through the columns the first valid input's source produces for that router; with
		// no input, an empty array.
		List<Router> list = getValidInputs();
		if ((list == null) || (list.isEmpty()))
		{
			return new ColumnBean[0];
		}
		Router router = (Router) list.get(0);
		DataFlowNode dfn = (DataFlowNode) router.getSourceNode();
		return dfn.getOutputColumns(router);
	}
}
