/*
 * Holds the monitoring record for one flow execution: its execute ids, start and end times, state,
 * schedule, executor location and a running row count. Two beans are equal whenever their
 * executeId values match, and hashCode returns a constant so that rule stays consistent.
 * setRowCount adds to the row count under a private lock, while setTotalRowCount replaces it
 * outright. The lock object is transient, so readObject rebuilds it after deserialization, before
 * any increment can use it.
 */
package com.norrolix.etl.api.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

/**
 * 流监控信息实体
 */

public class FlowMonitorBean extends BaseBean
{
    private static final long serialVersionUID = -3526880524515580701L;
    
    /**
     * 手工执行标识。
     */
    public static final int   HAND_EXECUTE     = 0;
    
    /**
     * 调度执行标识。
     */
    public static final int   SCHEDULE_EXECUTE = 1;
    
    /**
     * 流执行id。
     */
    private long              executeId;
    
    /**
     * 执行开始时间。
     */
    private Date              beginTime;
    
    /**
     * 执行结束时间。
     */
    private Date              endTime;
    
    /**
     * 执行状态。
     */
    private ActivityState              activityState;
    
    /**
     * worker返回的管理中心流执行id。
     */
    private long workerExecuteId;
    
    /**
     * worker返回的管理中心的流id。
     */
    private long workerFlowId;
    /**
     * 父流执行id。
     */
    private long              parentExecuteId  = -1;
    
    /**
     * 当前流实体。
     */
    private FlowBean          flow;
    
    /**
     * 流输出信息。
     */
    private String            message;
    
    /**
     * 下次执行时间。
     */
    private Date              nextScheduleTime;
    
    /**
     * 执行模式。
     */
    private int               executeMode;
    
    /**
     * 流或作业全路径
     */
    private String            fullPath;
    
    /**
     * 调度
     */
    private long           scheduleId;
    
    /**
     * 执行者
     */
    private String            executor         = null;
    
    /**
     * 实时更新的处理行数
     */
    private long              rowCount         = 0L;
    
    /**
     * 版本号
     */
    private String version;
    
    /**
     * worker所在机器的类型
     */
    private int executorType;
    
    /**
     * 是否为运行消息
     */
    private boolean isRunMsg;
    
    /**
     * worker所在机器的ip
     */
    private String executorHost;

    /**
     * Port of the worker machine, kept beside executorHost; it stays 0 until setExecutorPort is
     * called.
     */
    private int executorPort;
    
    /**
     * 作业运行容器Id
     */
    private String containerId;
    
    /**
     * 构造方法
     * 
     * @param id long
     */
    public FlowMonitorBean(long id)
    {
        // Only the inherited id is set here and executeId stays 0. Because equals compares
        // executeId, two beans built with ids 1 and 2 and no setExecuteId call are equal.
        this.id = id;
    }
    
    /**
     * 构造方法
     */
    public FlowMonitorBean()
    {
        
    }
    
    
    /**
     * 获取执行开始时间
     * 
     * @return 执行开始时间
     */
    public Date getBeginTime()
    {
        return beginTime;
    }
    
    /**
     * 设置执行开始时间
     * 
     * @param beginTime
     *            执行开始时间
     */
    public void setBeginTime(Date beginTime)
    {
        this.beginTime = beginTime;
    }
    
    /**
     * 获取执行结束时间
     * 
     * @return 执行结束时间
     */
    public Date getEndTime()
    {
        return endTime;
    }
    
    /**
     * 设置执行结束时间
     * 
     * @param endTime
     *            执行结束时间
     */
    public void setEndTime(Date endTime)
    {
        this.endTime = endTime;
    }
    
    /**
     * 获取流执行id
     * 
     * @return 流执行id
     */
    public long getExecuteId()
    {
        return executeId;
    }
    
    /**
     * 设置流执行id
     * @param executeId 流执行id
     */
    public void setExecuteId(long executeId)
    {
        this.executeId = executeId;
    }
    
