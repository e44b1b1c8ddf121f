/*
 * Holds one node of execution monitoring for a flow, activity, priority or group, with every value
 * kept as a display-ready String. Setters return this so calls can be chained, and overloads turn
 * Long ids, Date times, an ActivityState and an int execute mode into those strings.
 * setActivityState(ActivityState) fills both a localized label and an English code. refreshRunTime
 * reads that code together with beginTime and endTime, so all three must be set before it is
 * called for runTime to be filled.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.DateUtil;
import com.norrolix.etl.api.util.FlowMonitorUtil;

import java.util.Date;

public class BatchFlowRefMonitorBean extends BaseBean {
    private static final long serialVersionUID = 2427760957197546040L;
    /**
     * Values for the type field; the four constants match the kinds listed in that field's
     * comment.
     */
    public static final String TYPE_FLOW= "FLOW";

    public static final String TYPE_ACTIVITY= "ACTIVITY";

    public static final String TYPE_PRIORITY= "PRIORITY";

    public static final String TYPE_GROUP= "GROUP";

    /**
     * 流程ID
     */
    private String flowId;

    /**
     * 作业ID
     */
    private String activityId;

    /**
     * 作业或流程名称
     */
    private String name;

    /**
     * 作业状态
     */
    private String activityState;

    /**
     * 作业状态(英文)
     */
    private String activityStateEn;

    /**
     * 执行ID
     */
    private String executeId;

    /**
     * 父级执行ID
     */
    private String parentExecuteId;

    /**
     * 执行开始时间
     */
    private String beginTime;

    /**
     * 执行结束时间
     */
    private String endTime;

    /**
     * 执行时间
     */
    private String runTime;

    /**
     * 父级全路径
     */
    private String fullPath;

    /**
     * 流程节点监控ID
     */
    private String monitorId;

    /**
     *父级监控ID
     */
    private String parentMonitorId = "-1";//默认-1

    /**
     * 顶级父节点
     *
     */
    private String topMonitorId;

    /**
     * 执行模式(0:手工执行  1：调度执行)
     */
    private String executeMode;
    /**
     * 执行人
     */
    private String executor;
    /**
     * 运行类型 作业:ACTIVITY 流程:FLOW 优先级:PRIORITY 分组:GROUP
     */
    private String type;

    /**
     * 流程类型
     */
    private String flowType;
    /**
     * 流程version
     */
    private String flowVersion;

    /**
     * 父节点
     */
    private BatchFlowRefMonitorBean parent;


    /**
     * Stored as given; no conversion or default is applied.
     */
    private String triggerMode;

    /**
     * 流程id
     * @return
     */
    public String getFlowId() {
        return flowId;
    }

    /**
     * Every setter in this class returns this, so calls can be chained.
     */
    public BatchFlowRefMonitorBean setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    /**
     * Long overloads store the decimal text of the number, e.g. 42L becomes "42"; a null Long
     * throws NullPointerException from toString.
     */
    public BatchFlowRefMonitorBean setFlowId(Long flowId) {
        this.flowId = flowId.toString();
        return this;
    }
    /**
     * activity_id
     * @return
     */
    public String getActivityId() {
        return activityId;
    }

    public BatchFlowRefMonitorBean setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }

    public BatchFlowRefMonitorBean setActivityId(Long activityId) {
        this.activityId = activityId.toString();
        return this;
    }
    /**
     * name
     * @return
     */
    public String getName() {
        return name;
    }

    public BatchFlowRefMonitorBean setName(String name) {
        this.name = name;
        return this;
    }
    /**
     * 作业状态
     * @return
     */
    public String getActivityState() {
        return activityState;
    }

    /**
     * Sets only the label; activityStateEn keeps its old value, so refreshRunTime still tests the
     * previous code.
     */
    public BatchFlowRefMonitorBean setActivityState(String activityState) {
        this.activityState = activityState;
        return this;
    }

    public BatchFlowRefMonitorBean setActivityState(ActivityState activityState) {
        // A null activityState throws NullPointerException here, as Java does when switching on a
        // null enum. Each case writes both the label and the English code, and refreshRunTime
        // relies on that code.
        switch (activityState) {
            case NEW:
                setActivityState("等待");
                this.setActivityStateEn("NEW");
                break;
            case RUNNING:
                setActivityState("正在运行");
                this.setActivityStateEn("RUNNING");
                break;
            case CANCELED:
                setActivityState("运行取消");
                this.setActivityStateEn("CANCELED");
                break;
            case SUCCEEDED:
                setActivityState("运行成功");
                this.setActivityStateEn("SUCCEEDED");
                break;
            case FAILED:
                setActivityState("运行失败");
                this.setActivityStateEn("FAILED");
                break;
            // Any constant not listed above gets the unknown label and the code "UNKNOWN", which
            // refreshRunTime treats as unfinished.
            default:
                setActivityState("未知");
                this.setActivityStateEn("UNKNOWN");

        }
        return this;
    }

    public String getActivityStateEn() {
        return activityStateEn;
    }

    /**
     * Setting only the code is enough to change what refreshRunTime treats as finished.
     */
    public BatchFlowRefMonitorBean setActivityStateEn(String activityStateEn) {
        this.activityStateEn = activityStateEn;
        return this;
    }

    /**
     * executeId
     * @return
     */
    public String getExecuteId() {
        return executeId;
    }

    public BatchFlowRefMonitorBean setExecuteId(String executeId) {
        this.executeId = executeId;
        return this;
    }

    public BatchFlowRefMonitorBean setExecuteId(Long executeId) {
        this.executeId = executeId.toString();
        return this;
    }

    /**
     * parentExecuteId
     * @return
     */
    public String getParentExecuteId() {
        return parentExecuteId;
    }

    public BatchFlowRefMonitorBean setParentExecuteId(String parentExecuteId) {
        this.parentExecuteId = parentExecuteId;
        return this;
    }

    public BatchFlowRefMonitorBean setParentExecuteId(Long parentExecuteId) {
        this.parentExecuteId = parentExecuteId.toString();
        return this;
    }

    /**
     * beginTime
     * @return
     */
    public String getBeginTime() {
        return beginTime;
    }

    public BatchFlowRefMonitorBean setBeginTime(String beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public BatchFlowRefMonitorBean setBeginTime(Date beginTime) {
        // Times are stored as text in the pattern yyyy-MM-dd HH:mm:ss. refreshRunTime parses
        // endTime and beginTime back with the same pattern, so values passed to the String
        // overloads must follow it too.
        this.beginTime = DateUtil.getDate(beginTime, "yyyy-MM-dd HH:mm:ss");
        return this;
    }
    /**
     * endTime
     * @return
     */
    public String getEndTime() {
        return endTime;
    }

    public BatchFlowRefMonitorBean setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public BatchFlowRefMonitorBean setEndTime(Date endTime) {
        this.endTime = DateUtil.getDate(endTime, "yyyy-MM-dd HH:mm:ss");
        return this;
    }

    public String getFullPath() {
        return fullPath;
    }

    public BatchFlowRefMonitorBean setFullPath(String fullPath) {
        this.fullPath = fullPath;
        return this;
    }

    public String getMonitorId() {
        return monitorId;
    }

    public BatchFlowRefMonitorBean setMonitorId(String monitorId) {
        this.monitorId = monitorId;
        return this;
    }

    public BatchFlowRefMonitorBean setMonitorId(Long monitorId) {
        this.monitorId = monitorId.toString();
        return this;
    }

    public String getParentMonitorId() {
        // Returns "-1" until a parent id is set, because the field starts with that default.
        return parentMonitorId;
    }

    public BatchFlowRefMonitorBean setParentMonitorId(String parentMonitorId) {
        this.parentMonitorId = parentMonitorId;
        return this;
    }

    public BatchFlowRefMonitorBean setParentMonitorId(Long parentMonitorId) {
        this.parentMonitorId = parentMonitorId.toString();
        return this;
    }

    public String getTopMonitorId() {
        return topMonitorId;
    }

    public BatchFlowRefMonitorBean setTopMonitorId(String topMonitorId) {
        this.topMonitorId = topMonitorId;
        return this;
    }

    public String getRunTime() {
        return runTime;
    }

    /**
     * Overwritten by refreshRunTime once the node has reached a finished state.
     */
    public BatchFlowRefMonitorBean setRunTime(String runTime) {
        this.runTime = runTime;
        return this;
    }

    /**
     * Only CANCELED, SUCCEEDED and FAILED count as finished; for any other code, including null,
     * runTime keeps its previous value.
     */
    public BatchFlowRefMonitorBean refreshRunTime(){
        if ("CANCELED".equals(this.activityStateEn)
            || "SUCCEEDED".equals(this.activityStateEn)
            || "FAILED".equals(this.activityStateEn)) {
            // End time is passed before begin time. If endTime is 330 seconds after beginTime, the
            // two millisecond values differ by 330000, and FlowMonitorUtil.getCostTime turns them
            // into the runTime text.
            String runTimeStr = FlowMonitorUtil.getCostTime(DateUtil.parse(this.endTime, "yyyy-MM-dd HH:mm:ss").getTime(),
                                                            DateUtil.parse(this.beginTime, "yyyy-MM-dd HH:mm:ss").getTime());

            this.setRunTime(runTimeStr);
        }
        return this;
    }

    /**
     * executeMode
     * @return
     */
    public String getExecuteMode() {
        return executeMode;
    }

    public BatchFlowRefMonitorBean setExecuteMode(String executeMode) {
        this.executeMode = executeMode;
        return this;
    }

    public BatchFlowRefMonitorBean setExecuteMode(int executeMode) {
        // Only 0 (manual) and 1 (scheduled) map to labels; any other value leaves executeMode
        // unchanged.
        if(0==executeMode){
            this.setExecuteMode("手工执行");
        }else if(1==executeMode){
            this.setExecuteMode("调度执行");
        }
        return this;
    }

    /**
     * executor
     * @return
     */
    public String getExecutor() {
        return executor;
    }

    public BatchFlowRefMonitorBean setExecutor(String executor) {
        this.executor = executor;
        return this;
    }

    public String getType() {
        return type;
    }

    /**
     * Accepts any string; the TYPE_ constants above are the values named in the field's comment.
     */
    public BatchFlowRefMonitorBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getFlowType() {
        return flowType;
    }

    public BatchFlowRefMonitorBean setFlowType(String flowType) {
        this.flowType = flowType;
        return this;
    }

    /**
     * flowVersion
     * @return
     */
    public String getFlowVersion() {
        return flowVersion;
    }

    public BatchFlowRefMonitorBean setFlowVersion(String flowVersion) {
        this.flowVersion = flowVersion;
        return this;
    }

    public BatchFlowRefMonitorBean getParent() {
        return parent;
    }

    public BatchFlowRefMonitorBean setParent(BatchFlowRefMonitorBean parent) {
        // Stores the object only; parentMonitorId and parentExecuteId are set separately and are
        // not derived from it.
        this.parent = parent;
        return this;
    }

    public String getTriggerMode() {
        return triggerMode;
    }

    public BatchFlowRefMonitorBean setTriggerMode(String triggerMode) {
        this.triggerMode = triggerMode;
        return this;
    }
}
