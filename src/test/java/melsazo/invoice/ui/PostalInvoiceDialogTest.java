/*
 * Runs the postal invoice dialog against a local stub HTTP server started by LetterService, with
 * the PostServiceUrl setting pointed at it. After storing an invoice and opening the dialog, the
 * test waits for the balance field to fill and expects 0,00. It then clicks send on the event
 * thread. The dialog must show a text naming konto_rechnung_put1.php, the invoice must have no
 * sent date, and the send callback must have received nothing. In finally the setting is restored
 * and the server stopped.
 */
package melsazo.invoice.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import melsazo.AppContext;
import melsazo.dict.Invoice;
import melsazo.dict.InvoicePosition;
import melsazo.stubs.LetterService;
import melsazo.ui.SettingsStore;

class PostalInvoiceDialogTest {

    /**
     * Concatenates the text of every JTextArea in the component tree, depth first. JTextArea is
     * tested before Container because it is itself a Container, so its own children are not
     * searched.
     */
    private static String text(Container c) {
        String all = "";
        for (Component child : c.getComponents()) {
            if (child instanceof JTextArea) {
                all += ((JTextArea) child).getText();
            } else if (child instanceof Container) {
                all += text((Container) child);
            }
        }
        return all;
    }

    @Test
    void letterServiceWithoutCreditShowsZeroBalanceAndRefusesTheLetter() throws Exception {
        SampleInvoices.frame();
        AppContext app = SampleInvoices.start();
        HttpServer service = LetterService.start(0);
        // The URL uses the port the server actually bound, read from its address.
        SettingsStore.setSetting("PostServiceUrl", "http://127.0.0.1:" + service.getAddress().getPort() + "/web-services/");
        try {
            List<InvoicePosition> positions = new ArrayList<InvoicePosition>();
            Invoice inv = SampleInvoices.store("POST-1", positions, new long[] { 1, 5000 });
            List<Object> sent = new ArrayList<Object>();
            // Everything the dialog passes on after a send is collected here, so an empty list
            // means nothing was sent.
            PostalInvoiceDialog dialog = new PostalInvoiceDialog(app, inv, positions, sent::add);
            // Polls up to 100 times at 50 ms, about five seconds, until the balance field is no
            // longer empty.
            for (int i = 0; i < 100 && dialog.balanceField.getText().isEmpty(); i++) {
                Thread.sleep(50);
            }
            assertEquals("0,00", dialog.balanceField.getText());

            // invokeAndWait runs the click on the event thread and returns only after it finishes,
            // so the following checks see its effect.
            SwingUtilities.invokeAndWait(() -> dialog.onSendClicked(null));
            assertTrue(text(dialog.getContentPane()).contains("konto_rechnung_put1.php"));
            assertNull(inv.getSentOn());
            assertTrue(sent.isEmpty());
            dialog.dispose();
        } finally {
            SettingsStore.setSetting("PostServiceUrl", "https://billing.example/web-services/");
            service.stop(0);
        }
    }
}
