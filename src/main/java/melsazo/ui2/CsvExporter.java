/*
 * Exports the model data of a JTable to a semicolon-separated UTF-8 text file. exportTable asks
 * for a save target through FileDialogs and stores the chosen folder in the settings as the next
 * starting directory. It then adds a .csv suffix when needed and writes the text built by
 * tableToCsv, refreshing the view afterwards.
 */
package melsazo.ui2;

import java.awt.FileDialog;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.swing.JFileChooser;
import javax.swing.JTable;

import melsazo.AppContext;

public class CsvExporter
{
    public static void exportTable(AppContext app, JTable table, String aName)
    {
        app.refreshMainFrame();
        // Save mode, files only, starting in the stored export folder with no prefilled name and
        // the CSV-documents restriction.
        File file = FileDialogs.showFileDialog(app, FileDialog.SAVE, JFileChooser.FILES_ONLY, app.getSettings().getVerzRechnungenExport(), "", false, true, false);
        if (file != null)
        {
            String dir = file.getParent();
            if (dir != null)
            {
                app.getSettings().setVerzRechnungenExport(dir);
                app.refreshSettings();
            }
            String filename = file.toString();
            // Outside macOS a ".csv" suffix is appended unless the name already ends in it, case
            // ignored: "report" becomes "report.csv" and "data.CSV" stays as it is. A name of four
            // characters or fewer always gets the suffix.
            if (!AppContext.isMac())
            {
                if (filename.length() > 4)
                {
                    String ext = filename.substring(filename.length() - 4);
                    if (!ext.equalsIgnoreCase(".csv"))
                    {
                        filename += ".csv";
                    }
                } else
                {
                    filename += ".csv";
                }
            }

            File fileToSave = new File(filename);
            
            // write to CSV
            try
            {
                String csv = tableToCsv(table);
                BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileToSave), "UTF-8"));
                out.write(csv);
                out.close();
            } catch (IOException e)
            {
                // Write failures are only printed to the error stream; no message reaches the
                // user.
                e.printStackTrace();
            }
            app.refreshView();
        }
        app.refreshView();
    }
    
    /**
     * Reads from the table model, so columns and rows come in model order, ignoring any sorting or
     * column rearrangement in the view. Every field, including the last in a row, is followed by a
     * semicolon, and values are not quoted.
     */
    private static String tableToCsv(JTable table)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < table.getModel().getColumnCount(); i++)
        {
            sb.append(table.getModel().getColumnName(i));
            sb.append(";");
        }
        sb.append(System.getProperty("line.separator"));
        for (int i = 0; i < table.getModel().getRowCount(); i++)
        {
            for (int j = 0; j < table.getModel().getColumnCount(); j++)
            {
                // Every cell value must be a String, or the cast throws; euro signs are removed
                // from each value.
                sb.append(((String)table.getModel().getValueAt(i, j)).replace("€", ""));
                sb.append(";");
            }
            sb.append(System.getProperty("line.separator"));
        }
        return sb.toString();
    }
}
