package melsazo.ui;

import javax.swing.JPanel;

/**
 * A list panel that EntryDialog can host: its panel, the selected value, and a reset before each
 * showing. toString gives the dialog title.
 */
public interface FormPanel {
    JPanel getPanel();

    Object getValue();

    /**
     * Clears the panel's state so each showing starts afresh.
     */
    void reset();
}
