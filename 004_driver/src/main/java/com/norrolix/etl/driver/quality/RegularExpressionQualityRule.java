/*
 * Builds a rule that matches data against a regular expression. The pattern is supplied through
 * setFormater after construction. createRule checks the rule name and that the pattern is not
 * empty, then stores the pattern in a regular-expression config bean attached to the rule bean as
 * object and serialised string.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.api.model.dataquality.config.RegularExpressionConfigBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 正则表达式匹配
 * <p>
 * 入参：
 * - ruleName - 规则名称
 * - formater - 正则表达式值
 */
public class RegularExpressionQualityRule extends QualityRule {

    private String formater;

    public RegularExpressionQualityRule() {
    }

    public RegularExpressionQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
    }

    public String getFormater() {
        return formater;
    }

    public void setFormater(String formater) {
        this.formater = formater;
    }

    @Override
    public void initParams() {
        // Runs from the base constructor before formater is set, so it can only record the rule
        // type.
        super.initParams();
        qualityRuleBean.setRuleType(50001);
    }

    @Override
    public void checkParams() {
        super.checkParams();
        if (StringUtil.isEmpty(formater))
            throw new ETLDriverException("正则表达式值不能为空");
    }

    @Override
    public QualityRuleBean createRule() {
        // Checks run first, so an empty pattern or name throws before the rule bean's config is
        // replaced.
        checkParams();
        RegularExpressionConfigBean regularExpressionConfigBean = new RegularExpressionConfigBean();
        regularExpressionConfigBean.setFormater(formater);
        regularExpressionConfigBean.genRuleDescription();
        regularExpressionConfigBean.genRuleProperties();
        qualityRuleBean.setConfig(regularExpressionConfigBean.toString());
        qualityRuleBean.setConfigBean(regularExpressionConfigBean);
        return qualityRuleBean;
    }

}
