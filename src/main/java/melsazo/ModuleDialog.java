/*
 * Builds a two-row, read-only table of the modules md_supp and md_mail and shows it in an
 * information box over the main frame. Each row pairs a module's translated name with one of two
 * status texts taken from its flag in the module store.
 */
package melsazo;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Shows the program's modules and whether each is active.
 */
public class ModuleDialog {

    public static void openModuleList(AppContext controller) {
        String[] keys = {"md_supp", "md_mail"};
        String[] names = {controller.getText(255), controller.getText(771)};
        Object[][] rows = new Object[keys.length][];
        for (int i = 0; i < keys.length; i++) {
            boolean active = controller.getDatabase().getModules().isEnabled(keys[i]);
            // keys and names are parallel arrays, so row i joins the name at index i with text 768
            // if the flag of keys[i] is on and text 769 if it is off.
            rows[i] = new Object[]{names[i], controller.getText(active ? 768 : 769)};
        }
        JTable table = new JTable(rows, new Object[]{controller.getText(763), controller.getText(3)});
        table.setEnabled(false);
        JScrollPane pane = new JScrollPane(table);
        pane.setPreferredSize(new java.awt.Dimension(400, 80));
        JOptionPane.showMessageDialog(controller.getMainFrame(), pane, controller.getText(766),
                JOptionPane.INFORMATION_MESSAGE);
    }
}
