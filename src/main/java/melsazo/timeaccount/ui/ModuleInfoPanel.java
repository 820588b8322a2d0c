/*
 * Builds a static information page: bold section headings, a read-only wrapped description,
 * several buttons, and an editable text area with a send button, all stacked in one left-aligned
 * column. The constructor creates and lays out every component before storing the application
 * context, which the layout code does not read.
 */
package melsazo.timeaccount.ui;

import melsazo.AppContext;

public class ModuleInfoPanel extends javax.swing.JPanel {
    private AppContext app;

    public ModuleInfoPanel(AppContext app) {
        // Runs before app is assigned; initComponents only creates, configures and lays out Swing
        // components and never reads app.
        initComponents();
        this.app = app;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created before any is configured or added, because the layout groups
        // below refer to all of these fields.
        recordHoursButton = new javax.swing.JButton();
        invoiceHoursButton = new javax.swing.JButton();
        descriptionLabel = new javax.swing.JLabel();
        descriptionScrollPane = new javax.swing.JScrollPane();
        descriptionTextArea = new javax.swing.JTextArea();
        manageEmployeesButton = new javax.swing.JButton();
        employeesLabel = new javax.swing.JLabel();
        accountsLabel = new javax.swing.JLabel();
        createAccountButton = new javax.swing.JButton();
        questionsLabel = new javax.swing.JLabel();
        supportScrollPane = new javax.swing.JScrollPane();
        supportTextArea = new javax.swing.JTextArea();
        supportButton = new javax.swing.JButton();

        recordHoursButton.setText("Stunden erfassen");

        invoiceHoursButton.setText("Gebuchte Stunden in Rechnung stellen");

        // Style value 1 is Font.BOLD at 13 points; each section heading repeats this font, while
        // the description text uses style 0, Font.PLAIN.
        descriptionLabel.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        descriptionLabel.setText("Beschreibung");

        // Removing the scroll pane's border, together with the text area's null border, makes the
        // description read as plain text rather than an input box.
        descriptionScrollPane.setBorder(null);

        descriptionTextArea.setEditable(false);
        // The background is read from the look and feel's panel color once, when the panel is
        // built, so the read-only text blends into the panel.
        descriptionTextArea.setBackground(javax.swing.UIManager.getDefaults().getColor("Panel.background"));
        // Columns and rows only shape the preferred size; the vertical layout fixes the visible
        // height at 94 pixels, and line wrapping keeps the width from growing with the text.
        descriptionTextArea.setColumns(20);
        descriptionTextArea.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        descriptionTextArea.setLineWrap(true);
        descriptionTextArea.setRows(2);
        descriptionTextArea.setText("Modul \"Zeiterfassung\" ist ein Zusatzmodul zum Programm Rechnungsverwalter, der Ihnen Ihre Arbeit bei Ihrer Zeiterfassung erleichtern soll. Sie k\u00f6nnen folgende Funktionen hier direkt aufrufen:");
        // Breaks lines at word boundaries instead of inside words; this only takes effect because
        // line wrapping is on.
        descriptionTextArea.setWrapStyleWord(true);
        descriptionTextArea.setBorder(null);
        descriptionScrollPane.setViewportView(descriptionTextArea);

        manageEmployeesButton.setText("Mitarbeiter verwalten");

        employeesLabel.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        employeesLabel.setText("Mitarbeiter");

        accountsLabel.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        accountsLabel.setText("Zeitkonten");

        createAccountButton.setText("Zeitkonto anlegen");

        questionsLabel.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        questionsLabel.setText("Haben Sie fragen?");

        // Unlike the description, this area keeps its default border and stays editable, so the
        // user can type into it.
        supportTextArea.setColumns(20);
        supportTextArea.setRows(5);
        supportScrollPane.setViewportView(supportTextArea);

        supportButton.setText("Senden an Support");

        // One GroupLayout covers the whole panel: horizontally all components share a single
        // leading-aligned column, vertically they follow one another with related-size gaps.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The column group is created non-resizable, so it keeps its preferred width, set mainly
        // by the description pane's 868 pixels; extra panel width goes to the trailing gap, which
        // prefers 135 pixels and can grow without limit.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(descriptionLabel)
                    .addComponent(recordHoursButton)
                    .addComponent(invoiceHoursButton)
                    .addComponent(employeesLabel)
                    .addComponent(manageEmployeesButton)
                    .addComponent(accountsLabel)
                    .addComponent(createAccountButton)
                    .addComponent(questionsLabel)
                    .addComponent(supportButton)
                    .addComponent(descriptionScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 868, Short.MAX_VALUE)
                    .addComponent(supportScrollPane))
                .addContainerGap(135, Short.MAX_VALUE))
        );
        // Both scroll panes are pinned to fixed heights, 94 and 84 pixels, because minimum and
        // maximum equal the preferred size; extra height goes to the bottom gap, which prefers 46
        // pixels.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(descriptionLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(descriptionScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 94, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(recordHoursButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(invoiceHoursButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(employeesLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(manageEmployeesButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(accountsLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(createAccountButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(questionsLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(supportScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 84, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(supportButton)
                .addContainerGap(46, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel accountsLabel;
    private javax.swing.JButton createAccountButton;
    private javax.swing.JLabel descriptionLabel;
    private javax.swing.JScrollPane descriptionScrollPane;
    private javax.swing.JTextArea descriptionTextArea;
    private javax.swing.JLabel employeesLabel;
    private javax.swing.JButton invoiceHoursButton;
    private javax.swing.JButton manageEmployeesButton;
    private javax.swing.JLabel questionsLabel;
    private javax.swing.JButton recordHoursButton;
    private javax.swing.JButton supportButton;
    private javax.swing.JScrollPane supportScrollPane;
    private javax.swing.JTextArea supportTextArea;
    // End of variables declaration//GEN-END:variables
}
