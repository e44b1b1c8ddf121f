/*
 * Carries the monitoring snapshot of one activity within a flow run: ids linking it to its flow,
 * worker flow, execution, schedule and link node, plus times, status, message, activity statistics
 * and a second time/statistics pair, log display settings and cluster placement options. Nearly
 * every member is a plain accessor. clone() is the only method with logic: it gives the copy new
 * arrays of cloned statistics and cluster instances. The two constructors differ only in how the
 * id inherited from BaseBean is set.
 */
package com.norrolix.etl.api.model;

import java.util.Date;

public class ActivityMonitorBean extends BaseBean {

	private static final long serialVersionUID = 1550055732400795450L;
    private long activityId;
    private String activityName;
    
    private long flowId;    //model的流程id
    private String flowType; //model的流程类型
    /**
     * Its setter takes a parameter named wholeFlowId but stores it here.
     */
    private long workerFlowId;
    
    private long executeId;
    private long workerExecuteId;
    /**
     * Exposed through getTime/setTime, not a currentTime accessor.
     */
    private Date currentTime;
    
    private Date beginTime;
    private Date endTime;
    private int executeModal;
    private ActivityStatus status;
    private String message;
    private String activityType;
    
    /**
     * Copied element by element in clone(); when null or empty it is left as super.clone()
     * produced it.
     */
    private DataFlowActivityStatBean activityStats[] = null;
    
    private Date lastTime;
    /**
     * Unlike activityStats, this array and clusterSchemas are not copied element by element in
     * clone().
     */
    private DataFlowActivityStatBean lastActivityStats[] = null;
    
    private boolean isActivityGraph;
    
    private boolean firstRunning;
    
    private boolean displayLogMessage = false;
    /**
     * Starts at 0, the same value as INFO_MESSAGE.
     */
    private int logMessageLevel = 0;
    
    private boolean needRemoteAdapter;
    private String[] clusterSchemas;
    private InstanceBean[] clusterInstances;
    /**
     * Read through keepSameCluster(), which has no is/get prefix.
     */
    private boolean keepSameCluster;
    
    private long scheduleId;
    
    private long linkNodeId;
    
    
	/**
	 * Level codes: the two error levels are negative, info is 0 and warn is positive.
	 */
	public static final int ERROR_MESSAGE =-1;
	public static final int FATAL_ERROR_MESSAGE =-2;
	public static final int INFO_MESSAGE = 0;
	public static final int WARN_MESSAGE=1;
    
    /**
     * Assigns the inherited id directly; the no-argument constructor calls initiateId() instead.
     */
    public ActivityMonitorBean (long id) {
        this.id = id;
    }

    public ActivityMonitorBean () {
        initiateId();
    }

    public boolean keepSameCluster() {
		return keepSameCluster;
	}

	public void setKeepSameCluster(boolean keepSameCluster) {
		this.keepSameCluster = keepSameCluster;
	}
    
	public String[] getClusterSchemas() {
		return clusterSchemas;
	}

	public void setClusterSchemas(String[] clusterSchemas) {
		this.clusterSchemas = clusterSchemas;
	}

	public boolean isNeedRemoteAdapter() {
		return needRemoteAdapter;
	}

	public void setNeedRemoteAdapter(boolean needRemoteAdapter) {
		this.needRemoteAdapter = needRemoteAdapter;
	}

	public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public Date getTime() {
        return currentTime;
    }

    public void setTime(Date currentTime) {
        this.currentTime = currentTime;
    }

    public Date getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getExecuteId() {
        return executeId;
    }

    public void setExecuteId(long executeId) {
        this.executeId = executeId;
    }

    public ActivityStatus getStatus() {
        return status;
    }

    public void setStatus(ActivityStatus status) {
        this.status = status;
    }

    public DataFlowActivityStatBean[] getActivityStats() {
        return activityStats;
    }

    public void setActivityStats(DataFlowActivityStatBean[] activityStats) {
        this.activityStats = activityStats;
    }

    public long getFlowId() {
        return flowId;
    }

    public void setFlowId(long flowId) {
        this.flowId = flowId;
    }

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

	public long getWorkerFlowId() {
		return workerFlowId;
	}

	public void setWorkerFlowId(long wholeFlowId) {
		this.workerFlowId = wholeFlowId;
	}
	
	public void setActivityGraph(boolean isActivityGraph){
		this.isActivityGraph = isActivityGraph;
	}
	
	public boolean isActivityGraph(){
		return isActivityGraph;
	}
	
	public void setWorkerExecuteId(long wholeExecuteId) {
		this.workerExecuteId = wholeExecuteId;
	}

	public long getWorkerExecuteId() {
		return workerExecuteId;
	}

	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

	public String getActivityType() {
		return activityType;
	}
	
	public int getExecuteModal() {
		return executeModal;
	}

	public void setExecuteModal(int executeModal) {
		this.executeModal = executeModal;
	}
	
	public void setDisplayLogMessage(boolean displayLogMessage) {
		this.displayLogMessage = displayLogMessage;
	}

	public boolean isDisplayLogMessage() {
		return displayLogMessage;
	}
	
	public void setLogMessageLevel(int logMessageLevel) {
		this.logMessageLevel = logMessageLevel;
	}

	public int getLogMessageLevel() {
		return logMessageLevel;
	}

	public boolean isFirstRunning() {
		return firstRunning;
	}

	public void setFirstRunning(boolean firstRunning) {
		this.firstRunning = firstRunning;
	}

	public void setLastTime(Date lastTime) {
		this.lastTime = lastTime;
	}
	
	public Date getLastTime(){
		return lastTime;
	}
	
	public void setLastActivityStats(DataFlowActivityStatBean[] lastActivityStats) {
		this.lastActivityStats = lastActivityStats;
	}
	
	public DataFlowActivityStatBean[] getLastActivityStats(){
		return lastActivityStats;
	}

	public long getScheduleId() {
		return scheduleId;
	}

	public void setScheduleId(long scheduleId) {
		this.scheduleId = scheduleId;
	}
	
	public long getLinkNodeId() {
		return linkNodeId;
	}

	public void setLinkNodeId(long linkNodeId) {
		this.linkNodeId = linkNodeId;
	}

	public InstanceBean[] getClusterInstances() {
		return clusterInstances;
	}

	public void setClusterInstances(InstanceBean[] clusterInstances) {
		this.clusterInstances = clusterInstances;
	}

	/**
	 * The cast relies on super.clone() returning an ActivityMonitorBean.
	 */
	@Override
	public ActivityMonitorBean clone() {
		ActivityMonitorBean activityMonitorModel = (ActivityMonitorBean) super.clone();
		// Example: with three stats the copy gets a new array of length 3 holding stats[i].clone()
		// in each slot; a null element throws NullPointerException here.
		if(this.activityStats!=null&&this.activityStats.length>0){
			int count = this.activityStats.length;
			activityMonitorModel.activityStats = new DataFlowActivityStatBean[count];
			for(int i=0;i<count;i++){
				activityMonitorModel.activityStats[i] = this.activityStats[i].clone();
			}
		}
		
		if(this.clusterInstances!=null&&this.clusterInstances.length>0){
			int count = this.clusterInstances.length;
			activityMonitorModel.clusterInstances = new InstanceBean[count];
			for(int i=0;i<count;i++){
				// Same per-element copy for cluster instances, with the same failure on a null
				// element.
				activityMonitorModel.clusterInstances[i] = (InstanceBean) this.clusterInstances[i].clone();
			}
		}
		return activityMonitorModel;
	}
}
