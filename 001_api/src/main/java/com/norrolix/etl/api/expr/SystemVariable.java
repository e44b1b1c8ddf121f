/*
 * Builds, once at class load, a catalog of runtime variables from the public fields of this class
 * that carry VariableAnnotation. Each such field becomes a VariableBean named after the field and
 * filed under the localized text of its category key. Its description is the field's Java type
 * name plus the localized text of its desc key. The same static block also fills a list of the
 * four category names and a map from fixed sys_variable_*_dir keys to those names, and the getters
 * hand out these static collections themselves.
 */
package com.norrolix.etl.api.expr;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.FlowBean;
import com.norrolix.etl.api.model.ProjectBean;
import com.norrolix.etl.api.model.VariableBean;

import java.io.File;
import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class SystemVariable {

	/**
	 * 按注解中的 order 排序，order 相同时按字段名排序
	 */
	private static class FieldComparator implements Comparator<Field>, Serializable {

		private static final long serialVersionUID = -6811484409660006558L;

		/**
		 * Order values compare as text, ignoring case, not as numbers: "10" sorts before "2"
		 * because '1' comes before '2', so exitCodeSys falls ahead of activityStartTime.
		 */
		@Override
		public int compare(Field f1, Field f2) {
			VariableAnnotation fieldAnnotation1 = f1.getAnnotation(VariableAnnotation.class);
			VariableAnnotation fieldAnnotation2 = f2.getAnnotation(VariableAnnotation.class);
			// If either field lacks the annotation, the order attribute is ignored and only the
			// field names decide.
			if ((fieldAnnotation1 != null) && (fieldAnnotation2 != null)) {
				int result = fieldAnnotation1.order().compareToIgnoreCase(fieldAnnotation2.order());
				// Ties on order, such as executorHome and project both at "1", are broken by field
				// name, also ignoring case.
				if (result == 0) {
					return f1.getName().compareToIgnoreCase(f2.getName());
				}
				return result;
			}
			return f1.getName().compareToIgnoreCase(f2.getName());
		}
	}

	/**
	 * Runtime retention is required for getAnnotation in the static block to see it; order is a
	 * sort key, while category and desc are message keys resolved through Messages.getMessage.
	 */
	@Target({ ElementType.FIELD })
	@Retention(RetentionPolicy.RUNTIME)
	public @interface VariableAnnotation {
		String order();

		String category();

		String desc();
	}

	/**
	 * Localized names of the four categories, added in the fixed order system, project, flow,
	 * activity.
	 */
	private static List<String> categories = new ArrayList<String>(4);
	private static Map<String, String> variableCategoryMap = new HashMap<String, String>();

	/**
	 * Keyed by localized category text; key order is the order in which the scan first meets a
	 * field of each category.
	 */
	private static Map<String, Collection<VariableBean>> variableMap = new LinkedHashMap<String, Collection<VariableBean>>();
	/**
	 * Maps each sys_variable_*_dir key to the localized name of the matching category.
	 */
	private static Map<String, String> typeNameMap = new LinkedHashMap<String, String>();

	public static Map<String, Collection<VariableBean>> getVariableMap() {
		return variableMap;
	}

	public static List<String> getCategories() {
		return categories;
	}

	public static String getCategory(String category) {
		return variableCategoryMap.get(category);
	}

	public static Map<String, String> getTypeNameMap() {
		return typeNameMap;
	}

	@VariableAnnotation(order = "1", category = "SystemVariable_CategorySystem", desc = "SystemVariable_ExecutorHome")
	public String executorHome;
	@VariableAnnotation(order = "2", category = "SystemVariable_CategorySystem", desc = "SystemVariable_SchedulerHome")
	public String schedulerHome;

	@VariableAnnotation(order = "1", category = "SystemVariable_CategoryProject", desc = "SystemVariable_Project")
	public ProjectBean project;

	@VariableAnnotation(order = "2", category = "SystemVariable_CategoryFlow", desc = "SystemVariable_Flow")
	public FlowBean flow;
	@VariableAnnotation(order = "3", category = "SystemVariable_CategoryFlow", desc = "SystemVariable_FlowStartTime")
	public Date flowStartTime;
	@VariableAnnotation(order = "4", category = "SystemVariable_CategoryFlow", desc = "SystemVariable_ExecuteId")
	public Long executeId;

	@VariableAnnotation(order = "1", category = "SystemVariable_CategoryActivity", desc = "SystemVariable_Activity")
	public ActivityBean activity;
	@VariableAnnotation(order = "2", category = "SystemVariable_CategoryActivity", desc = "SystemVariable_ActivityStartTime")
	public Date activityStartTime;
	@VariableAnnotation(order = "3", category = "SystemVariable_CategoryActivity", desc = "SystemVariable_ActivityName")
	public String activityName;
	@VariableAnnotation(order = "4", category = "SystemVariable_CategoryActivity", desc = "SystemVariable_ActivityType")
	public String activityType;
	@VariableAnnotation(order = "5", category = "SystemVariable_CategoryActivity", desc = "SystemVariable_TableName")
	public String tableName;
	@VariableAnnotation(order = "6", category = "SystemVariable_CategoryActivity", desc = "SystemVariable_TableFullName")
	public String tableFullName;
	@VariableAnnotation(order = "7", category = "SystemVariable_CategoryActivity", desc = "SystemVariable_FileName")
	public String fileName;
	@VariableAnnotation(order = "8", category = "SystemVariable_CategoryActivity", desc = "SystemVariable_FilePath")
	public String filePath;
	@VariableAnnotation(order = "9", category = "SystemVariable_CategoryActivity", desc = "SystemVariable_File")
	public File file;
	@VariableAnnotation(order = "10", category = "SystemVariable_CategoryActivity", desc = "SystemVariable_OsExitCode")
	public int exitCodeSys;
	/**
	 * getFields also returns this public constant, but it carries no VariableAnnotation, so the
	 * scans below skip it; its value equals the name the catalog gives the exitCodeSys field.
	 */
	public static final String exitCodeName = "exitCodeSys";

	static {
		com.norrolix.etl.api.resource.i18n.Messages.load();
		Collection<Field> fields = new TreeSet<Field>(new FieldComparator());
		for (Field field : SystemVariable.class.getFields()) {
			if (field.getAnnotation(VariableAnnotation.class) != null) {
				fields.add(field);
			}
		}
		categories.add(Messages.getMessage("SystemVariable_CategorySystem"));
		categories.add(Messages.getMessage("SystemVariable_CategoryProject"));
		categories.add(Messages.getMessage("SystemVariable_CategoryFlow"));
		categories.add(Messages.getMessage("SystemVariable_CategoryActivity"));

		typeNameMap.put("sys_variable_system_dir", Messages.getMessage("SystemVariable_CategorySystem"));
		typeNameMap.put("sys_variable_project_dir", Messages.getMessage("SystemVariable_CategoryProject"));
		typeNameMap.put("sys_variable_flow_dir", Messages.getMessage("SystemVariable_CategoryFlow"));
		typeNameMap.put("sys_variable_activity_dir", Messages.getMessage("SystemVariable_CategoryActivity"));

		// Catalog entries follow the order getFields returns, which Java does not specify, so list
		// order within a category is not tied to the order attribute.
		for (Field field : SystemVariable.class.getFields()) {
			VariableAnnotation annotation = field.getAnnotation(VariableAnnotation.class);
			if (annotation != null) {
				VariableBean variableBean = new VariableBean();
				variableBean.setName(field.getName());
				variableBean.setCategory(Messages.getMessage(annotation.category()));
				String typeName = field.getType().getName();
				// For flowStartTime this yields "java.util.Date," followed by the localized
				// SystemVariable_FlowStartTime text; for exitCodeSys the type part is "int".
				variableBean.setDescription(typeName + "," + Messages.getMessage(annotation.desc()));
				// A category's list is created on first use, so only categories with at least one
				// annotated field appear as keys.
				Collection<VariableBean> variables = variableMap.get(variableBean.getCategory());
				if (variables == null) {
					variables = new ArrayList<VariableBean>();
					variableMap.put(variableBean.getCategory(), variables);
				}
				variables.add(variableBean);
			}
		}
	}
}
