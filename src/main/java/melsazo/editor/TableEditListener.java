/*
 * Forwards check-box edits in the permissions table to the panel's parent tab source as
 * setIndex(0). It does so only once the panel's initialized flag is set, so filling the table
 * during construction triggers no call.
 */
package melsazo.editor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class TableEditListener implements PropertyChangeListener {

    final PermissionsPanel owner;

    TableEditListener(PermissionsPanel aThis) {
        owner = aThis;
    }

    @Override
    public void propertyChange(PropertyChangeEvent pce) {

        // Fires when a cell editor is installed or removed
        if ("tableCellEditor".equals(pce.getPropertyName()) && owner.initialized) {
            owner.handler.setIndex(0);
        }
    }
}
