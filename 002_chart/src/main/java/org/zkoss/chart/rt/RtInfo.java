/*
 * Contract for checks run against either a ZK execution or a session.
 */
package org.zkoss.chart.rt;

import org.zkoss.zk.ui.Execution;
import org.zkoss.zk.ui.Session;

interface RtInfo {
	void verify(Execution exec);
	void verify(Session sess);
}
