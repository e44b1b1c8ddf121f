/*
 * A lazily created singleton lets one thread block until another signals that the scheduler has
 * started. The latch opens once and then stays open.
 */
package com.norrolix.etl.api.support;

import java.util.concurrent.CountDownLatch;

public class Standaloner {
	private static Standaloner standaloner = null;
	private CountDownLatch waitlatch = null;

	private Standaloner() {
		waitlatch = new CountDownLatch(1);
	}

	public synchronized static Standaloner getInstance() {
		if (standaloner == null) {
			standaloner = new Standaloner();
		}
		return standaloner;
	}

	public void waitSchedulerStarted() {
		// On interrupt this returns without rethrowing, even if the latch is still closed.
		try {
			waitlatch.await();
		} catch (InterruptedException e) {
		}
	}

	public void schedulerstarted() {
		waitlatch.countDown();
	}

}
