package org.zkoss.chart;

/**
 * The plot attribute
 */
public interface PlotAttribute {

	public String toString();

}
