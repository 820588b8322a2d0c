/*
 * Modal dialog that shows the change history of one data row in a single tab. The constructor
 * builds the layout, restores the saved size, centers the window and translates its texts. It then
 * adds a HistoryPanel for the given table name and row and asks it to load. The close button only
 * hides the dialog, while closing the window disposes it.
 */
package melsazo.ui;

import javax.swing.JDialog;

import melsazo.history.HistoryPanel;
import melsazo.locale.Translator;

public class HistoryDialog extends JDialog {

    private HistoryPanel historyPanel;

    public HistoryDialog(String tableName, DataRow dataRow) {
        super(AppContext.getInstance().getMainFrame(), true);
        initComponents();
        // Centering comes after the size is restored, so it works from the restored size.
        DialogHelper.restoreSize(this);
        DialogHelper.center(this);
        DialogHelper.closeOnEscape(this);
        localize();
        // Built on the shared AppContext instance. The panel is added to the tabs before
        // ensureLoaded is called.
        historyPanel = new HistoryPanel(AppContext.getInstance(), 0, tableName, dataRow);
        tabs.add(HistoryPanel.title, historyPanel);
        historyPanel.ensureLoaded();
        // Gives the close button the initial keyboard focus.
        closeButton.requestFocus();
    }

    private void localize() {
        setTitle(Translator.translate("historie_-_protokollierung_von_aenderungen"));
        // The button text comes from the "abbrechen" translation key and replaces the built-in
        // label.
        closeButton.setText(Translator.translate("abbrechen"));
    }

    private void initComponents() {

        tabs = new javax.swing.JTabbedPane();
        closeButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        closeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        closeButton.setText("Schließen");
        closeButton.addActionListener(new HistoryCloseListener(this));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(tabs)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 501, Short.MAX_VALUE)
                        .addComponent(closeButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tabs, javax.swing.GroupLayout.DEFAULT_SIZE, 580, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(closeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        pack();
    }

    /**
     * Hides the dialog without disposing it.
     */
    final void closeDialog(java.awt.event.ActionEvent evt) {
        setVisible(false);
    }

    private javax.swing.JButton closeButton;
    private javax.swing.JTabbedPane tabs;
}
