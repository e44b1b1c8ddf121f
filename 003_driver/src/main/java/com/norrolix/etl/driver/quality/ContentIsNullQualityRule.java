/*
 * Builds a rule that checks whether a field's content is null or not null. The no-arg constructor
 * creates the bean with fixed texts, and createRule validates contentType, writes it onto that
 * same bean and passes the bean to the inherited createRule(bean).
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.etl.api.model.quality.ContentIsNullQualityRuleBean;
import com.norrolix.etl.api.model.quality.QualityRuleBean;
import com.norrolix.etl.driver.ETLDriverException;

/***
 * 字段是否为空检测
 */
public class ContentIsNullQualityRule extends QualityRule {

	public static final int CONTENT_IS_NULL = 0;
	public static final int CONTENT_NOT_NULL = 1;

	/**
	 * 0 selects the null check and 1 the not-null check; the default of 0 selects the null check.
	 */
	private int contentType;

	public ContentIsNullQualityRule() {
		super();
		initParams();
	}

	public ContentIsNullQualityRule(QualityRuleBean qualityRuleBean) {
		super(qualityRuleBean);
	}

	public void initParams() {
		this.qualityRuleBean = new ContentIsNullQualityRuleBean();
		this.qualityRuleBean.setRuleType("ContentIsNullType");
		this.qualityRuleBean.setRuleContent("按字段内容是否为空匹配");
		this.qualityRuleBean
				.setRuleTypeDesc("按字段内容是否为空匹配");
	}

	@Override
	public void checkParams() {
		super.checkParams();
		// Only 0 and 1 pass; any other value throws before the bean is touched.
		if (contentType != CONTENT_IS_NULL && contentType != CONTENT_NOT_NULL)
			throw new ETLDriverException("列内容类型必须为包含或者不包含");
	}

	@Override
	public QualityRuleBean createRule() {
		checkParams();
		((ContentIsNullQualityRuleBean) qualityRuleBean).setIsNullType(contentType);
		createRule(qualityRuleBean);
		return qualityRuleBean;
	}

	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	/**
	 * Returns 1, the not-null code.
	 */
	public static int getContentNotNull() {
		return CONTENT_NOT_NULL;
	}

}
