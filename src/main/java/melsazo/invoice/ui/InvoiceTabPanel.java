/*
 * Shows a tabbed pane whose first tab holds the invoice journal and whose further tabs each hold
 * an InvoicePanel opened for one record. openTabs keeps a tab source for each record tab, and
 * closeSelectedTab and selectRow assume that tab index i matches openTabs entry i - tabOffset.
 * Opening, renaming and closing by record go through TabUtils, while refresh, save and close
 * requests act on the selected invoice panel.
 */
package melsazo.invoice.ui;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import melsazo.ui.ContentView;
import melsazo.ui.DataRow;
import melsazo.ui.RecordView;
import melsazo.ui.TabSource;
import melsazo.ui.TabUtils;
import melsazo.ui.AppContext;
import melsazo.dict.Invoice;
import melsazo.ui2.AppUtils;

/**
 * Implementierung eines Panels mit Registerkarten: Journal, Rechnungen
 *
 */
public class InvoiceTabPanel extends javax.swing.JPanel implements RecordView {

	private AppContext app;
	private ContentView journalPanel;
	/**
	 * Tab sources of the opened record tabs; the journal tab has no entry here.
	 */
	private java.util.List openTabs = new ArrayList();
	/**
	 * Count of leading tabs without an openTabs entry, so tab 3 maps to openTabs index 2.
	 */
	private int tabOffset = 1;
	private JTabbedPane tabs;

	/**
	 * Creates the panel with the journal tab
	 */
	public InvoiceTabPanel(AppContext app) {
		// initComponents creates tabs, so it has to run before the journal tab is added below.
		initComponents();
		this.app = app;
		initState();
		//Subviews
		journalPanel = new InvoicePanel2(app);
		// The journal reports record events back to this panel through the RecordView methods.
		journalPanel.setDetail(this);
		tabs.add(melsazo.locale.Translator.translate("journal"), journalPanel
				.getComponent());
		// Index 0 is valid here only because the journal is the first tab added.
		tabs.setIconAt(0, AppUtils.loadIcon("16_16/journal16(2).png"));
	}

	private TabSource createTab(DataRow rec) {
		// Each record tab is an InvoicePanel given the journal's title, this panel for callbacks,
		// and the record.
		return new InvoicePanel(journalPanel.getTitle(), this, rec);
	}

	private void initState() {
	}

