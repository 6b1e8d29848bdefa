/*
 * Base for chart option objects: values are kept by key string in an insertion-ordered map and
 * written out as one JSON object. setAttr stores a value only when it differs from the old or
 * default value, fires CHANGED for dynamical keys, and registers this object as a listener on
 * nested Optionables. onChange then re-fires a nested event with this object as current target, so
 * events climb the option tree to the listeners at its root. getAttr hands back null, string and
 * number defaults without storing them, but stores any other default.
 */
package org.zkoss.chart;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.zkoss.chart.OptionDataEvent.EventType;
import org.zkoss.chart.util.AnyVal;
import org.zkoss.chart.util.DeferredCall;
import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.chart.util.JSFunction;
import org.zkoss.io.Serializables;
import org.zkoss.json.JSONAware;
import org.zkoss.json.JSONObject;
import org.zkoss.json.JSONValue;
import org.zkoss.lang.Classes;
import org.zkoss.lang.Objects;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;

/**
 * A base class for chart options, rendered as a JSON string.
 */
@SuppressWarnings("serial")
public abstract class Optionable implements JSONAware, OptionDataListener, Cloneable {

	/**
	 * Insertion order makes the JSON list keys in the order they were first set.
	 */
	protected Map<String, AnyVal<Object>> options = new LinkedHashMap<String, AnyVal<Object>>(5);

	private Set<OptionDataListener> _listeners = new HashSet<OptionDataListener>();

	protected  <T extends Optionable> T fireEvent(EventType type, PlotAttribute key, Object value) {
		return fireEvent(type, key.toString(), value, (DeferredCall)null);
	}
	
	protected <T extends Optionable> T fireEvent(EventType type, PlotAttribute key, Object value, DeferredCall call) {
		return fireEvent(type, key.toString(), value, call);
	}

	protected <T extends Optionable> T fireEvent(EventType type, String key, Object value, DeferredCall call) {
		OptionDataEvent evt = new OptionDataEvent(this, type, key, value, call);
		return fireEvent(evt);
	}

	protected <T extends Optionable> T fireEvent(EventType type, String key, Object value, String key2, Object value2, Object... pairs) {
		OptionDataEvent evt = new OptionDataEvent(this, type, key, value, key2, value2, pairs);
		return fireEvent(evt);
	}

	protected <T extends Optionable> T fireEvent(OptionDataEvent event) {
		for (OptionDataListener l : _listeners) {
			l.onChange(event);
		}
		// The cast is unchecked; a caller that assigns the result to the wrong subclass gets a
		// ClassCastException there.
		return (T)this;
	}

	public <T extends Optionable> T addOptionDataListener(OptionDataListener l) {
		if (l == null)
			throw new NullPointerException();
		_listeners.add(l);
		return (T) this;
	}

	public <T extends Optionable> T removeOptionDataListener(OptionDataListener l) {
		_listeners.remove(l);
		return (T) this;
	}

	public <T extends Optionable> T clearOptonDataListener() {
		_listeners.clear();
		return (T) this;
	}
	
	public void getClientState(final String attr, EventListener<Event> listener) {
		// The listener travels as the event value under the attribute key; the deferred call makes
		// the client evaluate that attribute, and the ECHO type wraps it as a returning function.
		fireEvent(EventType.ECHO, attr, listener, new DeferredCall() {
			public void execute(JSFunction func) {
				func.evalAttribute(attr);
			}
		});
	}

	// --readObject, writeObject implementation //

	// Note: Synchronized used because we read/write _listeners
	private synchronized void writeObject(ObjectOutputStream s)
	throws IOException {
		s.defaultWriteObject();

		// readObject reads the two collections back in this same order, so both sides must change
		// together.
		Serializables.smartWrite(s, _listeners);
		Serializables.smartWrite(s, options);
	}

	private void readObject(ObjectInputStream s)
	throws IOException, ClassNotFoundException {
		s.defaultReadObject();

		_listeners = new LinkedHashSet<OptionDataListener>();
		options = new LinkedHashMap<String, AnyVal<Object>>();
		Serializables.smartRead(s, _listeners);
		Serializables.smartRead(s, options);
	}
	// --end--//
	
	@Override
	public Object clone() {
	    Optionable clone;
		try {
			clone = (Optionable) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError();
		}
		// A clone starts with no listeners and its own map, but the map copy is shallow: entries
		// and nested options are shared with the original, and those nested options still report
		// only to the original.
		clone._listeners = new LinkedHashSet<OptionDataListener>();
		clone.options = new LinkedHashMap<String, AnyVal<Object>>(this.options);
	    return clone;
	}
	
	// --
	protected static String NOT_NULL_VALUE = "ZnotNullValueKChart"; //sentinel default, so that setting null is still treated as a change
	
	protected boolean setAttr(PlotAttribute key, Object value) {
		return setAttr(key, value, null);
	}

