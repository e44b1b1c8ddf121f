/*
 * Groups several delete-characters-by-count rules into one multi-column step. The setter puts the
 * array into both fields so the superclass can process it. doValidate returns the superclass
 * errors and adds one when the array is null or empty.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.Arrays;

public class MultipleDeleteCharsByCountRuleBean extends MultiColumnTransformRuleBean{

    private static final long serialVersionUID = 3204838692843333502L;

    private DeleteCharsByCountRuleBean[] deleteCharsByCountRuleBeans = new DeleteCharsByCountRuleBean[0];

    public DeleteCharsByCountRuleBean[] getDeleteCharsByCountRuleBeans(){ return deleteCharsByCountRuleBeans; }

    public void setDeleteCharsByCountRuleBeans(DeleteCharsByCountRuleBean[] deleteCharsByCountRuleBeans){
        // The same reference backs the getter and the inherited field.
        this.deleteCharsByCountRuleBeans = deleteCharsByCountRuleBeans;
        this.transformRuleBeans = deleteCharsByCountRuleBeans;
    }

    public ColumnBean[] transferColumn(ColumnBean[] inputColumns){ return super.transferColumn(inputColumns);}

    public String[] doValidate(ColumnBean[] inputColumns){
        ArrayList<String> errors = new ArrayList<>(Arrays.asList(super.doValidate(inputColumns)));

        // A single message covers both null and zero-length arrays.
        if(deleteCharsByCountRuleBeans == null || deleteCharsByCountRuleBeans.length == 0) {
            errors.add(Messages.getMessage("MultipleDeleteCharsByCountRuleBean_ColumnsEmpty"));
        }

        return errors.toArray(new String[errors.size()]);
    }

}
