/*
 * Holds the counts and money sums that BookingTableBuilder.fillTable fills and returns. Each
 * getter returns the stored Money object and each setter replaces it, so fillTable accumulates by
 * reading a sum, adding to it and setting the result back. The class computes nothing itself; even
 * the balance values are set by the caller. The outgoing, payment count and balance fields are
 * declared after the accessors, but Java still initializes them in text order before the
 * constructor body runs.
 */
package melsazo.booking.ui;

import melsazo.ui.Money;

/**
 * Holds the sums from one fillTable run. Incoming fields cover invoices, the outgoing fields cover
 * expenses, and the balance fields are incoming minus outgoing. All start at zero.
 */
public class BookingTotals {
    private int incomingCount=0;
    private Money incomingNet=new Money();
    private Money incomingTax=new Money();
    private Money incomingGross=new Money();

    /** Creates a new instance of BookingTotals */
    public BookingTotals() {
        super();
    }

    /**
     * Counts expenses only; an entry of neither type raises paymentCount but neither this nor
     * incomingCount.
     */
    public int getOutgoingCount() {
        return outgoingCount;
    }

    public void setOutgoingCount(int outgoingCount) {
        this.outgoingCount=outgoingCount;
    }

    public Money getOutgoingGross() {
        return outgoingGross;
    }

    public void setOutgoingGross(Money outgoingGross) {
        this.outgoingGross=outgoingGross;
    }

    public Money getOutgoingTax() {
        return outgoingTax;
    }

    public void setOutgoingTax(Money outgoingTax) {
        this.outgoingTax=outgoingTax;
    }

    public Money getOutgoingNet() {
        return outgoingNet;
    }

    public void setOutgoingNet(Money outgoingNet) {
        this.outgoingNet=outgoingNet;
    }

    /**
     * Total number of entries loaded, including any of an unknown type; incomingCount counts
     * invoices only.
     */
    public int getPaymentCount() {
        return this.paymentCount;
    }

    public void setPaymentCount(int paymentCount) {
        this.paymentCount=paymentCount;
    }

    /**
     * Stays zero unless set; fillTable sets it to incomingGross minus outgoingGross, which leaves
     * out the filter's opening amount, so it differs from the closing ledger line by that amount.
     */
    public Money getBalanceGross() {
        return this.balanceGross;
    }

    public void setBalanceGross(Money balanceGross) {
        this.balanceGross=balanceGross;
    }

    public Money getBalanceTax() {
        return this.balanceTax;
    }

    public void setBalanceTax(Money balanceTax) {
        this.balanceTax=balanceTax;
    }

    public Money getBalanceNet() {
        return this.balanceNet;
    }

    public void setBalanceNet(Money balanceNet) {
        this.balanceNet=balanceNet;
    }

    /**
     * Raised by one for each invoice row, so after fillTable the incoming and outgoing counts add
     * up to paymentCount unless entries of another type were loaded.
     */
    public int getIncomingCount() {
        return this.incomingCount;
    }

    public void setIncomingCount(int incomingCount) {
        this.incomingCount=incomingCount;
    }

    public Money getIncomingGross() {
        return this.incomingGross;
    }

    public void setIncomingGross(Money incomingGross) {
        this.incomingGross=incomingGross;
    }

    public Money getIncomingTax() {
        return this.incomingTax;
    }

    public void setIncomingTax(Money incomingTax) {
        this.incomingTax=incomingTax;
    }

    public Money getIncomingNet() {
        return this.incomingNet;
    }

    public void setIncomingNet(Money incomingNet) {
        this.incomingNet=incomingNet;
    }
    /**
     * These initializers run before the constructor body, just like those at the top, so every
     * counter starts at 0 and every sum at a new Money.
     */
    private int outgoingCount=0;
    private Money outgoingNet=new Money();
    private Money outgoingTax=new Money();
    private Money outgoingGross=new Money();
    private int paymentCount=0;
    private Money balanceNet=new Money();
    private Money balanceTax=new Money();
    private Money balanceGross=new Money();

}
