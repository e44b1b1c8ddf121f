/*
 * Bundles several zero-padding rules into one multi-column step. The setter stores the array both
 * here and in the inherited transformRuleBeans, and the output column layout is left to the
 * superclass. doValidate keeps every superclass error and adds one when no rules are set.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.Arrays;

public class MultipleAddZeroBeforeNumberRuleBean extends MultiColumnTransformRuleBean{

    private static final long serialVersionUID = 2525420798756417977L;

    private AddZeroBeforeNumberRuleBean[] addZeroBeforeNumberRuleBeans = new AddZeroBeforeNumberRuleBean[0];

    public AddZeroBeforeNumberRuleBean[] getAddZeroBeforeNumberRuleBeans() {
        return addZeroBeforeNumberRuleBeans;
    }

    /**
     * Until this setter runs, transformRuleBeans is not set from this class, because the field
     * initialiser fills only the typed array.
     */
    public void setAddZeroBeforeNumberRuleBeans(AddZeroBeforeNumberRuleBean[] addZeroBeforeNumberRuleBeans) {
        this.addZeroBeforeNumberRuleBeans = addZeroBeforeNumberRuleBeans;
        this.transformRuleBeans = addZeroBeforeNumberRuleBeans;
    }

    public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
        return super.transferColumn(inputColumns);
    }

    public String[] doValidate(ColumnBean[] inputColumns){
        ArrayList<String> errors = new ArrayList<>(Arrays.asList(super.doValidate(inputColumns)));

        // Appended after the superclass errors, so an empty array gives one extra message.
        if(addZeroBeforeNumberRuleBeans == null || addZeroBeforeNumberRuleBeans.length == 0) {
            errors.add(Messages.getMessage("MultipleAddZeroBeforeNumberRuleBean_ColumnsEmpty"));
        }

        return errors.toArray(new String[errors.size()]);
    }

}
