/*
 * Builds an enumeration data-quality rule from a value list the caller supplies. The list is set
 * after construction. createRule then checks the rule name and the list, and stores a config bean
 * carrying the list on the shared rule bean.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.api.model.dataquality.config.EnumerationConfigBean;
import com.norrolix.etl.driver.ETLDriverException;

public class EnumerationQualityRule extends QualityRule {
    /**
     * 入参：
     * - valueList - 列表值
     */
    private String valueList;//列表值

    public EnumerationQualityRule() {
    }

    public EnumerationQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
    }

    @Override
    public void initParams() {
        // Runs inside the base constructor before valueList can be assigned, so only the rule type
        // can be set here.
        qualityRuleBean.setRuleType(10001);
    }

    public String getValueList() {
        return valueList;
    }

    public void setValueList(String valueList) {
        this.valueList = valueList;
    }

    /**
     * After the inherited rule-name check, rejects a value list that StringUtil.isEmpty reports as
     * empty.
     */
    public void checkParams() {
        super.checkParams();
        if (StringUtil.isEmpty(valueList))
            throw new ETLDriverException("枚举值不能为空");
    }

    public QualityRuleBean createRule() {
        // Any failed check here throws before the config bean is built, so the rule bean's config
        // stays unchanged.
        super.createRule();
        checkParams();
        EnumerationConfigBean enumerationConfigBean = new EnumerationConfigBean();
        enumerationConfigBean.setValueList(valueList);
        enumerationConfigBean.genRuleDescription();
        enumerationConfigBean.genRuleProperties();
        qualityRuleBean.setConfigBean(enumerationConfigBean);
        qualityRuleBean.setConfig(enumerationConfigBean.toString());
        return qualityRuleBean;
    }


}
