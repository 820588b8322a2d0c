/*
 * Keeps a list of TabSource objects aligned with the tabs of a JTabbedPane, where list index i is
 * pane index i + tabOffset. A tab is matched to a DataRow by comparing the row's value with the
 * value of the tab's section, so a record that is opened again selects its existing tab instead of
 * adding one. renameTab instead finds a tab by its panel.
 */
package melsazo.ui;

import java.awt.Component;
import java.util.List;

import javax.swing.JTabbedPane;

public class TabUtils {

    @SuppressWarnings("unchecked")
    public static boolean containsTabFor(List tabs, DataRow customer) {
        boolean ret = false;
        for (int i = 0; i < tabs.size(); i++) {
            TabSource tab = (TabSource) tabs.get(i);
            // Returns true at the first tab whose section value equals the row's value; a null row
            // or a tab without a section never matches.
            if (customer != null && tab.getSection() != null && customer.getValue() == tab.getSection().getValue()) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    @SuppressWarnings("unchecked")
    public static void openTab(AppContext app, DataRow customer, List tabs, JTabbedPane tabs1,
            TabSource tab,
            int tabOffset) {
        boolean done = false;
        // A value of 0 skips the search, so each such row opens a new tab. With tabOffset 1, a
        // match at list index 2 selects pane tab 3.
        if (customer.getValue() != 0) {
            for (int i = 0; i < tabs.size(); i++) {
                TabSource tab2 = (TabSource) tabs.get(i);
                if (customer != null && tab2.getSection() != null && customer.getValue() == tab2.getSection().getValue()) {
                    tabs1.setSelectedIndex(i + tabOffset);
                    done = true;
                    break;
                }
            }
        }
        if (!done) {
            // The tab is added at the end of both the list and the pane, keeping them aligned, and
            // gets a TabHeader as its tab component.
            tabs.add(tab);
            tabs1.addTab(tab.getTitle(), tab.getPanel());
            tabs1.setTabComponentAt(tabs1.getTabCount() - 1, new TabHeader(app, tabs1, tab));
            tabs1.setSelectedIndex(tabs1.getTabCount() - 1);
        }
    }

    public static void renameTab(Component panel, String title, JTabbedPane tabs) {
        // Starts at pane index 1, so the first tab is never renamed; the panel is matched by
        // identity.
        for (int i = 1; i < tabs.getTabCount(); i++) {
            if (tabs.getComponentAt(i) == panel) {
                tabs.setTitleAt(i, title);
                tabs.revalidate();
                tabs.repaint();
                tabs.updateUI();
                break;
            }
        }
    }

    @SuppressWarnings({"unchecked", "unchecked"})
    public static void closeTab(DataRow customer, List tabs,
            JTabbedPane tabs1, int tabOffset) {
        // Removes only the first matching tab. Tabs with no section never match.
        for (int i = 0; i < tabs.size(); i++) {
            TabSource h = (TabSource) tabs.get(i);
            if (h.getSection() != null && h.getSection().getValue() == customer.getValue()) {
                removeTabAt(tabs, i);
                // List and pane are shortened together at matching positions, so the offset
                // mapping still holds afterwards.
                tabs1.remove(i + tabOffset);
                break;
            }
        }
    }

    private static void removeTabAt(List tabs, int i) {
        TabSource h = (TabSource) tabs.get(i);
        tabs.remove(h);
    }
}
