/*
 * Maps a table name and a variant number to one of many per-table classes and forwards six kinds
 * of request to the matched class: a column list, an index list, an int version, a create call, a
 * constraint list and an upgrade flag. Each of the six static methods is an if/else chain over the
 * same table/variant pairs, in the same order, with the same target class for each pair. Only
 * variants 0 and 1 occur, and several tables have only variant 0. Nothing is stored here, so the
 * methods can be called in any order. A pair that is not listed reaches
 * AppContext.exitWithMessage, and if that call returns, a fixed fallback value is returned.
 */
package melsazo.dictionary3;

import java.util.List;

import melsazo.ui.AppContext;

/**
 * Dispatches table definition lookups to the matching definition class,
 * selected by table name and variant.
 */
@SuppressWarnings({ "rawtypes" })
public class TableDefinitions {

    // Walks the chain until both the name and the variant match. The name is compared
    // case-sensitively with String.equals, and no pair appears twice, so the order of branches
    // changes only how many comparisons run, not the result. The raw List type is allowed by the
    // class-level rawtypes suppression, so no element type is checked here. For example
    // getColumns("dict_land", 1) fails the dict_land variant 0 test, then returns
    // CountryConfig.getDefaultColumns().
    public static final List getColumns(String tableName, int variant) {
        // A null tableName throws a NullPointerException at this first test, because equals is
        // called on the name itself. A name that differs only in case, such as "Kunde", matches no
        // branch and ends in the fallback.
        if(tableName.equals("kunde") && variant == 0) {
            // Classes whose names end in Columns answer this method through getVisibleColumns.
            // Classes ending in Cache, and CacheSettings, answer through getPrimaryColumns. Dict
            // classes answer through getList, loadList or getColumns, and Config classes through
            // getDefaultColumns. The same naming pattern repeats in the other five methods.
            return CustomerColumns.getVisibleColumns(); 
        } else if(tableName.equals("dokument") && variant == 0) {
            return DocumentDict.getList(); 
        } else if(tableName.equals("benutzer") && variant == 0) {
            return UserCache.getPrimaryColumns(); 
        } else if(tableName.equals("hist_wert") && variant == 0) {
            return HistoryValueColumns.getVisibleColumns(); 
        } else if(tableName.equals("rechnung") && variant == 0) {
            return InvoiceColumns.getVisibleColumns(); 
        } else if(tableName.equals("benutzer_login") && variant == 0) {
            return UserLoginCache.getPrimaryColumns(); 
        } else if(tableName.equals("kunde") && variant == 1) {
            return CustomerListColumns.getVisibleColumns(); 
        } else if(tableName.equals("transaktion") && variant == 0) {
            return TransactionCache.getPrimaryColumns(); 
        } else if(tableName.equals("dict_ustsatz") && variant == 0) {
            return VatRateDict.getList(); 
        } else if(tableName.equals("dict_ustsatz") && variant == 1) {
            return VatRateAltDict.getList(); 
        } else if(tableName.equals("hist") && variant == 0) {
            return HistoryColumns.getVisibleColumns(); 
        } else if(tableName.equals("hist") && variant == 1) {
            return HistoryDetailColumns.getVisibleColumns(); 
        } else if(tableName.equals("dummy") && variant == 0) {
            return DummyColumns.getVisibleColumns(); 
        } else if(tableName.equals("dict_geldkonto") && variant == 0) {
            // GeldkontoDictPrimary, LandDict, FooterDict2 and the Kundenland classes form the
            // family that answers through getColumns. In the other methods they use getAllColumns,
            // getVersion, clearCache, getSelection and isEnabled.
            return GeldkontoDictPrimary.getColumns(); 
        } else if(tableName.equals("dict_geldkonto") && variant == 1) {
            return GeldkontoDictSecondary.getColumns(); 
        } else if(tableName.equals("dict_einheit") && variant == 0) {
            // UnitDict belongs to the loadList family. Its counterparts elsewhere are getDefaults,
            // getVersion, reset, loadFiltered and getFlagValue.
            return UnitDict.loadList(); 
        } else if(tableName.equals("dict_einheit") && variant == 1) {
            return UnitDictAlt.loadList(); 
        } else if(tableName.equals("dict_land") && variant == 0) {
            return LandDict.getColumns(); 
        } else if(tableName.equals("dict_land") && variant == 1) {
            return CountryConfig.getDefaultColumns(); 
        } else if(tableName.equals("dict_vertragsart") && variant == 0) {
            return ContractTypeDict.getList(); 
        } else if(tableName.equals("dict_vertragsart") && variant == 1) {
            return ContractTypeAltDict.getList(); 
        } else if(tableName.equals("dict_vertragskuendgr") && variant == 0) {
            return ContractEndDict.getList(); 
        } else if(tableName.equals("dict_vertragskuendgr") && variant == 1) {
            return ContractEndAltDict.getList(); 
        } else if(tableName.equals("dict_meineadresse") && variant == 0) {
            // AddressConfig is one of the Config classes. Their getDefaultColumns serves as the
            // column list here, while their getAllColumns is what getConstraints returns.
            return AddressConfig.getDefaultColumns(); 
        } else if(tableName.equals("dict_meineadresse") && variant == 1) {
            return AddressCompactConfig.getDefaultColumns(); 
        } else if(tableName.equals("dict_bankdaten") && variant == 0) {
            return BankDataDict.loadList(); 
        } else if(tableName.equals("dict_bankdaten") && variant == 1) {
            return BankDataDictAlt.loadList(); 
        } else if(tableName.equals("dict_mailvorlage") && variant == 0) {
            return MailTemplateConfig.getDefaultColumns(); 
        } else if(tableName.equals("dict_mailvorlage") && variant == 1) {
            return MailTemplateListConfig.getDefaultColumns(); 
        } else if(tableName.equals("dict_footer") && variant == 0) {
            return FooterDict.loadList(); 
        } else if(tableName.equals("dict_footer") && variant == 1) {
            return FooterDict2.getColumns(); 
        } else if(tableName.equals("dict_kundenland") && variant == 0) {
            return KundenlandDictPrimary.getColumns(); 
        } else if(tableName.equals("dict_kundenland") && variant == 1) {
            return KundenlandDictSecondary.getColumns(); 
        } else if(tableName.equals("cache_einstellungen") && variant == 0) {
            return CacheSettings.getPrimaryColumns(); 
        } else if(tableName.equals("dict_rechnungstext") && variant == 0) {
            return InvoiceTextConfig.getDefaultColumns(); 
        } else if(tableName.equals("dict_dokumententext") && variant == 0) {
            return DocumentTextDict.loadList(); 
        } else if(tableName.equals("dict_rabatt") && variant == 0) {
            return DiscountConfig.getDefaultColumns(); 
        } else if(tableName.equals("dict_zahlungsmethode") && variant == 0) {
            return PaymentMethodDict.getList(); 
        } else if(tableName.equals("dict_ausgabenkonto") && variant == 0) {
            return ExpenseAccountDict.loadList(); 
        } else if(tableName.equals("dict_euerausgabenkonto") && variant == 0) {
            return TaxExpenseAccountDict.loadList(); 
        } else if(tableName.equals("dict_dokumentstatus") && variant == 0) {
            return DocumentStatusDict.loadList(); 
        } else if(tableName.equals("dict_rechnungsvorlage") && variant == 0) {
            return InvoiceTemplateDict.getList(); 
        } else if(tableName.equals("dict_dokumentenart") && variant == 0) {
            return DocumentTypeDict.loadList(); 
        } else if(tableName.equals("dict_rechnungsart") && variant == 0) {
            return InvoiceKindConfig.getDefaultColumns(); 
        } else if(tableName.equals("rechnungsposition") && variant == 0) {
            return InvoicePositionCache.getPrimaryColumns(); 
        } else if(tableName.equals("dokumentenposition") && variant == 0) {
            return DocumentPositionDict.getList(); 
        } else if(tableName.equals("dict_position") && variant == 0) {
            return PositionConfig.getDefaultColumns(); 
        } else if(tableName.equals("dict_rpgruppe") && variant == 0) {
            return ReportGroupDict.getList(); 
        } else if(tableName.equals("dict_rpgruppepos") && variant == 0) {
            return ReportGroupPositionDict.getList(); 
        } else if(tableName.equals("ausgabe") && variant == 0) {
            return ExpenseListCache.getPrimaryColumns(); 
        } else if(tableName.equals("dict_anrede") && variant == 0) {
            return SalutationDict.loadList(); 
        } else if(tableName.equals("dict_anrede") && variant == 1) {
            return SalutationDictAlt.loadList(); 
        } else if(tableName.equals("dict_benutzer_gruppe") && variant == 0) {
            return UserGroupDict.loadList(); 
        } else if(tableName.equals("dict_benutzer_gruppe") && variant == 1) {
            return UserGroupDictAlt.loadList(); 
        } else if(tableName.equals("rechnung") && variant == 1) {
            return InvoiceCache.getPrimaryColumns(); 
        } else if(tableName.equals("ausgabe") && variant == 1) {
            return ExpenseCache.getPrimaryColumns(); 
        } else {
            // Reached for any unlisted pair: a variant other than 0 or 1, a table that only has
            // variant 0 asked for variant 1 (such as "dokument" with 1), or an unknown name. The
            // message passed to AppContext carries both the table name and the variant.
            AppContext.getInstance().exitWithMessage("Implementierung fehlt! Tabelle: " + tableName + ", variante: " + variant);
        }
        // Returned only if exitWithMessage hands control back. In that case the caller receives
        // null rather than a list.
        return null;
    }
    
