/*
 * Holds the settings of a row-to-multi-rows rule: the field whose values are used, a separator,
 * and user-defined characters. The separator is passed through StringUtil.unescape when it is set,
 * so the getter returns the unescaped form. Columns pass through unchanged. Validation adds one
 * error to the base-class errors when the separator is "UserDefine" and no user-defined characters
 * are given.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.Arrays;

public class RowToMultiRowsRuleBean extends BaseTransformRuleBean
{

    private static final long serialVersionUID = 1474594981451573535L;

    private String columnValuesField;
    private String separator;
    private String userDefineChars;

    public void setColumnValuesField(String columnValuesField)
    {
        this.columnValuesField = columnValuesField;
    }
    
    public String getColumnValuesField()
    {
        return columnValuesField;
    }
    
    public void setSeparator(String separator)
    {
        // The stored value is the unescaped one, so a set-then-get round trip can return a string
        // that differs from the argument.
        this.separator = StringUtil.unescape(separator);
    }
    
    public String getSeparator()
    {
        return separator;
    }

    @Override
    public RowToMultiRowsRuleBean clone()
    {
        return (RowToMultiRowsRuleBean) super.clone();
    }

    public void setUserDefineChars(String userDefineChars)
    {
        this.userDefineChars = userDefineChars;
    }
    
    public String getUserDefineChars()
    {
        return userDefineChars;
    }
    
    @Override
    public ColumnBean[] transferColumn(ColumnBean[] inputColumns)
    {     
        return inputColumns;
    }

    @Override
    public String[] doValidate(ColumnBean[] inputColumns)
    {      
        ArrayList<String> errors = new ArrayList<String>(Arrays.asList(super.doValidate(inputColumns)));
        
        // The separator must be set before validation, because equals is called on it. With
        // "UserDefine" and userDefineChars null or "", one error is added; with userDefineChars
        // ";", none is added.
        if (separator.equals("UserDefine") && (userDefineChars == null || userDefineChars.equals("")))
        {
            // Names the rule's field between two localized message parts.
            errors.add(Messages.getMessage("MultipleRowToMultiRowsRuleBean_RuleColumn") + columnValuesField + Messages.getMessage("MultipleRowToMultiRowsRuleBean_UserDefineCharsEmpty"));
        }
        
        return errors.toArray(new String[errors.size()]);
    }

}
