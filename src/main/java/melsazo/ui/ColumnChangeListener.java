/*
 * Receives column moves as a pair of positions and column resizes as an index plus the new width.
 */
package melsazo.ui;

public interface ColumnChangeListener {

    void onColumnMoved(int fromIndex, int toIndex);

    void onColumnResized(int columnIndex, int newWidth);
}
