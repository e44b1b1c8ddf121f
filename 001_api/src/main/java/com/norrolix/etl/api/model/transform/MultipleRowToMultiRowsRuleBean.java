/*
 * Holds an array of row-to-multi-rows rules and shares it with the multi-column base class through
 * the inherited transformRuleBeans field. Column derivation is left to the base class. Validation
 * keeps the base-class errors and adds one more when the array is null or empty.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.Arrays;

public class MultipleRowToMultiRowsRuleBean extends MultiColumnTransformRuleBean
{
    private static final long serialVersionUID = -5244737895298860920L;

    private RowToMultiRowsRuleBean[] rowToMultiRowsRuleBeans = new RowToMultiRowsRuleBean[0];

    public RowToMultiRowsRuleBean[] getRowToMultiRowsRuleBeans()
    {
        return rowToMultiRowsRuleBeans;
    }

    public void setRowToMultiRowsRuleBeans(RowToMultiRowsRuleBean[] rowToMultiRowsRuleBeans)
    {
        this.rowToMultiRowsRuleBeans = rowToMultiRowsRuleBeans;
        // Both fields must refer to the same array for the base class to see the rules set here.
        this.transformRuleBeans = rowToMultiRowsRuleBeans;
    }

    @Override
    public ColumnBean[] transferColumn(ColumnBean[] inputColumns)
    {      
        return super.transferColumn(inputColumns);
    }
    
    @Override
    public String[] doValidate(ColumnBean[] inputColumns)
    {
        // Copies the base-class errors into a growable list so the empty-array message can be
        // appended after them.
        ArrayList<String> errors = new ArrayList<String>(Arrays.asList(super.doValidate(inputColumns)));
        
        if (rowToMultiRowsRuleBeans == null || rowToMultiRowsRuleBeans.length == 0)
        {
            errors.add(Messages.getMessage("MultipleRowToMultiRowsRuleBean_ColumnsEmpty"));
        }
        
        return errors.toArray(new String[errors.size()]);
    }

}
