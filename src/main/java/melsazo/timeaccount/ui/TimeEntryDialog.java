/*
 * Modal Swing dialog that creates or edits one time booking held in a PersonRecord. The
 * constructor builds the form, loads the billing, employee and time-account choices from
 * app.getDatabase(), copies either defaults or the given record into the fields, then attaches
 * listeners and centres the window. The ready flag stays false through that setup, so the combo
 * action handlers ignore the selection events fired while items are added; isConfirmed also
 * reports this flag. Choosing an employee or time account in a combo fills the matching number
 * field through a lookup. save() checks the fields in a fixed order, recomputes booked-hour totals
 * on the target account (and on the former account when an edit moves the entry), writes both
 * lists and then notifies the TimeEntryListener.
 */
package melsazo.timeaccount.ui;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import melsazo.AppContext;
import melsazo.dto.TmBetrag;
import melsazo.dto.lookup.AbsenceRecord;
import melsazo.dto.lookup.CodePair;
import melsazo.dto.lookup.PersonRecord;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.DateUtil;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.ui2.AppUtils;

/**
 * Serves both new and existing bookings: a null entry means a new record is created on save, and a
 * non-null entry is overwritten in place.
 */
public class TimeEntryDialog extends JDialog implements Confirmable {

    /**
     * Source of the database lists, localized texts and the main frame that owns this modal
     * dialog.
     */
    AppContext app;
    /**
     * Record being edited, or null for a new booking; save() compares it by reference against the
     * stored list items.
     */
    private PersonRecord entry;
    /**
     * Receives onEntrySaved only after both lists were saved without a validation stop.
     */
    private TimeEntryListener listener;
    /**
     * Personnel number that is pre-filled for a new booking; null leaves the employee blank. It is
     * ignored when an entry is given.
     */
    private String employeeNumber;
    /**
     * False until the constructor finishes. While it is false, onTimeAccountChanged and
     * onEmployeeChanged return at once, so the combo events fired by removeAllItems/addItem in
     * populateChoices cannot overwrite the number fields. onTimeAccountChanged also clears it
     * briefly around its own field update.
     */
    boolean ready = false;

    /**
     * The call order matters. initComponents creates every widget before anything fills them,
     * populateChoices must load combo items before fillFields selects among them, and addListeners
     * comes last so that the text set by fillFields does not reach the document listeners.
     */
    public TimeEntryDialog(AppContext app, PersonRecord entry,
            TimeEntryListener listener, String employeeNumber) {
        // Passing true makes the dialog modal to the main frame, so setVisible(true) by a caller
        // blocks until save() or a cancel hides it.
        super(app.getMainFrame(), true);
        initComponents();
        registerEscapeKey();

        this.app = app;
        this.entry = entry;
        this.listener = listener;
        this.employeeNumber = employeeNumber;
        populateChoices();
        fillFields();
        addListeners();

        // Centring uses the size set by pack() in initComponents. Example: a 1920x1080 screen and
        // a 500x400 dialog give x = (1920-500)/2 = 710 and y = (1080-400)/2 = 340.
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (d.width - getWidth()) / 2;
        int y = (d.height - getHeight()) / 2;

        // On Linux the horizontal centre comes from the width of the first screen device rather
        // than the toolkit size, while y still comes from the toolkit. With no screen devices the
        // location is left unchanged.
        if (AppContext.isLinux()) {
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice[] gs = ge.getScreenDevices();
            if (gs.length > 0) {
                setLocation((gs[0].getDefaultConfiguration().getBounds().width - getWidth()) / 2, y);
            }
        } else {
            setLocation(x, y);
        }
        // From here on, combo selections by the user update the number fields, and isConfirmed
        // returns true.
        ready = true;
    }

