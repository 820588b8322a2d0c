/*
 * Converts User records to text per column and fills them from JDBC rows. For display, formatWith
 * splits the creation and update timestamps into a date part, formatted by DateHelper with the
 * application context, and a time part from DateFormats. formatWithPattern uses the same names but
 * returns each timestamp whole via Date.toString, and it also accepts objnummer. populateUser is
 * static and is called once per column name for a ResultSet positioned on a row; it takes the
 * timestamps under -6 and -7 as well as under their stored names. A name with no branch ends the
 * run through AppContext.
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
import melsazo.dict.User;

public class UserMapper implements ValueFormatter {
    /**
     * Needed for date formatting and to stop the application when a column name has no branch.
     */
    private AppContext appContext;

    public UserMapper(AppContext appContext) {
        this.appContext = appContext;
    }

    // Negative column names are derived columns: date and time of creation and update, object number.
    @Override
    public String formatWith(Object o, Column column) {
        // Each branch casts the argument to User without a check, so any other type raises
        // ClassCastException. Names are compared exactly and with case, so "Id" or "ROLLE_1" fall
        // through to the final branch.
        if (column.getName().equals("id")) {
            return "" + ((User)o).getId();
        } else if (column.getName().equals("-1")) {
            // For -1 the date part of the creation time is rendered; -2 renders the time part of
            // the same Date, so the two cells together show one instant.
            Date date = ((User)o).getCreated();
            return DateHelper.formatDate2(appContext, date);
        } else if (column.getName().equals("-2")) {
            return DateFormats.formatTime(((User)o).getCreated());
        } else if (column.getName().equals("-3")) {
            // -3 and -4 make the same date and time split for the last update time.
            Date date = ((User)o).getUpdated();
            return DateHelper.formatDate2(appContext, date);
        } else if (column.getName().equals("-4")) {
            return DateFormats.formatTime(((User)o).getUpdated());
        } else if (column.getName().equals("-5")) {
            // The object number is held as a String, so a missing value prints as the text null
            // rather than as an empty cell.
            return "" + ((User)o).getObjectNumber();
        } else if (column.getName().equals("vertragid")) {
            return "" + ((User)o).getContractId();
        } else if (column.getName().equals("loginname")) {
            return "" + ((User)o).getLoginName();
        } else if (column.getName().equals("loginpasw")) {
            return "" + ((User)o).getLoginPassword();
        } else if (column.getName().equals("aktiv")) {
            // Flags render as true or false. populateUser reads a SQL NULL in aktiv or admin as
            // false, so a missing flag shows as false.
            return "" + ((User)o).isActive();
        } else if (column.getName().equals("anzeigename")) {
            return "" + ((User)o).getDisplayName();
        } else if (column.getName().equals("admin")) {
            return "" + ((User)o).isAdmin();
        } else if (column.getName().equals("anrede")) {
            return "" + ((User)o).getSalutation();
        } else if (column.getName().equals("name1")) {
            return "" + ((User)o).getName1();
        } else if (column.getName().equals("name2")) {
            return "" + ((User)o).getName2();
        } else if (column.getName().equals("name3")) {
            return "" + ((User)o).getName3();
        } else if (column.getName().equals("email")) {
            return "" + ((User)o).getEmail();
        } else if (column.getName().equals("tel")) {
            return "" + ((User)o).getPhone();
        } else if (column.getName().equals("bes")) {
            return "" + ((User)o).getDescription();
        } else if (column.getName().equals("loginid")) {
            // loginid is numeric, so when populateUser read a SQL NULL this shows 0.
            return "" + ((User)o).getLoginId();
        } else if (column.getName().equals("ben_gruppe")) {
            // The role columns rolle_1 to rolle_20 each map to a getter of their own. Adding a
            // role needs a branch here, in formatWithPattern and in populateUser.
            return "" + ((User)o).getUserGroup();
        } else if (column.getName().equals("rolle_1")) {
            return "" + ((User)o).getRole1();
        } else if (column.getName().equals("rolle_2")) {
            return "" + ((User)o).getRole2();
        } else if (column.getName().equals("rolle_3")) {
            return "" + ((User)o).getRole3();
        } else if (column.getName().equals("rolle_4")) {
            return "" + ((User)o).getRole4();
        } else if (column.getName().equals("rolle_5")) {
            return "" + ((User)o).getRole5();
        } else if (column.getName().equals("rolle_6")) {
            return "" + ((User)o).getRole6();
        } else if (column.getName().equals("rolle_7")) {
            return "" + ((User)o).getRole7();
        } else if (column.getName().equals("rolle_8")) {
            return "" + ((User)o).getRole8();
        } else if (column.getName().equals("rolle_9")) {
            return "" + ((User)o).getRole9();
        } else if (column.getName().equals("rolle_10")) {
            // Exact string comparison keeps rolle_1 from matching rolle_10 through rolle_19, even
            // though it is their prefix.
            return "" + ((User)o).getRole10();
        } else if (column.getName().equals("rolle_11")) {
            return "" + ((User)o).getRole11();
        } else if (column.getName().equals("rolle_12")) {
            return "" + ((User)o).getRole12();
        } else if (column.getName().equals("rolle_13")) {
            return "" + ((User)o).getRole13();
        } else if (column.getName().equals("rolle_14")) {
            return "" + ((User)o).getRole14();
        } else if (column.getName().equals("rolle_15")) {
            return "" + ((User)o).getRole15();
        } else if (column.getName().equals("rolle_16")) {
            return "" + ((User)o).getRole16();
        } else if (column.getName().equals("rolle_17")) {
            return "" + ((User)o).getRole17();
        } else if (column.getName().equals("rolle_18")) {
            return "" + ((User)o).getRole18();
        } else if (column.getName().equals("rolle_19")) {
            return "" + ((User)o).getRole19();
        } else if (column.getName().equals("rolle_20")) {
            return "" + ((User)o).getRole20();
        } else {
            appContext.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
            // The return statement is there because the method must yield a String; its empty
            // value is only seen if exitWithMessage comes back.
            return "";
        }
    }

    @Override
    public String formatWithPattern(Object o, String columnName) {
        // Same columns as formatWith, keyed on a plain name, but no date or time helper is used.
        if (columnName.equals("id")) {
            return "" + ((User)o).getId();
        } else if (columnName.equals("-1")) {
            // Both -1 and -2 yield the full creation Date through toString, one string holding
            // date, time and time zone, instead of separate date and time cells.
            return "" + ((User)o).getCreated();
        } else if (columnName.equals("-2")) {
            return "" + ((User)o).getCreated();
        } else if (columnName.equals("-3")) {
            // -3 and -4 likewise both give the whole update Date as text, or null when no update
            // time is set.
            return "" + ((User)o).getUpdated();
        } else if (columnName.equals("-4")) {
            return "" + ((User)o).getUpdated();
        } else if (columnName.equals("-5") || columnName.equals("objnummer")) {
            return "" + ((User)o).getObjectNumber();
        } else if (columnName.equals("vertragid")) {
            return "" + ((User)o).getContractId();
        } else if (columnName.equals("loginname")) {
            return "" + ((User)o).getLoginName();
        } else if (columnName.equals("loginpasw")) {
            return "" + ((User)o).getLoginPassword();
        } else if (columnName.equals("aktiv")) {
            return "" + ((User)o).isActive();
        } else if (columnName.equals("anzeigename")) {
            return "" + ((User)o).getDisplayName();
        } else if (columnName.equals("admin")) {
            return "" + ((User)o).isAdmin();
        } else if (columnName.equals("anrede")) {
            return "" + ((User)o).getSalutation();
        } else if (columnName.equals("name1")) {
            return "" + ((User)o).getName1();
        } else if (columnName.equals("name2")) {
            return "" + ((User)o).getName2();
        } else if (columnName.equals("name3")) {
            return "" + ((User)o).getName3();
        } else if (columnName.equals("email")) {
            return "" + ((User)o).getEmail();
        } else if (columnName.equals("tel")) {
            return "" + ((User)o).getPhone();
        } else if (columnName.equals("bes")) {
            return "" + ((User)o).getDescription();
        } else if (columnName.equals("loginid")) {
            return "" + ((User)o).getLoginId();
        } else if (columnName.equals("ben_gruppe")) {
            return "" + ((User)o).getUserGroup();
        } else if (columnName.equals("rolle_1")) {
            return "" + ((User)o).getRole1();
        } else if (columnName.equals("rolle_2")) {
            return "" + ((User)o).getRole2();
        } else if (columnName.equals("rolle_3")) {
            return "" + ((User)o).getRole3();
        } else if (columnName.equals("rolle_4")) {
            return "" + ((User)o).getRole4();
        } else if (columnName.equals("rolle_5")) {
            return "" + ((User)o).getRole5();
        } else if (columnName.equals("rolle_6")) {
            return "" + ((User)o).getRole6();
        } else if (columnName.equals("rolle_7")) {
            return "" + ((User)o).getRole7();
        } else if (columnName.equals("rolle_8")) {
            return "" + ((User)o).getRole8();
        } else if (columnName.equals("rolle_9")) {
            return "" + ((User)o).getRole9();
        } else if (columnName.equals("rolle_10")) {
            return "" + ((User)o).getRole10();
        } else if (columnName.equals("rolle_11")) {
            return "" + ((User)o).getRole11();
        } else if (columnName.equals("rolle_12")) {
            return "" + ((User)o).getRole12();
        } else if (columnName.equals("rolle_13")) {
            return "" + ((User)o).getRole13();
        } else if (columnName.equals("rolle_14")) {
            return "" + ((User)o).getRole14();
        } else if (columnName.equals("rolle_15")) {
            return "" + ((User)o).getRole15();
        } else if (columnName.equals("rolle_16")) {
            return "" + ((User)o).getRole16();
        } else if (columnName.equals("rolle_17")) {
            return "" + ((User)o).getRole17();
        } else if (columnName.equals("rolle_18")) {
            return "" + ((User)o).getRole18();
        } else if (columnName.equals("rolle_19")) {
            return "" + ((User)o).getRole19();
        } else if (columnName.equals("rolle_20")) {
            return "" + ((User)o).getRole20();
        } else {
            // Unknown names stop the application through the instance context, while populateUser
            // uses the static AppContext.exitApp because it has no instance.
            appContext.exitWithMessage("Implementierung fehlt! spaltenBez: " + columnName);
            return "";
        }
    }

    /**
     * Any SQLException from a ResultSet getter propagates to the caller unchanged, for example
     * when a name is passed whose column is absent from the query's select list.
     */
    public static void populateUser(User target, String columnName, ResultSet rSet) throws SQLException {
        // Each call sets at most one field, so a caller must call this once per selected column
        // name to fill a User. Fields whose names are not passed are left untouched by this
        // method.
        if (columnName.equals("objid")) {
            target.setId(rSet.getInt("objid"));
        } else if (columnName.equals("-6") || columnName.equals("createdt")) {
            target.setCreated(rSet.getTimestamp("createdt"));
        } else if (columnName.equals("-7") || columnName.equals("updatedt")) {
            target.setUpdated(rSet.getTimestamp("updatedt"));
        } else if (columnName.equals("-5") || columnName.equals("objnummer")) {
            // -5 and objnummer both read objnummer as a String, matching the String the formatters
            // print.
            target.setObjectNumber(rSet.getString("objnummer"));
        } else if (columnName.equals("vertragid")) {
            // vertragid is read with getInt, so a NULL contract id becomes 0.
            target.setContractId(rSet.getInt("vertragid"));
        } else if (columnName.equals("loginname")) {
            target.setLoginName(rSet.getString("loginname"));
        } else if (columnName.equals("loginpasw")) {
            target.setLoginPassword(rSet.getString("loginpasw"));
        } else if (columnName.equals("aktiv")) {
            target.setActive(rSet.getBoolean("aktiv"));
        } else if (columnName.equals("anzeigename")) {
            target.setDisplayName(rSet.getString("anzeigename"));
        } else if (columnName.equals("admin")) {
            target.setAdmin(rSet.getBoolean("admin"));
        } else if (columnName.equals("anrede")) {
            target.setSalutation(rSet.getString("anrede"));
        } else if (columnName.equals("name1")) {
            target.setName1(rSet.getString("name1"));
        } else if (columnName.equals("name2")) {
            target.setName2(rSet.getString("name2"));
        } else if (columnName.equals("name3")) {
            target.setName3(rSet.getString("name3"));
        } else if (columnName.equals("email")) {
            target.setEmail(rSet.getString("email"));
        } else if (columnName.equals("tel")) {
            target.setPhone(rSet.getString("tel"));
        } else if (columnName.equals("bes")) {
            target.setDescription(rSet.getString("bes"));
        } else if (columnName.equals("loginid")) {
            // A NULL loginid also becomes 0 through getInt, the value formatWith then shows.
            target.setLoginId(rSet.getInt("loginid"));
        } else if (columnName.equals("ben_gruppe")) {
            target.setUserGroup(rSet.getString("ben_gruppe"));
        } else if (columnName.equals("rolle_1")) {
            // Every role column is read as a String, so a role that is NULL in the database
            // becomes null and shows as the text null in both formatters.
            target.setRole1(rSet.getString("rolle_1"));
        } else if (columnName.equals("rolle_2")) {
            target.setRole2(rSet.getString("rolle_2"));
        } else if (columnName.equals("rolle_3")) {
            target.setRole3(rSet.getString("rolle_3"));
        } else if (columnName.equals("rolle_4")) {
            target.setRole4(rSet.getString("rolle_4"));
        } else if (columnName.equals("rolle_5")) {
            target.setRole5(rSet.getString("rolle_5"));
        } else if (columnName.equals("rolle_6")) {
            target.setRole6(rSet.getString("rolle_6"));
        } else if (columnName.equals("rolle_7")) {
            target.setRole7(rSet.getString("rolle_7"));
        } else if (columnName.equals("rolle_8")) {
            target.setRole8(rSet.getString("rolle_8"));
        } else if (columnName.equals("rolle_9")) {
            target.setRole9(rSet.getString("rolle_9"));
        } else if (columnName.equals("rolle_10")) {
            target.setRole10(rSet.getString("rolle_10"));
        } else if (columnName.equals("rolle_11")) {
            target.setRole11(rSet.getString("rolle_11"));
        } else if (columnName.equals("rolle_12")) {
            target.setRole12(rSet.getString("rolle_12"));
        } else if (columnName.equals("rolle_13")) {
            target.setRole13(rSet.getString("rolle_13"));
        } else if (columnName.equals("rolle_14")) {
            target.setRole14(rSet.getString("rolle_14"));
        } else if (columnName.equals("rolle_15")) {
            target.setRole15(rSet.getString("rolle_15"));
        } else if (columnName.equals("rolle_16")) {
            target.setRole16(rSet.getString("rolle_16"));
        } else if (columnName.equals("rolle_17")) {
            target.setRole17(rSet.getString("rolle_17"));
        } else if (columnName.equals("rolle_18")) {
            target.setRole18(rSet.getString("rolle_18"));
        } else if (columnName.equals("rolle_19")) {
            target.setRole19(rSet.getString("rolle_19"));
        } else if (columnName.equals("rolle_20")) {
            target.setRole20(rSet.getString("rolle_20"));
        } else
            AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + columnName);
    }
}
