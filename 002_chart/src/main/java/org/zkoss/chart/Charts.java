package org.zkoss.chart;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zkoss.chart.OptionDataEvent.EventType;
import org.zkoss.chart.model.CategoryModel;
import org.zkoss.chart.model.ChartsModel;
import org.zkoss.chart.plotOptions.PlotOptions;
import org.zkoss.chart.util.ResponseDataHandler;
import org.zkoss.zk.au.AuRequest;
import org.zkoss.zk.au.out.AuInvoke;
import org.zkoss.zk.ui.Execution;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.HtmlBasedComponent;
import org.zkoss.zk.ui.UiException;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.sys.ContentRenderer;
import org.zkoss.zk.ui.sys.JavaScriptValue;

/**
 * The chart component. It renders all its options ({@link PlotData}) as the widget property
 * <code>options</code>; later changes of the options reach the drawn chart as client calls,
 * sent once per request as the property <code>updates</code>.
 * (An HtmlBasedComponent: the getTooltip() of a XulElement returns a String.)
 */
public class Charts extends HtmlBasedComponent implements OptionDataListener {
	private static final long serialVersionUID = 20140305164524L;
	private static final String ON_CLIENT_STATE = "onClientState";
	private static final String ON_PLOT_BAND_EVENT = "onPlotBandEvent";

	static {
		for (String name : new String[] {ChartsEvents.ON_PLOT_CLICK, ChartsEvents.ON_PLOT_CHECKBOX_CLICK,
				ChartsEvents.ON_PLOT_HIDE, ChartsEvents.ON_PLOT_LEGEND_ITEM_CLICK, ChartsEvents.ON_PLOT_MOUSE_OUT,
				ChartsEvents.ON_PLOT_MOUSE_OVER, ChartsEvents.ON_PLOT_SHOW, ChartsEvents.ON_PLOT_DRILL_DOWN,
				ChartsEvents.ON_PLOT_DRILL_UP, ChartsEvents.ON_PLOT_SELECT, ChartsEvents.ON_PLOT_UNSELECT,
				ChartsEvents.ON_PLOT_THEME_CHANGE, ChartsEvents.ON_PLOT_MOUSE_OVER_POINT,
				ChartsEvents.ON_PLOT_MOUSE_OUT_POINT})
			addClientEvent(Charts.class, name, 0);
		addClientEvent(Charts.class, ON_CLIENT_STATE, CE_IMPORTANT | CE_NON_DEFERRABLE);
		addClientEvent(Charts.class, ON_PLOT_BAND_EVENT, CE_IMPORTANT | CE_NON_DEFERRABLE);
	}

	private final PlotData _plotData = new PlotData();
	// the updates collected outside an execution (no page to send them to)
	private transient ResponseDataHandler _handler;
	private final Map<String, EventListener<Event>> _echoes = new HashMap<String, EventListener<Event>>();
	private int _echoId;

	public Charts() {
		_plotData.addOptionDataListener(this);
	}

	public PlotData getPlotData() {
		return _plotData;
	}

	public Chart getChart() {
		return _plotData.getChart();
	}

	/**
	 * @param type the default series type: "line", "bar", "column", "pie"...
	 */
	public void setType(String type) {
		getChart().setType(type);
	}

	public void setBackgroundColor(String color) {
		getChart().setBackgroundColor(color);
	}

	public void setPlotBorderWidth(Number plotBorderWidth) {
		getChart().setPlotBorderWidth(plotBorderWidth);
	}

	public void setMarginTop(Number marginTop) {
		getChart().setMarginTop(marginTop);
	}

	public void setSpacingTop(Number spacingTop) {
		getChart().setSpacingTop(spacingTop);
	}

	public void setSpacingRight(Number spacingRight) {
		getChart().setSpacingRight(spacingRight);
	}

	public void setSpacingBottom(Number spacingBottom) {
		getChart().setSpacingBottom(spacingBottom);
	}

	public void setSpacingLeft(Number spacingLeft) {
		getChart().setSpacingLeft(spacingLeft);
	}

