/*
 * Maps a database table name to the data-access class that handles it, and forwards one of the
 * generic operations to that class's static method: delete, refresh, insert, update, list load,
 * cache reset or combo box fill. Each method walks an if/else chain of exact String.equals
 * comparisons on tabelle and calls the first matching handler. The caller therefore needs only a
 * table name plus a DataRow, search arguments or a combo box. The chains also translate the
 * uniform operation names here onto each handler's own method name, such as refresh becoming load,
 * reload or refresh. The class has no fields, and reset and fillComboBox reach only the dict_
 * tables plus cache_einstellungen and benutzer.
 */
package melsazo.dictionary;

import java.util.List;

import javax.swing.JComboBox;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DataRow;

/**
 * Routes the generic table operations to the DAO of the table named by its database name.
 */
public class TableDispatcher
{

	/**
	 * Passes dr on untouched to the delete method of the handler chosen by tabelle; the handler
	 * decides how the row is identified and removed. AppException from the handler propagates to
	 * the caller. A tabelle that matches no branch reaches the final else, which hands a message
	 * naming the table to AppContext.exitWithMessage instead of throwing here. A null tabelle
	 * throws NullPointerException at the first comparison, because equals is called on tabelle
	 * rather than on the literal.
	 */
	public static void delete(String tabelle, DataRow dr) throws AppException
	{
		// Comparisons are exact and case-sensitive, so names sharing a prefix cannot collide:
		// dict_rpgruppepos and dict_rpgruppe, hist and hist_wert, benutzer_login and benutzer each
		// match only their own name, and branch order does not change the result. Every handler
		// here uses delete except cache_einstellungen (deleteSetting) and benutzer_login
		// (deleteLogin). A new table must be added to each chain in this class that should support
		// it, or it falls into the unknown-table branch.
		if (tabelle.equals("dict_benutzer_gruppe")) UserGroupDao.delete(dr);
		else if (tabelle.equals("dict_anrede")) SalutationDao.delete(dr);
		else if (tabelle.equals("ausgabe")) ExpenseDao.delete(dr);
		else if (tabelle.equals("dict_rpgruppepos")) RpGruppePosDao.delete(dr);
		else if (tabelle.equals("dict_rpgruppe")) RpGroupDao.delete(dr);
		else if (tabelle.equals("dict_position")) PositionDao.delete(dr);
		else if (tabelle.equals("dokumentenposition")) DokumentenpositionDao.delete(dr);
		else if (tabelle.equals("rechnungsposition")) InvoicePositionDao.delete(dr);
		else if (tabelle.equals("dict_dokumentenart")) DocumentTypeDao.delete(dr);
		else if (tabelle.equals("dict_rechnungsart")) InvoiceTypeDao.delete(dr);
		else if (tabelle.equals("dict_rechnungsvorlage")) InvoiceTemplateDao.delete(dr);
		else if (tabelle.equals("dict_dokumentstatus")) DocumentStatusDao.delete(dr);
		else if (tabelle.equals("dict_euerausgabenkonto")) ExpenseAccountDao2.delete(dr);
		else if (tabelle.equals("dict_ausgabenkonto")) ExpenseAccountDao.delete(dr);
		else if (tabelle.equals("dict_zahlungsmethode")) PaymentMethodDao.delete(dr);
		else if (tabelle.equals("dict_rabatt")) DiscountDao.delete(dr);
		else if (tabelle.equals("dict_dokumententext")) DocumentTextDao.delete(dr);
		else if (tabelle.equals("dict_rechnungstext")) InvoiceTextDao.delete(dr);
		else if (tabelle.equals("cache_einstellungen")) CacheSettingDao.deleteSetting(dr);
		else if (tabelle.equals("dict_kundenland")) CustomerCountryRepository.delete(dr);
		else if (tabelle.equals("dict_footer")) FooterDao.delete(dr);
		else if (tabelle.equals("dict_mailvorlage")) MailTemplateRepository.delete(dr);
		else if (tabelle.equals("dict_bankdaten")) BankAccountDao.delete(dr);
		else if (tabelle.equals("dict_meineadresse")) AddressDao.delete(dr);
		else if (tabelle.equals("dict_vertragskuendgr")) CancelReasonDao.delete(dr);
		else if (tabelle.equals("dict_vertragsart")) ContractTypeDao.delete(dr);
		else if (tabelle.equals("dict_land")) CountryRepository.delete(dr);
		else if (tabelle.equals("dict_einheit")) UnitDao.delete(dr);
		else if (tabelle.equals("dict_geldkonto")) CashAccountRepository.delete(dr);
		else if (tabelle.equals("dokument")) DocumentDao.delete(dr);
		else if (tabelle.equals("dummy")) DummyDao.delete(dr);
		else if (tabelle.equals("hist")) HistoryDao.delete(dr);
		else if (tabelle.equals("dict_ustsatz")) VatRateDao.delete(dr);
		else if (tabelle.equals("transaktion")) TransactionDao.delete(dr);
		else if (tabelle.equals("kunde")) CustomerDao.delete(dr);
		else if (tabelle.equals("benutzer_login")) UserLoginDao.deleteLogin(dr);
		else if (tabelle.equals("benutzer")) UserDao.delete(dr);
		else if (tabelle.equals("hist_wert")) HistoryValueDao.delete(dr);
		else if (tabelle.equals("rechnung")) InvoiceDao.delete(dr);
		else AppContext.getInstance().exitWithMessage("Implementierung fehlt! Tabelle: " + tabelle);

	}

