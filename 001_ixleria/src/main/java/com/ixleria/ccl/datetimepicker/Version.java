/*
 * Holds the library's version string as a single public constant.
 */
package com.ixleria.ccl.datetimepicker;

public class Version {
	public static final String UID = "0.0.1-SNAPSHOT";
}
