/*
 * Panel listing the rows of table "dokument" through an ObjectTableModel. The constructor creates
 * the components, sets the button texts and then builds the model, runs the first limited load and
 * attaches the listener classes to the buttons. Every load updates the row count label and shows
 * the info button only when the model reports that the limit cut the list. The detail view arrives
 * through setDetail, and newDocument hands it an empty DocumentRecord. start and stop switch the
 * wait cursor for both the session and the table.
 */
package melsazo.document.ui;

import java.awt.Component;
import java.awt.Cursor;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;

import melsazo.dict.DocumentRecord;
import melsazo.fromTemplate.Lifecycle;
import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.ComponentHelper;
import melsazo.ui.ContentView;
import melsazo.ui.DataRow;
import melsazo.ui.NumberText;
import melsazo.ui.ObjectTableModel;
import melsazo.ui.RecordView;
import melsazo.ui.TableSupport;

/**
 * The document journal: the list of table "dokument" with new, edit, delete, reload and the row
 * limit notice. The document tabs are opened through the selection callback.
 */
public class DocumentListPanel extends JPanel implements ContentView, Lifecycle {

    /**
     * Table name, used for the table model and as the list name of the record locks.
     */
    static String documentType = "dokument";

    /**
     * Row limit for each load; the info button offers to load all rows.
     */
    static int pageSize = 50;

    /**
     * Set in the constructor after initComponents and before initTexts and initTable, both of
     * which use it.
     */
    AppContext session;
    ObjectTableModel tableModel;
    RecordView selectionCallback;

    public DocumentListPanel(AppContext session) {
        // This order is required: initTexts and initTable use the buttons and the table created
        // here, and they also need session, which is assigned on the next line.
        initComponents();
        this.session = session;
        initTexts();
        initTable();
    }

    private void initTexts() {
        ComponentHelper.prepareComponent(addButton);
        ComponentHelper.prepareComponent(editButton);
        ComponentHelper.prepareComponent(deleteButton);
        ComponentHelper.prepareComponent(refreshButton);
        // The add button's text comes from the melsazo.AppContext singleton, while the tooltips
        // come from session.translate.
        addButton.setText(melsazo.AppContext.getInstance().getText(162));
        editButton.setToolTipText(session.translate("aendern"));
        deleteButton.setToolTipText(session.translate("loeschen"));
        refreshButton.setToolTipText(session.translate("aktualisieren"));
    }

    private void initTable() {
        tableModel = new ObjectTableModel(session, documentType, 0, table);
        // The first load runs before the model is given to the table, so the table shows loaded
        // rows from the start.
        loadRows(null, pageSize);
        table.setModel(tableModel);
        // Column widths are applied only after setModel, because JTable creates its columns from
        // the model when the model is set.
        tableModel.applyColumnWidths();
        TableSupport.installHeaderListener(session, tableModel);

        addButton.addActionListener(new NewDocumentListener(this));
        editButton.addActionListener(new EditSelectedListener(this, table, documentType));
        deleteButton.addActionListener(new DeleteSelectedListener(this, table, documentType));
        // The info button is visible only when a load was cut at the limit, and it is the entry
        // point for loading every row.
        infoButton.addActionListener(new NewObjectListener(this, table));
        refreshButton.addActionListener(new ReloadListener(this));
        // A double click on a row triggers the edit button, so it opens the row the same way the
        // button does.
        TableSupport.addDoubleClickListener(table, editButton);
    }

    /**
     * Loads the rows again; a limit of 0 or less loads all of them.
     */
    public void loadRows(DataRow section, int limit) {
        try {
            tableModel.setFilters(null, limit);
            tableModel.fireTableDataChanged();
        } catch (AppException ex) {
            // After an error the count and the info button are still updated, from whatever rows
            // the model holds at that point.
            session.showError(ex);
        }
        // The count is formatted through NumberText for the session, so 50 loaded rows show as
        // "[50]".
        countLabel.setText("[" + NumberText.longToString(session, tableModel.getRowCount()) + "]");
        infoButton.setVisible(tableModel.isLimited());
    }

    /**
     * This always reloads with pageSize. A list that was fully loaded through the info button
     * drops back to at most 50 rows.
     */
    public void ensureLoaded() {
        loadRows(null, pageSize);
    }

    public void selectRow(int row) {
        TableSupport.selectRow(table, row);
    }

    public String getLabel(DataRow row) {
        return getSectionLabel(row);
    }

    /**
     * Nothing happens until setDetail has provided a detail view.
     */
    final void newDocument() {
        if (selectionCallback != null) {
            selectionCallback.addRecord(new DocumentRecord());
        }
    }

    @Override
    public void setDetail(RecordView detailView) {
        this.selectionCallback = detailView;
    }

    @Override
    public Component getComponent() {
        return this;
    }

    @Override
    public void setSection(DataRow section) {
        loadRows(section, pageSize);
    }

    /**
     * A new document (id 0) gets the "new document" label, any other the type and its number.
     */
    @Override
    public String getSectionLabel(DataRow row) {
        // Id 0 marks a record that has not been stored. Any other row must be a DocumentRecord, or
        // the cast fails.
        if (row.getId() == 0) {
            return Translator.translate("neues_dokument");
        }
        return Translator.translate("dokument") + " " + ((DocumentRecord) row).getObjectNumber();
    }

    @Override
    public String getTitle() {
        // The title is the raw table name "dokument" and is not translated.
        return documentType;
    }

    /**
     * start and stop are meant to be called as a pair, because stop resets both cursors that start
     * changed.
     */
    @Override
    public void start() {
        session.showWaitCursor();
        table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    @Override
    public void stop() {
        session.showDefaultCursor();
        table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    private void initComponents() {
        addButton = new JButton();
        editButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        infoButton = new JButton();
        countLabel = new JLabel("[0]");
        table = new JTable();
        JScrollPane tableScrollPane = new JScrollPane(table);

        // Every icon must be on the class path, or its ImageIcon cannot be built.
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        editButton.setIcon(new ImageIcon(getClass().getResource("/zoom24-24.png"))); // NOI18N
        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        infoButton.setIcon(new ImageIcon(getClass().getResource("/info24.png"))); // NOI18N
        // With auto resize off, columns keep their set widths, and the scroll pane scrolls
        // sideways instead of squeezing them.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontal layout: the button row, then the count label, then the info button, all above
        // a table that fills the width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 1171, Short.MAX_VALUE)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(addButton)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(countLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(infoButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap()));
        // Vertical layout: the button row is centered on one line with a 13-pixel gap above the
        // table, which takes all the height that is left.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(addButton)
                                .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                .addComponent(countLabel)
                                .addComponent(infoButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE))
                        .addGap(13)
                        .addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)
                        .addContainerGap()));
    }

    private JButton addButton;
    private JButton editButton;
    private JButton deleteButton;
    private JButton refreshButton;
    private JButton infoButton;
    private JLabel countLabel;
    private JTable table;
}
