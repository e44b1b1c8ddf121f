/*
 * Wraps one project record together with the connection it was reached through, and carries out
 * each project operation by looking up a named service on that connection. The four root-directory
 * getters each fetch the project's directory list and wrap the first entry whose object type
 * matches, with this project as owner. modify, delete, exportMeta and importMeta send the
 * project's metadata to the project service or the import/export service, and the import/export
 * pair moves it through UTF-8 XML files. Static factories build unsaved once, daily and weekly
 * schedule records, which addSchedule stamps with the connection's user and this project's id
 * before storing them.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.service.ServiceException;
import com.norrolix.common.util.DateUtil;
import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.ProjectService;
import com.norrolix.etl.api.ScheduleService;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.ProjectBean;
import com.norrolix.etl.api.model.ScheduleBean;
import com.norrolix.etl.api.model.impexp.ProjectImpExpBean;
import com.norrolix.etl.api.util.XMLSerializer;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.Date;

/**
 * 工程项目
 * 
 */
public class Project {

	/**
	 * Every service lookup goes through this connection, and addSchedule also takes the creating
	 * user's id from it.
	 */
	private Connection connection;

	/**
	 * Passed to the services as the project's identity; modify replaces it with the saved copy.
	 */
	private ProjectBean projectBean;

	public Project(Connection connection, ProjectBean projectBean) {
		this.connection = connection;
		this.projectBean = projectBean;
	}

	/**
	 * @return the connection
	 */
	public Connection getConnection() {
		return connection;
	}

	/**
	 * @return the projectBean
	 */
	public ProjectBean getProjectBean() {
		return projectBean;
	}

	/**
	 * Queries the project service on every call, with no caching, and returns the directory of
	 * object type 1, or null when the list has none.
	 */
	public TransformationDir getTransformationRootDir() {
		ProjectService pService = (ProjectService) connection
				.getService("ProjectService");
		DirBean[] dirBeans = pService.getProjectDir(projectBean);
		for (DirBean dirBean : dirBeans) {
			if (dirBean.getObjType() == 1) {
				return new TransformationDir(this, null, dirBean);
			}
		}

		return null;
	}

	/**
	 * Same lookup as getTransformationRootDir, but matching object type 2.
	 */
	public JobDir getJobRootDir() {
		ProjectService pService = (ProjectService) connection
				.getService("ProjectService");
		DirBean[] dirBeans = pService.getProjectDir(projectBean);
		for (DirBean dirBean : dirBeans) {
			if (dirBean.getObjType() == 2) {
				return new JobDir(this, null, dirBean);
			}
		}

		return null;
	}

	/**
	 * Same lookup, matching object type 3.
	 */
	public FunctionDir getFunctionRootDir() {
		ProjectService pService = (ProjectService) connection
				.getService("ProjectService");
		DirBean[] dirBeans = pService.getProjectDir(projectBean);
		for (DirBean dirBean : dirBeans) {
			if (dirBean.getObjType() == 3) {
				return new FunctionDir(this, null, dirBean);
			}
		}

		return null;
	}

	/**
	 * Same lookup, matching object type 4.
	 */
	public VariableDir getVariableRootDir() {
		ProjectService pService = (ProjectService) connection
				.getService("ProjectService");
		DirBean[] dirBeans = pService.getProjectDir(projectBean);
		for (DirBean dirBean : dirBeans) {
			if (dirBean.getObjType() == 4) {
				return new VariableDir(this, null, dirBean);
			}
		}

		return null;
	}

	/**
	 * After removal this object still holds the old bean and connection, so later calls still pass
	 * that bean to the services.
	 */
	public void delete() {
		ProjectService pService = (ProjectService) connection
				.getService("ProjectService");
		pService.removeProject(projectBean);
	}

	public void modify(String projectName, String description) {
		ProjectService pService = (ProjectService) connection
				.getService("ProjectService");
		// Edits a clone, so projectBean keeps its old values if modifyProject throws; the copy is
		// adopted only after the service call returns.
		ProjectBean p = (ProjectBean) projectBean.clone();
		p.setProjectName(projectName);
		p.setDescription(description);

		pService.modifyProject(p);

		projectBean = p;
	}