	public List<Color> getColors() {
		return _plotData.getColors();
	}

	public void setColors(List<Color> colors) {
		_plotData.setColors(colors);
	}

	public Drilldown getDrilldown() {
		return _plotData.getDrilldown();
	}

	public Exporting getExporting() {
		return _plotData.getExporting();
	}

	public void setExporting(Exporting exporting) {
		_plotData.setExporting(exporting);
	}

	public Legend getLegend() {
		return _plotData.getLegend();
	}

	public void setLegend(Legend legend) {
		_plotData.setLegend(legend);
	}

	public Pane getPane() {
		return _plotData.getPane();
	}

	public PlotOptions getPlotOptions() {
		return _plotData.getPlotOptions();
	}

	public Subtitle getSubtitle() {
		return _plotData.getSubtitle();
	}

	public Title getTitle() {
		return _plotData.getTitle();
	}

	public Tooltip getTooltip() {
		return _plotData.getTooltip();
	}

	public XAxis getXAxis() {
		return _plotData.getXAxis();
	}

	public YAxis getYAxis() {
		return _plotData.getYAxis();
	}

	/**
	 * The first series, created when missing.
	 */
	public Series getSeries() {
		return getSeries(0);
	}

	/**
	 * The series at the index; missing series up to it are created.
	 */
	public Series getSeries(int index) {
		while (getSeriesSize() <= index)
			addSeries(new Series());
		return _plotData.getSeriesList().get(index);
	}

	public int getSeriesSize() {
		return _plotData.getSeriesList().size();
	}

	public void addSeries(Series series) {
		_plotData.addSeries(series);
	}

	/**
	 * Replaces the series by the ones of the model; only a {@link CategoryModel} is supported.
	 */
	public void setModel(ChartsModel model) {
		new CategoryPlotEngine(_plotData).drawPlot(model);
	}

	/**
	 * Adds the chart step of an option change (<code>series[i]</code>, <code>xAxis[i]</code>,
	 * <code>yAxis[i]</code>) and queues it for the drawn chart. A change without a client call
	 * becomes <code>update(json,false)</code> for a series or an axis and <code>setTitle</code>
	 * for the title or subtitle; any other one draws the chart again.
	 */
	public void onChange(OptionDataEvent event) {
		final Optionable target = event.getTarget();
		final String step = stepOf(target, event.getType());
		if (step == null)
			return; // not an option of this chart
		if (!event.hasJSFunctionCall()) {
			if (target instanceof Series || target instanceof Axis) {
				event.addJSFunctionCall(func -> func.callFunction("update", target, false)).setJSUpdateCall(true);
			} else if (target instanceof Title) {
				event.addJSFunctionCall(func -> func.callFunction("setTitle", target, null, false));
			} else if (target instanceof Subtitle) {
				event.addJSFunctionCall(func -> func.callFunction("setTitle", null, target, false));
			} else {
				invalidate();
				return;
			}
		}
		if (!step.isEmpty())
			event.addJSFunctionCall(func -> func.evalAttribute(step));
		if (event.getType() == EventType.ECHO)
			echo(event);
		else
			getResponseDataHandler().addQueue(event);
	}

	// the chart step of the target: "" for the chart itself, null when not on this chart
	private String stepOf(Optionable target, EventType type) {
		if (target instanceof Point)
			return step("series", _plotData.getSeriesList(), ((Point) target).getSeries());
		if (target instanceof Series)
			return type == EventType.INITIALIZED ? "" : step("series", _plotData.getSeriesList(), target);
		if (target instanceof XAxis)
			return step("xAxis", _plotData.getXAxisList(), target);
		if (target instanceof YAxis)
			return step("yAxis", _plotData.getYAxisList(), target);
		return target instanceof Axis ? null : "";
	}

	private static String step(String name, List<?> list, Object item) {
		int i = list.indexOf(item);
		return i < 0 ? null : name + "[" + i + "]";
	}

