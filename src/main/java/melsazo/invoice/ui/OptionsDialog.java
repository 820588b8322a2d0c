/*
 * Builds a modal dialog holding enlarged copies of the panel's content and footer text areas,
 * stacked in two rows. Edits go only into the copies until OK copies both texts back into the
 * panel's own areas and hides the dialog; Cancel, Escape or closing the window leave the panel
 * untouched. Because the dialog is modal, setVisible(true) blocks the caller until it is hidden.
 */
package melsazo.invoice.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import melsazo.AppContext;
import melsazo.document.ui.InvoiceEditPanel;
import melsazo.ui.DialogHelper;

/**
 * Edits the start and end text of a document in large text areas; OK writes both back.
 */
public class OptionsDialog extends JDialog {

    private final JTextArea contentArea;
    private final JTextArea footerArea;

    public OptionsDialog(AppContext app, final InvoiceEditPanel panel) {
        super(app.getMainFrame(), app.getText(189), true);
        // Copies rather than the panel's own areas, so abandoned edits never reach the panel.
        contentArea = copyOf(panel.getContentArea());
        footerArea = copyOf(panel.getFooterArea());

        JPanel texts = new JPanel(new GridLayout(2, 1, 0, 6));
        texts.add(new JScrollPane(contentArea));
        texts.add(new JScrollPane(footerArea));
        // Sets the preferred size of both rows together; GridLayout gives each half, with a 6
        // pixel gap between them.
        texts.setPreferredSize(new Dimension(900, 600));

        JButton okButton = new JButton("OK");
        // Writes both texts back before hiding; the dialog is only hidden here, not disposed.
        okButton.addActionListener(e -> {
            panel.getContentArea().setText(contentArea.getText());
            panel.getFooterArea().setText(footerArea.getText());
            setVisible(false);
        });
        JButton cancelButton = new JButton(app.getText(5));
        // Cancel just hides the dialog, discarding whatever was typed in the copies.
        cancelButton.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(cancelButton);
        buttons.add(okButton);

        getContentPane().add(texts, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        DialogHelper.center(this);
        DialogHelper.closeOnEscape(this);
    }

    private static JTextArea copyOf(JTextArea area) {
        JTextArea copy = new JTextArea(area.getText());
        // The font is scaled by 1.5, e.g. a 12 point source font becomes 18 point; line wrapping
        // follows the source area.
        copy.setFont(area.getFont().deriveFont(area.getFont().getSize2D() * 1.5f));
        copy.setLineWrap(area.getLineWrap());
        copy.setWrapStyleWord(area.getWrapStyleWord());
        // Puts the caret at the start so the scroll pane opens at the top of the text, not at its
        // end.
        copy.setCaretPosition(0);
        return copy;
    }
}
