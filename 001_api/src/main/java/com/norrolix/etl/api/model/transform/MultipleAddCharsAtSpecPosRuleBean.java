/*
 * Wraps several add-characters-at-position rules as one multi-column step. The setter puts the
 * array into the inherited transformRuleBeans as well, and the output columns come from the
 * superclass unchanged. Validation extends the superclass checks with one rule: the array must
 * hold at least one entry.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.Arrays;

public class MultipleAddCharsAtSpecPosRuleBean extends MultiColumnTransformRuleBean{

    private static final long serialVersionUID = 430218061066225145L;

    private AddCharsAtSpecPosRuleBean[] addCharsAtSpecPosRuleBeans = new AddCharsAtSpecPosRuleBean[0];

    public AddCharsAtSpecPosRuleBean[] getAddCharsAtSpecPosRuleBeans() {
        return addCharsAtSpecPosRuleBeans;
    }

    public void setAddCharsAtSpecPosRuleBeans(AddCharsAtSpecPosRuleBean[] addCharsAtSpecPosRuleBeans) {
        // Assigning the same reference to transformRuleBeans is what lets the superclass act on
        // these rules.
        this.addCharsAtSpecPosRuleBeans = addCharsAtSpecPosRuleBeans;
        this.transformRuleBeans = addCharsAtSpecPosRuleBeans;
    }

    public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
        return super.transferColumn(inputColumns);
    }

    public String[] doValidate(ColumnBean[] inputColumns){
        ArrayList<String> errors = new ArrayList<>(Arrays.asList(super.doValidate(inputColumns)));

        // A null or zero-length array adds one message after any errors the superclass already
        // reported.
        if(addCharsAtSpecPosRuleBeans == null || addCharsAtSpecPosRuleBeans.length == 0) {
            errors.add(Messages.getMessage("MultipleAddCharsAtSpecPosRuleBean_ColumnsEmpty"));
        }

        return errors.toArray(new String[errors.size()]);
    }

}
