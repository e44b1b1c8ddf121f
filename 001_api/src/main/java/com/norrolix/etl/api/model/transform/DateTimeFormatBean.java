/*
 * Holds one column's date/time reformatting settings: the column name, source and target format
 * strings, a locale string and an integer type code. The setters do no checking, so null or any
 * other value is stored as given. DateTimeFormatRuleBean keeps an array of these and, when it
 * validates, checks each entry's column name against the input columns.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.SimpleBean;

/**
 * 配置信息
 */
public class DateTimeFormatBean extends SimpleBean {
    private static final long serialVersionUID = -3497534844488200960L;
    /**
     * These are the intended values for type, but setType does not enforce them. A bean whose type
     * is never set keeps the int default 0, which equals FORMAT_TYPE_DATE.
     */
    public static final int FORMAT_TYPE_DATE = 0;
    public static final int FORMAT_TYPE_TIME = 1;
    public static final int FORMAT_TYPE_DATE_TIME = 2;
    public static final int FORMAT_TYPE_AUTO_IDENTIFY = 3;

    /**
     * 字段名称
     */
    private String columnName;
    /**
     * 当前格式
     */
    private String formatBefore;
    /**
     * 需转换的格式
     */
    private String formatAfter;
    /**
     * 区域设置
     */
    private String locale;
    /**
     * 时间日期格式
     */
    private int type;

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getFormatBefore() {
        return formatBefore;
    }

    public void setFormatBefore(String formatBefore) {
        this.formatBefore = formatBefore;
    }

    public void setFormatAfter(String formatAfter) {
        this.formatAfter = formatAfter;
    }

    public String getFormatAfter() {
        return formatAfter;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
