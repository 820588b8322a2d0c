/*
 * Modal dialog for creating, copying or editing an invoice template through a name field and three
 * text tabs: HTML, PDF CSS and screen CSS. The constructor stores its arguments and builds the
 * widgets. It then decides whether saving inserts or updates, localizes the texts and fills the
 * fields from the template. Saving, from the button or from onResult with YES, validates the name
 * and writes the fields into a new or existing template through InvoiceTemplateDao. It then clears
 * the DAO cache, passes the saved template to the callback and hides the dialog. In copy mode the
 * fields start from the source template, but the reference to it is dropped, so the source record
 * is never changed.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import melsazo.AppContext;
import melsazo.backup.ValidationErrors;
import melsazo.ui.AppException;
import melsazo.ui.DuplicateChecker;
import melsazo.dictionary.InvoiceTemplateDao;
import melsazo.dict.InvoiceTemplate;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.EventSink;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.fromTemplate.TextFieldUtils;
import melsazo.ui2.AppUtils;

public class TemplateEditDialog extends JDialog implements Confirmable
{
	private AppContext context;
	private InvoiceTemplate template;
	/**
	 * True means the fields are prefilled from template but saving creates a separate record.
	 */
	private boolean copy;
	/**
	 * Decides in saveTemplate between insert (true) and update (false); it is fixed in the
	 * constructor.
	 */
	private boolean isNew = false; // new template
	private EventSink callback;
	private boolean initialized = false;

	/**
	 * Creates new form TemplateEditDialog
	 */
	public TemplateEditDialog(AppContext context, InvoiceTemplate template,
			boolean copy, EventSink callback)
	{
		super(context.getMainFrame(), true);
		this.context = context;
		this.template = template;
		this.copy = copy;
		this.callback = callback;

		// Must run before localize and fillFields, which write into the widgets it creates.
		buildUi();
		
		// A null template (create) or copy mode gives an insert on save; a template with copy
		// false gives an update of that same object.
		isNew = template == null || copy;

		AppUtils.installEscapeClose(this);
		AppUtils.centerDialog(this);
		// localize clears the name field, so fillFields has to come after it, or the template's
		// name would be wiped.
		localize();
		focusNameField();

		fillFields();
		initialized = true;
	}
	
	/**
	 * Tab indices 0, 1 and 2 follow the order in which buildUi adds the HTML, CSS 1 and CSS 2
	 * tabs.
	 */
	private void localize()
	{
		setTitle(context.getText(290));
		
		nameLabel.setText(context.getText(8) + ":");
		
		saveButton.setText(context.getText(4));
		cancelButton.setText(context.getText(5));
		
		tabs.setTitleAt(0, context.getText(645));
		tabs.setTitleAt(1, context.getText(646));
		tabs.setTitleAt(2, context.getText(647));
		
		nameField.setText("");
	}

	/**
	 * With no template all fields stay empty for a new entry; otherwise name, HTML, PDF CSS and
	 * screen CSS are copied into the field, css1Area and css2Area.
	 */
	private void fillFields()
	{
		if (template == null)
		{
			return;
		}

		nameField.setText(template.getName());
		htmlArea.setText(template.getHtml());
		css1Area.setText(template.getCssPdf());
		css2Area.setText(template.getCssScreen());

		if (copy)
		{
			// For example, "Standard" becomes "Standard (2)", so the copy does not start with the
			// same name as its source.
			nameField.setText(template.getName() + " (2)");
			// From here on the source is gone: validateInput passes null to the duplicate check,
			// and the read-only lock below is skipped, so even a default template can be copied
			// and edited.
			template = null;
		}

		// Moves each caret back to the start after setText, so every area shows the beginning of
		// its text.
		htmlArea.setCaretPosition(0);
		css1Area.setCaretPosition(0);
		css2Area.setCaretPosition(0);

		// Default templates open read-only with Save disabled; Cancel, Escape and closing still
		// work.
		if (template != null && template.isDefaultFlag())
		{
			TextFieldUtils.setFieldEditable(nameField, false);
			TextFieldUtils.setAreaEditableWithMenu(htmlArea, false);
			TextFieldUtils.setAreaEditableWithMenu(css1Area, false);
			TextFieldUtils.setAreaEditableWithMenu(css2Area, false);

			saveButton.setEnabled(false);
		}
	}

	/**
	 * Copies all four texts and always clears the default flag, so a saved template is never
	 * marked as default.
	 */
	private void copyToTemplate(InvoiceTemplate template)
	{
		template.setName(nameField.getText());
		template.setHtml(htmlArea.getText());
		template.setCssPdf(css1Area.getText());
		template.setCssScreen(css2Area.getText());
		template.setDefaultFlag(false);
	}

	/**
	 * Collects every problem first, an empty name and a name that DuplicateChecker reports as
	 * taken, then shows them together and returns false. The check receives the template being
	 * edited, or null for new and copied ones.
	 */
	private boolean validateInput() throws AppException
	{
		ValidationErrors errors = new ValidationErrors();

		if (nameField.getText().isEmpty())
		{
			errors.addError(context.getText(8));
		}

		if (DuplicateChecker.isDuplicate(template, nameField.getText()))
		{
			errors.addError(context.getText(639));
		}

		if (errors.hasMessages())
		{
			errors.show(context);
			return false;
		}
		return true;
	}

	private void focusNameField()
	{
		ListenerBinder.bindTimedKey(this, nameField, KeyEvent.VK_UNDEFINED);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void buildUi()
	{

		tabs = new javax.swing.JTabbedPane();
		htmlPanel = new javax.swing.JPanel();
		htmlScroll = new javax.swing.JScrollPane();
		htmlArea = new javax.swing.JTextArea();
		css1Panel = new javax.swing.JPanel();
		css1Scroll = new javax.swing.JScrollPane();
		css1Area = new javax.swing.JTextArea();
		css2Panel = new javax.swing.JPanel();
		css2Scroll = new javax.swing.JScrollPane();
		css2Area = new javax.swing.JTextArea();
		cancelButton = new javax.swing.JButton();
		saveButton = new javax.swing.JButton();
		nameLabel = new javax.swing.JLabel();
		nameField = new javax.swing.JTextField();

		// The window's close button disposes the dialog, while Cancel only hides it.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Bezeichnung"); // NOI18N

		// The 20 columns and 5 rows are minimal; each scroll pane below prefers 1024 by 520 and
		// stretches with the dialog.
		htmlArea.setColumns(20);
		htmlArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 13)); // NOI18N
		htmlArea.setRows(5);
		htmlScroll.setViewportView(htmlArea);

		javax.swing.GroupLayout htmlPanelLayout = new javax.swing.GroupLayout(htmlPanel);
		htmlPanel.setLayout(htmlPanelLayout);
		htmlPanelLayout
				.setHorizontalGroup(htmlPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								htmlPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(htmlScroll,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												1024, Short.MAX_VALUE)
										.addContainerGap()));
		htmlPanelLayout
				.setVerticalGroup(htmlPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								htmlPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(htmlScroll,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												520, Short.MAX_VALUE)
										.addContainerGap()));

		tabs.addTab("HTML-Vorlage", htmlPanel); // NOI18N

		css1Area.setColumns(20);
		css1Area.setFont(new java.awt.Font("Arial Unicode MS", 0, 13)); // NOI18N
		css1Area.setRows(5);
		css1Scroll.setViewportView(css1Area);

		javax.swing.GroupLayout css1PanelLayout = new javax.swing.GroupLayout(css1Panel);
		css1Panel.setLayout(css1PanelLayout);
		css1PanelLayout
				.setHorizontalGroup(css1PanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								css1PanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(css1Scroll,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												1024, Short.MAX_VALUE)
										.addContainerGap()));
		css1PanelLayout
				.setVerticalGroup(css1PanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								css1PanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(css1Scroll,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												520, Short.MAX_VALUE)
										.addContainerGap()));

		tabs.addTab("CSS 1", css1Panel); // NOI18N

		css2Area.setColumns(20);
		css2Area.setFont(new java.awt.Font("Arial Unicode MS", 0, 13)); // NOI18N
		css2Area.setRows(5);
		css2Scroll.setViewportView(css2Area);

		javax.swing.GroupLayout css2PanelLayout = new javax.swing.GroupLayout(css2Panel);
		css2Panel.setLayout(css2PanelLayout);
		css2PanelLayout
				.setHorizontalGroup(css2PanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								css2PanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(css2Scroll,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												1024, Short.MAX_VALUE)
										.addContainerGap()));
		css2PanelLayout
				.setVerticalGroup(css2PanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								css2PanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(css2Scroll,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												520, Short.MAX_VALUE)
										.addContainerGap()));

		tabs.addTab("CSS 2", css2Panel); // NOI18N

		cancelButton
				.setIcon(new javax.swing.ImageIcon(
						getClass().getResource("/cancel_24.png"))); // NOI18N
		cancelButton.setText("Abbrechen"); // NOI18N
		cancelButton.addActionListener(new CancelEditListener2(this));

		saveButton.setIcon(new javax.swing.ImageIcon(
						getClass().getResource("/save 24-24.png"))); // NOI18N
		saveButton.setText("Speichern"); // NOI18N
		saveButton.addActionListener(new SaveEditListener(this));

		nameLabel.setText("Bezeichnung:"); // NOI18N

		// Placeholder only; localize clears it and fillFields may then set the template's name.
		nameField.setText("jTextField1"); // NOI18N

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The tabs span the full width, the name row sits on top and the Save and Cancel buttons
		// are right-aligned beneath the tabs.
		layout.setHorizontalGroup(layout.createParallelGroup(
						javax.swing.GroupLayout.Alignment.LEADING).addGroup(
						layout.createSequentialGroup()
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.LEADING)
												.addComponent(tabs)
												.addGroup(
														javax.swing.GroupLayout.Alignment.TRAILING,
														layout.createSequentialGroup()
																.addGap(0, 0,
																		Short.MAX_VALUE)
																.addComponent(
																		saveButton)
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		cancelButton))
												.addGroup(
														layout.createSequentialGroup()
																.addContainerGap()
																.addComponent(
																		nameLabel)
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																.addComponent(
																		nameField)))
								.addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(
						javax.swing.GroupLayout.Alignment.LEADING).addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.BASELINE)
												.addComponent(nameLabel)
												.addComponent(
														nameField,
														javax.swing.GroupLayout.PREFERRED_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(tabs)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.BASELINE)
												.addComponent(cancelButton)
												.addComponent(saveButton))
								.addContainerGap()));

		// Sizes the dialog from the layout; the centering in the constructor runs after this.
		pack();
	}

	/**
	 * Hides without saving; the callback is not called on this path.
	 */
	void hideDialog(java.awt.event.ActionEvent evt)
	{
		this.setVisible(false);
	}

	private javax.swing.JButton cancelButton;
	private javax.swing.JTextArea css1Area;
	private javax.swing.JPanel css1Panel;
	private javax.swing.JScrollPane css1Scroll;
	private javax.swing.JTextArea css2Area;
	private javax.swing.JPanel css2Panel;
	private javax.swing.JScrollPane css2Scroll;
	private javax.swing.JTextArea htmlArea;
	private javax.swing.JPanel htmlPanel;
	private javax.swing.JScrollPane htmlScroll;
	private javax.swing.JLabel nameLabel;
	private javax.swing.JTextField nameField;
	private javax.swing.JButton saveButton;
	private javax.swing.JTabbedPane tabs;

	/**
	 * Runs the same save path as onResult with YES.
	 */
	final void save(ActionEvent evt)
	{
		saveTemplate();
	}

	/**
	 * Reports only whether the constructor finished, not whether anything was saved.
	 */
	@Override
	public boolean isConfirmed()
	{
		return initialized;
	}

	@Override
	public void onResult(int returnCode)
	{
      // Any return code other than YES leaves the dialog and the data unchanged.
      if (returnCode == JOptionPane.YES_OPTION)
      {
      	saveTemplate();
      }
	}
	
	/**
	 * Order matters: validate, write through the DAO, clear the cache, notify and hide. The
	 * callback is called without a null check, so this path needs a non-null callback.
	 */
	private void saveTemplate()
	{
		try
		{
			if (!validateInput())
			{
				// Validation already showed its messages; the dialog stays open so the user can
				// correct the input.
				return;
			}

			if (isNew)
			{
				InvoiceTemplate newTemplate = new InvoiceTemplate();
				copyToTemplate(newTemplate);
				InvoiceTemplateDao.insert(newTemplate);
				// The callback receives the newly inserted object rather than the source used for
				// a copy.
				template = newTemplate;
			}
			else
			{
				copyToTemplate(template);
				InvoiceTemplateDao.update(template);
			}

			// Runs after every successful insert or update and before the callback is notified.
			InvoiceTemplateDao.clearCache();
			callback.accept(template);
			this.setVisible(false);
		}
		catch (AppException ex)
		{
			// An AppException from validation or from the DAO is shown through the shared
			// melsazo.ui.AppContext instance; the dialog stays visible and the callback is not
			// called.
			melsazo.ui.AppContext.getInstance().showError(ex);
		}
	}
	
	
}
