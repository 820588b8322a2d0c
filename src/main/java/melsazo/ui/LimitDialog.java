/*
 * Modal notice that only a limited number of entries were loaded, offering to load all of them or
 * cancel. The constructor builds the widgets, then translates the title and writes the limit into
 * the message. The load-all button calls the callback with null and then hides the dialog; cancel
 * only hides it.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import melsazo.fromTemplate.EventSink;

public class LimitDialog extends JDialog {
    private AppContext owner;
    private EventSink callback;
    private boolean initialized=false;

    /**
     * initComponents must precede updateLimit, which edits the label it creates, and owner must be
     * set first because updateLimit translates through it.
     */
    public LimitDialog(AppContext owner, EventSink callback, int limit) {
        super(owner.getMainFrame(), true);
        initComponents();
        this.owner=owner;
        this.callback=callback;
        DialogHelper.closeOnEscape(this);
        DialogHelper.center(this);
        updateLimit(limit);
        initialized=true;
    }

    /**
     * Replaces every "xxx" in the message with the limit, e.g. limit 500 yields "...nur die ersten
     * 500 Einträge..."; only the title is translated, the message keeps the German text from
     * initComponents.
     */
    private void updateLimit(int limit) {
        setTitle(owner.translate("begrenzung"));
        messageLabel.setText(messageLabel.getText().replaceAll("xxx", ""+limit));
    }

    private void initComponents() {
        this.loadAllButton = new JButton();
        this.cancelButton = new JButton();
        this.messageLabel = new JLabel();

        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        this.loadAllButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        this.loadAllButton.setText("Alle Daten laden");
        this.loadAllButton.addActionListener(new LoadAllListener(this));

        this.cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        this.cancelButton.setText("Abbrechen");
        this.cancelButton.addActionListener(new CancelListener(this));

        // The "xxx" marker is filled in by updateLimit.
        this.messageLabel.setText("Aus Performance-Gr\u00fcnden wurden nur die ersten xxx Eintr\u00e4ge geladen. Es k\u00f6nnen mehr Daten geladen werden.");

        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        // Buttons sit right-aligned on one row below the message, which keeps its natural width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(-1, Short.MAX_VALUE)
                .addComponent(this.loadAllButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.cancelButton)
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(this.messageLabel)
                .addContainerGap(-1, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(this.messageLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.cancelButton)
                    .addComponent(this.loadAllButton))
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        this.pack();
    }

    /**
     * The callback receives null and runs while the modal dialog is still visible; the dialog
     * hides only after it returns.
     */
    void loadAll(ActionEvent evt) {
        callback.accept(null);
        setVisible(false);
    }

    /**
     * Hides without calling the callback.
     */
    final void cancel(ActionEvent evt) {
        setVisible(false);
    }

    private JButton cancelButton;
    private JButton loadAllButton;
    private JLabel messageLabel;

}