    /**
     * Replaces the placeholder models from initComponents with the real choices and sets the title
     * from whether an entry was given.
     */
    private void populateChoices() {
        // After removeAllItems the model has no selection, so the first item added,
        // "Standardsatz", becomes the selected billing type. A new booking keeps that default
        // because fillFields never sets this combo for it.
        billingTypeCombo.removeAllItems();
        billingTypeCombo.addItem("Standardsatz");
        billingTypeCombo.addItem("Frontoffice");
        billingTypeCombo.addItem("Backoffice");
        billingTypeCombo.addItem("Keine Fakturierung");
        billingTypeCombo.addItem("Festpreis");

        employeeCombo.removeAllItems();
        // The leading blank item lets the employee stay unset; save() accepts an empty personnel
        // number.
        employeeCombo.addItem("");
        // Combo items are the employee descriptions; onEmployeeChanged maps a chosen description
        // back to its code with findByDescription.
        List<CodePair> employees = app.getDatabase().getEmployees().getItems();
        for (CodePair pair : employees) {
            employeeCombo.addItem(pair.getDescription());
        }

        timeAccountCombo.removeAllItems();
        // A blank first item, as for employees; save() still rejects an empty account number,
        // because findByKey must find an account.
        timeAccountCombo.addItem("");
        // Items are account labels; onTimeAccountChanged looks them up again with findByLabel to
        // get the account name shown in the number field.
        List<AbsenceRecord> records = app.getDatabase().getTimeAccounts().getItems();
        for (AbsenceRecord account : records) {
            timeAccountCombo.addItem(account.getLabel());
        }

        if (entry == null) {
            setTitle("Neue Erfassung");

        } else {
            setTitle("Erfassung ändern");
        }
    }

    /**
     * Copies data into the form. For a new booking it uses today's date and blank times; for an
     * edit it copies the stored record. The mapping of record properties to fields here must stay
     * the mirror image of fillEntry, or an edit would move values between fields on save.
     */
    private void fillFields() {
        if (entry == null) {
            dateField.setText(DateUtil.formatToday(app));
            // The weekday is derived from the current date, not parsed back from dateField, so
            // both describe today for a new booking.
            String dateText = DateUtil.formatWeekdayName(app, new Date());
            weekdayField.setText(dateText);
            billedHoursField.setText("");
            startField.setText("");
            endField.setText("");
            breakField.setText("");
            travelTimeField.setText("");
            travelFlatRateBox.setSelected(false);
            timeAccountField.setText("");
            // With no preset employee, the blank combo item is selected and the number field left
            // empty.
            if (employeeNumber == null) {
                employeeField.setText("");
                AppUtils.selectOrAddItem("", employeeCombo);
            } else {
                employeeField.setText(employeeNumber);
                // The combo is set to the description that translate returns for the preset
                // number, so both employee widgets show the same person.
                AppUtils.selectOrAddItem(app.getDatabase().getEmployees().translate(employeeNumber), employeeCombo);
            }
            descriptionArea.setText("");

        } else {
            // The record's properties are reused as storage for booking data: firstName holds the
            // date text, id the weekday, email the billed hours, department/position/level the
            // start, end and break, and phone the travel time.
            dateField.setText(entry.getFirstName());
            weekdayField.setText(entry.getId());
            billedHoursField.setText(entry.getEmail());
            startField.setText(entry.getDepartment());
            endField.setText(entry.getPosition());
            breakField.setText(entry.getLevel());
            travelTimeField.setText(entry.getPhone());
            // The flat-rate flag is stored as text: only "J" ticks the box, and any other stored
            // value leaves it clear. fillEntry writes back "J" or "N".
            if (entry.getExtension().equals("J")) {
                travelFlatRateBox.setSelected(true);
            } else {
                travelFlatRateBox.setSelected(false);
            }
            // Billing type is kept as the combo's display text in region.
            AppUtils.selectOrAddItem(entry.getRegion(), billingTypeCombo);

            // address holds the account number that save() uses for findByKey and for matching
            // entries when totalling; notes holds the account label shown in the combo.
            timeAccountField.setText(entry.getAddress());
            AppUtils.selectOrAddItem(entry.getNotes(), timeAccountCombo);

            // office holds the personnel number and mobile the employee description.
            employeeField.setText(entry.getOffice());
            AppUtils.selectOrAddItem(entry.getMobile(), employeeCombo);

            // hireDate carries the free-text activity description.
            descriptionArea.setText(entry.getHireDate());
        }
    }

