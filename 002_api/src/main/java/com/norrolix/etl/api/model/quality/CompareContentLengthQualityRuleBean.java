/*
 * Adds an int relation code and an int length to QualityRuleBean, both 0 until set and stored
 * without range checks. The clone override narrows the inherited return type, so callers get this
 * class back without a cast.
 */
package com.norrolix.etl.api.model.quality;

public class CompareContentLengthQualityRuleBean extends QualityRuleBean {

    private static final long serialVersionUID = 8388579571654582652L;

    private int lenRelation;

    private int length;

    public void setLenRelation(int lenRelation) {
        this.lenRelation = lenRelation;
    }

    public int getLenRelation() {
        return lenRelation;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    @Override
    public CompareContentLengthQualityRuleBean clone() {
        return (CompareContentLengthQualityRuleBean) super.clone();
    }

}
