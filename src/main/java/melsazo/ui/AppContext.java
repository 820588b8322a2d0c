/*
 * Holds application-wide state for the Swing client: the main frame, the logged-in user, the
 * active database index and a lazily loaded map of the user's settings. The most recently
 * constructed instance is kept in a static field, so code without a reference can reach it through
 * getInstance. Settings go through SettingsStore, either directly (global reads, writes under id
 * 0) or through a per-user cache that setSetting updates along with the store. It also wraps the
 * error, confirm and info dialogs, wait and default cursors, operating-system detection from
 * os.name, and process exit.
 */
package melsazo.ui;

import java.awt.Cursor;
import java.awt.Window;
import java.util.Map;

import javax.swing.JFrame;

import melsazo.locale.Translator;
import melsazo.dict.User;
import melsazo.b.settings.SettingsStore;

public class AppContext {

    /**
     * Set by every constructor call, so a second AppContext replaces the first; it is null until
     * one is created.
     */
    private static AppContext instance;

    public AppContext() {
        instance = this;
    }

    public static AppContext getInstance() {
        return instance;
    }

    public String getPrefix() {
        return "";
    }

    public String translate(String key) {
        return Translator.translate(key);
    }

    private JFrame mainFrame;

    public JFrame getMainFrame() {
        return mainFrame;
    }

    public void setMainFrame(JFrame frame) {
        this.mainFrame = frame;
    }

    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getSetting(String sName) throws AppException {
        return SettingsStore.getGlobalSetting(this, sName);
    }

    public Integer getSettingInt(String sName) throws AppException {
        String s = SettingsStore.getGlobalSetting(this, sName);
        if (s == null) {
            return null;
        }
        // A stored value that is not an integer throws NumberFormatException here, which is not an
        // AppException.
        return Integer.parseInt(s);
    }

    public void storeSetting(String sName, String sValue) throws AppException {
        // Writes with id 0 rather than the current user's id, and does not touch the cache that
        // getCachedSetting reads.
        SettingsStore.setUserSetting(this, sName, sValue, 0);
    }

    public void storeSettingInt(String sName, int iValue) throws AppException {
        SettingsStore.setUserSetting(this, sName, "" + iValue, 0);
    }
    /**
     * Filled once, on the first getCachedSetting call, from the user set at that time; a later
     * change of user does not reload it.
     */
    private Map settings = null;

    public String getCachedSetting(String sName) throws AppException {
        if (settings == null) {
            // Needs a user to be set, otherwise getUser().getId() throws NullPointerException.
            settings = SettingsStore.getUserSettings(this, getUser().getId());
        }
        return (String) settings.get(sName);
    }

    public Integer getCachedSettingInt(String sName) throws AppException {
        String s = getCachedSetting(sName);
        if (s == null) {
            return null;
        }
        return Integer.parseInt(s);
    }

    /**
     * Needs the cache to have been loaded by an earlier getCachedSetting call, since put on the
     * still-null map throws NullPointerException; the cache is updated first, then the store.
     */
    public void setSetting(String sName, String sValue) throws AppException {
        settings.put(sName, sValue);
        SettingsStore.setUserSetting(this, sName, sValue, getUser().getId());
    }

    public void setSettingInt(String sName, int iValue) throws AppException {
        setSetting(sName, "" + iValue);
    }

    public void showWaitCursor() {
        Cursor cur = new Cursor(java.awt.Cursor.WAIT_CURSOR);
        if (mainFrame != null) {
            mainFrame.setCursor(cur);
        }
    }

    public void showDefaultCursor() {
        Cursor cur = new Cursor(java.awt.Cursor.DEFAULT_CURSOR);
        if (mainFrame != null) {
            mainFrame.setCursor(cur);
        }
    }

    /**
     * Sets the cursor on the given window and also on the main frame when one is set; w must not
     * be null.
     */
    public void setWaitCursor(Window w) {
        Cursor cur = new Cursor(java.awt.Cursor.WAIT_CURSOR);
        w.setCursor(cur);
        showWaitCursor();
    }

    public void setDefaultCursor(Window w) {
        Cursor cur = new Cursor(java.awt.Cursor.DEFAULT_CURSOR);
        w.setCursor(cur);
        showDefaultCursor();
    }

    public void showError(AppException ex) {
        MessageDialog.show(getMainFrame(), ex.getMessage());
    }

    public void showErrorMessage(String s) {
        MessageDialog.show(getMainFrame(), s);
    }

    public void showUnknownError() {
        String sErr = "Ein unbekannter Fehler! Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.";
        MessageDialog.show(getMainFrame(), sErr);
    }

    /**
     * Prints the message's stack trace and ends the JVM with status 0, so this method never
     * returns normally.
     */
    public static void exitOnError(AppContext app, String sMessage) {
        try {
            throw new AppException(sMessage);
        } catch (AppException ex) {
            ex.printStackTrace();
            System.exit(0);
        }
    }

    public void printError(String sMessage) {
        try {
            throw new AppException(sMessage);
        } catch (AppException ex) {
            ex.printStackTrace();
        }
    }

    public void exitWithMessage(String sMessage) {
        exitOnError(this, sMessage);
    }

    public static void exitApp(String sMessage) {
        exitOnError(null, sMessage);
    }

    public int showConfirm(String sTitle, String sText, String sWarning, int iFlags) {
        AdDialog dlg = new AdDialog(this, sWarning, sText);
        dlg.setVisible(true);
        // Returns 0 if the user accepted the dialog and 1 otherwise.
        if (dlg.isAccepted()) {
            return 0;//Ok
        }
        return 1;//Cancel
    }

    public void showInfoDialog(String sTitle, String sText) {
        AdDialog2 dlg = new AdDialog2(this, sTitle, sText);
        dlg.setVisible(true);
    }

    private static String osName = null;

    public static boolean isWindows() {
        initOsName();
        if (osName.indexOf("win") >= 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isMac() {
        initOsName();
        if (osName.indexOf("mac") >= 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isUnix() {
        initOsName();
        if (osName.indexOf("nix") >= 0 || osName.indexOf("nux") >= 0
                || osName.indexOf("aix") > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads os.name once and caches it in lowercase, so the checks above can look for lowercase
     * substrings such as win and mac.
     */
    private static void initOsName() {
        if (osName == null) {
            osName = System.getProperty("os.name").toLowerCase();
        }
    }

    /**
     * -1 means no database has been chosen yet; 0 is the value isDefaultDb treats as the default.
     */
    private int activeDb = -1;

    public void setActiveDb(int db) {
        System.out.println("setAktDb: " + db);
        activeDb = db;
    }

    public int getActiveDb() {
        return activeDb;
    }

    public boolean isDefaultDb() {
        // When still unset, it shows an error dialog and then returns false, since -1 is not 0.
        if (activeDb == -1) {
            showErrorMessage("Unerwarteter Fehler: aktDb==-1");
        }
        return activeDb == 0;
    }

    public String getTimeFormat() {
        return "HH:mm:ss";
    }
}
