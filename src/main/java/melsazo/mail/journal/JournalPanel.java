/*
 * Hosts a tabbed pane whose first tab is the MailJournalPanel and whose later tabs each hold a
 * MailSender editing one ReportEntry. openMail adds a new closable tab, or, outside "new" mode,
 * first selects a tab already open for the same entry object. onMailUpdated copies an entry's
 * content fields and its recipient list into a fresh entry from newMailing and opens that as a new
 * mail. newMailing picks the code one above the highest numeric code among the database's mail
 * jobs.
 */
package melsazo.mail.journal;

import java.text.SimpleDateFormat;
import java.util.Date;

import melsazo.AppContext;
import melsazo.dto.report.NamedList;
import melsazo.dto.report.ReportEntry;

public class JournalPanel extends javax.swing.JPanel {

    /**
     * Static, so the title loaded by the most recently constructed panel is shared by all
     * instances.
     */
    public static String journalTitle;

    private AppContext app;
    private MailJournalPanel journalView;

    public JournalPanel(AppContext app) {
        initComponents();
        this.app = app;

        journalView = new MailJournalPanel(this.app, this);
        tabs.addTab("Journal", journalView);

        loadTitle();
    }

    private void loadTitle() {

        journalTitle = app.getText(310);

    }

    public void openMail(String mode, ReportEntry entry) {

        String prefix = "Versand";
        String tabTitle = prefix + " " + entry.getCode();

        // Any mode other than "new" looks for an existing tab first; "new" always adds a tab, even
        // if the entry is already open.
        if (!mode.equals("new")) {

            boolean found = false;

            // mit i=1 fangen wir an, weil Journal als tab 0 gibt.
            for (int i = 1; i < tabs.getTabCount(); i++) {

                if (tabs.getComponentAt(i) instanceof MailSender) {

                    // Compares by reference, so an equal but distinct ReportEntry object does not
                    // count as already open.
                    if (entry == ((MailSender) tabs.getComponentAt(i)).getCampaign()) {

                        tabs.setSelectedIndex(i);
                        found = true;
                        break;

                    }

                }

            }

            if (!found) {

                addMailTab(tabTitle, mode, entry);
            }

        } else {

            addMailTab(tabTitle, mode, entry);

        }

    }

    private void addMailTab(String tabTitle, String mode, ReportEntry entry) {

        MailSender sender = new MailSender(app, entry, mode);
        tabs.addTab(tabTitle, sender);
        // Replaces the plain title with a TabHeader carrying a title label and close button; the
        // tab just added is the last one, at getTabCount() - 1.
        tabs.setTabComponentAt(tabs.getTabCount() - 1, new TabHeader(app, tabs, sender));
        tabs.setSelectedIndex(tabs.getTabCount() - 1);

    }

    /**
     * Opens a copy of the entry as a new, unsent mail; the recipients are copied along.
     */
    public void onMailUpdated(ReportEntry updated) {
        ReportEntry copy = newMailing();
        // The copy keeps the code and description that newMailing assigned; only the content
        // fields come from the updated entry.
        copy.setDate(updated.getDate());
        copy.setRemark(updated.getRemark());
        copy.setSubject(updated.getSubject());
        copy.setBody(updated.getBody());
        copy.setSignature(updated.getSignature());
        copy.setHeader(updated.getHeader());
        copy.setFooter(updated.getFooter());
        copy.setFormat(updated.getFormat());
        // Loads the list stored under the copy's code, fills it with the source entry's recipients
        // and saves it before the new tab opens.
        NamedList recipients = NamedList.load("DATA029_" + copy.getCode());
        recipients.setItems(NamedList.load("DATA029_" + updated.getCode()).getItems());
        recipients.save();
        openMail("new", copy);
    }

    /**
     * A new entry gets the next free number as its code and today as its creation date.
     */
    public ReportEntry newMailing() {
        int next = 1;
        for (Object o : app.getDatabase().getMailJobs().getItems()) {
            try {
                // Codes are trimmed and parsed, and non-numeric ones are skipped. Example: codes
                // "3", " 7" and "x" give next = 8; with no mail jobs next stays 1.
                next = Math.max(next, Integer.parseInt(((ReportEntry) o).getCode().trim()) + 1);
            } catch (NumberFormatException ex) {
            }
        }
        ReportEntry entry = new ReportEntry();
        entry.setCode("" + next);
        // The description holds the creation time as day.month.year hours:minutes:seconds.
        entry.setDescription(new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date()));
        return entry;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        tabs = new javax.swing.JTabbedPane();

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(tabs, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(tabs, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
    }

    public MailJournalPanel getJournalView() {
        return journalView;
    }

    private javax.swing.JTabbedPane tabs;
}
