/*
 * Holds one chart data point as keyed options and tells attached listeners about state changes so
 * the client chart can replay them. Setters store values through setAttr. x, y, low and high keep
 * the point in a compact form. Most other setters, and even isSelected and isSliced, clear
 * _valuesOnly, so toJSONString writes a JSON object instead of a list of values. select, slice,
 * update and remove change the stored state and also fire an OptionDataEvent carrying a
 * DeferredCall that names the client-side function to run. The owning Series is set through the
 * package-private setSeries and is dropped on remove.
 */
package org.zkoss.chart;

import org.zkoss.chart.plotOptions.DataLabels;
import org.zkoss.chart.plotOptions.GaugeDialPlotOptions;
import org.zkoss.chart.util.DeferredCall;
import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.chart.util.JSFunction;
import org.zkoss.chart.util.OptionsList;
import org.zkoss.json.JSONArray;
import org.zkoss.json.JSONObject;
import org.zkoss.json.JavaScriptValue;

/**
 * The point object of {@link Series}.
 */
@SuppressWarnings("unchecked")
public class Point extends Optionable {
	
	/**
	 * Selection and slice state are stored under these keys, not the same-named DAttrs constants;
	 * every read and write of selected and sliced in this class uses them.
	 */
	private static enum Attrs implements PlotAttribute {
		selected,
		sliced
	}

	private static enum DAttrs implements PlotAttribute, DynamicalAttribute {
		color, dataLabels, events, id,legendIndex, marker, name, selected, 
		sliced, x, y, dial, drilldown, isIntermediateSum, isSum, visible, low, high
	}
	
	/**
	 * Starts true, so a point built only from x, y, low or high serializes as a bare list of
	 * values; nothing in this class sets it back to true once it is cleared.
	 */
	private boolean _valuesOnly = true;
	private Series _series;
	
	public Point() {
	}
	
	void setSeries(Series series){
		_series = series;
	}
	
	Series getSeries(){
		return _series;
	}
	
	public Point(Number y) {
		this.setY(y);
	}
	
	public Point(Number x, Number y) {
		this.setX(x);
		this.setY(y);
	}
	
	/**
	 * setName clears _valuesOnly, so a point made here serializes as a keyed object rather than a
	 * value list.
	 */
	public Point(String name, Number y) {
		this.setName(name);
		this.setY(y);
	}
	
	public Point(String name, Number y, Number x) {
		this.setName(name);
		this.setY(y);
		this.setX(x);
	}
	
	public Point(String name, Number y, String drilldown) {
		this.setName(name);
		this.setY(y);
		this.setDrilldown(drilldown);
	}
	
	/**
	 * Range form: only value setters run, so the point stays values-only.
	 */
	public Point(Number x, Number low, Number high) {
		this.setX(x);
		this.setLow(low);
		this.setHigh(high);
	}
	
	/**
	 * @see #setDataLabels
	 */
	public DataLabels getDataLabels(){
		// Lazily creates a DataLabels and stores it through setDataLabels, so the first call also
		// clears _valuesOnly, and later edits to the returned object stay attached to the point.
		DataLabels dataLabels = (DataLabels) getAttr(DAttrs.dataLabels);
		if(dataLabels == null){
			dataLabels = new DataLabels();
			setDataLabels(dataLabels);
		}
		return dataLabels;
	}
	
	/**
	 * Options for the data labels of this point.
	 * @see #getDataLabels
	 */
	public void setDataLabels(DataLabels dataLabels){
		_valuesOnly = false;
		setAttr(DAttrs.dataLabels, dataLabels);
	}
	
	/**
	 * @see #setVisible
	 */
	public boolean isVisible(){
		// Falls back to true when never set; setVisible passes the same default as its third
		// argument.
		return getAttr(DAttrs.visible, true).asBoolean();
	}
	
	/**
	 * Whether this point is visible.
	 * @see #isVisible
	 */
	public void setVisible(boolean visible){
		_valuesOnly = false;
		setAttr(DAttrs.visible, visible, true);
	}
	
	/**
	 * @see #getLow
	 */
	public void setLow(Number low) {
		// Like setX, setY and setHigh, this leaves _valuesOnly untouched, so low/high points keep
		// the compact form.
		setAttr(DAttrs.low, low, NOT_NULL_VALUE);
	}
	
