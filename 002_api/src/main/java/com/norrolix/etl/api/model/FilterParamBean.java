/*
 * Declares only a serialVersionUID and adds no fields or methods to BaseBean.
 */
package com.norrolix.etl.api.model;

public class FilterParamBean extends BaseBean {

    private static final long serialVersionUID = -6332060514304308425L;

}