	/**
	 * Exports just this project, as a one-element array, and writes the service's result to
	 * filePath as UTF-8 XML, replacing any file already there.
	 */
	public void exportMeta(String filePath) throws FileNotFoundException, UnsupportedEncodingException, IOException {
		ImpExpService impExpService = (ImpExpService) connection.getService("ImpExpService");
		ProjectBean[] projectBeans = new ProjectBean[] { projectBean };
		ProjectImpExpBean[] projectImpExpBeans = impExpService.expProjects(projectBeans);

		FileOutputStream fileOutputStream = new FileOutputStream(filePath);
		BufferedOutputStream bufferedOutput = new BufferedOutputStream(fileOutputStream);
		Writer writer = new OutputStreamWriter(bufferedOutput, "UTF-8");

		XMLSerializer.getInstance().toXML(projectImpExpBeans, writer);

		fileOutputStream.flush();
		// Closing the writer flushes the character encoder and the buffered stream into the file
		// and closes the underlying file stream as well.
		writer.close();
	}

	/**
	 * Reads a UTF-8 XML project export from filePath and hands every project in it to the import
	 * service, passing option through unchanged.
	 */
	public void importMeta(String filePath, String option) throws FileNotFoundException, UnsupportedEncodingException, IOException {
		ImpExpService impExpService = (ImpExpService) connection.getService("ImpExpService");
		FileInputStream input = new FileInputStream(filePath);
		Reader reader = new InputStreamReader(input, "UTF-8");
		ProjectImpExpBean[] objectImpExpBeans = null;
		try {
			// Any failure while parsing, including a ClassCastException when the document does not
			// hold a project array, is rethrown as a ServiceException about the file format; the
			// finally block closes the reader either way.
			objectImpExpBeans = (ProjectImpExpBean[]) XMLSerializer.getInstance().fromXMl(reader);
		} catch (Throwable t) {
			throw new ServiceException("文件格式错误");
		}finally {
			reader.close();
		}
		
		// A document that parses to null or to an empty array is rejected before the import
		// service is called.
		if(objectImpExpBeans == null || objectImpExpBeans.length == 0) {
			throw new ServiceException("没有工程可以导入");
		}
		
		impExpService.impProjects(objectImpExpBeans, option);
	}
	
	/**
	 * 创建一次性定时的调度信息定义
	 * @param executeTime yyyy-MM-dd HH:mm:ss
	 * @return ScheduleBean
	 */
	public static ScheduleBean createOnceScheduleBean(String executeTime) {
		// Builds a type 1 schedule that runs once: the input is trimmed and split on single spaces
		// into a date part and a time part, each checked by DateUtil.parse. Extra parts after the
		// second are ignored, and with two spaces between date and time the second part is the
		// empty string.
		ScheduleBean scheduleBean = new ScheduleBean();
		
		// The generated id is also used as the schedule's name at the end.
		scheduleBean.setId(scheduleBean.generateId());
		scheduleBean.setType(1);
		String[] params = executeTime.trim().split(" ");
		if(params == null || params.length < 2) {
			throw new ETLDriverException("日期时间格式错误");
		}
		
		Date date = DateUtil.parse(params[0], "yyyy-MM-dd");
		Date time = DateUtil.parse(params[1], "HH:mm:ss");
		if(date == null || time == null) {
			throw new ETLDriverException("日期时间格式错误");
		}
		
		scheduleBean.setStartDate(params[0]);
		scheduleBean.setStartTime(params[1]);
		// Null end date and end time leave the one-off run with no end bound.
		scheduleBean.setEndDate(null);
		scheduleBean.setEndTime(null);
		scheduleBean.setName(String.valueOf(scheduleBean.getId()));
		
		return scheduleBean;
	}
	
