/*
 * Drives the first-start wizard through its private fields. The test fills the company, IBAN and
 * footer fields of the matching steps, then clicks the finish button once per step. After clearing
 * the three data caches it checks that exactly these entries are the stored defaults. Finally it
 * checks that a newly added invoice shows the company and footer.
 */
package melsazo.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

import melsazo.AppContext;
import melsazo.dict.AddressLines;
import melsazo.dict.BankAccount;
import melsazo.dict.Footer;
import melsazo.dictionary.AddressDao;
import melsazo.dictionary.BankAccountDao;
import melsazo.dictionary.FooterDao;
import melsazo.fromTemplate.wizard.WizardFrame;
import melsazo.fromTemplate.wizard.WizardStep;
import melsazo.invoice.settings.BankAccountPanel;
import melsazo.invoice.settings.CompanyPanel;
import melsazo.invoice.settings.FooterPanel;
import melsazo.invoice.ui.InvoiceEditPanel;

/**
 * The first-start wizard's steps store the company, its bank account and its footer as the new
 * defaults, which a new invoice then shows.
 */
class WizardStepsTest {

    @Test
    void finishingTheWizardStoresCompanyBankAndFooterAsDefaultsForNewInvoices() throws Exception {
        AppContext app = Ui.app();
        // A suffix of up to six digits, e.g. 123456, keeps this run's values apart from those
        // saved by earlier runs.
        String n = "" + System.nanoTime() % 1000000;
        WizardFrame wizard = new WizardFrame(app, true);
        // Steps of any other type are left with their preset values.
        List<WizardStep> steps = Ui.get(wizard, "steps");
        for (WizardStep step : steps) {
            if (step instanceof CompanyPanel) {
                Ui.type(step, "companyField1", "Firma " + n);
            } else if (step instanceof BankAccountPanel) {
                Ui.type(step, "listIbanField", "DE44" + n);
            } else if (step instanceof FooterPanel) {
                Ui.type(step, "companyArea", "Fusszeile " + n);
            }
        }

        JButton next = Ui.get(wizard, "finishButton");
        // The button is pressed once for each step, so every step is passed through and the last
        // one finishes.
        for (int i = 0; i < steps.size(); i++) {
            next.doClick();
        }

        // Without clearing, getAll could return rows cached before the wizard saved.
        AddressDao.invalidateCache();
        BankAccountDao.clearCache();
        FooterDao.clearCache();
        // Collected in the order address, bank, footer. The equality below therefore demands
        // exactly one default of each kind, in that order.
        List<String> defaults = new ArrayList<>();
        for (AddressLines a : (List<AddressLines>) AddressDao.getAll()) {
            if (a.getStandard()) {
                defaults.add(a.getLine1());
            }
        }
        for (BankAccount b : (List<BankAccount>) BankAccountDao.getAll()) {
            if (b.isDefault()) {
                defaults.add(b.getIban());
            }
        }
        for (Footer f : (List<Footer>) FooterDao.getAll()) {
            if (f.isStandard()) {
                defaults.add(f.getColumn1());
            }
        }
        assertEquals(List.of("Firma " + n, "DE44" + n, "Fusszeile " + n), defaults);

        // After adding an entry, getPrinter returns the editor of the new invoice.
        app.getMainFrame().getInvoicePanel().addNewEntry();
        InvoiceEditPanel invoice = app.getPrinter();
        assertEquals(List.of("Firma " + n, "Fusszeile " + n),
                List.of(Ui.get(invoice, "ownerLine1"), Ui.get(invoice, "footerLine1")));
    }
}
