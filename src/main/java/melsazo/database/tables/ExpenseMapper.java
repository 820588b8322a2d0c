/*
 * Converts expense records between database rows and text, choosing the field by a column name
 * string in every direction. formatWith renders an Expense for a table column, formatting dates
 * through DateHelper with the held AppContext and amounts through Money. formatWithPattern accepts
 * the same names as a bare label, but returns the created and changed dates in their plain string
 * form and also accepts objnummer. The static fillFromResultSet goes the other way, copying one
 * named column of the current JDBC row into an Expense. A caller therefore loads a whole record by
 * calling it once per column name while the ResultSet stays on the same row.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import melsazo.ui.AppContext;
import melsazo.ui.DateFormats;
import melsazo.ui.DateHelper;
import melsazo.ui.Money;
import melsazo.ui.ValueFormatter;
import melsazo.column.Column;
import melsazo.dict.Expense;

public class ExpenseMapper implements ValueFormatter {
    /**
     * Supplies the settings that DateHelper.formatDate2 uses and receives the report for an
     * unknown column name; the static fillFromResultSet does not use it.
     */
    private AppContext context;

    public ExpenseMapper(AppContext context) {
        this.context = context;
    }

    @Override
    public String formatWith(Object object, Column column) {
        // Tests the column name against each known name in turn with exact, case-sensitive equals,
        // and the first match returns. The object must be an Expense, or the cast throws
        // ClassCastException. Most values go through string concatenation, so a null field is
        // rendered as the text null and a boolean as true or false.
        if (column.getName().equals("id"))
            return "" + ((Expense) object).getId();
        // The names -1 and -2 both read the created date but render it differently: -1 as a date
        // through DateHelper.formatDate2 with the context, and -2 through DateFormats.formatTime.
        // The names -3 and -4 do the same for the changed date.
        if (column.getName().equals("-1")) {
            Date d = ((Expense) object).getCreatedDate();
            return DateHelper.formatDate2(context, d);
        }
        if (column.getName().equals("-2")) {
            return DateFormats.formatTime(((Expense) object).getCreatedDate());
        }
        if (column.getName().equals("-3")) {
            Date d = ((Expense) object).getChangedDate();
            return DateHelper.formatDate2(context, d);
        }
        if (column.getName().equals("-4")) {
            return DateFormats.formatTime(((Expense) object).getChangedDate());
        }
        if (column.getName().equals("-5"))
            return "" + ((Expense) object).getObjectNumber();
        if (column.getName().equals("create_ben"))
            return "" + ((Expense) object).getCreatedBy();
        if (column.getName().equals("update_ben"))
            return "" + ((Expense) object).getUpdatedBy();
        // The invoice date goes through DateHelper.formatDate without the context, unlike the
        // created and changed dates above.
        if (column.getName().equals("datum"))
            return DateHelper.formatDate(((Expense) object).getInvoiceDate());
        if (column.getName().equals("bez"))
            return "" + ((Expense) object).getDescription();
        if (column.getName().equals("landIso2"))
            return "" + ((Expense) object).getCountryIso2();
        // The net, VAT and gross amounts and the VAT rate pass through Money.format instead of
        // concatenation, so all four share one numeric layout.
        if (column.getName().equals("betragNetto"))
            return Money.format(((Expense) object).getNetAmount());
        if (column.getName().equals("mwstSatz"))
            return Money.format(((Expense) object).getVatRate());
        if (column.getName().equals("betragMwst"))
            return Money.format(((Expense) object).getVatAmount());
        if (column.getName().equals("betragBrutto"))
            return Money.format(((Expense) object).getGrossAmount());
        if (column.getName().equals("ausgabenkontoNummer"))
            return "" + ((Expense) object).getExpenseAccountNumber();
        if (column.getName().equals("ausgabenkontoBez"))
            return "" + ((Expense) object).getExpenseAccountName();
        if (column.getName().equals("wirtschaftsgut"))
            return "" + ((Expense) object).isCapitalAsset();
        if (column.getName().equals("nutzdauer"))
            return "" + ((Expense) object).getUsefulLife();
        if (column.getName().equals("geldkonto"))
            return "" + ((Expense) object).getCashAccount();
        if (column.getName().equals("manuell"))
            return "" + ((Expense) object).isManual();
        if (column.getName().equals("extnummer"))
            return "" + ((Expense) object).getExternalNumber();
        if (column.getName().equals("seitenanzahl"))
            return "" + ((Expense) object).getPageCount();
        if (column.getName().equals("empName1"))
            return "" + ((Expense) object).getEmployeeName1();
        if (column.getName().equals("empName2"))
            return "" + ((Expense) object).getEmployeeName2();
        if (column.getName().equals("empStr"))
            return "" + ((Expense) object).getEmployeeStreet();
        if (column.getName().equals("empPlz"))
            return "" + ((Expense) object).getEmployeeZip();
        if (column.getName().equals("empOrt"))
            return "" + ((Expense) object).getEmployeeCity();
        if (column.getName().equals("empLand"))
            return "" + ((Expense) object).getEmployeeCountry();
        if (column.getName().equals("empNotiz"))
            return "" + ((Expense) object).getEmployeeNote();
        // Reached only when no name matched: the column name is reported through the context, and
        // the empty string is returned if that call comes back.
        context.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
        return "";
    }

    @Override
    public String formatWithPattern(Object object, String spaltenBez) {
        // Takes a bare column label rather than a Column object. For example, the label datum
        // returns the same text that formatWith gives for a column named datum.
        if (spaltenBez.equals("id"))
            return "" + ((Expense) object).getId();
        // For -1 to -4 the Date itself is concatenated, so -1 and -2 yield identical strings, and
        // a null date gives the text null.
        if (spaltenBez.equals("-1"))
            return "" + ((Expense) object).getCreatedDate();
        if (spaltenBez.equals("-2"))
            return "" + ((Expense) object).getCreatedDate();
        if (spaltenBez.equals("-3"))
            return "" + ((Expense) object).getChangedDate();
        if (spaltenBez.equals("-4"))
            return "" + ((Expense) object).getChangedDate();
        // Here objnummer is accepted alongside -5, and both return the object number; formatWith
        // has no objnummer branch and would reach its fallback for it.
        if (spaltenBez.equals("-5")
            || spaltenBez.equals("objnummer"))
            return "" + ((Expense) object).getObjectNumber();
        if (spaltenBez.equals("create_ben"))
            return "" + ((Expense) object).getCreatedBy();
        if (spaltenBez.equals("update_ben"))
            return "" + ((Expense) object).getUpdatedBy();
        if (spaltenBez.equals("datum"))
            return DateHelper.formatDate(((Expense) object).getInvoiceDate());
        if (spaltenBez.equals("bez"))
            return "" + ((Expense) object).getDescription();
        if (spaltenBez.equals("landIso2"))
            return "" + ((Expense) object).getCountryIso2();
        if (spaltenBez.equals("betragNetto"))
            return Money.format(((Expense) object).getNetAmount());
        if (spaltenBez.equals("mwstSatz"))
            return Money.format(((Expense) object).getVatRate());
        if (spaltenBez.equals("betragMwst"))
            return Money.format(((Expense) object).getVatAmount());
        if (spaltenBez.equals("betragBrutto"))
            return Money.format(((Expense) object).getGrossAmount());
        if (spaltenBez.equals("ausgabenkontoNummer"))
            return "" + ((Expense) object).getExpenseAccountNumber();
        if (spaltenBez.equals("ausgabenkontoBez"))
            return "" + ((Expense) object).getExpenseAccountName();
        if (spaltenBez.equals("wirtschaftsgut"))
            return "" + ((Expense) object).isCapitalAsset();
        if (spaltenBez.equals("nutzdauer"))
            return "" + ((Expense) object).getUsefulLife();
        if (spaltenBez.equals("geldkonto"))
            return "" + ((Expense) object).getCashAccount();
        if (spaltenBez.equals("manuell"))
            return "" + ((Expense) object).isManual();
        if (spaltenBez.equals("extnummer"))
            return "" + ((Expense) object).getExternalNumber();
        if (spaltenBez.equals("seitenanzahl"))
            return "" + ((Expense) object).getPageCount();
        if (spaltenBez.equals("empName1"))
            return "" + ((Expense) object).getEmployeeName1();
        if (spaltenBez.equals("empName2"))
            return "" + ((Expense) object).getEmployeeName2();
        if (spaltenBez.equals("empStr"))
            return "" + ((Expense) object).getEmployeeStreet();
        if (spaltenBez.equals("empPlz"))
            return "" + ((Expense) object).getEmployeeZip();
        if (spaltenBez.equals("empOrt"))
            return "" + ((Expense) object).getEmployeeCity();
        if (spaltenBez.equals("empLand"))
            return "" + ((Expense) object).getEmployeeCountry();
        if (spaltenBez.equals("empNotiz"))
            return "" + ((Expense) object).getEmployeeNote();
        // As in formatWith, an unmatched label is reported through the context, with an empty
        // string as the result if that call returns.
        context.exitWithMessage("Implementierung fehlt! spaltenBez: " + spaltenBez);
        return "";
    }

    // Copies the column identified by name from the current row into the expense.
    public static void fillFromResultSet(Expense source, String name, ResultSet rs)
            throws SQLException {

        // Each branch reads only its own column and returns, so one call sets at most one field.
        // Several camelCase names are read under an all-lowercase label, e.g. landIso2 reads
        // landiso2, which the ResultSet getters match without regard to case.
        if (name.equals("objid")) {
            // getInt yields 0 when objid is SQL NULL.
            source.setId(rs.getInt("objid"));
            return;
        }
        // The created and changed timestamps accept either form of name: -6 or createdt, and -7 or
        // updatedt. Both forms read the same column, and these names differ from the -1 to -4
        // names used for formatting.
        if (name.equals("-6") || name.equals("createdt")) {
            source.setCreatedDate(rs.getTimestamp("createdt"));
            return;
        }
        if (name.equals("-7") || name.equals("updatedt")) {
            source.setChangedDate(rs.getTimestamp("updatedt"));
            return;
        }
        // As in formatWithPattern, -5 and objnummer are interchangeable here.
        if (name.equals("-5") || name.equals("objnummer")) {
            source.setObjectNumber(rs.getString("objnummer"));
            return;
        }
        if (name.equals("create_ben")) {
            source.setCreatedBy(rs.getString("create_ben"));
            return;
        }
        if (name.equals("update_ben")) {
            source.setUpdatedBy(rs.getString("update_ben"));
            return;
        }
        if (name.equals("datum")) {
            source.setInvoiceDate(rs.getDate("datum"));
            return;
        }
        if (name.equals("bez")) {
            source.setDescription(rs.getString("bez"));
            return;
        }
        if (name.equals("landIso2")) {
            source.setCountryIso2(rs.getString("landiso2"));
            return;
        }
        if (name.equals("betragNetto")) {
            // getDouble returns 0 for SQL NULL, so wasNull is checked afterwards. A NULL then
            // leaves the existing amount untouched instead of setting it to zero, and the same
            // pattern is used for all four money columns.
            double f = rs.getDouble("betragnetto");
            if (!rs.wasNull())
                source.setNetAmount(Money.fromDouble(f));
            return;
        }
        if (name.equals("mwstSatz")) {
            double f = rs.getDouble("mwstsatz");
            if (!rs.wasNull())
                source.setVatRate(Money.fromDouble(f));
            return;
        }
        if (name.equals("betragMwst")) {
            double f = rs.getDouble("betragmwst");
            if (!rs.wasNull())
                source.setVatAmount(Money.fromDouble(f));
            return;
        }
        if (name.equals("betragBrutto")) {
            double f = rs.getDouble("betragbrutto");
            if (!rs.wasNull())
                source.setGrossAmount(Money.fromDouble(f));
            return;
        }
        if (name.equals("ausgabenkontoNummer")) {
            source.setExpenseAccountNumber(rs.getString("ausgabenkontonummer"));
            return;
        }
        if (name.equals("ausgabenkontoBez")) {
            source.setExpenseAccountName(rs.getString("ausgabenkontobez"));
            return;
        }
        // getBoolean yields false for SQL NULL, so a NULL flag overwrites the field with false
        // rather than leaving it as the money columns do; the same holds for manuell.
        if (name.equals("wirtschaftsgut")) {
            source.setCapitalAsset(rs.getBoolean("wirtschaftsgut"));
            return;
        }
        // getInt yields 0 for SQL NULL, so a NULL useful life is stored as 0; the page count below
        // behaves the same way.
        if (name.equals("nutzdauer")) {
            source.setUsefulLife(rs.getInt("nutzdauer"));
            return;
        }
        if (name.equals("geldkonto")) {
            source.setCashAccount(rs.getString("geldkonto"));
            return;
        }
        if (name.equals("manuell")) {
            source.setManual(rs.getBoolean("manuell"));
            return;
        }
        if (name.equals("extnummer")) {
            source.setExternalNumber(rs.getString("extnummer"));
            return;
        }
        if (name.equals("seitenanzahl")) {
            source.setPageCount(rs.getInt("seitenanzahl"));
            return;
        }
        if (name.equals("empName1")) {
            source.setEmployeeName1(rs.getString("empname1"));
            return;
        }
        if (name.equals("empName2")) {
            source.setEmployeeName2(rs.getString("empname2"));
            return;
        }
        if (name.equals("empStr")) {
            source.setEmployeeStreet(rs.getString("empstr"));
            return;
        }
        if (name.equals("empPlz")) {
            source.setEmployeeZip(rs.getString("empplz"));
            return;
        }
        if (name.equals("empOrt")) {
            source.setEmployeeCity(rs.getString("emport"));
            return;
        }
        if (name.equals("empLand")) {
            source.setEmployeeCountry(rs.getString("empland"));
            return;
        }
        if (name.equals("empNotiz")) {
            source.setEmployeeNote(rs.getString("empnotiz"));
            return;
        }
        // An unknown name is passed to AppContext.exitApp with the name in the message, and no
        // field of the expense is set for it.
        AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + name);
    }
}