	/**
	 * Forwards dr to the handler's re-read method for tabelle, whose name differs between
	 * handlers. For example, dict_position calls PositionDao.refresh, dict_rechnungsvorlage calls
	 * InvoiceTemplateDao.reload, and cache_einstellungen calls CacheSettingDao.loadSetting. Each
	 * branch must therefore use that handler's own name. AppException propagates, and unknown
	 * names go to exitWithMessage as in delete.
	 */
	public static void refresh(String tabelle, DataRow dr) throws AppException
	{
		// The branch list matches delete table for table and in the same order, so any table that
		// can be deleted through this class can also be refreshed.
		if (tabelle.equals("dict_benutzer_gruppe")) UserGroupDao.load(dr);
		else if (tabelle.equals("dict_anrede")) SalutationDao.load(dr);
		else if (tabelle.equals("ausgabe")) ExpenseDao.load(dr);
		else if (tabelle.equals("dict_rpgruppepos")) RpGruppePosDao.load(dr);
		else if (tabelle.equals("dict_rpgruppe")) RpGroupDao.load(dr);
		else if (tabelle.equals("dict_position")) PositionDao.refresh(dr);
		else if (tabelle.equals("dokumentenposition")) DokumentenpositionDao.load(dr);
		else if (tabelle.equals("rechnungsposition")) InvoicePositionDao.load(dr);
		else if (tabelle.equals("dict_dokumentenart")) DocumentTypeDao.load(dr);
		else if (tabelle.equals("dict_rechnungsart")) InvoiceTypeDao.refresh(dr);
		else if (tabelle.equals("dict_rechnungsvorlage")) InvoiceTemplateDao.reload(dr);
		else if (tabelle.equals("dict_dokumentstatus")) DocumentStatusDao.load(dr);
		else if (tabelle.equals("dict_euerausgabenkonto")) ExpenseAccountDao2.load(dr);
		else if (tabelle.equals("dict_ausgabenkonto")) ExpenseAccountDao.load(dr);
		else if (tabelle.equals("dict_zahlungsmethode")) PaymentMethodDao.load(dr);
		else if (tabelle.equals("dict_rabatt")) DiscountDao.refresh(dr);
		else if (tabelle.equals("dict_dokumententext")) DocumentTextDao.load(dr);
		else if (tabelle.equals("dict_rechnungstext")) InvoiceTextDao.reload(dr);
		else if (tabelle.equals("cache_einstellungen")) CacheSettingDao.loadSetting(dr);
		else if (tabelle.equals("dict_kundenland")) CustomerCountryRepository.reload(dr);
		else if (tabelle.equals("dict_footer")) FooterDao.load(dr);
		else if (tabelle.equals("dict_mailvorlage")) MailTemplateRepository.refresh(dr);
		else if (tabelle.equals("dict_bankdaten")) BankAccountDao.load(dr);
		else if (tabelle.equals("dict_meineadresse")) AddressDao.refresh(dr);
		else if (tabelle.equals("dict_vertragskuendgr")) CancelReasonDao.load(dr);
		else if (tabelle.equals("dict_vertragsart")) ContractTypeDao.load(dr);
		else if (tabelle.equals("dict_land")) CountryRepository.refresh(dr);
		else if (tabelle.equals("dict_einheit")) UnitDao.load(dr);
		else if (tabelle.equals("dict_geldkonto")) CashAccountRepository.reload(dr);
		else if (tabelle.equals("dokument")) DocumentDao.load(dr);
		else if (tabelle.equals("dummy")) DummyDao.load(dr);
		else if (tabelle.equals("hist")) HistoryDao.refresh(dr);
		else if (tabelle.equals("dict_ustsatz")) VatRateDao.load(dr);
		else if (tabelle.equals("transaktion")) TransactionDao.load(dr);
		else if (tabelle.equals("kunde")) CustomerDao.load(dr);
		else if (tabelle.equals("benutzer_login")) UserLoginDao.loadLogin(dr);
		else if (tabelle.equals("benutzer")) UserDao.load(dr);
		else if (tabelle.equals("hist_wert")) HistoryValueDao.refresh(dr);
		else if (tabelle.equals("rechnung")) InvoiceDao.load(dr);
		else AppContext.getInstance().exitWithMessage("Implementierung fehlt! Tabelle: " + tabelle);
	}

