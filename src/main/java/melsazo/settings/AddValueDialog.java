/*
 * A modal dialog with one text field that hands a trimmed, non-blank value back to a
 * TypeEditorPanel. The constructor builds the widgets, binds Escape to hide the dialog and centers
 * it on screen. Enter in the field and the add button both lead to submit. submit hides the dialog
 * and, depending on the command string given at construction, passes the value to the panel's
 * addStatus or shows an error.
 */
package melsazo.settings;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import melsazo.ui.AppContext;

/**
 * Dialog for entering new values like status or features.
 */
public class AddValueDialog extends JDialog {

    /**
     * Receives the value through addStatus; it and command are assigned after initComponents,
     * which reads neither of them.
     */
    private TypeEditorPanel callback;
    /**
     * Matched case-insensitively in submit: "status;" adds a status, "merkmal;" shows an error,
     * and any other value only hides the dialog.
     */
    private String command = "";
    private JButton addButton;
    private JLabel valueLabel;
    private JTextField valueField;

    /**
     * Creates new form AddValueDialog under the frame
     */
    public AddValueDialog(Frame parent, TypeEditorPanel callback, String command) {
        // Modal, so setVisible(true) blocks the caller until the dialog is hidden again.
        super(parent, true);
        // initComponents ends with pack(), so getWidth and getHeight below already hold the
        // dialog's real size.
        initComponents();
        registerEscapeKey();
        this.callback = callback;
        this.command = command;
        // Centers on the toolkit screen size; for example a 1920x1080 screen and a 400x120 dialog
        // give x = (1920-400)/2 = 760 and y = (1080-120)/2 = 480.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (screenSize.width - getWidth()) / 2;
        int y = (screenSize.height - getHeight()) / 2;

        // On Unix, x is recomputed from the bounds of the first screen device while y still comes
        // from the toolkit screen size; with no screen devices setLocation is never called and the
        // dialog keeps its default position.
        if (AppContext.isUnix()) {
            GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice[] screens = environment.getScreenDevices();
            if (screens.length > 0) {
                GraphicsDevice targetScreen = screens[0];
                x = (targetScreen.getDefaultConfiguration().getBounds().width - getWidth()) / 2;
                setLocation(x, y);
            }
        } else {
            setLocation(x, y);
        }
    }
                                  

    /**
     * Binding on the root pane with WHEN_IN_FOCUSED_WINDOW makes Escape hide the dialog whichever
     * of its components has focus.
     */
    private void registerEscapeKey() {
        ActionListener closer = new CloseDialogListener(this);
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        this.getRootPane().registerKeyboardAction(closer, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
                            

    private void initComponents() {
        valueLabel = new JLabel();
        valueField = new JTextField();
        addButton = new JButton();

        // The window's close button disposes the dialog, whereas Escape and submit only hide it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Neuer Wert hinzufügen");

        valueLabel.setText("Wert:");

        // Only Enter in the text field submits; onEnterPressed ignores every other key.
        valueField.addKeyListener(new DialogKeyListener(this));

        addButton.setText("Hinzufügen");
        addButton.addActionListener(new ConfirmButtonListener(this));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(valueLabel)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(valueField, javax.swing.GroupLayout.DEFAULT_SIZE, 276, Short.MAX_VALUE))
                                .addComponent(addButton, javax.swing.GroupLayout.Alignment.TRAILING))
                        .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(valueLabel)
                                .addComponent(valueField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(addButton)
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }

    /**
     * Called by ConfirmButtonListener when the add button fires.
     */
    void onAddAction(ActionEvent evt) {
        submit();
    }

    /**
     * Called by DialogKeyListener for every key press in the value field.
     */
    void onEnterPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            submit();
        }
    }

    /**
     * Blank or whitespace-only input returns without hiding, so the dialog stays open; otherwise
     * it is hidden first and the trimmed text, e.g. " Draft " becoming "Draft", is passed on.
     */
    private void submit() {
        if (valueField.getText().trim().isEmpty()) {
            return;
        }
        this.setVisible(false);
        if (command.equalsIgnoreCase("status;")) {            
            callback.addStatus(valueField.getText().trim());
        } else if (command.equalsIgnoreCase("merkmal;")) {
            AppContext.getInstance().showUnknownError();          
        }
    }
}
