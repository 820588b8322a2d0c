/*
 * Tests the invoice settings screens: the position list with CSV export and import, item groups
 * with copying and reordering, the VAT rate panel and invoice types. Their handler methods are
 * called directly with null events, and the DAOs are checked afterwards. setUp builds the shared
 * AppContext once and takes a suffix n from nanoTime modulo 1000000, which the tests put into
 * identifiers and names so that records from other runs do not match. DAO caches are cleared
 * before reads, Ui.chooseFile(csv) stays open around each step that picks a file, and DialogCloser
 * collects the texts of any dialogs raised.
 */
package melsazo.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import melsazo.AppContext;
import melsazo.dict.InvoiceItemGroup;
import melsazo.dict.InvoicePosition2;
import melsazo.dict.InvoiceSettings;
import melsazo.dict.RpGruppePos;
import melsazo.dictionary.InvoiceTypeDao;
import melsazo.dictionary.PositionDao;
import melsazo.dictionary.RpGroupDao;
import melsazo.dictionary.RpGruppePosDao;
import melsazo.mail.journal.DialogCloser;
import melsazo.ui.Money;

/**
 * The invoice screens: positions, groups and the VAT rate.
 */
class InvoiceSettingsTest {

    static AppContext app;
    /**
     * For example, a nanoTime ending in 123456789 gives "456789".
     */
    static String n;

    @BeforeAll
    static void setUp() throws Exception {
        app = Ui.app();
        n = "" + System.nanoTime() % 1000000;
    }

    /**
     * Clears the cache and then returns identifier|description|unit|formatted price for every
     * position whose identifier starts with the prefix. The list is sorted, so comparisons do not
     * depend on load order.
     */
    private static List<String> positions(String prefix) throws Exception {
        PositionDao.clearCache();
        List<String> found = new ArrayList<>();
        for (InvoicePosition2 p : (List<InvoicePosition2>) PositionDao.getAll()) {
            if (p.getIdentifier().startsWith(prefix)) {
                found.add(p.getIdentifier() + "|" + p.getDescription() + "|" + p.getUnit() + "|" + Money.format(p.getPrice()));
            }
        }
        found.sort(null);
        return found;
    }

    @Test
    void exportedPositionsComeBackTheSameOnImport() throws Exception {
        String prefix = "P" + n + "-";
        for (int i = 1; i <= 2; i++) {
            InvoicePosition2 p = new InvoicePosition2();
            p.setIdentifier(prefix + i);
            p.setDescription("Beratung " + i);
            p.setUnit("Std");
            p.setPrice(new Money(80 + i, 50));
            PositionDao.save(p);
        }
        // A snapshot taken before the export, which the reimported positions must match line for
        // line.
        List<String> before = positions(prefix);
        File csv = File.createTempFile("positionen", ".csv");

        ProductPanel panel = new ProductPanel(app);
        // The filter narrows the panel to this run's positions before it is refreshed and
        // exported.
        Ui.type(panel, "filterField", prefix);
        panel.refresh();
        try (AutoCloseable chooser = Ui.chooseFile(csv)) {
            panel.exportCsv(null);
        }
        // Every exported position is deleted, so only the import can bring them back; the next
        // assert checks that none are left.
        for (InvoicePosition2 p : (List<InvoicePosition2>) PositionDao.getAll()) {
            if (p.getIdentifier().startsWith(prefix)) {
                PositionDao.delete(p);
            }
        }
        assertEquals(List.of(), positions(prefix));

        CsvImportDialog dialog = new CsvImportDialog(null, app, o -> { });
        try (AutoCloseable chooser = Ui.chooseFile(csv); DialogCloser closer = new DialogCloser()) {
            // loadCsvFile reads the chosen file, and importItems then writes its rows, so the two
            // calls must come in this order.
            dialog.loadCsvFile(null);
            dialog.importItems(null);
        }
        assertEquals(before, positions(prefix));
    }

    /**
     * Inserts the group first, because the positions read its id after the insert. Positions get
     * numbers 1..n, identifiers K0..K(n-1), unit Stk and price, factor and sum of 1. Both caches
     * are cleared, so later lookups see the new rows.
     */
    private static InvoiceItemGroup groupWithPositions(String name, String... texts) throws Exception {
        InvoiceItemGroup group = new InvoiceItemGroup();
        group.setName(name);
        RpGroupDao.insert(group);
        RpGroupDao.clearCache();
        for (int i = 0; i < texts.length; i++) {
            RpGruppePos pos = new RpGruppePos();
            pos.setIdRpgruppe(group.getId());
            pos.setPos(i + 1);
            pos.setKennung("K" + i);
            pos.setBez(texts[i]);
            pos.setEinheit("Stk");
            pos.setPreis(new Money(1));
            pos.setFaktor(new Money(1));
            pos.setSumme(new Money(1));
            RpGruppePosDao.insert(pos);
        }
        RpGruppePosDao.clearCache();
        return group;
    }

    /**
     * Returns the sorted descriptions of all positions whose group id is this group's id.
     */
    private static List<String> texts(InvoiceItemGroup group) throws Exception {
        RpGruppePosDao.clearCache();
        List<String> texts = new ArrayList<>();
        for (RpGruppePos pos : (List<RpGruppePos>) RpGruppePosDao.getAll()) {
            if (pos.getIdRpgruppe() == group.getId()) {
                texts.add(pos.getBez());
            }
        }
        texts.sort(null);
        return texts;
    }

