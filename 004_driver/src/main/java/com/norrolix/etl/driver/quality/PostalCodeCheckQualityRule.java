/*
 * Defines a postal-code rule that takes no parameters. Its config bean, with only a generated
 * description, is built and attached in initParams during construction, so the inherited
 * createRule simply checks the name and returns the filled bean.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.api.model.dataquality.config.PostalCodeCheckConfigBean;

/**
 * 校验邮编是否有效
 *
 */
public class PostalCodeCheckQualityRule extends QualityRule {
    public PostalCodeCheckQualityRule() {
    }

    public PostalCodeCheckQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
    }

    @Override
    public void initParams() {
        super.initParams();
        qualityRuleBean.setRuleType(30003);
        PostalCodeCheckConfigBean postalCodeCheckConfigBean = new PostalCodeCheckConfigBean();
        postalCodeCheckConfigBean.genRuleDescription();
        qualityRuleBean.setConfig(postalCodeCheckConfigBean.toString());
        qualityRuleBean.setConfigBean(postalCodeCheckConfigBean);
    }
}
