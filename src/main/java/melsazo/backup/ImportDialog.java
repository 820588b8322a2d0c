/*
 * Modal dialog where the user pastes or loads import text and then starts the import. The
 * constructor builds the components, centers the dialog, registers Escape, and swaps the built-in
 * German labels for texts from the application context. Each button reaches the dialog through its
 * own small listener class: file loads a file into the text area, import passes the text on, help
 * opens a web page, and cancel hides the dialog. Ctrl+L clicks the file button through a key
 * binding, and Escape hides the dialog like cancel does.
 */
package melsazo.backup;

import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import melsazo.AppContext;
import melsazo.ui2.AppUtils;
import melsazo.ui2.FileDialogs;

public class ImportDialog extends JDialog {

	/**
	 * Static, so it is shared by every instance and overwritten whenever a dialog applies its
	 * texts.
	 */
	public static String title;

	private AppContext app;
	private JButton cancelButton;
	private JButton importButton;
	private JLabel infoLabel;
	private JScrollPane scrollPane;
	private JTextArea textArea;
	private JButton fileButton;
	private JButton helpButton;

	private boolean initialized = false;

	public ImportDialog(AppContext app) {
		// The second argument makes the dialog modal, so a caller's setVisible(true) blocks until
		// the dialog is hidden.
		super(app.getMainFrame(), true);
		Dimension d1 = Toolkit.getDefaultToolkit().getScreenSize();
		// Fallback gap of 50 pixels when the setting is missing or unreadable; a 1080-pixel screen
		// then gives a height of 1030.
		int dlgAbstand = app.getDialogSpacing();
		// Width is fixed at 950, and height fills the screen minus the configured gap.
		setPreferredSize(new Dimension(950, d1.height - dlgAbstand));
		initComponents();
		// The field is set only after the components exist, but it must be set before applyTexts,
		// which reads texts through it.
		this.app = app;
		// Must run after initComponents, because its pack() sets the width that the centering
		// arithmetic uses.
		centerDialog();
		applyTexts();
		textArea.requestFocus();
		initialized = true;
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		helpButton = new JButton();
		cancelButton = new JButton();
		importButton = new JButton();
		fileButton = new JButton();
		scrollPane = new JScrollPane();
		textArea = new JTextArea();
		infoLabel = new JLabel();

		// The window close button disposes the dialog, whereas Escape and cancel only hide it.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Import");
		
		helpButton.setIcon(new ImageIcon(this.getClass().getResource("/hilfe24.png"))); // NOI18N
		helpButton.setText("Hilfe");
		helpButton.addActionListener(new HelpButtonListener(this));

		cancelButton.setIcon(new ImageIcon(this.getClass().getResource("/cancel_24.png"))); // NOI18N
		cancelButton.setText("Abbrechen");
		cancelButton.addActionListener(new CancelButtonListener(this));

		importButton.setIcon(new ImageIcon(this.getClass().getResource("/import24.png"))); // NOI18N
		importButton.setText("Importieren");
		importButton.addActionListener(new ImportButtonListener(this));

		fileButton.setText("Datei auswählen");
		fileButton.addActionListener(new FileButtonListener(this));

		textArea.setColumns(20);
		textArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 16));
		textArea.setRows(5);
		scrollPane.setViewportView(textArea);

		infoLabel.setText("Bitte geben Sie Ihre Import-Daten ein:");

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Help sits at the left and a growing gap pushes import and cancel to the right edge; the
		// label and the file button share the top row, with a gap of at least 579 between them.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(layout.createSequentialGroup()
										.addComponent(helpButton)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(importButton)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(cancelButton))
								.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
										.addComponent(infoLabel)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 579, Short.MAX_VALUE)
										.addComponent(fileButton))
								.addComponent(scrollPane))
						.addContainerGap())
				);
		// The text area takes a preferred height of 310 and absorbs all extra vertical space
		// between the top row and the button row.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(fileButton)
								.addComponent(infoLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 310, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(helpButton)
								.addComponent(cancelButton)
								.addComponent(importButton))
						.addContainerGap())
				);

		// Sizes the dialog from the preferred size and the layout, which gives getWidth a real
		// value for centerDialog.
		pack();
	}

	void closeDialog(java.awt.event.ActionEvent evt) {
		setVisible(false);
	}

	/**
	 * Starts the chooser in the last remembered import folder; if the user cancels, the file is
	 * null and nothing changes.
	 */
	final void chooseFile(java.awt.event.ActionEvent evt) {
		String folder = app.getSettings().getVerzImportXML();
		File file = FileDialogs.showFileDialog(app, FileDialog.LOAD, JFileChooser.FILES_ONLY, folder, "", false, false, false);
		if (file != null) {
			File dir = file.getParentFile();
			String txt = AppUtils.readFileText(file);
			// Replaces whatever was typed with the whole file text, and the caret reset scrolls
			// the view back to the top.
			textArea.setText(txt);
			textArea.setCaretPosition(0);
			// Remembers the chosen file's folder, so the next chooser opens there, and pushes the
			// setting back to the application.
			app.getSettings().setVerzImportXML(dir.toString());
			app.refreshSettings();
		}
	}

	/**
	 * The dialog hides only when the import call returns normally; any exception leaves it open
	 * with the typed text intact and shows the exception message.
	 */
	final void importText(java.awt.event.ActionEvent evt) {
		try {
			importXmlText(this.app, textArea.getText());
			setVisible(false);
		} catch (Exception ex) {
			app.showErrorMessage(ex.getMessage());
		}
	}

	final void showHelp(java.awt.event.ActionEvent evt) {
		openHelpPage(app);
	}

	public static void openHelpPage(AppContext app) {
		// Builds an http address from a configurable host text and a fixed tutorial page, then
		// hands it to the browser helper.
		AppContext.openUrlInBrowser(app, "http://" + app.getText(10) +  "/tutorial_import_xml.html");
	}

	/**
	 * Places the dialog horizontally centered and flush with the top of the screen, and also
	 * registers the Escape key.
	 */
	private void centerDialog() {
		registerEscapeKey();

		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// For example, a 1920-pixel-wide screen and the 950-pixel dialog give x = (1920 - 950) / 2
		// = 485.
		int centerPosX = (dim.width - this.getWidth()) / 2;
		int posY = 0;

		// Unter Linux am ersten Bildschirm ausrichten
		if (melsazo.AppContext.isLinux()) {
			final GraphicsDevice[] gds = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
			if (gds.length > 0) {
				// Only the first device's width is used here, so the dialog centers on that screen
				// rather than across the combined desktop.
				Rectangle bounds = gds[0].getDefaultConfiguration().getBounds();
				posY = 0;
				setLocation((bounds.width - this.getWidth()) / 2, posY);
			}
		} else {
			setLocation(centerPosX, posY);
		}
	}


	private void registerEscapeKey() {
		EscapeKeyListener escapeListener = new EscapeKeyListener(this);
		KeyStroke escapeKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		JRootPane rootPane = this.getRootPane();
		// WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component inside the dialog has
		// focus.
		rootPane.registerKeyboardAction(escapeListener, escapeKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
	}


	/**
	 * Replaces the German defaults set in initComponents with application texts, so this must run
	 * after initComponents.
	 */
	private void applyTexts() {
		title = app.getText(1305);
		setTitle(title);

		infoLabel.setText(app.getText(1306) + ":");

		fileButton.setText(app.getText(32));
		helpButton.setText(app.getText(351));
		cancelButton.setText(app.getText(5));
		importButton.setText(app.getText(4));
		
		// Ctrl+L anywhere in the window clicks the file button and so runs chooseFile.
		bindKeyAction(fileButton, "play", KeyStroke.getKeyStroke(KeyEvent.VK_L, 
				InputEvent.CTRL_MASK));
		
	}
	
	/**
	 * The action name links the input map entry to the action map entry, so binding the same name
	 * on the same button again replaces the earlier action.
	 */
	public static void bindKeyAction(AbstractButton button, final String actionName, KeyStroke ks){
	    InputMap im = button.getInputMap(JButton.WHEN_IN_FOCUSED_WINDOW);
	    im.put(ks, actionName);
	    ActionMap am = button.getActionMap();
	    am.put(actionName, new ButtonClickAction( button ));
	}
	
	/**
	 * Called by importText, which treats any exception thrown here as a failed import.
	 */
	public static String importXmlText(melsazo.AppContext app, String text) {
		app.showWarningWithDetail("not implemented");
		return "";
	}

}
