/*
 * Holds the run-time figures of one activity as public fields: timing, status, row counts, table
 * and file names, error text and exit code. Per-name input and output counts and free-form
 * properties are kept in maps. When the class loads, a static block scans the annotated public
 * fields and methods by reflection and builds shared catalogs of variable and function
 * descriptions, with their texts resolved through the message bundle. Each add method grows a
 * pipe-joined list in its own field, and the annotated getters read the maps, returning zero for
 * unknown names.
 */
package com.norrolix.etl.api.expr;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.expr.SystemVariable.VariableAnnotation;
import com.norrolix.etl.api.model.ActivityState;
import com.norrolix.etl.api.model.FunctionBean;
import com.norrolix.etl.api.model.VariableBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityVariable {

	/**
	 * Status codes are the ordinals of ActivityState, so reordering that enum changes every stored
	 * or compared status value.
	 */
	public static final int NOT_START = ActivityState.NEW.ordinal();
	public static final int RUNNING = ActivityState.RUNNING.ordinal();
	public static final int CANCELLED = ActivityState.CANCELED.ordinal();
	public static final int FAILED = ActivityState.FAILED.ordinal();
	public static final int SUCCEEDED = ActivityState.SUCCEEDED.ordinal();
	/**
	 * Built once by the static block and shared by all instances; getVariables and getFunctions
	 * return these same list objects to every caller.
	 */
	private static List<VariableBean> variables = new ArrayList<VariableBean>();
	private static List<FunctionBean> functions = new ArrayList<FunctionBean>();

	@VariableAnnotation(order = "1", category = "ActivityVariable", desc = "ActivityVariable_Name")
	public String name;
	@VariableAnnotation(order = "2", category = "ActivityVariable", desc = "ActivityVariable_Type")
	public String type;
	@VariableAnnotation(order = "3", category = "ActivityVariable", desc = "ActivityVariable_StartTime")
	public Date startTime;
	@VariableAnnotation(order = "4", category = "ActivityVariable", desc = "ActivityVariable_EndTime")
	public Date endTime;
	@VariableAnnotation(order = "5", category = "ActivityVariable", desc = "ActivityVariable_RunTime")
	public long runTime;
	@VariableAnnotation(order = "6", category = "ActivityVariable", desc = "ActivityVariable_Status")
	public int status = NOT_START;
	@VariableAnnotation(order = "7", category = "ActivityVariable", desc = "ActivityVariable_InputCount")
	public long inputCount = 0;
	@VariableAnnotation(order = "8", category = "ActivityVariable", desc = "ActivityVariable_InsertCount")
	public long insertedCount = 0;
	@VariableAnnotation(order = "9", category = "ActivityVariable", desc = "ActivityVariable_UpdateCount")
	public long updatedCount = 0;
	@VariableAnnotation(order = "10", category = "ActivityVariable", desc = "ActivityVariable_DeleteCount")
	public long deletedCount = 0;
	@VariableAnnotation(order = "11", category = "ActivityVariable", desc = "ActivityVariable_NormalOutputCount")
	public long normalOutputCount = 0;
	@VariableAnnotation(order = "12", category = "ActivityVariable", desc = "ActivityVariable_TableName")
	public String tableName;
	@VariableAnnotation(order = "13", category = "ActivityVariable", desc = "ActivityVariable_TableFullName")
	public String tableFullName;
	@VariableAnnotation(order = "14", category = "ActivityVariable", desc = "ActivityVariable_TableCount")
	public int tableCount;
	@VariableAnnotation(order = "15", category = "ActivityVariable", desc = "ActivityVariable_FileName")
	public String fileName;
	@VariableAnnotation(order = "16", category = "ActivityVariable", desc = "ActivityVariable_FilePath")
	public String filePath;
	@VariableAnnotation(order = "17", category = "ActivityVariable", desc = "ActivityVariable_SuccessFileCount")
	public int successFileCount;
	@VariableAnnotation(order = "18", category = "ActivityVariable", desc = "ActivityVariable_ErrorFileCount")
	public int errorFileCount;
	@VariableAnnotation(order = "19", category = "ActivityVariable", desc = "ActivityVariable_ErrorInfo")
	public String errorInfo;
	@VariableAnnotation(order = "20", category = "ActivityVariable", desc = "ActivityVariable_OsExitCode")
	public int osExitCode;

	static {
		// Loads this module's message resources before the getMessage lookups below.
		com.norrolix.etl.api.resource.i18n.Messages.load();
		// Only public fields that carry VariableAnnotation become catalog entries; the order
		// attribute is not read here.
		for (Field field : ActivityVariable.class.getFields()) {
			VariableAnnotation annotation = field.getAnnotation(VariableAnnotation.class);
			if (annotation != null) {
				VariableBean variableBean = new VariableBean(0L);
				variableBean.setName(field.getName());
				variableBean.setCategory(Messages.getMessage(annotation.category()));
				String typeName = field.getType().getName();
				// The description is the field type's full class name, a comma and the localized
				// text, for example "long,..." for runTime or "java.util.Date,..." for startTime.
				variableBean.setDescription(typeName + "," + Messages.getMessage(annotation.desc()));
				variables.add(variableBean);
			}
		}
		// getMethods also returns inherited public methods, but only those with FunctionAnnotation
		// are collected.
		for (Method method : ActivityVariable.class.getMethods()) {
			com.norrolix.etl.api.expr.SystemFunction.FunctionAnnotation annotation = method
					.getAnnotation(com.norrolix.etl.api.expr.SystemFunction.FunctionAnnotation.class);
			if (annotation != null) {
				FunctionBean function = new FunctionBean(Long.valueOf(0L));
				function.setCategory(Messages.getMessage(annotation.category()));
				function.setName(method.getName());
				// An explicit param text wins; otherwise a list is built from the method's
				// parameter types.
				if (StringUtil.isNotEmpty(annotation.param()))
					function.setParamDescription(Messages.getMessage(annotation.param()));
				else {
					StringBuilder sb = new StringBuilder();
					Class<?>[] classes = method.getParameterTypes();
					int i = 0;
					for (Class<?> clazz : classes) {
						sb.append(clazz.getSimpleName());
						// The separator goes only between entries: parameters (String, int) give
						// "String, int", and a method without parameters gives an empty string.
						if (i < classes.length - 1)
							sb.append(", ");
						i++;
					}
					function.setParamDescription(sb.toString());
				}
				function.setDescription(Messages.getMessage(annotation.desc()));
				functions.add(function);
			}
		}
	}

	public static final List<VariableBean> getVariables() {
		return variables;
	}

	public static final List<FunctionBean> getFunctions() {
		return functions;
	}

	@com.norrolix.etl.api.expr.SystemFunction.FunctionAnnotation(order = "1", category = "ActivityVariable_Function", param = "String outputName", desc = "ActivityVariable_GetOutputCount")
	public final long getOutputCount(String outputName) {
		// The value is unboxed to a primitive long, so a name that was never recorded yields 0
		// rather than null.
		Long count = outputCounts.get(outputName);
		return count == null ? 0L : count;
	}

	@com.norrolix.etl.api.expr.SystemFunction.FunctionAnnotation(order = "1", category = "ActivityVariable_Function", param = "String inputName", desc = "ActivityVariable_GetInputCount")
	public final long getInputCount(String inputName) {
		// Same lookup as getOutputCount, but against the input map.
		Long count = inputCounts.get(inputName);
		return count == null ? 0L : count;
	}

	@com.norrolix.etl.api.expr.SystemFunction.FunctionAnnotation(order = "1", category = "ActivityVariable_Function", param = "String key", desc = "ActivityVariable_GetProperty")
	public final Object getProperty(String key) {
		// Returns null when the key is absent.
		return properties.get(key);
	}

	/**
	 * Appends with a "|" separator: a first call with "a" stores "a", and a second call with "b"
	 * gives "a|b". The three add methods below work the same way on their own fields.
	 */
	public void addTableName(String tableName) {
		if (this.tableName == null)
			this.tableName = tableName;
		else
			this.tableName = this.tableName + "|" + tableName;
	}

	public void addTableFullName(String tableFullName) {
		if (this.tableFullName == null)
			this.tableFullName = tableFullName;
		else
			this.tableFullName = this.tableFullName + "|" + tableFullName;
	}

	public void addFileName(String fileName) {
		if (this.fileName == null)
			this.fileName = fileName;
		else
			this.fileName = this.fileName + "|" + fileName;
	}

	public void addFilePath(String filePath) {
		if (this.filePath == null)
			this.filePath = filePath;
		else
			this.filePath = this.filePath + "|" + filePath;
	}

	public Map<String, Object> getProperties() {
		return properties;
	}

	/**
	 * Replaces the map reference itself, so getProperty and getProperties then read from the given
	 * map.
	 */
	public void setProperties(Map<String, Object> properties) {
		this.properties = properties;
	}

	public Map<String, Long> getInputCounts() {
		return inputCounts;
	}

	public void setInputCounts(Map<String, Long> inputCounts) {
		this.inputCounts = inputCounts;
	}

	public Map<String, Long> getOutputCounts() {
		return outputCounts;
	}

	public void setOutputCounts(Map<String, Long> outputCounts) {
		this.outputCounts = outputCounts;
	}

	/**
	 * Each object gets its own maps when it is created; the setters above replace them wholesale.
	 */
	private Map<String, Object> properties = new HashMap<String, Object>(5);
	private Map<String, Long> inputCounts = new HashMap<String, Long>();
	private Map<String, Long> outputCounts = new HashMap<String, Long>();
}
