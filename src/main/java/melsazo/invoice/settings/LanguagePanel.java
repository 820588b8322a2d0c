/*
 * Offers a wizard step where the user picks the interface language from a combo box.
 * initComponents builds the box with placeholder entries and wires LanguageComboListener to
 * onLanguageChanged. refresh refills it from TmRechnungstoolCloud.languages with native and
 * translated names and selects the current language. A selection stores the code in the settings,
 * clears translations, refreshes settings, resets the database and refreshes the wizard. The ready
 * flag blocks that handler while the box is built or refilled, and attachTo must supply the wizard
 * before any selection is handled.
 */
package melsazo.invoice.settings;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;

import melsazo.AppContext;
import melsazo.TmRechnungstoolCloud;
import melsazo.fromTemplate.wizard.WizardFrame;
import melsazo.fromTemplate.wizard.WizardStep;
import melsazo.ui.AppException;

/**
 * Der Spracheinstellungsassistent.
 */
public class LanguagePanel extends JPanel implements WizardStep
{
    private AppContext context;

    private WizardFrame navigator;
    /**
     * False while the box is being filled, because removeAllItems, addItem and setSelectedIndex
     * can fire action events that would otherwise run onLanguageChanged.
     */
    private boolean ready = false;
    private JComboBox languageBox;
    private JLabel languageLabel;

    /**
     * Basiskonstruktor.
     *
     * @param uiContext AppContext-Objekt
     */
    public LanguagePanel(AppContext uiContext)
    {
        // Components are built before the context is stored, and ready stays false from its
        // initializer until this constructor ends.
        initComponents();
        this.context = uiContext;
        ready = true;
    }

    /**
     * Aktualisiert alle Labels nach einem Sprachwechsel.
     */
    @Override
    public void refresh()
    {
        ready = false;
        languageLabel.setText(context.getText(69));

        languageBox.removeAllItems();
        int index = 0;
        int selectedIndex = 0;
        // Each recognized code compares against lang with equals or isEmpty, so getLanguage must
        // return non-null here; an empty language selects English.
        String lang = context.getLanguage();
        // index counts every item added, while selectedIndex keeps the position of the match and
        // stays 0 otherwise. Example: languages ["de","en","fr"] with lang "fr" gives
        // selectedIndex 2. A code with no branch is still added and shows an empty label, since
        // LanguageItem starts with one.
        for (String language : (List<String>) TmRechnungstoolCloud.languages)
        {
            LanguageItem item = new LanguageItem(this);
            item.setCode(language);
            // The translated name (text id 70) comes first, between the right-to-left embedding
            // and pop directional formatting controls, then the native name and one more pop
            // directional formatting control.
            if(language.equals("ar")){
                String leftToRight = " (" + context.getText(70) + ") ";
                String originalText = "العربية";
                String bdRenderedText =
                        '\u202B' + leftToRight + '\u202C' + originalText + '\u202C';
                item.setLabel(bdRenderedText);
                if(lang.equals("ar"))
                    selectedIndex = index;
            }else if (language.equals("de")){
                item.setLabel("Deutsch" + " (" + context.getText(71) + ") ");
                if(lang.equals("de"))
                    selectedIndex = index;
            } else if (language.equals("en"))
            {
            item.setLabel("English" + " (" + context.getText(72) + ") ");
            if( lang.isEmpty() || lang.equals("en"))
                selectedIndex = index;
            } else if (language.equals("es"))
            {
                item.setLabel("Español" + " (" + context.getText(73) + ") ");
                if(lang.equals("es"))
                    selectedIndex = index;
            }else if (language.equals("fr"))
            {
                item.setLabel("Français" + " (" + context.getText(74) + ") ");
                if(lang.equals("fr"))
                    selectedIndex = index;
            }else if (language.equals("it"))
            {
                item.setLabel("Italiano" + " (" + context.getText(75) + ") ");
                if(lang.equals("it"))
                    selectedIndex = index;
            }else if (language.equals("hi"))
            {
                item.setLabel("हिंदी" + " (" + context.getText(76) + ") ");
                if(lang.equals("hi"))
                    selectedIndex = index;
            }else if (language.equals("ja"))
            {
                item.setLabel("日本語" + " (" + context.getText(77) + ") ");
                if(lang.equals("ja"))
                    selectedIndex = index;
            }else if (language.equals("ko"))
            {
                item.setLabel("한국어" + " (" + context.getText(78) + ") ");
                if(lang.equals("ko"))
                    selectedIndex = index;
            }else if (language.equals("pl"))
            {
                item.setLabel("Polski" + " (" + context.getText(79) + ") ");
                if(lang.equals("pl"))
                    selectedIndex = index;
            }else if (language.equals("pt"))
            {
                item.setLabel("Português" + " (" + context.getText(80) + ") ");
                if(lang.equals("pt"))
                    selectedIndex = index;
            }else if (language.equals("ru"))
            {
                item.setLabel("Русский" + " (" + context.getText(81) + ") ");
                if(lang.equals("ru"))
                    selectedIndex = index;
            }else if (language.equals("zh"))
            {
                item.setLabel("中文" + " (" + context.getText(82) + ") ");
                if(lang.equals("zh"))
                    selectedIndex = index;
            }else if (language.equals("dk"))
            {
                item.setLabel("Dansk" + " (" + context.getText(1334) + ") ");
                if(lang.equals("dk"))
                    selectedIndex = index;
            }else if (language.equals("fi"))
            {
                item.setLabel("Suomi" + " (" + context.getText(1335) + ") ");
                if(lang.equals("fi"))
                    selectedIndex = index;
            }else if (language.equals("no"))
            {
                item.setLabel("Norsk" + " (" + context.getText(1336) + ") ");
                if(lang.equals("no"))
                    selectedIndex = index;
            }else if (language.equals("se"))
            {
                item.setLabel("Svenska" + " (" + context.getText(1337) + ") ");
                if(lang.equals("se"))
                    selectedIndex = index;
            }
            languageBox.addItem(item);
            index++;
        }

        // With an empty languages list the box stays empty and setSelectedIndex(0) throws
        // IllegalArgumentException.
        languageBox.setSelectedIndex(selectedIndex);
        ready = true;
    }

