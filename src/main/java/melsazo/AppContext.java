/*
 * Central application object that holds the user settings, the data loader, the main window and
 * the active translation table, and offers helpers for UI text, dialogs, stored key-value
 * settings, OS detection and opening URLs. The constructor registers the instance for getInstance
 * and picks the language. It then creates the DataLoader and records the install key and start
 * time through getSetting and setSetting, which read and write LabelDto entries through the
 * loader's invoice service. Text lookups go through getText and translate, which load a
 * SettingsStore for the current language on first use; clearTranslations drops it so the next
 * lookup reloads it.
 */
package melsazo;

import java.awt.Desktop;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;

import melsazo.dto.EinstellungenDto;
import melsazo.dto.LabelDto;
import melsazo.dto.SettingsHolder;
import melsazo.dto.TmBetrag;
import melsazo.fromTemplate.DateUtil;
import melsazo.invoice.settings.BankAccountPanel;
import melsazo.invoice.settings.CompanyPanel;
import melsazo.invoice.settings.FooterPanel;
import melsazo.invoice.settings.InvoiceTextPanel;
import melsazo.invoice.settings.LanguagePanel;
import melsazo.invoice.settings.PaymentMethodPanel;
import melsazo.invoice.ui.InvoiceEditPanel;
import melsazo.lang.ChineseStrings;
import melsazo.lang.CodeLabelTable;
import melsazo.lang.CodeTable;
import melsazo.lang.DanishTranslations;
import melsazo.lang.EnglishTranslations;
import melsazo.lang.FinnishStrings;
import melsazo.lang.FrenchStrings;
import melsazo.lang.GermanTranslations;
import melsazo.lang.ItalianTranslation;
import melsazo.lang.NorwegianStrings;
import melsazo.lang.PolishTranslations;
import melsazo.lang.PortugueseMessages;
import melsazo.lang.RussianTranslation;
import melsazo.lang.SettingsStore;
import melsazo.lang.SizeLabelMap;
import melsazo.lang.SizeLabels;
import melsazo.lang.SpanishStrings;
import melsazo.lang.SwedishStrings;
import melsazo.ui.AppException;
import melsazo.ui2.Logger2;
import melsazo.ui2.NaturalOrderComparator;
import melsazo.ui2.TextDialog;

public class AppContext {
	/**
	 * Set to the most recently constructed AppContext; getInstance returns it, or null before the
	 * first construction.
	 */
	private static AppContext instance;
	private SettingsHolder settings;
	private DataLoader database;
	private MainFrame mainFrame;
	private String placeholderText="Hier könnte Ihre Werbung stehen.";
	public static String imageFolder="images";
	private SettingsStore translations;
	private static Collator collator;
	private Locale locale;
	
	/**
	 * Formatting values held only in memory; the setters below change these fields and nothing in
	 * this class stores them.
	 */
	private String prefix="";
	private String suffix="";
	private String reserved="";
	private String currency="€";
	private String decimalSeparator=",";
	private String groupSeparator=".";
	private String countryCode="DE";
	private String reservedValue="";
	private String extra="";
	
	private InvoiceEditPanel printer;
	
	public AppContext() {
		// Assigned first so that code reached from this constructor, such as the DataLoader
		// created below, can already get the instance through getInstance.
		instance=this;
		this.settings=new SettingsHolder();
		
		// Language
		if(!this.settings.getSettings().getLang().isEmpty()) {
			this.setLanguage(this.settings.getSettings().getLang());
		}
		else {
			this.setLanguage(TmRechnungstoolCloud.lang);
		}
		Logger2.log("SetLaguageCloud: "+this.getLanguage());
		// Runs after the language is set, because getText loads the translation table for the
		// current language on first use.
		this.placeholderText=this.getText(195);
		
		// Must come before the getSetting and setSetting calls below, which read and write through
		// this loader.
		database=new DataLoader(this);

		String installkey=this.getSetting("install.key");
		// On the first start the installation's key is stored. On later starts the stored key is
		// written back into the in-memory installation, so the stored value prevails when the two
		// differ.
		if(installkey==null) {
			this.setSetting("install.key", database.getInstallationStore().getInstallation().getInstallkey());
		}
		else {
			if(!installkey.equals(database.getInstallationStore().getInstallation().getInstallkey())) {
				Logger2.log("SetLanguage Locale");
			}
			database.getInstallationStore().getInstallation().setInstallkey(installkey);
		}
		
		// Written only once, so later starts keep the first recorded creation time;
		// BannerChooser.isTrialOverdue reads this value.
		if(this.getSetting("install.start")==null) {
			this.setSetting("install.start", database.getInstallationStore().getInstallation().getErstellt_tm());
		}
		
	}
	
