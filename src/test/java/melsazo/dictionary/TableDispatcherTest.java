package melsazo.dictionary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import melsazo.TestSupport;
import melsazo.dict.Customer;
import melsazo.dict.Invoice;
import melsazo.ui.AppException;
import melsazo.ui.Money;

class TableDispatcherTest {

    @BeforeAll
    static void portal() {
        TestSupport.portal();
    }

    @Test
    void customerRoundTrip() throws Exception {
        Customer customer = new Customer();
        customer.setNumber("K-data-" + System.nanoTime());
        customer.setRecipient1("Data GmbH");
        customer.setCity("Bonn");
        int id = TableDispatcher.insert("kunde", customer);
        assertTrue(id > 0);
        assertEquals(id, customer.getId());

        Customer loaded = new Customer();
        loaded.setId(id);
        TableDispatcher.refresh("kunde", loaded);
        assertEquals("Data GmbH", loaded.getRecipient1());
        assertEquals(customer.getNumber(), loaded.getNumber());

        loaded.setCity("Köln");
        TableDispatcher.update("kunde", loaded);
        List<Customer> found = TableDispatcher.load("kunde", 0, List.of("objid=" + id), 0);
        assertEquals(1, found.size());
        TableDispatcher.refresh("kunde", found.get(0));
        assertEquals("Köln", found.get(0).getCity());

        TableDispatcher.delete("kunde", loaded);
        assertTrue(TableDispatcher.load("kunde", 0, List.of("objid=" + id), 0).isEmpty());
        assertThrows(AppException.class, () -> TableDispatcher.refresh("kunde", loaded));
    }

    @Test
    void invoiceRoundTrip() throws Exception {
        Invoice invoice = new Invoice();
        invoice.setObjectNumber("R-data-" + System.nanoTime());
        invoice.setInvoiceDate(java.sql.Date.valueOf("2024-03-01"));
        invoice.setPaymentStatus("offen");
        invoice.setCustomerAddress1("Data GmbH");
        invoice.setGrossTotal(Money.parse("119,00"));
        invoice.setPayWithBankDetails(true);
        int id = TableDispatcher.insert("rechnung", invoice);
        assertEquals(id, invoice.getId());

        List<Invoice> found = InvoiceDao.search(1, List.of("objnummer='" + invoice.getObjectNumber() + "'"), -1);
        assertEquals(1, found.size());
        Invoice listed = found.get(0);
        assertEquals(id, listed.getId());
        assertEquals("offen", listed.getPaymentStatus());
        assertEquals("Data GmbH", listed.getCustomerAddress1());
        assertTrue(Money.parse("119,00").isEqualTo(listed.getGrossTotal()));
        assertTrue(listed.isPayWithBankDetails());
        assertEquals("2024-03-01", new java.sql.Date(listed.getInvoiceDate().getTime()).toString());

        listed.setPaymentStatus("bezahlt");
        listed.setPaidOn(new Date());
        TableDispatcher.update("rechnung", listed);
        Invoice loaded = new Invoice();
        loaded.setId(id);
        TableDispatcher.refresh("rechnung", loaded);
        assertEquals("bezahlt", loaded.getPaymentStatus());
        assertEquals(invoice.getObjectNumber(), loaded.getObjectNumber());

        TableDispatcher.delete("rechnung", loaded);
        assertThrows(AppException.class, () -> InvoiceDao.load(loaded));
    }
}
