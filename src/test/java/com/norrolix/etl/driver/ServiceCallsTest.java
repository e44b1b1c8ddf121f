/*
 * Drives driver classes whose work is done through calls to the server's services: session checks,
 * the schedule engine's state changes, dataset lookup caches, destination-node queries, run logs
 * and quality statistics. Each test uses the shared connection from the base class. sessionCheck
 * also opens a second connection, first with the right password and then with a wrong one. Results
 * are read back through find methods or service calls. The quality part adds its own logs through
 * QualityRuleService before summarising them.
 */
package com.norrolix.etl.driver;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.norrolix.common.service.ServiceException;
import com.norrolix.etl.api.QualityRuleService;
import com.norrolix.etl.api.RunLogService;
import com.norrolix.etl.api.ServerService;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ActivityStatus;
import com.norrolix.etl.api.model.DataSetLookupCacheBean;
import com.norrolix.etl.api.model.QualityLogBean;
import com.norrolix.etl.api.model.QualityRuleStatisticsResultBean;
import com.norrolix.etl.api.model.QualityStatsLogBean;
import com.norrolix.etl.api.model.RunLogBean;
import com.norrolix.etl.api.model.RunLogQueryConditionBean;
import com.norrolix.etl.driver.ds.CSVDataSet;
import com.norrolix.etl.driver.ds.CsvDataSource;
import com.norrolix.etl.driver.quality.QualityRuleResultStatistics;

/** Jobs of 003's classes that run through service calls: session check, schedule engine, lookup caches, destination nodes, run logs, quality statistics. */
class ServiceCallsTest extends StandInTestBase {

	private Transformation transformation() {
		// A fresh project per call keeps the flow name t1 from clashing with earlier tests, since
		// projects persist on the shared server.
		return savedTransformation(connection.createProject("p" + connection.generateId(), "service calls").getTransformationRootDir(), "t1");
	}

	@Test
	void sessionCheck() {
		// A second connection with the same credentials, so that closing a session can be tested.
		Connection other = new Connection("127.0.0.1", server.getPort(), "admin", "secret");
		ServerService info = (ServerService) other.getService("ServerService");
		assertNotNull(info.getServerName());
		other.close();
		// After close, a service proxy obtained earlier fails with a ServiceException whose text
		// contains code 2.
		ServiceException refused = assertThrows(ServiceException.class, info::getServerName);
		assertTrue(refused.toString().contains("code 2"), refused.toString());
		other.open(); // binds "default" to a live session again for the static look-ups
		Connection wrong = new Connection("127.0.0.1", server.getPort(), "admin", "wrong");
		// With a wrong password, fetching a service already fails with a ServiceException.
		assertThrows(ServiceException.class, () -> wrong.getService("ProjectService"));
	}

	@Test
	void scheduleEngine() {
		ScheduleEngine engine = connection.getScheduleEngine();
		// Stopping first gives a known state whatever earlier tests did. The expected status is 3
		// after stop, 1 after start or resume, and 2 after pause.
		engine.stop();
		assertEquals(3, engine.getStatus());
		// A stopped engine reports no start time.
		assertNull(engine.getStartTime());
		engine.start();
		assertEquals(1, engine.getStatus());
		Date started = engine.getStartTime();
		assertNotNull(started);
		engine.pause();
		assertEquals(2, engine.getStatus());
		engine.resume();
		assertEquals(1, engine.getStatus());
		// Pausing and resuming keep the original start time.
		assertEquals(started, engine.getStartTime());
		engine.stop();
		assertEquals(3, engine.getStatus());
	}

	@Test
	void lookupCaches() throws Exception {
		CsvDataSource csv = new CsvDataSource(connection);
		// The dataset serves only as the cache's reference, which is chosen by the dataset's id.
		csv.addDataSet("ref", "lookup reference", "/tmp/ref.csv", "UTF-8", true);
		CSVDataSet ref = csv.findDataSet("ref");
		LookupCacheManager manager = connection.getLookupCacheManager();
		DataSetLookupCacheBean bean = new DataSetLookupCacheBean();
		bean.setLookupCacheName("cache1");
		bean.setRefDataSetId(ref.getDataSetBean().getId());
		bean.setKeyColumnNames(new String[] { "ID" });
		manager.createDataSetLookupCache(bean);

		DataSetLookupCache cache = manager.findDataSetLookupCache("cache1");
		assertEquals(ref.getDataSetBean().getId(), cache.getLookupCacheBean().getRefDataSetId());
		assertEquals("ref", manager.findDataSetBeanByRefId(ref.getDataSetBean().getId(), null).getDataSetName());
		// A new cache is not filled until fill is called, and the filled state is then seen
		// through a fresh lookup by id.
		assertFalse(cache.isFilled());
		cache.fill();
		long id = cache.getLookupCacheBean().getId();
		assertTrue(manager.findDataSetLookupCache(id).isFilled());

		// A bean from a fresh lookup is changed and handed to modify on the earlier cache handle.
		DataSetLookupCacheBean changed = manager.findDataSetLookupCache(id).getLookupCacheBean();
		changed.setCacheSize(500);
		cache.modify(changed);
		assertEquals(500, manager.findDataSetLookupCache("cache1").getLookupCacheBean().getCacheSize());
		// Exactly one cache is expected, so no other test in the class may leave a cache behind.
		assertEquals(1, manager.getDataSetLookupCache().length);
		cache.delete();
		assertNull(manager.findDataSetLookupCache(id));
	}

