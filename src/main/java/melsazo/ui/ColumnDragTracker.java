/*
 * Turns the stream of Swing column events into one report per mouse gesture. Column moves arrive
 * as many small events while the mouse drags, and a resize only shows as a changed width.
 * mousePressed records which column is being resized and its width. columnMoved collects the first
 * and last positions of a drag. mouseReleased reports the net move and any width change to the
 * ColumnChangeListener, then clears all state. The tracker needs both the header's mouse events
 * and the column model's events.
 */
package melsazo.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class ColumnDragTracker extends MouseAdapter
        implements TableColumnModelListener {

    private final ColumnChangeListener listener;
    /**
     * fromIndex and toIndex hold view positions from column model events; -1 means no move has
     * been seen since the last release.
     */
    private int fromIndex = -1;
    private int toIndex = -1;
    private boolean moved = false;
    private boolean resizing = false;
    /**
     * Model index and preferred width of the column under resize at press time; -1 means no
     * resize.
     */
    private int resizeIndex = -1;
    private int resizeWidth = -1;

    public ColumnDragTracker(ColumnChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (!(e.getSource() instanceof JTableHeader)) {
            return;
        }

        JTableHeader header = (JTableHeader) e.getSource();
        // getResizingColumn is non-null only when the press lands on a column border.
        TableColumn resized = header.getResizingColumn();

        if (resized != null) {
            resizing = true;
            resizeIndex = resized.getModelIndex();
            resizeWidth = resized.getPreferredWidth();
        } else {
            resizeIndex = -1;
            resizeWidth = -1;
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Only the net move is reported; a drag that ends where it began gives equal indices and
        // no call.
        if (moved && fromIndex != toIndex) {
            listener.onColumnMoved(fromIndex, toIndex);
        }

        moved = false;
        fromIndex = -1;
        toIndex = -1;

        // The width saved at press time is compared with the width now, and a resize is only
        // reported when it changed.
        if (resizing && e.getSource() instanceof JTableHeader) {
            JTableHeader header = (JTableHeader) e.getSource();
            TableColumnModel columnModel = header.getColumnModel();
            // resizeIndex is a model index, so the column is looked up by its model index.
            TableColumn column = null;
            for (int i = 0; i < columnModel.getColumnCount(); i++) {
                if (columnModel.getColumn(i).getModelIndex() == resizeIndex) {
                    column = columnModel.getColumn(i);
                    break;
                }
            }

            if (column != null) {
                int currentWidth = column.getPreferredWidth();
                if (currentWidth != resizeWidth) {
                    listener.onColumnResized(resizeIndex, currentWidth);
                }
            }
        }

        resizing = false;
        resizeIndex = -1;
        resizeWidth = -1;
    }

    @Override
    public void columnAdded(TableColumnModelEvent e) {
    }

    @Override
    public void columnRemoved(TableColumnModelEvent e) {
    }

    /**
     * Each drag step fires this event. The first fromIndex is kept and toIndex is overwritten, so
     * steps 1→2 then 2→3 add up to one move from 1 to 3.
     */
    @Override
    public void columnMoved(TableColumnModelEvent e) {
        moved = true;

        if (fromIndex == -1) {
            fromIndex = e.getFromIndex();
        }

        toIndex = e.getToIndex();
    }

    @Override
    public void columnMarginChanged(ChangeEvent e) {
    }

    @Override
    public void columnSelectionChanged(ListSelectionEvent e) {
    }
}
