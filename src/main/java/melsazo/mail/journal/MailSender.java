/*
 * Builds the editor for one mass mailing campaign: a tab pane with general, recipient and content
 * tabs, plus save, start and repeat buttons, all sharing the same campaign entry. The save
 * button's enabled state records whether there are unsaved changes. Tabs call enterNewMode on
 * edits, which enables save and blocks sending, while onSave writes every tab, derives the
 * campaign's flags, persists the job list and turns sending back on. onStartSend sends one HTML
 * mail per stored recipient through sendMail, which opens an SMTP session with the first
 * configured mail account. It then records start, end, duration, rate and counts on the campaign.
 */
package melsazo.mail.journal;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.activation.CommandMap;
import javax.activation.MailcapCommandMap;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle.ComponentPlacement;

import melsazo.AppContext;
import melsazo.dto.MailkontoDto;
import melsazo.dto.report.Labels;
import melsazo.dto.report.ReportEntry;
import melsazo.ui2.AppUtils;

/**
 * Massen-E-Mail-Versand 
 *
 */
public class MailSender extends JPanel {

    /**
     * Shared application context, used for the database, the main frame, text lookups and view
     * refreshes.
     */
    private AppContext app;
    /**
     * Campaign entry edited by all three tabs; onSave and onStartSend write its flags and results
     * and persist it through the mail job list.
     */
    private ReportEntry campaign;
    /**
     * "new" until the first save adds the campaign to the mail job list, then "edit"; any value
     * other than "new" is treated as an existing campaign.
     */
    private String mode = "";
    private MailDispatchPanel generalTab;
    private RecipientsPanel recipientsTab;
    private MailBodyPanel contentTab;

    /* mode "new": neuer Massenversand, sonst ein bestehender */
    public MailSender(AppContext app, ReportEntry versand, String mode) {
        // Must run first, since it creates the buttons and tab pane that updateState and the tabs'
        // callbacks use.
        initComponents();
        this.app = app;
        this.campaign = versand;
        this.mode = mode;
        // The tabs get this sender as parent; the recipients tab and the general tab's document
        // listener call its enterNewMode when the user edits data.
        generalTab = new MailDispatchPanel(app, versand, this);
        recipientsTab = new RecipientsPanel(app, versand, this);
        contentTab = new MailBodyPanel(app, versand, this);
        tabbedPane.addTab("Allgemein", generalTab);
        tabbedPane.addTab("Empfänger", recipientsTab);
        tabbedPane.addTab("Inhalt", contentTab);
        // Runs only after all three tabs exist, because it makes each of them load its data.
        updateState();
    }

    /* Zustand der gespeicherten Kampagne nachladen */
    public void updateState() {
        // onStartSend sets the department to "versendet", so only a campaign with an empty
        // department shows the start button; any other department shows the repeat button instead.
        if (campaign.getDepartment().isEmpty()) {
            repeatButton.setVisible(false);
        } else {
            startButton.setVisible(false);
        }
        // Reloads all tabs from the campaign; for the recipients tab this replaces the placeholder
        // rows and empties the right table.
        generalTab.populate();
        recipientsTab.refresh();
        contentTab.load();
        // A new campaign must be saved before it can be started or repeated; an existing one opens
        // with nothing unsaved.
        if (mode.equals("new")) {
            saveButton.setEnabled(true);
            startButton.setEnabled(false);
            repeatButton.setEnabled(false);
        } else {
            saveButton.setEnabled(false);
            startButton.setEnabled(true);
            repeatButton.setEnabled(true);
        }
    }

    /* Änderung in den Daten z.B. der Empfänger */
    public void enterNewMode() {
        // Enabling save while disabling start and repeat keeps edited but unsaved data from being
        // sent until onSave runs.
        saveButton.setEnabled(true);
        startButton.setEnabled(false);
        repeatButton.setEnabled(false);
    }
    
