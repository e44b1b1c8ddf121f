/*
 * Builds a quality-rule bean that checks a string field's format against a regular expression.
 * createRule validates the pattern and rebuilds a format-check bean from defaults. It then sets
 * format type PATTERN with the pattern as format code and passes the bean to the superclass
 * overload.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.quality.FormatCheckQualityRuleBean;
import com.norrolix.etl.api.model.quality.QualityRuleBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 正则表达式检查
 */
public class PatternCheckQualityRule extends QualityRule {
    
    /** 正则表达式字符串 */
    private String  patternStr;
    
    public PatternCheckQualityRule(){
        initParams();
    }
    
    public PatternCheckQualityRule(QualityRuleBean qualityRuleBean){
        // Keeps the given bean, but a later createRule call replaces it with a fresh default one.
        super(qualityRuleBean);
    }

    public void initParams() {
        qualityRuleBean = new FormatCheckQualityRuleBean();
        qualityRuleBean.setRuleType("PatternCheck");
        qualityRuleBean.setRuleContent("使用正则表达式检查字符串字段");
        qualityRuleBean.setRuleTypeDesc("使用正则表达式检查字符串字段");
    }

    @Override
    public void checkParams() {
        super.checkParams();
        if(StringUtil.isEmpty(patternStr)){
            throw new ETLDriverException("正则表达式不能为空");
        }
    }

    @Override
    public QualityRuleBean createRule() {
        // A null or empty pattern throws ETLDriverException before any bean state changes.
        checkParams();
        initParams();
        StringBuffer ruleContent = new StringBuffer("被检测字段的格式是否符合正则表达式");
        ruleContent.append(patternStr);
        // The pattern is appended directly to the prefix: pattern "\d+" gives
        // "被检测字段的格式是否符合正则表达式\d+".
        qualityRuleBean.setRuleContent(ruleContent.toString());
        ((FormatCheckQualityRuleBean)qualityRuleBean).setFormatType(FormatCheckQualityRuleBean.FormatType.PATTERN);
        ((FormatCheckQualityRuleBean)qualityRuleBean).setFormatCode(patternStr);
        createRule(qualityRuleBean);
        return qualityRuleBean;
    }

    public String getPatternStr() {
        return patternStr;
    }

    public void setPatternStr(String patternStr) {
        this.patternStr = patternStr;
    }
    
}