	/**
	 * The client calls of this request; outside an execution, all calls since this chart was made.
	 */
	ResponseDataHandler getResponseDataHandler() {
		Execution exec = Executions.getCurrent();
		if (exec == null)
			return _handler != null ? _handler : (_handler = new ResponseDataHandler());
		String key = "org.zkoss.chart.updates:" + getUuid();
		ResponseDataHandler handler = (ResponseDataHandler) exec.getAttribute(key);
		if (handler == null) {
			exec.setAttribute(key, handler = new ResponseDataHandler());
			smartUpdate("updates", handler); // rendered at the end of the request
		}
		return handler;
	}

	// the widget fires onClientState {id, value} with the value of the function
	@SuppressWarnings("unchecked")
	private void echo(OptionDataEvent event) {
		String id = String.valueOf(++_echoId);
		_echoes.put(id, (EventListener<Event>) event.getValue(event.getKey()));
		response(new AuInvoke(this, "echo", id, new JavaScriptValue(event.toJSONString())));
	}

	protected void renderProperties(ContentRenderer renderer) throws IOException {
		super.renderProperties(renderer);
		renderer.renderDirectly("options", _plotData.toJSONString());
	}

	/**
	 * Handles onClientState (the value asked by {@link Optionable#getClientState}),
	 * onPlotBandEvent (the listeners of a plot band or line) and the {@link ChartsEvents},
	 * posted as an {@link Event} with the data map of the widget.
	 */
	@SuppressWarnings("unchecked")
	public void service(AuRequest request, boolean everError) {
		final String cmd = request.getCommand();
		final Map<String, Object> data = request.getData();
		try {
			if (ON_CLIENT_STATE.equals(cmd)) {
				EventListener<Event> listener = _echoes.remove(String.valueOf(data.get("id")));
				if (listener != null)
					listener.onEvent(new Event(cmd, this, data.get("value")));
			} else if (ON_PLOT_BAND_EVENT.equals(cmd)) {
				String name = (String) data.get("name");
				for (ClientEventHandler band : getBandsAndLines())
					if (band.hashCode() == ((Number) data.get("uuid")).intValue())
						for (EventListener<? extends Event> listener : band.getEventListeners(name))
							((EventListener<Event>) listener).onEvent(new Event(name, this, data));
			} else if (cmd.startsWith("onPlot")) {
				Events.postEvent(new Event(cmd, this, data));
			} else {
				super.service(request, everError);
			}
		} catch (Exception e) {
			throw UiException.Aide.wrap(e);
		}
	}

	private List<ClientEventHandler> getBandsAndLines() {
		List<Axis> axes = new ArrayList<Axis>(_plotData.getXAxisList());
		axes.addAll(_plotData.getYAxisList());
		List<ClientEventHandler> list = new ArrayList<ClientEventHandler>();
		for (Axis axis : axes) {
			list.addAll(axis.getPlotBands());
			list.addAll(axis.getPlotLines());
		}
		return list;
	}

	/**
	 * Draws a {@link CategoryModel}: one series per series key, one named point per category,
	 * the categories on the x axis; the series drawn before are removed.
	 */
	private static class CategoryPlotEngine implements PlotEngine {
		private final PlotData _data;

		CategoryPlotEngine(PlotData data) {
			_data = data;
		}

		public PlotData drawPlot(ChartsModel model) {
			if (!(model instanceof CategoryModel))
				throw new IllegalArgumentException("Unsupported model: " + model);
			CategoryModel categoryModel = (CategoryModel) model;
			for (Series series : new ArrayList<Series>(_data.getSeriesList()))
				_data.removeSeries(series);
			List<String> categories = new ArrayList<String>();
			for (Comparable<?> category : categoryModel.getCategories())
				categories.add(String.valueOf(category));
			_data.getXAxis().setCategories(categories);
			for (Comparable<?> key : categoryModel.getSeries()) {
				Series series = new Series();
				series.setName(String.valueOf(key));
				List<Point> points = new ArrayList<Point>();
				for (Comparable<?> category : categoryModel.getCategories())
					points.add(new Point(String.valueOf(category), categoryModel.getValue(key, category)));
				series.setData(points);
				_data.addSeries(series);
			}
			return _data;
		}
	}
}
