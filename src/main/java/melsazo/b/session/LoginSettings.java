/*
 * Holds six string settings as static fields, shared across the whole process, plus a file in the
 * data directory. All six are null until loadSettings reads the file. The setters only change
 * memory. Nothing reaches the disk until saveSettings writes all current values. A caller that
 * changes the connection must therefore call the setters first and saveSettings afterwards, as
 * ConnectionDialog.save does.
 */
package melsazo.b.session;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import melsazo.TmRechnungstoolCloud;

/**
 * Connection of the portal database (URL, database user and password) and the remembered login,
 * kept in the file login.properties in the data directory.
 */
public class LoginSettings {

    private static String url;
    private static String dbUser;
    private static String dbPassword;
    private static String user;
    private static String password;
    private static String rememberLogin;

    /**
     * The path is rebuilt on every call from TmRechnungstoolCloud.dataDir, so the current value of
     * that field is the one used.
     */
    private static File getFile() {
        return new File(TmRechnungstoolCloud.dataDir, "login.properties");
    }

    /**
     * Reads the stored values; without a file the current values stay.
     */
    public static void loadSettings() {
        File file = getFile();
        if (!file.exists()) {
            return;
        }
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        } catch (IOException ex) {
            // A read error is printed and the method returns before any assignment, so all six
            // fields keep their earlier values.
            System.out.println("LoginSettings.loadSettings: " + ex);
            return;
        }
        // A key missing from a file that exists sets its field to null and overwrites any value
        // set in memory before.
        url = p.getProperty("url");
        dbUser = p.getProperty("dbuser");
        dbPassword = p.getProperty("dbpassword");
        user = p.getProperty("user");
        password = p.getProperty("password");
        rememberLogin = p.getProperty("remember");
    }

    /**
     * Null fields are left out of the file, so they come back as null on the next loadSettings.
     */
    public static void saveSettings() {
        Properties p = new Properties();
        put(p, "url", url);
        put(p, "dbuser", dbUser);
        put(p, "dbpassword", dbPassword);
        put(p, "user", user);
        put(p, "password", password);
        put(p, "remember", rememberLogin);
        // The data directory is created if it is missing. If it cannot be created, opening the
        // file fails, and that IOException is printed and dropped like any other write error.
        getFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(getFile())) {
            p.store(out, null);
        } catch (IOException ex) {
            System.out.println("LoginSettings.saveSettings: " + ex);
        }
    }

    private static void put(Properties p, String key, String value) {
        if (value != null) {
            p.setProperty(key, value);
        }
    }

    public static String getUrl() {
        return url;
    }

    public static void setUrl(String value) {
        url = value;
    }

    public static String getDbUser() {
        return dbUser;
    }

    public static void setDbUser(String value) {
        dbUser = value;
    }

    public static String getDbPassword() {
        return dbPassword;
    }

    public static void setDbPassword(String value) {
        dbPassword = value;
    }

    public static String getUser() {
        return user;
    }

    public static void setUser(String value) {
        user = value;
    }

    public static String getPassword() {
        return password;
    }

    public static void setPassword(String value) {
        password = value;
    }

    public static String getRememberLogin() {
        return rememberLogin;
    }

    public static void setRememberLogin(String value) {
        rememberLogin = value;
    }
}
