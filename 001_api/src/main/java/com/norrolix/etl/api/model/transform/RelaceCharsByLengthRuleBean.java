/*
 * Describes one replace-by-length rule on a single named field: a character count, a start
 * position with its position-type code, and the replacement text. Columns pass through unchanged.
 * Validation checks that the field is among the input columns and has the String data type, and
 * returns localized messages. The base-class validation is not called here.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

public class RelaceCharsByLengthRuleBean extends BaseTransformRuleBean
{
    private static final long serialVersionUID = -7363697496887387253L;

    private String fieldName;                // 待处理字段名称
    private int replaceCharCount;            // 替换字符数
    private int replacePosType;              // 替换起始位置类型
    private int position;                    // 替换起始位置
    private String replaceString;            // 待替换文本
    
    
    public String getFieldName()
    {
        return fieldName;
    }

    public void setFieldName(String fieldName)
    {
        this.fieldName = fieldName;
    }

    public int getReplaceCharCount()
    {
        return replaceCharCount;
    }

    public void setReplaceCharCount(int replaceCharCount)
    {
        this.replaceCharCount = replaceCharCount;
    }

    public int getReplacePosType()
    {
        return replacePosType;
    }

    public void setReplacePosType(int replacePosType)
    {
        this.replacePosType = replacePosType;
    }

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    public String getReplaceString()
    {
        return replaceString;
    }

    public void setReplaceString(String replaceString)
    {
        this.replaceString = replaceString;
    }
    
    
    @Override
    public ColumnBean[] transferColumn(ColumnBean[] inputColumns)
    {
        // Returns the same array it was given rather than a copy, because this rule does not
        // change the set of columns.
        return inputColumns;
    }

    @Override
    public String[] doValidate(ColumnBean[] inputColumns)
    {
        boolean bFindColumnsInRule = false;     //查找规则中的列名
        List<String> errorList = new ArrayList<String>();
        
        // Every column whose name matches is checked, so duplicated names each add their own type
        // error when they are not String. A null fieldName matches no column and ends in the
        // not-found message.
        for (int i = 0; i < inputColumns.length; i++)
        {
            if (inputColumns[i].getName().equals(fieldName))
            {
                bFindColumnsInRule = true;
                if(!inputColumns[i].getDataType().equals(DataType.String))
                {
                    // The message is two localized parts with the offending column name placed
                    // between them.
                    errorList.add(Messages.getMessage("ProcessDeleteCharsByCount_RuleColumn")+inputColumns[i].getName()+Messages.getMessage("ProcessDeleteCharsByCount_DataTypeNotChar"));
                }
            }
        }
        
        //判断输入数据列里是否存在选择的列
        if(!bFindColumnsInRule)
        {
            // Added at most once, after the loop, and only when no input column had the rule's
            // field name.
            errorList.add(Messages.getMessage("ProcessDeleteCharsByCount_ColumnInRule")+fieldName+Messages.getMessage("ProcessDeleteCharsByCount_NotExistsInInputColumns"));
        }
        
        return errorList.toArray(new String[errorList.size()]);
    }

}
