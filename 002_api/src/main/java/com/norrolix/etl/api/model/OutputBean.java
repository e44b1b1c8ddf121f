/*
 * Holds the configuration of one ETL output: its name, label, before and after filter expressions
 * with their enable flags, and an array of ColumnConfigBean entries that describe each output
 * column. The static factories build a default output, or a default error output, from an input
 * ColumnBean array. Each input column maps one-to-one to a value-type-1 config that carries its
 * input index. The error variant appends a string column of value type 6, named by
 * generateErrorColumnName. transformColumns turns input columns plus configs into the final output
 * ColumnBeans, and SyncColumnConfig realigns configs with a changed input. clone deep-copies the
 * configs, clear releases them, and getId generates an id lazily when it is zero.
 */
package com.norrolix.etl.api.model;

import com.norrolix.etl.api.i18n.Messages;

import java.util.ArrayList;
import java.util.List;

/**
 * Output configuration.<br>
 * Including configuration of output columns.<br>
 * Reference {@link ColumnConfigBean}
 */
public class OutputBean extends BaseBean {

    private static final long serialVersionUID = 7663130755332245791L;

    /**
     * Default column name of error information:DMETL_ERROR_INFO
     */
    public static final String DEFAULT_ERROR_COLUMN_NAME = "DMETL_ERROR_INFO";

    public static final String DEFAULT_SAMPLE_COLUMN_NAME = "DMETL_SAMPLE_INFO";
    public static final String DEFAULT_NOTSAMPLE_COLUMN_NAME = "DMETL_NOTSAMPLE_INFO";
    public static final String DEFAULT_QUALITY_NOT_MATCHED = "DEFAULT_QUALITY_NOT_MATCHED";
    public static final String DEFAULT_QUALITY_ALL_MATCHED = "DEFAULT_QUALITY_ALL_MATCHED";
    public static final String DEFAULT_QUALITY_OUTPUT_ONE_NOT_MATCHED = "DEFAULT_QUALITY_OUTPUT_ONE_NOT_MATCHED";
    public static final String DEFAULT_QUALITY_SPECIFIED_RULE_NOT_MATCHED = "DEFAULT_QUALITY_SPECIFIED_RULE_NOT_MATCHED";

    /**
     * Name of bean
     */
    private String name;

    /**
     * Label of output
     */
    private String label;

    /**
     * Enable pre-filter before record write to target.The record (doesn't pass
     * the pre-filter) will not be written.
     */
    private boolean beforeFilterEnabled;

    /**
     * Enable filter after all record have written to target
     */
    private boolean afterFilterEnabled;

    /**
     * Pre-filter before records have written to target<br>
     * Expression express: <br>
     * <code>DataRecord.c3>${business date}*100 || DataRecord.c1!=DataRecord.c2
     * </code>
     */
    private String beforeFilter;

    /**
     * Filter after process. Expression express: <br>
     * <code>DataRecord.c3>${business date}*100 || DataRecord.c1!=DataRecord.c2
     * </code>
     */
    private String afterfilter;

    /**
     * Array of {@link ColumnConfigBean}.
     */
    private ColumnConfigBean[] columnConfigs;

    /**
     * Synchronize the output <code>columnConfigs</code> before process by data
     * collection metadata.
     */
    @Deprecated
    private boolean autoSyncColumnConfig;
    /**
     * determine the way to read data,order read or unorder read
     */
    private boolean sequenceDispatch;

    /**
     * 强制执行,即使上游output没有数据流入。
     */
    private boolean forceProcess;

    /**
     * @return the forceProcess
     */
    public synchronized boolean isForceProcess() {
	// This flag and its setter are the only accessors here that are synchronized, so reads and
	// writes of forceProcess go through this object's monitor.
	return forceProcess;
    }

    /**
     * @param forceProcess
     *            the forceProcess to set
     */
    public synchronized void setForceProcess(boolean forceProcess) {
	this.forceProcess = forceProcess;
    }

    /**
     * Keeps the given id as-is; if it is 0, getId replaces it with a generated id on its first
     * call.
     */
    public OutputBean(long id) {
	this.id = id;
    }

    public OutputBean() {
	initiateId();
    }

    public String getName() {
	return name;
    }

    public void setName(String name) {
	this.name = name;
    }

    public String getBeforeFilter() {
	return beforeFilter;
    }

    public void setBeforeFilter(String expr) {
	this.beforeFilter = expr;
    }

    /**
     * Returns the field itself rather than a copy, so changing elements through it changes this
     * bean; use clone for an independent set of configs.
     */
    public ColumnConfigBean[] getColumnConfigs() {
	return columnConfigs;
    }

    public void setColumnConfigs(ColumnConfigBean[] outputColumns) {
	this.columnConfigs = outputColumns;
    }

    public String getLabel() {
	return label;
    }

