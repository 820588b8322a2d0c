/*
 * Modal dialog that asks for a title, subtitle and comment, then prints the given table or saves
 * it as PDF. Callers open it with showPrint or showPdf, which record the chosen output in
 * resultType before showing it. submit, reached through the continue button or onResult(0), hides
 * the dialog and builds one HTML page from the table and the three texts through HtmlPrinter. It
 * then prints that page or passes it to PdfExporter, with a wait cursor and Lifecycle start and
 * stop around the output.
 */
package melsazo.fromTemplate;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;

import melsazo.AppContext;
import melsazo.ui2.Logger2;

public class PrintDialog extends javax.swing.JDialog implements Confirmable {

    private AppContext app;
    private String title;
    private JTable table;
    private Lifecycle listener;
    private boolean confirmed = false;
    /**
     * Must be set by showPrint ("drucken") or showPdf ("pdf") before submit runs; submit treats
     * every value other than "drucken" as PDF.
     */
    private String resultType;  // nach Bestätigung mit okay, ausdrucken, als Pdf speichern

    public PrintDialog(AppContext app, JTable table, String title, Lifecycle listener) {
        super(app.getMainFrame(), true);

        // Must run first, since it creates the widgets that the later steps fill; the fields are
        // stored before initTexts because it reads title and app.
        initComponents();

        this.app = app;
        this.table = table;
        this.title = title;
        this.listener = listener;

        centerOnScreen();

        initTexts();
        loadTitleFields(); // bestimmte Felder direkt füllen
        bindAutoSelect();
        // Set only after all setup has run, so isConfirmed is true for every dialog whose
        // constructor returned.
        this.confirmed = true;
    }

    private void initTexts() {
        setTitle(title);

        titleLabel.setText(app.getText(668) + ":");
        subtitleLabel.setText(app.getText(669) + ":");
        commentLabel.setText(app.getText(670) + ":");

        this.continueButton.setText(app.getText(66));

        // Tab inside the comment area moves focus instead of inserting a tab character.
        TextAreaUtils.makeTabNavigable(this.commentArea);
    }

    private void loadTitleFields() {
        // The title field starts with the dialog title and the subtitle field with today's date as
        // DateUtil formats it, so both can be confirmed unchanged.
        titleField.setText(title);

        String dateText = DateUtil.formatToday(app);
        subtitleField.setText(dateText);
    }

    public void showPrint() {
        resultType = "drucken";
        // The dialog is modal, so here and in showPdf this call blocks until submit, Escape or the
        // close box ends the dialog.
        this.setVisible(true);
    }

    public void showPdf() {
        resultType = "pdf";
        this.setVisible(true);
    }

    private void bindAutoSelect() {
        ListenerBinder.bindTimedKey(this, this.titleField, 0);
        ListenerBinder.bindTimedKey(this, this.subtitleField, 0);
    }

