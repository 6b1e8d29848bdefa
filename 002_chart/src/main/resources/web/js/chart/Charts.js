/* Charts.js

	The widget of org.zkoss.chart.Charts: draws the server's options with Highcharts
	and runs the server's updates, echoes and events on the drawn chart.
*/
(function () {
	// export in the browser only (offline-exporting module), never through an export server
	Highcharts.setOptions({exporting: {fallbackToExportServer: false}});

	// ChartsEvents names and the Highcharts events that fire them
	var SERIES = {onPlotCheckboxClick: 'checkboxClick', onPlotHide: 'hide', onPlotShow: 'show',
			onPlotLegendItemClick: 'legendItemClick', onPlotMouseOver: 'mouseOver', onPlotMouseOut: 'mouseOut'},
		POINT = {onPlotClick: 'click', onPlotSelect: 'select', onPlotUnselect: 'unselect',
			onPlotMouseOverPoint: 'mouseOver', onPlotMouseOutPoint: 'mouseOut', onPlotLegendItemClick: 'legendItemClick'},
		CHART = {onPlotDrillDown: 'drilldown', onPlotDrillUp: 'drillup'};

	function events(opts, key) {
		var o = opts[key] || (opts[key] = {});
		return o.events || (o.events = {});
	}

	// chains a handler after the one the options have; fires nm when the server listens to it
	function hook(wgt, evts, names, target) {
		for (var nm in names)
			(function (nm, type) {
				var old = evts[type];
				evts[type] = function (e) {
					var ret = old ? old.apply(this, arguments) : undefined,
						t = target.call(this, e), p = t.p;
					if (wgt.isListen(nm)) {
						var data = {seriesIndex: t.s ? t.s.index : null};
						if (p)
							zk.copy(data, {pointIndex: p.index, x: p.x, y: p.y, category: p.category, name: p.name});
						wgt.fire(nm, data);
					}
					return ret;
				};
			})(nm, names[nm]);
	}

	chart.Charts = zk.$extends(zul.Widget, {
		chart: null,
		$define: {
			/** The Highcharts options object rendered by the server; setting it again redraws the chart. */
			options: function (opts) {
				if (opts) {
					var ps = (opts.plotOptions || (opts.plotOptions = {})).series || (opts.plotOptions.series = {});
					hook(this, events(opts.plotOptions, 'series'), SERIES, function () {return {s: this};});
					hook(this, events(ps, 'point'), POINT, function () {return {s: this.series, p: this};});
					hook(this, events(opts, 'chart'), CHART, function (e) {
						var p = e && e.point;
						return {s: p && p.series, p: p};
					});
				}
				if (this.desktop)
					this._draw();
			}
		},
		/** Runs each function(chart) of the server on the drawn chart, then redraws it. */
		setUpdates: function (fns) {
			var c = this.chart;
			if (c && fns) {
				for (var j = 0; j < fns.length; j++)
					fns[j](c);
				c.redraw();
			}
		},
		/** Sends the value fn(chart) back to the server as onClientState. */
		echo: function (id, fn) {
			this.fire('onClientState', {id: id, value: this.chart ? fn(this.chart) : null}, {toServer: true});
		},
		/** Called by the handlers of plot bands and lines that have server listeners. */
		sendDomEvent: function (e, band) {
			var t = e.type.replace(/^(mouse)?(\w)/, function (m, p, c) {return (p ? 'Mouse' : '') + c.toUpperCase();});
			this.fire('onPlotBandEvent', {uuid: band.options.uuid, name: 'on' + t}, {toServer: true});
		},
		redraw: function (out) {
			out.push('<div', this.domAttrs_(), '></div>');
		},
		onSize: function () {
			if (this.chart)
				this.chart.reflow();
		},
		bind_: function () {
			this.$supers(chart.Charts, 'bind_', arguments);
			zWatch.listen({onSize: this});
			this._draw();
		},
		unbind_: function () {
			zWatch.unlisten({onSize: this});
			this._clear();
			this.$supers(chart.Charts, 'unbind_', arguments);
		},
		_draw: function () {
			var opts = this._options;
			this._clear();
			if (opts) {
				(opts.chart || (opts.chart = {})).renderTo = this.$n();
				this.chart = new Highcharts.Chart(opts);
			}
		},
		_clear: function () {
			if (this.chart) {
				this.chart.destroy();
				this.chart = null;
			}
		}
	});
})();
