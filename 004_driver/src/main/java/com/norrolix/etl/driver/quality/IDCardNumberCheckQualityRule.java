/*
 * Defines a rule for ID card numbers that needs no parameters. initParams runs from the base
 * constructor and attaches a config bean that carries only a generated description, so the
 * inherited createRule just checks the rule name and returns that bean.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.api.model.dataquality.config.IDCardNumberCheckConfigBean;

/**
 * 校验身份证号码是否有效
 *
 */
public class IDCardNumberCheckQualityRule extends QualityRule {
    public IDCardNumberCheckQualityRule() {
    }

    public IDCardNumberCheckQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
    }

    @Override
    public void initParams() {
        super.initParams();
        qualityRuleBean.setRuleType(30002);
        IDCardNumberCheckConfigBean idCardNumberCheckConfigBean = new IDCardNumberCheckConfigBean();
        idCardNumberCheckConfigBean.genRuleDescription();
        qualityRuleBean.setConfig(idCardNumberCheckConfigBean.toString());
        qualityRuleBean.setConfigBean(idCardNumberCheckConfigBean);
    }
}