    // Uses the same pairs and order as getColumns. Classes whose names end in Columns or Cache,
    // and the getColumns-family Dict classes, answer through getAllColumns. The getList Dicts
    // answer through getEntries, the loadList Dicts through getDefaults, and Config classes
    // through getColumnDefs. For example getIndexes("dict_einheit", 1) matches after
    // "dict_einheit" with variant 0 fails and returns UnitDictAlt.getDefaults().
    public static final List getIndexes(String tableName, int variant) {
        // A pair added to one chain has to be added to all six methods. Otherwise only the method
        // that lacks the pair reaches the fallback, while the others keep working for it.
        if(tableName.equals("kunde") && variant == 0) {
            return CustomerColumns.getAllColumns(); 
        } else if(tableName.equals("dokument") && variant == 0) {
            return DocumentDict.getEntries(); 
        } else if(tableName.equals("benutzer") && variant == 0) {
            return UserCache.getAllColumns(); 
        } else if(tableName.equals("hist_wert") && variant == 0) {
            return HistoryValueColumns.getAllColumns(); 
        } else if(tableName.equals("rechnung") && variant == 0) {
            return InvoiceColumns.getAllColumns(); 
        } else if(tableName.equals("benutzer_login") && variant == 0) {
            return UserLoginCache.getAllColumns(); 
        } else if(tableName.equals("kunde") && variant == 1) {
            return CustomerListColumns.getAllColumns(); 
        } else if(tableName.equals("transaktion") && variant == 0) {
            return TransactionCache.getAllColumns(); 
        } else if(tableName.equals("dict_ustsatz") && variant == 0) {
            return VatRateDict.getEntries(); 
        } else if(tableName.equals("dict_ustsatz") && variant == 1) {
            return VatRateAltDict.getEntries(); 
        } else if(tableName.equals("hist") && variant == 0) {
            return HistoryColumns.getAllColumns(); 
        } else if(tableName.equals("hist") && variant == 1) {
            return HistoryDetailColumns.getAllColumns(); 
        } else if(tableName.equals("dummy") && variant == 0) {
            return DummyColumns.getAllColumns(); 
        } else if(tableName.equals("dict_geldkonto") && variant == 0) {
            // For this family, getColumns used getColumns and this method uses getAllColumns. For
            // example getIndexes("dict_geldkonto", 0) returns
            // GeldkontoDictPrimary.getAllColumns().
            return GeldkontoDictPrimary.getAllColumns(); 
        } else if(tableName.equals("dict_geldkonto") && variant == 1) {
            return GeldkontoDictSecondary.getAllColumns(); 
        } else if(tableName.equals("dict_einheit") && variant == 0) {
            return UnitDict.getDefaults(); 
        } else if(tableName.equals("dict_einheit") && variant == 1) {
            return UnitDictAlt.getDefaults(); 
        } else if(tableName.equals("dict_land") && variant == 0) {
            return LandDict.getAllColumns(); 
        } else if(tableName.equals("dict_land") && variant == 1) {
            return CountryConfig.getColumnDefs(); 
        } else if(tableName.equals("dict_vertragsart") && variant == 0) {
            return ContractTypeDict.getEntries(); 
        } else if(tableName.equals("dict_vertragsart") && variant == 1) {
            return ContractTypeAltDict.getEntries(); 
        } else if(tableName.equals("dict_vertragskuendgr") && variant == 0) {
            return ContractEndDict.getEntries(); 
        } else if(tableName.equals("dict_vertragskuendgr") && variant == 1) {
            return ContractEndAltDict.getEntries(); 
        } else if(tableName.equals("dict_meineadresse") && variant == 0) {
            return AddressConfig.getColumnDefs(); 
        } else if(tableName.equals("dict_meineadresse") && variant == 1) {
            return AddressCompactConfig.getColumnDefs(); 
        } else if(tableName.equals("dict_bankdaten") && variant == 0) {
            return BankDataDict.getDefaults(); 
        } else if(tableName.equals("dict_bankdaten") && variant == 1) {
            return BankDataDictAlt.getDefaults(); 
        } else if(tableName.equals("dict_mailvorlage") && variant == 0) {
            return MailTemplateConfig.getColumnDefs(); 
        } else if(tableName.equals("dict_mailvorlage") && variant == 1) {
            return MailTemplateListConfig.getColumnDefs(); 
        } else if(tableName.equals("dict_footer") && variant == 0) {
            return FooterDict.getDefaults(); 
        } else if(tableName.equals("dict_footer") && variant == 1) {
            return FooterDict2.getAllColumns(); 
        } else if(tableName.equals("dict_kundenland") && variant == 0) {
            return KundenlandDictPrimary.getAllColumns(); 
        } else if(tableName.equals("dict_kundenland") && variant == 1) {
            return KundenlandDictSecondary.getAllColumns(); 
        } else if(tableName.equals("cache_einstellungen") && variant == 0) {
            return CacheSettings.getAllColumns(); 
        } else if(tableName.equals("dict_rechnungstext") && variant == 0) {
            return InvoiceTextConfig.getColumnDefs(); 
        } else if(tableName.equals("dict_dokumententext") && variant == 0) {
            return DocumentTextDict.getDefaults(); 
        } else if(tableName.equals("dict_rabatt") && variant == 0) {
            return DiscountConfig.getColumnDefs(); 
        } else if(tableName.equals("dict_zahlungsmethode") && variant == 0) {
            return PaymentMethodDict.getEntries(); 
        } else if(tableName.equals("dict_ausgabenkonto") && variant == 0) {
            return ExpenseAccountDict.getDefaults(); 
        } else if(tableName.equals("dict_euerausgabenkonto") && variant == 0) {
            return TaxExpenseAccountDict.getDefaults(); 
        } else if(tableName.equals("dict_dokumentstatus") && variant == 0) {
            return DocumentStatusDict.getDefaults(); 
        } else if(tableName.equals("dict_rechnungsvorlage") && variant == 0) {
            return InvoiceTemplateDict.getEntries(); 
        } else if(tableName.equals("dict_dokumentenart") && variant == 0) {
            return DocumentTypeDict.getDefaults(); 
        } else if(tableName.equals("dict_rechnungsart") && variant == 0) {
            return InvoiceKindConfig.getColumnDefs(); 
        } else if(tableName.equals("rechnungsposition") && variant == 0) {
            return InvoicePositionCache.getAllColumns(); 
        } else if(tableName.equals("dokumentenposition") && variant == 0) {
            return DocumentPositionDict.getEntries(); 
        } else if(tableName.equals("dict_position") && variant == 0) {
            return PositionConfig.getColumnDefs(); 
        } else if(tableName.equals("dict_rpgruppe") && variant == 0) {
            return ReportGroupDict.getEntries(); 
        } else if(tableName.equals("dict_rpgruppepos") && variant == 0) {
            return ReportGroupPositionDict.getEntries(); 
        } else if(tableName.equals("ausgabe") && variant == 0) {
            return ExpenseListCache.getAllColumns(); 
        } else if(tableName.equals("dict_anrede") && variant == 0) {
            return SalutationDict.getDefaults(); 
        } else if(tableName.equals("dict_anrede") && variant == 1) {
            return SalutationDictAlt.getDefaults(); 
        } else if(tableName.equals("dict_benutzer_gruppe") && variant == 0) {
            return UserGroupDict.getDefaults(); 
        } else if(tableName.equals("dict_benutzer_gruppe") && variant == 1) {
            return UserGroupDictAlt.getDefaults(); 
        } else if(tableName.equals("rechnung") && variant == 1) {
            return InvoiceCache.getAllColumns(); 
        } else if(tableName.equals("ausgabe") && variant == 1) {
            return ExpenseCache.getAllColumns(); 
        } else {
            // Same fallback and message as in getColumns, reached for any pair missing from this
            // chain.
            AppContext.getInstance().exitWithMessage("Implementierung fehlt! Tabelle: " + tableName + ", variante: " + variant);
        }
        // Returned only if exitWithMessage returns, giving the caller null instead of an index
        // list.
        return null;        
    }
    
