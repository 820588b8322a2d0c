package melsazo.booking.ui;

import java.util.Date;

/**
 * Criteria that ReportQuery reads. An empty string or false means the criterion is not applied.
 * Both dates default to the moment the filter is created.
 */
public class ReportFilter {

    private Date from = new Date();
    private Date to = new Date();
    /**
     * Keep these four strings non-null: ReportQuery calls isEmpty on each of them, which would
     * throw a NullPointerException.
     */
    private String customerNumber = "";
    private String customerName = "";
    private String accountNumber = "";
    private String description = "";
    private boolean statusFilter = false; 

    /**
     * @return the from
     */
    public Date getFrom() {
        return from;
    }

    /**
     * @param from the from to set
     */
    public void setFrom(Date from) {
        this.from = from;
    }

    /**
     * @return the to
     */
    public Date getTo() {
        return to;
    }

    /**
     * @param to the to to set
     */
    public void setTo(Date to) {
        this.to = to;
    }

    /**
     * @return the customerNumber
     */
    public String getCustomerNumber() {
        return customerNumber;
    }

    /**
     * @param customerNumber the customerNumber to set
     */
    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    /**
     * @return the customerName
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * @param customerName the customerName to set
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * @return the accountNumber
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * @param accountNumber the accountNumber to set
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the statusFilter
     */
    public boolean isStatusFilter() {
        return statusFilter;
    }

    /**
     * @param statusFilter the statusFilter to set
     */
    public void setStatusFilter(boolean statusFilter) {
        this.statusFilter = statusFilter;
    }
    
}
