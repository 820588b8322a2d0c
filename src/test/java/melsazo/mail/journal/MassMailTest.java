/*
 * Tests the mailing journal against two local GreenMail SMTP servers. setUp builds the local
 * context, the portal, and the main window (with dialogs answered). It then points the first
 * stored mail account at the first server. newCampaign drives the journal UI to create and save a
 * campaign with two recipients. The tests then send test and mass mail, copy a sent campaign, and
 * move the account to the other server between sends. The context, both servers and that account
 * object are static and shared by all tests.
 */
package melsazo.mail.journal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import melsazo.AppContext;
import melsazo.MainFrame;
import melsazo.TestSupport;
import melsazo.TmRechnungstoolCloud;
import melsazo.locale.Translator;
import melsazo.dto.MailkontoDto;
import melsazo.dto.report.Labels;
import melsazo.dto.report.NamedList;
import melsazo.dto.report.ReportEntry;

class MassMailTest {

    /**
     * Two ports, so the account can be switched from one server to the other within a test.
     */
    static final int PORT = 3926, OTHER_PORT = 3927;
    static GreenMail smtp;
    static GreenMail otherSmtp;
    static AppContext app;

    @BeforeAll
    static void setUp() {
        app = TestSupport.local();
        // The assertions below compare exact dialog and mail texts, which come through the
        // Translator in this language.
        Translator.setLanguage(app.getLanguage());
        TestSupport.portal();
        smtp = server(PORT);
        otherSmtp = server(OTHER_PORT);
        // Answers any dialog the main window opens while it is built, which would otherwise block
        // setUp.
        try (DialogCloser dialogs = new DialogCloser()) {
            // Set only when no earlier test in the JVM has already filled the list.
            if (TmRechnungstoolCloud.languages == null) {
                TmRechnungstoolCloud.languages = Arrays.asList("en", "de");
            }
            if (app.getMainFrame() == null) {
                new MainFrame(app);
            }
        }
        // The object returned is edited in place; the senders read it, which the port change in
        // the last test relies on.
        MailkontoDto account = account();
        account.setName("news@firma.example");
        account.setMail_name("news@firma.example");
        account.setMail_passw("geheim");
        account.setHost("127.0.0.1");
        account.setPort("" + PORT);
        account.setStatus("OK");
    }

    static GreenMail server(int port) {
        GreenMail server = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        server.start();
        // Login name and password match the account below, so SMTP authentication succeeds.
        server.setUser("news@firma.example", "news@firma.example", "geheim");
        return server;
    }

    static MailkontoDto account() {
        // Always the first account of the store; an empty store throws IndexOutOfBoundsException.
        return (MailkontoDto) app.getDatabase().getMailAccountStore().getAccounts().get(0);
    }

    @AfterAll
    static void tearDown() {
        smtp.stop();
        otherSmtp.stop();
    }

    /**
     * Takes the last sender in depth-first component order as the one just opened; none found
     * throws IndexOutOfBoundsException.
     */
    static MailSender lastSender(JournalPanel mailing) {
        List<MailSender> senders = new ArrayList<>();
        collect(mailing, senders);
        return senders.get(senders.size() - 1);
    }

