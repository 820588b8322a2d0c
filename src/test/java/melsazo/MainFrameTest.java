/*
 * Builds the main window on the event thread with the shared local context, after the portal
 * fixture has logged in. It then checks the navigator tree and how choosing modules changes the
 * selection and the visible panel.
 */
package melsazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

import org.junit.jupiter.api.Test;

class MainFrameTest {

    @Test
    void mainWindowOpensWithNavigatorAfterLogin() throws Exception {
        melsazo.ui.AppContext portal = TestSupport.portal();
        assertNotNull(portal.getUser());
        AppContext controller = TestSupport.local();
        // A one-element array lets the lambda on the event thread hand the frame back to the test.
        MainFrame[] frame = new MainFrame[1];
        // invokeAndWait runs the creation on the event dispatch thread and blocks until it
        // finishes, so the asserts below see the finished frame.
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new MainFrame(controller);
            frame[0].setVisible(true);
        });
        assertSame(frame[0], controller.getMainFrame());
        JTree tree = frame[0].getNavigator().getTree();
        TreeModel model = tree.getModel();
        // The navigator root must have exactly 9 children.
        assertEquals(9, model.getChildCount(model.getRoot()));

        // choosing a module in the navigator opens its panel
        SwingUtilities.invokeAndWait(() -> tree.setSelectionRow(0));
        assertTrue(frame[0].getInvoicePanel().isShowing());
        SwingUtilities.invokeAndWait(() -> frame[0].showExpenses());
        // showExpenses must move the tree selection to row 3.
        assertEquals(3, tree.getSelectionRows()[0]);
    }
}
