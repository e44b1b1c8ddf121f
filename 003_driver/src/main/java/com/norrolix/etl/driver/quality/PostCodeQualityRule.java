/*
 * Builds a quality rule that checks a field for postcode format, backed by a format-check bean
 * whose format type is set to POSTCODE.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.etl.api.model.quality.FormatCheckQualityRuleBean;
import com.norrolix.etl.api.model.quality.QualityRuleBean;

/**
 * 邮政编码检查
 */
public class PostCodeQualityRule extends QualityRule {

    public PostCodeQualityRule() {
        initParams();
    }

    public PostCodeQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
    }

    public void initParams() {
        qualityRuleBean = new FormatCheckQualityRuleBean();
        qualityRuleBean.setRuleType("PostCodeCheck");
        qualityRuleBean.setRuleContent("邮政编码检查");
        qualityRuleBean.setRuleTypeDesc("邮政编码检查");
    }

    @Override
    public QualityRuleBean createRule() {
    	// Validation comes first, so an incomplete rule throws before the bean is changed.
    	checkParams();
        ((FormatCheckQualityRuleBean) qualityRuleBean).setFormatType(FormatCheckQualityRuleBean.FormatType.POSTCODE);
        createRule(qualityRuleBean);
        return qualityRuleBean;
    }

}
