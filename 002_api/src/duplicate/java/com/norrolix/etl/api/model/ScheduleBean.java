/*
 * Holds one schedule definition: a calendar pattern (type, frequencyInterval,
 * frequencySubInterval), an intra-day repetition (frequencyTimeInterval, its unit and every-mode),
 * a start/end date and time window, plus audit, project and default-instance links. The nested
 * ScheduleType and FrequencyTimeIntervalType classes supply the integer codes that type and
 * frequencyTimeIntervalType hold, and toString branches on them. isEquals compares only the id and
 * the timing fields. copy() duplicates every field into a new bean. toString renders the whole
 * setup as a multi-line Chinese description joined with CRLF.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.StringUtil;

import java.util.Date;

/**
 * 调度任务
 */
public class ScheduleBean extends BaseBean {
	private static final long serialVersionUID = -410805301018834849L;
	
	/** "调度名称" 属性 */
	private String name;
	
	/**
	 * New schedules start enabled. copy() carries this flag over, but isEquals ignores it and
	 * toString does not print it.
	 */
	private boolean enabled = true;
	
	/** "调度描述" 属性 */
	private String description;
	
	/**
	 * 1 - 一次性调度
	 * 2 - 每天
	 * 3 - 每周
	 * 4 - 每月的第几天
	 * 5 - 每月的第一个星期几
	 * 6 - 每月的第二个星期几
	 * 7 - 每月的第三个星期几
	 * 8 - 每月的第四个星期几
	 * 9 - 每月的最后一个星期几
	 */
	private int type;
	
	/**
	 * 调度周期频率间隔，保存间隔值
	 * <1><2>...<N>
	 * (1) 如果"1-一次性调度"，则无须保存；
	 * (2) 如果"2-每天"，N=1按天间隔，>1间隔N天，如每N天执行1次；
	 * (3) 如果"3-每周"，N=1按星期间隔，>1间隔N周，如每N星期的星期X执行1次；
	 * (4) 如果"4-每月的第几天"，N=1间隔1个月，>1间隔N个月，如每N个月执行1次；
	 * (5) 如果"5-每月的第一个星期几"，N=1间隔1个月，>1间隔N个月，如每N个月的第一个星期X执行1次；
	 * (6) 如果"6-每月的第二个星期几"，N=1间隔1个月，>1间隔N个月，如每N个月的第二个星期X执行1次；
	 * (7) 如果"7-每月的第三个星期几"，N=1间隔1个月，>1间隔N个月，如每N个月的第三个星期X执行1次；
	 * (8) 如果"8-每月的第四个星期几"，N=1间隔1个月，>1间隔N个月，如每N个月的第四个星期X执行1次；
	 * (9) 如果"9-每月的最后一个星期几"，N=1间隔1个月，>1间隔N个月，如每N个月的最后一个星期X执行1次；
	 */
	private int frequencyInterval;
	
	/**
	 * 调度周期频率间隔的子间隔，保存子间隔值
	 * <1><2>...<N>
	 * (1) 如果"1-一次性调度"，则无须保存；
	 * (2) 如果"2-每天"，N=0，则无须保存；
	 * (3) 如果"3-每周"，N=7个比特位，第1个比特位星期天, 低位=1表示选中，如1-星期天 2-星期一 3-星期二 4-星期三 5-星期四 6-星期五 7-星期六，0000011表示执行星期天和星期一；
	 * (4) 如果"4-每月的第几天"，N=1-31代表每个月的第几天；
	 * (5) 如果"5-每月的第一个星期几"，N=0-6代表每个月的第一个星期几，0-星期天 1-星期一 2-星期二 3-星期三 4-星期四 5-星期五 6-星期六；
	 * (6) 如果"6-每月的第二个星期几"，N=0-6代表每个月的第二个星期几，0-星期天 1-星期一 2-星期二 3-星期三 4-星期四 5-星期五 6-星期六；
	 * (7) 如果"7-每月的第三个星期几"，N=0-6代表每个月的第三个星期几，0-星期天 1-星期一 2-星期二 3-星期三 4-星期四 5-星期五 6-星期六；
	 * (8) 如果"8-每月的第四个星期几"，N=0-6代表每个月的第四个星期几，0-星期天 1-星期一 2-星期二 3-星期三 4-星期四 5-星期五 6-星期六；
	 * (9) 如果"9-每月的最后一个星期几"，N=0-6代表每个月的最后一个星期几，0-星期天 1-星期一 2-星期二 3-星期三 4-星期四 5-星期五 6-星期六；
	 */
	private int frequencySubInterval;
	
