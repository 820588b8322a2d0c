package melsazo.report.chart;

import melsazo.ui.Money;

/**
 * Holds totals for the data shown in a statement.
 */
public class StatementTotals {
    /**
     * Every count starts at 0 and every sum at a new Money, so unused totals are zero rather than
     * null.
     */
    private int incomingCount = 0; // no. of incoming payments
    private Money incomingNet = new Money(); // sum of incoming payments before tax
    private Money incomingTax = new Money(); // sum of incoming payments of tax
    private Money incomingGross = new Money(); // sum of incoming payments with tax
    private int outgoingCount = 0; // no. of outgoing payments
    private Money outgoingNet = new Money(); // sum of outgoing payments before tax
    private Money outgoingTax = new Money(); // sum of outgoing payments of tax
    private Money outgoingGross = new Money(); // sum of outgoing payments with tax
    /**
     * The loader sets this to the size of the loaded list, so it may exceed incoming plus outgoing
     * counts when a booking is of neither type.
     */
    private int paymentCount = 0; // no. of incoming & outgoing payments
    /**
     * The balance fields are set only after all bookings are added; before that they stay zero.
     */
    private Money balanceNet = new Money(); // incoming minus outgoing payments before tax
    private Money balanceTax = new Money(); // incoming minus outgoing payments of tax
    private Money balanceGross = new Money(); // incoming minus outgoing payments with tax

    public int getOutgoingCount() {
        return outgoingCount;
    }

    public void setOutgoingCount(int outgoingCount) {
        this.outgoingCount = outgoingCount;
    }

    public Money getOutgoingGross() {
        return outgoingGross;
    }

    public void setOutgoingGross(Money outgoingGross) {
        this.outgoingGross = outgoingGross;
    }

    public Money getOutgoingTax() {
        return outgoingTax;
    }

    public void setOutgoingTax(Money outgoingTax) {
        this.outgoingTax = outgoingTax;
    }

    public Money getOutgoingNet() {
        return outgoingNet;
    }

    public void setOutgoingNet(Money outgoingNet) {
        this.outgoingNet = outgoingNet;
    }

    public int getPaymentCount() {
        return paymentCount;
    }

    public void setPaymentCount(int paymentCount) {
        this.paymentCount = paymentCount;
    }

    public Money getBalanceGross() {
        return balanceGross;
    }

    public void setBalanceGross(Money balanceGross) {
        this.balanceGross = balanceGross;
    }

    public Money getBalanceTax() {
        return balanceTax;
    }

    public void setBalanceTax(Money balanceTax) {
        this.balanceTax = balanceTax;
    }

    public Money getBalanceNet() {
        return balanceNet;
    }

    public void setBalanceNet(Money balanceNet) {
        this.balanceNet = balanceNet;
    }

    public int getIncomingCount() {
        return incomingCount;
    }

    public void setIncomingCount(int incomingCount) {
        this.incomingCount = incomingCount;
    }

    public Money getIncomingGross() {
        return incomingGross;
    }

    public void setIncomingGross(Money incomingGross) {
        this.incomingGross = incomingGross;
    }

    public Money getIncomingTax() {
        return incomingTax;
    }

    public void setIncomingTax(Money incomingTax) {
        this.incomingTax = incomingTax;
    }

    public Money getIncomingNet() {
        return incomingNet;
    }

    public void setIncomingNet(Money incomingNet) {
        this.incomingNet = incomingNet;
    }
}
