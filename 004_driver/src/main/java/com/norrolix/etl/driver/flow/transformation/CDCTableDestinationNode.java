/*
 * Configures a CDC table destination activity by storing each setting as a named property on the
 * inherited activityBean, so the node keeps no state of its own. Each setter writes the key its
 * getter reads, and the getters fall back to defaults when a key is absent: -1 for the dataset id,
 * an empty string for the operation column, false for auto-clear, and empty arrays for the column
 * lists. Both overloads of the column setters store the same String[] of names. reset sends the
 * dataset id, activity id and clear flag to the server and turns the reply into a boolean.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.alibaba.fastjson.JSONObject;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.driver.Transformation;

public class CDCTableDestinationNode extends TableDestinationNode {
	public CDCTableDestinationNode(Transformation transformation) {
		super(transformation);
		// The new-node constructor ties the activity to the owning transformation's id and fixes
		// its type string.
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("cdcTableDestination");
		activityBean.setName("增量表");
	}
	
	public CDCTableDestinationNode(ActivityBean activityBean,Transformation transformation) {
		super(activityBean,transformation);
	}

	@Override
	public void setDataSetId(long dataSetId) {
		activityBean.setProperty("DATASET_ID",dataSetId);
	}
    @Override
    public long getDataSetId(){
    	// The stored id comes back as a Long, and -1 is returned when no dataset id has been set.
    	return (Long)activityBean.getProperty("DATASET_ID",-1l);
    }
    /**
     * CDC_OPT_COLUMN_NAME:操作类型列的列名
     * @param optColumnName
     */
    public void setOptColumnName(String optColumnName) {
    	activityBean.setProperty("CDC_OPT_COLUMN_NAME",optColumnName);
    }
    
    public String getOptColumnName() {
    	return (String)activityBean.getProperty("CDC_OPT_COLUMN_NAME","");
    }
	@Override
	public void setAutoClearTable(boolean autoClear) {
		// The flag is kept as the string "true" or "false", and isAutoClearTable parses it with
		// Boolean.valueOf, so any other stored string reads as false.
		activityBean.setProperty("AUTO_CLEAR_TABLE",String.valueOf(autoClear));
	}
	@Override
	public boolean isAutoClearTable() {
		return Boolean.valueOf((String)activityBean.getProperty("AUTO_CLEAR_TABLE","false"));
	}
	/**
	 * 重置增量状态，按AUTO_CLEAR_TABLE决定是否清除目标表数据
	 */
    public boolean reset() {
    	JSONObject jsonObject = new JSONObject();
		jsonObject.put("dataSetId",getDataSetId());
		jsonObject.put("activityId",activityBean.getId());
		jsonObject.put("objType", "CDCTableDestination");
		jsonObject.put("needClearTable", isAutoClearTable());
		// The reply text is parsed with Boolean.valueOf, so only "true" in any letter case gives
		// true, and any other reply, including null, gives false.
		String result = this.getFlow().getProject().getConnection().post("/api/flow/cdc/reset", jsonObject);
		return Boolean.valueOf(result);
    }
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		return super.getDefaultOutputColumns();
	}

	@Override
	public void setSelectedColumns(String[] selectedColumns) {
		activityBean.setProperty("COLUMNS", (Object)selectedColumns);
	}

	@Override
	public void setSelectedColumns(ColumnBean[] selectedColumns) {
		// Only the names are kept. For example, two ColumnBeans named "id" and "name" are stored
		// as {"id","name"}, and an empty array stores an empty array.
		String[] columnNames = new String[selectedColumns.length];
		for (int i = 0; i < columnNames.length; i++) {
			columnNames[i] = selectedColumns[i].getColumnName();
		}
		activityBean.setProperty("COLUMNS", (Object)columnNames);
	}

	@Override
	public String[] getSelectedColumns() {
		return (String[])activityBean.getProperty("COLUMNS", new String[0]);
	}

	@Override
	public void setUpdateColumns(String[] updateColumns) {
		activityBean.setProperty("UPDATE_COLUMNS", (Object)updateColumns);
	}

	@Override
	public void setUpdateColumns(ColumnBean[] updateColumns) {
		String[] columnNames = new String[updateColumns.length];
		for (int i = 0; i < columnNames.length; i++) {
			columnNames[i] = updateColumns[i].getColumnName();
		}
		activityBean.setProperty("UPDATE_COLUMNS", (Object)columnNames);
	}

	@Override
	public String[] getUpdateColumns() {
		return (String[])activityBean.getProperty("UPDATE_COLUMNS", new String[0]);
	}
}
