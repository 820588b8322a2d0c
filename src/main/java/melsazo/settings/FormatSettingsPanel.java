/*
 * Builds a Swing settings panel whose choices take effect in two ways: combo box choices (date
 * format, country, decimal and grouping separators) are applied to the context and written to
 * stored settings as soon as onResult receives them, while the gap and zoom fields only enable the
 * save button until save writes them. The constructor lays out the components, fills them through
 * refresh, and only then binds listeners. The ready flag is shared by refresh, the constructor and
 * isConfirmed. Both onResult and syncSeparators depend on the item order that refresh gives the
 * separator and country boxes.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.ConfigLookup;
import melsazo.dict.Country;
import melsazo.dictionary.CountryRepository;
import melsazo.dto.TmBetrag;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.ui2.AppUtils;

/**
 * this panel holds the settings for the date format, the amount format, the
 * country and the gap and zoom of the graphical user interface
 */
public class FormatSettingsPanel extends JPanel implements Confirmable {

    /**
     * Supplies the localized texts through getText and holds the live prefix, separators and
     * country code; stored settings go through the separate melsazo.ui.AppContext singleton
     * instead.
     */
    private AppContext context;

    /**
     * Cleared while refresh repopulates the components and set again at the end of the
     * constructor, so isConfirmed reports false during those programmatic changes.
     */
    private boolean ready = false;

    /**
     * initComponents must run first because refresh writes to the component fields, and context
     * must be assigned before refresh reads texts from it; binding listeners last keeps the
     * initial fill from being treated as an edit.
     */
    public FormatSettingsPanel(AppContext context) {
        initComponents();
        this.context = context;
        refresh();
        bindListeners();
        ready = true;
    }

    /**
     * Reloads every label and value from the context and stored settings, so any unsaved gap or
     * zoom edit is discarded and the save button is disabled again.
     */
    public void refresh() {
        // Reset first so the repopulation below runs while isConfirmed reports false.
        ready = false;

        ((TitledBorder) formatPanel.getBorder()).setTitle(context.getText(483));

        // Each label is the localized text for its id followed by a colon.
        dateFormatLabel.setText(context.getText(312) + ":");
        timeLongLabel.setText(context.getText(313) + ":");
        timeShortLabel.setText(context.getText(314) + ":");

        ((TitledBorder) amountPanel.getBorder()).setTitle(context.getText(1327));

        decimalLabel.setText(context.getText(1328) + ":");
        groupingLabel.setText(context.getText(1329) + ":");

        ((TitledBorder) landPanel.getBorder()).setTitle(context.getText(25));
        landLabel.setText(context.getText(116) + ":");

        ((TitledBorder) guiPanel.getBorder()).setTitle(context.getText(1303));
        gapLabel.setText(context.getText(1304) + ":");
        zoomLabel.setText(context.getText(1326) + ":");

        saveButton.setText(context.getText(4));
        // Nothing is pending once the gap and zoom fields are reloaded below, so saving starts out
        // disabled.
        saveButton.setEnabled(false);

        // Replaces the designer placeholder items with the fixed date patterns.
        dateFormatBox.removeAllItems();
        dateFormatBox.addItem("dd.MM.yyyy");
        dateFormatBox.addItem("dd-MM-yyyy");
        dateFormatBox.addItem("dd/MM/yyyy");
        dateFormatBox.addItem("MM/dd/yyyy");
        dateFormatBox.addItem("yyyy-MM-dd");

        // The date format lives in the context as its prefix; onResult id 0 writes the chosen
        // pattern back with setPrefix.
        AppUtils.selectOrAddItem(context.getPrefix(), dateFormatBox);

        // Item order is meaningful: index 0 is comma and index 1 is dot, and onResult and
        // syncSeparators map selections by index, so reordering these lines changes which
        // separator is stored.
        decimalSeparatorBox.removeAllItems();
        decimalSeparatorBox.addItem(",");
        decimalSeparatorBox.addItem(".");

        AppUtils.selectOrAddItem(context.getDecimalSeparator(), decimalSeparatorBox);

        // Index 0 (empty string) means no grouping, 1 dot, 2 comma; syncSeparators and the
        // conflict checks in onResult rely on exactly this order.
        thousandsSeparatorBox.removeAllItems();
        thousandsSeparatorBox.addItem("");
        thousandsSeparatorBox.addItem(".");
        thousandsSeparatorBox.addItem(",");

        AppUtils.selectOrAddItem(context.getGroupSeparator(), thousandsSeparatorBox);

        // Country lookup and setting reads can throw AppException; on failure the error is shown,
        // the remaining fields keep their previous text, and ready is still restored after the
        // catch.
        try {
            landBox.removeAllItems();
            // Items are added in repository order, and onResult id 1 uses the selected index to
            // pick the Country back out of the same list, so both must see the same order.
            for (Country c : (List<Country>) CountryRepository.getAll()) {
                landBox.addItem(describeLand(c));
            }

            // select the current land:
            AppUtils.selectOrAddItem(describeLand(ConfigLookup.findConfiguredCountry()), landBox);

            // A gap of 50 is shown when no value is stored under dialogAbstand, the same key save
            // writes.
            Integer abstand = melsazo.ui.AppContext.getInstance().getCachedSettingInt("dialogAbstand");
            if (abstand == null) {
                abstand = 50;
            }
            // Concatenation with an empty string turns the Integer into the field text.
            gapField.setText("" + abstand);

            // The zoom is kept as a database string, defaulting to "1"; dbToGui converts it for
            // display, and save performs the reverse with getGuiToTmbetrag and getTmbetragToDb.
            String scale = melsazo.ui.AppContext.getInstance().getCachedSetting("scale");
            if (scale == null) {
                scale = "1";
            }
            zoomField.setText(TmBetrag.dbToGui(context, scale));

        } catch (AppException h) {
            // Reported to the user instead of propagated, so construction still finishes.
            context.showException(h);
        }

        // Reached on both the normal and the exception path.
        ready = true;
    }

