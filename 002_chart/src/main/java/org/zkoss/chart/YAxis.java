package org.zkoss.chart;

import java.util.Arrays;
import java.util.List;

import org.zkoss.chart.util.DeferredCall;
import org.zkoss.chart.util.DynamicalAttribute;
import org.zkoss.chart.util.JSFunction;
import org.zkoss.json.JSONObject;
import org.zkoss.lang.Generics;

/**
 * The option class for YAxis.
 * 
 */
public class YAxis extends Axis {
	private static enum Attrs implements PlotAttribute, DynamicalAttribute {
		stackLabels,
		
		endOnTick,
		
		title,
		
		gridLineWidth,
		tickPixelInterval,
		showLastLabel,
		labels,
		
		lineWidth,
		maxColor,
		maxPadding,
		minColor,
		minPadding,
		reversedStacks,
		startOnTick,
		stops,
		tickWidth
	}
	
	/**
	 * Returns a new {@link StackLabels} or existed {@link StackLabels} with options 
	 * for styling and displaying data labels for stacked charts.
	 * @return StackLabels
	 */
	public StackLabels getStackLabels() {
		StackLabels stackLabels = (StackLabels) getAttr(Attrs.stackLabels);
		if (stackLabels == null) {
			stackLabels = new StackLabels();
			setStackLabels(stackLabels);
		}
		return stackLabels;
	}
	/**
	 * Sets the stackLabels for the axis.
	 * @param stackLabels StackLabels
	 */
	public void setStackLabels(StackLabels stackLabels) {
		setAttr(Attrs.stackLabels, stackLabels);
	}

	@Override
	public boolean isEndOnTick() {
		return getAttr(Attrs.endOnTick, true).asBoolean();
	}

	@Override
	public void setEndOnTick(boolean endOnTick) {
		setAttr(Attrs.endOnTick, endOnTick);
	}

	@Override
	public boolean isShowLastLabel() {
		return getAttr(Attrs.showLastLabel, true).asBoolean();
	}

	@Override
	public boolean isStartOnTick() {
		return getAttr(Attrs.startOnTick, false).asBoolean();
	}

	@Override
	public Number getTickWidth() {
		return getAttr(Attrs.tickWidth, 0).asNumber();
	}
	@Override
	public void setTickWidth(Number tickWidth) {
		setAttr(Attrs.tickWidth, tickWidth, 0);
	}

	/**
	 * Returns background color of max axis line.
	 * Defaults to "#102D4C".
	 * @return Color
	 */
	public Color getMaxColor() {
		if(!containsKey(Attrs.maxColor))
			setMaxColor(new Color("#102D4C"));
		return (Color) getAttr(Attrs.maxColor);
	}
	/**
	 * Sets background color of max axis line.
	 * Defaults to "#102D4C".
	 * @param maxColor Color
	 */
	public void setMaxColor(Color maxColor) {
		setAttr(Attrs.maxColor, maxColor, NOT_NULL_VALUE);
	}
	/**
	 * Sets background color of max axis line.
	 * Defaults to "#102D4C".
	 * @param maxColor String
	 */
	public void setMaxColor(String maxColor) {
		setMaxColor(new Color(maxColor));
	}
	/**
	 * Sets background color of max axis line.
	 * Defaults to "#102D4C".
	 * @param maxColor LinearGradient
	 */
	public void setMaxColor(LinearGradient maxColor) {
		setMaxColor(new Color(maxColor));
	}
	/**
	 * Sets background color of max axis line.
	 * Defaults to "#102D4C".
	 * @param maxColor RadialGradient
	 */
	public void setMaxColor(RadialGradient maxColor) {
		setMaxColor(new Color(maxColor));
	}
	
	@Override
	public Number getMaxPadding() {
		return getAttr(Attrs.maxPadding, 0.05).asNumber();
	}
	
	@Override
	public void setMaxPadding(Number maxPadding) {
		setAttr(Attrs.maxPadding, maxPadding, 0.05);
	}
	
