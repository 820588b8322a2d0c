/*
 * Shows a modal Swing dialog that either creates a new time account or edits an existing one, kept
 * as an AbsenceRecord. The constructor builds the form, binds the Escape key, fills the fields
 * from the record or from defaults, and then centers the dialog. On save, the fields are checked
 * in a fixed order. The texts are then copied into a record, stored through the application's
 * time-account table, and the owner panel and navigator tree are refreshed before the dialog
 * hides. fillFields and copyToTimeAccount share one mapping between form fields and record
 * properties, and the number key is written only when a record is created.
 */
package melsazo.timeaccount.ui;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import melsazo.AppContext;
import melsazo.dto.TmBetrag;
import melsazo.dto.lookup.AbsenceRecord;

/** The time account details dialog. It allows to create a new time account
 * or change an existing. */
public class TimeAccountDialog extends JDialog {
    /** the application */
    private AppContext appContext;
    /** the time account to change. == null means create a new time account */
    private AbsenceRecord timeAccount;
    /** the owner panel */
    private TimeAccountPanel owner;

    /** the constructor of a new time account dialog
     * @param parent  the parent frame
     * @param appContext  the application
     * @param timeAccount  the time account to change. 
     *  == null means create a new time account
     * @param owner  the owner panel */
    public TimeAccountDialog(java.awt.Frame parent,
                AppContext appContext, AbsenceRecord timeAccount, TimeAccountPanel owner) {
        // Passing true makes the dialog modal, so the caller's setVisible(true) blocks until
        // onSave or a cancel hides the dialog.
        super(parent, true);
        // Must run first, because every component field is still null until initComponents creates
        // it, and the currency labels, title and fillFields below all write into those components.
        initComponents();
        // Uses getRootPane, which the JDialog superclass has already set up, so this call does not
        // depend on the fields assigned below it.
        registerEscapeKey();
        this.appContext = appContext;
        this.timeAccount = timeAccount;
        this.owner = owner;
        // Replaces the "€" placeholder that initComponents puts on each of the five currency
        // labels with the application's currency text.
        standardRateEuroLabel.setText(appContext.getCurrency());
        frontofficeEuroLabel.setText(appContext.getCurrency());
        backofficeEuroLabel.setText(appContext.getCurrency());
        hourlyRateEuroLabel.setText(appContext.getCurrency());
        allowanceEuroLabel.setText(appContext.getCurrency());
        // The title depends only on whether a record was passed in, and it overwrites the
        // placeholder title set in initComponents.
        if (this.timeAccount == null)
                setTitle("Zeitkonto anlegen");
        else
                setTitle("Zeitkonto ändern");
        // Needs timeAccount and appContext, so it must stay below their assignments; in the
        // new-record branch it calls DateUtil with appContext.
        fillFields();
        // getWidth and getHeight are only meaningful here because pack() at the end of
        // initComponents has already sized the dialog; before pack they would be 0. Example: a
        // 1920 by 1080 screen and a 500 by 700 dialog give x = 710 and y = 190.
        java.awt.Dimension d = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        int x =  (d.width - getWidth()) / 2; 
        int y = (d.height - getHeight()) / 2;
        // On Linux only the horizontal position is recomputed, from the width of the first screen
        // device; y still comes from the full toolkit screen size above.
        if (AppContext.isLinux()) {
            // get a list of all connected screen devices
            GraphicsDevice[] gd = GraphicsEnvironment
                        .getLocalGraphicsEnvironment().getScreenDevices();
            // When no screen device is reported, setLocation is not called at all and the dialog
            // keeps its default position.
            if (gd.length > 0) {
                // center horizontally on the first screen only
                x = (gd[0].getDefaultConfiguration().getBounds().width - getWidth())
                                / 2;
                // Example: if the first device is 1920 wide and the dialog is 500 wide, x = (1920
                // - 500) / 2 = 710, so the dialog is centered on that screen alone.
                setLocation(x, y);
            }
        } else
            setLocation(x, y);
    }

