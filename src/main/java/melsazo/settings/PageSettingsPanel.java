/*
 * Builds a settings form with three titled sections: a check box for opening invoices in input
 * mode, page margins with an address-window offset, and a default font choice. It fills the form
 * from stored settings and writes changes back. The constructor lays out the components, loads
 * texts and values through updateTexts, then binds the editable components with the codes 0, 1 and
 * 2 that onResult branches on. The check box and the font are written as soon as onResult handles
 * them. Margin edits only enable the save button and reach SettingsStore through saveMargins when
 * the Save or Reset buttons, via their forwarding listeners, call saveSettings or resetValues. The
 * static getters read the same margin keys with the same defaults for callers outside the panel.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.SettingsStore;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.ui2.AppUtils;

/**
 * Settings panel for the view option, the page margins, the address window
 * offset and the default font.
 */
public class PageSettingsPanel extends JPanel implements Confirmable {

    /**
     * Supplies the localized texts and the view settings; melsazo.ui.AppContext, reached through
     * getInstance for errors and the font setting, is a separate type.
     */
    private AppContext context;
    /**
     * False while updateTexts fills the form and until the constructor finishes; isConfirmed
     * reports this value.
     */
    private boolean initialized = false;
    private ButtonGroup buttonGroup;
    private JComboBox fontComboBox;
    private JButton resetButton;
    private JButton saveButton;
    private JCheckBox openInInputModeCheckBox;
    private JLabel bottomMarginLabel;
    private JLabel fontNameLabel;
    private JLabel leftMarginLabel;
    private JLabel rightMarginLabel;
    private JLabel topMarginLabel;
    private JLabel windowHintLabel;
    private JLabel windowLabel;
    private JPanel fontPanel;
    private JPanel marginsPanel;
    private JPanel viewPanel;
    private JTextField bottomMarginField;
    private JTextField leftMarginField;
    private JTextField rightMarginField;
    private JTextField topMarginField;
    private JTextField windowField;


