/*
 * Builds a modal dialog for printing an address label. The upper panel has a combo box of address
 * sets loaded from AddressDao, and a text field showing the selected set's three lines joined
 * together. The lower panel has four editable recipient lines, prefilled from a Customer or a
 * NamedEntryDto. The constructor must call initComponents first, because every later step touches
 * the widgets it creates. The flag reported by isConfirmed turns true only after all setup is
 * done. Printing passes the current text of all five fields to LabelPrinter.printLabel.
 */
package melsazo.customer.ui;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import melsazo.backup.LabelPrinter;
import melsazo.dto.NamedEntryDto;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.ui.AppException;
import melsazo.dictionary.AddressDao;
import melsazo.dict.AddressLines;
import melsazo.dict.Customer;
import melsazo.ui2.AppUtils;

public class AddressPrintDialog extends javax.swing.JDialog implements Confirmable {

    /**
     * Supplies the owner frame for the modal dialog and, through getText, every visible caption.
     */
    private melsazo.AppContext parent;
    /**
     * Only Customer and NamedEntryDto are read. With any other type or null, the recipient fields
     * keep the placeholder texts set in initComponents.
     */
    private Object address; // may be Customer or NamedEntryDto
    // set once the constructor has finished
    private boolean initialized = false;

    /**
     * The order matters: widgets must exist before texts, sizes and data are applied, and the
     * ready flag is set last.
     */
    public AddressPrintDialog(melsazo.AppContext parent, Object address) {
        super(parent.getMainFrame(), true);
        // This also calls pack, so the dialog has its real size before centerOnScreen reads
        // getWidth and getHeight.
        initComponents();
        this.parent = parent;
        this.address = address;
        // Besides positioning, this registers the Escape key binding.
        centerOnScreen();
        initTexts();
        fillFromTarget();
        applyStyle();
        // From here on isConfirmed returns true; during construction it reports false.
        initialized = true;
    }

