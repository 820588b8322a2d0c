/*
 * Holds one user account: timestamps, identifiers, login data, flags, name and contact texts, a
 * group and twenty role slots, with the row id kept in the inherited DataRow value. diff compares
 * an old and a new User and fills a list of labelled change entries through the inherited
 * addTextRow and addBooleanRow, choosing an insert, change or delete path by which side is null.
 * Only number, login name, active, display name, admin, salutation, the three names, e-mail,
 * phone, description and group are compared. Timestamps, ids, password and roles never appear in a
 * diff. duplicate builds an independent copy, and clone delegates to it.
 */
package melsazo.dict;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

public class User extends DataRow {
    /**
     * Static, so one value is shared by every User instance.
     */
    protected static String tableName = "benutzer";

    /**
     * Mutable Date objects; duplicate clones them so that a copy does not share them with its
     * source.
     */
    private Date created;
    private Date updated;
    private String objectNumber = "";
    /**
     * Numeric fields start at 0 and the boolean flags at false, while every String field starts as
     * "". The insert and delete paths rely on this by calling isEmpty without null checks.
     */
    private int contractId;
    private String loginName = "";
    /**
     * Kept as given. toString masks it, so toString output for a User does not hold this
     * value.
     */
    private String loginPassword = "";
    private boolean active;
    private String displayName = "";
    private boolean admin;
    private String salutation = "";
    private String name1 = "";
    private String name2 = "";
    private String name3 = "";
    private String email = "";
    private String phone = "";
    private String description = "";
    private int loginId;
    private String userGroup = "";
    private String role1 = "";
    private String role2 = "";
    private String role3 = "";
    private String role4 = "";
    private String role5 = "";
    private String role6 = "";
    private String role7 = "";
    private String role8 = "";
    private String role9 = "";
    private String role10 = "";
    private String role11 = "";
    private String role12 = "";
    private String role13 = "";
    private String role14 = "";
    private String role15 = "";
    private String role16 = "";
    private String role17 = "";
    private String role18 = "";
    private String role19 = "";
    /**
     * The twenty role slots are copied by duplicate and printed by toString but are not compared
     * by diff.
     */
    private String role20 = "";

    public User() {
    }

    /**
     * The id is not a separate field: it reads and writes the inherited DataRow value, so setId
     * and setValue change the same number.
     */
    public int getId() {
        return getValue();
    }

    public void setId(int value) {
        setValue(value);
    }

