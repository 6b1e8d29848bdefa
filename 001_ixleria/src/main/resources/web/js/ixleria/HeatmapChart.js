/* HeatmapChart.js

	Purpose:
		The heatmap: one box per point of data ([{id, label, value, extraData}],
		an array or its JSON text), its label on it, shaded from light (lowest
		value) to dark (highest). A click selects the box and sends
		onServerBoxClick to the parent widget with JSON text {id, label, value,
		extraData, top, left, pos}: top is the box's bottom and left where an
		overlay under it starts, both within the parent; pos the overlay's arrow side.
*/
ixleria.HeatmapChart = zk.$extends(zul.Widget, {
	$define: {
		data: [function (v) {
			return typeof v == 'string' ? JSON.parse(v) : v;
		}, function () {
			this.rerender();
		}]
	},
	/** Clears the selected box. */
	clearSelection: function () {
		jq(this.$n()).children().removeClass(this.getZclass() + '-selected').css('outline', '');
	},
	doClick_: function (evt) {
		var n = this.$n(), box = evt.domTarget, p = this.parent;
		while (box && box.parentNode != n)
			box = box.parentNode;
		if (box && p) {
			var pt = this._data[box.id.substring(this.uuid.length + 1)], pn = p.$n(),
				pr = pn.getBoundingClientRect(), br = box.getBoundingClientRect(),
				right = br.left + br.width / 2 > pr.left + pr.width / 2;
			this.clearSelection();
			jq(box).addClass(this.getZclass() + '-selected').css('outline', '3px solid #333');
			zAu.send(new zk.Event(p, 'onServerBoxClick', JSON.stringify({
				id: pt.id, label: pt.label, value: pt.value, extraData: pt.extraData,
				top: Math.round(br.bottom - pr.top + pn.scrollTop),
				// 232: the overlay's width (HeatmapChartComposer), its arrow under the box's right end
				left: Math.round((right ? br.right - 232 : br.left) - pr.left + pn.scrollLeft),
				pos: right ? 'right' : 'left'
			}), {toServer: true}));
		}
		this.$supers('doClick_', arguments);
	},
	redraw: function (out) {
		var zcls = this.getZclass(), pts = this._data || [], min = Infinity, max = -Infinity, j, v;
		for (j = 0; j < pts.length; j++) {
			v = +pts[j].value || 0;
			min = Math.min(min, v);
			max = Math.max(max, v);
		}
		out.push('<div', this.domAttrs_(), '>');
		for (j = 0; j < pts.length; j++) {
			v = max > min ? ((+pts[j].value || 0) - min) / (max - min) : 1;
			out.push('<div id="', this.uuid, '-', j, '" class="', zcls, '-box" style="display:inline-block;margin:2px;',
				'padding:8px 12px;cursor:pointer;background:hsl(0,70%,', Math.round(90 - 45 * v), '%);color:',
				v > .5 ? '#fff' : '#000', '">', zUtl.encodeXML(pts[j].label), '</div>');
		}
		out.push('</div>');
	}
});