    public void setLabel(String label) {
	this.label = label;
    }

    @Override
    public OutputBean clone() {

	// super.clone gives a shallow copy, so without the loop below the clone would share the same
	// array and ColumnConfigBean objects with this bean.
	OutputBean outputBean = (OutputBean) super.clone();

	if (columnConfigs != null) {
	    outputBean.columnConfigs = new ColumnConfigBean[columnConfigs.length];
	    for (int i = 0; i < columnConfigs.length; i++) {
		// Each element is cloned on its own; a null element in the array would throw
		// NullPointerException here.
		outputBean.columnConfigs[i] = (ColumnConfigBean) columnConfigs[i].clone();
	    }
	}

	return outputBean;
    }

    public String getAfterfilter() {
	return afterfilter;
    }

    public void setAfterfilter(String filterExprAfter) {
	this.afterfilter = filterExprAfter;
    }

    public boolean isBeforeFilterEnabled() {
	return beforeFilterEnabled;
    }

    public void setBeforeFilterEnabled(boolean enableBeforeFilter) {
	this.beforeFilterEnabled = enableBeforeFilter;
    }

    public boolean isAfterFilterEnabled() {
	return afterFilterEnabled;
    }

    public void setAfterFilterEnabled(boolean enableAfterFilter) {
	this.afterFilterEnabled = enableAfterFilter;
    }

    /**
     * Synchronize the {@link ColumnConfigBean} list and {@link ColumnBean}
     * array.Compare the <code>columnConfigs</code> and <code>columns</code>
     * arrays.If output column is not exist in input columns,
     * <code>columnConfigs</code> will be removed in the finally
     * <code>columnConfigs</code>.For each matched output column, set
     * <code>{@link ColumnConfigBean#setDefaultDataType(DataType)}</code> and
     * <code>{@link ColumnConfigBean#setDataType(DataType)}</code> to the
     * newest column data type of input
     */
    @Deprecated
    public static ColumnConfigBean[] SyncColumnConfig(
	    ColumnConfigBean[] columnConfigs, ColumnBean[] columns) {
	List<ColumnConfigBean> list = new ArrayList<ColumnConfigBean>();
	// Configs of value type 1 (value taken from an input column) are kept only if an input column
	// with the same name, ignoring case, exists. Configs of every other value type pass through
	// unchanged.
	OUTER: for (ColumnConfigBean ccb : columnConfigs) {
	    if (ccb.getValueType() == 1) {
		for (int i = 0; i < columns.length; i++) {
		    ColumnBean c = columns[i];
		    if (c.getName().equalsIgnoreCase((String) ccb.getValue())) {
			// Records where the matching column now sits, so that transformColumns can reach it
			// directly by index.
			ccb.setInputColumnIndex(i);
			if (ccb.getDataType() == ccb.getDataType()) {
			    // Both the default and the current type are overwritten with the input column's
			    // type, so any type chosen earlier for this config is replaced.
			    ccb.setDefaultDataType(c.getDataType());
			    ccb.setDataType(c.getDataType());
			}
			list.add(ccb);
			// Stops at the first name match. A type-1 config that matches no column leaves the
			// inner loop without being added, so it is dropped. For example, configs [A(1), B(1),
			// X(6)] with columns [a] give [A, X].
			continue OUTER;
		    }
		}
	    } else {
		list.add(ccb);

	    }
	}
	// The surviving configs are the same objects as in the input array, now mutated in place, not
	// copies.
	return list.toArray(new ColumnConfigBean[list.size()]);
    }

    /**
     * Create the default output configuration by specified data collection
     * columns.
     */
    public static OutputBean createDefaultOutputConfig(ColumnBean[] columns) {
	// One config per input column in the same order, so config i takes its value from input column
	// i.
	ColumnConfigBean[] columnConfigs = new ColumnConfigBean[columns.length];
	for (int i = 0; i < columnConfigs.length; i++) {
	    columnConfigs[i] = new ColumnConfigBean();
	    columnConfigs[i].setValueType(1);
	    columnConfigs[i].setName(columns[i].getName());
	    columnConfigs[i].setDataType(columns[i].getDataType());
	    columnConfigs[i].setDefaultDataType(columns[i].getDataType());
	    columnConfigs[i].setInputColumnIndex(i);
	    // The value holds the input column name; transformColumns compares it, ignoring case, to
	    // find the source column.
	    columnConfigs[i].setValue(columns[i].getName());
	    columnConfigs[i].setColumnLabel(columns[i].getColumnLabel());
	    columnConfigs[i].setColumnNote(columns[i].getColumnNote());
	}
	OutputBean outputBean = new OutputBean();
	outputBean.setAfterFilterEnabled(false);
	outputBean.setBeforeFilterEnabled(false);
	outputBean.setColumnConfigs(columnConfigs);
	outputBean.setName("DEFAULT_OUTPUT");
	outputBean.setAutoSyncColumnConfig(true);
	outputBean.setLabel(Messages.OutputBean_DefaultOutput);
	return outputBean;
    }

