/*
 * Collects option events for each target, in the order each target first appears, and emits them
 * as one JSON list. toJSONString prunes each target's list in place and does not empty the queue;
 * clear does that.
 */
package org.zkoss.chart.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.zkoss.chart.Axis;
import org.zkoss.chart.OptionDataEvent;
import org.zkoss.chart.Optionable;
import org.zkoss.chart.Series;
import org.zkoss.json.JSONAware;

public class ResponseDataHandler implements JSONAware  {
	private Map<Optionable, List<OptionDataEvent>> _queue = new LinkedHashMap<Optionable, List<OptionDataEvent>>();
	
	public void addQueue(OptionDataEvent event) {
		List<OptionDataEvent> list = _queue.get(event.getTarget());
		if (list == null)
			_queue.put(event.getTarget(), list = new LinkedList<OptionDataEvent>());
		// A destroy for a target whose list holds an initialize empties the list and is not
		// queued, so nothing is sent for that target. Its key stays mapped to an empty list, so
		// isEmpty still returns false.
		if (event.getType() == OptionDataEvent.EventType.DESTROYED)
			for (OptionDataEvent evt : list) {
				if (evt.getType() == OptionDataEvent.EventType.INITIALIZED) {
					list.clear(); // if an object is temp and will be remove, then dont send init/remove
					return;
				}
			}
		list.add(event); 
	}
	public boolean isEmpty() {
		return _queue.isEmpty();
	}
	
	public void clear() {
		_queue.clear();
	}
	 
	public String toJSONString() {
		if (isEmpty())
			return "null";
		List<OptionDataEvent> response = new LinkedList<OptionDataEvent>();
		for (Map.Entry<Optionable, List<OptionDataEvent>> me : _queue.entrySet()) {
			boolean hasClassOperation = false;
			boolean hasUpdateFunction = false;
			// Only axes and series are scanned for JS update calls; for other targets
			// hasUpdateFunction stays false, so their events are kept unless one is an initialize
			// or destroy.
			if (me.getKey() instanceof Axis || me.getKey() instanceof Series) {
				for (OptionDataEvent evt : me.getValue()) {
					if (evt.getType() == OptionDataEvent.EventType.INITIALIZED || evt.getType() == OptionDataEvent.EventType.DESTROYED) {
						hasClassOperation = true;
						break;
					}
					if (evt.isJSUpdateCall())
						hasUpdateFunction = true;
				}
			} else {
				for (OptionDataEvent evt : me.getValue()) {
					if (evt.getType() == OptionDataEvent.EventType.INITIALIZED || evt.getType() == OptionDataEvent.EventType.DESTROYED) {
						hasClassOperation = true;
						break;
					}
				}
			}
			// If an initialize or destroy is present, only those events are sent for the target.
			if (hasClassOperation) { // remove all other commands
				List<OptionDataEvent> value = me.getValue();
				for (Iterator<OptionDataEvent> it = value.iterator(); it.hasNext();) {
					OptionDataEvent evt = it.next();
					if (evt.getType() != OptionDataEvent.EventType.INITIALIZED && evt.getType() != OptionDataEvent.EventType.DESTROYED)
						it.remove();
				}
			} else if (hasUpdateFunction) { // keep only JS update calls, and for axes only the latest CHANGED event per key
				Map<String, OptionDataEvent> commands = new HashMap<String, OptionDataEvent>();
				List<OptionDataEvent> value = me.getValue();
				for (Iterator<OptionDataEvent> it = value.iterator(); it.hasNext();) {
					OptionDataEvent evt = it.next();
					if (!evt.isJSUpdateCall()) {
						it.remove();
					} else if (me.getKey() instanceof Axis && evt.getType() == OptionDataEvent.EventType.CHANGED) {
						commands.put(evt.getKey(), evt);
					}
				}
				// Example: an axis with JS CHANGED events "min", "max", "min" maps "min" to the
				// third and "max" to the second, so the first "min" is dropped.
				if (!commands.isEmpty()) {
					for (Iterator<OptionDataEvent> it = value.iterator(); it.hasNext();) {
						OptionDataEvent evt = it.next();
						OptionDataEvent latestEvt = commands.get(evt.getKey());
						if (latestEvt != null && latestEvt != evt)
							it.remove();
					}
				}
			}
			response.addAll(me.getValue());
		}
		return OptionsList.toJSONString(response);
	}
}
