package melsazo.fromTemplate.table;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A default table cell renderer that adds padding to the table cells.
 */
final class PaddedCellRenderer extends DefaultTableCellRenderer {

	/** The border used to pad the table cells. */
	Border padding = BorderFactory.createEmptyBorder( 0, 5, 0, 5 );

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// let the superclass initialize the labels
		super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );
		// add our padding
		setBorder( BorderFactory.createCompoundBorder( this.getBorder(), this.padding ) );
		return this;
	}

}
