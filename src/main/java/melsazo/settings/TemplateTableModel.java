/*
 * Table model whose first column, the status column, reports as editable while the second, the
 * name, does not.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

class TemplateTableModel extends DefaultTableModel {
	boolean[] canEdit = {
		true, false
	};	
	final MailTemplatePanel owner;

	TemplateTableModel(MailTemplatePanel owner, Object[][] data, Object[] headers) {
		super(data, headers);
		this.owner=owner;
	}
	
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// The flag is looked up by column index, so any index beyond the two columns throws.
		return canEdit[columnIndex];
	}
}
