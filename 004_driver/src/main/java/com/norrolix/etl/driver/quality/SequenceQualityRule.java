/*
 * Builds a sequence rule bounded by a minimum and a maximum value. Both bounds are set as strings
 * after construction. createRule checks only the rule name, then copies the bounds unchanged into
 * a sequence config bean and attaches it to the rule bean.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.api.model.dataquality.config.SequenceConfigBean;

public class SequenceQualityRule extends QualityRule {
    /**
     * 入参：
     * - minValue - 最小值
     * - maxValue - 最大值
     */

    private String minValue;//最小值
    private String maxValue;//最大值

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

    public SequenceQualityRule() {
    }

    public SequenceQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
    }

    @Override
    public void initParams() {
        // Runs during the base constructor, before the bounds can be set, so only the rule type is
        // recorded.
        qualityRuleBean.setRuleType(10002);
    }

    public void checkParams() {
        super.checkParams();
    }

    public QualityRuleBean createRule() {
        checkParams();
        // A bound that was never set reaches the config bean as null.
        SequenceConfigBean sequenceConfigBean = new SequenceConfigBean();
        sequenceConfigBean.setMinValue(minValue);
        sequenceConfigBean.setMaxValue(maxValue);
        sequenceConfigBean.genRuleProperties();
        sequenceConfigBean.genRuleDescription();
        qualityRuleBean.setConfigBean(sequenceConfigBean);
        qualityRuleBean.setConfig(sequenceConfigBean.toString());
        return qualityRuleBean;
    }


}
