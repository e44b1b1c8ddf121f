/*
 * Router subtype adding no behaviour beyond passing bean and flow upward.
 */
package com.norrolix.etl.driver.flow;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Flow;

public class FinishRouter extends Router{
	public FinishRouter(ActivityBean bean,Flow flow){
		super(bean,flow);
	}

}
