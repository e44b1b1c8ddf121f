/*
 * Holds several split-by-position rules as one multi-column step. The setter mirrors the array
 * into the inherited transformRuleBeans. Column layout and validation come entirely from the
 * superclass, so an empty array adds no error here.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;

public class MultipleColumnSplitByPosRuleBean extends MultiColumnTransformRuleBean {

    private static final long serialVersionUID = 6570931356291979750L;

    private ColumnSplitByPosRuleBean[] columnSplitByPosRuleBeans = new ColumnSplitByPosRuleBean[0];

    public ColumnSplitByPosRuleBean[] getColumnSplitByPosRuleBeans() {
        return columnSplitByPosRuleBeans;
    }

    public void setColumnSplitByPosRuleBeans(ColumnSplitByPosRuleBean[] columnSplitByPosRuleBeans) {
        // Stored twice so the superclass works on the same array the getter returns.
        this.columnSplitByPosRuleBeans = columnSplitByPosRuleBeans;
        this.transformRuleBeans = columnSplitByPosRuleBeans;
    }

    public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
        return super.transferColumn(inputColumns);
    }

    public String[] doValidate(ColumnBean[] inputColumns){
        return super.doValidate(inputColumns);
    }

}
