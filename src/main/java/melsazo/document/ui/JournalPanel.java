package melsazo.document.ui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import melsazo.ui.AppContext;
import melsazo.ui.ContentView;
import melsazo.ui.DataRow;
import melsazo.ui.RecordView;
import melsazo.ui.TabSource;
import melsazo.ui.TabUtils;
import melsazo.dict.DocumentRecord;
import melsazo.locale.Translator;

/**
 * A panel with a tabbed pane: a fixed journal tab followed by document tabs.
 * 
 */
public class JournalPanel extends JPanel implements RecordView {
	/**
	 * Journal list shown in the first tab.
	 */
	private ContentView journal;
	/**
	 * List of open document tabs.
	 */
	private List entries = new ArrayList();
	/**
	 * Number of fixed tabs in front of the document tabs.
	 */
	private int tabOffset = 1;
	/**
	 * Application context.
	 */
	private AppContext session;
	private JTabbedPane tabs;

	/**
	 * Constructs the panel and adds the journal tab.
	 * 
	 * @param session AppContext
	 */
	public JournalPanel(AppContext session) {
		// The layout runs first so that tabs exists before the journal tab is added below.
		initLayout();
		this.session = session;
		initBindings();
		journal = new DocumentListPanel(session);
		journal.setDetail(this);
		// The journal is tab 0; tabOffset 1 maps tab indexes to entries, e.g. tab 3 is entries
		// index 2.
		tabs.add(Translator.translate("journal"), journal.getComponent());

	}

	/**
	 * Factory method that creates a new tab view for the specified detail object.
	 * 
	 * @param detailData DataRow
	 * @return TabSource
	 */
	private TabSource createTab(DataRow detailData) {
		return new DocumentPanel(journal.getTitle(), this, detailData);
	}

	private void initBindings() {
	}

	/**
	 * Lays out UI components.
	 */
	private void initLayout() {
		tabs = new JTabbedPane();
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(tabs, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(tabs, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE));
	}

	/**
	 * Opens a tab for the given record.
	 * 
	 * @param detailData DataRow
	 */
	@Override
	public void addRecord(DataRow detailData) {
		TabSource tab = createTab(detailData);
		TabUtils.openTab(session, detailData, entries, tabs, tab, tabOffset);
	}

	/**
	 * Renames the tab of the given component.
	 */
	@Override
	public void showMessage(Component component, String message) {
		TabUtils.renameTab(component, message, tabs);
	}

	/**
	 * Passes the record to the journal.
	 * 
	 * @param dataSet DataRow
	 */
	@Override
	public void updateRecord(DataRow dataSet) {
		journal.setSection(dataSet);
	}

	/**
	 * Removes the entry of the tab at the given tab index from the list of open
	 * tabs.
	 * 
	 * @param tabCount int
	 */
	@Override
	public void selectRow(int tabCount) {
		// tabCount is a tab index; subtracting tabOffset gives the entries index, so the journal
		// tab (index 0) would give -1 and throw.
		TabSource tab = (TabSource) entries.get(tabCount - tabOffset);
		entries.remove(tab);
	}

	/**
	 * Closes open tab for a record.
	 * 
	 * @param dataSet DataRow
	 */
	@Override
	public void deleteRecord(DataRow dataSet) {
		TabUtils.closeTab(dataSet, entries, tabs, tabOffset);
	}

	/**
	 * Determines whether a tab is open for the record.
	 * 
	 * @param target DataRow
	 * @return boolean
	 */
	@Override
	public boolean isEditable(DataRow target) {
		return TabUtils.containsTabFor(entries, target);
	}

	/**
	 * Returns the journal's label for the record.
	 * 
	 * @param target DataRow
	 * @return String
	 */
	@Override
	public String getLabel(DataRow target) {
		return journal.getSectionLabel(target);
	}

	/**
	 * Requires the journal to be a DocumentListPanel, which the constructor always creates.
	 */
	public void reloadJournal() {
		((DocumentListPanel) journal).ensureLoaded();
	}

	public void showFirstTab() {
		tabs.setSelectedIndex(0);
		((DocumentListPanel) journal).selectRow(0);
	}

	/**
	 * Opens a tab for creating a new document.
	 */
	public void newEntry() {
		// Selects the journal tab first, then opens a tab for an empty DocumentRecord.
		tabs.setSelectedIndex(0);
		DocumentRecord record = new DocumentRecord();
		addRecord(record);

	}

	/**
	 * Toggles the view of the selected document tab.
	 */
	public void stopSelected() {
		// The selected component is compared to the journal view itself, so journal must be the
		// component added as tab 0.
		if (tabs.getSelectedComponent() == journal) {
			return;
		}
		if (tabs.getSelectedComponent() instanceof DocumentPanel) {
			((DocumentPanel) tabs.getSelectedComponent()).toggleView();
		}

	}

	public void saveSelected() {
		if (tabs.getSelectedComponent() == journal) {
			return;
		}
		if (tabs.getSelectedComponent() instanceof DocumentPanel) {
			((DocumentPanel) tabs.getSelectedComponent()).saveDocument(true);
		}
	}

	/**
	 * Closes the selected tab, with confirmation if the tab has unsaved changes.
	 */
	public void closeSelected() {
		if (tabs.getSelectedComponent() == journal) {
			return;
		}
		if (tabs.getSelectedComponent() instanceof DocumentPanel) {
			DocumentPanel docPanel = (DocumentPanel) tabs.getSelectedComponent();
			// Confirmation is shown only while the save action is enabled; with no unsaved changes
			// the tab closes at once.
			if (docPanel.isSaveEnabled()) {
				int userIn = JOptionPane.showConfirmDialog(null,
						melsazo.AppContext.getInstance().getText(442).replace("&1", docPanel.getPlaceholder()),
						melsazo.AppContext.getInstance().getText(60), JOptionPane.YES_NO_OPTION);
				// Answering No closes the tab without saving; if Yes is chosen but the save fails,
				// the tab stays open.
				if (userIn == JOptionPane.YES_OPTION) {
					if (!docPanel.saveDocument(true)) {
						return;
					}
				}
			}
			// The tab's entry is removed from entries, then the tab itself.
			int index = tabs.getSelectedIndex();
			selectRow(index);
			tabs.remove(index);
		}
	}

	/**
	 * Offers to save every document tab with unsaved changes.
	 * 
	 * @return false if a save failed
	 */
	public boolean confirmCloseAll() {
		// Tabs are visited in order and each one is selected before its prompt, so the user can
		// see which document is meant.
		for (int i = 0; i < tabs.getTabCount(); i++) {
			if (tabs.getComponentAt(i) != journal && tabs.getComponentAt(i) instanceof DocumentPanel) {
				DocumentPanel dEditor = (DocumentPanel) tabs.getComponentAt(i);
				if (dEditor.isSaveEnabled()) {
					melsazo.AppContext.getInstance().getMainFrame().bringToFront();
					tabs.setSelectedIndex(i);
					int userIn = JOptionPane.showConfirmDialog(null,
							melsazo.AppContext.getInstance().getText(519).replace("&1", dEditor.getFormText()),
							melsazo.AppContext.getInstance().getText(60), JOptionPane.YES_NO_OPTION);
					if (userIn == JOptionPane.YES_OPTION) {
						// Stops at the first failed save and returns false; tabs after it are not
						// asked about.
						if (!dEditor.saveDocument(false)) {
							return false;
						}
					}
				}
			}
		}
		return true;
	}
}
