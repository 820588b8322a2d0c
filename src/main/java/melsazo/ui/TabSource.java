package melsazo.ui;

import javax.swing.JPanel;

/**
 * Contract for one closable tab shown in a JTabbedPane with a TabHeader as its tab component.
 */
public interface TabSource {
    JPanel getPanel();

    String getTitle();

    void setIndex(int index);

    boolean isClosable();

    boolean isSaved();

    String getKey();

    String getDescription();

    boolean isReadOnly();

    void closeAt(int index);

    DataRow getSection();
}