	public static AppContext getInstance() {
		return instance;
	}
	
	public void resetDatabase() {		
		this.database=new DataLoader(this);
	}
	
	/**
	 * Reinitialises AppDefaults, discards the cached table and calls getText(1) so that the table
	 * for the current language is loaded again right away.
	 */
	public void clearTranslations(String db2Database) throws AppException {
		AppDefaults.initialize();
		this.translations=null;
		this.getText(1);
	}
	
	// natural order comparison
	public int compareStrings(String a, String b) {
		return NaturalOrderComparator.compare(a, b);
}

public int compareLocalized(String a, String b) {
		return NaturalOrderComparator.compare(a,b);
}
	
/**
 * Both strings are parsed by DateUtil.parseGermanDate. Values that yield null sort after every
 * parsed date and compare equal to each other. Example: a parsed date against null gives -1, null
 * against a parsed date gives 1, and two nulls give 0.
 */
public int compareDates(String a, String b) {	
	int ret=0;
	
	Date date1=DateUtil.parseGermanDate(a);
	Date date2=DateUtil.parseGermanDate(b);
	
	if(date1==null && date2==null)
		ret=0;
	else if(date1==null)
		ret=1;
	else if(date2==null)
		ret=-1;
	else ret=date1.compareTo(date2);
	
	return ret;
}

public DataLoader getDatabase() {
	return database;
}

public static void setCollator(Collator c) {
	collator=c;
}

public Locale getLocale() {
	return locale;
}

public void setLocale(Locale value) {
	locale=value;
}

public MainFrame getMainFrame() {
	return mainFrame;
}

public void setMainFrame(MainFrame value) {
	mainFrame=value;
}

/**
 * Both refresh methods need setMainFrame to have been called first; until then getMainFrame
 * returns null.
 */
public void refreshMainFrame() {
	this.getMainFrame().refresh();
}

public void refreshView() {
	this.getMainFrame().refreshView();
}

public String getLanguage() {
	return this.getSettings().getLang();
}

/**
 * Changes the language in the settings and saves them. The cached translation table is not reset
 * here, so getText keeps returning the previous language until clearTranslations is called.
 */
public void setLanguage(String value) {
	this.getSettings().setLang(value);
	this.refreshSettings();
}

public String getPlaceholderText() {
	return placeholderText;
}

public void setPlaceholderText(String placeholderText) {
	this.placeholderText = placeholderText;
}

/**
 * Lower-cased os.name, read once by initOsName and reused by every OS check below.
 */
private static String osName=null;

public static boolean isWindows() {
	initOsName();
	if(osName.indexOf("win")>=0)
		return true;
	else
		return false;
}

public static boolean isMac() {
	initOsName();
	if(osName.indexOf("mac")>=0)
		return true;
	else
		return false;
}

public static boolean isLinux() {
	initOsName();
	if(osName.indexOf("nix")>=0 || osName.indexOf("nux")>=0 || osName.indexOf( "aix" )>0)
		return true;
	else
		return false;
}

public static boolean isSolaris() {
	initOsName();
	if(osName.indexOf("sunos")>=0)
		return true;
	else
		return false;
}

private static void initOsName() {
	if(osName==null)
		osName=System.getProperty("os.name").toLowerCase();
}

/**
 * On Windows the URL is handed to explorer.exe in quotes; elsewhere the Desktop BROWSE action is
 * used when it is available. Every failure path, including a missing Desktop, ends in
 * showUrlFallbackDialog so the user can still copy the link.
 */
public static void openUrlInBrowser(AppContext controller, String url) {
	if(isWindows()) {
		try {
			Runtime.getRuntime().exec("explorer.exe \""+url+"\"");
		}
		catch(IOException x) {
			// Couldn't find explorer
			Logger2.log("openUrlInBrowser Error (Win): "+x.toString());
			showUrlFallbackDialog(controller, url);
		}
	}
	else {
		Desktop dt = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;			
		if(dt!=null && dt.isSupported(Desktop.Action.BROWSE)) {
			try {
				// new URL(...) and toURI() throw on malformed input, which the catch below handles
				// the same way as a missing browser.
				dt.browse(new URL(url).toURI());
			}
			catch(Exception x) {
				// Could not find the browser
				Logger2.log("openUrlInBrowser Error (Linux): "+x.toString());
				showUrlFallbackDialog(controller, url);
			}
		}
		else {
			Logger2.log("openUrlInBrowser Error: No Desktop Application");
			showUrlFallbackDialog(controller, url);
		}
	}
}

/**
 * Shows text 1345 followed by the URL, and sets the URL as the dialog's copy text.
 */
private static void showUrlFallbackDialog(AppContext controller, String url) {
	// no desktop or browser available, open dialog with url
	String text=controller.getText(1345);
	text=text+"\n\n"+url;
	
	TextDialog dialog=new TextDialog(controller.getMainFrame(), controller, text, controller.getText(29));
    dialog.setCopyText(url);
    dialog.setVisible(true);
}

/** internationialization ********************************** */

public String getText(int key) {
	return this.translate(""+key);
}

/**
 * Loads the table for the current language on first use. The lookup results "X-X-0" and "X-X-L"
 * are reported on standard output and are still returned unchanged to the caller.
 */
public String translate(String key) {
	if(this.translations==null)
		loadTranslation(this.getLanguage());
	
	String ret=this.translations.getValue(key);
	
	if(ret.equals("X-X-0")) {
		// When the lookup came through getText, stack elements 0 to 2 are getStackTrace, translate
		// and getText, so element 3 is the class that called getText.
		String callingClass=Thread.currentThread().getStackTrace()[3].getClassName( );
		System.out.println("controller.s(\""+key+"\") ist nicht generiert: "+callingClass);
	}
	else if(ret.equals("X-X-L")) {
		System.out.println("controller.s(\""+key+"\") ist nicht übersetzt.");
	}
	
	return ret;
}

/**
 * Builds a fresh store on each call and leaves the cached table untouched; null or an unknown code
 * falls back to English.
 */
public String translateForLanguage(String key, String lang) {
	SettingsStore translation;
	
	if(lang==null)
		translation=new EnglishTranslations();
	else if(lang.equals("de"))
		translation=new GermanTranslations();
	else if(lang.equals("en"))
		translation=new EnglishTranslations();
	else if(lang.equals("ru"))
		translation=new RussianTranslation();
	else if(lang.equals("fr"))
		translation=new FrenchStrings();
	else if(lang.equals("es"))
		translation=new SpanishStrings();
	else if(lang.equals("pt"))
		translation=new PortugueseMessages();
	else if(lang.equals("it"))
		translation=new ItalianTranslation();
	else if(lang.equals("pl"))
		translation=new PolishTranslations();
	else if(lang.equals("zh"))
		translation=new ChineseStrings();
	else if(lang.equals("hi"))
		translation=new SizeLabels();
	else if(lang.equals("ar"))
		translation=new CodeLabelTable();
	else if(lang.equals("ja"))
		translation=new CodeTable();
	else if(lang.equals("ko"))
		translation=new SizeLabelMap();
	else if(lang.equals("dk"))
		translation=new DanishTranslations();
	else if(lang.equals("fi"))
		translation=new FinnishStrings();
	else if(lang.equals("no"))
		translation=new NorwegianStrings();
	else if(lang.equals("se"))
		translation=new SwedishStrings();
	else
		translation=new EnglishTranslations();
	
	return translation.getValue(key);
}

/**
 * Uses the same code-to-store mapping as translateForLanguage; a language added to one must be
 * added to the other for both to behave alike.
 */
private void loadTranslation(String lang) {
	if(lang==null)
		this.translations=new EnglishTranslations();
	else if(lang.equals("de"))
		this.translations=new GermanTranslations();
	else if(lang.equals("en"))
		this.translations=new EnglishTranslations();
	else if(lang.equals("ru"))
		this.translations=new RussianTranslation();
	else if(lang.equals("fr"))
		this.translations=new FrenchStrings();
	else if(lang.equals("es"))
		this.translations=new SpanishStrings();
	else if(lang.equals("pt"))
		this.translations=new PortugueseMessages();
	else if(lang.equals("it"))
		this.translations=new ItalianTranslation();
	else if(lang.equals("pl"))
		this.translations=new PolishTranslations();
	else if(lang.equals("zh"))
		this.translations=new ChineseStrings();
	else if(lang.equals("hi"))
		this.translations=new SizeLabels();
	else if(lang.equals("ar"))
		this.translations=new CodeLabelTable();
	else if(lang.equals("ja"))
		this.translations=new CodeTable();
	else if(lang.equals("ko"))
		this.translations=new SizeLabelMap();
	else if(lang.equals("dk"))
		this.translations=new DanishTranslations();
	else if(lang.equals("fi"))
		this.translations=new FinnishStrings();
	else if(lang.equals("no"))
		this.translations=new NorwegianStrings();
	else if(lang.equals("se"))
		this.translations=new SwedishStrings();
	else
		this.translations=new EnglishTranslations();
}

public EinstellungenDto getSettings() {
	return settings.getSettings();
}

public InvoiceEditPanel getPrinter() {
	return printer;
}

public void setPrinter(InvoiceEditPanel printer) {
	this.printer=printer;
}

/**
 * Every dialog below uses the main frame as parent; while it is still null, JOptionPane falls back
 * to a default frame.
 */
public void showErrorDialog() {
	JOptionPane.showMessageDialog(this.getMainFrame(), this.getText(359), this.getText(29), JOptionPane.ERROR_MESSAGE);
}

public void showException(Exception ex) {
	JOptionPane.showMessageDialog(this.getMainFrame(), this.getText(359)+"\n\n"+ex.toString(), this.getText(29), JOptionPane.ERROR_MESSAGE);
}

public void showInfoDialog(String text) {
	JOptionPane.showMessageDialog(this.getMainFrame(), text, this.getText(60), JOptionPane.INFORMATION_MESSAGE);
}

public void showErrorMessage(String text) {
	JOptionPane.showMessageDialog(this.getMainFrame(), this.getText(359)+"\n\n"+text, this.getText(29), JOptionPane.ERROR_MESSAGE);
}

public void showWarningDialog() {
	JOptionPane.showMessageDialog(this.getMainFrame(), this.getText(360), this.getText(29), JOptionPane.ERROR_MESSAGE);
}

public void showWarningWithDetail(String text) {
	JOptionPane.showMessageDialog(this.getMainFrame(), this.getText(360)+"\n["+text+"]", this.getText(29), JOptionPane.ERROR_MESSAGE);
}

/**
 * Persists the current settings through the SettingsHolder; setLanguage relies on this to save a
 * language change.
 */
public void refreshSettings() {
	this.settings.saveSettings();
}

/**
 * Returns the settings panels in a fixed order. The language panel comes first, and only when
 * TmRechnungstoolCloud.languages has more than one entry.
 */
public List createActions(boolean inModal) {
	List logicList=new ArrayList();
	LanguagePanel languagePanel=new LanguagePanel(this);
	// language selection only when more than one language is available
	if(TmRechnungstoolCloud.languages.size()>1)
		logicList.add(languagePanel);
	logicList.add(new CompanyPanel(this));
	logicList.add(new InvoiceTextPanel(this));
	logicList.add(new PaymentMethodPanel(this));
	logicList.add(new BankAccountPanel(this));
	logicList.add(new FooterPanel(this));
	return logicList;
}

/**
 * Example: with dataDir "data" on Windows this yields "data\images".
 */
public String getImagePath() {
	return TmRechnungstoolCloud.dataDir+File.separator+imageFolder;
}

public boolean isChinese() {
	if(this.getLanguage().equals("zh"))
		return true;
	else return false;
}

public Font getLargeFont() {
	return  new Font("Arial Unicode MS", Font.PLAIN, 24);
}

public Font getSmallFont() {
	return new Font("Arial Unicode MS", Font.PLAIN, 14);
}

/**
 * Returns null when no label with this name exists, which the constructor uses to detect a first
 * start.
 */
public String getSetting(String key) {
	LabelDto ret=getDatabase().getInvoiceService().findByName(key);
	if(ret==null)
		return null;
	else
		return ret.getValue();
}

/**
 * Adds a new LabelDto when the key is missing. Otherwise it updates the entry only if the value
 * changed, so writing the same value again causes no update call.
 */
public void setSetting(String key, String value) {
	LabelDto entry=getDatabase().getInvoiceService().findByName(key);
	if(entry==null) {
		LabelDto label=new LabelDto(key, value);
		getDatabase().getInvoiceService().add(label);
	}
	else {
		if(!entry.getValue().equals(value)) {
			entry.setValue(value);
			getDatabase().getInvoiceService().update(entry);
		}
	}
}

public String getCurrency() {
	return currency;
}

public void setCurrency(String value) {
	this.currency=value;
}

public String getPrefix() {
	return prefix;
}

public void setPrefix(String value) {
	this.prefix=value;
}

public void setSuffix(String value) {
	this.suffix=value;
}

public void setReserved(String value) {
	this.reserved=value;
}

public String getDecimalSeparator() {
	return decimalSeparator;
}

public void setDecimalSeparator(String value) {
	this.decimalSeparator=value;
}

public String getGroupSeparator() {
	return groupSeparator;
}

public void setGroupSeparator(String value) {
	this.groupSeparator=value;
}

public String getCountryCode() {
	return countryCode;
}

public void setCountryCode(String value) {
	this.countryCode=value;
}

public String getCurrencyAlias() {
	return this.getCurrency();
}

public String getReservedValue() {
	return reservedValue;
}

public void setReservedValue(String value) {
	this.reservedValue=value;
}

public String getExtra() {
	return extra;
}

public void setExtra(String value) {
	this.extra=value;
}

/**
 * Reads the cached "scale" setting through melsazo.ui.AppContext. Returns 1.00 when the setting is
 * missing, when the lookup throws AppException, or when the parsed amount equals a new TmBetrag;
 * otherwise it returns the parsed amount as a double.
 */
public double getScale() {
	String scaleString;
	try {
		scaleString=melsazo.ui.AppContext.getInstance().getCachedSetting("scale");
		if(scaleString==null)
			return 1.00;
	} catch (AppException e) {
		return 1.00;
	}
	
	TmBetrag scale=TmBetrag.parseDbToTmbetrag_OhneException(scaleString);
	if(scale.equals(new TmBetrag()))
		return 1.00;
	else
		return scale.toDouble();
}

/**
 * Reads the cached "dialogAbstand" setting as an Integer and falls back to 50 when it is missing
 * or the lookup throws AppException.
 */
public int getDialogSpacing() {
	Integer dialogSpacing;
	try {
		dialogSpacing=melsazo.ui.AppContext.getInstance().getCachedSettingInt("dialogAbstand");
		if(dialogSpacing==null)
			return 50;
	} catch (AppException e) {
		return 50;
	}
	
	return dialogSpacing;
}

}
