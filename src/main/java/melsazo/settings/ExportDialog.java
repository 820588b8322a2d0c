/*
 * Lets the user export an invoice template's HTML and its two CSS texts as one zip archive with
 * the extension ".rvv", named after a new type name the user types, into a directory the user
 * picks. The constructor builds the widgets and stores the context, template and callback, then
 * centers the dialog, localizes its texts and prefills the directory from the settings. The
 * buttons reach back through small listener classes: browse runs chooseDirectory, which also saves
 * the choice to the settings, and export runs exportTemplate. exportTemplate validates both
 * fields, writes three files into a temp directory and zips them. It then reports success, hides
 * the dialog and calls the callback. As a Confirmable, onResult with YES runs the same export.
 */
package melsazo.settings;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import melsazo.AppContext;
import melsazo.TmRechnungstoolCloud;
import melsazo.dict.InvoiceTemplate;
import melsazo.dto.DtoUtils;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.EventSink;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.ui2.AppUtils;
import melsazo.ui2.FileDialogs;

public class ExportDialog extends JDialog implements Confirmable
{
	private AppContext context;
	private InvoiceTemplate template;
	private EventSink callback;
	/**
	 * Becomes true only as the last step of the constructor; isConfirmed returns it.
	 */
	private boolean initialized = false;
	
	/**
	 * Creates new form ExportDialog
	 */
	public ExportDialog(AppContext context, InvoiceTemplate template, EventSink callback)
	{
		// Modal dialog owned by the main frame, so it blocks input to that frame while visible.
		super(context.getMainFrame(), true);
		// Must run first because every later step touches widgets created here; buildUi does not
		// read the context fields, so assigning them afterwards is harmless.
		buildUi();
		this.context = context;
		this.template = template;
		this.callback = callback;
		
		// Relies on the size that pack() set at the end of buildUi, and also registers Escape to
		// hide the dialog.
		centerDialog();
		localize();
		focusTypeField();
      initialized = true;
	}
	
	/**
	 * Replaces the German placeholder texts from buildUi with localized texts looked up by number,
	 * and resets both fields.
	 */
	private void localize()
	{
		setTitle(context.getText(1293));
		exportButton.setText(context.getText(163));
		cancelButton.setText(context.getText(5));
		dirLabel.setText(context.getText(474) + ":");
		typeLabel.setText(context.getText(385) + ":");
		browseButton.setText(context.getText(30));
		
		// Clears the placeholders "jTextField1" and "jTextField2", so the empty-field checks in
		// exportTemplate see real input only.
		dirField.setText("");
		typeField.setText("");
		
		String verzeichnis = context.getSettings().getVerzRechnungenExport();
		
		// When isMac is true the directory field stays empty and export is refused until the user
		// browses; chooseDirectory then starts from the stored setting.
		if ((verzeichnis != null) && (!AppContext.isMac()))
		{
			dirField.setText(verzeichnis);
		}
	}

