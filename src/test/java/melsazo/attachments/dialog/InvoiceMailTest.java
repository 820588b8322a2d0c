/*
 * Runs a GreenMail SMTP server on a fixed local port with one user and points the first stored
 * mail account at it. The first test sends an invoice mail with an extra attachment through
 * InvoiceMailDialog and inspects the MIME message that arrives. The second test runs
 * ConnectionTester against the same server with the right and a wrong password.
 */
package melsazo.attachments.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;

import javax.mail.AuthenticationFailedException;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import melsazo.AppContext;
import melsazo.TestSupport;
import melsazo.locale.Translator;
import melsazo.dict.Invoice;
import melsazo.dto.MailkontoDto;
import melsazo.mail.journal.DialogCloser;
import melsazo.ui.Money;
import melsazo.ui2.ConnectionTester;

class InvoiceMailTest {

    /**
     * The same port is used by the mail account and by the connection test, so it must be free on
     * the test machine.
     */
    static final int PORT = 3925;
    static GreenMail smtp;
    static AppContext app;

    @BeforeAll
    static void setUp() {
        app = TestSupport.local();
        Translator.setLanguage(app.getLanguage());
        // portal() is called for its setup only. Its return value is not used here.
        TestSupport.portal();
        smtp = new GreenMail(new ServerSetup(PORT, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        // Login and address are the same string. The password must match the one set in useAccount
        // and the one passed in the connection test.
        smtp.setUser("rechnung@firma.example", "rechnung@firma.example", "geheim");
    }

    @AfterAll
    static void tearDown() {
        smtp.stop();
    }

    static void useAccount() {
        // Takes the first stored account, so at least one must exist. The object is changed in
        // place and not saved here.
        MailkontoDto account = (MailkontoDto) app.getDatabase().getMailAccountStore().getAccounts().get(0);
        account.setName("Rechnungsstelle Muster");
        account.setMail_name("rechnung@firma.example");
        account.setMail_passw("geheim");
        account.setProtokoll("TLS");
        account.setHost("127.0.0.1");
        account.setPort("" + PORT);
        account.setBcc("");
        account.setStatus("OK");
    }

    @Test
    void invoiceMailWithAttachmentArrivesWithThePdf() throws Exception {
        useAccount();
        Invoice invoice = new Invoice();
        invoice.setObjectNumber("R" + System.nanoTime());
        invoice.setInvoiceDate(new Date());
        invoice.setStatusUntil(new Date());
        invoice.setPaymentStatus("offen");
        invoice.setCustomerAddress1("Kunde AG");
        invoice.setCustomerEmail("kunde@example.org");
        // The amounts match a net price: 100 at 19 gives tax 19 and gross 119.
        invoice.setNetTotal(new Money(100L));
        invoice.setTaxRate(new Money(19L));
        invoice.setTaxAmount(new Money(19L));
        invoice.setGrossTotal(new Money(119L));
        File terms = Files.createTempFile("agb", ".txt").toFile();
        Files.write(terms.toPath(), "Geschäftsbedingungen".getBytes("UTF-8"));
        // Counting the earlier messages lets the test pick its own mail by index, even if other
        // mail was received before.
        int before = smtp.getReceivedMessages().length;

        try (DialogCloser dialogs = new DialogCloser()) {
            InvoiceMailDialog dialog = new InvoiceMailDialog(null, invoice, new ArrayList(), app, null);
            dialog.addAttachment(terms);
            dialog.sendMail(null);
            // The test fails with the collected texts if the DialogCloser recorded any.
            assertTrue(dialogs.texts.isEmpty(), dialogs.texts.toString());
        }

        MimeMessage mail = smtp.getReceivedMessages()[before];
        assertEquals("kunde@example.org", mail.getAllRecipients()[0].toString());
        MimeMultipart parts = (MimeMultipart) mail.getContent();
        // Three parts are expected: index 1 holds the invoice PDF and index 2 holds the terms
        // file.
        assertEquals(3, parts.getCount());
        Part pdf = parts.getBodyPart(1);
        // The expected file name is text 56, a space, the object number and .pdf.
        assertEquals(app.getText(56) + " " + invoice.getObjectNumber() + ".pdf", pdf.getFileName());
        try (InputStream in = pdf.getInputStream()) {
            // ISO-8859-1 maps each byte to one character, so the first four bytes compare directly
            // with the PDF header %PDF.
            assertEquals("%PDF", new String(in.readNBytes(4), "ISO-8859-1"));
        }
        assertEquals(terms.getName(), parts.getBodyPart(2).getFileName());
    }

    @Test
    void connectionTestNeedsTheRightLogin() throws Exception {
        ConnectionTester.testConnection("TLS", "127.0.0.1", "" + PORT, "rechnung@firma.example", "geheim");
        // With the wrong password, connect must fail with AuthenticationFailedException.
        assertThrows(AuthenticationFailedException.class, () -> ConnectionTester.testConnection("TLS",
                "127.0.0.1", "" + PORT, "rechnung@firma.example", "falsch"));
    }
}
