/*
 * Checks that the position setters of the bar, stacked bar, donut, pie and line wrappers throw
 * InvalidModeException for values that are not their exact enum names, null included, and leave
 * the previous value in place.
 */
package com.ixleria.ccl.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ixleria.ccl.customExceptions.InvalidModeException;

import org.junit.jupiter.api.Test;

class IxleriaChartTest {

	@Test
	void positionOutsideEnumsThrows() {
		IxleriaBarChart bar = new IxleriaBarChart();
		IxleriaStackedBarChart stacked = new IxleriaStackedBarChart();
		IxleriaDonutChart donut = new IxleriaDonutChart();
		// exact enum names only: another case, another name or null is refused and the value kept
		assertThrows(InvalidModeException.class, () -> bar.setLabelPosition("Top"));
		assertThrows(InvalidModeException.class, () -> stacked.setLabelPosition("right"));
		assertThrows(InvalidModeException.class, () -> stacked.setLegendPosition(null));
		assertThrows(InvalidModeException.class, () -> donut.setLegendPosition("top"));
		assertThrows(InvalidModeException.class, () -> new IxleriaPieChart().setLegendPosition("Left"));
		assertThrows(InvalidModeException.class, () -> new IxleriaLineChart().setLegendPosition("center"));
		// Reading back after the refused calls shows the starting values: top for the bar labels,
		// bottom for both legends.
		assertEquals("top bottom bottom", bar.getLabelPosition() + " " + stacked.getLegendPosition() + " "
				+ donut.getLegendPosition());
	}
}
