/*
 * Holds the criteria for one invoice load: a date range, four text filters and a paid-only flag.
 * InvoiceReportPanel keeps one instance, overwrites every field in readFilter before each load and
 * hands it to ReportLoader. Setters store exactly what they get, so a Date is kept by reference
 * and later changes to that Date object show through here.
 */
package melsazo.booking.ui;

import java.util.Date;

public class InvoiceFilter {
   /**
    * Both dates default to the moment of construction, the texts to empty strings and paidOnly to
    * false.
    */
   private Date startDate = new Date();
   private Date endDate = new Date();
   private String customerNumber = "";
   private String customerName = "";
   private String identifier = "";
   private String position = "";
   private boolean paidOnly = false;

   public Date getStartDate() {
      return this.startDate;
   }

   public void setStartDate(Date startDate) {
      this.startDate = startDate;
   }

   public Date getEndDate() {
      return this.endDate;
   }

   public void setEndDate(Date endDate) {
      this.endDate = endDate;
   }

   public String getCustomerNumber() {
      return this.customerNumber;
   }

   public void setCustomerNumber(String customerNumber) {
      this.customerNumber = customerNumber;
   }

   public String getCustomerName() {
      return this.customerName;
   }

   public void setCustomerName(String customerName) {
      this.customerName = customerName;
   }

   public String getIdentifier() {
      return this.identifier;
   }

   public void setIdentifier(String identifier) {
      this.identifier = identifier;
   }

   public String getPosition() {
      return this.position;
   }

   public void setPosition(String position) {
      this.position = position;
   }

   public boolean isPaidOnly() {
      return this.paidOnly;
   }

   public void setPaidOnly(boolean paidOnly) {
      this.paidOnly = paidOnly;
   }
}
