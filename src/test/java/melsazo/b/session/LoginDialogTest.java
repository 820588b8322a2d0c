/*
 * Runs the login dialog twice in a fixed order against a newly created database, and the second
 * test relies on the administrator that the first one creates. In each test a robot thread waits
 * for the expected windows, fills in fields and presses buttons by their translated texts, while
 * the test thread opens the dialog itself. After the robot is joined, the test checks the user
 * held by the shared application context. Setup saves the earlier connection settings and user and
 * points the settings at the new database; teardown drops that database and puts the saved values
 * back.
 */
package melsazo.b.session;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Timeout;

import melsazo.TestSupport;
import melsazo.dict.User;
import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.DbConnection;
import melsazo.ui.MessageDialog;

/**
 * The login dialog against an empty MariaDB database: the setup dialog installs the schema and the
 * administrator, who is then logged in; a wrong password is refused with the dialog's message.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
@Timeout(value = 90, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class LoginDialogTest {

    /**
     * Connection URL, database user and password in force before the tests, in that order, so
     * restore can put them back.
     */
    private static String[] saved;
    private static User savedUser;
    private static AppContext app;
    private static String database;

    @BeforeAll
    static void pointAtEmptyDatabase() throws Exception {
        TestSupport.dataDir();
        Translator.setLanguage("de");
        app = AppContext.getInstance() != null ? AppContext.getInstance() : new AppContext();
        savedUser = app.getUser();
        saved = new String[]{LoginSettings.getUrl(), LoginSettings.getDbUser(), LoginSettings.getDbPassword()};
        database = TestSupport.createDatabase("core_login");
        LoginSettings.setUrl(TestSupport.SERVER + database);
        LoginSettings.setDbUser("root");
        LoginSettings.setDbPassword("");
        LoginSettings.setRememberLogin("0");
        LoginSettings.saveSettings();
        // The shared connection is closed after the settings change, so the dialog does not reuse
        // a connection opened with the previous settings.
        DbConnection.getInstance().close2();
    }

    @AfterAll
    static void restore() throws Exception {
        DbConnection.getInstance().close2();
        try (Connection con = DriverManager.getConnection(TestSupport.SERVER, "root", "");
             Statement st = con.createStatement()) {
            st.executeUpdate("drop database " + database);
        }
        LoginSettings.setUrl(saved[0]);
        LoginSettings.setDbUser(saved[1]);
        LoginSettings.setDbPassword(saved[2]);
        app.setUser(savedUser);
    }

    @Test
    @Order(1)
    void setsUpEmptyDatabaseAndLogsInAsAdmin() throws Exception {
        app.setUser(null);
        // The robot logs in to the empty database, which brings up the setup dialog, and has the
        // schema created there; the name and password it typed become the administrator's.
        Thread robot = robot(() -> {
            LoginDialog login = await(LoginDialog.class);
            type(login, "boss", "s3cret");
            click(login, Translator.translate("einloggen"));
            click(await(DatabaseSetupDialog.class), Translator.translate("datenbank_anlegen"));
        });
        // The dialog is created on the test thread after the robot has started, and the join waits
        // for the robot's last click. An exception in the steps ends only the robot thread, and
        // join does not rethrow it, so a failed step shows up as a failed assertion or as the
        // class timeout.
        new LoginDialog(null);
        robot.join();

        User user = app.getUser();
        assertNotNull(user);
        assertTrue(user.isAdmin());
        assertEquals("boss", user.getLoginName());
        // A positive login id and at least one benutzer_login row for the user show that the login
        // was recorded in the database.
        assertTrue(user.getLoginId() > 0);
        ResultSet rs = DbConnection.query("select count(*) from benutzer_login where benid=" + user.getId());
        rs.next();
        assertTrue(rs.getInt(1) >= 1);
    }

    @Test
    @Order(2)
    void refusesWrongPassword() throws Exception {
        // The first test leaves the administrator logged in, so the user is cleared first; the
        // null check below then proves the refused login set no user.
        app.setUser(null);
        List<String> messages = new ArrayList<>();
        Thread robot = robot(() -> {
            LoginDialog login = await(LoginDialog.class);
            type(login, "boss", "wrong");
            click(login, Translator.translate("einloggen"));
            MessageDialog error = await(MessageDialog.class);
            messages.add(find(error, JTextArea.class).get(0).getText());
            click(error, Translator.translate("schliessen"));
            click(login, Translator.translate("abbrechen"));
        });
        new LoginDialog(null);
        robot.join();

        assertNull(app.getUser());
        assertEquals("Bitte überprüfen Sie Ihre Angaben.", messages.get(0));
    }

    interface Steps {
        void run() throws Exception;
    }

    private static Thread robot(Steps steps) {
        Thread t = new Thread(() -> {
            try {
                steps.run();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        t.start();
        return t;
    }

    /**
     * Polls all windows up to 400 times with 50 ms pauses, about 20 seconds, for a showing window
     * of the type. The first match is returned after a further 300 ms pause, so it can finish
     * appearing before the robot touches it.
     */
    private static <T extends Window> T await(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    Thread.sleep(300);
                    return type.cast(w);
                }
            }
            Thread.sleep(50);
        }
        throw new IllegalStateException("no " + type.getSimpleName());
    }

    private static void type(Container login, String user, String password) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Runs on the event thread and waits there. Every password field gets the password,
            // and every other text field gets the user name, except text fields inside a combo
            // box, such as an editable combo box's editor.
            for (JTextField field : find(login, JTextField.class)) {
                if (field instanceof JPasswordField) {
                    field.setText(password);
                } else if (!(SwingUtilities.getAncestorOfClass(JComboBox.class, field) != null)) {
                    field.setText(user);
                }
            }
        });
    }

    private static void click(Container c, String text) {
        for (AbstractButton b : find(c, AbstractButton.class)) {
            if (text.equals(b.getText())) {
                // The click is queued on the event thread rather than run and awaited, because a
                // click that opens a modal dialog would not return until that dialog closed. Only
                // the first button whose text matches exactly is clicked.
                SwingUtilities.invokeLater(b::doClick);
                return;
            }
        }
        throw new IllegalStateException("no button " + text);
    }

    /**
     * Searches depth-first through all nested containers; each match is listed before the matches
     * inside it, in component order.
     */
    private static <T> List<T> find(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }
}