	/**
	 * 创建按天循环，每一天执行一次工作，格式为HH:mm:ss
	 * @param dayInterval
	 * @param onceExecuteTime
	 * @return ScheduleBean
	 */
	public static ScheduleBean createOnceDailyScheduleBean(int dayInterval, String onceExecuteTime) {
		// Type 2 schedule: runs every dayInterval days at the time given as HH:mm:ss; dayInterval
		// is not range-checked.
		ScheduleBean scheduleBean = new ScheduleBean();
		
		scheduleBean.setId(scheduleBean.generateId());
		scheduleBean.setType(2);
		scheduleBean.setFrequencyInterval(dayInterval);
		if(onceExecuteTime == null || DateUtil.parse(onceExecuteTime, "HH:mm:ss") == null) {
			throw new ETLDriverException("时间格式错误");
		}
		scheduleBean.setStartTime(onceExecuteTime);
		// A time interval of 0 with only a start time distinguishes this once-a-day form from the
		// two repeating daily factories, which set an interval and an end time.
		scheduleBean.setFrequencyTimeInterval(0);
		scheduleBean.setEndTime(null);
		scheduleBean.setName(String.valueOf(scheduleBean.getId()));
		
		return scheduleBean;
	}
	
	/**
	 * 创建按天循环一个固定周期时间段执行多次
	 * @param dayInterval 天间隔
	 * @param period 每隔多久执行一次
	 * @param timeUnit 时间单位，参考ScheduleBean定义
	 * @return ScheduleBean
	 */
	public static ScheduleBean createFixPeriodDailyScheduleBean(int dayInterval, int period, int timeUnit) {
		// Repeats within each active day: with every mode true, period and timeUnit form the
		// interval, and the window 0:0:0 to 23:59:59 covers the whole day.
		ScheduleBean scheduleBean = new ScheduleBean();
		
		scheduleBean.setId(scheduleBean.generateId());
		scheduleBean.setType(2);
		scheduleBean.setFrequencyInterval(dayInterval);
		
		scheduleBean.setFrequencyTimeEveryMode(true);
		scheduleBean.setFrequencyTimeInterval(period);
		scheduleBean.setFrequencyTimeIntervalType(timeUnit);
		// The start time is written unpadded, not in the HH:mm:ss form the once-a-day factories
		// check.
		scheduleBean.setStartTime("0:0:0");
		scheduleBean.setEndTime("23:59:59");
		scheduleBean.setName(String.valueOf(scheduleBean.getId()));
		
		return scheduleBean;
	}
	
	/**
	 * 创建按天循环一个固定间隔时间执行一次，一天多次执行
	 * @param dayInterval 每隔几天执行一次
	 * @param delay 每隔多久执行一次
	 * @param timeUnit 时间单位，参考ScheduleBean定义
	 * @return ScheduleBean
	 */
	public static ScheduleBean createFixDelayDailyScheduleBean(int dayInterval, int delay, int timeUnit) {
		// Identical to createFixPeriodDailyScheduleBean except that every mode is false, with
		// delay taking the place of period.
		ScheduleBean scheduleBean = new ScheduleBean();
		
		scheduleBean.setId(scheduleBean.generateId());
		scheduleBean.setType(2);
		scheduleBean.setFrequencyInterval(dayInterval);
		
		scheduleBean.setFrequencyTimeEveryMode(false);
		scheduleBean.setFrequencyTimeInterval(delay);
		scheduleBean.setFrequencyTimeIntervalType(timeUnit);
		scheduleBean.setStartTime("0:0:0");
		scheduleBean.setEndTime("23:59:59");
		scheduleBean.setName(String.valueOf(scheduleBean.getId()));
		
		return scheduleBean;
	}
	