	/**
	 * Forwards dr to the handler's insert step for tabelle and returns that handler's int result
	 * straight from the matching branch. The handlers name this step insert, save, create,
	 * insertSetting or insertLogin. For example, "ausgabe" returns ExpenseDao.save(dr), and
	 * "dict_rechnungsart" returns InvoiceTypeDao.create(dr). The meaning of the returned int is
	 * set by each handler, not here.
	 */
	public static int insert(String tabelle, DataRow dr) throws AppException
	{
		// id is never reassigned; it only supplies the value returned when no branch matched.
		int id = 0;
		// Each branch returns immediately, so control reaches the final else, and the return of id
		// below, only for a table name that is not listed.
		if (tabelle.equals("dict_benutzer_gruppe")) return UserGroupDao.insert(dr);
		else if (tabelle.equals("dict_anrede")) return SalutationDao.insert(dr);
		else if (tabelle.equals("ausgabe")) return ExpenseDao.save(dr);
		else if (tabelle.equals("dict_rpgruppepos")) return RpGruppePosDao.insert(dr);
		else if (tabelle.equals("dict_rpgruppe")) return RpGroupDao.insert(dr);
		else if (tabelle.equals("dict_position")) return PositionDao.save(dr);
		else if (tabelle.equals("dokumentenposition")) return DokumentenpositionDao.save(dr);
		else if (tabelle.equals("rechnungsposition")) return InvoicePositionDao.save(dr);
		else if (tabelle.equals("dict_dokumentenart")) return DocumentTypeDao.save(dr);
		else if (tabelle.equals("dict_rechnungsart")) return InvoiceTypeDao.create(dr);
		else if (tabelle.equals("dict_rechnungsvorlage")) return InvoiceTemplateDao.insert(dr);
		else if (tabelle.equals("dict_dokumentstatus")) return DocumentStatusDao.insert(dr);
		else if (tabelle.equals("dict_euerausgabenkonto")) return ExpenseAccountDao2.insert(dr);
		else if (tabelle.equals("dict_ausgabenkonto")) return ExpenseAccountDao.insert(dr);
		else if (tabelle.equals("dict_zahlungsmethode")) return PaymentMethodDao.insert(dr);
		else if (tabelle.equals("dict_rabatt")) return DiscountDao.save(dr);
		else if (tabelle.equals("dict_dokumententext")) return DocumentTextDao.save(dr);
		else if (tabelle.equals("dict_rechnungstext")) return InvoiceTextDao.insert(dr);
		else if (tabelle.equals("cache_einstellungen")) return CacheSettingDao.insertSetting(dr);
		else if (tabelle.equals("dict_kundenland")) return CustomerCountryRepository.save(dr);
		else if (tabelle.equals("dict_footer")) return FooterDao.insert(dr);
		else if (tabelle.equals("dict_mailvorlage")) return MailTemplateRepository.save(dr);
		else if (tabelle.equals("dict_bankdaten")) return BankAccountDao.insert(dr);
		else if (tabelle.equals("dict_meineadresse")) return AddressDao.insert(dr);
		else if (tabelle.equals("dict_vertragskuendgr")) return CancelReasonDao.insert(dr);
		else if (tabelle.equals("dict_vertragsart")) return ContractTypeDao.insert(dr);
		else if (tabelle.equals("dict_land")) return CountryRepository.save(dr);
		else if (tabelle.equals("dict_einheit")) return UnitDao.insert(dr);
		else if (tabelle.equals("dict_geldkonto")) return CashAccountRepository.save(dr);
		else if (tabelle.equals("dokument")) return DocumentDao.save(dr);
		else if (tabelle.equals("dummy")) return DummyDao.save(dr);
		else if (tabelle.equals("hist")) return HistoryDao.insert(dr);
		else if (tabelle.equals("dict_ustsatz")) return VatRateDao.insert(dr);
		else if (tabelle.equals("transaktion")) return TransactionDao.save(dr);
		else if (tabelle.equals("kunde")) return CustomerDao.save(dr);
		else if (tabelle.equals("benutzer_login")) return UserLoginDao.insertLogin(dr);
		else if (tabelle.equals("benutzer")) return UserDao.insert(dr);
		else if (tabelle.equals("hist_wert")) return HistoryValueDao.insert(dr);
		else if (tabelle.equals("rechnung")) return InvoiceDao.insert(dr);
		else AppContext.getInstance().exitWithMessage("Implementierung fehlt! Tabelle: " + tabelle);

		// Reached only after the unknown-table message; if control comes back from
		// exitWithMessage, the caller receives 0.
		return id;
	}

