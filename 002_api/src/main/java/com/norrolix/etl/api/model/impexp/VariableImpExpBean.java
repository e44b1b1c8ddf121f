/*
 * Wraps a single VariableBean as an ObjectImpExpBean so it can sit in a VariableDirImpExpBean's
 * leaf array; the field is null until set.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.VariableBean;

public class VariableImpExpBean extends ObjectImpExpBean {

    private static final long serialVersionUID = 7844385674671444382L;

    private VariableBean variableBean;

    public void setVariableBean(VariableBean variableBean) {
        this.variableBean = variableBean;
    }

    public VariableBean getVariableBean() {
        return variableBean;
    }

}
