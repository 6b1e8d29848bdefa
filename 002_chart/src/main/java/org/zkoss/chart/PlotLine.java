package org.zkoss.chart;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.json.JSONObject;
import org.zkoss.json.JavaScriptValue;
import org.zkoss.util.CollectionsX;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;

/**
 * The PlotLine class
 */
public class PlotLine extends Optionable implements ClientEventHandler {

	private static enum Attrs implements PlotAttribute, DynamicalAttribute {
		color, dashStyle, id, label, value, width, zIndex
	}

	/**
	 * Gets the color of the line.
	 */
	public Color getColor() {
		return (Color)getAttr(Attrs.color, null).asValue();
	}

	/**
	 * Sets the color of the line.
	 * Default value: null
	 */
	public void setColor(Color color) {
		setAttr(Attrs.color, color);
	}

	/**
	 * Sets the color of the line.
	 * Default value: null
	 */
	public void setColor(String color) {
		setColor(new Color(color));
	}

	/**
	 * Sets the color of the line.
	 * Default value: null
	 */
	public void setColor(LinearGradient color) {
		setColor(new Color(color));
	}

	/**
	 * Sets the color of the line.
	 * Default value: null
	 */
	public void setColor(RadialGradient color) {
		setColor(new Color(color));
	}

	/**
	 * Gets The A name for the dash style to use.
	 */
	public String getDashStyle() {
		return getAttr(Attrs.dashStyle, "Solid").asString();
	}

	/**
	 * Sets the A name for the dash style to use.
	 * Default value: 'Solid'
	 */
	public void setDashStyle(String dashStyle) {
		if ("Solid".equalsIgnoreCase(dashStyle) || "ShortDash".equalsIgnoreCase(dashStyle) || "ShortDot".equalsIgnoreCase(dashStyle) || "ShortDashDot".equalsIgnoreCase(dashStyle) || "ShortDashDotDot".equalsIgnoreCase(dashStyle) || "Dot".equalsIgnoreCase(dashStyle) || "Dash".equalsIgnoreCase(dashStyle) || "LongDash".equalsIgnoreCase(dashStyle) || "DashDot".equalsIgnoreCase(dashStyle) || "LongDashDot".equalsIgnoreCase(dashStyle) || "LongDashDotDot".equalsIgnoreCase(dashStyle)) {
			setAttr(Attrs.dashStyle, dashStyle, "Solid");
		} else {
			throw new IllegalArgumentException("Unsupported style: [" + dashStyle + "]");
		}
	}

	/**
	 * Gets an id for the line.
	 */
	public String getId() {
		return getAttr(Attrs.id, null).asString();
	}

	/**
	 * Sets an id for the line.
	 */
	public void setId(String id) {
		setAttr(Attrs.id, id);
	}

	/**
	 * Gets the label options.
	 */
	public PlotLabel getLabel() {
		PlotLabel ret = (PlotLabel)getAttr(Attrs.label);
		if (ret == null) {
			ret = new PlotLabel();
			setLabel(ret);
		}
		return ret;
	}

	/**
	 * Sets the label options.
	 */
	public void setLabel(PlotLabel label) {
		setAttr(Attrs.label, label);
	}

	/**
	 * Gets The value of where the line is to be drawn, in terms of the axis's values.
	 */
	public Number getValue() {
		return getAttr(Attrs.value, null).asNumber();
	}

	/**
	 * Sets the value of where the line is to be drawn, in terms of the axis's values.
	 * Default value: null
	 */
	public void setValue(Number value) {
		setAttr(Attrs.value, value);
	}

	/**
	 * Gets the width of the line
	 */
	public Number getWidth() {
		return getAttr(Attrs.width, null).asNumber();
	}

	/**
	 * Sets the width of the line
	 */
	public void setWidth(Number width) {
		setAttr(Attrs.width, width);
	}

	/**
	 * Gets the z index of the plot line within the chart.
	 */
	public Number getZIndex() {
		return getAttr(Attrs.zIndex, null).asNumber();
	}

	/**
	 * Sets the z index of the plot line within the chart.
	 */
	public void setZIndex(Number zIndex) {
		setAttr(Attrs.zIndex, zIndex);
	}

	
	//-- A ClientEventHandler --//
	private Map<String, List<EventListener<? extends Event>>> _events;

	/** Registers a listener to listen a kind of event sent to this option.
	 * 
	 * @param evtnm the event name to listen
	 * @param listener the listener
	 */
	public void addEventListener(String evtnm, EventListener<? extends Event> listener){
		if (!Events.isValid(evtnm))
			throw new IllegalArgumentException ("Invalid event name: "+evtnm);
		
		if(_events == null){
			_events = new HashMap<String, List<EventListener<? extends Event>>>(3);
		}
		List<EventListener<? extends Event>> list = _events.get(evtnm);
		if (list == null) {
			list = new LinkedList<EventListener<? extends Event>>();				
			list.add(listener);
				_events.put(evtnm, list);
		}else{
			list.add(listener);
		}
		
		fireEvent(OptionDataEvent.EventType.REGISTER, evtnm, this.getEventListeners(evtnm), null);
	}

	/** 
	 * Removes a listener from the specified event.
	 * @param evtnm the event name to remove
	 * @param listener the listener
	 */
	public boolean removeEventListener(String evtnm, EventListener<? extends Event> listener){
		if (evtnm == null || listener == null) {
			throw new IllegalArgumentException("null");
		}
		final List<EventListener<? extends Event>> list = _events == null ? null : _events.get(evtnm);
		if (list != null) {
			Iterator<EventListener<? extends Event>> it = list.iterator();
			while (it.hasNext()) {
				EventListener<? extends Event> el = it.next();
				if  (el.equals(listener)) {
					it.remove();  
					if(list.isEmpty()){
						_events.remove(evtnm);
						fireEvent(OptionDataEvent.EventType.UNREGISTERED, evtnm, null, null);
					}else{
						fireEvent(OptionDataEvent.EventType.REGISTER, evtnm, this.getEventListeners(evtnm), null);
					}
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Returns a set of event names that this option handler is listening.
	 */
	public Set<String> getEventNames() {
		if(_events == null){
			return Collections.EMPTY_SET;
		}
		return _events.keySet();
	}

	/**
	 * Retrieves an iteration of event listeners by the specified event name.
	 */
	@SuppressWarnings("unchecked")
	public Iterable<EventListener<? extends Event>> getEventListeners(String evtnm){
		final List<EventListener<? extends Event>> lis = _events == null ? null : _events.get(evtnm);
		if(lis != null){
			return new Iterable<EventListener<? extends Event>>(){
				public Iterator<EventListener<? extends Event>> iterator() {
					return CollectionsX.comodifiableIterator(lis);
				}
			};
		}	
		return (Iterable)CollectionsX.emptyIterable();
	}

	/**
	 * Returns JSON format string of this option, including its client event handlers.
	 */
	@Override
	public String toJSONString(){
		if (_events == null || _events.isEmpty()) {
			return JSONObject.toJSONString(options);
		}else{
			Map<String, Object> clone = new HashMap<String, Object>(options);
			clone.put("uuid", this.hashCode());
			JSONObject eventsJson = new JSONObject();
			clone.put("events", eventsJson);
			
			for(String nm:getEventNames()){
				nm = nm.substring(2).toLowerCase();
				eventsJson.put(nm, new JavaScriptValue("function (e) {var p = this.axis.chart.pointer; if (!p || !p.hasDragged) zk.Widget.$(e.target).sendDomEvent(e, this);}"));				
			}			
			return JSONObject.toJSONString(clone);
		}
	}
}
