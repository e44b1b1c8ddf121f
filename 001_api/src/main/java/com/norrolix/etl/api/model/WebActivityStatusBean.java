/*
 * Flattens monitoring data into an all-string view of one node's status for the front end. Three
 * constructors each read a different source: a flow monitor, an activity monitor or a run log
 * record. Each maps its state onto the text RUNNING, CANCELED, SUCCEEDED or FAILED, and any other
 * state leaves activityStateEn null. Flags such as isActivityGraph and isRunMsg are "1" or "0"
 * strings that start at "0".
 */
package com.norrolix.etl.api.model;

/**
 * @description 前端展示活动节点状态信息
 */
public class WebActivityStatusBean {
  // 运行记录内码
  private String executeId;
  // 活动节点对应的设计器ID
  private String activityId;
  // 设计器上显示的名称
  private String activityName;
  // 节点转换状态
  private String activityStateEn;
  // 是否需要转换
  private String isActivityGraph = "0";

  private String executorType;

  /**
   * Starts at "0"; only the flow monitor constructor can switch it to "1".
   */
  private String isRunMsg = "0";

  private String runMsg;

  public WebActivityStatusBean() {

  }

  /**
   * Builds the entry for a whole flow. The flow's own id and name fill the activity fields, and
   * isActivityGraph ends up "1" whatever the monitor holds.
   */
  public WebActivityStatusBean(FlowMonitorBean flowMonitorBean) {
    this.setExecuteId(String.valueOf(flowMonitorBean.getExecuteId()));
    this.setActivityId(String.valueOf(flowMonitorBean.getFlow().getId()));
    // String.valueOf turns a null name into the text "null" instead of leaving the field null.
    this.setActivityName(String.valueOf(flowMonitorBean.getFlow().getName()));
    this.setExecutorType(String.valueOf(flowMonitorBean.getExecutorType()));
    // The run message fields change only when isRunMsg is true; otherwise isRunMsg keeps "0" and
    // runMsg stays null.
    if (flowMonitorBean.isRunMsg()) {
      this.setIsRunMsg("1");
      this.setRunMsg(flowMonitorBean.getMessage());
    }

    // Each comparison is called on the enum constant, so a null state matches no branch instead of
    // throwing.
    ActivityState state = flowMonitorBean.getState();
    if (ActivityState.RUNNING.equals(state)) {
      this.setActivityStateEn("RUNNING");
    } else if (ActivityState.CANCELED.equals(state)) {
      this.setActivityStateEn("CANCELED");
    } else if (ActivityState.SUCCEEDED.equals(state)) {
      this.setActivityStateEn("SUCCEEDED");
    } else if (ActivityState.FAILED.equals(state)) {
      this.setActivityStateEn("FAILED");
    }

    this.setIsActivityGraph("1");
  }

  /**
   * Unlike the flow constructor, this one leaves executorType and both run message fields at their
   * defaults.
   */
  public WebActivityStatusBean(ActivityMonitorBean activityMonitorBean) {

    this.setExecuteId(String.valueOf(activityMonitorBean.getExecuteId()));
    this.setActivityId(String.valueOf(activityMonitorBean.getActivityId()));
    this.setActivityName(String.valueOf(activityMonitorBean.getActivityName()));
    ActivityState state = activityMonitorBean.getActivityState();
    if (ActivityState.RUNNING.equals(state)) {
      this.setActivityStateEn("RUNNING");
    } else if (ActivityState.CANCELED.equals(state)) {
      this.setActivityStateEn("CANCELED");
    } else if (ActivityState.SUCCEEDED.equals(state)) {
      this.setActivityStateEn("SUCCEEDED");
    } else if (ActivityState.FAILED.equals(state)) {
      this.setActivityStateEn("FAILED");
    }

    // Sets both "1" and "0" explicitly, so the result follows the monitor bean and not the field
    // initializer.
    if (activityMonitorBean.isActivityGraph()) {
      this.setIsActivityGraph("1");
    } else {
      this.setIsActivityGraph("0");
    }

  }

  /**
   * Reads the state as an int code, so result 3 becomes SUCCEEDED, while 0 or 5 leave
   * activityStateEn null. activityName is never set here and stays null.
   */
  public WebActivityStatusBean(ActivityRunLogBean activityRunLogBean) {
    this.setExecuteId(String.valueOf(activityRunLogBean.getExecuteId()));
    this.setActivityId(String.valueOf(activityRunLogBean.getActivityId()));

    // 运行结果编码：1运行中，2取消，3成功，4失败
    int result = activityRunLogBean.getResult();
    if (result == 1) {
      this.setActivityStateEn("RUNNING");
    } else if (result == 2) {
      this.setActivityStateEn("CANCELED");
    } else if (result == 3) {
      this.setActivityStateEn("SUCCEEDED");
    } else if (result == 4) {
      this.setActivityStateEn("FAILED");
    }

    if (activityRunLogBean.isActivityGraph()) {
      this.setIsActivityGraph("1");
    } else {
      this.setIsActivityGraph("0");
    }

  }

  public String getExecuteId() {
    return executeId;
  }

  public void setExecuteId(String executeId) {
    this.executeId = executeId;
  }

  public String getActivityId() {
    return activityId;
  }

  public void setActivityId(String activityId) {
    this.activityId = activityId;
  }

  public String getActivityName() {
    return activityName;
  }

  public void setActivityName(String activityName) {
    this.activityName = activityName;
  }

  public String getIsActivityGraph() {
    return isActivityGraph;
  }

  public void setIsActivityGraph(String isActivityGraph) {
    this.isActivityGraph = isActivityGraph;
  }

  public String getActivityStateEn() {
    return activityStateEn;
  }

  public void setActivityStateEn(String activityStateEn) {
    this.activityStateEn = activityStateEn;
  }

  public String getExecutorType() {
    return executorType;
  }

  public void setExecutorType(String executorType) {
    this.executorType = executorType;
  }

  public String getIsRunMsg() {
    return isRunMsg;
  }

  public void setIsRunMsg(String isRunMsg) {
    this.isRunMsg = isRunMsg;
  }

  public String getRunMsg() {
    return runMsg;
  }

  public void setRunMsg(String runMsg) {
    this.runMsg = runMsg;
  }

}
