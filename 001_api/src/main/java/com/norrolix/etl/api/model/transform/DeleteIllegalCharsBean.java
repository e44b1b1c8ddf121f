/*
 * Carries the settings of a character-removal rule: the name of the column it targets and the
 * strings to delete, through plain getters and setters.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.BaseBean;

/**
 * 删除非法字符规则
 */
public class DeleteIllegalCharsBean extends BaseBean {

    private static final long serialVersionUID = -526104028286841668L;

    /**
     * 字段名称
     */
    private String columnName;

    /**
     * 要删除的字符
     */
    private String[] deleteChars = new String[0];

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }

    /**
     * Stores the array as given, so passing null replaces the empty-array default.
     */
    public void setDeleteChars(String[] deleteChars) {
        this.deleteChars = deleteChars;
    }

    public String[] getDeleteChars() {
        return deleteChars;
    }
}
