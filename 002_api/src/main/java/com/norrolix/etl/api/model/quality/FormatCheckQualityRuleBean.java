/*
 * Holds a format-check setting: which of the six FormatType values applies, plus a format code
 * string and a locale string.
 */
package com.norrolix.etl.api.model.quality;

public class FormatCheckQualityRuleBean extends QualityRuleBean {

    private static final long serialVersionUID = -2970562511536766649L;

    public static enum FormatType {
        EMAIL, POSTCODE, IDENTITY_CARD_NO, PATTERN, DATE_TIME, DECIMAL_FORMAT
    }

    /**
     * Null until set, so readers must handle a rule whose kind has not been chosen. The clone is
     * inherited and has static type QualityRuleBean.
     */
    private FormatType formatType;
    private String formatCode;
    private String locale;

    public FormatType getFormatType() {
        return formatType;
    }

    public void setFormatType(FormatType formatType) {
        this.formatType = formatType;
    }

    public String getFormatCode() {
        return formatCode;
    }

    public void setFormatCode(String formatCode) {
        this.formatCode = formatCode;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

}
