/*
 * Builds a numeric range check rule on a NumericScopeCheckQualityRuleBean. Callers pick a relation
 * with setScopeType, using the constants below, and set the bounds. createRule then validates
 * them, writes a readable rule description and stores the relation and the start value. For
 * BETWEEN only it also stores the end value, then hands the bean to the parent's createRule
 * overload.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.etl.api.model.quality.NumericScopeCheckQualityRuleBean;
import com.norrolix.etl.api.model.quality.QualityRuleBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 数字检查规则
 */
public class NumericScopeCheckQualityRule extends QualityRule {
    /**
     * These relation codes are stored as the bean's numeric scope relation. Only BETWEEN uses both
     * bounds, and every other relation compares against lowerNumber alone.
     */
    public static final int BETWEEN = 0;
    public static final int GRATER = 1;
    public static final int GREATER_EQUAL = 2;
    public static final int NOT_EQUAL = 3;
    public static final int SMALLER = 4;
    public static final int SMALLER_EQUAL = 5;
    public static final int EQUAL = 6;

    /** 数值范围关系类型 */
    private int scopeType;
    /** 数值范围下限 */
    private double lowerNumber;
    /** 数值范围上限 */
    private double higerNumber;

    public NumericScopeCheckQualityRule() {
        initParams();
    }

    public NumericScopeCheckQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
        if (!(qualityRuleBean instanceof NumericScopeCheckQualityRuleBean)) {
            initParams();
        }
    }

    public void initParams() {
        qualityRuleBean = new NumericScopeCheckQualityRuleBean();
        qualityRuleBean.setRuleType("NumericScopeCheck");
        qualityRuleBean.setRuleContent("数字范围检查");
        qualityRuleBean.setRuleTypeDesc("数字范围检查");
    }

    @Override
    public QualityRuleBean createRule() {
        checkParams();
        StringBuffer ruleContent = new StringBuffer("被检测字段");
        ruleContent.append("数值类型");
        // A scopeType outside 0 to 6 appends no relation word, and the method still continues.
        switch (scopeType) {
        case BETWEEN:
            ruleContent.append("介于");
            break;
        case GRATER:
            ruleContent.append("大于");
            break;
        case GREATER_EQUAL:
            ruleContent.append("大于等于");
            break;
        case NOT_EQUAL:
            ruleContent.append("不等于");
            break;
        case SMALLER:
            ruleContent.append("小于");
            break;
        case SMALLER_EQUAL:
            ruleContent.append("小于等于");
            break;
        case EQUAL:
            ruleContent.append("等于");
            break;
        }
        // Example: BETWEEN with bounds 1.0 and 5.0 gives "被检测字段数值类型介于 1.0  5.0", and GRATER with
        // 3.0 gives "被检测字段数值类型大于 3.0".
        ruleContent.append(" ").append(lowerNumber);
        if (scopeType == BETWEEN) {
            ruleContent.append("  ").append(higerNumber);
        }

        qualityRuleBean.setRuleContent(ruleContent.toString());
        ((NumericScopeCheckQualityRuleBean) qualityRuleBean).setNumericScopeRelation(scopeType);
        ((NumericScopeCheckQualityRuleBean) qualityRuleBean).setStartValue(lowerNumber);
        // The end value is written only for BETWEEN, so other relations leave the bean's end value
        // untouched.
        if (scopeType == BETWEEN) {
            ((NumericScopeCheckQualityRuleBean) qualityRuleBean).setEndValue(higerNumber);
        }
        createRule(qualityRuleBean);
        return qualityRuleBean;
    }

    @Override
    public void checkParams() {
        super.checkParams();
        if (scopeType == BETWEEN) {
            // Equal bounds are rejected too: lower 5.0 with upper 5.0 throws, as does any reversed
            // pair. Other relations skip the bounds check entirely.
            if (lowerNumber >= higerNumber) {
                throw new ETLDriverException("起始值小于结束值");
            }
        }
    }

    public int getScopeType() {
        return scopeType;
    }

    public void setScopeType(int scopeType) {
        this.scopeType = scopeType;
    }

    public double getLowerNumber() {
        return lowerNumber;
    }

    public void setLowerNumber(double lowerNumber) {
        this.lowerNumber = lowerNumber;
    }

    public double getHigerNumber() {
        return higerNumber;
    }

    public void setHigerNumber(double higerNumber) {
        this.higerNumber = higerNumber;
    }

}
