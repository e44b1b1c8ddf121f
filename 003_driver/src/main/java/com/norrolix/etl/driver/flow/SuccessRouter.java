/*
 * Adds no behaviour to Router; the constructor only forwards the bean and owning flow.
 */
package com.norrolix.etl.driver.flow;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Flow;

/**
 * 执行链接
 */
public class SuccessRouter extends Router {

	public SuccessRouter(ActivityBean activityBean,Flow par) {
		super(activityBean,par);
	}

}
