package melsazo.mail.journal;

import melsazo.AppContext;
import melsazo.dto.report.ReportEntry;

/**
 * Holds the journal as fixed tab 0 and one closable MailSender tab per opened mail.
 */
public class JournalPanel extends javax.swing.JPanel {

    /**
     * Static, so the last created panel's title is the one every reader sees.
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

    /**
     * Mode "new" always opens a new tab; any other mode first reuses a tab already showing the
     * same entry.
     */
    public void openMail(String mode, ReportEntry entry) {

        String prefix = "Versand";
        String tabTitle = prefix + " " + entry.getCode();

        // A null mode throws here.
        if (!mode.equals("new")) {

            boolean found = false;

            // mit i=1 fangen wir an, weil Journal als tab 0 gibt.
            for (int i = 1; i < tabs.getTabCount(); i++) {

                if (tabs.getComponentAt(i) instanceof MailSender) {

                    // Matches by object identity, so an equal but separate entry opens a second
                    // tab.
                    if (entry == ((MailSender) tabs.getComponentAt(i)).getMailEntry()) {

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
        // Sets the header on the tab just added, which is always the last index.
        tabs.setTabComponentAt(tabs.getTabCount() - 1, new TabHeader(app, tabs, sender));
        tabs.setSelectedIndex(tabs.getTabCount() - 1);

    }

    /**
     * Currently does nothing with the updated entry.
     */
    public void onMailUpdated(ReportEntry updated) {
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
