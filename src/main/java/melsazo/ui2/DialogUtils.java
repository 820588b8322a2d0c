/*
 * Placement and keyboard helpers for Swing dialogs. centerDialog puts an already sized dialog in
 * the middle of the screen, and bindEscapeToClose makes Escape hide it through CloseDialogAction.
 */
package melsazo.ui2;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

import melsazo.AppContext;

public class DialogUtils
{
    /**
     * The dialog must already have its final size, because the position is computed from getWidth
     * and getHeight.
     */
    public static void centerDialog(final JDialog aDialog)
    {
        Dimension dimScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(aDialog.getGraphicsConfiguration());
        // The bottom screen inset is taken off the height before centering: a 1080-pixel screen, a
        // 40-pixel inset and a 300-pixel dialog give Y = (1080 - 300 - 40) / 2 = 370.
        int dockSize = insets.bottom;
        int iPosX = (dimScreenSize.width - aDialog.getWidth()) / 2;
        int iPosY = (dimScreenSize.height - aDialog.getHeight() - dockSize) / 2;

        // A dialog taller than the free height would get a negative Y, so it is pinned to the top
        // edge.
        if (iPosY < 0)
        {
            iPosY = 0;
        }

        // on Linux, center horizontally on the first screen
        if (AppContext.isLinux())
        {
            GraphicsDevice[] gs = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
            // If no screen devices are reported, no location is set at all on Linux.
            if (gs.length > 0)
            {
                int mainMonitor = gs[0].getDefaultConfiguration().getBounds().width;
                iPosX = (mainMonitor - aDialog.getWidth()) / 2;
                aDialog.setLocation(iPosX, iPosY);
            }
        } else
        {
            aDialog.setLocation(iPosX, iPosY);
        }

        // on macOS, bring the dialog to the front once it has opened
        if (AppContext.isMac())
        {
            aDialog.addWindowListener(new BringToFrontListener(aDialog));
        }
    }

    public static void bindEscapeToClose(final JDialog aDialog)
    {
        CloseDialogAction closeAction = new CloseDialogAction(aDialog);
        KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component inside the dialog has
        // focus.
        aDialog.getRootPane().registerKeyboardAction(closeAction, escape, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
}