    /**
     * Returns a new Timestamp on each call, converted from the stored Date's millisecond time, or
     * null when no creation time is set. Changing the returned Timestamp leaves the stored Date
     * untouched.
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

    /**
     * Same conversion as getCreatedTimestamp, for the update time; null when unset.
     */
    public Timestamp getUpdatedTimestamp() {
        return updated == null ? null : new Timestamp(updated.getTime());
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public String getObjectNumber() {
        return objectNumber;
    }

    public void setObjectNumber(String objectNumber) {
        this.objectNumber = objectNumber;
    }

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getName3() {
        return name3;
    }

    public void setName3(String name3) {
        this.name3 = name3;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLoginId() {
        return loginId;
    }

    public void setLoginId(int loginId) {
        this.loginId = loginId;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public String getRole1() {
        return role1;
    }

    public void setRole1(String role1) {
        this.role1 = role1;
    }

    public String getRole2() {
        return role2;
    }

    public void setRole2(String role2) {
        this.role2 = role2;
    }

    public String getRole3() {
        return role3;
    }

    public void setRole3(String role3) {
        this.role3 = role3;
    }

    public String getRole4() {
        return role4;
    }

    public void setRole4(String role4) {
        this.role4 = role4;
    }

    public String getRole5() {
        return role5;
    }

    public void setRole5(String role5) {
        this.role5 = role5;
    }

    public String getRole6() {
        return role6;
    }

    public void setRole6(String role6) {
        this.role6 = role6;
    }

    public String getRole7() {
        return role7;
    }

    public void setRole7(String role7) {
        this.role7 = role7;
    }

    public String getRole8() {
        return role8;
    }

    public void setRole8(String role8) {
        this.role8 = role8;
    }

    public String getRole9() {
        return role9;
    }

    public void setRole9(String role9) {
        this.role9 = role9;
    }

    public String getRole10() {
        return role10;
    }

    public void setRole10(String role10) {
        this.role10 = role10;
    }

    public String getRole11() {
        return role11;
    }

    public void setRole11(String role11) {
        this.role11 = role11;
    }

    public String getRole12() {
        return role12;
    }

    public void setRole12(String role12) {
        this.role12 = role12;
    }

    public String getRole13() {
        return role13;
    }

    public void setRole13(String role13) {
        this.role13 = role13;
    }

    public String getRole14() {
        return role14;
    }

    public void setRole14(String role14) {
        this.role14 = role14;
    }

    public String getRole15() {
        return role15;
    }

    public void setRole15(String role15) {
        this.role15 = role15;
    }

    public String getRole16() {
        return role16;
    }

    public void setRole16(String role16) {
        this.role16 = role16;
    }

    public String getRole17() {
        return role17;
    }

    public String getRole18() {
        return role18;
    }

    public String getRole19() {
        return role19;
    }

    public String getRole20() {
        return role20;
    }

    public void setRole17(String role17) {
        this.role17 = role17;
    }

    public void setRole18(String role18) {
        this.role18 = role18;
    }

    public void setRole19(String role19) {
        this.role19 = role19;
    }

    public void setRole20(String role20) {
        this.role20 = role20;
    }

    @Override
    public String toString() {
        // Prints every field under a short key, with the password replaced by a fixed mask. The
        // inherited value and id are not included.
        return "[" +
                "createdt=" + created +
                ", " +
                "updatedt=" + updated +
                ", " +
                "objnummer=" + objectNumber +
                ", " +
                "vertragid=" + contractId +
                ", " +
                "loginname=" + loginName +
                ", " +
                "loginpasw=" + "****" +
                ", " +
                "aktiv=" + active +
                ", " +
                "anzeigename=" + displayName +
                ", " +
                "admin=" + admin +
                ", " +
                "anrede=" + salutation +
                ", " +
                "name1=" + name1 +
                ", " +
                "name2=" + name2 +
                ", " +
                "name3=" + name3 +
                ", " +
                "email=" + email +
                ", " +
                "tel=" + phone +
                ", " +
                "bes=" + description +
                ", " +
                "loginid=" + loginId +
                ", " +
                "ben_gruppe=" + userGroup +
                ", " +
                "rolle_1=" + role1 +
                ", " +
                "rolle_2=" + role2 +
                ", " +
                "rolle_3=" + role3 +
                ", " +
                "rolle_4=" + role4 +
                ", " +
                "rolle_5=" + role5 +
                ", " +
                "rolle_6=" + role6 +
                ", " +
                "rolle_7=" + role7 +
                ", " +
                "rolle_8=" + role8 +
                ", " +
                "rolle_9=" + role9 +
                ", " +
                "rolle_10=" + role10 +
                ", " +
                "rolle_11=" + role11 +
                ", " +
                "rolle_12=" + role12 +
                ", " +
                "rolle_13=" + role13 +
                ", " +
                "rolle_14=" + role14 +
                ", " +
                "rolle_15=" + role15 +
                ", " +
                "rolle_16=" + role16 +
                ", " +
                "rolle_17=" + role17 +
                ", " +
                "rolle_18=" + role18 +
                ", " +
                "rolle_19=" + role19 +
                ", " +
                "rolle_20=" + role20 +
                "}";
    }

    /**
     * Returns a fresh list each call. Old null and new present means insert, both present means
     * change, and new null means delete. Both null runs no branch and yields an empty list.
     * Example: diff(null, user with login name "mk", active true, all other strings "") yields the
     * login-name entry plus the two boolean entries for active and admin.
     */
    public static List diff(User data1, User data2) {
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

    /**
     * Text fields produce an entry only when non-empty, with "" as the old side. Each field is
     * read with isEmpty, so none of them may be null.
     */
    public static void addInsertedValues(List changes, User data) {
        if (!data.getObjectNumber().isEmpty()) {
            // This label is passed as given; it does not go through AppContext.translate like the
            // others.
            addTextRow(changes, "Nummer", "", data.getObjectNumber());
        }

        if (!data.getLoginName().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("Login-Name"), "", data.getLoginName());
        }

        // Boolean entries are added unconditionally, with null as the old side, so an inserted
        // user always yields entries for active and admin even when both are false.
        addBooleanRow(changes, AppContext.getInstance().translate("aktiv"), null, data.isActive());

        if (!data.getDisplayName().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("Anzeigename"), "", data.getDisplayName());
        }

        // Example: a new user with admin false still produces an entry with old null and new
        // false.
        addBooleanRow(changes, AppContext.getInstance().translate("administrator"), null, data.isAdmin());

        if (!data.getSalutation().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("anrede"), "", data.getSalutation());
        }

        if (!data.getName1().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("name1"), "", data.getName1());
        }

        if (!data.getName2().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("name2"), "", data.getName2());
        }

