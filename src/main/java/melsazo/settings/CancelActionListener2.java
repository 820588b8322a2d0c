/*
 * Sends each action event to DesignationDialog.onCancel, which hides the dialog without saving the
 * entered name.
 */
package melsazo.settings;

class CancelActionListener2 implements java.awt.event.ActionListener {

    final DesignationDialog dialog;

    CancelActionListener2(DesignationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        this.dialog.onCancel(evt);
    }

}