	protected <T> boolean setAttr(PlotAttribute key, Object value, T defaultValue) {
		String strKey = key.toString();
		AnyVal<Object> old = options.get(strKey);
		// An absent key compares against the default, so on a fresh Marker setRadius(4) stores
		// nothing, fires nothing and returns false.
		Object oldValue = old != null ? old.asValue() : defaultValue;

		if (!Objects.equals(oldValue, value)) {
			options.put(strKey, new AnyVal<Object> (value));

			// listen to nested options so their changes propagate
			if (value instanceof Optionable) {
				((Optionable)value).addOptionDataListener(this);
			}

			// Only keys whose enum also implements DynamicalAttribute notify listeners; other keys
			// change silently.
			if (key instanceof DynamicalAttribute) {
				fireEvent(EventType.CHANGED, key, value);
			}

			// Detaching the replaced option stops its later changes from reaching this parent.
			if (oldValue instanceof Optionable) {
				((Optionable)oldValue).removeOptionDataListener(this);
			}

			return true;
		}

		return false;
	}
	
	/**
	 * Chosen whenever the value's static type is Color; two distinct Color objects with the same
	 * JSON count as equal, while the NOT_NULL_VALUE default serialises to a string that no colour
	 * matches.
	 */
	protected <T> boolean setAttr(PlotAttribute key, Color value, T defaultValue) {
		String strKey = key.toString();
		AnyVal<Object> old = options.get(strKey);
		// colors are compared by their JSON form
		String oldColor = JSONValue.toJSONString(old != null ? old.asValue() : defaultValue);
		String newColor = JSONValue.toJSONString(value);
		if (!Objects.equals(oldColor, newColor)) {
			options.put(strKey, new AnyVal<Object> (value));

			// listen to nested options so their changes propagate
			if (value instanceof Optionable) {
				((Optionable)value).addOptionDataListener(this);
			}

			if (key instanceof DynamicalAttribute) {
				fireEvent(EventType.CHANGED, key, value);
			}

			// Checks the stored entry, not the default, so a default object is never detached.
			if (old != null) {
				Object oldValue = old.asValue();
				if (oldValue instanceof Optionable) {
					((Optionable)oldValue).removeOptionDataListener(this);
				}
			}
			return true;
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	protected <T> AnyVal<T> getAttr(PlotAttribute key, T defaultValue) {
		String strKey = key.toString();
		if (options.containsKey(strKey)) {
			return (AnyVal<T>) options.get(strKey);
		}

		// lazy loading: defaults other than null, strings and numbers are stored; a Class default is instantiated first
		if (defaultValue == null || (defaultValue instanceof String) || (defaultValue instanceof Number)) {
			// Not stored, so these defaults stay out of the JSON.
			return new AnyVal<T>(defaultValue);
		} else {
			if (defaultValue instanceof Class<?>) {
				try {
					// If construction fails nothing is stored, and this method returns null.
					Object o = Classes.newInstance((Class<?>)defaultValue, null);
					setAttr(key, o);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// This stores the default through setAttr, so a getter reading an absent key can
				// fire CHANGED for dynamical keys.
				setAttr(key, defaultValue);
			}
			return (AnyVal<T>) options.get(strKey);
		}
	}
	
	protected boolean containsKey(PlotAttribute key) {
		return options.containsKey(key.toString());
	}
	
	protected Object removeKey(PlotAttribute key, boolean triggerEvent) {
		// The REMOVED event carries the removed wrapper rather than its value, null when the key
		// was absent.
		AnyVal<Object> result = options.remove(key.toString());
		Object val = null;
		if(result != null) val = result.asValue();
		if(triggerEvent && key instanceof DynamicalAttribute) {
			fireEvent(EventType.REMOVED, key, result);
		}
		return val;
	}
	
	protected Optionable merge(Optionable other) {
		// Copies entries directly, with no events and no listener links to nested options.
		options.putAll(other.options);
		return this;
	}

	protected Object getAttr(PlotAttribute key) {
		// A null default means an absent key yields null without storing anything.
		return getAttr(key, null).asValue();
	}

	// for extra attribute function of extend
	public Object getExtraAttr(String key) {
		AnyVal<Object> obj = options.get(key);
		if(obj != null) {
			return obj.asValue();
		}
		return null;
	}

	public Object addExtraAttr(String key, JSONAware value) {
		// Bypasses comparison, events and listener wiring, and can overwrite a key that an Attrs
		// constant also uses.
		AnyVal<Object> old = options.put(key, new AnyVal<Object>(value));
		if(old != null) {
			return old.asValue();
		}
		return null;
	}

	public Object removeExtraAttr(String key) {
		AnyVal<Object> remove = this.options.remove(key);
		if(remove != null) {
			return remove.asValue();
		}
		return null;
	}

	public String toJSONString() {
		return JSONObject.toJSONString(options);
	}

	public String toString() {
		return toJSONString();
	}

	/**
	 * @param event
	 * the event of a nested option, fired again with this as the current target.
	 */
	public void onChange(OptionDataEvent event) {
		// The event object itself is changed, so after each parent re-fires it, getTarget reports
		// the outermost option reached so far.
		event.setCurrentTarget(this);
		fireEvent(event);
	}
}
