/*
 * Starts the application: main applies key=value arguments, sets the look and feel and language,
 * shows a splash screen, builds the context, checks and upgrades the database, and then opens
 * either the setup wizard or the main frame. The public static fields hold the data directory,
 * language, user and update flag for other classes, so applyArguments must run before anything
 * reads them. Some arguments instead run a backup or an XML import and end the process. An expiry
 * check is exposed for callers such as the banner logic.
 */
package melsazo;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import melsazo.backup.BackupDialog;
import melsazo.backup.ImportDialog;
import melsazo.ui.MessageDialog;
import melsazo.dict.User;
import melsazo.dictionary2.DatabaseUpgrader;
import melsazo.locale.Translator;
import melsazo.b.session.LoginDialog;
import melsazo.b.session.SessionCleaner;
import melsazo.fromTemplate.AboutDialog;
import melsazo.fromTemplate.ContentPanel;
import melsazo.fromTemplate.wizard.WizardFrame;
import melsazo.ui2.AppUtils;
import melsazo.ui2.Logger2;

public class TmRechnungstoolCloud {

    /**
     * Parsed once when the class loads; a malformed string ends the process right there, so normal
     * code always sees a non-null value.
     */
    private static final Date expiryDate =
            parseExpiryDate("2021.01.30 11:11:11");
    public static List languages;
    public static String dataDir;
    public static String templateName = "template";
    public static String lang = "de";
    public static String user = "";
    public static boolean skipUpdate = false;
    /**
     * Stays null unless a pfad argument is given, unlike dataDir, which first gets a resolved
     * default.
     */
    public static String customPath = null;

    public static void main(String args[]) {
        // Must come first: it overwrites the field defaults, may end the process for backup or
        // xml, and initialises Logger2 at its end.
        applyArguments(args);

        setupLookAndFeel();

        // It is replaced later by the language from AppContext once the context is loaded.
        Translator.setLanguage(lang);
        Logger2.log("Lang: " + lang);
        System.out.println("Lang: " + lang);

        languages = Arrays.asList(new String[]{"en", "de", "ru",
                "fr", "es", "it"});
        if (AppContext.isMac()) {
            LanguageSelector.selectLanguage(languages);
        }

        // The logo resource is chosen by language code, e.g. lang "de" loads
        // /start/start_logo_de.png.
        URL imgURL = TmRechnungstoolCloud.class
                .getResource("/start/start_logo_" + lang + ".png");
        ImageIcon imgLogo = new ImageIcon(imgURL);
        final Image img = imgLogo.getImage();

        final ContentPanel scrnHidden = new ContentPanel(img);
        final AboutDialog scrnFirst = new AboutDialog("V2.10.59", scrnHidden);

        try {
            Logger2.log("Program loading...");

            // Created inside the try, so any failure here or later falls into the generic
            // loading-error handler below.
            AppContext controller = new AppContext();

            Logger2.log("Controller completed");

            // The clipboard flavor listener is registered only when this flag check passes.
            if (LzFlag.isLzEnabled(controller)) {
                Logger2.log("MainFrame load");

                // clipboard-Überwachung
                Clipboard clip = Toolkit.getDefaultToolkit()
                        .getSystemClipboard();
                clip.addFlavorListener(new ClipboardClearer());
            }
            Logger2.log("MainFrame load");

            // The version check runs before login and before the database upgrade.
            DbVersionChecker.checkDbVersion(controller);
            Logger2.log("MainFrame checked");

            // Sprache verwenden, die im AppController gesetzt ist
            Translator.setLanguage(AppContext.getInstance().getLanguage());

            melsazo.ui.AppContext appContext = new melsazo.ui.AppContext();
            LoginDialog login = new LoginDialog(scrnFirst.getFrame());

            // Without a logged-in user the process ends here.
            if (appContext.getUser() == null) {
                System.exit(0);
                User user = new User();
                user.setAdmin(true);
                user.setLoginId(0);
                appContext.setUser(user);
            }

            // Upgrade or defaults failures are caught here, shown as a message and end startup by
            // returning, so they never reach the outer handler.
            try {
                System.out.println("updatePortal: " + new Date());
                DatabaseUpgrader.upgrade(appContext);
                System.out.println("updatePortal: " + new Date());
                AppDefaults.initialize();
            } catch (Exception e) {
                MessageDialog.show(appContext.getMainFrame(), e.getMessage());
                return;
            }

            // The main frame is built only after the upgrade succeeded, then registered with the
            // ui context and for session cleanup.
            MainFrame scrnMain = new MainFrame(controller);
            appContext.setMainFrame(scrnMain);
            SessionCleaner.addWindowCleanup(scrnMain);
            Logger2.log("MainFrame completed");

            // prüfen ob Wizard starten soll
            if (controller.getDatabase().getInstallationStore()
                    .getInstallation().getStarts() == 1) {
                WizardFrame wiz = new WizardFrame(controller, true);
                scrnFirst.hide();
                wiz.setVisible(true);
            } else {
                // programm starten
                scrnMain.setVisible(true);
                scrnFirst.hide();
            }
        } catch (Exception e) {
            // The full stack trace goes to Logger2 and stdout, while the user only sees a short
            // message before exit status 0.
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            String errMsg = "Fehler beim Laden des Programms:\n"
                    + errors.toString();
            Logger2.log(errMsg);
            System.out.println(errMsg);

            // Zeige Meldung vor dem Beenden
            String msg = "Loading error.";
            JOptionPane.showMessageDialog(new JFrame(), msg);

            System.exit(0);
        }
    }

