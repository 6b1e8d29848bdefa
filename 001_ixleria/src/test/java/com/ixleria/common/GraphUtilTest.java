package com.ixleria.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GraphUtilTest {

	@Test
	void calculateBarChartHeight() {
		// calculated height = 10 + 10 + bars * 20 * 1.5
		assertEquals(80f, GraphUtil.calculateBarChartHeight(300, 2, 10, 10, 20, 0.5f));
		assertEquals(100f, GraphUtil.calculateBarChartHeight(100, 4, 10, 10, 20, 0.5f));
		assertEquals(400f, GraphUtil.calculateBarChartHeight(300, 20, 10, 10, 20, 0.5f));
		// 0 means no height given: the maximum, 400, applies
		assertEquals(140f, GraphUtil.calculateBarChartHeight(0, 4, 10, 10, 20, 0.5f));
		// a Float or Double 0 is no height given as well
		assertEquals(140f, GraphUtil.calculateBarChartHeight(0f, 4, 10, 10, 20, 0.5f));
		assertEquals(140f, GraphUtil.calculateBarChartHeight(0.0, 4, 10, 10, 20, 0.5f));
	}
}
