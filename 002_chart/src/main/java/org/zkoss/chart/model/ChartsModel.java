package org.zkoss.chart.model;

/**
 * The data model of a chart; {@link org.zkoss.chart.Charts#setModel} draws it.
 */
public interface ChartsModel {
}
