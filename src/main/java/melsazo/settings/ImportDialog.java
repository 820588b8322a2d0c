/*
 * Modal dialog that imports an invoice template archive and registers a new invoice type that uses
 * it. The constructor builds the widgets, centers the dialog and replaces the placeholder texts
 * with localized ones, and only then marks itself initialized, which is what isConfirmed reports.
 * Button listeners call browseFile to pick a .rvv archive and importInvoice to validate the
 * inputs, unpack the archive into the template directory, store the template, demote every
 * existing default invoice type and create the new default type. Escape and the cancel button only
 * hide the window; the optional callback receives the stored template after a successful import.
 */
package melsazo.settings;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import melsazo.AppContext;
import melsazo.TmRechnungstoolCloud;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.EventSink;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.ui.AppException;
import melsazo.ui.ConfigLookup;
import melsazo.ui.DuplicateChecker;
import melsazo.ui2.AppUtils;
import melsazo.ui2.FileDialogs;
import melsazo.ui2.Logger2;
import melsazo.dict.InvoiceSettings;
import melsazo.dict.InvoiceTemplate;
import melsazo.dictionary.InvoiceTemplateDao;
import melsazo.dictionary.InvoiceTypeDao;

public class ImportDialog extends JDialog implements Confirmable {
	private AppContext app;

	/**
	 * May be null; importInvoice only notifies it when it is set.
	 */
	private EventSink callback;

	/**
	 * False while the constructor runs and true afterwards; isConfirmed returns it, so anything
	 * that queries the dialog during setup sees it as unconfirmed.
	 */
	private boolean initialized;

	private JButton importButton, cancelButton, helpButton, chooseButton;

	private JLabel fileLabel, typeLabel;

	private JTextField fileField, typeField;

	public ImportDialog(AppContext app, EventSink callback) {
		super(app.getMainFrame(), true);
		this.initialized = false;
		// initComponents must run first because localize and centerOnScreen use the widgets it
		// creates and the size its pack() computes.
		initComponents();
		this.app = app;
		this.callback = callback;
		centerOnScreen();
		localize();
		focusTypeField();
		this.initialized = true;
	}

	/**
	 * Overwrites the hardcoded German captions from initComponents with texts looked up by id and
	 * clears both fields, so each import starts with no file and no type name.
	 */
	private void localize() {
		setTitle(app.getText(1293));
		this.importButton.setText(this.app.getText(412));
		this.cancelButton.setText(this.app.getText(5));
		this.helpButton.setText(this.app.getText(351));
		this.fileLabel.setText(this.app.getText(1291) + ":");
		this.typeLabel.setText(this.app.getText(636) + ":");
		this.chooseButton.setText(this.app.getText(30));
		this.fileField.setText("");
		this.typeField.setText("");
	}

	private void focusTypeField() {
		ListenerBinder.bindTimedKey(this, this.typeField, 0);
	}

