package org.zkoss.chart;

import java.util.LinkedHashMap;
import java.util.Map;

import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.chart.util.MapsHelper;
import org.zkoss.lang.Generics;

/**
 * Option class of the no-data message, rendered as a JSON string for client-side use.
 */
public class NoData extends Optionable { 
	private static enum Attrs implements PlotAttribute, DynamicalAttribute{
		position, style, attr
	}
	/**
	 * Positioning object for the message box. Contains the 
	 * x and y centering options, and offsets to move the message relative 
	 * to the center point.
	 */
	public Position getPosition() {
		if (!containsKey(Attrs.position)) {
			Position position = new Position(0, 0, "center", "middle"); //fix js default value
			setPosition(position);
			return position;
		}
		return (Position) getAttr(Attrs.position);
	}
	/**
	 * @see #getPosition()
	 */
	public void setPosition(Position position) {
		setAttr(Attrs.position, position, NOT_NULL_VALUE);
	}
	/**
	 * Style object of the message label. As a string, entries are separated
	 * by ';' and keys from values by ':', e.g. "fontSize: 14px; fontWeight: bold;"
	 */
	@SuppressWarnings("unchecked")
	public <K, V> Map<K, V> getStyle() {
		if (!containsKey(Attrs.style)) {
			setStyle("fontWeight: bold; fontSize: 12px; color: #60606a;");  //fix js default value
		}
		return Generics.cast(getAttr(Attrs.style));
	}
	/**
	 * @see #getStyle()
	 */
	public void setStyle(String style) {
		setStyle(MapsHelper.parse(new LinkedHashMap<>(), style, ':', ';', '\''));
	}
	/**
	 * @see #getStyle()
	 */
	public <K, V> void setStyle(Map<K, V> style) {
		setAttr(Attrs.style, style, NOT_NULL_VALUE);
	}
	/**
	 * The attributes of the message, in map format.
	 */
	public <K, V> Map<K, V> getAttribute() {
		return Generics.cast(getAttr(Attrs.attr, null).asValue());
	}
	/**
	 * @see #getAttribute()
	 */
	public <K, V> void setAttribute(Map<K, V> attr) {
		setAttr(Attrs.attr, attr);
	}
}