    @Override
    public String getLabelText()
    {
        // Read from text id 83 on each call rather than cached.
        return(context.getText(83));
    }

    /**
     * Initialisiert die grafische Oberfläche.
     */
    private void initComponents()
    {
        languageLabel = new JLabel();
        languageBox = new JComboBox();

        // Placeholder label and items; refresh replaces both.
        languageLabel.setText("Sprache auswählen:");

        // Shows up to 15 entries before the drop-down scrolls.
        languageBox.setMaximumRowCount(15);
		languageBox.setModel(new DefaultComboBoxModel(
			new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        languageBox.addActionListener(new LanguageComboListener(this));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // A stretchable leading gap of preferred size 141, the label, an unrelated-component gap,
        // the box fixed at 322 pixels wide, then a fixed 107-pixel trailing gap.
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap(141, Short.MAX_VALUE)
                .addComponent(languageLabel)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(languageBox, GroupLayout.PREFERRED_SIZE,
				322, GroupLayout.PREFERRED_SIZE)
                .addGap(107, 107, 107))
        );
        // A fixed 182-pixel top gap, label and box on a shared baseline, then a stretchable bottom
        // gap of preferred size 183.
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(182, 182, 182)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(languageBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(languageLabel))
                .addContainerGap(183, Short.MAX_VALUE))
        );
    }

    /**
     * Wird vom Eventlistener gerufen, wenn die Sprache gewechselt wird.
     */
    void onLanguageChanged(ActionEvent evt)
    {
        // Skips events fired during filling, so refresh does not change the settings.
        if (!ready)
            return;
        // The code, not the label, is stored, and setLang runs before clearTranslations receives
        // the same code.
        String language = ((LanguageItem) languageBox.getSelectedItem()).getCode();
        this.context.getSettings().setLang(language);
        try
        {
            this.context.clearTranslations(language);
        }
        catch (AppException ex)
        {
            // A failure is shown through the melsazo.ui.AppContext singleton and the remaining
            // steps still run.
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
        // Text 1086 wird abgefragt, das Ergebnis nicht verwendet
        this.context.getText(1086);
		this.context.refreshSettings();
        this.context.resetDatabase();
        // navigator is set only by attachTo; without it this line throws NullPointerException.
        navigator.setConfirmOnExit(true);
        navigator.refresh();
    }

    // -----------------------------------------------------------------------
    // Interface WizardStep
    // -----------------------------------------------------------------------
    @Override
    public JPanel getPanel()
    {
        return(this);
    }

    @Override
    public void attachTo(WizardFrame wizard)
    {
        navigator = wizard;
    }

    /**
     * Nothing to do here, since onLanguageChanged applies each selection at once.
     */
    @Override
    public void finish()
    {
    }
}
