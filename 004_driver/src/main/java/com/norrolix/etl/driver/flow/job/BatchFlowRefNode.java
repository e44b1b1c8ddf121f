/*
 * Configures a batch-run control node of a job by keeping every setting as a property of the
 * node's activity bean, most of all a flat REF_INFO array of BatchFlowRefBean entries. That array
 * holds PRIORITY entries numbered 0,1,2..., GROUP entries numbered 0,1,2... within each priority,
 * and JOB/TRANSFORMATION entries (or their _TRIGGERED variants) tagged with the priority and group
 * they belong to; priority-level triggered flows carry group -1. Structural changes read the array
 * through getRefInfo, build a longer or shorter copy and write it back through setRefInfo, while
 * renames edit the found entries in place. A priority must exist before groups are added under it,
 * and a group before flows are added to it; the find helpers return the first entry that matches
 * by number or by name.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.BatchFlowRefBean;
import com.norrolix.etl.driver.Dir;
import com.norrolix.etl.driver.ETLDriverException;
import com.norrolix.etl.driver.Flow;
import com.norrolix.etl.driver.Job;
import com.norrolix.etl.driver.JobDir;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.TransformationDir;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BatchFlowRefNode extends ControlFlowNode {


	/**
	 * Creates a new batch node inside the given job: binds the bean to the job's flow id, marks it
	 * with type batchFlowRef and gives it the default display name.
	 */
	public BatchFlowRefNode(Job job) {
		super(job);
		activityBean.setFlowId(job.getFlowBean().getId());
		activityBean.setType("batchFlowRef");
		activityBean.setName("批量运行");
	}

	/**
	 * Wraps an existing activity bean, for example one already carrying stored settings, and
	 * leaves its properties as they are.
	 */
	public BatchFlowRefNode(ActivityBean activityBean, Job job) {
		super(activityBean, job);
	}
	

	/**
	 * 最大线程数
	 */
	public void setThreadNumber(int threadNumber) {
		activityBean.setProperty("THREAD_NUMBER", threadNumber);
	}
	
	public int getThreadNumber() {
		return activityBean.getIntValue("THREAD_NUMBER");
	}

	/**
	 * 同分组调度是否并发运行约束，默认false
	 */
	public void setGroupConcurrentRestricted(boolean flag) {
		activityBean.setProperty("GROUP_CONCURRENCY_RESTRICTED", flag);
	}

	public boolean isGroupConcurrentRestricted() {
		// The cast needs the stored value to be a Boolean, which setGroupConcurrentRestricted
		// ensures by storing the autoboxed flag; false is passed as the default for the lookup.
		return (Boolean) activityBean.getProperty("GROUP_CONCURRENCY_RESTRICTED", false);
	}

	/**
	 * 同一分组同时调度并发线程数
	 */
	public void setGroupThreadNumber(int groupThreadNumber) {
		activityBean.setProperty("GROUP_THREAD_NUMBER", groupThreadNumber);
	}
	
	public int getGroupThreadNumber() {
		return activityBean.getIntValue("GROUP_THREAD_NUMBER");
	}

	/**
	 * 优先级是否隔离，默认false
	 */
	public void setPriorityIsolated(boolean flag) {
		activityBean.setProperty("PRIORITY_ISOLATED", flag);
	}
	
	public boolean isPriorityIsolated() {
		// Same pattern as isGroupConcurrentRestricted: the stored value must be a Boolean for the
		// cast, and false is passed as the default.
		return (Boolean) activityBean.getProperty("PRIORITY_ISOLATED", false);
	}

    /**
     * 是否出错时退出
     * @param exitOnError 默认false
     */
    public void setExitOnError(boolean exitOnError) {
        // Unlike the other flags this one is stored as the string "true" or "false", because
        // isExitOnError casts the property to String; a Boolean written under this key by another
        // path would break that cast.
        activityBean.setProperty("EXIT_ONERROR", String.valueOf(exitOnError));
    }

    /**
     * 是否出错时退出
     */
    public boolean isExitOnError() {
        // Boolean.valueOf on a string gives true only for "true" in any letter case; any other
        // text yields false.
        return Boolean.valueOf((String) activityBean.getProperty("EXIT_ONERROR", "false"));
    }
	
	/**
	 * 引用信息：<br/>
	 * 优先级priority，顺序为0,1,2
	 * <br/>分组group，顺序为0,1,2
	 * <br/>引用信息是一个数组，依次为优先级、其下的分组、分组中引用的作业/转换，
	 * 在优先级级别触发的流程分组序号为-1
	 * @param batchFlowRefBeans
	 */
	public void setRefInfo(BatchFlowRefBean[] batchFlowRefBeans) {
		activityBean.setProperty("REF_INFO", batchFlowRefBeans);
	}
	
	public BatchFlowRefBean[] getRefInfo() {
	    // A missing property yields an empty array, so callers can loop and take the length
	    // without null checks.
	    Object refInfoObj = activityBean.getProperty("REF_INFO");
	    if (refInfoObj == null) {
	        return new BatchFlowRefBean[0];
        }
	    else {
	        // The second lookup returns the stored array itself; no copy is made here.
	        return (BatchFlowRefBean[]) activityBean.getProperty("REF_INFO");
        }
	}
	

	
	// ---------------------------------------------------------
	// 以下是为了管理批量执行节点的配置
	
	// utils
	private void appendRefBean(BatchFlowRefBean refBean) {
		// Copies the current entries into an array one slot longer and puts the new entry last, so
		// entries keep insertion order, which the numbering checks in appendPriority and
		// appendGroup depend on.
		BatchFlowRefBean[] refInfo = getRefInfo();
		BatchFlowRefBean[] newRefInfo = new BatchFlowRefBean[refInfo.length + 1];
		System.arraycopy(refInfo, 0, newRefInfo, 0, refInfo.length);
		newRefInfo[refInfo.length] = refBean;
		setRefInfo(newRefInfo);
	}
	
	private void appendRefBeans(BatchFlowRefBean[] refBeans) {
		BatchFlowRefBean[] refInfo = getRefInfo();
		// Same as appendRefBean for several entries at once: for example 5 stored plus 3 new gives
		// an 8-slot array with the new entries at indexes 5 to 7.
		BatchFlowRefBean[] newRefInfo = new BatchFlowRefBean[refInfo.length + refBeans.length];
		System.arraycopy(refInfo, 0, newRefInfo, 0, refInfo.length);
		System.arraycopy(refBeans, 0, newRefInfo, refInfo.length, refBeans.length);
		setRefInfo(newRefInfo);
	}

	public BatchFlowRefBean appendPriority(String priorityName) {
		BatchFlowRefBean[] refInfo = getRefInfo();
		// The loop counts existing PRIORITY entries while checking, in array order, that they are
		// numbered 0,1,2... and that none already uses the name; the count becomes the new number.
		// For example PRIORITY 0, a GROUP, then PRIORITY 1 stored gives the new priority number 2.
		int priority = 0;
		for (BatchFlowRefBean refBean : refInfo) {
			if (refBean.getType().equals("PRIORITY")) {
				if (refBean.getPriority() != priority) {
					throw new ETLDriverException("append priority failed: priority out of sequence");
				}
				if (StringUtil.isBlank(priorityName)) {
					throw new ETLDriverException("append priority failed: priority with name is blank");
				}
				if (refBean.getName().equals(priorityName)) {
					throw new ETLDriverException("append priority failed: priority with name \"" + priorityName + "\" already exists in this batch flow node");
				}
				priority++;
			}
		}
		BatchFlowRefBean priorityBean = new BatchFlowRefBean();
		priorityBean.setName(priorityName);
		priorityBean.setType("PRIORITY");
		priorityBean.setPriority(priority);
		appendRefBean(priorityBean);
		return priorityBean;
	}
	
	/**
	 * Renames the first PRIORITY entry with this number in place without rewriting the array;
	 * other entries link to a priority by its number, so only this entry changes.
	 */
	public void updatePriorityName(int priority, String newPriorityName) {
		BatchFlowRefBean[] refInfo = getRefInfo();
		boolean priorityFound = false;
		for (BatchFlowRefBean refBean : refInfo) {
			if (refBean.getPriority() == priority && refBean.getType().equals("PRIORITY")) {
				refBean.setName(newPriorityName);
				priorityFound = true;
				break;
			}
			
		}
		if (!priorityFound) {
			throw new ETLDriverException("update priority name failed: priority with number " + priority + " not exists");
		}
	}
	
	/**
	 * Same as the numeric variant but matches by the current name; equals is called on each stored
	 * name, so stored entries are expected to carry a non-null name.
	 */
	public void updatePriorityName(String priorityName, String newPriorityName) {
		BatchFlowRefBean[] refInfo = getRefInfo();
		boolean priorityFound = false;
		for (BatchFlowRefBean refBean : refInfo) {
			if (refBean.getName().equals(priorityName) && refBean.getType().equals("PRIORITY")) {
				refBean.setName(newPriorityName);
				priorityFound = true;
				break;
			}		
		}
		if (!priorityFound) {
			throw new ETLDriverException("update priority name failed: priority with name " + priorityName + " not exists");
		}
	}
	
	/**
	 * Groups are numbered per priority: the loop checks that this priority's existing GROUP
	 * entries run 0,1,2... in array order with distinct names, and the count is the new group
	 * number. For example priority 1 already holding groups 0 and 1 gets group 2, whatever groups
	 * priority 0 holds.
	 */
	public BatchFlowRefBean appendGroup(int priority, String groupName) {
		if (findPriority(priority) == null) {
			throw new ETLDriverException("append group failed: priority with priority-number " + priority + " not exists");
		}
		BatchFlowRefBean[] refInfo = getRefInfo();
		int group = 0;
		for (BatchFlowRefBean refBean : refInfo) {
			if (refBean.getPriority() == priority && refBean.getType().equals("GROUP")) {
				if (refBean.getGroup() != group) {
					throw new ETLDriverException("append group failed: group out of sequence");
				}
				if (StringUtil.isBlank(groupName)) {
					throw new ETLDriverException("append group failed: group with name is blank");
				}
				if (refBean.getName().equals(groupName)) {
					throw new ETLDriverException("append group failed: group with name \"" + groupName + "\" already exists in this priority");
				}
				group++;
			}
		}
		
		BatchFlowRefBean groupBean = new BatchFlowRefBean();
		groupBean.setName(groupName);
		groupBean.setType("GROUP");		
		groupBean.setPriority(priority);
		groupBean.setGroup(group);
		
		appendRefBean(groupBean);
		return groupBean;
	}

	/**
	 * Resolves the name to its priority number and delegates, so every check of the numeric
	 * variant still applies.
	 */
	public BatchFlowRefBean appendGroup(String priorityName, String groupName) {
		BatchFlowRefBean priorityRefBean = findPriority(priorityName);
		if (priorityRefBean == null) {
			throw new ETLDriverException("append group failed: priority with priority-name " + priorityName + " not exists");
		}
		return appendGroup(priorityRefBean.getPriority(), groupName);
	}
	
	/**
	 * Both numbers must match, since group numbers restart at 0 in each priority; the match is
	 * renamed in place.
	 */
	public void updateGroupName(int priority, int group, String newGroupName) {
		BatchFlowRefBean[] refInfo = getRefInfo();
		boolean groupFound = false;
		for (BatchFlowRefBean refBean : refInfo) {
			if (refBean.getPriority() == priority && refBean.getGroup() == group && refBean.getType().equals("GROUP")) {
				refBean.setName(newGroupName);
				groupFound = true;
				break;
			}
			
		}
		if (!groupFound) {
			throw new ETLDriverException("update group name failed: group with priority-number " + priority + " and group-number " + group + " not exists");
		}
	}
	
	/**
	 * Looks the group up by name only inside the named priority, so two priorities may hold groups
	 * of the same name; Objects.equals lets a stored null name be compared without failing.
	 */
	public void updateGroupName(String priorityName, String groupName, String newGroupName) {
		BatchFlowRefBean priorityRefBean = findPriority(priorityName);
		if (priorityRefBean == null) {
			throw new ETLDriverException("update group name failed: priority with priority-name " + priorityName + " not exists");
		}
		
		BatchFlowRefBean[] refInfo = getRefInfo();
		boolean groupFound = false;
		for (BatchFlowRefBean refBean : refInfo) {
			if (refBean.getPriority() == priorityRefBean.getPriority() 
				&& Objects.equals(refBean.getName(), groupName) 
				&& refBean.getType().equals("GROUP")) {
				refBean.setName(newGroupName);
				groupFound = true;
				break;
			}			
		}
		if (!groupFound) {
			throw new ETLDriverException("update group name failed: group with group-number " + groupName + " not exists");
		}
	}
	
	/**
	 * Every flow is checked and turned into an entry before anything is stored, so a flow already
	 * referenced anywhere in this node aborts the call with the array unchanged. Flow type "J"
	 * maps to JOB and any other type to TRANSFORMATION; each entry records the flow's id, project,
	 * name and full parent dir path plus the target priority and group.
	 */
	public void appendFlows(int priority, int group, Flow[] flows) {
		BatchFlowRefBean groupRefBean = findGroup(priority, group);
		if (groupRefBean == null) {
			throw new ETLDriverException("append flows failed: group with priority-number " + priority + " and group-number " + group + " not exists");
		}
		List<BatchFlowRefBean> refBeanList = new ArrayList<BatchFlowRefBean>();
		
		for (Flow flow : flows) {
			
			checkFlowIfReferenced(flow);
			
			BatchFlowRefBean flowRefBean = new BatchFlowRefBean();
			flowRefBean.setType(flow.getFlowBean().getFlowType().equals("J") ? "JOB" : "TRANSFORMATION");
			flowRefBean.setFlowId(flow.getFlowBean().getId());
            flowRefBean.setProjectId(flow.getFlowBean().getProjectId());
			flowRefBean.setPriority(priority);
			flowRefBean.setGroup(group);
			flowRefBean.setDir(flow.getParentDir().getDirBean().getDirFullName());
			flowRefBean.setName(flow.getFlowBean().getName());
			
			refBeanList.add(flowRefBean);
		}

		appendRefBeans(refBeanList.toArray(new BatchFlowRefBean[refBeanList.size()]));
	}
	
	/**
	 * Same as the numeric variant once the group is found by name within the named priority; the
	 * priority and group numbers are taken from that GROUP entry.
	 */
	public void appendFlows(String priorityName, String groupName, Flow[] flows) {
		BatchFlowRefBean groupRefBean = findGroup(priorityName, groupName);
		if (groupRefBean == null) {
			throw new ETLDriverException("append flows failed: group with priority-name " + priorityName + " and group-name " + groupName + " not exists");
		}
		int priority = groupRefBean.getPriority();
		int group = groupRefBean.getGroup();
		
		List<BatchFlowRefBean> refBeanList = new ArrayList<BatchFlowRefBean>();
		for (Flow flow : flows) {
			
			checkFlowIfReferenced(flow);
			
			BatchFlowRefBean flowRefBean = new BatchFlowRefBean();
			flowRefBean.setType(flow.getFlowBean().getFlowType().equals("J") ? "JOB" : "TRANSFORMATION");
			flowRefBean.setFlowId(flow.getFlowBean().getId());
            flowRefBean.setProjectId(flow.getFlowBean().getProjectId());
			flowRefBean.setPriority(priority);
			flowRefBean.setGroup(group);
			flowRefBean.setDir(flow.getParentDir().getDirBean().getDirFullName());
			flowRefBean.setName(flow.getFlowBean().getName());
			
			refBeanList.add(flowRefBean);
		}

		appendRefBeans(refBeanList.toArray(new BatchFlowRefBean[refBeanList.size()]));
	}
	
	/**
	 * Scans every stored entry, of any type, for the flow's id and throws on the first match;
	 * entries built earlier in the same call are not stored yet, so this scan does not see them.
	 */
	public void checkFlowIfReferenced(Flow flow) {
		BatchFlowRefBean[] refInfo = getRefInfo();
		
		for (BatchFlowRefBean refBean : refInfo) {
			if (refBean.getFlowId() == flow.getFlowBean().getId()) {
				throw new ETLDriverException("flow " + flow.getFlowBean().getName() + " already referenced by this batch flow node");
			}
		}
	}
	
	/**
	 * Accepts exactly four modes, compared case-sensitively; blank or other values return false,
	 * and the trigger methods then store FINISHED instead.
	 */
	private boolean isLegalTriggerMode(String triggerMode) {
		if (StringUtil.isBlank(triggerMode)) {
			return false;
		}
		
		if ("FINISHED".equals(triggerMode)) {
			return true;
		}
		else if ("SUCCEEDED".equals(triggerMode)) {
			return true;
		}
		else if ("FAILED".equals(triggerMode)) {
			return true;
		}
		else if ("CANCELLED".equals(triggerMode)) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Keeps each entry whose flow id differs and drops all that match; if several match, the last
	 * one seen is returned. When none match, null is returned and the stored array is not
	 * rewritten.
	 */
	public BatchFlowRefBean removeFlow(long flowId) {
	    BatchFlowRefBean[] refInfo = getRefInfo();
	    List<BatchFlowRefBean> refList = new ArrayList<BatchFlowRefBean>();
	    BatchFlowRefBean removedFlowRefBean = null;
	    for (BatchFlowRefBean refBean : refInfo) {
	        if (refBean.getFlowId() == flowId) {
	            removedFlowRefBean = refBean;
            }
	        else {
	            refList.add(refBean);	        
            }             
        }
	    if (removedFlowRefBean != null) {
	        setRefInfo(refList.toArray(new BatchFlowRefBean[refList.size()]));
        }
	    return removedFlowRefBean;
	}

	/**
	 * 在优先级级别添加触发执行的流程，分组序号为-1
	 *  
	 * @param priority    优先级序号，从0开始
	 * @param flows       触发执行的流程
	 * @param triggerMode 可用值为FINISHED, SUCCEEDED, FAILED, CANCELLED，其他值按FINISHED处理
	 */
	public void appendPriorityTriggeredFlow(int priority,
			Flow[] flows, String triggerMode) {
		// The priority must already exist; triggered flows are not tied to any group.
		BatchFlowRefBean priorityRefBean = findPriority(priority);
		if (priorityRefBean == null) {
			throw new ETLDriverException("add priority trigger failed: priority with priority-number " + priority + " not exists");
		}
		List<BatchFlowRefBean> refBeanList = new ArrayList<BatchFlowRefBean>();
		for (Flow flow : flows) {
			checkFlowIfReferenced(flow);
			
			BatchFlowRefBean triggerFlowRefBean = new BatchFlowRefBean();
			// The _TRIGGERED types keep these entries apart from the flows run inside groups, and
			// group -1 marks them as belonging to the priority itself.
			triggerFlowRefBean.setType(flow.getFlowBean().getFlowType().equals("J") ? "JOB_TRIGGERED" : "TRANSFORMATION_TRIGGERED");
			triggerFlowRefBean.setFlowId(flow.getFlowBean().getId());
            triggerFlowRefBean.setProjectId(flow.getFlowBean().getProjectId());
			triggerFlowRefBean.setPriority(priorityRefBean.getPriority());
			triggerFlowRefBean.setGroup(-1);
			triggerFlowRefBean.setDir(flow.getParentDir().getDirBean().getDirFullName());
			triggerFlowRefBean.setName(flow.getFlowBean().getName());
			// For example triggerMode "failed" in lower case, or null, is stored as FINISHED.
			triggerFlowRefBean.setTriggerMode(isLegalTriggerMode(triggerMode) ? triggerMode : "FINISHED");
			
			refBeanList.add(triggerFlowRefBean);
		}
		appendRefBeans(refBeanList.toArray(new BatchFlowRefBean[refBeanList.size()]));
		
	}
	
	/**
	 * Resolves the priority name to its number and delegates, so the numeric variant's checks and
	 * trigger-mode fallback apply.
	 */
	public void appendPriorityTriggeredFlow(String priorityName,
			Flow[] flows, String triggerMode) {
		BatchFlowRefBean priorityRefBean = findPriority(priorityName);
		if (priorityRefBean == null) {
			throw new ETLDriverException("set priority trigger failed: priority with priority-name " + priorityName + " not exists");
		}
		appendPriorityTriggeredFlow(priorityRefBean.getPriority(), flows, triggerMode);
	}
	
	/**
	 * 在组级别添加触发执行的流程
	 * 
	 * @param priority    优先级序号，从0开始
	 * @param group       组序号，从0开始
	 * @param flows       触发执行的流程
	 * @param triggerMode 可用值为FINISHED, SUCCEEDED, FAILED, CANCELLED，其他值按FINISHED处理
	 */
	public void appendGroupTriggeredFlow(int priority, int group,
			Flow[] flows, String triggerMode) {
		// Entries take the priority and group numbers of the found GROUP entry, so they sit at
		// group level rather than at group -1.
		BatchFlowRefBean groupRefBean = findGroup(priority, group);
		if (groupRefBean == null) {
			throw new ETLDriverException("add group trigger failed: group with priority-number " + priority + " and group-number " + group + " not exists");
		}
		List<BatchFlowRefBean> refBeanList = new ArrayList<BatchFlowRefBean>();
		
		for (Flow flow : flows) {
			checkFlowIfReferenced(flow);
			BatchFlowRefBean triggerFlowRefBean = new BatchFlowRefBean();
			triggerFlowRefBean.setType(flow.getFlowBean().getFlowType().equals("J") ? "JOB_TRIGGERED" : "TRANSFORMATION_TRIGGERED");
			triggerFlowRefBean.setFlowId(flow.getFlowBean().getId());
            triggerFlowRefBean.setProjectId(flow.getFlowBean().getProjectId());
			triggerFlowRefBean.setPriority(groupRefBean.getPriority());
			triggerFlowRefBean.setGroup(groupRefBean.getGroup());
			triggerFlowRefBean.setDir(flow.getParentDir().getDirBean().getDirFullName());
			triggerFlowRefBean.setName(flow.getFlowBean().getName());
			triggerFlowRefBean.setTriggerMode(isLegalTriggerMode(triggerMode) ? triggerMode : "FINISHED");
			
			refBeanList.add(triggerFlowRefBean);
		}
		appendRefBeans(refBeanList.toArray(new BatchFlowRefBean[refBeanList.size()]));
	}
	
	/**
	 * Resolves the group by name within the named priority, then delegates with its numbers.
	 */
	public void appendGroupTriggeredFlow(String priorityName, String groupName,
			Flow[] flows, String triggerMode) {
		BatchFlowRefBean groupRefBean = findGroup(priorityName, groupName);
		if (groupRefBean == null) {
			throw new ETLDriverException("add group trigger failed: priority with priority-name " + priorityName + " and group-name " + groupName + " not exists");
		}
				
		appendGroupTriggeredFlow(groupRefBean.getPriority(), groupRefBean.getGroup(), flows, triggerMode);
	}
	
	
	// import
	
	public BatchFlowRefBean importPriority(Dir dir) {
		JobDir jobDir = null;
		TransformationDir transformationDir = null;
		if (dir instanceof JobDir) {
			jobDir = (JobDir) dir;
		}
		else if (dir instanceof TransformationDir) {
			transformationDir = (TransformationDir) dir;
		}
		else {
			throw new ETLDriverException("import priority failed: dir type error, only job or transformation dir is legal");
		}
		
		List<BatchFlowRefBean> addedRefBeans = new ArrayList<BatchFlowRefBean>();
		BatchFlowRefBean[] refInfo = getRefInfo();
		String priorityName = dir.getDirBean().getDirName();
		int priority = 0;
		
		// Same numbering and duplicate-name check as appendPriority; the count of existing
		// priorities becomes the new priority number.
		for (BatchFlowRefBean refBean : refInfo) {
			if (refBean.getType().equals("PRIORITY")) {
				if (refBean.getPriority() != priority) {
					throw new ETLDriverException("import priority failed: priority out of sequence");
				}
				if (refBean.getName().equals(priorityName)) {
					throw new ETLDriverException("import priority failed: priority with name \"" + priorityName + "\" already exists in this batch flow node");
				}
				priority++;
			}
		}

		BatchFlowRefBean priorityRefBean = new BatchFlowRefBean();
		priorityRefBean.setName(priorityName);
		priorityRefBean.setType("PRIORITY");
		priorityRefBean.setPriority(priority);
		addedRefBeans.add(priorityRefBean);
		
		// Only one level of child directories is read; deeper directories add no groups or flows.
		if (jobDir != null) {
			int group = 0;
			for (JobDir groupDir : jobDir.getChildDirs()) {
				BatchFlowRefBean groupRefBean = new BatchFlowRefBean();
				groupRefBean.setName(groupDir.getDirBean().getDirName());
				groupRefBean.setType("GROUP");		
				groupRefBean.setPriority(priority);
				groupRefBean.setGroup(group);
				addedRefBeans.add(groupRefBean);
				
				for (Job job : groupDir.getJobs()) {
					// Checked against the entries stored before this call; on a throw nothing has
					// been stored yet, because the new entries live only in addedRefBeans until
					// the end.
					checkFlowIfReferenced(job);
					BatchFlowRefBean flowRefBean = new BatchFlowRefBean();
					flowRefBean.setType("JOB");
					flowRefBean.setFlowId(job.getFlowBean().getId());
                    flowRefBean.setProjectId(job.getFlowBean().getProjectId());
					flowRefBean.setPriority(priority);
					flowRefBean.setGroup(group);
					flowRefBean.setDir(job.getParentDir().getDirBean().getDirFullName());
					flowRefBean.setName(job.getFlowBean().getName());
					addedRefBeans.add(flowRefBean);
				}				
				group++;
			}
		}
		else {
			int group = 0;
			for (TransformationDir groupDir : transformationDir.getChildDirs()) {
				BatchFlowRefBean groupRefBean = new BatchFlowRefBean();
				groupRefBean.setName(groupDir.getDirBean().getDirName());
				groupRefBean.setType("GROUP");		
				groupRefBean.setPriority(priority);
				groupRefBean.setGroup(group);
				addedRefBeans.add(groupRefBean);
				
				for (Transformation transformation : groupDir.getTransformations()) {
					checkFlowIfReferenced(transformation);
					BatchFlowRefBean flowRefBean = new BatchFlowRefBean();
					flowRefBean.setType("TRANSFORMATION");
					flowRefBean.setFlowId(transformation.getFlowBean().getId());
                    flowRefBean.setProjectId(transformation.getFlowBean().getProjectId());
					flowRefBean.setPriority(priority);
					flowRefBean.setGroup(group);
					flowRefBean.setDir(transformation.getParentDir().getDirBean().getDirFullName());
					flowRefBean.setName(transformation.getFlowBean().getName());
					addedRefBeans.add(flowRefBean);
				}				
				group++;
			}	
		}
		
		
		// The new entries are added as one block in the order priority, group 0 and its flows,
		// group 1 and its flows; for example 4 stored entries and a dir with two children holding
		// 2 and 1 jobs give 4 + (1 + 1 + 2 + 1 + 1) = 10 entries.
		BatchFlowRefBean[] addedRefInfo = addedRefBeans.toArray(new BatchFlowRefBean[addedRefBeans.size()]);
		BatchFlowRefBean[] newRefInfo = new BatchFlowRefBean[refInfo.length + addedRefBeans.size()];
		System.arraycopy(refInfo, 0, newRefInfo, 0, refInfo.length);
		System.arraycopy(addedRefInfo, 0, newRefInfo, refInfo.length, addedRefInfo.length);
		setRefInfo(newRefInfo);
		
		return priorityRefBean;
	}
	
	/**
	 * Turns one directory into a new group under an existing priority: the dir name becomes the
	 * group name and only the flows directly inside it are added, while its child directories are
	 * not read.
	 */
	public BatchFlowRefBean importGroup(int priority, Dir dir) {
		JobDir jobDir = null;
		TransformationDir transformationDir = null;
		if (dir instanceof JobDir) {
			jobDir = (JobDir) dir;
		}
		else if (dir instanceof TransformationDir) {
			transformationDir = (TransformationDir) dir;
		}
		else {
			throw new ETLDriverException("import priority failed: dir type error, only job or transformation dir is legal");
		}
		
		if (findPriority(priority) == null) {
			throw new ETLDriverException("append group failed: priority with priority-number " + priority + " not exists");
		}
		List<BatchFlowRefBean> addedRefBeans = new ArrayList<BatchFlowRefBean>();
		BatchFlowRefBean[] refInfo = getRefInfo();
		String groupName = dir.getDirBean().getDirName();
		int group = 0;
		// Same per-priority numbering and name check as appendGroup; the count of this priority's
		// groups becomes the new group number.
		for (BatchFlowRefBean refBean : refInfo) {
			if (refBean.getPriority() == priority && refBean.getType().equals("GROUP")) {
				if (refBean.getGroup() != group) {
					throw new ETLDriverException("append group failed: group out of sequence");
				}
				if (refBean.getName().equals(groupName)) {
					throw new ETLDriverException("append group failed: group with name \"" + groupName + "\" already exists in this priority");
				}
				group++;
			}
		}
		
		BatchFlowRefBean groupRefBean = new BatchFlowRefBean();
		groupRefBean.setName(groupName);
		groupRefBean.setType("GROUP");		
		groupRefBean.setPriority(priority);
		groupRefBean.setGroup(group);
		addedRefBeans.add(groupRefBean);
		
		if (jobDir != null) {
			for (Job job : jobDir.getJobs()) {
				checkFlowIfReferenced(job);
				BatchFlowRefBean flowRefBean = new BatchFlowRefBean();
				flowRefBean.setType("JOB");
				flowRefBean.setFlowId(job.getFlowBean().getId());
                flowRefBean.setProjectId(job.getFlowBean().getProjectId());
				flowRefBean.setPriority(priority);
				flowRefBean.setGroup(group);
				flowRefBean.setDir(job.getParentDir().getDirBean().getDirFullName());
				flowRefBean.setName(job.getFlowBean().getName());
				addedRefBeans.add(flowRefBean);
			}
		}
		else {
			for (Transformation transformation : transformationDir.getTransformations()) {
				checkFlowIfReferenced(transformation);
				BatchFlowRefBean flowRefBean = new BatchFlowRefBean();
				flowRefBean.setType("TRANSFORMATION");
				flowRefBean.setFlowId(transformation.getFlowBean().getId());
                flowRefBean.setProjectId(transformation.getFlowBean().getProjectId());
				flowRefBean.setPriority(priority);
				flowRefBean.setGroup(group);
				flowRefBean.setDir(transformation.getParentDir().getDirBean().getDirFullName());
				flowRefBean.setName(transformation.getFlowBean().getName());
				addedRefBeans.add(flowRefBean);
			}
		}
		
		// Appended as one block, group entry first and its flows after it, only once every flow
		// has passed the reference check.
		BatchFlowRefBean[] addedRefInfo = addedRefBeans.toArray(new BatchFlowRefBean[addedRefBeans.size()]);
		BatchFlowRefBean[] newRefInfo = new BatchFlowRefBean[refInfo.length + addedRefBeans.size()];
		System.arraycopy(refInfo, 0, newRefInfo, 0, refInfo.length);
		System.arraycopy(addedRefInfo, 0, newRefInfo, refInfo.length, addedRefInfo.length);
		setRefInfo(newRefInfo);
		
		return groupRefBean;
	}

	/**
	 * Resolves the priority name to its number and delegates, so the Dir type and numbering checks
	 * of the numeric variant apply.
	 */
	public BatchFlowRefBean importGroup(String priorityName, Dir dir) {
		BatchFlowRefBean priorityRefBean = findPriority(priorityName);
		if (priorityRefBean == null) {
			throw new ETLDriverException("import group failed: priority with priority-name " + priorityName + " not exists");
		}
		return importGroup(priorityRefBean.getPriority(), dir);
	}
	
	
	// find
	private BatchFlowRefBean findPriority(int priority) {
		BatchFlowRefBean[] refInfo = getRefInfo();
		for (BatchFlowRefBean refBean : refInfo) {
			if (refBean.getPriority() == priority && refBean.getType().equals("PRIORITY")) {
				return refBean;
			}			
		}
		return null;
	}
	
	/**
	 * Returns the first PRIORITY entry with this name, or null when no priority carries it.
	 */
	private BatchFlowRefBean findPriority(String priorityName) {
		BatchFlowRefBean[] refInfo = getRefInfo();
		for (BatchFlowRefBean refBean : refInfo) {
			if (refBean.getName().equals(priorityName) && refBean.getType().equals("PRIORITY")) {
				return refBean;
			}			
		}
		return null;
	}
	
	/**
	 * Both numbers must match because group numbers are only unique within one priority.
	 */
	private BatchFlowRefBean findGroup(int priority, int group) {
		BatchFlowRefBean[] refInfo = getRefInfo();
		for (BatchFlowRefBean refBean : refInfo) {
			if (refBean.getPriority() == priority && refBean.getGroup() == group && refBean.getType().equals("GROUP")) {
				return refBean;
			}			
		}
		return null;
	}
	
	/**
	 * Resolves the priority first, so a missing priority and a missing group both give null; the
	 * group name is then matched only among that priority's groups.
	 */
	private BatchFlowRefBean findGroup(String priorityName, String groupName) {
		BatchFlowRefBean priorityRefBean = findPriority(priorityName);
		if (priorityRefBean == null) {
			return null;
		}
		
		BatchFlowRefBean[] refInfo = getRefInfo();
		for (BatchFlowRefBean refBean : refInfo) {
			if (refBean.getPriority() == priorityRefBean.getPriority() && refBean.getName().equals(groupName) && refBean.getType().equals("GROUP")) {
				return refBean;
			}			
		}
		return null;
	}
	
	

}