	private void initComponents() {// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
		tabs = new javax.swing.JTabbedPane();

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(tabs, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(tabs, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
		);
	}// </editor-fold>//GEN-END:initComponents

	public void addRecord(DataRow rec) {
		//Tab öffnen
		TabSource tsrc = createTab(rec);
		// TabUtils gets both openTabs and tabOffset so the list and the pane can be kept aligned.
		TabUtils.openTab(app, rec, openTabs, tabs, tsrc, tabOffset);
	}

	public void showMessage(Component origin, String msg) {
		//Registerkarte Name ändern
		TabUtils.renameTab(origin, msg, tabs);
	}

	public void updateRecord(DataRow rec) {
		journalPanel.setSection(rec);
	}

	public void selectRow(int selectedRow) {
		// Converts the tab index to a list index (tab 2 gives entry 1) and removes that source
		// from openTabs only; the tab pane itself is not changed here.
		TabSource tab = (TabSource) openTabs.get(selectedRow - tabOffset);
		//Entfernen
		openTabs.remove(tab);
	}

	public void deleteRecord(DataRow rec) {
		TabUtils.closeTab(rec, openTabs, tabs, tabOffset);
	}

	public boolean isEditable(DataRow rec) {
		// Delegates to TabUtils with the open tab list, so the answer depends on which records
		// currently have tabs.
		return TabUtils.containsTabFor(openTabs, rec);
	}

	public String getLabel(DataRow rec) {
		return journalPanel.getSectionLabel(rec);
	}

	public void showJournal() {
		tabs.setSelectedIndex(0);
		((InvoicePanel2) journalPanel).onResult(0);
	}

	public void addNewEntry() {
		tabs.setSelectedIndex(0);
		// Selects the journal first, then opens a record tab for a new Invoice.
		addRecord(new Invoice());
	}

	public void refreshSelectedTab() {
		if (tabs.getSelectedComponent() == journalPanel) {
			return;
		} else if (tabs.getSelectedComponent() instanceof InvoicePanel) {
			InvoicePanel ipanel = (InvoicePanel) tabs.getSelectedComponent();
			// toggleView runs only when the selected tab is an InvoicePanel; any other component
			// is ignored.
			ipanel.toggleView();
		}
	}

	public void saveSelectedTab() {
		if (tabs.getSelectedComponent() == journalPanel) {
			return;
		}
		if (tabs.getSelectedComponent() instanceof InvoicePanel) {
			InvoicePanel ipanel = (InvoicePanel) tabs.getSelectedComponent();
			ipanel.saveInvoice(true);
		}
	}

	public void closeSelectedTab() {
		//Benutzer nachfragen, wenn nicht alles gespeichert ist
		if (tabs.getSelectedComponent() == journalPanel) {
			return;
		}
		if (tabs.getSelectedComponent() instanceof InvoicePanel) {
			InvoicePanel panel = (InvoicePanel) tabs.getSelectedComponent();
			// The user is asked only when the panel reports save enabled; answering No closes
			// without saving, while a failed save after Yes keeps the tab open.
			if (panel.isSaveEnabled()) {
				//Meldung, um zu Speichern
				int ret = JOptionPane
						.showConfirmDialog(
								null,
								melsazo.AppContext
										.getInstance()
										.getText(442)
										.replace("&1",
												panel.getDocumentText()),
								melsazo.AppContext.getInstance().getText(60),
								JOptionPane.YES_NO_OPTION);
				if (ret == JOptionPane.YES_OPTION) {
					//Speichern
					if (panel.saveInvoice(true) == false) {
						return;
					}
				}
			}
			int index = tabs.getSelectedIndex();
			// The list entry is removed with the same offset as the tab, e.g. closing tab 2
			// removes openTabs entry 1.
			openTabs.remove(index - tabOffset);
			tabs.remove(index);
		}

	}

	/**
	 * Fragt für jede ungespeicherte Rechnung nach, ob gespeichert werden soll.
	 * Liefert false, wenn das Speichern fehlschlägt und das Schließen verhindert werden soll.
	 */
	public boolean confirmCloseAllTabs() {
		// Visits every tab in order; panels without save enabled are passed over without a
		// question.
		for (int i = 0; i < tabs.getTabCount(); i++) {
			Component c = tabs.getComponentAt(i);
			if (c == journalPanel) {
				continue;
			}
			if (!(c instanceof InvoicePanel)) {
				continue;
			}
			InvoicePanel panel = (InvoicePanel) tabs.getComponentAt(i);
			if (panel.isSaveEnabled()) {
				//Fenster sichtbar machen
				melsazo.AppContext.getInstance().getMainFrame().bringToFront();
				tabs.setSelectedIndex(i);
				//Meldung
				int ret = JOptionPane
						.showConfirmDialog(
								null,
								melsazo.AppContext
										.getInstance()
										.getText(442)
										.replace("&1",
												panel.getDocumentText()),
								melsazo.AppContext.getInstance().getText(60),
								JOptionPane.YES_NO_OPTION);
				// Answering No skips that invoice; only a failed save after Yes stops the loop and
				// returns false, leaving later tabs unasked.
				if (ret == JOptionPane.YES_OPTION) {
					//Speichern
					if (panel.saveInvoice(false) == false) {
						//Abschluss verhindern
						return false;
					}
				}
			}
		}
		// Reached when every prompt was answered No or its save succeeded.
		return true;
	}
}
