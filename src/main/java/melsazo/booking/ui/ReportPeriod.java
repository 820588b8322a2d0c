package melsazo.booking.ui;

import java.util.Date;

/**
 * The period a report tab shows: its year, its first and last day, and both days as shown.
 */
public interface ReportPeriod {

    int selectedYear();

    Date fromDate();

    Date toDate();

    String fromDateText();

    String toDateText();
}
