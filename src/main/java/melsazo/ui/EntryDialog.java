/*
 * Modal dialog that hosts a supplied FormPanel above an OK and cancel row and hands the chosen
 * value to an EventSink. The constructor builds nothing; showDialog runs setup, which sizes the
 * dialog, creates the widgets, binds Escape, inserts the form's panel, centers, translates the
 * buttons and resets the form, then shows it. OK goes through EntryOkListener to confirm and
 * accept, which closes and calls the callback only when the form returns a non-null value;
 * acceptValue skips that check. Cancel and Escape just hide the dialog.
 */
package melsazo.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import melsazo.fromTemplate.EventSink;

public class EntryDialog extends JDialog {
    private AppContext owner;
    private FormPanel content;
    private EventSink callback;
    /**
     * Null means sizeDialog derives a size from the screen; setWidth fills it, and it takes effect
     * on the next showDialog.
     */
    private Dimension preferredSize = null;

    /**
     * Only stores its arguments; all widgets are created later, in showDialog.
     */
    public EntryDialog(AppContext owner, FormPanel content, EventSink callback) {
        super(owner.getMainFrame(), true);
        this.owner = owner;
        this.content = content;
        this.callback = callback;
    }

    /**
     * Each call rebuilds the widgets through setup before showing; setVisible blocks until the
     * modal dialog is hidden.
     */
    public void showDialog() {
        setup();
        this.setVisible(true);
    }

    /**
     * sizeDialog runs before initComponents so the preferred size is in place when pack lays the
     * dialog out.
     */
    private void setup() {
        sizeDialog();
        this.initComponents();
        bindEscape();
        // The content panel's empty GroupLayout from initComponents is swapped for a BorderLayout
        // so the form's panel fills it.
        this.contentPanel.setLayout(new BorderLayout());
        contentPanel.add(content.getPanel());
        contentPanel.repaint();
        contentPanel.updateUI();
        contentPanel.paintAll(contentPanel.getGraphics());
        DialogHelper.center(this);
        applyTexts();
        // reset runs on every showDialog, after the form's panel is attached and the texts are
        // set.
        content.reset();
    }

    /**
     * The window title comes from the form's toString; translated button captions replace the
     * German ones set in initComponents.
     */
    private void applyTexts() {
        this.setTitle(content.toString());
        this.okButton.setText(owner.translate("eintrag_uebernehmen"));
        this.cancelButton.setText(owner.translate("abbrechen"));
        ComponentHelper.prepareComponent(okButton);
        ComponentHelper.prepareComponent(cancelButton);
    }

    private void initComponents() {
        this.contentPanel = new JPanel();
        this.buttonPanel = new JPanel();
        this.cancelButton = new JButton();
        this.okButton = new JButton();

        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        GroupLayout contentPanelLayout = new GroupLayout(this.contentPanel);
        this.contentPanel.setLayout(contentPanelLayout);
        // The content panel starts with an empty layout and a 745-pixel preferred height, which
        // setup replaces with the form's panel.
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE));
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 745, Short.MAX_VALUE));

        this.cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        this.cancelButton.setText("Abbrechen");
        this.cancelButton.addActionListener(new EntryCancelListener(this));

        this.okButton.setIcon(new ImageIcon(getClass().getResource("/correct_24.png"))); // NOI18N
        this.okButton.setText("Eintrag \u00fcbernehmen");
        this.okButton.addActionListener(new EntryOkListener(this));

        GroupLayout buttonPanelLayout = new GroupLayout(this.buttonPanel);
        this.buttonPanel.setLayout(buttonPanelLayout);
        // Buttons sit at the right edge behind a container gap preferring 590 pixels.
        buttonPanelLayout.setHorizontalGroup(
                buttonPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(buttonPanelLayout.createSequentialGroup()
                                .addContainerGap(590, Short.MAX_VALUE)
                                .addComponent(this.okButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(this.cancelButton)));
        buttonPanelLayout.setVerticalGroup(
                buttonPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(buttonPanelLayout.createSequentialGroup()
                                .addGroup(buttonPanelLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(this.cancelButton)
                                        .addComponent(this.okButton))
                                .addGap(0, 13, Short.MAX_VALUE)));

        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(this.buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
                        .addComponent(this.contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        // The content panel takes all spare height while the button row keeps its preferred height
        // at the bottom.
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(this.contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(this.buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

        this.pack();
    }

    /**
     * Reached from the OK button; the event is ignored and the work happens in accept.
     */
    void confirm(ActionEvent evt) {
        accept();
    }

    /**
     * Hides without calling the callback.
     */
    final void cancel(ActionEvent evt) {
        this.setVisible(false);
    }

    /**
     * Width is the screen width divided by 1.5, but at least 1120 pixels; height is the screen
     * height minus 50. E.g. 1920x1080 gives 1280 by 1030, while 1366x768 gives round(910.67)=911,
     * raised to 1120, by 718. A size from setWidth overrides both.
     */
    private void sizeDialog() {
        Dimension uidim = Toolkit.getDefaultToolkit().getScreenSize();
        int width = (int) Math.round(uidim.width / 1.5);
        if (width < 1120) {
            width = 1120;
        }
        if (preferredSize == null) {
            setPreferredSize(new Dimension(width, uidim.height - 50));
        } else {
            setPreferredSize(preferredSize);
        }
    }

    /**
     * Escape triggers EscapeListener whenever this dialog's window has focus, whichever component
     * holds it.
     */
    private void bindEscape() {
        ActionListener escListener = new EscapeListener(this);
        KeyStroke escapeKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        this.getRootPane().registerKeyboardAction(escListener, escapeKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    private JButton cancelButton;
    private JButton okButton;
    private JPanel buttonPanel;
    private JPanel contentPanel;

    /**
     * Stores the width with the screen height minus the bottom screen inset, e.g. 1080 minus a
     * 40-pixel taskbar gives 1040; only sizeDialog reads it, on the next showDialog.
     */
    public void setWidth(int width) {
        Dimension uidim = Toolkit.getDefaultToolkit().getScreenSize();
        int insetBottom = Toolkit.getDefaultToolkit().getScreenInsets(this.getGraphicsConfiguration()).bottom;
        preferredSize = new Dimension(width, uidim.height - insetBottom);
    }

    /**
     * A null form value counts as no selection: a translated error is shown and the dialog stays
     * open. Otherwise the dialog is hidden before the callback receives the value.
     */
    public void accept() {
        Object savedEntry = content.getValue();
        if (savedEntry == null) {
            JOptionPane.showMessageDialog(this, owner.translate("bitte_waehlen_sie_eine_zeile_aus."), owner.translate("fehler"), JOptionPane.ERROR_MESSAGE);
        } else {
            this.setVisible(false);
            callback.accept(savedEntry);
        }

    }

    /**
     * Hides and passes result to the callback unchecked, so a null result reaches it too.
     */
    public void acceptValue(Object result) {
        this.setVisible(false);
        callback.accept(result);
    }

}
