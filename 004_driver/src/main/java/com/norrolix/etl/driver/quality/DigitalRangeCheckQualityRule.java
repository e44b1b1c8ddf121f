/*
 * Builds a numeric range quality rule from an operator and one or two bound values. checkParams
 * validates the operator against this class's own list, then requires bounds according to it: both
 * for the range operator, only minValue for the rest. createRule copies all three fields, maxValue
 * included, into a range config bean. It stores that bean and its string form on the inherited
 * rule bean.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.api.model.dataquality.config.DigitalRangeCheckConfigBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 数字范围校验
 */
public class DigitalRangeCheckQualityRule extends QualityRule {
    //    数字范围类型（大于等于、大于、等于、不等于，小于等于,小于，某范围之间）

    private String operator;

    public final static String BETWEEN = "in";//between

    /**
     * Accepted operator codes, compared by exact string match in checkOperator; the field is
     * public and per instance, so changing it alters what that rule accepts.
     */
    public String[] operatorArry = {BETWEEN, "==", "<>", ">>", "<<", ">=", "<="};

    private String minValue;

    private String maxValue;

    public DigitalRangeCheckQualityRule() {
    }

    public DigitalRangeCheckQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void initParams() {
        super.initParams();
        qualityRuleBean.setRuleType(20005);
    }

    public void checkParams() {
        super.checkParams();
        checkOperator(operator);
        // For in, both bounds must be non-empty; for any other operator only minValue is needed
        // and maxValue is not checked. So >= with minValue 5 and maxValue null passes, while in
        // with 1 and an empty maximum throws.
        if (BETWEEN.equals(operator)) {
            if (StringUtil.isEmpty(minValue) || StringUtil.isEmpty(maxValue)) {
                throw new ETLDriverException("内容长度最小值或者最大值不能为空");
            }
        } else {
            if (StringUtil.isEmpty(minValue)) {
                throw new ETLDriverException("内容长度值不能为空");
            }
        }
    }

    public void checkOperator(String operator) {
        if (StringUtil.isEmpty(operator)) {
            throw new ETLDriverException("数字范围类型不能为空");
        }
        boolean flag = false;
        // Linear scan that stops at the first exact, case-sensitive match; an operator such as IN
        // or > finds none and throws.
        for (String op : operatorArry) {
            if (op.equals(operator)) {
                flag = true;
                break;
            }
        }
        if (!flag) {
            throw new ETLDriverException("数字范围类型输入错误");
        }
    }

    public QualityRuleBean createRule() {
        checkParams();
        DigitalRangeCheckConfigBean digitalRangeCheckConfigBean = new DigitalRangeCheckConfigBean();
        digitalRangeCheckConfigBean.setOperator(operator);
        digitalRangeCheckConfigBean.setMinValue(minValue);
        digitalRangeCheckConfigBean.setMaxValue(maxValue);
        digitalRangeCheckConfigBean.genRuleDescription();
        digitalRangeCheckConfigBean.genRuleProperties();

        qualityRuleBean.setConfigBean(digitalRangeCheckConfigBean);
        qualityRuleBean.setConfig(digitalRangeCheckConfigBean.toString());

        return qualityRuleBean;
    }
}