    /* true, wenn alle Änderungen gespeichert sind */
    public boolean isEditing() {
        // Inverse of isNewMode; both read only the save button, which enterNewMode enables and
        // onSave disables.
        return (!saveButton.isEnabled());
    }
    
    /* true, solange Änderungen noch nicht gespeichert sind */
    public boolean isNewMode() {
        return (saveButton.isEnabled());
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        tabbedPane = new JTabbedPane();
        saveButton = new JButton();
        startButton = new JButton();
        repeatButton = new JButton();

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.setToolTipText("");
        saveButton.addActionListener(new SaveListener(this));

        startButton.setIcon(new ImageIcon(getClass().getResource("/start_mig_button 24-24.png"))); // NOI18N
        startButton.setText("Massenversand starten");
        startButton.addActionListener(new StartListener(this));

        repeatButton.setIcon(new ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
        repeatButton.setText("Massenversand wiederholen");
        repeatButton.addActionListener(new RepeatListener(this));

        // The buttons sit in one row above the tab pane, which starts at 694 by 229 and grows
        // without limit as the panel is resized.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(saveButton)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(startButton)
                                        .addGap(18, 18, 18)
                                        .addComponent(repeatButton))
                                .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 694, Short.MAX_VALUE))
                        .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(saveButton)
                                .addComponent(startButton)
                                .addComponent(repeatButton))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                        .addContainerGap())
        );
    }

    /* alle Daten sichern in der Datenbank */
    final void onSave(ActionEvent evt) {
        app.refreshMainFrame();

        // Each tab writes its own part; the recipients tab replaces the stored recipient list with
        // the rows of its left table.
        generalTab.saveToDispatch();
        recipientsTab.saveRecipients();
        contentTab.save();

        // Only the first save of a new campaign adds it to the job list; switching the mode to
        // "edit" keeps later saves from adding it twice.
        if (mode.equals("new")) {
            mode = "edit";
            app.getDatabase().getMailJobs().add(campaign);
        }

        // Locked exactly when the left recipient table has a row; for example, 0 rows gives false
        // and 3 rows gives true. Unsaved rows count too, since the table is read directly.
        if (recipientsTab.getRecipientCount() == 0) {
            campaign.setLocked(false);
        } else {
            campaign.setLocked(true);
        }
        // Visible only when the header, which sendMail uses as the subject, is non-empty.
        if (campaign.getHeader().isEmpty()) {
            campaign.setVisible(false);
        } else {
            campaign.setVisible(true);
        }
        // Archived only when the footer, which sendMail uses as the mail body, is non-empty.
        if (campaign.getFooter().isEmpty()) {
            campaign.setArchived(false);
        } else {
            campaign.setArchived(true);
        }

        // The first mail account decides the published flag; with no account it is off.
        List accounts = app.getDatabase().getMailAccountStore().getAccounts();
        MailkontoDto konto = accounts.isEmpty() ? null : (MailkontoDto) accounts.get(0);

        // Name and mail name are joined before the test, so one non-empty part is enough; for
        // example, an empty name with mail name "info" still sets the flag.
        if (konto != null && !(konto.getName() + konto.getMail_name()).isEmpty()) {
            campaign.setPublished(true);
        } else {
            campaign.setPublished(false);
        }

        // Every save clears the enabled flag, whatever its earlier value.
        campaign.setEnabled(false);

        // Persists the whole job list, which by now contains this campaign.
        app.getDatabase().getMailJobs().save();

        // Refreshes the general tab from the saved campaign, then marks nothing unsaved and allows
        // start and repeat again, matching updateState for an existing campaign.
        generalTab.populate();
        saveButton.setEnabled(false);
        startButton.setEnabled(true);
        repeatButton.setEnabled(true);
        // The journal table in the main frame is reloaded so it shows the new flags.
        app.getMainFrame().getMailingPanel().getJournalView().reloadTable();
        app.refreshView();
    }

    /* tatsächlich versenden */
    final void onStartSend(ActionEvent evt) {
        // Sending needs the "md_mail" module and at least one mail account; if either is missing,
        // an error dialog appears and nothing is sent or changed.
        if (!app.getDatabase().getModules().isEnabled("md_mail")) {
            JOptionPane.showMessageDialog(this, "Modul \"E-Mail-Massenversand ist nicht aktiv. Bitte wenden Sie sich an Support.\"", app.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (app.getDatabase().getMailAccountStore().getAccounts().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Kein gültiges Mailkonto vorhanden.", app.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }

        app.refreshMainFrame();
        // Failures are counted per recipient, so a MessagingException from one mail does not stop
        // the loop.
        int countSuccess = 0;
        int countFail = 0;
        // Start and end are stored as formatted text; the millisecond values are kept separately
        // for the duration and rate.
        String startTime = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date());
        long startMillis = System.currentTimeMillis();
        // Iterates the stored recipient list, not the on-screen table, so only recipients as of
        // the last save get mail.
        for (Labels recipient : (List<Labels>) recipientsTab.getRecipientList().getItems()) {
            try {
                sendMail(campaign, recipient);
                countSuccess++;
            } catch (MessagingException ex) {
                countFail++;
            }
        }
        long finishMillis = System.currentTimeMillis();

        // Results are written into the campaign after the loop. Department "versendet" makes
        // updateState show the repeat button. Start time, end time, duration, rate, sent count and
        // failure count go into category, title, summary, reference, keywords and template.
        campaign.setActive(true);
        campaign.setPrintable(true);
        campaign.setDepartment("versendet");
        String endTime = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date());
        campaign.setCategory(startTime);
        campaign.setTitle(endTime);                                                         // Ende
        campaign.setSummary(AppUtils.formatDuration(finishMillis - startMillis));           // Dauer
        // Mails per minute are recipients times 60,000 divided by the elapsed milliseconds, which
        // are held at a minimum of 1 so a 0 ms run cannot divide by zero. For example, 120
        // recipients in 30,000 ms give 60 * 120,000 / 30,000 = 240. The count includes failed
        // mails.
        long tempoPM = 60 * (recipientsTab.getRecipientList().getItems().size() * 1000) / Math.max(1, finishMillis - startMillis);
        campaign.setReference("" + tempoPM + "/min");                                       // Tempo pro Minute
        campaign.setKeywords("" + countSuccess);                                            // Versandzahl
        campaign.setTemplate("" + countFail);                                               // Fehlerzahl

        // The job list is saved once, after all mails, so every result is persisted together.
        app.getDatabase().getMailJobs().save();

        generalTab.populate();
        // A sent campaign offers only repeat in this editor, not start.
        startButton.setVisible(false);
        repeatButton.setVisible(true);
        app.getMainFrame().getMailingPanel().getJournalView().reloadTable();
        app.refreshView();
        JOptionPane.showMessageDialog(this, "Versand ist durchgeführt.\n\nE-Mails erfolgreich versendet: " + countSuccess + "\nE-Mails fehlgeschlagen: " + countFail, app.getText(60), JOptionPane.INFORMATION_MESSAGE);
    }

    final void onRepeatSend(ActionEvent evt) {
        // Only hands the campaign to the mailing panel's onMailUpdated; nothing is sent or saved
        // here.
        app.getMainFrame().getMailingPanel().onMailUpdated(campaign);
    }

    /* speichern; true, wenn danach nichts mehr ungesichert ist */
    public boolean save() {
        // onSave does not use its event, so null is passed; the result is true once the save
        // button is disabled again.
        onSave(null);
        return !isNewMode();
    }

    public ReportEntry getCampaign() {
        return campaign;
    }

    /**
     * Sends one mail to one recipient. Address parsing and transport errors surface as
     * MessagingException, which onStartSend counts as a failure.
     */
    public void sendMail(ReportEntry campaign, Labels recipient) throws MessagingException {
        if (app.getDatabase().getMailAccountStore().getAccounts().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Kein gültiges Mailkonto vorhanden.", app.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Always uses the first account, the same one onSave checks for the published flag.
        MailkontoDto konto = (MailkontoDto) app.getDatabase().getMailAccountStore().getAccounts().get(0);
        Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
        Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        // The wait cursor shows on this panel while the mail is built and sent.
        this.setCursor(waitCursor);       

        // The account's mail name serves as both the sender address and the SMTP user name.
        String fromName = konto.getMail_name();
        String smtpMailBoxPassword = konto.getMail_passw();
        String smtpHost = konto.getHost();
        String smtpPort = konto.getPort();

        Properties properties = new Properties();
        // Authenticated SMTP with STARTTLS on the account's host and port; the port is passed on
        // as the stored string.
        properties.put("mail.smtp.auth", "true");
        properties.put("mail.smtp.host", smtpHost);
        properties.put("mail.smtp.port", smtpPort);
        properties.put("mail.smtp.starttls.enable", "true");
        // A new session per mail, so changed account settings take effect at once.
        Session session = Session.getInstance(properties, new SmtpAuthenticator(this, fromName, smtpMailBoxPassword));

        String anrede = "Sehr geehrte Damen und Herren";
        // The salutation depends on the recipient's label: "Herr" or "Frau" adds the note as the
        // name, so label "Frau" with note "Meier" gives "Sehr geehrte Frau Meier". Any other
        // label, including the empty one from a short text import, gives the generic form.
        if (recipient.getLabel().equals("Herr")) {
            anrede = "Sehr geehrter Herr " + recipient.getNote();
        } else if (recipient.getLabel().equals("Frau")) {
            anrede = "Sehr geehrte Frau " + recipient.getNote();
        }        
        // The body is the campaign footer with every !anrede! placeholder replaced by the
        // salutation.
        String text_messageBody = this.campaign.getFooter().replaceAll("!anrede!", anrede);
        // The text is then made HTML: each newline becomes <br /> and each euro sign becomes
        // &euro;, so "5 €" then a newline becomes "5 &euro;<br />".
        String messageBody = text_messageBody.replace("\n", "<br />");
        messageBody = messageBody.replace("€", "&euro;");

        Message message = new MimeMessage(session);
        message.setFrom(new InternetAddress(fromName));
        // InternetAddress.parse accepts a comma-separated list, so one recipient value may name
        // several addresses; saveRecipients already trimmed the value.
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipient.getValue()));
        message.setSubject(this.campaign.getHeader());

        // Registers JavaMail content handlers for HTML, XML, plain text, multipart and message
        // types in the JVM-wide default command map, so the HTML part can be written on send; this
        // repeats for every mail.
        MailcapCommandMap mapcap = (MailcapCommandMap) CommandMap.getDefaultCommandMap();
        mapcap.addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html");
        mapcap.addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml");
        mapcap.addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain");
        mapcap.addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed");
        mapcap.addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822");
        CommandMap.setDefaultCommandMap(mapcap);
        MimeBodyPart messageBodyPart = new MimeBodyPart();
        messageBodyPart.setContent(messageBody, "text/html");
        // The message is a multipart holding a single HTML body part.
        Multipart multipart = new MimeMultipart();
        multipart.addBodyPart(messageBodyPart);

        message.setContent(multipart, "text/html");
        // Connects, sends and disconnects using the session's properties and authenticator; a
        // failure throws here and skips the two lines below.
        Transport.send(message);
        app.refreshView();
        this.setCursor(defaultCursor);
    }

    /**
     * Created in initComponents, which the constructor calls before anything else.
     */
    private JButton repeatButton;
    private JButton saveButton;
    private JButton startButton;
    private JTabbedPane tabbedPane;
}
