/*
 * Makes sure a customer country with the given name exists. Null or empty input is ignored and an
 * existing entry is left alone.
 */
package melsazo.ui;

import melsazo.dictionary.CustomerCountryRepository;
import melsazo.dict.CustomerCountry;

public class RecordRegistrar {

    public static void registerRecord(String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        CustomerCountry country = CustomerCountryRepository.findByNameOrNull(value);
        if (country == null) {
            try {
                country = new CustomerCountry();
                country.setName(value);
                if (ConfigLookup.findActiveCustomerCountry() == null) {
                    // A new country is marked standard when findActiveCustomerCountry finds none.
                    country.setStandard(true);
                }
                CustomerCountryRepository.save(country);
            } catch (AppException ex) {
            }
            // The cache is cleared after every attempt to add a new country.
            CustomerCountryRepository.clearCache();
        }
    }
}
