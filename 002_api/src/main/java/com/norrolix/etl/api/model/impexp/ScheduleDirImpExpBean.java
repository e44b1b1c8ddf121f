/*
 * Groups schedules under one directory for import or export; unlike the other directory beans it
 * has no array of child directories, so schedule directories do not nest inside one another.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.DirBean;

public class ScheduleDirImpExpBean extends ObjectImpExpBean
{

	private static final long serialVersionUID = -6302289209931031832L;

	private DirBean dirBean;

	private ScheduleImpExpBean[] scheduleImpExpBeans;

	public void setDirBean(DirBean dirBean)
	{
		this.dirBean = dirBean;
	}

	public DirBean getDirBean()
	{
		return dirBean;
	}

	public void setScheduleImpExpBeans(ScheduleImpExpBean[] scheduleImpExpBeans)
	{
		this.scheduleImpExpBeans = scheduleImpExpBeans;
	}

	public ScheduleImpExpBean[] getScheduleImpExpBeans()
	{
		return scheduleImpExpBeans;
	}

}