    //////////////////////////////////////////////////////////////////
    //
    // This method is called from within the constructor to
    // initialize the form.
    //
    @SuppressWarnings("unchecked")
    private void initComponents() {

        titleLabel = new javax.swing.JLabel();
        titleField = new javax.swing.JTextField();
        subtitleField = new javax.swing.JTextField();
        subtitleLabel = new javax.swing.JLabel();
        scrollPane = new javax.swing.JScrollPane();
        commentArea = new javax.swing.JTextArea();
        continueButton = new javax.swing.JButton();
        commentLabel = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        titleLabel.setText("Titel:");

        titleField.setText("jTextField1");

        subtitleField.setText("jTextField2");

        subtitleLabel.setText("Untertitel:");

        commentArea.setColumns(20);
        commentArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 13)); // NOI18N
        commentArea.setRows(5);
        scrollPane.setViewportView(commentArea);

        continueButton.setText("Weiter");
        continueButton.addActionListener(new ContinueButtonListener(this));

        commentLabel.setText("Kommentar:");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Labels form a right-aligned column; the title field starts 420 pixels wide and stretches
        // with the window, as do the subtitle field and comment scroll pane, while the continue
        // button is pushed to the right.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(titleLabel)
                                                .addComponent(subtitleLabel)
                                                .addComponent(commentLabel))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(titleField, javax.swing.GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                                                .addComponent(subtitleField)
                                                .addComponent(scrollPane)))
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addComponent(continueButton)))
                        .addContainerGap())
                );
        // Each label sits on the baseline of its field, except the comment label, which is aligned
        // with the top of the scroll pane.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(titleLabel)
                                .addComponent(titleField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(subtitleField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(subtitleLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(scrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(commentLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(continueButton)
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );

        pack();
    }

    private void centerOnScreen() {

        registerEscape(); // ESC registrieren

        Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (s.width - this.getWidth()) / 2;
        // Unlike BarcodeDialog, the dialog is centred vertically with no offset: a 200 pixel high
        // dialog on a 1080 pixel screen gets y = 440.
        int y = (s.height - this.getHeight()) / 2;

        // On Linux x comes from the first screen device's width only while y keeps the
        // total-screen value; without any device the dialog is not moved.
        if (AppContext.isLinux()) {
            // bei mehreren Anzeigen nur die erste berücksichtigen
            GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();

            GraphicsDevice[] devices = env.getScreenDevices();
            if (devices.length > 0) {
                GraphicsDevice shot = devices[0];
                x = (shot.getDefaultConfiguration().getBounds().width - this.getWidth())/2;
                setLocation(x, y);
            }
        } else {
            this.setLocation(x, y);
        }
    }

    private void registerEscape() {
        ActionListener actionListener = new CloseDialogListener(this);
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // From any focused child, Escape hides the dialog through CloseDialogListener without
        // reaching submit, so nothing is printed or saved.
        this.getRootPane().registerKeyboardAction(actionListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * The cursor change is paired with the listener, so Lifecycle start and stop follow the wait
     * cursor.
     */
    private void showWaitCursor() {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        listener.start();
    }

    private void hideWaitCursor() {
        // Null restores the cursor inherited from the parent component.
        setCursor(null);
        listener.stop();
    }

    void onContinue(ActionEvent evt) {
        submit();
    }

    //////////////////////////////////////////////////////////////////
    //
    //  DIe Rückgabe
    //
    //////////////////////////////////////////////////////////////////
    @Override
    public boolean isConfirmed() {
        return confirmed;
    }

    // nach der Bestätigung
    @Override
    public void onResult(int result) {
        // Only result 0 submits; any other value leaves the dialog as it is.
        if (result == 0) {
            submit();
        }
    }

    private void submit() {

        // Hidden first, so the modal dialog is already off screen while the print job or the PDF
        // save dialog runs.
        this.setVisible(false);

        if (resultType.equals("drucken")) {
            String title = titleField.getText();
            String subtitle = subtitleField.getText();
            String comment = commentArea.getText();

            // Built from the field texts as they are when the user confirms, together with the
            // table given to the constructor.
            String html = HtmlPrinter.buildPage(app, this.table, title, subtitle, comment);

            showWaitCursor();
            try {
                // If printing throws, the wait cursor is cleared before the error message is
                // shown, and the exception is logged afterwards.
                HtmlPrinter.printHtml(html, title);
            } catch (Exception ex) {
                hideWaitCursor();
                javax.swing.JOptionPane.showMessageDialog(this, app.getText(403), app.getText(29), javax.swing.JOptionPane.ERROR_MESSAGE);
                Logger2.log(ex.toString());
            }
            hideWaitCursor();

        } else { // pdf

            showWaitCursor();

            String title = titleField.getText();
            String subtitle = subtitleField.getText();
            String comment = commentArea.getText();

            String html = HtmlPrinter.buildPage(app, this.table, title, subtitle, comment);

            // The suggested PDF name is the title, a space and today's formatted date; PdfExporter
            // handles the save dialog, cancelling and its own error message.
            boolean done = PdfExporter.exportPdf(app, title + " " + DateUtil.formatToday(app), html);
            hideWaitCursor();
            // A success message appears only when exportPdf returns true; a cancelled save or a
            // failure shows nothing here.
            if (done) {
                JOptionPane.showMessageDialog(this, app.getText(528), app.getText(60), JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }

    // Variables declaration - do not modify
    private javax.swing.JTextArea commentArea;
    private javax.swing.JLabel commentLabel;
    private javax.swing.JButton continueButton;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JTextField subtitleField;
    private javax.swing.JLabel subtitleLabel;
    private javax.swing.JTextField titleField;
    private javax.swing.JLabel titleLabel;
    // End of variables declaration
}
