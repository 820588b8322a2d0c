/*
 * Drives the settings screens and their dialogs by calling their handlers directly, passing null
 * where an event is expected, and then checks the result through the DAOs and repositories or
 * through a freshly opened screen. The AppContext and the suffix n are set up once and shared by
 * every test, and each test appends n to the names it creates so its lookups by name find only its
 * own rows. Before reading back, most tests call the DAO's clearCache or invalidateCache, so the
 * check is made after the cache is reset.
 */
package melsazo.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import melsazo.AppContext;
import melsazo.dict.AddressLines;
import melsazo.dict.ContractType;
import melsazo.dict.CustomerCountry;
import melsazo.dict.DocumentStatus;
import melsazo.dict.DocumentType;
import melsazo.dict.PaymentMethod;
import melsazo.dict.ExpenseAccount;
import melsazo.dict.ExpenseAccount2;
import melsazo.dict.Footer;
import melsazo.dictionary.AddressDao;
import melsazo.dictionary.ContractTypeDao;
import melsazo.dictionary.CustomerCountryRepository;
import melsazo.dictionary.DocumentStatusDao;
import melsazo.dictionary.DocumentTypeDao;
import melsazo.dictionary.PaymentMethodDao;
import melsazo.dictionary.ExpenseAccountDao;
import melsazo.dictionary.ExpenseAccountDao2;
import melsazo.dictionary.FooterDao;
import melsazo.dto.MailAccountList;
import melsazo.dto.MailkontoDto;
import melsazo.dto.SettingsHolder;
import melsazo.mail.journal.DialogCloser;
import melsazo.ui.SettingsStore;

/**
 * The general, own-data, expense and picker screens save through their own save paths and show
 * what is stored.
 */
class SettingsScreensTest {

    static AppContext app;
    static String n;

    @BeforeAll
    static void setUp() throws Exception {
        app = Ui.app();
        // The remainder of System.nanoTime() by 1000000 keeps at most six digits, so a nanoTime
        // ending in 789012 gives the suffix "789012".
        n = "" + System.nanoTime() % 1000000;
    }

    @Test
    void interfaceSettingsAreStoredAndShownAgain() throws Exception {
        // The save goes through onSaveClicked, and the result is checked twice: in the key the
        // store holds, and in a second panel.
        InvoiceSettingsPanel2 panel = new InvoiceSettingsPanel2(app);
        Ui.type(panel, "ibanField", "DE02" + n);
        panel.onSaveClicked(null);

        assertEquals("DE02" + n, SettingsStore.getSetting("sepaIBAN", ""));
        // A new panel with an explicit loadSettings call shows that the field is filled from the
        // store and not left over from the first panel's state.
        InvoiceSettingsPanel2 reopened = new InvoiceSettingsPanel2(app);
        reopened.loadSettings();
        assertEquals("DE02" + n, ((JTextField) Ui.get(reopened, "ibanField")).getText());
    }

    @Test
    void aNewDefaultContractTypeTakesTheMarkFromTheOldOne() throws Exception {
        ContractTypePanel panel = new ContractTypePanel(app, "");
        // Both names are saved with the default box ticked, one after the other, so the second
        // save has to take the mark away from the first.
        for (String name : new String[] { "Miete " + n, "Wartung " + n }) {
            ContractTypeDialog dialog = new ContractTypeDialog(app, null, panel);
            Ui.type(dialog, "nameField", name);
            ((JCheckBox) Ui.get(dialog, "defaultCheckBox")).setSelected(true);
            dialog.onSave(null);
        }

        ContractTypeDao.clearCache();
        List<String> defaults = new ArrayList<>();
        for (ContractType type : (List<ContractType>) ContractTypeDao.getAll()) {
            if (type.getDefaultFlag()) {
                defaults.add(type.getDescription());
            }
        }
        // Only the type saved last may still carry the default flag.
        assertEquals(List.of("Wartung " + n), defaults);
        // A panel opened with a name selects that entry, so getData returns the type that lost the
        // mark and not the default.
        assertEquals("Miete " + n, ((ContractType) new ContractTypePanel(app, "Miete " + n).getData()).getDescription());
    }