    // Returns an int taken from the matched class. Classes whose names end in Columns supply it
    // through getStartPage, and every other class through getVersion. For example
    // getVersion("hist", 1) returns HistoryDetailColumns.getStartPage(), while
    // getVersion("benutzer", 0) returns UserCache.getVersion().
    public static final int getVersion(String tableName, int variant) {
        if(tableName.equals("kunde") && variant == 0) {
            // "kunde" with variant 0 takes its int from CustomerColumns.getStartPage(), the same
            // class that supplies this pair's lists in getColumns and getIndexes.
            return CustomerColumns.getStartPage(); 
        } else if(tableName.equals("dokument") && variant == 0) {
            return DocumentDict.getVersion(); 
        } else if(tableName.equals("benutzer") && variant == 0) {
            return UserCache.getVersion(); 
        } else if(tableName.equals("hist_wert") && variant == 0) {
            return HistoryValueColumns.getStartPage(); 
        } else if(tableName.equals("rechnung") && variant == 0) {
            return InvoiceColumns.getStartPage(); 
        } else if(tableName.equals("benutzer_login") && variant == 0) {
            return UserLoginCache.getVersion(); 
        } else if(tableName.equals("kunde") && variant == 1) {
            return CustomerListColumns.getStartPage(); 
        } else if(tableName.equals("transaktion") && variant == 0) {
            return TransactionCache.getVersion(); 
        } else if(tableName.equals("dict_ustsatz") && variant == 0) {
            return VatRateDict.getVersion(); 
        } else if(tableName.equals("dict_ustsatz") && variant == 1) {
            return VatRateAltDict.getVersion(); 
        } else if(tableName.equals("hist") && variant == 0) {
            return HistoryColumns.getStartPage(); 
        } else if(tableName.equals("hist") && variant == 1) {
            return HistoryDetailColumns.getStartPage(); 
        } else if(tableName.equals("dummy") && variant == 0) {
            return DummyColumns.getStartPage(); 
        } else if(tableName.equals("dict_geldkonto") && variant == 0) {
            return GeldkontoDictPrimary.getVersion(); 
        } else if(tableName.equals("dict_geldkonto") && variant == 1) {
            return GeldkontoDictSecondary.getVersion(); 
        } else if(tableName.equals("dict_einheit") && variant == 0) {
            // Here the loadList-family classes answer through getVersion, like the Dict, Cache and
            // Config classes. The Columns classes are the only group that uses getStartPage.
            return UnitDict.getVersion(); 
        } else if(tableName.equals("dict_einheit") && variant == 1) {
            return UnitDictAlt.getVersion(); 
        } else if(tableName.equals("dict_land") && variant == 0) {
            return LandDict.getVersion(); 
        } else if(tableName.equals("dict_land") && variant == 1) {
            return CountryConfig.getVersion(); 
        } else if(tableName.equals("dict_vertragsart") && variant == 0) {
            return ContractTypeDict.getVersion(); 
        } else if(tableName.equals("dict_vertragsart") && variant == 1) {
            return ContractTypeAltDict.getVersion(); 
        } else if(tableName.equals("dict_vertragskuendgr") && variant == 0) {
            return ContractEndDict.getVersion(); 
        } else if(tableName.equals("dict_vertragskuendgr") && variant == 1) {
            return ContractEndAltDict.getVersion(); 
        } else if(tableName.equals("dict_meineadresse") && variant == 0) {
            return AddressConfig.getVersion(); 
        } else if(tableName.equals("dict_meineadresse") && variant == 1) {
            return AddressCompactConfig.getVersion(); 
        } else if(tableName.equals("dict_bankdaten") && variant == 0) {
            return BankDataDict.getVersion(); 
        } else if(tableName.equals("dict_bankdaten") && variant == 1) {
            return BankDataDictAlt.getVersion(); 
        } else if(tableName.equals("dict_mailvorlage") && variant == 0) {
            return MailTemplateConfig.getVersion(); 
        } else if(tableName.equals("dict_mailvorlage") && variant == 1) {
            return MailTemplateListConfig.getVersion(); 
        } else if(tableName.equals("dict_footer") && variant == 0) {
            return FooterDict.getVersion(); 
        } else if(tableName.equals("dict_footer") && variant == 1) {
            return FooterDict2.getVersion(); 
        } else if(tableName.equals("dict_kundenland") && variant == 0) {
            return KundenlandDictPrimary.getVersion(); 
        } else if(tableName.equals("dict_kundenland") && variant == 1) {
            return KundenlandDictSecondary.getVersion(); 
        } else if(tableName.equals("cache_einstellungen") && variant == 0) {
            return CacheSettings.getVersion(); 
        } else if(tableName.equals("dict_rechnungstext") && variant == 0) {
            return InvoiceTextConfig.getVersion(); 
        } else if(tableName.equals("dict_dokumententext") && variant == 0) {
            return DocumentTextDict.getVersion(); 
        } else if(tableName.equals("dict_rabatt") && variant == 0) {
            return DiscountConfig.getVersion(); 
        } else if(tableName.equals("dict_zahlungsmethode") && variant == 0) {
            return PaymentMethodDict.getVersion(); 
        } else if(tableName.equals("dict_ausgabenkonto") && variant == 0) {
            return ExpenseAccountDict.getVersion(); 
        } else if(tableName.equals("dict_euerausgabenkonto") && variant == 0) {
            return TaxExpenseAccountDict.getVersion(); 
        } else if(tableName.equals("dict_dokumentstatus") && variant == 0) {
            return DocumentStatusDict.getVersion(); 
        } else if(tableName.equals("dict_rechnungsvorlage") && variant == 0) {
            return InvoiceTemplateDict.getVersion(); 
        } else if(tableName.equals("dict_dokumentenart") && variant == 0) {
            return DocumentTypeDict.getVersion(); 
        } else if(tableName.equals("dict_rechnungsart") && variant == 0) {
            return InvoiceKindConfig.getVersion(); 
        } else if(tableName.equals("rechnungsposition") && variant == 0) {
            return InvoicePositionCache.getVersion(); 
        } else if(tableName.equals("dokumentenposition") && variant == 0) {
            return DocumentPositionDict.getVersion(); 
        } else if(tableName.equals("dict_position") && variant == 0) {
            return PositionConfig.getVersion(); 
        } else if(tableName.equals("dict_rpgruppe") && variant == 0) {
            return ReportGroupDict.getVersion(); 
        } else if(tableName.equals("dict_rpgruppepos") && variant == 0) {
            return ReportGroupPositionDict.getVersion(); 
        } else if(tableName.equals("ausgabe") && variant == 0) {
            return ExpenseListCache.getVersion(); 
        } else if(tableName.equals("dict_anrede") && variant == 0) {
            return SalutationDict.getVersion(); 
        } else if(tableName.equals("dict_anrede") && variant == 1) {
            return SalutationDictAlt.getVersion(); 
        } else if(tableName.equals("dict_benutzer_gruppe") && variant == 0) {
            return UserGroupDict.getVersion(); 
        } else if(tableName.equals("dict_benutzer_gruppe") && variant == 1) {
            return UserGroupDictAlt.getVersion(); 
        } else if(tableName.equals("rechnung") && variant == 1) {
            return InvoiceCache.getVersion(); 
        } else if(tableName.equals("ausgabe") && variant == 1) {
            return ExpenseCache.getVersion(); 
        } else {
            // Unlisted pairs end here with the same message as in the other methods.
            AppContext.getInstance().exitWithMessage("Implementierung fehlt! Tabelle: " + tableName + ", variante: " + variant);
        }
        // 0 is returned only if exitWithMessage returns. A caller cannot tell it apart from a
        // class that itself reports 0 unless it knows the pair is listed.
        return 0;
    }
    
