/*
 * Wraps one schedule record (a ScheduleBean) together with its owning project and that project's
 * schedule root directory. The instance methods delete or modify the record through the project's
 * connection. The static loaders fetch every schedule from the server. The static builders make
 * new, unsaved beans for once, daily and weekly patterns without calling the server; such a bean
 * is sent to the server by ScheduleDir.createSchedule, which returns a Schedule wrapping the
 * server's copy. Each builder sets the type code (1, 2 or 3), the start and end times and the
 * frequency fields, and gives an unnamed bean its id as its name.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.util.DateUtil;
import com.norrolix.etl.api.model.ScheduleBean;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 调度
 *
 */
public class Schedule {
	private Project project;
	private ScheduleDir parentDir;
	private ScheduleBean scheduleBean;

	/**
	 * The parent directory is always the project's schedule root, read here once, so project must
	 * not be null.
	 */
	public Schedule(Project project, ScheduleBean scheduleBean) {
		this.project = project;
		this.parentDir = project.getScheduleRootDir();
		this.scheduleBean = scheduleBean;
	}

	public Project getProject() {
		return project;
	}

	public ScheduleDir getParentDir() {
		return parentDir;
	}

	public ScheduleBean getScheduleBean() {
		return scheduleBean;
	}

	/**
	 * 删除当前调度。<br>
	 * 删除失败时返回false。
	 * 
	 * @return 是否删除成功
	 */
	public boolean delete() {
		// Only ETLDriverException is turned into false; any other runtime exception from the
		// connection reaches the caller.
		String uri = "/api/project/schedule/delete?SCHEDULE_ID=" + scheduleBean.getId();
		try {
			project.getConnection().delete(uri);
			return true;
		} catch(ETLDriverException e) {
			return false;
		}
	}

	/**
	 * 修改调度。
	 * 
	 * @param newScheduleBean
	 *            新调度属性
	 */
	public void modify(ScheduleBean newScheduleBean) {
		// A null argument leaves the current bean as it is and sends nothing.
		if (newScheduleBean == null) {
			return;
		}
		// The stored bean becomes the object the server returns, not the argument itself.
		this.scheduleBean = project.getConnection().post("/api/project/schedule/modify", newScheduleBean, ScheduleBean.class);
	}

	/**
	 * 加载meta的所有调度
	 * 
	 * @param connection
	 *            连接
	 * @return 调度数组。
	 */
	public static ScheduleBean[] getAllScheduleBeans(Connection connection) {
		List<ScheduleBean> schedules = connection.getList("/api/schedules", ScheduleBean.class);
		// Both a null and an empty result give null, never an empty array, so callers must check
		// for null.
		if(schedules != null && schedules.size() > 0) {
			return schedules.toArray(new ScheduleBean[schedules.size()]);
		} else {
			return null;
		}
	}

	/**
	 * 加载meta的所有调度。
	 * 
	 * @return 调度数组。
	 */
	public static Schedule[] getAllSchedules(Connection connection) {
		List<ScheduleBean> scheduleBeans = connection.getList("/api/schedules", ScheduleBean.class);
		List<Schedule> schedules = new ArrayList<Schedule>();
		if(scheduleBeans != null && scheduleBeans.size() > 0) {
			Project project;
			for(ScheduleBean scheduleBean : scheduleBeans) {
				// Each bean's own projectId decides its project, which costs one findProject call
				// per schedule.
				project = connection.findProject(scheduleBean.getProjectId());
				schedules.add(new Schedule(project, scheduleBean));
			}
			return schedules.toArray(new Schedule[schedules.size()]);
		} else {
			return null;
		}
	}

	/**
	 * 导出元数据，当前不执行任何操作。
	 */
	public void exportMeta(String filePath) throws FileNotFoundException, UnsupportedEncodingException, IOException {
	}

