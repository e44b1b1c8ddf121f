/*
 * Keeps the settings of a source node that emits generated rows: a row count and an array of
 * RandomColumnBean configs, each stored as a property of the node's ActivityBean. Column edits
 * rebuild the array and write it back under COLUMNS, and getDefaultOutputColumns turns that same
 * array into ColumnBean output columns in the same order.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;
import com.norrolix.etl.api.model.RandomColumnBean;
import com.norrolix.etl.driver.Transformation;

/**
 * 随机数据
 *
 */
public class RandomRowSourceNode extends DataFlowNode {

	public RandomRowSourceNode(Transformation transformation){
		// A fresh ActivityBean is built after the super call, so this constructor creates a new
		// node while the other wraps an existing bean.
		super(null, transformation);
		activityBean = new ActivityBean("随机数据", "randomRowSource");
		activityBean.setFlowId(transformation.getTransformationBean().getId());
	}
	
	
	public RandomRowSourceNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}
	
	public void setRowCount(long rowCount){
		// The count is stored as its decimal string, so getRowCout parses it back and throws if no
		// count was ever set.
		activityBean.setProperty("ROW_COUNT", String.valueOf(rowCount));
	}

	public long getRowCout(){
		return Long.parseLong((String) activityBean.getProperty("ROW_COUNT"));
	}
	
	public void setRandomColumns(RandomColumnBean[] selectedColumns){
		activityBean.setProperty("COLUMNS", selectedColumns);
	}
	
	public void addColumn(RandomColumnBean column){
		RandomColumnBean[] oldColumns = getRandomColumns();
		// Grows the array by one: a null array gives length 1, three columns give 4, and the new
		// column always lands in the last slot.
		RandomColumnBean[] newColumns = new RandomColumnBean[oldColumns == null ? 1: oldColumns.length + 1];
		if(oldColumns != null){
			System.arraycopy(oldColumns, 0, newColumns, 0, oldColumns.length);
		}
		newColumns[newColumns.length - 1] = column;
		setRandomColumns(newColumns);
	}	

	/**
	 * Removes the column at the given 1-based index.
	 */
	public RandomColumnBean removeColumn(int columnIndex){
		RandomColumnBean[] oldColumns = getRandomColumns();
		if(oldColumns == null || (oldColumns != null && columnIndex > oldColumns.length)){
			throw new ArrayIndexOutOfBoundsException("max index is " + (oldColumns == null ? 0 : oldColumns.length));
		}
		// Example: removing index 2 from four columns builds a 3-slot array, copies element 0,
		// then copies elements 2 and 3 into slots 1 and 2, and returns old element 1.
		RandomColumnBean[] newColumns = new RandomColumnBean[oldColumns.length - 1];
		System.arraycopy(oldColumns, 0, newColumns, 0, columnIndex-1);
		System.arraycopy(oldColumns, columnIndex, newColumns, columnIndex - 1, oldColumns.length - columnIndex);
		setRandomColumns(newColumns);
		return oldColumns[columnIndex - 1];
	}
	
	public RandomColumnBean[] getRandomColumns(){
		return (RandomColumnBean[]) activityBean.getProperty("COLUMNS", new RandomColumnBean[0]);
	}

	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		RandomColumnBean[] randomColConfigs =  (RandomColumnBean[]) activityBean.getProperty("COLUMNS");
		if(randomColConfigs == null){
			return new ColumnBean[0];
		}
		ColumnBean[]  columns = new ColumnBean[randomColConfigs.length];
		for(int i=0 ; i< columns.length; i++){
			columns[i] = new ColumnBean();
			columns[i].setName(randomColConfigs[i].getName());
			columns[i].setDataType(randomColConfigs[i].getType());
			// Precision and scale are copied only for types DataType reports as having them; other
			// types keep whatever ColumnBean holds by default.
			if(DataType.hasPrecision(randomColConfigs[i].getType())){
				columns[i].setPrecision(randomColConfigs[i].getPrecision());
			}
			if(DataType.hasScale(randomColConfigs[i].getType())){
				columns[i].setScale(randomColConfigs[i].getScale());
			}
			columns[i].setNullable(randomColConfigs[i].isNullable());
		}
		return columns;
	}

}
