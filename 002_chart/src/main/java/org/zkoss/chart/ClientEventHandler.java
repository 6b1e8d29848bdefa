package org.zkoss.chart;

import java.util.Set;

import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;

public interface ClientEventHandler {

	/**
	 * @see #removeEventListener
	 */
	public void addEventListener(String evtnm,
			EventListener<? extends Event> listener);

	/**
	 * @see #addEventListener
	 */
	public boolean removeEventListener(String evtnm,
			EventListener<? extends Event> listener);

	/**
	 * Returns the event listeners registered for the given event name.
	 * 
	 * @return an Iterable of the registered listeners.
	 */
	public Iterable<EventListener<? extends Event>> getEventListeners(String evtnm);

	/**
	 * Returns the names of the events that have listeners registered.
	 */
	public Set<String> getEventNames();

}