    /** To fill all the fields from the time account */
    private void fillFields() {
        // The new-record branch clears every text field, so none of the placeholder texts set in
        // initComponents stays visible. activeBox, flatRateBox and the radio buttons keep their
        // initComponents defaults: active checked, fixed price unchecked and the hourly travel
        // rate selected.
        if (timeAccount == null) { // a new one
        numberField.setText("");
            nameField.setText("");
            // The validity range defaults to today through a date made by adding one to the YEAR
            // calendar field. Both dates are formatted with the application's date pattern, so
            // they pass the parse checks in onSave unchanged.
            java.util.Date today = new java.util.Date();
            validFromField.setText(melsazo.fromTemplate.DateUtil.formatDate(appContext, today));
            java.util.Date nextYear = melsazo.fromTemplate.DateUtil.addCalendarField(today, java.util.Calendar.YEAR, 1);
            validToField.setText(melsazo.fromTemplate.DateUtil.formatDate(appContext, nextYear));
            quotaField.setText("");
            bookedField.setText("");
            standardRateField.setText("");
            frontofficeRateField.setText("");
            backofficeRateField.setText("");
            maxHoursPerDayField.setText("");
            maxTravelTimePerDayField.setText("");
            hourlyTravelField.setText("");
            travelFlatField.setText("");
        } else {
            // Each form field reads one AbsenceRecord property, and copyToTimeAccount writes the
            // same property back, so any field added or moved here must be mirrored there. The
            // number comes from getName and is only displayed, because copyToTimeAccount never
            // writes it.
            numberField.setText(timeAccount.getName());
            nameField.setText(timeAccount.getLabel());
            activeBox.setSelected(timeAccount.isApproved());
            validFromField.setText(timeAccount.getPeriod());
            validToField.setText(timeAccount.getPeriodEnd());
            quotaField.setText(timeAccount.getUnit());
            // The booked value is display-only: bookedField is not editable, it is not validated
            // in onSave, and copyToTimeAccount does not write it back.
            bookedField.setText(timeAccount.getHalfDay());
            standardRateField.setText(timeAccount.getStartDate());
            frontofficeRateField.setText(timeAccount.getReason());
            backofficeRateField.setText(timeAccount.getSubstitute());
            flatRateBox.setSelected(timeAccount.isPaid());
            maxHoursPerDayField.setText(timeAccount.getApprover());
            maxTravelTimePerDayField.setText(timeAccount.getNote());
            // Only one radio is set explicitly; because both belong to rateGroup, selecting one
            // clears the other, whatever state initComponents left.
            if (timeAccount.isConfirmed())
                flatTravelRadio.setSelected(true);
            else
                hourlyRateRadio.setSelected(true);
            hourlyTravelField.setText(timeAccount.getComment());
            travelFlatField.setText(timeAccount.getApprovalCode());
            // Locks the number of an existing account, because onSave changes such a record in
            // place and never writes the number, so an edit here would be ignored.
            numberField.setEnabled(false);
        }
    }

    /** This method is called from within the constructor to
     * initialize the form. */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // The ButtonGroup links hourlyRateRadio and flatTravelRadio further down, so at most one
        // of the two travel-cost options is selected at a time.
        rateGroup = new javax.swing.ButtonGroup();
        numberLabel = new javax.swing.JLabel();
        numberField = new javax.swing.JTextField();
        descriptionLabel = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();
        validityPanel = new javax.swing.JPanel();
        validFromLabel = new javax.swing.JLabel();
        validFromField = new javax.swing.JTextField();
        validToLabel = new javax.swing.JLabel();
        validToField = new javax.swing.JTextField();
        quotaPanel = new javax.swing.JPanel();
        maxBillableHoursLabel = new javax.swing.JLabel();
        quotaField = new javax.swing.JTextField();
        bookedLabel = new javax.swing.JLabel();
        bookedField = new javax.swing.JTextField();
        limitsPanel = new javax.swing.JPanel();
        maxHoursPerDayLabel = new javax.swing.JLabel();
        maxHoursPerDayField = new javax.swing.JTextField();
        maxTravelTimePerDayLabel = new javax.swing.JLabel();
        maxTravelTimePerDayField = new javax.swing.JTextField();
        billingPanel = new javax.swing.JPanel();
        standardRateLabel = new javax.swing.JLabel();
        frontofficeLabel = new javax.swing.JLabel();
        backofficeLabel = new javax.swing.JLabel();
        flatRateBox = new javax.swing.JCheckBox();
        standardRateField = new javax.swing.JTextField();
        standardRateEuroLabel = new javax.swing.JLabel();
        frontofficeRateField = new javax.swing.JTextField();
        backofficeRateField = new javax.swing.JTextField();
        frontofficeEuroLabel = new javax.swing.JLabel();
        backofficeEuroLabel = new javax.swing.JLabel();
        travelCostPanel = new javax.swing.JPanel();
        hourlyRateRadio = new javax.swing.JRadioButton();
        flatTravelRadio = new javax.swing.JRadioButton();
        hourlyTravelField = new javax.swing.JTextField();
        hourlyRateEuroLabel = new javax.swing.JLabel();
        travelFlatField = new javax.swing.JTextField();
        allowanceEuroLabel = new javax.swing.JLabel();
        perDayLabel = new javax.swing.JLabel();
        cancelButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        statusLabel = new javax.swing.JLabel();
        activeBox = new javax.swing.JCheckBox();