	/**
	 * Forwards the changed dr to the handler's update step for tabelle. Every handler's method is
	 * named update except cache_einstellungen (updateSetting) and benutzer_login (updateLogin). It
	 * covers the same table set as delete, refresh and insert, and unknown names take the same
	 * exitWithMessage path.
	 */
	public static void update(String tabelle, DataRow dr) throws AppException
	{
		// Because each test is a plain equals on the whole name, a trailing space or different
		// capitalisation in tabelle falls through to the unknown-table message.
		if (tabelle.equals("dict_benutzer_gruppe")) UserGroupDao.update(dr);
		else if (tabelle.equals("dict_anrede")) SalutationDao.update(dr);
		else if (tabelle.equals("ausgabe")) ExpenseDao.update(dr);
		else if (tabelle.equals("dict_rpgruppepos")) RpGruppePosDao.update(dr);
		else if (tabelle.equals("dict_rpgruppe")) RpGroupDao.update(dr);
		else if (tabelle.equals("dict_position")) PositionDao.update(dr);
		else if (tabelle.equals("dokumentenposition")) DokumentenpositionDao.update(dr);
		else if (tabelle.equals("rechnungsposition")) InvoicePositionDao.update(dr);
		else if (tabelle.equals("dict_dokumentenart")) DocumentTypeDao.update(dr);
		else if (tabelle.equals("dict_rechnungsart")) InvoiceTypeDao.update(dr);
		else if (tabelle.equals("dict_rechnungsvorlage")) InvoiceTemplateDao.update(dr);
		else if (tabelle.equals("dict_dokumentstatus")) DocumentStatusDao.update(dr);
		else if (tabelle.equals("dict_euerausgabenkonto")) ExpenseAccountDao2.update(dr);
		else if (tabelle.equals("dict_ausgabenkonto")) ExpenseAccountDao.update(dr);
		else if (tabelle.equals("dict_zahlungsmethode")) PaymentMethodDao.update(dr);
		else if (tabelle.equals("dict_rabatt")) DiscountDao.update(dr);
		else if (tabelle.equals("dict_dokumententext")) DocumentTextDao.update(dr);
		else if (tabelle.equals("dict_rechnungstext")) InvoiceTextDao.update(dr);
		else if (tabelle.equals("cache_einstellungen")) CacheSettingDao.updateSetting(dr);
		else if (tabelle.equals("dict_kundenland")) CustomerCountryRepository.update(dr);
		else if (tabelle.equals("dict_footer")) FooterDao.update(dr);
		else if (tabelle.equals("dict_mailvorlage")) MailTemplateRepository.update(dr);
		else if (tabelle.equals("dict_bankdaten")) BankAccountDao.update(dr);
		else if (tabelle.equals("dict_meineadresse")) AddressDao.update(dr);
		else if (tabelle.equals("dict_vertragskuendgr")) CancelReasonDao.update(dr);
		else if (tabelle.equals("dict_vertragsart")) ContractTypeDao.update(dr);
		else if (tabelle.equals("dict_land")) CountryRepository.update(dr);
		else if (tabelle.equals("dict_einheit")) UnitDao.update(dr);
		else if (tabelle.equals("dict_geldkonto")) CashAccountRepository.update(dr);
		else if (tabelle.equals("dokument")) DocumentDao.update(dr);
		else if (tabelle.equals("dummy")) DummyDao.update(dr);
		else if (tabelle.equals("hist")) HistoryDao.update(dr);
		else if (tabelle.equals("dict_ustsatz")) VatRateDao.update(dr);
		else if (tabelle.equals("transaktion")) TransactionDao.update(dr);
		else if (tabelle.equals("kunde")) CustomerDao.update(dr);
		else if (tabelle.equals("benutzer_login")) UserLoginDao.updateLogin(dr);
		else if (tabelle.equals("benutzer")) UserDao.update(dr);
		else if (tabelle.equals("hist_wert")) HistoryValueDao.update(dr);
		else if (tabelle.equals("rechnung")) InvoiceDao.update(dr);
		else AppContext.getInstance().exitWithMessage("Implementierung fehlt! Tabelle: " + tabelle);

	}

