/*
 * Builds a rule that a field's content must fall within a numeric range, an enumerated list, or a
 * column of a cached lookup data set, chosen by scopeType. The no-arg constructor creates the bean
 * up front with default texts, and setScopeType rewrites the bean's rule type at once. createRule
 * validates, copies only the chosen scope's settings onto that same bean, registers it through the
 * inherited createRule(bean) and returns it. Because the bean is reused, repeated createRule calls
 * update and return one object.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.quality.ColumnScopeQualityRuleBean;
import com.norrolix.etl.api.model.quality.QualityRuleBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 按字段内容范围检测
 */
public class ColumnScopeCheckQualityRule extends QualityRule {
	/** 序列值 */
	public static final int SCOPE_SEQUENCE = 1;
	/** 枚举值 */
	public static final int SCOPE_ENUM = 2;
	/** 引用缓存中的数据 */
	public static final int SCOPE_DATASETLOOKUP = 3;
	/** 范围类型 */
	private int scopeType;
	/** 序列起始值 */
	private double startSequence;
	/** 序列结束值 */
	private double endSequence;
	/** 枚举值 */
	private String enumText;
	/** 数据缓存集id */
	private long dataSetLookupCacheId;
	/** 数据缓存集的列名 */
	private String columnName;

	public ColumnScopeCheckQualityRule() {
		super();
		initParams();
	}

	public ColumnScopeCheckQualityRule(QualityRuleBean qualityRuleBean) {
		super(qualityRuleBean);
	}

	/**
	 * Must run before setScopeType, which writes to this bean; the default rule type
	 * ConsistentEnum holds until a scope type is set.
	 */
	protected void initParams() {
		this.qualityRuleBean = new ColumnScopeQualityRuleBean();
		this.qualityRuleBean.setRuleType("ConsistentEnum");
		this.qualityRuleBean.setRuleContent("按字段内容范围匹配");
		this.qualityRuleBean
				.setRuleTypeDesc("按字段内容范围匹配");
	}

	@Override
	public QualityRuleBean createRule() {
		checkParams();
		((ColumnScopeQualityRuleBean) qualityRuleBean).setScopeType(scopeType);
		// Sequence bounds are stored as text via String.valueOf, so a start of 1 and an end of 10
		// become 1.0 and 10.0.
		if (scopeType == SCOPE_SEQUENCE) {
			((ColumnScopeQualityRuleBean) qualityRuleBean)
					.setStartSequence(String.valueOf(startSequence));
			((ColumnScopeQualityRuleBean) qualityRuleBean).setEndSequence(String.valueOf(endSequence));
		} else if (scopeType == SCOPE_ENUM) {
			((ColumnScopeQualityRuleBean) qualityRuleBean).setScopeText(enumText);
		} else if (scopeType == SCOPE_DATASETLOOKUP) {
			// Returns null without registering the bean when the cache id is not positive or the
			// column name is null; scopeType and any earlier settings stay on the bean.
			if (dataSetLookupCacheId <= 0 || columnName == null)
				return null;
			((ColumnScopeQualityRuleBean) qualityRuleBean).setDataSetLookupCacheId(dataSetLookupCacheId);
			((ColumnScopeQualityRuleBean) qualityRuleBean).setColumnName(columnName);
		}
		super.createRule(qualityRuleBean);
		return qualityRuleBean;
	}

	@Override
	public void checkParams() {
		super.checkParams();
		if (scopeType == SCOPE_SEQUENCE) {
			// Bounds must be strictly increasing, so a start of 5 with an end of 5 throws. A
			// scopeType other than 1 to 3 passes every check here.
			if (startSequence >= endSequence) {
				throw new ETLDriverException("序列起始值必须小于结束值");
			}
		} else if (scopeType == SCOPE_ENUM) {
			if (enumText == null || enumText.length() == 0) {
				throw new ETLDriverException("枚举值不能为空");
			}
		} else if (scopeType == SCOPE_DATASETLOOKUP) {
			if (StringUtil.isEmpty(columnName))
				throw new ETLDriverException("数据缓存集的列名不能为空");
		}
	}

	public int getScopeType() {
		return scopeType;
	}

	public void setScopeType(int scopeType) {
		this.scopeType = scopeType;
		// Any other value leaves the bean's rule type unchanged.
		if (this.scopeType == SCOPE_SEQUENCE) {
			qualityRuleBean.setRuleType("ConsistentSequence");
		} else if (this.scopeType == SCOPE_ENUM) {
			qualityRuleBean.setRuleType("ConsistentEnum");
		} else if (this.scopeType == SCOPE_DATASETLOOKUP) {
			qualityRuleBean.setRuleType("ConsistentRefDataSet");
		}
	}

	public double getStartSequence() {
		return startSequence;
	}

	public void setStartSequence(double startSequence) {
		this.startSequence = startSequence;
	}

	public double getEndSequence() {
		return endSequence;
	}

	public void setEndSequence(double endSequence) {
		this.endSequence = endSequence;
	}

	public String getEnumText() {
		return enumText;
	}

	public void setEnumText(String enumText) {
		this.enumText = enumText;
	}

	public long getDataSetLookupCacheId() {
		return dataSetLookupCacheId;
	}

	public void setDataSetLookupCacheId(long dataSetLookupCacheId) {
		this.dataSetLookupCacheId = dataSetLookupCacheId;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

}