    /** Creates the panel and loads the current values. */
    public PageSettingsPanel(AppContext context) {
        // Components must exist before updateTexts runs, because it writes into every label, field
        // and border; context must also be set first, since every caption comes from it.
        initComponents();
        this.context = context;
        // A failed load shows the error and construction still goes on, leaving whatever values
        // were set before the exception.
        try {
            updateTexts();
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
        // Bindings are attached after the first load, so the form already holds the stored values
        // when they take effect.
        registerComponents();
        initialized = true;
    }


    /**
     * Sets every caption from context.getText by numeric key, then reloads all values from storage
     * and turns Save off, so calling it again also discards unsaved margin edits.
     */
    public void updateTexts() throws AppException {
        // Cleared first so isConfirmed reports false while the fields change; if any getter
        // throws, it stays false because the reset at the end is never reached.
        initialized = false;
        ((TitledBorder)viewPanel.getBorder()).setTitle(context.getText(186));
        openInInputModeCheckBox.setText(context.getText(354));
        ((TitledBorder)marginsPanel.getBorder()).setTitle(context.getText(1346));
        topMarginLabel.setText(context.getText(1348)+":");
        leftMarginLabel.setText(context.getText(1349)+":");
        rightMarginLabel.setText(context.getText(1350)+":");
        bottomMarginLabel.setText(context.getText(1351)+":");
        windowLabel.setText(context.getText(1347)+":");
        windowHintLabel.setText("("+context.getText(1352)+")");
        saveButton.setText(context.getText(4));
        resetButton.setText(context.getText(1353));
        ((TitledBorder)fontPanel.getBorder()).setTitle(context.getText(1370));
        fontNameLabel.setText(context.getText(320)+":");

        openInInputModeCheckBox.setSelected(context.getSettings().isShowRechnungEingabeOnOpen());

        // Margins are kept as free text such as 0.25in and are not parsed here; these defaults
        // match resetValues and the static getters, so a changed default has to change in all
        // three places.
        topMarginField.setText(SettingsStore.getSetting("margin.top", "0.25in"));
        leftMarginField.setText(SettingsStore.getSetting("margin.left", "0.25in"));
        rightMarginField.setText(SettingsStore.getSetting("margin.right", "0.25in"));
        bottomMarginField.setText(SettingsStore.getSetting("margin.bottom", "1.2in"));
        windowField.setText(SettingsStore.getSetting("envelope.window", "65"));
        // Freshly loaded values count as saved, so Save stays off until a margin edit arrives in
        // onResult as state 1.
        saveButton.setEnabled(false);

        // The four known fonts replace whatever the list held, including the items set in
        // initComponents.
        fontComboBox.removeAllItems();
        fontComboBox.addItem("Arial Unicode MS");
        fontComboBox.addItem("'Courier New'");
        fontComboBox.addItem("Verdana");
        fontComboBox.addItem("'Modern Serif'");
        // Read through the melsazo.ui.AppContext singleton, not through the SettingsStore used for
        // the margins.
        String fontname = melsazo.ui.AppContext.getInstance().getSetting("default.font");
        if(fontname!=null) {
            // The regex matches a backslash followed by a quote and keeps only the quote, undoing
            // the escaping in onResult: a stored \'Courier New\' becomes 'Courier New'.
            fontname = fontname.replaceAll("\\\\'", "'"); // stored value has escaped quotes
        }
        // Comparisons are exact and case-sensitive, with the quotes included; a missing setting or
        // any other name, for example Courier New without quotes, selects Arial Unicode MS.
        if(fontname==null) {
            AppUtils.selectOrAddItem("Arial Unicode MS", fontComboBox);
        } else if(fontname.equals("'Courier New'")) {
            AppUtils.selectOrAddItem("'Courier New'", fontComboBox);
        } else if(fontname.equals("Verdana")) {
            AppUtils.selectOrAddItem("Verdana", fontComboBox);
        } else if(fontname.equals("'Modern Serif'")) {
            AppUtils.selectOrAddItem("'Modern Serif'", fontComboBox);
        } else {
            AppUtils.selectOrAddItem("Arial Unicode MS", fontComboBox);
        }

        initialized = true;
    }
    
    
    /**
     * The integer passed with each component is the state value that onResult branches on: 0 for
     * the check box, 1 for all five margin fields and 2 for the font box.
     */
    private void registerComponents() {
        ListenerBinder.bindCheckBox(this, openInInputModeCheckBox, 0);
        ListenerBinder.bindTextComponent(this, topMarginField, 1);
        ListenerBinder.bindTextComponent(this, leftMarginField, 1);
        ListenerBinder.bindTextComponent(this, rightMarginField, 1);
        ListenerBinder.bindTextComponent(this, bottomMarginField, 1);
        ListenerBinder.bindTextComponent(this, windowField, 1);
        ListenerBinder.bindComboBox(this, fontComboBox, 2);
    }


    /** Creates the components and lays out the form. */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // updateTexts replaces every text and combo item set in this method during construction,
        // so afterwards only the structure, borders, icon and listeners set here remain in effect.
        buttonGroup = new ButtonGroup();
        marginsPanel = new JPanel();
        topMarginLabel = new JLabel();
        leftMarginLabel = new JLabel();
        rightMarginLabel = new JLabel();
        bottomMarginLabel = new JLabel();
        topMarginField = new JTextField();
        leftMarginField = new JTextField();
        rightMarginField = new JTextField();
        bottomMarginField = new JTextField();
        windowLabel = new JLabel();
        windowField = new JTextField();
        saveButton = new JButton();
        resetButton = new JButton();
        windowHintLabel = new JLabel();
        viewPanel = new JPanel();
        openInInputModeCheckBox = new JCheckBox();
        fontPanel = new JPanel();
        fontNameLabel = new JLabel();
        fontComboBox = new JComboBox();

        // Created as a TitledBorder because updateTexts casts the border to that type to change
        // its title.
        marginsPanel.setBorder(BorderFactory.createTitledBorder("Seitenr\u00e4nder"));

        topMarginLabel.setText("Abstand oben:");

        leftMarginLabel.setText("Abstand links:");

        rightMarginLabel.setText("Abstand rechts:");

        bottomMarginLabel.setText("Abstand unten:");

        topMarginField.setText("jTextField1");

        leftMarginField.setText("jTextField2");

        rightMarginField.setText("jTextField3");

        bottomMarginField.setText("jTextField4");

        windowLabel.setText("Adressfenster:");

        windowField.setText("jTextField5");

        // The icon is resolved by getResource from the classpath root; the file name contains
        // spaces.
        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.setText("Speichern");
        // The listener only forwards the event to saveSettings; the reset listener below forwards
        // to resetValues.
        saveButton.addActionListener(new SaveListener6(this));

        resetButton.setText("Werte zur\u00fccksetzen");
        resetButton.addActionListener(new ResetListener2(this));

        windowHintLabel.setText("(Abstand zwischen Logo und Adressfenster in pixel)");

        GroupLayout marginsPanelLayout = new GroupLayout(marginsPanel);
        marginsPanel.setLayout(marginsPanelLayout);
        // Two columns: the labels are right-aligned so their colons line up, then the fields, with
        // the hint beside the window field and the two buttons beneath; the field group is not
        // resizable and takes its width from the top field's preferred 150.
        marginsPanelLayout.setHorizontalGroup(
            marginsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(marginsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(marginsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(windowLabel)
                    .addComponent(bottomMarginLabel)
                    .addComponent(rightMarginLabel)
                    .addComponent(leftMarginLabel)
                    .addComponent(topMarginLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(marginsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(marginsPanelLayout.createSequentialGroup()
                        .addComponent(saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(resetButton))
                    .addGroup(marginsPanelLayout.createSequentialGroup()
                        .addGroup(marginsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(topMarginField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                            .addComponent(leftMarginField)
                            .addComponent(rightMarginField)
                            .addComponent(bottomMarginField)
                            .addComponent(windowField))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(windowHintLabel)))
                .addContainerGap(96, Short.MAX_VALUE))
        );
        // Each label shares a baseline with its field, the buttons are fixed at 33 pixels high,
        // and the last gap takes any extra height.
        marginsPanelLayout.setVerticalGroup(
            marginsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(marginsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(marginsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(topMarginLabel)
                    .addComponent(topMarginField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(marginsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(leftMarginLabel)
                    .addComponent(leftMarginField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(marginsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(rightMarginLabel)
                    .addComponent(rightMarginField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(marginsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(bottomMarginLabel)
                    .addComponent(bottomMarginField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(marginsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(windowLabel)
                    .addComponent(windowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(windowHintLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(marginsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(resetButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        viewPanel.setBorder(BorderFactory.createTitledBorder("Ansicht"));

        openInInputModeCheckBox.setText("Eine vorhandene Rechnung immer im Eingabemodus \u00f6ffnen");

        GroupLayout viewPanelLayout = new GroupLayout(viewPanel);
        viewPanel.setLayout(viewPanelLayout);
        viewPanelLayout.setHorizontalGroup(
            viewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(viewPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(openInInputModeCheckBox)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        viewPanelLayout.setVerticalGroup(
            viewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(viewPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(openInInputModeCheckBox)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        fontPanel.setBorder(BorderFactory.createTitledBorder("Schriftart"));

        fontNameLabel.setText("Name:");

        // updateTexts clears these items before adding the real font list.
        fontComboBox.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        GroupLayout fontPanelLayout = new GroupLayout(fontPanel);
        fontPanel.setLayout(fontPanelLayout);
        fontPanelLayout.setHorizontalGroup(
            fontPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fontPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(fontNameLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(fontComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        fontPanelLayout.setVerticalGroup(
            fontPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fontPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(fontPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(fontNameLabel)
                    .addComponent(fontComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The three sections fill the full width and stack as view, margins and font at their
        // preferred heights, with a bottom gap of at least 69 taking any spare height.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(viewPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(marginsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(fontPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(viewPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(marginsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(fontPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(69, Short.MAX_VALUE))
        );
    }


    /**
     * Turned off before writing so it shows nothing is pending; only a failure turns it back on,
     * so the same edits can be saved again.
     */
    void saveSettings(ActionEvent evt) {
        saveButton.setEnabled(false);
        try {
            saveMargins();
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
            saveButton.setEnabled(true);
        } 
    }

    /**
     * Restores the same defaults updateTexts uses and saves them at once, so a reset needs no
     * separate Save; on failure the button is enabled so the defaults can be saved again.
     */
    void resetValues(ActionEvent evt) {
        topMarginField.setText("0.25in");
        leftMarginField.setText("0.25in");
        rightMarginField.setText("0.25in");
        bottomMarginField.setText("1.2in");
        windowField.setText("65");
        saveButton.setEnabled(false);
        try {
            saveMargins();
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
            saveButton.setEnabled(true);
        }
    }


    // static help functions

    public static String getMarginTop(AppContext context) {
        // Returns the stored value, or the panel's own default when SettingsStore throws; each
        // getter below follows this pattern with its own key and default.
        String margin = "0.25in";
        try {
            margin = SettingsStore.getSetting("margin.top", margin);
        } catch (AppException ex) {
            // fall back to the default
        }
        return margin;
    }

    public static String getMarginLeft(AppContext context) {
        String margin = "0.25in";
        try {
            margin = SettingsStore.getSetting("margin.left", margin);
        } catch (AppException ex) {
            // fall back to the default
        }
        return margin;
    }

    public static String getMarginRight(AppContext context) {
        String margin = "0.25in";
        try {
            margin = SettingsStore.getSetting("margin.right", margin);
        } catch (AppException ex) {
            // fall back to the default
        }
        return margin;
    }

    public static String getMarginBottom(AppContext context) {
        // The bottom margin is the only margin with a different default, 1.2in.
        String margin = "1.2in";
        try {
            margin = SettingsStore.getSetting("margin.bottom", margin);
        } catch (AppException ex) {
            // fall back to the default
        }
        return margin;
    }

    public static String getEnvelopeWindow(AppContext context) {
        // The window offset defaults to 65 and is stored as text, like the margins.
        String margin = "65";
        try {
            margin = SettingsStore.getSetting("envelope.window", margin);
        } catch (AppException ex) {
            // fall back to the default
        }
        return margin;
    }


    //-- confirmable ------------------------------------------------------//

    @Override
    public boolean isConfirmed() {
        // True only once loading has finished, because updateTexts clears it while it runs.
        return initialized;
    }

    /**
     * Handles the codes given in registerComponents; any other value does nothing.
     */
    @Override
    public void onResult(int state) {
        // The check box value goes straight into the context's settings object, and
        // context.refreshSettings is called right after.
        if(state==0) {
            context.getSettings().setShowRechnungEingabeOnOpen(openInInputModeCheckBox.isSelected());
            context.refreshSettings();
        } else if(state==1) {
            saveButton.setEnabled(true);
        } else if(state==2) {
            String fontname = AppUtils.getComboText(this.fontComboBox);
            // Each quote becomes backslash-quote in the stored value: 'Modern Serif' is stored as
            // \'Modern Serif\', which updateTexts turns back into the plain form.
            fontname = fontname.replaceAll("'", "\\\\'"); // store quotes escaped
            try {
                // The font is stored as soon as it is selected, unlike the margins; if storing
                // fails, the error is shown and the combo box keeps the new choice.
                melsazo.ui.AppContext.getInstance().storeSetting("default.font", fontname);
            } catch (AppException ex) {
                melsazo.ui.AppContext.getInstance().showError(ex);
            }
        }
    }

    //-- internal methods ----------------------------------------------//

    private void saveMargins() throws AppException {
        // Writes the five field texts as typed, in this order; if one write throws, the keys after
        // it keep their earlier values.
        SettingsStore.setSetting("margin.top", topMarginField.getText());
        SettingsStore.setSetting("margin.left", leftMarginField.getText());
        SettingsStore.setSetting("margin.right", rightMarginField.getText());
        SettingsStore.setSetting("margin.bottom", bottomMarginField.getText());
        SettingsStore.setSetting("envelope.window", windowField.getText());
    }
}
