/*
 * Calls onRowSelected with no mouse event on every selection change, adjusting events included, so
 * these changes never count as a double click.
 */
package melsazo.settings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener2 implements ListSelectionListener {

    final DocumentTemplatesPanel panel;

    TableSelectionListener2(DocumentTemplatesPanel documentTemplatesPanel) {
        panel = documentTemplatesPanel;
    }
    
    @Override
    public void valueChanged(ListSelectionEvent e) {
        panel.onRowSelected(null);
    }  
}
