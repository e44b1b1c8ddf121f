package com.norrolix.etl.api.model.quality;

public class FunctionExpressionQualityRuleBean extends QualityRuleBean {

    private static final long serialVersionUID = 1L;

    /** 函数表达式 */
    private String expression;

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

}