    /**
     * Replaces the designer's fixed captions with texts from parent.getText, then loads the
     * address sets and fills the name field.
     */
    private void initTexts() {
        setTitle(parent.getText(1295));
        ((TitledBorder) senderPanel.getBorder()).setTitle(parent.getText(206));
        nameLabel.setText(parent.getText(595) + ":");
        ((TitledBorder) recipientPanel.getBorder()).setTitle(parent.getText(536));

        line1Label.setText(parent.getText(92) + ":");
        line2Label.setText(parent.getText(93) + ":");
        line3Label.setText(parent.getText(94) + ":");
        line4Label.setText(parent.getText(95) + ":");

        cancelButton.setText(parent.getText(5));
        printButton.setText(parent.getText(190));
        
        // Clears the designer's placeholder entries "Item 1" to "Item 4" before the real entries
        // are added.
        nameCombo.removeAllItems();
        // Stays empty if no entry is flagged standard or if loading fails.
        String selectedName = "";
        try {
            // Each description is added in list order. If several entries are standard, the last
            // one wins: with A (standard), B, C (standard), C is chosen.
            for (AddressLines type : (List<AddressLines>) AddressDao.getAll()) {
                nameCombo.addItem(type.getDescription());
                if (type.getStandard()) {
                    selectedName = type.getDescription();
                }
            }
        } catch (AppException ex) {
            // The error is shown and setup goes on; the combo then holds whatever was added before
            // the failure.
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
        // Passes the chosen description, or an empty string when none was found, to AppUtils for
        // selection.
        AppUtils.selectOrAddItem(selectedName, nameCombo);
        fillNameFromSelection();
    }

    /**
     * Maps the target's fields onto the four recipient lines. The fourth line combines two values
     * separated by a space, trimmed so that an empty first part leaves no leading blank.
     */
    private void fillFromTarget() {
        if (address instanceof Customer) {
            Customer customer = (Customer)address;
            line1Field.setText(customer.getRecipient1());
            line2Field.setText(customer.getRecipient2());
            line3Field.setText(customer.getStreet());
            // For example, postal code "" and city "Bern" give " Bern", which trim turns into
            // "Bern".
            line4Field.setText((customer.getPostalCode() + " " + customer.getCity()).trim());
        } else if (address instanceof NamedEntryDto) {
            NamedEntryDto dto = (NamedEntryDto)address;
            line1Field.setText(dto.getName());
            line2Field.setText(dto.getLabel());
            line3Field.setText(dto.getValue());
            // Same rule as for a customer: unit and code are joined with a space, then trimmed.
            line4Field.setText((dto.getUnit() + " " + dto.getCode()).trim());
        }
    }
    
    private void applyStyle() {
        // Hands the dialog and combo box to ListenerBinder with the value 1, the same result code
        // onResult reacts to.
        ListenerBinder.bindComboBox(this, nameCombo, 1);
    }
    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        senderPanel = new JPanel();
        nameLabel = new JLabel();
        nameCombo = new JComboBox<>();
        nameField = new JTextField();
        recipientPanel = new JPanel();
        line1Label = new JLabel();
        line2Label = new JLabel();
        line3Label = new JLabel();
        line4Label = new JLabel();
        line1Field = new JTextField();
        line2Field = new JTextField();
        line3Field = new JTextField();
        line4Field = new JTextField();
        cancelButton = new JButton();
        printButton = new JButton();

        // Closing the window disposes the dialog, whereas the cancel button only hides it.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        senderPanel.setBorder(BorderFactory.createTitledBorder("Meine Adresse"));

        nameLabel.setText("Adressname:");

        nameCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // Combo selection events go to a separate listener object that holds this dialog.
        nameCombo.addActionListener(new ComboListener(this));

        nameField.setText("jTextField1");

        // Label on the left; combo box and name field stacked in one stretchable column to its
        // right.
        GroupLayout senderPanelLayout = new GroupLayout(senderPanel);
        senderPanel.setLayout(senderPanelLayout);
        senderPanelLayout.setHorizontalGroup(
            senderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(senderPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(nameLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(senderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(nameCombo, 0, -1, Short.MAX_VALUE)
                    .addComponent(nameField))
                .addContainerGap())
        );
        // In GroupLayout, -2 and -1 mean preferred and default size, so the combo and field keep
        // their preferred height; the trailing gap takes any extra height.
        senderPanelLayout.setVerticalGroup(
            senderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(senderPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(senderPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameCombo, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(nameField, -2, -1, -2)
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        recipientPanel.setBorder(BorderFactory.createTitledBorder("Empfänger"));

        line1Label.setText("Zeile 1:");

        line2Label.setText("Zeile 2:");

        line3Label.setText("Zeile 3:");

        line4Label.setText("Zeile 4:");

        line1Field.setText("jTextField2");

        line2Field.setText("jTextField3");

        line3Field.setText("jTextField4");

        line4Field.setText("jTextField5");

        GroupLayout recipientPanelLayout = new GroupLayout(recipientPanel);
        recipientPanel.setLayout(recipientPanelLayout);
        // Labels share a right-aligned column so their colons line up, and the fields share a
        // column to their right.
        recipientPanelLayout.setHorizontalGroup(
            recipientPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(recipientPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(recipientPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(line4Label)
                    .addComponent(line3Label)
                    .addComponent(line2Label)
                    .addComponent(line1Label))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(recipientPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(line1Field)
                    .addComponent(line2Field)
                    .addComponent(line3Field)
                    .addComponent(line4Field))
                .addContainerGap())
        );
        recipientPanelLayout.setVerticalGroup(
            recipientPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(recipientPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(recipientPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(line1Label)
                    .addComponent(line1Field, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(recipientPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(line2Label)
                    .addComponent(line2Field, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(recipientPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(line3Label)
                    .addComponent(line3Field, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(recipientPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(line4Label)
                    .addComponent(line4Field, -2, -1, -2))
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        // Icons are loaded from the classpath root by resource name.
        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelListener(this));

        printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setText("Drucken");
        printButton.addActionListener(new PrintListener(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The flexible gap (minimum 0, preferred 250) pushes the print and cancel buttons to the
        // right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(senderPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(recipientPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 250, Short.MAX_VALUE)
                        .addComponent(printButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );
        // Both panels keep their preferred heights; the buttons are fixed at 33 pixels high.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(senderPanel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(recipientPanel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton, -2, 33, -2)
                    .addComponent(printButton, -2, 33, -2))
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        // Sizes the dialog to its contents, which centerOnScreen relies on.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Prints whatever the fields contain at click time, including any edits the user made. The
     * event argument is not read.
     */
    final void printAddress(ActionEvent e) {
        LabelPrinter.printLabel(parent, nameField.getText(),
                        line1Field.getText(),
                        line2Field.getText(),
                        line3Field.getText(),
                        line4Field.getText());
    }

    /**
     * Only hides the dialog; it is not disposed here.
     */
    final void closeDialog(ActionEvent e) {
        setVisible(false);
    }

    /**
     * Accepts an action and does nothing.
     */
    final void ignoreAction(ActionEvent e) {
        // do nothing
    }

    /**
     * Looks up the selected description and shows its three lines joined with " - ". For example,
     * "Office", "Main St 1" and "1234 Town" become "Office - Main St 1 - 1234 Town". If no match
     * is found, the field keeps its previous text.
     */
    private void fillNameFromSelection() {
        try {
            AddressLines lines = AddressDao.findByName(nameCombo.getSelectedItem().toString());
            if (lines != null) {
                String text = lines.getLine1() + " - " + lines.getLine2() + " - " + lines.getLine3();
                nameField.setText(text);
            }
        } catch (AppException ex) {
            // Lookup errors are shown to the user, and the name field is left unchanged.
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }
    
    /**
     * Centers the dialog. For a 1920x1080 screen and a 500x400 dialog: x = (1920-500)/2 = 710 and
     * y = (1080-400)/2 = 340.
     */
    private void centerOnScreen() {
        registerEscape();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (screenSize.width - getWidth()) / 2;
        int y = (screenSize.height - getHeight()) / 2;
        // on Linux, center horizontally on the first screen device only
        if (melsazo.AppContext.isLinux()) {
            GraphicsDevice[] screenDevices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
            if (screenDevices.length > 0) {
                x = (screenDevices[0].getDefaultConfiguration().getBounds().width - getWidth()) / 2;
                setLocation(x, y);
            }
        } else {
            setLocation(x, y);
        }
    }
    
    /**
     * Binds Escape to an EscapeAction holding this dialog.
     */
    private void registerEscape() {
        EscapeAction escapeAction = new EscapeAction(this);
        final KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(
                KeyEvent.VK_ESCAPE, 0);
        // WHEN_IN_FOCUSED_WINDOW makes Escape work no matter which child component has focus.
        getRootPane().registerKeyboardAction(escapeAction, escapeKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    
    @Override
    public boolean isConfirmed() {
        // Reports whether construction has completed.
        return initialized;
    }

    @Override
    public void onResult(int result) {
        // Only result 1 refreshes the name field; all other values are ignored.
        if (result == 1) {
            fillNameFromSelection();
        }
    }

    // Variables declaration - do not modify                     
    private JButton cancelButton;
    private JButton printButton;
    /**
     * Raw type; it holds the address-set descriptions as strings.
     */
    private JComboBox nameCombo;
    private JLabel nameLabel;
    private JLabel line1Label;
    private JLabel line2Label;
    private JLabel line3Label;
    private JLabel line4Label;
    private JPanel senderPanel;
    private JPanel recipientPanel;
    /**
     * Editable; its text, not the stored address set, is what gets printed as the name.
     */
    private JTextField nameField;
    private JTextField line1Field;
    private JTextField line2Field;
    private JTextField line3Field;
    private JTextField line4Field;
    // End of variables declaration                   
}
