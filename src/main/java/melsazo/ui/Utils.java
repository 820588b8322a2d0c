/*
 * Small helpers: integer parsing with a fallback, reading and setting combo-box text, writing a
 * UTF-8 text file, and building a compact timestamp string.
 */
package melsazo.ui;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Timestamp;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComboBox;

public class Utils {

    public static int parseIntOr(String text, int defaultValue) {
        // Any failure, including null or "12a", yields defaultValue; parseIntOr("42", 0) returns
        // 42.
        int x = defaultValue;
        try {
            x = Integer.parseInt(text);
        } catch (Exception e) {
            // not a number: keep the default value
        }
        return x;
    }

    public static String getComboText(JComboBox box) {
        // An editable box reports what is typed in its editor; otherwise it reports the selected
        // item's text, or an empty string when nothing is selected.
        if (box.isEditable()) {
            return box.getEditor().getItem().toString();
        } else {
            Object item = box.getSelectedItem();
            if (item != null) {
                return item.toString();
            }
            return "";
        }
    }

    public static void setComboText(String text, JComboBox combo) {
        if (text == null) {
            return;
        }
        if (combo.isEditable()) {
        }
        // Compares the text with each item by equals, so only String items can match; text not
        // found is appended and selected.
        for (int p = 0; p < combo.getItemCount(); p++) {
            if (text.equals(combo.getItemAt(p))) {
                combo.setSelectedIndex(p);
                return;
            }
        }
        combo.addItem(text);
        combo.setSelectedIndex(combo.getItemCount() - 1);
    }

    public static void writeTextFile(String path, String text) {
        Writer out;
        try {
            // Overwrites the file at path as UTF-8; failures are logged and not reported to the
            // caller.
            out = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(path), "UTF-8"));
            out.write(text);
            out.close();
        } catch (Exception ex) {
            Logger.getLogger(Utils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static String timestamp() {
        Date date = new Date();
        // Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff; removing the dashes and colons,
        // turning the space into an underscore and cutting at the dot leaves yyyymmdd_hhmmss.
        String s = new Timestamp(date.getTime()).toString().replace("-", "").replace(" ", "_");
        s = s.replace(":", "");
        s = s.substring(0, s.indexOf("."));
        return s;
    }
}
