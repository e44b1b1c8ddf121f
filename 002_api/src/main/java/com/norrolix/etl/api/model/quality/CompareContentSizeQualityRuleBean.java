/*
 * Adds an int relation code and a comparison string to QualityRuleBean, and narrows clone to
 * return this class.
 */
package com.norrolix.etl.api.model.quality;

public class CompareContentSizeQualityRuleBean extends QualityRuleBean {

    private static final long serialVersionUID = -5387600847307895253L;

    private int sizeRelation;

    private String comparedContent;

    public void setSizeRelation(int sizeRelation) {
        this.sizeRelation = sizeRelation;
    }

    public int getSizeRelation() {
        return sizeRelation;
    }

    public void setComparedContent(String comparedContent) {
        this.comparedContent = comparedContent;
    }

    public String getComparedContent() {
        return comparedContent;
    }

    /**
     * The cast holds only if the parent clone keeps the runtime class. comparedContent in the copy
     * is null if it was never set.
     */
    @Override
    public CompareContentSizeQualityRuleBean clone() {
        return (CompareContentSizeQualityRuleBean) super.clone();
    }

}
