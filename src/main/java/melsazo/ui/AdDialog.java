/*
 * Modal confirmation dialog over the main frame that shows a title and a read-only, word-wrapped
 * text with Confirm and Cancel buttons. The constructor sizes the window from the text's line
 * count, builds and packs the components, then centers it, binds Escape to Cancel, translates the
 * button labels and fills in the text. Confirm sets the accepted flag before hiding the dialog,
 * while Cancel only hides it. The caller shows the dialog and, once the modal call returns, reads
 * isAccepted.
 */
package melsazo.ui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import melsazo.locale.Translator;

/**
 * Ein einfacher Bestätigungs-Dialog mit Titel und Text.
 */
public class AdDialog extends JDialog {

    // Arbeitsflag, ob bestätigt wurde:
    private boolean accepted = false;
    // Die Inhaltsanzeige:
    private javax.swing.JTextArea textArea;
    // Auswahl-Buttons
    private JButton cancelButton;
    /**
     * The flag stays false unless Confirm is pressed, so Cancel, Escape and closing the window all
     * read as not accepted.
     */
    private JButton confirmButton;
    // Anzeige Inhaltsfeld:
    private javax.swing.JScrollPane scrollPane;

    public AdDialog(final AppContext app, final String titleMsg, final String contentMsg) {
    	// Initialisierung
        super(app.getMainFrame(), true);
        // Höhe nach Nachricht-Zeilen
        final int numLines = contentMsg.split("\\n").length - 1;
        final int height = 200 + 22 * numLines;
        // Must come before initComponents, because the pack() there sizes the dialog from this
        // preferred size.
        this.setPreferredSize(new Dimension(700, height));
        initComponents();
        // Centering runs after initComponents has packed the dialog, so the final size is already
        // known.
        DialogHelper.center(this);
        DialogHelper.bindEscapeToButton(this, cancelButton);
        // Replaces the fixed German labels set in initComponents, so it has to run after that
        // method.
        localizeButtons();
        // Daten setzen
        this.setTitle(titleMsg);
        // Overwrites the default text set in initComponents with the caller's message.
        textArea.setText(contentMsg);
        // Moves the caret to the start so a long text opens scrolled to its top.
        textArea.setCaretPosition(0);
        // Gives the read-only text the plain panel background so it reads like a label, not an
        // input field.
        textArea.setBackground((new JPanel()).getBackground());
        textArea.setBorder(BorderFactory.createEmptyBorder());
        confirmButton.requestFocus();
    }


    private void localizeButtons() {
		// Labels come from the Translator by key, so they follow the active language.
		confirmButton.setText( Translator.translate( "bestaetigen" ));
		cancelButton.setText(  Translator.translate( "abbrechen" ));
		ComponentHelper.prepareComponent(cancelButton);
		ComponentHelper.prepareComponent(confirmButton);
	}

	private void initComponents() {
		// KomponentErzeugung
        cancelButton = new javax.swing.JButton();
        confirmButton = new javax.swing.JButton();
        
        scrollPane = new javax.swing.JScrollPane();
        textArea = new javax.swing.JTextArea();

        // Closing the window disposes the dialog without touching accepted, so a closed dialog
        // counts as cancelled.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        
        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelListener2(this));

        confirmButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/correct_24.png"))); // NOI18N
        confirmButton.setText("Bestätigen");
        confirmButton.addActionListener(new ConfirmListener(this));
        
        scrollPane.setBorder(null);

        textArea.setEditable(false);
        textArea.setBackground(javax.swing.UIManager.getDefaults().getColor("Panel.background"));
        textArea.setColumns(20);
        textArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        textArea.setLineWrap(true);
        textArea.setRows(1);
        textArea.setTabSize(20);
        textArea.setText("Hier könnte Ihre Werbung stehen..");
        textArea.setWrapStyleWord(true);
        textArea.setBorder(null);
        
        scrollPane.setViewportView(textArea);
        
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        
        // A flexible leading gap pushes Confirm and Cancel to the right edge; the scroll pane
        // spans the full width below the margins.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 461, Short.MAX_VALUE)
                        .addComponent(confirmButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton))
                    .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The scroll pane takes all extra height, and the two buttons sit on a shared baseline
        // beneath it.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 31, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(confirmButton))
                .addContainerGap())
        );

        pack();
    }

    final void onCancel(ActionEvent actionEvent) {
        setVisible(false);
    }

    final void onConfirm(ActionEvent actionEvent) {
        accept();
    }

    /**
     * The flag is set before hiding because hiding lets the caller's modal show call return and
     * read isAccepted.
     */
    private void accept() {
        accepted =true;
        setVisible(false);
    }

    public boolean isAccepted() {
        return this.accepted;
    }
}
