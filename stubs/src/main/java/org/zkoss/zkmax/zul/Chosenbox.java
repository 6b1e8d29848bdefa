/*
 * Stand-in written for this project: the real Chosenbox is not served by any registry here.
 * It only has what the project uses (a component with a zclass and a mold, extended by
 * IxleriaChosenBox); its tag in metainfo/zk/lang-addon.xml draws it as a plain zul div
 * carrying that zclass.
 */
package org.zkoss.zkmax.zul;

import org.zkoss.zul.impl.XulElement;

public class Chosenbox extends XulElement {
	private static final long serialVersionUID = 1L;
}
