/*
 * Wizard step that lets the user choose a footer column count and edit four prefilled text blocks,
 * then saves them as the new standard footer. The constructor builds the components, loads
 * localized template texts into the areas, preselects four columns and binds the combo box to this
 * panel. onResult makes the areas editable to match the chosen count. finish stores a uniquely
 * named footer, demotes the previous standard ones and makes the active invoice settings refer to
 * the new footer by its name.
 */
package melsazo.invoice.settings;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.dictionary.FooterDao;
import melsazo.dict.Footer;
import melsazo.dict.InvoiceSettings;
import melsazo.dictionary.InvoiceTypeDao;
import melsazo.ui.ConfigLookup;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.fromTemplate.TextFieldUtils;
import melsazo.fromTemplate.wizard.WizardFrame;
import melsazo.fromTemplate.wizard.WizardStep;
import melsazo.ui2.AppUtils;

public class FooterPanel extends JPanel implements Confirmable, WizardStep {
	private melsazo.AppContext localizer;
	/**
	 * Set last in the constructor and returned by isConfirmed, so a constructed page always counts
	 * as confirmed.
	 */
	private boolean initialized = false;

	// Komponenten
	private JPanel contentPanel;
	private JScrollPane companyScroll;
	private JScrollPane bankScroll;
	private JScrollPane contactScroll;
	private JScrollPane noteScroll;
	private JPanel columnsPanel;
	/**
	 * Offers the values 1 to 4. The selected text decides both the saved column count and which
	 * areas onResult leaves editable.
	 */
	private JComboBox columnCountCombo;
	private JScrollPane addressScroll;
	private JTextArea addressArea;
	/**
	 * finish saves the text of every area whatever the column count, so areas beyond the count
	 * still keep their content in the stored footer.
	 */
	private JTextArea companyArea;
	private JTextArea bankArea;
	private JTextArea contactArea;
	private JTextArea noteArea;
	private JLabel columnCountLabel;

	/**
	 * As in BankAccountPanel, the components must exist and localizer must be set before
	 * updateTexts reads from both.
	 */
	public FooterPanel(melsazo.AppContext localizer) {
		buildComponents();
		this.localizer = localizer;
		updateTexts();

		//Listeners
		AppUtils.selectOrAddItem("4", columnCountCombo);
		// The 0 passed here equals the only result value that onResult acts on.
		ListenerBinder.bindComboBox(this, columnCountCombo, 0);
		
		this.initialized = true;
	}

	/**
	 * Rebuilds the full text of every area from localizer entries joined with colons and line
	 * breaks. A call through refresh therefore replaces anything the user typed into the four
	 * areas.
	 */
	private void updateTexts() {
		columnCountLabel.setText(localizer.getText(141) + ":");
		noteArea.setText(localizer.getText(142) + ":");
		companyArea.setText(localizer.getText(16) + ":\n" +
				localizer.getText(143) + "\n" +
				localizer.getText(144) + "\n" +
				localizer.getText(145));

		addressArea.setText(localizer.getText(146) + ":\n" +
				localizer.getText(147) + "\n" +
				localizer.getText(148) + "\n" +
				localizer.getText(149) + "\n" +
				localizer.getText(105));

		contactArea.setText(localizer.getText(150) + ":\n" +
				localizer.getText(14) + " " + localizer.getText(114) + "\n" +
				localizer.getText(108) + " " + localizer.getText(115) + "\n" +
				localizer.getText(15) + "\n" +
				localizer.getText(151) + ": www.");

		bankArea.setText(localizer.getText(152) + ":\n" +
				localizer.getText(124) + "\n" +
				localizer.getText(134) + ":\n" +
				localizer.getText(135) + ":\n" +
				localizer.getText(136) + ":");
	}

