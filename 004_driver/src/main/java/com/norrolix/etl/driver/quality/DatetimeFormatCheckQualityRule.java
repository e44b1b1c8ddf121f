/*
 * Builds a date-time format check quality rule from three string settings: type, region and
 * format. createRule copies them into a DatetimeFormatCheckConfigBean, lets it generate its
 * description and properties, and attaches it to the inherited qualityRuleBean before the
 * superclass finishes the rule. Set the fields before calling createRule, because it reads them at
 * that moment.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.api.model.dataquality.config.DatetimeFormatCheckConfigBean;

/**
 * 日期时间格式检验
 */
public class DatetimeFormatCheckQualityRule extends QualityRule {

//    日期时间类型（日期、时间、日期+时间）
//    区域（国家、语言）
//    格式

    private String dateTimeType;
    private String region;
    private String formater;

    public DatetimeFormatCheckQualityRule() {
    }

    public DatetimeFormatCheckQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
    }

    public String getDateTimeType() {
        return dateTimeType;
    }

    public void setDateTimeType(String dateTimeType) {
        this.dateTimeType = dateTimeType;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getFormater() {
        return formater;
    }

    public void setFormater(String formater) {
        this.formater = formater;
    }

    public void initParams() {
        super.initParams();
        // Runs after super.initParams, so 30004 is the rule type left in the bean.
        qualityRuleBean.setRuleType(30004);
    }

    public void checkParams() {
        super.checkParams();
    }

    public QualityRuleBean createRule() {
        // Only the superclass checks apply, since checkParams adds none here.
        checkParams();
        DatetimeFormatCheckConfigBean datetimeFormatCheckConfigBean = new DatetimeFormatCheckConfigBean();
        datetimeFormatCheckConfigBean.setRegion(region);
        datetimeFormatCheckConfigBean.setDateTimeType(dateTimeType);
        datetimeFormatCheckConfigBean.setFormater(formater);
        // Both generators run after all three setters, so they see the copied values.
        datetimeFormatCheckConfigBean.genRuleDescription();
        datetimeFormatCheckConfigBean.genRuleProperties();

        qualityRuleBean.setConfigBean(datetimeFormatCheckConfigBean);
        // Stores the config both as an object and as its toString text before delegating to
        // super.createRule.
        qualityRuleBean.setConfig(datetimeFormatCheckConfigBean.toString());
        return super.createRule();
    }
}
