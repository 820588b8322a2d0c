/*
 * Finds the earliest and latest year among the dates stored in the prefixed "rechnung" and
 * "ausgabe" tables and caches them in static fields for the two getters. Both getters trigger a
 * single lazy load; before it runs, and when no dates are found, the bounds stay at the current
 * year.
 */
package melsazo.statistics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import melsazo.fromTemplate.DateUtil;
import melsazo.ui.AppException;
import melsazo.ui.DbConnection;
import melsazo.ui.AppContext;

public class DateBounds {
    private static int minYear=DateUtil.getYear(new Date());
    private static int maxYear=DateUtil.getYear(new Date());
    /**
     * Set to true at the very start of loadBounds, so a failing query is never retried and the
     * getters keep whatever bounds were reached.
     */
    private static boolean loaded=false;

    public static int getMinYear() {
        if (!loaded)
            loadBounds();
        return minYear;
    }

    public static int getMaxYear() {
        if (!loaded)
            loadBounds();
        return maxYear;
    }

    private static void loadBounds() {

        loaded=true;
        try {
            ResultSet rs;
            String sql;

            // Rechnungen //
            sql="select min(datum) as mi,max(datum) as ma from "
                +AppContext.getInstance().getPrefix() +"rechnung";
            rs=DbConnection.query(sql);
            // The first table's result overwrites both defaults; the min and max of one column are
            // null together, so checking min covers both.
            while(rs.next()) {

                Date min=rs.getDate(1);
                Date max=rs.getDate(2);
                if (min!=null) {
                    minYear=DateUtil.getYear(min);
                    maxYear=DateUtil.getYear(max);
                }
            }
            rs.getStatement().close();

            // Ausgaben //
            sql="select min(datum) as mi,max(datum) as ma from "
                +AppContext.getInstance().getPrefix()+ "ausgabe";
            rs=DbConnection.query(sql);
            while(rs.next()) {

                Date min=rs.getDate(1);
                Date max=rs.getDate(2);
                if (min!=null) {
                    // The second table only widens the range: invoice years A to B and expense
                    // years C to D give min(A,C) to max(B,D), and if the first table had no dates
                    // the current year stays within the range.
                    minYear=Math.min(minYear,DateUtil.getYear(min));
                    maxYear=Math.max(maxYear,DateUtil.getYear(max));
                }
            }
            rs.getStatement().close();

        }catch(SQLException sqlex) {
            AppContext.getInstance().showUnknownError();
        }
        catch(AppException ex) {
            AppContext.getInstance().showError(ex);
        }

    }

    }
