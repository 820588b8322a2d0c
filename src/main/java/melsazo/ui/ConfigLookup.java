/*
 * Static lookups for the entry currently marked as default in each configuration table. Each find
 * method calls the table's getAll, walks the list in order and returns the first entry whose
 * standard or default flag is set, or null if none is set. When several entries carry the flag,
 * the earliest in list order wins. The name getters wrap a find method and return an empty string
 * instead of null, so labels can show them directly. Errors from the data layer propagate as
 * AppException.
 */
package melsazo.ui;

import java.util.List;

import melsazo.dict.AddressLines;
import melsazo.dict.BankAccount;
import melsazo.dict.Country;
import melsazo.dict.CustomerCountry;
import melsazo.dict.DocumentText;
import melsazo.dict.DocumentType;
import melsazo.dict.Footer;
import melsazo.dict.InvoiceSettings;
import melsazo.dict.InvoiceTemplate;
import melsazo.dict.InvoiceTextBlock;
import melsazo.dict.MailTemplate;
import melsazo.dict.PaymentMethod;
import melsazo.dictionary.AddressDao;
import melsazo.dictionary.BankAccountDao;
import melsazo.dictionary.CountryRepository;
import melsazo.dictionary.CustomerCountryRepository;
import melsazo.dictionary.DocumentTextDao;
import melsazo.dictionary.DocumentTypeDao;
import melsazo.dictionary.FooterDao;
import melsazo.dictionary.InvoiceTemplateDao;
import melsazo.dictionary.InvoiceTextDao;
import melsazo.dictionary.InvoiceTypeDao;
import melsazo.dictionary.MailTemplateRepository;
import melsazo.dictionary.PaymentMethodDao;

/**
 * Helfer-Klasse für diverse Objekteigenschaften.
 */
public class ConfigLookup {
	
	/**
	 * Returns the first account flagged as default; null when none is flagged or the list is
	 * empty.
	 */
	public static BankAccount findActiveBankAccount() throws AppException {
		for(BankAccount bi : BankAccountDao.getAll()){
			if(bi.isDefault()) return bi;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public static CustomerCountry findActiveCustomerCountry() throws AppException {
		// getAll returns an untyped list, so the cast is unchecked; an element of another type
		// fails only when it is assigned to the loop variable.
		for(CustomerCountry ct : (List<CustomerCountry>) CustomerCountryRepository.getAll()){
			if(ct.isStandard()) return ct;
		}
		return null;
	}
	/**
	 * Empty string when no standard customer country exists, so callers can show it without a null check.
	 */
	public static String getActiveCustomerCountryName() throws AppException {
		CustomerCountry u = findActiveCustomerCountry();
		if(u==null) return "";
		else return u.getName();
	}

	@SuppressWarnings("unchecked")
	public static Footer findActiveFooter() throws AppException {
		for(Footer f : (List<Footer>) FooterDao.getAll()) {
			if(f.isStandard()) return f;
		}
		return null;
	}

    public static String getActiveFooterName() throws AppException {
		Footer f = findActiveFooter();
		// An empty string stands in for a missing standard footer, as with the other name getters.
		return f == null ? "" : f.getName();
	}

	@SuppressWarnings("unchecked")
	public static MailTemplate findActiveMailTemplate() throws AppException {
		for(MailTemplate br : (List<MailTemplate>) MailTemplateRepository.getAll()){
			if(br.isStandard()) return br;
		}
		return null;
	}

    public static String getActiveMailTemplateName() throws AppException {
		MailTemplate b = findActiveMailTemplate();
		return b == null ? "" : b.getName();
	}

	@SuppressWarnings("unchecked")
    public static AddressLines findActiveAddress() throws AppException {
        for(AddressLines ab : (List<AddressLines>) AddressDao.getAll()) {
            // Address entries use getStandard rather than an is-prefixed flag getter.
            if( ab.getStandard() ) return ab;
        }
		return null;
	}

    public static String getActiveAddressName() throws AppException {
        AddressLines ab = findActiveAddress();
		// For addresses the shown name is the description, not a name field.
		return ab == null ? "" : ab.getDescription();
	}

	public static Country findConfiguredCountry() throws AppException {
		// Iterates the raw list and casts each element explicitly, with the same result as the
		// typed loops above.
		for(Object e : CountryRepository.getAll()){
			Country k = (Country) e;
			// Matches by two-letter ISO code against the country code from melsazo.AppContext,
			// which is read anew for each entry; no match yields null.
			if(k.getIso2().equals(melsazo.AppContext.getInstance().getCountryCode()))return k;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public static InvoiceTextBlock findActiveInvoiceText() throws AppException {
		for(InvoiceTextBlock p : (List<InvoiceTextBlock>) InvoiceTextDao.getAll()){
			if(p.isDefaultFlag()) return p;
		}
		return null;
	}

    public static String getActiveInvoiceTextName() throws AppException {
		InvoiceTextBlock w = findActiveInvoiceText();
		return w == null ? "" : w.getName();
	}

	@SuppressWarnings("unchecked")
	public static DocumentText findActiveDocumentText() throws AppException {
		for(DocumentText ls : (List<DocumentText>) DocumentTextDao.getAll()){
			if(ls.isDefault()) return ls;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public static PaymentMethod findActivePaymentMethod() throws AppException {
		// Payment methods mark their default with getDefaultFlag.
		for(PaymentMethod z : (List<PaymentMethod>) PaymentMethodDao.getAll()){
			if(z.getDefaultFlag()) return z;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public static InvoiceTemplate findActiveTemplate() throws AppException {
		for(InvoiceTemplate lp : (List<InvoiceTemplate>) InvoiceTemplateDao.getAll()){
			if(lp.isDefaultFlag()) return lp;
		}
		return null;
	}

	public static String getActiveTemplateName() throws AppException {
		InvoiceTemplate t = findActiveTemplate();
		return t == null ? "" : t.getName();
	}

	@SuppressWarnings("unchecked")
	public static InvoiceSettings findActiveInvoiceSettings() throws AppException {
        // The default invoice settings entry is looked up through InvoiceTypeDao.
        for(InvoiceSettings rek : (List<InvoiceSettings>) InvoiceTypeDao.getAll()) {
            if( rek.isDefaultFlag() ) return rek;
        }
		return null;
	}

	@SuppressWarnings("unchecked")
	public static DocumentType findActiveDocumentType() throws AppException {
        for(DocumentType s : (List<DocumentType>) DocumentTypeDao.getAll()) {
            if( s.isDefault() ) return s;
        }
		return null;
	}
}
