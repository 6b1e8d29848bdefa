/*
 * Insertion-ordered map with string keys that serializes itself as a JSON object. The addNested
 * methods create a child, store it under a key, link it back to this map as its parent, and return
 * the child, so building continues inside it.
 */
package org.zkoss.chart.util;

import java.util.LinkedHashMap;

import org.zkoss.json.JSONAware;
import org.zkoss.json.JSONObject;

public class OptionsMap<K, V> extends LinkedHashMap<String, Object> implements JSONAware {
	private static final long serialVersionUID = 20140305164522L;
	private JSONAware _parent;
	
	public OptionsMap() {
		this(3);
	}
    public OptionsMap(int initialCapacity) {
       super(initialCapacity);
    }
    public JSONAware getParent() {
    	return this._parent;
    }
    void setParent(JSONAware parent) {
    	this._parent = parent;
    }
	public OptionsMap(String key, Object value) {
		this(3);
		put(key, value);
	}
	public OptionsMap(Object ...pairs) {
		this(3);
		// Arguments are read as key and value pairs, using each key's toString; an odd count
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < pairs.length; i += 2)
			put(pairs[i].toString(), pairs[i+1]);
	}
    
	public OptionsMap<K, V> add(String key, Object value) {
		put(key, value);
		// Returns this map rather than the value, so calls can be chained.
		return this;
	}
	public <E> OptionsList<E> addNestedList(String key) {
		OptionsList<E> list = new OptionsList<E>();
		put(key, list);
		list.setParent(this);
		return list;
	}
	public OptionsMap<K, V> addNestedMap(String key) {
		OptionsMap<K, V> map = new OptionsMap<K, V>(3);
		put(key, map);
		map.setParent(this);
		return map;
	}
	
	public String toJSONString() {
		return JSONObject.toJSONString(this);
	}
	public String toString() {
		return toJSONString();
	}
}