	private void focusTypeField()
	{
		ListenerBinder.bindTimedKey (this, typeField, KeyEvent.VK_UNDEFINED);
	}
	
	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void buildUi()
	{

		exportButton = new javax.swing.JButton();
		cancelButton = new javax.swing.JButton();
		dirLabel = new javax.swing.JLabel();
		typeLabel = new javax.swing.JLabel();
		dirField = new javax.swing.JTextField();
		typeField = new javax.swing.JTextField();
		browseButton = new javax.swing.JButton();

		// The window's close button disposes the dialog, while Cancel and Escape only hide it.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		exportButton
				.setIcon(new javax.swing.ImageIcon(
						getClass().getResource("/export_24.png"))); // NOI18N
		exportButton.setText("Exportieren"); // NOI18N
		exportButton.addActionListener(new ExportButtonListener(this));

		cancelButton
				.setIcon(new javax.swing.ImageIcon(
						getClass().getResource("/cancel_24.png"))); // NOI18N
		cancelButton.setText("Abbrechen"); // NOI18N
		cancelButton.addActionListener(new CancelExportListener(this));

		dirLabel.setText("Verzeichnis:"); // NOI18N

		typeLabel.setText("Neue Rechnungsart:"); // NOI18N

		// Read-only, so the directory can only come from the settings prefill or from
		// chooseDirectory.
		dirField.setEditable(false);
		dirField.setText("jTextField1"); // NOI18N

		typeField.setText("jTextField2"); // NOI18N

		browseButton.setText("ausw\u00e4hlen..."); // NOI18N
		browseButton.addActionListener(new BrowseDirectoryListener(this));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Labels share a right-aligned column and the fields sit in the next column; typeField has
		// a fixed preferred width of 242 with a stretchable gap of up to 401 after it, and the two
		// buttons sit right-aligned on the bottom row.
		layout.setHorizontalGroup(layout.createParallelGroup(
						javax.swing.GroupLayout.Alignment.LEADING).addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.LEADING)
												.addGroup(
														layout.createSequentialGroup()
																.addGroup(
																		layout.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.TRAILING)
																				.addComponent(
																						typeLabel)
																				.addComponent(
																						dirLabel))
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																.addGroup(
																		layout.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.LEADING)
																				.addGroup(
																						layout.createSequentialGroup()
																								.addComponent(
																										dirField)
																								.addPreferredGap(
																										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																								.addComponent(
																										browseButton))
																				.addGroup(
																						layout.createSequentialGroup()
																								.addComponent(
																										typeField,
																										javax.swing.GroupLayout.PREFERRED_SIZE,
																										242,
																										javax.swing.GroupLayout.PREFERRED_SIZE)
																								.addGap(0,
																										401,
																										Short.MAX_VALUE))))
												.addGroup(
														javax.swing.GroupLayout.Alignment.TRAILING,
														layout.createSequentialGroup()
																.addGap(0, 0,
																		Short.MAX_VALUE)
																.addComponent(
																		exportButton)
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		cancelButton)))
								.addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				javax.swing.GroupLayout.Alignment.TRAILING,
				layout.createSequentialGroup().addContainerGap()
						.addGroup(layout.createParallelGroup(
										javax.swing.GroupLayout.Alignment.BASELINE)
										.addComponent(dirLabel)
										.addComponent(dirField,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addComponent(browseButton))
						.addPreferredGap(
								javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(
										javax.swing.GroupLayout.Alignment.BASELINE)
										.addComponent(typeLabel)
										.addComponent(typeField,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18)
						.addGroup(layout.createParallelGroup(
										javax.swing.GroupLayout.Alignment.BASELINE)
										.addComponent(exportButton,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												33,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addComponent(cancelButton,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												33,
												javax.swing.GroupLayout.PREFERRED_SIZE))
						.addContainerGap(
								javax.swing.GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)));

		// Sets the dialog to its preferred size; centerDialog computes the position from this
		// size.
		pack();
	}

	/**
	 * Hides without disposing, so the same dialog object, with its field contents, can be shown
	 * again.
	 */
	void hideDialog(java.awt.event.ActionEvent evt)
	{
		this.setVisible(false);
	}

	/**
	 * Starts the chooser at the field's text or, if that is empty, at the stored export directory.
	 * A null result means nothing was chosen, and both the field and the setting stay unchanged.
	 */
	final void chooseDirectory(final java.awt.event.ActionEvent evt)
	{
		String currentDir = dirField.getText();
		
		if (currentDir.isEmpty())
		{
			currentDir = context.getSettings().getVerzRechnungenExport();
		}
		
		File dir = FileDialogs.showFileDialog (context, 1, 1, 
				currentDir, "", false, false, false);

		if (dir != null)
		{
			String dirStr = dir.toString();
			dirField.setText(dirStr);
			exportButton.requestFocus();
			
			// With isMac true the setting gets the chosen path's parent, otherwise the path
			// itself; for example, a chosen ".../out/rech" stores ".../out" in the first case and
			// ".../out/rech" in the second.
			if (AppContext.isMac())
      	{
				context.getSettings().setVerzRechnungenExport(dir.getParent());
      	}
			else context.getSettings().setVerzRechnungenExport(dirStr);
		}
	}

	/**
	 * Each check shows a message and returns before any file is written, in this order: empty
	 * directory, empty type, a space in the type, a type ending in "s", and a system that is not
	 * Windows. evt may be null when it is called from onResult, and it is not read.
	 */
	final void exportTemplate(final java.awt.event.ActionEvent evt)
	{

		if (dirField.getText().isEmpty())
		{
			context.showErrorMessage(context.getText(368));
			return;
		}

		if (typeField.getText().isEmpty())
		{
			context.showErrorMessage(context.getText(361));
			return;
		}
		
		if (typeField.getText().contains(" "))
		{
			context.showErrorMessage("Bitte keine Leerzeichen.");
			return;
		}
		
		// For example, "Angebots" is rejected and "Angebot" is accepted; the check is
		// case-sensitive, so a trailing "S" passes.
		if (typeField.getText().endsWith("s"))
		{
			context.showErrorMessage("Die bezeichnung darf nicht mit \"s\" enden!");
			return;
		}
		
		if (!AppContext.isWindows())
		{
			context.showErrorMessage("It works only on Windows.");
			return;
		}

		String typeName = typeField.getText();
		// For example, the directory "D:\out" and the type "Gutschrift" give
		// "D:\out\Gutschrift.rvv", overwriting any existing file of that name.
		File vorlagendateiFile = new File(dirField.getText() + File.separator + typeName + ".rvv");

		try
		{
			String templateDir = TmRechnungstoolCloud.dataDir + File.separator + TmRechnungstoolCloud.templateName
				+ File.separator;
			// With the type "Gutschrift", the temp directory receives Gutschrift.xhtml (the HTML),
			// Gutschrifts.css (the PDF CSS) and Gutschrift.css (the screen CSS).
			String tempDir = DtoUtils.createTempDirectory("vorlage_export");
			File html = new File(tempDir + File.separator + typeName + ".xhtml");
			File cssS = new File(tempDir + File.separator + typeName + "s.css");
			File cssF = new File(tempDir + File.separator + typeName + ".css");

			AppUtils.writeTextFile(html.getAbsolutePath(), template.getHtml());
			AppUtils.writeTextFile(cssS.getAbsolutePath(), template.getCssPdf());
			AppUtils.writeTextFile(cssF.getAbsolutePath(), template.getCssScreen());
			
			// create the zip file in this order, 3 files
			
			ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(vorlagendateiFile));
			
			// Each entry is named relative to its own parent, the temp directory, so the archive
			// holds bare file names without folders.
			addToZip(html, html.getParentFile().toURI(), zip);
			addToZip(cssS, cssS.getParentFile().toURI(), zip);
			addToZip(cssF, cssF.getParentFile().toURI(), zip);

			// Closing writes the zip's central directory; the archive is not complete until this
			// call succeeds.
			zip.close();
		}
		catch (Exception ex)
		{
			// Any failure while writing or zipping shows the exception's message and returns, so
			// no success message appears, the dialog stays open and the callback is not called.
			context.showErrorMessage(ex.getMessage());
			return;
		}

		String jetzt = AppUtils.currentTimestamp();
		String htmlAlt = jetzt + ".xhtml";
		String css1Alt = jetzt + "s.css";
		String css2Alt = jetzt + "f.css";

		// Reached only after the archive was closed without error.
		context.showInfoDialog(context.getText(379));

		this.setVisible(false);

		if (callback != null)
		{
			// The callback always receives null here, not the exported template.
			callback.accept(null);
		}
	}
	
	/**
	 * Static, so every call of addToZip from every instance reuses this one 8192-byte buffer and
	 * counter.
	 */
	static byte[] buffer = new byte[8192];
	static int bytesRead = 0;
	/**
	 * The entry name is the file's URI relativized against base; if the file does not lie under
	 * base, relativize returns the file URI unchanged and that full URI becomes the name.
	 */
	private static void addToZip(File file, URI base, ZipOutputStream out) throws IOException
	{
   //create a new zip entry
   ZipEntry entry = new ZipEntry(base.relativize( file.toURI()).toString());

   //set the entry as the current one to be written
   out.putNextEntry(entry);

   //read the file content and write it to the zip
   FileInputStream in = new FileInputStream(file);
   // Stops at end of file, where read returns -1; each pass copies only the bytesRead bytes that
   // were just filled.
   while ((bytesRead = in.read(buffer)) > 0) 
   {
      out.write(buffer, 0, bytesRead);
   }

   //close the stream
   in.close();

   //close the current entry in the zip
   out.closeEntry();
}
	
	/**
	 * Centers on the primary screen size from the Toolkit, for example (1920 - 700) / 2 = 610 for
	 * x. When isLinux is true it uses the width of the first screen device's bounds for x instead
	 * and keeps the Toolkit's y.
	 */
	private void centerDialog()
	{
		registerEscape();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int x = (screenSize.width - getWidth()) / 2;
		int y = (screenSize.height - getHeight()) / 2;
		
		if (AppContext.isLinux())
      {
			GraphicsDevice [] gs = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
			
			// With no screen devices reported, no location is set and the dialog keeps its default
			// position.
			if (gs.length > 0)
			{
				GraphicsDevice d = gs[0];
				Rectangle bounds = d.getDefaultConfiguration().getBounds();
				int width_half = (bounds.width - getWidth()) / 2;
				setLocation(width_half, y);
			}
      }
		else setLocation(x, y);
	}

	/**
	 * Escape hides the dialog whenever it has focus, whichever child component holds the keyboard
	 * focus.
	 */
	private void registerEscape()
	{
		CloseDialogListener2 listener = new CloseDialogListener2(this);
		
		KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		
		getRootPane().registerKeyboardAction (listener, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
	}
	
	private javax.swing.JButton browseButton;
	private javax.swing.JButton cancelButton;
	private javax.swing.JTextField dirField;
	private javax.swing.JLabel dirLabel;
	private javax.swing.JButton exportButton;
	private javax.swing.JTextField typeField;
	private javax.swing.JLabel typeLabel;

	/**
	 * Reports only whether the constructor finished, not whether anything was exported.
	 */
	@Override
	public boolean isConfirmed()
	{
		return initialized;
	}

	/**
	 * YES runs the full export, including its validation messages; every other return code is
	 * ignored.
	 */
	@Override
	public void onResult(int returnCode)
	{
		if (returnCode == JOptionPane.YES_OPTION)
      {
			exportTemplate(null);
			// the callback.accept(null) is in exportTemplate
      }
		// otherwise nothing to do
	}
}
