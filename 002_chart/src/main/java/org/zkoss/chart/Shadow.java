package org.zkoss.chart;

/**
 * A drop shadow option: {@link #NONE} renders false (no shadow), a new Shadow renders true
 * (the default shadow).
 */
public class Shadow extends Optionable {

	public static final Shadow NONE = new Shadow() {
		@Override
		public String toJSONString() {
			return "false";
		}
	};

	@Override
	public String toJSONString() {
		return options.isEmpty() ? "true" : super.toJSONString();
	}
}
