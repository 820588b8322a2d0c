/*
 * Lets the user choose which columns a table is sorted by, in what order and in which direction.
 * At construction the current sort columns fill the left list, and every other available column
 * fills the right list. Arrow buttons move columns between the lists and reorder the left one.
 * Save stores the ordered columns with the direction, rebuilds the table definition, reloads the
 * model's rows and then tells the model its structure changed and reapplies the column widths.
 */
package melsazo.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.BorderFactory;

import melsazo.column.Column;
import melsazo.column.ColumnStore;
import melsazo.dictionary3.TableDefinitions;
import melsazo.locale.Translator;

/**
 * Modal dialog for the columns a table is sorted by, their order and the direction. Sibling of
 * ColumnDialog; Save stores the choice and reloads the owning model.
 */
public class ColumnSortDialog extends JDialog {

    /**
     * The table key and owner id select the stored sort setting; model is the table model reloaded
     * after a save.
     */
    private AppContext parent;
    private String key;
    private int ownerId;
    private ObjectTableModel model;

    /**
     * sortModel holds the chosen sort columns in sort order, and restModel holds the unchosen
     * ones. The arrow buttons only move columns between the two, so each column stays in exactly
     * one list.
     */
    private DefaultListModel<Column> sortModel = new DefaultListModel<>();
    private DefaultListModel<Column> restModel = new DefaultListModel<>();
    private JList<Column> sortList = new JList<>(sortModel);
    private JList<Column> restList = new JList<>(restModel);
    private JCheckBox ascendingBox = new JCheckBox(Translator.translate("aufsteigend_sortieren"));

    public ColumnSortDialog(AppContext parent, String key, int ownerId, ObjectTableModel model) {
        super(parent.getMainFrame(), true);
        this.parent = parent;
        this.key = key;
        this.ownerId = ownerId;
        this.model = model;
        setTitle(Translator.translate("sortierung_aendern"));
        // The current sort columns come from getConstraints and the candidates from getIndexes. A
        // candidate goes to the rest list only if the sort list does not already contain an equal
        // column, which avoids showing it twice.
        List sortColumns = TableDefinitions.getConstraints(key, ownerId);
        for (Iterator iter = sortColumns.iterator(); iter.hasNext();) {
            sortModel.addElement((Column) iter.next());
        }
        for (Iterator iter = TableDefinitions.getIndexes(key, ownerId).iterator(); iter.hasNext();) {
            Column column = (Column) iter.next();
            if (!sortColumns.contains(column)) {
                restModel.addElement(column);
            }
        }
        // The checkbox starts in the state stored for this key and owner.
        ascendingBox.setSelected(TableDefinitions.isUpgradeable(key, ownerId));
        initComponents();
        DialogHelper.closeOnEscape(this);
        DialogHelper.center(this);
    }

    private void initComponents() {
        // The renderer passes the column's label instead of the Column object, so the lists show
        // labels rather than toString output.
        DefaultListCellRenderer renderer = new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                return super.getListCellRendererComponent(list, ((Column) value).getLabel(), index,
                        isSelected, cellHasFocus);
            }
        };
        sortList.setCellRenderer(renderer);
        restList.setCellRenderer(renderer);

        JPanel arrows = new JPanel();
        arrows.setLayout(new BoxLayout(arrows, BoxLayout.Y_AXIS));
        // The left arrow moves the selected rest columns to the end of the sort list, and the
        // right arrow moves selected sort columns back. Up and down move one sort column by one
        // place.
        arrows.add(button("/1leftarrow 24-24.png", e -> moveBetween(restList, sortModel)));
        arrows.add(button("/1rightarrow 24-24.png", e -> moveBetween(sortList, restModel)));
        arrows.add(button("/1uparrow 24-24.png", e -> shift(-1)));
        arrows.add(button("/1downarrow 24-24.png", e -> shift(1)));

        JPanel lists = new JPanel(new GridLayout(1, 2, 40, 0));
        lists.add(titled(sortList, "sortieren_nach_spalten"));
        lists.add(titled(restList, "restliche_spalten"));

        JPanel center = new JPanel(new BorderLayout());
        center.add(lists, BorderLayout.CENTER);
        center.add(arrows, BorderLayout.WEST);
        center.add(ascendingBox, BorderLayout.SOUTH);

        JButton saveButton = button("/save 24-24.png", e -> saveSort());
        saveButton.setText(parent.translate("speichern"));
        JButton cancelButton = button("/cancel_24.png", e -> setVisible(false));
        cancelButton.setText(parent.translate("abbrechen"));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(cancelButton);

        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Closing the window disposes the dialog, while Cancel only hides it.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // A fixed size is set instead of pack, so the lists keep this area however many columns
        // they hold.
        setSize(600, 450);
    }

    private JButton button(String icon, java.awt.event.ActionListener listener) {
        JButton button = new JButton(new ImageIcon(getClass().getResource(icon)));
        button.addActionListener(listener);
        return button;
    }

    private JScrollPane titled(JList list, String titleKey) {
        JScrollPane pane = new JScrollPane(list);
        pane.setBorder(BorderFactory.createTitledBorder(Translator.translate(titleKey)));
        return pane;
    }

    private void moveBetween(JList<Column> from, DefaultListModel<Column> to) {
        // getSelectedValuesList returns a separate list, so removing elements from the source
        // model does not disturb the loop. The columns keep their selection order and are appended
        // at the end of the target list.
        for (Column column : from.getSelectedValuesList()) {
            ((DefaultListModel<Column>) from.getModel()).removeElement(column);
            to.addElement(column);
        }
    }

    /**
     * Moves the one selected sort column up (-1) or down (+1) and keeps it selected.
     */
    private void shift(int step) {
        // Only the lowest selected index moves. Out-of-range moves are ignored: with three
        // columns, row 0 and step -1 gives target -1, and row 2 and step +1 gives target 3, which
        // is not below size 3.
        int row = sortList.getSelectedIndex();
        int target = row + step;
        if (row < 0 || target < 0 || target >= sortModel.size()) {
            return;
        }
        Column column = sortModel.remove(row);
        sortModel.add(target, column);
        // Reselecting the moved column lets repeated clicks keep moving it.
        sortList.setSelectedIndex(target);
    }

    private void saveSort() {
        // At least one sort column is required; the dialog stays open with an error otherwise.
        if (sortModel.isEmpty()) {
            parent.showErrorMessage(Translator.translate("mindestens_eine_spalte_muss_hinzugefuegt_werden."));
            return;
        }
        try {
            // The sort list is copied in its displayed order, which becomes the stored sort order.
            ColumnStore.saveRow(key, ownerId, new ArrayList<>(java.util.Collections.list(sortModel.elements())),
                    ascendingBox.isSelected());
            // The definition is rebuilt before the rows are loaded, so the reload uses the new
            // sort setting.
            TableDefinitions.createTable(key, ownerId);
            model.loadRows();
        } catch (AppException e) {
            parent.showError(e);
            return;
        }
        // A structure change lets a JTable with default settings rebuild its columns and drop
        // their widths, so the widths are applied afterwards.
        model.fireTableStructureChanged();
        model.applyColumnWidths();
        setVisible(false);
    }
}