    /**
     * Runs after fillFields, so the initial values are already in place when these listeners are
     * attached.
     */
    private void addListeners() {
        // Each editable text field gets the same ListenerBinder.bindTimedKey treatment with
        // argument 0. weekdayField is disabled and not bound.
        ListenerBinder.bindTimedKey(this, dateField, 0);
        ListenerBinder.bindTimedKey(this, billedHoursField, 0);
        ListenerBinder.bindTimedKey(this, startField, 0);
        ListenerBinder.bindTimedKey(this, endField, 0);
        ListenerBinder.bindTimedKey(this, breakField, 0);
        ListenerBinder.bindTimedKey(this, travelTimeField, 0);
        ListenerBinder.bindTimedKey(this, timeAccountField, 0);
        ListenerBinder.bindTimedKey(this, employeeField, 0);
        // Only the date, account-number and employee-number fields get document listeners, each
        // built with a reference to this dialog.
        dateField.getDocument().addDocumentListener(new DateFieldListener(this));
        timeAccountField.getDocument().addDocumentListener(new TimeAccountFieldListener(this));
        employeeField.getDocument().addDocumentListener(new EmployeeFieldListener(this));
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        timesPanel = new JPanel();
        startLabel = new JLabel();
        billedHoursField = new JTextField();
        endLabel = new JLabel();
        startField = new JTextField();
        endField = new JTextField();
        breakLabel = new JLabel();
        breakField = new JTextField();
        billedHoursLabel = new JLabel();
        travelTimeField = new JTextField();
        travelTimeLabel = new JLabel();
        billingTypeLabel = new JLabel();
        travelFlatRateBox = new JCheckBox();
        billingTypeCombo = new JComboBox<String>();
        employeePanel = new JPanel();
        personnelNumberLabel = new JLabel();
        employeeField = new JTextField();
        nameLabel = new JLabel();
        employeeCombo = new JComboBox<String>();
        accountPanel = new JPanel();
        timeAccountField = new JTextField();
        accountNumberLabel = new JLabel();
        accountNameLabel = new JLabel();
        timeAccountCombo = new JComboBox<String>();
        descriptionPanel = new JPanel();
        descriptionScroll = new JScrollPane();
        descriptionArea = new JTextArea();
        cancelButton = new JButton();
        saveButton = new JButton();
        datePanel = new JPanel();
        weekdayLabel = new JLabel();
        weekdayField = new JTextField();
        dateField = new JTextField();
        dateLabel = new JLabel();

        // Closing the window through its frame disposes it, whereas save() and closeDialog only
        // hide it.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        timesPanel.setBorder(BorderFactory.createTitledBorder("Zeitangaben"));

        startLabel.setText("Beginn");

        billedHoursField.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N

        endLabel.setText("Ende");

        breakLabel.setText("Pause");

        billedHoursLabel.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        billedHoursLabel.setText("Abrechnungsstunden ");

        travelTimeLabel.setText("Reisezeit:");

        billingTypeLabel.setText("Fakturatyp:");

        travelFlatRateBox.setText("Reisekostenpauschale ");

        // Placeholder items, replaced by populateChoices before the dialog is shown.
        billingTypeCombo.setModel(new DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        GroupLayout timesPanelLayout = new GroupLayout(timesPanel);
        timesPanel.setLayout(timesPanelLayout);
        timesPanelLayout.setHorizontalGroup(
                timesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(timesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(timesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(timesPanelLayout.createSequentialGroup()
                .addComponent(billingTypeLabel)
                .addGap(18, 18, 18)
                .addComponent(billingTypeCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(timesPanelLayout.createSequentialGroup()
                .addGroup(timesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(timesPanelLayout.createSequentialGroup()
                .addComponent(billedHoursLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(billedHoursField, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE))
                .addGroup(timesPanelLayout.createSequentialGroup()
                .addGroup(timesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(startLabel)
                .addComponent(startField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(timesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(endLabel)
                .addComponent(endField, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(timesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(breakField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addComponent(breakLabel)))
                .addGroup(timesPanelLayout.createSequentialGroup()
                .addComponent(travelTimeLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(travelTimeField, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(travelFlatRateBox)))
                .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
                );
        timesPanelLayout.setVerticalGroup(
                timesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(timesPanelLayout.createSequentialGroup()
                .addGroup(timesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(billedHoursLabel)
                .addComponent(billedHoursField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(timesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(timesPanelLayout.createSequentialGroup()
                .addComponent(breakLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(breakField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(timesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(timesPanelLayout.createSequentialGroup()
                .addComponent(startLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(startField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(timesPanelLayout.createSequentialGroup()
                .addComponent(endLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(endField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(timesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(travelTimeLabel)
                .addComponent(travelTimeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(travelFlatRateBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(timesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(billingTypeLabel)
                .addComponent(billingTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        employeePanel.setBorder(BorderFactory.createTitledBorder("Mitarbeiter"));

        personnelNumberLabel.setText("Personalnummer:");

        nameLabel.setText("Name:");

        employeeCombo.setModel(new DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        // Registered at creation, while ready is still false, so the events from populateChoices
        // are ignored by onEmployeeChanged.
        employeeCombo.addActionListener(new EmployeeComboListener(this));

        GroupLayout employeePanelLayout = new GroupLayout(employeePanel);
        employeePanel.setLayout(employeePanelLayout);
        employeePanelLayout.setHorizontalGroup(
                employeePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(employeePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(employeePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(personnelNumberLabel)
                .addComponent(nameLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(employeePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(employeeCombo, GroupLayout.PREFERRED_SIZE, 195, GroupLayout.PREFERRED_SIZE)
                .addComponent(employeeField, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
        employeePanelLayout.setVerticalGroup(
                employeePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(employeePanelLayout.createSequentialGroup()
                .addGroup(employeePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(personnelNumberLabel)
                .addComponent(employeeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(employeePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(nameLabel)
                .addComponent(employeeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );

        accountPanel.setBorder(BorderFactory.createTitledBorder("Zeitkonto"));

        accountNumberLabel.setText("Kontonummer:");

        accountNameLabel.setText("Kontobezeichnung:");

        timeAccountCombo.setModel(new DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        // Registered while ready is false, like the employee combo, so loading the account list
        // cannot clear timeAccountField.
        timeAccountCombo.addActionListener(new TimeAccountComboListener(this));

        GroupLayout accountPanelLayout = new GroupLayout(accountPanel);
        accountPanel.setLayout(accountPanelLayout);
        accountPanelLayout.setHorizontalGroup(
                accountPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(accountPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(accountPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(accountNameLabel)
                .addComponent(accountNumberLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(accountPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(timeAccountCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(timeAccountField, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
                );
        accountPanelLayout.setVerticalGroup(
                accountPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(accountPanelLayout.createSequentialGroup()
                .addGroup(accountPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(accountNumberLabel)
                .addComponent(timeAccountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(accountPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(accountNameLabel)
                .addComponent(timeAccountCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
                );

        descriptionPanel.setBorder(BorderFactory.createTitledBorder("Tätigkeitsbeschreibung"));

        descriptionArea.setColumns(20);
        descriptionArea.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        descriptionArea.setRows(5);
        descriptionScroll.setViewportView(descriptionArea);

        GroupLayout descriptionPanelLayout = new GroupLayout(descriptionPanel);
        descriptionPanel.setLayout(descriptionPanelLayout);
        descriptionPanelLayout.setHorizontalGroup(
                descriptionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(descriptionPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(descriptionScroll)
                .addContainerGap())
                );
        descriptionPanelLayout.setVerticalGroup(
                descriptionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(descriptionPanelLayout.createSequentialGroup()
                .addComponent(descriptionScroll, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );

        // getResource loads the icon from the classpath root; the image file must exist there when
        // the dialog is built.
        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen (Esc)");
        // Cancel is handled by CancelListener; Esc is wired separately in registerEscapeKey.
        cancelButton.addActionListener(new CancelListener(this));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        // The button goes through SaveListener; onSave and onResult(0) reach the same save().
        saveButton.addActionListener(new SaveListener(this));

        datePanel.setBorder(BorderFactory.createEtchedBorder());

        weekdayLabel.setText("Wochentag:");

        // Placeholder texts, replaced by fillFields. The weekday field is disabled, so the weekday
        // cannot be typed.
        weekdayField.setText("Sx.");
        weekdayField.setEnabled(false);

        dateField.setText("jTextField1");

        dateLabel.setText("Datum:");

        GroupLayout datePanelLayout = new GroupLayout(datePanel);
        datePanel.setLayout(datePanelLayout);
        datePanelLayout.setHorizontalGroup(
                datePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(datePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(dateLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dateField, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(weekdayLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(weekdayField, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(62, Short.MAX_VALUE))
                );
        datePanelLayout.setVerticalGroup(
                datePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(datePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(datePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(dateLabel)
                .addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(weekdayLabel)
                .addComponent(weekdayField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(descriptionPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(timesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(datePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(accountPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(employeePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(cancelButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(saveButton)))
                .addContainerGap())
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(datePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(timesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(accountPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(employeePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(descriptionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(cancelButton)
                .addComponent(saveButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );

        // pack() fixes the dialog size that the constructor then uses for centring.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Hides the dialog without disposing it.
     */
    private void closeDialog(ActionEvent evt) {//GEN-FIRST:event_closeDialog
        setVisible(false);
    }//GEN-LAST:event_closeDialog

    /**
     * Package-visible so that handler classes in this package can trigger the same save path as
     * the button.
     */
    final void onSave(ActionEvent evt) {                                                //GEN-FIRST:event_saveButtonActionPerformed
        save();
    }//GEN-LAST:event_saveButtonActionPerformed

    /**
     * Copies the chosen account's name into the number field. A label with no matching account
     * clears the field, and save() will then reject the empty account number.
     */
    final void onTimeAccountChanged(ActionEvent evt) {
        if (!ready) {
            return;
        }
        AbsenceRecord account = app.getDatabase().getTimeAccounts().findByLabel(timeAccountCombo.getSelectedItem().toString());
        // the flag keeps the field's document listener from reacting to this update
        if (account != null) {
            // ready is restored to true on both branches, so the flag cannot stay false after this
            // handler.
            ready = false;
            timeAccountField.setText(account.getName());
            ready = true;
        } else {
            ready = false;
            timeAccountField.setText("");
            ready = true;
        }
    }

    /**
     * Sets the personnel number from the chosen description, or clears it when findByDescription
     * finds nothing. Unlike onTimeAccountChanged, ready stays true while the field is set.
     */
    final void onEmployeeChanged(ActionEvent evt) {
        if (!ready) {
            return;
        }
        CodePair employee = app.getDatabase().getEmployees().findByDescription(employeeCombo.getSelectedItem().toString());
        if (employee != null) {
            employeeField.setText(employee.getCode());
        } else {
            employeeField.setText("");
        }
    }

    /**
     * Accepts an empty string so that optional times can stay blank. Any other text is valid only
     * if TmBetrag.getDbToTmbetrag parses it without throwing. Whitespace-only text is not treated
     * as empty and is passed to the parser.
     */
    private boolean isValidAmount(String amount) {
        if (amount.isEmpty()) {
            return true;
        }
        try {
            TmBetrag.getDbToTmbetrag(amount);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Writes the form back onto a record using the same property mapping that fillFields reads.
     * For an edit the target is the live entry, so the stored list item changes before the list is
     * saved.
     */
    private void fillEntry(PersonRecord target) {
        target.setFirstName(dateField.getText());
        target.setId(weekdayField.getText());
        target.setEmail(billedHoursField.getText());
        target.setDepartment(startField.getText());
        target.setPosition(endField.getText());
        target.setLevel(breakField.getText());
        target.setPhone(travelTimeField.getText());
        if (travelFlatRateBox.isSelected()) {
            target.setExtension("J");
        } else {
            target.setExtension("N");
        }
        // getSelectedItem().toString() relies on each combo having a selection, which
        // populateChoices guarantees by adding at least one item.
        target.setRegion(billingTypeCombo.getSelectedItem().toString());
        target.setAddress(timeAccountField.getText());
        target.setNotes(timeAccountCombo.getSelectedItem().toString());

        target.setOffice(employeeField.getText());
        target.setMobile(employeeCombo.getSelectedItem().toString());

        target.setHireDate(descriptionArea.getText());
    }

    /**
     * Binding Esc on the root pane with WHEN_IN_FOCUSED_WINDOW makes it work whichever field has
     * focus.
     */
    private void registerEscapeKey() {
        EscapeKeyListener escapeThis = new EscapeKeyListener(this);

        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

        this.getRootPane().registerKeyboardAction(escapeThis, escapeKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Reports whether construction has finished, from the same flag that guards the combo
     * handlers.
     */
    @Override
    public boolean isConfirmed() {
        return ready;
    }

    /**
     * Only a choice of 0 saves; any other value leaves the dialog as it is.
     */
    @Override
    public void onResult(int choice) {
        if (choice == 0) {
            save();
        }
    }

    /**
     * Each check that fails shows an error titled by app.getText(29) and returns, leaving the
     * dialog open with its input, and nothing has been written at that point. Only after every
     * check passes are the account totals and then the entry list saved, the listener called and
     * the dialog hidden.
     */
    private void save() {
        Date entryDate;

        String dateText = dateField.getText();

        // The date must parse with the app's pattern; a null result is the only failure signal
        // checked.
        entryDate = DateUtil.parseDateWithPattern(app, dateText);
        if (entryDate == null) {
            JOptionPane.showMessageDialog(this,
                    "Das Feld \"Datum\" ist nicht korrekt.",
                    app.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Billed hours are the only required amount: blank or whitespace is rejected here, before
        // the format check.
        if (billedHoursField.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this,
                    "Das Feld \"Abrechnungsstunden\" ist leer.",
                    app.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (!isValidAmount(billedHoursField.getText())) {
            JOptionPane.showMessageDialog(this,
                    "Das Feld \"Abrechnungsstunden\" ist nicht korrekt.",
                    app.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Start, end, break and travel time may be empty but must parse when filled.
        if (!isValidAmount(startField.getText())) {
            JOptionPane.showMessageDialog(this,
                    "Das Feld \"Beinn\" ist nicht korrekt.",
                    app.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (!isValidAmount(endField.getText())) {
            JOptionPane.showMessageDialog(this,
                    "Das Feld \"Ende\" ist nicht korrekt.",
                    app.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (!isValidAmount(breakField.getText())) {
            JOptionPane.showMessageDialog(this,
                    "Das Feld \"Pause\" ist nicht korrekt.",
                    app.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (!isValidAmount(travelTimeField.getText())) {
            JOptionPane.showMessageDialog(this,
                    "Das Feld \"Reisezeit\" ist nicht korrekt.",
                    app.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // The account comes from the typed number rather than from the combo, so a number entered
        // by hand is what decides.
        AbsenceRecord account = app.getDatabase().getTimeAccounts().findByKey(timeAccountField.getText());
        if (account == null) {
            JOptionPane.showMessageDialog(this,
                    "Das Feld \"Zeitkonto\" ist nicht korrekt.",
                    app.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // An empty personnel number is allowed; a non-empty one must match an employee code.
        if (!employeeField.getText().isEmpty() && app.getDatabase().getEmployees().findByCode(employeeField.getText()) == null) {
            JOptionPane.showMessageDialog(this,
                    "Das Feld \"Mitarbeiter\" ist nicht korrekt.",
                    app.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // isConfirmed on the account decides how travel is billed. When it is true, a typed travel
        // time is refused, and when it is false, the flat-rate box is refused. Leaving both empty
        // passes for either kind of account.
        if (!travelTimeField.getText().isEmpty() && account.isConfirmed()) {
            JOptionPane.showMessageDialog(this,
                    "Bei dem Zeitkonto \"" + account.getLabel()
                    + "\" dürfen die Reisezeiten nur pauschal abgerechnet werden.",
                    app.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }

        if (travelFlatRateBox.isSelected() && !account.isConfirmed()) {
            JOptionPane.showMessageDialog(this,
                    "Bei dem Zeitkonto \"" + account.getLabel()
                    + "\" dürfen die Reisezeiten nicht pauschal abgerechnet werden.",
                    app.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // A non-empty approver value acts as a per-day cap on billed hours. Example: a cap of 8
        // with 9 billed hours stops the save, as long as istGroesse reports 9 against 8 as true.
        if (!account.getApprover().isEmpty()) {
            TmBetrag amount = TmBetrag.parseDbToTmbetrag_OhneException(account.getApprover());
            if (TmBetrag.parseDbToTmbetrag_OhneException(billedHoursField.getText()).istGroesse(amount)) {
                JOptionPane.showMessageDialog(this,
                        "Bei dem Zeitkonto \"" + account.getLabel()
                        + "\" dürfen maximal " + account.getApprover() + " Stunden per Tag gebucht werden.",
                        app.getText(29), JOptionPane.ERROR_MESSAGE);
                return;
            }
        }

        // A non-empty note value is a per-day ceiling on travel time.
        if (!account.getNote().isEmpty()) {
            TmBetrag amount = TmBetrag.parseDbToTmbetrag_OhneException(account.getNote());
            if (TmBetrag.parseDbToTmbetrag_OhneException(travelTimeField.getText()).istGroesse(amount)) {
                JOptionPane.showMessageDialog(this,
                        "Bei dem Zeitkonto \"" + account.getLabel()
                        + "\" dürfen maximal " + account.getNote() + " Stunden Reisezeit per Tag gebucht werden.",
                        app.getText(29), JOptionPane.ERROR_MESSAGE);
                return;
            }
        }

        // Adds up the billed hours of every stored entry booked on this account, matched by
        // account number. The entry being saved is counted with its typed hours. Example: stored
        // 3,5 and 4 plus a new 2 gives 9,5, which is then checked against the account's limit.
        TmBetrag sum = new TmBetrag();
        List<PersonRecord> list = app.getDatabase().getTimeEntries().getItems();
        for (PersonRecord existing : list) {
            // The skip uses reference identity, so an edited entry is left out only when it is the
            // same instance held in the time-entry list.
            if (existing == entry || !existing.getAddress().equals(account.getName())) {
                continue;
            }
            try {
                sum = sum.plus(TmBetrag.parseDbToTmbetrag_OhneException(existing.getEmail()));
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this,
                        "Die Beträge sind zu groß und werden vom Programm nicht unterstützt. (updateBetraege)", app
                        .getText(29), JOptionPane.ERROR_MESSAGE);
                return;
            }

        }
        // The typed hours are added here. An edited entry was skipped above, so its stored hours
        // are not counted.
        try {
            sum = sum.plus(TmBetrag.parseDbToTmbetrag_OhneException(billedHoursField.getText()));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this,
                    "Die Beträge sind zu groß und werden vom Programm nicht unterstützt. (updateBetraege)", app
                    .getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // An edited entry moved from another account leaves that account, whose total is
        // recomputed without it.
        AbsenceRecord oldAccount = null;
        TmBetrag oldSum = new TmBetrag();
        // Runs only for an edit whose account number changed; oldSum totals the other entries
        // still booked on the previous number.
        if (entry != null && !entry.getAddress().equals(account.getName())) {
            // If no account matches the old number, oldAccount stays null and no old total is
            // written.
            oldAccount = app.getDatabase().getTimeAccounts().findByKey(entry.getAddress());
            try {
                for (PersonRecord existing : list) {
                    if (existing != entry && existing.getAddress().equals(entry.getAddress())) {
                        oldSum = oldSum.plus(TmBetrag.parseDbToTmbetrag_OhneException(existing.getEmail()));
                    }
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this,
                        "Die Beträge sind zu groß und werden vom Programm nicht unterstützt. (updateBetraege)", app
                        .getText(29), JOptionPane.ERROR_MESSAGE);
                return;
            }
        }

        // A non-empty unit value caps the total across all entries on the account. Example: unit
        // 40 with stored 38 and a new 3 gives 41, and the message shows the sum 41 so the user
        // sees how far over it is.
        if (!account.getUnit().isEmpty() && (sum.istGroesse(TmBetrag.parseDbToTmbetrag_OhneException(account.getUnit())))) {
            JOptionPane.showMessageDialog(this,
                    "Bei dem Zeitkonto \"" + account.getLabel()
                    + "\" dürfen maximal " + account.getUnit() + " Stunden gebucht werden."
                    + "\nSumme der gebuchten Stunden: " + sum.toString(),
                    app.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The recomputed total is stored in halfDay on the account, replacing any previous value
        // instead of being added to it.
        account.setHalfDay(sum.toString());
        if (oldAccount != null) {
            oldAccount.setHalfDay(oldSum.toString());
        }
        // Account totals are saved before the entry list.
        app.getDatabase().getTimeAccounts().save();

        if (entry == null) {
            PersonRecord newEntry = new PersonRecord();
            // A new record gets its code from nextCode before it is filled and added, so it goes
            // into the list already holding the code.
            newEntry.setCode(app.getDatabase().nextCode());
            fillEntry(newEntry);
            app.getDatabase().getTimeEntries().add(newEntry);
            app.getDatabase().getTimeEntries().save();
        } else {
            // For an edit, the existing instance is modified in place and no add is needed; saving
            // the list persists the change.
            fillEntry(entry);
            app.getDatabase().getTimeEntries().save();
        }
        // The listener is told only after both saves; the dialog then hides but is not disposed.
        listener.onEntrySaved();
        this.setVisible(false);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel accountNameLabel;
    private JLabel accountNumberLabel;
    private JPanel accountPanel;
    private JLabel billedHoursLabel;
    private JTextField billedHoursField;
    private JComboBox billingTypeCombo;
    private JLabel billingTypeLabel;
    private JLabel breakLabel;
    private JTextField breakField;
    private JButton cancelButton;
    private JTextArea descriptionArea;
    private JPanel descriptionPanel;
    private JScrollPane descriptionScroll;
    private JLabel dateLabel;
    private JPanel datePanel;
    /**
     * These widgets are package-private rather than private, so the listener classes built with
     * this dialog, which are referenced without an import, can reach them from the same package.
     */
    JTextField dateField;
    JComboBox employeeCombo;
    JTextField employeeField;
    private JPanel employeePanel;
    private JLabel endLabel;
    private JTextField endField;
    private JLabel nameLabel;
    private JLabel personnelNumberLabel;
    private JButton saveButton;
    private JLabel startLabel;
    private JTextField startField;
    private JLabel travelTimeLabel;
    private JTextField travelTimeField;
    private JCheckBox travelFlatRateBox;
    /**
     * Holds account labels; timeAccountField below holds the account number that save() uses for
     * its checks.
     */
    JComboBox timeAccountCombo;
    JTextField timeAccountField;
    private JPanel timesPanel;
    JTextField weekdayField;
    private JLabel weekdayLabel;
}
