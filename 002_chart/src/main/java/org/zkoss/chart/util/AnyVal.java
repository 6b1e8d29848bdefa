/*
 * Wraps one value and converts it on demand. A null value gives a zero, false or null default;
 * numeric accessors parse strings; any other type is cast, so a mismatched type throws
 * ClassCastException rather than converting. Equality and hashing follow the wrapped value.
 */
package org.zkoss.chart.util;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.zkoss.json.JSONAware;
import org.zkoss.json.JSONValue;
import org.zkoss.lang.Objects;

/**
 * Provide a tying way to avoid type casting like:
 * ((Integer) options.get("size")+1)
 */
public class AnyVal<T> implements JSONAware {
	private T _val;
	public AnyVal(T val) {
		this._val = val;
	}
	public Object asValue() {
		return _val;
	}
	public int asInt() {
		// A Double is truncated toward zero, so 2.9 gives 2 and -2.9 gives -2; a Long reaches the
		// Integer cast.
		if (_val == null)
			return 0;
		if (_val instanceof Double)
			return ((Double) _val).intValue();
		if (_val instanceof String)
			return Integer.parseInt((String) _val);
		return (Integer) _val;
	}
	public String asString() {
		return (_val == null) ? null : _val.toString();
	}
	public boolean asBoolean() {
		// The value's text goes through Boolean.parseBoolean, so "TRUE" gives true and "yes" gives
		// false.
		return (_val == null) ? false : Boolean.parseBoolean(_val.toString());
	}
	public Number asNumber() {
		// The null default is a boxed Integer 0.
		if (_val == null)
			return 0;
		return (Number) _val;
	}
	public long asLong() {
		if (_val == null)
			return 0;
		// Any Number subtype converts here, unlike asInt, so a Double 2.9 gives 2.
		if (_val instanceof Number)
			return ((Number) _val).longValue();
		if (_val instanceof String)
			return Long.parseLong((String) _val);
		return (Long) _val;
	}
	public double asDouble() {
		if (_val == null)
			return 0;
		if (_val instanceof Number)
			return ((Number) _val).doubleValue();
		if (_val instanceof String)
			return Double.parseDouble((String) _val);
		return (Double) _val;
	}
	public float asFloat() {
		// Only Long and String are converted; any other type must already be a Float.
		if (_val == null)
			return 0;
		if (_val instanceof Long)
			return ((Long) _val).floatValue();
		if (_val instanceof String)
			return Float.parseFloat((String) _val);
		return (Float) _val;
	}
	public short asShort() {
		if (_val == null)
			return 0;
		if (_val instanceof Integer)
			return ((Integer) _val).shortValue();
		if (_val instanceof String)
			return Short.parseShort((String) _val);
		return (Short) _val;
	}
	public char asChar() {
		return (_val == null) ? Character.MIN_VALUE : (Character) _val;
	}
	public byte asByte() {
		return (_val == null) ? 0 : (Byte) _val;
	}

	@SuppressWarnings("unchecked")
	public List<?> asList() {
		// The collection and array accessors are plain casts with no default, so a null value
		// comes back as null.
		return (List<?>) _val;
	}
	@SuppressWarnings("unchecked")
	public Map<?, ?> asMap() {
		return (Map<?, ?>) _val;
	}
	@SuppressWarnings("unchecked")
	public Set<?> asSet() {
		return (Set<?>) _val;
	}

	@SuppressWarnings("unchecked")
	public Object[] asArray() {
		return (Object[]) _val;
	}
	@SuppressWarnings("unchecked")
	public Number[] asNumberArray() {
		return (Number[]) _val;
	}
	@SuppressWarnings("unchecked")
	public int[] asIntArray() {
		return (int[]) _val;
	}
	@SuppressWarnings("unchecked")
	public float[] asFloatArray() {
		return (float[]) _val;
	}
	@SuppressWarnings("unchecked")
	public long[] asLongArray() {
		return (long[]) _val;
	}
	@SuppressWarnings("unchecked")
	public double[] asDoubleArray() {
		return (double[]) _val;
	}
	@SuppressWarnings("unchecked")
	public boolean[] asBooleanArray() {
		return (boolean[]) _val;
	}
	@SuppressWarnings("unchecked")
	public short[] asShortArray() {
		return (short[]) _val;
	}
	@SuppressWarnings("unchecked")
	public char[] asCharArray() {
		return (char[]) _val;
	}
	@SuppressWarnings("unchecked")
	public String[] asStringArray() {
		return (String[]) _val;
	}
	@SuppressWarnings("unchecked")
	public byte[] asByteArray() {
		return (byte[]) _val;
	}
	
	@Override
	public int hashCode() {
		if (_val != null)
			return _val.hashCode();
		return 0;
	}
	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		// Another AnyVal is compared by its wrapped value and anything else directly, so new
		// AnyVal(5).equals(5) is true; hashCode uses the wrapped value's hash to match.
		if (obj instanceof AnyVal)
			return Objects.equals(_val, ((AnyVal<?>) obj)._val);
		return Objects.equals(_val, obj);
	}
	@Override
	public String toString() {
		return String.valueOf(_val);
	}
	public String toJSONString() {
		return JSONValue.toJSONString(_val);
	}
}
