/*
 * Base class for data-quality rule builders that wrap a QualityRuleBean. Each constructor installs
 * the bean and then calls the overridable initParams, where subclasses set their rule type.
 * Callers then fill in subclass parameters and call createRule, which checks them through the
 * overridden checkParams and returns the same bean instance.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.driver.ETLDriverException;

public class QualityRule {

    protected QualityRuleBean qualityRuleBean;

    public static final String EQUAL = "==";
    public static final String NOT_EQUAL = "<>";
    public static final String GRATER = ">>";
    public static final String SMALLER = "<<";
    public static final String GREATER_EQUAL = ">=";
    public static final String SMALLER_EQUAL = "<=";

    public String[] operatorArry = {EQUAL, NOT_EQUAL, GRATER, SMALLER, GREATER_EQUAL, SMALLER_EQUAL};

    public QualityRule() {
        // The bean is assigned before initParams because overrides write to it; subclass fields
        // are still unset while it runs.
        qualityRuleBean = new QualityRuleBean();
        initParams();
    }

    public QualityRule(QualityRuleBean qualityRuleBean) {
        this.qualityRuleBean = qualityRuleBean;
        initParams();
    }

    public QualityRuleBean getQualityRuleBean() {
        return qualityRuleBean;
    }

    public void setQualityRuleBean(QualityRuleBean qualityRuleBean) {
        this.qualityRuleBean = qualityRuleBean;
    }

    public void initParams() {

    }

    public void checkParams() {
        if (StringUtil.isEmpty(qualityRuleBean.getName())) {
            throw new ETLDriverException("规则名不能为空");
        }
    }

    /**
     * Comparison is exact string equality, so ">" fails while ">>" passes; a null or empty
     * operator throws before the loop.
     */
    public void checkOperator(String operator) {
        if (StringUtil.isEmpty(operator)) {
            throw new ETLDriverException("比较类型不能为空");
        }
        boolean flag = false;
        for (String op : operatorArry) {
            if (op.equals(operator)) {
                flag = true;
                break;
            }
        }

        if (!flag) {
            throw new ETLDriverException("比较类型输入错误");
        }
    }

    public QualityRuleBean createRule() {
        checkParams();
        return qualityRuleBean;
    }

}
