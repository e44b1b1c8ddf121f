/*
 * Wraps a user-supplied function code string in a custom-function config bean. It stores that
 * bean, with its generated description and properties and its string form, on the inherited
 * quality rule bean.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.api.model.dataquality.config.CustomFunctionCheckConfigBean;

/**
 * 自定义函数校验功能
 */
public class CustomFunctionCheckQualityRule extends QualityRule {

    private String codeFunction;

    public CustomFunctionCheckQualityRule() {
    }

    public CustomFunctionCheckQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
    }

    public String getCodeFunction() {
        return codeFunction;
    }

    public void setCodeFunction(String codeFunction) {
        this.codeFunction = codeFunction;
    }

    public void initParams() {
        super.initParams();
        // Fixed rule type code for this check, set after the inherited setup.
        qualityRuleBean.setRuleType(50003);
    }

    /**
     * Adds no checks of its own, so codeFunction may be null or empty when createRule copies it
     * into the config bean.
     */
    public void checkParams() {
        super.checkParams();
    }

    public QualityRuleBean createRule() {
        checkParams();
        CustomFunctionCheckConfigBean customFunctionCheckConfigBean = new CustomFunctionCheckConfigBean();
        customFunctionCheckConfigBean.setCodeFunction(codeFunction);
        customFunctionCheckConfigBean.genRuleDescription();
        customFunctionCheckConfigBean.genRuleProperties();
        qualityRuleBean.setConfig(customFunctionCheckConfigBean.toString());
        qualityRuleBean.setConfigBean(customFunctionCheckConfigBean);
        return qualityRuleBean;
    }
}
