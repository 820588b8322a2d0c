/*
 * Records one login event: a creation time, the id of a user and an int activity code, on top of
 * the inherited DataRow value. diff routes a before/after pair to insert, change or delete methods
 * by which side is null. Those methods have empty bodies, so diff returns an empty list for every
 * input. duplicate copies the value and fields, cloning the Date, and clone delegates to it.
 */
package melsazo.dict;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import melsazo.ui.DataRow;

public class UserLogin extends  DataRow {
    protected static String tableName = "benutzer_login";

    private Date created;
    private int userId;
    private int activity;

    public UserLogin() {
    }

    /**
     * Creates a new Timestamp from the stored Date's milliseconds on each call, or returns null
     * when no time is set.
     */
    public Timestamp getCreatedTimestamp() {
        return created == null ? null : new Timestamp(created.getTime());
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    @Override
    public String toString() {
        return "[" +
                "createdt=" + created +
                ", " +
                "benid=" + userId +
                ", " +
                "aktivitaet=" + activity +
                "}";
    }

    public static List diff(UserLogin data1, UserLogin data2) {
        List changes = new ArrayList();

        if (data1 == null && data2 != null) {
            addInsertedValues(changes, data2);
        } else if (data1 != null && data2 != null) {
            addChangedValues(changes, data1, data2);
        } else if (data1 != null && data2 == null) {
            addDeletedValues(changes, data1);
        }

        return changes;
    }

    public static void addInsertedValues(List changes, UserLogin data) {
    }

    public static void addChangedValues(List changes, UserLogin data1, UserLogin data2) {
    }

    public static void addDeletedValues(List changes, UserLogin data) {
    }

    @Override
    public DataRow duplicate() {
        UserLogin ret = new UserLogin();
        ret.setValue(this.getValue());
        // Cloning the Date keeps the copy's time independent of the source's. Both int fields are
        // copied by value.
        if (this.getCreated() != null) {
            ret.setCreated((Date) this.getCreated().clone());
        }
        ret.setUserId(this.getUserId());
        ret.setActivity(this.getActivity());
        return ret;
    }

    @Override
    public Object clone() {
        return duplicate();
    }
}