	/**
	 * Creates the widgets with placeholder captions, wires each button to its forwarding listener
	 * and lays them out; in the layout calls -2, -1 and 32767 are GroupLayout.PREFERRED_SIZE,
	 * GroupLayout.DEFAULT_SIZE and Short.MAX_VALUE.
	 */
	private void initComponents() {
		this.importButton = new JButton();
		this.cancelButton = new JButton();
		this.helpButton = new JButton();
		this.fileLabel = new JLabel();
		this.typeLabel = new JLabel();
		this.fileField = new JTextField();
		this.typeField = new JTextField();
		this.chooseButton = new JButton();
		// The window close box disposes the dialog, while cancel and Escape only hide it.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.importButton.setIcon(new ImageIcon(getClass().getResource("/import24.png")));
		this.importButton.setText("Importieren");
		this.importButton.addActionListener(new ImportButtonListener(this));
		this.cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png")));
		this.cancelButton.setText("Abbrechen");
		this.cancelButton.addActionListener(new CancelButtonListener4(this));
		this.helpButton.setIcon(new ImageIcon(getClass().getResource("/hilfe24.png")));
		this.helpButton.setText("Hilfe");
		this.helpButton.addActionListener(new HelpButtonListener(this));
		this.fileLabel.setText("Import-Datei:");
		this.typeLabel.setText("Neue Rechnungsart:");
		// The path can only be filled in through browseFile, which accepts only names ending in
		// .rvv.
		this.fileField.setEditable(false);
		this.fileField.setText("jTextField1");
		this.typeField.setText("jTextField2");
		this.chooseButton.setText("auswählen...");
		this.chooseButton.addActionListener(new ChooseFileButtonListener(this));
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.typeLabel).addComponent(this.fileLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(this.fileField).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.chooseButton)).addGroup(layout.createSequentialGroup().addComponent(this.typeField, -2, 242, -2).addGap(0, 401, 32767))))
						.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addComponent(this.helpButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(this.importButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.cancelButton))).addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.fileLabel).addComponent(this.fileField, -2, -1, -2).addComponent(this.chooseButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.typeLabel).addComponent(this.typeField, -2, -1, -2)).addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.importButton, -2, 33, -2).addComponent(this.cancelButton, -2, 33, -2).addComponent(this.helpButton, -2, 33, -2)).addContainerGap(-1, 32767)));
		// pack() fixes the size that centerOnScreen reads to compute the centered position.
		pack();
	}

	void showHelp(ActionEvent e) {
		InvoiceTemplatePanel.openTutorial(this.app);
	}

	final void close(ActionEvent e) {
		setVisible(false);
	}

	/**
	 * Opens a file chooser that starts from the current path or, when none is chosen yet, from the
	 * stored import directory setting; any selected file is written back to that setting even if
	 * it is rejected below.
	 */
	final void browseFile(ActionEvent e) {
		String fileString = this.fileField.getText();
		if (fileString.isEmpty())
			fileString = this.app.getSettings().getVerzRechnungenImport();
		File selectedFile = FileDialogs.showFileDialog(this.app, 0, 0, fileString, "", false, false, false);
		String invalid = "";
		if (selectedFile != null) {
			fileString = selectedFile.toString();
			if (selectedFile != null) {
				this.app.getSettings().setVerzRechnungenImport(fileString);
				this.app.refreshSettings();
			}
			// Takes the last four characters as the extension: "/home/a/tpl.RVV" yields ".RVV",
			// which passes the case-insensitive check and is shown, while "/home/a/tpl.zip" clears
			// the field and shows an error.
			String extString = fileString.substring(fileString.length() - 4);
			if (fileString.length() >= 5 && (extString.equalsIgnoreCase(".rvv"))) {
				this.fileField.setText(fileString);
			} else {
				this.fileField.setText("");
				this.app.showErrorMessage(this.app.getText(1292));
			}
		}
	}

	/**
	 * Checks run in order (file chosen, type name given, type name not yet used), and the first
	 * failure shows its message and leaves everything unchanged.
	 */
	final void importInvoice(ActionEvent e) {
		try {
			if (this.fileField.getText().isEmpty()) {
				this.app.showErrorMessage(this.app.getText(1292));
			} else if (this.typeField.getText().isEmpty()) {
				this.app.showErrorMessage(this.app.getText(361));
			} else if (DuplicateChecker.isDuplicate((InvoiceSettings) null, this.typeField.getText())) {
				this.app.showErrorMessage(this.app.getText(639));
			} else {
				// All names derive from one timestamp: a timestamp T gives the files T.xhtml,
				// Ts.css and Tf.css and also names the template record.
				String invoiceTemplateName = AppUtils.currentTimestamp();
				String xhtmlName = invoiceTemplateName + ".xhtml";
				String screenName = invoiceTemplateName + "s.css";
				String pdfName = invoiceTemplateName + "f.css";
				// Ends with a separator so the file names can be appended by plain concatenation
				// below.
				String exportDirName = TmRechnungstoolCloud.dataDir + File.separator + TmRechnungstoolCloud.templateName + File.separator;
				try {
					// Any extraction error shows and logs the message and returns before the
					// database is touched; files already written stay in the directory.
					extractArchive(new File(this.fileField.getText()), new File(exportDirName), xhtmlName, screenName, pdfName);
				} catch (Exception ex) {
					this.app.showWarningWithDetail(ex.toString());
					Logger2.log(ex.toString());
					return;
				}
				InvoiceTemplate template = new InvoiceTemplate();
				// The template stores the text of the three extracted files, read back under the
				// names the extraction wrote.
				String xhtml = AppUtils.readTextFile(exportDirName + xhtmlName);
				String screen = AppUtils.readTextFile(exportDirName + screenName);
				String pdf = AppUtils.readTextFile(exportDirName + pdfName);
				template.setName(invoiceTemplateName);
				template.setHtml(xhtml);
				template.setCssScreen(screen);
				template.setCssPdf(pdf);
				// The template is inserted before the invoice type is created, since the type
				// refers to it by name.
				InvoiceTemplateDao.insert(template);
				InvoiceTemplateDao.clearCache();
				// the imported invoice type becomes the only default
				for (InvoiceSettings invoiceType : (List<InvoiceSettings>) InvoiceTypeDao.getAll()) {
					if (invoiceType.isDefaultFlag()) {
						invoiceType.setDefaultFlag(false);
						InvoiceTypeDao.update(invoiceType);
					}
				}
				// createJob sets the default flag on the new type, completing the switch begun by
				// the loop above.
				InvoiceTypeDao.create(createJob(this.typeField.getText(), invoiceTemplateName));
				InvoiceTypeDao.clearCache();
				// The dialog is hidden before the callback runs, so the callback only fires after
				// a complete import.
				setVisible(false);
				if (this.callback != null)
					this.callback.accept(template);
			}
		} catch (AppException ex) {
			// AppException from validation or the DAOs is shown through the ui context's singleton
			// rather than the app field.
			melsazo.ui.AppContext.getInstance().showError(ex);
		}
	}

	/**
	 * Builds the new invoice type with the given template name, the currently active text, mail
	 * template, address and footer names, localized column headers, and fixed column visibility,
	 * widths and alignments.
	 */
	private InvoiceSettings createJob(String invoiceTypeName, String invoiceTemplatName) {
		InvoiceSettings settings = new InvoiceSettings();
		settings.setName(invoiceTypeName);
		settings.setInvoiceTemplate(invoiceTemplatName);
		String invoiceText;
		try {
			// Each lookup falls back to an empty name on AppException, so a missing active entry
			// does not stop the import.
			invoiceText = ConfigLookup.getActiveInvoiceTextName();
		} catch (AppException ex) {
			invoiceText = "";
		}
		settings.setInvoiceText(invoiceText);
		String mailTemplate;
		try {
			mailTemplate = ConfigLookup.getActiveMailTemplateName();
		} catch (AppException ex) {
			mailTemplate = "";
		}
		settings.setMailTemplate(mailTemplate);
		String myAddress;
		try {
			myAddress = ConfigLookup.getActiveAddressName();
		} catch (AppException ex) {
			myAddress = "";
		}
		settings.setMyAddress(myAddress);
		String footer;
		try {
			footer = ConfigLookup.getActiveFooterName();
		} catch (AppException ex) {
			footer = "";
		}
		settings.setFooter(footer);
		settings.setPurpose(this.app.getReservedValue());
		settings.setDefaultFlag(true);
		settings.setColumnNumber(this.app.getText(638));
		settings.setColumnCode(this.app.getText(338));
		settings.setColumnPosition(this.app.getText(293));
		settings.setColumnFactor(this.app.getText(420));
		settings.setColumnUnit(this.app.getText(278));
		settings.setColumnPrice(this.app.getText(337));
		settings.setColumnAmount(this.app.getText(53));
		settings.setQuantityNumber(false);
		settings.setQuantityCode(false);
		settings.setQuantityPosition(true);
		settings.setQuantityFactor(true);
		settings.setQuantityUnit(false);
		settings.setQuantityPrice(true);
		settings.setQuantityAmount(true);
		settings.setWidthNumber(100);
		settings.setWidthCode(100);
		settings.setWidthPosition(300);
		settings.setWidthFactor(100);
		settings.setWidthUnit(100);
		settings.setWidthPrice(100);
		settings.setWidthAmount(100);
		settings.setAlignmentNumber(2);
		settings.setAlignmentCode(2);
		settings.setAlignmentPosition(2);
		settings.setAlignmentFactor(4);
		settings.setAlignmentUnit(2);
		settings.setAlignmentPrice(4);
		settings.setAlignmentAmount(4);
		return settings;
	}

	/**
	 * Computes the top-left corner that centers the packed dialog; a 1920x1080 screen and a
	 * 600x200 dialog give (660, 440). On Linux the width comes from the first screen device's
	 * bounds instead, and with no device the location is left unchanged.
	 */
	private void centerOnScreen() {
		// Installs the Escape binding as part of the constructor's centering step.
		registerEscapeKey();
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		int w = (dim.width - getWidth()) / 2;
		int h = (dim.height - getHeight()) / 2;
		if (AppContext.isLinux()) {
			GraphicsDevice[] gs = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
			if (gs.length > 0) {
				int dw = gs[0].getDefaultConfiguration().getBounds().width;
				w = (dw - getWidth()) / 2;
				setLocation(w, h);
			}
		} else {
			setLocation(w, h);
		}
	}

	private void registerEscapeKey() {
		ActionListener actionListener = new EscapeKeyListener2(this);
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		// WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child has focus; like cancel, it only
		// hides the dialog.
		getRootPane().registerKeyboardAction(actionListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	// Writes the archive's xhtml, screen css and other css entries into dir under the given names.
	public void extractArchive(File zipFileSource, File dir, String xhtmlName, String screenCssName, String cssName) throws IOException {
		ZipFile zipFile = new ZipFile(zipFileSource);
		Enumeration<? extends ZipEntry> e = zipFile.entries();
		String importType = zipFileSource.getName();
		// Strips the last four characters from the archive name, so "tpl.rvv" becomes "tpl"; the
		// result is only logged.
		importType = importType.substring(0, importType.length() - 4);
		// One 16 KiB buffer is reused for every entry.
		byte[] buffer = new byte[16384];
		Logger2.log("Import-Debug: opened");
		while (e.hasMoreElements()) {
			ZipEntry entry = e.nextElement();
			String fName = entry.getName();
			Logger2.log("Import-Debug1: " + fName);
			String targetFileName = "";
			Logger2.log("Import-Debug1.1: " + zipFileSource.getName());
			Logger2.log("Import-Debug1.2: " + importType);
			Logger2.log("Import-Debug1.3: " + importType + ".xhtml");
			// Order matters: ".xhtml" is tested first, then "s.css", then any name ending in
			// "css", so "page.xhtml" goes to xhtmlName, "mains.css" to screenCssName and
			// "print.css" to cssName; an entry of a kind already seen overwrites the earlier file.
			if (fName.endsWith(".xhtml")) {
				targetFileName = xhtmlName;
			} else if (fName.endsWith("s.css")) {
				targetFileName = screenCssName;
			} else if (fName.endsWith("css")) {
				targetFileName = cssName;
			} else {
				// Unknown entries are reported and skipped, and the loop goes on with the next
				// entry.
				melsazo.ui.AppContext.getInstance().showErrorMessage("Unknown file: " + fName);
				Logger2.log("Import-Debug1.4: -" + fName + "-");
			}
			Logger2.log("Import-Debug2: " + targetFileName);
			if (!targetFileName.isEmpty()) {
				Logger2.log("Import-Debug2: Punkt 00");
				BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(new File(dir, targetFileName)));
				BufferedInputStream bis = new BufferedInputStream(zipFile.getInputStream(entry));
				int readLen;
				// Copies until read returns a non-positive count, writing only the bytes actually
				// read.
				while ((readLen = bis.read(buffer)) > 0) {
					Logger2.log("Import-Debug: Punkt 01");
					Logger2.log("From: " + bis.toString());
					Logger2.log("To: " + bos.toString());
					bos.write(buffer, 0, readLen);
					Logger2.log("Import-Debug: Punkt 02");
				}
				Logger2.log("Import-Debug: Punkt 03");
				bos.flush();
				bos.close();
				bis.close();
			}
		}
		Logger2.log("Import-Debug: closed");
		zipFile.close();
	}

	@Override
	public boolean isConfirmed() {
		return this.initialized;
	}

	@Override
	public void onResult(int result) {
		if (result == 0)
			importInvoice((ActionEvent) null);
	}
}
