package melsazo.ui2;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;

/**
 * Attaches a handler to a component: dropped files go to a FileBatchListener, the Escape key of
 * the component's window goes to an ActionListener.
 */
public class ComponentFocusGuard
{
    /**
     * Files dragged onto the component are handed over in one call, in the order of the drop.
     */
    public ComponentFocusGuard(final Component component, final FileBatchListener listener)
    {
        // The final true makes the drop target active at once.
        new DropTarget(component, DnDConstants.ACTION_COPY, new DropTargetAdapter()
        {
            @Override
            public void drop(DropTargetDropEvent event)
            {
                // Only file-list drops are accepted; text, images and other flavors are rejected.
                if (!event.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
                {
                    event.rejectDrop();
                    return;
                }
                // The drop must be accepted before getTransferData is read.
                event.acceptDrop(DnDConstants.ACTION_COPY);
                try
                {
                    List files = (List) event.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
                    listener.handleFiles((File[]) files.toArray(new File[0]));
                    event.dropComplete(true);
                } catch (Exception ex)
                {
                    // Failures while reading the data or inside handleFiles are logged and
                    // reported as a failed drop; none reach the caller.
                    Logger2.log("drop failed: " + ex);
                    event.dropComplete(false);
                }
            }
        }, true);
    }

    /**
     * Escape anywhere in the window triggers the listener.
     */
    public ComponentFocusGuard(final RootPaneContainer window, final ActionListener listener)
    {
        // WHEN_IN_FOCUSED_WINDOW fires whichever component of the window holds focus. Registering
        // another action on the same stroke replaces this one.
        window.getRootPane().registerKeyboardAction(listener, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
}