	/**
	 * 创建一次性调度
	 */
	public static ScheduleBean createOnceScheduleBean(String executeTime) {
		ScheduleBean scheduleBean = new ScheduleBean();
		scheduleBean.setType(1);
		// A null time stores a null start date and time.
		if(executeTime == null) {
			scheduleBean.setStartDate(null);
			scheduleBean.setStartTime(null);
		} else {
			// The date part and the time part must be separated by a single space; only the first
			// two pieces are checked and stored, and any text after another space is dropped.
			String[] params = executeTime.trim().split(" ");
			if(params == null || params.length < 2) {
				throw new ETLDriverException("日期时间格式错误");
			}
			Date date = DateUtil.parse(params[0], "yyyy-MM-dd");
			Date time = DateUtil.parse(params[1], "HH:mm:ss");
			// A null from either parse counts as a bad format; the original strings are stored as
			// given, not reformatted.
			if(date == null || time == null) {
				throw new ETLDriverException("日期时间格式错误");
			}
			scheduleBean.setStartDate(params[0]);
			scheduleBean.setStartTime(params[1]);
		}
		scheduleBean.setEndDate(null);
		scheduleBean.setEndTime(null);
		// A bean still without a name takes its id, as text, as its name.
		if(scheduleBean.getName() == null) {
			scheduleBean.setName(String.valueOf(scheduleBean.getId()));
		}
		return scheduleBean;
	}

	/**
	 * 创建一次性每天调度
	 * 
	 * @param dayInterval 天间隔
	 * @param onceExecuteTime 执行时间，格式为 HH:MM:SS
	 */
	public static ScheduleBean createOnceDailyScheduleBean(int dayInterval, String onceExecuteTime) {
		ScheduleBean scheduleBean = new ScheduleBean();
		scheduleBean.setType(2);
		scheduleBean.setFrequencyInterval(dayInterval);
		// The time is checked before it is stored, so a null or unparsable time throws and no bean
		// is returned.
		if(onceExecuteTime == null || DateUtil.parse(onceExecuteTime, "HH:mm:ss") == null) {
			throw new ETLDriverException("时间格式错误");
		}
		scheduleBean.setStartTime(onceExecuteTime);
		// A time interval of 0 goes with the single start time set here.
		scheduleBean.setFrequencyTimeInterval(0);
		scheduleBean.setEndTime(null);
		if(scheduleBean.getName() == null) {
			scheduleBean.setName(String.valueOf(scheduleBean.getId()));
		}
		return scheduleBean;
	}

	/**
	 * 创建固定周期每天调度
	 * 
	 * @param dayInterval 天间隔
	 * @param period 固定周期
	 * @param timeUnit 时间单位分钟、小时。
	 */
	public static ScheduleBean createFixPeriodDailyScheduleBean(int dayInterval, int period, int timeUnit) {
		ScheduleBean scheduleBean = new ScheduleBean();
		scheduleBean.setType(2);
		scheduleBean.setFrequencyInterval(dayInterval);
		// True marks the fixed-period variant; the fixed-delay builder below differs only in
		// setting false here.
		scheduleBean.setFrequencyTimeEveryMode(true);
		scheduleBean.setFrequencyTimeInterval(period);
		scheduleBean.setFrequencyTimeIntervalType(timeUnit);
		// The window runs from midnight to the last second of the day, so the period repeats
		// across the whole day.
		scheduleBean.setStartTime("0:0:0");
		scheduleBean.setEndTime("23:59:59");
		if(scheduleBean.getName() == null) {
			scheduleBean.setName(String.valueOf(scheduleBean.getId()));
		}
		return scheduleBean;
	}

	/**
	 * 创建固定间隔每天调度
	 * 
	 * @param dayInterval 天间隔
	 * @param delay 间隔
	 * @param timeUnit 时间单位分钟、小时。
	 */
	public static ScheduleBean createFixDelayDailyScheduleBean(int dayInterval, int delay, int timeUnit) {
		ScheduleBean scheduleBean = new ScheduleBean();
		scheduleBean.setType(2);
		scheduleBean.setFrequencyInterval(dayInterval);
		scheduleBean.setFrequencyTimeEveryMode(false);
		scheduleBean.setFrequencyTimeInterval(delay);
		scheduleBean.setFrequencyTimeIntervalType(timeUnit);
		scheduleBean.setStartTime("0:0:0");
		scheduleBean.setEndTime("23:59:59");
		if(scheduleBean.getName() == null) {
			scheduleBean.setName(String.valueOf(scheduleBean.getId()));
		}
		return scheduleBean;
	}

