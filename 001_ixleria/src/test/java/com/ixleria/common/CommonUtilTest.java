/*
 * Checks that CommonUtil's encoding round-trips non-ASCII text to a fixed string, and when
 * truncateContextPath strips a leading context path.
 */
package com.ixleria.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CommonUtilTest {

	@Test
	void encodeDecodeRoundTrip() {
		String text = "Grüße, 東京 — ok";
		String encoded = CommonUtil.encodeString(text);
		assertEquals("R3LDvMOfZSwg5p2x5LqsIOKAlCBvaw==", encoded);
		assertEquals(text, CommonUtil.decodedString(encoded));
	}

	@Test
	void truncateContextPath() {
		// Only the matching prefix is removed; the rest keeps its leading slash.
		assertEquals("/pages/a.zul", CommonUtil.truncateContextPath("/app/pages/a.zul", "/app"));
		// A uri that does not start with the context path comes back unchanged.
		assertEquals("/other/a.zul", CommonUtil.truncateContextPath("/other/a.zul", "/app"));
		// skipped: uri shorter than the context path, no current execution
		assertEquals("/a", CommonUtil.truncateContextPath("/a", "/app"));
		assertEquals("/app/a.zul", CommonUtil.truncateContextPath("/app/a.zul"));
	}
}
