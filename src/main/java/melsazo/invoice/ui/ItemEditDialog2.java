/*
 * Modal dialog that edits one invoice position in place: the constructor builds the generated
 * form, centers it, fills the inputs from the position and hands the inputs to ListenerBinder.
 * Saving parses the price text into Money and copies description, identifier, unit and price into
 * the same position object. If no stored unit has exactly that description, it inserts a new Unit
 * through UnitDao, then hides the dialog and passes the position to the callback. A failed parse
 * or unit lookup keeps the dialog open. The tax button opens a calculator whose result
 * SelectionCallback writes back into the price field.
 */
package melsazo.invoice.ui;

import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.Money;
import melsazo.dictionary.UnitDao;
import melsazo.dict.InvoicePosition2;
import melsazo.dict.Unit;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.EventSink;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.fromTemplate.TextAreaUtils;
import melsazo.ui2.AppUtils;

/** Dialogfenster zur Bearbeitung von einer Position. */
public class ItemEditDialog2 extends JDialog implements Confirmable {
  /**
   * False until the constructor has finished, so isConfirmed does not report the dialog as ready
   * while the fields are still being filled.
   */
  private boolean initialized = false;
  private InvoicePosition2 item; // item to edit
  private EventSink callback;    // called with the item after saving
  private AppContext app;

  /** Erzeugt neuen Dialog.
   * @param theApp the current application context 
   * @param item item to edit
   * @param oCallback wird beim Speichern mit der Position aufgerufen
   */
  public ItemEditDialog2(AppContext theApp, InvoicePosition2 item,
                         EventSink oCallback)
  {
    // Owned by the main frame and modal (true), so it blocks input to that frame while shown.
    super(theApp.getMainFrame(), true);
    // Must run first: it creates every component and packs the dialog, and centerOnScreen needs
    // the packed size.
    initComponents();
    centerOnScreen();
    // app and item must be set before localizeDialog, which reads both to fill the labels and
    // inputs.
    app = theApp;
    this.item = item;
    this.callback = oCallback;
    localizeDialog();
    bindFields();
    initialized = true;
  }
  
  /**
   * Replaces the generated German placeholder texts with texts looked up in the application
   * context, then loads the unit list and copies the position's current values into the inputs.
   */
  private void localizeDialog() {
    this.setTitle(app.getText(293));
    this.nameLabel.setText(app.getText(320) + ":");
    this.codeLabel.setText(app.getText(338) + ":");
    this.unitLabel.setText(app.getText(278) + ":");
    this.priceLabel.setText(app.getText(337) + ":");
    this.currencyLabel.setText(app.getCurrencyAlias());
    this.taxButton.setText(app.getText(409));
    this.taxButton.setToolTipText(app.getText(410));
    this.saveButton.setText(app.getText(4));
    this.cancelButton.setText(app.getText(5));
    this.currencyLabel.setText(app.getCurrency());

    // init units combo box
    unitBox.removeAllItems();
    // A leading empty entry lets the user leave the unit blank; the stored units follow in the
    // order UnitDao.getAll returns them.
    unitBox.addItem("");
    try {
      for (Unit u : (List<Unit>) UnitDao.getAll()) unitBox.addItem(u.getDescription());
    }
    catch (AppException ex) {
      // If the units cannot be loaded, the error is shown and the box keeps only the empty entry;
      // construction still continues.
      melsazo.ui.AppContext.getInstance().showError(ex);
    }
    
    // details
    this.descriptionArea.setText(item.getDescription());
    TextAreaUtils.makeTabNavigable(this.descriptionArea);
    // priceField is the input labelled by codeLabel and carries the identifier; articleField
    // carries the price.
    this.priceField.setText(item.getIdentifier());
    AppUtils.selectOrAddItem(item.getUnit(), unitBox);
    
    // price
    if (item.getPrice() != null){
      this.articleField.setText(item.getPrice().toDisplayString());
    }
  }
  
  // bind fields to event listeners
  private void bindFields() {
    // Each binding passes this dialog as the Confirmable, whose onResult saves like the save
    // button; only the price field also gets the focus binding.
    ListenerBinder.bindTimedKey(this, this.articleField, 0);
    ListenerBinder.bindTimedKey(this, this.priceField, 0);
    ListenerBinder.bindComboBoxTimedKey(this, this.unitBox, 0);
    ListenerBinder.bindFocusSelect(this.articleField);    
  }

