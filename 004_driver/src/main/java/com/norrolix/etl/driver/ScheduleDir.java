/*
 * Serves as the single schedule directory of a project: it creates schedules on the server, lists
 * the project's schedules, and looks up a schedule by id or name or a trigger by id, wrapping each
 * bean it gets back. It has no parent and no child directories, so each inherited directory
 * operation throws. All server work goes through the project's connection.
 */
package com.norrolix.etl.driver;

import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.ScheduleBean;
import com.norrolix.etl.api.model.TriggerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 调度目录
 *
 */
public class ScheduleDir extends Dir {

	public ScheduleDir(Project project, DirBean dirBean) {
		// A null parent is passed up because this directory is the schedule root.
		super(project, null, dirBean);
	}

	/**
	 * 创建调度。
	 * 
	 * @param scheduleBean
	 *            调度属性
	 * @return 调度，若创建失败则返回null。
	 */
	public Schedule createSchedule(ScheduleBean scheduleBean) {
		// The caller's bean is changed in place so the server stores it under this directory's
		// project.
		scheduleBean.setProjectId(project.getProjectBean().getId());
		try {
			// The bean returned by the server replaces the local one, so the new Schedule holds
			// the server's version; a driver failure gives null instead of an exception.
			scheduleBean = project.getConnection().post("/api/project/schedule/create", scheduleBean, ScheduleBean.class);
		} catch(ETLDriverException e) {
			return null;
		}
		return new Schedule(project, scheduleBean);
	}

	/**
	 * 获取下层调度
	 * 
	 * @return 下层调度列表。若查询结果为null则返回null。
	 */
	public List<Schedule> getSchedules() {
		// The query asks for the elements of schedule type that belong to this project.
		String uri = "/api/dir/elements?PROJECT_ID=" + project.getProjectBean().getId()
				+ "&&" + "ELEMENT_TYPE" + "=" + "TYPE_SCHEDULE";
		List<ScheduleBean> scheduleBeans = project.getConnection().getList(uri, ScheduleBean.class);
		// A null result stays null, while an empty result gives an empty list, unlike
		// Schedule.getAllSchedules, which turns empty into null.
		if(scheduleBeans != null) {
			List<Schedule> schedules = new ArrayList<Schedule>();
			for(ScheduleBean scheduleBean : scheduleBeans) {
				schedules.add(new Schedule(project, scheduleBean));
			}
			return schedules;
		} else {
			return null;
		}
	}

	/**
	 * 根据任务调度ID查找调度。
	 * 
	 * <blockquote>
	 * 
	 * <pre>
	 * 例：根据任务调度ID查找调度。
	 * Schedule schedule = project.getScheduleRootDir().findSchedule(1);
	 * </pre>
	 * 
	 * </blockquote>
	 * 
	 * @param scheduleId
	 *            任务调度ID
	 * @return 调度，若不存在则返回null。
	 */
	public Schedule findSchedule(long scheduleId) {
		ScheduleBean scheduleBean = project.getConnection().get("/api/project/schedule?SCHEDULE_ID=" + scheduleId, ScheduleBean.class);
		if(scheduleBean != null) {
			return new Schedule(project, scheduleBean);
		} else {
			return null;
		}
	}
	
	
	/**
	 * 根据触发器ID查找触发器。
	 * 
	 * <blockquote>
	 * 
	 * <pre>
	 * 例：根据触发器ID查找触发器。
	 * Trigger trigger = project.getScheduleRootDir().findTrigger(1);
	 * </pre>
	 * 
	 * </blockquote>
	 * 
	 * @param triggerId
	 *            任务触发器ID
	 * @return 触发器，若不存在则返回null。
	 */
	public Trigger findTrigger(long triggerId) {
		TriggerBean triggerBean = project.getConnection().get("/api/project/trigger?SCHEDULE_ID=" + triggerId, TriggerBean.class);
		if(triggerBean != null) {
			return new Trigger(project, triggerBean);
		} else {
			return null;
		}
	}

	/**
	 * 按名称查询调度。
	 * 
	 * <blockquote>
	 * 
	 * <pre>
	 * Schedule schedule = scheduleDir.findSchedule(&quot;调度名称&quot;);
	 * </pre>
	 * 
	 * </blockquote>
	 * 
	 * @param scheduleName
	 *            调度名称
	 * @return 调度，若不存在则返回null。
	 */
	public Schedule findSchedule(String scheduleName) {
		// Null or blank names return null without calling the server.
		if(scheduleName == null || "".equals(scheduleName.trim())) {
			return null;
		}
		// The lookup fetches the full list each time and compares in memory.
		List<Schedule> schedules = getSchedules();
		if(schedules == null) {
			return null;
		}
		for(Schedule schedule : schedules) {
			// The match is exact and case-sensitive, and the first match in list order wins.
			if(schedule.getScheduleBean().getName().equals(scheduleName)) {
				return schedule;
			}
		}
		return null;
	}

	@Override
	public ScheduleDir createChildDir(String dirName, String description) {
		// Schedule directories hold no child directories, so each directory operation below always
		// throws.
		throw new ETLDriverException("schedule dir can not support child dir");
	}

	@Override
	public ScheduleDir findChildDir(long childDirId) {
		throw new ETLDriverException("schedule dir can not support child dir");
	}

	@Override
	public ScheduleDir findChildDir(String childDirName) {
		throw new ETLDriverException("schedule dir can not support child dir");
	}

	@Override
	public ScheduleDir findDir(long dirId) {
		throw new ETLDriverException("schedule dir can not support child dir");
	}

	@Override
	public ScheduleDir findDir(String dirName) {
		throw new ETLDriverException("schedule dir can not support child dir");
	}

}
