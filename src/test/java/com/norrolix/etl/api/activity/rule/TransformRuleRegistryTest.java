/*
 * Checks that TransformRuleRegistry maps a rule type to its declared error types, and returns an
 * empty array, not null, both for a rule type with none and for an unknown one.
 */
package com.norrolix.etl.api.activity.rule;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.norrolix.etl.api.model.ErrorType;

class TransformRuleRegistryTest {

	@Test
	void errorTypesByRuleType() {
		ErrorType[] types = TransformRuleRegistry.getInstance().getErrorTypes("DateTimeFormatType");
		assertEquals(1, types.length);
		assertEquals("CannotIdentify", types[0].getType());
		assertEquals("The date/time value cannot be identified", types[0].getDescription());
		assertEquals(0, TransformRuleRegistry.getInstance().getErrorTypes("TrimType").length);
	}

	@Test
	void unknownRuleType() {
		assertEquals(0, TransformRuleRegistry.getInstance().getErrorTypes("NoSuchType").length);
	}
}
