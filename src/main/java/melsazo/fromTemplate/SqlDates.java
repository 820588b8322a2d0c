package melsazo.fromTemplate;

import java.util.Date;

/**
 * Builds SQL date expressions for the database in use.
 */
public class SqlDates {

    /**
     * The date is always passed as dd.MM.yyyy text and converted inside SQL with the matching
     * pattern for each dialect. For example, 5 March 2024 becomes PARSEDATETIME('05.03.2024',
     * 'dd.MM.yyyy').
     */
    public static String toSqlDate( Date date ) {
        if ( melsazo.ui.AppContext.getInstance().isDefaultDb() ) {
            return "PARSEDATETIME('" + DateUtil.formatGermanDate(date) + "', 'dd.MM.yyyy')";
        } else {
            return "STR_TO_DATE('" + DateUtil.formatGermanDate(date) + "', '%d.%m.%Y')";
        }
    }

}
