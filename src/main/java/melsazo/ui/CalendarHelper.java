package melsazo.ui;

import java.util.Calendar;
import java.util.Date;

public class CalendarHelper {
    /** Addiert einen Wert auf einen Datum hinzu und gibt das Ergebnis zurück.
     *
     * @d Ursprungsdatum
     * @type Calendar.DAY_OF_MONTH oder Calendar.MONTH
     * @return neues Datum
     */
    public static Date addField(Date d, int type, int distance) {
        // Calendar.add carries across months and years, so adding one month to 31.01. lands at the
        // end of February.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        calendar.add(type, distance);
        return calendar.getTime();
    }
    
    
    /** Gibt den Tag eines Datums als String zurück.
     *
     * @date Datum
     * @return Tag als String (z.b.: 03)
     */
    public static String dayText(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String tag = calendar.get(Calendar.DAY_OF_MONTH)+"";
        // The day is padded to two digits, so 3 becomes "03".
        if (tag.length() == 1) tag = "0"+tag;
        return tag;
    }
    
    
    /** Gibt den Monat eines Datums als String zurück.
     *
     * @date Datum
     * @return Monat als String (z.b.: 03)
     */
    public static String monthText(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH counts from 0, hence the +1.
        String monat = (calendar.get(Calendar.MONTH)+1)+"";
        if (monat.length() == 1) monat = "0"+monat;
        return monat;
    }
    
    
    /** Gibt den Tag eines Datums zurück.
     *
     * @date Datum
     * @return Tag als int (1..31)
     */
    public static int dayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
   }
    
    

    /** Gibt den Monat eines Datums als Zahl zurück.
     *
     * @d Datum
     * @return Monat des Datums ( 1 ... 12 )
     */
    public static int monthOf(Date d) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return calendar.get(Calendar.MONTH)+1;
    }
    
    
    /** Gibt das Jahr des Datums zurück.
     *
     * @d Datum
     * @return Jahr des Datums (z.b.: 2008)
     */
    public static int yearOf(Date d) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return calendar.get(Calendar.YEAR);
    }
}
