/*
 * Turns activity monitoring data into text for a web console and for per-activity statistics
 * labels. It reads either live snapshots (ActivityMonitorBean) or stored run records
 * (ActivityRunLogBean), and each kind has its own overload of the log builder and the statistics
 * builder. The log builders write start and finish lines for each activity. The graph-level
 * entries are held aside and placed at the front and back of the result. The statistics builders
 * use buildStatsMessage to render a total row count with a rate per second, and the log builders
 * use getCostTime to render elapsed time. All methods are static and share no state.
 */
package com.norrolix.etl.api.util;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ActivityMonitorBean;
import com.norrolix.etl.api.model.ActivityRunLogBean;
import com.norrolix.etl.api.model.ActivityState;
import com.norrolix.etl.api.model.DataFlowActivityStatBean;
import com.norrolix.etl.api.model.WebActivityStatisticsBean;
import com.norrolix.etl.api.model.WebConsoleLogBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 流程监控相关的工具类
 */
public class FlowMonitorUtil {
    /**
     * Splits a millisecond span into hours, minutes and seconds, where seconds is a double rounded
     * to two decimals. Example: 3,725,500 ms gives hour=1 and minutes=(125,500/60,000)=2, leaving
     * 5,500 ms, which becomes 550/100 = 5.5, so the result is "1小时2分5.5秒". Leading zero units are
     * dropped, so 45,000 ms gives "45.0秒".
     */
    public static String getCostTime(long endTime, long beginTime) {
        String costTimeStr = "";
        long runTime = endTime - beginTime;
        int hour = (int) (runTime / (1000 * 60 * 60));
        int minutes = (int) ((runTime - hour * 1000 * 60 * 60) / (1000 * 60));
        double seconds = Math.round((runTime - hour * 1000 * 60 * 60 - minutes * 1000 * 60) * 100 / ((double) 1000)) / ((double) 100);

        if (hour != 0) {
            costTimeStr = hour + "小时" + minutes + "分" + seconds + "秒";
        } else {
            if (minutes != 0) {
                costTimeStr = minutes + "分" + seconds + "秒";
            } else {
                costTimeStr = seconds + "秒";
            }
        }
        return costTimeStr;
    }

    /**
     * 通过监听信息产生一个web控制台信息对象
     *
     * @param activityMonitorBean
     * @return
     */
    public static WebConsoleLogBean buildWebConsoleLogBean(ActivityMonitorBean activityMonitorBean) {
        // Returns null when the bean is not marked for display, so callers must skip null results.
        if (activityMonitorBean.isDisplayLogMessage()) {
            WebConsoleLogBean webConsoleLogBean = new WebConsoleLogBean(activityMonitorBean.getTime(), activityMonitorBean.getMessage(), activityMonitorBean
                    .getLogMessageLevel());
            return webConsoleLogBean;
        }
        return null;
    }

