/*
 * Builds a rule that checks whether a field is null or not null. The mode string is set after
 * construction and must equal one of the two public constants. createRule checks it along with the
 * rule name, then records it in a null-check config bean attached to the rule bean.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.api.model.dataquality.config.NullValueCheckConfigBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 检查数据字段是否为空
 * <p>
 * 入参：
 * - ruleName - 规则名称
 * - isNull - 是否为空
 */
public class NullValueCheckQualityRule extends QualityRule {

    private String isNull;

    /**
     * Matching is exact and case-sensitive, so checkParams rejects "NULL" or "not null".
     */
    public final static String NULL = "null";
    public final static String NOT_NULL = "notnull";

    public NullValueCheckQualityRule() {
    }

    public NullValueCheckQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
    }

    public String getIsNull() {
        return isNull;
    }

    public void setIsNull(String isNull) {
        this.isNull = isNull;
    }

    @Override
    public void initParams() {
        super.initParams();
        qualityRuleBean.setRuleType(20004);
    }

    @Override
    public void checkParams() {
        super.checkParams();
        // Empty input gets its own message before the value is compared with the two allowed
        // modes.
        if (StringUtil.isEmpty(isNull))
            throw new ETLDriverException("字段类型不能为空");
        if (!NULL.equals(isNull) && !NOT_NULL.equals(isNull)) {
            throw new ETLDriverException("字段类型错误");
        }
    }

    @Override
    public QualityRuleBean createRule() {
        // Checking comes first, so a bad mode throws before the rule bean's config is replaced.
        checkParams();
        NullValueCheckConfigBean nullValueCheckConfigBean = new NullValueCheckConfigBean();
        nullValueCheckConfigBean.setIsNull(isNull);
        nullValueCheckConfigBean.genRuleDescription();
        nullValueCheckConfigBean.genRuleProperties();
        qualityRuleBean.setConfig(nullValueCheckConfigBean.toString());
        qualityRuleBean.setConfigBean(nullValueCheckConfigBean);
        return qualityRuleBean;
    }

}
