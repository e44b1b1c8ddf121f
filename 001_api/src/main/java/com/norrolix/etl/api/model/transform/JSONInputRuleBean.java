/*
 * Describes a rule that reads JSON from one input field and yields configured extra columns.
 * transferColumn appends copies of the configured columns after the input columns.
 * buildColumnMapping maps each configured column to the input column named by inputFieldName. It
 * runs once, because a non-null outputColumn2InputColumnsMap ends the call early.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang.ArrayUtils;

/**
 * JSON输入规则
 */
public class JSONInputRuleBean extends TransformRuleBean {
	private static final long serialVersionUID = -3135609070676868903L;
	/**
	 * json编码格式
	 */
	private String jsonEncoding;

	/**
	 * 列配置
	 */
	private ColumnBean[] columns;

	/**
	 * json字段名称
	 */
	private String inputFieldName;

	public void setInputFieldName(String inputFieldName) {
		this.inputFieldName = inputFieldName;
	}

	public String getInputFieldName() {
		return inputFieldName;
	}

	public void setJsonEncoding(String jsonEncoding) {
		this.jsonEncoding = jsonEncoding;
	}

	public String getJsonEncoding() {
		return jsonEncoding;
	}

	public void setColumns(ColumnBean[] columns) {
		this.columns = columns;
	}

	public ColumnBean[] getColumns() {
		return columns;
	}

	/**
	 * Clones each configured column so edits to the output do not change this rule's definitions;
	 * for example, 3 input columns plus 2 configured give 5.
	 */
	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		ColumnBean[] newColumns;
		if (columns != null) {
			newColumns = new ColumnBean[columns.length];
			for (int i = 0; i < newColumns.length; i++) {
				newColumns[i] = columns[i].clone();
			}
		} else {
			newColumns = new ColumnBean[0];
		}
		return (ColumnBean[]) ArrayUtils.addAll(inputColumns, newColumns);
	}

	@Override
	public void buildColumnMapping(ColumnBean[] inputColumns) {
		if (this.outputColumn2InputColumnsMap != null) {
			return;
		}
		super.buildColumnMapping(inputColumns);
		// Collectors.toMap throws IllegalStateException if two input columns share a name.
		Map<String, ColumnBean> inputColumnsMap = Arrays.asList(inputColumns).stream()
				.collect(Collectors.toMap(ColumnBean::getColumnName, Function.identity()));
		for (ColumnBean columnBean : columns != null ? columns : new ColumnBean[0]) {
			List<ColumnBean> list = new ArrayList<>();
			// Every output column maps to this same JSON source column, or to an empty list when
			// no input column has that name.
			ColumnBean tmp = inputColumnsMap.get(inputFieldName);
			if (tmp != null) {
				list.add(tmp);
			}
			outputColumn2InputColumnsMap.put(columnBean.getName(), list);
		}
	}

}