  // zentrieren + Esc-Taste für Abbruch
  private void centerOnScreen() {
    // Escape-Taste fuer Dialog festlegen
    EscapeListener oEscListener = new EscapeListener(this);
    KeyStroke keyStroke;
    keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    // WHEN_IN_FOCUSED_WINDOW makes Escape work from any focused component in the dialog;
    // EscapeListener only hides, so the position stays unchanged and the callback is not called.
    this.getRootPane().registerKeyboardAction(oEscListener, keyStroke,
                                              JComponent.WHEN_IN_FOCUSED_WINDOW);

    // Uses the size pack gave the dialog. Example: a 1920x1080 screen and a 500x250 dialog give x
    // = (1920-500)/2 = 710 and y = (1080-250)/2 = 415.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    int nWidth = (screenSize.width-this.getWidth())/2;
    int nHeight = (screenSize.height-this.getHeight())/2;
    // On Linux only x is recomputed from the first screen device's bounds width; y still comes
    // from the whole screen size. With no screen device reported, the location is not set at all.
    if (AppContext.isLinux()) {
      // spezielle Logik fuer Linux bei Mehrschirm-Anzeige
      GraphicsDevice[] monitors = GraphicsEnvironment
            .getLocalGraphicsEnvironment().getScreenDevices();
      
      if(monitors.length > 0) {
         GraphicsConfiguration mainMonitor = monitors[0].getDefaultConfiguration();
         Rectangle mainMonitorBounds = mainMonitor.getBounds();
         nWidth = (mainMonitorBounds.width - this.getWidth())/2;
         this.setLocation(nWidth, nHeight);
      }
    }
    else {
      // andere Systeme
      this.setLocation(nWidth, nHeight);
    }
  }

  /** This method is called from within the constructor to
   * initialize the form.
   * WARNING: Do NOT modify this code. The content of this method is
   * always regenerated by the Form Editor.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {
    saveButton = new javax.swing.JButton();
    cancelButton = new javax.swing.JButton();
    formPanel = new javax.swing.JPanel();
    nameLabel = new javax.swing.JLabel();
    descriptionScroll = new javax.swing.JScrollPane();
    descriptionArea = new javax.swing.JTextArea();
    articleField = new javax.swing.JTextField();
    currencyLabel = new javax.swing.JLabel();
    taxButton = new javax.swing.JButton();
    priceLabel = new javax.swing.JLabel();
    priceField = new javax.swing.JTextField();
    unitBox = new javax.swing.JComboBox<>();
    codeLabel = new javax.swing.JLabel();
    unitLabel = new javax.swing.JLabel();

    // Closing by the window button disposes the dialog, whereas Cancel and Escape only hide it.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setTitle("Bearbeitung");

    saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
    saveButton.setText("Speichern");
    // The save, cancel, tax and price-key listeners each forward to a method of this dialog:
    // onSave, hideDialog, onTaxCalc and onKeyPressed.
    saveButton.addActionListener(new SaveListener2(this));

    cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
    cancelButton.setText("Abbrechen");
    cancelButton.addActionListener(new CancelListener2(this));

    nameLabel.setText("Name:");

    descriptionArea.setColumns(20);
    descriptionArea.setFont(UIManager.getFont("TextField.font"));
    descriptionArea.setLineWrap(true);
    descriptionArea.setRows(2);
    descriptionArea.setWrapStyleWord(true);
    descriptionScroll.setViewportView(descriptionArea);

    articleField.addKeyListener(new FieldKeyAdapter(this));

    currencyLabel.setText("EUR");

    taxButton.setText("Steuerrechner");
    taxButton.setToolTipText("Netto-Brutto Rechner");
    taxButton.addActionListener(new TaxButtonListener(this));

    priceLabel.setText("Preis:");

    // Placeholder text; localizeDialog overwrites it with the identifier.
    priceField.setText("jTextField1");

    unitBox.setEditable(true);
    // Placeholder items, removed by localizeDialog before the units are loaded. The box is
    // editable, so a unit not yet stored can be typed in and is then stored by onSave.
    unitBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

    codeLabel.setText("Kennung:");

    unitLabel.setText("Einheit:");

    javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
    formPanel.setLayout(formPanelLayout);
    formPanelLayout.setHorizontalGroup(
      formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(formPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
          .addComponent(nameLabel)
          .addComponent(priceLabel)
          .addComponent(codeLabel)
          .addComponent(unitLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addComponent(descriptionScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 354, Short.MAX_VALUE)
          .addGroup(formPanelLayout.createSequentialGroup()
            .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
              .addGroup(formPanelLayout.createSequentialGroup()
                .addComponent(articleField, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(currencyLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(taxButton))
              .addComponent(priceField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGap(0, 0, Short.MAX_VALUE))
          .addComponent(unitBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addContainerGap())
    );
    formPanelLayout.setVerticalGroup(
      formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(formPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addComponent(descriptionScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(nameLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(priceField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(codeLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(unitBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(unitLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(articleField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(currencyLabel)
          .addComponent(taxButton)
          .addComponent(priceLabel))
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent(saveButton)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(cancelButton)
        .addContainerGap())
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addComponent(formPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(saveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    // Fixes the dialog size from the preferred sizes, which centerOnScreen relies on.
    pack();
  }// </editor-fold>//GEN-END:initComponents

  // <editor-fold defaultstate="collapsed" desc="Event listeners">
  /** Schließt den Dialog.
   * @param e 
   */
  void hideDialog(ActionEvent e) {
    this.setVisible(false);
  }
  
