/*
 * A modal dialog where the user types recipients in the format shown by its labels and hands that
 * text to a RecipientsPanel. Add passes the whole text area content to the controller and hides
 * the dialog; Cancel and Escape only hide it, and the window close box disposes it. The
 * constructor centres the packed dialog on the screen, and on Linux centres it horizontally on the
 * first monitor instead.
 */
package melsazo.mail.journal;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

import melsazo.AppContext;

public class RecipientDialog extends javax.swing.JDialog {

    /**
     * Receives the entered text; it is set in the constructor, before any button can be clicked.
     */
    private RecipientsPanel controller;

    public RecipientDialog(java.awt.Frame parent, RecipientsPanel actions) {
        // true makes the dialog modal, so setVisible(true) blocks its caller until the dialog is
        // hidden.
        super(parent, true);
        initComponents();
        registerEscapeKey();
        controller = actions;

        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();

        // Example: a 1920x1080 screen and a 500x600 dialog give w1 = 710 and h1 = 240.
        int w1 = (dim.width - this.getWidth()) / 2;
        int h1 = (dim.height - this.getHeight()) / 2;

        // On Linux the x position is centred within the width of the first monitor's bounds, while
        // y still uses h1 from the toolkit's screen size.
        if (AppContext.isLinux()) {
            GraphicsDevice[] monitors = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
            // take the 1st monitor monitors[0]
            // get the boundaries
            if (monitors.length > 0) {
                // Reached only when at least one screen device exists; otherwise the dialog keeps
                // its default location.
                Rectangle r = monitors[0].getDefaultConfiguration().getBounds();
                this.setLocation((r.width - this.getWidth()) / 2, h1);
            }
        } else {
            this.setLocation(w1, h1);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        instructionLabel = new javax.swing.JLabel();
        formatLabel = new javax.swing.JLabel();
        examplesLabel = new javax.swing.JLabel();
        example1Label = new javax.swing.JLabel();
        example2Label = new javax.swing.JLabel();
        example3Label = new javax.swing.JLabel();
        scrollPane = new javax.swing.JScrollPane();
        recipientsArea = new javax.swing.JTextArea();
        addButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        // The close box disposes the dialog, while Add, Cancel and Escape only hide it and leave
        // the typed text in the area.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Empfänger hinzufügen");

        instructionLabel.setText("Bitte geben Sie Ihre Empfänger im folgenden Format an:");

        formatLabel.setText("<E-Mail Adresse>;<Anrede>;<Name>");

        examplesLabel.setText("Beispiele:");

        example1Label.setText("empfänger1@example.com");

        example2Label.setText("empfänger2@example.com;Herr;Müller");

        example3Label.setText("empfänger3@example.com;Frau;Burg");

        recipientsArea.setColumns(20);
        recipientsArea.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        recipientsArea.setRows(5);
        scrollPane.setViewportView(recipientsArea);

        // As with the other icons, a missing resource makes getResource return null, which breaks
        // construction of the dialog.
        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Hinzufügen");
        addButton.addActionListener(new AddRecipientsListener(this));

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelRecipientsListener(this));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(cancelButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(addButton)
                        .addContainerGap())
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 483, Short.MAX_VALUE)
                            .addContainerGap())
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(instructionLabel)
                                .addComponent(formatLabel)
                                .addComponent(examplesLabel)
                                .addComponent(example2Label)
                                .addComponent(example3Label)
                                .addComponent(example1Label))
                            .addGap(170, 170, 170)))))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(instructionLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(formatLabel)
                .addGap(18, 18, 18)
                .addComponent(examplesLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(example1Label)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(example2Label)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(example3Label)
                .addGap(18, 18, 18)
                .addComponent(scrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 354, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addButton)
                    .addComponent(cancelButton))
                .addContainerGap())
        );

        // pack() sets the dialog's size here, and the constructor's centring arithmetic reads that
        // size.
        pack();
    }

    final void addRecipients(ActionEvent event) {

        // The whole text is passed unparsed, and an empty area passes an empty string; the dialog
        // itself does no splitting or checking.
        controller.addRecipientsFromText(recipientsArea.getText().toString());
        // Hidden only after the controller returns; because the dialog is modal, this releases the
        // caller's setVisible(true).
        setVisible(false);

    }

    final void cancel(ActionEvent event) {

        // Hides without calling the controller; the typed text stays in the area for the next time
        // the dialog is shown.
        setVisible(false);

    }

    private void registerEscapeKey() {

        ActionListener closeListener = new CloseDialogListener(this);
        final KeyStroke escKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child has focus, including the text
        // area.
        getRootPane().registerKeyboardAction(closeListener, escKey, JComponent.WHEN_IN_FOCUSED_WINDOW);

    }

    private javax.swing.JButton addButton;
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel example1Label;
    private javax.swing.JLabel example2Label;
    private javax.swing.JLabel example3Label;
    private javax.swing.JLabel examplesLabel;
    private javax.swing.JLabel formatLabel;
    private javax.swing.JLabel instructionLabel;
    private javax.swing.JTextArea recipientsArea;
    private javax.swing.JScrollPane scrollPane;
}
