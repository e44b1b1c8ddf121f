/*
 * Holds one schedule definition tied to a project id: a type code, a date-level frequency
 * (interval plus a sub-interval whose meaning depends on the type), an optional repetition within
 * the day (interval and unit), and start/end dates and times kept as strings. TABLE_COLUMNS and
 * OBJECT_COLUMNS pair database column names with property names. isEquals compares only the id and
 * the timing fields. copy builds a field-by-field duplicate. toString renders a readable Chinese
 * description of when the schedule runs.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.StringUtil;

import java.util.Date;

/**
 * The id field, initiateId and clone come from BaseBean.
 */
public class ScheduleBean extends BaseBean{
	
	/**
	 * 调度类型
	 * 
	 */
	public class ScheduleType {
		/**
		 * Values stored in type. toString treats EXEC_ONCE as one-time and every other value as
		 * periodic. For the five monthly-week codes, frequencySubInterval is a weekday index, 0
		 * for Sunday through 6 for Saturday.
		 */
		public static final int EXEC_ONCE = 1;
		public static final int EXEC_DAILY = 2;
		public static final int EXEC_WEEKLY = 3;
		public static final int EXEC_MONTHLY_ONE_DAY = 4;
		public static final int EXEC_MONTHLY_FIRST_WEEK = 5;
		public static final int EXEC_MONTHLY_SECOND_WEEK = 6;
		public static final int EXEC_MONTHLY_THIRD_WEEK = 7;
		public static final int EXEC_MONTHLY_FORTH_WEEK = 8;
		public static final int EXEC_MONTHLY_LAST_WEEK = 9;
	}
	
	/**
	 * 调度时间间隔类型
	 */
	public class FrequencyTimeIntervalType {
		/**
		 * Units for frequencyTimeInterval. toString appends no unit for any other value.
		 */
		public static final int SECOND = 1;
		public static final int MINUTE = 2;
		public static final int HOUR = 3;
	}

	private static final long serialVersionUID = -410805301018834849L;
	
	/**
	 * The two lists are parallel, so the nth column maps to the nth property, and both must change
	 * together. Neither list includes version, modifyUser or modifyTime.
	 */
	public static final String TABLE_COLUMNS = "ID,NAME,PROJECT_ID,ENABLED,TYPE,FREQ_INTERVAL,FREQ_SUB_INTERVAL,FREQ_TIME_INTERVAL,FREQ_TIME_INTERVAL_TYPE,FREQ_TIME_EVERY_MODE,START_TIME,END_TIME,START_DATE,END_DATE,CREATE_USER,CREATE_TIME,DESCRIPTION";

	public static final String OBJECT_COLUMNS = "id,name,projectId,enabled,type,frequencyInterval,frequencySubInterval,frequencyTimeInterval,frequencyTimeIntervalType,frequencyTimeEveryMode,startTime,endTime,startDate,endDate,createUser,createTime,description";
	
	/**
	 * Assigns a fresh id via initiateId. The long constructor instead takes the given id and does
	 * not call initiateId.
	 */
	public ScheduleBean() {
		initiateId();
	}

	public ScheduleBean(long scheduleId) {
		this.id = scheduleId;
	}

	private String name;
	
	private boolean enabled = true;

	private String description;

	private int type;

	/**
	 * Per toString, this is the number of days, weeks or months between runs, depending on type.
	 */
	private int frequencyInterval;

	/**
	 * Meaning depends on type. For EXEC_WEEKLY it is a weekday bitmask with bit 0 as Sunday, so 34
	 * (binary 100010) means Monday and Friday. For EXEC_MONTHLY_ONE_DAY it is the day of the
	 * month. For the monthly-week codes it is a weekday index from 0 to 6.
	 */
	private int frequencySubInterval;

	/**
	 * Zero means one run per day at startTime. Any other value repeats within the day between
	 * startTime and endTime, in the unit given by frequencyTimeIntervalType.
	 */
	private int frequencyTimeInterval;

	/**
	 * Defaults to FrequencyTimeIntervalType.SECOND.
	 */
	private int frequencyTimeIntervalType = 1;

	/**
	 * In this class it only chooses the wording toString uses: 每 when true, 每隔 when false.
	 */
	private boolean frequencyTimeEveryMode = true;

	/**
	 * toString reads a null startDate as starting at system startup and a null endDate as having
	 * no end date.
	 */
	private String startDate;

	private String startTime;

	private String endDate;

	private String endTime;

	private long createUser;
	
	private Date createTime;

	private String modifyUser;

	private Date modifyTime;
	
	private long projectId;
	
