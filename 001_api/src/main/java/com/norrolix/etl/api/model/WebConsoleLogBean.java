/*
 * Builds one console log line for the front end from a date, a message, and either an activity
 * state or a numeric level. Both constructors format the time as "[yyyy-MM-dd HH:mm:ss] " text and
 * also keep it as epoch milliseconds. The state constructor leaves displayLogMessage at "0" and
 * the level at INFO_MESSAGE. The level constructor sets the display flag to "1" and leaves
 * activityStateEn null.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.DateUtil;

import java.util.Date;

/**
 * @description 前端展示开发环境控制台日志信息
 */
public class WebConsoleLogBean {

  // 日志时间文本
  private String logTime;
  // 日志时间毫秒数
  private long logTimeLong;
  // 消息日志
  private String logMessage;
  // 消息日志是否需要显示
  private String displayLogMessage = "0";
  // 节点转换状态
  private String activityStateEn;
  // 日志级别
  private String webLogMessageLevel = "INFO_MESSAGE";

  public WebConsoleLogBean() {

  }

  /**
   * Used for state-change entries; the display flag stays "0" and the level stays INFO_MESSAGE.
   */
  public WebConsoleLogBean(Date logDate, String logMessage, ActivityState state) {
    // The trailing space lets the message follow the time text directly. logDate must not be null,
    // because the getTime call on the next line dereferences it.
    this.logTime = "[" + DateUtil.getDate(logDate, "yyyy-MM-dd HH:mm:ss") + "] ";
    this.logTimeLong = logDate.getTime();
    this.logMessage = logMessage;

    // An unknown or null state leaves activityStateEn null.
    if (ActivityState.RUNNING.equals(state)) {
      this.setActivityStateEn("RUNNING");
    } else if (ActivityState.CANCELED.equals(state)) {
      this.setActivityStateEn("CANCELED");
    } else if (ActivityState.SUCCEEDED.equals(state)) {
      this.setActivityStateEn("SUCCEEDED");
    } else if (ActivityState.FAILED.equals(state)) {
      this.setActivityStateEn("FAILED");
    }
  }

  /**
   * Maps level codes 0, 1, -1 and -2 to the four level texts. Any other value, such as 2, keeps
   * the initializer value INFO_MESSAGE.
   */
  public WebConsoleLogBean(Date logDate, String logMessage, int logMessageLevel) {
    this.logTime = "[" + DateUtil.getDate(logDate, "yyyy-MM-dd HH:mm:ss") + "] ";
    this.logTimeLong = logDate.getTime();
    this.logMessage = logMessage;
    // 默认显示所有日志
    this.displayLogMessage = "1";
    // INFO
    if (logMessageLevel == 0) {
      this.webLogMessageLevel = "INFO_MESSAGE";
    }
    // WARN
    else if (logMessageLevel == 1) {
      this.webLogMessageLevel = "WARN_MESSAGE";
    }
    // ERROR
    else if (logMessageLevel == -1) {
      this.webLogMessageLevel = "ERROR_MESSAGE";
    }
    // FATAL
    else if (logMessageLevel == -2) {
      this.webLogMessageLevel = "FATAL_ERROR_MESSAGE";
    }
  }

  public String getLogTime() {
    return logTime;
  }

  public void setLogTime(String logTime) {
    this.logTime = logTime;
  }

  public String getLogMessage() {
    return logMessage;
  }

  public void setLogMessage(String logMessage) {
    this.logMessage = logMessage;
  }

  public String getActivityStateEn() {
    return activityStateEn;
  }

  public void setActivityStateEn(String activityStateEn) {
    this.activityStateEn = activityStateEn;
  }

  public long getLogTimeLong() {
    return logTimeLong;
  }

  public void setLogTimeLong(long logTimeLong) {
    this.logTimeLong = logTimeLong;
  }

  public String getDisplayLogMessage() {
    return displayLogMessage;
  }

  public void setDisplayLogMessage(String displayLogMessage) {
    this.displayLogMessage = displayLogMessage;
  }

  public String getWebLogMessageLevel() {
    return webLogMessageLevel;
  }

  public void setWebLogMessageLevel(String webLogMessageLevel) {
    this.webLogMessageLevel = webLogMessageLevel;
  }

}
