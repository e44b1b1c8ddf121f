/*
 * Holds one column replacement pair for the if-null transform. IfNullRuleBean checks only
 * replaceName against the input columns; replaceValue is not validated there.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.BaseBean;

public class IfNullBean extends BaseBean {

    private static final long serialVersionUID = 6388682999090958073L;

    private String replaceName;
    private String replaceValue;

    public void setReplaceName(String replaceName) {
        this.replaceName = replaceName;
    }

    public String getReplaceName() {
        return replaceName;
    }

    public void setReplaceValue(String replaceValue) {
        this.replaceValue = replaceValue;
    }

    public String getReplaceValue() {
        return replaceValue;
    }
}
