/*
 * Area-spline-range settings, taking every option and default unchanged from AreaRangePlotOptions.
 */
package org.zkoss.chart.plotOptions;

public class AreaSplineRangePlotOptions extends AreaRangePlotOptions {

}//end of class
