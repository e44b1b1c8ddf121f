/*
 * Defines a data-flow node whose output schema is built from column configurations kept in the
 * activity bean's OUTPUT_CONFIG property. The add and remove methods rebuild that array and write
 * it back. getDefaultOutputColumns passes the input columns and the stored configs through
 * transformColumns. That method emits one output column per config, in config order: value type 1
 * copies an input column, and every other type builds a fresh column.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.ColumnConfigBean;
import com.norrolix.etl.api.model.DataType;
import com.norrolix.etl.driver.Transformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 列转换
 */
public class ColumnTransformationNode extends DataFlowNode {
	/** 新建列转换节点 */
	public ColumnTransformationNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("columnTransformation");
		activityBean.setName("列转换");
	}

	/** 修改列转换节点 */
	public ColumnTransformationNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	/**************** 字段配置 ****************/
	/** 设置输出配置 */
	public void setOutputConfig(ColumnConfigBean[] columnConfigBeans) {
		activityBean.setProperty("OUTPUT_CONFIG", columnConfigBeans);
	}

	public ColumnConfigBean[] getOutputConfig() {
		return (ColumnConfigBean[]) activityBean.getProperty("OUTPUT_CONFIG");
	}

	/** 增加输出配置 */
	public void addOutputConfig(ColumnConfigBean columnConfigBean) {
		ColumnConfigBean[] oldBeans = getOutputConfig();
		// Appends by copying into an array one slot longer, so a null config is treated as empty.
		ColumnConfigBean[] newBeans = new ColumnConfigBean[(oldBeans == null ? 1 : (oldBeans.length + 1))];
		if (oldBeans != null) {
			System.arraycopy(oldBeans, 0, newBeans, 0, oldBeans.length);
		}
		newBeans[newBeans.length - 1] = columnConfigBean;
		setOutputConfig(newBeans);
	}

	/** 删除输出配置 */
	public ColumnConfigBean removeOutputConfig(int index) {
		ColumnConfigBean[] oldBeans = getOutputConfig();
		// The index is one-based: index 2 removes oldBeans[1] and copies the elements before and
		// after it into an array one shorter, then returns the removed bean.
		if ((oldBeans == null) || (oldBeans.length < index)) {
			throw new ArrayIndexOutOfBoundsException("max index is " + (oldBeans == null ? 0 : oldBeans.length));
		}
		ColumnConfigBean[] newBeans = new ColumnConfigBean[oldBeans.length - 1];
		System.arraycopy(oldBeans, 0, newBeans, 0, index - 1);
		System.arraycopy(oldBeans, index, newBeans, index - 1, oldBeans.length - index);
		setOutputConfig(newBeans);
		return oldBeans[index - 1];
	}

	/** 删除输出配置 */
	public ColumnConfigBean removeOutputConfig(String name) {
		ColumnConfigBean[] oldBeans = getOutputConfig();
		List<ColumnConfigBean> list = new ArrayList<>(2);
		ColumnConfigBean result = null;
		// Every config whose name matches is dropped and the last match is returned, and the array
		// is rewritten only when something matched.
		if(oldBeans!=null){
			for (int i = 0; i < oldBeans.length; i++) {
				ColumnConfigBean v = oldBeans[i];
				if (!StringUtil.equals(v.getName(),name)) {
					list.add(v);
				} else {
					result = v;
				}
			}
		}
		if (result != null) {
			setOutputConfig(list.toArray(new ColumnConfigBean[list.size()]));
		}
		
		return result;
	}

	@Override
	public ColumnBean[] getDefaultOutputColumns() {
	  ColumnBean[] inputColumns = getInputColumns();
		ColumnConfigBean[] columnConfigBeans = (ColumnConfigBean[]) activityBean.getProperty("OUTPUT_CONFIG");

		ColumnBean[] outputColumns = transformColumns(inputColumns, columnConfigBeans);
		return outputColumns;
	}
	/**
	 * 转换字段列表
	 * 
	 * @param defaultColumns
	 *            默认字段列表
	 * @param columnConfigs
	 *            字段配置
	 * @return 转换后的字段列表
	 */
	private ColumnBean[] transformColumns(ColumnBean[] defaultColumns, ColumnConfigBean[] columnConfigs) {
		// Without input columns the result is null, and without configs the input columns pass
		// through unchanged.
		if (defaultColumns == null)
			return null;
		if (columnConfigs == null)
			return defaultColumns;

		List<ColumnBean> outputColumns = new ArrayList<>();
		for (int i = 0; i < columnConfigs.length; i++) {
			ColumnConfigBean config = columnConfigs[i];
			ColumnBean outputColumn = null;
			switch (config.getValueType()) {
				case 1:
					// 输入字段作为默认值
					int inputColumnIndex = config.getInputColumnIndex();
					// 如果index存在,先用位置匹配,避免存在同名字段
					if (inputColumnIndex > -1 && inputColumnIndex < defaultColumns.length) {
					  // Value type 1 copies the input column named by config.getValue(), trying
					  // the stored index first and using it only when the column there has that
					  // name, ignoring case.
					  ColumnBean inputColumn = defaultColumns[config.getInputColumnIndex()];
					  if(inputColumn.getName().equalsIgnoreCase((String) config.getValue())){
					    outputColumn = new ColumnBean(inputColumn);
					    outputColumn.setIdentity(false);
					    outputColumn.setColumnLabel(config.getColumnLabel());
					    outputColumn.setColumnNote(config.getColumnNote());
					    // If the config asks for another data type, precision and scale are reset
					    // to that type's defaults rather than kept from the input.
					    if(config.getDataType() != outputColumn.getDataType()){
					      outputColumn.setDataType(config.getDataType());
					      outputColumn.setPrecision(DataType.getDefaultPrecision(config.getDataType()));
					      outputColumn.setScale(DataType.getDefaultScale(config.getDataType()));
					    }
					  }
					}

					//如果未匹配成功,按名称匹配
					if(outputColumn == null){
					  // Example: with inputs [ID, NAME], value "name" and stale index 5, the scan
					  // matches at position 1 and writes 1 back into the config, so later calls
					  // match by position.
					  String inputColumnName = (String)config.getValue();
					  int index = 0;
					  for (ColumnBean c : defaultColumns) {
					    if(c.getName().equalsIgnoreCase(inputColumnName)){
					      outputColumn = new ColumnBean(c);
					      outputColumn.setColumnLabel(config.getColumnLabel());
					      outputColumn.setColumnNote(config.getColumnNote());
					      if(config.getDataType() != outputColumn.getDataType()){
					        outputColumn.setDataType(config.getDataType());
					        outputColumn.setPrecision(DataType.getDefaultPrecision(config.getDataType()));
					        outputColumn.setScale(DataType.getDefaultScale(config.getDataType()));
					      }
					      config.setInputColumnIndex(index);
					      break;
					    }
					    index++;
					  }
					}
					
					//仍未匹配成功,按配置新建字段
					if(outputColumn == null) {
					  // When no input column has the name, a nullable, non-identity column is
					  // built from the config alone.
					  outputColumn = new ColumnBean();
					  outputColumn.setName(config.getName());
					  outputColumn.setNullable(true);
					  outputColumn.setIdentity(false);
					  outputColumn.setColumnLabel(config.getColumnLabel());
					  outputColumn.setColumnNote(config.getColumnNote());
					  outputColumn.setDataType(config.getDataType());
					  outputColumn.setPrecision(DataType.getDefaultPrecision(config.getDataType()));
					  outputColumn.setScale(DataType.getDefaultScale(config.getDataType()));
					}
					break;

				case 2:
					// Types 2 to 5 and unknown types start from an empty column, and type 6 only
					// presets a precision of 1000, which survives the defaulting below because it
					// is not -1.
					outputColumn = new ColumnBean();
					break;

				case 3:
					outputColumn = new ColumnBean();
					break;

				case 4:
					outputColumn = new ColumnBean();
					break;

				case 5:
					outputColumn = new ColumnBean();
					break;

				case 6:
					outputColumn = new ColumnBean();
					outputColumn.setPrecision(1000);
					break;

				default:
					outputColumn = new ColumnBean();
					break;
			}
			if (outputColumn != null) {
				// Name, data type and JDBC type come from the config, overriding what a copied
				// input column carried.
				outputColumn.setName(config.getName());
				outputColumn.setDataType(config.getDataType());
				outputColumn.setType(config.getDataType().getJdbcType());
				// Defaults are filled only for columns that are not type 1 and whose precision is
				// still -1 or scale still -1024, so a type 1 column keeps its copied or reset
				// values.
				if (outputColumn.getPrecision() == -1 && config.getValueType() != 1) {
					outputColumn.setPrecision(DataType.getDefaultPrecision(outputColumn.getDataType()));
				}
				if (outputColumn.getScale() == -1024 && config.getValueType() != 1) {
					outputColumn.setScale(DataType.getDefaultScale(outputColumn.getDataType()));
				}
				outputColumns.add(outputColumn);
			}
		}

		return outputColumns.toArray(new ColumnBean[outputColumns.size()]);
	}
}