	/**
	 * 创建按周循环，在选定的日子执行一次的调度信息
	 * @param weekInterval
	 * @param days 大小为7，值大于0，代表需要执行
	 * @param onceExecuteTime
	 * @return ScheduleBean
	 */
	public static ScheduleBean createOnceWeeklyScheduleBean(int weekInterval, int[] days, String onceExecuteTime) {
		// Type 3 schedule: days must have exactly 7 entries, and a null array throws a
		// NullPointerException at days.length.
		if(days.length != 7) throw new ETLDriverException("日期数组格式错误");
		
		if(onceExecuteTime == null || DateUtil.parse(onceExecuteTime, "HH:mm:ss") == null) {
			throw new ETLDriverException("时间格式错误");
		}
		
		ScheduleBean scheduleBean = new ScheduleBean();
		
		scheduleBean.setId(scheduleBean.generateId());
		scheduleBean.setType(3);
		scheduleBean.setFrequencyInterval(weekInterval);
		int i = 0;
		int number = 0;
		// Sets bit i for each positive entry at index i: {1,0,1,0,0,0,0} sets bits 0 and 2, so the
		// sub-interval is 5.
		for(int day:days) {
			if(day > 0) {
				number |= 1 << i;
			}
			i++;
		}
		scheduleBean.setFrequencySubInterval(number);
		
		if(DateUtil.parse(onceExecuteTime, "HH:mm:ss") == null) {
			throw new ETLDriverException("时间格式错误");
		}
		
		// As in the daily once form, interval 0 with only a start time means one run per selected
		// day.
		scheduleBean.setFrequencyTimeInterval(0);
		scheduleBean.setStartTime(onceExecuteTime);
		scheduleBean.setEndTime(null);
		
		scheduleBean.setName(String.valueOf(scheduleBean.getId()));
		
		return scheduleBean;
	}
	
	/**
	 * 创建按周循环一个固定周期时间段执行多次
	 * @param weekInterval 周间隔
	 * @param days 大小为7，值大于0，代表需要执行
	 * @param period 每隔多久执行一次
	 * @param timeUnit 时间单位，参考ScheduleBean定义
	 * @return ScheduleBean
	 */
	public static ScheduleBean createFixPeriodWeeklyScheduleBean(int weekInterval, int[] days, int period, int timeUnit) {
		// Weekly counterpart of createFixPeriodDailyScheduleBean, with the same 7-entry day mask
		// built as in createOnceWeeklyScheduleBean.
		if(days.length != 7) throw new ETLDriverException("日期数组格式错误");
		
		ScheduleBean scheduleBean = new ScheduleBean();
		
		scheduleBean.setId(scheduleBean.generateId());
		scheduleBean.setType(3);
		scheduleBean.setFrequencyInterval(weekInterval);
		
		int i = 0;
		int number = 0;
		for(int day:days) {
			if(day > 0) {
				number |= 1 << i;
			}
			i++;
		}
		scheduleBean.setFrequencySubInterval(number);
		
		scheduleBean.setFrequencyTimeEveryMode(true);
		scheduleBean.setFrequencyTimeInterval(period);
		scheduleBean.setFrequencyTimeIntervalType(timeUnit);
		scheduleBean.setStartTime("0:0:0");
		scheduleBean.setEndTime("23:59:59");
		scheduleBean.setName(String.valueOf(scheduleBean.getId()));
		
		return scheduleBean;
	}
	
	/**
	 * 创建按周循环一个固定间隔时间执行一次，一天多次执行
	 * @param weekInterval 每隔几周执行一次
	 * @param days 大小为7，值大于0，代表需要执行
	 * @param delay 每隔多久执行一次
	 * @param timeUnit 时间单位，参考ScheduleBean定义
	 * @return ScheduleBean
	 */
	public static ScheduleBean createFixDelayWeeklyScheduleBean(int weekInterval, int[] days, int delay, int timeUnit) {	
		// Weekly counterpart of createFixDelayDailyScheduleBean; it differs from the fixed-period
		// weekly form only in every mode being false.
		if(days.length != 7) throw new ETLDriverException("日期数组格式错误");
		
		ScheduleBean scheduleBean = new ScheduleBean();
		
		scheduleBean.setId(scheduleBean.generateId());
		scheduleBean.setType(3);
		scheduleBean.setFrequencyInterval(weekInterval);
		
		int i = 0;
		int number = 0;
		for(int day:days) {
			if(day > 0) {
				number |= 1 << i;
			}
			i++;
		}
		scheduleBean.setFrequencySubInterval(number);
		
		scheduleBean.setFrequencyTimeEveryMode(false);
		scheduleBean.setFrequencyTimeInterval(delay);
		scheduleBean.setFrequencyTimeIntervalType(timeUnit);
		scheduleBean.setStartTime("0:0:0");
		scheduleBean.setEndTime("23:59:59");
		scheduleBean.setName(String.valueOf(scheduleBean.getId()));
		
		return scheduleBean;
	}
	
