package melsazo.booking.ui;

import melsazo.ui.Money;

/**
 * Holds the sums from one fillTable run. Ledger fields cover invoices, the Other fields cover
 * expenses, and the NetLedger fields are ledger minus other. All start at zero.
 */
public class BookingTotals {
    private int countLedger=0;
    private Money ledgerSumX=new Money();
    private Money ledgerSumZ=new Money();
    private Money ledgerSumAa=new Money();

    /** Creates a new instance of BookingTotals */
    public BookingTotals() {
        super();
    }

    public int getCountOther() {
        return countOther;
    }

    public void setCountOther(int countOther) {
        this.countOther=countOther;
    }

    public Money getOtherSumP() {
        return otherSumP;
    }

    public void setOtherSumP(Money otherSumP) {
        this.otherSumP=otherSumP;
    }

    public Money getOtherSumO() {
        return otherSumO;
    }

    public void setOtherSumO(Money otherSumO) {
        this.otherSumO=otherSumO;
    }

    public Money getOtherSumM() {
        return otherSumM;
    }

    public void setOtherSumM(Money otherSumM) {
        this.otherSumM=otherSumM;
    }

    /**
     * Total number of entries loaded, including any of an unknown type; countLedger counts
     * invoices only.
     */
    public int getLedgerCount() {
        return this.ledgerCount;
    }

    public void setLedgerCount(int ledgerCount) {
        this.ledgerCount=ledgerCount;
    }

    public Money getNetLedgerAa() {
        return this.netLedgerAa;
    }

    public void setNetLedgerAa(Money netLedgerAa) {
        this.netLedgerAa=netLedgerAa;
    }

    public Money getNetLedgerZ() {
        return this.netLedgerZ;
    }

    public void setNetLedgerZ(Money netLedgerZ) {
        this.netLedgerZ=netLedgerZ;
    }

    public Money getNetLedgerX() {
        return this.netLedgerX;
    }

    public void setNetLedgerX(Money netLedgerX) {
        this.netLedgerX=netLedgerX;
    }

    public int getCountLedger() {
        return this.countLedger;
    }

    public void setCountLedger(int countLedger) {
        this.countLedger=countLedger;
    }

    public Money getLedgerSumAa() {
        return this.ledgerSumAa;
    }

    public void setLedgerSumAa(Money ledgerSumAa) {
        this.ledgerSumAa=ledgerSumAa;
    }

    public Money getLedgerSumZ() {
        return this.ledgerSumZ;
    }

    public void setLedgerSumZ(Money ledgerSumZ) {
        this.ledgerSumZ=ledgerSumZ;
    }

    public Money getLedgerSumX() {
        return this.ledgerSumX;
    }

    public void setLedgerSumX(Money ledgerSumX) {
        this.ledgerSumX=ledgerSumX;
    }
    /**
     * These fields are declared after the accessors, but field initialisers still run before the
     * constructor body.
     */
    private int countOther=0;
    private Money otherSumM=new Money();
    private Money otherSumO=new Money();
    private Money otherSumP=new Money();
    private int ledgerCount=0;
    private Money netLedgerX=new Money();
    private Money netLedgerZ=new Money();
    private Money netLedgerAa=new Money();

}
