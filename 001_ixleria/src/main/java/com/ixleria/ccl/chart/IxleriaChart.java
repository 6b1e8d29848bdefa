/*
 * Base ZK Charts component shared by the bar, donut, line, pie and mini timeline charts. The
 * constructor sets default spacing. ZK calls afterCompose after composition, and it applies the
 * common title, tooltip, background and pie-label styling and installs a custom export button with
 * export-time chart options. Subclasses use the enum-based position validators, the two legend
 * style helpers and setPlotBand. setPlotBand reads every series' x values as UTC timestamps,
 * builds one band per calendar day, and adds the bands to the x axis with colors cycled from
 * plotColors. The delimiter property is sent to the client on the first render and on every
 * change.
 */
package com.ixleria.ccl.chart;

import com.ixleria.ccl.WebConstants;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.zkoss.chart.Charts;
import org.zkoss.chart.Exporting;
import org.zkoss.chart.ExportingButton;
import org.zkoss.chart.Legend;
import org.zkoss.chart.PlotBand;
import org.zkoss.chart.Point;
import org.zkoss.chart.Series;
import org.zkoss.chart.Tooltip;
import org.zkoss.chart.XAxis;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.ext.AfterCompose;
import org.zkoss.zk.ui.sys.ContentRenderer;

public class IxleriaChart extends Charts implements AfterCompose {
	private static final long serialVersionUID = 6857503981243709936L;
	/**
	 * setPlotColors replaces this array reference. renderPlotbands cycles through it, so it must
	 * not be empty when bands are drawn.
	 */
	private String[] plotColors = WebConstants.PLOT_COLORS;//getting the ixleria colors
	private String delimiter = "/";//label format for the bar chart
	/**
	 * Read only while afterCompose builds the export options, so it must be set before composition
	 * to reach the exported title.
	 */
	private String titleToExport;
	
	public enum legendPositions { right , left , bottom}
	
	public enum labelPositions { top , left}
	
	public String getDelimiter() {
		return delimiter;
	}
	public void setDelimiter(String delimiter) {
		this.delimiter = delimiter;
		smartUpdate("delimiter",delimiter);
	}
	public String[] getPlotColors() {
		return plotColors;
	}
	
	public void setPlotColors(String[] plotColors) {
		this.plotColors = plotColors;
	}
	
	public IxleriaChart() {
		setSpacingTop(12);
		setSpacingRight(38);
		setSpacingLeft(16);
		setSpacingBottom(20);
	}

	/**
	 * Compares exact enum names, case-sensitively; null or any other spelling returns false, and
	 * subclasses then throw InvalidModeException.
	 */
	protected boolean isCorrectLegendPosition(String position){
		for(legendPositions p : legendPositions.values()) {
			if(p.name().equals(position)){
				return true;
			}
		}
		return false;
		
	}
	protected boolean isCorrectLabelPosition(String position){
		for(labelPositions p : labelPositions.values()) {
			if(p.name().equals(position)){
				return true;
			}
		}
		return false;
	}
	
	public void afterCompose() {
		Tooltip tooltip=getTooltip();
		tooltip.setStyle("fill-opacity: '0.7';");
		getTitle().setAlign("left");
		getTitle().setStyle("font-size: 1.143rem; color: #595959; font-weight : 600; line-height: 1.429rem; ");
		getTitle().setMargin(16);
		setBackgroundColor("#fff");
		// Export settings are built here, so subclasses that call super.afterCompose first can
		// rely on export chart options existing afterwards.
		setCustomExportButton();
		getPlotData().getPlotOptions().getPie().getDataLabels().setStyle("font-size:0.8571rem");
	}
	
	private void setCustomExportButton(){
		// Needs a current ZK execution to encode the icon URL; outside a request thread
		// Executions.getCurrent() returns null.
		String url = Executions.getCurrent().encodeURL("~./images/download-icon.png");
		String imgurl = "url("+url+")";
		Exporting exporting = getExporting();
		ExportingButton btn = new ExportingButton();
		btn.setSymbol(imgurl);
		btn.setX(37);
		btn.setY(5);
		btn.setVerticalAlign("bottom");
		btn.setAlign("right");
		exporting.setButtons(btn);
		// The export title gets text only when titleToExport is non-null; otherwise it carries
		// only style and the floating flag.
		Map titleProps = new HashMap(); titleProps.put("style", Collections.singletonMap("fontSize", "16px"));titleProps.put("floating", false);
		Map chartOptions = new HashMap();
		if(null != titleToExport){
			titleProps.put("text",titleToExport);
		}
		Map cOptions = new HashMap();
		cOptions.put("spacingLeft", 16);
		cOptions.put("spacingRight", 30);
		chartOptions.put("chart", cOptions);
		chartOptions.put("title", titleProps);
		Map legendOptions = new HashMap();
		legendOptions.put("itemStyle", Collections.singletonMap("fontWeight", "normal"));
		chartOptions.put("legend", legendOptions);
		// Replaces any earlier export chart options as a whole, and subclasses then merge their
		// own entries into this map.
		getExporting().setChartOptions(chartOptions);
	}
	
