/* IxleriaChart.js

	Purpose:
		The chart wrappers' client properties, stored on the chart widget.
*/
ixleria.IxleriaChart = zk.$extends(chart.Charts, {
	$define: {
		legendPosition: null,
		labelPosition: null,
		subtitleFormat: null,
		delimiter: null
	}
});
