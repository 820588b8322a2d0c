/*
 * Opens a modal dialog over the main frame with two stacked, scrolling text areas filled from the
 * panel's header and footer areas. The user edits these copies, so the panel changes only when OK
 * writes both texts back and disposes the dialog; cancel just disposes it.
 */
package melsazo.invoice.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import melsazo.AppContext;
import melsazo.ui.DialogHelper;

/**
 * Large editor for the invoice's opening and closing text; OK writes both back into the form.
 */
class TextZoomDialog extends JDialog {

    TextZoomDialog(AppContext app, final InvoiceEditPanel panel) {
        super(app.getMainFrame(), app.getText(219), true);
        // Because the user works on copies, the panel's own areas stay untouched until OK, so
        // cancel needs no undo step.
        final JTextArea header = copyOf(panel.getHeaderTextArea());
        final JTextArea footer = copyOf(panel.getFooterTextArea());
        JPanel texts = new JPanel(new GridLayout(2, 1, 0, 8));
        texts.add(new JScrollPane(header));
        texts.add(new JScrollPane(footer));
        texts.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));

        JButton ok = new JButton(app.getText(4));
        // OK overwrites the panel's header and then its footer with the copies' current text, and
        // only then closes the dialog.
        ok.addActionListener(e -> {
            panel.getHeaderTextArea().setText(header.getText());
            panel.getFooterTextArea().setText(footer.getText());
            dispose();
        });
        JButton cancel = new JButton(app.getText(5));
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);

        getContentPane().add(texts, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(new Dimension(800, 600));
        DialogHelper.center(this);
        DialogHelper.closeOnEscape(this);
    }

    /**
     * The copy takes its text, editability and font from the source area but always wraps lines at
     * word boundaries, whatever the source's wrap setting is.
     */
    private static JTextArea copyOf(JTextArea area) {
        JTextArea copy = new JTextArea(area.getText());
        copy.setLineWrap(true);
        copy.setWrapStyleWord(true);
        copy.setEditable(area.isEditable());
        copy.setFont(area.getFont());
        return copy;
    }
}
