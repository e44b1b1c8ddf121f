/*
 * Declares storage and use of data quality rules. It offers create, read, update and delete on
 * QualityRuleBean by id or name within a project, and validation of rules against parsed columns.
 * A quality log can be written, read, counted, summarised into statistics and cleared. Rule sets
 * per node are exchanged as maps from a long key to rule arrays; they are read through
 * getAllNodesQualityRules and written back through saveRulesProperties.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.QualityLogBean;
import com.norrolix.etl.api.model.QualityRuleStatisticsBean;
import com.norrolix.etl.api.model.QualityRuleStatisticsResultBean;
import com.norrolix.etl.api.model.quality.QualityRuleBean;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface QualityRuleService {
	QualityRuleBean[] getQualityRuleBeans(long projectId);

	void removeQualityRuleBean(long id);

	void addQualityRuleBean(QualityRuleBean b);

	void modifyQualityRuleBean(QualityRuleBean b);

	QualityRuleBean findQualityRuleBean(long id);

	void removeQualityRuleDir(DirBean d);

	/**
	 * Returns an array of strings for the given columns and rule array.
	 */
	String[] doQualityRuleValidate(ColumnBean[] parseColumns, QualityRuleBean[] doubleArray);

	QualityRuleBean getQualityRuleBean(String name);

	/**
	 * Filters by project, data source, user and a start and end time, and caps the result with
	 * maxRow. getTotalCount takes the same filters without the cap.
	 */
	QualityRuleStatisticsBean[] getQualityRuleStatisticsBean(long projectId, String dataSource, String user,
			Date startTime, Date endTime, int maxRow);

	QualityRuleStatisticsResultBean[] getQualityRuleStatistics(long projectId, Date startTime, Date endTime);

	/**
	 * Same query as the three-argument form with an extra int limit.
	 */
	QualityRuleStatisticsResultBean[] getQualityRuleStatistics(long projectId, Date startTime, Date endTime, int limit);

	int getTotalCount(long projectId, String dataSource, String user, Date startTime, Date endTime);

	/**
	 * There are three ways to clear the log: by explicit log ids, by a date alone, or by a date
	 * within one project.
	 */
	void clearQualityRuleLog(long[] logIds);

	void clearQualityRuleLog(Date date);

	void clearQualityRuleLog(long projectId, Date date);

	void addQualityLog(QualityLogBean bean);

	QualityRuleBean[] getAllNodesQualityRules();

	/**
	 * The project-scoped form returns rule arrays keyed by long, which is the same map shape that
	 * saveRulesProperties accepts.
	 */
	Map<Long, QualityRuleBean[]> getAllNodesQualityRules(long projectId);

	void saveRulesProperties(Map<Long, QualityRuleBean[]> acts);

	List<QualityLogBean> getQualityLog(List<Long> logIds);
}
