/*
 * A static date facade: most methods delegate to DateParser or CalendarUtil. Its own logic covers
 * four things: getting today at midnight through a format-and-parse round trip, formatting with
 * the context's pattern (its prefix), building a month-and-year label for five known patterns, and
 * testing whether a yyyy-MM-dd string lies after the current moment.
 */
package melsazo.fromTemplate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import melsazo.AppContext;

/**
 * Provides helper utilities for date conversions and formatting within the application.
 */
public class DateUtil {

    public static Date parseGermanDate( String da ) {
        return DateParser.parseGermanDate(da);
    }

    public static String formatDate( AppContext appContext, Date date ) {
        return DateParser.formatDate(date, appContext.getPrefix());
    }

    public static Date parseDateWithPattern( AppContext appContext, final String text ) {
        return DateParser.parseDateWithPattern(appContext, text);
    }

    public static String formatGermanDate( Date da ) {
       return DateParser.formatGermanDate(da);
    }

    /**
     * Formatting the current time as dd.MM.yyyy and parsing it back drops the time of day, giving
     * midnight today.
     */
    public static Date todayDate() {
        return parseGermanDate( todayString() );
    }

    public static String todayString() {
        Date dd = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat( "dd.MM.yyyy" );
        return sdf.format( dd );
    }

    public static String formatToday( AppContext appContext ) {
        String prefix = appContext.getPrefix();
        // The prefix is used directly as a SimpleDateFormat pattern, so an invalid pattern throws
        // IllegalArgumentException here.
        SimpleDateFormat formatter = new SimpleDateFormat(prefix);
        return formatter.format( DateUtil.todayDate() );
    }

    public static Date buildDate( final String da, final String mo, final String ye ) {
        return DateParser.buildDate(da, mo, ye);
    }

    public static Date addCalendarField( Date dateIn, int type, int amount) {
        return CalendarUtil.addCalendarField(dateIn, type, amount);
    }


    public static Date lastDayOfMonth( Date adate ) {
        return CalendarUtil.lastDayOfMonth(adate);
    }

    public static String formatMonthAndYear( AppContext appContext, Date date ) {
        return CalendarUtil.formatMonthAndYear(appContext, date);
    }

    public static String formatWeekdayName( AppContext appContext, Date date ) {
        return CalendarUtil.formatWeekdayName(appContext, date);
    }

    public static String dayOfMonthPadded( Date da ) {
        return CalendarUtil.dayOfMonthPadded(da);
    }

    /**
     * Produces only month and year, ordered and separated to match the context pattern. For March
     * 2024 it gives "03.2024" for dd.MM.yyyy, "03/2024" for MM/dd/yyyy and "2024-03" for
     * yyyy-MM-dd; any other pattern falls back to the dotted form.
     */
    public static String formatDayMonth( AppContext aContext, Date da ) {
        int m = getMonth( da );
        int y = getYear( da );
        String mS =m + "";
        if ( m < 10 ) {
            mS ="0" + mS;
        }
        String yS = y + "";

        String s = "";

        if ( aContext.getPrefix().equals( "dd.MM.yyyy" )) {
            s = mS + "." + yS;
        } else if ( aContext.getPrefix().equals( "dd-MM-yyyy" )) {
            s = mS + "-" + yS;
        } else if ( aContext.getPrefix().equals( "dd/MM/yyyy" )) {
            s = mS + "/" + yS;
        } else if ( aContext.getPrefix().equals( "MM/dd/yyyy" )) {
            s = mS + "/" + yS;
        } else if ( aContext.getPrefix().equals( "yyyy-MM-dd" )) {
            s = yS + "-" + mS;
        } else {
            s = mS + "." + yS;
        }

        return s;
    }
    public static String monthPadded( Date da ) {
        return CalendarUtil.monthPadded(da);
    }

    public static int getMonth( Date da ) {
        return CalendarUtil.getMonth(da);
    }

    public static String getYearString( Date da ) {
        return "" + CalendarUtil.getYear(da);
    }

    public static int getYear( Date da ) {
        return CalendarUtil.getYear(da);
    }

    /**
     * d = yyyy-MM-dd
     */
    public static boolean isBeforeToday(String d){
        // Returns true only when the given yyyy-MM-dd date lies after the current moment. The
        // parsed date is midnight, so today's date gives false. Unparseable input throws
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date strDate = null;

        try {
            // SimpleDateFormat is lenient by default, so out-of-range input such as "2024-02-30"
            // rolls over to 1 March instead of failing.
            strDate = sdf.parse(d);
        } catch (ParseException e) {
            System.out.println("TmDatum.isCurDateBefore Error: " + d);
            // The parse failure is logged and rethrown as an unchecked exception, so callers do
            // not have to catch ParseException.
            throw new IllegalArgumentException("TmDatum.isCurDateBefore Error: " + d, e);
        }

        Date currentDate = new java.util.Date();
        return currentDate.before(strDate);
    }



}
