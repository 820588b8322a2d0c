package melsazo;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import melsazo.backup.AboutDialog;
import melsazo.backup.BackupDialog;
import melsazo.backup.ImportDialog;
import melsazo.backup.MainWindow;
import melsazo.backup.RestoreDialog;
import melsazo.backup.SettingsDialog;
import melsazo.backup.UpdateDialog;
import melsazo.customer.ui.EntityListPanel;
import melsazo.dict.UserLogin;
import melsazo.dictionary.UserLoginDao;
import melsazo.dto.lookup.AbsenceRecord;
import melsazo.editor.UserListPanel;
import melsazo.expenses.dialog.ExpenseListPanel;
import melsazo.fromTemplate.wizard.WizardFrame;
import melsazo.invoice.ui.InvoiceTabPanel;
import melsazo.mail.journal.JournalPanel;
import melsazo.settings.CsvImportDialog;
import melsazo.settings.SettingsPanel;
import melsazo.statistics.StatisticsPanel;
import melsazo.timeaccount.ui.TimeEntryPanel;
import melsazo.ui.AppException;
import melsazo.ui2.AppUtils;
import melsazo.ui2.TextDialog;

/**
 * The main window: the navigator tree on the left, the module tabs on the right, the banner strip
 * on top and the menus. Menu items reach their handlers through the relay classes of this package.
 */
public class MainFrame extends JFrame {

    /**
     * Shown in the title. checkForUpdate compares it with the offered version, and any other
     * string opens the update dialog.
     */
    static final String VERSION = "V2.10.59";

    final AppContext controller;
    /** Keep-alive of the portal login; touched by the ProgressCallback every five minutes. */
    final Session session = new Session();

    private final Navigator navigator;
    private final JTabbedPane moduleTabs = new JTabbedPane();
    private final JSplitPane split;
    private final JPanel bannerPanel = new JPanel(new BorderLayout());
    private final JLabel bannerLabel = new JLabel();
    private final JMenu settingsMenu = new JMenu();
    private final JMenu languageMenu = new JMenu();
    /**
     * Insertion order keeps the keys in tab order. Each key maps to its holder panel, which
     * carries the key as its name.
     */
    private final Map<String, Component> modules = new LinkedHashMap<String, Component>();

    /**
     * Each module panel stays null until its tab is first shown. Callers check for null or go
     * through the getters, which create it.
     */
    private InvoiceTabPanel invoicePanel;
    private melsazo.document.ui.JournalPanel documentPanel;
    private JournalPanel mailingPanel;
    private ExpenseListPanel expensePanel;
    private EntityListPanel customerPanel;
    private Component userPanel;
    private StatisticsPanel statisticsPanel;
    private TimeEntryPanel timeAccountPanel;
    private SettingsPanel settingsPanel;

    static final String INVOICES = "invoices", DOCUMENTS = "documents", CUSTOMERS = "customers",
            EXPENSES = "expenses", STATISTICS = "statistics", MAILING = "mailing",
            TIME_ACCOUNTS = "timeaccounts", USERS = "users", SETTINGS = "settings";

