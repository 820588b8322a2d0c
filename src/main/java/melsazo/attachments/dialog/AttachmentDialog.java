/*
 * Shows a modal dialog listing attachment file paths from a list passed in by the caller, where
 * the user can add files through a file chooser and remove selected rows. The list holds the data:
 * addFile and removeSelectedRows change it, then refreshTable rebuilds every table row from it,
 * and the EventSink is called with null. Small listener classes send button and selection events
 * back into the package-private handlers here. An empty list opens the file chooser straight from
 * the constructor.
 */
package melsazo.attachments.dialog;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import melsazo.AppContext;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.EventSink;
import melsazo.ui2.ComponentFocusGuard;
import melsazo.ui2.DialogUtils;
import melsazo.ui2.FileDialogs;
import melsazo.ui2.TableStyler;

public class AttachmentDialog extends JDialog implements Confirmable {

    private AppContext context;
    private List attachments;
    private EventSink callback;
    private boolean initialized = false;
    private JButton closeButton;
    private JButton addButton;
    JButton removeButton;
    private JScrollPane tableScroll;
    JTable table;

    /**
     * The list is stored by reference, so adding and removing here changes the caller's list; its
     * elements must be Strings.
     */
    public AttachmentDialog(AppContext context,List all,EventSink e) {
        super(context.getMainFrame(), true);
        // buildUi needs no context, but applyTexts and the steps after it do, so they must come
        // after the field assignments.
        buildUi();
        DialogUtils.centerDialog(this);
        DialogUtils.bindEscapeToClose(this);
        this.context = context;
        this.attachments = all;
        this.callback = e;
        applyTexts();
        refreshTable();
        this.bindSelection();
        // initialized is still false while this first file chooser is open.
        if(attachments.isEmpty())
            this.onAddClicked(null);
        new ComponentFocusGuard(this,new CloseButtonListener(this));
        // Set last, so isConfirmed reports true only once the constructor has finished.
        initialized=true;
    }

    private void applyTexts() {
        // Replaces the German placeholder texts set in buildUi with texts fetched by numeric key
        // from the context.
        this.setTitle(this.context.getText(1364));
        table.getColumnModel().getColumn(0).setHeaderValue(this.context.getText(1366));
        closeButton.setText(this.context.getText(26));
        addButton.setText(this.context.getText(6));
        removeButton.setText(this.context.getText(1367));
        TableStyler.styleTable(context,table);
        // Remove starts disabled; RemoveButtonSelectionListener enables it once a row is selected.
        removeButton.setEnabled(false);
    }

    private void refreshTable() {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Alle vorhandenen Zeilen entfernen (von unten nach oben)
        for (int r = model.getRowCount() - 1; r >= 0; r--) {
            model.removeRow(r);
        }
        // Unchecked cast: a non-String element would throw ClassCastException here. Row i always
        // shows attachments.get(i), and removeSelectedRows depends on that.
        for (String fp : (List<String>) attachments) {
            model.addRow(new String[]{fp});
        }
    }

    private void bindSelection() {
        table.getSelectionModel().addListSelectionListener(new RemoveButtonSelectionListener(this));
    }




    private void buildUi() {
        closeButton = new JButton();
        tableScroll = new JScrollPane();
        table = new JTable();
        addButton = new JButton();
        removeButton = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        closeButton.setText("Schließen");
        closeButton.addActionListener(new CloseButtonListener(this));

        // The model starts with no rows and one column; refreshTable fills it.
        table.setModel(new AttachmentTableModel(this,
           new Object [][] {


           },
           new String [] {
            "Anhang"
           }
        ));
        table.setRowHeight(20);
        table.getTableHeader().setReorderingAllowed(false);
        tableScroll.setViewportView(table);

        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
        addButton.setText("Hinzufügen");
        addButton.addActionListener(new AddButtonListener(this));

        removeButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
        removeButton.setText("Entfernen");
        removeButton.addActionListener(new RemoveButtonListener(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(addButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(removeButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addComponent(closeButton))
            .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 923, 32767))
        .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 395, 32767)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(closeButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addButton)
                    .addComponent(removeButton))
                .addContainerGap())
        );
        pack();
    }

    /**
     * Only hides the dialog, whereas closing the window disposes it through DISPOSE_ON_CLOSE.
     */
    void hideDialog(ActionEvent evt) {
        this.setVisible(false);

    }

    final void onAddClicked(ActionEvent e) {
        chooseAndAddFile();
    }

    final void onRemoveClicked(ActionEvent e) {
        removeSelectedRows();
    }

    /**
     * True once construction has completed, whatever the user did in the dialog.
     */
    @Override
    public boolean isConfirmed(){
        return initialized;
    }

    @Override
    public void onResult(int index){
    }

    private void chooseAndAddFile(){
        // The full path of the last chosen file is stored under this key and used as the chooser's
        // start location next time.
        String startdir = this.context.getSetting("verz.dateien");
        File file = FileDialogs.showFileDialog(context,0, 0,startdir,"",false,false,false);
        // A null result means nothing was chosen, and neither the list nor the setting changes.
        if (file != null) {
            addFile(file);
            this.context.setSetting("verz.dateien",file.toString());
        }
    }

    /**
     * Stores the absolute path, so a relative File is resolved against the working directory;
     * duplicate paths are not checked.
     */
    public void addFile(File f) {
        attachments.add(f.getAbsolutePath());
        refreshTable();
        callback.accept(null);
    }

    private void removeSelectedRows() {
        int[] rows = table.getSelectedRows();
        // Goes from the highest index down so that earlier removals don't shift later ones: for
        // selected rows [1, 3] it removes index 3, then 1, while ascending order would remove 1
        // and then the row that was at index 4.
        for (int i = rows.length - 1; i >= 0; i--) {
            int r = rows[i];
            // r is an int, so List.remove(int) removes by position, not by value.
            attachments.remove(r);
        }
        refreshTable();
        callback.accept(null);
    }

}