    // Forwards a single no-argument call and returns nothing. Classes named Columns or Config, and
    // the loadList-family Dicts, receive reset. Classes named Cache, and the getList- and
    // getColumns-family Dicts, receive clearCache. This method reads no list or version itself;
    // those come from the other five methods.
    public static final void createTable(String tableName, int variant) {
        if(tableName.equals("kunde") && variant == 0) {
            // Example: createTable("kunde", 0) calls CustomerColumns.reset(), while
            // createTable("kunde", 1) calls CustomerListColumns.reset(). The two variants act on
            // separate classes.
            CustomerColumns.reset(); 
        } else if(tableName.equals("dokument") && variant == 0) {
            DocumentDict.clearCache(); 
        } else if(tableName.equals("benutzer") && variant == 0) {
            UserCache.clearCache(); 
        } else if(tableName.equals("hist_wert") && variant == 0) {
            HistoryValueColumns.reset(); 
        } else if(tableName.equals("rechnung") && variant == 0) {
            InvoiceColumns.reset(); 
        } else if(tableName.equals("benutzer_login") && variant == 0) {
            UserLoginCache.clearCache(); 
        } else if(tableName.equals("kunde") && variant == 1) {
            CustomerListColumns.reset(); 
        } else if(tableName.equals("transaktion") && variant == 0) {
            TransactionCache.clearCache(); 
        } else if(tableName.equals("dict_ustsatz") && variant == 0) {
            VatRateDict.clearCache(); 
        } else if(tableName.equals("dict_ustsatz") && variant == 1) {
            VatRateAltDict.clearCache(); 
        } else if(tableName.equals("hist") && variant == 0) {
            HistoryColumns.reset(); 
        } else if(tableName.equals("hist") && variant == 1) {
            HistoryDetailColumns.reset(); 
        } else if(tableName.equals("dummy") && variant == 0) {
            DummyColumns.reset(); 
        } else if(tableName.equals("dict_geldkonto") && variant == 0) {
            GeldkontoDictPrimary.clearCache(); 
        } else if(tableName.equals("dict_geldkonto") && variant == 1) {
            GeldkontoDictSecondary.clearCache(); 
        } else if(tableName.equals("dict_einheit") && variant == 0) {
            UnitDict.reset(); 
        } else if(tableName.equals("dict_einheit") && variant == 1) {
            UnitDictAlt.reset(); 
        } else if(tableName.equals("dict_land") && variant == 0) {
            // The variants of "dict_land" get different calls. LandDict receives clearCache, while
            // CountryConfig for variant 1 receives reset.
            LandDict.clearCache(); 
        } else if(tableName.equals("dict_land") && variant == 1) {
            CountryConfig.reset(); 
        } else if(tableName.equals("dict_vertragsart") && variant == 0) {
            ContractTypeDict.clearCache(); 
        } else if(tableName.equals("dict_vertragsart") && variant == 1) {
            ContractTypeAltDict.clearCache(); 
        } else if(tableName.equals("dict_vertragskuendgr") && variant == 0) {
            ContractEndDict.clearCache(); 
        } else if(tableName.equals("dict_vertragskuendgr") && variant == 1) {
            ContractEndAltDict.clearCache(); 
        } else if(tableName.equals("dict_meineadresse") && variant == 0) {
            AddressConfig.reset(); 
        } else if(tableName.equals("dict_meineadresse") && variant == 1) {
            AddressCompactConfig.reset(); 
        } else if(tableName.equals("dict_bankdaten") && variant == 0) {
            BankDataDict.reset(); 
        } else if(tableName.equals("dict_bankdaten") && variant == 1) {
            BankDataDictAlt.reset(); 
        } else if(tableName.equals("dict_mailvorlage") && variant == 0) {
            MailTemplateConfig.reset(); 
        } else if(tableName.equals("dict_mailvorlage") && variant == 1) {
            MailTemplateListConfig.reset(); 
        } else if(tableName.equals("dict_footer") && variant == 0) {
            FooterDict.reset(); 
        } else if(tableName.equals("dict_footer") && variant == 1) {
            // Variant 0 of "dict_footer" calls FooterDict.reset(), but variant 1 calls
            // FooterDict2.clearCache(), matching each class's family.
            FooterDict2.clearCache(); 
        } else if(tableName.equals("dict_kundenland") && variant == 0) {
            KundenlandDictPrimary.clearCache(); 
        } else if(tableName.equals("dict_kundenland") && variant == 1) {
            KundenlandDictSecondary.clearCache(); 
        } else if(tableName.equals("cache_einstellungen") && variant == 0) {
            CacheSettings.clearCache(); 
        } else if(tableName.equals("dict_rechnungstext") && variant == 0) {
            InvoiceTextConfig.reset(); 
        } else if(tableName.equals("dict_dokumententext") && variant == 0) {
            DocumentTextDict.reset(); 
        } else if(tableName.equals("dict_rabatt") && variant == 0) {
            DiscountConfig.reset(); 
        } else if(tableName.equals("dict_zahlungsmethode") && variant == 0) {
            PaymentMethodDict.clearCache(); 
        } else if(tableName.equals("dict_ausgabenkonto") && variant == 0) {
            ExpenseAccountDict.reset(); 
        } else if(tableName.equals("dict_euerausgabenkonto") && variant == 0) {
            TaxExpenseAccountDict.reset(); 
        } else if(tableName.equals("dict_dokumentstatus") && variant == 0) {
            DocumentStatusDict.reset(); 
        } else if(tableName.equals("dict_rechnungsvorlage") && variant == 0) {
            InvoiceTemplateDict.clearCache(); 
        } else if(tableName.equals("dict_dokumentenart") && variant == 0) {
            DocumentTypeDict.reset(); 
        } else if(tableName.equals("dict_rechnungsart") && variant == 0) {
            InvoiceKindConfig.reset(); 
        } else if(tableName.equals("rechnungsposition") && variant == 0) {
            InvoicePositionCache.clearCache(); 
        } else if(tableName.equals("dokumentenposition") && variant == 0) {
            DocumentPositionDict.clearCache(); 
        } else if(tableName.equals("dict_position") && variant == 0) {
            PositionConfig.reset(); 
        } else if(tableName.equals("dict_rpgruppe") && variant == 0) {
            ReportGroupDict.clearCache(); 
        } else if(tableName.equals("dict_rpgruppepos") && variant == 0) {
            ReportGroupPositionDict.clearCache(); 
        } else if(tableName.equals("ausgabe") && variant == 0) {
            ExpenseListCache.clearCache(); 
        } else if(tableName.equals("dict_anrede") && variant == 0) {
            SalutationDict.reset(); 
        } else if(tableName.equals("dict_anrede") && variant == 1) {
            SalutationDictAlt.reset(); 
        } else if(tableName.equals("dict_benutzer_gruppe") && variant == 0) {
            UserGroupDict.reset(); 
        } else if(tableName.equals("dict_benutzer_gruppe") && variant == 1) {
            UserGroupDictAlt.reset(); 
        } else if(tableName.equals("rechnung") && variant == 1) {
            InvoiceCache.clearCache(); 
        } else if(tableName.equals("ausgabe") && variant == 1) {
            ExpenseCache.clearCache(); 
        } else {
            // No value follows this branch. If exitWithMessage returns, the call ends after the
            // message, and no class has received a call.
            AppContext.getInstance().exitWithMessage("Implementierung fehlt! Tabelle: " + tableName + ", variante: " + variant);
        }
     }
    
