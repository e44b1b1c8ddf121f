/*
 * Keeps an aggregate step's settings in its ActivityBean's property map and derives the step's
 * output columns from them. Group and aggregate column lists are held as arrays under
 * GROUP_COLUMN_BEANS and AGGREGATE_COLUMN_BEANS. Each add or remove builds a new array and stores
 * it back through the matching setter, so the node holds no list state outside the bean.
 * getDefaultOutputColumns reads both lists together with the first valid input's columns. It
 * yields the group columns marked for output, followed by one column per matched aggregate, typed
 * by the aggregate kind.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.AggregateColumnBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;
import com.norrolix.etl.api.model.GroupColumnBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * 聚合设计画布上的节点类
 * 
 */
public class AggregateNode extends DataFlowNode
{

	/**
	 * Creates a fresh bean of type aggregate and ties it to the owning transformation's flow id,
	 * so the transformation must already carry a flow bean.
	 */
	public AggregateNode(Transformation transformation)
	{
		super(transformation);

		activityBean = new ActivityBean("聚合", "aggregate");

		activityBean.setFlowId(transformation.getFlowBean().getId());
	}
	
	/**
	 * Wraps an existing bean as is, keeping whatever group, aggregate and flag properties it
	 * already holds.
	 */
	public AggregateNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}
	
	/**
	 * Replaces the whole group list in one store; the add and remove methods all write through
	 * here.
	 */
	public void setGroupColumns(GroupColumnBean[] groupColumns)
	{
		activityBean.setProperty("GROUP_COLUMN_BEANS", groupColumns);
	}
	
	/**
	 * Appends one group column by copying the current array into one a slot longer, e.g. 2 entries
	 * become 3 with the new one last; with no stored list it starts a one-element array.
	 */
	public void addGroupColumns(String columnName, boolean isOutput) {
		GroupColumnBean groupColumnBean = new GroupColumnBean();
		groupColumnBean.setColumnName(columnName);
		groupColumnBean.setOutput(isOutput);
		
		GroupColumnBean[] oldGroupColumns = getGroupColumns();
		GroupColumnBean[] newGroupColumns = new GroupColumnBean[oldGroupColumns == null ? 1 : oldGroupColumns.length + 1];
		if (oldGroupColumns != null) {
			System.arraycopy(oldGroupColumns, 0, newGroupColumns, 0, oldGroupColumns.length);
		}
		
		newGroupColumns[newGroupColumns.length - 1] = groupColumnBean;
		setGroupColumns(newGroupColumns);
	}
	
	// groupColumnIndex is 1-based
	public GroupColumnBean removeGroupColumn(int groupColumnIndex) {
		GroupColumnBean[] oldGroupColumns = getGroupColumns();		
		// Valid indexes run from 1 to the list length; a missing list or an index past the end
		// throws with the current maximum, e.g. "max index is 0" when no list is stored.
		if (oldGroupColumns == null || oldGroupColumns != null && groupColumnIndex > oldGroupColumns.length) {
			throw new ArrayIndexOutOfBoundsException("max index is " + (oldGroupColumns == null ? 0 : oldGroupColumns.length));
		}
		
		// Example: removing index 2 from [a, b, c] copies a, then copies the one element after b
		// into slot 1, giving [a, c] and returning b.
		GroupColumnBean[] newGroupColumns = new GroupColumnBean[oldGroupColumns.length - 1];
		System.arraycopy(oldGroupColumns, 0, newGroupColumns, 0, groupColumnIndex - 1);
		System.arraycopy(oldGroupColumns, groupColumnIndex, newGroupColumns, groupColumnIndex -1, oldGroupColumns.length - groupColumnIndex);
		
		setGroupColumns(newGroupColumns);
		return oldGroupColumns[groupColumnIndex - 1];		
	}
	
	/**
	 * This overload is chosen only for a long argument, while an int literal goes to the index
	 * version above. It drops every entry whose id matches and returns the last one found. It
	 * writes the list back only when something was removed, so an unknown id leaves the property
	 * untouched and returns null.
	 */
	public GroupColumnBean removeGroupColumn(long groupColumnId) {
		GroupColumnBean[] oldGroupColumns = getGroupColumns();		
		List<GroupColumnBean> list = new ArrayList<>(2);
		GroupColumnBean result = null;
		if (oldGroupColumns != null) {
			for (int i = 0; i < oldGroupColumns.length; i++) {
				GroupColumnBean t = oldGroupColumns[i];
				if (t.getId() != groupColumnId) {
					list.add(t);
				} else {
					result = t;
				}
			}
		}
		
		if (result != null) {
			setGroupColumns(list.toArray(new GroupColumnBean[list.size()]));
		}
		
		return result;
	}
	
	public GroupColumnBean[] getGroupColumns()
	{
		return (GroupColumnBean[]) activityBean.getProperty("GROUP_COLUMN_BEANS");
	}
	
	public void setAggregateColumns(AggregateColumnBean[] aggregateColumns)
	{
		activityBean.setProperty("AGGREGATE_COLUMN_BEANS", aggregateColumns);
	}
	
	/**
	 * Same append-by-copy as addGroupColumns; isBig asks getDefaultOutputColumns for 64-bit
	 * results on counts and whole-number sums.
	 */
	public void addAggregateColumns(String columnName, AggregateColumnBean.AggregateType aggregateType, String inputColumnName, boolean isBig) {
		AggregateColumnBean aggregateColumnBean = new AggregateColumnBean();
		aggregateColumnBean.setColumnName(columnName);
		aggregateColumnBean.setAggregateType(aggregateType);
		aggregateColumnBean.setInputColumnName(inputColumnName);
		aggregateColumnBean.setBig(isBig);
		
		AggregateColumnBean[] oldAggregateColumns = getAggregateColumns();
		AggregateColumnBean[] newAggregateColumns = new AggregateColumnBean[oldAggregateColumns == null ? 1 : oldAggregateColumns.length + 1];
		if (oldAggregateColumns != null) {
			System.arraycopy(oldAggregateColumns, 0, newAggregateColumns, 0, oldAggregateColumns.length);
		}
		
		newAggregateColumns[newAggregateColumns.length - 1] = aggregateColumnBean;
		setAggregateColumns(newAggregateColumns);
	}
	
	// aggregateColumnIndex is 1-based
	public AggregateColumnBean removeAggregateColumn(int aggregateColumnIndex) {
		// Same 1-based bounds and two-part copy as removeGroupColumn(int).
		AggregateColumnBean[] oldAggregateColumns = getAggregateColumns();		
		if (oldAggregateColumns == null || oldAggregateColumns != null && aggregateColumnIndex > oldAggregateColumns.length) {
			throw new ArrayIndexOutOfBoundsException(
					"max index is " + (oldAggregateColumns == null ? 0 : oldAggregateColumns.length));
		}
		
		AggregateColumnBean[] newAggregateColumns = new AggregateColumnBean[oldAggregateColumns.length - 1];
		System.arraycopy(oldAggregateColumns, 0, newAggregateColumns, 0, aggregateColumnIndex - 1);
		System.arraycopy(oldAggregateColumns, aggregateColumnIndex, newAggregateColumns, aggregateColumnIndex -1, oldAggregateColumns.length - aggregateColumnIndex);
		
		setAggregateColumns(newAggregateColumns);
		return oldAggregateColumns[aggregateColumnIndex - 1];	
	}
	
	/**
	 * Same id filter as removeGroupColumn(long): null when no entry matches, with the stored array
	 * then left as is.
	 */
	public AggregateColumnBean removeAggregateColumn(long aggregateColumnId) {
		AggregateColumnBean[] oldAggregateColumns = getAggregateColumns();		
		List<AggregateColumnBean> list = new ArrayList<>(2);
		AggregateColumnBean result = null;
		if (oldAggregateColumns != null) {
			for (int i = 0; i < oldAggregateColumns.length; i++) {
				AggregateColumnBean t = oldAggregateColumns[i];
				if (t.getId() != aggregateColumnId) {
					list.add(t);
				} else {
					result = t;
				}
			}
		}
		
		if (result != null) {
			setAggregateColumns(list.toArray(new AggregateColumnBean[list.size()]));
		}
		
		return result;
	}
	
	public AggregateColumnBean[] getAggregateColumns()
	{
		return (AggregateColumnBean[]) activityBean.getProperty("AGGREGATE_COLUMN_BEANS");
	}
	
	public void setCountNull(boolean countNull)
	{
		activityBean.setProperty("COUNT_NULL", countNull);
	}
	
	public boolean isCountNull()
	{
		// Only a stored Boolean.TRUE reads as true, so a missing value leaves the flag off;
		// isHasOrder works the same way.
		return Boolean.TRUE.equals(activityBean.getProperty("COUNT_NULL"));
	}
	
	public void setHasOrder(boolean order)
	{
		activityBean.setProperty("HAS_ORDER", order);
	}
	
	public boolean isHasOrder()
	{
		return Boolean.TRUE.equals(activityBean.getProperty("HAS_ORDER"));
	}

	/**
	 * 获取聚合后的列.
	 */
	@Override
	public ColumnBean[] getDefaultOutputColumns()
	{
		ColumnBean[] inputColumns = null;
		// Only the first valid input router is used; with no input the node reports no columns,
		// even when group and aggregate lists are set.
		List<Router> list = getValidInputs();
		if (list != null && !list.isEmpty())
		{
			Router conn = list.get(0);
			DataFlowNode dataFlowNode = (DataFlowNode) conn.getSourceNode();
			inputColumns = dataFlowNode.getOutputColumns(conn);
		}
		else
		{
			return new ColumnBean[0];
		}

		List<ColumnBean> outputColumns = new ArrayList<>();
		GroupColumnBean[] groupColumnBeans = getGroupColumns();
		// Group columns come first, in list order, each a clone of the input column with an
		// exactly equal, case-sensitive name; a group column not marked for output, or with no
		// match, adds nothing.
		if (groupColumnBeans != null && groupColumnBeans.length > 0) {
			for (GroupColumnBean groupColumnBean : groupColumnBeans) {
				if (groupColumnBean.isOutput()) {
					for (int i = 0; i < inputColumns.length; i++) {
						ColumnBean inputColumn = inputColumns[i];
						if (groupColumnBean.getColumnName().equals(inputColumn.getName())) {
							outputColumns.add(inputColumn.clone());
							break;
						}
					}
				}
			}
		}
		
		AggregateColumnBean[] aggregateColumnBeans = (AggregateColumnBean[]) activityBean.getProperty("AGGREGATE_COLUMN_BEANS");
		if (aggregateColumnBeans != null && aggregateColumnBeans.length > 0) {
			for (AggregateColumnBean aggregateColumn : aggregateColumnBeans) {
				// An input name of * has no input column to copy, so a new column is built: Long
				// with precision 19 when isBig, otherwise Integer with precision 10.
				if (aggregateColumn.getInputColumnName().equals("*")) {
					ColumnBean column = new ColumnBean();
					column.setName(aggregateColumn.getColumnName());
					if (aggregateColumn.isBig()) {
						column.setDataType(DataType.Long);
						column.setPrecision(19);
					} else {
						column.setDataType(DataType.Integer);
						column.setPrecision(10);
					}

					outputColumns.add(column);
				} else {
					// Every input column whose name matches adds one output column, cloned and
					// renamed; an unmatched input name adds none.
					for (int i = 0; i < inputColumns.length; i++) {
						ColumnBean inputColumn = inputColumns[i];
						if (inputColumn.getName().equals(aggregateColumn.getInputColumnName())) {
							ColumnBean column = inputColumn.clone();
							column.setName(aggregateColumn.getColumnName());
							
							switch (aggregateColumn.getAggregateType()) {
							// Counts ignore the input type and use the same Integer or Long choice
							// as the * case.
							case Count:
							case CountDistinct:
								if (aggregateColumn.isBig()) {
									column.setDataType(DataType.Long);
									column.setPrecision(19);
								} else {
									column.setDataType(DataType.Integer);
									column.setPrecision(10);
								}
								break;
							case Sum:
								// Example: Sum over a Short column without isBig becomes Integer
								// with precision 10, and Sum over Float with isBig becomes Double.
								// Decimal keeps its type with precision set to 38, and other types
								// keep the input's type and precision.
								switch (column.getDataType()) {
								case Boolean:
								case Byte:
								case Short:
								case Integer:
									if (aggregateColumn.isBig()) {
										column.setDataType(DataType.Long);
										column.setPrecision(19);
									} else {
										column.setDataType(DataType.Integer);
										column.setPrecision(10);
									}							
									break;
								case Float:
									if (aggregateColumn.isBig()) column.setDataType(DataType.Double);
									break;
								case Decimal:
									column.setPrecision(38);
								default:
									break;
								}
								break;
							case Average:
								// Average turns Boolean, Byte, Short and Integer inputs into Float
								// and Long into Double; other types, and aggregate kinds not
								// handled here, keep the cloned input type.
								switch (column.getDataType()) {
								case Boolean:
								case Byte:
								case Short:
								case Integer:
									column.setDataType(DataType.Float);
									break;
								case Long:
									column.setDataType(DataType.Double);
								default:
									break;
								}
								break;
							default:
								break;
							}

							outputColumns.add(column);
						}
					}
				}
			}
		}

		return outputColumns.toArray(new ColumnBean[outputColumns.size()]);
	}
}
