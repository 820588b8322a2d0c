/*
 * Modal dialog that reads a barcode from a text field and hands it to an EventSink. The
 * constructor builds the form, places it, fills its texts from the app's text table and binds the
 * field, and only then sets confirmed. Escape and the close button hide the dialog and the
 * window's close box disposes it; none of these sends anything. A barcode goes out only when
 * onResult(0) is called: non-empty field text is passed to the sink together with a StatusListener
 * built on this dialog.
 */
package melsazo.fromTemplate;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import melsazo.AppContext;

public class BarcodeDialog extends javax.swing.JDialog implements Confirmable {

    /**
     * Static, so all dialogs share one value; each constructor resets it to the text the label
     * shows before its colon.
     */
    public static String barcodeValue;
    private AppContext app;
    private EventSink listener;
    private boolean confirmed = false;

    public BarcodeDialog(AppContext app, EventSink listener) {
        super(app.getMainFrame(), true);

        // Must run first: every widget field is null until it has run, and initValues and
        // bindBarcodeField write to them.
        initComponents();

        this.app = app;
        this.listener = listener;

        centerDialog();
        initValues();

        bindBarcodeField();

        this.confirmed = true;
    }

    private void initValues() {
        barcodeValue = app.getText(1314);

        setTitle(app.getText(1315));
        barcodeLabel.setText(app.getText(1314) + ":"); // "Strichcode"
        closeButton.setText(app.getText(26)); // "Schließen"

        this.barcodeField.setText("");
        // A single space rather than empty text keeps the label one text line high, so the layout
        // keeps room for later text.
        this.infoLabel.setText(" ");
    }

    private void bindBarcodeField() {
        ListenerBinder.bindTimedKey(this, this.barcodeField, 0);
    }

    //////////////////////////////////////////////////////////////////
    //
    // This method is called from within the constructor to
    // initialize the form.
    //
    @SuppressWarnings("unchecked")
    private void initComponents() {

        barcodeLabel = new javax.swing.JLabel();
        barcodeField = new javax.swing.JTextField();
        closeButton = new javax.swing.JButton();
        infoLabel = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        barcodeLabel.setText("Strichcode:");

        barcodeField.setText("jTextField1");

        closeButton.setText("Schließen");
        // BarcodeFocusListener sends focus that reaches the close button straight back to
        // barcodeField, so keyboard focus cannot rest on the button.
        closeButton.addFocusListener(new BarcodeFocusListener(this));
        closeButton.addActionListener(new BarcodeActionListener(this));

        infoLabel.setText("jLabel2");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Field and info label share one column to the right of the label; the field starts 294
        // pixels wide and both stretch with the window, while a growing gap pushes the button to
        // the right.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addComponent(closeButton))
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(barcodeLabel)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(infoLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(barcodeField, javax.swing.GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE))))
                        .addContainerGap())
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(barcodeLabel)
                                .addComponent(barcodeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(infoLabel)
                        .addGap(18, 18, 18)
                        .addComponent(closeButton)
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );

        pack();
    }

    /**
     * Only hides the dialog; unlike the window close box it does not dispose it, so the same
     * instance can be shown again.
     */
    void onClose(java.awt.event.ActionEvent evt) {
        this.setVisible(false);
    }

    // Fokus zurück auf das Strichcode-Feld
    void onFieldFocus(java.awt.event.FocusEvent evt) {
        this.barcodeField.requestFocus();
    }
    //////////////////////////////////////////////////////////////////
    //
    // Die View - Positionierung, ESC
    //
    //////////////////////////////////////////////////////////////////

    private void centerDialog() {
        // Escape is bound as part of positioning, so this call must stay in the constructor for
        // Escape to work.
        registerEscape();

        Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (s.width - this.getWidth()) / 2;
        // The dialog sits 100 pixels above the centre: a 300 pixel high dialog on a 1080 pixel
        // screen gets y = (1080 - 300) / 2 - 100 = 290.
        int y = (s.height - this.getHeight()) / 2 - 100;

        // On Linux x is recomputed from the first screen device's width only, while y keeps the
        // total-screen value; if no device is reported, setLocation is never called and the dialog
        // stays where it is.
        if (AppContext.isLinux()) {
            // bei mehreren Anzeigen nur die erste berücksichtigen
            GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();

            GraphicsDevice[] devices = env.getScreenDevices();
            if (devices.length > 0) {
                GraphicsDevice shot = devices[0];
                x = (shot.getDefaultConfiguration().getBounds().width - this.getWidth())/2;
                setLocation(x, y);
            }
        } else {
            this.setLocation(x, y);
        }
    }

    // verändert die y-Koordinate
    public void centerAt(int y) {
        // Same horizontal rule as centerDialog, but y comes from the caller unchanged and Escape
        // is not registered again.
        Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (s.width - this.getWidth()) / 2;

        if (AppContext.isLinux()) {
            // bei mehreren Anzeigen nur die erste berücksichtigen
            GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();

            GraphicsDevice[] devices = env.getScreenDevices();
            if (devices.length > 0) {
                GraphicsDevice shot = devices[0];
                x = (shot.getDefaultConfiguration().getBounds().width - this.getWidth())/2;
                setLocation(x, y);
            }
        } else {
            this.setLocation(x, y);
        }
    }

    private void registerEscape() {
        ActionListener actionListener = new EscapeCloseListener(this);
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        this.getRootPane().registerKeyboardAction(actionListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    @Override
    public boolean isConfirmed() {
        return confirmed;
    }

    /**
     * Only result 0 submits the barcode; any other value is ignored.
     */
    @Override
    public void onResult(int result) {
        if (result == 0) {
            submitBarcode();
        }
    }

    private void submitBarcode() {
        String barcode = this.barcodeField.getText();
        // An empty field sends nothing, so the sink never gets an empty barcode; text made only of
        // spaces is still sent.
        if (barcode.isEmpty() == true) {
            return;
        }

        StatusListener sl = new StatusListener(this);
        // The sink receives an untyped list with the barcode string first and the StatusListener
        // second, so the receiver must read them in that order.
        List data = new ArrayList();
        data.add(barcode);
        data.add(sl);

        listener.accept(data);
    }

    // Variables declaration - do not modify
    JTextField barcodeField;
    private javax.swing.JLabel barcodeLabel;
    private javax.swing.JButton closeButton;
    /**
     * Package-private like barcodeField, so other classes in this package can reach both.
     */
    JLabel infoLabel;
    // End of variables declaration
}
