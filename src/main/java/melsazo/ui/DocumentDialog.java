/*
 * Modal dialog that collects a title, subtitle, comment and landscape flag, then turns the given
 * table into HTML through HtmlPrinter and either opens it as a PDF for printing or exports it to a
 * PDF file. The constructor builds and labels the widgets, pre-fills the title and today's date,
 * and selects the title text. showPrint or showPdf then records the output mode and shows the
 * dialog. Pressing OK, or onResult receiving 0, runs generate, which hides the dialog and branches
 * on that mode. While printing, the wait cursor and busyCallback bracket the work.
 */
package melsazo.ui;

import com.lowagie.text.DocumentException;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.Lifecycle;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.locale.Translator;

public class DocumentDialog extends JDialog implements Confirmable {
    /**
     * Supplies the parent frame, the date format for the subtitle and file name, and the error
     * display used when the desktop cannot open folders.
     */
    private AppContext owner;
    /**
     * Only the exact value "drucken" selects printing in generate; any other non-null value
     * exports a file. It stays null until showPrint or showPdf runs, and generate calls equals on
     * it.
     */
    private String outputMode; // drucken oder pdf
    /**
     * Started and stopped around the print rendering in generate, through showBusy and hideBusy.
     */
    private Lifecycle busyCallback;
    private JTable table;
    /**
     * Becomes true as the constructor's last step and is what isConfirmed reports.
     */
    private boolean initialized=false;

    /**
     * initComponents must run first because applyLabels, fillFields and focusTitle touch the
     * widgets it creates. owner must be assigned before fillFields, which passes it to DateHelper.
     */
    public DocumentDialog(AppContext owner, JTable table, String applicationTitle, Lifecycle busyCallback) {
        super(owner.getMainFrame(), true);
        initComponents();
        DialogHelper.center(this);
        DialogHelper.closeOnEscape(this);
        this.owner=owner;
        this.table=table;
        this.busyCallback=busyCallback;
        applyLabels();
        fillFields(applicationTitle);
        focusTitle();
        // Selecting the pre-filled title lets the first keystroke replace it.
        titleField.selectAll();

        initialized=true;
    }

    /**
     * Overwrites the German captions set in initComponents with translated ones, adding a trailing
     * colon to labels, e.g. a translation "Title" becomes "Title:".
     */
    private void applyLabels() {
        setTitle(Translator.translate("dokumentenmerkmale"));
        titleLabel.setText(Translator.translate("titel")+":");
        subtitleLabel.setText(Translator.translate("untertitel")+":");
        commentLabel.setText(Translator.translate("kommentar")+":");
        landscapeBox.setText(Translator.translate("querformat"));
        okButton.setText(Translator.translate("weiter"));
    }

    /**
     * The title starts as the application title and the subtitle as today's date, formatted by
     * DateHelper for this owner.
     */
    private void fillFields(String applicationTitle) {
        titleField.setText(applicationTitle);
        String today=DateHelper.todayFormatted(owner);
        subtitleField.setText(today);
    }

    private void focusTitle() {
        ListenerBinder.bindTimedKey(this,titleField,0);
    }

    /**
     * Only id 0 triggers generate, with no event; every other id is ignored.
     */
    @Override
    public void onResult(int id) {
        if (id==0) {
            generate(null);
        }
    }

    /**
     * Modal dialog, so setVisible blocks until generate or a close hides it again.
     */
    public void showPrint() {
        outputMode="drucken";
        this.setVisible(true);
    }

    /**
     * Same as showPrint but selects PDF export.
     */
    public void showPdf() {
        outputMode="pdf";
        this.setVisible(true);
    }

