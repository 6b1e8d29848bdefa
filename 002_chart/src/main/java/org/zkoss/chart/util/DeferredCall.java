/*
 * Single-method callback that is handed a JSFunction to act on.
 */
package org.zkoss.chart.util;

public interface DeferredCall {
	public void execute(JSFunction func);
}