  /**
   * Runs from the save button and from onResult. When the price text cannot be parsed or parses to
   * null, it shows an error and returns with the position untouched and the dialog open; otherwise
   * it writes all inputs into the position before looking up the unit.
   */
  final void onSave(ActionEvent e) {
    try {
      // parse user input
      Money m;
      try {
        // Money.parseOrNull can both throw and return null; both outcomes are handled alike below.
        m = Money.parseOrNull(articleField.getText());
      }
      catch (Exception err) {
        // show message and do not save
        app.showErrorMessage(app.getText(413));
        return;
      }
      
      if (m == null) {
          // show message and do not save
        app.showErrorMessage(app.getText(413));
        return;
      }
      
      // transfer text
      item.setDescription(descriptionArea.getText());
      // The identifier comes from priceField and the price from articleField, matching how
      // localizeDialog filled them.
      item.setIdentifier(priceField.getText());
      item.setUnit(AppUtils.getComboText(this.unitBox));
      item.setPrice(m);
      
      //save the unit if not already existing
      String unitselected = AppUtils.getComboText(this.unitBox);
      Unit unit= null;

      // Linear scan with exact, case-sensitive equals; the first stored unit with the same
      // description counts as existing.
      for (Unit u : (List<Unit>) UnitDao.getAll()) {
        if (u.getDescription().equals(unitselected)) {
          unit = u;
          break;
        }
      }

      if (unit == null){
        //no unit with the selected description found, so create a new one
        unit = new Unit();
        unit.setDescription(unitselected);
        // The new unit is inserted, then the cache is cleared so the next getAll sees it. The
        // position was already updated above, so if the insert throws, the dialog stays open with
        // the position changed and the callback not called.
        UnitDao.insert(unit);
        UnitDao.clearCache();
      }
    }
    catch (AppException ex) {
      melsazo.ui.AppContext.getInstance().showError(ex);
      return;
    }
    
    // close dialog
    this.setVisible(false);
    // Hides before calling back, and passes the same position object it was given, now modified.
    callback.accept(item);
  }
  
  
  void onKeyPressed(KeyEvent e) {
  }
  // </editor-fold>
  
  /** MwSt.-Rechner starten. */
  final void onTaxCalc(ActionEvent e) {
    // Falls back to an empty Money only when parsing throws; when parseOrNull returns null, that
    // null is passed to the calculator as the start value.
    Money startValue = new Money();
    try {
      startValue = Money.parseOrNull(this.articleField.getText());
    }
    catch (Exception e2) {
      // ignore
    }
    // SelectionCallback writes the calculator's Money result into the price field; the position
    // itself changes only on a later onSave.
    TaxCalculatorDialog taxCalc =
        new TaxCalculatorDialog(app.getMainFrame(),
                                new SelectionCallback(this), startValue, app);
    taxCalc.setVisible(true);
  }

  /** Returns true once the dialog is fully initialized. */
  @Override
  public boolean isConfirmed() {
    // Reports only that construction finished, not whether the user confirmed anything.
    return initialized;
  }

  /** Speichert die Eingaben wie der Speichern-Knopf. */
  @Override
  public void onResult(int wert) {
    // The value passed in is ignored, and onSave does not use its event, so null is enough here.
    this.onSave(null);
  }


  // Variables declaration - do not modify//GEN-BEGIN:variables
  javax.swing.JTextField articleField;
  private javax.swing.JButton cancelButton;
  private javax.swing.JLabel codeLabel;
  private javax.swing.JLabel currencyLabel;
  private javax.swing.JTextArea descriptionArea;
  private javax.swing.JScrollPane descriptionScroll;
  private javax.swing.JPanel formPanel;
  private javax.swing.JLabel nameLabel;
  private javax.swing.JTextField priceField;
  private javax.swing.JLabel priceLabel;
  private javax.swing.JButton saveButton;
  private javax.swing.JButton taxButton;
  private javax.swing.JComboBox<String> unitBox;
  private javax.swing.JLabel unitLabel;
  // End of variables declaration//GEN-END:variables

}
