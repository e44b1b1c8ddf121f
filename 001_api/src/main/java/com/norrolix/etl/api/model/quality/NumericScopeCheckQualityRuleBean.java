package com.norrolix.etl.api.model.quality;

public class NumericScopeCheckQualityRuleBean extends QualityRuleBean {

    private static final long serialVersionUID = 1L;

    /** 数值范围关系类型 */
    private int numericScopeRelation;
    /** 数值范围下限 */
    private double startValue;
    /** 数值范围上限 */
    private double endValue;

    public int getNumericScopeRelation() {
        return numericScopeRelation;
    }

    public void setNumericScopeRelation(int numericScopeRelation) {
        this.numericScopeRelation = numericScopeRelation;
    }

    public double getStartValue() {
        return startValue;
    }

    public void setStartValue(double startValue) {
        this.startValue = startValue;
    }

    public double getEndValue() {
        return endValue;
    }

    public void setEndValue(double endValue) {
        this.endValue = endValue;
    }

}
