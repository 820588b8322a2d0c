package melsazo.expenses.dialog;

import java.awt.BorderLayout;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import melsazo.AppContext;
import melsazo.b.settings.NumberGenerator;
import melsazo.dict.Expense;
import melsazo.dict.ExpenseAccount;
import melsazo.dictionary.ExpenseDao;
import melsazo.fromTemplate.DateUtil;
import melsazo.fromTemplate.EventSink;
import melsazo.ui.AppException;
import melsazo.ui.ConfigLookup;
import melsazo.ui.Money;
import melsazo.ui2.FileDialogs;

/**
 * Modal dialog that imports expenses from a semicolon-separated CSV file. The first line names the
 * columns; every further line becomes one expense with a new number, whose net amount and VAT are
 * split from the gross amount and the VAT rate. All lines are read before the first is saved, so a
 * faulty line saves nothing.
 */
public class ExpenseImportDialog extends JDialog {

    /** The column names the first line may hold; other columns are ignored. */
    static final String[] COLUMNS = {"datum", "bez", "betragBrutto", "mwstSatz", "ausgabenkontoNummer", "geldkonto"};

    private AppContext appContext;
    private EventSink callback;

    public ExpenseImportDialog(AppContext appContext, EventSink callback) {
        super(appContext.getMainFrame(), true);
        this.appContext = appContext;
        this.callback = callback;
        setTitle(appContext.getText(412));

        // Shows a sample file: the header line and one row with today's date, 119,00 gross and
        // 19,00 rate. That row splits into 100,00 net and 19,00 VAT.
        JTextArea formatArea = new JTextArea(String.join(";", COLUMNS) + "\n"
                + DateUtil.formatToday(appContext) + ";" + appContext.getText(156) + ";119,00;19,00;;", 4, 50);
        formatArea.setEditable(false);
        formatArea.setBackground(getBackground());
        JButton importButton = new JButton(appContext.getText(412));
        importButton.addActionListener(this::importFile);
        JButton cancelButton = new JButton(melsazo.ui.AppContext.getInstance().translate("abbrechen"));
        cancelButton.addActionListener(evt -> setVisible(false));
        JScrollPane formatScroll = new JScrollPane(formatArea);
        javax.swing.JPanel buttons = new javax.swing.JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(importButton);
        buttons.add(cancelButton);
        getContentPane().add(formatScroll, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * Asks for the file, saves its expenses and hands the count to the callback. On a faulty line
     * the error is shown with its line number and nothing is saved.
     */
    void importFile(ActionEvent evt) {
        // If no file is chosen, the dialog stays open and nothing happens.
        File file = FileDialogs.showFileDialog(appContext, FileDialog.LOAD, JFileChooser.FILES_ONLY, "", "", false, true, false);
        if (file == null) {
            return;
        }
        try {
            // The whole file is read and parsed before anything is saved, so a parse error ends
            // here with nothing written.
            List<Expense> expenses = readExpenses(appContext,
                    Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
            String user = melsazo.ui.AppContext.getInstance().getUser().getLoginName();
            String country = ConfigLookup.findConfiguredCountry().getIso2();
            for (Expense expense : expenses) {
                // Each expense gets its own timestamp, taken just before it is saved.
                Timestamp now = new Timestamp(System.currentTimeMillis());
                expense.setCreatedDate(now);
                expense.setChangedDate(now);
                expense.setCreatedBy(user);
                expense.setUpdatedBy(user);
                expense.setCountryIso2(country);
                // Each expense draws one new number. A failure partway through the loop leaves the
                // earlier expenses saved and their numbers used.
                expense.setObjectNumber(NumberGenerator.nextNumber(ExpenseListPanel.typeKey));
                ExpenseDao.save(expense);
            }
            JOptionPane.showMessageDialog(this, expenses.size() + " " + appContext.getText(157),
                    appContext.getText(60), JOptionPane.INFORMATION_MESSAGE);
            // The callback receives the count as an Integer.
            callback.accept(expenses.size());
            setVisible(false);
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage(), appContext.getText(29), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Turns the lines of the file into expenses. The first line is the header; empty lines are
     * skipped. A date and a gross amount are required on every line, the VAT rate defaults to 0.
     */
    static List<Expense> readExpenses(AppContext appContext, List<String> lines) throws Exception {
        List<Expense> expenses = new ArrayList<Expense>();
        if (lines.isEmpty()) {
            return expenses;
        }
        // A leading byte order mark is removed so the first column name still matches. The limit
        // -1 keeps trailing empty cells, so a line ending in ";;" keeps its last columns.
        List<String> header = Arrays.asList(lines.get(0).replace("\uFEFF", "").trim().split(";", -1));
        for (int n = 1; n < lines.size(); n++) {
            // Blank lines are skipped but still counted, so reported line numbers match the file.
            if (lines.get(n).trim().isEmpty()) {
                continue;
            }
            String[] cells = lines.get(n).split(";", -1);
            // values follow the order of COLUMNS, not the order in the file.
            String[] values = new String[COLUMNS.length];
            for (int c = 0; c < COLUMNS.length; c++) {
                // Columns are found by name, so the file may order them freely. A missing column
                // or a short line gives an empty value.
                int index = header.indexOf(COLUMNS[c]);
                values[c] = index >= 0 && index < cells.length ? cells[index].trim() : "";
            }
            Date date = DateUtil.parseDateWithPattern(appContext, values[0]);
            Money gross;
            Money rate;
            // A gross amount or rate that does not parse leaves gross null, which fails the line
            // below.
            try {
                gross = Money.parse(values[2]);
                rate = values[3].isEmpty() ? new Money() : Money.parse(values[3]);
            } catch (Exception ex) {
                gross = null;
                rate = null;
            }
            if (date == null || gross == null) {
                // Line numbers are one-based and count the header, so the first data line is
                // reported as 2.
                throw new Exception(appContext.getText(29) + ": " + (n + 1) + ": " + lines.get(n));
            }
            // Net is gross * 100 / (rate + 100). For example, 119,00 at 19 gives 100,00, and VAT
            // is the 19,00 left over.
            Money net = gross.multiply(100L).divide(rate.add(new Money(100L)));
            Expense expense = new Expense();
            expense.setInvoiceDate(date);
            expense.setDescription(values[1]);
            expense.setGrossAmount(gross);
            expense.setVatRate(rate);
            expense.setNetAmount(net);
            expense.setVatAmount(gross.subtract(net));
            // An unknown account code leaves both account fields unset. The cash account is taken
            // as written.
            ExpenseAccount account = ExpenseEditDialog.findCategoryByCode(values[4]);
            if (account != null) {
                expense.setExpenseAccountNumber(values[4]);
                expense.setExpenseAccountName(account.getDescription());
            }
            expense.setCashAccount(values[5]);
            expenses.add(expense);
        }
        return expenses;
    }
}
