package melsazo;

import java.net.URL;

import melsazo.dto.EinstellungenDto;
import melsazo.dto.InstallationHolder;
import melsazo.dto.LabelRepository;
import melsazo.dto.LanguageSelection;
import melsazo.dto.LogoRepository;
import melsazo.dto.MailAccountList;
import melsazo.dto.StvaListHolder;
import melsazo.dto.database.DbConnection;
import melsazo.dto.lookup.AbsenceTypeTable;
import melsazo.dto.lookup.CodeTable;
import melsazo.dto.lookup.FieldStore;
import melsazo.dto.report.EntryStore;

/**
 * The local data: opens the H2 database, then loads each store from it or from its XML file in the
 * data directory. The installation record is loaded once per run, because loading it counts a
 * program start.
 */
public class DataLoader {

	/**
	 * Static, so every DataLoader of the run shares one installation record and the program start
	 * is counted once.
	 */
	private static InstallationHolder installationStore;

	private final AppContext context;
	private final LabelRepository invoiceService;
	private final LogoRepository logoStore;
	private final MailAccountList mailAccountStore;
	private final LanguageSelection modules;
	private final EntryStore mailJobs;
	private final StvaListHolder vatReturnStore;
	private final AbsenceTypeTable timeAccounts;
	private final FieldStore timeEntries;
	private final CodeTable employees;

	public DataLoader(AppContext context) {
		this.context = context;
		// The database is opened before any store is created, as the class comment's order
		// requires.
		DbConnection.init(context);
		// Only the first loader of the run creates the holder; later loaders reuse it.
		if (installationStore == null) {
			installationStore = new InstallationHolder();
		}
		invoiceService = new LabelRepository(context);
		logoStore = new LogoRepository(context);
		mailAccountStore = new MailAccountList(context);
		modules = new LanguageSelection();
		mailJobs = new EntryStore();
		vatReturnStore = new StvaListHolder(context);
		timeAccounts = new AbsenceTypeTable(context);
		timeEntries = new FieldStore(context);
		employees = new CodeTable(context);
	}

	public InstallationHolder getInstallationStore() {
		return installationStore;
	}

	/** The key/value settings of table DBPARAMS. */
	public LabelRepository getInvoiceService() {
		return invoiceService;
	}

	public LogoRepository getLogoStore() {
		return logoStore;
	}

	public MailAccountList getMailAccountStore() {
		return mailAccountStore;
	}

	/** The module flags (md_supp, md_mail). */
	public LanguageSelection getModules() {
		return modules;
	}

	public EntryStore getMailJobs() {
		return mailJobs;
	}

	public StvaListHolder getVatReturnStore() {
		return vatReturnStore;
	}

	public AbsenceTypeTable getTimeAccounts() {
		return timeAccounts;
	}

	public FieldStore getTimeEntries() {
		return timeEntries;
	}

	public CodeTable getEmployees() {
		return employees;
	}

	/**
	 * Counts the last time-entry code up in the settings, saves them and returns the new code.
	 */
	public String nextCode() {
		EinstellungenDto settings = context.getSettings();
		// The counter is raised in the settings object first. Example: last code 41 becomes 42 and
		// "42" is returned.
		settings.setLastZeId(settings.getLastZeId() + 1);
		// The raised counter is saved before the code is handed out, so two calls never return the
		// same code.
		context.refreshSettings();
		return "" + settings.getLastZeId();
	}

	/**
	 * The program's logo for the language, English where the language has none.
	 */
	public static String getLogoUrl(String lang) {
		// Example: lang "de" looks for /start/start_logo_de.png on the classpath.
		URL url = DataLoader.class.getResource("/start/start_logo_" + lang + ".png");
		if (url == null) {
			url = DataLoader.class.getResource("/start/start_logo_en.png");
		}
		// Gives an empty string, not null, when even the English logo is missing.
		return url == null ? "" : url.toString();
	}
}
