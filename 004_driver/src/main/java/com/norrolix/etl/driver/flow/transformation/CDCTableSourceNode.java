/*
 * Configures a CDC table source activity, keeping its settings as properties on the inherited
 * activityBean. Before a dataset id is stored, setDataSetId asks the server which CDC source
 * activities reference it. It throws ETLDriverException when the returned list holds more than one
 * name. reset posts the dataset id and activity id to the same CDC reset endpoint the destination
 * node uses, but sends no clear-table flag, and parses the reply as a boolean.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.alibaba.fastjson.JSONObject;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.driver.ETLDriverException;
import com.norrolix.etl.driver.Transformation;

import java.util.List;

public class CDCTableSourceNode extends TableSourceNode {
	public CDCTableSourceNode(Transformation transformation) {
		super(null,transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("cdcTableSource");
		activityBean.setName("增量表");
	}
	
	public CDCTableSourceNode(ActivityBean activityBean,Transformation transformation) {
		super(activityBean,transformation);
	}
	
	public void setSynchronizeBaseTable(boolean synchronizeBaseTable) {
		// The flag is stored as a string, and isSynchronizeBaseTable reads it with a "false"
		// default, so an unset flag reads as false.
		activityBean.setProperty("SYNCHRONIZE_BASE_TABLE",String.valueOf(synchronizeBaseTable));
	}
	public boolean isSynchronizeBaseTable() {
		return Boolean.valueOf((String)activityBean.getProperty("SYNCHRONIZE_BASE_TABLE","false"));
	}
	
	public boolean reset() {
    	JSONObject jsonObject = new JSONObject();
		jsonObject.put("dataSetId",getDataSetId());
		jsonObject.put("activityId",activityBean.getId());
		jsonObject.put("objType", "CDCTableSource");
		String result = this.getFlow().getProject().getConnection().post("/api/flow/cdc/reset", jsonObject);
		return Boolean.valueOf(result);
    }
	
	@Override
	public void setDataSetId(long dataSetId) {
		String uri = "/api/flow/cdc/reference?DATASET_ID="+dataSetId;
		//判断是否已经被其它增量表源引用过
		List<String> cdcSourceNames = this.getFlow().getProject().getConnection().getList(uri,String.class);
		// Lists with zero or one name pass. The property is written only after this check, so a
		// rejected id leaves the earlier value in place.
		if(cdcSourceNames.size()>1){
			throw new ETLDriverException("cdc dataset referenced by more than one cdc source activity");
		}
		activityBean.setProperty("DATASET_ID",dataSetId);
	}

	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		return super.getDefaultOutputColumns();
	}
}
