/*
 * Lets the user pick a semicolon-separated file, parses its rows into InvoicePosition2 items, and
 * saves them through PositionDao, either as new entries or as price updates of matching ones. The
 * browse button runs loadCsvFile, which reads the whole file, checks the header line and fills
 * importedItems. It enables the import button only when every row parsed. The import button runs
 * importItems, which writes that list, clears the PositionDao cache, notifies the callback and
 * hides the dialog. The two steps share importedItems and the enabled state of importButton.
 */
package melsazo.settings;

import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.Money;
import melsazo.dictionary.PositionDao;
import melsazo.dict.InvoicePosition2;
import melsazo.fromTemplate.EventSink;
import melsazo.ui2.FileDialogs;

public class CsvImportDialog extends JDialog {
    
    /**
     * Supplies localized texts by numeric key, the settings that hold the last import directory,
     * and error display.
     */
    private AppContext appContext;
    /**
     * Rows parsed by the most recent loadCsvFile call; null until the first load. A new list is
     * created at the start of each parse, so after a failed parse it may hold a partial list, but
     * the import button is disabled then.
     */
    private List<InvoicePosition2> importedItems;
    /**
     * Called with a null argument after an import completes, just before the dialog hides.
     */
    private EventSink callback;
    
    /** Creates the CSV import dialog. */
    public CsvImportDialog(Frame frame, AppContext appContext, EventSink callback)  {
        // Modal: for a JDialog this means showing it blocks the caller until the dialog is hidden
        // or disposed.
        super(frame, true);
        // Components must exist and be packed before configureWindow reads the dialog size for
        // centering, and before applyTranslations sets their texts.
        initComponents();
        configureWindow();
        // appContext is only assigned after the two calls above, which don't use it, and it must
        // be set before applyTranslations, which reads every text through it.
        this.appContext = appContext;
        this.callback = callback;
        
        applyTranslations();
    }
    
