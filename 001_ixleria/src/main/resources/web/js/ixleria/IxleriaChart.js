/* IxleriaChart.js

	Purpose:
		The widget of the chart wrappers (com.ixleria.ccl.chart): applies their client
		properties to the chart when it is drawn and to the drawn chart when they change.
		legendPosition: left/right a vertical legend at that side, bottom a horizontal one below;
		labelPosition: top the data labels after the bar end, left inside at the bar start;
		subtitleFormat: the hovered point, formatted with it, as subtitle in the pie's centre;
		delimiter: a category label of the x axis is split at it onto lines.
*/
(function () {
	var LEGEND = {
			left: {layout: 'vertical', align: 'left', verticalAlign: 'middle'},
			right: {layout: 'vertical', align: 'right', verticalAlign: 'middle'},
			bottom: {layout: 'horizontal', align: 'center', verticalAlign: 'bottom'}
		},
		LABEL = {top: {inside: false, align: null}, left: {inside: true, align: 'left'}};

	function opt(o, key) {
		return o[key] || (o[key] = {});
	}

	ixleria.IxleriaChart = zk.$extends(chart.Charts, {
		$define: {
			legendPosition: function (v) {
				var c = this.chart;
				if (c && LEGEND[v]) {
					zk.copy(c.legend.options, LEGEND[v]);
					c.isDirtyLegend = c.isDirtyBox = true;
					for (var j = 0; j < c.series.length; j++)
						c.series[j].isDirty = true;
					c.redraw();
				}
			},
			labelPosition: function (v) {
				var c = this.chart;
				if (c && LABEL[v]) {
					for (var j = 0; j < c.series.length; j++)
						c.series[j].update({dataLabels: LABEL[v]}, false);
					c.redraw();
				}
			},
			subtitleFormat: null,
			delimiter: function () {
				var c = this.chart;
				if (c) {
					for (var j = 0; j < c.xAxis.length; j++)
						c.xAxis[j].update({}, false);
					c.redraw();
				}
			}
		},
		setOptions: function (opts) {
			if (opts) {
				var wgt = this, evts = opt(opt(opt(opt(opts, 'plotOptions'), 'series'), 'point'), 'events'),
					old = evts.mouseOver;
				evts.mouseOver = function () {
					var s = this.series, c = s.chart, b = c.spacingBox;
					if (wgt._subtitleFormat && s.center)
						c.setTitle(null, {text: Highcharts.format(wgt._subtitleFormat, this), floating: true,
							align: 'center', verticalAlign: 'top', x: c.plotLeft + s.center[0] - b.x - b.width / 2,
							y: c.plotTop + s.center[1] - b.y + 5});
					return old ? old.apply(this, arguments) : undefined;
				};
			}
			return this.$supers('setOptions', arguments);
		},
		_draw: function () {
			var opts = this._options, wgt = this;
			if (opts) {
				if (LEGEND[this._legendPosition])
					zk.copy(opt(opts, 'legend'), LEGEND[this._legendPosition]);
				if (LABEL[this._labelPosition])
					zk.copy(opt(opt(opt(opts, 'plotOptions'), 'series'), 'dataLabels'), LABEL[this._labelPosition]);
				var axes = opts.xAxis = [].concat(opts.xAxis || {});
				for (var j = 0; j < axes.length; j++) {
					var labels = opt(axes[j], 'labels');
					if (!labels.formatter)
						labels.formatter = function () {
							var d = wgt._delimiter;
							return typeof this.value == 'string' && d ? this.value.split(d).join('<br>')
								: this.axis.defaultLabelFormatter.call(this);
						};
				}
			}
			this.$supers('_draw', arguments);
		}
	});
})();
