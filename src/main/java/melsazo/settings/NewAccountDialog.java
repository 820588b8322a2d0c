/*
 * Modal dialog in which the user enters the description for a new document status and saves it
 * through DocumentStatusDao. The save button and Enter in the name field both lead to save. save
 * refuses a description that tryFindByName already finds; otherwise it inserts the new status,
 * clears the DAO cache, passes the new status to the EventSink and hides the dialog. Cancel and
 * Escape hide the dialog without saving, and a failure is shown to the user and leaves the dialog
 * open.
 */
package melsazo.settings;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.dictionary.DocumentStatusDao;
import melsazo.dict.DocumentStatus;
import melsazo.fromTemplate.EventSink;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.fromTemplate.TextFieldUtils;

public class NewAccountDialog extends JDialog {

    private AppContext app;
    private DocumentStatus account;
    private JButton cancelButton;
    private JButton saveButton;
    /**
     * Notified with the new status after a successful insert; save calls it without a null check,
     * so it must be set.
     */
    private EventSink listener;
    private JLabel nameLabel;
    private JTextField nameField;

    /**
     * Creates new form NewAccountDialog
     */
    public NewAccountDialog(AppContext app, DocumentStatus account, EventSink listener) {
        // The main frame from app owns the dialog, and true makes it modal, so setVisible(true)
        // blocks the caller until the dialog is hidden. initComponents runs before setupWindow
        // because centering needs the size that pack gives; app is assigned before localize, which
        // reads its texts from it.
        super(app.getMainFrame(), true);
        initComponents();
        setupWindow();
        this.app = app;
        this.account = account;
        this.listener = listener;
        TextFieldUtils.setMaxLength(nameField, 30);
        bindNameField();
        localize();
    }

    private void localize() {
        this.setTitle(app.getText(3));
        nameLabel.setText(app.getText(3) + ":");
        saveButton.setText(app.getText(4));
        cancelButton.setText(app.getText(5));
    }

    private void bindNameField() {
        // Enter in the name field goes to NameChangeCallback, which saves in the same way as the
        // save button.
        ListenerBinder.bindEnterKey(new NameChangeCallback(this), nameField);
    }

    private void initComponents() {

        this.nameLabel = new JLabel();
        this.nameField = new JTextField();
        this.cancelButton = new JButton();
        this.saveButton = new JButton();

        // Closing through the window frame disposes the dialog, whereas cancel, Escape and a
        // successful save only hide it.
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.setTitle("Geldkonto");

        nameLabel.setText("Status:");
        nameLabel.setToolTipText("");

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png")));
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelAction(this));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.setText("Speichern");
        saveButton.addActionListener(new SaveAction(this));

        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(nameLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(nameField))
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 71, Short.MAX_VALUE)
                .addComponent(saveButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(nameLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(cancelButton)
                .addComponent(saveButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack fixes the dialog's size, which setupWindow then uses for centering.
        this.pack();

    }


    final void onCancel(ActionEvent evt) {
        this.setVisible(false);
    }

    final void onSave(ActionEvent evt) {
        save();
    }

    /**
     * Binds Escape anywhere in the focused dialog to hiding it, then centers the dialog; for a
     * 1920x1080 screen and a 300x100 dialog, x is (1920-300)/2 = 810 and y is (1080-100)/2 = 490.
     */
    private void setupWindow() {
        EscapeAction ea = new EscapeAction(this);
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0);
        getRootPane().registerKeyboardAction(ea, escapeKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        Dimension paneSize = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (paneSize.width - this.getWidth()) / 2;
        int y = (paneSize.height - this.getHeight()) / 2;
        // On Linux the horizontal center uses the width of the first screen device's bounds while
        // y still comes from the whole screen size; with no devices the location is left
        // unchanged.
        if (AppContext.isLinux()) {
            GraphicsDevice localDisplay[] = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
            if (localDisplay.length > 0) {
                this.setLocation((localDisplay[0].getDefaultConfiguration().getBounds().width - this.getWidth()) / 2, y);
            }
        } else {
            this.setLocation(x, y);
        }
    }

    private void save() {
        try {
            // An existing status found for the entered text blocks the insert; the error is shown
            // and the dialog stays open so another name can be tried.
            if (DocumentStatusDao.tryFindByName(nameField.getText()) != null) {
                JOptionPane.showMessageDialog(this, app.getText(701),
                        app.getText(29),
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
            DocumentStatus newAccount = new DocumentStatus();
            newAccount.setDescription(nameField.getText());
            DocumentStatusDao.insert(newAccount);
            // The cache is cleared before the listener runs, so a listener that reloads, as
            // SelectionCallback does, does so after the clear.
            DocumentStatusDao.clearCache();
            listener.accept(newAccount);
            // Reached only when every step above succeeded; an AppException skips it and leaves
            // the dialog open.
            this.setVisible(false);
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }

}
