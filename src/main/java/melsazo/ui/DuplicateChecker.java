package melsazo.ui;

import java.util.Iterator;
import java.util.List;

import melsazo.dict.Country;
import melsazo.dict.Discount;
import melsazo.dict.DocumentStatus;
import melsazo.dict.DocumentType;
import melsazo.dict.InvoiceItemGroup;
import melsazo.dict.InvoiceSettings;
import melsazo.dict.InvoiceTemplate;
import melsazo.dict.Unit;
import melsazo.dictionary.CountryRepository;
import melsazo.dictionary.DiscountDao;
import melsazo.dictionary.DocumentStatusDao;
import melsazo.dictionary.DocumentTypeDao;
import melsazo.dictionary.InvoiceTemplateDao;
import melsazo.dictionary.InvoiceTypeDao;
import melsazo.dictionary.RpGroupDao;
import melsazo.dictionary.UnitDao;

public class DuplicateChecker {
    /**
     * A duplicate is another stored record with exactly the same name, compared case-sensitively.
     * With current null, as when creating a record, any match counts. Otherwise the record's own
     * id is excluded. Ids are compared with !=, which compares values for primitives but identity
     * for boxed objects.
     */
    public static boolean isDuplicate(DocumentType current, String val) throws AppException {
        Iterator<DocumentType> it = ((List<DocumentType>) DocumentTypeDao.getAll()).iterator();
        while (it.hasNext()) {
            DocumentType ob = it.next();
            if (ob.getDescription().equals(val)) {
                if (current == null) {
                    return true;
                }
                if (current.getId() != ob.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rule as for DocumentType: a case-sensitive name match on another id, or any match when
     * current is null.
     */
    public static boolean isDuplicate(Unit current, String val) throws AppException {
        Iterator<Unit> it = ((List<Unit>) UnitDao.getAll()).iterator();
        while (it.hasNext()) {
            Unit ob = it.next();
            if (ob.getDescription().equals(val)) {
                if (current == null) {
                    return true;
                }
                if (current.getId() != ob.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rule as for DocumentType: a case-sensitive name match on another id, or any match when
     * current is null.
     */
    public static boolean isDuplicate(InvoiceItemGroup current, String val) throws AppException {
        Iterator<InvoiceItemGroup> it = ((List<InvoiceItemGroup>) RpGroupDao.getAll()).iterator();
        while (it.hasNext()) {
            InvoiceItemGroup ob = it.next();
            if (ob.getName().equals(val)) {
                if (current == null) {
                    return true;
                }
                if (current.getId() != ob.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rule as for DocumentType: a case-sensitive name match on another id, or any match when
     * current is null.
     */
    public static boolean isDuplicate(DocumentStatus current, String val) throws AppException {
        Iterator<DocumentStatus> it = ((List<DocumentStatus>) DocumentStatusDao.getAll()).iterator();
        while (it.hasNext()) {
            DocumentStatus ob = it.next();
            if (ob.getDescription().equals(val)) {
                if (current == null) {
                    return true;
                }
                if (current.getId() != ob.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rule as for DocumentType: a case-sensitive name match on another id, or any match when
     * current is null.
     */
    public static boolean isDuplicate(InvoiceTemplate current, String val) throws AppException {
        Iterator<InvoiceTemplate> it = ((List<InvoiceTemplate>) InvoiceTemplateDao.getAll()).iterator();
        while (it.hasNext()) {
            InvoiceTemplate ob = it.next();
            if (ob.getName().equals(val)) {
                if (current == null) {
                    return true;
                }
                if (current.getId() != ob.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rule as for DocumentType: a case-sensitive name match on another id, or any match when
     * current is null.
     */
    public static boolean isDuplicate(Discount current, String val) throws AppException {
        Iterator<Discount> it = ((List<Discount>) DiscountDao.getAll()).iterator();
        while (it.hasNext()) {
            Discount ob = it.next();
            if (ob.getDescription().equals(val)) {
                if (current == null) {
                    return true;
                }
                if (current.getId() != ob.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rule as for DocumentType: a case-sensitive name match on another id, or any match when
     * current is null.
     */
    public static boolean isDuplicate(InvoiceSettings current, String val) throws AppException {
        Iterator<InvoiceSettings> it = ((List<InvoiceSettings>) InvoiceTypeDao.getAll()).iterator();
        while (it.hasNext()) {
            InvoiceSettings ob = it.next();
            if (ob.getName().equals(val)) {
                if (current == null) {
                    return true;
                }
                if (current.getId() != ob.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A country is a duplicate when another stored country has the same ISO code.
     */
    public static boolean isDuplicate(Country current, String val) throws AppException {
        Iterator<Country> it = ((List<Country>) CountryRepository.getAll()).iterator();
        while (it.hasNext()) {
            Country ob = it.next();
            if (val.equals(ob.getIso2())) {
                if (current == null) {
                    return true;
                }
                if (current.getId() != ob.getId()) {
                    return true;
                }
            }
        }
        return false;
    }
}
