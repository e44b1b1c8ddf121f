/*
 * Wraps one ScheduleBean as an entry of a ScheduleDirImpExpBean; the accessors only store and
 * return it.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.ScheduleBean;

public class ScheduleImpExpBean extends ObjectImpExpBean
{

	private static final long serialVersionUID = -7135349419253172553L;

	private ScheduleBean scheduleBean;

	public void setScheduleBean(ScheduleBean scheduleBean)
	{
		this.scheduleBean = scheduleBean;
	}

	public ScheduleBean getScheduleBean()
	{
		return scheduleBean;
	}

}
