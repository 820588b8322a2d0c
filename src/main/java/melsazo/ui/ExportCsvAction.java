/*
 * Menu action that exports the table to CSV, naming the export from the translated "export" text
 * plus today's formatted date. Any AppException from the export is shown in an error dialog.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

import melsazo.locale.Translator;

final class ExportCsvAction extends AbstractAction {

    final AppContext app;
    final JTable table;

    ExportCsvAction(String s, AppContext app, JTable table) {
        super(s);
        this.app = app;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String prompt = Translator.translate("export");
        String date = DateHelper.formatDate(DateHelper.today());
        String name = prompt + " " + date;
        try {
            CsvExporter.exportCsv(app, table, name);
        } catch (AppException ex) {
            app.showError(ex);
        }
    }
}
