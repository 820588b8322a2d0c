/*
 * Modal dialog that gathers the standard address, the stored price type, the active invoice text
 * blocks and the standard footer into editable fields. On Save it sends all of them as one query
 * string to a web service, together with a freshly generated pickup code. The constructor builds
 * the controls, binds Escape, loads the local data into them and places the window at the top of
 * the screen. Four small listener classes connect the dialog to its handlers: Save, Cancel and
 * Help go to onSave, onCancel and onHelp, while Escape hides the dialog directly. Nothing is
 * written back to local storage; the fields are only read when Save is pressed.
 */
package melsazo.backup;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.ConfigLookup;
import melsazo.ui.SettingsStore;
import melsazo.dict.AddressLines;
import melsazo.dict.Footer;
import melsazo.dict.InvoiceTextBlock;
import melsazo.dictionary.AddressDao;
import melsazo.dictionary.FooterDao;
import melsazo.ui2.Logger2;

/**
 * Holds the application context used for help and service calls, plus one Swing field per control.
 * Every control is created in initComponents, so no other method may touch the fields before it
 * has run.
 */
public class SettingsDialog extends JDialog
{
	// methods
	public SettingsDialog(Frame parent, AppContext app)
	{
		// Modal dialog: setVisible(true) blocks the caller until Cancel, Escape or the window's
		// close button hides or disposes it.
		super (parent, true);

		// Screen size from the default toolkit; its height sets the dialog height here and its
		// width is used for horizontal centring further down.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Width is fixed at 856 pixels and height follows the screen minus 50, e.g. a
		// 1080-pixel-high screen gives 856 x 1030. It is set before initComponents so that the
		// pack() at its end adopts this size.
		this.setPreferredSize(new Dimension(856, (int)(screenSize.getHeight() - 50)));
		// Must run before loadSettings, which writes into the text fields, text areas and radio
		// buttons created here.
		this.initComponents();
		bindEscapeKey();
        // onSave and onHelp read this field only when a button is clicked, which cannot happen
        // before the constructor has finished and the dialog is shown.
        this.app = app;
        
        try
        {
        	// Fills the fields from local data. If it throws part-way, the fields not yet reached
        	// keep the placeholder texts such as "jTextField1" that initComponents set.
        	loadSettings();
        }
        catch (AppException e)
        {
            // Reports through the melsazo.ui AppContext singleton, not through the imported
            // melsazo.AppContext held in app. After the error the dialog is still positioned and
            // can be shown.
            melsazo.ui.AppContext.getInstance().showError(e);            
        }
        
        // Centres horizontally against the toolkit screen width; with pack() having set the width
        // to 856, a 1920-pixel screen gives (1920 - 856) / 2 = 532. The dialog is pinned to the
        // top edge at y = 0.
        int xCord = (int)(screenSize.getWidth() - this.getWidth()) / 2;
        int yCord = 0;
        
        // center on the first screen under linux
        if (AppContext.isLinux()) 
        {
	        // Linux branch: x is recomputed from the bounds of the first screen device instead of
	        // the toolkit screen size.
	        GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
			GraphicsDevice[] devices = env.getScreenDevices();
			// If no screen devices are reported, setLocation is skipped here and the dialog keeps
			// its default position.
			if (devices.length > 0) 
			{
				GraphicsConfiguration config = devices[0].getDefaultConfiguration();
				Rectangle r = config.getBounds();
				// The result is measured from x = 0; the device's own x offset held in r is not
				// added. With a 1280-pixel-wide first device: (1280 - 856) / 2 = 212.
				xCord = (r.width - this.getWidth()) / 2;
				this.setLocation(xCord, yCord);
			}
        }
        else
        {        
        	// All other platforms use the toolkit-based x computed above, and y stays 0.
        	this.setLocation(xCord, yCord);
        }
	}
	      
