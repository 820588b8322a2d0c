package melsazo.settings;

/**
 * Id, text and icon of one settings tree entry; the tree shows the text.
 */
public class SettingsNodeData {

    private final int id;
    private final String name;
    private final String iconPath;

    public SettingsNodeData(int id, String name, String iconPath) {
        this.id = id;
        this.name = name;
        this.iconPath = iconPath;
    }

    public int getId() {
        return id;
    }

    public String getIconPath() {
        return iconPath;
    }

    /**
     * The tree shows a node by its user object's toString, so only the name appears, while the id
     * and icon stay hidden.
     */
    @Override
    public String toString() {
        return name;
    }
}
