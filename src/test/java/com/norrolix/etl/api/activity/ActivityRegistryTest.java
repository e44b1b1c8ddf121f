/*
 * Checks lookups in the ActivityRegistry singleton: a known type key returns an element with a
 * fixed name, role, processor class and error-type list, and an unknown key returns null rather
 * than throwing.
 */
package com.norrolix.etl.api.activity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ActivityRegistryTest {

	@Test
	void elementByType() {
		// The lookup key is the activity type, which differs from the element name checked on the
		// next line.
		ActivityElement e = ActivityRegistry.getInstance().getActivityElement("dataQualityCheck");
		assertEquals("dataFlowProcessor", e.getName());
		assertEquals("transform", e.getRole());
		assertEquals("com.norrolix.etl.driver.flow.transformation.DataQualityCheckNode", e.getProcessorClass());
		// 声明的错误类型之后总有 Undefined
		assertEquals(2, e.getErrorTypes().length);
		assertEquals("The row failed a data quality rule", e.getErrorTypes()[0].getDescription());
		assertEquals("Undefined", e.getErrorTypes()[1].getType());
		assertEquals("Undefined error", e.getErrorTypes()[1].getDescription());
	}

	@Test
	void unknownType() {
		assertNull(ActivityRegistry.getInstance().getActivityElement("noSuchActivity"));
	}
}
