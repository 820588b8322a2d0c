package melsazo.fromTemplate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import melsazo.AppContext;

/**
 * Provides helper utilities for parser operations within the application.
 */
public class DateParser {

    /**
     * Strict dd.MM.yyyy parse. Returns null for null, a wrong part count, non-numeric parts, a
     * year outside 1900 to 2300, or a day that does not exist. Day and month may have 1 or 2
     * digits; the year must have exactly 4.
     */
    public static Date parseGermanDate( String da ) {
        Date dOut = null;

        if ( da == null ) {
            return dOut;
        }

        // split drops trailing empty parts, so "1.2." yields two parts and is rejected.
        String[] sa = da.split( "\\." );

        if ( sa.length != 3 ) { // Datum ist nicht korrekt
            return dOut;
        }

        String d = sa[0];
        String m = sa[1];
        String y = sa[2];

        // Alle Eingaben muessen aus max 2 oder 4 Stellen bestehen
        if ( d.length() > 2 || m.length() > 2 || y.length() != 4 ) {
            return dOut;
        }
        if ( d.length() == 0 || m.length() == 0 ) {
            return dOut;
        }

        int day = -1;
        int month = -1;
        int year = -1;
        // prüfen, ob alle Eingabewerte Zahlen sind
        try {
            day = Integer.parseInt( d );
            month = Integer.parseInt( m ) - 1;
            year = Integer.parseInt( y );
        } catch( NumberFormatException ex ) {
            return dOut;
        }

        // Jahr muss zwischen 1900 und 2300 liegen
        if ( year < 1900 || year > 2300 ) {
            return dOut;
        }

        Calendar cal = Calendar.getInstance();
        // Monate fangen bei Null zu zaehlen an, deshalb das hier!
        cal.set( year, month, day, 0, 0, 0 );
        // Clearing milliseconds makes equal dates compare equal.
        cal.set( Calendar.MILLISECOND, 0 );
        Date converted = cal.getTime();

        // Prüfe, ob obige konvertierung richtig geklappt hat
        // Calendar rollt ungueltige Angaben still ueber, statt sie abzulehnen.
        String daCheck = new SimpleDateFormat( "dd" ).format( converted );
        String moCheck = new SimpleDateFormat( "MM" ).format( converted );
        try {
            int dayCheck = Integer.parseInt( daCheck );
            int monthCheck = Integer.parseInt( moCheck ) - 1;
            // For example, 31.02.2024 rolls over to 02.03.2024. Day 2 differs from 31, so the
            // input is rejected.
            if ( dayCheck != day || monthCheck != month ) {
                return dOut;
            }
        } catch( Exception ex ) {
        }
        return converted;

    }


    /**
     * Unlike parseGermanDate this keeps Calendar rollover, so day 32 of month 1 gives 1 February.
     * -1 doubles as the parse-failure marker, so an input of "-1" is also rejected.
     */
    public static Date buildDate( final String da, final String mo, final String ye ) {

        // Jahr
        Integer year = melsazo.ui2.AppUtils.parseIntOrDefault( ye, -1 );
        if ( year == -1 ) {
            return null;
        }

        // Monat
        Integer month = melsazo.ui2.AppUtils.parseIntOrDefault( mo, -1 );
        if ( month == -1 ) {
            return null;
        }

        // Tag
        Integer day = melsazo.ui2.AppUtils.parseIntOrDefault( da, -1 );
        if ( day  == -1 ) {
            return null;
        }

        Calendar cal = Calendar.getInstance();
        // Monate fangen bei Null zu zaehlen an, deshalb das hier!
        cal.set( year, month -1, day, 0, 0, 0 );
        cal.set( Calendar.MILLISECOND, 0 );
        return cal.getTime();
    }


    public static String formatGermanDate( Date da ) {
        SimpleDateFormat sdf = new SimpleDateFormat( "dd.MM.yyyy" );
        return sdf.format( da );
    }

    public static String formatDate( Date date, String pattern ) {
        SimpleDateFormat sdf = new SimpleDateFormat( pattern );
        return sdf.format( date );
    }

    /**
     * Parses with the context pattern, then compares digits to reject lenient rollover. A
     * two-digit year is moved into the 2000s.
     */
    public static Date parseDateWithPattern( AppContext appContext, final String text ) {

        String prefix = appContext.getPrefix();
        DateFormat formatter = new SimpleDateFormat( prefix );
        Date date = null;
        try {
            date = formatter.parse( text );
        } catch ( ParseException ex ) {
            return null;
        }

        // Bestandteile des geparsten Datums holen
        String day = DateUtil.dayOfMonthPadded( date );
        String month = DateUtil.monthPadded( date );
        String year = DateUtil.getYearString( date );
        String formattedDate = formatGermanDate( date );

        if ( appContext.getPrefix().equals( "dd.MM.yyyy" ) ) {
            formattedDate = day + month + year;
        } else if ( appContext.getPrefix().equals( "dd-MM-yyyy" ) ) {
            formattedDate = day + month + year;
        } else if ( appContext.getPrefix().equals( "dd/MM/yyyy" ) ) {
            formattedDate = day + month + year;
        } else if ( appContext.getPrefix().equals( "MM/dd/yyyy" ) ) {
            formattedDate = month + day + year;
        } else if ( appContext.getPrefix().equals( "yyyy-MM-dd" ) ) {
            formattedDate = year + month + day;
        }

        // Both sides reduce to digits without zeros, so "5.3.2024" and "05.03.2024" both give
        // "53224".
        String formattedDate2 = digitsOnly( formattedDate );
        String text2 = digitsOnly( text );

        // pruefe, ob beide Eingaben identisch sind
        if ( !formattedDate2.equals( text2 ) ) {
            return null;
        }

        // pruefe, das geparste Datum mit Jahrhundertangabe sein muss, also mindestens 1900
        int y = DateUtil.getYear( date );
        // For example, "5.3.24" parses as year 24 and is rebuilt as 2024. Years from 100 to 1899
        // are rejected below.
        if ( y < 100 ) { // dann 2-stellige Jahresangabe, um 2000 korrigieren
            date = DateUtil.buildDate( "" + DateUtil.dayOfMonthPadded( date ),
                "" + DateUtil.monthPadded( date ), "" + ( y + 2000 ) );
        } else {
            // Pruefe, ob das jahre zwischen 1900 und 2300 liegt
            if ( y < 1900 || y > 2300 ) {
                return null;
            }
        }
        return date;
    }


    // Keeps only the digits 1-9; zeros are dropped so padded and unpadded input compare equal.
    private static String digitsOnly( String s1 ) {
        // Zeros and every non-digit are dropped; an empty input gives "".
        String so = "";

        for (int i = 0; i < s1.length(); i++) {
            String s2 = s1.substring( i, i+1 );
            if ( s2.equals( "1" ) || s2.equals( "2" )  || s2.equals( "3" )
                || s2.equals( "4" ) || s2.equals( "5" ) || s2.equals( "6" )
                || s2.equals( "7" ) || s2.equals( "8" ) || s2.equals( "9" ) ) {
                so = so + s2;
            }
        }
        return so;
    }

}
