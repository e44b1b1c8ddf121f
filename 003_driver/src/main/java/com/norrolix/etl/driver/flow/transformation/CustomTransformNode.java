/*
 * Configures a custom-transform step by keeping every setting in the activity bean's property map:
 * the transform class path and class name, an output-column array and a list of string-array
 * properties. The output columns are never edited in place. Adding or removing a column builds a
 * new array and writes it back through setOutputColumns, so anything holding the old array keeps
 * seeing the old contents.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;
import com.norrolix.etl.driver.Transformation;

import java.util.ArrayList;
import java.util.List;

public class CustomTransformNode extends DataFlowNode {
	public CustomTransformNode(Transformation flow) {
		super(flow);
		activityBean = new ActivityBean("自定义转换", "customTransform");
		activityBean.setFlowId(flow.getFlowBean().getId());
	}

	public CustomTransformNode(ActivityBean ab, Transformation trans) {
		super(ab, trans);
	}

	public void setTransformClassPath(String classPath) {
		activityBean.setProperty("TRANSFORM_CLASS_PATH", classPath);
	}

	public String getTransformClassPath() {
		return (String) this.activityBean.getProperty("TRANSFORM_CLASS_PATH");
	}

	public void setTransformClassName(String className) {
		activityBean.setProperty("TRANSFORM_CLASS_NAME", className);
	}

	public String getTransformClassName() {
		return (String) this.activityBean.getProperty("TRANSFORM_CLASS_NAME");
	}

	public void setOutputColumns(ColumnBean[] outputColumns) {
		this.activityBean.setProperty("TRANSFORM_OUTPUT_COLUMNS", outputColumns);
	}
	
	/**
	 * Builds the new column, then copies the current array into one that is one slot longer and
	 * puts the column in the last slot. For example, with 2 columns the new array has length 3 and
	 * the new column lands at index 2. With no columns yet, the array has length 1.
	 */
	public void AddOutputColumns(String colName, DataType colType, int colLength, int colSize) {
		ColumnBean cb = new ColumnBean();
		cb.setName(colName);
		cb.setType(colType.getJdbcType());
		cb.setPrecision(colLength);
		cb.setScale(colSize);
		
		ColumnBean[] cbs = this.getOutputColumns();
		ColumnBean[] tempcb = new ColumnBean[cbs == null ? 1: cbs.length+1];
		if (cbs != null) {
			System.arraycopy(cbs, 0, tempcb, 0, cbs.length);
		}
		
		tempcb[tempcb.length - 1] = cb;
		
		this.setOutputColumns(tempcb);
	}
	
	// colIndex is 1-based
	public ColumnBean RemoveOutputColumns(int colIndex) {
		ColumnBean result = null;
		ColumnBean[] oldCBs = this.getOutputColumns();
		// Only an empty property or an index past the end is rejected here. For example, with 3
		// columns, colIndex 4 throws with "max index is 3".
		if ((oldCBs == null) || ((oldCBs != null) && (colIndex > oldCBs.length))) {
			throw new ArrayIndexOutOfBoundsException("max index is " + (oldCBs == null ? 0 : oldCBs.length));
		}

		// With 3 columns and colIndex 2, the first copy takes old[0], the second moves old[2] into
		// new[1], and old[1] is returned.
		ColumnBean[] newCBs = new ColumnBean[oldCBs.length - 1];
		System.arraycopy(oldCBs, 0, newCBs, 0, colIndex - 1);
		System.arraycopy(oldCBs, colIndex, newCBs, colIndex - 1, oldCBs.length - colIndex);
		this.setOutputColumns(newCBs);
		
		result = oldCBs[colIndex - 1];
		return result;
	}
	
	  /**
	   * Keeps every column whose id differs and removes all that match; if several match, the last
	   * one is returned. The property is rewritten only when a match was found, so an unknown id
	   * leaves the columns untouched and returns null.
	   */
	  public ColumnBean removeColumn(long id)
	  {
	     ColumnBean[] cbs = getOutputColumns();
	     List<ColumnBean> l = new ArrayList<ColumnBean>(2);
	     ColumnBean result = null;
	     if ((cbs != null) && (cbs.length > 0)) {
	       for (int i = 0; i < cbs.length; i++) {
	         ColumnBean t = cbs[i];
	         if (t.getColumnId() != id) {
	           l.add(t);
	         }
	         else {
	           result = t;
	         }
	       }
	     }
	     if (result != null)
	       setOutputColumns(l.toArray(new ColumnBean[l.size()]));
	     return result;
	  }
	
	public ColumnBean[] getOutputColumns() {
		return (ColumnBean[]) this.activityBean
				.getProperty("TRANSFORM_OUTPUT_COLUMNS");
	}

	public void setTransformProperty(List<String[]> properties) {
		this.activityBean.setProperty("TRANSFORM_PROPERTIES", properties);
	}

	public List<String[]> getTransformProperty() {
		return (List<String[]>) this.activityBean
				.getProperty("TRANSFORM_PROPERTIES");
	}

	/**
	 * Unlike getOutputColumns, an unset property yields an empty array rather than null, so
	 * callers can iterate without a null check.
	 */
	public ColumnBean[] getDefaultOutputColumns() {
		ColumnBean[] columns = null;
		if (this.activityBean.getProperty("TRANSFORM_OUTPUT_COLUMNS") == null) {
			columns = new ColumnBean[0];
		} else {
			columns = (ColumnBean[]) this.activityBean.getProperty("TRANSFORM_OUTPUT_COLUMNS");
		}
		return columns;
	}
}