    /**
     * Overwrites the German design-time texts from initComponents with localized texts looked up
     * by numeric key, and puts the dialog into its idle state with no file loaded.
     */
    private void applyTranslations() {
        
        setTitle(appContext.getText(422));
        titleLabel.setText(appContext.getText(423));
        
        tabbedPane.setTitleAt(0, appContext.getText(424));
        // Captions get a colon appended here, so the looked-up texts are used without one.
        separatorCaptionLabel.setText(appContext.getText(426) + ":");
        headerLabel.setText(appContext.getText(427) + ":");
        columnNamesLabel.setText(appContext.getText(428));
        codeCaptionLabel.setText(appContext.getText(338) + ":");
        nameCaptionLabel.setText(appContext.getText(429) + ":");
        unityCaptionLabel.setText(appContext.getText(278) + ":");
        priceCaptionLabel.setText(appContext.getText(337) + ":");
        
        tabbedPane.setTitleAt(1, appContext.getText(425));
        // The sample keeps the literal header code;name;unity;price because loadCsvFile matches
        // exactly these column names; only the sample cell contents are localized.
        exampleTextArea.setText(
            "code;name;unity;price" + "\n" +
            "A001;" + appContext.getText(430) + " 1;" + appContext.getText(431) + ";10,00" + "\n" +
            "A002;" + appContext.getText(430) + " 2;" + appContext.getText(431) + ";14,99");
        
        browseButton.setText(appContext.getText(32));
        entryCountCaptionLabel.setText(appContext.getText(432));
        columnCountCaptionLabel.setText(appContext.getText(433));
        importButton.setText(appContext.getText(434));
        
        // give read-only fields the dialog background
        separatorField.setBackground(getBackground());
        codeField.setBackground(getBackground());
        nameField.setBackground(getBackground());
        unityField.setBackground(getBackground());
        priceField.setBackground(getBackground());
        filePathField.setBackground(getBackground());
        exampleTextArea.setBackground(getBackground());
        
        // Clears the placeholder text that initComponents puts in the error label.
        errorLabel.setText("");
        // Import stays off until loadCsvFile has parsed a file without error.
        importButton.setEnabled(false);
        
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Builds the component tree with GroupLayout. In GroupLayout each component must be placed
        // in both the horizontal and the vertical group, so a new field needs entries in both.
        progressBar = new javax.swing.JProgressBar();
        contentPanel = new javax.swing.JPanel();
        titleLabel = new javax.swing.JLabel();
        tabbedPane = new javax.swing.JTabbedPane();
        formatPanel = new javax.swing.JPanel();
        separatorCaptionLabel = new javax.swing.JLabel();
        separatorField = new javax.swing.JTextField();
        headerLabel = new javax.swing.JLabel();
        headerCheckBox = new javax.swing.JCheckBox();
        columnNamesLabel = new javax.swing.JLabel();
        nameCaptionLabel = new javax.swing.JLabel();
        priceCaptionLabel = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();
        priceField = new javax.swing.JTextField();
        codeCaptionLabel = new javax.swing.JLabel();
        unityCaptionLabel = new javax.swing.JLabel();
        codeField = new javax.swing.JTextField();
        unityField = new javax.swing.JTextField();
        examplePanel = new javax.swing.JPanel();
        scrollPane = new javax.swing.JScrollPane();
        exampleTextArea = new javax.swing.JTextArea();
        filePanel = new javax.swing.JPanel();
        filePathField = new javax.swing.JTextField();
        browseButton = new javax.swing.JButton();
        entryCountCaptionLabel = new javax.swing.JLabel();
        entryCountLabel = new javax.swing.JLabel();
        columnCountCaptionLabel = new javax.swing.JLabel();
        columnCountLabel = new javax.swing.JLabel();
        errorLabel = new javax.swing.JLabel();
        buttonPanel = new javax.swing.JPanel();
        importButton = new javax.swing.JButton();

        // Closing the window disposes the dialog, whereas Escape and a finished import only hide
        // it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Import von Rechnungspositionen");

        titleLabel.setText("Import aus einer CSV-Datei");

        separatorCaptionLabel.setText("Trennzeichen:");

        // The separator field is display-only because the parser always splits on ';' regardless
        // of what is shown here.
        separatorField.setEditable(false);
        separatorField.setText(";");

        headerLabel.setText("Erste Zeile beinhaltet Spaltennamen:");

        // Selected and locked because loadCsvFile always reads the first line as column names.
        headerCheckBox.setSelected(true);
        headerCheckBox.setEnabled(false);
        headerCheckBox.setMargin(new java.awt.Insets(0, 0, 2, 2));

        columnNamesLabel.setFont(new java.awt.Font("Tahoma", 1, 13));
        columnNamesLabel.setText("Spaltennamen");

        nameCaptionLabel.setText("Positionsbezeichnung:");

        priceCaptionLabel.setText("Preis:");

        nameField.setEditable(false);
        nameField.setText("name");

        priceField.setEditable(false);
        priceField.setText("price");

        codeCaptionLabel.setText("Kennung:");

        unityCaptionLabel.setText("Einheit:");

        codeField.setEditable(false);
        codeField.setText("code");

        unityField.setEditable(false);
        unityField.setText("unity");

        // Captions sit right-aligned in one column and the fields left-aligned in the next,
        // followed by a stretchable trailing gap.
        GroupLayout formatPanelLayout = new GroupLayout(formatPanel);
        formatPanel.setLayout(formatPanelLayout);
        formatPanelLayout.setHorizontalGroup(
            formatPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(formatPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formatPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(priceCaptionLabel)
                    .addComponent(nameCaptionLabel)
                    .addComponent(columnNamesLabel)
                    .addComponent(headerLabel)
                    .addComponent(separatorCaptionLabel)
                    .addComponent(codeCaptionLabel)
                    .addComponent(unityCaptionLabel))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(formatPanelLayout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(separatorField, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                    .addComponent(headerCheckBox)
                    .addComponent(nameField, GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE)
                    .addComponent(priceField, GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE)
                    .addComponent(codeField)
                    .addComponent(unityField))
                .addContainerGap(185, Short.MAX_VALUE))
        );
        formatPanelLayout.setVerticalGroup(
            formatPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(formatPanelLayout.createSequentialGroup()
                .addGap(7, 7, 7)
                .addGroup(formatPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(separatorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(separatorCaptionLabel))
                .addGap(7, 7, 7)
                .addGroup(formatPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(headerCheckBox)
                    .addComponent(headerLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(columnNamesLabel)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(formatPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(codeCaptionLabel)
                    .addComponent(codeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(formatPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(nameCaptionLabel)
                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(formatPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(unityCaptionLabel)
                    .addComponent(unityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(formatPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(priceCaptionLabel)
                    .addComponent(priceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(228, Short.MAX_VALUE))
        );
        tabbedPane.addTab("Format-Beschreibung", formatPanel);

        exampleTextArea.setEditable(false);
        exampleTextArea.setColumns(20);
        exampleTextArea.setFont(new java.awt.Font("Arial", 0, 14));
        exampleTextArea.setRows(5);
        // Replaced in applyTranslations by a sample with localized cell contents.
        exampleTextArea.setText("code;name;unity;price\nA001;Artikel 1;Stück;10,00\nA002;Artikel 2;Stück;14,99");
        scrollPane.setViewportView(exampleTextArea);

        GroupLayout examplePanelLayout = new GroupLayout(examplePanel);
        examplePanel.setLayout(examplePanelLayout);
        examplePanelLayout.setHorizontalGroup(
            examplePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(examplePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 534, Short.MAX_VALUE)
                .addContainerGap())
        );
        examplePanelLayout.setVerticalGroup(
            examplePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(examplePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE)
                .addContainerGap())
        );
        tabbedPane.addTab("Beispiel-Datei", examplePanel);

        filePathField.setEditable(false);

        browseButton.setText("Datei auswählen");
        // The browse button leads to loadCsvFile through BrowseActionListener.
        browseButton.addActionListener(new BrowseActionListener(this));

        entryCountCaptionLabel.setText("Anzahl der Einträge:");

        entryCountLabel.setText("0");

        columnCountCaptionLabel.setText("Anzahl der Spalten:");

        columnCountLabel.setText("0");

        errorLabel.setFont(new java.awt.Font("Tahoma", 1, 13));
        errorLabel.setForeground(new java.awt.Color(255, 0, 0));
        errorLabel.setText("jLabel20");

        // The path field and browse button share one row; the entry count, the column count and
        // the error label stack below it.
        GroupLayout filePanelLayout = new GroupLayout(filePanel);
        filePanel.setLayout(filePanelLayout);
        filePanelLayout.setHorizontalGroup(
            filePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(filePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(filePanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(Alignment.TRAILING, filePanelLayout.createSequentialGroup()
                        .addComponent(filePathField)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(browseButton))
                    .addGroup(filePanelLayout.createSequentialGroup()
                        .addGroup(filePanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(errorLabel)
                            .addGroup(filePanelLayout.createSequentialGroup()
                                .addGroup(filePanelLayout.createParallelGroup(Alignment.TRAILING)
                                    .addComponent(columnCountCaptionLabel)
                                    .addComponent(entryCountCaptionLabel))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(filePanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(entryCountLabel)
                                    .addComponent(columnCountLabel))))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        filePanelLayout.setVerticalGroup(
            filePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(filePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(filePanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(filePathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(browseButton))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(filePanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(entryCountCaptionLabel)
                    .addComponent(entryCountLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(filePanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(columnCountCaptionLabel)
                    .addComponent(columnCountLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(errorLabel)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The icon is loaded from the root of the classpath.
        importButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/import24.png")));
        importButton.setText("Daten importieren");
        // The import button leads to importItems through ImportActionListener.
        importButton.addActionListener(new ImportActionListener(this));

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(importButton)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(importButton)
        );

        // Stacks the title, the tabbed pane, the file panel and the button panel from top to
        // bottom.
        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(tabbedPane)
                    .addComponent(titleLabel))
                .addContainerGap())
            .addComponent(filePanel, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(buttonPanel, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(tabbedPane)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(filePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // Sizes the dialog to its preferred size; configureWindow relies on this size when
        // centering.
        pack();
    }

    /**
     * Runs when the browse button is pressed. Lets the user choose a file, reads it whole,
     * validates the header line and turns each non-blank data line into an InvoicePosition2. Once
     * a file is chosen, every return before the end leaves the import button disabled; after a
     * failed parse or header check, errorLabel shows the reason.
     */
    void loadCsvFile(ActionEvent evt) {
        
        // get last used directory
        String verzKundenImport = appContext.getSettings().getVerzKundenImport(); 
        String baseName = "";
        
        File selectedFile = FileDialogs.showFileDialog(appContext,
            0,
            0,
            verzKundenImport,
            baseName,
            false,
            true,
            false);
        
        // Nothing was chosen, so the dialog and the settings stay as they were.
        if (selectedFile==null)
            return;
        
        // remember directory
        String exportDirectory = selectedFile.getParent();
        // getParent is null for a path without a parent directory; the stored directory is kept
        // unchanged then. refreshSettings is called after the new value is stored.
        if (exportDirectory!=null) {
            appContext.getSettings().setVerzKundenImport(exportDirectory);
            appContext.refreshSettings();
        }
        
        // change interface
        String filePath = selectedFile.toString();
        filePathField.setText(filePath);
        // Disabled before parsing so that a failure below leaves no import possible with stale or
        // partial data.
        importButton.setEnabled(false);
        
        // import data
        StringBuilder stringBuilder = new StringBuilder(); 
        try {
            
            // FileReader without a charset uses the platform default encoding; characters are
            // appended one by one until read returns -1 at end of file.
            FileReader fileReader = new FileReader(selectedFile);
            int data = -1;
            while ((data = fileReader.read()) != -1) {
                stringBuilder.append((char)data);
            }
            fileReader.close();
            
        } catch (IOException ex) {
            // After a read error the message is shown and parsing continues with whatever text was
            // read before the error.
            appContext.showErrorMessage(appContext.getText(435));
        }
        
        // Splitting on \n keeps a trailing \r on each line of a CRLF file, which later steps strip
        // or skip. String.split drops trailing empty strings, so input made only of line breaks
        // yields zero lines, while a fully empty input yields one empty line.
        String[] fileLines = stringBuilder.toString().split("\\n");
        
        // Shows the error text; the import button stays disabled and importedItems is left as it
        // was.
        if (fileLines.length==0) {
            errorLabel.setText(appContext.getText(436));
            return;
        }
        
        // The first line is always taken as the header row.
        String headers = fileLines[0];
        
        // Every header cell must be non-blank except the last, which may be blank when it is the
        // leftover of a line ending. For example 'code;;price' fails at index 1, while
        // 'code;name;\r' passes because its final cell '\r' trims to empty and is the last one.
        String lastCol = "";
        for (int c=0 ; c<headers.split(";").length ; c++) {
            String header = headers.split(";")[c];
            if (header.trim().isEmpty() && c!=(headers.split(";").length-1)) {
                errorLabel.setText(appContext.getText(437));
                return;
            }
            lastCol = header;
        }
        
        // A blank last header cell is not counted. 'code;name;\r' splits into 3 cells with the
        // last blank, so columnCount is 2; 'code;name\r' splits into 2 non-blank cells and also
        // gives 2.
        int columnCount = 0;
        if (lastCol.trim().isEmpty())
            columnCount = headers.split(";").length-1;
        else
            columnCount = headers.split(";").length;
        
        // A new list for every load, so items from an earlier file never carry over.
        importedItems = new ArrayList<>();
        
        for (int r=1 ; r<fileLines.length ; r++) {
            
            // Lines that are blank after trimming, such as a lone \r, are skipped and not counted
            // as entries.
            if (fileLines[r].trim().isEmpty())
                continue;
            InvoicePosition2 invoicePosition = new InvoicePosition2();
            // Rows are split independently of the header, so a row may have fewer or more cells
            // than columnCount; cells beyond columnCount are ignored.
            String[] row = fileLines[r].split(";");
            for (int c=0 ; c<columnCount ; c++) {
                
                // Headers are matched case-insensitively after removing \r but without trimming,
                // so ' name' with a leading space matches no field and its column is ignored, as
                // is any unknown column name. If a name appears twice, the later column overwrites
                // the earlier value.
                String header = headers.split(";")[c].replaceAll("\r", "");
                // Missing cells read as empty. For 'A001;Artikel 1;Stück;' split drops the
                // trailing empty cell and leaves 3 cells, so the price at index 3 becomes '' and
                // the item gets no price.
                String cellValue = c < row.length ? row[c].replaceAll("\r", "") : "";
                
                if (header.equalsIgnoreCase("code")) {
                    invoicePosition.setIdentifier(cellValue);
                } else if (header.equalsIgnoreCase("name")) {
                    invoicePosition.setDescription(cellValue);
                } else if (header.equalsIgnoreCase("unity")) {
                    invoicePosition.setUnit(cellValue);
                } else if (header.equalsIgnoreCase("price")) {
                    try {
                        // An empty price cell leaves the item without a price. If a price cannot
                        // be parsed, the whole load stops and the message shows the offending cell
                        // value.
                        invoicePosition.setPrice(cellValue.isEmpty() ? null : Money.parse(melsazo.ui.AppContext.getInstance(), cellValue));
                    } catch (Exception ex) {
                        // The message carries the raw cell value; importedItems keeps the items
                        // parsed so far, but the import button stays disabled.
                        errorLabel.setText(appContext.getText(438) + " [" + appContext.getText(53) + ": " + cellValue + "]");
                        return;
                    }
                }
            }
            // Each non-blank line adds one item, even if none of its columns matched a known name.
            importedItems.add(invoicePosition);
        }
        
        // update interface
        columnCountLabel.setText("" + columnCount);
        entryCountLabel.setText("" + importedItems.size());
        errorLabel.setText("");
        importButton.setEnabled(true);
        
    }
    
    /**
     * Runs when the import button is pressed and works on the importedItems from the last
     * successful load. For each item it looks up a stored entry with the same identifier,
     * description and unit: without one the item is saved as new, with one only that entry's price
     * is replaced and updated. The success message counts every processed item, new and updated
     * alike.
     */
    final void importItems(ActionEvent evt) {
        
        try {
            
            for (InvoicePosition2 item : importedItems) {
                InvoicePosition2 existingItem = findExisting(item);
                if (existingItem == null)
                    PositionDao.save(item);
                else {
                    // A missing price in the file also sets the matching entry's price to null.
                    existingItem.setPrice(item.getPrice() == null ? null : item.getPrice().copy());
                    PositionDao.update(existingItem);
                }
            }
            
            // reload entries in dictionary
            PositionDao.clearCache();
            
            JOptionPane.showMessageDialog(
                CsvImportDialog.this,
                "" + importedItems.size() + " " + appContext.getText(440),
                appContext.getText(60),
                JOptionPane.INFORMATION_MESSAGE);
            
            // The callback runs before hiding, and only when no AppException was thrown during the
            // loop.
            callback.accept(null);
            setVisible(false);
            
        } catch (AppException ex) {
            // On the first AppException the loop stops, no success message or callback follows,
            // and the dialog stays open.
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }
    
    /**
     * Linear search over all stored entries, repeated for each imported item. A match needs
     * identifier, description and unit to be equal by String.equals, so case and spaces count.
     * Returns null when nothing matches.
     */
    private InvoicePosition2 findExisting(InvoicePosition2 item) throws AppException {
        for (InvoicePosition2 dictItem : (List<InvoicePosition2>) PositionDao.getAll())
            if (item.getIdentifier().equals(dictItem.getIdentifier()) &&
                item.getDescription().equals(dictItem.getDescription()) &&
                item.getUnit().equals(dictItem.getUnit()))
                return dictItem;
        return null;
    }
    
    /**
     * Binds Escape to hiding the dialog and centers it on the screen. It needs the packed size, so
     * it runs after initComponents.
     */
    private void configureWindow() {
        CancelActionListener3 escapeActionListener = new CancelActionListener3(this);
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child component has focus.
        getRootPane().registerKeyboardAction(escapeActionListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        // center window on screen
        java.awt.Dimension screenSize =
            java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Example: a 1920x1080 screen and a 600x500 dialog give x=660 and y=290.
        int x = (screenSize.width - getWidth())/2;
        int y = (screenSize.height - getHeight())/2;
        // on Linux, center horizontally on the first screen device
        if (melsazo.AppContext.isLinux()) {
            // Only x is recomputed from the first device's width; y stays as computed from the
            // toolkit size. Without any screen device, setLocation is not called and the default
            // position is kept.
            GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice[] device = environment.getScreenDevices();
            if (device.length > 0) {
                GraphicsConfiguration config = device[0].getDefaultConfiguration();
                x = (config.getBounds().width - getWidth()) / 2;
                setLocation(x, y);
            }
        } else
            setLocation(x, y);
    }
    
    
    /**
     * Component fields, all assigned in initComponents; applyTranslations and loadCsvFile read
     * them, so neither may run before initComponents.
     */
    private javax.swing.JButton browseButton;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JLabel codeCaptionLabel;
    private javax.swing.JTextField codeField;
    private javax.swing.JLabel columnCountCaptionLabel;
    private javax.swing.JLabel columnCountLabel;
    private javax.swing.JLabel columnNamesLabel;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JLabel entryCountCaptionLabel;
    private javax.swing.JLabel entryCountLabel;
    /**
     * Shows load problems in red; empty text means the last load finished without error.
     */
    private javax.swing.JLabel errorLabel;
    private javax.swing.JPanel examplePanel;
    private javax.swing.JTextArea exampleTextArea;
    private javax.swing.JPanel filePanel;
    private javax.swing.JTextField filePathField;
    private javax.swing.JPanel formatPanel;
    private javax.swing.JCheckBox headerCheckBox;
    private javax.swing.JLabel headerLabel;
    private javax.swing.JButton importButton;
    private javax.swing.JLabel nameCaptionLabel;
    private javax.swing.JTextField nameField;
    private javax.swing.JLabel priceCaptionLabel;
    private javax.swing.JTextField priceField;
    private javax.swing.JProgressBar progressBar;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JLabel separatorCaptionLabel;
    private javax.swing.JTextField separatorField;
    private javax.swing.JTabbedPane tabbedPane;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JLabel unityCaptionLabel;
    private javax.swing.JTextField unityField;
    
}
