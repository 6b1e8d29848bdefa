/* DateTimePicker.js

	Purpose:
		Widget of DateTimePicker: a native date/time input. value, min and
		max are ISO texts (yyyy-MM-dd'T'HH:mm:ss.SSSZZ) shown as the wall
		time of the picker's timezone; onChange sends the chosen instant as
		ISO text in UTC. readonly blocks typing, the picker still opens.
*/
(function () {
	var _types = {datetime: 'datetime-local', date: 'date', time: 'time'};

	//the wall time of instant ms in time zone tz, as ms of a UTC date
	function _wall(tz, ms) {
		var p = {};
		try {
			new Intl.DateTimeFormat('en-US', {timeZone: tz, hourCycle: 'h23', year: 'numeric', month: 'numeric',
				day: 'numeric', hour: 'numeric', minute: 'numeric', second: 'numeric'})
				.formatToParts(ms).forEach(function (x) {p[x.type] = +x.value;});
		} catch (e) { //a fixed offset such as +05:30, or UTC
			var m = /^([+-])(\d\d):(\d\d)$/.exec(tz);
			return m ? ms + (m[1] + 1) * (m[2] * 60 + +m[3]) * 60000 : ms;
		}
		return Date.UTC(p.year, p.month - 1, p.day, p.hour, p.minute, p.second, ms % 1000);
	}
	//wall time text (yyyy-MM-ddTHH:mm:ss.SSS) of an ISO text or of now
	function _wallText(wgt, iso) {
		return new Date(_wall(wgt._timezone, iso ? Date.parse(iso) : Date.now())).toISOString().substring(0, 23);
	}
	//ISO text -> the input's value
	function _toInput(wgt, iso) {
		if (!iso) return '';
		var s = _wallText(wgt, iso), mode = wgt._mode;
		return mode == 'date' ? s.substring(0, 10) : mode == 'time' ? s.substring(11, 19) : s.substring(0, 19);
	}
	//the input's value -> wall time text
	function _fromInput(wgt, v) {
		var mode = wgt._mode;
		return mode == 'date' ? v + 'T00:00' : mode == 'time' ? _wallText(wgt, wgt._value).substring(0, 11) + v : v;
	}
	//wall time text -> ISO text in UTC
	function _toIso(wgt, wall) {
		var tz = wgt._timezone, g = Date.parse(wall + 'Z'), t = g - (_wall(tz, g) - g);
		return new Date(g - (_wall(tz, t) - t)).toISOString();
	}
	//text of wall time by the format's tokens, or the input's value
	function _text(fmt, wall, v) {
		return fmt ? fmt.replace(/YYYY|yyyy|MM|DD|dd|HH|mm|ss/g, function (t) {
			return (wall + ':00').substr({Y: 0, y: 0, M: 5, D: 8, d: 8, H: 11, m: 14, s: 17}[t.charAt(0)], t.length);
		}) : v;
	}
	function _valid(n) {
		var vd = n.validity;
		return !(vd.badInput || vd.rangeUnderflow || vd.rangeOverflow);
	}
	function _sync() {
		var n = this.$n(), mode = this._mode, ranged = mode != 'time';
		if (n) {
			n.type = _types[mode] || 'datetime-local';
			jq(n).attr({
				min: ranged && this._min ? _toInput(this, this._min) : null,
				max: ranged && this._max ? _toInput(this, this._max) : null,
				step: this._interval > 0 && mode != 'date' ? this._interval * 60 : null
			});
			n.disabled = !this._enable;
			n.value = _toInput(this, this._value);
		}
	}

ixleria.DateTimePicker = zk.$extends(zul.Widget, {
	_mode: 'datetime',
	_timezone: 'UTC',
	_interval: 0,
	//the server renders booleans only when true
	_readonly: false,
	_enable: false,
	$define: {
		/** The value as ISO text. @param String value */
		value: _sync,
		prev_value: null,
		/** The minimum as ISO text. @param String min */
		min: _sync,
		/** The maximum as ISO text. @param String max */
		max: _sync,
		/** datetime, date or time. @param String mode */
		mode: _sync,
		/** The step in minutes, 0: none. @param int interval */
		interval: _sync,
		readonly: null,
		enable: _sync,
		/** The time zone ID the value is shown in. @param String timezone */
		timezone: _sync,
		/** Pattern (tokens YYYY MM DD HH mm ss) of the text sent with onChange.
		 * @param String format
		 */
		format: null,
		footerTemplate: null
	},
	getZclass: function () {
		return this._zclass || 'z-datetime-picker';
	},
	redraw: function (out) {
		out.push('<input', this.domAttrs_(), ' type="', _types[this._mode] || 'datetime-local', '"/>');
	},
	bind_: function () {
		this.$supers(ixleria.DateTimePicker, 'bind_', arguments);
		var n = this.$n();
		this.domListen_(n, 'onChange', '_doChange');
		this.domListen_(n, 'onBlur', '_doBlur');
		_sync.call(this);
	},
	unbind_: function () {
		var n = this.$n();
		this.domUnlisten_(n, 'onBlur', '_doBlur');
		this.domUnlisten_(n, 'onChange', '_doChange');
		this.$supers(ixleria.DateTimePicker, 'unbind_', arguments);
	},
	_doChange: function () {
		var n = this.$n(), v = n.value, wall;
		if (!_valid(n)) return; //reverted on blur
		wall = v ? _fromInput(this, v) : null;
		this._value = wall ? _toIso(this, wall) : null;
		this.fire('onChange', {selectedDate: this._value, selectedDateText: wall ? _text(this._format, wall, v) : null});
	},
	_doBlur: function () {
		var n = this.$n();
		if (!_valid(n)) //revert to the last valid value
			n.value = _toInput(this, this._value);
	},
	doKeyDown_: function (evt) {
		if (this._readonly && evt.keyCode != 9) //Tab
			evt.stop();
		else
			this.$supers('doKeyDown_', arguments);
	},
	doClick_: function (evt) {
		var n = this.$n();
		if (this._readonly && this._enable && n.showPicker)
			try {
				n.showPicker();
			} catch (e) { //not allowed now
			}
		this.$supers('doClick_', arguments);
	}
});
})();
