/*
 * Builds the language menu into a detached menu and switches twice, first to English and then to
 * Spanish. After each switch it checks the restart notice, the stored setting, and the cancel text
 * from both the numbered texts and the keyed translator. The starting language is put back in a
 * finally block whatever the outcome.
 */
package melsazo.backup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

import melsazo.AppContext;
import melsazo.TestSupport;
import melsazo.dto.SettingsHolder;
import melsazo.locale.Translator;

/**
 * Choosing a language in the language menu stores it; after the restart the message asks for,
 * both text systems show that language.
 */
class LanguageMenuTest {

    static final List<String> OFFERED = Arrays.asList("en", "de", "ru", "fr", "es", "it");

    private static void choose(AppContext app, JCheckBoxMenuItem item, String lang) throws Exception {
        melsazo.customer.ui.SwingDriver.click(item);
        String message = melsazo.customer.ui.SwingDriver.answer(JOptionPane.OK_OPTION);
        // The notice must end with text 68 in the chosen language, not in the one that was current
        // when the item was clicked.
        assertTrue(message.endsWith(app.translateForLanguage("68", lang)), message);
        assertEquals(lang, new SettingsHolder().getSettings().getLang(), "the choice is stored");
        // Dropping cached translations and resetting the translator takes the place of the
        // restart, so both text systems load the new language.
        app.clearTranslations(null);
        Translator.setLanguage(app.getLanguage());
    }

    @Test
    void switchingTheLanguageChangesTheTexts() throws Exception {
        AppContext app = TestSupport.local();
        TestSupport.portal();
        String start = app.getLanguage();
        Translator.setLanguage(start);
        melsazo.customer.ui.SwingDriver.onEdt(() -> MainWindow.buildMenu(app, OFFERED, new JMenu()));
        try {
            choose(app, MainWindow.englishItem, "en");
            assertTrue(MainWindow.englishItem.isSelected());
            assertFalse(MainWindow.germanItem.isSelected());
            assertEquals("Cancel", app.getText(5));
            assertEquals("Cancel", Translator.translate("abbrechen"));

            choose(app, MainWindow.spanishItem, "es");
            assertEquals("Cancelar", app.getText(5));
            assertEquals("Cancelar", Translator.translate("abbrechen"));
        } finally {
            // Runs even when an assertion fails, so later tests see the starting language again.
            app.setLanguage(start);
            app.clearTranslations(null);
            Translator.setLanguage(start);
        }
    }
}
