/*
 * Keeps an aggregate step's settings as activity-bean properties: group columns, aggregate columns
 * and two flags. Each array setting is grown or shrunk by copying into a new array and storing
 * that array back. From these settings and the columns of the first valid input link, it derives
 * default output columns. Group columns come first, then aggregate columns, whose result types are
 * widened per function.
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

public class AggregateNode extends DataFlowNode {

	//创建
	public AggregateNode(Transformation transformation) {
		super(transformation);
		// A new node takes its flow id from the owning transformation's bean, so that bean must
		// already exist when this constructor runs.
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("aggregate");
		activityBean.setName("聚合");
	}
	//打开
	public AggregateNode(ActivityBean activityBean,
			Transformation transformation) {
		// Unlike the creating constructor, this one sets no type, name or flow id itself.
		super(activityBean, transformation);
	}
	//获取和设置参数
	public void setGroupColumns(GroupColumnBean[] groupColumns) {
		activityBean.setProperty("GROUP_COLUMN_BEANS", groupColumns);
	}

	/**
	 * 分组字段
	 */
	public GroupColumnBean[] getGroupColumns() {
		return (GroupColumnBean[]) activityBean.getProperty("GROUP_COLUMN_BEANS");
	}
	
	public void addGroupColumns(String columnName, boolean isOutput) {
		GroupColumnBean groupColumnBean = new GroupColumnBean();
		groupColumnBean.setColumnName(columnName);
		groupColumnBean.setOutput(isOutput);
		
		GroupColumnBean[] oldGroupColumns = getGroupColumns();
		// The new array is one longer than the stored one, or has length 1 when nothing is stored
		// yet. The new column goes last, so the order of calls gives the column order.
		GroupColumnBean[] newGroupColumns = new GroupColumnBean[(oldGroupColumns == null ? 1 : oldGroupColumns.length + 1)];
		if (oldGroupColumns != null) {
			System.arraycopy(oldGroupColumns, 0, newGroupColumns, 0, oldGroupColumns.length);
		}
		newGroupColumns[newGroupColumns.length - 1] = groupColumnBean;
		
		// A fresh array is stored each time, so an array fetched earlier from getGroupColumns is
		// left unchanged by this add.
		setGroupColumns(newGroupColumns);
	}
	
	public GroupColumnBean removeGroupColumn(int groupColumnIndex) {
		GroupColumnBean[] oldGroupColumns = getGroupColumns();
		// The index is 1-based. Removing index 2 from [a, b, c] copies a, then copies c into slot
		// 1, stores [a, c] and returns b. With no stored array, or an index above the length, it
		// throws instead.
		if (oldGroupColumns != null && groupColumnIndex <= oldGroupColumns.length) {
			GroupColumnBean[] newGroupColumns = new GroupColumnBean[oldGroupColumns.length - 1];
			System.arraycopy(oldGroupColumns, 0, newGroupColumns, 0, groupColumnIndex-1);
			System.arraycopy(oldGroupColumns, groupColumnIndex, newGroupColumns, groupColumnIndex - 1, oldGroupColumns.length - groupColumnIndex);
			
			setGroupColumns(newGroupColumns);	
			
			return oldGroupColumns[groupColumnIndex - 1];
		}
		else {
			throw new ArrayIndexOutOfBoundsException("max index is " + (oldGroupColumns == null ? 0 : oldGroupColumns.length));
		}
	}
	
	//设置聚合函数
	public void setAggregateColumns(AggregateColumnBean[] aggregateColumns) {
		activityBean.setProperty("AGGREGATE_COLUMN_BEANS", aggregateColumns);
	}

	/**
	 * 聚合字段
	 */
	public AggregateColumnBean[] getAggregateColumns() {
		return (AggregateColumnBean[]) activityBean.getProperty("AGGREGATE_COLUMN_BEANS");
	}
	
	public void addAggregateColumns(String columnName, AggregateColumnBean.AggregateType aggregateType, String inputColumnName) {
		AggregateColumnBean aggregateColumnBean = new AggregateColumnBean();
		aggregateColumnBean.setColumnName(columnName);
		aggregateColumnBean.setAggregateType(aggregateType);
		aggregateColumnBean.setInputColumnName(inputColumnName);
		
		AggregateColumnBean[] oldAggregateColumns = getAggregateColumns();
		// This follows the same append pattern as the group columns: a null property starts a
		// one-element array.
		AggregateColumnBean[] newAggregateColumns = new AggregateColumnBean[(oldAggregateColumns == null ? 1 : oldAggregateColumns.length + 1)];
		if (oldAggregateColumns != null) {
			System.arraycopy(oldAggregateColumns, 0, newAggregateColumns, 0, oldAggregateColumns.length);
		}
		newAggregateColumns[newAggregateColumns.length - 1] = aggregateColumnBean;
		
		setAggregateColumns(newAggregateColumns);
	}
	
	public AggregateColumnBean removeAggregateColumn(int aggregateColumnIndex) {
		AggregateColumnBean[] oldAggregateColumns = getAggregateColumns();
		// This uses the same 1-based index as removeGroupColumn: removing index 1 from [x, y]
		// stores [y] and returns x.
		if (oldAggregateColumns != null && aggregateColumnIndex <= oldAggregateColumns.length) {
			AggregateColumnBean[] newAggregateColumns = new AggregateColumnBean[oldAggregateColumns.length - 1];
			System.arraycopy(oldAggregateColumns, 0, newAggregateColumns, 0, aggregateColumnIndex-1);
			System.arraycopy(oldAggregateColumns, aggregateColumnIndex, newAggregateColumns, aggregateColumnIndex - 1, oldAggregateColumns.length - aggregateColumnIndex);
			
			setAggregateColumns(newAggregateColumns);	
			
			return oldAggregateColumns[aggregateColumnIndex - 1];
		}
		else {
			throw new ArrayIndexOutOfBoundsException("max index is " + (oldAggregateColumns == null ? 0 : oldAggregateColumns.length));
		}
	}
	//统计空列
	public void setCountNull(boolean countNull) {
		activityBean.setProperty("COUNT_NULL", countNull);
	}
	public boolean isCountNull() {
		// Boolean.TRUE.equals makes an unset property read as false rather than failing on
		// unboxing.
		return Boolean.TRUE.equals(activityBean.getProperty("COUNT_NULL"));
	}
	//设置排序条件
	public void setHasOrder(boolean order) {
		activityBean.setProperty("HAS_ORDER", order);
	}
	public boolean isHasOrder() {
		// As with COUNT_NULL, an unset property reads as false.
		return Boolean.TRUE.equals(activityBean.getProperty("HAS_ORDER"));
	}
	//根据分组列和聚合列生成默认输出列
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		ColumnBean[] inputColumns = null;
		// Only the first valid input link is read. With no input link, the result is an empty
		// array.
		List<Router> list = this.getValidInputs();
		if (list != null && !list.isEmpty()) {
			Router conn = list.get(0);
			DataFlowNode dataFlowNode = (DataFlowNode)conn.getSourceNode();
			// The source node's columns for this particular link feed every name lookup below.
			inputColumns = dataFlowNode.getOutputColumns(conn);
			List<ColumnBean> outputColumns = new ArrayList<>();
			//获取分组列信息
			GroupColumnBean[] groupColumnBeans = (GroupColumnBean[]) activityBean.getProperty("GROUP_COLUMN_BEANS");
			if (groupColumnBeans != null && groupColumnBeans.length > 0) {
				for (GroupColumnBean groupColumnBean : groupColumnBeans) {
					// A group column adds nothing if it is not marked for output or its name
					// matches no input column. A match adds a clone of the first input column with
					// that name, in group-column order.
					if (groupColumnBean.isOutput()) {
						for(int i = 0; i < inputColumns.length; i++) {
							ColumnBean inputColumn = inputColumns[i];
							if (groupColumnBean.getColumnName().equals(inputColumn.getName())) {
								outputColumns.add(inputColumn.clone());
								break;
							}
						}
					}
				}
				
			}
			//获取聚合列信息
			AggregateColumnBean[] aggregateColumnBeans = (AggregateColumnBean[]) activityBean.getProperty("AGGREGATE_COLUMN_BEANS");
			if (aggregateColumnBeans != null && aggregateColumnBeans.length > 0) {
				for (AggregateColumnBean aggregateColumn : aggregateColumnBeans) {
					// A "*" input needs no input column, so a new Long column of precision 19 is
					// built and named after the aggregate's output name.
					if (aggregateColumn.getInputColumnName().equals("*")) {
						ColumnBean column = new ColumnBean();
						column.setName(aggregateColumn.getColumnName());
						column.setColumnLabel(aggregateColumn.getColumnName());
						column.setDataType(DataType.Long);
						column.setPrecision(19);
						
						outputColumns.add(column);
					}
					else {
						// This loop has no break, so every input column with the matching name
						// adds one output column, and a name with no match adds none.
						for(int i = 0; i < inputColumns.length; i++) {
							ColumnBean inputColumn = inputColumns[i];
							if (inputColumn.getName().equals(aggregateColumn.getInputColumnName())) {
								ColumnBean column = inputColumn.clone();
								column.setName(aggregateColumn.getColumnName());
								column.setColumnLabel(aggregateColumn.getColumnName());
								
								// Count and CountDistinct become Long of precision 19. Sum widens
								// Boolean, Byte, Short and Integer to Long 19, widens Float to
								// Double, and raises Decimal to precision 38. Average turns those
								// four small types into Float and Long into Double. All other
								// cases keep the cloned input type.
								switch (aggregateColumn.getAggregateType()) {
									case Count:
									case CountDistinct:
										column.setDataType(DataType.Long);
										column.setPrecision(19);
										break;
									case Sum:
										switch (column.getDataType()) {
											case Boolean:
											case Byte:
											case Short:
											case Integer:
												column.setDataType(DataType.Long);
												column.setPrecision(19);
												break;
											case Float:
												column.setDataType(DataType.Double);
												break;
											case Decimal:
												column.setPrecision(38);
												break;
										}
										break;
									case Average:
										switch (column.getDataType()) {
											case Boolean:
											case Byte:
											case Short:
											case Integer:
												column.setDataType(DataType.Float);
												break;
											case Long:
												column.setDataType(DataType.Double);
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
			
			// For example, take inputs id Integer and amount Decimal, with output group column id
			// and aggregates total = Sum(amount) and cnt = Count(*). The result is [id Integer,
			// total Decimal precision 38, cnt Long precision 19].
			return outputColumns.toArray(new ColumnBean[outputColumns.size()]);
		}
		else {
			return new ColumnBean[0];
		}
	}
}