    /**
     * Unlike DialogCloser.find, this collects every match and does not search inside a MailSender.
     */
    static void collect(java.awt.Container c, List<MailSender> senders) {
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof MailSender) {
                senders.add((MailSender) child);
            } else if (child instanceof java.awt.Container) {
                collect((java.awt.Container) child, senders);
            }
        }
    }

    /** A new campaign from the journal, with two recipients and a text, saved. */
    static MailSender newCampaign() {
        JournalPanel mailing = app.getMainFrame().getMailingPanel();
        // Opens a new, empty campaign sender inside the journal panel.
        mailing.getJournalView().onAdd(null);
        MailSender sender = lastSender(mailing);
        DialogCloser.find(sender, RecipientsPanel.class)
                .addRecipientsFromText("eins@example.org;Herr;Mueller\nzwei@example.org;Frau;Burg\n");
        ReportEntry campaign = sender.getCampaign();
        campaign.setDate("Herbstaktion");
        // The fields serve other roles, as the assertions show: header becomes the mail subject,
        // and footer is the text with the !anrede! greeting placeholder. Subject, body and
        // signature give the test mail's address, salutation and name.
        campaign.setHeader("Neuigkeiten");
        campaign.setFooter("!anrede!,\nes gibt Neues.");
        campaign.setSubject("test@example.org");
        campaign.setBody("Frau");
        campaign.setSignature("Probe");
        // Refreshes the body and dispatch panels from the campaign fields just set, before saving.
        DialogCloser.find(sender, MailBodyPanel.class).load();
        DialogCloser.find(sender, MailDispatchPanel.class).populate();
        assertTrue(sender.save());
        return sender;
    }

    static String body(MimeMessage message) throws Exception {
        // The body is the first part of a multipart message; any other content type fails the
        // cast.
        return (String) ((MimeMultipart) message.getContent()).getBodyPart(0).getContent();
    }

    static MimeMessage receivedBy(GreenMail server, String to) throws Exception {
        for (MimeMessage m : server.getReceivedMessages()) {
            // Matches on the first recipient only.
            if (m.getAllRecipients()[0].toString().equals(to)) {
                return m;
            }
        }
        throw new AssertionError("no mail to " + to);
    }

    @Test
    void testSendAndMassSendReachEachRecipient() throws Exception {
        // Only the first server is emptied; the counts below assume it starts empty.
        smtp.purgeEmailFromAllMailboxes();
        MailSender sender = newCampaign();
        ReportEntry campaign = sender.getCampaign();
        // The job store finds the campaign by a key made of a space and its code.
        assertEquals(campaign, app.getDatabase().getMailJobs().find(" " + campaign.getCode()));

        try (DialogCloser dialogs = new DialogCloser()) {
            DialogCloser.find(sender, MailDispatchPanel.class).sendTestMail(null);
            // Exactly one dialog, the confirmation of the test mail.
            assertEquals("[Eine Test-E-Mail ist versendet.]", dialogs.texts.toString());
        }
        MimeMessage test = receivedBy(smtp, "test@example.org");
        assertEquals("Neuigkeiten", test.getSubject());
        assertTrue(body(test).startsWith("Sehr geehrte Frau Probe,<br />"), body(test));

        try (DialogCloser dialogs = new DialogCloser()) {
            // With the mail module not enabled, the send is refused with a dialog and no mail
            // leaves, so the count stays at the one test mail.
            sender.onStartSend(null);
            assertTrue(dialogs.texts.get(0).contains("nicht aktiv"), dialogs.texts.toString());
        }
        assertEquals(1, smtp.getReceivedMessages().length);

        // After enabling, 3 = 1 test mail + 2 recipients.
        app.getDatabase().getModules().enable("md_mail");
        try (DialogCloser dialogs = new DialogCloser()) {
            sender.onStartSend(null);
        }
        assertEquals(3, smtp.getReceivedMessages().length);
        assertTrue(body(receivedBy(smtp, "eins@example.org")).startsWith("Sehr geehrter Herr Mueller,"));
        assertTrue(body(receivedBy(smtp, "zwei@example.org")).startsWith("Sehr geehrte Frau Burg,"));
        // The send writes its status text into department, and the values "2" (matching the two
        // recipients) and "0" into keywords and template.
        assertEquals("versendet", campaign.getDepartment());
        assertEquals("2", campaign.getKeywords());
        assertEquals("0", campaign.getTemplate());
    }

    @Test
    void copyIsANewUnsentCampaignWithTheSameRecipients() throws Exception {
        MailSender original = newCampaign();
        ReportEntry source = original.getCampaign();
        // Marks the source as sent, which makes onMailUpdated open a copy instead of the campaign
        // itself.
        source.setDepartment("versendet");

        app.getMainFrame().getMailingPanel().onMailUpdated(source);
        MailSender copy = lastSender(app.getMainFrame().getMailingPanel());
        ReportEntry campaign = copy.getCampaign();

        assertNotEquals(source.getCode(), campaign.getCode());
        // The copy starts with an empty status, i.e. unsent.
        assertEquals("", campaign.getDepartment());
        assertEquals("Neuigkeiten", campaign.getHeader());
        assertEquals(2, DialogCloser.find(copy, RecipientsPanel.class).getRecipientCount());
        assertTrue(copy.save());
        // Saved recipients are stored as a named list under "DATA029_" plus the campaign code.
        List items = NamedList.load("DATA029_" + campaign.getCode()).getItems();
        assertEquals(2, items.size());
    }

    @Test
    void changedAccountSettingsTakeEffectWithoutRestart() throws Exception {
        ReportEntry campaign = new ReportEntry();
        campaign.setHeader("Hallo");
        campaign.setFooter("!anrede!");
        Labels to = new Labels();
        to.setValue("drei@example.org");
        // Built without the journal UI; the campaign needs only a header and a footer to be sent.
        MailSender sender = new MailSender(app, campaign, "new");
        sender.sendMail(campaign, to);
        // Changes the shared account object between two sends on the same sender. The second mail
        // reaching the other server shows the settings are read per send. finally restores the
        // port for the other tests.
        account().setPort("" + OTHER_PORT);
        try {
            sender.sendMail(campaign, to);
        } finally {
            account().setPort("" + PORT);
        }
        // Throws AssertionError if the other server received nothing for this address.
        receivedBy(otherSmtp, "drei@example.org");
    }
}
