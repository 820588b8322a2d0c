/*
 * Lists the logos from the database's logo store in a two-column table, with buttons to add, edit,
 * delete and set a default, and a preview of the selected logo's image. Small listener classes
 * send button, mouse, key and selection events back to package-private methods here, and the
 * dialog callbacks reload the table and reselect the saved logo. Deleting or setting a default
 * saves the store and then calls reloadTable, which rebuilds every row from the store. As a
 * ValueSource it hands out the single selected LogoDto. An EntryDialog passed to execute gets
 * Enter and double-clicks in place of the edit dialog.
 */
package melsazo.settings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import melsazo.AppContext;
import melsazo.backup.ImagePanel;
import melsazo.dto.LogoDto;
import melsazo.ui2.TableStyler;

@SuppressWarnings("serial")
public class LogoPanel extends JPanel implements ValueSource {
	/**
	 * Static, so every instance shares it; updateTexts overwrites the initial value, and getLabel
	 * returns the current one.
	 */
	private static String title = "Logos";
	private AppContext context;
	private JButton addButton;
	private JPanel buttonPanel;
	private JPanel centerPanel;
	private JButton deleteButton;
	private JButton defaultButton;
	private JButton editButton;
	private JPanel rightPanel;
	private JPanel logoBox;
	private JPanel previewPanel;
	private JTable table;
	private JScrollPane tableScroll;
	private JPanel tablePanel;
	/**
	 * Set by execute; while non-null, Enter and a double-click call its acceptEntry instead of
	 * opening the edit dialog.
	 */
	private EntryDialog listener;

	/**
	 * initComponents runs before context is assigned, so it must not touch context. The selection
	 * listener is added last, so the selections made by reloadTable and selectLogo don't reach it;
	 * refreshPreview and updateSelectionState are therefore called explicitly to match the preview
	 * and buttons to that selection.
	 */
	public LogoPanel(AppContext context, String logo) {
		initComponents();
		this.context = context;
		TableStyler.styleTable(context, table);
		reloadTable();
		selectLogo(logo);
		refreshPreview();
		updateSelectionState(null);
		updateTexts();
		addSelectionListener();
	}

	/**
	 * Replaces the placeholder texts set in initComponents with texts looked up from the context
	 * by numeric key; the cast depends on logoBox having the titled border set in initComponents.
	 */
	private void updateTexts() {
		title = this.context.getText(287);
		addButton.setText(this.context.getText(6));
		editButton.setText(this.context.getText(34));
		deleteButton.setText(this.context.getText(7));
		defaultButton.setText(this.context.getText(346));
		table.getColumnModel().getColumn(0).setHeaderValue(this.context.getText(3));
		table.getColumnModel().getColumn(1).setHeaderValue(this.context.getText(320));
		TitledBorder t = (TitledBorder) logoBox.getBorder();
		t.setTitle(context.getText(286));
	}

	private void addSelectionListener() {
		table.getSelectionModel().addListSelectionListener(new SelectionListener3(this));
	}

	/**
	 * Empties the model and refills it from the store: column 0 holds a marker text only for a
	 * logo whose istStandard is true, and column 1 holds the LogoDto itself, whose toString is
	 * both what the table shows and what selectLogo matches.
	 */
	public void reloadTable() {
		DefaultTableModel m = (DefaultTableModel) table.getModel();
		// Rows are removed from last to first, so the remaining indices stay valid while the loop
		// runs.
		for (int i = m.getRowCount() - 1; i >= 0; i--) {
			m.removeRow(i);
		}
		for (LogoDto v : (List<LogoDto>) this.context.getDatabase().getLogoStore().getLogos()) {
			Object[] row = new Object[2];
			if (v.istStandard())
				row[0] = this.context.getText(116);
			else
				row[0] = "";
			row[1] = v;
			m.addRow(row);
		}
		// With exactly one logo, for example a store holding only the default, that row is
		// selected and scrolled into view without a click.
		if (table.getRowCount() == 1) {
			table.getSelectionModel().setSelectionInterval(0, 0);
			table.scrollRectToVisible(table.getCellRect(0, 0, true));
		}
	}

