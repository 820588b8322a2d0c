package melsazo.settings;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the settings tree; its user object is the entry's {@link SettingsNodeData}.
 */
public class MenuEntry extends DefaultMutableTreeNode {

    public MenuEntry(int id, String name, String iconPath) {
        super(new SettingsNodeData(id, name, iconPath));
    }

    /**
     * Casts the user object, so replacing it with any other type breaks getId.
     */
    public int getId() {
        return ((SettingsNodeData) getUserObject()).getId();
    }
}
