package org.zkoss.chart.rt;

import java.util.List;
import java.util.Map;

import org.zkoss.chart.lic.LicenseContent;

/**
 * Handles refreshing of license related content.
 */
public interface Refresh {
	/**
	 * Refreshes with the given license contents.
	 * @param updates - list of LicenseContent
	 */
	public Object refresh(List<LicenseContent> updates);
	/**
	 * Checks the version information in the given arguments.
	 */
	public boolean checkVersion(Map<String, Object> args);
	/**
	 * Checks whether the provided map is a target subject of the refresh.
	 */
	public boolean isTargetSubject(Map<String, Object> target);
}
