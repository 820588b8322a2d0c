/*
 * Shows a text in a modal dialog: a wrapping text area in a scroll pane, with a copy button and a
 * close button below it. The constructor builds the layout, registers Escape, centers the dialog
 * and sets the localized button texts. It then fills the area and passes it to
 * TextAreaUtils.setAreaEditable with false. The copy button puts copyText on the system clipboard;
 * copyText starts as the shown text and setCopyText can replace it. The close button and Escape
 * only hide the dialog, while the title bar close disposes it.
 */
package melsazo.ui2;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import melsazo.AppContext;
import melsazo.fromTemplate.TextAreaUtils;

/**
 * A dialog that displays a (probably large) text to the user.<br>
 * The text cannot be edited, but the user can select it.
 **/
public class TextDialog extends JDialog {

    private AppContext app;
    private String initialText;
    /**
     * Text that the copy button places on the clipboard; it can differ from the text shown in the
     * area.
     */
    private String copyText;

    public TextDialog(Frame owner, AppContext app, String text, String title) {
        // Modal, so making the dialog visible blocks the caller until the dialog is hidden or
        // disposed.
        super(owner, true);
        this.app = app;
        initialText = text;

        // pack() inside initComponents must run before positionDialog, which centers the dialog
        // using the packed width and height.
        initComponents();
        positionDialog();
        updateButtonTexts();

        // Set here by default; setCopyText can replace it later, and copyToClipboard reads
        // whatever value is current at the moment of the click.
        copyText = text;
        setTitle(title);
        textArea.setText(text);
        TextAreaUtils.setAreaEditable(textArea, false);
    }

    /** Updates the texts on the buttons. */
    private void updateButtonTexts() {
        closeButton.setText(app.getText(26));
        copyButton.setText(app.getText(746));
    }

    private void initComponents() {
        //======== this ========
        scrollPane = new JScrollPane();
        textArea = new JTextArea();
        closeButton = new JButton();
        copyButton = new JButton();
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        //======== scrollPane ========

        //---- textArea ----
        textArea.setColumns(20);
        // Uses the look-and-feel's text field font. Because lines wrap, long lines break at the
        // viewport width instead of scrolling sideways.
        textArea.setFont(UIManager.getFont("TextField.font"));
        textArea.setLineWrap(true);
        textArea.setRows(5);
        scrollPane.setViewportView(textArea);

        //---- closeButton ----
        closeButton.setText("Schlie\u00dfen");
        closeButton.addActionListener(new CloseButtonListener(this));

        //---- copyButton ----
        copyButton.setText("Kopieren in Buffer");
        copyButton.addActionListener(new CopyButtonListener(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Copy sits on the left and close on the right, with a gap of at least 655 pixels between
        // them; that gap sets the packed width.
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup()
                        .addComponent(scrollPane)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(copyButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 655, Short.MAX_VALUE)
                            .addComponent(closeButton)))
                    .addContainerGap())
        );
        // The scroll pane's preferred height of 454 pixels sets the packed height, and the scroll
        // pane takes any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 454, Short.MAX_VALUE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(closeButton)
                        .addComponent(copyButton))
                    .addContainerGap())
        );
        pack();
    }

    /**
     * Called when the close button was clicked.
     * @param evt The Event
     */
    void close(ActionEvent evt) { setVisible(false); }

    /**
     * Copies the text into the clipboard.
     * @param evt The button event
     */
    final void copyToClipboard(ActionEvent evt) {
        final Toolkit toolkit = Toolkit.getDefaultToolkit();
        final Clipboard clipboard = toolkit.getSystemClipboard();
        // Copies copyText, not the current content of the area. The null owner means no callback
        // arrives when another program takes over the clipboard.
        clipboard.setContents(new StringSelection(copyText), null);

        String message = app.getText(747);
        String title = app.getText(60);
        // Modal confirmation, shown over this dialog.
        JOptionPane.showMessageDialog(this, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    /** Positions the dialog. */
    private void positionDialog() {
        // hide on ESCAPE-press
        registerEscapeKey();

        // center
        final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centered on the default screen size; a 1280 pixel wide screen and an 800 pixel wide
        // dialog give x = 240.
        final int x = (screenSize.width-getWidth())/2;
        final int y = (screenSize.height-getHeight())/2;
        
        // On Linux, x comes from the width of the first screen device and y keeps the value above.
        // With no device reported, the location is left unchanged.
        if(AppContext.isLinux()) {
            final GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
            if(devices.length>0)
                setLocation((devices[0].getDefaultConfiguration().getBounds().width - getWidth())/2, y);
        }
        else
            setLocation(x,y);
    }

    /** Registers the escape key to close the dialog. */
    private void registerEscapeKey() {
        final ActionListener closeListener = new EscapeKeyListener(this);
        final KeyStroke keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // WHEN_IN_FOCUSED_WINDOW lets Escape hide the dialog whichever component inside it has
        // focus.
        getRootPane().registerKeyboardAction(closeListener, keystroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Allows to set another text to copy in case the viewed text should differ.
     * @param text The text to copy
     */
    public void setCopyText(String text) {
        copyText = text;
    }

    private JScrollPane scrollPane;
    private JTextArea textArea;
    private JButton closeButton;
    private JButton copyButton;

}
