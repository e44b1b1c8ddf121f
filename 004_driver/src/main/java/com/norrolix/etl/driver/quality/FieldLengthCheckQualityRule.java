/*
 * Builds a rule that compares a field's length with a fixed number, using one of the base class
 * operator tokens. Operator and value are set after construction. createRule checks them and the
 * name, then stores both as strings in a length-check config bean on the rule bean.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.api.model.dataquality.config.FieldLengthCheckConfigBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 检查数据字段的长度
 * <p>
 * 入参：
 * - ruleName - 规则名称
 * - operator - 比较运算符
 * - value - 校验长度
 */
public class FieldLengthCheckQualityRule extends QualityRule {

    /**
     * Must equal one of the tokens in QualityRule.operatorArry, such as ">=" or "<<".
     */
    private String operator;
    private String value;

    public FieldLengthCheckQualityRule() {
    }

    public FieldLengthCheckQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void initParams() {
        qualityRuleBean.setRuleType(20001);
    }

    @Override
    public void checkParams() {
        super.checkParams();
        checkOperator(operator);
        // Integer.valueOf rejects null, padded text such as " 5" and numbers beyond the int range;
        // each of these, or a negative such as "-3", ends in an ETLDriverException.
        try {
            Integer len = Integer.valueOf(value);
            if (len < 0) {
                throw new ETLDriverException("比较长度必须为非负数");
            }
        } catch (Exception e) {
            throw new ETLDriverException("长度必须为非负数");
        }

    }

    @Override
    public QualityRuleBean createRule() {
        checkParams();
        FieldLengthCheckConfigBean fieldLengthCheckConfigBean = new FieldLengthCheckConfigBean();
        fieldLengthCheckConfigBean.setOperator(operator);
        fieldLengthCheckConfigBean.setValue(value);
        fieldLengthCheckConfigBean.genRuleDescription();
        fieldLengthCheckConfigBean.genRuleProperties();
        qualityRuleBean.setConfigBean(fieldLengthCheckConfigBean);
        qualityRuleBean.setConfig(fieldLengthCheckConfigBean.toString());
        return qualityRuleBean;
    }
}