	/**
	 * Matches setLegendHorizantal except for a larger symbol padding (15 instead of 5) and a 10px
	 * bottom margin between items. Both set floating, which callers here turn off again.
	 */
	public void setLegendVertical(Legend legend){
		legend.setSymbolHeight(10);
		legend.setSymbolWidth(10);
		legend.setSymbolRadius(15);
		legend.setSymbolPadding(15);
		legend.setFloating(true);
		legend.setItemMarginBottom(10);
		legend.setItemStyle("color:'#787878';font-weight : 600;" +
    	"font-size: 0.8571rem;" +
    	"font-family: 'Source Sans Pro';");
	}
	
	public void setLegendHorizantal(Legend legend){
		legend.setSymbolHeight(10);
		legend.setSymbolWidth(10);
		legend.setSymbolRadius(15);
		legend.setSymbolPadding(5);
		legend.setFloating(true);
		legend.setItemStyle("color:'#787878';" +
    	"font-weight : 600;" +
    	"font-size: 0.8571rem;" +
    	"font-family: 'Source Sans Pro';");
	}
	
	/**
	 * Assigns colors in day order, as the map is sorted by day start. With three colors, the
	 * fourth band reuses colors[0].
	 */
	@SuppressWarnings({"rawtypes","unchecked"})
	private void  renderPlotbands(Map<Long,Long> plotBands){
		String[] colors=plotColors;
		int colorIndex=0;
		XAxis xAxis = getXAxis();
		
		for(Long key : plotBands.keySet()) {
			xAxis.addPlotBand(new PlotBand(key,plotBands.get(key),colors[colorIndex]));
			colorIndex=(colorIndex+1)%colors.length;
		}
	}
	
	@Override
	protected void renderProperties(ContentRenderer renderer)throws IOException {
		super.renderProperties(renderer);
		render(renderer,"delimiter",delimiter);
	}
	
	/**
	 * Marks each day covered by the series data with a plot band on the x axis
	 */
    @SuppressWarnings("rawtypes")
	public void setPlotBand(){
		
		int seriesSize = getSeriesSize();
		DateTime date=null;
		// Keys are UTC day-start millis and values are end-of-day millis. When several series
		// cover the same day, the first series to store it keeps the band.
		Map<Long,Long> plotBands=new TreeMap<Long,Long>();
		for(int i=0;i<seriesSize;i++) {
			
			Series series = getSeries(i);
			// A series without points is skipped. Seeding currentDate with the first point's day
			// means points on that first day never open a band, and banding starts at the first
			// day change.
			if(series.getData() == null || series.getData().isEmpty()) continue;
			Long number = series.getData().get(0).getX().longValue();
			DateTime currentDate = new DateTime(number,DateTimeZone.UTC);
			DateTime startDate = null;
			Long start=null;
			Long end=null;
			Long previousTimeStamp = null;
			
			for(Point point : series.getData()) {
				Long timeStamp = point.getX().longValue();
				date = new DateTime(timeStamp,DateTimeZone.UTC);
				// On a day change with a band open, the band is stored from start to the previous
				// day's end, because end has not yet moved to the new day. Days are compared by
				// their UTC date.
				if(startDate!=null && !startDate.toLocalDate().equals(date.toLocalDate())) {
					if(!plotBands.containsKey(start)){
						
						plotBands.put(start,end);
						end = null; // end timestamp is reset to null
						start = null; // start timestamp is reset to null
					}
				}
				
				// Opens a new band at UTC midnight of the new day, then tracks that day as
				// current.
				if(!(currentDate.toLocalDate().equals(date.toLocalDate())
						)) {
					startDate = date;
					DateTime currDateTime = new DateTime(date.getYear(),date.getMonthOfYear(),date.getDayOfMonth(),0,0,DateTimeZone.UTC);
					start=currDateTime.getMillis();
					currentDate = date;
				}
				previousTimeStamp = timeStamp;
				// end always follows 23:59:59 UTC of the latest point's day. For points on days 1,
				// 2 and 3, the bands come out as day 2 and day 3, each spanning its whole day.
				DateTime endDateTime = new DateTime(date.getYear(),date.getMonthOfYear(),date.getDayOfMonth(),23,59,59,DateTimeZone.UTC);
				end=endDateTime.getMillis();
			}
			// Stores the band still open for the series' last day; a non-null previousTimeStamp
			// just means the loop saw points.
			if(start!=null && previousTimeStamp!=null){	
					if(!plotBands.containsKey(start)){
						plotBands.put(start,end);
				}
			}
		}
		// Bands from all series are added to the x axis in one pass, after every series has been
		// scanned.
		renderPlotbands(plotBands);
	}
    /**
     * Get the name to export for the chart
     * @return The name to export
     */
	public String getTitleToExport(){
		return this.titleToExport;
	}
	
	/**
	 * Set a name to export for the chart
	 * @param titleToExport
	 */
	public void setTitleToExport(String titleToExport){
		// No smartUpdate is sent, so a change after composition does not reach the export options
		// already built.
		this.titleToExport = titleToExport;
	}
}
