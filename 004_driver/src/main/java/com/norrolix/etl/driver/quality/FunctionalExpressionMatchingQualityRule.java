/*
 * Builds a data-quality rule that checks values against an expression. initParams stamps the rule
 * type, checkParams rejects an empty expression, and createRule validates before filling a config
 * bean. The config is stored on the rule bean that the parent QualityRule holds, which is returned
 * to the caller. Set the expression with setFormater before calling createRule.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.api.model.dataquality.config.FunctionalExpressionMatchingConfigBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 表达式值匹配
 * <p>
 * 入参：
 * - ruleName - 规则名称
 * - formater - 表达式值
 */
public class FunctionalExpressionMatchingQualityRule extends QualityRule {

    /**
     * The expression value to match against; it is copied into the config bean and must not be
     * empty.
     */
    private String formater;

    public FunctionalExpressionMatchingQualityRule() {
    }

    public FunctionalExpressionMatchingQualityRule(QualityRuleBean qualityRuleBean) {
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
        super.initParams();
        // Runs after the parent's initialization, so this fixed type code replaces any type the
        // parent set.
        qualityRuleBean.setRuleType(50002);
    }

    @Override
    public void checkParams() {
        super.checkParams();
        super.checkParams();
        // Fails before any config is built, so a rule with no expression is never created.
        if (StringUtil.isEmpty(formater))
            throw new ETLDriverException("表达式值不能为空");
    }

    @Override
    public QualityRuleBean createRule() {
        // Validates first, so an empty expression throws ETLDriverException and the inherited rule
        // bean gets no config.
        checkParams();

        FunctionalExpressionMatchingConfigBean functionalExpressionMatchingConfigBean = new FunctionalExpressionMatchingConfigBean();
        functionalExpressionMatchingConfigBean.setFormater(formater);
        functionalExpressionMatchingConfigBean.genRuleProperties();
        functionalExpressionMatchingConfigBean.genRuleDescription();
        // The config is stored twice on the rule bean: as its toString text and as the object
        // itself, after its properties and description are generated.
        qualityRuleBean.setConfig(functionalExpressionMatchingConfigBean.toString());
        qualityRuleBean.setConfigBean(functionalExpressionMatchingConfigBean);
        return qualityRuleBean;
    }
}