    /**
     * 通过监听信息数组产生一个web控制台信息对象数组
     *
     * 注：用ActivityMonitorBean构建web控制台对象时，会出现
     * 1. 运行中和完成的状态为一条或两条的情况
     * 2. 对于运行中的日志，转出"正在执行"+具体信息
     *
     * @param activityMonitorBeans
     * @param buildFinishedDouble  构建监听状态是否为完成是为一条还是两条。true构建两条，false构建一条
     * @return
     */
    public static WebConsoleLogBean[] buildWebConsoleLogBean(ActivityMonitorBean[] activityMonitorBeans, boolean buildFinishedDouble) {
        // The graph-level start and end lines are kept out of the list while looping. Each later
        // graph bean overwrites the earlier one, so at most one start and one end line survive.
        WebConsoleLogBean graphStartWebConsoleLogBean = null;
        WebConsoleLogBean graphEndWebConsoleLogBean = null;
        List<WebConsoleLogBean> webConsoleLogList = new ArrayList<WebConsoleLogBean>();
        for (ActivityMonitorBean activityMonitorBean : activityMonitorBeans) {
            ActivityState state = activityMonitorBean.getActivityState();
            // States other than RUNNING, SUCCEEDED, FAILED and CANCELED produce no line at all.
            if (ActivityState.RUNNING.equals(state)) {
                String consoleMessage = null;
                // A run-message bean reports progress inside a running activity. Any other RUNNING
                // bean marks the activity's start.
                if (activityMonitorBean.isRunMsg()) {
                    consoleMessage = "正在执行: [" + activityMonitorBean.getActivityName() + "]," + activityMonitorBean.getMessage();
                } else {
                    consoleMessage = "执行开始: [" + activityMonitorBean.getActivityName() + "]";
                }
                if (activityMonitorBean.isActivityGraph()) {
                    // For a graph-level progress message the end time is used as the line's time;
                    // otherwise the begin time is used.
                    if (activityMonitorBean.isRunMsg()) {
                        graphStartWebConsoleLogBean = new WebConsoleLogBean(activityMonitorBean.getEndTime(), consoleMessage, state);
                    } else {
                        graphStartWebConsoleLogBean = new WebConsoleLogBean(activityMonitorBean.getBeginTime(), consoleMessage, state);
                    }
                } else {
                    webConsoleLogList.add(new WebConsoleLogBean(activityMonitorBean.getBeginTime(), consoleMessage, state));
                }
            } else if (ActivityState.SUCCEEDED.equals(state) || ActivityState.FAILED.equals(state) || ActivityState.CANCELED.equals(state)) {
                String finishedState = "";
                if (ActivityState.SUCCEEDED.equals(state)) {
                    finishedState = "执行完成";
                } else if (ActivityState.FAILED.equals(state)) {
                    finishedState = "执行失败";
                } else if (ActivityState.CANCELED.equals(state)) {
                    finishedState = "执行取消";
                }
                // When requested, a synthetic start line is emitted before the finish line. This
                // lets a single finished record show both the start and the end of the activity.
                if (buildFinishedDouble) {
                    String consoleMessage = "执行开始: [" + activityMonitorBean.getActivityName() + "]";
                    if (activityMonitorBean.isActivityGraph()) {
                        graphStartWebConsoleLogBean = new WebConsoleLogBean(activityMonitorBean.getBeginTime(), consoleMessage, ActivityState.RUNNING);
                    } else {
                        webConsoleLogList.add(new WebConsoleLogBean(activityMonitorBean.getBeginTime(), consoleMessage, ActivityState.RUNNING));
                    }
                }
                String consoleMessage = finishedState + ": [" + activityMonitorBean.getActivityName() + "]";
                // The bean's own message is appended only for failures, and only if it is not
                // empty.
                if (StringUtil.isNotEmpty(activityMonitorBean.getMessage()) && ActivityState.FAILED.equals(state)) {
                    consoleMessage += ":" + activityMonitorBean.getMessage();
                }
                // Both begin and end times must be set on finished beans, since getTime() is
                // called on each of them.
                consoleMessage += ",耗时" + getCostTime(activityMonitorBean.getEndTime().getTime(), activityMonitorBean.getBeginTime().getTime());
                if (activityMonitorBean.isActivityGraph()) {
                    graphEndWebConsoleLogBean = new WebConsoleLogBean(activityMonitorBean.getEndTime(), consoleMessage, state);
                } else {
                    webConsoleLogList.add(new WebConsoleLogBean(activityMonitorBean.getEndTime(), consoleMessage, state));
                }
            }
        }
        // The graph start goes to index 0 and the graph end is appended, so the flow-level lines
        // bracket all activity lines.
        if (graphStartWebConsoleLogBean != null) {
            webConsoleLogList.add(0, graphStartWebConsoleLogBean);
        }
        if (graphEndWebConsoleLogBean != null) {
            webConsoleLogList.add(graphEndWebConsoleLogBean);
        }
        return webConsoleLogList.toArray(new WebConsoleLogBean[webConsoleLogList.size()]);
    }

