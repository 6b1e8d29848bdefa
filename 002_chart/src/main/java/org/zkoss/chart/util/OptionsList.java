package org.zkoss.chart.util;

import java.util.ArrayList;
import java.util.Collection;

import org.zkoss.json.JSONArray;
import org.zkoss.json.JSONAware;

/**
 * A list rendered as a JSON array; its elements are rendered by their own JSON form.
 */
public class OptionsList<E> extends ArrayList<E> implements JSONAware {
	private static final long serialVersionUID = 20140305164523L;
	private JSONAware _parent;

	void setParent(JSONAware parent) {
		this._parent = parent;
	}

	public static String toJSONString(Collection<?> list) {
		return JSONArray.toJSONString(list);
	}

	public String toJSONString() {
		return toJSONString(this);
	}
}
