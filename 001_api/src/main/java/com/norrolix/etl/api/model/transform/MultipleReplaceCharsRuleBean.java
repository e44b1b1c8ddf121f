/*
 * Holds an array of per-column character replace rules and shares it with the multi-column base
 * class through the inherited transformRuleBeans field. Both overrides just return the base-class
 * result, so no extra error is added for an empty array.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;

public class MultipleReplaceCharsRuleBean extends MultiColumnTransformRuleBean
{

    private static final long serialVersionUID = -7207260244310372468L;

    private ReplaceCharsRuleBean[] replaceCharsRuleBeans = new ReplaceCharsRuleBean[0];

    public ReplaceCharsRuleBean[] getReplaceCharsRuleBeans()
    {
        return replaceCharsRuleBeans;
    }

    public void setReplaceCharsRuleBeans(ReplaceCharsRuleBean[] replaceCharsRuleBeans)
    {
        this.replaceCharsRuleBeans = replaceCharsRuleBeans;
        // Points the inherited field at the same array, so the base class works on these rules.
        this.transformRuleBeans = replaceCharsRuleBeans;
    }

    @Override
    public ColumnBean[] transferColumn(ColumnBean[] inputColumns)
    {
        return super.transferColumn(inputColumns);
    }
    
    @Override
    public String[] doValidate(ColumnBean[] inputColumns)
    {
        return super.doValidate(inputColumns);
    }

}