	/**
	 * 创建一次性每周调度
	 * 
	 * @param weekInterval 周间隔
	 * @param days {周日、周一、周二、周三、周四、周五、周六}，值大于0代表当天执行。
	 * @param onceExecuteTime 执行时间，格式为 HH:MI:SS
	 */
	public static ScheduleBean createOnceWeeklyScheduleBean(int weekInterval, int[] days,
			String onceExecuteTime) {
		// Exactly seven entries are required, one per day; a null array throws
		// NullPointerException on this check.
		if(days.length != 7) {
			throw new ETLDriverException("日期数组格式错误");
		}
		if(onceExecuteTime == null || DateUtil.parse(onceExecuteTime, "HH:mm:ss") == null) {
			throw new ETLDriverException("时间格式错误");
		}
		ScheduleBean scheduleBean = new ScheduleBean();
		scheduleBean.setType(3);
		scheduleBean.setFrequencyInterval(weekInterval);
		int subInterval = 0;
		int dayOfWeek = 0;
		// Each position in days whose value is above 0 sets the matching bit, with position 0 as
		// bit 0. For example {0,1,0,1,0,0,0} sets bits 1 and 3, giving 2 + 8 = 10.
		for(int day : days) {
			if(day > 0) {
				subInterval |= 1 << dayOfWeek;
			}
			dayOfWeek++;
		}
		scheduleBean.setFrequencySubInterval(subInterval);
		if(DateUtil.parse(onceExecuteTime, "HH:mm:ss") == null) {
			throw new ETLDriverException("时间格式错误");
		}
		// As in the daily once builder, an interval of 0 pairs with the single start time.
		scheduleBean.setFrequencyTimeInterval(0);
		scheduleBean.setStartTime(onceExecuteTime);
		scheduleBean.setEndTime(null);
		if(scheduleBean.getName() == null) {
			scheduleBean.setName(String.valueOf(scheduleBean.getId()));
		}
		return scheduleBean;
	}

	/**
	 * 创建每周调度
	 * 
	 * @param period 固定周期
	 * @param weekInterval 周间隔
	 * @param days {周日、周一、周二、周三、周四、周五、周六}，值大于0代表当天执行。
	 * @param timeUnit 时间单位分钟、小时。
	 */

	public static ScheduleBean createFixPeriodWeeklyScheduleBean(int weekInterval, int[] days, int period,
			int timeUnit) {
		if(days.length != 7) {
			throw new ETLDriverException("日期数组格式错误");
		}
		ScheduleBean scheduleBean = new ScheduleBean();
		scheduleBean.setType(3);
		scheduleBean.setFrequencyInterval(weekInterval);
		int subInterval = 0;
		int dayOfWeek = 0;
		// Same day-to-bit mapping as in createOnceWeeklyScheduleBean.
		for(int day : days) {
			if(day > 0) {
				subInterval |= 1 << dayOfWeek;
			}
			dayOfWeek++;
		}
		scheduleBean.setFrequencySubInterval(subInterval);
		// Fixed period with an all-day window, as in createFixPeriodDailyScheduleBean, but limited
		// to the days in the mask.
		scheduleBean.setFrequencyTimeEveryMode(true);
		scheduleBean.setFrequencyTimeInterval(period);
		scheduleBean.setFrequencyTimeIntervalType(timeUnit);
		scheduleBean.setStartTime("0:0:0");
		scheduleBean.setEndTime("23:59:59");
		if(scheduleBean.getName() == null) {
			scheduleBean.setName(String.valueOf(scheduleBean.getId()));
		}
		return scheduleBean;
	}

	/**
	 * 创建每周调度
	 * 
	 * @param delay 间隔
	 * @param weekInterval 周间隔
	 * @param days {周日、周一、周二、周三、周四、周五、周六}，值大于0代表当天执行。
	 * @param timeUnit 时间单位分钟、小时。
	 */
	public static ScheduleBean createFixDelayWeeklyScheduleBean(int weekInterval, int[] days, int delay,
			int timeUnit) {
		if(days.length != 7) {
			throw new ETLDriverException("日期数组格式错误");
		}
		ScheduleBean scheduleBean = new ScheduleBean();
		scheduleBean.setType(3);
		scheduleBean.setFrequencyInterval(weekInterval);
		int subInterval = 0;
		int dayOfWeek = 0;
		for(int day : days) {
			if(day > 0) {
				subInterval |= 1 << dayOfWeek;
			}
			dayOfWeek++;
		}
		scheduleBean.setFrequencySubInterval(subInterval);
		// False marks fixed delay, the only difference from createFixPeriodWeeklyScheduleBean.
		scheduleBean.setFrequencyTimeEveryMode(false);
		scheduleBean.setFrequencyTimeInterval(delay);
		scheduleBean.setFrequencyTimeIntervalType(timeUnit);
		scheduleBean.setStartTime("0:0:0");
		scheduleBean.setEndTime("23:59:59");
		if(scheduleBean.getName() == null) {
			scheduleBean.setName(String.valueOf(scheduleBean.getId()));
		}
		return scheduleBean;
	}

}
