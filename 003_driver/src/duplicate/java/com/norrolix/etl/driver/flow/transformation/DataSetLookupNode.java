/*
 * Keeps the settings of a data set lookup step as named properties on the shared activityBean.
 * These are the lookup cache id, auto-fill and auto-refresh flags, key column pairs, reference
 * output columns and the empty- and multi-match policies. getDefaultOutputColumns builds the
 * output schema from the first valid input's columns. It gets the lookup cache and reference data
 * set through the project connection's services. Input columns are then swapped for, or extended
 * with, reference columns as the saved reference output columns direct. addRefOutputColumn reads
 * the reference data set of the configured cache, so the cache id must be set before it is called.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.DataSetLookupCacheService;
import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataSetBean;
import com.norrolix.etl.api.model.DataSetLookupCacheBean;
import com.norrolix.etl.api.model.KeyColumnMapBean;
import com.norrolix.etl.api.model.RefOutputColumnBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据集查找组件
 *
 */
public class DataSetLookupNode extends DataFlowNode {

	/**
	 * Builds a new activity bean for a fresh node and ties it to the transformation's flow id.
	 */
	public DataSetLookupNode(Transformation transformation) {
		super(transformation);
		activityBean = new ActivityBean("数据集查找", "dataSetLookup");
		activityBean.setFlowId(transformation.getFlowBean().getId());
	}

	/**
	 * Wraps an activity bean that already holds this node's properties.
	 */
	public DataSetLookupNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setDataSetLookupCacheId(long dataSetLookUpId) {
		activityBean.setProperty("DATASET_LOOKUP_CACHE_ID", dataSetLookUpId);
	}

	/**
	 * Gives -1 when no cache id has been stored.
	 */
	public long getDataSetLookupCacheId() {
		return (Long) activityBean.getProperty("DATASET_LOOKUP_CACHE_ID", -1L);
	}

	public void setAutoFill(boolean autoFill) {
		activityBean.setProperty("AUTO_FILL_CACHE", autoFill);
	}

	/**
	 * The cast expects the Boolean stored by setAutoFill.
	 */
	public boolean isAutoFill() {
		return (Boolean) activityBean.getProperty("AUTO_FILL_CACHE");
	}

	public void setAutoRefresh(boolean autoRefresh) {
		activityBean.setProperty("AUTO_REFRESH_CACHE", autoRefresh);
	}

	public boolean isAutoRefresh() {
		return (Boolean) activityBean.getProperty("AUTO_REFRESH_CACHE");
	}

	/**
	 * 输入数据列与参考数据 列映射
	 * @param keyColumnMapBeans
	 */
	public void setKeyColumn(KeyColumnMapBean[] keyColumnMapBeans) {
		// Every add and remove method below replaces the whole array through this setter under
		// "SEQUENCE_BEANS".
		activityBean.setProperty("SEQUENCE_BEANS", keyColumnMapBeans);
	}

	/**
	 * 输入数据列与参考数据 列映射
	 * @param inputColumnName 为输入列名
	 * @param refColumnName 为参考数据列名
	 */
	public void addKeyColumn(String inputColumnName, String refColumnName) {
		// Appends by copying the old array into one that is one slot longer. Two stored pairs give
		// a new array of three, with the new pair at index 2. With no array yet, the result has
		// length 1.
		KeyColumnMapBean keyColumnMapBean = new KeyColumnMapBean();
		keyColumnMapBean.setInputColumnName(inputColumnName);
		keyColumnMapBean.setRefColumnName(refColumnName);
		KeyColumnMapBean[] oldKeyColumnMap = getKeyColumn();
		KeyColumnMapBean[] newKeyColumnMap = new KeyColumnMapBean[oldKeyColumnMap == null ? 1 : oldKeyColumnMap.length + 1];
		if (oldKeyColumnMap != null) {
			System.arraycopy(oldKeyColumnMap, 0, newKeyColumnMap, 0, oldKeyColumnMap.length);
		}
		newKeyColumnMap[newKeyColumnMap.length - 1] = keyColumnMapBean;
		setKeyColumn(newKeyColumnMap);
	}

