/*
 * Lets a view be shown for a section. It is given a detail view and supplies its component, title
 * and section labels.
 */
package melsazo.ui;

import java.awt.Component;

public interface ContentView {

    void setDetail(RecordView detailView);

    Component getComponent();

    void setSection(DataRow section);

    String getSectionLabel(DataRow section);

    String getTitle();
}
