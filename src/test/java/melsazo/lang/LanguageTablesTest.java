package melsazo.lang;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import melsazo.AppContext;
import melsazo.TestSupport;
import melsazo.locale.Translator;

/**
 * Every language the program offers has texts in both text systems, not the markers of a missing
 * or untranslated table.
 */
class LanguageTablesTest {

    @Test
    void everyOfferedLanguageHasTextsInBothSystems() {
        AppContext app = TestSupport.local();
        try {
            for (String lang : Arrays.asList("en", "de", "ru", "fr", "es", "it")) {
                assertFalse(app.translateForLanguage("5", lang).startsWith("X-X-"), lang);
                Translator.setLanguage(lang);
                assertFalse(Translator.translate("abbrechen").startsWith("X-X-"), lang);
            }
        } finally {
            Translator.setLanguage(app.getLanguage());
        }
    }
}
