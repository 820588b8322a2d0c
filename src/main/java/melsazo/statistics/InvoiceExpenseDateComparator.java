/*
 * Orders Invoice and Expense objects by date so both kinds can be sorted in one list: an invoice
 * counts by its paid date, or by its invoice date when that is null, and an expense by its invoice
 * date.
 */
package melsazo.statistics;

import java.util.Comparator;
import java.util.Date;

import melsazo.dict.Expense;
import melsazo.dict.Invoice;

public class InvoiceExpenseDateComparator implements Comparator{

    /**
     * Any failure, such as an unsupported type or a null date, is swallowed and the pair is
     * reported as equal.
     */
    public int compare(Object o1, Object o2) {
        int result=0;
        Date date1,date2;
        try{
            date1=getDate(o1);
            date2=getDate(o2);
            result=date1.compareTo(date2);
        } catch(Exception ex){
            // Ereignis ignorieren //
        }
        return result;
    }

    private Date getDate(Object o) throws Exception{
        Date result=null;
        if(o instanceof Invoice){
            result=((Invoice)o).getPaidOn();
            if (result==null)
                result=((Invoice)o).getInvoiceDate();
        } else if(o instanceof Expense){
            result=((Expense)o).getInvoiceDate();
        } else{
            throw new Exception("Typ ist unsupported! RechnungAusgabenComparator:getDatum:"+o.getClass().toString());
        }
        return result;
    }
}
