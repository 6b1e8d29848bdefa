/*
 * Carries one option change from an Optionable to its listeners: the origin target, an event type,
 * a map of changed keys to values, and a queue of deferred calls that later build client-side
 * script. The constructor reads its varargs in one of three shapes. As the event is passed up
 * through parent options, setCurrentTarget records which option is passing it on. toJSONString
 * runs the queued calls against a fresh JSFunction and wraps the result according to the type.
 */
package org.zkoss.chart;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Set;

import org.zkoss.chart.util.DeferredCall;
import org.zkoss.chart.util.JSFunction;
import org.zkoss.json.JSONAware;

/**
 * A Synchronize data event arises when some options of the target is changed. 
 */
public class OptionDataEvent implements JSONAware{
	public enum EventType {INITIALIZED, CHANGED, ADDED, REMOVED, SELECTED, DESTROYED, ECHO, INVOKE, REGISTER, UNREGISTERED}
	
	private Optionable _target;
	private Optionable _currentTarget;
	private EventType _type;
	
	private HashMap<String, Object> _attrMap;
	
	private LinkedList<DeferredCall> _funcs = new LinkedList<DeferredCall>();
	
	private boolean _updateCall;
	
	@SuppressWarnings("unchecked")
	public OptionDataEvent(Optionable optionable, EventType type, Object... pair) {
		this._target = optionable;
		this._type = type;
		this._attrMap = new HashMap<String, Object>(2);
		
		// Three arguments are a key, a value, and a third that is either a flat key/value array to
		// merge in or a DeferredCall to queue; a null third adds nothing. Example: ("a", 1, new
		// Object[]{"b", 2}) stores keys a and b.
		if(pair.length == 3) {
			_attrMap.put((String)pair[0], pair[1]);
			if( pair[2] instanceof Object[]) {
				Object[] pairs = (Object[])pair[2];
				for(int i = 0; i < pairs.length; i+=2) {
					this._attrMap.put((String)pairs[i], pairs[i+1]);
				}
			} else if( pair[2] instanceof DeferredCall) {
				this._funcs.add((DeferredCall)pair[2]);
			}
		} else if(pair.length > 3) {
			// Longer argument lists are read as alternating keys and values.
			for(int i = 0; i < pair.length; i+=2) {
				this._attrMap.put((String)pair[i], pair[i+1]);
			}
		} else {
			// With fewer than three arguments, the first two are taken as one key and its value.
			_attrMap.put((String)pair[0], pair[1]);
		}
	}
	
	

	public Optionable getOriginTarget() {
		return _target;
	}
	
	public void setCurrentTarget(Optionable current) {
		this._currentTarget = current;
	}
	
	public Optionable getTarget() {
		// Falls back to the origin target until some parent option has re-fired the event.
		return _currentTarget != null ? _currentTarget : getOriginTarget();
	}
	
	public EventType getType() {
		return _type;
	}
	
	public Object getValue(String key) {
		return _attrMap.get(key);
	}
	
	//retrieve the first key in the map
	public String getKey() {
		// HashMap keeps no insertion order, so with several keys this may return any of them; the
		// constructor always stores at least one key, so next() has an element.
		return _attrMap.keySet().iterator().next();
	}
	
	public Set<String> getKeys() {
		return _attrMap.keySet();
	}
	
	public OptionDataEvent addJSFunctionCall(DeferredCall call) {
		this._funcs.add(call);
		return this;
	}
	
	public OptionDataEvent setJSUpdateCall(boolean updateCall) {
		this._updateCall = updateCall;
		return this;
	}
	
	public boolean isJSUpdateCall() {
		return this._updateCall;
	}
	
	public boolean hasJSFunctionCall() {
		return !this._funcs.isEmpty();
	}


	/**
	 * Builds the client-side function from the deferred calls, in the form
	 * that matches the event type.
	 */
	@Override
	public String toJSONString() {
		// Calls run in queue order and the result is then reversed; ECHO gives a returning
		// function, INITIALIZED an executed one, and every other type a wrapping one.
		JSFunction func = new JSFunction();
		for(DeferredCall f: this._funcs) {
			f.execute(func);
		}
		if(this._type == EventType.ECHO) {
			return func.reverse().toReturnFunction();
		} else if(this._type == EventType.INITIALIZED) {
			return func.reverse().toExecFunction();
		} else {
			return func.reverse().toWrapFunction();
		}
	}
	
	@Override
	public String toString() {
		return toJSONString();
	}

}