	@Test
	void destinationNodes() {
		Transformation t = transformation();
		// The flow from savedTransformation has one destination node, reported with type
		// tableDestination.
		List<ActivityBean> destinations = connection.getDestinationNodes(t.getFlowBean().getId());
		assertEquals(1, destinations.size());
		assertEquals("tableDestination", destinations.get(0).getType());
		// An id of -1 is expected to make the call throw.
		assertThrows(RuntimeException.class, () -> connection.getDestinationNodes(-1));
	}

	@Test
	void runLogsAndQualityStatistics() {
		Transformation t = transformation();
		t.syncRun();
		RunLogService service = (RunLogService) connection.getService("RunLogService");
		long projectId = t.getFlowBean().getProjectId();
		// The project is fresh, so only this run is logged and both the list and the count are
		// one.
		RunLogBean[] beans = service.getRunLogs(projectId, new RunLogQueryConditionBean(), true);
		assertEquals(1, beans.length);
		assertEquals(1, service.getLogCount(projectId, new RunLogQueryConditionBean()));
		// RunLog wraps the bean, and the run counts as started by hand because syncRun started it.
		RunLog log = new RunLog(beans[0]);
		assertEquals("t1", log.getActivityName());
		assertEquals(ActivityStatus.FINISHED, log.getStatus());
		assertTrue(log.isHandExecute());
		// Start must not be after end; equal times are allowed for a fast run.
		assertFalse(log.getStartTime().after(log.getEndTime()));

		// the run checked no quality rule: nothing to count, and clearing nothing is accepted
		QualityRuleResultStatistics statistics = new QualityRuleResultStatistics(connection);
		Date now = new Date();
		// For activity 0 and a range from now to now, the daily report yields null rather than an
		// empty array.
		assertNull(statistics.getQualityRuleResultStatistics(0, now, now, QualityRuleResultStatistics.REPORT_TYPE_DAILY));
		assertEquals(0, statistics.getQualityRuleResultStatistics(t.getFlowBean().getId(), new Date(0), now,
				QualityRuleResultStatistics.REPORT_TYPE_SUMMARISE).length);
		assertEquals(0, statistics.getQualityRuleStatisticsBean(t.getFlowBean().getId(), "A", "rule", new Date(0), now, 1).length);
		statistics.clearQualityRuleLog(new long[0]);

		// two logs of the activity checking rule notNegative on TONS: one summarised row, counts added up
		QualityRuleService quality = (QualityRuleService) connection.getService("QualityRuleService");
		// The flow id serves as the activity id of these logs, and the statistics below are
		// queried with the same number.
		long activityId = t.getFlowBean().getId();
		// Generated ids keep these logs apart from any others on the server; the second one is
		// later fetched and cleared by id.
		long[] ids = { connection.generateId(), connection.generateId() };
		for (long id : ids) {
			QualityStatsLogBean stats = new QualityStatsLogBean();
			stats.setColumnName("TONS");
			stats.setRuleBusinessName("notNegative");
			stats.setQualityCount(4);
			QualityLogBean qualityLog = new QualityLogBean();
			qualityLog.setId(id);
			qualityLog.setActivityId(activityId);
			qualityLog.setBeginTime(now);
			qualityLog.setRowCount(57);
			qualityLog.setQualityStatsLogBeans(new QualityStatsLogBean[] { stats });
			quality.addQualityLog(qualityLog);
		}
		QualityRuleStatisticsResultBean[] rows = statistics.getQualityRuleResultStatistics(activityId, new Date(0), new Date(),
				QualityRuleResultStatistics.REPORT_TYPE_SUMMARISE);
		assertEquals(1, rows.length);
		assertEquals("TONS", rows[0].getColumnName());
		assertEquals("notNegative", rows[0].getRuleName());
		// The two logs merge into one row for TONS and notNegative: 2 checks, 57 + 57 = 114 rows
		// in total, and 4 + 4 = 8 matches.
		assertEquals(2, rows[0].getTotalCheckCount());
		assertEquals(114, rows[0].getTotalCount());
		assertEquals(8, rows[0].getMatchCount());
		List<QualityLogBean> found = quality.getQualityLog(List.of(ids[1]));
		assertEquals(1, found.size());
		assertEquals(ids[1], found.get(0).getId());
		// Clearing by id removes only that log, so the summary afterwards counts one check.
		statistics.clearQualityRuleLog(new long[] { ids[1] });
		assertTrue(quality.getQualityLog(List.of(ids[1])).isEmpty());
		assertEquals(1, statistics.getQualityRuleResultStatistics(activityId, new Date(0), new Date(),
				QualityRuleResultStatistics.REPORT_TYPE_SUMMARISE)[0].getTotalCheckCount());
	}
}
