package com.norrolix.etl.api.resource.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MessagesTest {

	@Test
	void fieldsAndKeysReadFromBundle() {
		// The same bundle answers the common getMessage lookups below.
		assertEquals("Addition", Messages.SystemOperator_Add);
		// 登记后 common 的 getMessage 按键查同一个资源；未知键原样返回
		assertEquals("Undefined error", com.norrolix.common.i18n.Messages.getMessage("ErrorType_Undefined"));
		assertEquals("No_Such_Key", com.norrolix.common.i18n.Messages.getMessage("No_Such_Key"));
	}
}
