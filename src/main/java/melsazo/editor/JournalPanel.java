/*
 * Holds one JTabbedPane whose first tab is the user list from UserListPanel and whose following
 * tabs are UserTabPanel instances opened through addRecord. The list is kept in entries, and
 * tabOffset translates between an entry index and its tab index. As the RecordView of the list and
 * of each user tab, it routes opening, renaming, closing and list updates to TabUtils or to the
 * list panel.
 */
package melsazo.editor;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;
import melsazo.ui.RecordView;
import melsazo.ui.TabSource;
import melsazo.ui.TabUtils;

/**
 * User administration: the user list in a fixed first tab, followed by one tab per opened user.
 */
public class JournalPanel extends JPanel implements RecordView {
	/**
	 * The list panel receives this view through setDetail, so its actions reach addRecord and the
	 * other RecordView methods here.
	 */
	private UserListPanel journal;
	/**
	 * Open user tabs; entry i is tab i + tabOffset.
	 */
	private List entries = new ArrayList();
	/**
	 * 1 because tab 0 is always the user list; with two users open, entries 0 and 1 sit in tabs 1
	 * and 2.
	 */
	private int tabOffset = 1;
	private AppContext session;
	private JTabbedPane tabs;

	public JournalPanel() {
		// initLayout must run first because it creates tabs, which the constructor uses when
		// adding the list tab.
		initLayout();
		session = AppContext.getInstance();
		journal = new UserListPanel(session);
		journal.setDetail(this);
		tabs.add(UserListPanel.listTitle, journal.getComponent());
	}

	/**
	 * Builds and loads the user list on first use.
	 */
	public void reloadData() {
		journal.ensureBuilt();
	}

	private void initLayout() {
		tabs = new JTabbedPane();
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(tabs, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(tabs, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE));
	}

	@Override
	public void addRecord(DataRow user) {
		TabSource tab = new UserTabPanel(journal.getTitle(), this, user);
		// TabUtils receives entries, tabs and tabOffset so it can keep the list of open entries
		// and the tab positions in step.
		TabUtils.openTab(session, user, entries, tabs, tab, tabOffset);
	}

	@Override
	public void showMessage(Component component, String message) {
		TabUtils.renameTab(component, message, tabs);
	}

	@Override
	public void updateRecord(DataRow user) {
		// UserTabPanel passes null here after saving a user.
		journal.setSection(user);
	}

	@Override
	public void selectRow(int tabIndex) {
		// Removes only the entry list item, not the tab itself; tab 3, for example, removes
		// entries.get(2).
		entries.remove(tabIndex - tabOffset);
	}

	@Override
	public void deleteRecord(DataRow user) {
		TabUtils.closeTab(user, entries, tabs, tabOffset);
	}

	@Override
	public boolean isEditable(DataRow user) {
		// A user counts as editable here while an entry for that user is in the list of open tabs.
		return TabUtils.containsTabFor(entries, user);
	}

	@Override
	public String getLabel(DataRow user) {
		return journal.getSectionLabel(user);
	}
}
