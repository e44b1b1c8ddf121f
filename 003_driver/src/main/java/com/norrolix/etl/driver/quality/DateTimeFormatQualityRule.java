/*
 * Builds a date-time format check rule, a FormatCheckQualityRuleBean tagged "DateTimeFormat" whose
 * format code comes from dataTimeFormat. Callers set the format and then call createRule, which
 * validates it, fills the bean and passes the bean to the parent's createRule overload.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.quality.FormatCheckQualityRuleBean;
import com.norrolix.etl.api.model.quality.QualityRuleBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 日期时间检查，指定日期时间格式
 */
public class DateTimeFormatQualityRule extends QualityRule {

    /** 日期时间的格式 */
    private String dataTimeFormat;

    public DateTimeFormatQualityRule() {
        initParams();
    }

    public DateTimeFormatQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
        // A FormatCheckQualityRuleBean argument is left as it is. Any other bean type is replaced
        // with a fresh one through initParams.
        if (!(qualityRuleBean instanceof FormatCheckQualityRuleBean)) {
            initParams();
        }
    }

    public void initParams() {
        // Replaces the current bean with a new one every time, so anything the old bean held is
        // dropped.
        qualityRuleBean = new FormatCheckQualityRuleBean();
        qualityRuleBean.setRuleType("DateTimeFormat");
        qualityRuleBean.setRuleContent("日期时间格式检查");
        qualityRuleBean.setRuleTypeDesc("日期时间格式检查");
    }

    @Override
    public void checkParams() {
        super.checkParams();
        // A null or empty format stops createRule with an exception before the bean's type or code
        // is written.
        if (StringUtil.isEmpty(dataTimeFormat)) {
            throw new ETLDriverException("格式字符串不能为空");
        }
    }

    @Override
    public QualityRuleBean createRule() {
        checkParams();
        ((FormatCheckQualityRuleBean) qualityRuleBean).setFormatType(FormatCheckQualityRuleBean.FormatType.DATE_TIME);
        ((FormatCheckQualityRuleBean) qualityRuleBean).setFormatCode(dataTimeFormat);
        createRule(qualityRuleBean);
        return qualityRuleBean;
    }

    public String getDataTimeFormat() {
        return dataTimeFormat;
    }

    public void setDataTimeFormat(String dataTimeFormat) {
        this.dataTimeFormat = dataTimeFormat;
    }

}