	/**
	 * Returns background color of min axis line.
	 * Defaults to "#102D4C".
	 * @return Color
	 */
	public Color getMinColor() {
		if(!containsKey(Attrs.minColor))
			setMinColor(new Color("#102D4C"));
		return (Color) getAttr(Attrs.minColor);
	}
	/**
	 * Sets background color of min axis line.
	 * Defaults to "#102D4C".
	 * @param minColor Color
	 */
	public void setMinColor(Color minColor) {
		setAttr(Attrs.minColor, minColor, NOT_NULL_VALUE);
	}
	/**
	 * Sets background color of min axis line.
	 * Defaults to "#102D4C".
	 * @param minColor String
	 */
	public void setMinColor(String minColor) {
		setMinColor(new Color(minColor));
	}
	/**
	 * Sets background color of min axis line.
	 * Defaults to "#102D4C".
	 * @param minColor LinearGradient
	 */
	public void setMinColor(LinearGradient minColor) {
		setMinColor(new Color(minColor));
	}
	/**
	 * Sets background color of min axis line.
	 * Defaults to "#102D4C".
	 * @param minColor RadialGradient
	 */
	public void setMinColor(RadialGradient minColor) {
		setMinColor(new Color(minColor));
	}
	
	@Override
	public Number getMinPadding() {
		return getAttr(Attrs.minPadding, 0.05).asNumber();
	}
	
	@Override
	public void setMinPadding(Number minPadding) {
		setAttr(Attrs.minPadding, minPadding, 0.05);
	}

	/**
	 * Returns whether to reverse the order of the stacks.
	 * Defaults to true.
	 * @return boolean
	 */
	public boolean isReversedStacks() {
		return getAttr(Attrs.reversedStacks, true).asBoolean();
	}
	/**
	 * Sets whether to reverse the order of the stacks.
	 * Defaults to true.
	 * @param reversedStacks boolean
	 */
	public void setReversedStacks(boolean reversedStacks) {
		setAttr(Attrs.reversedStacks, reversedStacks, true);
	}

	/**
	 * Returns the stop colors for the chart.
	 * Defaults to null.
	 * @return List
	 */
	public <T> List<T> getStops() {
		return Generics.cast(getAttr(Attrs.stops, null).asValue());
	}
	/**
	 * Sets the stop colors for the chart.
	 * Defaults to null.
	 * @param stops List
	 */
	public <T> void setStops(List<T> stops) {
		setAttr(Attrs.stops, stops);
	}
	/**
	 * Sets the stop colors for the chart.
	 * Defaults to null.
	 * @param stops Object...
	 */
	public void setStops(Object... stops) {
		setStops(Arrays.asList(stops));
	}

	@Override
	public Number getGridLineWidth() {
		return getAttr(Attrs.gridLineWidth, 1).asNumber();
	}
	
	@Override
	public void setGridLineWidth(Number gridLineWidth) {
		setAttr(Attrs.gridLineWidth, gridLineWidth, 1);
	}
	
	@Override
	public Number getTickPixelInterval() {
		return getAttr(Attrs.tickPixelInterval, 72).asNumber();
	}
	
	@Override
	public void setTickPixelInterval(Number tickPixelInterval) {
		setAttr(Attrs.tickPixelInterval, tickPixelInterval, 72);
	}
	
	/**
	 * Returns a new {@link AxisLabels} or existed {@link AxisLabels} to set the numbers on the axis.
	 * @return AxisLabels
	 */
	@Override
	public AxisLabels getLabels() {
		AxisLabels labels = (AxisLabels) getAttr(Attrs.labels);
		if (labels == null) {
			labels = new YAxisLabels();
			setLabels(labels);
		}
		return labels;
	}
	
	@Override
	public Number getLineWidth() {
		return getAttr(Attrs.lineWidth, 0).asNumber();
	}
	
	@Override
	public void setLineWidth(Number lineWidth) {
		setAttr(Attrs.lineWidth, lineWidth, 0);
	}
	
	/**
	 * Returns a new {@link AxisTitle} or existed {@link AxisTitle} to set the title 
	 * text of the axis.
	 * @return AxisTitle
	 */
	@Override
	public AxisTitle getTitle() {
		AxisTitle title = (AxisTitle) getAttr(Attrs.title);
		if (title == null) {
			title = new YAxisTitle();
			setAttr(Attrs.title, title);
		}
		return title;
	}
	
	@Override
	public void onChange(OptionDataEvent event) {
		final Optionable target = event.getTarget();
		if (target instanceof StackLabels) {
			event.addJSFunctionCall(new DeferredCall() {
				@Override
				public void execute(JSFunction func) {
					JSONObject json = new JSONObject();
					json.put("stackLabels", target);
					func.callFunction("update", json);
				}
			});
			event.setCurrentTarget(this);
			fireEvent(event);
			
		} else
			super.onChange(event);
	}

}