    /**
     * Generate the error column name by collection columns.
     */
    public static String generateErrorColumnName(ColumnBean[] columns) {
	// Count of names already found taken; it drives the numeric suffix.
	int errorColumnCount = 0;
	String errorColumnName = null;
	while (true) {
	    errorColumnName = "ERROR_INFO";
	    if (errorColumnCount > 0) {
		// The first suffix is 2, because count + 1 is used. If the columns contain "error_info"
		// and "ERROR_INFO_2", the loop tries ERROR_INFO, then ERROR_INFO_2, then returns
		// ERROR_INFO_3.
		errorColumnName = "ERROR_INFO_"
			+ String.valueOf(errorColumnCount + 1);
	    }
	    boolean found = false;
	    for (ColumnBean col : columns) {

		if (errorColumnName.equalsIgnoreCase(col.getName())) {

		    found = true;

		    break;
		}
	    }
	    // Ends as soon as a candidate matches no column name, ignoring case; the array is finite,
	    // so some suffix is always free.
	    if (!found)
		break;
	    errorColumnCount++;
	}
	return errorColumnName;
    }

    /**
     * Create the default error output configuration by specified data
     * collection columns.
     */
    public static OutputBean createDefaultErrorOutputConfig(
	    ColumnBean[] columns) {
	// One extra slot; the error column always goes last, after the copies of the input columns.
	ColumnConfigBean[] columnConfigs = new ColumnConfigBean[columns.length + 1];
	for (int i = 0; i < columnConfigs.length - 1; i++) {
	    columnConfigs[i] = new ColumnConfigBean();
	    columnConfigs[i].setValueType(1);
	    columnConfigs[i].setName(columns[i].getName());
	    columnConfigs[i].setDataType(columns[i].getDataType());
	    columnConfigs[i].setDefaultDataType(columns[i].getDataType());
	    columnConfigs[i].setInputColumnIndex(i);
	    columnConfigs[i].setValue(columns[i].getName());
	    columnConfigs[i].setColumnLabel(columns[i].getColumnLabel());
	    columnConfigs[i].setColumnNote(columns[i].getColumnNote());
	}

	ColumnConfigBean errorInfoConfig = new ColumnConfigBean();
	errorInfoConfig.setName(generateErrorColumnName(columns));
	// Value type 6 is the error information column handled in transformColumns. No input index or
	// value is set, because it is not read from an input column.
	errorInfoConfig.setValueType(6);
	errorInfoConfig.setDataType(DataType.String);
	errorInfoConfig.setDefaultDataType(DataType.String);
	columnConfigs[columnConfigs.length - 1] = errorInfoConfig;

	OutputBean outputBean = new OutputBean();
	outputBean.setAfterFilterEnabled(false);
	outputBean.setBeforeFilterEnabled(false);
	outputBean.setColumnConfigs(columnConfigs);
	outputBean.setName("DEFAULT_ERROR_OUTPUT");
	outputBean.setAutoSyncColumnConfig(true);
	outputBean.setLabel(Messages.OutputBean_DefaultErrorOutput);
	return outputBean;
    }

