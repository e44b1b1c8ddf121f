/*
 * Configures a SQL script step by storing its data source id, script text, execute time and SQL
 * parameters as named properties on the node's activity bean. The parameters are held as one array
 * property, and addSQLParam and removeSQLParam build a new array and write it back on every
 * change. The default output columns are whatever feeds the node's first valid input.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.ParamBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.List;

public class SqlScriptNode extends DataFlowNode{

	/**
	 * Builds a new node and stamps it with the transformation's id as its flow id, plus its type
	 * and display name; the other constructor sets none of these itself.
	 */
	public SqlScriptNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("sqlScript");
		activityBean.setName("SQL脚本");
	}
	
	public SqlScriptNode(ActivityBean activityBean,Transformation transformation){
		super(activityBean,transformation);
	}
	
	public void setDbDataSourceId(long datasourceId){
        activityBean.setProperty("DB_DATASOURCE_ID", String.valueOf(datasourceId));
    }

    /**
     * The id is stored as a string and parsed back here, so it must be set before it is read; an
     * unset value makes Long.valueOf throw.
     */
    public long getDbDataSourceId() {
        return Long.valueOf((String) activityBean.getProperty("DB_DATASOURCE_ID"));
    }
    
    public void setSQLScript(String sqlScript){
		activityBean.setProperty("SQL_SCRIPT", sqlScript);
	}

	public String getSQLScript() {
		return (String) activityBean.getProperty("SQL_SCRIPT");
	}
	
	public void setExecuteTime(String executeTime){
		activityBean.setProperty("EXECUTE_TIME", executeTime);
	}

	public String getExecuteTime() {
		return (String) activityBean.getProperty("EXECUTE_TIME");
	}
	
	public void setSQLParam(ParamBean[] validParamBeans){
		activityBean.setProperty("PARAM_BEANS", validParamBeans);
	}
	
	/**
	 * Copies into an array one slot longer and puts the new param last, treating a missing array
	 * as empty: with no params, adding P gives [P].
	 */
	public void addSQLParam(ParamBean param){
		ParamBean[] oldParmas = getSQLParam();
		ParamBean[] newParams = new ParamBean[oldParmas == null ? 1 : oldParmas.length + 1];
		if(oldParmas != null){
			System.arraycopy(oldParmas, 0, newParams, 0, oldParmas.length);
		}
		newParams[newParams.length -1] = param;
		setSQLParam(newParams);
	}
	
	/**
	 * paramIndex is 1-based: for [A,B,C] and index 2, A is copied, then C is shifted down, leaving
	 * [A,C] stored and B returned.
	 */
	public ParamBean removeSQLParam(int paramIndex){
		ParamBean[] oldParmas = getSQLParam();
		if(oldParmas == null || oldParmas != null && paramIndex > oldParmas.length){
			throw new ArrayIndexOutOfBoundsException("max index is " + (oldParmas == null ? 0 : oldParmas.length));
		}
		
		ParamBean[] newParams = new ParamBean[oldParmas.length - 1];
		System.arraycopy(oldParmas, 0, newParams, 0, paramIndex - 1);
		System.arraycopy(oldParmas, paramIndex, newParams, paramIndex-1, oldParmas.length - paramIndex);
		setSQLParam(newParams);
		return oldParmas[paramIndex-1];
	}
	
	public ParamBean[] getSQLParam(){
		return (ParamBean[]) activityBean.getProperty("PARAM_BEANS");
	}
	
	/**
	 * Returns an empty array when the input list is null or empty; otherwise it returns the
	 * columns the first valid input's source node emits on that router.
	 */
	public ColumnBean[] getDefaultOutputColumns(){
		List<Router> list = this.getValidInputs();
		if(list == null||list.isEmpty()) return new ColumnBean[0];
		Router router = list.get(0);
		DataFlowNode dfn = (DataFlowNode) router.getSourceNode();
		return dfn.getOutputColumns(router);
	}
	
}
