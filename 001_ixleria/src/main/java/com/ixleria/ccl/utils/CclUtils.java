/*
 * Applies the Ixleria theme to a ZK component by choosing style classes, molds and dropdown
 * behaviour from its runtime type. The checks form a single if-else chain, so only the first
 * matching branch applies, and branch order decides the styling of a component that matches
 * several types. The component is changed in place and the same reference is returned; a null
 * input matches no branch and comes back as null.
 */
package com.ixleria.ccl.utils;

import com.ixleria.ccl.AutocompleteTextbox;
import com.ixleria.ccl.IxleriaDateTimeDuration;
import com.ixleria.ccl.IxleriaDropdownList;
import com.ixleria.ccl.IxleriaGroupbox;
import com.ixleria.ccl.IxleriaIntbox;
import com.ixleria.ccl.IxleriaRadio;
import com.ixleria.ccl.IxleriaSearch;
import com.ixleria.ccl.IxleriaTextbox;
import com.ixleria.ccl.SearchBox;
import com.ixleria.ccl.datetimepicker.DateTimePicker;

import org.zkoss.zk.ui.Component;
import org.zkoss.zkmax.zul.Chosenbox;
import org.zkoss.zul.A;
import org.zkoss.zul.Checkbox;

public class CclUtils {
	private static final String DEFAULT_MOLD = "default";
	
	private CclUtils() {
		//Utils should not be instantiated
	}
	
	/***
	 * Add theme related overrides for components 
	 * @param component add overrides for this component
	 * @return component with overrides
	 */
	public static Component addCwfOverridesForComponent(Component component) {
		//add cwf overrides
		if (component instanceof IxleriaDropdownList) {
			IxleriaDropdownList comboBox = (IxleriaDropdownList)component;
			// setZclass replaces the component's base style class, whereas setSclass in other
			// branches adds a class on top of it.
			comboBox.setZclass("ixleria-dropdownlist");
			comboBox.setMold(DEFAULT_MOLD);
			// Autodrop opens the list as soon as the user types.
			comboBox.setAutodrop(true);
			
			component = comboBox;
		} else if (component instanceof Checkbox && !(component instanceof IxleriaRadio)) {
			// The IxleriaRadio exclusion in this branch's test sends radios that are also
			// Checkboxes on to the radio branch below.
			Checkbox checkbox = (Checkbox) component;
			checkbox.setSclass("ixleria-checkbox");
			checkbox.setMold(DEFAULT_MOLD);
			
			component = checkbox;
		} else if (component instanceof A) {
			A hyperLink = (A) component;
			hyperLink.setSclass("hyperlink");
			hyperLink.setMold(DEFAULT_MOLD);
			
			component = hyperLink;
		} else if (component instanceof DateTimePicker) {
			DateTimePicker dateTimePicker = (DateTimePicker) component;
			dateTimePicker.setSclass("ixleria-datetimepicker");
			
			component = dateTimePicker;
		} else if (component instanceof IxleriaGroupbox) {
			IxleriaGroupbox groupbox = (IxleriaGroupbox) component;
			// Groupbox is the only branch that sets a mold other than the default.
			groupbox.setMold("3d");
			groupbox.setZclass("ixleria-groupbox");
			
			component = groupbox;
		} else if (component instanceof IxleriaIntbox) {
			IxleriaIntbox intbox = (IxleriaIntbox) component;
			intbox.setZclass("ixleria-textbox");

			component = intbox;
		} else if (component instanceof IxleriaRadio) {
			IxleriaRadio radio = (IxleriaRadio) component;
			radio.setSclass("ixleria-radio");
			radio.setMold(DEFAULT_MOLD);
			
			component = radio;
		} else if (component instanceof AutocompleteTextbox) {
			AutocompleteTextbox autocompleteTextbox = (AutocompleteTextbox) component;
			autocompleteTextbox.setZclass("autocomplete-textbox");
			autocompleteTextbox.setAutodrop(true);
			
			component = autocompleteTextbox;
		} else if (component instanceof SearchBox) {
			SearchBox searchBox = (SearchBox) component;
			searchBox.setZclass("search-box");
			searchBox.setAutodrop(true);
			
			component = searchBox;
		}  else if (component instanceof IxleriaTextbox) {
			IxleriaTextbox textbox = (IxleriaTextbox) component;
			textbox.setZclass("ixleria-textbox");
			textbox.setMold(DEFAULT_MOLD);
			
			component = textbox;
		}  else if (component instanceof IxleriaSearch) {
			// IxleriaSearch and IxleriaDateTimeDuration get no overrides; matching them here only
			// keeps them out of the Chosenbox check below.
			component = (IxleriaSearch)component;
		}  else if (component instanceof IxleriaDateTimeDuration) {
			component = (IxleriaDateTimeDuration)component;
		}  else if (component instanceof Chosenbox) {
			Chosenbox chosenBox = (Chosenbox)component;
			chosenBox.setZclass("ixleria-chosenbox");
			chosenBox.setMold(DEFAULT_MOLD);
			
			component = chosenBox;
		}
		
		return component;
	}
}
