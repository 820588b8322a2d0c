/*
 * Exports a table model to a semicolon-separated text file chosen through FileChooser, and
 * remembers the chosen folder under the "export.csv.dir" setting. exportCsv shows a wait cursor,
 * asks for the target, adds ".csv" where needed, writes the text from tableToCsv as UTF-8 and then
 * shows a translated confirmation. If the chooser returns no file, nothing is written and only the
 * cursor is restored.
 */
package melsazo.ui;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.swing.JTable;

import melsazo.filedialog.FileChooser;
import melsazo.locale.Translator;

public class CsvExporter {
    public static void exportCsv(AppContext ctx, JTable table, String path) throws AppException {
        ctx.showWaitCursor();
        File file = FileChooser.chooseFile(ctx, 1, 0, ctx.getCachedSetting("export.csv.dir"), path, false, true, false);
        if (file != null) {
            String dir = file.getParent();
            if (dir != null) {
                ctx.setSetting("export.csv.dir", dir);
            }
            String path2 = file.toString();
            // Outside Mac the suffix is added unless the path already ends in ".csv", compared
            // case-insensitively: "report" becomes "report.csv" while "Data.CSV" stays as is. A
            // path of four characters or fewer always gets the suffix.
            if (!AppContext.isMac()) {
                if (path2.length() > 4) {
                    if (!path2.substring(path2.length() - 4).equalsIgnoreCase(".csv")) {
                        path2 = path2 + ".csv";
                    }
                } else {
                    path2 = path2 + ".csv";
                }
            }
            File file2 = new File(path2);
            try {
                String tableContent = tableToCsv(table);
                // If writing fails, the error goes to the caller instead of the success dialog
                // below.
                Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file2), "UTF-8"));
                out.write(tableContent);
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                ctx.showDefaultCursor();
                throw new AppException(e.getMessage());
            }
            ctx.showDefaultCursor();
            ctx.showInfoDialog(Translator.translate("bestaetigung"), Translator.translate("die_daten_sind_erfolgreich_exportiert."));
        }
        // On the cancel path this is the only cursor reset; on the success path the cursor was
        // already restored above.
        ctx.showDefaultCursor();
    }

    /**
     * Headers and cells are taken in model column order, so view reordering is ignored, and each
     * value is followed by a semicolon, giving a trailing separator on every line; values are
     * written unquoted. Headers "A" and "B" with one row "12€" and "x" give "A;B;" and "12;x;",
     * each followed by the line separator. Every cell must be a non-null String or the cast or
     * replace throws.
     */
    private static String tableToCsv(JTable table) {
        String txt;
        StringBuilder sb = new StringBuilder();
        for (int columnIndex = 0; columnIndex < table.getModel().getColumnCount(); columnIndex++) {
            sb.append(table.getModel().getColumnName(columnIndex));
            sb.append(";");
        }
        sb.append(System.getProperty("line.separator"));
        for (int rowIndex = 0; rowIndex < table.getModel().getRowCount(); rowIndex++) {
            for (int columnIndex2 = 0; columnIndex2 < table.getModel().getColumnCount(); columnIndex2++) {
                txt = (String) table.getModel().getValueAt(rowIndex, columnIndex2);
                // Drop the euro sign so amounts stay numeric
                sb.append(txt.replace("\u20ac", ""));
                sb.append(";");
            }
            sb.append(System.getProperty("line.separator"));
        }
        return sb.toString();
    }
}