	/**
	 * 删除匹配的列
	 * 
	 * @param keyColumnMapIndex 从1开始的序号
	 */
	public KeyColumnMapBean removeKeyColumn(int keyColumnMapIndex) {
		KeyColumnMapBean[] oldKeyColumnMap = getKeyColumn();
		// The index is 1-based. An index above the current length throws, and the message reports
		// that length as the maximum.
		if (oldKeyColumnMap == null || (oldKeyColumnMap != null && keyColumnMapIndex > oldKeyColumnMap.length)) {
			throw new ArrayIndexOutOfBoundsException("max index is " + (oldKeyColumnMap == null ? 0 : oldKeyColumnMap.length));
		}
		// Removing index 2 from [P0,P1,P2] copies P0, then shifts P2 into slot 1, stores [P0,P2]
		// and returns P1.
		KeyColumnMapBean[] newKeyColumnMap = new KeyColumnMapBean[oldKeyColumnMap.length - 1];
		System.arraycopy(oldKeyColumnMap, 0, newKeyColumnMap, 0, keyColumnMapIndex - 1);
		System.arraycopy(oldKeyColumnMap, keyColumnMapIndex, newKeyColumnMap, keyColumnMapIndex - 1,
				oldKeyColumnMap.length - keyColumnMapIndex);
		setKeyColumn(newKeyColumnMap);
		return oldKeyColumnMap[keyColumnMapIndex - 1];
	}

	/**
	 * 删除匹配的列
	 * 
	 * @param keyColumnId 匹配列编号
	 */
	public KeyColumnMapBean removeKeyColumnMap(long keyColumnId) {
		// Keeps every pair whose id differs. When several pairs share the id, all of them are
		// dropped and the last one is returned. With no match, the stored array is left as it was
		// and null is returned.
		KeyColumnMapBean[] oldKeyColumnMap = getKeyColumn();
		List<KeyColumnMapBean> list = new ArrayList<KeyColumnMapBean>(2);
		KeyColumnMapBean result = null;
		if (oldKeyColumnMap != null) {
			for (int i = 0; i < oldKeyColumnMap.length; i++) {
				KeyColumnMapBean t = oldKeyColumnMap[i];
				if (t.getId() != keyColumnId) {
					list.add(t);
				} else {
					result = t;
				}
			}
		}
		if (result != null) {
			setKeyColumn(list.toArray(new KeyColumnMapBean[list.size()]));
		}
		return result;
	}

	public KeyColumnMapBean[] getKeyColumn() {
		return (KeyColumnMapBean[]) activityBean.getProperty("SEQUENCE_BEANS");
	}

	/**
	 * 参考数据库列列表
	 */
	public void setRefOutputColumns(RefOutputColumnBean[] refOutputColumns) {
		activityBean.setProperty("REF_OUTPUT_COLUMN_BEANS", refOutputColumns);
	}