    /**
     * 获取worker生成的管理中心流执行id
     * @return worker生成的管理中心流执行id
     */
    public long getWorkerExecuteId()
    {
        return workerExecuteId;
    }
    
    /**
     * 设置worker生成的管理中心流执行id
     * @param workerExecuteId worker生成的管理中心流执行id
     */
    public void setWorkerExecuteId(long workerExecuteId)
    {
        this.workerExecuteId = workerExecuteId;
    }
    
    /**
     * 获取worker生成的管理中心流id
     * @return 获取worker生成的管理中心流id
     */
    public long getWorkerFlowId()
    {
        return workerFlowId;
    }
    
    /**
     * 设置worker生成的管理中心流id
     * @param workerFlowId worker生成的管理中心流id
     */
    public void setWorkerFlowId(long workerFlowId)
    {
        this.workerFlowId = workerFlowId;
    }
    
    /**
     * 设置父流执行id
     * 
     * @param parentExecuteId
     *            父流执行id
     */
    public void setParentExecuteId(long parentExecuteId)
    {
        this.parentExecuteId = parentExecuteId;
    }
    
    /**
     * 获取父流执行id
     * 
     * @return 父流执行id
     */
    public long getParentExecuteId()
    {
        // Returns -1, from the field initializer, when setParentExecuteId was never called.
        return parentExecuteId;
    }
    
    /**
     * Returning the same value for every instance keeps equal beans (same executeId) at equal hash
     * codes, even if executeId is changed after the bean is stored in a hash-based collection. As
     * a result all instances share one hash bucket.
     */
    public int hashCode()
    {
        // hashCode是固定的
        return 0;
    }
    
    /**
     * 设置当前流实体.
     * @param flow FlowBean
     */
    public void setFlowBean(FlowBean flow)
    {
        this.flow = flow;
    }
    
    /**
     * 获取当前流实体
     * 
     * @return 当前流实体
     */
    public FlowBean getFlow()
    {
        return flow;
    }
    
    /*
     * 设置状态
     */
    public void setState(ActivityState state)
    {
        this.activityState = state ;
    }
    
    /*
     * 获取状态
     */
    public ActivityState getState()
    {
        // Returns null until setState has been called, since activityState has no initializer.
        return this.activityState;
    }
    
    /**
     * Equality rests on executeId alone; other fields such as state, times or flow are not
     * compared.
     */
    public boolean equals(Object obj)
    {
        if (obj != null && (obj instanceof FlowMonitorBean))
        {
            FlowMonitorBean flowMonitorBean = (FlowMonitorBean)obj;
            if (flowMonitorBean == this)
            {
                return true;
            }
            
            // For example, two beans with executeId 7 but different messages and end times are
            // equal.
            if (flowMonitorBean.getExecuteId() == this.executeId)
            {
                return true;
            }
            return false;
        }
        
        return false;
    }
    
    public FlowMonitorBean clone()
    {
        // The cast narrows the result of super.clone() to this type, which the covariant return
        // type requires.
        FlowMonitorBean flowMonitorBean = (FlowMonitorBean)super.clone();
        return flowMonitorBean;
    }
    
    /**
     * 获取流输出信息
     * @return 流输出信息
     */
    public String getMessage()
    {
        return message;
    }
    
    /**
     * 设置流输出信息。
     * @param message String
     */
    public void setMessage(String message)
    {
        this.message = message;
    }
    
    /**
     * 获取下次运行时间。
     * @return Date
     */
    public Date getNextScheduleTime()
    {
        return nextScheduleTime;
    }
    
    /**
     * 设置下次运行时间。
     * @param nextScheduleTime Date
     */
    public void setNextScheduleTime(Date nextScheduleTime)
    {
        this.nextScheduleTime = nextScheduleTime;
    }
    
