/*
 * A data-flow node for an SQL script step. It stores its data source name, SQL text, execute time
 * and parameter array as named properties on its ActivityBean. The parameter array is replaced as
 * a whole on each add or remove. Its default output columns come from the source node of its first
 * valid input.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.ParamBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.ArrayList;
import java.util.List;

public class SqlScriptNode extends DataFlowNode {

	public SqlScriptNode(Transformation transformation) {
		super(transformation);
		// The one-argument constructor builds a new bean tied to the transformation's flow id,
		// while the other constructor keeps the bean it is given.
		activityBean = new ActivityBean("SQL脚本", "sqlScript");
		activityBean.setFlowId(transformation.getFlowBean().getId());

	}

	public SqlScriptNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setDataSourceName(String dataSourceName) {
		activityBean.setProperty("DATASOURCE_NAME", dataSourceName);
	}

	public String getDataSourceName() {
		return (String) activityBean.getProperty("DATASOURCE_NAME");
	}

	public void setSQLText(String sqlText) {
		activityBean.setProperty("SQL_TEXT", sqlText);
	}

	public String getSQLText() {
		return (String) activityBean.getProperty("SQL_TEXT");
	}

	public void setExecuteTime(String executeTime) {
		activityBean.setProperty("EXECUTE_TIME", executeTime);
	}

	public String getExecuteTime() {
		return (String) activityBean.getProperty("EXECUTE_TIME");
	}

	public void setSQLParam(ParamBean[] validParamBeans) {
		activityBean.setProperty("PARAM_BEANS", validParamBeans);
	}

	public void addSQLParam(ParamBean param) {

		ParamBean[] oldParmas = getSQLParam();
		// A null array counts as empty, so with 2 stored parameters this allocates 3 and puts the
		// new one at index 2.
		ParamBean[] newParams = new ParamBean[oldParmas == null ? 1 : (oldParmas.length + 1)];

		if (oldParmas != null){
			System.arraycopy(oldParmas, 0, newParams, 0, oldParmas.length);
		}

		newParams[newParams.length - 1] = param;
		setSQLParam(newParams);
	}

	/**
	 * Removes the parameter at the given 1-based position.
	 */
	public ParamBean removeSQLParam(int paramIndex) {
		ParamBean[] oldParmas = getSQLParam();

		// The index is 1-based. For 3 parameters and index 2, the first copy takes element 0, the
		// second copies element 2 into slot 1, and element 1 is returned.
		if (oldParmas == null || (oldParmas == null ? false: paramIndex > oldParmas.length)){
			throw new ArrayIndexOutOfBoundsException("max index is " + (oldParmas == null ? 0 : oldParmas.length));
		}

		ParamBean[] newParams = new ParamBean[oldParmas.length - 1];
		System.arraycopy(oldParmas, 0, newParams, 0, paramIndex - 1);
		System.arraycopy(oldParmas, paramIndex, newParams, paramIndex - 1, oldParmas.length - paramIndex);
		setSQLParam(newParams);

		return oldParmas[paramIndex - 1];
	}

	/**
	 * Every parameter with this id is dropped, and the last one matched is returned. The property
	 * is rewritten only when a match exists, so a missing id leaves it untouched and returns null.
	 */
	public ParamBean removeParam(long paramId){
		ParamBean[] oldParmas = getSQLParam();

		List<ParamBean> list	= new ArrayList<ParamBean>(2);
		ParamBean result = null;

		if(oldParmas != null){
			for (int i = 0; i < oldParmas.length; i++) {
				final ParamBean t = oldParmas[i];
				if (t.getId() != paramId){
					list.add(t);
				}else{
					result = t;
				}
			}

		}
		if (result != null) {
			setSQLParam(list.toArray(new ParamBean[list.size()]));
		}
		return result;
	}

	public ParamBean[] getSQLParam() {
		return (ParamBean[]) activityBean.getProperty("PARAM_BEANS");
	}

	@Override
	public ColumnBean[] getDefaultOutputColumns(){
		// With no valid inputs the result is an empty array, never null.
		List<Router> list = getValidInputs();
		if (list == null || list.isEmpty()){
			return new ColumnBean[0];
		}
		Router router = list.get(0);
		DataFlowNode dfn = (DataFlowNode) router.getSourceNode();
		return dfn.getOutputColumns(router);
	}



}