	/**
	 * 参考数据库列列表
	 * @param refOutputName 参考数据库列
	 * @param sourceColumnSeq 输入数据列序号
	 */
	public void addRefOutputColumn(String refOutputName, int sourceColumnSeq) {
		// Builds an array one slot longer. It fills the last slot only when the reference data set
		// of the configured cache has a column whose name exactly equals refOutputName.
		RefOutputColumnBean[] oldRefOutputColumns = getRefOutputColumns();
		RefOutputColumnBean[] newRefOutputColumns = new RefOutputColumnBean[oldRefOutputColumns == null ? 1
				: oldRefOutputColumns.length + 1];
		if (oldRefOutputColumns != null) {
			System.arraycopy(oldRefOutputColumns, 0, newRefOutputColumns, 0, oldRefOutputColumns.length);
		}

		DataSetLookupCacheService dataSetLookupCacheService = (DataSetLookupCacheService) getFlow().getProject()
				.getConnection().getService("DataSetLookupCacheService");
		DataSourceService dataSourceService = (DataSourceService) getFlow().getProject().getConnection()
				.getService("DataSourceService");
		DataSetLookupCacheBean daseDataSetLookupCachebBean = dataSetLookupCacheService
				.findLookupCacheBean(getDataSetLookupCacheId());
		DataSetBean refDataSetBean = dataSourceService.findDataSet(daseDataSetLookupCachebBean.getRefDataSetId(),
				daseDataSetLookupCachebBean.getRefDataSetFullNameWithQuote());
		ColumnBean[] refColumns = refDataSetBean.getColumns();
		for (ColumnBean refBean : refColumns) {
			if (refBean.getName().equals(refOutputName)) {
				newRefOutputColumns[newRefOutputColumns.length - 1] = new RefOutputColumnBean(refBean);
				newRefOutputColumns[newRefOutputColumns.length - 1].setSourceColumnSeq(sourceColumnSeq);
				break;
			}
		}
		// When no reference column matched, the last slot stays null and nothing is stored, so the
		// call has no effect.
		if (newRefOutputColumns[newRefOutputColumns.length - 1] == null) {
			return;
		}
		setRefOutputColumns(newRefOutputColumns);
	}

	public RefOutputColumnBean[] getRefOutputColumns() {
		return (RefOutputColumnBean[]) activityBean.getProperty("REF_OUTPUT_COLUMN_BEANS");
	}

	/**
	 * 不匹配
	 */
	public void setEmptyMappingPolicy(boolean emptyMappingPolicy) {
		activityBean.setProperty("EMPTY_MAPPING_POLICY", emptyMappingPolicy);
	}

	/**
	 * 不匹配
	 */
	public boolean getEmptyMappingPolicy() {
		return (Boolean) activityBean.getProperty("EMPTY_MAPPING_POLICY");
	}

	/**
	 * 多匹配
	 */
	public void setMultiMappingPolicy(boolean multiMappingPolicy) {
		activityBean.setProperty("MULTI_MAPPING_POLICY", multiMappingPolicy);
	}

	/**
	 * 多匹配
	 */
	public boolean getMultiMappingPolicy() {
		return (Boolean) activityBean.getProperty("MULTI_MAPPING_POLICY");
	}

