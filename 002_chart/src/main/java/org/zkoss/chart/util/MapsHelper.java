package org.zkoss.chart.util;

import java.util.Map;

/**
 * Parses CSS-like text such as <code>color: green; fontWeight: 'bold';</code> into a map.
 */
public class MapsHelper {
	private MapsHelper() {
	}

	/**
	 * Puts each <code>key separator value</code> entry of the text, entries split by the
	 * delimiter, into the map, trimmed. Quote characters are dropped; a delimiter between
	 * them belongs to the value.
	 * @return the map
	 */
	public static <M extends Map<String, String>> M parse(M map, String text, char separator, char delimiter, char quote) {
		if (text == null)
			return map;
		StringBuilder entry = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i <= text.length(); i++) {
			char c = i < text.length() ? text.charAt(i) : delimiter;
			if (c == quote) {
				quoted = !quoted;
			} else if (c != delimiter || quoted) {
				entry.append(c);
			} else {
				int j = entry.indexOf(String.valueOf(separator));
				if (j > 0)
					map.put(entry.substring(0, j).trim(), entry.substring(j + 1).trim());
				entry.setLength(0);
			}
		}
		return map;
	}
}