	/** 
	 * 调度当天时间频率,保存间隔值
		0-仅执行一次，执行时间取startTime，忽略startTime-endTime, 忽略frequencyTimeIntervalType
		如果frequencySubInterval==0, 则如下：
		>=1, <60 -- 按秒
		1, <60  -- 每1秒也即每秒，2-设置开始, 每2秒
		2, <60  -- 每2秒，2-设置开始, 每2秒
		...
		5, <60  -- 每5秒，2-设置开始, 每10秒
		...
		12, <60  -- 每12秒，2-设置开始, 每24秒
		...
		60, <60  -- 每60秒也即每1分钟，3-整除, 每1分钟(下次执行时间为：当前值分钟整除frequencySubInterval的最后一个时间值)
		300, <60  -- 每300秒也即每5分钟，2-设置开始, 每10分钟(下次执行时间为：当前值分钟再加上frequencyTimeInterval)
		600, <60  -- 每600秒也即每10分钟，2-设置开始, 每20分钟
		3000, <60  -- 每3000秒也即每50分钟，按小时 --- 每小时(下次执行时间为：1小时执行)
		30*24*3600, <60  -- ...   --- 每天
	 */
	private int frequencyTimeInterval;
	
	/** 
	 * 调度当天时间频率,间隔单位
	 * 1- 秒   2- 分  3-小时
	 */
	private int frequencyTimeIntervalType = FrequencyTimeIntervalType.SECOND;
	
	/**
	 * 调度当天时间模式
	 * frequencyTimeEveryMode = false; 每隔，只如上面算法的按小时表示，按"10秒"，也等于"10*3600秒"
	 */
	private boolean frequencyTimeEveryMode = true;
	
	/** 
	 * 调度日期周期 - 开始日期
	 * YYYYMMDD 
	 */
	private String startDate;
	
	/** 
	 * 调度日期周期 - 开始时间
	 * frequencyTimeInterval < 60, HH24:MI:SS; 否则HH24:MI
	 */
	private String startTime;
	
	/** 
	 * 调度日期周期 - 结束日期
	 * YYYYMMDD 
	 */
	private String endDate;
	
	/** 
	 * 调度日期周期 - 结束时间
	 * frequencyTimeInterval < 60, HH24:MI:SS; 否则HH24:MI
	 */
	private String endTime;
	
	/** 1. 新建调度时，保存"创建用户"属性 */
	private long createUser;
	
	/** 1. 新建调度时，保存"创建时间"属性 */
	private Date createTime;
	
	/** 调度编辑或删除时，保存"修改用户"属性，即创建当前编辑用户  */
	private String modifyUser;
	
	/** 调度编辑或删除时，保存"修改时间"属性 */
	private Date modifyTime;
	
	/** "项目编号" 属性 */
	private long projectId;
	
	/** "默认执行实例" */
	private long defaultInstanceId;
	
	/**
	 * Uses the caller's id as given and skips initiateId(), so this form suits rebuilding a bean
	 * whose id already exists.
	 */
	public ScheduleBean(long id) {
		this.id = id;
	}
	
	/**
	 * Leaves the id to the inherited initiateId(). copy() builds through this constructor and then
	 * overwrites the id.
	 */
	public ScheduleBean() {
		initiateId();
	}
	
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

	public void setFrequencyInterval(int frequencyInterval) {
		this.frequencyInterval = frequencyInterval;
	}

	public int getFrequencySubInterval() {
		return frequencySubInterval;
	}

	public void setFrequencySubInterval(int frequencySubInterval) {
		this.frequencySubInterval = frequencySubInterval;
	}

	public int getFrequencyTimeInterval() {
		return frequencyTimeInterval;
	}

	public void setFrequencyTimeInterval(int frequencyMinuteInterval) {
		this.frequencyTimeInterval = frequencyMinuteInterval;
	}
	
	public int getFrequencyTimeIntervalType(){
		return this.frequencyTimeIntervalType;
	}
	