    // Uses the same pairs and order once more. Classes named Columns answer through
    // getDefaultColumns, those named Cache through getDetailColumns, and the getList Dicts through
    // getExtendedList. The loadList Dicts answer through loadFiltered, the getColumns-family Dicts
    // through getSelection, and Config classes through getAllColumns. For example
    // getConstraints("dict_geldkonto", 0) returns GeldkontoDictPrimary.getSelection().
    public static final List getConstraints(String tableName, int variant) {
        if(tableName.equals("kunde") && variant == 0) {
            // getDefaultColumns is the constraint source for the Columns classes, whereas the
            // Config classes used getDefaultColumns for their column list in getColumns. The
            // method name alone does not tell which kind of list comes back.
            return CustomerColumns.getDefaultColumns(); 
        } else if(tableName.equals("dokument") && variant == 0) {
            return DocumentDict.getExtendedList(); 
        } else if(tableName.equals("benutzer") && variant == 0) {
            return UserCache.getDetailColumns(); 
        } else if(tableName.equals("hist_wert") && variant == 0) {
            return HistoryValueColumns.getDefaultColumns(); 
        } else if(tableName.equals("rechnung") && variant == 0) {
            return InvoiceColumns.getDefaultColumns(); 
        } else if(tableName.equals("benutzer_login") && variant == 0) {
            return UserLoginCache.getDetailColumns(); 
        } else if(tableName.equals("kunde") && variant == 1) {
            return CustomerListColumns.getDefaultColumns(); 
        } else if(tableName.equals("transaktion") && variant == 0) {
            return TransactionCache.getDetailColumns(); 
        } else if(tableName.equals("dict_ustsatz") && variant == 0) {
            return VatRateDict.getExtendedList(); 
        } else if(tableName.equals("dict_ustsatz") && variant == 1) {
            return VatRateAltDict.getExtendedList(); 
        } else if(tableName.equals("hist") && variant == 0) {
            return HistoryColumns.getDefaultColumns(); 
        } else if(tableName.equals("hist") && variant == 1) {
            return HistoryDetailColumns.getDefaultColumns(); 
        } else if(tableName.equals("dummy") && variant == 0) {
            return DummyColumns.getDefaultColumns(); 
        } else if(tableName.equals("dict_geldkonto") && variant == 0) {
            return GeldkontoDictPrimary.getSelection(); 
        } else if(tableName.equals("dict_geldkonto") && variant == 1) {
            return GeldkontoDictSecondary.getSelection(); 
        } else if(tableName.equals("dict_einheit") && variant == 0) {
            // The loadList family answers through loadFiltered. For example
            // getConstraints("dict_einheit", 1) returns UnitDictAlt.loadFiltered().
            return UnitDict.loadFiltered(); 
        } else if(tableName.equals("dict_einheit") && variant == 1) {
            return UnitDictAlt.loadFiltered(); 
        } else if(tableName.equals("dict_land") && variant == 0) {
            return LandDict.getSelection(); 
        } else if(tableName.equals("dict_land") && variant == 1) {
            // Here getAllColumns, which getIndexes used for the Columns and Cache classes,
            // supplies the constraint list of a Config class.
            return CountryConfig.getAllColumns(); 
        } else if(tableName.equals("dict_vertragsart") && variant == 0) {
            return ContractTypeDict.getExtendedList(); 
        } else if(tableName.equals("dict_vertragsart") && variant == 1) {
            return ContractTypeAltDict.getExtendedList(); 
        } else if(tableName.equals("dict_vertragskuendgr") && variant == 0) {
            return ContractEndDict.getExtendedList(); 
        } else if(tableName.equals("dict_vertragskuendgr") && variant == 1) {
            return ContractEndAltDict.getExtendedList(); 
        } else if(tableName.equals("dict_meineadresse") && variant == 0) {
            return AddressConfig.getAllColumns(); 
        } else if(tableName.equals("dict_meineadresse") && variant == 1) {
            return AddressCompactConfig.getAllColumns(); 
        } else if(tableName.equals("dict_bankdaten") && variant == 0) {
            return BankDataDict.loadFiltered(); 
        } else if(tableName.equals("dict_bankdaten") && variant == 1) {
            return BankDataDictAlt.loadFiltered(); 
        } else if(tableName.equals("dict_mailvorlage") && variant == 0) {
            return MailTemplateConfig.getAllColumns(); 
        } else if(tableName.equals("dict_mailvorlage") && variant == 1) {
            return MailTemplateListConfig.getAllColumns(); 
        } else if(tableName.equals("dict_footer") && variant == 0) {
            return FooterDict.loadFiltered(); 
        } else if(tableName.equals("dict_footer") && variant == 1) {
            return FooterDict2.getSelection(); 
        } else if(tableName.equals("dict_kundenland") && variant == 0) {
            return KundenlandDictPrimary.getSelection(); 
        } else if(tableName.equals("dict_kundenland") && variant == 1) {
            return KundenlandDictSecondary.getSelection(); 
        } else if(tableName.equals("cache_einstellungen") && variant == 0) {
            return CacheSettings.getDetailColumns(); 
        } else if(tableName.equals("dict_rechnungstext") && variant == 0) {
            return InvoiceTextConfig.getAllColumns(); 
        } else if(tableName.equals("dict_dokumententext") && variant == 0) {
            return DocumentTextDict.loadFiltered(); 
        } else if(tableName.equals("dict_rabatt") && variant == 0) {
            return DiscountConfig.getAllColumns(); 
        } else if(tableName.equals("dict_zahlungsmethode") && variant == 0) {
            return PaymentMethodDict.getExtendedList(); 
        } else if(tableName.equals("dict_ausgabenkonto") && variant == 0) {
            return ExpenseAccountDict.loadFiltered(); 
        } else if(tableName.equals("dict_euerausgabenkonto") && variant == 0) {
            return TaxExpenseAccountDict.loadFiltered(); 
        } else if(tableName.equals("dict_dokumentstatus") && variant == 0) {
            return DocumentStatusDict.loadFiltered(); 
        } else if(tableName.equals("dict_rechnungsvorlage") && variant == 0) {
            return InvoiceTemplateDict.getExtendedList(); 
        } else if(tableName.equals("dict_dokumentenart") && variant == 0) {
            return DocumentTypeDict.loadFiltered(); 
        } else if(tableName.equals("dict_rechnungsart") && variant == 0) {
            return InvoiceKindConfig.getAllColumns(); 
        } else if(tableName.equals("rechnungsposition") && variant == 0) {
            return InvoicePositionCache.getDetailColumns(); 
        } else if(tableName.equals("dokumentenposition") && variant == 0) {
            return DocumentPositionDict.getExtendedList(); 
        } else if(tableName.equals("dict_position") && variant == 0) {
            return PositionConfig.getAllColumns(); 
        } else if(tableName.equals("dict_rpgruppe") && variant == 0) {
            return ReportGroupDict.getExtendedList(); 
        } else if(tableName.equals("dict_rpgruppepos") && variant == 0) {
            return ReportGroupPositionDict.getExtendedList(); 
        } else if(tableName.equals("ausgabe") && variant == 0) {
            return ExpenseListCache.getDetailColumns(); 
        } else if(tableName.equals("dict_anrede") && variant == 0) {
            return SalutationDict.loadFiltered(); 
        } else if(tableName.equals("dict_anrede") && variant == 1) {
            return SalutationDictAlt.loadFiltered(); 
        } else if(tableName.equals("dict_benutzer_gruppe") && variant == 0) {
            return UserGroupDict.loadFiltered(); 
        } else if(tableName.equals("dict_benutzer_gruppe") && variant == 1) {
            return UserGroupDictAlt.loadFiltered(); 
        } else if(tableName.equals("rechnung") && variant == 1) {
            return InvoiceCache.getDetailColumns(); 
        } else if(tableName.equals("ausgabe") && variant == 1) {
            return ExpenseCache.getDetailColumns(); 
        } else {
            // Unlisted pairs reach the same fallback message as in the other methods.
            AppContext.getInstance().exitWithMessage("Implementierung fehlt! Tabelle: " + tableName + ", variante: " + variant);
        }
        // Returned only if exitWithMessage returns, giving the caller null instead of a constraint
        // list.
        return null;        
    }
    
