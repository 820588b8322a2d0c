package melsazo.ui;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import melsazo.ui2.AppUtils;

public class DateParser {
    
    /** Erstellt ein Datum aus einem eingegebenen String
     *
     * @param validDate String im Format dd.mm.yyyy
     * @return Datum oder null, wenn der String kein gültiges Datum ist
     */
    public static Date parseGerman(String validDate) {
        if (validDate == null)
            return null;
        
        // The input must be split into exactly three fields by dots. The year needs four digits,
        // and the day and month one or two.
        String[] stueck = validDate.split("\\.");
        if (stueck.length != 3)
            return null;

        String fieldDay = stueck[0];
        String fieldMonth = stueck[1];
        String fieldYear = stueck[2];
        
        if ((fieldDay.length() > 2) || (fieldMonth.length() > 2) || (fieldYear.length() != 4)) {
            return null;
        } else if ((fieldDay.length() == 0) || (fieldMonth.length() == 0)) {
            return null;
        }

        int day = 0;
        int month = 0;
        int year = 0;

        try {
            day = Integer.parseInt(fieldDay);
            month = Integer.parseInt(fieldMonth) - 1;
            year = Integer.parseInt(fieldYear);
        } catch (NumberFormatException ex) {
            return null;
        }

        // Years outside 1900 to 2300 are rejected.
        if ((year < 1900) || (year > 2300))
            return null;

        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient, so invalid values roll over, which the check below detects.
        calendar.set(year, month, day, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date date = calendar.getTime();

        // Prüfen, ob der Kalender Tag oder Monat verschoben hat (z.b. 31.02.)
        try {
            SimpleDateFormat formatter1 = new SimpleDateFormat("dd");
            String tt = formatter1.format(date);
            SimpleDateFormat formatter2 = new SimpleDateFormat("MM");
            String mm = formatter2.format(date);

            int d1 = Integer.parseInt(tt);
            int m1 = Integer.parseInt(mm) - 1;

            // If the calendar shifted the day or month, as 31.02. becomes 03.03., the input was
            // not a real date.
            if ((d1 != day) || (m1 != month))
                return null;
        } catch (Exception ex) {
        }

        return date;
    }

    
    /**
     * Erstellt ein Datum aus einzelnen Feldern.
     *
     * @param day String mit Tag
     * @param month String mit Monat
     * @param year String mit Jahr
     * @return Datum aus den Feldern oder null, wenn das Datum nicht gebildet
     * werden kann
     */
    public static Date buildDate(String day, String month, String year) {
        Integer fieldYear = AppUtils.parseIntOrDefault(year, -1);
        if (fieldYear == -1) {
            return null;
        }

        Integer fieldMonth = AppUtils.parseIntOrDefault(month, -1);
        if (fieldMonth == -1) {
            return null;
        }

        Integer fieldDay = AppUtils.parseIntOrDefault(day, -1);
        if (fieldDay == -1) {
            return null;
        }

        // Datum zusammensetzen
        Calendar calendar = Calendar.getInstance();
        // The month is converted to base 0. The fields are not range-checked, so lenient rollover
        // can occur, for example with a month of 13.
        calendar.set(fieldYear, fieldMonth - 1, fieldDay, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date date = calendar.getTime();

        return date;
    }

    
    /**
     * Formatiert das Datum als String mit dem Format dd.MM.yyyy.
     *
     * @return formatiertes Datum
     */
    public static String formatGerman(java.util.Date date) {
        String buffer = "dd.MM.yyyy";
        
        // Datum als String erzeugen
        SimpleDateFormat formatter = new SimpleDateFormat(buffer);
        String datum = formatter.format(date);
        
        return datum;
    }
    
    
    /**
     * Formatiert das Datum als String mit dem übergebenen Muster.
     *
     * @param date Datum
     * @param pattern Datumsmuster
     * @return formatiertes Datum
     */
    public static String formatWithPattern(Date date, String pattern) {
        // Datum als String erzeugen
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        
        String d = formatter.format(date);
        
        return d;
    }
    
    
    /** Wandelt den eingegebenen String mithilfe des Datumsformats in ein Datum um.
     *
     * @context
     * @str Datum, das gewandelt werden soll
     * @return Datum
     */
    public static Date parseWithPattern(AppContext context, String str) {
        String buffer = melsazo.AppContext.getInstance().getPrefix();
        
        DateFormat df = new SimpleDateFormat(buffer);
        Date gefunden = null;
        
        try {
            // A SimpleDateFormat is lenient by default, so the check below catches rolled-over
            // values.
            gefunden = df.parse(str);
        } catch (ParseException ex) {
            return null;
        }
        
        // Das Datum erneut formatieren (abhängig von der Spracheinstellung)
        // und dann den Text zwischen den Trennzeichen vergleichen
        String sday = DateHelper.dayText(gefunden);
        String smonth = DateHelper.monthText(gefunden);
        String ssyear = DateHelper.yearText(gefunden);
        
        String fertig = DateParser.formatGerman(gefunden);
        
        if (melsazo.AppContext.getInstance().getPrefix().equals("dd.MM.yyyy"))
            fertig = sday+smonth+ssyear;
        else if (melsazo.AppContext.getInstance().getPrefix().equals("dd-MM-yyyy"))
            fertig = sday+smonth+ssyear;
        else if (melsazo.AppContext.getInstance().getPrefix().equals("dd/MM/yyyy"))
            fertig = sday+smonth+ssyear;
        else if (melsazo.AppContext.getInstance().getPrefix().equals("MM/dd/yyyy"))
            fertig = smonth+sday+ssyear;
        else if (melsazo.AppContext.getInstance().getPrefix().equals("yyyy-MM-dd"))
            fertig = ssyear+smonth+sday;
        
        // Only the digits 1 to 9 are compared, so zeros and padding differences do not matter. For
        // example, "1.2.2024" and "01022024" both reduce to "1224".
        if (!digitsOnly(fertig).equals(digitsOnly(str))) 
            return null;
        
        // A two-digit year is moved into the 2000s; for example, 24 becomes 2024.
        if (DateHelper.yearOf(gefunden) < 100) {
            // Jahrhundert probieren zu ermitteln
            gefunden = DateHelper.buildDate(""+DateHelper.dayText(gefunden), ""+DateHelper.monthText(gefunden), ""+(DateHelper.yearOf(gefunden)+2000));
        }
        
        return gefunden;
    }

    
    /** Liefert nur die Ziffern 1 bis 9 des Strings (ohne Nullen). */
    private static String digitsOnly(String str) {
        // Zeros are left out on purpose, which makes leading-zero padding irrelevant for the
        // comparison.
        String digits = "";
        
        for(int i=0;i<str.length();++i) {
            String character = str.substring(i, i+1);

            if (character.equals("1") || character.equals("2") || character.equals("3") || character.equals("4") || character.equals("5") || character.equals("6") || character.equals("7") || character.equals("8") || character.equals("9")) digits = digits+character;
        }
        
        return digits;
    }    
}
