/*
 * Carries an array of WebServiceFlowBean objects as one ObjectImpExpBean for import/export.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.WebServiceFlowBean;

public class WebServiceFlowImpExpBean extends ObjectImpExpBean {

    private static final long serialVersionUID = -4962232028814202899L;

    /**
     * Starts as an empty array, so the getter returns zero items rather than null before any set.
     * Passing null to the setter still stores null.
     */
    private WebServiceFlowBean[] webServiceFlowBeans = new WebServiceFlowBean[0];

    public void setWebServiceFlowBean(WebServiceFlowBean[] webServiceFlowBeans) {
        this.webServiceFlowBeans = webServiceFlowBeans;
    }

    public WebServiceFlowBean[] getWebServiceFlowBeans() {
        return webServiceFlowBeans;
    }

}
