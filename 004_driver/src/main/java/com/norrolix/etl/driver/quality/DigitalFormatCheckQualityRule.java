/*
 * Turns a number format string into a quality rule. createRule requires the format to be
 * non-empty, wraps it in a digital-format config bean, and stores that bean and its string form on
 * the inherited rule bean.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.api.model.dataquality.config.DigitalFormatCheckConfigBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 数字格式校验
 */
public class DigitalFormatCheckQualityRule extends QualityRule {

    private String formater;

    public DigitalFormatCheckQualityRule() {
    }

    public DigitalFormatCheckQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
    }

    public String getFormater() {
        return formater;
    }

    public void setFormater(String formater) {
        this.formater = formater;
    }

    public void initParams() {
        super.initParams();
        qualityRuleBean.setRuleType(30005);
    }

    public void checkParams() {
        super.checkParams();
        // An empty or missing format throws ETLDriverException, after the inherited checks have
        // passed.
        if (StringUtil.isEmpty(formater)) {
            throw new ETLDriverException("格式不能为空");
        }
    }

    public QualityRuleBean createRule() {
        checkParams();
        DigitalFormatCheckConfigBean digitalFormatCheckConfigBean = new DigitalFormatCheckConfigBean();
        digitalFormatCheckConfigBean.setFormater(formater);
        // Here properties are generated before the description, the reverse of the sibling rules;
        // both run before the string form is taken.
        digitalFormatCheckConfigBean.genRuleProperties();
        digitalFormatCheckConfigBean.genRuleDescription();
        qualityRuleBean.setConfigBean(digitalFormatCheckConfigBean);
        qualityRuleBean.setConfig(digitalFormatCheckConfigBean.toString());
        return qualityRuleBean;
    }
}