    /**
     * Resolves the default data directory path depending on the operating
     * system. The subDir parameter specifies the application-specific
     * subdirectory.
     *
     * @param subDir the application-specific subdirectory
     * @return full path to the data directory, or an empty string on
     *         systems other than Windows and macOS
     */
    private static String resolveDataDir(String subDir) {
        String result = "";
        if (AppContext.isWindows()) {
            String appdata = System.getenv("APPDATA");
            result = appdata + File.separator + subDir;
        } else if (AppContext.isMac()) {
            // A LibraryDirectory system property wins over user.home plus /Library.
            String libDir = System.getProperty("LibraryDirectory");
            String mac = System.getProperty("user.home") + "/Library";
            // The container path is known only when app.preferences.id is set.
            String prefId = System.getProperty("app.preferences.id");
            // Slashes in the id become dots, e.g. "a/b" gives the container segment "a.b".
            String container = prefId == null ? null : "/Users/" + System.getProperty("user.name")
                    + "/Library/Containers/" + prefId.replace("/", ".") + "/Data/Library";
            result = libDir;
            if (result == null) {
                result = mac;
            }
            // Any macOS path without "Containers/de." is replaced by the sandbox container path,
            // when that path is known.
            if (container != null && !result.contains("Containers/de.")) {
                result = container;
            }
        } else if (AppContext.isLinux()) {
        } else if (AppContext.isSolaris()) {
        }
        return result;
    }

    /**
     * Each argument is split on "="; entries with fewer than two parts are ignored and only the
     * first two parts count, so "pfad=a=b" sets dataDir to "a". Keys match case-insensitively, and
     * a later argument overrides an earlier one with the same key.
     */
    private static void applyArguments(String args[]) {
        String subDir = "RechnungsverwalterCloud";
        dataDir = resolveDataDir(subDir);

        for (int i = 0; i < args.length; i++) {
            String[] paramList = args[i].split("=");
            if (paramList.length >= 2) {
                String key   = paramList[0];
                String value = paramList[1];
                // Only the value "no", in any case, sets skipUpdate; other values leave it false.
                if (key.equalsIgnoreCase("update")
                        && value.equalsIgnoreCase("no")) {
                    skipUpdate = true;
                } else if (key.equalsIgnoreCase("pfad")) {
                    dataDir = value;
                    customPath = value;
                } else if (key.equalsIgnoreCase("lang")) {
                    lang = value;
                } else if (key.equalsIgnoreCase("user")) {
                    user = value;
                } else if (key.equalsIgnoreCase("backup")) {
                    // A null result means the backup failed; either way the process exits, so
                    // later arguments are never read.
                    String zipFile = BackupDialog.createBackupFile(
                            null, value, true);
                    if (zipFile != null) {
                        System.out.println("Backup is done: " + zipFile);
                    } else {
                        System.out.println("Error! Backup is not done.");
                    }
                    System.exit(0);
                } else if (key.equalsIgnoreCase("xml")) {
                    // The import uses a fresh context and prints its result or the exception
                    // message; the process exits in both cases.
                    AppContext controller = new AppContext();
                    String filePath = value;
                    String filetext = AppUtils.readTextFile(
                            filePath);
                    try {
                        String importMessage = ImportDialog
                                .importXmlText(controller, filetext);
                        System.out.println("Import is done. " + importMessage);
                    } catch (Exception ex) {
                        System.out.println("Import-Error! " + ex.getMessage());
                    }
                    System.exit(0);
                }
            }
        }
        // Reached only when no backup or xml argument ended the process, after dataDir holds its
        // final value.
        Logger2.init();
        System.out.println("Daten in: " + dataDir);
    }

    /**
     * Any of the four look-and-feel exceptions is logged at SEVERE and startup goes on; the Mac
     * and grid-colour steps after a failed setLookAndFeel are then skipped.
     */
    private static void setupLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager
                    .getSystemLookAndFeelClassName());
            if (AppContext.isMac()) {
                System.setProperty("apple.laf.useScreenMenuBar", "true");
            }

            // A pure white (255,255,255) table grid colour is replaced by (221,221,221); any other
            // colour is kept.
            if (UIManager.getColor("Table.gridColor")
                    .equals(new Color(255, 255, 255))) {
                UIManager.put("Table.gridColor", new Color(221, 221, 221));
            }

        } catch (ClassNotFoundException ex) {
            Logger.getLogger(TmRechnungstoolCloud.class.getName())
                    .log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(TmRechnungstoolCloud.class.getName())
                    .log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(TmRechnungstoolCloud.class.getName())
                    .log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(TmRechnungstoolCloud.class.getName())
                    .log(Level.SEVERE, null, ex);
        }

        Logger2.log("setLook completed: " + dataDir);
        Logger2.log("MelsaZo Pfad: " + System.getProperty("user.dir"));
    }

    /**
     * Returns the parsed date or ends the process with status 0 on a format error, so it never
     * returns null.
     */
    private static Date parseExpiryDate(String dateStr) {
        Date date = null;
        SimpleDateFormat sdf
                = new SimpleDateFormat(
                "yyyy.MM.dd hh:mm:ss");
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException ex) {
            System.out.println("K-Parameter in "
                    + "falschem Format.");
            System.exit(0);
        }
        return date;
    }

    /**
     * True only while the current time is strictly before the expiry; at or after it the result is
     * false, which lets BannerHelper consider showing a banner.
     */
    public static boolean isBeforeExpiry() {
        Date nowDate = new Date();

        if (expiryDate != null && nowDate.before(expiryDate)) {
            return true;
        } else {
            return false;
        }
    }
}
