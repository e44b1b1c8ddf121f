/*
 * Collects several charset-check rules into one multi-column step. The setter mirrors the array
 * into the inherited transformRuleBeans, so the superclass computes the columns. The superclass
 * validation is extended with a check that at least one rule exists.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.Arrays;

public class MultipleCheckCharsetRuleBean extends MultiColumnTransformRuleBean{

    private static final long serialVersionUID = 3823619035754947708L;

    private CheckCharsetRuleBean[] checkCharsetRuleBeans = new CheckCharsetRuleBean[0];

    public CheckCharsetRuleBean[] getCheckCharsetRuleBeans() {
        return checkCharsetRuleBeans;
    }

    /**
     * The typed field and transformRuleBeans end up pointing at the same array.
     */
    public void setCheckCharsetRuleBeans(CheckCharsetRuleBean[] checkCharsetRuleBeans) {
        this.checkCharsetRuleBeans = checkCharsetRuleBeans;
        this.transformRuleBeans = checkCharsetRuleBeans;
    }

    public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
        return super.transferColumn(inputColumns);
    }

    public String[] doValidate(ColumnBean[] inputColumns){

        ArrayList<String> errors = new ArrayList<>(Arrays.asList(super.doValidate(inputColumns)));

        // Null and empty are treated alike: either one adds one message after the superclass
        // errors.
        if(checkCharsetRuleBeans == null || checkCharsetRuleBeans.length == 0){
            errors.add(Messages.getMessage("MultipleCheckCharsetRuleBean_ColumnsEmpty"));
        }

        return errors.toArray(new String[errors.size()]);
    }
}
