/*
 * Menu action that opens a DocumentDialog on the table with the translated print title and shows
 * it as a PDF, passing a listener built around this action.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

import melsazo.locale.Translator;

final class ExportPdfAction extends AbstractAction {

    final AppContext app;
    final JTable table;

    ExportPdfAction(String s, AppContext app, JTable table) {
        super(s);
        this.app = app;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        new DocumentDialog(app, table,
                Translator.translate("ausdruck"),
                new NoOpListener(this)).showPdf();
    }
}
