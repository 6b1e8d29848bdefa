package org.zkoss.chart.plotOptions;

/**
 * The data labels of a range series (area range, column range): one label at each end.
 */
public class RangeDataLabels extends DataLabels {
}
