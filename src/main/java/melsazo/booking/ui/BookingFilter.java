/*
 * Carries the selection criteria for one booking listing: a starting amount, a date range, an
 * optional money account and a switch for how invoices are matched by date. BookingTableBuilder
 * reads these through the getters when it loads and sums entries.
 */
package melsazo.booking.ui;

import java.util.Date;

import melsazo.dto.TmBetrag;

public class BookingFilter {
     private TmBetrag betrag = new TmBetrag();
     /**
      * Both dates default to the moment the filter is constructed.
      */
     private Date fromDate = new Date();
     private Date toDate = new Date();
     /**
      * Null means no account restriction, because BookingTableBuilder adds an account condition
      * only when this is non-null.
      */
     private String account=null;
     /**
      * When true, invoices match only on a non-null rstatus_bez_am; when false, invoices with a
      * null rstatus_bez_am may match on datum instead.
      */
     private boolean useStatusDate=true;

   public BookingFilter() {
     super();
   }

   public TmBetrag getBetrag() {
       return this.betrag;
   }

   public Date getFromDate() {
       return this.fromDate;
   }

   public void setFromDate(Date fromDate) {
       this.fromDate = fromDate;
   }

   public Date getToDate() {
       return this.toDate;
   }

   public void setToDate(Date toDate) {
       this.toDate = toDate;
   }

   public void setBetrag(TmBetrag betrag) {
       this.betrag = betrag;
   }

   public String getAccount() {
       return this.account;
   }

   public void setAccount(String account) {
       this.account = account;
   }

   public boolean isUseStatusDate() {
       return this.useStatusDate;
   }

   public void setUseStatusDate(boolean useStatusDate) {
       this.useStatusDate = useStatusDate;
   }
}