	/**
	 * 增加调度信息到当前工程
	 * @param schedule ScheduleBean
	 */
	public void addSchedule(ScheduleBean schedule) {
		// A null schedule is ignored silently; otherwise the caller's bean is changed in place,
		// overwriting its create user and project id before it is stored.
		if(schedule == null) return;
		
		schedule.setCreateUser(connection.getUser().getId());
		schedule.setProjectId(getProjectBean().getId());

		ScheduleService scheduleService = (ScheduleService) getConnection().getService("ScheduleService");
		scheduleService.addSchedule(schedule);
	}
	
	/**
	 * 按名称移除调度
	 * @param scheduleName
	 * @return ScheduleBean
	 */
	public ScheduleBean removeSchedule(String scheduleName) {
		// Scans every schedule the service returns, not only this project's, and removes the first
		// whose name equals the trimmed argument; stored names are compared untrimmed.
		if(scheduleName == null) return null;
		
		ScheduleService scheduleService = (ScheduleService) getConnection()
		.getService("ScheduleService");
		ScheduleBean[] scheduleBeans = scheduleService.getSchedules();
		for (ScheduleBean scheduleBean : scheduleBeans) {
			if (scheduleBean.getName().equals(scheduleName.trim())) {
				scheduleService.removeSchedule(scheduleBean);
				return scheduleBean;
			}
		}

		return null;
	}
	
	/**
	 * 按id移除调度信息
	 * @param scheduleId 调度id
	 * @return ScheduleBean
	 */
	public ScheduleBean removeSchedule(long scheduleId) {
		// Returns the removed schedule, or null when the id is unknown, in which case the service
		// is not asked to remove anything.
		ScheduleService scheduleService = (ScheduleService) getConnection()
				.getService("ScheduleService");
		ScheduleBean scheduleBean = scheduleService.findSchedule(scheduleId);
		if(scheduleBean != null){
			scheduleService.removeSchedule(scheduleBean);
		}
		
		return scheduleBean;
	}
	
	/**
	 * 修改调度信息
	 * @param scheduleBean
	 */
	public void modifySchedule(ScheduleBean scheduleBean) {
		// Unlike addSchedule, this does not restamp the project id or the user before saving.
		if(scheduleBean == null) return;
		
		ScheduleService scheduleService = (ScheduleService) getConnection().getService("ScheduleService");
		scheduleService.modifySchedule(scheduleBean);
	}
	
	/**
	 * 查找调度信息
	 * @param scheduleName
	 * @return ScheduleBean
	 */
	public ScheduleBean findSchedule(String scheduleName) {
		// Same unfiltered scan as removeSchedule(String); a null name is not checked here, so
		// trim() throws a NullPointerException.
		ScheduleService scheduleService = (ScheduleService) getConnection()
		.getService("ScheduleService");
		ScheduleBean[] scheduleBeans = scheduleService.getSchedules();
		for (ScheduleBean scheduleBean : scheduleBeans) {
			if (scheduleBean.getName().equals(scheduleName.trim())) {
				return scheduleBean;
			}
		}

		return null;
	}
	
	/**
	 * 查找调度信息
	 * @param scheduleId 调度id
	 * @return ScheduleBean
	 */
	public ScheduleBean findSchedule(long scheduleId) {
		ScheduleService scheduleService = (ScheduleService) getConnection()
			.getService("ScheduleService");
			return scheduleService.findSchedule(scheduleId);
	}
	
	/**
	 * 获取所有的调度信息
	 * @return ScheduleBean[]
	 */
	public ScheduleBean[] getSchedules() {
		// Returns the service's complete list, not filtered to this project.
		ScheduleService scheduleService = (ScheduleService) getConnection()
		.getService("ScheduleService");
		return scheduleService.getSchedules();
	}
	
	/**
	 * 获取指定工程的调度信息
	 * @param projectId 工程id
	 * @return ScheduleBean[]
	 */
	public ScheduleBean[] getSchedulesByProjectId(long projectId) {
		// Any project id may be passed; it need not be this project's.
		ScheduleService scheduleService = (ScheduleService) getConnection()
		.getService("ScheduleService");
		return scheduleService.getSchedules(projectId);
	}
	
}