    /**
     * 通过监听信息由日志Bean数组产生一个web控制台信息对象数组
     *
     * @param activityRunLogBeans
     * @param buildFinishedDouble 构建监听状态是否为完成是为一条还是两条。true构建两条，false构建一条
     * @return
     */
    public static WebConsoleLogBean[] buildWebConsoleLogBean(ActivityRunLogBean[] activityRunLogBeans, boolean buildFinishedDouble) {
        List<WebConsoleLogBean> webConsoleLogList = new ArrayList<WebConsoleLogBean>();
        WebConsoleLogBean graphStartWebConsoleLogBean = null;
        WebConsoleLogBean graphEndWebConsoleLogBean = null;

        for (ActivityRunLogBean activityRunLogBean : activityRunLogBeans) {
            // Result codes are mapped here. 1 is treated as a start, 3 as succeeded, 4 as failed
            // and 2 as canceled. Any other code produces no line.
            int stateResult = activityRunLogBean.getResult();
            if (stateResult == 1) {
                String consoleMessage = "执行开始: [" + activityRunLogBean.getActivityName() + "]";
                if (activityRunLogBean.isActivityGraph()) {
                    graphStartWebConsoleLogBean = new WebConsoleLogBean(activityRunLogBean.getBeginTime(), consoleMessage, ActivityState.RUNNING);
                } else {
                    webConsoleLogList.add(new WebConsoleLogBean(activityRunLogBean.getBeginTime(), consoleMessage, ActivityState.RUNNING));
                }
            } else if (stateResult == 2 || stateResult == 3 || stateResult == 4) {
                ActivityState state = null;
                String finishedState = "";
                if (stateResult == 3) {
                    state = ActivityState.SUCCEEDED;
                    finishedState = "执行完成";
                } else if (stateResult == 4) {
                    state = ActivityState.FAILED;
                    finishedState = "执行失败";
                } else if (stateResult == 2) {
                    state = ActivityState.CANCELED;
                    finishedState = "执行取消";
                }
                // This works the same way as the snapshot overload: an optional synthetic start
                // line built from the begin time with RUNNING state.
                if (buildFinishedDouble) {
                    String consoleMessage = "执行开始: [" + activityRunLogBean.getActivityName() + "]";
                    if (activityRunLogBean.isActivityGraph()) {
                        graphStartWebConsoleLogBean = new WebConsoleLogBean(activityRunLogBean.getBeginTime(), consoleMessage, ActivityState.RUNNING);
                    } else {
                        webConsoleLogList.add(new WebConsoleLogBean(activityRunLogBean.getBeginTime(), consoleMessage, ActivityState.RUNNING));
                    }
                }
                String consoleMessage = finishedState + ": [" + activityRunLogBean.getActivityName() + "]";
                // As in the snapshot overload, the stored message is appended only when the record
                // maps to FAILED.
                if (StringUtil.isNotEmpty(activityRunLogBean.getMessage()) && ActivityState.FAILED.equals(state)) {
                    consoleMessage += ":" + activityRunLogBean.getMessage();
                }
                consoleMessage += ",耗时" + getCostTime(activityRunLogBean.getEndTime().getTime(), activityRunLogBean.getBeginTime().getTime());
                if (activityRunLogBean.isActivityGraph()) {
                    graphEndWebConsoleLogBean = new WebConsoleLogBean(activityRunLogBean.getEndTime(), consoleMessage, state);
                } else {
                    webConsoleLogList.add(new WebConsoleLogBean(activityRunLogBean.getEndTime(), consoleMessage, state));
                }
            }
        }
        // This places the graph start first and the graph end last, matching the snapshot
        // overload.
        if (graphStartWebConsoleLogBean != null) {
            webConsoleLogList.add(0, graphStartWebConsoleLogBean);
        }
        if (graphEndWebConsoleLogBean != null) {
            webConsoleLogList.add(graphEndWebConsoleLogBean);
        }
        return webConsoleLogList.toArray(new WebConsoleLogBean[webConsoleLogList.size()]);
    }

