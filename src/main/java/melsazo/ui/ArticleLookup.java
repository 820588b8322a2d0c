/*
 * Looks up one customer by number. The id is escaped into an objnummer filter and the query is
 * capped at one result.
 */
package melsazo.ui;

import java.util.Arrays;
import java.util.List;

import melsazo.dictionary.CustomerDao;
import melsazo.dict.Customer;

public class ArticleLookup {

    public static Customer findByNumber(String id) {
        try {
            List customers = CustomerDao.findCustomers(0, Arrays.asList("objnummer='" + DbConnection.escape(id) + "'"), 1);
            // Returns the first match, or null when nothing matches; a failed query is shown to
            // the user and also gives null.
            return customers.isEmpty() ? null : (Customer) customers.get(0);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
            return null;
        }
    }
}
