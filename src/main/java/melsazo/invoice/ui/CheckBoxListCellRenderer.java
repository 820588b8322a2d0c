package melsazo.invoice.ui;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

/**
 * Drawing the cell
 *
 */
public class CheckBoxListCellRenderer implements ListCellRenderer {

	final ItemList owner;

	protected CheckBoxListCellRenderer(ItemList owner) {
		this.owner = owner;
	}

	/*
	 * The list values are check boxes themselves and are returned as they are.
	 */
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		// The list model must contain JCheckBox instances; any other value throws
		// ClassCastException.
		JCheckBox comp = (JCheckBox) value;

		// Reset the background when not selected
		if (isSelected == false) {
			// The same checkbox instance is reused, so a background left over from an earlier
			// selected state has to be reset here.
			comp.setBackground(UIManager.getColor("List.background"));
		}

		return comp;
	}
}
