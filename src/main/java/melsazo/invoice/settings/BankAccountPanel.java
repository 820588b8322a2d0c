/*
 * Builds a two-column wizard step that collects the bank connection printed on invoices and stores
 * it as the new default bank account. The left half shows a titled, read-only sample of holder,
 * IBAN, BIC and bank name. The right half shows a hint above four input fields. The constructor
 * must build the components before updateTexts runs, because updateTexts rewrites the captions,
 * sample values and hint through the localizer. When the wizard calls finish, the texts typed into
 * the input fields become a new BankAccount under a unique description, after every account that
 * is currently default has been demoted.
 */
package melsazo.invoice.settings;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.dictionary.BankAccountDao;
import melsazo.dict.BankAccount;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.wizard.WizardFrame;
import melsazo.fromTemplate.wizard.WizardStep;

/**
 * Serves both as a wizard page (getPanel hands out this instance, getLabelText its caption) and as
 * a Confirmable whose answer depends only on whether construction completed.
 */
public class BankAccountPanel extends JPanel implements Confirmable, WizardStep {
    /**
     * Supplies every visible caption through getText. It is assigned in the constructor only after
     * buildComponents, so it is still null while the components are created.
     */
    private melsazo.AppContext localizer;
    /**
     * Set to true as the last constructor step and returned by isConfirmed, so a fully constructed
     * panel always counts as confirmed.
     */
    private boolean initialized = false;

    // Komponenten
    private JPanel examplePanel, exampleFieldsPanel, listContainerPanel,
                   mainPanel, rightPanel, leftPanel, listPanel;
    private JScrollPane scrollPane;
    /**
     * Read-only text area painted in the panel background with no border, shown inside scrollPane
     * so the hint reads like a wrapped label.
     */
    private JTextArea hintArea;
    private JLabel holderLabel, ibanLabel, bicLabel, listHolderLabel,
                   listIbanLabel, listBicLabel, listBankLabel, bankNameLabel;
    /**
     * holderField, ibanField, bicField and bankNameField are non-editable samples. The list*
     * fields are the inputs whose text finish stores as typed.
     */
    private JTextField holderField, ibanField, bicField, listHolderField,
                       listIbanField, listBicField, listBankField, bankNameField;

    /**
     * Order matters: buildComponents creates every component that updateTexts writes into, and
     * localizer must be assigned before updateTexts calls getText on it. Swapping either step
     * throws a NullPointerException.
     */
    public BankAccountPanel(melsazo.AppContext localizer) {
        buildComponents();
        this.localizer = localizer;
        updateTexts();
        initListeners();
        this.initialized = true;
    }

    /**
     * Replaces the German fallback texts from buildComponents with localized captions, sample
     * values and hint text. The cast of examplePanel's border to TitledBorder holds because
     * buildComponents installs a titled border on it. The list* input fields are never written
     * here, so calling this again through refresh keeps whatever the user typed.
     */
    private void updateTexts() {
        ((TitledBorder) examplePanel.getBorder()).setTitle(localizer.getText(90));

        // Beispielfelder
        holderLabel.setText(localizer.getText(133) + ":");
        ibanLabel.setText(localizer.getText(134) + ":");
        bicLabel.setText(localizer.getText(135) + ":");
        bankNameLabel.setText(localizer.getText(136) + ":");

        // The sample values also come from the localizer, so they overwrite the fixed sample text
        // set in buildComponents.
        holderField.setText(localizer.getText(102));
        ibanField.setText(localizer.getText(137));
        bicField.setText(localizer.getText(138));
        bankNameField.setText(localizer.getText(139));

        // Hinweis
        hintArea.setText(localizer.getText(140));

        // Rechte Liste
        listHolderLabel.setText(localizer.getText(133) + ":");
        // The right-hand labels use the same text keys as the sample labels, so both halves always
        // carry identical captions.
        listIbanLabel.setText(localizer.getText(134) + ":");
        listBicLabel.setText(localizer.getText(135) + ":");
        listBankLabel.setText(localizer.getText(136) + ":");
    }

    private void initListeners() {
    }