    /**
     * returns a description for a selected country
     *
     * @param c the country object
     * @return a string with country name and land code
     */
    private String describeLand(Country c) {
        // A null country, such as when none is configured, yields an empty string, so the lookup
        // result can be passed in without a null check.
        if (c == null) {
            return "";
        }

        // For example a country named Austria with code AT is shown as "Austria (AT)".
        return c.getName() + " (" + c.getIso2() + ")";
    }

    /**
     * Each id matches a branch in onResult: 0 date format, 1 country, 2 gap or zoom edit, 3 timed
     * gap or zoom save, 4 decimal separator, 5 grouping separator; both text fields share ids 2
     * and 3.
     */
    private void bindListeners() {
        ListenerBinder.bindComboBox(this, dateFormatBox, 0);
        ListenerBinder.bindComboBox(this, landBox, 1);

        ListenerBinder.bindTextComponent(this, gapField, 2);
        ListenerBinder.bindTextComponent(this, zoomField, 2);
        ListenerBinder.bindTimedKey(this, gapField, 3);
        ListenerBinder.bindTimedKey(this, zoomField, 3);

        ListenerBinder.bindComboBox(this, decimalSeparatorBox, 4);
        ListenerBinder.bindComboBox(this, thousandsSeparatorBox, 5);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        dateFormatGroup = new ButtonGroup();
        landGroup = new ButtonGroup();
        separatorGroup = new ButtonGroup();
        formatPanel = new JPanel();
        timeShortLabel = new JLabel();
        timeLongLabel = new JLabel();
        dateFormatLabel = new JLabel();
        dateFormatBox = new JComboBox<>();
        timeLongBox = new JComboBox<>();
        timeShortBox = new JComboBox<>();
        landPanel = new JPanel();
        landLabel = new JLabel();
        landBox = new JComboBox<>();
        guiPanel = new JPanel();
        gapLabel = new JLabel();
        gapField = new JTextField();
        saveButton = new JButton();
        zoomLabel = new JLabel();
        zoomField = new JTextField();
        amountPanel = new JPanel();
        decimalLabel = new JLabel();
        decimalSeparatorBox = new JComboBox<>();
        groupingLabel = new JLabel();
        thousandsSeparatorBox = new JComboBox<>();

        formatPanel.setBorder(BorderFactory.createTitledBorder("Formate"));

        timeShortLabel.setText("Zeitformat (kurz):");

        timeLongLabel.setText("Zeitformat (lang):");

        dateFormatLabel.setText("Datumsformat:");

        // Placeholder items; refresh clears and refills this box.
        dateFormatBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        // The two time boxes keep these single designer entries, since refresh does not repopulate
        // them.
        timeLongBox.setModel(new DefaultComboBoxModel<>(new String[]{"HH:mm:ss"}));

        timeShortBox.setModel(new DefaultComboBoxModel<>(new String[]{"HH:mm"}));

        GroupLayout formatPanelLayout = new GroupLayout(formatPanel);
        formatPanel.setLayout(formatPanelLayout);
        formatPanelLayout.setHorizontalGroup(
                formatPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formatPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(formatPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(timeShortLabel)
                                .addComponent(timeLongLabel)
                                .addComponent(dateFormatLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(formatPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(dateFormatBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(timeLongBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(timeShortBox, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(418, Short.MAX_VALUE))
        );
        formatPanelLayout.setVerticalGroup(
                formatPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formatPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(formatPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(dateFormatLabel)
                                .addComponent(dateFormatBox, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(formatPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(timeLongLabel)
                                .addComponent(timeLongBox, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(formatPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(timeShortLabel)
                                .addComponent(timeShortBox, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        landPanel.setBorder(BorderFactory.createTitledBorder("Land"));

        landLabel.setText("Standard:");

        // Shows up to 24 countries before the popup list needs scrolling.
        landBox.setMaximumRowCount(24);
        landBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        GroupLayout landPanelLayout = new GroupLayout(landPanel);
        landPanel.setLayout(landPanelLayout);
        landPanelLayout.setHorizontalGroup(
                landPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(landPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(landLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(landBox, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        landPanelLayout.setVerticalGroup(
                landPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(landPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(landPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(landLabel)
                                .addComponent(landBox, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        guiPanel.setBorder(BorderFactory.createTitledBorder("Graphische Benutzeroberfl\u00e4che"));

        gapLabel.setText("Abstand für Menüleiste:");

        // Placeholder text; refresh replaces it with the stored gap.
        gapField.setText("jTextField1");

        // The icon is loaded from the classpath root, so the image must be packaged with the
        // application for the panel to build.
        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.setText("Speichern");
        // Button clicks reach save through the listener, the same method onResult id 3 calls.
        saveButton.addActionListener(new SaveButtonListener3(this));

        zoomLabel.setText("Vergr\u00f6\u00dferung:");

        zoomField.setText("jTextField2");

        GroupLayout guiPanelLayout = new GroupLayout(guiPanel);
        guiPanel.setLayout(guiPanelLayout);
        guiPanelLayout.setHorizontalGroup(
                guiPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(guiPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(guiPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(zoomLabel)
                                .addComponent(gapLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(guiPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(gapField, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
                                .addComponent(zoomField))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveButton)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        guiPanelLayout.setVerticalGroup(
                guiPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(guiPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(guiPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(gapLabel)
                                .addComponent(gapField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addComponent(saveButton))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(guiPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(zoomLabel)
                                .addComponent(zoomField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        amountPanel.setBorder(BorderFactory.createTitledBorder("Betragsformat"));

        decimalLabel.setText("Dezimaltrennzeichen:");

        decimalSeparatorBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        groupingLabel.setText("Symbol für Zifferngruppierung:");

        thousandsSeparatorBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        GroupLayout amountPanelLayout = new GroupLayout(amountPanel);
        amountPanel.setLayout(amountPanelLayout);
        amountPanelLayout.setHorizontalGroup(
                amountPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(amountPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(amountPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(groupingLabel)
                                .addComponent(decimalLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(amountPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(decimalSeparatorBox, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addComponent(thousandsSeparatorBox, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        amountPanelLayout.setVerticalGroup(
                amountPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(amountPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(amountPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(decimalLabel)
                                .addComponent(decimalSeparatorBox, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(amountPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(groupingLabel)
                                .addComponent(thousandsSeparatorBox, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Stacks the four titled panels vertically in the order formats, amount, country, GUI,
        // each stretched to the full width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(formatPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(landPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(guiPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(amountPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(formatPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(amountPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(landPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(guiPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(95, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Validates both fields before storing either, so an invalid zoom prevents the gap from being
     * saved too; the event argument is not read, which is why onResult can pass null.
     */
    void save(ActionEvent evt) {
        // Unparsable text yields the default -1 and is rejected; for example "abc" gives -1 and
        // shows message 444, and a typed -1 is rejected the same way.
        int abstand = AppUtils.parseIntOrDefault(gapField.getText(), -1);
        if (abstand == -1) {
            context.showErrorMessage(context.getText(444));
            return;
        }
        TmBetrag zoom;
        try {
            // Any exception from parsing the zoom text is reported with the same message as an
            // invalid gap.
            zoom = TmBetrag.getGuiToTmbetrag(context, zoomField.getText());
        } catch (Exception e) {
            context.showErrorMessage(context.getText(444));
            return;
        }

        // store the gap and zoom settings in the database:
        try {
            // Only stored settings are updated here; the context is not changed by save.
            melsazo.ui.AppContext.getInstance().setSettingInt("dialogAbstand", abstand);
            melsazo.ui.AppContext.getInstance().setSetting("scale",
                    zoom.getTmbetragToDb());
        } catch (AppException h) {
            context.showException(h);
            return;
        }

        // Disabled only after both writes succeed, so after a failure the button stays enabled for
        // another attempt.
        saveButton.setEnabled(false);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JComboBox dateFormatBox;
    private ButtonGroup dateFormatGroup;
    private JLabel dateFormatLabel;
    private JLabel decimalLabel;
    private JComboBox decimalSeparatorBox;
    private JPanel amountPanel;
    private JPanel formatPanel;
    private JLabel gapLabel;
    private JTextField gapField;
    private JPanel guiPanel;
    private JLabel groupingLabel;
    private JComboBox thousandsSeparatorBox;
    /**
     * Its indices line up with CountryRepository.getAll() as filled by refresh.
     */
    private JComboBox landBox;
    private JLabel landLabel;
    private JPanel landPanel;
    private ButtonGroup landGroup;
    private ButtonGroup separatorGroup;
    private JButton saveButton;
    private JLabel timeLongLabel;
    private JComboBox timeLongBox;
    private JLabel timeShortLabel;
    private JComboBox timeShortBox;
    private JTextField zoomField;
    private JLabel zoomLabel;
    // End of variables declaration//GEN-END:variables

    @Override
    public boolean isConfirmed() {
        // False during construction and while refresh runs, true otherwise.
        return ready;
    }

    @Override
    public void onResult(int id) {

        // The context is updated before the setting is stored, so it keeps the new format even if
        // storing fails.
        if (id == 0) { // format changed
            String prefix = AppUtils.getComboText(dateFormatBox);
            context.setPrefix(prefix);
            try {
                melsazo.ui.AppContext.getInstance().setSetting("datumsformat", prefix);
            } catch (AppException h) {
                context.showException(h);
            }
        } else if (id == 1) { // land changed
            try {
                // Maps the selected row back to a Country by position in the repository list.
                Country c = (Country) CountryRepository.getAll().get(landBox.getSelectedIndex());
                // Like the date format, the context changes first and then the ISO code is stored
                // under currentland.
                context.setCountryCode(c.getIso2());

                // save in database
                melsazo.ui.AppContext.getInstance().setSetting("currentland", c.getIso2());

            } catch (AppException h) {
                context.showException(h);
            }

        } else if (id == 2) { // gap
            // Any edit of gap or zoom marks the panel as having unsaved changes.
            saveButton.setEnabled(true);

        } else if (id == 3) { // save changes (timed)
            // The timed event saves without a click, passing null as the event.
            save(null);

        } else if (id == 4) { // value for decimal separator has been changed
            // A change of the decimal separator wins: if both would be the same character the
            // grouping box is switched, e.g. decimal comma (0) with grouping comma (2) moves
            // grouping to dot (1); an empty grouping never conflicts.
            int cent = decimalSeparatorBox.getSelectedIndex();
            int tsnd = thousandsSeparatorBox.getSelectedIndex();
            if (cent == 0 && tsnd == 2) {
                thousandsSeparatorBox.setSelectedIndex(1); // 0=no grouping, 1=dot, 2=comma
            }
            // Decimal dot (1) with grouping dot (1) moves grouping to comma (2).
            if (cent == 1 && tsnd == 1) {
                thousandsSeparatorBox.setSelectedIndex(2); // 0=no grouping, 1=dot, 2=comma
            }
            syncSeparators();
        } else if (id == 5) { // value for number separator has been changed
            // A change of the grouping separator wins instead, so here the decimal box is switched
            // when the two would match.
            int cent = decimalSeparatorBox.getSelectedIndex();
            int tsnd = thousandsSeparatorBox.getSelectedIndex();
            // Grouping comma (2) with decimal comma (0) moves decimal to dot (1).
            if (cent == 0 && tsnd == 2) {
                decimalSeparatorBox.setSelectedIndex(1); // 0=comma, 1=dot
            }
            // Grouping dot (1) with decimal dot (1) moves decimal to comma (0).
            if (cent == 1 && tsnd == 1) {
                decimalSeparatorBox.setSelectedIndex(0); // 0=comma, 1=dot
            }
            syncSeparators();
        }
    }

    /**
     * re-reads the combo boxes for decimal/grouping separators, applies them
     * to the context and stores them in the database
     */
    private void syncSeparators() {
        // Any index other than 0 yields a dot.
        String cent = decimalSeparatorBox.getSelectedIndex() == 0 ? "," : ".";
        String tsnd;
        // Indices other than 0 and 1 yield a comma.
        int selTsnd = thousandsSeparatorBox.getSelectedIndex();
        if (selTsnd == 0) {
            tsnd = "";
        } else if (selTsnd == 1) {
            tsnd = ".";
        } else {
            tsnd = ",";
        }

        // The context takes the new separators before they are stored, and refresh later reads
        // them from the context rather than from the stored settings.
        context.setDecimalSeparator(cent);
        context.setGroupSeparator(tsnd);

        // save the new settings in database
        try {
            // Stored as strings, with the empty string standing for no grouping.
            melsazo.ui.AppContext.getInstance().setSetting("TmbetragCent", cent);
            melsazo.ui.AppContext.getInstance().setSetting("TmbetragTsnd", tsnd);
        } catch (AppException h) {
            context.showException(h);
        }

    }

}
