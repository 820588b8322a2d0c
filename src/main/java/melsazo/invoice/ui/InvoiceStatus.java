package melsazo.invoice.ui;

/* Status texts of invoices as shown in the status selection. */
public class InvoiceStatus {
  //all invoices
  public static String statusAll = "alle";
  //paid invoices
  public static String statusPaid = "bezahlt";
  //open invoices
  public static String statusOpen = "offen";
  //cancelled invoices
  public static String statusCancelled = "storniert";
  //exchanged invoices
  public static String statusExchange = "Umtausch";
  //invoices with due date passed
  public static String statusOverdue = "Zahlungsfrist \u00fcberschritten";
}
