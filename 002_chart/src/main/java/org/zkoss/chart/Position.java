/*
 * Stores an x/y pixel offset and an optional horizontal and vertical alignment as options;
 * ResetZoomButton hands this type out from getPosition.
 */
package org.zkoss.chart;

import org.zkoss.chart.util.DynamicalAttribute;

/**
 * A position given by x and y offsets and an alignment.
 */
public class Position extends Optionable {

	private static enum Attrs implements PlotAttribute, DynamicalAttribute {
		x, y, align, verticalAlign
	}
	
	public Position() {
	}

	public Position(Number x, Number y) {
		setX(x);
		setY(y);
	}
	
	/**
	 * The four-argument form sets every attribute; the two-argument form leaves both alignments
	 * unset.
	 */
	public Position(Number x, Number y, String align, String verticalAlign) {
		setX(x);
		setY(y);
		setAlign(align);
		setVerticalAlign(verticalAlign);
	}
	
	/**
	 * Specifies the x offset which is the x pixel offset from the reference position.
	 */
	public void setX(Number x){
		// Stored with no default argument, unlike Point.setX; getX passes null as its fallback
		// when reading.
		setAttr(Attrs.x, x);
	}
	
	/**
	 * Specifies the x offset which is the x pixel offset from the reference position.
	 * @see #setX
	 */
	public Number getX(){
		return (Number) getAttr(Attrs.x, null).asValue();
	}
	
	/**
	 * Specifies the y offset which is the y pixel offset from the reference position.
	 */
	public void setY(Number y){
		setAttr(Attrs.y, y);
	}
	
	/**
	 * Specifies the y offset which is the y pixel offset from the reference position.
	 * @see #setY
	 */
	public Number getY(){
		return (Number) getAttr(Attrs.y, null).asValue();
	}
	
	/**
	 * The horizontal alignment.
	 * <p>
	 * The default value is null.
	 */
	public void setAlign(String align){
		// The string is stored as given; no set of allowed alignments is checked here.
		setAttr(Attrs.align, align);
	}
	
	/**
	 * The horizontal alignment.
	 * @see #setAlign
	 */
	public String getAlign(){
		return getAttr(Attrs.align, null).asString();
	}
	
	/**
	 * The vertical alignment.
	 * <p>
	 * The default value is null.
	 */
	public void setVerticalAlign(String verticalAlign){
		setAttr(Attrs.verticalAlign, verticalAlign);
	}
		
	/**
	 * The vertical alignment.
	 * @see #setVerticalAlign
	 */
	public String getVerticalAlign(){
		return getAttr(Attrs.verticalAlign, null).asString();
	}
	
}
