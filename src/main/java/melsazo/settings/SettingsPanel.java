/*
 * Shows the settings screen: a tree of numbered menu entries on the left, the page for the
 * selected entry in the middle and a help sidebar on the right. The constructor builds the entries
 * through MenuBuilder, adds this panel as tree selection listener and expands the rows.
 * valueChanged reads the selected entry's id and hands it to showPanel, which creates that id's
 * page on first use, usually reloads it and puts it alone into contentPanel. selectedId and the
 * cached page fields are the shared state, and reset clears most of them. selectNodeById drives
 * the same path by selecting a node.
 */
package melsazo.settings;

import java.awt.BorderLayout;
import java.util.Enumeration;

import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import melsazo.customer.ui.DictionaryPanel;
import melsazo.dto.transaction.TransactionPanel;
import melsazo.editor.JournalPanel;
import melsazo.editor.UserGroupPanel;
import melsazo.history.HistoryPanel;
import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;

public class SettingsPanel extends javax.swing.JPanel implements TreeSelectionListener {

    /**
     * Static and shared by all instances; loadTitle sets it to the same text 258 used for the root
     * entry.
     */
    public static String title;

    /**
     * The melsazo.AppContext that supplies numbered texts, the language and the main frame; error
     * reporting below uses the separate melsazo.ui.AppContext singleton instead.
     */
    private melsazo.AppContext application;
    /**
     * Id of the page on show, or -1 when none is; showPanel ignores a repeat of the current id.
     */
    private int selectedId = -1;
    /**
     * Pages cached per settings id: each is null until showPanel first reaches its branch and is
     * reused on later visits. Field names do not always match the page types or ids, so go by the
     * showPanel branch that fills each one.
     */
    private JournalPanel userListPanel;
    private TransactionPanel transactionPanel;
    private HistoryPanel historyPanel;
    private FormatSettingsPanel settingsPanel;
    private CashAccountPanel cashAccountPanel;
    private NumberingPanel numberingPanel;
    private ItemListPanel dayTagPanel;
    private AccountListPanel2 countryPanel;
    private InvoiceSettingsPanel2 interfacePanel;
    private ContractTypePanel contractTypePanel;
    private RecordListPanel cancellationPanel;
    private DictionaryPanel clientTypePanel;
    private UserGroupPanel userGroupPanel;
    private AddressPanel addressPanel;
    private BankAccountPanel bankPanel;
    private MailAccountPanel emailPanel;
    private MailTemplatePanel emailTemplatePanel;
    private FooterPanel footerPanel;
    private LogoPanel logoPanel;
    private InvoiceSettingsPanel moneyPanel;
    private InvoiceTypePanel categoryPanel;
    private InvoiceTemplatePanel invoiceTemplatePanel;
    private TemplateEditPanel documentPanel;
    private ProductPanel positionPanel;
    private GroupPanel tablePanel;
    private RebatePanel discountPanel;
    private PageSettingsPanel generalPanel;
    private VatRatePanel percentPanel;
    private PaymentMethodPanel paymentPanel;
    private CategoryPanel currencyPanel;
    private AccountListPanel accountPanel;
    private CountryPanel countryListPanel;
    private CostLimitPanel productPanel;
    private TypeEditorPanel documentTypePanel;
    private DocumentTemplatesPanel documentTemplatePanel;
    private AccountPanel statusPanel;

    /**
     * Help area on the right; showPanel clears its text on every switch and only some pages set
     * new help.
     */
    private PlaceholderHelpPanel sidebar;

    /**
     * Keeps the MenuBuilder that created the entries; it is given this panel and the menu.
     */
    private MenuBuilder menuBuilder;

    /**
     * Root entry with id 0; no showPanel branch handles 0, so selecting it leaves the content area
     * empty.
     */
    private MenuEntry rootNode;
    /**
     * The menu handed to MenuBuilder alongside this panel.
     */
    private JMenu menu;

    private JPanel contentPanel;
    private JPanel sidebarContainer;
    private JScrollPane treeScroll;
    private JTree tree;

