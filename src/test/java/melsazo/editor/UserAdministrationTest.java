/*
 * Drives the user administration on the Swing event thread through SwingDriver, which reaches
 * components by field name, types into them and clicks them. A new JournalPanel is built, its list
 * is reloaded, and its add button opens a user tab whose form is filled and saved. One test checks
 * that a wrong password keeps admin logged in and the right one logs in the new user. The other
 * checks that two different passwords raise a message dialog and leave the user unsaved. Both
 * tests log in through LoginService and change the context's user, so admin logs in again after
 * each test.
 */
package melsazo.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import melsazo.TestSupport;
import melsazo.b.session.LoginService;
import melsazo.customer.ui.SwingDriver;
import melsazo.dict.User;
import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.MessageDialog;

/**
 * Users are created in the user administration: the list opens a user tab, the tab saves the user
 * with its password, and the user can then log in.
 */
class UserAdministrationTest {

    /**
     * Set once before all tests; the login assertions read the current user from this context.
     */
    static AppContext ctx;

    @BeforeAll
    static void portal() {
        // The language is set before the portal context is prepared, so texts such as the
        // translated close button label match what the dialog shows.
        Translator.setLanguage(TestSupport.local().getLanguage());
        ctx = TestSupport.portal();
    }

    @AfterEach
    void adminAgain() throws Exception {
        // The first test leaves the new user logged in. Logging admin back in restores the user
        // that the wrong-password check expects, whatever order the tests run in.
        LoginService.login("admin", "admin");
    }

    /**
     * Reloads the list and clicks its add button on the event thread, then returns the journal's
     * selected tab. The add action must therefore leave the new user tab selected.
     */
    private UserTabPanel newUserTab(JournalPanel journal) throws Exception {
        UserListPanel list = SwingDriver.field(journal, "journal");
        SwingDriver.onEdt(journal::reloadData);
        SwingDriver.onEdt(() -> ((javax.swing.JButton) field(list, "addButton")).doClick());
        JTabbedPane tabs = SwingDriver.field(journal, "tabs");
        return (UserTabPanel) tabs.getSelectedComponent();
    }

    @Test
    void newUserWithPasswordLogsIn() throws Exception {
        // A one-element array lets the lambda run on the event thread hand the panel back, since a
        // captured local must be effectively final.
        JournalPanel[] journal = new JournalPanel[1];
        SwingDriver.onEdt(() -> journal[0] = new JournalPanel());
        UserTabPanel tab = newUserTab(journal[0]);
        UserPanel form = SwingDriver.field(tab, "userPanel");
        // The login name ends in at most nine digits from nanoTime, for example user123456789, so
        // repeated runs on the same database use different names.
        String login = "user" + System.nanoTime() % 1000000000L;
        SwingDriver.type(form, "loginNameField", login);
        SwingDriver.type(form, "displayNameField", "Name " + login);
        SwingDriver.type(form, "passwordField", "Grüße7");
        SwingDriver.type(form, "repeatPasswordField", "Grüße7");
        SwingDriver.onEdt(() -> ((JCheckBox) field(form, "activeCheckBox")).setSelected(true));
        SwingDriver.click(SwingDriver.field(tab, "saveButton"));
        // Saving is awaited, not assumed: first the user must have a non-zero id, then the tab
        // must report nothing left to save.
        SwingDriver.waitUntil(() -> ((User) tab.getSection()).getValue() != 0, "the user is stored");
        SwingDriver.waitUntil(tab::isSaved, "nothing is left to save");

        LoginService.login(login, "falsch");
        // A failed login must leave the previous user in place, which is admin here.
        assertEquals("admin", ctx.getUser().getLoginName(), "a wrong password does not log in");
        LoginService.login(login, "Grüße7");
        assertEquals(login, ctx.getUser().getLoginName());
    }

    @Test
    void differentRepeatedPasswordIsRefused() throws Exception {
        JournalPanel[] journal = new JournalPanel[1];
        SwingDriver.onEdt(() -> journal[0] = new JournalPanel());
        UserTabPanel tab = newUserTab(journal[0]);
        UserPanel form = SwingDriver.field(tab, "userPanel");
        String login = "user" + System.nanoTime() % 1000000000L;
        SwingDriver.type(form, "loginNameField", login);
        SwingDriver.type(form, "displayNameField", "Name " + login);
        SwingDriver.type(form, "passwordField", "eins");
        SwingDriver.type(form, "repeatPasswordField", "zwei");
        SwingDriver.click(SwingDriver.field(tab, "saveButton"));
        // The message is read and the dialog is closed, and its hiding awaited, before any
        // assertion runs. A failing assertion therefore leaves no dialog open.
        MessageDialog box = SwingDriver.waitFor(MessageDialog.class);
        String message = ((JTextArea) SwingDriver.field(box, "messageArea")).getText();
        SwingDriver.press(MessageDialog.class, ctx.translate("schliessen"));
        SwingDriver.waitUntilHidden(box);
        assertTrue(message.contains("Passworte"), message);
        // An id of 0 means the user was never stored.
        assertEquals(0, ((User) tab.getSection()).getValue());
        assertFalse(tab.isSaved(), "the changes are still to be saved");
    }

    /**
     * Turns the checked exception of SwingDriver.field into an IllegalStateException, so the
     * lookup can be used inside lambdas without a throws clause.
     */
    private static Object field(Object owner, String name) {
        try {
            return SwingDriver.field(owner, name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
