package org.zkoss.chart.plotOptions;

/**
 * The data labels of a pie, drawn outside the slices with connectors.
 */
public class PieDataLabels extends DataLabels {
}
