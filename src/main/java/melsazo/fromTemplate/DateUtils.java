/*
 * Small date helpers: parsing with a given pattern, a file-name-friendly timestamp of the current
 * time, and removal of underscores.
 */
package melsazo.fromTemplate;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static Date parseDate(String date, String format) {
        Date res;

        DateFormat df = new SimpleDateFormat(format);
        try {
            res = df.parse(date);

        } catch (ParseException ex) {
            // Unparsable text gives null instead of an exception, so callers must check for null.
            res = null;
        }
        return res;
    }

    public static String currentTimestamp() {
        String timestamp = "";

        Date date = new Date();
        Timestamp ts = new Timestamp(date.getTime());
        timestamp = ts.toString();
        // Timestamp text "yyyy-mm-dd hh:mm:ss.f" becomes "yyyymmdd_hhmmss_f"; the fraction varies
        // in length because Timestamp drops its trailing zeros.
        timestamp = timestamp.replace("-", "");
        timestamp = timestamp.replace(" ", "_");
        timestamp = timestamp.replace(":", "");
        timestamp = timestamp.replace(".", "_");
        return timestamp;
    }

    public static String stripUnderscores(String name) {
        return name.replaceAll("_", "");
    }
}
