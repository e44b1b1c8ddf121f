/*
 * Checks the order in which a batch-run activity hands out flow ids. One helper builds reference
 * beans of kind PRIORITY, GROUP, JOB, TRANSFORMATION or JOB_TRIGGERED. Another wraps them in an
 * activity with a thread count, and BatchFlowScheduleCache.build reads that activity. Each test
 * then alternates two calls. nextBatchFlowIds returns the ids that may start now, and
 * notifyFlowFinish reports a result and frees a thread. The asserted lists therefore depend on the
 * order of these calls.
 */
package com.norrolix.etl.api.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.norrolix.etl.api.exception.DMETLRuntimeException;

class BatchFlowScheduleCacheTest {

	/**
	 * The name is the type followed by the flow id, such as JOB11. Priority and group marker rows
	 * pass flow id 0.
	 */
	private static BatchFlowRefBean ref(String type, int priority, int group, long flowId, String triggerMode) {
		BatchFlowRefBean b = new BatchFlowRefBean();
		b.setType(type);
		b.setName(type + flowId);
		b.setDir("dir");
		b.setPriority(priority);
		b.setGroup(group);
		b.setFlowId(flowId);
		b.setTriggerMode(triggerMode);
		return b;
	}

	/**
	 * Every activity built here starts with two threads; a test may overwrite THREAD_NUMBER before
	 * calling build.
	 */
	private static ActivityBean batch(BatchFlowRefBean... refs) {
		ActivityBean a = new ActivityBean("批量运行", "batchFlowRef");
		a.setProperty("THREAD_NUMBER", "2");
		a.setProperty("REF_INFO", refs);
		return a;
	}

	@Test
	void flowsComeByPriorityAndGroupThenTriggeredOnes() {
		// Priority 0 holds group 0 (11, 12) and group 1 (13), and priority 1 holds group 0 (21).
		// 31 follows group 0 and fires on FAILED. 32 has group -1, so it hangs on priority 0 as a
		// whole and fires on SUCCEEDED.
		ActivityBean a = batch(ref("PRIORITY", 0, 0, 0, null), ref("GROUP", 0, 0, 0, null), ref("GROUP", 0, 1, 0, null),
				ref("JOB", 0, 0, 11, null), ref("TRANSFORMATION", 0, 0, 12, null), ref("JOB", 0, 1, 13, null),
				ref("PRIORITY", 1, 0, 0, null), ref("GROUP", 1, 0, 0, null), ref("JOB", 1, 0, 21, null),
				ref("JOB_TRIGGERED", 0, 0, 31, "FAILED"), ref("JOB_TRIGGERED", 0, -1, 32, "SUCCEEDED"));
		BatchFlowScheduleCache cache = BatchFlowScheduleCache.build(a);

		// 两个线程：先各组的第一个流程
		assertEquals(Arrays.asList(11L, 13L), cache.nextBatchFlowIds());
		// 11 and 13 hold both threads, so nothing more is handed out until a flow finishes.
		assertEquals(Arrays.asList(), cache.nextBatchFlowIds());

		// Finishing 11 frees a thread, and its failure counts against both group 0 and priority 0.
		cache.notifyFlowFinish(ActivityState.FAILED, 11L);
		assertTrue(cache.hasFailedFlow());
		// 12 is next in group 0 and takes the freed thread.
		assertEquals(Arrays.asList(12L), cache.nextBatchFlowIds());

		cache.notifyFlowFinish(ActivityState.SUCCEEDED, 13L);
		cache.notifyFlowFinish(ActivityState.SUCCEEDED, 12L);
		// 组0有失败：触发31；优先级0有失败：不触发32；接着优先级1
		List<Long> next = cache.nextBatchFlowIds();
		// 21 and 31 fill the two threads, and 32 is never returned.
		assertEquals(Arrays.asList(21L, 31L), next);
		assertTrue(cache.hasRunningFlow());
		// Once its condition failed, 32 no longer waits, so nothing is left queued.
		assertFalse(cache.hasWaitingFlow());
	}

	@Test
	void restrictedGroupsKeepTheGroupThreadLimit() {
		// Three threads overall, but GROUP_THREAD_NUMBER 1 with the restriction on lets only one
		// flow of group 0 run at a time.
		ActivityBean a = batch(ref("PRIORITY", 0, 0, 0, null), ref("GROUP", 0, 0, 0, null), ref("JOB", 0, 0, 11, null),
				ref("JOB", 0, 0, 12, null), ref("JOB", 0, 0, 13, null));
		a.setProperty("THREAD_NUMBER", "3");
		a.setProperty("GROUP_THREAD_NUMBER", "1");
		a.setProperty("PRIORITY_ISOLATED", "true");
		a.setProperty("GROUP_CONCURRENCY_RESTRICTED", "true");
		BatchFlowScheduleCache cache = BatchFlowScheduleCache.build(a);

		// 组内限一个线程：一次只给出一个流程
		assertEquals(Arrays.asList(11L), cache.nextBatchFlowIds());
		cache.notifyFlowFinish(ActivityState.SUCCEEDED, 11L);
		// 12 is handed out only after 11 has finished.
		assertEquals(Arrays.asList(12L), cache.nextBatchFlowIds());

		// Rebuilt from the same activity without priority isolation, the cache still yields one
		// flow, so the group limit holds either way.
		a.setProperty("PRIORITY_ISOLATED", "false");
		assertEquals(Arrays.asList(11L), BatchFlowScheduleCache.build(a).nextBatchFlowIds());
	}

	@Test
	void prioritiesOutOfSequenceAreRefused() {
		// The first PRIORITY marker carries 1 with no 0 before it, and build refuses such a
		// sequence.
		ActivityBean a = batch(ref("PRIORITY", 1, 0, 0, null));
		assertThrows(DMETLRuntimeException.class, () -> BatchFlowScheduleCache.build(a));
	}
}