        // DISPOSE_ON_CLOSE applies only to the window's close button; onSave and closeDialog just
        // call setVisible(false) and do not dispose the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Placeholder title; the constructor always replaces it with the create or change title
        // after this method returns.
        setTitle("in K. gesetzt");

        numberLabel.setText("Kontonummer:");

        // Every placeholder text on a text field is overwritten by fillFields, which sets all
        // thirteen text fields in both of its branches.
        numberField.setText("jTextField1");

        descriptionLabel.setText("Bezeichnung:");

        nameField.setText("jTextField2");

        validityPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Zeitbegrenzung"));

        validFromLabel.setText("gültig ab");

        // Placeholder date; fillFields replaces it with today's date or with the stored start of
        // the existing record.
        validFromField.setText("12.12.2012");

        validToLabel.setText("gültig bis");

        validToField.setText("12.12.2012");

        // GroupLayout needs each component placed in both the horizontal and the vertical group;
        // if a component appears in only one of them, laying out the panel fails at runtime.
        javax.swing.GroupLayout validityPanelLayout = new javax.swing.GroupLayout(validityPanel);
        validityPanel.setLayout(validityPanelLayout);
        // Horizontally the row is label, gap, field, 18-pixel gap, label, gap, field; the fields
        // are held at fixed widths of 80 and 79 pixels, and the trailing gap takes any extra
        // width.
        validityPanelLayout.setHorizontalGroup(
            validityPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(validityPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(validFromLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(validFromField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(validToLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(validToField, javax.swing.GroupLayout.PREFERRED_SIZE, 79, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The BASELINE group lines up the text baselines of both labels and fields on a single
        // row.
        validityPanelLayout.setVerticalGroup(
            validityPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(validityPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(validityPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(validFromLabel)
                    .addComponent(validFromField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(validToLabel)
                    .addComponent(validToField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        quotaPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Kontingent"));

        maxBillableHoursLabel.setText("Maximal abrechenbare Stunden:");

        quotaField.setText("jTextField5");

        bookedLabel.setText("bereits gebucht:");

        // The booked amount cannot be typed; the field only shows what fillFields loads from the
        // record.
        bookedField.setEditable(false);
        bookedField.setText("jTextField8");

        javax.swing.GroupLayout quotaPanelLayout = new javax.swing.GroupLayout(quotaPanel);
        quotaPanel.setLayout(quotaPanelLayout);
        // Keeps the quota field at 54 pixels and the booked field at 57 pixels, so widening the
        // dialog only grows the trailing container gap.
        quotaPanelLayout.setHorizontalGroup(
            quotaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(quotaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(maxBillableHoursLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(quotaField, javax.swing.GroupLayout.PREFERRED_SIZE, 54, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(bookedLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bookedField, javax.swing.GroupLayout.PREFERRED_SIZE, 57, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        quotaPanelLayout.setVerticalGroup(
            quotaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(quotaPanelLayout.createSequentialGroup()
                .addGroup(quotaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(maxBillableHoursLabel)
                    .addComponent(quotaField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bookedLabel)
                    .addComponent(bookedField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        limitsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Weitere Einschränkungen"));

        maxHoursPerDayLabel.setText("Maximal abrechenbare Stunden Per Tag:");

        maxHoursPerDayField.setText("jTextField6");

        maxTravelTimePerDayLabel.setText("Maximal abrechenbare Reisezeit per Tag:");

        maxTravelTimePerDayField.setText("jTextField7");

        javax.swing.GroupLayout limitsPanelLayout = new javax.swing.GroupLayout(limitsPanel);
        limitsPanel.setLayout(limitsPanelLayout);
        // The two label and field pairs sit in one LEADING parallel group, so both rows start at
        // the same left edge; each field then follows its own label rather than sharing a column.
        limitsPanelLayout.setHorizontalGroup(
            limitsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(limitsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(limitsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(limitsPanelLayout.createSequentialGroup()
                        .addComponent(maxHoursPerDayLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(maxHoursPerDayField, javax.swing.GroupLayout.PREFERRED_SIZE, 46, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(limitsPanelLayout.createSequentialGroup()
                        .addComponent(maxTravelTimePerDayLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(maxTravelTimePerDayField, javax.swing.GroupLayout.PREFERRED_SIZE, 43, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Stacks the two rows vertically with a RELATED gap, each row aligned on its text
        // baseline.
        limitsPanelLayout.setVerticalGroup(
            limitsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(limitsPanelLayout.createSequentialGroup()
                .addGroup(limitsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(maxHoursPerDayLabel)
                    .addComponent(maxHoursPerDayField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(limitsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(maxTravelTimePerDayLabel)
                    .addComponent(maxTravelTimePerDayField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        billingPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Faktura"));

        standardRateLabel.setText("Standardsatz:");

        frontofficeLabel.setText("Frontoffice:");

        backofficeLabel.setText("Backoffice:");

        flatRateBox.setText("Festpreis");

        standardRateField.setText("jTextField9");

        standardRateEuroLabel.setText("€");

        frontofficeRateField.setText("jTextField10");

        backofficeRateField.setText("jTextField11");

        frontofficeEuroLabel.setText("€");

        backofficeEuroLabel.setText("€");

        javax.swing.GroupLayout billingPanelLayout = new javax.swing.GroupLayout(billingPanel);
        billingPanel.setLayout(billingPanelLayout);
        // Three columns: labels, amount fields and currency labels, with the fixed-price checkbox
        // on its own row spanning the left edge.
        billingPanelLayout.setHorizontalGroup(
            billingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(billingPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(billingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(flatRateBox)
                    .addGroup(billingPanelLayout.createSequentialGroup()
                        .addGroup(billingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(standardRateLabel)
                            .addComponent(frontofficeLabel)
                            .addComponent(backofficeLabel))
                        .addGap(12, 12, 12)
                        .addGroup(billingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(backofficeRateField, 0, 1, Short.MAX_VALUE)
                            .addComponent(frontofficeRateField, 0, 1, Short.MAX_VALUE)
                            .addComponent(standardRateField, javax.swing.GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(billingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(backofficeEuroLabel)
                            .addComponent(frontofficeEuroLabel)
                            .addComponent(standardRateEuroLabel))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // One baseline row per rate (label, field, currency) followed by the checkbox, matching
        // the column order used in the horizontal group.
        billingPanelLayout.setVerticalGroup(
            billingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(billingPanelLayout.createSequentialGroup()
                .addGroup(billingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(standardRateLabel)
                    .addComponent(standardRateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(standardRateEuroLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(billingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(frontofficeLabel)
                    .addComponent(frontofficeRateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(frontofficeEuroLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(billingPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(backofficeLabel)
                    .addComponent(backofficeRateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(backofficeEuroLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(flatRateBox)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        travelCostPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Reisekosten"));

        // Adding both radios to rateGroup makes them exclusive. hourlyRateRadio starts selected,
        // so a new account counts as hourly unless the user switches; copyToTimeAccount reads only
        // flatTravelRadio.
        rateGroup.add(hourlyRateRadio);
        hourlyRateRadio.setSelected(true);
        hourlyRateRadio.setText("Stundensatz:");

        rateGroup.add(flatTravelRadio);
        flatTravelRadio.setText("Reisekostenpauschale:");

        hourlyTravelField.setText("jTextField12");

        hourlyRateEuroLabel.setText("€");

        travelFlatField.setText("jTextField13");

        allowanceEuroLabel.setText("€");

        perDayLabel.setText("per Tag");

        javax.swing.GroupLayout travelCostPanelLayout = new javax.swing.GroupLayout(travelCostPanel);
        travelCostPanel.setLayout(travelCostPanelLayout);
        // Each travel option is a row of radio, fixed-width field, currency label; the flat row
        // also carries the per-day label at its end.
        travelCostPanelLayout.setHorizontalGroup(
            travelCostPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(travelCostPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(travelCostPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(travelCostPanelLayout.createSequentialGroup()
                        .addComponent(hourlyRateRadio)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(hourlyTravelField, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(hourlyRateEuroLabel))
                    .addGroup(travelCostPanelLayout.createSequentialGroup()
                        .addComponent(flatTravelRadio)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(travelFlatField, javax.swing.GroupLayout.PREFERRED_SIZE, 57, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(allowanceEuroLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(perDayLabel)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        travelCostPanelLayout.setVerticalGroup(
            travelCostPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(travelCostPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(travelCostPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(hourlyRateRadio)
                    .addComponent(hourlyTravelField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(hourlyRateEuroLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(travelCostPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(flatTravelRadio)
                    .addComponent(travelFlatField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(allowanceEuroLabel)
                    .addComponent(perDayLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The icon is looked up at the classpath root; getResource returns null when the image is
        // not there, so the image must be shipped with the classes for the dialog to be built.
        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen (Esc)");
        // Each button listener receives this dialog, giving it access to the package-level onSave
        // on the save side.
        cancelButton.addActionListener(new melsazo.timeaccount.ui.CancelListener(this));

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new melsazo.timeaccount.ui.SaveListener(this));

        statusLabel.setText("Status:");

        // New accounts therefore start active; fillFields overrides this only for an existing
        // record.
        activeBox.setSelected(true);
        activeBox.setText("aktiv (Stunden dürfen gebucht werden)");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // All sections share one LEADING column inside container gaps, and the five titled panels
        // may stretch to the full width; the number field alone is fixed at 94 pixels.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(numberLabel)
                            .addComponent(descriptionLabel)
                            .addComponent(statusLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(activeBox)
                            .addComponent(nameField)
                            .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, 94, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(quotaPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(validityPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(billingPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(limitsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(travelCostPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(cancelButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveButton)))
                .addContainerGap())
        );
        // Top to bottom: number, name, status, then validity, quota, billing, limits and travel
        // panels, with the button row last. The quota panel is pinned to a height of 53 pixels.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(numberLabel)
                    .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(descriptionLabel)
                    .addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(statusLabel)
                    .addComponent(activeBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(validityPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(quotaPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 53, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(billingPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(limitsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(travelCostPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog from the preferred sizes above; the centering arithmetic in the
        // constructor relies on the width and height set here.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /** to close the dialog
     * @param evt  the action event */
    private void closeDialog(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeDialog
        // Only hides the dialog and does not dispose it; no fields are read or written, so nothing
        // is saved.
        setVisible(false);
    }//GEN-LAST:event_closeDialog

    /** to check all the fields and to save them.
     * @param actionEvent  the action event */
    final void onSave(ActionEvent actionEvent) {
        // check the input
        String sFrom = validFromField.getText();
        // Each check shows an error box and returns at the first bad field, so fields are reported
        // one at a time in this order and nothing is saved. A date counts as invalid when
        // parseDateWithPattern returns null for it.
        if (melsazo.fromTemplate.DateUtil.parseDateWithPattern(appContext, sFrom) == null) {
			// All error boxes use the same title text from appContext.getText(29) and differ only
			// in the message.
			JOptionPane.showMessageDialog(this, "Das Feld \"gültig ab\" ist nicht korrekt.",
                        appContext.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
		String sTo = validToField.getText();
		if (melsazo.fromTemplate.DateUtil.parseDateWithPattern(appContext, sTo) == null) {
			JOptionPane.showMessageDialog(this, "Das Feld \"gültig bis\" ist nicht korrekt.",
                        appContext.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
		// The seven amount fields go through isValidAmount, so a blank field passes and is stored
		// as an empty string.
		if (!isValidAmount(quotaField.getText())) {
			JOptionPane.showMessageDialog(this, "Das Feld \"Kontingent\" ist nicht korrekt.",
                        appContext.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
		if (!isValidAmount(standardRateField.getText())) {
			JOptionPane.showMessageDialog(this, "Das Feld \"Standardsatz\" ist nicht korrekt.",
                        appContext.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
		if (!isValidAmount(frontofficeRateField.getText())) {
			JOptionPane.showMessageDialog(this, "Das Feld \"Frontoffice\" ist nicht korrekt.",
                        appContext.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
		if (!isValidAmount(backofficeRateField.getText())) {
			JOptionPane.showMessageDialog(this, "Das Feld \"Backoffice\" ist nicht korrekt.",
                        appContext.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
		if (!isValidAmount(maxHoursPerDayField.getText())) {
			JOptionPane.showMessageDialog(this, "Das Feld \"abrechenbare Stunden\" ist nicht korrekt.",
                        appContext.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
		if (!isValidAmount(maxTravelTimePerDayField.getText())) {
			JOptionPane.showMessageDialog(this, "Das Feld \"abrechenbare Reisezeit\" ist nicht korrekt.",
                        appContext.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
		if (!isValidAmount(hourlyTravelField.getText())) {
			JOptionPane.showMessageDialog(this, "Das Feld \"Reisekosten Stundensatz\" ist nicht korrekt.",
                        appContext.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
		if (!isValidAmount(travelFlatField.getText())) {
			JOptionPane.showMessageDialog(this, "Das Feld \"Reisekostenpauschale\" ist nicht korrekt.",
                        appContext.getText(29), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // now save
        if (timeAccount == null) {
            // This check runs only for a new account, after all the field checks, because an
            // existing record's number is locked and never rewritten.
            if (numberField.getText().isEmpty()) {
                JOptionPane.showMessageDialog(this, "Bitte vergeben Sie eine Nummer",
                        appContext.getText(29), JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Rejects a number that findByKey already knows, so two accounts never share a key
            // through this dialog. The text is compared exactly as typed.
            if (appContext.getDatabase().getTimeAccounts()
                        .findByKey(numberField.getText()) != null) {
                JOptionPane.showMessageDialog(this, 
                    "Zeitkonto mit der Nummer existiert bereits. Bitte vergeben Sie eine andere Nummer",
                        appContext.getText(29), JOptionPane.ERROR_MESSAGE);
                return;
            }
            
            // The key is set here and nowhere else; copyToTimeAccount then fills every other
            // property from the form.
            AbsenceRecord newTimeAccount = new AbsenceRecord();
            newTimeAccount.setName(numberField.getText());
            copyToTimeAccount(newTimeAccount);
            // The record is added to the table first and then the whole table is saved; if save
            // throws, the exception leaves onSave before any refresh or hiding, and the dialog
            // stays open.
            appContext.getDatabase().getTimeAccounts().add(newTimeAccount);
            appContext.getDatabase().getTimeAccounts().save();
        } else {// change
            // An existing record is changed in place, then the table is saved.
            copyToTimeAccount(timeAccount);
            // No add is needed because timeAccount is the record the caller passed in, already
            // held by the table; only a save follows the in-place copy.
            appContext.getDatabase().getTimeAccounts().save();
        }
        // Runs only after a successful save, so the owner panel and the navigator tree are
        // refreshed with the stored data before the dialog hides.
        owner.refresh();
        appContext.getMainFrame().getNavigator().getTree().refresh();
        // Hiding ends the modal block started by the caller's setVisible(true).
        setVisible(false);
    }

    /** To check an amount.
     * @param amountString  the amount text
     * @return true if valid */ 
    private boolean isValidAmount(String amountString) {
        // An empty amount is accepted without parsing, which keeps optional amounts optional.
        if (amountString.isEmpty()) return true;
        // The parsed value is discarded: only whether TmBetrag.getDbToTmbetrag throws decides
        // validity, and any Exception at all counts as invalid input.
        try {
            TmBetrag.getDbToTmbetrag(amountString);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /** To copy all fields to a time account.
     * @param account  the time account  */
    private void copyToTimeAccount(AbsenceRecord account) {
        // Writes every editable field except the number, which onSave sets only for new records.
        // The booked value is skipped because its field cannot be edited.
        account.setLabel(nameField.getText());
        // Boolean choices are stored as the strings "J" or "N" and not as booleans; fillFields
        // reads them back through isApproved, isPaid and isConfirmed.
        if (activeBox.isSelected())
            account.setApproved("J");
        else
            account.setApproved("N");
        account.setPeriod(validFromField.getText());
        account.setPeriodEnd(validToField.getText());
        account.setUnit(quotaField.getText());
        account.setStartDate(standardRateField.getText());
        account.setReason(frontofficeRateField.getText());
        account.setSubstitute(backofficeRateField.getText());
        if (flatRateBox.isSelected())
            account.setPaid("J");
        else
            account.setPaid("N");
        account.setApprover(maxHoursPerDayField.getText());
        account.setNote(maxTravelTimePerDayField.getText());
        // Only the flat-travel radio is tested; since rateGroup keeps exactly one radio selected
        // after init, "N" means the hourly rate is chosen.
        if (flatTravelRadio.isSelected())
            account.setConfirmed("J");
        else
            account.setConfirmed("N");
        // Both travel amounts are stored whichever radio is selected; the radio only sets the
        // confirmed flag.
        account.setComment(hourlyTravelField.getText());
        account.setApprovalCode(travelFlatField.getText());
    }

    /** to register the escape key
     */
    private void registerEscapeKey() {
        // Binds plain Escape (modifier mask 0) to EscapeKeyListener on the root pane, using the
        // same cancel key that the cancel button's text names.
        EscapeKeyListener escapeListener = new EscapeKeyListener(this); // the escape key
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(
                    KeyEvent.VK_ESCAPE, 0);
        // WHEN_IN_FOCUSED_WINDOW fires the action while any component in this dialog has focus, so
        // Escape works even from inside a text field.
        getRootPane().registerKeyboardAction(escapeListener, escapeKeyStroke,
                    JComponent.WHEN_IN_FOCUSED_WINDOW);
    }


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox activeBox;
    private javax.swing.JLabel allowanceEuroLabel;
    private javax.swing.JTextField backofficeRateField;
    private javax.swing.JLabel backofficeLabel;
    private javax.swing.JLabel backofficeEuroLabel;
    private javax.swing.JCheckBox flatRateBox;
    private javax.swing.JRadioButton flatTravelRadio;
    private javax.swing.JLabel frontofficeEuroLabel;
    private javax.swing.JTextField frontofficeRateField;
    private javax.swing.JLabel frontofficeLabel;
    private javax.swing.JTextField hourlyTravelField;
    private javax.swing.JRadioButton hourlyRateRadio;
    private javax.swing.JLabel hourlyRateEuroLabel;
    private javax.swing.JTextField travelFlatField;
    private javax.swing.JLabel perDayLabel;
    private javax.swing.JButton saveButton;
    private javax.swing.JButton cancelButton;
    /**
     * Holds the two travel-cost radios; without it both could be selected and the confirmed flag
     * written by copyToTimeAccount would ignore the hourly choice.
     */
    private javax.swing.ButtonGroup rateGroup;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JTextField maxHoursPerDayField;
    private javax.swing.JPanel travelCostPanel;
    /**
     * Display-only: filled by fillFields from getHalfDay and never validated or saved.
     */
    private javax.swing.JTextField bookedField;
    private javax.swing.JLabel bookedLabel;
    private javax.swing.JTextField quotaField;
    private javax.swing.JLabel maxBillableHoursLabel;
    private javax.swing.JPanel quotaPanel;
    private javax.swing.JLabel maxTravelTimePerDayLabel;
    private javax.swing.JTextField maxTravelTimePerDayField;
    private javax.swing.JPanel limitsPanel;
    private javax.swing.JLabel maxHoursPerDayLabel;
    private javax.swing.JLabel validToLabel;
    private javax.swing.JLabel validFromLabel;
    private javax.swing.JTextField validToField;
    private javax.swing.JTextField validFromField;
    private javax.swing.JPanel validityPanel;
    private javax.swing.JTextField standardRateField;
    private javax.swing.JLabel standardRateEuroLabel;
    private javax.swing.JLabel standardRateLabel;
    private javax.swing.JPanel billingPanel;
    private javax.swing.JTextField nameField;
    private javax.swing.JLabel descriptionLabel;
    /**
     * Editable only for a new account; fillFields disables it when a record is passed in.
     */
    private javax.swing.JTextField numberField;
    private javax.swing.JLabel numberLabel;
    // End of variables declaration//GEN-END:variables
}