    /**
     * Makes Escape anywhere in the dialog hide it. WHEN_IN_FOCUSED_WINDOW fires the binding
     * whichever child has the focus, so the text fields and areas need no handler of their own.
     */
    private void bindEscapeKey()
    {  	    
        // create actions
        CancelKeyListener cancelKeyListener = new CancelKeyListener(this);
        
        // A modifier value of 0 means plain Escape, with no Shift, Ctrl or Alt held.
        KeyStroke escStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        
        this.getRootPane().registerKeyboardAction(
        		cancelKeyListener, escStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // All controls are instantiated first, because the setters and GroupLayout calls below
        // refer to them and need the fields to be non-null.
        priceTypeGroup = new javax.swing.ButtonGroup();
        addressPanel = new javax.swing.JPanel();
        line2Field = new javax.swing.JTextField();
        line3Field = new javax.swing.JTextField();
        line1Field = new javax.swing.JTextField();
        line1Label = new javax.swing.JLabel();
        line2Label = new javax.swing.JLabel();
        line3Label = new javax.swing.JLabel();
        line4Field = new javax.swing.JTextField();
        line5Field = new javax.swing.JTextField();
        line6Field = new javax.swing.JTextField();
        line7Field = new javax.swing.JTextField();
        line8Field = new javax.swing.JTextField();
        line9Field = new javax.swing.JTextField();
        line10Field = new javax.swing.JTextField();
        line4Label = new javax.swing.JLabel();
        line5Label = new javax.swing.JLabel();
        line6Label = new javax.swing.JLabel();
        line7Label = new javax.swing.JLabel();
        line8Label = new javax.swing.JLabel();
        line9Label = new javax.swing.JLabel();
        line10Label = new javax.swing.JLabel();
        templatePanel = new javax.swing.JPanel();
        textBlock1Label = new javax.swing.JLabel();
        textBlock1Scroll = new javax.swing.JScrollPane();
        textBlock1Area = new javax.swing.JTextArea();
        textBlock2Label = new javax.swing.JLabel();
        textBlock2Scroll = new javax.swing.JScrollPane();
        textBlock2Area = new javax.swing.JTextArea();
        calculationPanel = new javax.swing.JPanel();
        netPriceButton = new javax.swing.JRadioButton();
        grossPriceButton = new javax.swing.JRadioButton();
        pricesLabel = new javax.swing.JLabel();
        footerPanel = new javax.swing.JPanel();
        column1Scroll = new javax.swing.JScrollPane();
        column1Area = new javax.swing.JTextArea();
        column2Scroll = new javax.swing.JScrollPane();
        column2Area = new javax.swing.JTextArea();
        column3Scroll = new javax.swing.JScrollPane();
        column3Area = new javax.swing.JTextArea();
        column4Scroll = new javax.swing.JScrollPane();
        column4Area = new javax.swing.JTextArea();
        column1Label = new javax.swing.JLabel();
        column2Label = new javax.swing.JLabel();
        column3Label = new javax.swing.JLabel();
        column4Label = new javax.swing.JLabel();
        saveButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        helpButton = new javax.swing.JButton();

        // Closing through the window frame disposes the dialog, whereas Cancel and Escape only
        // hide it with setVisible(false).
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Einstellungen senden");

        addressPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Adressdaten"));

        // Placeholder texts like this one stay visible only if loadSettings fails before it
        // reaches the address fields; otherwise they are overwritten.
        line2Field.setText("jTextField2");

        line3Field.setText("jTextField3");

        line1Field.setText("jTextField1");

        line1Label.setText("Zeile 1:");

        line2Label.setText("Zeile 2:");

        line3Label.setText("Zeile 3:");

        line4Field.setText("jTextField4");

        line5Field.setText("jTextField5");

        line6Field.setText("jTextField6");

        line7Field.setText("jTextField7");

        line8Field.setText("jTextField8");

        line9Field.setText("jTextField9");

        line10Field.setText("jTextField10");

        line4Label.setText("Zeile 4:");

        line5Label.setText("Zeile 5:");

        line6Label.setText("Zeile 6:");

        line7Label.setText("Zeile 7:");

        line8Label.setText("Zeile 8:");

        line9Label.setText("Zeile 9:");

        line10Label.setText("Zeile 10:");

        // Labels form one right-aligned column and the fields a second column. The fields' group
        // is not resizable, so they all share one width, with line1Field asking for a preferred
        // 322 pixels.
        javax.swing.GroupLayout addressPanelLayout = new javax.swing.GroupLayout(addressPanel);
        addressPanel.setLayout(addressPanelLayout);
        addressPanelLayout.setHorizontalGroup(
            addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(addressPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(line1Label)
                    .addComponent(line2Label)
                    .addComponent(line3Label)
                    .addComponent(line4Label)
                    .addComponent(line5Label)
                    .addComponent(line6Label)
                    .addComponent(line7Label)
                    .addComponent(line8Label)
                    .addComponent(line9Label)
                    .addComponent(line10Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(line6Field, javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(line1Field, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 322, Short.MAX_VALUE)
                    .addComponent(line2Field, javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(line3Field, javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(line4Field, javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(line5Field, javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(line7Field, javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(line8Field, javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(line9Field, javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(line10Field, javax.swing.GroupLayout.Alignment.LEADING))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        addressPanelLayout.setVerticalGroup(
            addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(addressPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(line1Label)
                    .addComponent(line1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(line2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(line2Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(line3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(line3Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(line4Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(line4Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(line5Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(line5Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(line6Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(line6Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(line7Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(line7Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(line8Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(line8Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(line9Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(line9Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(line10Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(line10Label))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        templatePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Rechnungsvorlage"));

        textBlock1Label.setText("Textblock 1:");

        // Twenty columns by five rows only sets the preferred size; longer text scrolls inside
        // textBlock1Scroll. The font arguments are Tahoma, style 0 (plain), 13 points.
        textBlock1Area.setColumns(20);
        textBlock1Area.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        textBlock1Area.setRows(5);
        textBlock1Scroll.setViewportView(textBlock1Area);

        textBlock2Label.setText("Textblock 2:");

        textBlock2Area.setColumns(20);
        textBlock2Area.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        textBlock2Area.setRows(5);
        textBlock2Scroll.setViewportView(textBlock2Area);

        javax.swing.GroupLayout templatePanelLayout = new javax.swing.GroupLayout(templatePanel);
        templatePanel.setLayout(templatePanelLayout);
        // Both text-block scroll panes share a 714-pixel preferred width and stretch with the
        // panel, while the labels sit in a left column.
        templatePanelLayout.setHorizontalGroup(
            templatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(templatePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(templatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(textBlock1Label)
                    .addComponent(textBlock2Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(templatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(textBlock2Scroll, javax.swing.GroupLayout.DEFAULT_SIZE, 714, Short.MAX_VALUE)
                    .addComponent(textBlock1Scroll, javax.swing.GroupLayout.DEFAULT_SIZE, 714, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Each label sits level with the top of its scroll pane. Spare height goes to the bottom
        // gap, not to the text areas.
        templatePanelLayout.setVerticalGroup(
            templatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(templatePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(templatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(textBlock1Scroll, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(textBlock1Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(templatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(textBlock2Label)
                    .addComponent(textBlock2Scroll, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        calculationPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Rechnerische Angaben"));

        // Putting both radio buttons into one ButtonGroup lets only one of them be selected at a
        // time. Net is preselected until loadSettings applies the stored setting.
        priceTypeGroup.add(netPriceButton);
        netPriceButton.setSelected(true);
        netPriceButton.setText("Netto-Preise");

        priceTypeGroup.add(grossPriceButton);
        grossPriceButton.setText("Brutto-Preise");

        pricesLabel.setText("Alle im Produktkatalog gespeicherten Preise sind:");

        javax.swing.GroupLayout calculationPanelLayout = new javax.swing.GroupLayout(calculationPanel);
        calculationPanel.setLayout(calculationPanelLayout);
        // The radio buttons are indented 10 pixels beneath the explanatory label. The trailing gap
        // of at least 99 pixels takes up any extra width.
        calculationPanelLayout.setHorizontalGroup(
            calculationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(calculationPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(calculationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(pricesLabel)
                    .addGroup(calculationPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(calculationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(grossPriceButton)
                            .addComponent(netPriceButton))))
                .addContainerGap(99, Short.MAX_VALUE))
        );
        // Vertical order is label, then net, then gross, with a wider gap after the label than
        // between the two buttons.
        calculationPanelLayout.setVerticalGroup(
            calculationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(calculationPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pricesLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(netPriceButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(grossPriceButton)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        footerPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Fu\u00dfzeile"));

        // All four footer areas get the same setup: a preferred size of 20 columns by 5 rows,
        // plain 13-point Tahoma, and their own scroll pane.
        column1Area.setColumns(20);
        column1Area.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        column1Area.setRows(5);
        column1Scroll.setViewportView(column1Area);

        column2Area.setColumns(20);
        column2Area.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        column2Area.setRows(5);
        column2Scroll.setViewportView(column2Area);

        column3Area.setColumns(20);
        column3Area.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        column3Area.setRows(5);
        column3Scroll.setViewportView(column3Area);

        column4Area.setColumns(20);
        column4Area.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        column4Area.setRows(5);
        column4Scroll.setViewportView(column4Area);

        column1Label.setText("Spalte 1");

        column2Label.setText("Spalte 2");

        column3Label.setText("Spalte 3");

        column4Label.setText("Spalte 4");

        javax.swing.GroupLayout footerPanelLayout = new javax.swing.GroupLayout(footerPanel);
        footerPanel.setLayout(footerPanelLayout);
        // Columns 1 to 3 have fixed widths of 200, 191 and 186 pixels. Only column 4, preferred at
        // 198, grows when the dialog widens.
        footerPanelLayout.setHorizontalGroup(
            footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(footerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(column1Scroll, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(column1Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(column2Scroll, javax.swing.GroupLayout.PREFERRED_SIZE, 191, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(column2Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(column3Scroll, javax.swing.GroupLayout.PREFERRED_SIZE, 186, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(column3Label))
                .addGap(7, 7, 7)
                .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(column4Label)
                    .addComponent(column4Scroll, javax.swing.GroupLayout.DEFAULT_SIZE, 198, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The labels share one baseline row above the scroll panes. All four panes start at 103
        // pixels tall and stretch together when the footer panel gains height.
        footerPanelLayout.setVerticalGroup(
            footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, footerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(column1Label)
                    .addComponent(column2Label)
                    .addComponent(column3Label)
                    .addComponent(column4Label))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(column1Scroll, javax.swing.GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                    .addComponent(column2Scroll, javax.swing.GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                    .addComponent(column3Scroll, javax.swing.GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                    .addComponent(column4Scroll, javax.swing.GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE))
                .addContainerGap())
        );

        // The leading slash makes getResource look the icon up from the classpath root rather than
        // relative to this class's package.
        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        saveButton.setText("Angegebene Einstellungen online speichern");
        // Each button gets its own small listener that calls back into this dialog: Save to
        // onSave, Cancel to onCancel and Help to onHelp.
        saveButton.addActionListener(new SaveListener(this));

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen (Esc)");
        cancelButton.addActionListener(new CancelListener(this));

        helpButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/hilfe24.png"))); // NOI18N
        helpButton.setText("Hilfe");
        helpButton.setToolTipText("Online Hilfe aufrufen");
        helpButton.addActionListener(new HelpListener(this));

        // Content pane layout: the address and calculation panels sit side by side on top, then
        // the template and footer panels span the full width, and the three buttons are
        // right-aligned at the bottom in the order Help, Cancel, Save.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(footerPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(templatePanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(addressPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(calculationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(helpButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveButton)))
                .addContainerGap())
        );
        // The top row's group is not resizable, so the address and calculation panels end up
        // equally tall. The template panel stays at its preferred height, and the footer panel is
        // the element that takes any extra vertical space.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(addressPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(calculationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(templatePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(footerPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(cancelButton)
                        .addComponent(saveButton))
                    .addComponent(helpButton))
                .addContainerGap())
        );

        // Sizes the dialog to its preferred size, which the constructor set to 856 by the screen
        // height minus 50 beforehand. getWidth() is therefore already 856 when the constructor
        // centres the window.
        pack();
    }

    /**
     * Hides without disposing, so this instance and whatever was typed into its fields remain
     * available if it is shown again.
     */
    final void onCancel(ActionEvent evt)
    {
    	this.setVisible(false);
   }

    final void onHelp(ActionEvent evt)
    {
		// Fixed address of the tutorial page; the trailing question mark only carries an empty
		// query.
		String url = "http://billing-app.example/tutorial14_Einstellungen_online_speichern.html?";
		// Opening the browser is delegated to the static helper, which also receives this dialog's
		// application context.
		AppContext.openUrlInBrowser(this.app, url);
   }

    /**
     * Uploads the form: builds a pickup code, encodes every field into a query string, requests
     * the service URL and reports the outcome in a message box. The dialog stays open on both
     * success and failure.
     */
    final void onSave(ActionEvent evt)
    {
        // Refreshes the main frame before the upload. The pickup code on the next line is four
        // independent calls to generateCode joined by hyphens, e.g. 482-101-999-317.
        this.app.refreshMainFrame();
        
        // Code generieren
        String code = generateCode() + "-" + generateCode() + "-" + generateCode() + "-" + generateCode();
        
        // Preisart
        String preisart = "B"; 
        
	   	// The price letter is "N" when net is selected and otherwise keeps the default "B".
	   	// Because of the ButtonGroup, "B" therefore means the gross button is selected.
	   	if(this.netPriceButton.isSelected())
	   	{
	   		preisart = "N";
	   	}
	   	
	   	// Every exception inside this block, whether from encoding, URL parsing, connecting or
	   	// reading, lands in the single catch below.
	   	try
	   	{
	   		// Encode URL
	   		String data = "";
	    	// URLEncoder applies form encoding, so spaces become '+', line breaks from the text
	    	// areas become %0A and umlauts become their UTF-8 byte escapes, e.g. "ä" becomes
	    	// %C3%A4. Every pair except the last is followed by '&'.
	    	data = URLEncoder.encode("code", "UTF-8") + "=" + URLEncoder.encode(code, "UTF-8") + "&";
		    // Parameters z1 to z10 carry the ten address lines in field order, read from the
		    // fields as currently edited, not as originally loaded.
		    data += URLEncoder.encode("z1", "UTF-8") + "=" + URLEncoder.encode(line1Field.getText(), "UTF-8") + "&";
		    data += URLEncoder.encode("z2", "UTF-8") + "=" + URLEncoder.encode(line2Field.getText(), "UTF-8") + "&";
		    data += URLEncoder.encode("z3", "UTF-8") + "=" + URLEncoder.encode(line3Field.getText(), "UTF-8") + "&";
		    data += URLEncoder.encode("z4", "UTF-8") + "=" + URLEncoder.encode(line4Field.getText(), "UTF-8") + "&";
		    data += URLEncoder.encode("z5", "UTF-8") + "=" + URLEncoder.encode(line5Field.getText(), "UTF-8") + "&";
		    data += URLEncoder.encode("z6", "UTF-8") + "=" + URLEncoder.encode(line6Field.getText(), "UTF-8") + "&";
		    data += URLEncoder.encode("z7", "UTF-8") + "=" + URLEncoder.encode(line7Field.getText(), "UTF-8") + "&";
		    data += URLEncoder.encode("z8", "UTF-8") + "=" + URLEncoder.encode(line8Field.getText(), "UTF-8") + "&";
		    data += URLEncoder.encode("z9", "UTF-8") + "=" + URLEncoder.encode(line9Field.getText(), "UTF-8") + "&";
		    data += URLEncoder.encode("z10", "UTF-8") + "=" + URLEncoder.encode(line10Field.getText(), "UTF-8") + "&";
		    // After the price letter come txt1 and txt2 for the two text blocks, then col1 to col4
		    // for the footer columns. col4 is the last pair and has no trailing ampersand.
		    data += URLEncoder.encode("preisart", "UTF-8") + "=" + URLEncoder.encode(preisart, "UTF-8") + "&";
		    data += URLEncoder.encode("txt1", "UTF-8") + "=" + URLEncoder.encode(textBlock1Area.getText(), "UTF-8") + "&";
		    data += URLEncoder.encode("txt2", "UTF-8") + "=" + URLEncoder.encode(textBlock2Area.getText(), "UTF-8") + "&";
		    data += URLEncoder.encode("col1", "UTF-8") + "=" + URLEncoder.encode(column1Area.getText(), "UTF-8") + "&";
		    data += URLEncoder.encode("col2", "UTF-8") + "=" + URLEncoder.encode(column2Area.getText(), "UTF-8") + "&";
		    data += URLEncoder.encode("col3", "UTF-8") + "=" + URLEncoder.encode(column3Area.getText(), "UTF-8") + "&";
		    data += URLEncoder.encode("col4", "UTF-8") + "=" + URLEncoder.encode(column4Area.getText(), "UTF-8") + "";
		
		    // The base URL comes from the SettingsServiceUrl setting, with a built-in default. A
		    // stored value must end with a slash, because the script name is appended to it
		    // directly.
		    String urlstring = SettingsStore.getSetting("SettingsServiceUrl", "http://billing-app.example/web-services/") + "save_einstellungen.php?" + data;
		    
		    URL url;
		    url = new URL(urlstring);
		    // Nothing is written to the connection, so for an HTTP URL this becomes a GET request
		    // that carries all the data in the query string.
		    URLConnection conn = url.openConnection();
		
		    // getInputStream performs the request. For HTTP, error status codes raise an
		    // IOException here and take the failure path.
		    BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		
		    String webServiceOut = null;
		    // The response body is read to the end and thrown away. Success depends only on no
		    // exception being raised, not on what the service returns.
		    while ((webServiceOut = rd.readLine()) != null) 
		    {
		    }
		    rd.close();
	    
	    }
	    catch (Exception e)
	    {
	    	// Failure path: refresh the view, log the exception text, and show an error box titled
	    	// with application text 29. The return then skips the success message.
	    	app.refreshView();
	        Logger2.log("Die Einstellungen konnten nicht online gesendet werden." + "\n" + e);
	        
	        JOptionPane.showMessageDialog(
	        		
	        	this, 
	        	"Die Einstellungen konnten nicht gespeichert werden.", 
	        	app.getText(29), 
	        	JOptionPane.ERROR_MESSAGE);
	        
	        return;
	    }
	                
	    // Success path: the view is refreshed and the message shows the full code, the same value
	    // that was sent as the code parameter, under application text 60 as its title.
	    app.refreshView();
	    
    	JOptionPane.showMessageDialog(
    			this, 
    			"Ihre Einstellungen sind gespeichert. Sie können diese innerhalb der nächsten 24 Stunden auf Ihrem Mobiltelefon abrufen.\n\nAbruf-Code: " + code, 
    			app.getText(60), 
	   			JOptionPane.INFORMATION_MESSAGE);
   }

	/**
	 * Returns a random three-digit number from 101 to 999 as a string: nextInt(899) yields 0 to
	 * 898, and adding 101 shifts that to 101 to 999. Each call creates a new SecureRandom.
	 */
	private String generateCode() 
	{
		int min = 101;
		int max = 999;
		
		int code = min + new SecureRandom().nextInt((max - min) + 1);
	
		return (code + "");
	} 
	
	/**
	 * Fills the form from local data in four steps: standard address, stored price type, active
	 * invoice text blocks, standard footer. Any AppException thrown along the way propagates to
	 * the constructor, and every field not yet reached keeps its earlier text.
	 */
	private void loadSettings() throws AppException
	{
		// method members
		List<AddressLines> addressList = null;
		AddressLines address = null;
		
		
		// load address datas
		
		// get standard address
		addressList = AddressDao.getAll();

		// Takes the first address whose standard flag is set and stops; any later entries that
		// also carry the flag are ignored.
		for (AddressLines addr : addressList)
		{
			if (addr.getStandard())
			{
				address = addr;
				
				break;
			}
		}
		
		// Adresstext in das Formular schreiben
		this.line1Field.setText(address.getLine1());
		// The lines map one to one, getLine1 to line1Field through getLine10 to line10Field.
		this.line2Field.setText(address.getLine2());
		this.line3Field.setText(address.getLine3());
		this.line4Field.setText(address.getLine4());
		this.line5Field.setText(address.getLine5());
		this.line6Field.setText(address.getLine6());
		this.line7Field.setText(address.getLine7());
		this.line8Field.setText(address.getLine8());
		this.line9Field.setText(address.getLine9());
		this.line10Field.setText(address.getLine10());
		
		// get pricetype
		String preiseEinstellung = SettingsStore.getSetting("preisenart", "NETTO");
		
		// nettopreis eintragen
		if(preiseEinstellung.equals("NETTO"))
		{
			// Only the exact, case-sensitive value "NETTO" selects net prices. A missing setting
			// defaults to "NETTO", so it selects net as well, and any other stored value selects
			// gross.
			this.netPriceButton.setSelected(true);
		}
		// ansonsten bruttopreis
		else
		{
			this.grossPriceButton.setSelected(true);
		}

		
		// get active worktext
		InvoiceTextBlock tb = ConfigLookup.findActiveInvoiceText();

		// Both text blocks come from the invoice text that ConfigLookup reports as active.
		this.textBlock1Area.setText(tb.getTextBlock1());
		this.textBlock2Area.setText(tb.getTextBlock2());
			
		
		// load footer datas
		Footer standard = null;
		List<Footer> all = FooterDao.getAll();
		// Same first-match rule as for the addresses: the first footer marked as standard is used
		// and the loop stops there.
		for (Footer footer : all)
		{
			if (footer.isStandard())
			{
				standard = footer;
				break;
			}
		}
			
		// The four footer columns map in order to the four footer text areas.
		this.column1Area.setText(standard.getColumn1());
		this.column2Area.setText(standard.getColumn2());
		this.column3Area.setText(standard.getColumn3());
		this.column4Area.setText(standard.getColumn4());
	}
	
	// members
    private AppContext app;
    
    // controls
    private javax.swing.JPanel addressPanel;
    /**
     * The control fields below are assigned once in initComponents; afterwards loadSettings writes
     * them and onSave reads them.
     */
    private javax.swing.JPanel calculationPanel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel column1Label;
    private javax.swing.JScrollPane column1Scroll;
    private javax.swing.JTextArea column1Area;
    private javax.swing.JLabel column2Label;
    private javax.swing.JScrollPane column2Scroll;
    private javax.swing.JTextArea column2Area;
    private javax.swing.JLabel column3Label;
    private javax.swing.JScrollPane column3Scroll;
    private javax.swing.JTextArea column3Area;
    private javax.swing.JLabel column4Label;
    private javax.swing.JScrollPane column4Scroll;
    private javax.swing.JTextArea column4Area;
    private javax.swing.JLabel pricesLabel;
    private javax.swing.JPanel footerPanel;
    private javax.swing.JButton helpButton;
    /**
     * Ten address line fields; loadSettings fills them from the standard address, and onSave sends
     * them as parameters z1 to z10.
     */
    private javax.swing.JTextField line10Field;
    private javax.swing.JLabel line10Label;
    private javax.swing.JTextField line1Field;
    private javax.swing.JLabel line1Label;
    private javax.swing.JTextField line2Field;
    private javax.swing.JLabel line2Label;
    private javax.swing.JTextField line3Field;
    private javax.swing.JLabel line3Label;
    private javax.swing.JTextField line4Field;
    private javax.swing.JLabel line4Label;
    private javax.swing.JTextField line5Field;
    private javax.swing.JLabel line5Label;
    private javax.swing.JTextField line6Field;
    private javax.swing.JLabel line6Label;
    private javax.swing.JTextField line7Field;
    private javax.swing.JLabel line7Label;
    private javax.swing.JTextField line8Field;
    private javax.swing.JLabel line8Label;
    private javax.swing.JTextField line9Field;
    private javax.swing.JLabel line9Label;
    /**
     * Groups netPriceButton and grossPriceButton so that selecting one clears the other.
     */
    private javax.swing.ButtonGroup priceTypeGroup;
    private javax.swing.JButton saveButton;
    private javax.swing.JPanel templatePanel;
    private javax.swing.JLabel textBlock1Label;
    private javax.swing.JScrollPane textBlock1Scroll;
    private javax.swing.JTextArea textBlock1Area;
    private javax.swing.JLabel textBlock2Label;
    private javax.swing.JScrollPane textBlock2Scroll;
    private javax.swing.JTextArea textBlock2Area;
    /**
     * loadSettings selects one of the two price buttons from the stored setting; onSave reads only
     * netPriceButton to choose between "N" and "B".
     */
    private javax.swing.JRadioButton grossPriceButton;
    private javax.swing.JRadioButton netPriceButton;
}