    /**
     * 生成run statics信息，用于显示在图标上，从{@link ActivityMonitorBean}转成一级需要的webSqlStatictisBean
     *
     * @param activityMonitorBeans
     * @return
     */
    public static WebActivityStatisticsBean[] buildStatisticsBean(ActivityMonitorBean[] activityMonitorBeans) {
        List<WebActivityStatisticsBean> webStatisticsBeanList = new ArrayList<WebActivityStatisticsBean>();
        for (ActivityMonitorBean activityMonitorBean : activityMonitorBeans) {
            // statSeconds actually holds milliseconds, and buildStatsMessage multiplies by 1000 to
            // get a rate per second. A finished activity measures its whole run. A running one
            // measures the interval since the previous snapshot (lastTime), or since begin when
            // there is no previous snapshot.
            boolean flowFinished = false;
            long statSeconds = 0;
            ActivityState status = activityMonitorBean.getActivityState();
            if (status == ActivityState.CANCELED || status == ActivityState.FAILED || status == ActivityState.SUCCEEDED) {
                flowFinished = true;
                statSeconds = activityMonitorBean.getEndTime().getTime() - activityMonitorBean.getBeginTime().getTime();
            } else {
                if (activityMonitorBean.getLastTime() == null) {
                    statSeconds = activityMonitorBean.getTime().getTime() - activityMonitorBean.getBeginTime().getTime();
                } else {
                    statSeconds = activityMonitorBean.getTime().getTime() - activityMonitorBean.getLastTime().getTime();
                }

            }

            String statsMessage = "";
            // A value of -1 marks a count type that was not reported, so that the
            // table-destination summary can leave it out.
            long insertRowCount = -1;
            long deleteRowCount = -1;
            long updateRowCount = -1;
            long processedRowCount = -1;

            for (DataFlowActivityStatBean statBean : activityMonitorBean.getActivityStats()) {
                long rowCount = statBean.getRowCount();
                int statsType = statBean.getType();
                // Type 1 always produces a label. Types 0 and 2 produce one only for
                // non-table-destination nodes, because table destinations get the combined I/D/U
                // summary below.
                if (statsType == 1 || (statsType == 0 && !activityMonitorBean.isTableDestinationNode()) || (statsType == 2 && !activityMonitorBean.isTableDestinationNode())) {
                    DataFlowActivityStatBean[] lastStatBeans = activityMonitorBean.getLastActivityStats();
                    // Without previous stats, or once finished, the rate uses the full count.
                    // Otherwise it uses the growth since the previous snapshot of the same type.
                    // Example: 12,000 rows now, 10,000 before and an interval of 2,000 ms give
                    // "12000(1000/s)".
                    if (lastStatBeans == null || flowFinished) {
                        statsMessage = buildStatsMessage(statSeconds, rowCount, "", rowCount);
                        webStatisticsBeanList.add(new WebActivityStatisticsBean(String.valueOf(activityMonitorBean.getActivityId()), activityMonitorBean.getActivityName(), statsMessage));
                        // This break ends the scan of this activity's remaining stats, so the
                        // counts of any later stats are not recorded.
                        break;
                    } else {
                        for (DataFlowActivityStatBean lastStatBean : lastStatBeans) {
                            if (lastStatBean.getType() == statsType) {
                                statsMessage = buildStatsMessage(statSeconds, rowCount - lastStatBean.getRowCount(), "", rowCount);
                                webStatisticsBeanList.add(new WebActivityStatisticsBean(String.valueOf(activityMonitorBean.getActivityId()), activityMonitorBean.getActivityName(), statsMessage));
                                break;
                            }
                        }
                    }
                }
                // 统计类型：0 处理行数，2 插入行数，3 更新行数，4 删除行数
                if (statsType == 2) {
                    insertRowCount = rowCount;
                } else if (statsType == 4) {
                    deleteRowCount = rowCount;
                } else if (statsType == 3) {
                    updateRowCount = rowCount;
                } else if (statsType == 0) {
                    processedRowCount = rowCount;
                }

            }
            // Table destinations get a label such as "I:300;U:50", built only from the counts that
            // were reported. Semicolons go only between entries.
            if (activityMonitorBean.isTableDestinationNode()) {
                StringBuilder loadCountSB = new StringBuilder();
                if (insertRowCount > -1) {
                    loadCountSB.append("I:" + insertRowCount);
                }
                if (deleteRowCount > -1) {
                    if (loadCountSB.length() > 0) {
                        loadCountSB.append(";");
                    }
                    loadCountSB.append("D:" + deleteRowCount);
                }
                if (updateRowCount > -1) {
                    if (loadCountSB.length() > 0) {
                        loadCountSB.append(";");
                    }
                    loadCountSB.append("U:" + updateRowCount);
                }
                if (loadCountSB.length() > 0) {
                    long statRowCount = 0;
                    long totalRowCount = 0;
                    // Without a processed count (type 0), both the shown total and the rate basis
                    // are 0, so the label reads "0(0/s)" followed by the I/D/U line.
                    if (processedRowCount < 0) {
                        statRowCount = totalRowCount = 0;
                    } else {
                        statRowCount = totalRowCount = processedRowCount;
                    }
                    DataFlowActivityStatBean[] lastStatBeans = activityMonitorBean.getLastActivityStats();
                    if (lastStatBeans == null || flowFinished) {
                        statsMessage = buildStatsMessage(statSeconds, statRowCount, "\n" + loadCountSB.toString(), totalRowCount);
                    } else {
                        // The rate for a running table destination is taken from the growth of the
                        // processed count (type 0) since the previous snapshot.
                        long lastStatRowCount = 0;
                        for (DataFlowActivityStatBean lastStatBean : lastStatBeans) {
                            if (lastStatBean.getType() == 0) {
                                lastStatRowCount += lastStatBean.getRowCount();
                                break;
                            }
                        }
                        statsMessage = buildStatsMessage(statSeconds, statRowCount - lastStatRowCount, "\n" + loadCountSB.toString(), totalRowCount);
                    }

                    webStatisticsBeanList.add(new WebActivityStatisticsBean(String.valueOf(activityMonitorBean.getActivityId()), activityMonitorBean.getActivityName(), statsMessage));
                }

            }
        }
        return webStatisticsBeanList.toArray(new WebActivityStatisticsBean[webStatisticsBeanList.size()]);
    }