	public void setFrequencyTimeIntervalType(int frequencyTimeIntervalType){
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

	public Date getCreateTime() {
		// When no create time was set, returns a fresh current Date on each call without storing
		// it. Two calls can therefore differ, and the field itself stays null.
		if(createTime == null) return new Date();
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
		// Same fallback as getCreateTime: an unset modify time reads as "now" on every call, and
		// the null is never replaced.
		if(modifyTime == null) return new Date();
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
	 * 比较传入调度的编号及调度时间参数是否和当前调度相同
	 * @param scheduleBean
	 * @return
	 */
	public boolean isEquals(ScheduleBean scheduleBean) {
		// The argument must be non-null, because its getId() is called at once. Checks run
		// cheapest first and return false at the first mismatch.
		if(scheduleBean.getId() != this.id) return false;
		if(scheduleBean.getType() != this.type) return false;
		if(scheduleBean.getFrequencyInterval() != this.frequencyInterval) return false;
		if(scheduleBean.getFrequencySubInterval() != this.frequencySubInterval) return false;
		if(scheduleBean.getFrequencyTimeInterval() != this.frequencyTimeInterval) return false;
		if(scheduleBean.getFrequencyTimeIntervalType() != this.frequencyTimeIntervalType) return false;
		
		// The four date/time strings go through StringUtil.equals rather than String.equals, so
		// null fields on either side can be compared without calling a method on them. Name,
		// description, enabled, every-mode, project, default instance and audit fields are not
		// compared.
		if(!(StringUtil.equals(scheduleBean.getStartTime(), this.startTime))) return false;
		if(!(StringUtil.equals(scheduleBean.getEndTime(), this.endTime))) return false;
		if(!(StringUtil.equals(scheduleBean.getStartDate(), this.startDate))) return false;
		if(!(StringUtil.equals(scheduleBean.getEndDate(), this.endDate))) return false;
		
		return true;
	}
	
	/**
	 * Returns whatever the inherited clone() produces, narrowed to ScheduleBean so callers need no
	 * cast. copy() is the explicit field-by-field alternative.
	 */
	public ScheduleBean clone(){
		return (ScheduleBean) super.clone();
	}
	
	/**
	 * Assigns every field of this class, including ones isEquals skips such as enabled and
	 * defaultInstanceId. The id assignment below replaces the one made by the no-arg constructor.
	 */
	protected ScheduleBean copy() {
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
		scheduleBean.enabled = this.enabled;
		scheduleBean.projectId = this.projectId;
		scheduleBean.defaultInstanceId = this.defaultInstanceId;
		scheduleBean.startDate = this.startDate;
		scheduleBean.endDate = this.endDate;
		scheduleBean.startTime = this.startTime;
		scheduleBean.endTime = this.endTime;
		scheduleBean.createUser = this.createUser;
		// Date fields are assigned by reference, so the copy and this bean share the same Date
		// objects. Mutating one changes both.
		scheduleBean.createTime = this.createTime;
		scheduleBean.modifyUser = this.modifyUser;
		scheduleBean.modifyTime = this.modifyTime;
		
		return scheduleBean;
	}

	/**
	 * These codes are the values stored in the type field, and toString's switch keys on them. A
	 * type outside 1–9 prints no date-frequency text.
	 */
	public class ScheduleType {
		/**
		 * 1 - 一次性调度
		 */
		public static final int EXEC_ONCE = 1;
		
		/**
		 * 2 - 每天
		 */
		public static final int EXEC_DAILY = 2;
		
		/**
		 * 3 - 每周
		 */
		public static final int EXEC_WEEKLY = 3;
		
		/**
		 * 4 - 每月的第几天
		 */
		public static final int EXEC_MONTHLY_ONE_DAY = 4;
		
		/**
		 * 5 - 每月的第一个星期几
		 */
		public static final int EXEC_MONTHLY_FIRST_WEEK = 5;
		
		/**
		 * 6 - 每月的第二个星期几
		 */
		public static final int EXEC_MONTHLY_SECOND_WEEK = 6;
		
		/**
		 * 7 - 每月的第三个星期几
		 */
		public static final int EXEC_MONTHLY_THIRD_WEEK = 7;
		
		/**
		 * 8 - 每月的第四个星期几
		 */
		public static final int EXEC_MONTHLY_FORTH_WEEK = 8;
		
		/**
		 * 9 - 每月的最后一个星期几
		 */
		public static final int EXEC_MONTHLY_LAST_WEEK = 9;
		
	}
	
	/**
	 * Unit codes for frequencyTimeInterval. SECOND is the field's default, and toString appends 秒,
	 * 分 or 小时 for these three codes only.
	 */
	public class FrequencyTimeIntervalType{
		public static final int SECOND = 1;
		
		public static final int MINUTE = 2;
		
		public static final int HOUR = 3;
	}

	
	@Override
	public String toString() {
		// Index 0 is Sunday, matching both the 0–6 codes of the monthly week types and bit 0 of
		// the weekly bitmask.
		String WEEK_NAMES[] = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		StringBuilder stringBuilder = new StringBuilder("调度名称: ");
		stringBuilder.append(this.name + "\r\n");
		stringBuilder.append("调度类型: ");
		if (this.type == ScheduleType.EXEC_ONCE) {
			stringBuilder.append("一次性调度\r\n");
			// A one-time schedule with either the date or the time missing is described as running
			// at startup instead of printing a partial timestamp.
			if (this.startDate == null || this.startTime == null) {
				stringBuilder.append("执行日期时间: " + "启动时执行" + "\r\n");
			} else {
				stringBuilder.append("执行日期时间: " + this.startDate + " " + this.startTime + "\r\n");
			}
		} else {
			stringBuilder.append("周期性调度\r\n");
			// For recurring types, a null start date prints 系统启动时 and a null end date prints
			// 无结束日期.
			stringBuilder.append("开始日期: " + (this.startDate == null ? "系统启动时" : this.startDate)
					+ "; 结束日期: " + (this.endDate == null ? "无结束日期" : this.endDate) + "\r\n");
			stringBuilder.append("日期频率: ");
			// This switch has no default, so an unknown type appends nothing, and the 时间频率 text
			// that follows continues on the same line.
			switch (this.type) {
			case ScheduleType.EXEC_DAILY:
				stringBuilder.append("每" + this.frequencyInterval + "天\r\n");
				break;
			case ScheduleType.EXEC_WEEKLY:
				stringBuilder.append("每" + this.frequencyInterval + "周, ");
				// Walks the weekday bitmask from the low bit upward, shifting right once per day.
				// For example, 3 (binary 11) prints 星期日 at i=0, 星期一 at i=1, and then stops because
				// the value becomes 0.
				int weekFlag = this.frequencySubInterval;
				int i = 0;
				while (weekFlag != 0) {
					if ((weekFlag & 1) == 1) {
						stringBuilder.append(WEEK_NAMES[i] + " ");
					}
					weekFlag = weekFlag >> 1;
					i++;
				}
				stringBuilder.append("\r\n");
				break;
			case ScheduleType.EXEC_MONTHLY_ONE_DAY:
				stringBuilder.append("每" + this.frequencyInterval + "月, ");
				stringBuilder.append("第" + this.frequencySubInterval + "日\r\n");
				break;
			case ScheduleType.EXEC_MONTHLY_FIRST_WEEK:
				stringBuilder.append("每" + this.frequencyInterval + "月, ");
				// frequencySubInterval is used directly as a WEEK_NAMES index here, so it must lie
				// in 0–6. The same holds for the other monthly week cases below.
				stringBuilder.append("第1个" + WEEK_NAMES[this.frequencySubInterval] + "\r\n");
				break;
			case ScheduleType.EXEC_MONTHLY_SECOND_WEEK:
				stringBuilder.append("每" + this.frequencyInterval + "月, ");
				stringBuilder.append("第2个" + WEEK_NAMES[this.frequencySubInterval] + "\r\n");
				break;
			case ScheduleType.EXEC_MONTHLY_THIRD_WEEK:
				stringBuilder.append("每" + this.frequencyInterval + "月, ");
				stringBuilder.append("第3个" + WEEK_NAMES[this.frequencySubInterval] + "\r\n");
				break;
			case ScheduleType.EXEC_MONTHLY_FORTH_WEEK:
				stringBuilder.append("每" + this.frequencyInterval + "月, ");
				stringBuilder.append("第4个" + WEEK_NAMES[this.frequencySubInterval] + "\r\n");
				break;
			case ScheduleType.EXEC_MONTHLY_LAST_WEEK:
				stringBuilder.append("每" + this.frequencyInterval + "月, ");
				stringBuilder.append("最后一个个" + WEEK_NAMES[this.frequencySubInterval] + "\r\n");
				break;
			}
			stringBuilder.append("时间频率: 当天");

			// An interval of 0 means a single run per day. Only startTime is printed; endTime and
			// the unit are not shown.
			if (this.frequencyTimeInterval == 0) {
				stringBuilder.append("执行一次\r\n");
				stringBuilder.append("执行时间: " + this.startTime + "\r\n");
			} else {
				// Every-mode true prints 每 (every) and false prints 每隔 (every other interval). The
				// number is printed as stored, followed by the unit text.
				if(this.frequencyTimeEveryMode){
					stringBuilder.append("每");
				}else{
					stringBuilder.append("每隔");
				}
				stringBuilder.append(this.frequencyTimeInterval);
				// An unrecognised unit code falls to the empty default, so the number is printed
				// with no unit.
				switch(this.frequencyTimeIntervalType){
					case FrequencyTimeIntervalType.SECOND : stringBuilder.append("秒"); break;
					case FrequencyTimeIntervalType.MINUTE : stringBuilder.append("分");	break;
					case FrequencyTimeIntervalType.HOUR : stringBuilder.append("小时"); break;
					default : break;
				}
				
				stringBuilder.append("\r\n");
				// The repeating case always prints both bounds. A null startTime or endTime
				// appears as the text "null" through string concatenation.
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
	/**
	 * Stored alongside the schedule and carried by copy(), but not compared by isEquals or shown
	 * by toString.
	 */
	public void setDefaultInstanceId(long instanceId){
		this.defaultInstanceId = instanceId;
	}
	
	public long getDefaultInstanceId(){
		return this.defaultInstanceId;
	}
}
