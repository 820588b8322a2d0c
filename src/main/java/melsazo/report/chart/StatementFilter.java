/*
 * Holds the criteria that select statement data: an opening amount, a date range, an optional
 * account and a status switch. A new filter starts with an empty amount, both dates at
 * construction time, no account and the switch on.
 */
package melsazo.report.chart;

import java.util.Date;

import melsazo.dto.TmBetrag;

    /**
     * A collection of properties that select a set of relevant
     * data that has an amount related to a particular time.
     */
    public class StatementFilter {
        private TmBetrag amount;
        private Date fromDate;
        private Date toDate;
        /**
         * When this is null, StatementTableLoader adds no account condition to its queries.
         */
        private String account;
        /**
         * When true, the loader selects invoices only by payment date; when false, it also takes
         * unpaid invoices whose own date falls in the range.
         */
        private boolean includeStatus;
        
        public StatementFilter() {
            amount = new TmBetrag();
            fromDate = new Date();
            toDate = new Date();
            account = null;
            includeStatus = true;
        }
        
        public TmBetrag getAmount() {
            return amount;
        }

        public Date getFromDate() {
            return fromDate;
        }

        public void setFromDate(Date fromDate) {
            this.fromDate = fromDate;
        }

        public Date getToDate() {
            return toDate;
        }

        public void setToDate(Date toDate) {
            this.toDate = toDate;
        }

        public void setAmount(TmBetrag amount) {
            this.amount = amount;
        }
        
        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public boolean getIncludeStatus() {
            return includeStatus;
        }

        public void setIncludeStatus(boolean includeStatus) {
            this.includeStatus = includeStatus;
        }
    
}
