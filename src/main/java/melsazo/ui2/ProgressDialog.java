/*
 * Modal window over the main frame with a progress bar that counts finished items. The constructor
 * lays out the bar, centers the window, then sets the title, resets the value to 0 and sets the
 * maximum to maxItems. Each call to increment moves the bar forward by one.
 */
package melsazo.ui2;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JProgressBar;

import melsazo.AppContext;

public class ProgressDialog extends JDialog
{
    private AppContext app;

    private boolean ready = false;

    public ProgressDialog(AppContext app, String title, int maxItems)
    {

        // Because the dialog is modal, showing it blocks the calling thread until it is hidden, so
        // increment has to be called from other code.
        super(app.getMainFrame(), true);
        // initComponents ends with pack, which gives the window its size; centerOnScreen depends
        // on that size, so this order must stay.
        initComponents();
        this.app = app;
        centerOnScreen();

        this.setTitle(title);
        this.progressBar.setValue(0);
        this.progressBar.setMaximum(maxItems);

        ready = true;
    }

    public void increment()
    {
        // JProgressBar keeps its value within its range, so calls beyond maxItems leave the bar
        // full.
        this.progressBar.setValue(this.progressBar.getValue() + 1);
    }

    private void initComponents()
    {
        progressBar = new JProgressBar();

        // The window's close button does nothing; code has to hide or dispose the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        progressBar.setValue(10);
        progressBar.setStringPainted(true);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The bar prefers a width of 376 pixels and stretches horizontally; vertically it keeps
        // its preferred height, and extra space goes below it.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(progressBar, -1, 376, Short.MAX_VALUE).addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(progressBar, -2, -1, -2).addContainerGap(-1, Short.MAX_VALUE)));

        pack();
    }

    private void centerOnScreen()
    {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dimScreenSize = toolkit.getScreenSize();
        int iPosX = (dimScreenSize.width - this.getWidth()) / 2;
        // Unlike DialogUtils.centerDialog, no screen inset is subtracted here and a negative
        // position is not clamped.
        int iPosY = (dimScreenSize.height - this.getHeight()) / 2;

        // on Linux, center horizontally on the first screen
        if (AppContext.isLinux())
        {
            GraphicsDevice[] gs = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
            if (gs.length > 0)
            {
                int mainMonitor = gs[0].getDefaultConfiguration().getBounds().width;
                iPosX = (mainMonitor - this.getWidth()) / 2;
                this.setLocation(iPosX, iPosY);
            }
        } else
        {
            this.setLocation(iPosX, iPosY);
        }
    }

    private JProgressBar progressBar;
}
