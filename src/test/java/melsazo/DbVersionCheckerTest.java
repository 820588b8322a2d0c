package melsazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The local database version check compares version parts as numbers.
 */
class DbVersionCheckerTest {

    @Test
    void olderVersionWithLongerPartIsUpgraded() {
        AppContext app = TestSupport.local();
        // As text, "9" sorts after "10", so V2.9.100 would look newer. Compared as numbers it is
        // older and gets replaced.
        app.setSetting("db.version", "V2.9.100");
        DbVersionChecker.checkDbVersion(app);
        assertEquals("V2.10.59", app.getSetting("db.version"));
    }
}
