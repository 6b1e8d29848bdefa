package com.ixleria.ccl;

import java.util.ArrayList;
import java.util.List;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Label;

/** search.zul: the models of the search and dropdown components; their events logged in label log. */
public class SearchComposer extends SelectorComposer<Component> {
	@Wire
	private IxleriaSearch search;
	@Wire
	private IxleriaDropdownSearch single, multi;
	@Wire
	private IxleriaDropdownButton dd, ddm, ddd;
	@Wire
	private Label log;

	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		ArrayList<String> model = new ArrayList<>(List.of("apple", "apricot", "banana"));
		search.setModel(model);
		single.setModel(model);
		multi.setModel(new ArrayList<>()); // empty first: select all comes back with the items
		multi.setModel(model);
		dd.setModel(model);
		ddm.setModel(model);
		ddd.setModel(model);
		for (Component c : List.of(search, single, multi, dd))
			for (String name : List.of("onSearch", "onClose", "onSelectListbox"))
				c.addEventListener(name, e -> log.setValue(log.getValue() + c.getId() + "." + name + ":" + e.getName() + " "));
	}
}