    /**
     * The captions and field texts set here are overwritten by applyLabels and fillFields right
     * after this runs in the constructor.
     */
    private void initComponents() {

        titleLabel = new JLabel();
        titleField = new JTextField();
        subtitleField = new JTextField();
        subtitleLabel = new JLabel();
        commentScroll = new JScrollPane();
        commentArea = new JTextArea();
        okButton = new JButton();
        commentLabel = new JLabel();
        landscapeBox=new JCheckBox();

        // Closing through the window frame disposes the dialog without running generate.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        titleLabel.setText("Titel:");

        titleField.setText("jTextField1");

        subtitleField.setText("jTextField2");

        subtitleLabel.setText("Untertitel:");

        commentArea.setColumns(20);
        // Gives the comment area the same font as the single-line fields.
        commentArea.setFont(UIManager.getFont("TextField.font"));
        commentArea.setRows(5);
        commentScroll.setViewportView(commentArea);

        okButton.setText("Weiter");
        okButton.addActionListener(new DocumentOkListener(this));

        commentLabel.setText("Kommentar:");

        landscapeBox.setText("Querformat");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Labels are right-aligned in one column and the inputs share a second column, with the
        // title field preferring 420 pixels; the OK button sits alone at the trailing edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(okButton))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(titleLabel)
                            .addComponent(subtitleLabel)
                            .addComponent(commentLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(titleField, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                            .addComponent(subtitleField)
                            .addComponent(commentScroll)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(landscapeBox)
                                .addGap(0, 305, Short.MAX_VALUE))))
                    )
                .addContainerGap())
        );
        // Rows run title, subtitle, comment, checkbox; then a stretchable gap pushes the OK button
        // to the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(titleLabel)
                    .addComponent(titleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(subtitleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(subtitleLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(commentScroll, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(commentLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(landscapeBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(okButton)
                .addContainerGap())
        );

        pack();
    }

    /**
     * Hides the dialog first, reads the inputs, builds HTML from the table, then prints or exports
     * according to outputMode; evt is not read, which is why onResult can pass null.
     */
    void generate(ActionEvent evt) {
        setVisible(false);
        String title=titleField.getText();
        String subTitle=subtitleField.getText();
        String comment=commentArea.getText();
        String html=HtmlPrinter.buildPrintHtml(owner, table, title, subTitle, comment);
        if (landscapeBox.isSelected()) {
            // Swaps the fixed page-size CSS rule for A4 landscape; if the HTML lacks that exact
            // rule it passes through unchanged.
            html=html.replaceAll("size: 8.27in 11.69in;", "size: A4 landscape;");
        }
        
        if (outputMode.equals("drucken")) {
            // The wait cursor and busyCallback stay active while openPdf renders the document.
            showBusy();
            try {
                HtmlPrinter.openPdf(html, title);
            }
            catch (Exception e) {
                // Any failure in openPdf ends the busy state and shows a translated print error.
                hideBusy();
                JOptionPane.showMessageDialog(this, Translator.translate("das_dokument_konnte_nicht_ausgedruckt_werden."), Translator.translate("fehler"), JOptionPane.ERROR_MESSAGE);
            }
            hideBusy();
        }
        else {
            try {
                // The export name is the title, a space and today's formatted date; exportPdf
                // returns the path of the written file.
                String filePath=HtmlPrinter.exportPdf(html, title+" "+DateHelper.todayFormatted(owner));
                if (Desktop.isDesktopSupported()) {
                    try {
                        File myFile = new File(filePath);
                        // Opens the folder containing the exported file, not the file itself.
                        Desktop.getDesktop().open(myFile.getParentFile());
                    } 
                    catch (IOException ex) {
                    }
                } else {
                    // Without desktop support the file is still written; only the folder cannot be
                    // opened.
                    owner.showErrorMessage("Desktop-Funktionalität wird im Betriebssystem nicht unterstützt.");
                }
            }
            catch (IOException e) {
                // I/O failures and PDF library failures both show the same translated save error.
                JOptionPane.showMessageDialog(this, Translator.translate("das_dokument_konnte_nicht_gespeichert_werden."), Translator.translate("fehler"), JOptionPane.ERROR_MESSAGE);
            }
            catch (DocumentException e) {
                JOptionPane.showMessageDialog(this, Translator.translate("das_dokument_konnte_nicht_gespeichert_werden."), Translator.translate("fehler"), JOptionPane.ERROR_MESSAGE);
            }
            
        }
    }

    private void showBusy() {
        // Shows the wait cursor on this dialog and notifies busyCallback.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        busyCallback.start();
    }

    private void hideBusy() {
        // A null cursor makes the dialog use its parent's cursor again.
        setCursor(null);
        busyCallback.stop();
    }

    /**
     * Hides the three given buttons; it needs no dialog instance.
     */
    public static void hideButtons(AppContext owner, JButton okButton, JButton pdfButton, JButton printButton, JTable table, String applicationTitle, Lifecycle busyCallback) {
        okButton.setVisible(false);
        pdfButton.setVisible(false);
        printButton.setVisible(false);
    }

    private JButton okButton;
    private JCheckBox landscapeBox;
    private JLabel titleLabel;
    private JLabel subtitleLabel;
    private JLabel commentLabel;
    private JScrollPane commentScroll;
    private JTextArea commentArea;

    private JTextField titleField;
    private JTextField subtitleField;

    /**
     * Returns true once the constructor has completed, regardless of any user input.
     */
    @Override
    public boolean isConfirmed() {
        return initialized;
    }

}
