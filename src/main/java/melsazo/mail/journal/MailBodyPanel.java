/*
 * Edits the subject, body and format of one ReportEntry inside its MailSender tab. load copies the
 * entry into the fields and save writes them back. The subject is kept in the entry's header, the
 * body in its footer, and the format is "text" when the Text radio is selected and "html"
 * otherwise. Typing in either field or clicking a format radio calls the owner's enterNewMode, but
 * only once the constructor has set ready. importFromFile replaces the body with a file's text and
 * stores the file's folder for the next import.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.text.JTextComponent;

import melsazo.AppContext;
import melsazo.dto.report.ReportEntry;
import melsazo.ui2.AppUtils;
import melsazo.ui2.FileDialogs;

public class MailBodyPanel extends javax.swing.JPanel {

    private AppContext app;
    private ReportEntry mail;
    /**
     * Read by BodyChangeListener, which calls enterNewMode on this owner when a field changes.
     */
    MailSender owner;
    /**
     * Guards every change handler; it turns true at the end of the constructor and is never reset,
     * so text that load() sets later also reaches enterNewMode.
     */
    boolean ready = false;

    public MailBodyPanel(AppContext app, ReportEntry mail, MailSender owner) {
        initComponents();
        this.app = app;
        this.mail = mail;
        this.owner = owner;
        
        // Listeners are attached only after initComponents has set the placeholder text and the
        // default Html selection.
        watchChanges(subjectField);
        watchChanges(bodyArea);
        
        ready = true;
    }

    public void load() {

        // The subject field shows the entry's header and the body area its footer; save() writes
        // them back to the same two properties.
        subjectField.setText(mail.getHeader());
        // getFormat() must not be null; any value other than "text" selects Html.
        if (mail.getFormat().equals("text")) {
            textRadio.setSelected(true);
        } else {
            htmlRadio.setSelected(true);
        }
        bodyArea.setText(mail.getFooter());
    }

    public void save() {

        mail.setHeader(subjectField.getText());
        mail.setFooter(bodyArea.getText());
        // The button group keeps exactly one radio selected, with Html as the default, so the
        // stored format is always one of the two values.
        if (textRadio.isSelected()) {
            mail.setFormat("text");
        } else {
            mail.setFormat("html");
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        formatGroup = new javax.swing.ButtonGroup();
        subjectField = new javax.swing.JTextField();
        subjectLabel = new javax.swing.JLabel();
        bodyLabel = new javax.swing.JLabel();
        bodyScroll = new javax.swing.JScrollPane();
        bodyArea = new javax.swing.JTextArea();
        importButton = new javax.swing.JButton();
        typeLabel = new javax.swing.JLabel();
        textRadio = new javax.swing.JRadioButton();
        htmlRadio = new javax.swing.JRadioButton();

        // Placeholder only; load() replaces it with the entry's header.
        subjectField.setText("jTextField1");

        subjectLabel.setText("Betreff:");

        bodyLabel.setText("Inhalt:");

        bodyArea.setColumns(20);
        bodyArea.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        bodyArea.setRows(5);
        bodyScroll.setViewportView(bodyArea);

        // getResource returns null if the icon is not on the classpath, and ImageIcon then fails
        // while the form is being built.
        importButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/import 24-24.png"))); // NOI18N
        importButton.setText("aus Datei einfügen");
        importButton.addActionListener(new ImportActionListener(this));

        typeLabel.setText("E-Mail Typ:");

        formatGroup.add(textRadio);
        textRadio.setText("Text");
        textRadio.addActionListener(new TextTypeListener(this));

        formatGroup.add(htmlRadio);
        // Html starts selected, which matches the non-"text" branch in load().
        htmlRadio.setSelected(true);
        htmlRadio.setText("Html");
        htmlRadio.addActionListener(new HtmlTypeListener(this));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(typeLabel)
                    .addComponent(subjectLabel)
                    .addComponent(bodyLabel))
                .addGap(12, 12, 12)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(bodyScroll, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 831, Short.MAX_VALUE)
                    .addComponent(importButton, javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(htmlRadio, javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(textRadio, javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(subjectField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 831, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(subjectField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(subjectLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(typeLabel)
                    .addComponent(textRadio))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(htmlRadio)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(importButton)
                    .addComponent(bodyLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bodyScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 283, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    void importFromFile(ActionEvent event) {

        // The stored folder setting is used as the dialog's start location.
        String origin = app.getSettings().getVerzMvVorl();

        // On a null result, the body and the stored folder are both left unchanged.
        File file = FileDialogs.showFileDialog(app, 0, 0,
                origin, "", false, false, false);

        if (file != null) {
            file.toString();
            String content = AppUtils.readFileText(file);
            // setText fires document events, so an import counts as an edit through
            // BodyChangeListener.
            bodyArea.setText(content);

            // getParent is null for a path with no directory part, and the stored folder is then
            // kept; choosing /home/u/mail/a.html stores /home/u/mail.
            String parent = file.getParent();
            if (parent != null) {
                app.getSettings().setVerzMvVorl(parent);
                app.refreshSettings();
            }
        }

    }

    /**
     * The Text and Html handlers behave the same way: each click marks the tab as changed once
     * ready, without checking whether the format actually changed.
     */
    final void onTextSelected(ActionEvent event) {
        if (ready) {
            this.owner.enterNewMode();
        }
    }

    final void onHtmlSelected(ActionEvent event) {
        if (ready) {
            this.owner.enterNewMode();
        }
    }
    
    /**
     * Each call adds another BodyChangeListener, so two calls on the same component would report
     * every edit twice.
     */
    private void watchChanges(JTextComponent component) {
        component.getDocument().addDocumentListener(new BodyChangeListener(this));
    }
    
    
    private javax.swing.JRadioButton htmlRadio;
    private javax.swing.ButtonGroup formatGroup;
    private javax.swing.JButton importButton;
    private javax.swing.JLabel subjectLabel;
    private javax.swing.JLabel bodyLabel;
    private javax.swing.JLabel typeLabel;
    private javax.swing.JRadioButton textRadio;
    private javax.swing.JScrollPane bodyScroll;
    private javax.swing.JTextArea bodyArea;
    private javax.swing.JTextField subjectField;
}