	/**
	 * The low value of this point.
	 * @see #setLow
	 */
	public Number getLow() {
		return getAttr(DAttrs.low, null).asNumber();
	}
	
	/**
	 * @see #getHigh
	 */
	public void setHigh(Number high) {
		setAttr(DAttrs.high, high, NOT_NULL_VALUE);
	}
	
	/**
	 * The high value of this point.
	 * @see #setHigh
	 */
	public Number getHigh() {
		return getAttr(DAttrs.high, null).asNumber();
	}
	
	/**
	 * @see #setDial
	 */
	public GaugeDialPlotOptions getDial(){
		// Like getDataLabels, creating the dial here goes through setDial, which clears _valuesOnly.
		GaugeDialPlotOptions dial = (GaugeDialPlotOptions) getAttr(DAttrs.dial);
		if(dial == null){
			dial = new GaugeDialPlotOptions();
			setDial(dial);
		}
		return dial;
	}
	
	/**
	 * Only for gauge series type. Positions and styles for the dial contrubuting to the data value visualization.
	 * @see #getDial
	 */
	public void setDial(GaugeDialPlotOptions dial){
		_valuesOnly = false;
		setAttr(DAttrs.dial, dial);
	}
	
	/**
	 * Whether to display this particular point as a drilldown point in the series..
	 * @see #setDrilldown(String)
	 */
	public void setDrilldown(boolean enable){
		_valuesOnly = false;
		setAttr(DAttrs.drilldown, enable);
	}
	
	/**
	 * The id of a series in the drilldown.series array to use for a drilldown for this point.
	 * @see #getDrilldown
	 */
	public void setDrilldown(String seriesId){
		_valuesOnly = false;
		setAttr(DAttrs.drilldown, seriesId);
	}
	
	/**
	 * @see #setDrilldown(String)
	 */
	public String getDrilldown(){
		return getAttr(DAttrs.drilldown, null).asString();
	}
	
	/**
	 * The point color.
	 * @see #setColor(Color)
	 */
	public Color getColor(){
		return (Color) getAttr(DAttrs.color, null).asValue();
	}
	
	/**
	 * The point color.
	 * @see #getColor
	 */
	public void setColor(Color color){
		_valuesOnly = false;
		setAttr(DAttrs.color, color);
	}
	
	/**
	 * @see #setColor(Color)
	 */
	public void setColor(String color){
		// Every colour overload wraps its value in Color and funnels into setColor(Color), which
		// clears _valuesOnly.
		setColor(new Color(color));
	}
	
	/**
	 * @see #setColor(Color)
	 */
	public void setColor(LinearGradient color){
		setColor(new Color(color));
	}
	
	/**
	 * @see #setColor(Color)
	 */
	public void setColor(RadialGradient color){
		setColor(new Color(color));
	}
	
	/**
	 * An id for the point.
	 * @see #setId
	 */
	public String getId(){
		return getAttr(DAttrs.id, null).asString();
	}
	
	/**
	 * An id for the point.
	 * @see #getId
	 */
	public void setId(String id){
		_valuesOnly = false;
		setAttr(DAttrs.id, id);
	}
	
	/**
	 * In an intermediate sum column, this positions the column so it starts and ends on the axis value it represents. 
	 * @see #setIntermediateSum
	 */
	public boolean isIntermediateSum() {
		return getAttr(DAttrs.isIntermediateSum, false).asBoolean();
	}
	
	/**
	 * In an intermediate sum column, this positions the column so it starts and ends on the axis value it represents. 
	 * @see #isIntermediateSum
	 */
	public void setIntermediateSum(boolean sum){
		_valuesOnly = false;
		setAttr(DAttrs.isIntermediateSum, sum);
	}
	
	/**
	 * In a sum column, this positions the column so it starts and ends on the zero value.
	 * <p> Default->false
	 * @see #setSum
	 */
	public boolean isSum() {
		return getAttr(DAttrs.isSum, false).asBoolean();
	}
	
	/**
	 * In a sum column, this positions the column so it starts and ends on the zero value.
	 * @see #isSum
	 */
	public void setSum(boolean sum){
		_valuesOnly = false;
		setAttr(DAttrs.isSum, sum);
	}
	
	/**
	 * The position of the legend item of this point.
	 * <p> Default->0
	 * @see #setLegendIndex
	 */
	public int getLegendIndex() {
		return getAttr(DAttrs.legendIndex, 0).asInt();
	}
	
