/*
 * Area-spline settings, taking every option and default unchanged from AreaPlotOptions.
 */
package org.zkoss.chart.plotOptions;

public class AreaSplinePlotOptions extends AreaPlotOptions {

}//end of class
