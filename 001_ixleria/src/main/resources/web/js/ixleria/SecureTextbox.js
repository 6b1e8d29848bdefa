/* SecureTextbox.js

	Purpose:
		Textbox of CWFExtendedTextbox: while secure, its value travels
		base64-encoded (UTF-8) between server and client; shown decoded.
*/
(function () {
	function _encode(s) {
		var b = '';
		new TextEncoder().encode(s).forEach(function (c) {
			b += String.fromCharCode(c);
		});
		return btoa(b);
	}
	function _decode(s) {
		return new TextDecoder().decode(Uint8Array.from(atob(s), function (c) {
			return c.charCodeAt(0);
		}));
	}

ixleria.SecureTextbox = zk.$extends(zul.inp.Textbox, {
	_secure: false,
	$define: {
		/** Whether the value is base64-encoded to and from the server.
		 * @param boolean secure
		 */
		secure: null
	},
	getZclass: function () { //ZK's own style; by default it would follow the class name
		return this._zclass || 'z-textbox';
	},
	//value from the server (render, smartUpdate of _value)
	unmarshall_: function (val) {
		return this._secure && val ? _decode(val) : val;
	},
	//the server decodes value and rawValue of every request while secure
	fire: function (evtnm, data, opts, timeout) {
		if (this._secure && data && typeof data == 'object') {
			data = zk.copy({}, data);
			['value', 'rawValue'].forEach(function (k) {
				if (typeof data[k] == 'string')
					data[k] = _encode(data[k]);
			});
		}
		return this.$supers('fire', [evtnm, data, opts, timeout]);
	}
});
})();