	/**
	 * The position of the legend item of this point.
	 * @see #getLegendIndex
	 */
	public void setLegendIndex(int legendIndex) {
		_valuesOnly = false;
		setAttr(DAttrs.legendIndex, legendIndex);
	}
	
	/**
	 * Get the marker of this point which is options for the point markers of line and scatter-like series.
	 * @see #setMarker
	 */
	public Marker getMarker(){
		// Same lazy pattern as getDataLabels, but it writes with setAttr directly and clears
		// _valuesOnly itself.
		Marker marker = (Marker) getAttr(DAttrs.marker);
		if(marker==null){
			_valuesOnly = false;
			marker = new Marker();
			setAttr(DAttrs.marker, marker);
		}
		return marker;
	}
	
	/**
	 * Options for the point markers of line and scatter-like series.
	 * @see #getMarker
	 */
	public void setMarker(Marker marker){
		_valuesOnly = false;
		setAttr(DAttrs.marker, marker);
	}
	
	/**
	 * The name of the point. 
	 * @see #setName
	 */
	public String getName(){
		return getAttr(DAttrs.name, null).asString();
	}
	
	/**
	 * The name of the point. 
	 * @see #getName
	 */
	public void setName(String name) {
		_valuesOnly = false;
		setAttr(DAttrs.name, name);
	}

	/**
	 * Whether the point is selected or not.
	 * Use {@link #setSelectedDirectly} to change the state on the server side only.
	 *@see #select()
	 *@see #select(boolean, boolean)
	 *@see #setSelectedDirectly(boolean)
	 *@see #setSliced(boolean)
	 */
	public boolean isSelected(){
		// Even this read clears _valuesOnly, so calling isSelected, or select(), which uses it,
		// switches serialization to the object form.
		_valuesOnly = false;
		return getAttr(Attrs.selected, false).asBoolean();
	}

	/**
	 * Whether the point is selected or not. 
	 * @see #isSelected()
	 */
	public void setSelected(boolean selected) {
		// Delegates to select with accumulate false, so it also sets the sliced state and fires
		// the client-side select call.
		select(selected, false);
	}
	
	/**
	 * Sets the point is selected without executing chart's function, only set the point states on the server side.
	 * The sliced state is set to the same value.
	 * @param selected
	 * @see #setSelected(boolean)
	 * @see #isSelected()
	 */
	public void setSelectedDirectly(boolean selected){
		_valuesOnly = false;
		setAttr(Attrs.selected, selected);
		// Keeps the sliced state equal to the selected state.
		setSlicedDirectly(selected);
	}
	
	/**
	 * Whether to display a slice out from the center in a pie chart.
	 * <p> Default -> false
	 * @see #setSliced
	 */
	public boolean isSliced(){
		// Like isSelected, this read clears _valuesOnly.
		_valuesOnly = false;
		return getAttr(Attrs.sliced, false).asBoolean();
	}

	/**
	 * A pie slice that is 'sliced' is the one that is offset away from the center of the pie.
	 * @see #isSliced
	 */
	public void setSliced(boolean sliced){
		slice(sliced);
	}
	
	/**
	 * Sets a point to be sliced or not without executing chart's function.
	 * @see #setSliced(boolean)
	 * @see #isSliced
	 */
	public void setSlicedDirectly(boolean sliced){
		_valuesOnly = false;
		setAttr(Attrs.sliced, sliced);
	}
	
	/**
	 * The x value of this point.
	 * @see #setX(Number)
	 */
	public Number getX(){
		return (Number) getAttr(DAttrs.x, null).asValue();
	}

	/**
	 * The x value of this point. 
	 * @see #getX()
	 */
	public void setX(Number x){
		setAttr(DAttrs.x, x, NOT_NULL_VALUE);
	}
		
	/**
	 * The y value of this {@link Point}.
	 * @see #setY(Number)
	 */
	public Number getY(){
		return (Number) getAttr(DAttrs.y, null).asValue();
	}

	/**
	 * The y value of this point. 
	 * @see #getY
	 */
	public void setY(Number y){
		setAttr(DAttrs.y, y, NOT_NULL_VALUE);
	}

	//events//
	/**
	 * Remove this point from the series.
	 */
	public void remove() {
		// The DESTROYED event goes out before the listeners are cleared, so current listeners
		// still receive it; afterwards the point holds no series reference.
		fireEvent(OptionDataEvent.EventType.DESTROYED, "point", this, new DeferredCall(){
			public void execute(JSFunction func) {
				func.callFunction("remove");
			}});
		clearOptonDataListener();
		_series = null;
	}
	
