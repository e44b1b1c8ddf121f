/*
 * Holds the configuration of a step that removes repeated rows: an array of CompareColumnBean
 * rules naming the columns that decide equality, a HAS_ORDER flag, a cache mode and a memory cache
 * size, all as ActivityBean properties. Compare rules are appended with AddCompareColumnBeans and
 * removed by 1-based position or by id. Each edit copies into a new array and writes it back under
 * COMPARE_COLUMN_BEANS. The step does not change the row shape, so its output columns are those of
 * the first valid input.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.CompareColumnBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.ArrayList;
import java.util.List;

public class RemoveRepeatRowNode extends DataFlowNode {

	public RemoveRepeatRowNode(Transformation transformation) {
		super(transformation);
		activityBean = new ActivityBean("删除重复行", "removeRepeatRow");
		activityBean.setFlowId(transformation.getFlowBean().getId());
	}

	public RemoveRepeatRowNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}
	
	public void setCompareColumnBeans(CompareColumnBean[] list){
		activityBean.setProperty("COMPARE_COLUMN_BEANS", list);
	}
	
	/**
	 * Each call appends one rule at the end, so the array follows call order; compareSequence is
	 * stored as given, with no check for clashes with other rules.
	 */
	public void AddCompareColumnBeans(String columnName,int compareSequence,boolean distinguishNullEmpty,boolean ignoreLeadingBlank,boolean ignoreTrailingBlank,boolean caseSensitive){
		CompareColumnBean compareColumnBean=new CompareColumnBean();
		compareColumnBean.setColumnName(columnName);
		compareColumnBean.setCompareSequence(compareSequence);
		compareColumnBean.setDistinguishNullEmpty(distinguishNullEmpty);
		compareColumnBean.setIgnoreLeadingBlank(ignoreLeadingBlank);
		compareColumnBean.setIgnoreTrailingBlank(ignoreTrailingBlank);
		compareColumnBean.setCaseSensitive(caseSensitive);
		CompareColumnBean[] oldCompareColumnBeans =getCompareColumnBeans(); 
		CompareColumnBean[] newCompareColumnBeans = new CompareColumnBean[oldCompareColumnBeans == null ? 1 : oldCompareColumnBeans.length + 1];
		if (oldCompareColumnBeans!= null) {
			System.arraycopy(oldCompareColumnBeans, 0, newCompareColumnBeans, 0, oldCompareColumnBeans.length);
		}
		newCompareColumnBeans[newCompareColumnBeans.length - 1] = compareColumnBean;
		setCompareColumnBeans(newCompareColumnBeans);
	}
	
	/**
	 * Removes the compare column at the given 1-based index.
	 */
	public CompareColumnBean RemoveCompareColumnBeans(int compareColumnIndex) {
		
		CompareColumnBean[] oldCompareColumnBeanss = getCompareColumnBeans();
		// Throws with "max index is 0" when no rules exist. Example: three rules and index 3 keep
		// old elements 0 and 1 in a 2-slot array, since the second copy moves nothing, and return
		// old element 2.
		if ((oldCompareColumnBeanss != null && (oldCompareColumnBeanss == null || oldCompareColumnBeanss.length >= compareColumnIndex))) {
			CompareColumnBean[] newCompareColumnBeanss = new CompareColumnBean[oldCompareColumnBeanss.length - 1];
			System.arraycopy(oldCompareColumnBeanss, 0, newCompareColumnBeanss, 0, compareColumnIndex - 1);
			System.arraycopy(oldCompareColumnBeanss, compareColumnIndex, newCompareColumnBeanss, compareColumnIndex - 1, oldCompareColumnBeanss.length - compareColumnIndex);
			setCompareColumnBeans(newCompareColumnBeanss);
			return oldCompareColumnBeanss[compareColumnIndex - 1];
		} else {
			throw new ArrayIndexOutOfBoundsException("max index is " + (oldCompareColumnBeanss == null ? 0 : oldCompareColumnBeanss.length));
		}
	}
	

	/**
	 * Scans all rules, keeping those whose id differs; every rule with the id is dropped and the
	 * last one found is returned. With no match nothing is written back and null is returned.
	 */
	public CompareColumnBean RemoveCompareColumnBeans(long compareColumnId) {
		CompareColumnBean[] oldCompareColumnBeanss = getCompareColumnBeans();
		List<CompareColumnBean> list = new ArrayList<CompareColumnBean>(2);
		CompareColumnBean result = null;
		if (oldCompareColumnBeanss != null) {
			for (int i = 0; i < oldCompareColumnBeanss.length; i++) {
				CompareColumnBean v = oldCompareColumnBeanss[i];
				if (v.getId() != compareColumnId) {
					list.add(v);
				} else {
					result = v;
				}
			}
		}
		if (result != null) {
			setCompareColumnBeans(list.toArray(new CompareColumnBean[0]));
		}
		return result;
	}
	
	public CompareColumnBean[] getCompareColumnBeans(){
		return (CompareColumnBean[]) activityBean.getProperty("COMPARE_COLUMN_BEANS");
	}
	
	
	public void setHasOrder(boolean order){
		activityBean.setProperty("HAS_ORDER", order);
	}
	
	public boolean isHasOrder(){
		// The flag is unboxed, so reading it before setHasOrder has run throws.
		return (Boolean) activityBean.getProperty("HAS_ORDER");
	}
	
	public void setCacheMode(String mode){
		// Stored exactly as passed; this class defines no allowed values for the mode.
		activityBean.setProperty("CACHE_MODE", mode);
	}
	
	public String getCacheMode(){
		return (String) activityBean.getProperty("CACHE_MODE");
	}
	
	public void setMemoryCacheSize(long size){
		// The size is kept as a decimal string, and getMemoryCacheSize parses it, throwing if it
		// was never set.
		activityBean.setProperty("CACHE_SIZE", String.valueOf(size));
	}
	
	public long getMemoryCacheSize(){
		return Long.parseLong((String) activityBean.getProperty("CACHE_SIZE"));
	}

	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		// Only the first valid input router is used; with no inputs the node reports no columns.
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
