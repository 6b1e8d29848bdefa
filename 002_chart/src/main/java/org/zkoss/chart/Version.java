/*
 * Holds the chart library's version string as one public constant.
 */
package org.zkoss.chart;

public class Version {
	public static final String UID = "2.0.0.1";
}
