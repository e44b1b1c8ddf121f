/*
 * Holds the configuration of a sort step: an array of SortColumnBean rules, a maximum buffer size
 * and a flag for dropping repeated rows, all kept as ActivityBean properties. Sort columns are
 * appended by AddSortColumn and taken out either by 1-based position or by id, each edit writing a
 * new array back under SORT_COLUMN_BEANS. The node adds no columns of its own; its output columns
 * are those its first valid input produces.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.SortColumnBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.ArrayList;
import java.util.List;

public class SortNode extends DataFlowNode {

	public SortNode(Transformation transformation) {
		super(transformation);
		activityBean = new ActivityBean("排序", "sort");
		activityBean.setFlowId(transformation.getFlowBean().getId());
	}

	public SortNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}
	
	public void setSortColumns(SortColumnBean[] sortColumns){
		activityBean.setProperty("SORT_COLUMN_BEANS", sortColumns);
	}
	/**
	 * Builds one rule from the flags and appends it after the existing ones, so array order
	 * follows call order; sortSequence is stored as given and not checked against other rules.
	 */
	public void AddSortColumn(String columnName,boolean ascending,boolean caseSensitive,boolean distinguishNullEmpty,boolean ignoreLeadingBlank,boolean ignoreTrailingBlank,int sortSequence){
		SortColumnBean sortColumnBean=new SortColumnBean();
		sortColumnBean.setColumnName(columnName);
		sortColumnBean.setAscending(ascending);
		sortColumnBean.setCaseSensitive(caseSensitive);
		sortColumnBean.setDistinguishNullEmpty(distinguishNullEmpty);
		sortColumnBean.setIgnoreLeadingBlank(ignoreLeadingBlank);
		sortColumnBean.setIgnoreTrailingBlank(ignoreTrailingBlank);
		sortColumnBean.setSortSequence(sortSequence);
		SortColumnBean[] oldSortColumns =getSortColumns(); 
		SortColumnBean[] newSortColumns = new SortColumnBean[oldSortColumns == null ? 1 : oldSortColumns.length + 1];
		if (oldSortColumns!= null) {
			System.arraycopy(oldSortColumns, 0, newSortColumns, 0, oldSortColumns.length);
		}
		newSortColumns[newSortColumns.length - 1] = sortColumnBean;
		setSortColumns(newSortColumns);		
	}
	
	/**
	 * Removes the sort column at the given 1-based index.
	 */
	public SortColumnBean RemoveSortColumn(int sortColumnIndex) {
		SortColumnBean[] oldSortColumns = getSortColumns();
		// With no rules this throws with "max index is 0". Example: four rules and index 2 give a
		// 3-slot array holding old elements 0, 2 and 3, and old element 1 is returned. An index
		// below 1 passes this check and is rejected by arraycopy instead.
		if ((oldSortColumns != null && (oldSortColumns == null || oldSortColumns.length >= sortColumnIndex))) {
			SortColumnBean[] newSortColumns = new SortColumnBean[oldSortColumns.length - 1];
			System.arraycopy(oldSortColumns, 0, newSortColumns, 0, sortColumnIndex - 1);
			System.arraycopy(oldSortColumns, sortColumnIndex, newSortColumns, sortColumnIndex - 1, oldSortColumns.length - sortColumnIndex);
			setSortColumns(newSortColumns);
			return oldSortColumns[sortColumnIndex - 1];
		} else {
			throw new ArrayIndexOutOfBoundsException("max index is " + (oldSortColumns == null ? 0 : oldSortColumns.length));
		}
	}
	
	/**
	 * Every rule with a matching id is dropped and the last one matched is returned; if none
	 * matches, the stored array is left as is and null comes back.
	 */
	public SortColumnBean RemoveSortColumn(long sortColumnId) {
		SortColumnBean[] oldSortColumns = getSortColumns();
		List<SortColumnBean> list = new ArrayList<SortColumnBean>(2);
		SortColumnBean result = null;
		if (oldSortColumns != null) {
			for (int i = 0; i < oldSortColumns.length; i++) {
				SortColumnBean v = oldSortColumns[i];
				if (v.getId() != sortColumnId) {
					list.add(v);
				} else {
					result = v;
				}
			}
		}
		if (result != null) {
			setSortColumns(list.toArray(new SortColumnBean[0]));
		}
		return result;
	}
	
	
	public SortColumnBean[] getSortColumns(){
		return (SortColumnBean[]) activityBean.getProperty("SORT_COLUMN_BEANS");
	}
	
	public void setMaxBufferSize(long bufferSize){
		// Stored as a decimal string; getMaxBufferSize parses it back and throws if it was never
		// set.
		activityBean.setProperty("MAX_BUFFER_SIZE", String.valueOf(bufferSize));
	}
	
	public long getMaxBufferSize(){
		return Long.parseLong((String) activityBean.getProperty("MAX_BUFFER_SIZE"));
	}
	
	public void setRemoveRepeatedRow(boolean removeRepeatedRow){
		activityBean.setProperty("REMOVE_REPEATED_ROW", removeRepeatedRow);
	}
	
	public boolean isRemoveRepeatedRow(){
		// Unboxes the stored Boolean, so this throws if the flag was never set.
		return (Boolean) activityBean.getProperty("REMOVE_REPEATED_ROW");
	}

	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		// Only the first valid input counts; its source node is asked for the columns it sends
		// along that router, and no inputs give an empty array.
		List<Router> list = getValidInputs();
		if(list == null || list.isEmpty()){
			return new ColumnBean[0];
		}else{
			Router router = list.get(0);
			DataFlowNode dfn = (DataFlowNode)router.getSourceNode();
			return dfn.getOutputColumns(router);
		}
	}

}
