/*
 * Routes quality-rule operations to the quality-rule service looked up by name on the current
 * connection, wrapping the returned beans in QualityRule objects. The list and name lookups both
 * fetch beans with the argument 0L, and the name lookup then scans them for an exact match on
 * business name.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.QualityRuleService;
import com.norrolix.etl.api.model.quality.QualityRuleBean;
import com.norrolix.etl.driver.quality.QualityRule;

/**
 * 操作质量的入口类
 *
 */
public final class QualityRuleManager {
	/**
	 * Replaceable through setConnection; each method looks the service up again, so a new
	 * connection takes effect on the next call.
	 */
	private Connection conn;

	/**
	 * 构造函数。
	 *
	 * @param conn 连接
	 */
	public QualityRuleManager(Connection conn) {
		this.conn = conn;
	}

	public Connection getConnection() {
		return conn;
	}

	public void setConnection(Connection connection) {
		this.conn = connection;
	}
	
	/**
	 * 创建质量检测规则。
	 *
	 * @param qualityRule QualityRuleBean
	 * @return QualityRule
	 */
	public QualityRule createQualityRule(QualityRuleBean qualityRule) {
		// A null rule returns null without calling the service; the returned wrapper holds the
		// same bean that was stored.
		if (qualityRule == null) return null;
		
		QualityRuleService service = (QualityRuleService) conn
				.getService("QualityRuleService");
		
		service.addQualityRuleBean(qualityRule);

		return new QualityRule(qualityRule);
	}
	
	/**
	 * 删除质量检测规则。
	 *
	 * @param qualityRule QualityRuleBean
	 */
	public void removeQualityRule(QualityRuleBean qualityRule) {
		// Only the bean's id is used for removal.
		if (qualityRule == null) return;
		
		QualityRuleService service = (QualityRuleService) conn
				.getService("QualityRuleService");
		
		service.removeQualityRuleBean(qualityRule.getId());
	}
	
	/**
	 * 修改质量检测规则。
	 *
	 * @param qualityRuleBean QualityRuleBean
	 */
	public void modifyQualityRule(QualityRuleBean qualityRuleBean) {
		// No null guard: the bean goes to the service as given.
		QualityRuleService qualityService = (QualityRuleService) conn
				.getService("QualityRuleService");
		qualityService.modifyQualityRuleBean(qualityRuleBean);
	}

	/**
	 * 获得所有质量检测规则。
	 *
	 * @return QualityRule[]
	 */
	public QualityRule[] getQualityRules() {
		QualityRuleService qualityService = (QualityRuleService) conn
				.getService("QualityRuleService");
		// An empty result gives an empty array of rules.
		QualityRuleBean[] beans = qualityService.getQualityRuleBeans(0L);
		QualityRule[] rules = new QualityRule[beans.length];
		for (int i = 0; i < rules.length; i++) {
			rules[i] = new QualityRule(beans[i]);
		}
		return rules;
	}

	/**
	 * 按照质量ID查找质量检测规则。
	 *
	 * @param id 质量ID
	 * @return QualityRule
	 */
	public QualityRule findQualityRule(long id) {
		QualityRuleService qualityService = (QualityRuleService) conn
				.getService("QualityRuleService");
		QualityRuleBean bean = qualityService.findQualityRuleBean(id);
		// An unknown id returns null rather than an empty wrapper.
		if (bean == null) return null;
		return new QualityRule(bean);
	}

	/**
	 * 按照名称查找质量检测规则。
	 *
	 * @param ruleName 规则名称
	 * @return QualityRule
	 */
	public QualityRule findQualityRule(String ruleName) {
		// Names rejected by StringUtil.isEmpty return null; otherwise the first bean whose
		// business name matches exactly, case-sensitive and untrimmed, is returned.
		if (StringUtil.isEmpty(ruleName)) return null;
		
		QualityRuleService qualityService = (QualityRuleService) conn
				.getService("QualityRuleService");
		QualityRuleBean[] beans = qualityService.getQualityRuleBeans(0L);
		for (QualityRuleBean bean : beans) {
			if (bean.getRuleBusinessName().equals(ruleName)) {
				return new QualityRule(bean);
			}
		}
		
		return null;
	}
}
