/*
 * Tests FlowMonitorUtil's monitoring text: cost-time strings, statistics messages for each
 * activity, and console log entries built from ActivityMonitorBean records that each run for two
 * seconds.
 */
package com.norrolix.etl.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;

import org.junit.jupiter.api.Test;

import com.norrolix.etl.api.model.ActivityMonitorBean;
import com.norrolix.etl.api.model.ActivityState;
import com.norrolix.etl.api.model.DataFlowActivityStatBean;
import com.norrolix.etl.api.model.WebActivityStatisticsBean;
import com.norrolix.etl.api.model.WebConsoleLogBean;

class FlowMonitorUtilTest {

	private static DataFlowActivityStatBean stat(int type, long rows) {
		DataFlowActivityStatBean s = new DataFlowActivityStatBean();
		s.setType(type);
		s.setRowCount(rows);
		return s;
	}

	private static ActivityMonitorBean finished(long id, String name, ActivityState state, DataFlowActivityStatBean... stats) {
		ActivityMonitorBean m = new ActivityMonitorBean(id);
		m.setActivityId(id);
		m.setActivityName(name);
		m.setActivityState(state);
		m.setBeginTime(new Date(1_000_000L));
		// Begin and end are 2000 ms apart, so rates are row counts divided by 2 and the failed
		// node's cost reads 2.0秒.
		m.setEndTime(new Date(1_002_000L));
		m.setActivityStats(stats);
		return m;
	}

	@Test
	void costTime() {
		// 3,723,450 ms is 1 h, 2 min and 3.45 s; below a minute only seconds appear, with one
		// decimal even when whole.
		assertEquals("1小时2分3.45秒", FlowMonitorUtil.getCostTime(3_723_450L, 0L));
		assertEquals("2.0秒", FlowMonitorUtil.getCostTime(2_000L, 0L));
	}

	@Test
	void statisticsOfFinishedNodes() {
		ActivityMonitorBean source = finished(1, "src", ActivityState.SUCCEEDED, stat(1, 500));
		ActivityMonitorBean table = finished(2, "dst", ActivityState.SUCCEEDED, stat(0, 300), stat(2, 200), stat(3, 100));
		table.setTableDestinationNode(true);
		WebActivityStatisticsBean[] beans = FlowMonitorUtil.buildStatisticsBean(new ActivityMonitorBean[] { source, table });
		assertEquals(2, beans.length);
		assertEquals("1", beans[0].getActivityId());
		// The type 1 count gives 500 rows at 500 / 2 = 250 per second.
		assertEquals("500(250/s)", beans[0].getStatsMessage());
		assertEquals("dst", beans[1].getActivityName());
		// For a table destination the type 0 count gives the main figure and rate, and types 2 and
		// 3 add an I:/U: line with their counts.
		assertEquals("300(150/s)\nI:200;U:100", beans[1].getStatsMessage());
	}

	@Test
	void consoleLogOfAFailedNode() {
		ActivityMonitorBean failed = finished(3, "n", ActivityState.FAILED);
		failed.setMessage("boom");
		WebConsoleLogBean[] logs = FlowMonitorUtil.buildWebConsoleLogBean(new ActivityMonitorBean[] { failed }, true);
		// A finished failed node yields two entries: a start entry in the RUNNING state, then the
		// failure with its message and cost time.
		assertEquals(2, logs.length);
		assertEquals("执行开始: [n]", logs[0].getLogMessage());
		assertEquals("RUNNING", logs[0].getActivityStateEn());
		assertEquals("执行失败: [n]:boom,耗时2.0秒", logs[1].getLogMessage());
		assertEquals("FAILED", logs[1].getActivityStateEn());
	}
}
