/*
 * Shows the JCheckBox elements of its model as a single-selection list whose cells are drawn by
 * CheckBoxListCellRenderer; a mouse press flips the checked state of the box under the pointer,
 * and getSelectedItems collects the texts of checked boxes. The checked state lives in the boxes
 * themselves, not in the list selection, so every model element must be a JCheckBox or the casts
 * fail.
 */
package melsazo.invoice.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

/**
 * A list of check boxes; a click toggles the box under the mouse.
 */
public class ItemList extends JList {

    public ItemList() {
        setCellRenderer(new CheckBoxListCellRenderer(this));
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                int index = locationToIndex(e.getPoint());
                // -1 means no row lies under the point, e.g. an empty model; a disabled list
                // ignores presses. The repaint is needed because flipping the box fires no model
                // event.
                if (index != -1 && isEnabled()) {
                    JCheckBox box = (JCheckBox) getModel().getElementAt(index);
                    box.setSelected(!box.isSelected());
                    repaint();
                }
            }
        });
    }

    /** Texts of the checked boxes, in list order. */
    public List<String> getSelectedItems() {
        List<String> items = new ArrayList<String>();
        ListModel model = getModel();
        for (int i = 0; i < model.getSize(); i++) {
            JCheckBox box = (JCheckBox) model.getElementAt(i);
            if (box.isSelected()) {
                items.add(box.getText());
            }
        }
        return items;
    }
}