	/**
	 * Returns the list built by the handler's query method for tabelle, passing variante,
	 * wertListe and dict_zweck through unchanged. How these three are read, and what the list
	 * holds, is decided by each handler. Method names vary: for example findByVariant for ausgabe,
	 * queryTemplates for dict_rechnungsvorlage, and findRates for both dict_vertragsart and
	 * dict_ustsatz. AppException from the handler propagates.
	 */
	public static List load(String tabelle, int variante, List wertListe, int dict_zweck) throws AppException
	{
		// Stays null when no branch matches. After an unknown table, if exitWithMessage returns,
		// the caller gets null rather than an empty list.
		List fullList = null;
		// Unlike the chains above, this one assigns fullList and falls through to a single return.
		// Its unknown-table message also carries variante; for tabelle "kunde2" and variante 3 the
		// text ends with "Tabelle: kunde2, variante: 3".
		if (tabelle.equals("dict_benutzer_gruppe")) fullList = UserGroupDao.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_anrede")) fullList = SalutationDao.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("ausgabe")) fullList = ExpenseDao.findByVariant(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_rpgruppepos")) fullList = RpGruppePosDao.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_rpgruppe")) fullList = RpGroupDao.query(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_position")) fullList = PositionDao.findPositions(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dokumentenposition")) fullList = DokumentenpositionDao.findPositions(variante, wertListe, dict_zweck);
		else if (tabelle.equals("rechnungsposition")) fullList = InvoicePositionDao.find(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_dokumentenart")) fullList = DocumentTypeDao.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_rechnungsart")) fullList = InvoiceTypeDao.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_rechnungsvorlage")) fullList = InvoiceTemplateDao.queryTemplates(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_dokumentstatus")) fullList = DocumentStatusDao.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_euerausgabenkonto")) fullList = ExpenseAccountDao2.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_ausgabenkonto")) fullList = ExpenseAccountDao.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_zahlungsmethode")) fullList = PaymentMethodDao.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_rabatt")) fullList = DiscountDao.findDiscounts(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_dokumententext")) fullList = DocumentTextDao.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_rechnungstext")) fullList = InvoiceTextDao.queryTexts(variante, wertListe, dict_zweck);
		else if (tabelle.equals("cache_einstellungen")) fullList = CacheSettingDao.findSettings(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_kundenland")) fullList = CustomerCountryRepository.find(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_footer")) fullList = FooterDao.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_mailvorlage")) fullList = MailTemplateRepository.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_bankdaten")) fullList = BankAccountDao.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_meineadresse")) fullList = AddressDao.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_vertragskuendgr")) fullList = CancelReasonDao.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_vertragsart")) fullList = ContractTypeDao.findRates(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_land")) fullList = CountryRepository.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_einheit")) fullList = UnitDao.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_geldkonto")) fullList = CashAccountRepository.find(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dokument")) fullList = DocumentDao.findDocuments(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dummy")) fullList = DummyDao.findDummies(variante, wertListe, dict_zweck);
		else if (tabelle.equals("hist")) fullList = HistoryDao.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("dict_ustsatz")) fullList = VatRateDao.findRates(variante, wertListe, dict_zweck);
		else if (tabelle.equals("transaktion")) fullList = TransactionDao.find(variante, wertListe, dict_zweck);
		else if (tabelle.equals("kunde")) fullList = CustomerDao.findCustomers(variante, wertListe, dict_zweck);
		else if (tabelle.equals("benutzer_login")) fullList = UserLoginDao.findLogins(variante, wertListe, dict_zweck);
		else if (tabelle.equals("benutzer")) fullList = UserDao.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("hist_wert")) fullList = HistoryValueDao.search(variante, wertListe, dict_zweck);
		else if (tabelle.equals("rechnung")) fullList = InvoiceDao.search(variante, wertListe, dict_zweck);
		else AppContext.getInstance().exitWithMessage("Implementierung fehlt! Tabelle: " + tabelle + ", variante: " + variante);
		// Returns the handler's list as received, with no copy or null check applied here.
		return fullList;
	}

	/**
	 * Asks the handler of tabelle to drop its cached data through clearCache, or invalidateCache
	 * for dict_meineadresse. Only the dict_ tables plus cache_einstellungen and benutzer are
	 * listed. There is no final else, so any other name, such as kunde or rechnung, does nothing.
	 * The method declares no AppException, so none of these handler calls throws that checked
	 * type.
	 */
	public static void reset(String tabelle)
	{
		// The table set here is exactly the one fillComboBox accepts, so every table that can fill
		// a combo box can also have its cache reset.
		if (tabelle.equals("dict_benutzer_gruppe")) UserGroupDao.clearCache();
		else if (tabelle.equals("dict_anrede")) SalutationDao.clearCache();
		else if (tabelle.equals("dict_rpgruppepos")) RpGruppePosDao.clearCache();
		else if (tabelle.equals("dict_rpgruppe")) RpGroupDao.clearCache();
		else if (tabelle.equals("dict_position")) PositionDao.clearCache();
		else if (tabelle.equals("dict_dokumentenart")) DocumentTypeDao.clearCache();
		else if (tabelle.equals("dict_rechnungsart")) InvoiceTypeDao.clearCache();
		else if (tabelle.equals("dict_rechnungsvorlage")) InvoiceTemplateDao.clearCache();
		else if (tabelle.equals("dict_dokumentstatus")) DocumentStatusDao.clearCache();
		else if (tabelle.equals("dict_euerausgabenkonto")) ExpenseAccountDao2.clearCache();
		else if (tabelle.equals("dict_ausgabenkonto")) ExpenseAccountDao.clearCache();
		else if (tabelle.equals("dict_zahlungsmethode")) PaymentMethodDao.clearCache();
		else if (tabelle.equals("dict_rabatt")) DiscountDao.clearCache();
		else if (tabelle.equals("dict_dokumententext")) DocumentTextDao.clearCache();
		else if (tabelle.equals("dict_rechnungstext")) InvoiceTextDao.clearCache();
		else if (tabelle.equals("cache_einstellungen")) CacheSettingDao.clearCache();
		else if (tabelle.equals("dict_kundenland")) CustomerCountryRepository.clearCache();
		else if (tabelle.equals("dict_footer")) FooterDao.clearCache();
		else if (tabelle.equals("dict_mailvorlage")) MailTemplateRepository.clearCache();
		else if (tabelle.equals("dict_bankdaten")) BankAccountDao.clearCache();
		else if (tabelle.equals("dict_meineadresse")) AddressDao.invalidateCache();
		else if (tabelle.equals("dict_vertragskuendgr")) CancelReasonDao.clearCache();
		else if (tabelle.equals("dict_vertragsart")) ContractTypeDao.clearCache();
		else if (tabelle.equals("dict_land")) CountryRepository.clearCache();
		else if (tabelle.equals("dict_einheit")) UnitDao.clearCache();
		else if (tabelle.equals("dict_geldkonto")) CashAccountRepository.clearCache();
		else if (tabelle.equals("dict_ustsatz")) VatRateDao.clearCache();
		else if (tabelle.equals("benutzer")) UserDao.clearCache();
	}

	/**
	 * Hands combo to the fillComboBox method of the handler chosen by tabelle, which adds that
	 * table's entries. Only the same tables as reset are supported. Any AppException raised inside
	 * the try block is caught below, so this method declares none, and the caller is not told
	 * whether filling succeeded.
	 */
	public static void fillComboBox(JComboBox combo, String tabelle)
	{
		// Unknown names reach the else, whose message adds that at least one attribute has to be
		// marked with the quoted option before a table can be used here. A null tabelle throws
		// NullPointerException, which the catch below does not handle.
		try
		{
			if (tabelle.equals("dict_benutzer_gruppe")) UserGroupDao.fillComboBox(combo);
			else if (tabelle.equals("dict_anrede")) SalutationDao.fillComboBox(combo);
			else if (tabelle.equals("dict_rpgruppepos")) RpGruppePosDao.fillComboBox(combo);
			else if (tabelle.equals("dict_rpgruppe")) RpGroupDao.fillComboBox(combo);
			else if (tabelle.equals("dict_position")) PositionDao.fillComboBox(combo);
			else if (tabelle.equals("dict_dokumentenart")) DocumentTypeDao.fillComboBox(combo);
			else if (tabelle.equals("dict_rechnungsart")) InvoiceTypeDao.fillComboBox(combo);
			else if (tabelle.equals("dict_rechnungsvorlage")) InvoiceTemplateDao.fillComboBox(combo);
			else if (tabelle.equals("dict_dokumentstatus")) DocumentStatusDao.fillComboBox(combo);
			else if (tabelle.equals("dict_euerausgabenkonto")) ExpenseAccountDao2.fillComboBox(combo);
			else if (tabelle.equals("dict_ausgabenkonto")) ExpenseAccountDao.fillComboBox(combo);
			else if (tabelle.equals("dict_zahlungsmethode")) PaymentMethodDao.fillComboBox(combo);
			else if (tabelle.equals("dict_rabatt")) DiscountDao.fillComboBox(combo);
			else if (tabelle.equals("dict_dokumententext")) DocumentTextDao.fillComboBox(combo);
			else if (tabelle.equals("dict_rechnungstext")) InvoiceTextDao.fillComboBox(combo);
			else if (tabelle.equals("cache_einstellungen")) CacheSettingDao.fillComboBox(combo);
			else if (tabelle.equals("dict_kundenland")) CustomerCountryRepository.fillComboBox(combo);
			else if (tabelle.equals("dict_footer")) FooterDao.fillComboBox(combo);
			else if (tabelle.equals("dict_mailvorlage")) MailTemplateRepository.fillComboBox(combo);
			else if (tabelle.equals("dict_bankdaten")) BankAccountDao.fillComboBox(combo);
			else if (tabelle.equals("dict_meineadresse")) AddressDao.fillComboBox(combo);
			else if (tabelle.equals("dict_vertragskuendgr")) CancelReasonDao.fillComboBox(combo);
			else if (tabelle.equals("dict_vertragsart")) ContractTypeDao.fillComboBox(combo);
			else if (tabelle.equals("dict_land")) CountryRepository.fillComboBox(combo);
			else if (tabelle.equals("dict_einheit")) UnitDao.fillComboBox(combo);
			else if (tabelle.equals("dict_geldkonto")) CashAccountRepository.fillComboBox(combo);
			else if (tabelle.equals("dict_ustsatz")) VatRateDao.fillComboBox(combo);
			else if (tabelle.equals("benutzer")) UserDao.fillComboBox(combo);
			else AppContext.getInstance().exitWithMessage("Implementierung fehlt! Tabelle: " + tabelle + " Es muss mindestens 1 Attribut als \"Dict für das Attribut generieren\" markiert werden.");
		}
		catch (AppException ex)
		{
			// The error is both printed and shown through AppContext and then not rethrown.
			// Nothing here clears or restores the combo box, so it keeps whatever the handler
			// added before the failure.
			AppContext.getInstance().printError(ex.toString());
			AppContext.getInstance().showError(ex);
		}
	}

}