    public MainFrame(AppContext controller) {
        this.controller = controller;
        controller.setMainFrame(this);
        setTitle(controller.getText(268) + " " + VERSION);
        setIconImage(new ImageIcon(getClass().getResource("/Icon.png")).getImage());
        // Closing goes through handleUpperF so that unsaved invoices and documents are asked
        // about. A refused confirmation keeps the window open.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                handleUpperF(null);
            }
        });

        navigator = new Navigator(this);
        moduleTabs.addChangeListener(new ChangeRelay(this));
        split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, navigator, moduleTabs);
        // Uses the stored divider position, with 200 pixels as the default for parseIntOrDefault.
        split.setDividerLocation(AppUtils.parseIntOrDefault(controller.getSetting("mainframe.divider"), 200));
        split.addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY, new PropertyRelay(this));

        JButton closeBanner = new JButton("x");
        closeBanner.addActionListener(e -> {
            bannerPanel.setVisible(false);
            // Closing the banner advances its counter. When that returns true, the module list is
            // shown as well.
            if (BannerHelper.advanceBannerCounter(controller))
                ModuleDialog.openModuleList(controller);
        });
        bannerPanel.add(bannerLabel, BorderLayout.CENTER);
        bannerPanel.add(closeBanner, BorderLayout.EAST);
        // Stays hidden until showBanner gives it an image.
        bannerPanel.setVisible(false);
        BannerHelper.attachBannerLink(controller, bannerPanel, bannerLabel);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(bannerPanel, BorderLayout.NORTH);
        getContentPane().add(split, BorderLayout.CENTER);
        setJMenuBar(buildMenuBar());

        // SettingsPanel appends its own items to settingsMenu. Only the items after the ones
        // buildMenuBar added get the listener that opens the settings module.
        int ownItems = settingsMenu.getItemCount();
        settingsPanel = new SettingsPanel(controller, settingsMenu);
        for (int i = ownItems; i < settingsMenu.getItemCount(); i++) {
            // getItem returns null for separators.
            if (settingsMenu.getItem(i) != null) {
                settingsMenu.getItem(i).addActionListener(e -> showModule(SETTINGS));
            }
        }
        // The order here is also the navigator order. Each holder stays empty until its module is
        // first shown.
        addModule(INVOICES, controller.getText(57));
        addModule(DOCUMENTS, controller.getText(59));
        addModule(CUSTOMERS, controller.getText(55));
        addModule(EXPENSES, controller.getText(157));
        addModule(STATISTICS, controller.getText(588));
        addModule(MAILING, controller.getText(1047));
        addModule(TIME_ACCOUNTS, controller.getText(309));
        // as in the settings window, the users only for administrators
        if (melsazo.ui.AppContext.getInstance().getUser().isAdmin()) {
            addModule(USERS, melsazo.locale.Translator.translate("benutzer"));
        }
        addModule(SETTINGS, controller.getText(258));
        // Must come after all tabs are added, because the tree builds its nodes from the tabs.
        navigator.getTree().refresh();

        // 300000 ms is five minutes. A Swing timer runs the callback on the event thread.
        new Timer(300000, e -> new ProgressCallback(this).accept(this)).start();
        setPreferredSize(new Dimension(1280, 860));
        pack();
        setLocationRelativeTo(null);
        // Size and centring are set first so that the window has them when restored from
        // maximized.
        setExtendedState(MAXIMIZED_BOTH);
        BannerHelper.showBannerIfDue(controller);
        // Comes last, so the update dialog opens over the finished window.
        checkForUpdate();
    }

    private JMenuBar buildMenuBar() {
        JMenuBar bar = new JMenuBar();
        // The numbers are text ids passed to controller.getText.
        JMenu file = menu(bar, 235);
        item(file, 236, new ActionRelayC(this));
        JMenu backup = new JMenu(controller.getText(237));
        file.add(backup);
        item(backup, 238, new ActionRelayD(this));
        item(backup, 239, new ActionRelayE(this));
        item(file, 240, new ActionRelayV(this));
        file.addSeparator();
        item(file, 241, new ActionRelayF(this));

        JMenu view = menu(bar, 186);
        moduleItem(view, 57, INVOICES, new ActionRelayU(this));
        moduleItem(view, 59, DOCUMENTS, new ActionRelayW(this));
        moduleItem(view, 157, EXPENSES, new ActionRelayX(this));
        moduleItem(view, 588, STATISTICS, new ActionRelayY(this));
        // One delegate serves three items and tells them apart by the action command set in
        // moduleItem.
        ActionRelayDelegate delegate = new ActionRelayDelegate(this);
        moduleItem(view, 1047, MAILING, delegate);
        moduleItem(view, 309, TIME_ACCOUNTS, delegate);
        moduleItem(view, 55, CUSTOMERS, delegate);

        JMenu keys = menu(bar, 242);
        item(keys, 243, new ActionRelayG2(this));
        item(keys, 244, new ActionRelayG(this));
        item(keys, 246, new ActionRelayH2(this));
        item(keys, 311, new ActionRelayH(this));
        item(keys, 247, new ActionRelayI(this));

        JMenu extras = menu(bar, 248);
        item(extras, 249, new ActionRelayJ(this));
        item(extras, 250, new ActionRelayL(this));
        item(extras, 251, new ActionRelayLowerK(this));

        JMenu addOns = menu(bar, 252);
        item(addOns, 253, new ActionRelayUpperK(this));
        item(addOns, 254, new ActionRelayUpperL(this));

        // settingsMenu is a field because SettingsPanel adds items to it after the bar is built.
        settingsMenu.setText(controller.getText(258));
        bar.add(settingsMenu);
        item(settingsMenu, 259, new ActionRelayM(this));
        item(settingsMenu, 260, new ActionRelayQ(this));

        MainWindow.buildMenu(controller, TmRechnungstoolCloud.languages, languageMenu);
        bar.add(languageMenu);

        JMenu help = menu(bar, 351);
        item(help, 262, new ActionRelayR(this));
        item(help, 266, new ActionRelayT(this));
        return bar;
    }

    private JMenu menu(JMenuBar bar, int text) {
        JMenu m = new JMenu(controller.getText(text));
        bar.add(m);
        return m;
    }

    private JMenuItem item(JMenu m, int text, ActionListener relay) {
        JMenuItem i = new JMenuItem(controller.getText(text));
        i.addActionListener(relay);
        m.add(i);
        return i;
    }

    private void moduleItem(JMenu m, int text, String module, ActionListener relay) {
        // The module key becomes the action command, which handleDelegateAction reads back.
        item(m, text, relay).setActionCommand(module);
    }

    private void addModule(String key, String title) {
        JPanel holder = new JPanel(new BorderLayout());
        // handleC, handleStateChanged and the navigator read the module key back from this name.
        holder.setName(key);
        modules.put(key, holder);
        moduleTabs.addTab(title, holder);
    }

    /** Shows a module, creating its panel on first use. */
    void showModule(String key) {
        // key must be one given to addModule. Any other key gives null here and a
        // NullPointerException on the next line.
        JPanel holder = (JPanel) modules.get(key);
        // An empty holder means the panel was never created. A null panel leaves the holder empty,
        // so creation is tried again on the next call.
        if (holder.getComponentCount() == 0) {
            Component panel = createModule(key);
            if (panel != null) {
                holder.add(panel, BorderLayout.CENTER);
            }
        }
        // If this changes the tab, the change listener calls showModule again. The holder is
        // filled by then, so no second panel is created.
        moduleTabs.setSelectedComponent(holder);
        navigator.select(key);
    }

    private Component createModule(String key) {
        if (INVOICES.equals(key)) return createInvoiceModule();
        if (DOCUMENTS.equals(key)) return createDocumentModule();
        if (CUSTOMERS.equals(key)) return createCustomerModule();
        if (EXPENSES.equals(key)) return createExpenseModule();
        if (STATISTICS.equals(key)) return createStatisticsModule();
        if (MAILING.equals(key)) return createMailModule();
        if (TIME_ACCOUNTS.equals(key)) return createTimeAccountModule();
        if (USERS.equals(key)) return createUserModule();
        // Any other key, SETTINGS included, gets the panel made in the constructor.
        return settingsPanel;
    }

    private Component createInvoiceModule() {
        invoicePanel = new InvoiceTabPanel(melsazo.ui.AppContext.getInstance());
        return invoicePanel;
    }

    private Component createDocumentModule() {
        documentPanel = new melsazo.document.ui.JournalPanel(melsazo.ui.AppContext.getInstance());
        return documentPanel;
    }

    private Component createMailModule() {
        mailingPanel = new JournalPanel(controller);
        return mailingPanel;
    }

    private Component createExpenseModule() {
        expensePanel = new ExpenseListPanel(melsazo.ui.AppContext.getInstance());
        expensePanel.ensureLoaded();
        return expensePanel;
    }

    private Component createCustomerModule() {
        customerPanel = new EntityListPanel(melsazo.ui.AppContext.getInstance());
        return customerPanel;
    }

    private Component createUserModule() {
        melsazo.editor.JournalPanel users = new melsazo.editor.JournalPanel();
        users.reloadData();
        userPanel = users;
        return userPanel;
    }

    private Component createStatisticsModule() {
        statisticsPanel = new StatisticsPanel(controller);
        statisticsPanel.init();
        return statisticsPanel;
    }

    private Component createTimeAccountModule() {
        timeAccountPanel = new TimeEntryPanel(controller);
        JTabbedPane timeTabs = new JTabbedPane();
        timeTabs.addTab(controller.getText(309), new melsazo.timeaccount.ui.ModuleInfoPanel(controller));
        timeTabs.addTab("Zeitkonten", new melsazo.timeaccount.ui.TimeAccountPanel(controller));
        timeTabs.addTab("Rechnungserstellung", timeAccountPanel);
        // The entry tab lists the time accounts as they are when it is shown.
        timeTabs.addChangeListener(e -> {
            if (timeTabs.getSelectedComponent() == timeAccountPanel) timeAccountPanel.reloadAccounts();
        });
        return timeTabs;
    }

    /** Shows the offered update unless the program was started with update=no. */
    private void checkForUpdate() {
        // The offered version from the installation record; null means nothing is offered.
        String offered = controller.getDatabase().getInstallationStore().getInstallation().getInstalledVersion();
        // Any version other than VERSION counts as an update, an older one included.
        if (!TmRechnungstoolCloud.skipUpdate && offered != null && !VERSION.equals(offered)) {
            new UpdateDialog(controller, this, offered);
        }
    }

    // ---------------------------------------------------------------- members the callers use

    public void refresh() {
        getContentPane().revalidate();
        repaint();
    }

    public void refreshView() {
        moduleTabs.revalidate();
        moduleTabs.repaint();
    }

    public void refreshInvoiceView() {
        if (invoicePanel != null) invoicePanel.showJournal();
    }

    public void refreshDocumentView() {
        if (documentPanel != null) documentPanel.reloadJournal();
    }

    public void showBanner(String resourcePath) {
        bannerLabel.setIcon(new ImageIcon(getClass().getResource(resourcePath)));
        bannerPanel.setVisible(true);
    }

    public void bringToFront() {
        setVisible(true);
        // Clears only the iconified bit, so a window that was maximized comes back maximized.
        setExtendedState(getExtendedState() & ~ICONIFIED);
        toFront();
    }

    public void showInvoices() {
        showModule(INVOICES);
    }

    public void showInvoiceView() {
        showInvoices();
    }

    public InvoiceTabPanel getInvoicePanel() {
        // Shows the invoices module as a side effect when the panel has not been created yet.
        if (invoicePanel == null) showInvoices();
        return invoicePanel;
    }

    public InvoiceTabPanel getInvoiceView() {
        return getInvoicePanel();
    }

    public void showExpenses() {
        showModule(EXPENSES);
    }

    public void showExpenseView() {
        showExpenses();
    }

    public JournalPanel getMailingPanel() {
        // Shows the mailing module as a side effect when the panel has not been created yet.
        if (mailingPanel == null) showModule(MAILING);
        return mailingPanel;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    // ---------------------------------------------------------------- menu handlers (relays)

    /** File / New: a new entry in the module on screen. */
    void handleC(ActionEvent evt) {
        // The selected holder's name is its module key.
        String key = moduleTabs.getSelectedComponent().getName();
        if (DOCUMENTS.equals(key) && documentPanel != null) {
            documentPanel.newEntry();
        } else if (EXPENSES.equals(key) && expensePanel != null) {
            expensePanel.openCreate();
        } else {
            // Any other module, or a document or expense module whose panel is not created yet,
            // gets a new invoice.
            handleG(evt);
        }
    }

    /** Back up the data directory. */
    void handleD(ActionEvent evt) {
        new BackupDialog(this, controller).setVisible(true);
    }

    /** Restore a backup. */
    void handleE(ActionEvent evt) {
        new RestoreDialog(this, controller).setVisible(true);
    }

    /** Show the log file. */
    void handleF(ActionEvent evt) {
        File log = new File(TmRechnungstoolCloud.dataDir, "log.txt");
        String text = "";
        // If the log is missing or unreadable, its path and the exception are shown instead.
        try {
            text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            text = log.getAbsolutePath() + ": " + ex;
        }
        new TextDialog(this, controller, text, controller.getText(240)).setVisible(true);
    }

    /** Quit: asks for unsaved invoices and documents, then closes the window. */
    void handleUpperF(ActionEvent evt) {
        // Either refusal cancels the quit. A panel that was never created has nothing to ask
        // about.
        if (invoicePanel != null && !invoicePanel.confirmCloseAllTabs()) return;
        if (documentPanel != null && !documentPanel.confirmCloseAll()) return;
        dispose();
        // after the window-closed listeners have cleaned up the session
        java.awt.EventQueue.invokeLater(() -> System.exit(0));
    }

    /** New invoice. */
    void handleG(ActionEvent evt) {
        showInvoices();
        // After showInvoices the panel exists, so getInvoicePanel does not return null here.
        getInvoicePanel().addNewEntry();
    }

    /** Choose a customer. */
    void handleUpperG(ActionEvent evt) {
        showModule(CUSTOMERS);
    }

    /** Switch the view of the invoice on screen. */
    void handleH(ActionEvent evt) {
        showInvoices();
        getInvoicePanel().refreshSelectedTab();
    }

    /** The invoice journal. */
    void handleUpperH(ActionEvent evt) {
        showInvoices();
        getInvoicePanel().showJournal();
    }

    /** Save the invoice on screen. */
    void handleI(ActionEvent evt) {
        showInvoices();
        getInvoicePanel().saveSelectedTab();
    }

    /** Import invoices from an XML file. */
    void handleUpperJ(ActionEvent evt) {
        new ImportDialog(controller).setVisible(true);
    }

    /** Import products and services from a CSV file. */
    void handleL(ActionEvent evt) {
        new CsvImportDialog(this, controller, e -> settingsPanel.refreshPositions()).setVisible(true);
    }

    /** Import customers: the customer list. */
    void handleLowerK(ActionEvent evt) {
        showModule(CUSTOMERS);
    }

    /** Install add-on modules. */
    void handleUpperK(ActionEvent evt) {
        ModuleDialog.openModuleList(controller);
    }

    /** Status of the add-on modules. */
    void handleUpperL(ActionEvent evt) {
        ModuleDialog.openModuleList(controller);
    }

    /** Save the settings online. */
    void handleUpperM(ActionEvent evt) {
        new SettingsDialog(this, controller).setVisible(true);
    }

    /** Basic settings wizard. */
    void handleQ(ActionEvent evt) {
        new WizardFrame(controller, false).setVisible(true);
    }

    /** Update the program. */
    void handleR(ActionEvent evt) {
        String offered = controller.getDatabase().getInstallationStore().getInstallation().getInstalledVersion();
        new UpdateDialog(controller, this, offered);
    }

    /** About the program. */
    void handleT(ActionEvent evt) {
        new AboutDialog(this, controller, moduleTabs).setVisible(true);
    }

    void handleU(ActionEvent evt) {
        showModule(INVOICES);
    }

    void handleW(ActionEvent evt) {
        showModule(DOCUMENTS);
    }

    void handleX(ActionEvent evt) {
        showModule(EXPENSES);
    }

    void handleY(ActionEvent evt) {
        showModule(STATISTICS);
    }

    /** The view items without a handler of their own carry the module as action command. */
    static void handleDelegateAction(MainFrame owner, ActionEvent evt) {
        // The command is the module key set in moduleItem.
        owner.showModule(evt.getActionCommand());
    }

    /** A module tab was chosen: its panel is created on first use. */
    static void handleStateChanged(MainFrame owner, ChangeEvent evt) {
        Component c = owner.moduleTabs.getSelectedComponent();
        // Only tabs registered as modules are handled; a tab whose name is not a module key is
        // ignored.
        if (c != null && owner.modules.containsKey(c.getName())) {
            owner.showModule(c.getName());
        }
    }

    /** The divider was moved: the navigator keeps its width on the next start. */
    static void handlePropertyChange(MainFrame owner, PropertyChangeEvent evt) {
        // Saved on every move as the new location in pixels; the constructor reads it back.
        owner.controller.setSetting("mainframe.divider", String.valueOf(evt.getNewValue()));
    }

    static void handleCaretChange(MainFrame owner, InputMethodEvent evt) {
        owner.navigator.repaint();
    }

    /** The navigator: one node per module, the time accounts below their module. */
    public static class Navigator extends JScrollPane {
        private final NavigatorTree tree;

        Navigator(MainFrame owner) {
            tree = new NavigatorTree(owner);
            setViewportView(tree);
            setMinimumSize(new Dimension(150, 100));
        }

        public NavigatorTree getTree() {
            return tree;
        }

        void select(String key) {
            tree.select(key);
        }
    }

    public static class NavigatorTree extends JTree {
        private final MainFrame owner;
        private final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
        private boolean selecting;

        NavigatorTree(MainFrame owner) {
            this.owner = owner;
            setModel(new DefaultTreeModel(root));
            setRootVisible(false);
            addInputMethodListener(new InputMethodRelay(owner));
            addTreeSelectionListener(e -> {
                // While select() moves the selection, selecting is set so that showModule is not
                // called again. A cleared selection is ignored.
                if (selecting || e.getNewLeadSelectionPath() == null) return;
                Object node = ((DefaultMutableTreeNode) e.getNewLeadSelectionPath().getLastPathComponent()).getUserObject();
                // Child nodes hold a String, not a Module, so choosing a time account opens the
                // time-accounts module.
                String key = node instanceof Module ? ((Module) node).key : TIME_ACCOUNTS;
                owner.showModule(key);
            });
        }

        /** Rebuilds the nodes: the modules, and the time accounts under theirs. */
        public void refresh() {
            // The tree is rebuilt from scratch from the tabs; call this after the tabs or the time
            // accounts change.
            root.removeAllChildren();
            for (int i = 0; i < owner.moduleTabs.getTabCount(); i++) {
                String key = owner.moduleTabs.getComponentAt(i).getName();
                DefaultMutableTreeNode node = new DefaultMutableTreeNode(new Module(key, owner.moduleTabs.getTitleAt(i)));
                if (TIME_ACCOUNTS.equals(key)) {
                    for (Object o : (List) owner.controller.getDatabase().getTimeAccounts().getItems()) {
                        AbsenceRecord account = (AbsenceRecord) o;
                        // absences are no time accounts, as in the time entry panel
                        if (!account.getLabel().equals("Urlaub") && !account.getLabel().equals("Krankheit")) {
                            node.add(new DefaultMutableTreeNode(account.getName() + " " + account.getLabel()));
                        }
                    }
                }
                root.add(node);
            }
            ((DefaultTreeModel) getModel()).reload();
            // getRowCount grows as rows expand, so the loop also reaches the rows that earlier
            // expansions made visible.
            for (int i = 0; i < getRowCount(); i++) expandRow(i);
        }

        void select(String key) {
            for (int i = 0; i < root.getChildCount(); i++) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) root.getChildAt(i);
                // Only the top-level nodes are searched, and each of those holds a Module.
                if (((Module) node.getUserObject()).key.equals(key)) {
                    selecting = true;
                    setSelectionPath(new TreePath(node.getPath()));
                    selecting = false;
                }
            }
        }
    }

    private static class Module {
        final String key;
        final String title;

        Module(String key, String title) {
            this.key = key;
            this.title = title;
        }

        @Override
        public String toString() {
            // The tree shows the tab title.
            return title;
        }
    }

    /**
     * The portal login of this program run: touch() notes the user's activity, extendTimeout()
     * renews the login row so that it counts as active for the given seconds.
     */
    static class Session {
        /**
         * Set at construction, so a session that was never touched reports its creation time.
         */
        private long lastTouch = System.currentTimeMillis();

        void touch() {
            lastTouch = System.currentTimeMillis();
        }

        void extendTimeout(int seconds) throws AppException {
            melsazo.ui.AppContext portal = melsazo.ui.AppContext.getInstance();
            // Without a logged-in user, or with login id 0, there is no row to renew.
            if (portal.getUser() == null || portal.getUser().getLoginId() == 0) return;
            UserLogin login = new UserLogin();
            login.setId(portal.getUser().getLoginId());
            // The stored row is read first so that the update writes back its other fields.
            UserLoginDao.loadLogin(login);
            // The created time is set to the last activity, not the current time, so the timer
            // alone does not keep an idle login fresh.
            login.setCreated(new Timestamp(lastTouch));
            UserLoginDao.updateLogin(login);
        }
    }
}
