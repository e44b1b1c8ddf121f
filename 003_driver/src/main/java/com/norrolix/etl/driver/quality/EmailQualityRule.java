/*
 * Builds an email format check rule. createRule runs the parent's parameter check, marks the
 * FormatCheckQualityRuleBean with format type EMAIL and passes it to the parent's createRule
 * overload, with no format code set.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.etl.api.model.quality.FormatCheckQualityRuleBean;
import com.norrolix.etl.api.model.quality.QualityRuleBean;

/**
 * Email检查
 */
public class EmailQualityRule extends QualityRule {

    public EmailQualityRule() {
        initParams();
    }

    public EmailQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
        // initParams swaps in a fresh bean only when the argument is not a
        // FormatCheckQualityRuleBean.
        if (!(qualityRuleBean instanceof FormatCheckQualityRuleBean)) {
            initParams();
        }
    }

    public void initParams() {
        qualityRuleBean = new FormatCheckQualityRuleBean();
        qualityRuleBean.setRuleType("EmailCheck");
        qualityRuleBean.setRuleContent("Email检查");
        qualityRuleBean.setRuleTypeDesc("Email检查");
    }

    @Override
    public QualityRuleBean createRule() {
        checkParams();
        ((FormatCheckQualityRuleBean) qualityRuleBean).setFormatType(FormatCheckQualityRuleBean.FormatType.EMAIL);
       
        createRule(qualityRuleBean);
        return qualityRuleBean;
    }    
}
