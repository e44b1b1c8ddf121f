/*
 * Builds an identity card number check rule on a FormatCheckQualityRuleBean with format type
 * IDENTITY_CARD_NO. createRule validates with the parent's checks only, sets the type and passes
 * the bean to the parent's createRule overload.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.etl.api.model.quality.FormatCheckQualityRuleBean;
import com.norrolix.etl.api.model.quality.QualityRuleBean;

/**
 * 身份证检查
 */
public class IdentityCardNoQualityRule extends QualityRule {

    public IdentityCardNoQualityRule() {
        initParams();
    }

    public IdentityCardNoQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
        // initParams runs for every argument. It reuses a FormatCheckQualityRuleBean but resets
        // its rule type, content and description.
        initParams();
    }

    public void initParams() {
        if (!(qualityRuleBean instanceof FormatCheckQualityRuleBean)) {
            qualityRuleBean = new FormatCheckQualityRuleBean();
        }
        qualityRuleBean.setRuleType("IdentityCardNoCheck");
        qualityRuleBean.setRuleContent("身份证格式检查");
        qualityRuleBean.setRuleTypeDesc("身份证格式检查");
    }

    @Override
    public QualityRuleBean createRule() {
        checkParams();
    	((FormatCheckQualityRuleBean) qualityRuleBean).setFormatType(FormatCheckQualityRuleBean.FormatType.IDENTITY_CARD_NO);
        createRule(qualityRuleBean);
        return qualityRuleBean;
    }

    @Override
    public void checkParams() {
        super.checkParams();
    }

}
