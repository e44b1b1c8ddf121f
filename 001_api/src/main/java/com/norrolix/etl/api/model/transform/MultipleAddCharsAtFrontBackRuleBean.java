/*
 * Groups several add-characters-at-front-or-back rules into one multi-column step. The setter
 * hands the array to the inherited transformRuleBeans, so the superclass does the column work.
 * doValidate adds only an emptiness check to the superclass errors.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.Arrays;

public class MultipleAddCharsAtFrontBackRuleBean extends MultiColumnTransformRuleBean{

    private static final long serialVersionUID = 4499274981548870922L;

    private AddCharsAtFrontBackRuleBean[] addCharsAtFrontBackRuleBeans = new AddCharsAtFrontBackRuleBean[0];

    public AddCharsAtFrontBackRuleBean[] getAddCharsAtFrontBackRuleBeans() {
        return addCharsAtFrontBackRuleBeans;
    }

    /**
     * Both fields get the same array reference, so the typed getter and the superclass see one set
     * of rules.
     */
    public void setAddCharsAtFrontBackRuleBeans(AddCharsAtFrontBackRuleBean[] AddCharsAtFrontBackRuleBeans) {
        this.addCharsAtFrontBackRuleBeans = AddCharsAtFrontBackRuleBeans;
        this.transformRuleBeans = AddCharsAtFrontBackRuleBeans;
    }

    public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
        return super.transferColumn(inputColumns);
    }

    public String[] doValidate(ColumnBean[] inputColumns){
        // Superclass errors come first; one more is appended when the array is null or empty.
        ArrayList<String> errors = new ArrayList<>(Arrays.asList(super.doValidate(inputColumns)));

        if(addCharsAtFrontBackRuleBeans == null || addCharsAtFrontBackRuleBeans.length == 0) {
            errors.add(Messages.getMessage("MultipleAddCharsAtFrontBackRuleBean_ColumnsEmpty"));
        }

        return errors.toArray(new String[errors.size()]);
    }

}
