package melsazo.ui;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {
    public static java.util.Date parseDate(String validDate) {
        return DateParser.parseGerman(validDate);
    }
    
    
    public static String formatDate(AppContext context, java.util.Date date) {
        if (date == null) return "";
        else
        return DateParser.formatWithPattern(date, melsazo.AppContext.getInstance().getPrefix());
    }
            
    public static String formatDate(java.util.Date date) {
        return formatDate(AppContext.getInstance(), date);
    }
    

    public static java.util.Date parseDate2(String datum) {
        return parseDate(AppContext.getInstance(), datum);
    }
    

    /**
     * Formatiert das Datum als String mit dem Format dd.MM.yyyy.
     *
     * @return formatiertes Datum
     */
    public static String formatDefault(java.util.Date date) {
        return DateParser.formatGerman(date);
    }
    
    
    public static java.util.Date parseDate(AppContext context, String datum) {
        return DateParser.parseWithPattern(context, datum);
    }
    
    
    public static String formatIfValid(AppContext context, String text) {
        java.util.Date date = parseDate(context, text);
        // Dates before the year 1900 count as invalid and give null.
        if ((date == null) || (yearOf(date) < 1900))
            return null;
        else
            return formatDefault(date);
    }
    
    
    public static java.util.Date today() {
       // Going through the formatted text drops the time of day and keeps only the date at
       // midnight.
       return parseDate(todayString());
    }
    
    
    public static String todayString() {
        String buffer = "dd.MM.yyyy";
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat(buffer);

        String datum = format.format(date);

        return datum;
    }
    
    
    /**
     * The date pattern comes from the application settings; context is not used.
     */
    public static String todayFormatted(AppContext context) {
        String prefix = melsazo.AppContext.getInstance().getPrefix();
        
        DateFormat df = new SimpleDateFormat(prefix);
        return df.format(today());
    }


    /** Erstellt einen String aus einem Datum mit dem eingestellten Datumsformat.
     *
     * @context Idiom für die Anwendersprache
     * @date Datum, aus dem ein String erstellt werden soll
     * @return formatiertes Datum oder "", wenn date null ist
     */
    public static String formatDate2(AppContext context, java.util.Date date) {
        // The pattern is read even when date is null.
        String buffer = melsazo.AppContext.getInstance().getPrefix();
        
        if (date == null) return "";

        // Datum als String erzeugen
        SimpleDateFormat formatter = new SimpleDateFormat(buffer);
        return formatter.format(date);
    }
    
    
    /** Erstellt ein Datum aus Tag, Monat und Jahr.
     *
     * @day Tag des Monats
     * @month Monat als Zahl
     * @year Jahr
     * @return Datum oder null, wenn ein Feld keine Zahl ist
     */
    public static java.util.Date buildDate(String day, String month, String year) {
        return DateParser.buildDate(day, month, year);
    }
    
    
    /** Addiert einen Wert auf einen Datum hinzu und gibt das Ergebnis zurück.
     *
     * @d Ursprungsdatum
     * @type Calendar.DAY_OF_MONTH oder Calendar.MONTH
     * @return neues Datum
     */
    public static java.util.Date addField(java.util.Date d, int type, int distance) {
        return CalendarHelper.addField(d, type, distance);
    }
    
    
    /** Gibt den Tag eines Datums als String zurück.
     *
     * @date Datum
     * @return Tag als String (z.b.: 03)
     */
    public static String dayText(java.util.Date date) {
        return CalendarHelper.dayText(date);
    }
    
    
    /** Gibt den Monat eines Datums als String zurück.
     *
     * @date Datum
     * @return Monat als String (z.b.: 03)
     */
    public static String monthText(java.util.Date date) {
        return CalendarHelper.monthText(date);
    }

    
    /** Gibt den Monat eines Datums zurück.
     *
     * @param date Datum
     * @return Monat als int (1 ... 12).
     */
    public static int monthOf(java.util.Date date) {
        return CalendarHelper.monthOf(date);
    }
    
    
    /** Gibt den Tag des Monats zurück.
     * 
     * @param date Datum
     * @return Tag des Monats (1 ... 31)
     */
    public static int dayOfMonth(java.util.Date date) {
        return CalendarHelper.dayOfMonth(date);
    }
    

    /** Gibt das Jahr des Datums als String zurück.
     *
     * @d Datum
     * @return Jahr des Datums (z.b.: 2008)
     */
    public static String yearText(java.util.Date date) {
        return ""+CalendarHelper.yearOf(date);
    }
    

    /** Gibt das Jahr des Datums zurück.
     *
     * @d Datum
     * @return Jahr des Datums (z.b.: 2008)
     */
    public static int yearOf(java.util.Date date) {
        return CalendarHelper.yearOf(date);
    }
    
    
    /** Erstellt ein sql.Date-Objekt aus dem angegebenen Datum.
     * 
     * @param date Datum
     * @return SQL-Date oder null, wenn date null ist
     */
    public static java.sql.Date toSqlDate(java.util.Date date) {
        if (date == null)
            return null;
        else {
            java.sql.Date sqlDate = new java.sql.Date(date.getTime());
            return sqlDate;
        }
    }
    
}
