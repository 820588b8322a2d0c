/*
 * Sends each action event to DesignationDialog.onSave, which runs the same save path as the Enter
 * key.
 */
package melsazo.settings;

class SaveActionListener2 implements java.awt.event.ActionListener {

    final DesignationDialog dialog;

    SaveActionListener2(DesignationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        this.dialog.onSave(evt);
    }

}
