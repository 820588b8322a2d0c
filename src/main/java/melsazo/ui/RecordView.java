/*
 * Contract for a view that manages DataRow records, covering editing, display labels, row
 * selection and showing a message against a component.
 */
package melsazo.ui;

import java.awt.Component;

public interface RecordView {
    void addRecord(DataRow dataRow);

    void deleteRecord(DataRow dataRow);

    String getLabel(DataRow dataRow);

    boolean isEditable(DataRow dataRow);

    void selectRow(int i);

    void showMessage(Component component, String str);

    void updateRecord(DataRow dataRow);
}
