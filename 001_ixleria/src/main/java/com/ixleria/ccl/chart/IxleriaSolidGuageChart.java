/*
 * Builds a half-circle solid gauge that shows one integer value with a large coloured label.
 * createSolidGaugeChart runs initGuageChart, which first runs initChart to load the value into the
 * series and set up the pane, y-axis and plot options. It then applies the y-axis range and builds
 * the label format. The steps must run in that order: initGaugePane colours the series' first
 * point, so the value must already be set, and setDatalabelsFormat reads back that colour.
 */
package com.ixleria.ccl.chart;

import java.util.ArrayList;
import java.util.List;

import org.zkoss.chart.Pane;
import org.zkoss.chart.PaneBackground;
import org.zkoss.chart.Series;
import org.zkoss.chart.Tooltip;
import org.zkoss.chart.YAxis;
import org.zkoss.chart.plotOptions.DataLabels;
import org.zkoss.chart.plotOptions.PlotOptions;
import org.zkoss.json.JavaScriptValue;

public class IxleriaSolidGuageChart extends IxleriaChart {

	private static final long serialVersionUID = 1L;
	/**
	 * Single gauge value, wrapped in a one-element array by initChart, so it must be set before
	 * the chart is built.
	 */
	private Integer data = 0;
    private String paneSize="120%";
    private String paneInnerRadius="80%";
    private String paneOuterRadius="100%";
    private String seriesColor="blue";
    
    private String paneBackgroundColor="#cecece";
    
    /**
     * Both bounds start at 0 and are applied only in initGuageChart, so they take effect only if
     * set before that call.
     */
    private Integer YminValue=0;
    private Integer YmaxValue=0;

	public String getPaneBackgroundColor() {
		return paneBackgroundColor;
	}

	public void setPaneBackgroundColor(String paneBackgroundColor) {
		this.paneBackgroundColor = paneBackgroundColor;
	}

	public Integer getYminValue() {
		return YminValue;
	}

	public void setYminValue(Integer yminValue) {
		YminValue = yminValue;
	}

	public Integer getYmaxValue() {
		return YmaxValue;
	}

	public void setYmaxValue(Integer ymaxValue) {
		YmaxValue = ymaxValue;
	}

	public String getSeriesColor() {
		return seriesColor;
	}

	public void setSeriesColor(String seriesColor) {
		this.seriesColor = seriesColor;
	}

	public Integer getData() {
        return data;
    }
    
    public void setData(Integer data) {
        this.data = data;
    }
    
    public void setPaneSize(String paneSize) {
        this.paneSize = paneSize;
    }
    
    public String getPaneInnerRadius() {
        return paneInnerRadius;
    }
    
    public void setPaneInnerRadius(String paneInnerRadius) {
        this.paneInnerRadius = paneInnerRadius;
    }
    
    public String getPaneOuterRadius() {
        return paneOuterRadius;
    }
    
    public void setPaneOuterRadius(String paneOuterRadius) {
        this.paneOuterRadius = paneOuterRadius;
    }
    
    public IxleriaSolidGuageChart() {
        super();
    }
    
    @Override
    public void afterCompose() {
        super.afterCompose();
    }
    
    public void createSolidGaugeChart() {
        initGuageChart();
    }

    
    /**
     * Sets series 0's data to the single value before initGaugePane runs, since the pane step
     * colours data point 0 and needs it to exist.
     */
    public void initChart() {
        setZclass("solid-gauge-label-font");
        Pane pane = getPane();
        Tooltip tooltip = getTooltip();
        YAxis yaxis = getYAxis();
        PlotOptions options = getPlotOptions();
        
        
        Series series = getSeries(0);
        series.setData(new Integer[] { data });
        pane = initGaugePane(pane);
        yaxis = initYAxis(yaxis);
        options = initPlotOptions(options);
        // Moves the axis min/max labels 60px down and 10px left so they sit under the ends of the
        // arc.
        yaxis.getLabels().setY(60);
        yaxis.getLabels().setX(-10);
        yaxis.getLabels().setAlign("left");
        tooltip.setEnabled(false);
        
    }
    
    /**
     * The y range and label format are applied after initChart because the label format reads the
     * point colour that initChart's pane step sets.
     */
    public void initGuageChart() {
	  
        initChart();
        YAxis yaxis = getYAxis();
        Series series = getSeries();
        yaxis.setMin(YminValue);
        yaxis.setMax(YmaxValue);
        series.setName("Speed");
        setDatalabelsFormat();	
    }
    
    /**
     * A -90 to 90 degree sweep with the centre at 75% height draws an upper half circle whose
     * lower part is left as space for the value label.
     */
    public Pane initGaugePane(Pane pane) {
    	PaneBackground paneBackground = new PaneBackground();
    	List<PaneBackground> backgrounds = new ArrayList<PaneBackground>();
        pane.setCenter(new Object[]{"50%", "75%"});
        pane.setSize(paneSize);
        pane.setStartAngle(-90);
        pane.setEndAngle(90);
        paneBackground.setBackgroundColor(paneBackgroundColor);
        paneBackground.setInnerRadius(paneInnerRadius);
        paneBackground.setOuterRadius(paneOuterRadius);
        paneBackground.setShape("arc");
        backgrounds.add(paneBackground);
        pane.setBackground(backgrounds);
        
        
        //set color of cursor
        getSeries().getData().get(0).setColor(seriesColor);
        return pane;
    }
    
    /**
     * Hides the axis line, ticks and minor ticks, so only the end labels and the title remain; the
     * title is raised 70px.
     */
    public YAxis initYAxis(YAxis yaxis) {
        yaxis.setLineWidth(0);
        yaxis.setMinorTickInterval((String) null);
        yaxis.setTickPixelInterval(500);
        yaxis.setMinorTickWidth(0);
        yaxis.setTickWidth(0);
        yaxis.getTitle().setY(-70);
        return yaxis;
    }
    
    public PlotOptions initPlotOptions(PlotOptions options) {
        DataLabels labels = options.getSolidGauge().getDataLabels();
        labels.setY(5);
        labels.setBorderWidth(0);
        labels.setUseHTML(true);
        // The radius is wrapped in single quotes so the client receives a string literal such as
        // '80%' rather than a bare value.
        options.getSolidGauge().addExtraAttr("innerRadius",
                new JavaScriptValue("'" + paneInnerRadius + "'"));
        return options;
    }
    
    /**
     * Returns a whole number from min to max inclusive: with min 1 and max 3, range is 3,
     * floor(random*3) gives 0 to 2, and adding 1 gives 1 to 3.
     */
    public int getRandomInt(int min, int max) {
        int range = (max - min) + 1;
        return (int) (min + Math.floor(Math.random() * range));
    }
    
    @SuppressWarnings("unchecked")
    public void setDatalabelsFormat() {
        String format = "";
        // Uses the colour set on point 0 in initGaugePane, so this must run after initChart.
        String titleColor = getSeries().getData().get(0)
                .getColor().stringValue();
        // {y} is filled in by the chart with the point's value, shown in the point's colour above
        // a fixed km/h caption.
        format = "<div style='text-align:center;'><div style=\"font-size:3.75rem;color:"
                + titleColor
                + ";line-height:1;font-family:'Source Sans Pro';\">{y}</div><div style=\"font-size:1.5rem;line-height:1;font-weight:normal;font-family:'Source Sans Pro';color:#787878\">km/h</div></div>";
        if (!format.equals("")) {
            getSeries().getDataLabels().setFormat(format);
        }
    }
}