    /**
     * Transform input columns to the final output columns.
     */
    public static ColumnBean[] transformColumns(ColumnBean[] defaultColumns,
	    ColumnConfigBean[] columnConfigs) {
	// With no configs, the input array itself is returned, not a copy.
	if (columnConfigs == null)
	    return defaultColumns;
	List<ColumnBean> outputColumns = new ArrayList<ColumnBean>();

	for (int i = 0; i < columnConfigs.length; i++) {
	    ColumnConfigBean config = columnConfigs[i];
	    ColumnBean outputColumn = null;
	    switch (config.getValueType()) {
	    // value taken from an input column
	    case 1:
		// The stored index is trusted only if the column at that position still has the configured
		// name. This keeps a reordered input from mapping the wrong column.
		int inputColumnIndex = config.getInputColumnIndex();
		if (inputColumnIndex > -1
			&& inputColumnIndex < defaultColumns.length) {
		    ColumnBean inputColumn = defaultColumns[config
			    .getInputColumnIndex()];
		    if (inputColumn.getName().equalsIgnoreCase(
			    (String) config.getValue())) {
			// Copies the input column and clears its identity flag for the output.
			outputColumn = new ColumnBean(inputColumn);
			outputColumn.setIdentity(false);
			outputColumn.setColumnLabel(config.getColumnLabel());
			outputColumn.setColumnNote(config.getColumnNote());
			// When the config's type differs from the input's, the input precision and scale are
			// replaced with the defaults for the configured type.
			if (config.getDataType() != outputColumn.getDataType()) {
			    outputColumn.setDataType(config.getDataType());
			    outputColumn.setPrecision(DataType
				    .getDefaultPrecision(config.getDataType()));
			    outputColumn.setScale(DataType
				    .getDefaultScale(config.getDataType()));
			}
		    }
		}
		// Falls back to a name search across all input columns, ignoring case; the first match
		// wins.
		if (outputColumn == null) {
		    String inputColumnName = (String) config.getValue();
		    for (ColumnBean c : defaultColumns) {
			if (c.getName().equalsIgnoreCase(inputColumnName)) {
			    outputColumn = new ColumnBean(c);
			    outputColumn.setColumnLabel(config.getColumnLabel());
			    outputColumn.setColumnNote(config.getColumnNote());
			    if (config.getDataType() != outputColumn
				    .getDataType()) {
				outputColumn.setDataType(config.getDataType());
				outputColumn.setPrecision(DataType
					.getDefaultPrecision(config
						.getDataType()));
				outputColumn.setScale(DataType
					.getDefaultScale(config.getDataType()));
			    }
			    break;
			}
		    }
		}
		// Neither the index nor the name matched, so a nullable column is built from the config
		// alone, using default precision and scale for its type.
		if (outputColumn == null) {
		    outputColumn = new ColumnBean();
		    outputColumn.setName(config.getName());
		    outputColumn.setNullable(true);
		    outputColumn.setIdentity(false);
		    outputColumn.setColumnLabel(config.getColumnLabel());
		    outputColumn.setColumnNote(config.getColumnNote());
		    outputColumn.setDataType(config.getDataType());
		    outputColumn.setPrecision(DataType
			    .getDefaultPrecision(config.getDataType()));
		    outputColumn.setScale(DataType.getDefaultScale(config
			    .getDataType()));
		}
		break;

	    // Value types 2 to 5 and any unknown type start from a blank ColumnBean; the name, type
	    // and defaults are filled in after the switch.
	    case 2:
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
	    // error information column
	    case 6:
		outputColumn = new ColumnBean();
		// The error information column gets a fixed precision of 1000, which the default-precision
		// step below leaves untouched unless it is -1.
		outputColumn.setPrecision(1000);
		break;
	    default:
		outputColumn = new ColumnBean();
		break;
	    }
	    if (outputColumn != null) {
		// Every branch ends with the config's name and data type, so the output name is the config
		// name even when the column was copied from an input column of another case. The JDBC type
		// is taken from the DataType.
		outputColumn.setName(config.getName());
		outputColumn.setDataType(config.getDataType());
		outputColumn.setType(config.getDataType().getJdbcType());
		// Only columns not taken from input get a default precision when theirs is still -1.
		// Type-1 columns keep the precision they got from input or from the type change.
		if (outputColumn.getPrecision() == -1
			&& config.getValueType() != 1) {
		    outputColumn.setPrecision(DataType
			    .getDefaultPrecision(outputColumn.getDataType()));
		}
		// Same rule for scale: a non-input column still at NO_SCALE gets the default scale of its
		// data type.
		if (outputColumn.getScale() == ColumnBean.NO_SCALE
			&& config.getValueType() != 1) {
		    outputColumn.setScale(DataType.getDefaultScale(outputColumn
			    .getDataType()));
		}
		outputColumns.add(outputColumn);
	    }
	}
	return outputColumns.toArray(new ColumnBean[outputColumns.size()]);
    }

    @Deprecated
    public boolean isAutoSyncColumnConfig() {
	return autoSyncColumnConfig;
    }

    @Deprecated
    public void setAutoSyncColumnConfig(boolean autoSyncColumnConfig) {
	this.autoSyncColumnConfig = autoSyncColumnConfig;
    }

    /**
     * @return the sequenceDispatch
     */
    public final boolean isSequenceDispatch() {
	return sequenceDispatch;
    }

    /**
     * @param dispatchSequence
     *            the sequenceDispatch to set
     */
    public void setSequenceDispatch(boolean dispatchSequence) {
	this.sequenceDispatch = dispatchSequence;
    }

    @Override
    public long getId() {
	// Zero means no id yet; the generated id is stored, so later calls return the same value.
	if (id == 0) {
	    id = generateId();
	}
	return id;
    }

    public void clear() {
	// Releases this bean's data, then each config's data. Afterwards getColumnConfigs returns
	// null.
	this.data = null;
	if (columnConfigs != null && columnConfigs.length > 0) {
	    for (int i = 0; i < columnConfigs.length; i++) {
		columnConfigs[i].setData(null);
		// The elements are set to null in place, so any caller still holding the array from
		// getColumnConfigs sees null entries.
		columnConfigs[i] = null;
	    }
	}
	columnConfigs = null;
    }
}