    /**
     * Creates every component, sets German fallback texts and nests GroupLayouts. mainPanel uses a
     * one-row, two-column GridLayout, so leftPanel and rightPanel each get half of the width.
     */
    private void buildComponents() {
        mainPanel = new JPanel();
        leftPanel = new JPanel();
        examplePanel = new JPanel();
        exampleFieldsPanel = new JPanel();
        holderLabel = new JLabel();
        ibanLabel = new JLabel();
        bicLabel = new JLabel();
        bicField = new JTextField();
        ibanField = new JTextField();
        holderField = new JTextField();
        bankNameLabel = new JLabel();
        bankNameField = new JTextField();
        rightPanel = new JPanel();
        listContainerPanel = new JPanel();
        scrollPane = new JScrollPane();
        hintArea = new JTextArea();
        listPanel = new JPanel();
        listHolderLabel = new JLabel();
        listHolderField = new JTextField();
        listIbanField = new JTextField();
        listIbanLabel = new JLabel();
        listBicLabel = new JLabel();
        listBicField = new JTextField();
        listBankField = new JTextField();
        listBankLabel = new JLabel();

        // Preferred size of 710 by 400 pixels. The outer layout at the end also gives mainPanel a
        // preferred height of 400.
        setPreferredSize(new Dimension(710, 400));
        mainPanel.setLayout(new GridLayout(1, 2));

        examplePanel.setBorder(BorderFactory.createTitledBorder("Beispiel"));

        holderLabel.setText("Kontoinhaber:");

        ibanLabel.setText("IBAN:");

        bicLabel.setText("BIC:");

        // All four sample fields are made non-editable because they only illustrate the expected
        // format of each value.
        bicField.setEditable(false);
        bicField.setText("MMXMUCM");

        ibanField.setEditable(false);
        ibanField.setText("DE 28 7015 0000 0000 5644 33");

        holderField.setEditable(false);
        holderField.setText("Firma Mustermann Finanzen");

        bankNameLabel.setText("Bankname:");

        bankNameField.setEditable(false);
        bankNameField.setText("Sonnenbank");

        // Labels sit in a trailing-aligned column so they line up against the fields. ibanField's
        // preferred width of 228 sets the width of the field column, and Short.MAX_VALUE lets that
        // column grow with the panel.
        GroupLayout exampleFieldsLayout = new GroupLayout(exampleFieldsPanel);
        exampleFieldsPanel.setLayout(exampleFieldsLayout);
        exampleFieldsLayout.setHorizontalGroup(
            exampleFieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(exampleFieldsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(exampleFieldsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(bicLabel)
                    .addComponent(ibanLabel)
                    .addComponent(holderLabel)
                    .addComponent(bankNameLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(exampleFieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(bicField, GroupLayout.Alignment.TRAILING)
                    .addComponent(holderField, GroupLayout.Alignment.TRAILING)
                    .addComponent(ibanField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                    .addComponent(bankNameField))
                .addContainerGap())
        );
        // Each row is a baseline group, so label text and field text align. The fixed 42-pixel top
        // gap and a trailing gap of at least 135 keep the four rows in the upper part of the
        // titled box.
        exampleFieldsLayout.setVerticalGroup(
            exampleFieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(exampleFieldsLayout.createSequentialGroup()
                .addGap(42, 42, 42)
                .addGroup(exampleFieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(holderLabel)
                    .addComponent(holderField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exampleFieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(ibanLabel)
                    .addComponent(ibanField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exampleFieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(bicLabel)
                    .addComponent(bicField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(exampleFieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(bankNameLabel)
                    .addComponent(bankNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(135, Short.MAX_VALUE))
        );

        // exampleFieldsPanel starts 36 pixels below the top of examplePanel and keeps its
        // preferred height; the remaining height stays empty.
        GroupLayout examplePanelLayout = new GroupLayout(examplePanel);
        examplePanel.setLayout(examplePanelLayout);
        examplePanelLayout.setHorizontalGroup(
            examplePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(exampleFieldsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        examplePanelLayout.setVerticalGroup(
            examplePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(examplePanelLayout.createSequentialGroup()
                .addGap(36, 36, 36)
                .addComponent(exampleFieldsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // leftPanel only surrounds examplePanel with container gaps and lets it fill the rest of
        // its half in both directions.
        GroupLayout leftLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftLayout);
        leftLayout.setHorizontalGroup(
            leftLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(examplePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        leftLayout.setVerticalGroup(
            leftLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(examplePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        mainPanel.add(leftPanel);

        // With no scroll pane border and the hint area in the Panel.background colour, the hint
        // blends into the panel instead of looking like an input box.
        scrollPane.setBorder(null);

        hintArea.setEditable(false);
        hintArea.setBackground(UIManager.getDefaults().getColor("Panel.background"));
        hintArea.setColumns(20);
        hintArea.setFont(UIManager.getFont("TextField.font"));
        // Line wrap with word wrapping makes the text area follow the viewport width, so long hint
        // text breaks into lines inside the 63-pixel-high scroll pane.
        hintArea.setLineWrap(true);
        hintArea.setRows(3);
        hintArea.setText("Bitte geben Sie eine Bankverbindung an, die auf Ihren Rechnungen gedruckt werden soll. ");
        hintArea.setWrapStyleWord(true);
        hintArea.setBorder(null);
        scrollPane.setViewportView(hintArea);

        listHolderLabel.setText("Kontoinhaber:");

        listIbanLabel.setText("IBAN:");

        listBicLabel.setText("BIC:");

        listBankLabel.setText("Bankname:");

        // The input rows mirror the sample rows. A fixed 12-pixel gap separates labels from
        // fields, and the fields stretch with the panel width.
        GroupLayout listFieldsLayout = new GroupLayout(listPanel);
        listPanel.setLayout(listFieldsLayout);
        listFieldsLayout.setHorizontalGroup(
            listFieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(listFieldsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(listFieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(listHolderLabel)
                    .addComponent(listIbanLabel, GroupLayout.Alignment.TRAILING)
                    .addComponent(listBicLabel, GroupLayout.Alignment.TRAILING)
                    .addComponent(listBankLabel, GroupLayout.Alignment.TRAILING))
                .addGap(12, 12, 12)
                .addGroup(listFieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(listBicField)
                    .addComponent(listHolderField)
                    .addComponent(listIbanField, GroupLayout.Alignment.TRAILING)
                    .addComponent(listBankField))
                .addContainerGap())
        );
        // The trailing gap of at least 117 pixels keeps the four input rows at the top of
        // listPanel.
        listFieldsLayout.setVerticalGroup(
            listFieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(listFieldsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(listFieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(listHolderLabel)
                    .addComponent(listHolderField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(listFieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(listIbanLabel)
                    .addComponent(listIbanField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(listFieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(listBicLabel)
                    .addComponent(listBicField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(listFieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(listBankLabel)
                    .addComponent(listBankField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(117, Short.MAX_VALUE))
        );

        // scrollPane is held at 63 pixels high with a preferred width of 344. listPanel below it
        // takes all the remaining height.
        GroupLayout listContainerLayout = new GroupLayout(listContainerPanel);
        listContainerPanel.setLayout(listContainerLayout);
        listContainerLayout.setHorizontalGroup(
            listContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(listContainerLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 344, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(listPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        listContainerLayout.setVerticalGroup(
            listContainerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(listContainerLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(listPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Horizontally, rightPanel adds a container gap only at its trailing edge. Vertically, it
        // pads listContainerPanel above and below.
        GroupLayout rightLayout = new GroupLayout(rightPanel);
        rightPanel.setLayout(rightLayout);
        rightLayout.setHorizontalGroup(
            rightLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, rightLayout.createSequentialGroup()
                .addComponent(listContainerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        rightLayout.setVerticalGroup(
            rightLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rightLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(listContainerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        mainPanel.add(rightPanel);

        // The panel itself holds only mainPanel, which fills it in both directions.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
    }

    @Override
    public String getLabelText() {
        // Looked up through the localizer on every call rather than cached.
        return localizer.getText(88);
    }

    @Override
    public void refresh() {
        updateTexts();
    }

    @Override
    public JPanel getPanel() {
        // Returns this very instance, so the wizard shows the same fields that finish later reads.
        return this;
    }

    @Override
    public void attachTo(WizardFrame frame) {
        // Keine Aktion notwendig
    }

    /**
     * Writes the new default account. Every AppException is shown to the user and swallowed, so
     * the wizard carries on even when nothing was saved.
     */
    @Override
    public void finish() {
        try {
        	// Standard-Namen erzeugen
        	String baseName = localizer.getText(153);
            // Builds a unique description: the base name if it is free, otherwise the base
            // followed by a number in parentheses starting at 2. For example, with the base and
            // base (2) already taken, the loop checks the base, then base (2), then settles on
            // base (3).
            String finalName = baseName;
            int counter = 1;
            // Each pass calls isNameTaken, which reads the whole account list again.
            while (isNameTaken(finalName)) {
                counter++;
                finalName = baseName + " (" + counter + ")";
            }

	        // Alte Bankverbindungen auf nicht-Standard setzen
	        List<BankAccount> all = BankAccountDao.getAll();
	        // Every account still marked default is switched off and updated one at a time. After
	        // the insert below, the new account is the only default among the accounts read here.
	        for (BankAccount fc : all) {
	            if (fc.isDefault()) {
	                fc.setDefault(false);
	                BankAccountDao.update(fc);
	            }
	        }
	        BankAccountDao.clearCache();
	        
	        // Neue Bankverbindung
	        BankAccount bar = new BankAccount();
	        bar.setDescription(finalName);
	        bar.setDefault(true);
	        // Field texts are stored exactly as typed. Empty fields give empty values, because no
	        // check of IBAN or BIC format happens here.
	        bar.setAccountHolder(listHolderField.getText());
	        bar.setIban(listIbanField.getText());
	        bar.setBic(listBicField.getText());
	        bar.setBankName(listBankField.getText());

	        // If insert throws, the accounts demoted above stay demoted, because the catch block
	        // only reports the error.
	        BankAccountDao.insert(bar);
	        BankAccountDao.clearCache();
	
	    } catch (AppException ex) {
	        AppContext.getInstance().showError(ex);
	    }
    }

    /**
     * Linear scan over a freshly loaded list that compares descriptions with equals, so a match
     * must be exact and is case-sensitive. An empty list returns false.
     */
    private boolean isNameTaken(String name) throws AppException {
        List<BankAccount> all = BankAccountDao.getAll();
        for (BankAccount existing : all) {
            if (existing.getDescription().equals(name)) {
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
        // Nicht verwendet
    }
}
