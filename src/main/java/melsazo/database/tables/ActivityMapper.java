/*
 * Renders UserLogin records as column text and fills them from JDBC rows. formatWith splits the
 * creation timestamp into a date column "-1", formatted through DateHelper with the application
 * context, and a time column "-2" formatted by DateFormats. formatWithPattern returns the Date's
 * own toString for both. populateActivity accepts either "-6" or "createdt" for that timestamp,
 * and any unknown name stops the application.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import melsazo.ui.AppContext;
import melsazo.ui.DateFormats;
import melsazo.ui.DateHelper;
import melsazo.ui.ValueFormatter;
import melsazo.column.Column;
import melsazo.dict.UserLogin;

public class ActivityMapper implements ValueFormatter {
    /**
     * Handed to DateHelper for date formatting and used to stop the run on an unknown column name.
     */
    private AppContext appContext;

    public ActivityMapper(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public String formatWith(Object o, Column column) {
        if (column.getName().equals("id")) {
            return "" + ((UserLogin)o).getId();
        } else if (column.getName().equals("-1")) {
            // Both derived columns come from the same creation instant, so one moment appears as a
            // date cell and a time cell.
            Date date = ((UserLogin)o).getCreated();
            return DateHelper.formatDate2(appContext, date);
        } else if (column.getName().equals("-2")) {
            return DateFormats.formatTime(((UserLogin)o).getCreated());
        } else if (column.getName().equals("benid")) {
            return "" + ((UserLogin)o).getUserId();
        } else if (column.getName().equals("aktivitaet")) {
            return "" + ((UserLogin)o).getActivity();
        } else {
            appContext.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
            return "";
        }
    }

    @Override
    public String formatWithPattern(Object o, String columnName) {
        if (columnName.equals("id")) {
            return "" + ((UserLogin)o).getId();
        } else if (columnName.equals("-1")) {
            // No formatting helper is used here: the result is Date.toString, one string holding
            // date, time and zone, or the word null when no creation time is set.
            return "" + ((UserLogin)o).getCreated();
        } else if (columnName.equals("-2")) {
            return "" + ((UserLogin)o).getCreated();
        } else if (columnName.equals("benid")) {
            return "" + ((UserLogin)o).getUserId();
        } else if (columnName.equals("aktivitaet")) {
            return "" + ((UserLogin)o).getActivity();
        } else {
            appContext.exitWithMessage("Implementierung fehlt! spaltenBez: " + columnName);
            return "";
        }
    }

    public static void populateActivity(UserLogin target, String columnName, ResultSet rSet) throws SQLException {
        if (columnName.equals("objid")) {
            target.setId(rSet.getInt("objid"));
        } else if (columnName.equals("-6") || columnName.equals("createdt")) {
            target.setCreated(rSet.getTimestamp("createdt"));
        } else if (columnName.equals("benid")) {
            target.setUserId(rSet.getInt("benid"));
        } else if (columnName.equals("aktivitaet")) {
            target.setActivity(rSet.getInt("aktivitaet"));
        } else
            AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + columnName);
    }
}
