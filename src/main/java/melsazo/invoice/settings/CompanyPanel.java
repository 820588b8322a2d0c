/*
 * Wizard step that shows a read-only sample address in the left column and ten editable address
 * lines in the right, then on finish saves the typed lines as a new standard address. The
 * constructor builds the Swing components first and then fills titles, labels and sample values
 * from the shared text source through updateTexts, which refresh runs again. finish picks an
 * unused description, clears the standard flag on every stored address, inserts the new one as
 * standard and writes its description into the invoice settings returned by
 * ConfigLookup.findActiveInvoiceSettings. Four small listener classes pass action events from
 * sample fields 5 and 9 and company fields 1 and 5 to handler methods of this panel.
 */
package melsazo.invoice.settings;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.TitledBorder;

import melsazo.AppContext;
import melsazo.dict.AddressLines;
import melsazo.dict.InvoiceSettings;
import melsazo.dictionary.AddressDao;
import melsazo.dictionary.InvoiceTypeDao;
import melsazo.fromTemplate.wizard.WizardFrame;
import melsazo.fromTemplate.wizard.WizardStep;
import melsazo.ui.AppException;
import melsazo.ui.ConfigLookup;

/**
 * Holds no state of its own beyond the text source and its components; what the user types lives
 * only in the company text fields until finish reads them.
 */
public class CompanyPanel extends JPanel implements WizardStep {
	// References
	private AppContext texts;
	
	/**
	 * Order matters: initComponents must create every label and field before updateTexts writes to
	 * them, and texts must be set before updateTexts reads from it, or a NullPointerException
	 * follows. The German captions set in initComponents are therefore replaced right away.
	 */
	public CompanyPanel(AppContext texts) {
		super();
		
		// Build controls
		initComponents();		

		// Texts
		this.texts = texts;
		
		// Update
		this.updateTexts();
	}

	/**
	 * Writes all titles, labels and sample values from numbered texts of the text source. Both
	 * columns use the same texts 92 to 101 for their labels, each with a colon appended, so row n
	 * carries the same caption on the left and the right. The read-only sample fields take the
	 * panel's own background so they read as display text rather than input boxes. Both borders
	 * must be TitledBorder instances, as initComponents creates them, or the casts fail. Calling
	 * this again, as refresh does, overwrites company fields 1, 2, 3, 5, 7, 8 and 9 with their
	 * texts and so drops what the user typed there.
	 */
	private void updateTexts() {
		
		// Restore all color backgrounds
		this.exampleField1.setBackground(this.getBackground());
		this.exampleField2.setBackground(this.getBackground());
		this.exampleField3.setBackground(this.getBackground());
		this.exampleField4.setBackground(this.getBackground());
		this.exampleField5.setBackground(this.getBackground());
		this.exampleField6.setBackground(this.getBackground());
		this.exampleField7.setBackground(this.getBackground());
		this.exampleField8.setBackground(this.getBackground());
		this.exampleField9.setBackground(this.getBackground());
		this.exampleField10.setBackground(this.getBackground());

		// Titles
		((TitledBorder)exampleBorderPanel.getBorder()).setTitle(texts.getText(90));
		((TitledBorder)companyBorderPanel.getBorder()).setTitle(texts.getText(91) + ":");
		
		// Example
		this.exampleLabel1.setText(texts.getText(92) + ":");
		this.exampleLabel2.setText(texts.getText(93) + ":");
		this.exampleLabel3.setText(texts.getText(94) + ":");
		this.exampleLabel4.setText(texts.getText(95) + ":");
		this.exampleLabel5.setText(texts.getText(96) + ":");
		this.exampleLabel6.setText(texts.getText(97) + ":");
		this.exampleLabel7.setText(texts.getText(98) + ":");
		this.exampleLabel8.setText(texts.getText(99) + ":");
		this.exampleLabel9.setText(texts.getText(100) + ":");
		this.exampleLabel10.setText(texts.getText(101) + ":");

		// Company
		this.companyLabel1.setText(texts.getText(92) + ":");
		this.companyLabel2.setText(texts.getText(93) + ":");
		this.companyLabel3.setText(texts.getText(94) + ":");
		this.companyLabel4.setText(texts.getText(95) + ":");
		this.companyLabel5.setText(texts.getText(96) + ":");
		this.companyLabel6.setText(texts.getText(97) + ":");
		this.companyLabel7.setText(texts.getText(98) + ":");
		this.companyLabel8.setText(texts.getText(99) + ":");
		this.companyLabel9.setText(texts.getText(100) + ":");
		this.companyLabel10.setText(texts.getText(101) + ":");

		// Example texts
		this.exampleField1.setText(texts.getText(102));
		this.exampleField2.setText(texts.getText(103));
		this.exampleField3.setText(texts.getText(104));
		this.exampleField4.setText(texts.getText(105));
		// Sample field 5 is skipped here and gets no text in initComponents either, so row 5 of
		// the sample stays empty.
		this.exampleField6.setText(texts.getText(106));
		// Two texts joined by one space: if text 14 returns A and text 107 returns B, the field
		// shows "A B". Company field 8 below reuses text 14 with text 114 in the same way.
		this.exampleField8.setText(texts.getText(14) + " " + texts.getText(107));
		this.exampleField9.setText("info@" + texts.getText(10));
		this.exampleField10.setText("www." + texts.getText(10));
		
		// Company texts
		this.companyField1.setText(texts.getText(109));
		this.companyField2.setText(texts.getText(110));
		this.companyField3.setText(texts.getText(111));
		// Company fields 4 and 6 are skipped here, and 10 as well, and initComponents gives them
		// no text, so those rows start empty unless the user fills them.
		this.companyField5.setText(texts.getText(112));
		this.companyField7.setText(texts.getText(113));
		this.companyField8.setText(texts.getText(14) + " " + texts.getText(114));
		// Joins texts 108 and 115 with one space, like field 8 above.
		this.companyField9.setText(texts.getText(108) + " " + texts.getText(115));
	}