    @Test
    void theMailAccountIsKeptInTheDataDirectory() {
        MailAccountPanel panel = new MailAccountPanel(app);
        Ui.type(panel, "hostField", "smtp" + n + ".example");
        Ui.type(panel, "portField", "587");
        // The DialogCloser is open only while save runs and is closed by try-with-resources when
        // save returns or throws.
        try (DialogCloser closer = new DialogCloser()) {
            panel.save();
        }

        // The check reads index 0, so it expects the saved account to be the first one in the
        // list.
        MailkontoDto stored = (MailkontoDto) new MailAccountList(app).getAccounts().get(0);
        assertEquals("smtp" + n + ".example", stored.getHost());
        assertEquals("587", stored.getPort());
    }

    @Test
    void aDuplicatedFooterKeepsItsColumns() throws Exception {
        Footer footer = new Footer();
        footer.setName("Fuss " + n);
        footer.setColumnCount(2);
        footer.setColumn1("Firma");
        footer.setColumn2("Bank");
        FooterDao.insert(footer);
        FooterDao.clearCache();

        new FooterPanel(app, "Fuss " + n).duplicateFooter(null);

        FooterDao.clearCache();
        // The copy is looked up under the original name with " (2)" appended, and it must keep the
        // column count, the column text and a cleared standard mark.
        Footer copy = FooterDao.findByName("Fuss " + n + " (2)");
        assertEquals(2, copy.getColumnCount());
        assertEquals("Bank", copy.getColumn2());
        assertFalse(copy.isStandard());
    }

    @Test
    void thePickerHandsTheChosenEntryToTheEditor() throws Exception {
        CustomerCountry country = new CustomerCountry();
        country.setName("Land " + n);
        CustomerCountryRepository.save(country);
        CustomerCountryRepository.clearCache();
        List<Object> picked = new ArrayList<>();

        // The EntryDialog is built over a list panel opened on the new country, so acceptEntry
        // must pass that entry to the consumer picked::add.
        new EntryDialog(app, new AccountListPanel2(app, "Land " + n), picked::add).acceptEntry();

        assertEquals("Land " + n, ((CustomerCountry) picked.get(0)).getName());
    }

    @Test
    void aNewEuerLineIsCreatedWithTheTypedId() throws Exception {
        // The id is kept apart from n so that it stays numeric and large; a nanoTime ending in
        // 12345 gives 512345.
        int oid = 500000 + (int) (System.nanoTime() % 100000);
        EntryEditDialog dialog = new EntryEditDialog(app, null, o -> { });
        // With null passed for the entry, the dialog creates a new line, so the id field must
        // accept typed input.
        assertTrue(((JTextField) Ui.get(dialog, "idField")).isEditable());
        Ui.type(dialog, "idField", "" + oid);
        Ui.type(dialog, "lineField", "77");
        Ui.type(dialog, "nameField", "Zeile " + n);
        dialog.onSaveAction(null);

        ExpenseAccountDao2.clearCache();
        ExpenseAccount2 created = null;
        // The loop keeps the last line with a matching id; if none matches, created stays null and
        // the next assertion fails with a NullPointerException.
        for (ExpenseAccount2 line : (List<ExpenseAccount2>) ExpenseAccountDao2.getAll()) {
            if (line.getOid() == oid) {
                created = line;
            }
        }
        assertEquals("Zeile " + n, created.getDescription());
        assertEquals("77", created.getRow());
    }

    @Test
    void aStandardCategoryShowsItsNumberAndCannotBeRenumbered() throws Exception {
        ExpenseAccount category = new ExpenseAccount();
        category.setNumber(1990);
        category.setDescription("Kategorie " + n);
        category.setEuerLine("");
        ExpenseAccountDao.insert(category);
        ExpenseAccountDao.clearCache();

        // The dialog is opened on the stored category, and its number field must show the number
        // but refuse edits.
        CategoryDialog dialog = new CategoryDialog(app, ExpenseAccountDao.findByName("Kategorie " + n), null);

        JTextField number = Ui.get(dialog, "numberField");
        assertEquals("1990", number.getText());
        assertFalse(number.isEditable());
    }

    @Test
    void aPaymentMethodThatNeedsBankDataIsStoredSoAndNotAsDefault() throws Exception {
        PaymentMethodDialog dialog = new PaymentMethodDialog(app, null, o -> { });
        Ui.type(dialog, "nameField", "PayPal " + n);
        ((JCheckBox) Ui.get(dialog, "requiresPaymentData")).setSelected(true);
        dialog.save(null);

        PaymentMethodDao.clearCache();
        PaymentMethod stored = PaymentMethodDao.findByName("PayPal " + n);
        assertTrue(stored.getWithBankData());
        assertFalse(stored.getDefaultFlag());
    }

