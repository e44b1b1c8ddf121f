/*
 * Tests IdWorker, which gives each worker id its own increasing sequence of ids, and IdGenerator,
 * a static generator that sets itself up on first use after reset.
 */
package com.norrolix.etl.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class IdGeneratorTest {

	@Test
	void idsOfTwoWorkersNeverCollideAndKeepIncreasing() {
		IdWorker w1 = new IdWorker(1);
		IdWorker w2 = new IdWorker(2);
		Set<Long> ids = new HashSet<>();
		long last1 = -1, last2 = -1;
		for (int i = 0; i < 5000; i++) {
			long id1 = w1.nextId();
			long id2 = w2.nextId();
			assertTrue(id1 > last1 && id2 > last2);
			// Set.add returns false on a repeat, so this fails at the first id shared within a
			// worker or across the two.
			assertTrue(ids.add(id1) && ids.add(id2));
			last1 = id1;
			last2 = id2;
		}
		assertEquals(10000, ids.size());
	}

	@Test
	void workerIdOutOfRangeIsRefused() {
		// Valid worker ids run from 0 to maxWorkerId.
		assertThrows(IllegalArgumentException.class, () -> new IdWorker(IdWorker.maxWorkerId + 1));
		assertThrows(IllegalArgumentException.class, () -> new IdWorker(-1));
	}

	@Test
	void generatorInitialisesItselfOnce() {
		IdGenerator.reset();
		long a = IdGenerator.generate();
		assertTrue(IdGenerator.isInitiated());
		assertTrue(IdGenerator.generate() > a);
	}
}
