/*
 * Both grids get 12 rows of name, value and id strings, and only grid's model allows multiple
 * selection. Clicks on grid that carry string data stand for custom header events.
 */
package com.ixleria.ccl;

import java.util.ArrayList;
import java.util.List;

import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Label;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Window;

/** Composer of grid.zul: gives both grids 12 rows after compose, shows the custom events sent and toggles disabled. */
public class GridComposer extends SelectorComposer<Window> {
	@Wire
	private IxleriaGrid grid;
	@Wire
	private IxleriaGrid plain;
	@Wire
	private Label sent;

	@Override
	public void doAfterCompose(Window win) throws Exception {
		super.doAfterCompose(win);
		List<String[]> rows = new ArrayList<>();
		for (int i = 0; i < 12; i++)
			rows.add(new String[] {"n" + i, "v" + i, "i" + i});
		ListModelList<String[]> model = new ListModelList<>(rows);
		model.setMultiple(true);
		grid.setModel(model);
		// plain wraps the same row list in its own model, which keeps single selection.
		plain.setModel(new ListModelList<>(rows));
	}

	@Listen("onClick = #grid")
	public void custom(Event e) {
		// Only clicks that carry a String as data are logged, so ordinary clicks on grid leave
		// sent unchanged.
		if (e.getData() instanceof String)
			sent.setValue((String) e.getData());
	}

	@Listen("onClick = #disable")
	public void disable() {
		grid.setDisabled(!grid.isDisabled());
	}
}
