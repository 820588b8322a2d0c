/*
 * Swing panel that lists the cash accounts from CashAccountRepository in a name/description table,
 * with add, edit and delete buttons and two combo boxes that store default accounts as settings.
 * reload sets the localized texts and refills the table and combos, and fillTable rebuilds the
 * rows and resets the selected account. Selection changes and clicks update selected, which
 * enables or disables the edit and delete buttons. A double-click either confirms the entry dialog
 * handed in through execute or opens the edit dialog. The initialized flag keeps the panel's own
 * refilling of the combos from being written back as settings.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.dict.CashAccount;
import melsazo.dictionary.CashAccountRepository;
import melsazo.dictionary.TableDispatcher;
import melsazo.ui2.AppUtils;
import melsazo.ui2.TableStyler;

public class CashAccountPanel extends javax.swing.JPanel implements ValueSource
{
   /**
    * Static, so the most recent reload of any instance sets the label that getLabel returns for
    * every instance.
    */
   private static String title;

   private melsazo.AppContext bundle;

   /**
    * Account of the current table row, or null when no row is selected; edit and delete are
    * enabled only when it is set.
    */
   private CashAccount selected;

   /**
    * Set by execute when the panel runs inside an entry dialog; while it is null, Enter does
    * nothing and a double-click edits instead.
    */
   private EntryDialog listener;

   /**
    * False while reload refills the combos, so saveInvoiceDefault and saveExpenseDefault return
    * early instead of storing those programmatic selections.
    */
   private boolean initialized = false;

   /** Creates new form CashAccountPanel */
   public CashAccountPanel (melsazo.AppContext bundle, String selectedItem)
   {

      // Must run first: the styling and reload calls below use the components that initComponents
      // creates.
      initComponents ();

      this.bundle = bundle;

      TableStyler.styleTable (bundle, accountTable);

      try
      {
         reload ();

         if (selectedItem != null)
         {
            // Starts at -1 and is incremented before each comparison, so the first account maps to
            // row 0. This matches the table because fillTable adds one row per account in the
            // iteration order of getAll.
            int row = -1;

            for (CashAccount p : (List<CashAccount>) CashAccountRepository.getAll ())
            {
               row++;

               if (p.getName ().equals (selectedItem))
               {
                  selected = p;
                  accountTable.getSelectionModel ().setSelectionInterval (row, row);
                  accountTable.scrollRectToVisible (accountTable.getCellRect (row, 0, true));
                  updateButtons ();
                  break;
               }
            }
         }
      }
      catch (AppException e)
      {
         AppContext.getInstance ().showError (e);
      }

      // Added only after the preselection above, so setSelectionInterval in the constructor does
      // not run onRowClicked.
      accountTable.getSelectionModel ().addListSelectionListener (new SelectionChangeDelegate(this));

      // Set here even when reload threw, so saving the defaults is enabled once construction ends.
      initialized = true;
   }

   public void reload () throws AppException
   {
      // If any step below throws, the flag stays false and the two save methods keep returning
      // early until a later reload completes.
      initialized = false;

      title = bundle.getText (227);

      invoiceLabel.setText (bundle.getText (315)+":");
      expenseLabel.setText (bundle.getText (316)+":");

      addButton.setText (bundle.getText (6));
      editButton.setText (bundle.getText (34));
      deleteButton.setText (bundle.getText (7));

      accountTable.getColumnModel ().getColumn (0).setHeaderValue (bundle.getText (320));
      accountTable.getColumnModel ().getColumn (1).setHeaderValue (bundle.getText (8));

      // fillTable resets selected to null, so after a reload only a single-row table has a
      // selected account.
      fillTable ();

      // --- Kombofelder füllen

      invoiceAccountCombo.removeAllItems ();
      // Clearing and refilling the combos can fire their action listeners; the initialized flag,
      // which is false at this point, keeps those events from being saved.
      expenseAccountCombo.removeAllItems ();

      TableDispatcher.fillComboBox (invoiceAccountCombo,"dict_geldkonto");
      TableDispatcher.fillComboBox (expenseAccountCombo,"dict_geldkonto");

      // --- default auswählen

      AppUtils.selectOrAddItem (AppContext.getInstance ().getCachedSetting ("GeldkontoRechnungDefault"), invoiceAccountCombo);
      // The stored defaults are selected only after both combos have been filled from the same
      // dictionary table.
      AppUtils.selectOrAddItem (AppContext.getInstance ().getCachedSetting ("GeldkontoAusgabeDefault"), expenseAccountCombo);

      initialized = true;
   }

   /**
    * Rebuilds the table model from CashAccountRepository.getAll, resets the selection and updates
    * the buttons. With exactly one account, it selects that row automatically.
    */
   public void fillTable () throws AppException
   {
      DefaultTableModel model = (DefaultTableModel) accountTable.getModel ();

      // Rows are removed from the last index down, so each removeRow call uses an index that is
      // still valid.
      for (int i = model.getRowCount () - 1; i >= 0; i--)
         model.removeRow (i);

      selected = null;

      for (CashAccount ca : (List<CashAccount>) CashAccountRepository.getAll ())
      {
         model.addRow (new String[]
         { ca.getName (), ca.getDescription () });
      }

      // falls nur ein Eintrag, diesen auswählen

      if (accountTable.getRowCount () == 1)
      {
         // Looked up by the name in column 0, the same key that delete, edit and click handling
         // use.
         selected = CashAccountRepository.findByName ((String) accountTable.getValueAt (0, 0));
         accountTable.getSelectionModel ().setSelectionInterval (0, 0);
         accountTable.scrollRectToVisible (accountTable.getCellRect (0, 0, true));
      }

      updateButtons ();
   }

   private void updateButtons ()
   {
      if (selected == null)
      {
         editButton.setEnabled (false);
         deleteButton.setEnabled (false);
      }
      else
      {
         editButton.setEnabled (true);
         deleteButton.setEnabled (true);
      }
   }

   /**
    * This method is called from within the constructor to initialize the form.
    */
   private void initComponents ()
   {

      buttonPanel = new javax.swing.JPanel ();
      addButton = new javax.swing.JButton ();
      deleteButton = new javax.swing.JButton ();
      editButton = new javax.swing.JButton ();
      scrollPane = new javax.swing.JScrollPane ();
      accountTable = new javax.swing.JTable ();
      invoiceLabel = new javax.swing.JLabel ();
      expenseLabel = new javax.swing.JLabel ();
      invoiceAccountCombo = new javax.swing.JComboBox<> ();
      expenseAccountCombo = new javax.swing.JComboBox<> ();

      addButton.setIcon (new javax.swing.ImageIcon (getClass ().getResource ("/add 24-24.png"))); // NOI18N
      addButton.setText ("Hinzufügen");
      addButton.addActionListener (new CashAccountAddListener(this));

      deleteButton.setIcon (new javax.swing.ImageIcon (getClass ().getResource ("/delete_24-24.png"))); // NOI18N
      deleteButton.setText ("Löschen");
      deleteButton.addActionListener (new CashAccountDeleteListener(this));

      editButton.setIcon (new javax.swing.ImageIcon (getClass ().getResource ("/Edit 24-24.png"))); // NOI18N
      editButton.setText ("Ändern");
      editButton.addActionListener (new CashAccountEditListener(this));

      javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout (buttonPanel);
      buttonPanel.setLayout (buttonPanelLayout);
      buttonPanelLayout.setHorizontalGroup (buttonPanelLayout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING).addGroup (buttonPanelLayout.createSequentialGroup ().addContainerGap ().addComponent (addButton).addPreferredGap (javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent (editButton).addPreferredGap (javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent (deleteButton).addContainerGap (641, Short.MAX_VALUE)));
      buttonPanelLayout.setVerticalGroup (buttonPanelLayout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING).addGroup (buttonPanelLayout.createSequentialGroup ().addContainerGap ().addGroup (buttonPanelLayout.createParallelGroup (javax.swing.GroupLayout.Alignment.BASELINE).addComponent (addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent (editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent (deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)).addContainerGap (javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

      // Placeholder columns and rows are set here; reload replaces the header texts and fillTable
      // replaces the rows.
      accountTable.setModel (new OwnedTableModel(this, new Object [][]
      {},new String []
      { "Name","Bezeichnung" }));
      accountTable.setAutoResizeMode (javax.swing.JTable.AUTO_RESIZE_OFF);
      accountTable.setRowHeight (20);
      accountTable.setSelectionMode (javax.swing.ListSelectionModel.SINGLE_SELECTION);
      accountTable.getTableHeader ().setReorderingAllowed (false);
      accountTable.addMouseListener (new MouseDelegate(this));
      accountTable.addKeyListener (new KeyDelegate(this));
      scrollPane.setViewportView (accountTable);
      // Guards the width settings in case the model has no columns yet; column 0 holds the name
      // and column 1 the description.
      if (accountTable.getColumnModel ().getColumnCount () > 0)
      {
         accountTable.getColumnModel ().getColumn (0).setPreferredWidth (300);
         accountTable.getColumnModel ().getColumn (1).setPreferredWidth (600);
      }

      invoiceLabel.setText ("Standard-Geldkonto für Rechnungen:");

      expenseLabel.setText ("Standard-Geldkonto für Ausgaben:");

      // These placeholder items are discarded when reload calls removeAllItems and refills both
      // combos.
      invoiceAccountCombo.setModel (new javax.swing.DefaultComboBoxModel<> (new String[]
      { "Item 1","Item 2","Item 3","Item 4" }));
      invoiceAccountCombo.addActionListener (new FirstActionDelegate(this));

      expenseAccountCombo.setModel (new javax.swing.DefaultComboBoxModel<> (new String[]
      { "Item 1","Item 2","Item 3","Item 4" }));
      expenseAccountCombo.addActionListener (new SecondActionDelegate(this));

      javax.swing.GroupLayout layout = new javax.swing.GroupLayout (this);
      this.setLayout (layout);
      layout.setHorizontalGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING).addGroup (layout.createSequentialGroup ().addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING).addComponent (buttonPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup (layout.createSequentialGroup ().addContainerGap ().addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING).addGroup (layout.createSequentialGroup ().addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.TRAILING).addComponent (invoiceLabel).addComponent (expenseLabel)).addPreferredGap (javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING, false).addComponent (expenseAccountCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent (invoiceAccountCombo, 0, 283, Short.MAX_VALUE))).addComponent (scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 984, Short.MAX_VALUE)))).addContainerGap ()));
      layout.setVerticalGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.LEADING).addGroup (layout.createSequentialGroup ().addContainerGap ().addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.BASELINE).addComponent (invoiceLabel).addComponent (invoiceAccountCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap (javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup (layout.createParallelGroup (javax.swing.GroupLayout.Alignment.BASELINE).addComponent (expenseAccountCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent (expenseLabel)).addGap (18, 18, 18).addComponent (buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 53, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap (javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent (scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 472, Short.MAX_VALUE).addContainerGap ()));
   }

   private void openCreateDialog (ActionEvent evt)
   {
      // Passes null as the account, whereas editSelected passes the looked-up account; the panel
      // itself is passed as well.
      AccountDialog dia = new AccountDialog (bundle.getMainFrame (), bundle, null, this);

      dia.setVisible (true);
   }

   /**
    * Acts on the first selected row only, which suffices because the table allows single
    * selection. The method returns silently when no row is selected or the name finds no account.
    * An account with an empty name gets an error message instead of deletion.
    */
   void deleteSelected (ActionEvent evt)
   {
      try
      {
         CashAccount p = null;

         int[] selectedRows = accountTable.getSelectedRows ();

         if (selectedRows.length < 1)
            return;

         int row = selectedRows[0];

         p = CashAccountRepository.findByName ((String) accountTable.getValueAt (row, 0));

         if (p == null)
            return;

         if (p.getName ().isEmpty ())
         {
            JOptionPane.showMessageDialog (this, bundle.getText (317), bundle.getText (29), JOptionPane.ERROR_MESSAGE);
            return;
         }

         if (JOptionPane.showConfirmDialog (null, bundle.getText (318) + "\n" + p.getName (), bundle.getText (60), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
         {
            // The repository cache is cleared before reload, which then refills the table and
            // combos from the repository.
            CashAccountRepository.delete (p);
            CashAccountRepository.clearCache ();

            reload ();
         }
      }
      catch (AppException e)
      {
         AppContext.getInstance ().showError (e);
      }
   }

   /**
    * Follows the same lookup and guards as deleteSelected, then opens the dialog with the found
    * account so it can be edited.
    */
   void editSelected (ActionEvent evt)
   {
      try
      {
         CashAccount p = null;

         int[] selectedRows = accountTable.getSelectedRows ();

         if (selectedRows.length < 1)
            return;

         int row = selectedRows[0];

         p = CashAccountRepository.findByName ((String) accountTable.getValueAt (row, 0));

         if (p == null)
            return;

         if (p.getName ().isEmpty ())
         {
            JOptionPane.showMessageDialog (this, bundle.getText (319), bundle.getText (29), JOptionPane.ERROR_MESSAGE);
            return;
         }

         AccountDialog dia = new AccountDialog (bundle.getMainFrame (), bundle, p,this);

         dia.setVisible (true);
      }
      catch (AppException e)
      {
         AppContext.getInstance ().showError (e);
      }
   }

   private void onEnterPressed (java.awt.event.KeyEvent evt)
   {
      // Enter only confirms when the panel runs inside an entry dialog.
      if (evt.getKeyCode () == KeyEvent.VK_ENTER && listener != null)
      {
         listener.acceptEntry ();
      }
   }

   /**
    * Writes the selected invoice combo item as the GeldkontoRechnungDefault setting; returns early
    * while initialized is false.
    */
   final void saveInvoiceDefault (ActionEvent evt)
   {
      try
      {
         if (! initialized)
            return;

         String item=invoiceAccountCombo.getSelectedItem ().toString ();

         AppContext.getInstance ().setSetting ("GeldkontoRechnungDefault", item);
      }
      catch (AppException e)
      {
         AppContext.getInstance ().showError (e);
      }
   }

   /**
    * Writes the selected expense combo item as the GeldkontoAusgabeDefault setting; returns early
    * while initialized is false.
    */
   final void saveExpenseDefault (ActionEvent evt)
   {
      try
      {
         if (! initialized)
            return;

         String item=expenseAccountCombo.getSelectedItem ().toString ();

         AppContext.getInstance ().setSetting ("GeldkontoAusgabeDefault", item);
      }
      catch (AppException e)
      {
         AppContext.getInstance ().showError (e);
      }
   }

   // Variables declaration
   private javax.swing.JTable accountTable;
   private javax.swing.JButton addButton;
   private javax.swing.JPanel buttonPanel;
   private javax.swing.JButton deleteButton;
   private javax.swing.JButton editButton;
   private javax.swing.JComboBox<String> expenseAccountCombo;
   private javax.swing.JLabel expenseLabel;
   private javax.swing.JComboBox<String> invoiceAccountCombo;
   private javax.swing.JLabel invoiceLabel;
   private javax.swing.JScrollPane scrollPane;

   // End of variables declaration

   private void onRowClicked (java.awt.event.MouseEvent evt)
   {
      try
      {
         int[] selectedRows = accountTable.getSelectedRows ();

         if (selectedRows.length > 0)
         {
            int row = selectedRows[0];

            CashAccount p = CashAccountRepository.findByName ((String) accountTable.getValueAt (row, 0));

            // Compared by reference, so a click counts as repeated only when findByName returns
            // the same object already held in selected.
            if (selected == p) // bereits bekannt,dann Doppelklick
            {
               if (evt != null && evt.getClickCount () == 2)
               {
                  if (listener != null)
                     listener.acceptEntry ();
                  else
                     editSelected (null);
               }
               return;
            }

            selected = p;
         }

         // An empty selection leaves selected unchanged and skips updateButtons, so the buttons
         // keep their current state.
         if (selected == null)
            return;

         updateButtons ();
      }
      catch (AppException e)
      {
         AppContext.getInstance ().showError (e);
      }
   }

   /**
    * Returns the account of the selected row, or null when no row is selected.
    */
   @Override
   public Object getData ()
   {
      return selected;
   }

   @Override
   public String getLabel ()
   {
      return title;
   }

   @Override
   public int getCount ()
   {
      // Always reports 0.
      return 0;
   }

   /**
    * Stores the entry dialog so that Enter and double-click can confirm the selected entry through
    * acceptEntry.
    */
   @Override
   public void execute (EntryDialog listener)
   {
      this.listener = listener;
   }

   // accessors for the listener classes of this package
   static void callRowClicked (CashAccountPanel panel, MouseEvent evt)
   {
      panel.onRowClicked (evt);
   }

   static void callOpenCreateDialog (CashAccountPanel panel, ActionEvent evt)
   {
      panel.openCreateDialog (evt);
   }

   static void callEnterPressed (CashAccountPanel panel, KeyEvent evt)
   {
      panel.onEnterPressed (evt);
   }
}
