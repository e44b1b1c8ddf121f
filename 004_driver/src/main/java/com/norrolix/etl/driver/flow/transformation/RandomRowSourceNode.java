/*
 * Describes a source step that generates rows, holding the column list, per-column random settings
 * and row count as activityBean properties. Its output columns are built from the RANDOM_COLUMNS
 * configurations alone, so those must be set before the step's columns are requested.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;
import com.norrolix.etl.api.model.RandomColumnBean;
import com.norrolix.etl.driver.Transformation;

public class RandomRowSourceNode extends DataFlowNode {
	public RandomRowSourceNode(Transformation transformation) {

		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("randomRowSource");
		activityBean.setName("randomRow源");
	}

	public RandomRowSourceNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setColumns(String[] columns) {
		activityBean.setProperty("COLUMNS", columns);
	}

	public String[] getColumns() {
		return (String[]) activityBean.getProperty("COLUMNS");
	}

	public void setRandomColumns(RandomColumnBean[] randomColumns) {
		activityBean.setProperty("RANDOM_COLUMNS", randomColumns);
	}

	public RandomColumnBean[] getRandomColumns() {
		return (RandomColumnBean[]) activityBean.getProperty("RANDOM_COLUMNS");
	}
	public void setRowCount(long rowCount) {
		activityBean.setProperty("ROW_COUNT", rowCount);
	}
	public long getRowCount(){
		// Because the cast value is unboxed to long, a null ROW_COUNT throws NullPointerException
		// instead of returning 0.
		return (Long) activityBean.getProperty("ROW_COUNT");
	}

	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		// RANDOM_COLUMNS must be set here, since its length sizes the result array.
		RandomColumnBean[] randomColConfigs = (RandomColumnBean[]) activityBean.getProperty("RANDOM_COLUMNS");
		ColumnBean[] columns = new ColumnBean[randomColConfigs.length];
		for (int i = 0; i < columns.length; i++) {
			columns[i] = new ColumnBean();
			columns[i].setName(randomColConfigs[i].getName());
			columns[i].setDataType(randomColConfigs[i].getDataType());

			// Precision and scale are copied only when DataType says the type carries them. For
			// example, two configs give an array of two columns in config order, and a type
			// without scale leaves that ColumnBean's scale untouched.
			if(DataType.hasPrecision(randomColConfigs[i].getDataType())){
				columns[i].setPrecision(randomColConfigs[i].getPrecision());
			}

			if(DataType.hasScale(randomColConfigs[i].getDataType())){
				columns[i].setScale(randomColConfigs[i].getScale());
			}

			columns[i].setNullable(randomColConfigs[i].isNullable());
		}
		return columns;
	}
}
