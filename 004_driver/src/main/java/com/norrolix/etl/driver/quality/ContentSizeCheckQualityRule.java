/*
 * Holds an operator and a comparison value for a content length check. In createRule it validates
 * them, wraps them in a content-size config bean and stores that bean and its string form on the
 * inherited rule bean.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.api.model.dataquality.config.ContentSizeCheckConfigBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 内容长度校验
 */
public class ContentSizeCheckQualityRule extends QualityRule {
    private String operator;
    private String value;


    public ContentSizeCheckQualityRule() {
    }

    public ContentSizeCheckQualityRule(QualityRuleBean qualityRuleBean) {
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

    public void initParams() {
        // Sets this check's fixed rule type code; the inherited initParams is not invoked here.
        qualityRuleBean.setRuleType(20002);
    }

    public void checkParams() {
        super.checkParams();
        // The operator goes through the inherited checkOperator, and then the comparison value
        // must be non-empty.
        checkOperator(operator);
        if (StringUtil.isEmpty(value)) {
            throw new ETLDriverException("对比字符串不能为空");
        }
    }

    public QualityRuleBean createRule() {
        // Validation comes first, so a bad operator or empty value throws ETLDriverException
        // before the config bean is made.
        checkParams();
        ContentSizeCheckConfigBean contentSizeCheckConfigBean = new ContentSizeCheckConfigBean();
        contentSizeCheckConfigBean.setOperator(operator);
        contentSizeCheckConfigBean.setValue(value);
        contentSizeCheckConfigBean.genRuleDescription();
        contentSizeCheckConfigBean.genRuleProperties();

        qualityRuleBean.setConfigBean(contentSizeCheckConfigBean);
        qualityRuleBean.setConfig(contentSizeCheckConfigBean.toString());
        return qualityRuleBean;
    }
}
