/*
 * Wraps a JTabbedPane that fills the panel at any size, with a preferred size of 400 by 300;
 * callers reach it through getTabs() to add their own tabs. The constructor lays out the tabs
 * first, then stores filter and strings and sets the shared caption.
 */
package melsazo.booking.ui;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import melsazo.AppContext;

public class TabbedPanel extends JPanel {

    /**
     * Static: each new TabbedPanel overwrites it with getText(294).
     */
    public static String caption;
    private ReportPeriod filter;
    private AppContext strings;

    public TabbedPanel(ReportPeriod filter, AppContext strings) {
        initComponents();

        this.filter = filter;
        this.strings = strings;
        loadCaption();
    }

    private void loadCaption(){
        caption = strings.getText(294);
    }

    private JTabbedPane tabs;
            
    private void initComponents() {
        tabs = new JTabbedPane();

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabs, -1, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabs, -1, 300, Short.MAX_VALUE)
        );
    }

    public JTabbedPane getTabs(){
        return tabs;
    }
}
