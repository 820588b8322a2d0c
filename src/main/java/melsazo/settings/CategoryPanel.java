/*
 * Swing panel that lists expense accounts from ExpenseAccountDao in a read-only five-column table,
 * filtered by the text in the filter field. It offers add and edit through CategoryDialog, and
 * delete after a confirmation prompt. Small listener classes forward table and button events to
 * its package-private handlers. Every selection change runs through onMouseClicked, which looks up
 * the selected row's account by its description and keeps the edit and delete buttons in step.
 * When an EntryDialog has been supplied through execute, Enter or a double-click calls its
 * acceptEntry, and getData hands over the current selection.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.dictionary.ExpenseAccountDao;
import melsazo.dict.ExpenseAccount;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.ui2.TableStyler;

public class CategoryPanel extends javax.swing.JPanel implements ValueSource, Confirmable{

	/**
	 * Shared by all instances; translateTexts replaces it with text 301, and getLabel returns it.
	 */
	private static String title = "Kategorien";

	private melsazo.AppContext root;
	
	/**
	 * Set only through execute; while it is null, Enter does nothing and a double-click opens the
	 * edit dialog instead.
	 */
	private EntryDialog listener; 

	/**
	 * The account behind the single selected row, or null; refreshTable and every selection change
	 * reset it.
	 */
	private ExpenseAccount selected;
	
	
	/**
	 * Creates new form CategoryPanel
	 */
	public CategoryPanel(melsazo.AppContext root, ExpenseAccount account){
		
		// Components must exist before their texts are set and before refreshTable fills the
		// model, and root must be assigned before translateTexts reads texts through it.
		initComponents();
		
		this.root = root;
		
		translateTexts();
		
		refreshTable();
		
		addListeners();	
		
		
		// Preselects the given account by its position in getAll. That position matches the table
		// row only because the filter field is still empty here, so every account was listed in
		// the same order. Selecting the row fires TableSelectionListener, which looks up selected
		// again and enables the buttons.
		try{
            if(account != null){
            	int idx = -1;
	    		for(ExpenseAccount zeile : (List<ExpenseAccount>) ExpenseAccountDao.getAll()){
	    			idx++;
	    			if(zeile.getId() == account.getId()){
	    				selected = zeile;
	    				table.getSelectionModel().setSelectionInterval(idx, idx);
	    				table.scrollRectToVisible(table.getCellRect(idx, 0, true));
	    				break;
	    			}
	    		}
            }
        }catch(AppException e){
        	AppContext.getInstance().showError(e);
        }
		
		// Set last, so isConfirmed reports false while construction is still running.
		ready = true;
	}
	
	
	private void translateTexts(){
		
		title = root.getText(301);
		TableStyler.styleTable(root, table);
		
		addButton.setText(root.getText(6));
		editButton.setText(root.getText(34));
		deleteButton.setText(root.getText(7));
		filterLabel.setText(root.getText(165) + ":");
		countCaptionLabel.setText(root.getText(173)+":");
		
		// Only columns 0 to 3 get translated headers; column 4 keeps the header set in
		// initComponents.
		table.getColumnModel().getColumn(0).setHeaderValue(root.getText(340));
		table.getColumnModel().getColumn(1).setHeaderValue(root.getText(38));
		table.getColumnModel().getColumn(2).setHeaderValue(root.getText(607));
		table.getColumnModel().getColumn(3).setHeaderValue(root.getText(233));
	}
	

	private void addListeners(){
		
		ListenerBinder.bindTextComponent(this, filterField, 0);
		
		table.getSelectionModel().addListSelectionListener(new TableSelectionListener(this));
	}

	
	public void refreshTable(){
		
		try{
            DefaultTableModel model = (DefaultTableModel) table.getModel();
    		// Rows are removed from last to first, so each removal leaves the indexes of the
    		// remaining rows unchanged.
    		for(int i = model.getRowCount() - 1; i >= 0; i--) model.removeRow(i);
    		
    		// Cleared because the rows it came from are gone.
    		selected = null;
    		
    		for(ExpenseAccount zeile : (List<ExpenseAccount>) ExpenseAccountDao.getAll()){
    			
    			// A case-insensitive substring match on number or description after trimming; for
    			// example, ' reise ' becomes 'REISE' and keeps a row described 'Reisekosten'. An
    			// empty filter keeps every row.
    			String filter = filterField.getText().trim().toUpperCase();
                if(!filter.isEmpty() && !((""+zeile.getNumber()).toUpperCase().contains(filter) || zeile.getDescription().toUpperCase().contains(filter))) continue;
    			
    			Object[] neueZeile = new Object[5];
    			neueZeile[0] = zeile.getNumber();
    			neueZeile[1] = zeile.getDescription();
    			// Columns 2 and 3 show text 679 when the flag is set and text 680 otherwise.
    			if(zeile.isPreselected()) neueZeile[2] = root.getText(679);
    			else neueZeile[2] = root.getText(680);
    			if(zeile.isGoodsItem()) neueZeile[3] = root.getText(679);
    			else neueZeile[3] = root.getText(680);
    			neueZeile[4] = zeile.getEuerLine();
                model.addRow(neueZeile);
    		}
          
    		// Counts the rows left after filtering, not all accounts.
    		countLabel.setText(""+table.getRowCount());
    		
        }catch(AppException e){
        	AppContext.getInstance().showError(e);
        }
	}
	
	
	private void initComponents(){

		scrollPane = new JScrollPane();
		table = new JTable();
		filterLabel = new JLabel();
		filterField = new JTextField();
		addButton = new JButton();
		editButton = new JButton();
		deleteButton = new JButton();
		countLabel = new JLabel();
		countCaptionLabel = new JLabel();

		// The placeholder rows and headers are replaced by refreshTable and translateTexts;
		// CategoryTableModel makes every cell read-only.
		table.setModel(new CategoryTableModel(this,
			new Object[][] {
				{null, null, null, null, null},
				{null, "Default", null, null, null},
				{null, null, null, null, null},
				{null, null, null, null, null}
			},
			new String[] {
				"Id", "Kategory", "Vorauswahl", "Wirtschaftsgut", "E\u00dcR-Z.Id."
			}
		));
		// With auto-resize off, the preferred widths below are kept and wider content scrolls
		// horizontally inside the scroll pane.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setRowHeight(20);
		// Single selection lets getSelectedRows in the handlers below return at most one row.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getTableHeader().setReorderingAllowed(false);
		table.addMouseListener(new TableMouseListener(this));
		table.addKeyListener(new TableKeyListener(this));
		scrollPane.setViewportView(table);
		if (table.getColumnModel().getColumnCount() > 0) {
			table.getColumnModel().getColumn(0).setPreferredWidth(70);
			table.getColumnModel().getColumn(1).setPreferredWidth(500);
			table.getColumnModel().getColumn(2).setPreferredWidth(100);
			table.getColumnModel().getColumn(3).setPreferredWidth(100);
			table.getColumnModel().getColumn(4).setPreferredWidth(100);
		}

		filterLabel.setText("Filterbegriff:");

		addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
		addButton.setText("Hinzufügen");
		addButton.addActionListener(new AddButtonListener(this));

		editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
		editButton.setText("Ändern");
		// Edit and delete stay disabled until onMouseClicked sees exactly one selected row.
		editButton.setEnabled(false);
		editButton.addActionListener(new EditButtonListener(this));

		deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
		deleteButton.setText("Löschen");
		deleteButton.setEnabled(false);
		deleteButton.addActionListener(new DeleteButtonListener(this));

		countLabel.setText("0");

		countCaptionLabel.setText("Anzahl:");

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The filter field has a fixed width of 223 pixels, a stretching gap pushes the count to
		// the right edge, and the scroll pane takes the remaining space.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 971, Short.MAX_VALUE)
					.addGroup(layout.createSequentialGroup()
						.addComponent(addButton)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(editButton)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(deleteButton)
						.addGap(18, 18, 18)
						.addComponent(filterLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(filterField, GroupLayout.PREFERRED_SIZE, 223, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(countCaptionLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(countLabel)))
				.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(filterLabel)
						.addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(countLabel)
						.addComponent(countCaptionLabel))
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 594, Short.MAX_VALUE)
				.addContainerGap())
		);
	}


	void onKeyPressed(KeyEvent evt){
        int code = evt.getKeyCode();
		// Enter acts only when an EntryDialog was supplied through execute.
		if(code == KeyEvent.VK_ENTER && listener != null) listener.acceptEntry();
 	}

    /**
     * Called with a real event on mouse press and with null on every selection change, so a null
     * event never counts as a double-click.
     */
    void onMouseClicked(MouseEvent evt){
        try{
		int[] rows = table.getSelectedRows();
		
		selected = null;
		
		if(rows.length != 1){
			editButton.setEnabled(false);
	        deleteButton.setEnabled(false);
			return;
		}
		
		// The account is found by the description in column 1, so the description serves as the
		// lookup key.
		selected = ExpenseAccountDao.findByName((String) table.getValueAt(rows[0], 1));
		editButton.setEnabled(true);
		
		// Accounts numbered 1000 or higher can be edited but not deleted, which matches the check
		// in onDeleteClicked.
		if(selected.getNumber() < 1000){
			deleteButton.setEnabled(true);
		} else {
			deleteButton.setEnabled(false);
		}
		
		// The second press of a double-click reports a click count of 2, so this runs on that
		// press.
		if(evt != null && evt.getClickCount() == 2) {
			if(listener != null) listener.acceptEntry(); else onEditClicked(null);
		}
        }catch(AppException e){
        	AppContext.getInstance().showError(e);
        }
	}

    void onAddClicked(ActionEvent evt){
		// Passes null in place of an account, whereas onEditClicked passes the selected one.
		new CategoryDialog(root, null, this).setVisible(true);
 	}

    final void onEditClicked(ActionEvent evt){
        try{
		int[] rows = table.getSelectedRows();
		if(rows.length == 1){
			ExpenseAccount p = ExpenseAccountDao.findByName((String) table.getValueAt(rows[0], 1));
			new CategoryDialog(root, p, this).setVisible(true);
		}
        }catch(AppException e){
        	AppContext.getInstance().showError(e);
        }
	}

    final void onDeleteClicked(ActionEvent evt){
        try{
		int[] rows = table.getSelectedRows();
		// Repeats the checks behind the button state, so a delete with no single selected row, or
		// with an account numbered above 999, only shows a warning.
		if(rows.length != 1){
			root.showWarningDialog();
			return;
		} 
		
		if(ExpenseAccountDao.findByName((String) table.getValueAt(rows[0], 1)).getNumber() > 999)
		{
			root.showWarningDialog();
			return;
		}

		List<ExpenseAccount> selected = new ArrayList();
		String text = "";
		// Collects each selected account and adds its description on a new line for the prompt;
		// with single selection this is one entry.
		for(int i = 0; i < rows.length; i++) {
			ExpenseAccount p = ExpenseAccountDao.findByName((String) table.getValueAt(rows[i], 1));
			selected.add(p);
			text += "\n" + p.getDescription(); 
		}	
		
		// Sicherheitsabfrage
		int antwort = JOptionPane.showConfirmDialog(null, root.getText(342)+"\n" + text, root.getText(60), JOptionPane.YES_NO_OPTION);
		// Any answer other than Yes, including closing the dialog, ends here without deleting.
		if(antwort != JOptionPane.YES_OPTION) return; 	

		for(ExpenseAccount p : selected){
			ExpenseAccountDao.delete(p);
		}
		// The cache is cleared after the deletes and before refreshTable calls getAll again.
		ExpenseAccountDao.clearCache();
		refreshTable();
        }catch(AppException e){
        	AppContext.getInstance().showError(e);
        }
    }



	@Override
	public Object getData(){
		// Null when no single row is selected.
		return selected;
	}
	
	@Override
	public String getLabel(){
		return title;
	}

	@Override
	public int getCount(){
		// Always 0, whatever rows are shown.
		return 0;
	}

	@Override
	public void execute(EntryDialog listener){
		// Stores the dialog whose acceptEntry is called on Enter and on double-click.
		this.listener = listener;
	}
	
	//--------------------------- Confirmable Interface Implementierung ------------------------
	
	private boolean ready = false;

	
	@Override
	public boolean isConfirmed(){
		return ready;
	}
	
	@Override
	public void onResult(int result){ 
		// An OK result reloads the accounts and clears the selection through refreshTable.
		if(result == JOptionPane.OK_OPTION) {
			refreshTable();
		}
		// sonst: nichts veraendern
	}
	
	
	// Variables declaration 
	private JButton addButton;
	private JButton editButton;
	private JButton deleteButton;
	private JLabel countLabel;
	private JLabel countCaptionLabel;
	private JLabel filterLabel;
	private JScrollPane scrollPane;
	private JTable table;
	private JTextField filterField;
	// End of variables declaration
	
	
	public void focusFilter() {
		filterField.requestFocus();
	}
}
