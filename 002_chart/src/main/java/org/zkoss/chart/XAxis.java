package org.zkoss.chart;

/**
 * The options class for XAxis.
 * 
 */
public class XAxis extends Axis {}
