/*
 * Defines a masking rule that targets one column by name and leaves the schema unchanged. Three
 * helpers, all protected, also check the column's type: character, numeric or date/time.
 * doValidate itself uses only the existence check. Every helper returns localized error strings,
 * empty when the column fits.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

public class NullificationRuleBean extends TransformRuleBean {

    private static final long serialVersionUID = -3166507895495258871L;

    /**
     * Protected, so subclasses' validation reads the same target column.
     */
    protected String fieldName;

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    /**
     * Narrows super.clone() to this type so callers need no cast.
     */
    public NullificationRuleBean clone(){
        return (NullificationRuleBean)super.clone();
    }

    @Override
    public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
        // Masking alters values only, so the input array is returned as is.
        return inputColumns;
    }

    @Override
    public String[] doValidate(ColumnBean[] inputColumns) {
        return doValidateExist(inputColumns);
    }

    protected String[] doValidateExist(ColumnBean[] inputColumns){
        ColumnBean[] columns = inputColumns;
        List<String> errorList = new ArrayList<>();

        boolean exists = false;
        // Stops at the first matching name; only a missing column produces an error, and that
        // error quotes fieldName.
        for(int i=0; i<columns.length; i++){
            if(columns[i].getName().equals(fieldName)){
                exists = true;
                break;
            }
        }

        if(!exists)
            errorList.add(Messages.ProcessDataMasking_ColumnInRule + fieldName + Messages.ProcessDataMasking_NotExistsInInputColumns);

        return errorList.toArray(new String[errorList.size()]);
    }

    protected String[] doValidateWithCharType(ColumnBean[] inputColumns){
        ColumnBean[] columns = inputColumns;
        List<String> errorList = new ArrayList<>();

        boolean exists = false;
        // No break here, so each column carrying fieldName is type-checked, and each non-String
        // one adds an error quoting the column name. The not-found error appears only when nothing
        // matched, so a single column never yields both errors.
        for(int i=0; i<columns.length; i++){
            if(columns[i].getName().equals(fieldName)){
                exists = true;
                if(!columns[i].getDataType().equals(DataType.String)){
                    errorList.add(Messages.ProcessDataMasking_RuleColumn + columns[i].getName() + Messages.ProcessDataMasking_DataTypeNotChar);
                }
            }
        }

        if(!exists)
            errorList.add(Messages.ProcessDataMasking_ColumnInRule + fieldName + Messages.ProcessDataMasking_NotExistsInInputColumns);

        return errorList.toArray(new String[errorList.size()]);
    }

    protected String[] doValidateWithNumberType(ColumnBean[] inputColumns){
        ColumnBean[] columns = inputColumns;
        List<String> errorList = new ArrayList<>();

        boolean exists = false;
        for(int i=0; i<columns.length; i++){
            if(columns[i].getName().equals(fieldName)){
                exists = true;
                // Accepts Integer, Byte, Short, Long, Float, Double and Decimal. For example, a
                // column "amount" typed String gives one DataTypeNotNumber error; a Decimal
                // "amount" gives none.
                if(!columns[i].getDataType().equals(DataType.Integer) &&
                        !columns[i].getDataType().equals(DataType.Byte) &&
                        !columns[i].getDataType().equals(DataType.Short) &&
                        !columns[i].getDataType().equals(DataType.Long) &&
                        !columns[i].getDataType().equals(DataType.Float) &&
                        !columns[i].getDataType().equals(DataType.Double) &&
                        !columns[i].getDataType().equals(DataType.Decimal)
                        ){
                    errorList.add(Messages.ProcessDataMasking_RuleColumn + columns[i].getName() + Messages.ProcessDataMasking_DataTypeNotNumber);
                }
            }
        }

        if(!exists)
            errorList.add(Messages.ProcessDataMasking_ColumnInRule + fieldName + Messages.ProcessDataMasking_NotExistsInInputColumns);

        return errorList.toArray(new String[errorList.size()]);
    }

    protected String[] doValidateWithDateType(ColumnBean[] inputColumns){
        ColumnBean[] columns = inputColumns;
        List<String> errorList = new ArrayList<>();

        boolean exists = false;
        for(int i=0; i<columns.length; i++){
            if(columns[i].getName().equals(fieldName)){
                exists = true;
                // Accepts Date, Time and DateTime. Indexing inputColumns here reads the same array
                // as columns, so a String column named fieldName adds one DataTypeNotDateTime
                // error.
                if(!inputColumns[i].getDataType().equals(DataType.Date) &&
                        !inputColumns[i].getDataType().equals(DataType.Time) &&
                        !inputColumns[i].getDataType().equals(DataType.DateTime)
                        ){
                    errorList.add(Messages.ProcessDataMasking_RuleColumn + inputColumns[i].getName() + Messages.ProcessDataMasking_DataTypeNotDateTime);
                }
            }
        }

        if(!exists)
            errorList.add(Messages.ProcessDataMasking_ColumnInRule + fieldName + Messages.ProcessDataMasking_NotExistsInInputColumns);

        return errorList.toArray(new String[errorList.size()]);
    }
}
