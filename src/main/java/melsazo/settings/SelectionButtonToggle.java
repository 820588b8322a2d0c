/*
 * Enables the country panel's edit button only while exactly one row is selected. It rechecks on
 * every selection change, so no selection or several selected rows disable it.
 */
package melsazo.settings;

class SelectionButtonToggle implements javax.swing.event.ListSelectionListener {

    final CountryPanel panel;

    SelectionButtonToggle(CountryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void valueChanged(javax.swing.event.ListSelectionEvent event) {
        var rows = this.panel.table.getSelectedRows();
        if (rows.length == 1) {
            this.panel.editButton.setEnabled(true);
        } else {
            this.panel.editButton.setEnabled(false);
        }
    }

}
