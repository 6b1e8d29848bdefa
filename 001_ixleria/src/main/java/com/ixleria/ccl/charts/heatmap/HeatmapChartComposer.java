/*
 * Opens a detail overlay when a heatmap box is clicked on the client and closes it again. The
 * onServerBoxClick event carries a JSON string with the box's id, label, value, extra data, arrow
 * side and position. From it the handler builds an Include URL from the chart's overlay page and
 * places the overlay 15px below the box. outerDiv holds the only open overlay, so a new click
 * replaces it, and the close image or an empty click both go through detachDiv.
 */
package com.ixleria.ccl.charts.heatmap;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;

import org.zkoss.json.JSONObject;
import org.zkoss.json.parser.JSONParser;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Div;
import org.zkoss.zul.Image;
import org.zkoss.zul.Include;

public class HeatmapChartComposer extends SelectorComposer<Component> {

	@Wire
	private HeatmapChart chart;
	
	@Wire
	private Div heatmapChartDiv;
	
	private Div outerDiv;

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
	}
	
	@Listen("onServerBoxClick = #heatmapChartDiv")
	public void onServerClick(Event evt) throws ParseException{
		String overlayZul = this.chart.getOverlayZul();
		// An empty overlay page path or a click with no data closes any open overlay and hides the
		// chart instead of opening one.
		if(overlayZul.length() == 0 || evt.getData() == null){
			detachDiv();
			return;
		}
		if (outerDiv != null) {
			outerDiv.detach();
		}
		Div closeDiv = new Div();
		
		Image arrowUpImg = new Image();
		
		arrowUpImg.setClass("arrowIcon");
		arrowUpImg.setSrc("data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHN0eWxlPSJ3aWR0aDogMTBweDsgaGVpZ2h0OiA4cHg7IGZpbGw6ICM0OUEzMDc7IGJhY2tncm91bmQ6IHRyYW5zcGFyZW50OyIgIHZpZXdCb3g9IjAgMCAyIDIiPjxwYXRoIGQ9Im0xLDBsMSwyLTIsMCIvPjwvc3ZnPg==");
		arrowUpImg.setWidth("16px");
		
		JSONParser parser = new JSONParser();
		JSONObject jsonObject = (JSONObject) parser.parse((String)evt.getData());
		
		StringBuilder template = new StringBuilder(overlayZul);
		
		// Each value is URL-encoded so it can't break the query string; for example the label a
		// b&c becomes a+b%26c, and a missing key becomes the text null.
		template.append("?id=").append(encodeParam(jsonObject.get("id")));
		template.append("&label=").append(encodeParam(jsonObject.get("label")));
		template.append("&value=").append(encodeParam(jsonObject.get("value")));
		template.append("&extraData=").append(encodeParam(jsonObject.get("extraData")));
		
		Image closeImg = new Image("~./images/close-small.png");
		closeDiv.setClass("close");
		closeDiv.appendChild(closeImg);
		
		Include include = new Include("includeId");
		include.setSrc(template.toString());
		outerDiv = new Div();
		outerDiv.appendChild(include);
		outerDiv.setClass("hoverBoxContainerOuter detailsContainer");
		outerDiv.appendChild(closeDiv);
		
		String pos = String.valueOf(jsonObject.get("pos"));
		// Only letters and hyphens are accepted as a CSS property name; for example pos left gives
		// "display: block;left:15px", while any other value gets no offset.
		if (pos.matches("[A-Za-z-]+")) {
			arrowUpImg.setStyle("display: block;"+pos+":15px");
		} else {
			arrowUpImg.setStyle("display: block;");
		}
		outerDiv.appendChild(arrowUpImg);
		
		outerDiv.setParent(heatmapChartDiv);
		outerDiv.setWidth("232px");
		double overlayTop;
		
		// The parser may return the top position as either an Integer or a Double; for example,
		// top 100 becomes 115.0 and is sent as "115.0px".
		if (jsonObject.get("top") instanceof Integer) {
			Integer value = (Integer) jsonObject.get("top");
			overlayTop = value;
			overlayTop = overlayTop + 15;
		} else {
			overlayTop = (Double) jsonObject.get("top") + 15;
		}
		outerDiv.setTop(Double.toString(overlayTop) + "px");
		Object left = jsonObject.get("left");
		// left is used only when it is a number; otherwise the overlay keeps its default
		// horizontal position.
		if (left instanceof Number) {
			outerDiv.setLeft(left+"px");
		}
		closeImg.addEventListener("onClick", new EventListener<Event>() {
	        @Override
	        public void onEvent (Event event) throws Exception {
	        	detachDiv();
	        }
	    });
	}
	
	private static String encodeParam(Object value) {
		try {
			// UTF-8 is a charset every Java platform must support, so the checked exception is
			// rethrown as unchecked.
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	
	protected void detachDiv(){
		if(outerDiv != null){
			outerDiv.detach();
		}
		chart.setHide();
	}
}