	/**
	 * Builds the widgets and layouts. Edit, Delete and Default start disabled until a selection
	 * enables them.
	 */
	private void initComponents() {
		buttonPanel = new JPanel();
		addButton = new JButton();
		deleteButton = new JButton();
		defaultButton = new JButton();
		editButton = new JButton();
		centerPanel = new JPanel();
		tablePanel = new JPanel();
		tableScroll = new JScrollPane();
		table = new JTable();
		rightPanel = new JPanel();
		logoBox = new JPanel();
		previewPanel = new JPanel();
		addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); 
		addButton.setText("Hinzufügen");
		addButton.addActionListener(new AddButtonListener6(this));
		deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); 
		deleteButton.setText("Löschen");
		deleteButton.setEnabled(false);
		deleteButton.addActionListener(new DeleteButtonListener6(this));
		defaultButton.setText("Standard festlegen");
		defaultButton.setEnabled(false);
		defaultButton.addActionListener(new DefaultButtonListener3(this));
		editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); 
		editButton.setText("Ändern");
		editButton.setEnabled(false);
		editButton.addActionListener(new EditButtonListener6(this));

		GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
		buttonPanel.setLayout(buttonPanelLayout);
		buttonPanelLayout.setHorizontalGroup(
				buttonPanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(buttonPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(addButton)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(editButton)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(deleteButton)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(defaultButton)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);
		buttonPanelLayout.setVerticalGroup(
				buttonPanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(buttonPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(buttonPanelLayout.createParallelGroup(Alignment.BASELINE)
								.addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
								.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
								.addComponent(defaultButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
								.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		// Two equal rows: the table on top and the logo preview below it.
		centerPanel.setLayout(new GridLayout(2, 1));
		// The four placeholder rows carry null in column 1; the constructor's reloadTable removes
		// them before any code reads that column as a LogoDto.
		table.setModel(new LogoTableModel(this, new Object[][] { { "Standard", null }, { "", null }, { "", null }, { "", null } },
				new String[] { "Status", "Name" }));
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setRowHeight(20);
		// In this mode the user can select at most one row at a time.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getTableHeader().setReorderingAllowed(false);
		// The mouse listener passes its event, so updateSelectionState can detect a double-click;
		// the key listener handles Enter.
		table.addMouseListener(new TableMouseListener3(this));
		table.addKeyListener(new TableKeyListener3(this));
		tableScroll.setViewportView(table);
		if (table.getColumnModel().getColumnCount() > 0) {
			table.getColumnModel().getColumn(0).setPreferredWidth(150);
			table.getColumnModel().getColumn(1).setPreferredWidth(350);
		}
		GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
		tablePanel.setLayout(tablePanelLayout);
		tablePanelLayout.setHorizontalGroup(tablePanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(
						tablePanelLayout.createSequentialGroup().addContainerGap()
								.addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 1048, Short.MAX_VALUE).addContainerGap()));
		tablePanelLayout.setVerticalGroup(tablePanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(
						tablePanelLayout.createSequentialGroup().addContainerGap()
								.addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 285, Short.MAX_VALUE).addContainerGap()));
		centerPanel.add(tablePanel);
		// The title is replaced in updateTexts, whose TitledBorder cast relies on this border.
		logoBox.setBorder(BorderFactory.createTitledBorder("Logo")); 
		GroupLayout previewPanelLayout = new GroupLayout(previewPanel);
		previewPanel.setLayout(previewPanelLayout);
		previewPanelLayout.setHorizontalGroup(previewPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 1012, Short.MAX_VALUE));
		previewPanelLayout.setVerticalGroup(previewPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 234, Short.MAX_VALUE));
		GroupLayout logoBoxLayout = new GroupLayout(logoBox);
		logoBox.setLayout(logoBoxLayout);
		logoBoxLayout.setHorizontalGroup(
				logoBoxLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(logoBoxLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(previewPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap()));
		logoBoxLayout.setVerticalGroup(
				logoBoxLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(logoBoxLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(previewPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap()));
		GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
		rightPanel.setLayout(rightPanelLayout);
		rightPanelLayout.setHorizontalGroup(
				rightPanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(rightPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(logoBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap()));
		rightPanelLayout.setVerticalGroup(
				rightPanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(rightPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(logoBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap()));
		centerPanel.add(rightPanel);
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(centerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		// The button bar keeps a fixed height of 53 pixels, and the center panel takes all
		// remaining height.
		layout.setVerticalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(centerPanel, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE)));
	}

	/**
	 * A null logo tells LogoDialog to create a new one; AddCallback then reloads the table and
	 * selects the result.
	 */
	void openAddDialog(ActionEvent e) {
		LogoDialog d = new LogoDialog(context, null, new AddCallback(this));
		d.setVisible(true);
	}

	/**
	 * Collects the selected logos and returns with an error before removing anything if any of
	 * them is the standard logo. The confirmation prompt lists each logo's toString on its own
	 * line, and only a Yes removes them, saves once and reloads.
	 */
	final void deleteSelected(ActionEvent e) {
		int[] selRows = table.getSelectedRows();
		List<LogoDto> drucker = new ArrayList<LogoDto>();
		String text = "";
		for (int i = 0; i < selRows.length; i++) {
			LogoDto p = (LogoDto) table.getValueAt(selRows[i], 1);
			if (p.istStandard()) {
				context.showErrorMessage(this.context.getText(466));
				return;
			}
			drucker.add(p);
			text += "\n" + p;
		}
		text = this.context.getText(364) + "\n" + text;
		// Closing the dialog or answering No counts as not YES and leaves the store unchanged.
		if (JOptionPane.showConfirmDialog(null, text, this.context.getText(60), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
			return;
		for (LogoDto p : drucker) {
			context.getDatabase().getLogoStore().remove(p);
		}
		context.getDatabase().getLogoStore().save();
		reloadTable();
	}

	/**
	 * Needs exactly one selected row. Every logo in the store is cleared before the chosen one is
	 * flagged; the store is then saved and the table rebuilt, and the logo is reselected by name
	 * because the rebuild removes every row.
	 */
	final void setSelectedAsDefault(ActionEvent e) {
		int[] selRows = table.getSelectedRows();
		if (selRows.length != 1) {
			return;
		}
		LogoDto p = (LogoDto) table.getValueAt(selRows[0], 1);
		// "J" marks the default logo, "N" all others
		for (LogoDto l : (List<LogoDto>) context.getDatabase().getLogoStore().getLogos()) {
			l.setIsDefault("N");
		}
		p.setIsDefault("J");
		context.getDatabase().getLogoStore().save();
		reloadTable();
		selectLogo(p.getName());
	}

	/**
	 * Reacts only to Enter and only when an EntryDialog is set; unlike a double-click, it never
	 * falls back to the edit dialog.
	 */
	void handleEnterKey(KeyEvent e) {
		if (e.getKeyCode() != KeyEvent.VK_ENTER) {
			return;
		}
		if (listener != null) {
			listener.acceptEntry();
		}
	}

	/**
	 * Called with null by the selection listener and with the mouse event on a press. The preview
	 * is refreshed on every call. Zero rows disables all three buttons, one row enables all three,
	 * and more than one enables only Delete. A click count of 2 on a single row goes to the
	 * EntryDialog if set, otherwise to the edit dialog; a null event never counts as a
	 * double-click.
	 */
	void updateSelectionState(MouseEvent e) {
		int[] selRows = table.getSelectedRows();
		refreshPreview();
		if (selRows.length == 0) {
			editButton.setEnabled(false);
			deleteButton.setEnabled(false);
			defaultButton.setEnabled(false);
			return;
		} else if (selRows.length == 1) {
			editButton.setEnabled(true);
			deleteButton.setEnabled(true);
			defaultButton.setEnabled(true);
			if (e != null && e.getClickCount() == 2) {
				if (this.listener != null) {
					listener.acceptEntry();
				} else {
					openEditDialog(null);
				}
			}
		} else {
			editButton.setEnabled(false);
			deleteButton.setEnabled(true);
			defaultButton.setEnabled(false);
		}
	}

	/**
	 * Does nothing unless exactly one row is selected; the selected LogoDto is passed to the
	 * dialog for editing, and EditCallback refreshes the table afterwards.
	 */
	final void openEditDialog(ActionEvent e) {
		int[] selRows = table.getSelectedRows();
		if (selRows.length != 1) {
			return;
		}
		LogoDto p = (LogoDto) table.getValueAt(selRows[0], 1);
		LogoDialog d = new LogoDialog(context, p, new EditCallback(this));
		d.setVisible(true);
	}

	@Override
	public Object getData() {
		int[] selRows = table.getSelectedRows();
		if (selRows.length != 1) {
			return null;
		}
		return (LogoDto) table.getValueAt(selRows[0], 1);
	}

	@Override
	public String getLabel() {
		return title;
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public void execute(EntryDialog listener) {
		this.listener = listener;
	}

	/**
	 * Null or empty names are ignored. Each row's column-1 toString is trimmed and compared with
	 * the trimmed name, so " Logo A " matches "Logo A". Each match replaces the previous
	 * selection, so the last match stays selected, and with no match the selection is unchanged.
	 */
	public void selectLogo(String logo) {
		if (logo == null)
			return;
		if (logo.isEmpty())
			return;
		for (int i = 0; i < table.getRowCount(); i++) {
			Object l = table.getValueAt(i, 1);
			String s = l.toString();
			if (s.trim().equals(logo.trim())) {
				table.getSelectionModel().setSelectionInterval(i, i);
				table.scrollRectToVisible(table.getCellRect(i, 0, true));
			}
		}
	}

	/**
	 * Clears the preview and shows an image only when exactly one row is selected and that logo
	 * has a non-empty path. Any exception, such as a failed file read, is printed, and the preview
	 * keeps whatever was added before it.
	 */
	private void refreshPreview() {
		try {
			previewPanel.setLayout(new BorderLayout());
			previewPanel.removeAll();
			int[] selRows = table.getSelectedRows();
			if (selRows.length != 1) {
				previewPanel.repaint();
				previewPanel.updateUI();
				// Each exit path repaints, refreshes and paints the panel at once, so the cleared
				// or new content shows right away.
				previewPanel.paintAll(previewPanel.getGraphics());
				return;
			}
			LogoDto p = (LogoDto) table.getValueAt(selRows[0], 1);
			String pfad = p.getPfadDatabox();
			if (pfad == null || pfad.isEmpty()) {
				previewPanel.repaint();
				previewPanel.updateUI();
				previewPanel.paintAll(previewPanel.getGraphics());
				return;
			}
			// The stored path is relative to the context's image folder: folder "/data/img" and
			// path "a.png" give "/data/img/a.png" on a system that uses "/" as the separator.
			String ip = this.context.getImagePath() + File.separator + pfad;
			BufferedImage i = ImageIO.read(new File(ip));
			ImagePanel panel = new ImagePanel(i);
			panel.setPreferredSize(new Dimension(30, 100));
			// With BorderLayout, add without a constraint puts the image panel in the center,
			// where it is stretched to fill the preview despite its small preferred size.
			previewPanel.add(panel);
			previewPanel.repaint();
			previewPanel.updateUI();
			previewPanel.paintAll(previewPanel.getGraphics());
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
}
