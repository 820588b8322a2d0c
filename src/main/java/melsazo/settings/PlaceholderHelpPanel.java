/*
 * Shows help text in a read-only, word-wrapped text area, with the text built from localized
 * strings looked up by number in the AppContext. Each show method assembles its text in a
 * StringBuilder and hands it to setText, which replaces the whole content. The placeholder lists
 * are written as "token - description" lines, and the invoice help shows two of them under
 * separate headings. The text area is only created in initComponents and the AppContext only
 * stored after it, so the show methods work only once the constructor has finished.
 */
package melsazo.settings;

import javax.swing.JPanel;

import melsazo.AppContext;

/**
 * Read-only help panel listing the placeholders that can be used in invoice and document texts.
 */
public class PlaceholderHelpPanel extends JPanel {

	/**
	 * Needed by every show and build method; it is assigned after initComponents.
	 */
	private AppContext app;

	/** Creates new form PlaceholderHelpPanel */
	public PlaceholderHelpPanel(AppContext app) {
		initComponents();
		this.app = app;
	}

	/**
	 * Replaces the whole content rather than appending, so each show call starts with a fresh
	 * text.
	 */
	public void setText(String text) {
		this.textArea.setText(text);
	}

	/**
	 * Shows only the intro text, followed by two blank lines.
	 */
	public void showIntroHelp() {
		StringBuilder b = new StringBuilder();
		b.append(this.app.getText(653) + "\n" + "\n");
		this.setText(b.toString());
	}

	/**
	 * Shows invoice placeholders followed by document placeholders, each under its own heading.
	 */
	public void showInvoiceHelp() {
		StringBuilder b = new StringBuilder();
		b.append(this.app.getText(652));
		b.append("\n"+"\n");
		b.append(this.app.getText(654)+"\n"+"\n");
		b.append(buildInvoicePlaceholders());
		b.append("\n"+"\n");
		b.append(this.app.getText(655)+"\n"+"\n");
		b.append(buildDocumentPlaceholders());
		this.setText(b.toString());
	}

	/**
	 * Texts 652 and 656 are joined directly, with no separator, before the invoice placeholder
	 * list.
	 */
	public void showInvoiceTextHelp() {
		StringBuilder b = new StringBuilder();
		b.append(this.app.getText(652));
		b.append("" + this.app.getText(656)+"\n"+"\n");
		b.append(buildInvoicePlaceholders());
		this.setText(b.toString());
	}

	/**
	 * Each line reads token, " - ", description, newline; e.g. the second line is "!nummer! - "
	 * followed by text 177.
	 */
	private String buildInvoicePlaceholders() {
		StringBuilder b = new StringBuilder();
		b.append("!anrede!" + " - " + this.app.getText(657) + "\n");
		b.append("!nummer!" + " - " + this.app.getText(177) + "\n");
		b.append("!datum!" + " - " + this.app.getText(199) + "\n");
		b.append("!rechnungsLeistungAb!" + " - " + this.app.getText(658) + "\n");
		b.append("!rechnungsLeistungBis!" + " - " + this.app.getText(659) + "\n");
		b.append("!status!" + " - " + this.app.getText(200) + "\n");
		b.append("!rechnungsBezahltam!" + " - " + this.app.getText(335) + "\n");
		b.append("!zahlungsmethode!" + " - " + this.app.getText(660) + "\n");
		b.append("!bankdaten.inhaber!" + " - " + this.app.getText(661) + "\n");
		b.append("!bankdaten.iban!" + " - " + this.app.getText(662) + "\n");
		b.append("!bankdaten.bic!" + " - " + this.app.getText(663) + "\n");
		b.append("!bankdaten.bank!" + " - " + this.app.getText(664) + "\n");
		b.append("!verwendungszweck!" + " - " + this.app.getText(223) + "\n");
		b.append("!betrag.brutto!" + " - " + this.app.getText(665) + "\n");
		b.append("!zahlungsfrist!" + " - " + this.app.getText(666) +"\n");
		return b.toString();
	}

	/**
	 * Tokens shared with the invoice list, such as !nummer! and !datum!, get document-specific
	 * descriptions here.
	 */
	private String buildDocumentPlaceholders() {
		StringBuilder b = new StringBuilder();
		b.append("!anrede!" + " - " + this.app.getText(657) + "\n");
		b.append("!nummer!" + " - " + this.app.getText(323) + "\n");
		b.append("!betreff!" + " - " + this.app.getText(535) + "\n");
		b.append("!datum!" + " - " + this.app.getText(175) + "\n");
		b.append("!status!" + " - " + this.app.getText(667) + "\n");
		b.append("!betrag.brutto!" + " - " + this.app.getText(665) + "\n");
		return b.toString();
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {

		scrollPane = new javax.swing.JScrollPane();
		textArea = new javax.swing.JTextArea();

		scrollPane.setBorder(null);

		textArea.setEditable(false);
		// Taking the panel background and removing the borders makes the text look like part of
		// the panel instead of an input field.
		textArea.setBackground(javax.swing.UIManager.getDefaults().getColor("Panel.background"));
		textArea.setColumns(20);
		textArea.setFont(new java.awt.Font("Tahoma", 0, 13));
		// Wrapping at word boundaries keeps long descriptions inside the width without a
		// horizontal scrollbar.
		textArea.setLineWrap(true);
		textArea.setRows(2);
		textArea.setWrapStyleWord(true);
		textArea.setBorder(null);
		scrollPane.setViewportView(textArea);

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)
					.addContainerGap())
		);
		layout.setVerticalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 387, Short.MAX_VALUE)
					.addContainerGap())
		);
	}

	private javax.swing.JScrollPane scrollPane;
	private javax.swing.JTextArea textArea;

}
