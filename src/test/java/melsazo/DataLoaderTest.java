/*
 * Checks that a setting, a logo entry and the installation's start count survive closing the
 * database connection and reloading the database in the local context.
 */
package melsazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import melsazo.dto.LogoDto;
import melsazo.dto.database.DbConnection;

class DataLoaderTest {

    @Test
    void theLocalStoreKeepsSettingsAndListsAcrossARestart() {
        AppContext ctx = TestSupport.local();
        // The local context is shared across the JVM, so nanoTime keeps the key unused by other
        // tests.
        String key = "data.test." + System.nanoTime();
        assertNull(ctx.getSetting(key));
        ctx.setSetting(key, "eins");
        // The second write replaces the first, so after the reload the expected value is "zwei".
        ctx.setSetting(key, "zwei");
        LogoDto logo = new LogoDto();
        logo.setName(key);
        ctx.getDatabase().getLogoStore().add(logo);
        ctx.getDatabase().getLogoStore().save();
        // The start count is read before the reset, and the reload must leave it unchanged.
        int starts = ctx.getDatabase().getInstallationStore().getInstallation().getStarts();

        DbConnection.close();
        ctx.resetDatabase();

        assertEquals("zwei", ctx.getSetting(key));
        assertNotNull(ctx.getDatabase().getLogoStore().findByName(key));
        assertEquals(starts, ctx.getDatabase().getInstallationStore().getInstallation().getStarts());
    }
}
