/*
 * Runs the backup and restore dialogs of the main window against the real data folder, comparing
 * snapshots of its files taken before the backup and after the restore. Setup builds the main
 * window if needed and installs a security manager that turns the program's exit into an
 * exception, because a restore ends the program. Teardown removes that manager and opens the
 * database connection again. Both tests go through the restore helper, which answers the restore's
 * confirmation and completion messages.
 */
package melsazo.backup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.MenuElement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import melsazo.AppContext;
import melsazo.MainFrame;
import melsazo.TestSupport;
import melsazo.TmRechnungstoolCloud;
import melsazo.customer.ui.SwingDriver;
import melsazo.dto.database.DbConnection;
import melsazo.locale.Translator;

/**
 * Backup and restore from the main window's file menu: the restore gives back the data files of
 * the backup.
 */
class BackupRestoreTest {

    static AppContext app;
    static MainFrame frame;
    static Path data;

    /** The restore ends the program; here the end is turned into an exception. */
    static class NoExit extends SecurityManager {
        /**
         * Grants every permission, because the inherited check would refuse calls the program and
         * the test make, among them setting the security manager back to null in teardown.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // Thrown from inside System.exit, so an exit never ends the test JVM.
            throw new SecurityException("exit " + status);
        }
    }

    @BeforeAll
    static void mainWindow() throws Exception {
        app = TestSupport.local();
        Translator.setLanguage(app.getLanguage());
        TestSupport.portal();
        data = TestSupport.dataDir();
        TmRechnungstoolCloud.skipUpdate = true;
        TmRechnungstoolCloud.languages = Arrays.asList("en", "de", "ru", "fr", "es", "it");
        if (app.getMainFrame() == null || app.getMainFrame().getJMenuBar() == null) {
            SwingDriver.onEdt(() -> new MainFrame(app));
        }
        frame = app.getMainFrame();
        System.setSecurityManager(new NoExit());
    }

    @AfterAll
    static void reopen() throws Exception {
        System.setSecurityManager(null);
        // Opens the connection again, since the second test closes it before archiving and a
        // restore ends with the program's exit.
        DbConnection.init(app);
    }

    /**
     * Searches menus and submenus depth-first for an item with exactly this text, and returns null
     * when none matches.
     */
    private static JMenuItem menuItem(MenuElement menu, String text) {
        for (MenuElement e : menu.getSubElements()) {
            if (e instanceof JMenuItem && text.equals(((JMenuItem) e).getText())) {
                return (JMenuItem) e;
            }
            JMenuItem found = menuItem(e, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Maps each file's path, relative to the data folder, to its content. ISO-8859-1 turns every
     * byte into one character, so binary files compare exactly too.
     */
    private static Map<String, String> files() throws Exception {
        Map<String, String> files = new TreeMap<>();
        try (Stream<Path> all = Files.walk(data)) {
            for (Path p : (Iterable<Path>) all::iterator) {
                String name = data.relativize(p).toString();
                // Names beginning with dmeta_rv and text files are left out, so changes to them
                // between snapshots do not fail a test.
                if (Files.isRegularFile(p) && !name.startsWith("dmeta_rv") && !name.endsWith(".txt")) {
                    files.put(name, new String(Files.readAllBytes(p), "ISO-8859-1"));
                }
            }
        }
        return files;
    }

    private static void restore(File zip) throws Exception {
        // Text 239 is the restore item's label, searched for across the whole menu bar.
        SwingDriver.click(menuItem(frame.getJMenuBar(), app.getText(239)));
        RestoreDialog dialog = SwingDriver.waitFor(RestoreDialog.class);
        SwingDriver.onEdt(() -> ((JTextField) field(dialog, "pathField")).setText(zip.toString()));
        SwingDriver.click(SwingDriver.field(dialog, "restoreButton"));
        // The restore first asks for confirmation, answered yes, and then reports that it is done,
        // answered with OK. Each message is checked against its text number.
        assertEquals(app.getText(740), SwingDriver.answer(JOptionPane.YES_OPTION));
        assertTrue(SwingDriver.answer(JOptionPane.OK_OPTION).startsWith(app.getText(742)));
        SwingDriver.waitUntilHidden(dialog);
        // the restore's own end, its exit, has run on the event thread before the test goes on
        SwingDriver.onEdt(() -> { });
    }

    @Test
    void restoreGivesBackTheBackedUpFiles() throws Exception {
        Files.createDirectories(data.resolve("images"));
        Files.writeString(data.resolve("images").resolve("logo.png"), "first logo");
        Files.writeString(data.resolve("DATA025"), "<logos/>");
        Map<String, String> before = files();
        Path target = Files.createTempDirectory("backup-target");

        // Text 238 is the backup item's label.
        SwingDriver.click(menuItem(frame.getJMenuBar(), app.getText(238)));
        BackupDialog backup = SwingDriver.waitFor(BackupDialog.class);
        SwingDriver.onEdt(() -> ((JTextField) field(backup, "pathField")).setText(target.toString()));
        SwingDriver.click(SwingDriver.field(backup, "backupButton"));
        String done = SwingDriver.answer(JOptionPane.OK_OPTION);
        SwingDriver.waitUntilHidden(backup);
        File[] zips = target.toFile().listFiles((dir, name) -> name.endsWith(".zip"));
        // The backup writes exactly one zip into the empty temporary folder, and its completion
        // message names that file.
        assertEquals(1, zips.length);
        assertTrue(done.contains(zips[0].toString()), done);

        // After the backup the folder changes in three ways: a file is edited, one is deleted and
        // one is added. The snapshots match only if the restore undoes all three: logo.png has its
        // first text, DATA025 is back and DATA099 is gone.
        Files.writeString(data.resolve("images").resolve("logo.png"), "changed logo");
        Files.delete(data.resolve("DATA025"));
        Files.writeString(data.resolve("DATA099"), "added later");
        restore(zips[0]);
        assertEquals(before, files());
    }

    @Test
    void archiveWithEntriesInsideTheDataFolderKeepsItsFolders() throws Exception {
        Files.createDirectories(data.resolve("template").resolve("x"));
        Files.writeString(data.resolve("template").resolve("x").resolve("t.html"), "template");
        Map<String, String> before = files();
        DbConnection.close();
        File zip = Files.createTempFile("full", ".zip").toFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
             Stream<Path> all = Files.walk(data)) {
            for (Path p : (Iterable<Path>) all::iterator) {
                if (Files.isRegularFile(p)) {
                    // Entry names are relative to the data folder and use / as the separator, the
                    // form zip entries use, so template/x/t.html must come back into its nested
                    // folders.
                    out.putNextEntry(new ZipEntry(data.relativize(p).toString().replace(File.separatorChar, '/')));
                    out.write(Files.readAllBytes(p));
                }
            }
        }
        restore(zip);
        assertEquals(before, files());
    }

    private static Object field(Object owner, String name) {
        try {
            // Wraps the checked reflection exception so that the lookup can run inside the
            // Runnable passed to onEdt.
            return SwingDriver.field(owner, name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