	private void buildComponents() {
		contentPanel = new JPanel();
		noteScroll = new JScrollPane();
		noteArea = new JTextArea();
		columnsPanel = new JPanel();
		companyScroll = new JScrollPane();
		companyArea = new JTextArea();
		addressScroll = new JScrollPane();
		addressArea = new JTextArea();
		contactScroll = new JScrollPane();
		contactArea = new JTextArea();
		bankScroll = new JScrollPane();
		bankArea = new JTextArea();
		columnCountLabel = new JLabel();
		columnCountCombo = new JComboBox<>();

		// Minimum, maximum and preferred size are all 710 by 400, which pins the page size for
		// layouts that honour these values.
		setMaximumSize(new Dimension(710, 400));
		setMinimumSize(new Dimension(710, 400));
		setPreferredSize(new Dimension(710, 400));

		noteScroll.setBorder(null);

		// The note is a read-only area in the panel colour, so it acts as a wrapped label above
		// the columns.
		noteArea.setEditable(false);
		noteArea.setBackground(UIManager.getDefaults().getColor("Panel.background"));
		noteArea.setColumns(20);
		noteArea.setFont(UIManager.getFont("TextField.font"));
		noteArea.setLineWrap(true);
		noteArea.setRows(2);
		noteArea.setText("Bitte geben Sie Ihre Fußnote an:");
		noteArea.setWrapStyleWord(true);
		noteArea.setBorder(null);
		noteScroll.setViewportView(noteArea);

		// One row of four equal cells, one per footer column, in the same order as columns 1 to 4
		// in finish.
		columnsPanel.setLayout(new GridLayout(1, 4));

		// One column and one row keep the area's own preferred size small, so the grid cell sets
		// its width and the scroll pane handles longer text.
		companyArea.setColumns(1);
		companyArea.setFont(UIManager.getFont("TextField.font"));
		companyArea.setRows(1);
		companyArea.setTabSize(1);
		companyArea.setText("Firma:\nFirmenname\nGeschäftsführer\nHRB-");
		companyArea.setAutoscrolls(false);
		companyScroll.setViewportView(companyArea);

		columnsPanel.add(companyScroll);

		addressArea.setColumns(1);
		addressArea.setFont(UIManager.getFont("TextField.font"));
		addressArea.setRows(1);
		addressArea.setTabSize(1);
		addressArea.setText("Anschrift:\nBriefkastenname\nStraße Hausnummer\nPLZ Ort\nDeutschland");
		addressArea.setAutoscrolls(false);
		addressScroll.setViewportView(addressArea);

		columnsPanel.add(addressScroll);

		contactArea.setColumns(1);
		contactArea.setFont(UIManager.getFont("TextField.font"));
		contactArea.setRows(1);
		contactArea.setTabSize(1);
		contactArea.setText("Kontakt:\nTelefon: +49 ()\nFax: +49 ()\nE-Mail:\nWeb: www.");
		contactArea.setAutoscrolls(false);
		contactScroll.setViewportView(contactArea);

		columnsPanel.add(contactScroll);

		bankArea.setColumns(1);
		bankArea.setFont(UIManager.getFont("TextField.font"));
		bankArea.setRows(1);
		bankArea.setTabSize(1);
		bankArea.setText("Bankverbindung:\nMax Mustermann\nIBAN:\nBIC:\nBank:");
		bankArea.setAutoscrolls(false);
		bankScroll.setViewportView(bankArea);

		columnsPanel.add(bankScroll);

		columnCountLabel.setText("Bitte geben Sie die Anzahl der Spalten in Ihrer Fußzeile an:");

		columnCountCombo.setModel(new DefaultComboBoxModel<>(new String[] { "1", "2", "3", "4" }));

		GroupLayout contentLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentLayout);
		contentLayout.setHorizontalGroup(
				contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(columnsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(noteScroll, GroupLayout.DEFAULT_SIZE, 702, Short.MAX_VALUE)
								.addGroup(contentLayout.createSequentialGroup()
										.addComponent(columnCountLabel)
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(columnCountCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addGap(0, 0, Short.MAX_VALUE)))
						.addContainerGap())
				);
		// columnsPanel gets a fixed height of 141 pixels. A trailing gap of at least 131 keeps all
		// content at the top.
		contentLayout.setVerticalGroup(
				contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, contentLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(columnCountLabel)
								.addComponent(columnCountCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(noteScroll, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(columnsPanel, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(131, Short.MAX_VALUE))
				);

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
				);
	}

