/*
 * Holds several split-by-separator rules. The setter mirrors the array into the inherited
 * transformRuleBeans, and columns and validation are inherited unchanged.
 */
package com.norrolix.etl.api.model.transform;

public class MultipleColumnSplitBySepRuleBean extends MultiColumnTransformRuleBean{

    private static final long serialVersionUID = 8317120911841852470L;

    private ColumnSplitBySepRuleBean[] columnSplitBySepRuleBeans = new ColumnSplitBySepRuleBean[0];

    public ColumnSplitBySepRuleBean[] getColumnSplitBySepRuleBeans() {
        return columnSplitBySepRuleBeans;
    }

    public void setColumnSplitBySepRuleBeans(ColumnSplitBySepRuleBean[] columnSplitBySepRuleBeans) {
        this.columnSplitBySepRuleBeans = columnSplitBySepRuleBeans;
        this.transformRuleBeans = columnSplitBySepRuleBeans;
    }

}