	/**
	 * Toggle the selection status of a point. 
	 * @see #isSelected()
	 */
	public void select(){
		// Toggle: reads the current state and selects its opposite without accumulating.
		select(!isSelected(), false);
	}
	
	/**
	 * Toggle the selection status of a point. 
	 * @param select Whether to select or unselect the point. 
	 * @param accumulate Whether to add to the previous selection.
	 */
	public void select(final boolean select, final boolean accumulate){
		// Server-side state is stored before the event is fired. The client call gets select,
		// accumulate and a third argument of true.
		setSelectedDirectly(select);
		fireEvent(OptionDataEvent.EventType.SELECTED, "accumulate", accumulate, new DeferredCall(){
			public void execute(JSFunction func) {
				func.callFunction("select", select, accumulate, true);
			}});
	}
	
	/**
	 * Toggle the sliced status of a point. 
	 * @see #isSliced
	 */
	public void slice(){
		slice(!isSliced());
	}
	
	/**
	 * Set the sliced status of a point. 
	 * @param sliced
	 * @see #isSliced
	 */
	public void slice(final boolean sliced){
		// Unlike select, the event is fired before the stored sliced state changes.
		fireEvent(OptionDataEvent.EventType.CHANGED, "slice", this, new DeferredCall(){
			public void execute(JSFunction func) {
				func.callFunction("slice", sliced);
			}});
		setSlicedDirectly(sliced);
	}
	
	/**
	 * Update a point in a data series.
	 * @see #update(Number)
	 * @see #update(Number, Number)
	 */
	public void update(final Number x, final Number low, final Number high){
		setX(x);
		setLow(low);
		setHigh(high);
		
		// The event carries three name/value pairs, keyed by the attribute names x, low and high.
		OptionDataEvent evt = new OptionDataEvent(this, OptionDataEvent.EventType.CHANGED, DAttrs.x.toString(), x, 
				DAttrs.low.toString(), low, DAttrs.high.toString(), high);
		evt.addJSFunctionCall(new DeferredCall(){
			public void execute(JSFunction func) {
				// The values are sent as one JSON array literal; for example, update(1, 2, 5)
				// calls update with [1,2,5] on the client.
				func.callFunction("update", new JavaScriptValue(JSONArray.toJSONString(new Number[]{x, low, high})));
			}});
		fireEvent(evt); 
	}
	
	/**
	 * Update a point in a data series.
	 * @see #update(Number)
	 * @see #update(Number, Number, Number)
	 */
	public void update(final Number x, final Number y) {
		setX(x);
		setY(y);
		
		OptionDataEvent evt = new OptionDataEvent(this, OptionDataEvent.EventType.CHANGED, DAttrs.x.toString(), x, 
				DAttrs.y.toString(), y);
		evt.addJSFunctionCall(new DeferredCall(){
			public void execute(JSFunction func) {
				// Same pattern with a two-element array; for example, update(3, 7) sends [3,7].
				func.callFunction("update", new JavaScriptValue(JSONArray.toJSONString(new Number[]{x, y})));
			}});
		fireEvent(evt); 
	}
	
	/**
	 * Update a point in a data series.
	 * @see #update(Number, Number)
	 * @see #update(Number, Number, Number)
	 */
	public void update(final Number value){
		setY(value);
		// Here the event key is the DAttrs.y constant itself rather than its string name, and the
		// client receives the bare number.
		fireEvent(OptionDataEvent.EventType.CHANGED, DAttrs.y, value, new DeferredCall(){
			public void execute(JSFunction func) {
				func.callFunction("update", value);
			}});	
	}
	
	@Override
	public String toJSONString() {
		// A point with no options at all gives the JSON literal null.
		if (options.isEmpty())
			return "null";
		
		// a point holding only a y value is serialized as a plain number
		if (options.size() == 1 && getY() != null)
			return getY().toString();
		
		// Otherwise _valuesOnly picks the form: new Point(3, 5) gives the option values as a list
		// via OptionsList, while new Point("A", 5) gives a keyed JSON object.
		return _valuesOnly ? OptionsList.toJSONString(this.options.values()) : JSONObject.toJSONString(this.options);
	}
}