    /**
     * The steps run in a fixed order: initComponents creates the widgets, buildMenuTree swaps the
     * placeholder tree for MenuEntry nodes before the selection listener is added, and
     * buildSidebar creates the sidebar that showPanel writes to.
     */
    public SettingsPanel(melsazo.AppContext aApplication, JMenu aMenu) {
        initComponents();

        tree.setCellRenderer(new AddressTreeCellRenderer(this));
        application = aApplication;
        menu = aMenu;

        // build the menu tree
        buildMenuTree();

        // create a listener for the menu tree
        tree.addTreeSelectionListener(this);

        // add the help sidebar
        buildSidebar();

        // the row count grows while rows are expanded
        for (int i = 0; i <= tree.getRowCount(); i++) {
            // tree.getRowCount() is read again on each pass, so rows revealed by expanding an
            // earlier row are expanded too: the root's five groups appear once the root is open,
            // and each group then shows its entries.
            tree.expandRow(i);
        }

        // load current localized title
        loadTitle();
    }

    /**
     * Reads text 258 from application into the shared static title.
     */
    private void loadTitle() {
        title = application.getText(258);
    }

    /**
     * Ids 100 to 500 in steps of 100 are the five groups, the others are entries under them, and
     * each entry id must match a branch in showPanel to show anything. The group ids have no
     * branch, so selecting a group clears the content area.
     */
    private void buildMenuTree() {
        // build all menu entries
        menuBuilder = new MenuBuilder(this, menu);
        // root node of the settings tree
        rootNode = new MenuEntry(0,
                application.getText(258), "16_16/einst16.png");

        // ---------------------------------
        MenuEntry generalNode = menuBuilder.addSeparatedItem(rootNode, 100,
                application.getText(274),
                "16_16/Folder_16.png");

        // Entries 101 and 102 exist only for admin users; for others findPathById finds no node
        // with those ids, so selectNodeById does nothing for them.
        if (AppContext.getInstance().getUser().isAdmin()) {
            menuBuilder.addItem(generalNode, 101,
                    Translator.translate("benutzer_pl"),
                    "16_16/kunden_16_16.png");
            menuBuilder.addItem(generalNode, 102,
                    Translator.translate("transaktionen"),
                    "16_16/sicherung16.png");
        }

        menuBuilder.addItem(generalNode, 103,
                Translator.translate("historie"),
                "16_16/rechnungspositionen_16_16.png");

        menuBuilder.addItem(generalNode, 105,
                application.getText(275),
                "16_16/settings16.png");
        menuBuilder.addItem(generalNode, 110,
                application.getText(227),
                "16_16/geldkonten16.png");
        menuBuilder.addItem(generalNode, 120,
                application.getText(276),
                "16_16/nr_16.png");
        menuBuilder.addItem(generalNode, 140,
                application.getText(279),
                "16_16/tag16.png");
        // Ids 150 and 420 share text 302 and the same icon but open different pages,
        // AccountListPanel2 and CountryPanel.
        menuBuilder.addItem(generalNode, 150,
                application.getText(302),
                "16_16/laender_16.png");
        // Id 311 is filed under the general group although its number falls in the invoice range;
        // only the id decides the page.
        menuBuilder.addItem(generalNode, 311,
                application.getText(478),
                "16_16/Interface16.png");
        menuBuilder.addItem(generalNode, 155,
                application.getText(717),
                "16_16/vertragsarten_16.png");
        menuBuilder.addItem(generalNode, 156,
                application.getText(718),
                "16_16/kuendigungsgrund_16.png");
        menuBuilder.addItem(generalNode, 161,
                Translator.translate("anreden"),
                "16_16/Client16.png");
        menuBuilder.addItem(generalNode, 162,
                Translator.translate("benutzergruppen"),
                "16_16/kunden_status16.png");

        // ----------------------------------------------------------------
        MenuEntry addressNode = menuBuilder.addSeparatedItem(rootNode, 200,
                application.getText(280),
                "16_16/Folder_16.png");
        // addSeparatedItem started this group under the root and returned the entry these items
        // are added to.
        menuBuilder.addItem(addressNode, 210,
                application.getText(282),
                "16_16/address_16_16.png");
        menuBuilder.addItem(addressNode, 220,
                application.getText(283),
                "16_16/bankverbindungen_16_16.png");
        menuBuilder.addItem(addressNode, 230,
                application.getText(284),
                "16_16/E-mail_16.png");
        menuBuilder.addItem(addressNode, 240,
                application.getText(285),
                "16_16/E-mail-papier_16.png");
        menuBuilder.addItem(addressNode, 250,
                application.getText(225),
                "16_16/fusszeilen_16_16.png");
        menuBuilder.addItem(addressNode, 260,
                application.getText(287),
                "16_16/Logo_16.png");
        // Its page is InvoiceSettingsPanel, a different class from the InvoiceSettingsPanel2 that
        // id 311 opens.
        menuBuilder.addItem(addressNode, 270,
                application.getText(288),
                "16_16/money_16.png");

        // ----------------------------------------------------------------
        MenuEntry invoiceNode = menuBuilder.addSeparatedItem(rootNode, 300,
                application.getText(57), "16_16/Folder_16.png");
        menuBuilder.addItem(invoiceNode, 310,
                application.getText(179),
                "16_16/Kategorien_16.png");
        menuBuilder.addItem(invoiceNode, 315,
                application.getText(290),
                "16_16/rechnungsvorlagen16.png");
        // Added before 330, so add order need not follow id order, since lookups go by id; id 520
        // reuses text 292 for a different page.
        menuBuilder.addItem(invoiceNode, 350,
                application.getText(292),
                "16_16/docu_16_16.png");
        menuBuilder.addItem(invoiceNode, 330,
                application.getText(294),
                "16_16/rechnungspositionen_16_16.png");
        menuBuilder.addItem(invoiceNode, 331,
                application.getText(295),
                "16_16/table16.png");
        menuBuilder.addItem(invoiceNode, 332,
                application.getText(298),
                "16_16/rabatte16.png");
        menuBuilder.addItem(invoiceNode, 340,
                application.getText(299),
                "16_16/allg_16_16.png");
        menuBuilder.addItem(invoiceNode, 360,
                application.getText(300),
                "16_16/percent_16.png");
        menuBuilder.addItem(invoiceNode, 370,
                application.getText(221),
                "16_16/zahlungsmethode_16_16.png");

        // ----------------------------------------------------------------
        MenuEntry expensesNode = menuBuilder.addSeparatedItem(rootNode, 400,
                application.getText(157), "16_16/Folder_16.png");
        menuBuilder.addItem(expensesNode, 410,
                application.getText(301),
                "16_16/Kategorien_16.png");

        // The 415 entry exists only when the language is de, and its label is a fixed string
        // instead of a numbered text.
        if (application.getLanguage().equals("de")) {
            menuBuilder.addItem(expensesNode, 415,
                    "ÜER Konten", "16_16/Kategorien_16.png");
        }

        menuBuilder.addItem(expensesNode, 420,
                application.getText(302), "16_16/laender_16.png");
        menuBuilder.addItem(expensesNode, 430,
                application.getText(233),
                "16_16/products16.png");

        // ----------------------------------------------------------------
        MenuEntry documentNode = menuBuilder.addSeparatedItem(rootNode, 500,
                application.getText(59),
                "16_16/Folder_16.png");
        menuBuilder.addItem(documentNode, 510,
                application.getText(303),
                "16_16/dokumentart_16.png");
        menuBuilder.addItem(documentNode, 520,
                application.getText(292), "16_16/docu_16_16.png");
        menuBuilder.addItem(documentNode, 530,
                application.getText(3),
                "16_16/Status_16.png");

        // Swapped in before the listener is added, so this fires no valueChanged; from here on
        // every node is a MenuEntry, which findPathById and valueChanged cast to.
        DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);
        tree.setModel(treeModel);
    }

    /**
     * Replaces whatever the container holds with a new PlaceholderHelpPanel under a BorderLayout;
     * it must run before the first showPanel, which calls sidebar.setText.
     */
    private void buildSidebar() {
        sidebarContainer.setLayout(new BorderLayout());
        sidebarContainer.removeAll();
        sidebar = new PlaceholderHelpPanel(application);
        sidebarContainer.add(sidebar);
        // repaint, updateUI and paintAll together force the new sidebar to be laid out and drawn
        // at once; showPanel ends with the same three calls.
        sidebarContainer.repaint();
        sidebarContainer.updateUI();
        sidebarContainer.paintAll(sidebarContainer.getGraphics());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">        
    private void initComponents() {

        treeScroll = new javax.swing.JScrollPane();
        tree = new javax.swing.JTree();
        contentPanel = new javax.swing.JPanel();
        sidebarContainer = new javax.swing.JPanel();

        // Root of the placeholder tree, kept only until buildMenuTree sets the real model.
        javax.swing.tree.DefaultMutableTreeNode treeNode1 = new javax.swing.tree.DefaultMutableTreeNode("Einstellungen");
        javax.swing.tree.DefaultMutableTreeNode treeNode2 = new javax.swing.tree.DefaultMutableTreeNode("Allgemein");
        javax.swing.tree.DefaultMutableTreeNode treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("Geldkonten");
        treeNode2.add(treeNode3);
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("Nummerierung");
        treeNode2.add(treeNode3);
        treeNode1.add(treeNode2);
        treeNode2 = new javax.swing.tree.DefaultMutableTreeNode("Meine Daten");
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("Adressen");
        treeNode2.add(treeNode3);
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("Bankverbindungen");
        treeNode2.add(treeNode3);
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("E-Mail Konto");
        treeNode2.add(treeNode3);
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("E-Mail Vorlagen");
        treeNode2.add(treeNode3);
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("Fußzeilen");
        treeNode2.add(treeNode3);
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("Logos");
        treeNode2.add(treeNode3);
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("Rechnerische Angaben");
        treeNode2.add(treeNode3);
        treeNode1.add(treeNode2);
        treeNode2 = new javax.swing.tree.DefaultMutableTreeNode("Rechnungen");
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("Bezeichnungen");
        treeNode2.add(treeNode3);
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("Kunden");
        treeNode2.add(treeNode3);
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("Rechnungspositionen");
        treeNode2.add(treeNode3);
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("Spaltennamen");
        treeNode2.add(treeNode3);
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("Textvorlagen");
        treeNode2.add(treeNode3);
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("USt-Satz");
        treeNode2.add(treeNode3);
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("Zahlungsmethoden");
        treeNode2.add(treeNode3);
        treeNode1.add(treeNode2);
        treeNode2 = new javax.swing.tree.DefaultMutableTreeNode("Ausgaben");
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("Kategorien");
        treeNode2.add(treeNode3);
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("Länder");
        treeNode2.add(treeNode3);
        treeNode1.add(treeNode2);
        treeNode2 = new javax.swing.tree.DefaultMutableTreeNode("Dokumente");
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("Arten");
        treeNode2.add(treeNode3);
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("Dokumentenvorlagen");
        treeNode2.add(treeNode3);
        treeNode3 = new javax.swing.tree.DefaultMutableTreeNode("Status");
        treeNode2.add(treeNode3);
        treeNode1.add(treeNode2);
        tree.setModel(new javax.swing.tree.DefaultTreeModel(treeNode1));
        tree.setRowHeight(20);
        treeScroll.setViewportView(tree);

        // The minimum and maximum sizes hold the content area's width at 1100 pixels while its
        // height may grow.
        contentPanel.setMaximumSize(new java.awt.Dimension(1100, 32767));
        contentPanel.setMinimumSize(new java.awt.Dimension(1100, 0));
        contentPanel.setPreferredSize(new java.awt.Dimension(1100, 633));

        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 633, Short.MAX_VALUE)
        );

        // Gets an etched border; buildSidebar later gives it a BorderLayout in place of this
        // GroupLayout.
        sidebarContainer.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        javax.swing.GroupLayout sidebarContainerLayout = new javax.swing.GroupLayout(sidebarContainer);
        sidebarContainer.setLayout(sidebarContainerLayout);
        sidebarContainerLayout.setHorizontalGroup(
            sidebarContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 23, Short.MAX_VALUE)
        );
        sidebarContainerLayout.setVerticalGroup(
            sidebarContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 629, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Left to right: tree at 254 pixels, content area at 965, and the sidebar taking what is
        // left.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(treeScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 254, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(contentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 965, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(sidebarContainer, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(treeScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 633, Short.MAX_VALUE)
            .addComponent(sidebarContainer, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>                        

    /** Reloads the positions page, if it was built, after positions were imported elsewhere. */
    public void refreshPositions() {
        // Null when the positions page was never shown or after reset, in which case nothing
        // happens.
        if (positionPanel != null) {
            positionPanel.refresh();
        }
    }

    // Selects a node (menu entry) by id:
    public void selectNodeById(int id) {
        // Selecting the path fires valueChanged, which calls showPanel for the id; if that node is
        // already selected no event fires and the page stays as it is.
        SettingsPanel.selectPathById(this.tree, id);
    }

    /**
     * Static so it works on any JTree whose nodes are MenuEntry; an id without a node leaves the
     * selection unchanged.
     */
    public static void selectPathById(JTree tree, int id) {
        TreePath path = findPathById(tree, id);
        if (path != null) {
            tree.setSelectionPath(path);
            // scrollPathToVisible also expands the parents of a collapsed node before scrolling to
            // it.
            tree.scrollPathToVisible(path);
            tree.repaint();
        }
    }

    /**
     * Walks the tree depth first, children before their parent, and returns the path of the first
     * node with the id, or null; every node is cast to MenuEntry, so a tree holding other node
     * types fails with ClassCastException. For id 0 the root is matched last.
     */
    private static TreePath findPathById(JTree tree, int id) {
        MenuEntry node = null;
        TreeNode root = (TreeNode) tree.getModel().getRoot();

        for (Enumeration e = ((DefaultMutableTreeNode) root).depthFirstEnumeration();
                e.hasMoreElements();) {
            node = (MenuEntry) e.nextElement();
            if (node.getId() == id) {
                return new TreePath(node.getPath());
            }
        }
        return null;
    }

    /**
     * Refreshes the main frame on every call, then stops if the id is the one already shown, e.g.
     * a second call with 120 changes nothing else. Otherwise it empties contentPanel, clears the
     * help text, finds the branch for the id, creates that page if its field is null, reloads it
     * and adds it. An id with no branch leaves the area empty.
     */
    public void showPanel(int menuEntryId) throws AppException {

        // refresh the main frame first:
        application.getMainFrame().refresh();

        // Because of the selectedId != -1 test, -1 never counts as already shown, so the first
        // call after reset goes on to build its page.
        if (selectedId != -1 && selectedId == menuEntryId) {
            // do not switch twice unless -1:
            return;
        }

        selectedId = menuEntryId;

        // BorderLayout puts the single added page in the center so it fills the area; the
        // generated GroupLayout is dropped here.
        contentPanel.setLayout(new BorderLayout());
        contentPanel.removeAll();

        // Reset text before the different panel code chunks are executed:
        sidebar.setText("");

        // Only branches 350, 240 and 510 set new help text after the reset above, so other pages
        // leave the sidebar empty.
        if (selectedId == 210) {
            // Adresse
            if (addressPanel == null) {
                addressPanel = new AddressPanel(application, null);
            }

            // Reloaded on every visit, not only on creation, so each visit reads the data again.
            addressPanel.refreshTable();
            contentPanel.add(addressPanel);
        } else if (selectedId == 220) {
            // Bankkonto
            if (bankPanel == null) {
                bankPanel = new BankAccountPanel(application, null);
            }

            bankPanel.reloadTable();
            contentPanel.add(bankPanel);
        } else if (selectedId == 250) {
            // Fusszeile
            if (footerPanel == null) {
                footerPanel = new FooterPanel(application, null);
            }

            footerPanel.reloadTable();
            contentPanel.add(footerPanel);
        } else if (selectedId == 260) {
            // Logo
            if (logoPanel == null) {
                logoPanel = new LogoPanel(application, null);
            }

            logoPanel.reloadTable();
            contentPanel.add(logoPanel);
        } else if (selectedId == 340) {
            // Allg. Einstellungen
            if (generalPanel == null) {
                generalPanel = new PageSettingsPanel(application);
            }

            // The general page at 340 refreshes through updateTexts, as do the 155 and 156 pages;
            // each page type has its own reload method name.
            generalPanel.updateTexts();
            contentPanel.add(generalPanel);
        } else if (selectedId == 330) {
            // Rechnungsposition
            if (positionPanel == null) {
                positionPanel = new ProductPanel(application);
            }

            positionPanel.refresh();
            contentPanel.add(positionPanel);
        } else if (selectedId == 350) {
            // Textvorlagen
            if (documentPanel == null) {
                documentPanel = new TemplateEditPanel(application, null);
            }

            documentPanel.reloadTemplates();
            contentPanel.add(documentPanel);
            // show help:
            sidebar.showInvoiceTextHelp();
        } else if (selectedId == 360) {
            // Mehrwertsteuer
            if (percentPanel == null) {
                percentPanel = new VatRatePanel(application);
            }

            // This page and the e-mail account page at 230 are added without a reload call, so
            // they show whatever state they were left in.
            contentPanel.add(percentPanel);
        } else if (selectedId == 370) {
            // Zahlungsmethode
            if (paymentPanel == null) {
                paymentPanel = new PaymentMethodPanel(application, null);
            }

            paymentPanel.reloadTable();
            contentPanel.add(paymentPanel);
        } else if (selectedId == 410) {
            // Kategorien (Ausgaben)
            if (currencyPanel == null) {
                currencyPanel = new CategoryPanel(application, null);
            }

            currencyPanel.refreshTable();
            contentPanel.add(currencyPanel);
        } else if (selectedId == 415) {
            // Reached through the menu only when the language is de, since only then an entry with
            // this id exists.
            if (accountPanel == null) {
                accountPanel = new AccountListPanel(application, null);
            }
            accountPanel.loadAccounts();
            contentPanel.add(accountPanel);

        } else if (selectedId == 420) {
            // Länder (Ausgaben)
            if (countryListPanel == null) {
                countryListPanel = new CountryPanel(application, null);
            }

            countryListPanel.refreshTable();
            contentPanel.add(countryListPanel);
        } else if (selectedId == 230) {
            // E-mail Konto
            if (emailPanel == null) {
                emailPanel = new MailAccountPanel(application);
            }

            contentPanel.add(emailPanel);
        } else if (selectedId == 240) {
            // Standard E-mail Texte
            if (emailTemplatePanel == null) {
                emailTemplatePanel = new MailTemplatePanel(application, null);
            }

            emailTemplatePanel.reloadTemplates();
            contentPanel.add(emailTemplatePanel);
            // show help:
            sidebar.showInvoiceHelp();
        } else if (selectedId == 510) {
            // Dokumentenart
            if (documentTypePanel == null) {
                documentTypePanel = new TypeEditorPanel(application, null);
            }

            documentTypePanel.reloadTable();
            contentPanel.add(documentTypePanel);
            // show help:
            sidebar.showIntroHelp();
        } else if (selectedId == 120) {
            // Nummerierung

            if (numberingPanel == null) {
                // NumberingPanel takes no application argument; it gets the melsazo.ui.AppContext
                // singleton itself.
                numberingPanel = new NumberingPanel();
            }

            // reload calls refreshTable, which reads every prefix and number setting again.
            numberingPanel.reload();
            contentPanel.add(numberingPanel);
        } else if (selectedId == 530) {
            // Status
            if (statusPanel == null) {
                statusPanel = new AccountPanel(application, null);
            }

            statusPanel.reload();
            contentPanel.add(statusPanel);
        } else if (selectedId == 520) {
            // Dokumentenvorlagen
            if (documentTemplatePanel == null) {
                documentTemplatePanel = new DocumentTemplatesPanel(application, null);
            }

            documentTemplatePanel.refreshTable();
            contentPanel.add(documentTemplatePanel);
        } else if (selectedId == 270) {
            // Finanzmathematik
            if (moneyPanel == null) {
                moneyPanel = new InvoiceSettingsPanel(application);
            }
            moneyPanel.localize();
            contentPanel.add(moneyPanel);
        } else if (selectedId == 110) {
            // Geldkonto
            if (cashAccountPanel == null) {
                cashAccountPanel = new CashAccountPanel(application, null);
            }

            cashAccountPanel.reload();
            contentPanel.add(cashAccountPanel);

        } else if (selectedId == 310) {
            // bezeichnung
            if (categoryPanel == null) {
                categoryPanel = new InvoiceTypePanel(application, null);
            }

            categoryPanel.reloadTable();
            contentPanel.add(categoryPanel);


        } else if (selectedId == 315) {
            // Rechnungsvorlagen
            if (invoiceTemplatePanel == null) {
                invoiceTemplatePanel = new InvoiceTemplatePanel(application, null);
            }

            invoiceTemplatePanel.loadRows();
            contentPanel.add(invoiceTemplatePanel);


        } else if (selectedId == 140) {
            // Wochentage
            if (dayTagPanel == null) {
                dayTagPanel = new ItemListPanel(application);
            }

            dayTagPanel.reload();
            contentPanel.add(dayTagPanel);
        } else if (selectedId == 331) {
            // tabelle
            if (tablePanel == null) {
                tablePanel = new GroupPanel(application);
            }

            tablePanel.refreshGroups();
            contentPanel.add(tablePanel);
        } else if (selectedId == 332) {
            // rabatt
            if (discountPanel == null) {
                discountPanel = new RebatePanel(application);
            }

            discountPanel.reloadTable();
            contentPanel.add(discountPanel);
        } else if (selectedId == 105) {
            // Format:
            if (settingsPanel == null) {
                settingsPanel = new FormatSettingsPanel(application);
            }
            settingsPanel.refresh();
            contentPanel.add(settingsPanel);
        } else if (selectedId == 430) {
            // Artikel
            if (productPanel == null) {
                productPanel = new CostLimitPanel(application);
            }
            productPanel.loadValues();
            contentPanel.add(productPanel);
        } else if (selectedId == 150) {
            // Länder
            if (countryPanel == null) {
                countryPanel = new AccountListPanel2(application, "");
            }
            countryPanel.refreshTable();
            contentPanel.add(countryPanel);
        } else if (selectedId == 311) {
            // Schnittstelle
            if (interfacePanel == null) {
                interfacePanel = new InvoiceSettingsPanel2(application);
            }
            interfacePanel.loadSettings();
            contentPanel.add(interfacePanel);
        } else if (selectedId == 155) {
            // Vertragsarten
            if (contractTypePanel == null) {
                contractTypePanel = new ContractTypePanel(application, "");
            }
            contractTypePanel.updateTexts();
            contentPanel.add(contractTypePanel);
        } else if (selectedId == 156) {
            // Kündigungsgründe
            if (cancellationPanel == null) {
                cancellationPanel = new RecordListPanel(application);
            }
            cancellationPanel.updateTexts();
            contentPanel.add(cancellationPanel);

        } else if (selectedId == 101) {
            // Benutzerliste
            if (userListPanel == null) {
                // Data for 101 is loaded only when the page is created; later visits show the list
                // as first loaded until reset drops the page.
                userListPanel = new JournalPanel();
                userListPanel.reloadData();
            }
            contentPanel.add(userListPanel);
        } else if (selectedId == 102) {
            // Transaktionen
            if (transactionPanel == null) {
                transactionPanel = new TransactionPanel();
            }
            transactionPanel.refresh();
            contentPanel.add(transactionPanel);
        } else if (selectedId == 103) {
            // Historie
            if (historyPanel == null) {
                // Built from the melsazo.ui.AppContext singleton rather than application, with the
                // fixed arguments 1, null and null.
                historyPanel = new HistoryPanel(AppContext.getInstance(), 1, null, null);
            }
            historyPanel.ensureLoaded();
            contentPanel.add(historyPanel);
        } else if (selectedId == 161) {
            // Anreden
            if (clientTypePanel == null) {
                clientTypePanel = new DictionaryPanel(AppContext.getInstance());
            }
            clientTypePanel.applyValue(0);
            contentPanel.add(clientTypePanel);
        } else if (selectedId == 162) {
            // Benutzergruppen
            if (userGroupPanel == null) {
                userGroupPanel = new UserGroupPanel();
            }
            // ensureLoaded runs on each visit, leaving it to the page whether to load again.
            userGroupPanel.ensureLoaded();
            contentPanel.add(userGroupPanel);
        }

        // Forces an immediate redraw so the swapped page appears at once; paintAll uses the
        // current Graphics of contentPanel.
        contentPanel.repaint();
        contentPanel.updateUI();
        contentPanel.paintAll(contentPanel.getGraphics());
    }

    /**
     * Sets selectedId to -1 so the next showPanel runs even for the id last shown, and nulls most
     * cached pages so their branches build new ones. The tree selection is left as is, and
     * contentPanel is emptied without a repaint.
     */
    public void reset() {
        selectedId = -1;
        addressPanel = null;
        bankPanel = null;
        footerPanel = null;
        logoPanel = null;
        generalPanel = null;
        statusPanel = null;
        documentPanel = null;
        positionPanel = null;
        percentPanel = null;
        paymentPanel = null;
        currencyPanel = null;
        accountPanel = null;
        productPanel = null;
        emailPanel = null;
        emailTemplatePanel = null;
        documentTypePanel = null;
        numberingPanel = null;
        userListPanel = null;
        transactionPanel = null;
        historyPanel = null;
        clientTypePanel = null;
        userGroupPanel = null;
        settingsPanel = null;
        tablePanel = null;
        discountPanel = null;
        countryPanel = null;
        interfacePanel = null;
        contractTypePanel = null;
        cancellationPanel = null;
        invoiceTemplatePanel = null;
        categoryPanel = null;
        cashAccountPanel = null;
        moneyPanel = null;
        documentTemplatePanel = null;

        // The layout is reset as in showPanel, so a later add still fills the area.
        contentPanel.setLayout(new BorderLayout());
        contentPanel.removeAll();
    }

    // ------------------------------------------------------
    @Override
    public void valueChanged(TreeSelectionEvent e) {
        // Runs on every selection change, including those selectNodeById causes; the cast to
        // MenuEntry holds once buildMenuTree has replaced the placeholder nodes.
        MenuEntry node = (MenuEntry) tree.getLastSelectedPathComponent();

        // A cleared selection gives null and is ignored, so the current page stays.
        if (node == null) {
            return;
        }

        Object nodeData = node.getUserObject();

        // The node's user object must be a SettingsNodeData; its id, not MenuEntry.getId, picks
        // the page.
        SettingsNodeData data = (SettingsNodeData) nodeData;

        // showPanel errors are shown to the user through the melsazo.ui.AppContext singleton
        // instead of reaching Swing.
        try {
            showPanel(data.getId());
        } catch (AppException exc) {
            // show exception:
            final AppContext context = AppContext.getInstance();
            context.showError(exc);
        }
    }
}
