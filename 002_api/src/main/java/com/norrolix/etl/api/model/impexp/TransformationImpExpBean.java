/*
 * Pairs one TransformationBean with its ActivityBean array, so a transformation and its activities
 * travel together as one ObjectImpExpBean entry. Both fields start as null, and the setter and
 * getter pass the array reference through without copying it.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.TransformationBean;

public class TransformationImpExpBean extends ObjectImpExpBean {

    private static final long serialVersionUID = -1758059477228267479L;

    private TransformationBean transformationBean;
    private ActivityBean[] activityBeans;

    public void setTransformationBean(TransformationBean transformationBean) {
        this.transformationBean = transformationBean;
    }

    public TransformationBean getTransformationBean() {
        return transformationBean;
    }

    public void setActivityBeans(ActivityBean[] activityBeans) {
        this.activityBeans = activityBeans;
    }

    public ActivityBean[] getActivityBeans() {
        return activityBeans;
    }

}