	@Override
	public ColumnBean[] getDefaultOutputColumns() {

		DataSourceService dataSourceService = (DataSourceService) getFlow().getProject().getConnection()
				.getService("DataSourceService");

		DataSetLookupCacheService lookupCacheService = (DataSetLookupCacheService) getFlow().getProject().getConnection()
				.getService("DataSetLookupCacheService");

		ColumnBean[] inputColumns = null;
		List<Router> inputs = getValidInputs();
		// Only the first valid input router is read. With no inputs, or when that input has no
		// columns, the output is empty.
		if (inputs != null && inputs.size() > 0) {
			DataFlowNode dfn = (DataFlowNode) inputs.get(0).getSourceNode();
			//获得输入数据的列
			inputColumns = dfn.getOutputColumns(inputs.get(0));
		}
		if (inputColumns == null || inputColumns == null || inputColumns.length == 0) {
			return new ColumnBean[0];
		}
		ColumnBean[] refDataSetColumns = new ColumnBean[0];
		Long lookupCacheId = null;

		// Reads the raw property rather than getDataSetLookupCacheId, so an unset id gives null
		// and the reference lookup is skipped entirely.
		lookupCacheId = (Long) activityBean.getProperty("DATASET_LOOKUP_CACHE_ID");
		if (lookupCacheId != null) {
			//根据数据集查找缓存id查找缓存信息bean
			DataSetLookupCacheBean lookupCacheBean = null;
			// A failure here is swallowed. The reference columns and output names then fall back
			// to empty arrays, so no reference column can be produced.
			try {
				lookupCacheBean = lookupCacheService.findLookupCacheBean(lookupCacheId);
			} catch (Exception e) {
				//do noting
			}
			//根据缓存表名全称查找参考表元数据信息
			DataSetBean refDataSetBean = lookupCacheBean == null
					? null
					: dataSourceService.findDataSet(lookupCacheBean.getRefDataSetId(),
							lookupCacheBean.getRefDataSetFullNameWithQuote());

			//获得参考数据表的所有列
			ColumnBean[] refColumns = refDataSetBean == null ? new ColumnBean[0] : refDataSetBean.getColumns();
			//获得配置中设置的输出列
			String[] outputColumnNames = lookupCacheBean == null ? new String[0] : lookupCacheBean.getOutputColumnNames();
			//如果参考数据表所有列在输出列中，将其存储并返回

			List<ColumnBean> outputColumnList = new ArrayList<ColumnBean>();
			// Keeps reference columns in the data set's order, filtered case-sensitively by the
			// output column names configured on the cache.
			for (ColumnBean refColumn : refColumns) {
				String refColumnName = refColumn.getName();
				for (String outputColumnName : outputColumnNames) {
					if (refColumnName.equals(outputColumnName)) {
						outputColumnList.add(refColumn);
						break;
					}
				}
			}
			refDataSetColumns = (ColumnBean[]) outputColumnList.toArray(new ColumnBean[outputColumnList.size()]);
		}
		RefOutputColumnBean[] savedRefOutputColumnBeans = (RefOutputColumnBean[]) activityBean
				.getProperty("REF_OUTPUT_COLUMN_BEANS");
		if (savedRefOutputColumnBeans == null) {
			savedRefOutputColumnBeans = new RefOutputColumnBean[0];
		}

		List<ColumnBean> outputColumnList = new ArrayList<ColumnBean>();
		//过滤保留下来的输入列
		int len = inputColumns.length;
		// Input column i is replaced when a saved reference output column has sourceColumnSeq
		// equal to i. For inputs [A,B,C] and a saved bean {name X, seq 1, outputName Y}, with X
		// present among the reference columns, the result is [A, X renamed Y, C]. Only the first
		// saved bean with a given seq counts.
		for (int i = 0; i < len; i++) {
			boolean isReplaced = false;
			ColumnBean columnBean = inputColumns[i];
			for (RefOutputColumnBean savedRefOutputColumnBean : savedRefOutputColumnBeans) {
				if (savedRefOutputColumnBean.getSourceColumnSeq() == i) {
					for (ColumnBean refDataSetColumn : refDataSetColumns) {
						String columnName = refDataSetColumn.getName();
						if (columnName.equals(savedRefOutputColumnBean.getName())) {
							ColumnBean col = refDataSetColumn.clone();
							col.setName(savedRefOutputColumnBean.getOutputName());
							outputColumnList.add(col);
							break;
						}
					}
					// The input column counts as replaced even when no reference column matched
					// the saved name, so in that case it is dropped with nothing in its place.
					isReplaced = true;
					break;
				}
			}
			//如果该输入列被替换，则跳过；否则保留
			if (!isReplaced) {
				outputColumnList.add(columnBean);
			}
		}

		// Saved beans with sourceColumnSeq -1 are added after all input-position columns, in saved
		// order, and only when their reference column exists. Any other seq that matches no input
		// position produces no column.
		for (RefOutputColumnBean savedRefOutputColumnBean : savedRefOutputColumnBeans) {
			if (savedRefOutputColumnBean.getSourceColumnSeq() == -1) {
				for (ColumnBean refDataSetColumn : refDataSetColumns) {
					String columnName = refDataSetColumn.getName();
					if (columnName.equals(savedRefOutputColumnBean.getName())) {
						ColumnBean col = refDataSetColumn.clone();
						col.setName(savedRefOutputColumnBean.getOutputName());
						outputColumnList.add(col);
						break;
					}
				}
			}
		}

		return (ColumnBean[]) outputColumnList.toArray(new ColumnBean[outputColumnList.size()]);
	}

}
