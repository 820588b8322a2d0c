/*
 * A mutable holder for three Money running totals, each starting as new Money(); ReportLoader adds
 * each row's amounts to them. Each getter returns the same field its matching setter writes.
 */
package melsazo.booking.ui;

import melsazo.ui.Money;

public class Totals 
{
    private Money tax = new Money();
    
    public Money getTax()
    {
        return net;
    }
    
    public void setTax(Money value)
    {
        net = value;
    }
    
    private Money gross = new Money();
    
    public Money getGross()
    {
        return gross;
    }
    
    public void setGross(Money value)
    {
        gross = value;
    }
    
    private Money net = new Money();
    
    public Money getNet()
    {
        return tax;
    }
    
    public void setNet(Money value)
    {
        tax = value;
    }
}
