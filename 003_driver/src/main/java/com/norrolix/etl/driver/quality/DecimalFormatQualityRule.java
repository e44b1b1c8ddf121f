/*
 * Builds a decimal format check rule, a FormatCheckQualityRuleBean with format type DECIMAL_FORMAT
 * and the decimalFormat string as its format code. Set the format, then call createRule, which
 * validates it, writes the type and code into the bean and hands the bean to the parent's
 * createRule overload.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.quality.FormatCheckQualityRuleBean;
import com.norrolix.etl.api.model.quality.QualityRuleBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 数字格式检查
 */
public class DecimalFormatQualityRule extends QualityRule {

    /** 数字的格式 */
    private String decimalFormat;

    public DecimalFormatQualityRule() {
        initParams();
    }

    public DecimalFormatQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
        // initParams runs for every argument bean. It keeps an existing FormatCheckQualityRuleBean
        // but overwrites its rule type, content and description.
        initParams();
    }

    public void initParams() {
        // Any other bean type, including null, is replaced with a new FormatCheckQualityRuleBean,
        // so the casts in createRule hold.
        if (!(qualityRuleBean instanceof FormatCheckQualityRuleBean)) {
            qualityRuleBean = new FormatCheckQualityRuleBean();
        }
        qualityRuleBean.setRuleType("DecimalFormatCheck");
        qualityRuleBean.setRuleContent("数字格式检查");
        qualityRuleBean.setRuleTypeDesc("数字格式检查");
    }

    @Override
    public void checkParams() {
        super.checkParams();
        if (StringUtil.isEmpty(decimalFormat)) {
            throw new ETLDriverException("格式字符串不能为空");
        }
    }

    @Override
    public QualityRuleBean createRule() {
        checkParams();
        ((FormatCheckQualityRuleBean) qualityRuleBean).setFormatType(FormatCheckQualityRuleBean.FormatType.DECIMAL_FORMAT);
        ((FormatCheckQualityRuleBean) qualityRuleBean).setFormatCode(decimalFormat);
        createRule(qualityRuleBean);
        return qualityRuleBean;
    }

    public String getDecimalFormat() {
        return decimalFormat;
    }

    public void setDecimalFormat(String decimalFormat) {
        this.decimalFormat = decimalFormat;
    }

}
