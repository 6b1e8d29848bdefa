package org.zkoss.chart;

/**
 * A listener notified when options change.
 * 
 */
public interface OptionDataListener {
	
	/**
	 * Called when an OptionDataEvent is fired.
	 */
	public void onChange(OptionDataEvent event);
	
}
