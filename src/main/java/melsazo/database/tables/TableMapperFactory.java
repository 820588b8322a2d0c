/*
 * Chooses the ValueFormatter for a database table from its exact name and passes the caller's
 * AppContext into the new mapper. Each call builds a fresh instance, so no mapper state is shared
 * between callers. An unknown name is reported through the context and yields null.
 */
package melsazo.database.tables;

import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;

public class TableMapperFactory {

    /**
     * Compares tableName with equals in a single if-else chain. Because matching is exact and
     * case-sensitive, the order of the branches does not matter: for example, dict_rpgruppe and
     * dict_rpgruppepos, or benutzer and benutzer_login, never capture each other. A null tableName
     * throws NullPointerException at the first comparison. Supporting another table means adding a
     * branch whose string is the table name as callers pass it.
     */
    public static ValueFormatter createMapper(AppContext context, String tableName) {
        if (tableName.equals("dict_benutzer_gruppe")) {
            return new CategoryMapper(context);
        } else if (tableName.equals("dict_anrede")) {
            return new TypeMapper(context);
        } else if (tableName.equals("ausgabe")) {
            return new ExpenseMapper(context);
        } else if (tableName.equals("dict_rpgruppepos")) {
            return new ItemRowMapper(context);
        } else if (tableName.equals("dict_rpgruppe")) {
            return new ShortRowMapper(context);
        } else if (tableName.equals("dict_position")) {
            return new PositionMapper2(context);
        } else if (tableName.equals("dokumentenposition")) {
            return new ItemRowMapper2(context);
        } else if (tableName.equals("rechnungsposition")) {
            return new InvoiceItemRowMapper(context);
        } else if (tableName.equals("dict_dokumentenart")) {
            return new InvoiceTypeMapper(context);
        } else if (tableName.equals("dict_rechnungsart")) {
            return new TemplateRowMapper(context);
        } else if (tableName.equals("dict_rechnungsvorlage")) {
            return new StyleRowMapper(context);
        } else if (tableName.equals("dict_dokumentstatus")) {
            return new TypeMapper2(context);
        } else if (tableName.equals("dict_euerausgabenkonto")) {
            return new PositionMapper(context);
        } else if (tableName.equals("dict_ausgabenkonto")) {
            return new AccountMapper(context);
        } else if (tableName.equals("dict_zahlungsmethode")) {
            return new AccountRowMapper(context);
        } else if (tableName.equals("dict_rabatt")) {
            return new DiscountMapper(context);
        } else if (tableName.equals("dict_dokumententext")) {
            return new TextTemplateMapper(context);
        } else if (tableName.equals("dict_rechnungstext")) {
            return new TextRowMapper(context);
        } else if (tableName.equals("cache_einstellungen")) {
            return new ParameterMapper(context);
        } else if (tableName.equals("dict_kundenland")) {
            return new FlagMapper(context);
        } else if (tableName.equals("dict_footer")) {
            return new FormMapper(context);
        } else if (tableName.equals("dict_mailvorlage")) {
            return new MailTemplateMapper(context);
        } else if (tableName.equals("dict_bankdaten")) {
            return new BankAccountMapper(context);
        } else if (tableName.equals("dict_meineadresse")) {
            return new RowMapper(context);
        } else if (tableName.equals("dict_vertragskuendgr")) {
            return new DescriptionRowMapper(context);
        } else if (tableName.equals("dict_vertragsart")) {
            return new NamedRowMapper(context);
        } else if (tableName.equals("dict_land")) {
            return new CountryMapper(context);
        } else if (tableName.equals("dict_einheit")) {
            return new StatusMapper(context);
        } else if (tableName.equals("dict_geldkonto")) {
            return new NoteMapper(context);
        } else if (tableName.equals("dokument")) {
            return new DocumentRowMapper(context);
        } else if (tableName.equals("dummy")) {
            return new ObjectRowMapper(context);
        } else if (tableName.equals("hist")) {
            return new TypedRefRowMapper(context);
        } else if (tableName.equals("dict_ustsatz")) {
            return new ValueRowMapper(context);
        } else if (tableName.equals("transaktion")) {
            return new TransaktionMapper(context);
        } else if (tableName.equals("kunde")) {
            return new CustomerRowMapper(context);
        } else if (tableName.equals("benutzer_login")) {
            return new ActivityMapper(context);
        } else if (tableName.equals("benutzer")) {
            return new UserMapper(context);
        } else if (tableName.equals("hist_wert")) {
            return new HistoryRowMapper(context);
        } else if (tableName.equals("rechnung")) {
            return new InvoiceRowFormatter(context);
        }

        // Reached only when no branch matched; if exitWithMessage returns, callers receive null
        // rather than a formatter.
        context.exitWithMessage("Implementierung fehlt! Tabelle: " + tableName);
        return null;
    }
}