    @Test
    void aDuplicatedGroupGetsItsOwnCopiesOfThePositions() throws Exception {
        InvoiceItemGroup source = groupWithPositions("Paket " + n, "Aufbau", "Einweisung");
        List<Object> created = new ArrayList<>();

        // In copy mode, the dialog hands each created group to created::add.
        NameDialog dialog = new NameDialog(app, source, true, created::add);
        Ui.type(dialog, "nameField", "Paket Kopie " + n);
        dialog.onSave(null);

        InvoiceItemGroup copy = RpGroupDao.findByName("Paket Kopie " + n);
        // The group the callback delivered is the copy found under its new name.
        assertEquals(copy.getId(), ((InvoiceItemGroup) created.get(0)).getId());
        // The source keeps both of its positions, and the copy has its own two with the same
        // texts, so nothing was moved from one group to the other.
        assertEquals(List.of("Aufbau", "Einweisung"), texts(source));
        assertEquals(List.of("Aufbau", "Einweisung"), texts(copy));
    }

    @Test
    void movingAPositionUpPutsItOneRowHigher() throws Exception {
        InvoiceItemGroup group = groupWithPositions("Reihe " + n, "Zuerst", "Dann", "Zuletzt");
        GroupPanel panel = new GroupPanel(app);
        panel.refreshGroups();
        panel.selectGroup(group);
        JTable table = Ui.get(panel, "positionTable");
        // Column 1 holds the description; "Zuletzt" is in row 2 because it was inserted third.
        assertEquals("Zuletzt", table.getValueAt(2, 1));

        // Row 2 is selected first, because movePositionUp acts on the selected row.
        table.getSelectionModel().setSelectionInterval(2, 2);
        panel.movePositionUp(null);

        assertEquals("Zuletzt", table.getValueAt(1, 1));
        assertEquals("Dann", table.getValueAt(2, 1));
        // The selection follows the moved position up to row 1.
        assertEquals(1, table.getSelectedRow());
    }

    @Test
    void theVatRateIsStoredAndAnEmptyFieldIsRefused() throws Exception {
        VatRatePanel panel = new VatRatePanel(app);
        Ui.type(panel, "rateField", "7,00");
        try (DialogCloser closer = new DialogCloser()) {
            panel.onSaveClicked(null);
        }
        assertEquals("7,00", melsazo.ui.AppContext.getInstance().getCachedSetting("umsatzsteuersatz"));

        // An empty rate must be refused with text 677, and the stored rate stays "7,00" in both
        // the cached setting and the context.
        Ui.type(panel, "rateField", "");
        try (DialogCloser closer = new DialogCloser()) {
            panel.onSaveClicked(null);
            assertTrue(closer.texts.contains(app.getText(677)), "" + closer.texts);
        }
        assertEquals("7,00", melsazo.ui.AppContext.getInstance().getCachedSetting("umsatzsteuersatz"));
        assertEquals("7,00", app.getExtra());
    }

    @Test
    void aPositionWithoutPriceIsImportedFromCsv() throws Exception {
        File csv = File.createTempFile("positionen", ".csv");
        // The header ends with a semicolon and the price column is empty, so the formatted price
        // expected below is empty as well.
        Files.writeString(csv.toPath(), "code;name;unity;price;\nQ" + n + ";Anfahrt;Std;;\n");

        CsvImportDialog dialog = new CsvImportDialog(null, app, o -> { });
        try (AutoCloseable chooser = Ui.chooseFile(csv); DialogCloser closer = new DialogCloser()) {
            dialog.loadCsvFile(null);
            dialog.importItems(null);
        }
        assertEquals(List.of("Q" + n + "|Anfahrt|Std|"), positions("Q" + n));
    }

    @Test
    void aCsvWithAnUnreadablePriceIsRefused() throws Exception {
        File csv = File.createTempFile("positionen", ".csv");
        // "zehn Euro" cannot be read as a price, so the file is only loaded here and never
        // imported.
        Files.writeString(csv.toPath(), "code;name;unity;price\nR" + n + ";Beratung;Std;zehn Euro\n");

        CsvImportDialog dialog = new CsvImportDialog(null, app, o -> { });
        try (AutoCloseable chooser = Ui.chooseFile(csv)) {
            dialog.loadCsvFile(null);
        }
        // The error label joins text 438 with text 53 and the unreadable value in brackets, and
        // the import button stays disabled.
        assertEquals(app.getText(438) + " [" + app.getText(53) + ": zehn Euro]", ((JLabel) Ui.get(dialog, "errorLabel")).getText());
        assertFalse(((JButton) Ui.get(dialog, "importButton")).isEnabled());
    }

    @Test
    void aCopyOfAGroupUnderTheSameNameIsRefused() throws Exception {
        InvoiceItemGroup source = groupWithPositions("Satz " + n, "Montage");

        try (DialogCloser closer = new DialogCloser()) {
            // No name is typed, so onSave runs with the name field as the dialog fills it; exactly
            // one group named "Satz n" may exist afterwards.
            new NameDialog(app, source, true, o -> { }).onSave(null);
        }

        RpGroupDao.clearCache();
        long named = ((List<InvoiceItemGroup>) RpGroupDao.getAll()).stream()
                .filter(g -> g.getName().equals("Satz " + n)).count();
        assertEquals(1, named);
    }

    @Test
    void savingAnInvoiceTypeKeepsItsHiddenAmountColumn() throws Exception {
        InvoiceSettings type = new InvoiceSettings();
        type.setName("Rechnungsart " + n);
        // Quantity price is on and quantity amount is off; reopening and saving the type unchanged
        // must keep the amount flag off.
        type.setQuantityPrice(true);
        type.setQuantityAmount(false);
        InvoiceTypeDao.create(type);
        InvoiceTypeDao.clearCache();

        new InvoiceSettingsDialog(app, InvoiceTypeDao.findByName("Rechnungsart " + n), false, o -> { }).onSave(null);

        InvoiceTypeDao.clearCache();
        assertFalse(InvoiceTypeDao.findByName("Rechnungsart " + n).isQuantityAmount());
    }
}