	/**
	 * Starts at "0". copy carries it over, but isEquals ignores it.
	 */
	private String version = "0";

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String duringEndDate) {
		this.endDate = duringEndDate;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String duringStartDate) {
		this.startDate = duringStartDate;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getFrequencyInterval() {
		return frequencyInterval;
	}

	public void setFrequencyInterval(int duringInterval) {
		this.frequencyInterval = duringInterval;
	}

	public int getFrequencySubInterval() {
		return frequencySubInterval;
	}

	public void setFrequencySubInterval(int duringSubInterval) {
		this.frequencySubInterval = duringSubInterval;
	}

	public int getFrequencyTimeInterval() {
		return frequencyTimeInterval;
	}

	public void setFrequencyTimeInterval(int frequencyMinuteInterval) {
		this.frequencyTimeInterval = frequencyMinuteInterval;
	}

	public int getFrequencyTimeIntervalType() {
		return frequencyTimeIntervalType;
	}

	public void setFrequencyTimeIntervalType(int frequencyTimeIntervalType) {
		this.frequencyTimeIntervalType = frequencyTimeIntervalType;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * When unset, this returns a new current Date on each call without storing it, so the field
	 * stays null and successive calls can differ. getModifyTime behaves the same way.
	 */
	public Date getCreateTime() {
		if (createTime==null)
			return new Date();
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public long getCreateUser() {
		return createUser;
	}

	public void setCreateUser(long createUser) {
		this.createUser = createUser;
	}


	public Date getModifyTime() {
		if (modifyTime==null)
			return new Date();
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getModifyUser() {
		return modifyUser;
	}

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public boolean isFrequencyTimeEveryMode() {
		return frequencyTimeEveryMode;
	}

	public void setFrequencyTimeEveryMode(boolean frequenceTimeEveryMode) {
		this.frequencyTimeEveryMode = frequenceTimeEveryMode;
	}

	public long getProjectId() {
		return projectId;
	}

	public void setProjectId(long projectId) {
		this.projectId = projectId;
	}

	/**
	 * Compares the id, the type, the four frequency numbers and the four date/time strings. Name,
	 * description, enabled, frequencyTimeEveryMode, projectId, version and the audit fields are
	 * not compared. A null argument throws NullPointerException at the first getter call.
	 */
	public boolean isEquals(ScheduleBean scheduleBean)
	{
		if (scheduleBean.getId() != this.id)
			return false;
		if (scheduleBean.getType() != this.type)
			return false;
		
		if (scheduleBean.getFrequencyInterval()!=this.frequencyInterval)
			return false;
		if (scheduleBean.getFrequencySubInterval()!=this.frequencySubInterval)
			return false;
		if (scheduleBean.getFrequencyTimeInterval()!=this.frequencyTimeInterval)
			return false;
		if (scheduleBean.getFrequencyTimeIntervalType()!=this.frequencyTimeIntervalType)
			return false;
		if (!StringUtil.equals(scheduleBean.getStartTime(),this.startTime))
			return false;
		if (!StringUtil.equals(scheduleBean.getEndTime(),this.endTime))
			return false;
		if (!StringUtil.equals(scheduleBean.getStartDate(),this.startDate))
			return false;
		if (!StringUtil.equals(scheduleBean.getEndDate(),this.endDate))
			return false;
		
		return true;
	}
	
	/**
	 * Delegates to BaseBean.clone and narrows the result to ScheduleBean.
	 */
	public ScheduleBean clone()
	{
		return (ScheduleBean) super.clone();
	}
	
	/**
	 * new ScheduleBean() runs initiateId first, and the next line then replaces that id with this
	 * one. Fields are assigned directly, so both beans share the same createTime and modifyTime
	 * Date objects.
	 */
	protected ScheduleBean copy()
	{
		ScheduleBean scheduleBean = new ScheduleBean();
		scheduleBean.id = this.id;
		scheduleBean.name = this.name;
		scheduleBean.description = this.description;
		scheduleBean.type = this.type;
		
		scheduleBean.frequencyInterval = this.frequencyInterval;
		scheduleBean.frequencySubInterval = this.frequencySubInterval;
		scheduleBean.frequencyTimeInterval = this.frequencyTimeInterval;
		scheduleBean.frequencyTimeIntervalType = this.frequencyTimeIntervalType;
		scheduleBean.frequencyTimeEveryMode = this.frequencyTimeEveryMode;
		scheduleBean.projectId = this.projectId;
		scheduleBean.enabled = this.enabled;
		scheduleBean.version = this.version;
		scheduleBean.startDate = this.startDate;
		scheduleBean.endDate = this.endDate;
		scheduleBean.startTime = this.startTime;
		scheduleBean.endTime = this.endTime;
		scheduleBean.createUser = this.createUser;
		scheduleBean.createTime = this.createTime;
		scheduleBean.modifyUser = this.modifyUser;
		scheduleBean.modifyTime = this.modifyTime;
		
		return scheduleBean;
	}
	public String toString() {
		// Index 0 is Sunday. The monthly-week cases index this array directly with
		// frequencySubInterval, so any value outside 0–6 throws ArrayIndexOutOfBoundsException.
		String[] weekArray = new String[] { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		StringBuilder stringBuilder = new StringBuilder("调度名称: ");
		stringBuilder.append(this.name + "\r\n");
		stringBuilder.append("调度类型: ");
		// The date and time are printed only when both are non-null. Otherwise the text says the
		// schedule runs at startup.
		if (this.type == ScheduleType.EXEC_ONCE) {
			stringBuilder.append("一次性调度\r\n");
			if (this.startDate != null && this.startTime != null)
				stringBuilder.append("执行日期时间: " + this.startDate + " " + this.startTime + "\r\n");
			else
				stringBuilder.append("执行日期时间: 启动时执行\r\n");
		} else {
			stringBuilder.append("周期性调度\r\n");
		
			// Only the periodic branch shows a date range, printing the null-date defaults
			// described on the fields.
			stringBuilder.append("开始日期: " + (this.startDate == null ? "系统启动时" : this.startDate) + "; 结束日期: "
					+ (this.endDate == null ? "无结束日期" : this.endDate) + "\r\n");

			stringBuilder.append("日期频率: ");

			int i;
			switch (this.type) {
			case ScheduleType.EXEC_DAILY:
				stringBuilder.append("每" + this.frequencyInterval + "天\r\n");
				break;
			case ScheduleType.EXEC_WEEKLY:
				stringBuilder.append("每" + this.frequencyInterval + "周, ");
				// 按位列出所选的星期, 第0位为星期日
				i = this.frequencySubInterval;
				int j = 0;
				// Shifts the mask right until it is zero, with j tracking the weekday of the
				// current low bit. For 34, bits 1 and 5 print 星期一 and 星期五. A set bit above bit 6
				// would index past weekArray.
				while (i != 0) {
					if ( (i & 1) == 1 ) {
						stringBuilder.append(weekArray[j] + " ");
					}
					i >>= 1;
					j ++;
				}
				stringBuilder.append("\r\n");
				break;
			case ScheduleType.EXEC_MONTHLY_ONE_DAY:
				stringBuilder.append("每" + this.frequencyInterval + "月, ");
				stringBuilder.append("第" + this.frequencySubInterval + "日" + "\r\n");
				break;

			case ScheduleType.EXEC_MONTHLY_FIRST_WEEK:
				stringBuilder.append("每" + this.frequencyInterval + "月, ");
				stringBuilder.append("第1个" + weekArray[this.frequencySubInterval] + "\r\n");
				break;
			case ScheduleType.EXEC_MONTHLY_SECOND_WEEK:
				stringBuilder.append("每" + this.frequencyInterval + "月, ");
				stringBuilder.append("第2个" + weekArray[this.frequencySubInterval] + "\r\n");
				break;
			case ScheduleType.EXEC_MONTHLY_THIRD_WEEK:
				stringBuilder.append("每" + this.frequencyInterval + "月, ");
				stringBuilder.append("第3个" + weekArray[this.frequencySubInterval] + "\r\n");
				break;
			case ScheduleType.EXEC_MONTHLY_FORTH_WEEK:
				stringBuilder.append("每" + this.frequencyInterval + "月, ");
				stringBuilder.append("第4个" + weekArray[this.frequencySubInterval] + "\r\n");
				break;
			case ScheduleType.EXEC_MONTHLY_LAST_WEEK:
				stringBuilder.append("每" + this.frequencyInterval + "月, ");
				stringBuilder.append("最后一个" + "个" + weekArray[this.frequencySubInterval] + "\r\n");
				break;
			}
		
			stringBuilder.append("时间频率: 当天");
			// Zero prints a single daily run at startTime. Otherwise it prints the interval with
			// its unit, followed by the start-to-end time window.
			if (frequencyTimeInterval == 0) {
				stringBuilder.append("执行一次\r\n");
				stringBuilder.append("执行时间: " + this.startTime + "\r\n");
			} else {
				if (this.frequencyTimeEveryMode)
					stringBuilder.append("每");
				else
					stringBuilder.append("每隔");
				stringBuilder.append(this.frequencyTimeInterval);
				// An unrecognized unit appends nothing, leaving only the bare number.
				switch (this.frequencyTimeIntervalType) {
				case FrequencyTimeIntervalType.SECOND:
					stringBuilder.append("秒");
					break;
				case FrequencyTimeIntervalType.MINUTE:
					stringBuilder.append("分");
					break;
				case FrequencyTimeIntervalType.HOUR:
					stringBuilder.append("小时");
					break;
				}
				
				stringBuilder.append("\r\n");

				stringBuilder.append("开始时间: " + this.startTime + ", ");
				stringBuilder.append("结束时间: " + this.endTime + "\r\n");
			}
		}
		return stringBuilder.toString();
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	 
}
