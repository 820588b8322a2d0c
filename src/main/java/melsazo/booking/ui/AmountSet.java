/*
 * Mutable holder of three Money amounts: invoices, income and expenses. Each starts as a new
 * Money, so getters return non-null until a setter stores null.
 */
package melsazo.booking.ui;

import melsazo.ui.Money;

public class AmountSet {
    private Money invoices = new Money();
    private Money income = new Money();
    private Money expenses = new Money();

    public Money getExpenses() {
        return expenses;
    }

    public void setExpenses(Money expenses) {
        this.expenses = expenses;
    }

    public Money getIncome() {
        return income;
    }

    public void setIncome(Money income) {
        this.income = income;
    }

    public Money getInvoices() {
        return invoices;
    }

    public void setInvoices(Money invoices) {
        this.invoices = invoices;
    }
    
}
