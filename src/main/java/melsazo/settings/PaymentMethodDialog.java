/*
 * Modal dialog that creates or edits one PaymentMethod, using a description field and a bank data
 * checkbox. The constructor builds the widgets, binds Escape and centers the window, then fills
 * the fields from the given method; when the method is null the fields stay blank. save copies the
 * fields into a PaymentMethod. It inserts a new one after a duplicate name check or updates the
 * existing one, then clears the DAO cache, hands the method to the caller's EventSink and hides
 * the dialog. The save button, the cancel button, Escape and the name field binding each reach
 * this dialog through a small listener class.
 */
package melsazo.settings;

import javax.swing.JOptionPane;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.dictionary.PaymentMethodDao;
import melsazo.dict.PaymentMethod;

public class PaymentMethodDialog extends javax.swing.JDialog {

    public PaymentMethodDialog(AppContext app, PaymentMethod payment, final melsazo.fromTemplate.EventSink callback) {
        // The dialog is modal and owned by the main frame, so the caller's setVisible(true) blocks
        // until save, cancel or Escape hides the dialog.
        super(app.getMainFrame(),true);
        initComponents();
        // This must follow initComponents, because setupWindow centers the window from the size
        // that pack() has set there.
        setupWindow();
        
        this.app=app;
        this.method=payment;
        this.callback=callback;
        
        // The checkbox mirrors and writes the bank data flag.
        if(payment!=null){
            // A null payment means create mode: the name stays empty, the checkbox stays
            // unchecked, and save takes the insert branch.
            nameField.setText(payment.getDescription());
            
            if(payment.getWithBankData())
                requiresPaymentData.setSelected(true);
            else
                requiresPaymentData.setSelected(false);
        }

        // The bound callback calls save(null); save never reads its event argument, so this path
        // stores the entry just as the save button does.
        bindNameField();

        // This runs after app is assigned, because every text comes from app.getText; it replaces
        // the German texts set in initComponents.
        updateLabels();
    }

    private void updateLabels() {
        // Texts are looked up by numeric key, and the name label gets a colon appended.
        nameLabel.setText(app.getText(8)+":");
        requiresPaymentData.setText(app.getText(682));
        saveButton.setText(app.getText(4));
        cancelButton.setText(app.getText(5));
    }

    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        nameLabel = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();
        cancelButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        requiresPaymentData = new javax.swing.JCheckBox();

        // DISPOSE_ON_CLOSE only covers the window's close button; save, cancel and Escape merely
        // hide the dialog with setVisible(false).
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Geldkonto");

        nameLabel.setText("Bezeichnung:");

        // getResource returns null for a missing file, and the ImageIcon URL constructor then
        // throws, so each icon name must exist on the classpath.
        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelActionListener4(this));

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new SaveActionListener3(this));

        requiresPaymentData.setText("Zahlungsdaten notwendig");

        // Save and cancel sit right-aligned in a row below the name field and the checkbox, and
        // the name field is fixed at 342 pixels wide.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(saveButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(nameLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(requiresPaymentData)
                            .addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, 342, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(requiresPaymentData)
                .addGap(13, 13, 13)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }

    /**
     * The save button calls this with its event and the name field binding calls it with null; the
     * event is not used.
     */
    final void save(java.awt.event.ActionEvent evt) {
        try {
            // Only create mode checks the name: if findByNameOrNull finds any method with the
            // typed text, an error appears and the dialog stays open with nothing stored.
            if(method==null){
                // Namen auf Dopplung pruefen
                PaymentMethod p=PaymentMethodDao.findByNameOrNull(nameField.getText());
                if(p!=null){
                    JOptionPane.showMessageDialog(this, app.getText(683), app.getText(29), JOptionPane.ERROR_MESSAGE);
                    return;
                }
                
                // Neue Zahlung einfuegen
                PaymentMethod newMethod=new PaymentMethod();
                copyFieldsTo(newMethod);
                PaymentMethodDao.insert(newMethod);
                // The new object is kept in method only once it is stored, so a later save in the
                // same dialog updates instead of inserting again.
                method=newMethod;
            }
            else{
                // Bestehende Zahlung aktualisieren
                copyFieldsTo(method);
                PaymentMethodDao.update(method);
            }
            // The cache is cleared before the callback runs, so the panel's reloadTable reads from
            // PaymentMethodDao after the write.
            PaymentMethodDao.clearCache();
            // The panel's callbacks reload the table and then select the row whose description
            // matches this method.
            callback.accept(method);
            
            // Hiding the dialog ends the caller's modal wait; if any DAO call throws, this line is
            // skipped and the dialog stays open.
            setVisible(false);

        } catch (AppException ex) {
            // Errors go to the melsazo.ui.AppContext singleton, not to the app field, and the user
            // can edit and save again.
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Cancel only hides the dialog: nothing is written and the callback is never called.
     */
    void hideDialog(java.awt.event.ActionEvent evt) {
        setVisible(false);
    }

    private AppContext app;
    /**
     * Null in create mode; after the first successful insert it holds the new object, so every
     * later save in this dialog updates it.
     */
    private PaymentMethod method;
    /**
     * Receives the stored method after each successful save.
     */
    private melsazo.fromTemplate.EventSink callback;    
    // Variables declaration
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JTextField nameField;
    private javax.swing.JCheckBox requiresPaymentData;
    private javax.swing.JButton saveButton;
    // End of variables declaration

    private void copyFieldsTo(PaymentMethod p) {
        p.setDescription(nameField.getText());
        
        if(requiresPaymentData.isSelected())
            p.setWithBankData(true);
        else
            p.setWithBankData(false);
    }

    private void setupWindow() {
        // ESC schliesst den Dialog
        java.awt.event.ActionListener myActionListener = new CloseActionListener(this);
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child component has the focus.
        javax.swing.KeyStroke stroke = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0);
        getRootPane().registerKeyboardAction(myActionListener, stroke, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Fensterposition zentrieren
        java.awt.Dimension dim = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // For example, a 400x150 dialog on a 1920x1080 screen is placed at x=760, y=465.
        int x = (dim.width - getWidth()) / 2;
        int y = (dim.height - getHeight()) / 2;

        // On Linux only x is recomputed, from the bounds width of the first screen device; y still
        // comes from the toolkit's screen size.
        if (AppContext.isLinux()) {
            // Unter Linux horizontal auf dem ersten Bildschirm zentrieren
            java.awt.GraphicsEnvironment env = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment();
            java.awt.GraphicsDevice[] screens = env.getScreenDevices();

            // If there is no screen device, setLocation is never called and the dialog keeps its
            // default location.
            if (screens.length > 0) {
                java.awt.Rectangle screen1 = screens[0].getDefaultConfiguration().getBounds();

                x = ((screen1.width - getWidth()) / 2);
                setLocation(x, y);
            }
        } else {
            setLocation(x, y);
        }
    }

    /**
     * Links the name field to NameFieldCallback through ListenerBinder.bindEnterKey.
     */
    private void bindNameField() {
        melsazo.fromTemplate.ListenerBinder.bindEnterKey(new NameFieldCallback(this), nameField);
    }


}
