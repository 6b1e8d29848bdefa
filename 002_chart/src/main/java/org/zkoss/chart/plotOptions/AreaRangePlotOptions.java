/*
 * Range-area settings. Extends AreaPlotOptions and overrides line width, shadow, tracking and data
 * labels against its own Attrs constants. isShadow depends on setShadow(boolean) storing the
 * Shadow.NONE instance for false. getDataLabels creates RangeDataLabels on first use, so callers
 * always get an object they can configure.
 */
package org.zkoss.chart.plotOptions;

import org.zkoss.chart.PlotAttribute;
import org.zkoss.chart.Shadow;
import org.zkoss.chart.util.DynamicalAttribute;

public class AreaRangePlotOptions extends AreaPlotOptions {

	//JSON//
	private enum Attrs implements PlotAttribute, DynamicalAttribute {
		/**
		 * Separate key enum for the overrides below. Its constants are distinct from
		 * AreaPlotOptions' Attrs even where the names match, such as trackByArea.
		 */
		lineWidth, shadow, trackByArea, dataLabels
	}
    //generic//
	
	/**
	 * Pixel width of the graph line. Default is 1.
	 */
	@Override
    public Number getLineWidth() {
    	// The default here is Integer 1, the same value setLineWidth passes.
    	return getAttr(Attrs.lineWidth, 1).asNumber();
    }
	/**
	 * Sets the pixel width of the graph line.
	 */
	@Override
    public void setLineWidth(Number lineWidth) {
    	setAttr(Attrs.lineWidth, lineWidth, 1);
    }
    /**
     * Whether to apply a drop shadow to the graph line.
     * 
     * @return {@code true} if drop shadow is used, {@code false} otherwise.
     */
	@Override
	public boolean isShadow() {
		// Compares by reference, so only the Shadow.NONE instance itself means "no shadow". After
		// setShadow(false) this returns false; after setShadow(true) it returns true.
		return (getShadow() != Shadow.NONE);
	}

	/**
	 * Returns shadow settings.
	 * 
	 * @return Drop shadow settings.
	 */
    public Shadow getShadow() {
        // Falls back to Shadow.NONE when no shadow was stored, so isShadow reports false by
        // default.
        return (Shadow) getAttr(Attrs.shadow, Shadow.NONE).asValue();
    }

	/**
	 * Use default drop shadow settings or not.
	 * 
	 * @param shadow
	 *            {@code true} for using drop shadow.
	 */
	@Override
	public void setShadow(boolean shadow) {
		// true stores a freshly built default Shadow; false stores the NONE instance that isShadow
		// compares against.
		this.setShadow(shadow ? new Shadow() : Shadow.NONE);
	}
	/**
	 * Sets drop shadow settings.
	 * 
	 * @param shadow
	 *            Drop shadow settings.
	 */
    public void setShadow(Shadow shadow) {
    	setAttr(Attrs.shadow, shadow);
    }
	/**
	 * Defines interaction of user with a graph. If {@code true}, hovering
	 * anywhere within the area under the graph will bring up the tooltip and
	 * highlight marker. Default is {@code true}.
	 */
	@Override
    public boolean getTrackByArea() {
    	// Reports true when unset, unlike the false default in AreaPlotOptions.
    	return getAttr(Attrs.trackByArea, true).asBoolean();
    }
	/**
	 * Sets the interaction of user with a graph. If {@code true}, hovering
	 * anywhere within the area under the graph will bring up the tooltip and
	 * highlight marker.
	 */
	@Override
    public void setTrackByArea(boolean trackByArea){
    	setAttr(Attrs.trackByArea, trackByArea);
    }

	/**
	 * Datalabel settings.
	 * <p>
	 * 
	 * Default, null is returned. However, an empty {@code RangeDataLabels}
	 * instance will be created and returned for use once it is initially called.
	 */
	@Override
    public DataLabels getDataLabels() {
        DataLabels dataLabels = (DataLabels) getAttr(Attrs.dataLabels);
		if (dataLabels == null) {
			// Range series use RangeDataLabels rather than plain DataLabels. Storing it through
			// setDataLabels before returning lets a caller configure the returned object in place,
			// and this method never returns null.
			dataLabels = new RangeDataLabels();
			setDataLabels(dataLabels);
		}
		return dataLabels;
	}
}
