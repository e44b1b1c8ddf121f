/*
 * Holds an advanced transform rule: optional before and after filter expressions, each with its
 * own enable flag, and one column config per output column. createDefaultRuleConfig builds a
 * starting config that maps each input column through under its own name. createOutputBean copies
 * these settings into an OutputBean carrying this rule's id. transferColumn and doValidate each
 * build one, take a clone of it, and use the clone to derive the output columns or to check the
 * filters. clone copies the column config array element by element.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.ColumnConfigBean;
import com.norrolix.etl.api.model.OutputBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 高级转换规则配置bean。
 * 
 */
public class AdvancedTransformRuleBean extends TransformRuleBean {

	private static final long serialVersionUID = 3661661750590164657L;
	/**
	 * Each filter string is checked in doValidate only while its enable flag is true.
	 */
	private boolean beforeFilterEnabled;
	private boolean afterFilterEnabled;
	private String beforeFilter;
	private String afterfilter;
	private ColumnConfigBean[] columnConfigs;

	/**
	 * @return the beforeFilterEnabled
	 */
	public boolean isBeforeFilterEnabled() {
		return beforeFilterEnabled;
	}

	/**
	 * @param beforeFilterEnabled
	 *            the beforeFilterEnabled to set
	 */
	public void setBeforeFilterEnabled(boolean beforeFilterEnabled) {
		this.beforeFilterEnabled = beforeFilterEnabled;
	}

	/**
	 * @return the afterFilterEnabled
	 */
	public boolean isAfterFilterEnabled() {
		return afterFilterEnabled;
	}

	/**
	 * @param afterFilterEnabled
	 *            the afterFilterEnabled to set
	 */
	public void setAfterFilterEnabled(boolean afterFilterEnabled) {
		this.afterFilterEnabled = afterFilterEnabled;
	}

	/**
	 * @return the beforeFilter
	 */
	public String getBeforeFilter() {
		return beforeFilter;
	}

	/**
	 * @param beforeFilter
	 *            the beforeFilter to set
	 */
	public void setBeforeFilter(String beforeFilter) {
		this.beforeFilter = beforeFilter;
	}

	/**
	 * @return the afterfilter
	 */
	public String getAfterfilter() {
		return afterfilter;
	}

	/**
	 * @param afterfilter
	 *            the afterfilter to set
	 */
	public void setAfterfilter(String afterfilter) {
		this.afterfilter = afterfilter;
	}

	/**
	 * @return the columnConfigs
	 */
	public ColumnConfigBean[] getColumnConfigs() {
		return columnConfigs;
	}

	/**
	 * @param columnConfigs
	 *            the columnConfigs to set
	 */
	public void setColumnConfigs(ColumnConfigBean[] columnConfigs) {
		this.columnConfigs = columnConfigs;
	}

	/**
	 * Builds one config per input column, in the same order, so columns a and b give configs named
	 * a and b with input indexes 0 and 1 and values "a" and "b". Both filters start disabled and
	 * their expressions stay null. An empty input array gives an empty config array.
	 */
	public static AdvancedTransformRuleBean createDefaultRuleConfig(ColumnBean[] columns) {
		ColumnConfigBean[] columnConfigs = new ColumnConfigBean[columns.length];
		for (int i = 0; i < columnConfigs.length; i++) {
			columnConfigs[i] = new ColumnConfigBean();
			columnConfigs[i].setValueType(1);
			columnConfigs[i].setName(columns[i].getName());
			columnConfigs[i].setDataType(columns[i].getDataType());
			// Both the data type and the default data type start as the input column's type.
			columnConfigs[i].setDefaultDataType(columns[i].getDataType());
			columnConfigs[i].setInputColumnIndex(i);
			columnConfigs[i].setValue(columns[i].getName());
			columnConfigs[i].setColumnLabel(columns[i].getColumnLabel());
			columnConfigs[i].setColumnNote(columns[i].getColumnNote());
		}

		AdvancedTransformRuleBean outputBean = new AdvancedTransformRuleBean();
		outputBean.setAfterFilterEnabled(false);
		outputBean.setBeforeFilterEnabled(false);
		outputBean.setColumnConfigs(columnConfigs);
		return outputBean;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norrolix.etl.api.model.transform.TransformRuleBean#clone()
	 */
	@Override
	public AdvancedTransformRuleBean clone() {
		// super.clone leaves the clone sharing this rule's array, so a new array of cloned configs
		// replaces it; a null array stays null in the clone.
		AdvancedTransformRuleBean outputBean = (AdvancedTransformRuleBean) super.clone();
		if (columnConfigs != null) {
			outputBean.columnConfigs = new ColumnConfigBean[columnConfigs.length];
			for (int i = 0; i < columnConfigs.length; i++) {
				outputBean.columnConfigs[i] = (ColumnConfigBean) columnConfigs[i].clone();
			}
		}
		return outputBean;
	}

	/**
	 * 根据高级转换配置创建输出规则bean。
	 * 
	 * @return 输出规则bean
	 */
	public OutputBean createOutputBean() {
		// The column config array is passed as is, so the OutputBean and this rule hold the same
		// array until one of them is cloned.
		OutputBean outputBean = new OutputBean(this.getId());
		outputBean.setColumnConfigs(this.columnConfigs);
		outputBean.setAfterfilter(this.afterfilter);
		outputBean.setBeforeFilter(this.beforeFilter);
		outputBean.setBeforeFilterEnabled(this.beforeFilterEnabled);
		outputBean.setAfterFilterEnabled(this.afterFilterEnabled);
		
		return outputBean;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norrolix.etl.api.model.transform.TransformRuleBean#transferColumn(com
	 * .norrolix.etl.api.model.ColumnBean[])
	 */
	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		OutputBean outputBean = this.createOutputBean();
		outputBean = outputBean.clone();
		// The output columns come from the input columns and the clone's column configs.
		return OutputBean.transformColumns(inputColumns, outputBean.getColumnConfigs());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norrolix.etl.api.model.transform.TransformRuleBean#doValidate(com.norrolix
	 * .etl.api.model.ColumnBean[])
	 */
	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		OutputBean outputBean = this.createOutputBean();
		outputBean = outputBean.clone();
		List<String> errorList = new ArrayList<String>();
		if (outputBean == null) {
			return new String[0];
		} else {
			// An enabled filter whose expression StringUtil.isEmpty reports as empty adds an
			// error. A disabled filter is never checked, so afterFilterEnabled false with a null
			// afterfilter adds nothing.
			if (outputBean.isBeforeFilterEnabled() && StringUtil.isEmpty(outputBean.getBeforeFilter())) {
				errorList.add("前过滤布尔表达式为空");
			}

			if (outputBean.isAfterFilterEnabled() && StringUtil.isEmpty(outputBean.getAfterfilter())) {
				errorList.add("后过滤布尔表达式为空");
			}
		}

		// An empty array means no errors; with both filters enabled and empty, both messages are
		// returned.
		return errorList.toArray(new String[errorList.size()]);
	}

}