    /**
     * 生成run statics信息，用于显示在图标上，从{@link ActivityRunLogBean}转成一级需要的webSqlStatictisBean
     *
     * @param activityRunLogBeans
     * @return
     */
    public static WebActivityStatisticsBean[] buildStatisticsBean(ActivityRunLogBean[] activityRunLogBeans) {
        List<WebActivityStatisticsBean> webStatisticsBeanList = new ArrayList<WebActivityStatisticsBean>();
        for (ActivityRunLogBean activityRunLogBean : activityRunLogBeans) {
            long statSeconds = 0;
            int stateResult = activityRunLogBean.getResult();
            // Only finished records (codes 2, 3, 4) get a duration. For others statSeconds stays
            // 0, so buildStatsMessage shows the bare total when rows are non-zero.
            if (stateResult == 2 || stateResult == 3 || stateResult == 4) {
                statSeconds = activityRunLogBean.getEndTime().getTime() - activityRunLogBean.getBeginTime().getTime();
            }
            // A flag value of 0 means the record is not a table destination, and its label is just
            // the row count with a rate.
            if (activityRunLogBean.getTableDestinationNode() == 0) {
                long rowCount = activityRunLogBean.getRowCount();
                String statsMessage = buildStatsMessage(statSeconds, rowCount, "", rowCount);
                webStatisticsBeanList.add(new WebActivityStatisticsBean(String.valueOf(activityRunLogBean.getActivityId()), activityRunLogBean.getActivityName(), statsMessage));
            } else {
                // For table destinations the stored row count is read as the insert count.
                long insertRowCount = activityRunLogBean.getRowCount();
                long deleteRowCount = activityRunLogBean.getDeleteCount();
                long updateRowCount = activityRunLogBean.getUpdateCount();
                StringBuilder loadCountSB = new StringBuilder();
                // Unlike the snapshot overload, counts of zero are left out here. If all three
                // counts are zero, no label is added.
                if (insertRowCount > 0) {
                    loadCountSB.append("I:" + insertRowCount);
                }
                if (deleteRowCount > 0) {
                    if (loadCountSB.length() > 0) {
                        loadCountSB.append(";");
                    }
                    loadCountSB.append("D:" + deleteRowCount);
                }
                if (updateRowCount > 0) {
                    if (loadCountSB.length() > 0) {
                        loadCountSB.append(";");
                    }
                    loadCountSB.append("U:" + updateRowCount);
                }
                if (loadCountSB.length() > 0) {
                    long statRowCount = 0;
                    long totalRowCount = 0;
                    // The total is the sum of the three counts. Example: inserts 100, deletes 0
                    // and updates 20 give "I:100;U:20" with a total of 120.
                    statRowCount = totalRowCount = insertRowCount + deleteRowCount + updateRowCount;
                    String statsMessage = buildStatsMessage(statSeconds, statRowCount, "\n" + loadCountSB.toString(), totalRowCount);
                    webStatisticsBeanList.add(new WebActivityStatisticsBean(String.valueOf(activityRunLogBean.getActivityId()), activityRunLogBean.getActivityName(), statsMessage));
                }

            }
        }
        return webStatisticsBeanList.toArray(new WebActivityStatisticsBean[webStatisticsBeanList.size()]);
    }

    /**
     * 构建统计信息字符串：总行数(速度/s)加附加信息
     *
     * @param statSeconds
     * @param statRowCount
     * @param message
     * @param totalRowCount
     * @return
     */
    private static String buildStatsMessage(long statSeconds, long statRowCount, String message, long totalRowCount) {
        String statsMessage = "";
        // Three cases: zero rows gives "(0/s)"; a zero span gives just the total, which avoids
        // dividing by zero; otherwise the rate is rows*1000/span. Example: 5,000 rows over 2,000
        // ms gives 2500/s.
        if (statRowCount != 0) {
            if (statSeconds != 0) {
                long statSpeed = statRowCount * 1000 / statSeconds;
                statsMessage = totalRowCount + "(" + statSpeed + "/s)" + message;
            } else {
                statsMessage = String.valueOf(totalRowCount) + message;
            }
        } else {
            statsMessage = totalRowCount + "(0/s)" + message;
        }
        return statsMessage;
    }
}
