/*
 * Runs six language codes through two text lookups: a per-language lookup on the context and the
 * static Translator after switching its language. A result that starts with "X-X-" fails the test
 * for that code. The second test checks that the invoice purpose text keeps both placeholders in
 * every language. Both tests change the Translator's global language, so each restores the
 * context's language in finally.
 */
package melsazo.lang;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
                // This lookup takes the language as an argument, while the Translator call below
                // depends on the global language set just before it.
                assertFalse(app.translateForLanguage("5", lang).startsWith("X-X-"), lang);
                Translator.setLanguage(lang);
                assertFalse(Translator.translate("abbrechen").startsWith("X-X-"), lang);
            }
        } finally {
            // Restored even after a failed assertion, so later tests in the same JVM see the
            // context's language and not the last code in the loop.
            Translator.setLanguage(app.getLanguage());
        }
    }

    @Test
    void invoicePurposeTakesTheNumberAndTheDateInEveryLanguage() {
        AppContext app = TestSupport.local();
        try {
            for (String lang : Arrays.asList("en", "de", "ru", "fr", "es", "it")) {
                Translator.setLanguage(lang);
                // replaceAll takes a regex, and "&1" and "&2" hold no special characters, so each
                // placeholder is replaced literally wherever the translation puts it.
                String purpose = Translator.translate("rechnung_&1_vom_&2").replaceAll("&1", "1001")
                        .replaceAll("&2", "01.02.2024");
                assertTrue(purpose.contains("1001") && purpose.contains("01.02.2024"), lang + ": " + purpose);
            }
        } finally {
            Translator.setLanguage(app.getLanguage());
        }
    }
}
