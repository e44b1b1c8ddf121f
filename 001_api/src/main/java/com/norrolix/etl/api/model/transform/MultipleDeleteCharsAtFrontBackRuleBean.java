/*
 * Bundles several delete-characters-at-front-or-back rules into one multi-column step. The array
 * is mirrored into the inherited transformRuleBeans, so the superclass computes the output
 * columns. Validation reports the superclass errors plus one more when no rule is configured.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.Arrays;

public class MultipleDeleteCharsAtFrontBackRuleBean extends MultiColumnTransformRuleBean{

    private static final long serialVersionUID = -5136701192245005870L;

    private DeleteCharsAtFrontBackRuleBean[] deleteCharsAtFrontBackRuleBeans = new DeleteCharsAtFrontBackRuleBean[0];

    public DeleteCharsAtFrontBackRuleBean[] getDeleteCharsAtFrontBackRuleBeans(){ return deleteCharsAtFrontBackRuleBeans; }

    public void setDeleteCharsAtFrontBackRuleBeans(DeleteCharsAtFrontBackRuleBean[] deleteCharsAtFrontBackRuleBeans){
        // The superclass reads transformRuleBeans, so this assignment is what makes the rules take
        // effect.
        this.deleteCharsAtFrontBackRuleBeans = deleteCharsAtFrontBackRuleBeans;
        this.transformRuleBeans = deleteCharsAtFrontBackRuleBeans;
    }

    public ColumnBean[] transferColumn(ColumnBean[] inputColumns){ return super.transferColumn(inputColumns);}

    public String[] doValidate(ColumnBean[] inputColumns){
        ArrayList<String> errors = new ArrayList<>(Arrays.asList(super.doValidate(inputColumns)));

        // A null or empty array adds one message after whatever the superclass reported.
        if(deleteCharsAtFrontBackRuleBeans == null || deleteCharsAtFrontBackRuleBeans.length == 0) {
            errors.add(Messages.getMessage("MultipleDeleteCharsAtFrontBackRuleBean_ColumnsEmpty"));
        }

        return errors.toArray(new String[errors.size()]);
    }
}
