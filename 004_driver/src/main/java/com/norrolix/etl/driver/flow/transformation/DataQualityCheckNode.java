/*
 * Configures the "dataQualityCheck" activity. Its rules are kept as a QualityCheckConfigBean array
 * under RULES and can be pruned either by column name or by one rule id inside the configs. The
 * log auto-clear flag and day count are stored as strings and parsed back when read. Output
 * columns are built from the first valid input's source columns through
 * QualityCheckConfigBean.createQualityOutputColumnBeans.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.QualityCheckConfigBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.ArrayList;
import java.util.List;

public class DataQualityCheckNode extends DataFlowNode {
	
	/**
	 * Constructor for a new node: it takes the flow id from the transformation's bean and fixes
	 * the activity type and display name.
	 */
	public DataQualityCheckNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("dataQualityCheck");
		activityBean.setName("数据质量检测");
	}

	public DataQualityCheckNode(ActivityBean activityBean,
			Transformation transformation) {
		super(activityBean, transformation);
	}
	
	public void setQualityCheckConfig(QualityCheckConfigBean[] qualityCheckConfigBeans) {
		activityBean.setProperty("RULES", qualityCheckConfigBeans);
	}
	
	public QualityCheckConfigBean[] getQualityCheckConfig() {
		return (QualityCheckConfigBean[]) activityBean.getProperty("RULES", new QualityCheckConfigBean[0]);
	}
	
	/**
	 * Removes every config whose column name matches and returns the last one matched, or null
	 * when none matched; the array is only rewritten on a match.
	 */
	public QualityCheckConfigBean removeQualityCheckConfig(String columnName) {
		QualityCheckConfigBean[] configBeans =  getQualityCheckConfig();
		List<QualityCheckConfigBean> list = new ArrayList<>();
		QualityCheckConfigBean result = null;
		if(configBeans != null) {
			for(QualityCheckConfigBean configBean : configBeans) {
				if (StringUtil.equals(configBean.getColumnName(), columnName)) {
					result = configBean;
				}else {
					list.add(configBean);
				}
			}
		}
		if (result != null) {
			setQualityCheckConfig(list.toArray(new QualityCheckConfigBean[list.size()]));
		}
		return result;
	}
	
	/**
	 * For each config, the first occurrence of the rule id is cut out of its id array. For
	 * example, [3, 7, 9] with 7 removed becomes [3, 9], while a config whose only id is 7 is
	 * dropped from the list entirely.
	 */
	public void removeQualityCheckConfig(long qualityRuleId) {
		QualityCheckConfigBean[] configBeans = getQualityCheckConfig(); 
		List<QualityCheckConfigBean> list = new ArrayList<>();
		boolean found = false;
		if (configBeans != null) {
			for (QualityCheckConfigBean configBean : configBeans) {
				long[] oldQualityRuleIds = configBean.getQualityRuleIds();
				boolean matched = false;
				// The loop breaks after the first hit, so a rule id repeated within one config
				// loses only one copy per call.
				for (int i = 0, l = oldQualityRuleIds.length; i < l; i ++) {
					if (oldQualityRuleIds[i] == qualityRuleId) {
						found = true;
						matched = true;
						if (oldQualityRuleIds.length > 1) {
							long[] newQualityRuleIds = new long[oldQualityRuleIds.length - 1];
							System.arraycopy(oldQualityRuleIds, 0, newQualityRuleIds, 0, i);
							System.arraycopy(oldQualityRuleIds, i + 1, newQualityRuleIds, i, oldQualityRuleIds.length - i - 1);
							configBean.setQualityRuleIds(newQualityRuleIds);
							list.add(configBean);
						}
						break;
					}
				}
				// configs without the removed rule are kept unchanged
				if (!matched) {
					list.add(configBean);
				}
			}
		}
		// Nothing is written when the id was not found; when every config was dropped, an empty
		// array is stored.
		if (found) {
			if (list.size() > 0) {
				setQualityCheckConfig(list.toArray(new QualityCheckConfigBean[list.size()]));
			} else {
				setQualityCheckConfig(new QualityCheckConfigBean[0]);
			}
		} 
	}
	
	public void setAutoClearQualityLog(boolean autoClearQualityLog) {
		// Stored as the string "true" or "false" and read back with Boolean.valueOf, so an unset
		// value reads as false.
		activityBean.setProperty("AUTO_CLEAR_QUALITY_LOG",String.valueOf(autoClearQualityLog));
	}
	
	public boolean isAutoClearQualityLog() {
		return Boolean.valueOf(activityBean.getProperty("AUTO_CLEAR_QUALITY_LOG", "false"));
	}
	
	public void setAutoClearDays(int autoClearDays) {
		activityBean.setProperty("AUTO_CLEAR_DAYS",String.valueOf(autoClearDays));
	}
	
	public int getAutoClearDays() {
		// An unset value reads as 0, and a non-numeric stored string makes Integer.valueOf throw.
		return Integer.valueOf(activityBean.getProperty("AUTO_CLEAR_DAYS", "0"));
	}
	
	public void setErrorDataOutputPolicy(String errorDataOutputPolicy) {
		activityBean.setProperty("ERROR_DATA_OUTPUT_POLICY",errorDataOutputPolicy);
	}
	
	public String getErrorDataOutputPolicy() {
		return (String) activityBean.getProperty("ERROR_DATA_OUTPUT_POLICY");
	}
	
	/**
	 * With no valid input this returns an empty array rather than the base default. It asks the
	 * source node for its default output, not the router-specific columns, so a failure link does
	 * not change the result.
	 */
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		List<Router> list =  getValidInputs();
		if (list == null || list.isEmpty()) {
			return new ColumnBean[0];
		}
		ColumnBean[] inputColumns = list.get(0).getSourceNode().getDefaultOutputColumns();
		ColumnBean[] outputColumns = QualityCheckConfigBean.createQualityOutputColumnBeans(inputColumns);
		return outputColumns;
	}
}