    @Test
    void theInputModeBoxIsStoredAfterAnotherSaveOfTheLocalSettings() {
        PageSettingsPanel panel = new PageSettingsPanel(app);
        // refreshSettings runs after the panel is built, and the click then toggles the box, so
        // the stored flag must follow the box's new state.
        app.refreshSettings();
        JCheckBox box = Ui.get(panel, "openInInputModeCheckBox");
        box.doClick();

        assertEquals(box.isSelected(), new SettingsHolder().getSettings().isShowRechnungEingabeOnOpen());
    }

    @Test
    void anAddressAddedAndCancelledIsNotKept() throws Exception {
        AddressLines office = new AddressLines();
        office.setDescription("Büro " + n);
        AddressDao.insert(office);
        AddressDao.invalidateCache();
        // The count taken here is the baseline; adding and then cancelling must leave it
        // unchanged.
        int stored = AddressDao.getAll().size();
        AddressPanel panel = new AddressPanel(app, null);

        panel.onAddClicked(null);
        panel.onCancelClicked(null);
        AddressDao.invalidateCache();
        assertEquals(stored, AddressDao.getAll().size());

        // The screen is shown again while a new address is open; cancelling a later edit of
        // another address keeps that address.
        panel.onAddClicked(null);
        // With a new address still open, the table is refreshed and the test office is selected by
        // its text in column 1.
        panel.refreshTable();
        JTable table = Ui.get(panel, "addressTable");
        for (int row = 0; row < table.getRowCount(); row++) {
            if (("Büro " + n).equals(table.getValueAt(row, 1))) {
                table.getSelectionModel().setSelectionInterval(row, row);
            }
        }
        // Clicking the row, starting an edit and cancelling must leave the selected office stored,
        // not remove it as the pending new one was removed.
        panel.onTableClicked(null);
        panel.startEditing(null);
        panel.onCancelClicked(null);
        AddressDao.invalidateCache();
        assertEquals("Büro " + n, AddressDao.findByName("Büro " + n).getDescription());
    }

    @Test
    void aStatusWhoseNameIsPartOfAnAllowedOneStaysUnallowedOnSave() throws Exception {
        // "Offen" plus n is contained in "TeilOffen" plus n, and only the longer name is allowed
        // for the type.
        for (String name : new String[] { "Offen" + n, "TeilOffen" + n }) {
            DocumentStatus status = new DocumentStatus();
            status.setDescription(name);
            DocumentStatusDao.insert(status);
        }
        DocumentStatusDao.clearCache();
        DocumentType type = new DocumentType();
        type.setDescription("Art " + n);
        type.setStatusList("TeilOffen" + n);
        DocumentTypeDao.save(type);
        DocumentTypeDao.clearCache();

        TypeEditorPanel panel = new TypeEditorPanel(app, "Art " + n);
        // Editing and saving without changes must write back exactly the stored list, with no
        // entry added by a partial name match.
        panel.onEditClicked(null);
        panel.onSaveClicked(null);

        DocumentTypeDao.clearCache();
        assertEquals("TeilOffen" + n, DocumentTypeDao.findByName("Art " + n).getStatusList());
    }

    @Test
    void theDefaultStatusCannotBeDeletedAfterAnotherWasSelected() throws Exception {
        AccountPanel panel = new AccountPanel(app, null);
        JTable table = Ui.get(panel, "table");
        int standard = -1;
        int other = -1;
        // The loop records the last default row in standard and the last non-default row in other.
        for (int row = 0; row < table.getRowCount(); row++) {
            if (DocumentStatusDao.findByName((String) table.getValueAt(row, 0)).isDefault()) {
                standard = row;
            } else {
                other = row;
            }
        }

        // Selecting the other row first and the default row after it checks that the delete button
        // follows the latest selection.
        table.getSelectionModel().setSelectionInterval(other, other);
        table.getSelectionModel().setSelectionInterval(standard, standard);

        assertFalse(((JButton) Ui.get(panel, "deleteButton")).isEnabled());
    }

    @Test
    void anAddedStatusIsSelected() throws Exception {
        AccountPanel panel = new AccountPanel(app, null);
        // The SelectionCallback wraps the panel, so after saving, the panel's data must be the
        // newly added status.
        NewAccountDialog dialog = new NewAccountDialog(app, null, new SelectionCallback(panel));
        Ui.type(dialog, "nameField", "Storniert " + n);
        dialog.onSave(null);

        assertEquals("Storniert " + n, ((DocumentStatus) panel.getData()).getDescription());
    }
}
