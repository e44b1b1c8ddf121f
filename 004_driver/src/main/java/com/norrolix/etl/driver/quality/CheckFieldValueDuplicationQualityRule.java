/*
 * Collects the options of a field-value duplication check as strings and turns them into a quality
 * rule bean. A caller sets the options, then calls createRule. It validates them and copies all
 * five into a duplication config bean, which then generates its description and properties.
 * Finally it stores both the bean and its string form on the inherited rule bean.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.api.model.dataquality.config.CheckFieldValueDuplicationConfigBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 重复性校验
 * <p>
 * <br>是否区分大小写（是，否）
 * <br>是否忽略前导空格(是，否）
 * <br>是否忽略后续空格（是，否）
 * <br>是否区分空字符串和Null（是，否）
 * <br>输入数据是否有序（是，否）
 */
public class CheckFieldValueDuplicationQualityRule extends QualityRule {

    /**
     * Each option is a free-form string; no value is checked against a fixed set here.
     */
    private String caseSensitive;
    private String ignoreInitialSpace;
    private String ignoreTheLastSpace;
    private String distinguishNullAndEmptyString;
    private String hasOrder;

    public CheckFieldValueDuplicationQualityRule() {
    }

    public CheckFieldValueDuplicationQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
    }


    public String getCaseSensitive() {
        return caseSensitive;
    }

    public void setCaseSensitive(String caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    public String getIgnoreInitialSpace() {
        return ignoreInitialSpace;
    }

    public void setIgnoreInitialSpace(String ignoreInitialSpace) {
        this.ignoreInitialSpace = ignoreInitialSpace;
    }

    public String getIgnoreTheLastSpace() {
        return ignoreTheLastSpace;
    }

    public void setIgnoreTheLastSpace(String ignoreTheLastSpace) {
        this.ignoreTheLastSpace = ignoreTheLastSpace;
    }

    public String getDistinguishNullAndEmptyString() {
        return distinguishNullAndEmptyString;
    }

    public void setDistinguishNullAndEmptyString(String distinguishNullAndEmptyString) {
        this.distinguishNullAndEmptyString = distinguishNullAndEmptyString;
    }

    public String getHasOrder() {
        return hasOrder;
    }

    public void setHasOrder(String hasOrder) {
        this.hasOrder = hasOrder;
    }

    public void initParams() {
        super.initParams();
        // Marks the rule with this check's fixed rule type code after the inherited
        // initialisation.
        qualityRuleBean.setRuleType(40001);
    }

    public void checkParams() {
        super.checkParams();
        // Only the ordered-input option is required; the other four options may stay null or empty
        // and are passed on unchanged.
        if (StringUtil.isEmpty(hasOrder)) {
            throw new ETLDriverException("输入数据是否有序不能为空");
        }
    }

    public QualityRuleBean createRule() {
        // Validation runs first, so an incomplete rule throws ETLDriverException before any config
        // is built; the returned object is the same inherited rule bean, now updated.
        checkParams();
        CheckFieldValueDuplicationConfigBean checkFieldValueDuplicationConfigBean = new CheckFieldValueDuplicationConfigBean();
        checkFieldValueDuplicationConfigBean.setCaseSensitive(caseSensitive);
        checkFieldValueDuplicationConfigBean.setDistinguishNullAndEmptyString(distinguishNullAndEmptyString);
        checkFieldValueDuplicationConfigBean.setHasOrder(hasOrder);
        checkFieldValueDuplicationConfigBean.setIgnoreInitialSpace(ignoreInitialSpace);
        checkFieldValueDuplicationConfigBean.setIgnoreTheLastSpace(ignoreTheLastSpace);
        // Description and properties are generated after every option is copied in, and before the
        // string form is taken on the following lines.
        checkFieldValueDuplicationConfigBean.genRuleDescription();
        checkFieldValueDuplicationConfigBean.genRuleProperties();

        qualityRuleBean.setConfig(checkFieldValueDuplicationConfigBean.toString());
        qualityRuleBean.setConfigBean(checkFieldValueDuplicationConfigBean);
        return qualityRuleBean;
    }
}
