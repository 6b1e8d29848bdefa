/*
 * Checks I18NUtil message lookup with arguments filled in, without arguments, and the marker text
 * returned for an unknown key.
 */
package com.ixleria.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class I18NUtilTest {

	@Test
	void getLocalizedMessage() {
		assertEquals("Hello Ann, you have 3 alerts", I18NUtil.getLocalizedMessage("greeting", "Ann", 3));
		assertEquals("Plain text", I18NUtil.getLocalizedMessage("plain"));
		assertEquals("!!! missing resource message key=[nokey] args=[x]", I18NUtil.getLocalizedMessage("nokey", "x"));
	}
}
