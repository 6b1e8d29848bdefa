package org.zkoss.chart.util;

/**
 * Marker interface for attribute enum keys.
 */
public interface DynamicalAttribute {
}
