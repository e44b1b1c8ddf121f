/*
 * Holds one entry of a batch run node, marked by a type code as a priority, a group, a job or
 * transformation, or a triggered flow, together with that entry's name, directory, flow and
 * project ids, priority, group number and trigger mode. Each field has its own setter and nothing
 * here checks that the filled fields match the type.
 */
package com.norrolix.etl.api.model;

/**
 * 批量运行节点的一项引用信息：优先级、组或被引用的流程
 */
public class BatchFlowRefBean extends SimpleBean {
	private static final long serialVersionUID = 2748301265571939620L;

	/**
	 * 类型：PRIORITY、GROUP、JOB、TRANSFORMATION、JOB_TRIGGERED、TRANSFORMATION_TRIGGERED
	 */
	private String type;

	private String name;

	private String dir;

	/**
	 * Reads 0 until set, as do projectId, priority and group, so a 0 here cannot be told apart
	 * from an unset value.
	 */
	private long flowId;

	private long projectId;

	private int priority;

	private int group;

	/**
	 * 被触发流程的触发方式：SUCCEEDED、FAILED、CANCELLED、FINISHED
	 */
	private String triggerMode;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public long getFlowId() {
		return flowId;
	}

	public void setFlowId(long flowId) {
		this.flowId = flowId;
	}

	public long getProjectId() {
		return projectId;
	}

	public void setProjectId(long projectId) {
		this.projectId = projectId;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getGroup() {
		return group;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public String getTriggerMode() {
		return triggerMode;
	}

	public void setTriggerMode(String triggerMode) {
		this.triggerMode = triggerMode;
	}
}
