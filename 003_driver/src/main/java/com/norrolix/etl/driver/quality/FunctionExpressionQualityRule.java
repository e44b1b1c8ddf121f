/*
 * Builds a quality-rule bean that checks a string field against a function expression. createRule
 * validates the expression, rebuilds the bean from defaults, then fills in content and expression
 * before passing the bean to the superclass overload.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.quality.FunctionExpressionQualityRuleBean;
import com.norrolix.etl.api.model.quality.QualityRuleBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 函数表达式检查
 */
public class FunctionExpressionQualityRule extends QualityRule {
    
    /** 函数表达式字符串 */
    private String  expression;
    
    public FunctionExpressionQualityRule(){
        initParams();
    }
    
    public FunctionExpressionQualityRule(QualityRuleBean qualityRuleBean){
        super(qualityRuleBean);
    }

    public void initParams() {
        qualityRuleBean = new FunctionExpressionQualityRuleBean();
        qualityRuleBean.setRuleType("ExpressionCheck");
        qualityRuleBean.setRuleContent("使用函数表达式检查字符串字段");
        qualityRuleBean.setRuleTypeDesc("使用函数表达式检查字符串字段");
    }

    @Override
    public void checkParams() {
        super.checkParams();
        if(StringUtil.isEmpty(expression)){
            throw new ETLDriverException("函数表达式不能为空");
        }
    }

    @Override
    public QualityRuleBean createRule() {
        // Runs before the rebuild, so a null or empty expression throws ETLDriverException and
        // leaves the current bean untouched.
        checkParams();
        // Discards any bean given to the constructor; the cast below relies on this fresh bean
        // type.
        initParams();
        StringBuffer ruleContent = new StringBuffer("被检测字段的格式是否符合函数表达式:");
        ruleContent.append(expression);
        // For expression "len(x)>0" the content becomes "被检测字段的格式是否符合函数表达式:len(x)>0".
        qualityRuleBean.setRuleContent(ruleContent.toString());
        ((FunctionExpressionQualityRuleBean)qualityRuleBean).setExpression(expression);
        createRule(qualityRuleBean);
        return qualityRuleBean;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

}
