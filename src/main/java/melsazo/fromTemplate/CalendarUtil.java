/*
 * Static Calendar-based helpers that break a Date into month, year, day and weekday, pad the day
 * and month to two digits, shift a date by a calendar field, and find the last day of a month.
 * Month and weekday names come from AppUtils. Calendar.getInstance uses the default time zone and
 * locale.
 */
package melsazo.fromTemplate;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import melsazo.AppContext;

/**
 * Provides helper utilities for calendar arithmetic and labeling within the application.
 */
public class CalendarUtil {

    /**
     * type is a Calendar field constant, and add adjusts overflow; for example, adding 1 MONTH to
     * 31 January gives the last day of February.
     */
    public static Date addCalendarField( Date dateIn, int type, int amount) {
        Calendar cc = Calendar.getInstance();  // depends on context
        cc.setTime( dateIn );
        cc.add( type, amount );
        return cc.getTime();
    }


    /**
     * Returns midnight on the last day of adate's month; for example, any moment in February 2024
     * gives 29 Feb 2024 00:00:00.000. Milliseconds are cleared separately because the six-argument
     * set leaves them at the current time.
     */
    public static Date lastDayOfMonth( Date adate ) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime( adate );
        Calendar c2 = new GregorianCalendar();
        int aDay = calendar.getActualMaximum( Calendar.DAY_OF_MONTH );
        c2.set( calendar.get( Calendar.YEAR ), calendar.get( Calendar.MONTH ), aDay, 0, 0, 0 );
        c2.set( Calendar.MILLISECOND, 0 );
        return c2.getTime();
    }

    public static String formatMonthAndYear( AppContext appContext, Date adate ) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime( adate );
        // Calendar months are zero-based, so 1 is added and AppUtils receives 1-12.
        int mo = calendar.get( Calendar.MONTH ) + 1;
        int ye = calendar.get( Calendar.YEAR );

        String monthName = melsazo.ui2.AppUtils.monthName( appContext, mo );
        return monthName + " " + ye;
    }

    public static String formatWeekdayName( AppContext appContext, Date date ) {
        int dindex = weekdayIndex(date);
        return melsazo.ui2.AppUtils.dayName( appContext, dindex );
    }

    // Monday = 1 ... Sunday = 7
    public static int weekdayIndex( Date date ) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime( date );
        int index = calendar.get( Calendar.DAY_OF_WEEK );
        // DAY_OF_WEEK counts Sunday=1 to Saturday=7, so Sunday becomes 7 and every other day
        // shifts down; for example, Wednesday goes from 4 to 3.
        if ( index == 1 )  {
            index = 7;
        } else {
            index = index - 1;
        }
        return index;
    }

    public static String dayOfMonthPadded(Date adate) {
        Calendar cc = Calendar.getInstance();
        cc.setTime( adate );
        String result = "" + cc.get( Calendar.DATE );
        if ( result.length() == 1 ) {
            // 0 + result concatenates an int with a String, so day 5 becomes "05", while two-digit
            // values pass through unchanged.
            result = 0 +  result;
        }
        return result;
    }
    public static String monthPadded( Date adate ) {
        Calendar cc = Calendar.getInstance();
        cc.setTime( adate );
        String result = "" + ( cc.get( Calendar.MONTH) + 1 );
        if ( result.length() == 1 ) {
            result = 0 +  result;
        }
        return result;
    }

    public static int getMonth( Date da ) {
        Calendar cc = Calendar.getInstance();
        cc.setTime( da );
        return cc.get( Calendar.MONTH ) + 1;
    }

    public static int getYear( Date da ) {
        Calendar cc = Calendar.getInstance();
        cc.setTime( da );
        return cc.get( Calendar.YEAR );
    }

}
