/*
 * Holds an array of per-column replace-by-length rules and shares it with the multi-column base
 * class through the inherited transformRuleBeans field. Column derivation is left to the base
 * class. Validation adds one error to the base-class errors when the array is null or empty.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.Arrays;

public class MultipleRelaceCharsByLengthRuleBean extends MultiColumnTransformRuleBean
{

    private static final long serialVersionUID = 358850724387449676L;

    private RelaceCharsByLengthRuleBean[] relaceCharsByLengthRuleBeans = new RelaceCharsByLengthRuleBean[0];

    public RelaceCharsByLengthRuleBean[] getRelaceCharsByLengthRuleBeans()
    {
        return relaceCharsByLengthRuleBeans;
    }

    public void setRelaceCharsByLengthRuleBeans(RelaceCharsByLengthRuleBean[] relaceCharsByLengthRuleBeans)
    {
        this.relaceCharsByLengthRuleBeans = relaceCharsByLengthRuleBeans;
        // Keeps the inherited transformRuleBeans pointing at the same array as this field, so both
        // always hold the rules set here.
        this.transformRuleBeans = relaceCharsByLengthRuleBeans;
    }

    @Override
    public ColumnBean[] transferColumn(ColumnBean[] inputColumns)
    {      
        return super.transferColumn(inputColumns);
    }
    
    @Override
    public String[] doValidate(ColumnBean[] inputColumns)
    {
        // Base-class errors come first in the result, and the empty-array message is appended
        // after them.
        ArrayList<String> errors = new ArrayList<String>(Arrays.asList(super.doValidate(inputColumns)));
        if (relaceCharsByLengthRuleBeans == null || relaceCharsByLengthRuleBeans.length == 0)
        {
            errors.add(Messages.getMessage("MultipleRelaceCharsByLengthRuleBean_ColumnsEmpty"));
        }
        
        return errors.toArray(new String[errors.size()]);
    }

}
