/*
 * Formats dates with a given pattern and returns an empty string for null; each call builds a new
 * SimpleDateFormat.
 */
package melsazo.ui;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormats {

    public static String formatTime(Date date) {
        return formatDate("HH:mm:ss", date);
    }

    public static String formatDate(String dateFormat, Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(date);
    }
}
