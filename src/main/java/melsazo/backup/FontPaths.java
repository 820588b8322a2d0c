/*
 * Fills font placeholders in a text with locations of font files in the data directory and with
 * font family names. replaceFontPlaceholders calls fontUrl for each file, which returns a quoted
 * plain path on Mac and a file URL elsewhere. It then picks the default font from the default.font
 * setting.
 */
package melsazo.backup;

import java.io.File;

import melsazo.TmRechnungstoolCloud;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.Notifier;

public class FontPaths {

    /**
     * Uses replaceAll, so placeholders are regex patterns. The #...# tokens contain no
     * metacharacters and match literally, and #ARIALUNI# cannot match inside #ARIALUNI_NAME#
     * because the character after ARIALUNI differs.
     */
    public static String replaceFontPlaceholders(String content) {
        String arialFile = fontUrl("ARIALUNI.TTF");
        content = content.replaceAll("#ARIALUNI#", arialFile);
        String courierFile = fontUrl("COURIERNEU.TTF");
        content = content.replaceAll("#COURIERNEU#", courierFile);
        String verdanaFile = fontUrl("VERDANA.TTF");
        content = content.replaceAll("#VERDANA#", verdanaFile);
        String modernFile = fontUrl("MODERNSERIF.TTF");
        content = content.replaceAll("#MODERNSERIF#", modernFile);
        content = content.replaceAll("#CUSTOM1#", fontUrl("CUSTOM1.TTF"));
        content = content.replaceAll("#CUSTOM2#", fontUrl("CUSTOM2.TTF"));
        content = content.replaceAll("#CUSTOM3#", fontUrl("CUSTOM3.TTF"));

        content = content.replaceAll("#ARIALUNI_NAME#", "Arial Unicode MS");
        content = content.replaceAll("#COURIERNEU_NAME#", "'Courier New'");
        content = content.replaceAll("#VERDANA_NAME#", "Verdana");
        content = content.replaceAll("#MODERNSERIF_NAME#", "'Modern Serif'");

        String defaultFont = null;
        try {
            defaultFont = AppContext.getInstance().getSetting("default.font");
            if (defaultFont != null) {
                // Unescapes quotes: a stored value \'Courier New\' becomes 'Courier New', which
                // the comparisons below require.
                defaultFont = defaultFont.replaceAll("\\\\'", "'");
            }
        } catch (AppException e) {
            defaultFont = null;
        }

        // A missing setting, an AppException and any unrecognized name all fall back to Arial
        // Unicode MS.
        if (defaultFont == null) {
            content = content.replaceAll("#DEFAULT_FONT_FILE#", arialFile);
            content = content.replaceAll("#DEFAULT_FONT_NAME#", "Arial Unicode MS");
        } else if (defaultFont.equals("'Courier New'")) {
            content = content.replaceAll("#DEFAULT_FONT_FILE#", courierFile);
            content = content.replaceAll("#DEFAULT_FONT_NAME#", "'Courier New'");
        } else if (defaultFont.equals("Verdana")) {
            content = content.replaceAll("#DEFAULT_FONT_FILE#", verdanaFile);
            content = content.replaceAll("#DEFAULT_FONT_NAME#", "Verdana");
        } else if (defaultFont.equals("'Modern Serif'")) {
            content = content.replaceAll("#DEFAULT_FONT_FILE#", modernFile);
            content = content.replaceAll("#DEFAULT_FONT_NAME#", "'Modern Serif'");
        } else {
            content = content.replaceAll("#DEFAULT_FONT_FILE#", arialFile);
            content = content.replaceAll("#DEFAULT_FONT_NAME#", "Arial Unicode MS");
        }
        return content;
    }

    public static String fontUrl(String fileName) {
        if (AppContext.isMac()) {
            return macFontPath(fileName);
        }
        return fileUrl(fileName);
    }

    /**
     * On Mac, each of the seven fontUrl calls in replaceFontPlaceholders also passes the path to
     * Notifier.showMessage.
     */
    private static String macFontPath(String fileName) {
        String pfad = TmRechnungstoolCloud.dataDir + File.separator + fileName;
        Notifier.showMessage("getArialDateiPfadHtml_Mac: " + pfad);
        pfad = "\"" + pfad + "\"";
        return pfad;
    }

    public static String fileUrl(String fileName) {
        String pfad = TmRechnungstoolCloud.dataDir + File.separator + fileName;
        File datei = new File(pfad);
        pfad = "file:///" + datei;
        pfad = pfad.replace("\\", "//");
        pfad = pfad.replace(" ", "%20");
        pfad = pfad.replace("&", "&amp;");
        return pfad;
    }
}
