/*
 * Defines a data-quality rule for email addresses that takes no parameters. Its whole config is
 * built during construction, so the inherited createRule only checks the rule name and returns the
 * already filled bean.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.api.model.dataquality.config.EMailCheckConfigBean;

/**
 * 校验数据的邮箱地址是否有效
 *
 */
public class EMailCheckQualityRule extends QualityRule {

    public EMailCheckQualityRule() {
    }

    public EMailCheckQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
    }

    @Override
    public void initParams() {
        // Runs from the base constructor, so the bean already exists here; passing a null bean
        // fails at the next line.
        super.initParams();
        qualityRuleBean.setRuleType(30001);
        EMailCheckConfigBean eMailCheckConfigBean = new EMailCheckConfigBean();
        eMailCheckConfigBean.genRuleDescription();
        qualityRuleBean.setConfig(eMailCheckConfigBean.toString());
        qualityRuleBean.setConfigBean(eMailCheckConfigBean);
    }
}
