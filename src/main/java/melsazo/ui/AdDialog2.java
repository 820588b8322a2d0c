/*
 * Modal dialog, owned by the main frame, that shows read-only word-wrapped text with a single
 * button that hides it. The constructor sizes the window from the text's line count before
 * initComponents packs it, then centres it, lets Escape close it and restyles the button.
 * OkListener routes the button press to onOk.
 */
package melsazo.ui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

public class AdDialog2 extends JDialog {

    private JButton okButton;
    private JScrollPane scrollPane;
    private JTextArea textArea;

    public AdDialog2(AppContext context, String title, String adText) {
        // true makes the dialog modal, so setVisible(true) blocks the caller until the dialog is
        // hidden.
        super(context.getMainFrame(), true);
        // adText must not be null. split drops trailing empty strings, so "a\nb\n" counts as 2
        // lines and an empty text counts as 1.
        int linesCount = adText.split("\\n").length;
        // Each line beyond the first adds 22 pixels to a 200-pixel base, so three lines give 200 +
        // 2 * 22 = 244.
        int height = 200 + (linesCount - 1) * 22;
        // Set before initComponents because its closing pack() sizes the dialog from this
        // preferred size; the width stays fixed at 700.
        setPreferredSize(new Dimension(700, height));
        initComponents();

        DialogHelper.center(this);
        DialogHelper.closeOnEscape(this);
        styleOkButton();

        setTitle(title);
        textArea.setText(adText);
        // Moving the caret to the start shows a long text from its first line.
        textArea.setCaretPosition(0);
        // Replaces the UIManager panel colour set in initComponents with the background of a fresh
        // JPanel.
        textArea.setBackground(new JPanel().getBackground());
        textArea.setBorder(BorderFactory.createEmptyBorder());
    }

    private void styleOkButton() {
        ComponentHelper.prepareComponent(okButton);
    }

    private void initComponents() {
        okButton = new JButton();
        scrollPane = new JScrollPane();
        textArea = new JTextArea();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        okButton.setIcon(new ImageIcon(getClass().getResource("/correct_24.png"))); // NOI18N
        okButton.setText("Weiter");
        okButton.addActionListener(new OkListener(this));

        scrollPane.setBorder(null);

        textArea.setEditable(false);
        textArea.setBackground(UIManager.getDefaults().getColor("Panel.background"));
        textArea.setColumns(20);
        textArea.setFont(UIManager.getFont("TextField.font"));
        textArea.setLineWrap(true);
        textArea.setRows(1);
        textArea.setTabSize(20);
        textArea.setText("Hier k\u00f6nnte Ihre Werbung stehen..");
        textArea.setWrapStyleWord(true);
        textArea.setBorder(null);
        scrollPane.setViewportView(textArea);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 740, Short.MAX_VALUE).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(okButton))).addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 31, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(okButton).addContainerGap()));
        pack();
    }

    final void onOk(ActionEvent evt) {
        close();
    }

    private void close() {
        // Only hides the dialog, which releases a caller blocked in setVisible(true), and the
        // instance can be shown again. Closing the window with its title-bar button disposes it
        // instead, because of DISPOSE_ON_CLOSE.
        setVisible(false);
    }
}
