package org.zkoss.chart;

/**
 * The states (hover, select) of a single point marker.
 */
public class States extends Optionable {
}
