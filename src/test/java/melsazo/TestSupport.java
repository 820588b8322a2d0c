/*
 * Builds shared fixtures lazily and in dependency order. dataDir sets the program's static data
 * path and language list, and local creates the local AppContext on top of it. portal creates a
 * new database, installs and logs in an admin, upgrades the schema and drops the database at JVM
 * exit. Each accessor is synchronized and caches its result in a static field, so it is built at
 * most once per JVM.
 */
package melsazo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import melsazo.b.session.Installer;
import melsazo.b.session.LoginService;
import melsazo.b.session.LoginSettings;
import melsazo.dictionary2.DatabaseUpgrader;
import melsazo.ui.DbConnection;

/**
 * Test fixture: one data directory, one local context and one portal database per test JVM, set up
 * the way the program sets them up at its start.
 */
public class TestSupport {

    public static final String SERVER = "jdbc:mysql://127.0.0.1:3306/";
    private static Path dataDir;
    private static AppContext local;
    private static melsazo.ui.AppContext portal;
    private static String database;

    public static synchronized Path dataDir() {
        if (dataDir == null) {
            try {
                dataDir = Files.createTempDirectory("rv-test");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // From here on, anything reading TmRechnungstoolCloud.dataDir uses the temporary
            // directory.
            TmRechnungstoolCloud.dataDir = dataDir.toString();
            TmRechnungstoolCloud.languages = java.util.Arrays.asList("en", "de", "ru", "fr", "es", "it");
        }
        return dataDir;
    }

    public static synchronized AppContext local() {
        if (local == null) {
            dataDir();
            // The language is set first to the program default, before the context exists, and
            // then to the context's own language.
            melsazo.locale.Translator.setLanguage(TmRechnungstoolCloud.lang);
            local = new AppContext();
            melsazo.locale.Translator.setLanguage(local.getLanguage());
        }
        return local;
    }

    /** A fresh, empty MariaDB database on the local server; its name. */
    public static String createDatabase(String prefix) throws Exception {
        // Example: prefix rvtest gives rvtest_ plus the last 8 digits of the millisecond time,
        // then _ and a random number from 0 to 999.
        String name = prefix + "_" + System.currentTimeMillis() % 100000000L + "_" + (int) (Math.random() * 1000);
        try (Connection con = DriverManager.getConnection(SERVER, "root", "");
             Statement st = con.createStatement()) {
            // The name is placed directly into the SQL, so the prefix must contain only characters
            // valid in a database name.
            st.executeUpdate("create database " + name + " character set utf8mb4");
        }
        return name;
    }

    public static synchronized melsazo.ui.AppContext portal() {
        if (portal == null) {
            local();
            try {
                database = createDatabase("rvtest");
                // LoginSettings must point at the new database before the context and DbConnection
                // are used below.
                LoginSettings.setUrl(SERVER + database);
                LoginSettings.setDbUser("root");
                LoginSettings.setDbPassword("");
                melsazo.ui.AppContext ctx = new melsazo.ui.AppContext();
                // The steps run in this order: select the active database, install with the admin
                // login, log in, upgrade the schema, then load defaults.
                ctx.setActiveDb(2);
                Installer.install(DbConnection.getInstance().getConnection(), "admin", "admin");
                LoginService.login("admin", "admin");
                DatabaseUpgrader.upgrade(ctx);
                AppDefaults.initialize();
                portal = ctx;
                // The hook drops the test database when the JVM exits.
                Runtime.getRuntime().addShutdownHook(new Thread(TestSupport::dropDatabase));
            } catch (Exception e) {
                // Any failure becomes an IllegalStateException. portal then stays null, so a later
                // call tries again.
                throw new IllegalStateException(e);
            }
        }
        return portal;
    }

    private static void dropDatabase() {
        try (Connection con = DriverManager.getConnection(SERVER, "root", "");
             Statement st = con.createStatement()) {
            st.executeUpdate("drop database if exists " + database);
        } catch (Exception e) {
            // the server may already be gone at JVM exit
        }
    }
}
