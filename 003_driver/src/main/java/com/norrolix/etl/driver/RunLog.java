/*
 * Read-only view of one job run log: times, message, status and activity name pass straight
 * through, execute modes 0 and 1 become booleans, and each row count is the first activity stat of
 * a fixed type from 0 to 4, or -1 when the log has none.
 */
package com.norrolix.etl.driver;

import com.norrolix.etl.api.model.ActivityStatus;
import com.norrolix.etl.api.model.DataFlowActivityStatBean;
import com.norrolix.etl.api.model.RunLogBean;

import java.util.Date;

/**
 * 作业转换日志
 * 
 */
public class RunLog {
	/**
	 * Held by reference, so later changes to the bean show through every getter.
	 */
	private RunLogBean runLogBean;

	public RunLog(RunLogBean runLogBean) {
		this.runLogBean = runLogBean;
	}

	/**
	 * 获得该作业开始时间
	 * 
	 * @return 作业开始时间
	 */
	public Date getStartTime() {
		return runLogBean.getBeginTime();
	}

	/**
	 * 获得该作业结束时间
	 * 
	 * @return 作业结束时间
	 */
	public Date getEndTime() {
		return runLogBean.getEndTime();
	}

	/**
	 * 获得日志消息
	 * 
	 * @return 日志消息
	 */
	public String getMessage() {
		return runLogBean.getMessage();
	}

	/**
	 * 获得整个过程运行状态
	 * 
	 * @return ActivityStatus 活动状态
	 */
	public ActivityStatus getStatus() {
		return runLogBean.getStatus();
	}

	/**
	 * 获得执行的作业名
	 */
	public String getActivityName() {
		return runLogBean.getActivityName();
	}

	/**
	 * 该作业是否人工执行
	 */
	public boolean isHandExecute() {
		// A mode other than 0 or 1 makes both isHandExecute and isScheduleExecute false.
		return runLogBean.getExecuteModal() == 0;
	}

	/**
	 * 该作业是否调度执行
	 */
	public boolean isScheduleExecute() {
		return runLogBean.getExecuteModal() == 1;
	}

	/**
	 * 获得该作业处理总记录数
	 */
	public long getProcessedCount() {
		// Returns -1 when the stats are null or empty, or when no stat has type 0, which keeps a
		// missing stat distinct from zero rows; stats typed [1, 0] return the second entry's row
		// count.
		DataFlowActivityStatBean[] activityStats = runLogBean.getActivityStats();
		if (activityStats == null || activityStats.length == 0) return -1;
		
		for (DataFlowActivityStatBean stat : activityStats) {
			if (0 == stat.getType()) {
				return stat.getRowCount();
			}
		}
		return -1;
	}
	
	/**
	 * 获得该作业读取总数。
	 *
	 * @return long
	 */
	public long getReadCount() {
		// Same lookup as getProcessedCount, for stat type 1.
		DataFlowActivityStatBean[] activityStats = runLogBean.getActivityStats();
		if (activityStats == null || activityStats.length == 0) return -1;
		
		for (DataFlowActivityStatBean stat : activityStats) {
			if (1 == stat.getType()) {
				return stat.getRowCount();
			}
		}
		return -1;
	}
	
	/**
	 * 获得输出到目标表的记录数
	 *
	 * @return long
	 */
	public long getInsertedCount() {
		// Same lookup, for stat type 2.
		DataFlowActivityStatBean[] activityStats = runLogBean.getActivityStats();
		if (activityStats == null || activityStats.length == 0) return -1;
		
		for (DataFlowActivityStatBean stat : activityStats) {
			if (2 == stat.getType()) {
				return stat.getRowCount();
			}
		}
		return -1;
	}
	
	/**
	 * 获得更新到目标表的记录数
	 *
	 * @return long
	 */
	public long getUpdatedCount() {
		// Same lookup, for stat type 3.
		DataFlowActivityStatBean[] activityStats = runLogBean.getActivityStats();
		if (activityStats == null || activityStats.length == 0) return -1;
		
		for (DataFlowActivityStatBean stat : activityStats) {
			if (3 == stat.getType()) {
				return stat.getRowCount();
			}
		}
		return -1;
	}
	
	/**
	 * 获得删除到目标表的记录数
	 *
	 * @return long
	 */
	public long getDeletedCount() {
		// Same lookup, for stat type 4.
		DataFlowActivityStatBean[] activityStats = runLogBean.getActivityStats();
		if (activityStats == null || activityStats.length == 0) return -1;
		
		for (DataFlowActivityStatBean stat : activityStats) {
			if (4 == stat.getType()) {
				return stat.getRowCount();
			}
		}
		return -1;
	}
}