	@Override
	public String getLabelText() {
		return localizer.getText(89);
	}

	@Override
	public void refresh() {
		updateTexts();
	}

	@Override
	public JPanel getPanel() {
		return this;
	}

	@Override
	public void attachTo(WizardFrame frame) {
		// Keine Aktion notwendig
	}

	@Override
	public void finish() {
		try {
			// Standard-Namen erzeugen
			String baseName = localizer.getText(153);
			// Same naming scheme as for bank accounts: the base name, then base (2), base (3) and
			// so on, until isNameTaken finds no footer with that name.
			String finalName = baseName;
			int counter = 1;
			while (isNameTaken(finalName)) {
				counter++;
				finalName = baseName + " (" + counter + ")";
			}

			// Alte Fußzeilen auf isStandard(false) setzen
			List<Footer> all = FooterDao.getAll();
			// Each standard footer is demoted before the new one is inserted. These updates stay
			// stored if a later step throws, because the catch block only shows the error.
			for (Footer fc : all) {
				if (fc.isStandard()) {
					fc.setStandard(false);
					FooterDao.update(fc);
				}
			}
			FooterDao.clearCache();
			
			// Neue Fußzeile
			Footer footer = new Footer();
			footer.setName(finalName);
			footer.setStandard(true);
			// Passes 4 as the default to parseIntOrDefault. The count is stored separately from
			// the column texts, which are always saved in all four columns.
			int count = AppUtils.parseIntOrDefault(AppUtils.getComboText(columnCountCombo), 4);
			footer.setColumnCount(count);

			footer.setColumn1(companyArea.getText()); // Firma, Adresse, Kontakt, Bank
			footer.setColumn2(addressArea.getText());
			footer.setColumn3(contactArea.getText());
			footer.setColumn4(bankArea.getText());

			FooterDao.insert(footer);
			FooterDao.clearCache();

			// The default invoice type names its own footer, which a new invoice takes first
			InvoiceSettings invoiceType = ConfigLookup.findActiveInvoiceSettings();
			// When no active invoice settings are found, the footer is still saved but no invoice
			// settings refer to it by name.
			if (invoiceType != null) {
				invoiceType.setFooter(finalName);
				InvoiceTypeDao.update(invoiceType);
				InvoiceTypeDao.clearCache();
			}

		} catch (AppException ex) {
			AppContext.getInstance().showError(ex);
		}
	}

	/**
	 * Exact, case-sensitive comparison against the names in a freshly loaded footer list. An empty
	 * list returns false.
	 */
	private boolean isNameTaken(String name) throws AppException {
		List<Footer> all = FooterDao.getAll();
		for (Footer existing : all) {
			if (existing.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isConfirmed() {
		return this.initialized;
	}

	@Override
	public void onResult(int result) {
		// Makes all four areas editable first, then turns off those past the chosen count. A count
		// of 1 leaves only companyArea editable, 2 adds addressArea, and 3 adds contactArea. A
		// count of 4, or any other number, keeps all four editable.
		if (result == 0) {
			int cols = AppUtils.parseIntOrDefault(AppUtils.getComboText(columnCountCombo), 4);
			TextFieldUtils.setAreaEditableWithMenu(companyArea, true);
			TextFieldUtils.setAreaEditableWithMenu(addressArea, true);
			TextFieldUtils.setAreaEditableWithMenu(contactArea, true);
			TextFieldUtils.setAreaEditableWithMenu(bankArea, true);
			if (cols == 1) {
				TextFieldUtils.setAreaEditableWithMenu(addressArea, false);
				TextFieldUtils.setAreaEditableWithMenu(contactArea, false);
				TextFieldUtils.setAreaEditableWithMenu(bankArea, false);
			} else if (cols == 2) {
				TextFieldUtils.setAreaEditableWithMenu(contactArea, false);
				TextFieldUtils.setAreaEditableWithMenu(bankArea, false);
			} else if (cols == 3) {
				TextFieldUtils.setAreaEditableWithMenu(bankArea, false);
			}
		}
	}
}
