/*
 * Settings panel for editing a percentage rate that is kept both in the app context's extra value
 * and in the persisted setting "umsatzsteuersatz". The constructor builds the widgets, loads the
 * current rate into the field and passes the panel and field to ListenerBinder. onResult enables
 * the save button, and saveRate validates the text, stores it in both places and disables the
 * button again. storeRate is a static helper that writes a given rate to the same two places only
 * when it differs from the current one.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import melsazo.AppContext;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.ui.AppException;
import melsazo.ui.Money;

public class VatRatePanel extends JPanel implements Confirmable {
	private AppContext app;

	/**
	 * False until the constructor finishes; isConfirmed returns it.
	 */
	private boolean initialized;

	private ButtonGroup buttonGroup;

	private JButton saveButton;

	private JLabel initialLabel, percentLabel;

	private JPanel borderPanel;

	private JTextField rateField;

	public VatRatePanel(AppContext app) {
		this.initialized = false;
		initComponents();
		this.app = app;
		loadRate();
		focusRateField();
		this.initialized = true;
	}

	/**
	 * Fills the border title, label and button with localized texts, then shows the stored rate,
	 * or 19 when the stored value cannot be parsed; the parse error is swallowed.
	 */
	public void loadRate() {
		TitledBorder border = (TitledBorder) this.borderPanel.getBorder();
		border.setTitle(this.app.getText(184));
		this.initialLabel.setText(this.app.getText(676) + ":");
		this.saveButton.setText(this.app.getText(4));
		Money rate = new Money(19L);
		try {
			rate = Money.parse(this.app.getExtra());
		} catch (Exception ex) {
		}
		this.rateField.setText(rate.toDisplayString());
	}

	private void focusRateField() {
		ListenerBinder.bindTextComponent(this, this.rateField, 0);
	}

	private void initComponents() {
		this.buttonGroup = new ButtonGroup();
		this.borderPanel = new JPanel();
		this.rateField = new JTextField();
		this.percentLabel = new JLabel();
		this.saveButton = new JButton();
		this.initialLabel = new JLabel();
		// The German captions are placeholders that loadRate replaces, except the percent sign.
		this.borderPanel.setBorder(BorderFactory.createTitledBorder("Umsatzsteuersatz"));
		this.percentLabel.setText("%");
		this.saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
		this.saveButton.setText("Speichern");
		// Starts disabled; only onResult enables it, and a successful save disables it again.
		this.saveButton.setEnabled(false);
		this.saveButton.addActionListener(new SaveButtonListener6(this));
		this.initialLabel.setText("Initialwert:");
		GroupLayout borderPanelLayout = new GroupLayout(this.borderPanel);
		this.borderPanel.setLayout(borderPanelLayout);
		borderPanelLayout.setHorizontalGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(borderPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(this.saveButton)
								.addGroup(borderPanelLayout.createSequentialGroup()
										.addComponent(this.initialLabel)
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(this.rateField, -2, 63, -2)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(this.percentLabel)))
						.addContainerGap(507, 32767)));
		borderPanelLayout.setVerticalGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(borderPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(this.initialLabel).addComponent(this.rateField, -2, -1, -2).addComponent(this.percentLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
								.addComponent(this.saveButton).addContainerGap(-1, 32767)));
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.borderPanel, -1, -1, 32767).addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.borderPanel, -2, -1, -2).addContainerGap(347, 32767)));
	}

	private void saveRate() {
		// Parses the trimmed text; an unparsable value shows an error dialog and leaves both
		// stored values unchanged.
		String rateText = this.rateField.getText().trim();
		Money rate;
		try {
			rate = Money.parse(melsazo.ui.AppContext.getInstance(), rateText);
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(this, this.app.getText(677), this.app.getText(29), JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The extra value is set before the setting is written, so if setSetting fails the
		// exception is shown, the extra value already holds the new rate and the button stays
		// enabled.
		this.app.setExtra(rate.toText());
		try {
			melsazo.ui.AppContext.getInstance().setSetting("umsatzsteuersatz", rate.toText());
		} catch (AppException ex) {
			this.app.showException(ex);
			return;
		}
		JOptionPane.showMessageDialog(this, this.app.getText(678), this.app.getText(60), JOptionPane.INFORMATION_MESSAGE);
		this.saveButton.setEnabled(false);
	}

	void onSaveClicked(ActionEvent e) {
		saveRate();
	}

	@Override
	public boolean isConfirmed() {
		return this.initialized;
	}

	@Override
	public void onResult(int result) {
		// Enables saving for any result value.
		this.saveButton.setEnabled(true);
	}

	/**
	 * Writes only when the rate differs from the current extra value as read by parseOrZero;
	 * errors from persisting the setting are ignored, so only the extra value is sure to change.
	 */
	public static void storeRate(Money rate) {
		if (!rate.equals(Money.parseOrZero(AppContext.getInstance().getExtra()))) {
			AppContext.getInstance().setExtra(rate.toText());
			try {
				melsazo.ui.AppContext.getInstance().setSetting("umsatzsteuersatz", rate.toText());
			} catch (AppException ex) {
			}
		}
	}
}
