/* DropdownList.js

	Purpose:
		Combobox of IxleriaDropdownList: dropDownHeight (px, 0 = default)
		is the height of its list. The open/close toggle on click and the
		open class are done by the server's onClick/onOpen handlers.
*/
ixleria.DropdownList = zk.$extends(zul.inp.Combobox, {
	_dropDownHeight: 0,
	$define: {
		/** The height of the dropdown list in pixels; 0: ZK's default.
		 * @param int dropDownHeight
		 */
		dropDownHeight: function () {
			var pp = this.getPopupNode_();
			if (pp && this.isOpen()) {
				pp.style.height = 'auto';
				this._fixsz(this.getPopupSize_(pp));
			}
		}
	},
	getZclass: function () { //ZK's own style; by default it would follow the class name
		return this._zclass || 'z-combobox';
	},
	getPopupSize_: function (pp) {
		var h = this._dropDownHeight;
		return ['auto', h > 0 ? jq.px0(h) : 'auto'];
	},
	_fixsz: function (ppofs) {
		var pp = this.getPopupNode_();
		if (pp && ppofs && ppofs[1] != 'auto') {
			pp.style.height = ppofs[1];
			pp.style.overflowY = 'auto';
		}
		this.$supers('_fixsz', arguments);
	}
});
