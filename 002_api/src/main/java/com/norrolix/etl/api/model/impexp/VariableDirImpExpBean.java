/*
 * Builds the same kind of directory tree for variables: each node carries its DirBean, nested
 * nodes of this type, and the VariableImpExpBean entries in that directory. Recursing through
 * getVariableDirImpExpBeans reaches every level. A node whose arrays were never set returns null,
 * not an empty array.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.DirBean;

public class VariableDirImpExpBean extends ObjectImpExpBean {

    private static final long serialVersionUID = -287867678249841856L;

    private DirBean dirBean;
    private VariableDirImpExpBean[] variableDirImpExpBeans;
    private VariableImpExpBean[] variableImpExpBeans;

    public void setDirBean(DirBean dirBean) {
        this.dirBean = dirBean;
    }

    public DirBean getDirBean() {
        return dirBean;
    }

    public void setVariableDirImpExpBeans(VariableDirImpExpBean[] variableDirImpExpBeans) {
        this.variableDirImpExpBeans = variableDirImpExpBeans;
    }

    public VariableDirImpExpBean[] getVariableDirImpExpBeans() {
        return variableDirImpExpBeans;
    }

    public void setVariableImpExpBeans(VariableImpExpBean[] variableImpExpBeans) {
        this.variableImpExpBeans = variableImpExpBeans;
    }

    public VariableImpExpBean[] getVariableImpExpBeans() {
        return variableImpExpBeans;
    }

}
