/*
 * Holds one directory node of an import/export tree: a DirBean for the directory itself, an array
 * of child nodes of this same type, and an array of TransformationImpExpBean entries directly
 * inside it. To walk the tree, read getTransformationImpExpBeans at each node and recurse through
 * getTransformationDirImpExpBeans. All three fields stay null until their setters run, so readers
 * must allow for null arrays.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.DirBean;

public class TransformationDirImpExpBean extends ObjectImpExpBean {

    private static final long serialVersionUID = 1776316693979318128L;

    private DirBean dirBean;
    private TransformationDirImpExpBean[] transformationDirImpExpBeans;
    private TransformationImpExpBean[] transformationImpExpBeans;

    public void setDirBean(DirBean dirBean) {
        this.dirBean = dirBean;
    }

    public DirBean getDirBean() {
        return dirBean;
    }

    /**
     * Stores the given array reference as is, with no copy, so later edits to the caller's array
     * show up through the getter.
     */
    public void setTransformationDirImpExpBeans(TransformationDirImpExpBean[] transformationDirImpExpBeans) {
        this.transformationDirImpExpBeans = transformationDirImpExpBeans;
    }

    public TransformationDirImpExpBean[] getTransformationDirImpExpBeans() {
        return transformationDirImpExpBeans;
    }

    public void setTransformationImpExpBeans(TransformationImpExpBean[] transformationImpExpBeans) {
        this.transformationImpExpBeans = transformationImpExpBeans;
    }

    public TransformationImpExpBean[] getTransformationImpExpBeans() {
        return transformationImpExpBeans;
    }

}
