package com.norrolix.etl.api.model;

/**
 * 流与调度关联实体。
 */
public class FlowScheduleBean extends BaseBean
{

	private static final long serialVersionUID = -7648294949105447198L;
	
	public static final String TABLE_COLUMNS       =  "ID,FLOW_ID,SCHEDULE_ID";

	/**
	 * 流id。
	 */
	private long flowId;
	
	/**
	 * 流调度id。
	 */
	private long scheduleId;

	/**
	 * 构造方法。
	 * @param id long
	 */
	public FlowScheduleBean(long id) {
		this.id = id;
	}
	
	public FlowScheduleBean() {
		this.initiateId();
	}

	/**
	 * 设置流id。
	 * @param flowId long
	 */
	public void setFlowId(long flowId) {
		this.flowId = flowId;
	}

	/**
	 * 获取流id。
	 * @return long
	 */
	public long getFlowId() {
		return flowId;
	}

	/**
	 * 设置流调度id。
	 * @param scheduleId long
	 */
	public void setScheduleId(long scheduleId) {
		this.scheduleId = scheduleId;
	}

	/**
	 * 获取流调度id。
	 * @return long
	 */
	public long getScheduleId() {
		return scheduleId;
	}

}