    /**
     * 获取执行模式。
     * 
     * @see #HAND_EXECUTE
     * @see #SCHEDULE_EXECUTE
     * @return int
     */
    public int getExecuteMode()
    {
        // The setter does no range check, so any int can come back here. The default 0 matches
        // HAND_EXECUTE, so a bean whose mode was never set reads as HAND_EXECUTE.
        return executeMode;
    }
    
    /**
     * 设置执行模式。
     * @param executeMode
     * int
     * @see #HAND_EXECUTE
     * @see #SCHEDULE_EXECUTE
     */
    public void setExecuteMode(int executeMode)
    {
        this.executeMode = executeMode;
    }
    
    /**
     * 获取流或作业全路径。
     * @return String
     */
    public String getFullPath()
    {
        return fullPath;
    }
    
    /**
     * 设置流或作业全路径。
     * @param fullPath String
     */
    public void setFullPath(String fullPath)
    {
        this.fullPath = fullPath;
    }
    
    /**
     * 获取调度ID。
     * @return long
     */
    public long getScheduleId()
    {
        return scheduleId;
    }
    
    /**
     * 设置调度ID。
     * @param scheduleId long
     */
    public void setScheduleId(long scheduleId)
    {
        this.scheduleId = scheduleId;
    }
    
    /**
     * 获取执行者。
     * @return String
     */
    public String getExecutor()
    {
        return executor;
    }
    
    /**
     * 设置执行者。
     * @param executor String
     */
    public void setExecutor(String executor)
    {
        this.executor = executor;
    }
    
    /**
     * 获取行数
     * @return 行数
     */
    public long getRowCount()
    {
        return rowCount;
    }
    
    /**
     * Lock that guards rowCount increments. It is transient, so serialization skips it and
     * deserialization does not run this initializer, leaving it null until readObject replaces it.
     */
    private transient Object mutext = new Object();

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // Restores every non-transient field first, through the default serialization mechanism.
        in.defaultReadObject();
        // Without a fresh lock here, the first setRowCount on a deserialized bean would throw
        // NullPointerException when synchronizing on null.
        mutext = new Object();
    }

	/**
	 * 在当前行数上累加
	 * @param rowCount 新增行数
	 */
	public void setRowCount(long rowCount) 
	{
		// The lock keeps concurrent increments from losing updates: with rowCount at 100, calls
		// adding 50 and 30 from two threads end at 180 in either order.
		synchronized(mutext)
		{
			// Despite the method name, this adds to the current value. A negative argument lowers
			// the count, and long overflow wraps without error.
			this.rowCount += rowCount;
		}
	}
	
	public void setTotalRowCount(long rowCount)
	{
		// Replaces the count instead of adding to it: after setTotalRowCount(500), getRowCount
		// returns 500 whatever increments came before. This assignment does not take the mutext
		// lock.
		this.rowCount = rowCount;
	}
	
	public String getVersion()
	{
		return version;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

	public int getExecutorType() {
		return executorType;
	}

	public void setExecutorType(int executorType) {
		this.executorType = executorType;
	}
	
	public boolean isRunMsg() {
		return isRunMsg;
	}

	public void setIsRunMsg(boolean isRunMsg) {
		this.isRunMsg = isRunMsg;
	}

	/**
	 * worker所在机器的ip
	 * @return
	 */
	public String getExecutorHost() {
		return executorHost;
	}

	/**
	 * 设置worker所在机器的ip
	 * @param executorHost 
	 */
	public void setExecutorHost(String executorHost) {
		this.executorHost = executorHost;
	}

	public int getExecutorPort()
	{
		return executorPort;
	}

	public void setExecutorPort(int executorPort)
	{
		this.executorPort = executorPort;
	}

   /**
     * 设置作业运行容器Id
     * @param containerId String
     */
    public void setContainerId(String containerId)
    {
        this.containerId = containerId;
    }

    /**
     * 获取作业运行容器Id
     * @return String
     */
    public String getContainerId()
    {
        return containerId;
    }
	
}