    // Returns the boolean reported by the matched class. Classes named Columns answer through
    // isConfigured, those named Cache through isLoaded, and the getList Dicts through
    // getDefaultOnCache. The loadList Dicts answer through getFlagValue, the getColumns-family
    // Dicts through isEnabled, and Config classes through isVisible. For example
    // isUpgradeable("dict_land", 1) returns CountryConfig.isVisible().
    public static final boolean isUpgradeable(String tableName, int variant) {
        if(tableName.equals("kunde") && variant == 0) {
            // Each variant consults its own class. For example "kunde" with variant 1 reads
            // CustomerListColumns.isConfigured(), not the variant 0 class.
            return CustomerColumns.isConfigured(); 
        } else if(tableName.equals("dokument") && variant == 0) {
            return DocumentDict.getDefaultOnCache(); 
        } else if(tableName.equals("benutzer") && variant == 0) {
            return UserCache.isLoaded(); 
        } else if(tableName.equals("hist_wert") && variant == 0) {
            return HistoryValueColumns.isConfigured(); 
        } else if(tableName.equals("rechnung") && variant == 0) {
            return InvoiceColumns.isConfigured(); 
        } else if(tableName.equals("benutzer_login") && variant == 0) {
            return UserLoginCache.isLoaded(); 
        } else if(tableName.equals("kunde") && variant == 1) {
            return CustomerListColumns.isConfigured(); 
        } else if(tableName.equals("transaktion") && variant == 0) {
            return TransactionCache.isLoaded(); 
        } else if(tableName.equals("dict_ustsatz") && variant == 0) {
            return VatRateDict.getDefaultOnCache(); 
        } else if(tableName.equals("dict_ustsatz") && variant == 1) {
            return VatRateAltDict.getDefaultOnCache(); 
        } else if(tableName.equals("hist") && variant == 0) {
            return HistoryColumns.isConfigured(); 
        } else if(tableName.equals("hist") && variant == 1) {
            return HistoryDetailColumns.isConfigured(); 
        } else if(tableName.equals("dummy") && variant == 0) {
            return DummyColumns.isConfigured(); 
        } else if(tableName.equals("dict_geldkonto") && variant == 0) {
            return GeldkontoDictPrimary.isEnabled(); 
        } else if(tableName.equals("dict_geldkonto") && variant == 1) {
            return GeldkontoDictSecondary.isEnabled(); 
        } else if(tableName.equals("dict_einheit") && variant == 0) {
            return UnitDict.getFlagValue(); 
        } else if(tableName.equals("dict_einheit") && variant == 1) {
            return UnitDictAlt.getFlagValue(); 
        } else if(tableName.equals("dict_land") && variant == 0) {
            return LandDict.isEnabled(); 
        } else if(tableName.equals("dict_land") && variant == 1) {
            return CountryConfig.isVisible(); 
        } else if(tableName.equals("dict_vertragsart") && variant == 0) {
            return ContractTypeDict.getDefaultOnCache(); 
        } else if(tableName.equals("dict_vertragsart") && variant == 1) {
            return ContractTypeAltDict.getDefaultOnCache(); 
        } else if(tableName.equals("dict_vertragskuendgr") && variant == 0) {
            return ContractEndDict.getDefaultOnCache(); 
        } else if(tableName.equals("dict_vertragskuendgr") && variant == 1) {
            return ContractEndAltDict.getDefaultOnCache(); 
        } else if(tableName.equals("dict_meineadresse") && variant == 0) {
            return AddressConfig.isVisible(); 
        } else if(tableName.equals("dict_meineadresse") && variant == 1) {
            return AddressCompactConfig.isVisible(); 
        } else if(tableName.equals("dict_bankdaten") && variant == 0) {
            return BankDataDict.getFlagValue(); 
        } else if(tableName.equals("dict_bankdaten") && variant == 1) {
            return BankDataDictAlt.getFlagValue(); 
        } else if(tableName.equals("dict_mailvorlage") && variant == 0) {
            return MailTemplateConfig.isVisible(); 
        } else if(tableName.equals("dict_mailvorlage") && variant == 1) {
            return MailTemplateListConfig.isVisible(); 
        } else if(tableName.equals("dict_footer") && variant == 0) {
            return FooterDict.getFlagValue(); 
        } else if(tableName.equals("dict_footer") && variant == 1) {
            // FooterDict2 answers through isEnabled, while FooterDict for variant 0 answered
            // through getFlagValue. The flag for "dict_footer" therefore comes from differently
            // named methods per variant.
            return FooterDict2.isEnabled(); 
        } else if(tableName.equals("dict_kundenland") && variant == 0) {
            return KundenlandDictPrimary.isEnabled(); 
        } else if(tableName.equals("dict_kundenland") && variant == 1) {
            return KundenlandDictSecondary.isEnabled(); 
        } else if(tableName.equals("cache_einstellungen") && variant == 0) {
            return CacheSettings.isLoaded(); 
        } else if(tableName.equals("dict_rechnungstext") && variant == 0) {
            return InvoiceTextConfig.isVisible(); 
        } else if(tableName.equals("dict_dokumententext") && variant == 0) {
            return DocumentTextDict.getFlagValue(); 
        } else if(tableName.equals("dict_rabatt") && variant == 0) {
            return DiscountConfig.isVisible(); 
        } else if(tableName.equals("dict_zahlungsmethode") && variant == 0) {
            return PaymentMethodDict.getDefaultOnCache(); 
        } else if(tableName.equals("dict_ausgabenkonto") && variant == 0) {
            return ExpenseAccountDict.getFlagValue(); 
        } else if(tableName.equals("dict_euerausgabenkonto") && variant == 0) {
            return TaxExpenseAccountDict.getFlagValue(); 
        } else if(tableName.equals("dict_dokumentstatus") && variant == 0) {
            return DocumentStatusDict.getFlagValue(); 
        } else if(tableName.equals("dict_rechnungsvorlage") && variant == 0) {
            return InvoiceTemplateDict.getDefaultOnCache(); 
        } else if(tableName.equals("dict_dokumentenart") && variant == 0) {
            return DocumentTypeDict.getFlagValue(); 
        } else if(tableName.equals("dict_rechnungsart") && variant == 0) {
            return InvoiceKindConfig.isVisible(); 
        } else if(tableName.equals("rechnungsposition") && variant == 0) {
            return InvoicePositionCache.isLoaded(); 
        } else if(tableName.equals("dokumentenposition") && variant == 0) {
            return DocumentPositionDict.getDefaultOnCache(); 
        } else if(tableName.equals("dict_position") && variant == 0) {
            return PositionConfig.isVisible(); 
        } else if(tableName.equals("dict_rpgruppe") && variant == 0) {
            return ReportGroupDict.getDefaultOnCache(); 
        } else if(tableName.equals("dict_rpgruppepos") && variant == 0) {
            return ReportGroupPositionDict.getDefaultOnCache(); 
        } else if(tableName.equals("ausgabe") && variant == 0) {
            return ExpenseListCache.isLoaded(); 
        } else if(tableName.equals("dict_anrede") && variant == 0) {
            return SalutationDict.getFlagValue(); 
        } else if(tableName.equals("dict_anrede") && variant == 1) {
            return SalutationDictAlt.getFlagValue(); 
        } else if(tableName.equals("dict_benutzer_gruppe") && variant == 0) {
            return UserGroupDict.getFlagValue(); 
        } else if(tableName.equals("dict_benutzer_gruppe") && variant == 1) {
            return UserGroupDictAlt.getFlagValue(); 
        } else if(tableName.equals("rechnung") && variant == 1) {
            return InvoiceCache.isLoaded(); 
        } else if(tableName.equals("ausgabe") && variant == 1) {
            return ExpenseCache.isLoaded(); 
        } else {
            // Unlisted pairs report the table name and variant through AppContext, as in the other
            // five methods.
            AppContext.getInstance().exitWithMessage("Implementierung fehlt! Tabelle: " + tableName + ", variante: " + variant);
        }
        // true is returned only if exitWithMessage returns. In that case an unlisted pair reads as
        // upgradeable to the caller.
        return true;        
    }
}
