/*
 * Modal dialog that embeds a value source panel and, on accept, hands that source's data to an
 * event sink. The constructor sizes the window from the screen and builds an empty content panel
 * with two buttons and an Escape binding. It then lets the provider execute against this dialog
 * before placing the provider itself, as a panel, in the content area. acceptEntry, also reached
 * through onAcceptAction, passes data on only when the provider reports a count of zero and
 * returns non-null data. After that the callback gets the data and the dialog hides.
 */
package melsazo.settings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import melsazo.AppContext;
import melsazo.fromTemplate.EventSink;

public class EntryDialog extends JDialog {

    /**
     * Supplies the owning main frame, numbered texts and the error display.
     */
    private AppContext app;

    /**
     * Must also be a JPanel, because the constructor casts it to embed it in the content panel.
     */
    private ValueSource provider;

    /**
     * Receives the provider's data only after acceptEntry's checks pass.
     */
    private EventSink callback;

    private JButton acceptButton;

    private JButton cancelButton;

    private JPanel contentPanel;

    private JPanel buttonPanel;

    /**
     * Creates a new dialog.
     * 
     * @param app AppContext instance.
     */
    public EntryDialog(final AppContext app, final ValueSource provider, final EventSink callback) {
        // Modal and owned by the main frame, so it blocks input to that frame while shown.
        super(app.getMainFrame(), true);

        this.app = app;

        Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();

        // Two thirds of the screen width, at least 1100 pixels: a 1920-wide screen gives 1280,
        // while a 1366-wide screen gives 911, which is raised to 1100.
        int preferredWidth = (int) Math.round(dimension.width / 1.5);

        if (preferredWidth < 1100) {
            preferredWidth = 1100;
        }

        // The preferred size is set before initComponents so its closing pack() sizes the dialog
        // from it; the height leaves 50 pixels of the screen free.
        this.setPreferredSize(new Dimension(preferredWidth, dimension.height - 50));

        // Creates the panels and buttons that the rest of the constructor and setButtonLabels use,
        // so it must run first.
        initComponents();

        registerEscapeKey();

        this.provider = provider;
        this.callback = callback;

        // The provider runs with this dialog before its label is read and before it is embedded.
        provider.execute(this);

        setTitle(provider.getLabel());

        // Replaces the GroupLayout that initComponents set, so the provider panel, added without a
        // constraint, takes the BorderLayout center and fills the area.
        contentPanel.setLayout(new BorderLayout());

        // Throws ClassCastException if the provider is not a JPanel.
        contentPanel.add((JPanel) provider);
        contentPanel.repaint();
        contentPanel.updateUI();

        contentPanel.paintAll(contentPanel.getGraphics());

        // Only x is centered and y stays at the top edge: a 1920-wide screen with a 1280-wide
        // dialog gives x = 320.
        int maxHeight = 0;
        int maxWidth = (dimension.width - this.getWidth()) / 2;

        // On Linux the width of the first screen device replaces the toolkit width; with no
        // devices reported, the location is not set at all.
        if (AppContext.isLinux()) {
            GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice[] devices = env.getScreenDevices();

            if (devices.length > 0) {
                maxWidth = (devices[0].getDefaultConfiguration().getBounds().width - this.getWidth()) / 2;

                this.setLocation(maxWidth, maxHeight);
            }
        }
        else {
            this.setLocation(maxWidth, maxHeight);
        }

        // Replaces the German design-time button texts with texts 406 and 5.
        setButtonLabels();
    }

    private void setButtonLabels() {
        acceptButton.setText(this.app.getText(406));
        cancelButton.setText(this.app.getText(5));
    }

    /**
     * Binds Escape on the root pane, so it fires wherever focus is inside the window.
     */
    private void registerEscapeKey() {
        DialogCloseListener closeListener = new DialogCloseListener(this);
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        getRootPane().registerKeyboardAction(closeListener, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }


    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        contentPanel = new JPanel();
        buttonPanel = new JPanel();
        acceptButton = new JButton();
        cancelButton = new JButton();

        // Only the window's close control disposes; the hide methods here just set the dialog
        // invisible.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 377, Short.MAX_VALUE)
        );

        acceptButton.setIcon(new ImageIcon(getClass().getResource("/correct_24.png"))); // NOI18N
        acceptButton.setText("Eintrag übernehmen");
        acceptButton.addActionListener(new ForwardingActionListener(this));

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new HideDialogListener(this));

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(acceptButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap(142, Short.MAX_VALUE))
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(acceptButton)
                    .addComponent(cancelButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // Sizes the dialog from the preferred size the constructor set before this call.
        pack();
    }

    /**
     * Hides without disposing, so the instance and its provider panel stay intact.
     */
    final void hideDialog(ActionEvent evt) {
        this.setVisible(false);
    }

    /**
     * A nonzero provider count, positive or negative, returns silently with no message; null data
     * shows text 407 and keeps the dialog open.
     */
    public void acceptEntry() {
        if (this.provider.getCount() != 0) {
            return;
        }

        Object data = this.provider.getData();

        if (data == null) {
            this.app.showErrorMessage(this.app.getText(407));
            return;
        }

        // The callback runs before hiding, so it sees the dialog still visible.
        callback.accept(data);

        this.setVisible(false);
    }

    final void onAcceptAction(ActionEvent evt) {
        acceptEntry();
    }

}
