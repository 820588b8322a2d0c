/*
 * Modal progress bar dialog owned by the application's main frame. The constructor loads the
 * window icon, builds a single horizontally stretching bar with painted percentage text, centers
 * the dialog, then sets the title and resets the bar to 0 with the given maximum. Each
 * incrementProgress call advances the bar by one.
 */
package melsazo.ui;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JProgressBar;

public class ProgressDialog extends JDialog {
    private JProgressBar progressBar;

    public ProgressDialog(java.lang.String title, int maxValue) {
        super(AppContext.getInstance().getMainFrame(), true);
        loadIcon();
        initComponents();
        centerOnScreen();
        setTitle(title);
        // Replaces the placeholder value of 10 set in initComponents.
        this.progressBar.setValue(0);
        this.progressBar.setMaximum(maxValue);
    }

    /**
     * Calls past the maximum leave the bar full, because the bar's range model clamps the value to
     * the maximum.
     */
    public void incrementProgress() {
        this.progressBar.setValue(this.progressBar.getValue() + 1);
    }

    private void initComponents() {
        this.progressBar = new JProgressBar();
        // The window-close button does nothing; the dialog closes only when code hides it.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        this.progressBar.setValue(10);
        this.progressBar.setStringPainted(true);
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.progressBar, -1, 376, 32767).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.progressBar, -2, -1, -2).addContainerGap(-1, 32767)));
        pack();
    }

    private void centerOnScreen() {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int centerX = (screenSize.width - getWidth()) / 2;
        int centerY = (screenSize.height - getHeight()) / 2;
        // On Unix only the x position comes from the first screen device's width; y still uses the
        // toolkit's screen height. With no screen device the method returns without moving the
        // dialog.
        if (AppContext.isUnix()) {
            // Center horizontally on the first screen only
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice[] gs = ge.getScreenDevices();
            if (gs.length > 0) {
                setLocation((gs[0].getDefaultConfiguration().getBounds().width - getWidth()) / 2, centerY);
                return;
            }
            return;
        }
        setLocation(centerX, centerY);
    }

    private void loadIcon() {
        System.out.print("Try to get Icon.png");
        // Toolkit.getImage returns before the image is actually loaded, so the " OK" text is
        // printed whether or not the icon is later found.
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Icon.png"));
        System.out.println(" OK");
        setIconImage(icon);
    }
}
