package org.zkoss.chart;

public class ChartsEvents {
	/**
	 * The event has the series and the point property of the clicked point.
	 */
	public static final String ON_PLOT_CLICK                    = "onPlotClick";
	
	public static final String ON_PLOT_CHECKBOX_CLICK  = "onPlotCheckboxClick";
	public static final String ON_PLOT_HIDE                     = "onPlotHide";
	public static final String ON_PLOT_LEGEND_ITEM_CLICK = "onPlotLegendItemClick";
	public static final String ON_PLOT_MOUSE_OUT               = "onPlotMouseOut";
	public static final String ON_PLOT_MOUSE_OVER             = "onPlotMouseOver";
	public static final String ON_PLOT_SHOW                     = "onPlotShow";
	public static final String ON_PLOT_DRILL_DOWN         = "onPlotDrillDown";
	public static final String ON_PLOT_DRILL_UP             ="onPlotDrillUp";
	public static final String ON_PLOT_SELECT                  = "onPlotSelect";
	public static final String ON_PLOT_UNSELECT               ="onPlotUnselect";
	/**
	 * Fired when the chart theme is changed.
	 */
	public static final String ON_PLOT_THEME_CHANGE ="onPlotThemeChange";


	/**
	 * Fired when a mouseOver event occurs on a point using series events.
	 */
	public static final String ON_PLOT_MOUSE_OVER_POINT = "onPlotMouseOverPoint";
	/**
	 * Fired when a mouseOut event occurs on a point using series events.
	 */
	public static final String ON_PLOT_MOUSE_OUT_POINT = "onPlotMouseOutPoint";

	private ChartsEvents() {
	}
}
