/*
 * Chosenbox subtype that adds nothing beyond its own serialization identifier.
 */
package com.ixleria.ccl;

import org.zkoss.zkmax.zul.Chosenbox;

public class IxleriaChosenBox extends Chosenbox {
	private static final long serialVersionUID = 4981708939380151190L;
}
