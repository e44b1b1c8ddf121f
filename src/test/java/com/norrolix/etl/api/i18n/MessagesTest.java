/*
 * Checks that the static Messages field holds its bundle text rather than a key.
 */
package com.norrolix.etl.api.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MessagesTest {

	@Test
	void nlsFieldReadFromBundle() {
		assertEquals("Internal error", Messages.MonitorEvent_InnerBug);
	}
}
