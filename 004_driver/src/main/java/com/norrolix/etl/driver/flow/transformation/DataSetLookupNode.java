/*
 * Configures the "dataSetLookup" activity, whose LookupConfigBean array is kept under CONFIGS. Its
 * output columns start from the first valid input's source columns. For each lookup config, the
 * cached data set is fetched through the project's connection. Each output mapping takes a cache
 * column, renames it to the output name, and either appends it or replaces the input column whose
 * name matches case-insensitively.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.LookupConfigBean;
import com.norrolix.etl.api.model.LookupOutputConfigBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataSetLookupNode extends DataFlowNode {
	
	public DataSetLookupNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("dataSetLookup");
		activityBean.setName("数据集查找");
	}

	public DataSetLookupNode(ActivityBean activityBean,
			Transformation transformation) {
		super(activityBean, transformation);
	}
	
	public void setLookupConfigBeans(LookupConfigBean[] lookupConfigBeans) {
		activityBean.setProperty("CONFIGS", lookupConfigBeans);
	}
	
	public LookupConfigBean[] getLookupConfigBeans() {
		return (LookupConfigBean[]) activityBean.getProperty("CONFIGS", new LookupConfigBean[0]);
	}
	
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		LookupConfigBean[] lookupConfigBeans = getLookupConfigBeans();
		ColumnBean[] inputColumns =  null;
		// Having no inputs gives an empty column list before any lookup config or connection is
		// touched.
		if (inputs == null || inputs.size() == 0) {
			return new ColumnBean[0];
		}
		List<Router> listRouter = getValidInputs();
		inputColumns = listRouter.get(0).getSourceNode().getDefaultOutputColumns();
		// The list starts as a copy of the input columns in the same order. Replacement can then
		// use the index from inputColumns, and appended columns go after the originals.
		List<ColumnBean> list = new ArrayList<>(Arrays.asList(inputColumns));
		Connection connection = flow.getProject().getConnection();
		for (LookupConfigBean lookupConfigBean : lookupConfigBeans) {
			LookupOutputConfigBean[] lookupOutputs = lookupConfigBean.getLookupOutputs();
			long cacheId = lookupConfigBean.getCacheId();
			// One data set fetch per lookup config; every output mapping of that config reads its
			// column from this data set.
			DataSetBean cacheDataSetBean = connection.findDataSetBean(cacheId);
			for(LookupOutputConfigBean locb : lookupOutputs) {
				String cacheColumnName = locb.getCacheColumnName();
				ColumnBean column = cacheDataSetBean.findColumn(cacheColumnName);
				column.setName(locb.getOutputColumnName());
				// A non-APPEND mapping replaces in place, so [ID, NAME] with NAME replaced by CITY
				// becomes [ID, CITY], whereas APPEND gives [ID, NAME, CITY]. If no input name
				// matches, the mapped column is not added.
				if (!"APPEND".equals(locb.getOutputType())) {
					String replaceColumnName = locb.getReplaceColumnName();
					for (int i = 0; i<inputColumns.length; i++) {
						ColumnBean inputCol = inputColumns[i];
						if (inputCol.getName().equalsIgnoreCase(replaceColumnName)) {
							list.set(i, column);
							break;
						}
					}
				} else {
					list.add(column);
				}
			}
			
		}
		// toArray returns every column in the list, including appended ones, even though the array
		// it is given is sized to the input count.
		return list.toArray(new ColumnBean[inputColumns.length]);
	}
	
	
}
