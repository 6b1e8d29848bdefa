/* Radio.js

	Purpose:
		Radio of IxleriaRadio: shows the image imgSrc in its label.
*/
ixleria.Radio = zk.$extends(zul.wgt.Radio, {
	$define: {
		/** The source of the image shown with the radio.
		 * @param String imgSrc
		 */
		imgSrc: function () {
			this.rerender();
		}
	},
	domContent_: function () {
		var s = this.$supers('domContent_', arguments),
			src = this._imgSrc;
		return src ? '<img src="' + zUtl.encodeXML(src) + '" alt=""/>' + s : s;
	}
});
