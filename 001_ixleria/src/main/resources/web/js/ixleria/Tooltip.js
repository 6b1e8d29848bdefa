/* Tooltip.js

	Purpose:
		The ccl tooltip: hovering its component (comp: an id or uuid; by default
		the widget just before it) shows a box with the title and content
		(HTML the server has escaped) beside the component, or beside the mouse
		when target is 'mouse'. stemPosition names the box's side holding the
		stem (top: the box is below), else position names where the box goes;
		stem=false hides the stem. The box hides removeTimeout ms after the
		mouse leaves the component.
*/
(function () {
	var OPPOSITE = {top: 'bottom', bottom: 'top', left: 'right', right: 'left'},
		STEM = {bottom: 'top:-12px;left:10px;border-bottom-color:', top: 'bottom:-12px;left:10px;border-top-color:',
			right: 'left:-12px;top:8px;border-right-color:', left: 'right:-12px;top:8px;border-left-color:'};

	function side(v) {
		var m = /top|bottom|left|right/.exec(String(v).toLowerCase());
		return m && m[0];
	}

ixleria.Tooltip = zk.$extends(zul.Widget, {
	$define: {
		target: null,
		stem: null,
		removeTimeout: null,
		comp: null,
		cssClass: null,
		position: null,
		stemPosition: null,
		title: function (v) {
			var n = this.$n('title');
			if (n) {
				n.innerHTML = v || '';
				n.style.display = v ? '' : 'none';
			}
		},
		content: function (v) {
			var n = this.$n('cnt');
			if (n)
				n.innerHTML = v || '';
		}
	},
	bind_: function () {
		this.$supers('bind_', arguments);
		jq(document).on('mouseover mousemove mouseout', this.proxy(this._onMouse));
	},
	unbind_: function () {
		clearTimeout(this._timer);
		jq(document).off('mouseover mousemove mouseout', this.proxy(this._onMouse));
		this.$supers('unbind_', arguments);
	},
	_anchor: function () {
		var c = this._comp, w = c ? this.$f(c, true) || zk.Widget.$(c) : this.previousSibling;
		return w && w.$n();
	},
	_onMouse: function (e) {
		var a = this._anchor(), r = e.relatedTarget;
		if (!a || !jq.isAncestor(a, e.target))
			return;
		if (e.type == 'mouseout') {
			if (!r || !jq.isAncestor(a, r))
				this._hideLater();
		} else {
			clearTimeout(this._timer);
			if (e.type == 'mouseover' || this._target == 'mouse')
				this._show(e, a);
		}
	},
	_show: function (e, a) {
		var n = this.$n(), s = n.style, gap = this._stem === false ? 4 : 12,
			sd = OPPOSITE[side(this._stemPosition)] || side(this._position) || 'bottom',
			r = this._target == 'mouse' ? {left: e.clientX, right: e.clientX, top: e.clientY, bottom: e.clientY}
				: a.getBoundingClientRect();
		s.display = 'block';
		if (sd == 'top' || sd == 'bottom') {
			s.left = (r.left + r.right) / 2 - 16 + 'px';
			s.top = (sd == 'bottom' ? r.bottom + gap : r.top - gap - n.offsetHeight) + 'px';
		} else {
			s.top = (r.top + r.bottom) / 2 - 14 + 'px';
			s.left = (sd == 'right' ? r.right + gap : r.left - gap - n.offsetWidth) + 'px';
		}
		this.$n('stem').style.cssText = 'position:absolute;width:0;height:0;border:6px solid transparent;'
			+ STEM[sd] + '#999' + (this._stem === false ? ';display:none' : '');
	},
	_hideLater: function () {
		var self = this;
		clearTimeout(this._timer);
		this._timer = setTimeout(function () {
			var n = self.$n();
			if (n)
				n.style.display = 'none';
		}, this._removeTimeout || 0);
	},
	redraw: function (out) {
		var uuid = this.uuid, zcls = this.getZclass(), cls = this._cssClass, t = this._title;
		out.push('<div id="', uuid, '" class="', zcls, cls ? ' ' + zUtl.encodeXML(cls) : '',
			'" style="display:none;position:fixed;z-index:1800;pointer-events:none;max-width:300px;',
			'padding:6px 8px;background:#fff;border:1px solid #999;box-shadow:0 2px 6px rgba(0,0,0,.2)">',
			'<div id="', uuid, '-title" class="', zcls, '-title" style="border-bottom:1px solid #ddd;margin-bottom:4px', t ? '' : ';display:none', '">',
			t || '', '</div><div id="', uuid, '-cnt" class="', zcls, '-content">', this._content || '',
			'</div><div id="', uuid, '-stem" class="', zcls, '-stem"></div></div>');
	}
});
})();
