package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import melsazo.AppContext;
import melsazo.dto.TmBetrag;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.ui.AppException;
import melsazo.ui.SettingsStore;

/**
 * Panel for editing the global cost limits.
 */
public class CostLimitPanel extends JPanel implements Confirmable {

    private AppContext context;
    private boolean ready = false;

    /**
     * Creates the cost limit panel.
     */
    public CostLimitPanel(AppContext context) {
        initComponents();
        // Components exist before loadValues fills them; context must be set before it, since
        // loadValues reads texts from it.
        this.context = context;
        loadValues();
        // Binding comes after loading, so placing the stored amounts does not count as an edit.
        bindFields();

        ready = true;
    }

    /**
     * Load and set the initial cost limit values and localize the form.
     */
    public void loadValues() {

        // Set to false while the fields are reloaded so the bound listeners ignore these
        // programmatic text changes; restored at the end, also after a load error.
        ready = false;

        saveButton.setText(context.getText(4));
        limitLabel.setText(context.getText(357) + ":");
        startLabel.setText(context.getText(358) + ":");
        unit1Label.setText(context.getCurrencyAlias());
        unit2Label.setText(context.getCurrencyAlias());

        // Save stays disabled until a confirmed edit enables it through onResult.
        saveButton.setEnabled(false);

        // Load the latest settings and set it to the fields
        try {
            // The defaults use a comma as decimal separator, the form written in the amount fields
            // and accepted by TmBetrag parsing.
            limit1Field.setText(SettingsStore.getSetting("ausgabenBetr1", "150,01"));
            limit2Field.setText(SettingsStore.getSetting("ausgabenBetr2", "410,01"));
        } catch (AppException ex) {
            // On a read error the error is shown and both fields are left empty instead of keeping
            // stale values.
            melsazo.ui.AppContext.getInstance().showError(ex);
            limit1Field.setText("");
            limit2Field.setText("");
        }

        ready = true;
    }

    /**
     * Bind the fields for instant update checks.
     */
    private void bindFields() {
        ListenerBinder.bindTextComponent(this, limit1Field, 0);
        ListenerBinder.bindTextComponent(this, limit2Field, 0);
    }

    /**
     * Initialize the UI components.
     */
    private void initComponents() {

        firstButtonGroup = new ButtonGroup();
        secondButtonGroup = new ButtonGroup();
        thirdButtonGroup = new ButtonGroup();
        saveButton = new JButton();
        formPanel = new JPanel();
        limit2Field = new JTextField();
        startLabel = new JLabel();
        limitLabel = new JLabel();
        limit1Field = new JTextField();
        unit1Label = new JLabel();
        unit2Label = new JLabel();

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.setEnabled(false);
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onSaveAction(evt);
            }
        });

        limit2Field.setText("jTextField2");

        startLabel.setText("Nutzungsdauer ab:");

        limitLabel.setText("Grenzbetrag:");

        limit1Field.setText("jTextField1");

        unit1Label.setText("EUR");

        unit2Label.setText("EUR");

        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(startLabel)
                        .addComponent(limitLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(limit1Field)
                        .addComponent(limit2Field, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(unit1Label)
                        .addComponent(unit2Label))
                        .addContainerGap(472, Short.MAX_VALUE))
        );
        formPanelLayout.setVerticalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(limitLabel)
                        .addComponent(limit1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(unit1Label))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(startLabel)
                        .addComponent(limit2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(unit2Label))
                        .addContainerGap(107, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(saveButton)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(324, Short.MAX_VALUE))
        );
    }

    private void onSaveAction(ActionEvent evt) {
        save();
    }

    /**
     * Return true once the panel is ready.
     *
     * @return true if ready
     */
    @Override
    public boolean isConfirmed() {
        // Returns false during loadValues, so field changes made while loading do not enable Save.
        return ready;
    }

    @Override
    public void onResult(int result) {
        if (result == JOptionPane.YES_OPTION) {
            // A confirmed edit only enables Save; nothing is written until the button is pressed.
            saveButton.setEnabled(true);
        }
    }

    private boolean validateAmounts() {
        try {
            // Only checks that each amount parses; the results are dropped and parsing is repeated
            // in save. Any exception counts as invalid input.
            TmBetrag.getDbToTmbetrag(limit1Field.getText());
            TmBetrag.getDbToTmbetrag(limit2Field.getText());
            return true;
        } catch (Exception e) {
            context.showErrorDialog();
            return false;
        }
    }

    /**
     * Store the current cost limits.
     */
    private void save() {
        try {

            // Both amounts must parse before either is stored, so a bad second value does not
            // leave the first one half-saved.
            if (!validateAmounts()) {
                return;
            }

            TmBetrag tmBetrag1 = TmBetrag.parseDbToTmbetrag_OhneException(limit1Field.getText());
            TmBetrag tmBetrag2 = TmBetrag.parseDbToTmbetrag_OhneException(limit2Field.getText());

            // Store settings in the database
            SettingsStore.setSetting("ausgabenBetr1", tmBetrag1.getTmbetragToDb());
            SettingsStore.setSetting("ausgabenBetr2", tmBetrag2.getTmbetragToDb());

            // Show success message
            JOptionPane.showMessageDialog(
                    context.getMainFrame(),
                    context.translate("330"),
                    context.getText(60),
                    JOptionPane.INFORMATION_MESSAGE);
            // Disabled again after a successful save until the next confirmed edit; after a
            // failure it stays enabled so the user can retry.
            saveButton.setEnabled(false);

        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }
    // Variables declaration - do not modify
    private ButtonGroup firstButtonGroup;
    private ButtonGroup secondButtonGroup;
    private ButtonGroup thirdButtonGroup;
    private JPanel formPanel;
    private JTextField limit1Field;
    private JTextField limit2Field;
    private JLabel limitLabel;
    private JButton saveButton;
    private JLabel startLabel;
    private JLabel unit1Label;
    private JLabel unit2Label;
    // End of variables declaration
}
