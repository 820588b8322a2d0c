/*
 * Modal error-message dialog shared through one lazily created instance. On first use, show
 * creates that instance with the given frame as owner. Every call then puts in the new text and
 * displays it, and later calls reuse the instance and its first owner. The message sits in a
 * read-only, word-wrapping text area whose background matches the dialog and that has no border.
 */
package melsazo.ui;

import java.awt.Frame;

import javax.swing.JDialog;

import melsazo.locale.Translator;

public class MessageDialog extends JDialog {

    /**
     * Created by the first show call and kept for reuse; this class never clears it.
     */
    private static MessageDialog instance = null;

    /**
     * The parent argument matters only on the first call. Because the dialog is modal,
     * setVisible(true) blocks until the dialog is closed.
     */
    public static void show(Frame parent, String message) {
        if (instance == null) {
            instance = new MessageDialog(parent);
        }
        instance.setMessage(message);
        instance.setVisible(true);
    }

    /**
     * Creates new form MessageDialog
     */
    public MessageDialog(Frame parent) {
        super(parent, true);
        initComponents();
        DialogPositioner.centerDialog(this);
        DialogPositioner.registerEscapeClose(this);
        // The size is fixed at the packed layout, so long messages scroll inside the text area
        // instead of enlarging the window.
        setResizable(false);
        pack();
        repaint();
        // The title and button text are translated after packing, replacing the built-in labels.
        localize();
    }

    private void localize() {
        // Matches the dialog background so the text area reads like a label rather than an input
        // field.
        messageArea.setBackground(getBackground());
        scrollPane.setBorder(null);
        ComponentHelper.prepareComponent(closeButton);
        setTitle(Translator.translate("fehler"));
        closeButton.setText(Translator.translate("schliessen"));
    }

    private void setMessage(String message) {
        messageArea.setText(message);
        // Puts the caret at the start, so a long message opens scrolled to its beginning.
        messageArea.setCaretPosition(0);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        closeButton = new javax.swing.JButton();
        scrollPane = new javax.swing.JScrollPane();
        messageArea = new javax.swing.JTextArea();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        closeButton.setText("Schließen");
        closeButton.addActionListener(new MessageCloseListener(this));

        messageArea.setEditable(false);
        messageArea.setColumns(20);
        messageArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 16)); // NOI18N
        messageArea.setLineWrap(true);
        messageArea.setRows(2);
        // Placeholder text; show replaces it before the dialog appears.
        messageArea.setText("Zugangsdaten zu Ihrem Portal werden Ihnen per E-Mail zugestellt.");
        messageArea.setWrapStyleWord(true);
        messageArea.setBorder(null);
        // Not focusable, so keyboard focus stays off the message text.
        messageArea.setFocusable(false);
        scrollPane.setViewportView(messageArea);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(scrollPane)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 653, Short.MAX_VALUE)
                        .addComponent(closeButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 113, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(closeButton)
                .addContainerGap())
        );

        pack();
    }

    /**
     * Hides the dialog and leaves the shared instance ready for the next show call.
     */
    void closeDialog(java.awt.event.ActionEvent evt) {
        setVisible(false);
    }

    private javax.swing.JButton closeButton;
    private javax.swing.JTextArea messageArea;
    private javax.swing.JScrollPane scrollPane;
}
