/*
 * Z-axis options that add nothing beyond the inherited Axis settings.
 */
package org.zkoss.chart;

public class ZAxis extends Axis {
	
}