	/**
	 * Creates every component and nests them: this panel holds contentPanel, whose two grid cells
	 * hold the sample and company containers; each container pads a titled border panel, which
	 * wraps a content panel of ten label and field rows. The captions, titles and field texts set
	 * here are in German and most are replaced by updateTexts right after the constructor calls
	 * this method.
	 */
	private void initComponents() {
		contentPanel = new JPanel();
		exampleContainer = new JPanel();
		exampleBorderPanel = new JPanel();
		exampleContentPanel = new JPanel();
		exampleLabel1 = new JLabel();
		exampleLabel2 = new JLabel();
		exampleLabel3 = new JLabel();
		exampleLabel4 = new JLabel();
		exampleLabel5 = new JLabel();
		exampleLabel6 = new JLabel();
		exampleLabel7 = new JLabel();
		exampleLabel8 = new JLabel();
		exampleLabel9 = new JLabel();
		exampleLabel10 = new JLabel();
		exampleField10 = new JTextField();
		exampleField9 = new JTextField();
		exampleField8 = new JTextField();
		exampleField7 = new JTextField();
		exampleField6 = new JTextField();
		exampleField5 = new JTextField();
		exampleField4 = new JTextField();
		exampleField3 = new JTextField();
		exampleField2 = new JTextField();
		exampleField1 = new JTextField();
		companyContainer = new JPanel();
		companyBorderPanel = new JPanel();
		companyContentPanel = new JPanel();
		companyLabel1 = new JLabel();
		companyLabel2 = new JLabel();
		companyLabel3 = new JLabel();
		companyLabel4 = new JLabel();
		companyLabel5 = new JLabel();
		companyLabel6 = new JLabel();
		companyLabel7 = new JLabel();
		companyLabel8 = new JLabel();
		companyLabel9 = new JLabel();
		companyField9 = new JTextField();
		companyField8 = new JTextField();
		companyField7 = new JTextField();
		companyField6 = new JTextField();
		companyField5 = new JTextField();
		companyField4 = new JTextField();
		companyField3 = new JTextField();
		companyField2 = new JTextField();
		companyField1 = new JTextField();
		companyLabel10 = new JLabel();
		companyField10 = new JTextField();

		// Minimum, preferred and maximum size are all 710 by 400, so layouts that honour these
		// hints keep the step at one fixed size.
		setMaximumSize(new Dimension(710, 400));
		setMinimumSize(new Dimension(710, 400));
		setPreferredSize(new Dimension(710, 400));

		// One row, two columns: GridLayout gives each added container half the width, and the
		// sample container takes the left cell because it is added first.
		contentPanel.setLayout(new GridLayout(1, 2));

		// Must stay a titled border, since updateTexts casts it to TitledBorder to change the
		// title.
		exampleBorderPanel.setBorder(BorderFactory.createTitledBorder("Beispiel"));

		exampleLabel1.setText("Zeile 1:");

		exampleLabel2.setText("Zeile 2:");

		exampleLabel3.setText("Zeile 3:");

		exampleLabel4.setText("Zeile 4:");

		exampleLabel5.setText("Zeile 5:");

		exampleLabel6.setText("Zeile 6:");

		exampleLabel7.setText("Zeile 7:");

		exampleLabel8.setText("Zeile 8:");

		exampleLabel9.setText("Zeile 9:");

		exampleLabel10.setText("Zeile 10:");

		// Every sample field is made non-editable; the company fields keep the default editable
		// state and are the only fields finish reads.
		exampleField10.setEditable(false);
		exampleField10.setText("www.company.example");

		exampleField9.setEditable(false);
		exampleField9.setText("info@company.example");
		// Each listener class passes this field's action events on to one handler method of the
		// panel; sample fields 5 and 9 and company fields 1 and 5 are the only fields with such a
		// listener.
		exampleField9.addActionListener(new InfoEmailListener(this));

		exampleField8.setEditable(false);
		exampleField8.setText("Telefon 0 (89) 555 55 55");

		// Sample field 7 gets no text here or in updateTexts, so row 7 of the sample is always
		// empty.
		exampleField7.setEditable(false);

		exampleField6.setEditable(false);
		exampleField6.setText("USt-Id: DE 111 111");

		exampleField5.setEditable(false);
		exampleField5.addActionListener(new WebsiteListener(this));

		exampleField4.setEditable(false);
		exampleField4.setText("Deutschland");

		exampleField3.setEditable(false);
		exampleField3.setText("80333 München");

		exampleField2.setEditable(false);
		exampleField2.setText("Roselinestr. 128");

		exampleField1.setEditable(false);
		exampleField1.setText("Firma Mustermann Finanzen");

		// Horizontally: a trailing-aligned label column so the colons line up on the right, a
		// fixed 12-pixel gap, then a stretchable field column. Field 1's preferred width of 233
		// sets the column's preferred width, and the other fields in the same parallel group
		// stretch to that width.
		GroupLayout exampleFieldsLayout = new GroupLayout(exampleContentPanel);
		exampleContentPanel.setLayout(exampleFieldsLayout);
		exampleFieldsLayout.setHorizontalGroup(
			exampleFieldsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(exampleFieldsLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(exampleFieldsLayout.createParallelGroup(Alignment.TRAILING)
						.addComponent(exampleLabel8)
						.addComponent(exampleLabel7)
						.addComponent(exampleLabel6)
						.addComponent(exampleLabel5)
						.addComponent(exampleLabel4)
						.addComponent(exampleLabel3)
						.addComponent(exampleLabel2)
						.addComponent(exampleLabel1)
						.addComponent(exampleLabel9)
						.addComponent(exampleLabel10))
					.addGap(12, 12, 12)
					.addGroup(exampleFieldsLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(exampleField1, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
						.addComponent(exampleField2, Alignment.TRAILING)
						.addComponent(exampleField3, Alignment.TRAILING)
						.addComponent(exampleField4, Alignment.TRAILING)
						.addComponent(exampleField5, Alignment.TRAILING)
						.addComponent(exampleField6, Alignment.TRAILING)
						.addComponent(exampleField7)
						.addComponent(exampleField8, Alignment.TRAILING)
						.addComponent(exampleField9)
						.addComponent(exampleField10))
					.addContainerGap())
		);
		// Ten rows from top to bottom, each label baseline-aligned with its field at the field's
		// preferred height and separated by related gaps. The last container gap may grow without
		// limit, so spare height collects below row 10 instead of stretching the fields.
		exampleFieldsLayout.setVerticalGroup(
			exampleFieldsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(exampleFieldsLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(exampleFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(exampleLabel1)
						.addComponent(exampleField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(exampleFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(exampleLabel2)
						.addComponent(exampleField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(exampleFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(exampleLabel3)
						.addComponent(exampleField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(exampleFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(exampleLabel4)
						.addComponent(exampleField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(exampleFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(exampleLabel5)
						.addComponent(exampleField5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(exampleFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(exampleLabel6)
						.addComponent(exampleField6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(exampleFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(exampleLabel7)
						.addComponent(exampleField7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(exampleFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(exampleLabel8)
						.addComponent(exampleField8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(exampleFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(exampleLabel9)
						.addComponent(exampleField9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(exampleFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(exampleLabel10)
						.addComponent(exampleField10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// The border panel only wraps the content panel, at full width and preferred height.
		GroupLayout exampleBorderLayout = new GroupLayout(exampleBorderPanel);
		exampleBorderPanel.setLayout(exampleBorderLayout);
		exampleBorderLayout.setHorizontalGroup(
			exampleBorderLayout.createParallelGroup(Alignment.LEADING)
				.addComponent(exampleContentPanel, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		exampleBorderLayout.setVerticalGroup(
			exampleBorderLayout.createParallelGroup(Alignment.LEADING)
				.addComponent(exampleContentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		);

		// Pads the titled panel with container gaps on the left, right and top; the bottom gap is
		// at least 53 pixels and takes any spare height, so the box stays at the top of its grid
		// cell.
		GroupLayout exampleContainerLayout = new GroupLayout(exampleContainer);
		exampleContainer.setLayout(exampleContainerLayout);
		exampleContainerLayout.setHorizontalGroup(
			exampleContainerLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(exampleContainerLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(exampleBorderPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addContainerGap())
		);
		exampleContainerLayout.setVerticalGroup(
			exampleContainerLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(exampleContainerLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(exampleBorderPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(53, Short.MAX_VALUE))
		);

		contentPanel.add(exampleContainer);

		// Also cast to TitledBorder in updateTexts, which appends a colon to the new title.
		companyBorderPanel.setBorder(BorderFactory.createTitledBorder("Bitte geben Sie Ihre Firmendaten an:"));

		companyLabel1.setText("Zeile 1:");

		companyLabel2.setText("Zeile 2:");

		companyLabel3.setText("Zeile 3:");

		companyLabel4.setText("Zeile 4:");

		companyLabel5.setText("Zeile 5:");

		companyLabel6.setText("Zeile 6:");

		companyLabel7.setText("Zeile 7:");

		companyLabel8.setText("Zeile 8:");

		// These German entries show only until the constructor's updateTexts call replaces them.
		companyField9.setText("Fax 0 (89) 111 11 12");

		companyField8.setText("Telefon 0 (89) 111 11 11");

		companyField7.setText("Ihre Kontaktdaten");

		companyField5.setText("Ihre Steuernummer");
		// Company fields 5 and 1 are the only editable fields that carry a listener.
		companyField5.addActionListener(new TaxListener(this));

		companyField3.setText("Ihre PLZ/Ort");

		companyField2.setText("Ihre Straße/Hausnummer");

		companyField1.setText("Ihr Firmenname/Name");
		companyField1.addActionListener(new NameListener(this));

		companyLabel9.setText("Zeile 9:");

		companyLabel10.setText("Zeile 10:");

		// Same pattern as the sample side, except that field 2 sets the preferred width of the
		// field column to 245.
		GroupLayout companyFieldsLayout = new GroupLayout(companyContentPanel);
		companyContentPanel.setLayout(companyFieldsLayout);
		companyFieldsLayout.setHorizontalGroup(
			companyFieldsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(companyFieldsLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(companyFieldsLayout.createParallelGroup(Alignment.TRAILING)
						.addComponent(companyLabel7)
						.addComponent(companyLabel6)
						.addComponent(companyLabel5)
						.addComponent(companyLabel4)
						.addGroup(companyFieldsLayout.createParallelGroup(Alignment.LEADING)
							.addComponent(companyLabel1)
							.addComponent(companyLabel2, Alignment.TRAILING)
							.addComponent(companyLabel3, Alignment.TRAILING))
						.addComponent(companyLabel8)
						.addComponent(companyLabel9)
						.addComponent(companyLabel10))
					.addGap(12, 12, 12)
					.addGroup(companyFieldsLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(companyField1, Alignment.TRAILING)
						.addComponent(companyField2, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
						.addComponent(companyField3, Alignment.TRAILING)
						.addComponent(companyField4, Alignment.TRAILING)
						.addComponent(companyField5, Alignment.TRAILING)
						.addComponent(companyField6, Alignment.TRAILING)
						.addComponent(companyField7)
						.addComponent(companyField8, Alignment.TRAILING)
						.addComponent(companyField9)
						.addComponent(companyField10))
					.addContainerGap())
		);
		// Rows run 1 to 10 as on the sample side, with spare height again gathered under the last
		// row.
		companyFieldsLayout.setVerticalGroup(
			companyFieldsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(companyFieldsLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(companyFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(companyLabel1)
						.addComponent(companyField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(companyFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(companyLabel2)
						.addComponent(companyField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(companyFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(companyLabel3)
						.addComponent(companyField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(companyFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(companyLabel4)
						.addComponent(companyField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(companyFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(companyLabel5)
						.addComponent(companyField5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(companyFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(companyLabel6)
						.addComponent(companyField6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(companyFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(companyLabel7)
						.addComponent(companyField7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(companyFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(companyLabel8)
						.addComponent(companyField8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(companyFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(companyLabel9)
						.addComponent(companyField9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(companyFieldsLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(companyLabel10)
						.addComponent(companyField10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		GroupLayout companyBorderLayout = new GroupLayout(companyBorderPanel);
		companyBorderPanel.setLayout(companyBorderLayout);
		companyBorderLayout.setHorizontalGroup(
			companyBorderLayout.createParallelGroup(Alignment.LEADING)
				.addComponent(companyContentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		companyBorderLayout.setVerticalGroup(
			companyBorderLayout.createParallelGroup(Alignment.LEADING)
				.addComponent(companyContentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		);

		GroupLayout companyContainerLayout = new GroupLayout(companyContainer);
		companyContainer.setLayout(companyContainerLayout);
		// Unlike the sample container there is no leading gap, only a trailing one, so the space
		// between the two boxes comes from the sample container's right gap.
		companyContainerLayout.setHorizontalGroup(
			companyContainerLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, companyContainerLayout.createSequentialGroup()
					.addComponent(companyBorderPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addContainerGap())
		);
		// Same top gap and minimum 53-pixel bottom gap as the sample side, so both boxes start at
		// the same height.
		companyContainerLayout.setVerticalGroup(
			companyContainerLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(companyContainerLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(companyBorderPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(53, Short.MAX_VALUE))
		);

		contentPanel.add(companyContainer);

		// This panel itself uses GroupLayout only to let contentPanel fill it in both directions.
		GroupLayout contentLayout = new GroupLayout(this);
		setLayout(contentLayout);
		contentLayout.setHorizontalGroup(
			contentLayout.createParallelGroup(Alignment.LEADING)
				.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		contentLayout.setVerticalGroup(
			contentLayout.createParallelGroup(Alignment.LEADING)
				.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
	}

	void onTaxAction(ActionEvent evt) {
	}

	final void onNameAction(ActionEvent evt) {
	}

	final void onInfoEmailAction(ActionEvent evt) {
	}

	final void onWebsiteAction(ActionEvent evt) {
	}

	/**
	 * Components are created once in initComponents and never replaced; the number in each name is
	 * the row in its column, and finish copies company field n into address line n.
	 */
	private JLabel companyLabel8;
	private JLabel companyLabel9;
	private JLabel companyLabel10;
	private JLabel exampleLabel1;
	private JLabel exampleLabel2;
	private JLabel exampleLabel3;
	private JLabel exampleLabel4;
	private JLabel exampleLabel5;
	private JLabel exampleLabel6;
	private JLabel exampleLabel7;
	private JLabel exampleLabel8;
	private JLabel exampleLabel9;
	private JLabel exampleLabel10;
	private JLabel companyLabel1;
	private JLabel companyLabel2;
	private JLabel companyLabel3;
	private JLabel companyLabel4;
	private JLabel companyLabel5;
	private JLabel companyLabel6;
	private JLabel companyLabel7;
	private JPanel companyContentPanel;
	private JPanel exampleBorderPanel;
	private JPanel exampleContentPanel;
	private JPanel companyBorderPanel;
	private JPanel contentPanel;
	private JPanel companyContainer;
	private JPanel exampleContainer;
	private JTextField companyField10;
	private JTextField companyField1;
	private JTextField exampleField10;
	private JTextField exampleField9;
	private JTextField exampleField8;
	private JTextField exampleField7;
	private JTextField exampleField6;
	private JTextField exampleField5;
	private JTextField exampleField4;
	private JTextField exampleField3;
	private JTextField exampleField2;
	private JTextField exampleField1;
	private JTextField companyField9;
	private JTextField companyField8;
	private JTextField companyField7;
	private JTextField companyField6;
	private JTextField companyField5;
	private JTextField companyField4;
	private JTextField companyField3;
	private JTextField companyField2;

	/**
	 * Returns text 85 from the text source as this step's label, read afresh on every call.
	 */
	@Override
	public String getLabelText() {
		return texts.getText(85);
	}
	
	/**
	 * Runs updateTexts again, which also resets the company fields that updateTexts fills.
	 */
	@Override
	public void refresh() {
		// General
		updateTexts();
	}

	/**
	 * The step's component is the panel itself.
	 */
	@Override
	public JPanel getPanel() {
		return this;
	}

	/**
	 * The panel keeps no reference to the wizard.
	 */
	@Override
	public void attachTo(WizardFrame wizard) {
		// Nothing to do
	}

	/**
	 * Saves the entered company data as a new address marked standard, after clearing that mark on
	 * all stored addresses, and then names it in the invoice settings. Steps run in order and
	 * nothing here undoes earlier writes when a later step throws AppException. The error is then
	 * shown through melsazo.ui.AppContext, a different class from the imported melsazo.AppContext
	 * held in texts.
	 */
	@Override
	public void finish() {
		
		try {
			// Generate new name
			String standardName = this.texts.getText(153);
			String currentName = standardName;
			int index = 1;
			// Each check calls nameExists, which reads all addresses again, so the work grows with
			// the number of stored addresses times the number of tries.
			while(nameExists(currentName)) {
				index ++;
				currentName = standardName + " (" + index + ")";
			}
			
			// Deactivate old standard
			for(AddressLines address : (List<AddressLines>) AddressDao.getAll()) {
				// Every address currently marked standard is unset and written back one by one,
				// leaving the new address inserted below as the only standard one these writes
				// produce.
				if(address.getStandard()) {
					address.setStandard(false);
					AddressDao.update(address);
				}
			}
			
			// Update cache
			AddressDao.invalidateCache();
			
			// Append data
			AddressLines line = new AddressLines();
			// Address line n is copied from company field n for n from 1 to 10; rows the user
			// never filled, such as 4, 6 and 10 by default, are stored as empty strings.
			line.setDescription(currentName);
			line.setStandard(true);
			line.setLine1(this.companyField1.getText());
			line.setLine2(this.companyField2.getText());
			line.setLine3(this.companyField3.getText());
			line.setLine4(this.companyField4.getText());
			line.setLine5(this.companyField5.getText());
			line.setLine6(this.companyField6.getText());
			line.setLine7(this.companyField7.getText());
			line.setLine8(this.companyField8.getText());
			line.setLine9(this.companyField9.getText());
			line.setLine10(this.companyField10.getText());
			
			// Save
			AddressDao.insert(line);
			
			// Update cache again
			AddressDao.invalidateCache();
			
			// The default invoice type names its own address, which a new invoice takes first
			InvoiceSettings invoiceType = ConfigLookup.findActiveInvoiceSettings();
			// With no settings found the address is still saved but nothing points at it.
			// Otherwise the settings store the description rather than an id, so the unique name
			// chosen above is what links the two.
			if(invoiceType != null) {
				invoiceType.setMyAddress(currentName);
				InvoiceTypeDao.update(invoiceType);
				InvoiceTypeDao.clearCache();
			}
			
		} catch (AppException ex) {
			melsazo.ui.AppContext.getInstance().showError(ex);
		}
	}

	/**
	 * Exact, case-sensitive comparison with each stored description; returns true on the first
	 * match and false for an empty list. An AppException from the DAO passes up to finish.
	 */
	private boolean nameExists(String name) throws AppException {
		for(AddressLines line : (List<AddressLines>) AddressDao.getAll()) {
			if(line.getDescription().equals(name)) return true;
		}
		return false;
	}
	
}
