package org.zkoss.chart.options3D;

import org.zkoss.chart.Optionable;

/**
 * The 3D settings of a chart (chart.options3d).
 */
public class Options3D extends Optionable {
}