        if (!data.getName3().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("name3"), "", data.getName3());
        }

        if (!data.getEmail().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("E-Mail"), "", data.getEmail());
        }

        if (!data.getPhone().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("telefon"), "", data.getPhone());
        }

        if (!data.getDescription().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("beschreibung"), "", data.getDescription());
        }

        if (!data.getUserGroup().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("benutzergruppe"), "", data.getUserGroup());
        }
    }

    /**
     * Each compared field adds at most one entry. Example: old user with display name "A" and
     * active false, new one with "B" and active true, all else equal, gives two entries: ("A",
     * "B") for the display name and (false, true) for active.
     */
    public static void addChangedValues(List changes, User data1, User data2) {
        // Unlike the other text fields below, this comparison has no null handling: equals is
        // called on the old object number directly, so that value must be non-null for this path.
        if (!data1.getObjectNumber().equals(data2.getObjectNumber())) {
            addTextRow(changes, "Nummer", data1.getObjectNumber(), data2.getObjectNumber());
        }

        // Null-aware pattern used by the remaining text fields. With both values null, the block
        // is skipped. With one null, the entry carries null on that side. With both non-null, an
        // entry is made only when equals reports a difference.
        if (data1.getLoginName() != null || data2.getLoginName() != null) {
            if (data1.getLoginName() == null) {
                addTextRow(changes, AppContext.getInstance().translate("Login-Name"), null, data2.getLoginName());
            } else if (data2.getLoginName() == null) {
                addTextRow(changes, AppContext.getInstance().translate("Login-Name"), data1.getLoginName(), null);
            } else if (!data1.getLoginName().equals(data2.getLoginName())) {
                addTextRow(changes, AppContext.getInstance().translate("Login-Name"), data1.getLoginName(), data2.getLoginName());
            }
        }

        // Booleans are compared by value, and an entry is added only on a change. The insert and
        // delete paths, by contrast, always add one.
        if (data1.isActive() != data2.isActive()) {
            addBooleanRow(changes, AppContext.getInstance().translate("aktiv"), data1.isActive(), data2.isActive());
        }

        if (data1.getDisplayName() != null || data2.getDisplayName() != null) {
            if (data1.getDisplayName() == null) {
                addTextRow(changes, AppContext.getInstance().translate("Anzeigename"), null, data2.getDisplayName());
            } else if (data2.getDisplayName() == null) {
                addTextRow(changes, AppContext.getInstance().translate("Anzeigename"), data1.getDisplayName(), null);
            } else if (!data1.getDisplayName().equals(data2.getDisplayName())) {
                addTextRow(changes, AppContext.getInstance().translate("Anzeigename"), data1.getDisplayName(), data2.getDisplayName());
            }
        }

        // Same rule as for active: no entry when the admin flag is unchanged.
        if (data1.isAdmin() != data2.isAdmin()) {
            addBooleanRow(changes, AppContext.getInstance().translate("administrator"), data1.isAdmin(), data2.isAdmin());
        }

        if (data1.getSalutation() != null || data2.getSalutation() != null) {
            if (data1.getSalutation() == null) {
                addTextRow(changes, AppContext.getInstance().translate("anrede"), null, data2.getSalutation());
            } else if (data2.getSalutation() == null) {
                addTextRow(changes, AppContext.getInstance().translate("anrede"), data1.getSalutation(), null);
            } else if (!data1.getSalutation().equals(data2.getSalutation())) {
                addTextRow(changes, AppContext.getInstance().translate("anrede"), data1.getSalutation(), data2.getSalutation());
            }
        }

        // The three name fields are compared independently, so a change to name1 alone yields
        // exactly one entry.
        if (data1.getName1() != null || data2.getName1() != null) {
            if (data1.getName1() == null) {
                addTextRow(changes, AppContext.getInstance().translate("name1"), null, data2.getName1());
            } else if (data2.getName1() == null) {
                addTextRow(changes, AppContext.getInstance().translate("name1"), data1.getName1(), null);
            } else if (!data1.getName1().equals(data2.getName1())) {
                addTextRow(changes, AppContext.getInstance().translate("name1"), data1.getName1(), data2.getName1());
            }
        }

        if (data1.getName2() != null || data2.getName2() != null) {
            if (data1.getName2() == null) {
                addTextRow(changes, AppContext.getInstance().translate("name2"), null, data2.getName2());
            } else if (data2.getName2() == null) {
                addTextRow(changes, AppContext.getInstance().translate("name2"), data1.getName2(), null);
            } else if (!data1.getName2().equals(data2.getName2())) {
                addTextRow(changes, AppContext.getInstance().translate("name2"), data1.getName2(), data2.getName2());
            }
        }

        if (data1.getName3() != null || data2.getName3() != null) {
            if (data1.getName3() == null) {
                addTextRow(changes, AppContext.getInstance().translate("name3"), null, data2.getName3());
            } else if (data2.getName3() == null) {
                addTextRow(changes, AppContext.getInstance().translate("name3"), data1.getName3(), null);
            } else if (!data1.getName3().equals(data2.getName3())) {
                addTextRow(changes, AppContext.getInstance().translate("name3"), data1.getName3(), data2.getName3());
            }
        }

        // Comparison is exact via String.equals, so a change only in letter case, such as "A@x" to
        // "a@x", still produces an entry.
        if (data1.getEmail() != null || data2.getEmail() != null) {
            if (data1.getEmail() == null) {
                addTextRow(changes, AppContext.getInstance().translate("E-Mail"), null, data2.getEmail());
            } else if (data2.getEmail() == null) {
                addTextRow(changes, AppContext.getInstance().translate("E-Mail"), data1.getEmail(), null);
            } else if (!data1.getEmail().equals(data2.getEmail())) {
                addTextRow(changes, AppContext.getInstance().translate("E-Mail"), data1.getEmail(), data2.getEmail());
            }
        }

        if (data1.getPhone() != null || data2.getPhone() != null) {
            if (data1.getPhone() == null) {
                addTextRow(changes, AppContext.getInstance().translate("telefon"), null, data2.getPhone());
            } else if (data2.getPhone() == null) {
                addTextRow(changes, AppContext.getInstance().translate("telefon"), data1.getPhone(), null);
            } else if (!data1.getPhone().equals(data2.getPhone())) {
                addTextRow(changes, AppContext.getInstance().translate("telefon"), data1.getPhone(), data2.getPhone());
            }
        }

        if (data1.getDescription() != null || data2.getDescription() != null) {
            if (data1.getDescription() == null) {
                addTextRow(changes, AppContext.getInstance().translate("beschreibung"), null, data2.getDescription());
            } else if (data2.getDescription() == null) {
                addTextRow(changes, AppContext.getInstance().translate("beschreibung"), data1.getDescription(), null);
            } else if (!data1.getDescription().equals(data2.getDescription())) {
                addTextRow(changes, AppContext.getInstance().translate("beschreibung"), data1.getDescription(), data2.getDescription());
            }
        }

        // The last compared field. Fields after the group, the roles, and the ids, timestamps and
        // password are never compared.
        if (data1.getUserGroup() != null || data2.getUserGroup() != null) {
            if (data1.getUserGroup() == null) {
                addTextRow(changes, AppContext.getInstance().translate("benutzergruppe"), null, data2.getUserGroup());
            } else if (data2.getUserGroup() == null) {
                addTextRow(changes, AppContext.getInstance().translate("benutzergruppe"), data1.getUserGroup(), null);
            } else if (!data1.getUserGroup().equals(data2.getUserGroup())) {
                addTextRow(changes, AppContext.getInstance().translate("benutzergruppe"), data1.getUserGroup(), data2.getUserGroup());
            }
        }

    }

    /**
     * Mirrors the insert path: non-empty texts become entries with the old text and "" as the new
     * side, and the two flags are always reported with null as the new side.
     */
    public static void addDeletedValues(List changes, User data) {
        if (!data.getObjectNumber().isEmpty()) {
            addTextRow(changes, "Nummer", data.getObjectNumber(), "");
        }

        if (!data.getLoginName().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("Login-Name"), data.getLoginName(), "");
        }

        // Added even when the flag is false, so every deleted user yields an entry for active.
        addBooleanRow(changes, AppContext.getInstance().translate("aktiv"), data.isActive(), null);

        if (!data.getDisplayName().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("Anzeigename"), data.getDisplayName(), "");
        }

        // As with active, the admin flag of a deleted user is always reported, whatever its value.
        addBooleanRow(changes, AppContext.getInstance().translate("administrator"), data.isAdmin(), null);

        if (!data.getSalutation().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("anrede"), data.getSalutation(), "");
        }

        if (!data.getName1().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("name1"), data.getName1(), "");
        }

        if (!data.getName2().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("name2"), data.getName2(), "");
        }

        if (!data.getName3().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("name3"), data.getName3(), "");
        }

        if (!data.getEmail().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("E-Mail"), data.getEmail(), "");
        }

        if (!data.getPhone().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("telefon"), data.getPhone(), "");
        }

        if (!data.getDescription().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("beschreibung"), data.getDescription(), "");
        }

        if (!data.getUserGroup().isEmpty()) {
            addTextRow(changes, AppContext.getInstance().translate("benutzergruppe"), data.getUserGroup(), "");
        }

    }

    @Override
    public DataRow duplicate() {
        // Builds a separate User field by field through the setters. Strings and primitives are
        // copied directly because they are immutable or copied by value.
        User ret = new User();
        // The inherited value holds the id, as shown by getId, so the copy keeps the same id.
        ret.setValue(this.getValue());
        // A null date is left unset on the copy rather than cloned. A non-null date is cloned so
        // that mutating one object's Date cannot change the other's.
        if (this.getCreated() != null) {
            ret.setCreated((Date) this.getCreated().clone());
        }
        if (this.getUpdated() != null) {
            ret.setUpdated((Date) this.getUpdated().clone());
        }
        ret.setObjectNumber(this.getObjectNumber());
        ret.setContractId(this.getContractId());
        ret.setLoginName(this.getLoginName());
        // The password is copied as stored, so a duplicate has the same credentials as its source.
        ret.setLoginPassword(this.getLoginPassword());
        ret.setActive(this.isActive());
        ret.setDisplayName(this.getDisplayName());
        ret.setAdmin(this.isAdmin());
        ret.setSalutation(this.getSalutation());
        ret.setName1(this.getName1());
        ret.setName2(this.getName2());
        ret.setName3(this.getName3());
        ret.setEmail(this.getEmail());
        ret.setPhone(this.getPhone());
        ret.setDescription(this.getDescription());
        ret.setLoginId(this.getLoginId());
        ret.setUserGroup(this.getUserGroup());
        ret.setRole1(this.getRole1());
        ret.setRole2(this.getRole2());
        ret.setRole3(this.getRole3());
        ret.setRole4(this.getRole4());
        ret.setRole5(this.getRole5());
        ret.setRole6(this.getRole6());
        ret.setRole7(this.getRole7());
        ret.setRole8(this.getRole8());
        ret.setRole9(this.getRole9());
        ret.setRole10(this.getRole10());
        ret.setRole11(this.getRole11());
        ret.setRole12(this.getRole12());
        ret.setRole13(this.getRole13());
        ret.setRole14(this.getRole14());
        ret.setRole15(this.getRole15());
        ret.setRole16(this.getRole16());
        ret.setRole17(this.getRole17());
        ret.setRole18(this.getRole18());
        ret.setRole19(this.getRole19());
        ret.setRole20(this.getRole20());
        return ret;
    }

    @Override
    public Object clone() {
        return duplicate();
    }
}
