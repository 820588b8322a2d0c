/*
 * Modal dialog that writes the application's data directory into a zip archive. The constructor
 * builds the form, replaces its texts with numbered strings from AppContext, and preloads the
 * target folder and the temp-file option from settings. chooseDirectory fills the read-only path
 * field. startBackup closes the database connection, calls createBackupFile and then reopens the
 * connection. createBackupFile uses createFullBackup on Mac, which archives a fixed list of items
 * into the chosen path itself, and createSimpleBackup elsewhere, which archives the whole data
 * folder into a timestamped zip inside the chosen folder; both write through the recursive
 * addToZip.
 */
package melsazo.backup;

import java.awt.Cursor;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import melsazo.AppContext;
import melsazo.dto.DtoUtils;
import melsazo.dto.database.DbConnection;
import melsazo.fromTemplate.DateUtils;
import melsazo.ui2.FileDialogs;

public class BackupDialog extends javax.swing.JDialog {
    /**
     * Context for texts, settings, the main frame and view refreshes; it is assigned in the
     * constructor before anything reads it.
     */
    private AppContext app;
    
    /**
     * Static, so every addToZip call shares this one 8192-byte chunk buffer, across dialog
     * instances and the static createBackupFile entry point alike.
     */
    static byte[] copyBuffer = new byte[8192];
    /**
     * Static byte count of the last read into copyBuffer; it is only meaningful inside the copy
     * loop of addToZip.
     */
    static int bytesRead = 0;
    
    /**
     * Creates new form BackupDialog
     */
    public BackupDialog(java.awt.Frame parent, AppContext app) {
        // Modal: the parent frame takes no input until this dialog is hidden.
        super(parent, true);
        
        // This must run first, because updateTexts and the default-directory code below use the
        // component fields it creates, which are null until then.
        initComponents();
        registerEscapeKey();
        
        // This is assigned before updateTexts, which reads this.app for every label text.
        this.app = app;
        
        updateTexts();

        //Set Default Directory
        String verzBackup = this.app.getSettings().getVerzBackup();;
        if ( verzBackup != null ) {
            // On Mac the saved directory is not shown, so the field starts empty and the user must
            // pick a target before startBackup accepts it.
            if (!AppContext.isMac() ) {
                pathField.setText(verzBackup);
            }
        }
        
        //Set Default for "save temp files" ...
        tempCheckBox.setSelected(shouldSaveTemp(this.app));
        
        //Zentrieren
        java.awt.Dimension d = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Example: with a 1920-pixel-wide screen and a 900-pixel-wide dialog, xCenter is
        // (1920-900)/2 = 510; getWidth is already set by pack in initComponents.
        int xCenter = (d.width-this.getWidth())/2;
        int yCenter = (d.height-this.getHeight())/2;
        
        //On Linux center horizontally on the first screen
        if ( AppContext.isLinux() ) {
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice[] screens = ge.getScreenDevices();
            
            // With no screen devices reported, setLocation is never called and the dialog keeps
            // its default position.
            if ( screens.length > 0 ) {
                GraphicsDevice gd = screens[0];
                Rectangle r = gd.getDefaultConfiguration().getBounds();
                // Only the horizontal position uses the first screen's bounds; the vertical
                // position still comes from the toolkit screen size d.
                xCenter = (r.width-this.getWidth())/2;
                yCenter = (d.height-this.getHeight())/2;

                this.setLocation(xCenter,yCenter);
            }
        }
        else {
            this.setLocation(xCenter,yCenter);
        }
    }
    
    /**
     * Replaces the German texts set in initComponents with strings that AppContext.getText looks
     * up by number; the directory label uses a different text on Mac.
     */
    private void updateTexts () {
        
        this.setTitle(this.app.getText(238));
        if ( AppContext.isMac() ) {
            dirLabel.setText(this.app.getText(734)+":");
        }
        else {
            dirLabel.setText(this.app.getText(735)+":");
        }
        
        chooseButton.setText(this.app.getText(30));
        
        ((javax.swing.border.TitledBorder)optionsPanel.getBorder()).setTitle(
                this.app.getText(384));
        tempCheckBox.setText(this.app.getText(1355));
        
        backupButton.setText(this.app.getText(238));
        
        // Gives the read-only path field the dialog's background colour.
        pathField.setBackground(getBackground());
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        dirLabel = new javax.swing.JLabel();
        pathField = new javax.swing.JTextField();
        backupButton = new javax.swing.JButton();
        chooseButton = new javax.swing.JButton();
        optionsPanel = new javax.swing.JPanel();
        tempCheckBox = new javax.swing.JCheckBox();

        // The window close button disposes the dialog, while Escape and a finished backup only
        // hide it through setVisible(false).
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Daten sichern");
        setResizable(false);

        dirLabel.setText("Verzeichnis, wo die Sicherungsdatei abgelegt werden soll:");

        // The field is not editable, so the path comes only from chooseDirectory or from the saved
        // setting loaded in the constructor.
        pathField.setEditable(false);

        // The icon is loaded from the classpath resource /16_16/arrow_down_red-16.png, which must
        // be present.
        backupButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/arrow_down_red-16.png")));
        backupButton.setText("Daten sichern");
        backupButton.addActionListener(new BackupButtonListener(this));

        chooseButton.setText("auswählen...");
        chooseButton.addActionListener(new ChooseDirListener(this));

        optionsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Optionen"));

        // This starting value is overwritten in the constructor by shouldSaveTemp.
        tempCheckBox.setSelected(true);
        tempCheckBox.setText("Temporäre Dateien speichern");

        GroupLayout optionsPanelLayout = new GroupLayout(optionsPanel);
        optionsPanel.setLayout(optionsPanelLayout);
        optionsPanelLayout.setHorizontalGroup(
            optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(optionsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tempCheckBox)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        optionsPanelLayout.setVerticalGroup(
            optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(optionsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tempCheckBox)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(optionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(pathField, GroupLayout.DEFAULT_SIZE, 833, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(chooseButton))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(dirLabel)
                            .addComponent(backupButton))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(dirLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(pathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chooseButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(backupButton)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog to its preferred layout; the constructor's centering depends on the
        // width and height set here.
        pack();
    }

    /**
     * The file dialog starts at the current field text, or at the saved backup directory when the
     * field is empty. Its mode and flags are passed straight through to FileDialogs.
     */
    void chooseDirectory(java.awt.event.ActionEvent evt) {
        File destDir = null;
        String fileType;
        
        String verFiles = pathField.getText();
        if (verFiles.isEmpty()) {
            fileType = this.app.getSettings().getVerzBackup();
        }
        else {
            fileType = verFiles;
        }
        
        destDir = FileDialogs.showFileDialog(this.app,
                1,
                JFileChooser.SAVE_DIALOG,
                fileType, "", false, false, false);
        
        // Null means the user cancelled, and then neither the field nor the setting changes.
        if ( destDir != null ) {
            // Off Windows and Mac the file dialog cannot choose a folder: it returns a name typed
            // inside the chosen folder, and the backup goes to that folder.
            if ( !AppContext.isWindows() && !AppContext.isMac() && !destDir.isDirectory() ) {
                destDir = destDir.getParentFile();
            }
            String destDirString = destDir.toString();
            pathField.setText(destDirString);
            
            // Moves keyboard focus to the backup button, which is the next step.
            this.backupButton.requestFocus();
            
            //Set default directory
            if ( AppContext.isMac() ) {
                this.app.getSettings().setVerzBackup(destDir.getParent());
            }
            else {
                this.app.getSettings().setVerzBackup(destDirString);
            }
        }
    }
    
    /**
     * Steps in order: validate the target, refresh the main frame, disable the button, store the
     * temp option, close the database, archive, reopen the database and refresh the view. The
     * reopen runs whether or not archiving worked, because createBackupFile returns null instead
     * of throwing.
     */
    final void startBackup(java.awt.event.ActionEvent evt) {
        // The wait cursor is reset on each exit path below, both at the empty-path return and
        // after the archive step.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        
        String backupDir = pathField.getText();
        // An empty field means no target was chosen; Mac and the other systems show different
        // message texts.
        if ( backupDir.isEmpty() ) {
            if (AppContext.isMac() ) {
                 JOptionPane.showMessageDialog(this,
                    this.app.getText(734),
                    this.app.getText(29),
                    JOptionPane.ERROR_MESSAGE);
            }
            else {
                JOptionPane.showMessageDialog(this,
                    this.app.getText(736),
                    this.app.getText(29),
                    JOptionPane.ERROR_MESSAGE);
            }
            
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return;
        }
        
        //Refresh main frame
        this.app.refreshMainFrame();
        
        //now starting the backup
        backupButton.setEnabled(false);
        
        //Save current setting for saving temp files
        setSaveTemp(this.app, tempCheckBox.isSelected());
        
        //Close the database connection
        DbConnection.close();
        
        //Backup files
        String backupFileName = createBackupFile(this.app,backupDir, tempCheckBox.isSelected());

        //Connect to database
        DbConnection.init(this.app);
        
        this.app.refreshView();
        
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        // After a failure the error has already been shown, and the dialog stays open with the
        // button enabled for another try.
        if ( backupFileName == null ) {
            backupButton.setEnabled(true);
            return;
        }

        // On success the message shows the full path of the archive.
        JOptionPane.showMessageDialog(this, 
                this.app.getText(741)+"\n"+
                        backupFileName,
                this.app.getText(3),
                JOptionPane.PLAIN_MESSAGE);
        
        // The dialog is hidden, not disposed.
        setVisible(false);
    }
    
    /**
     * Static entry point that returns the archive path, or null on failure. A null app only
     * suppresses the error dialog, because neither variant uses app except in its catch block.
     */
    public static String createBackupFile(AppContext app, String destDir, boolean saveTemp) {
        String resFileName = null;
        if ( AppContext.isMac() ) {
            resFileName = createFullBackup(app,destDir,saveTemp);
        }
        else {
            resFileName = createSimpleBackup(app, destDir,saveTemp);
        }
        return resFileName;
    }
    
    /**
     * Archives the whole data directory. The stage string records the last step reached and is
     * shown as Code in the error message, so a failure while opening the output file reports 001.
     */
    private static String createSimpleBackup(AppContext app, String destDir, boolean saveTemp) {
        ZipOutputStream zipOut = null;
        File destFile_zip = null;

        String stage = "000";
        try {
            if ( AppContext.isMac() ) {
                destFile_zip = new File(destDir);
            }
            else {
                // The archive is named data_ plus DateUtils.currentTimestamp() plus .zip and is
                // placed in the chosen folder.
                destFile_zip = new File(destDir+File.separator+
                    "data_"+DateUtils.currentTimestamp()+".zip");
            }

            stage = "001";
            // FileOutputStream creates or overwrites the file; a missing or unwritable folder
            // throws here and is reported as stage 001.
            zipOut = new ZipOutputStream(new FileOutputStream(destFile_zip));
            
            stage = "002";
            File srcFile = new File (DtoUtils.getDataDirectory()+File.separator);
            
            stage = "003";
            // Relativizing against the data folder's parent makes each entry name start with the
            // data folder's own name. Example: folder /u/app/data and file
            // /u/app/data/images/a.png give entry data/images/a.png, and RestoreDialog.unzip later
            // strips that first segment.
            addToZip(srcFile,srcFile.getParentFile().toURI(),zipOut,saveTemp);
            
            stage = "004";
            // Closing writes the zip's central directory; an archive left unclosed cannot be read
            // back.
            zipOut.close();
            
            stage = "005";
        }
        catch (Exception e) {
            if ( app != null ) {
                app.refreshView();
                // Resets the main frame's cursor before showing the error over the main frame.
                app.getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                JOptionPane.showMessageDialog(app.getMainFrame(),
                        app.getText(331)+"\n\nCode: "+stage+"\n"+e,
                        app.getText(29),
                        JOptionPane.ERROR_MESSAGE);
            }
            return null;
        }
        return destFile_zip.toString();
    }

    /**
     * Mac variant: the archive is written to destDir itself, and it holds only the listed items,
     * relativized against the data folder so they sit at the archive root (images/a.png, not
     * data/images/a.png). addToZip skips listed files that do not exist on Mac.
     */
    private static String createFullBackup(AppContext app, String destDir, boolean saveTemp) {
        ZipOutputStream zipOut = null;
        File destFile_zip = null;

        String stage = "000";
        try {
            if ( AppContext.isMac() ) {
                destFile_zip = new File(destDir);
            }
            else {
                destFile_zip = new File(destDir+File.separator+
                    "data_"+DateUtils.currentTimestamp()+".zip");
            }

            stage = "001";
            zipOut = new ZipOutputStream(new FileOutputStream(destFile_zip));
            
            stage = "002";
            // The database file name is built as dmeta_rv plus .mv.db.
            File fileDB = new File (DtoUtils.getDataDirectory()+File.separator+"dmeta_rv"+".mv.db");
            File dirImages = new File (DtoUtils.getDataDirectory()+File.separator+"images"+File.separator);
            File dirTemp = new File (DtoUtils.getDataDirectory()+File.separator+"temp"+File.separator);
            File dirTemplates = new File (DtoUtils.getDataDirectory()+File.separator+"template"+File.separator);
            File dataImgWButton = new File (DtoUtils.getDataDirectory()+File.separator+"DATA016");
            File dataImgWOButton = new File (DtoUtils.getDataDirectory()+File.separator+"DATA017");
            File dataImgWDescr = new File (DtoUtils.getDataDirectory()+File.separator+"DATA032");
            File dataImgLogo = new File (DtoUtils.getDataDirectory()+File.separator+"DATA025");
            File dataImgDDBkg = new File (DtoUtils.getDataDirectory()+File.separator+"DATA026");
            File dataImgDDCamera = new File (DtoUtils.getDataDirectory()+File.separator+"DATA027");
            File dataImgVolume = new File (DtoUtils.getDataDirectory()+File.separator+"DATA015");

            // No stage 003 is set in this variant, so a failure while adding any item is reported
            // as Code 002.
            addToZip(fileDB,fileDB.getParentFile().toURI(),zipOut,saveTemp);
            addToZip(dirImages,dirImages.getParentFile().toURI(),zipOut,saveTemp);
            // The temp folder is added only when saveTemp is true; addToZip's own temp check
            // applies only to children named temp, not to the folder passed in.
            if ( saveTemp ) addToZip(dirTemp,dirTemp.getParentFile().toURI(),zipOut,saveTemp);
            addToZip(dirTemplates,dirTemplates.getParentFile().toURI(),zipOut,saveTemp);
            addToZip(dataImgWButton,dataImgWButton.getParentFile().toURI(),zipOut,saveTemp);
            addToZip(dataImgWOButton,dataImgWOButton.getParentFile().toURI(),zipOut,saveTemp);
            addToZip(dataImgWDescr,dataImgWDescr.getParentFile().toURI(),zipOut,saveTemp);
            addToZip(dataImgLogo,dataImgLogo.getParentFile().toURI(),zipOut,saveTemp);
            addToZip(dataImgDDBkg,dataImgDDBkg.getParentFile().toURI(),zipOut,saveTemp);
            addToZip(dataImgDDCamera,dataImgDDCamera.getParentFile().toURI(),zipOut,saveTemp);
            addToZip(dataImgVolume,dataImgVolume.getParentFile().toURI(),zipOut,saveTemp);
            
            stage = "004";
            zipOut.close();
            
            stage = "005";
        }
        catch (Exception e) {
            if ( app != null ) {
                app.refreshView();
                app.getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                JOptionPane.showMessageDialog(app.getMainFrame(),
                        app.getText(331)+"\n\nCode: "+stage+"\n"+e,
                        app.getText(29),
                        JOptionPane.ERROR_MESSAGE);
            }
            return null;
        }
        return destFile_zip.toString();
    }

    /**
     * Walks directories depth first and writes each file as one entry, named by its URI relative
     * to relativeTo. An IOException propagates to the caller's stage handling.
     */
    private static void addToZip(File file,URI relativeTo, ZipOutputStream zipOut, boolean saveTemp)
        throws java.io.IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            for (int i = 0; i < children.length; i++) {
                File systemFile = children[i];
                String[] tmpNames = systemFile.toString().split(""+File.separator+File.separator);
                String fileName = tmpNames[tmpNames.length-1];

                // Any child named temp, at any depth, is skipped when saveTemp is false, not only
                // the data folder's own temp folder.
                if ( saveTemp == false && systemFile.getName().equals("temp") ) {
                    //Skip the temp folder
                }
                else {
                    // Each archived path is printed to standard output.
                    System.out.println("Save file: "+systemFile.toString());
                    addToZip(children[i],relativeTo,zipOut,saveTemp);
                }
            }
        } 
        else {
            //On Mac don't back up files which don't exists (on all other files the backup
            //will terminate ...)
            if ( AppContext.isMac() && file.exists() ==  false ) return;
            
            // Example: relativeTo file:/a/ and file file:/a/data/x.db give data/x.db. URIs use
            // '/', so entry names use '/' on Windows too, which RestoreDialog.unzip relies on.
            URI relative = relativeTo.relativize(file.toURI());
            ZipEntry zipEntry = new ZipEntry(relative.toString());
            // putNextEntry must come before the writes, and closeEntry below finishes the entry
            // before the next one starts.
            zipOut.putNextEntry(zipEntry);
            
            FileInputStream fis = new FileInputStream(file);
            // Copies until read returns -1; an empty file gives an entry with no data.
            while ((bytesRead = fis.read(copyBuffer)) > 0)
                zipOut.write(copyBuffer, 0, bytesRead);
            fis.close();
            
            zipOut.closeEntry();
        }
    }
    
    /**
     * The setting backup.ignore.temp holds an ignore flag: a missing value or N means temp files
     * are saved (true), and any other value, such as J written by setSaveTemp, means false.
     */
    public static boolean shouldSaveTemp(AppContext app) {
        String temp = app.getSetting("backup.ignore.temp");
        if ( temp == null || temp.equals("N")) return true;
        return false;
    }
    
    /**
     * This is the inverse of shouldSaveTemp: true stores N and false stores J, so a saved choice
     * reads back unchanged.
     */
    public static void setSaveTemp(AppContext app, boolean saveTemp) {
        if ( saveTemp == true )
            app.setSetting("backup.ignore.temp", "N");
        else
            app.setSetting("backup.ignore.temp", "J");
    }
    
    /**
     * With WHEN_IN_FOCUSED_WINDOW, Escape pressed anywhere in the dialog hides it through
     * BackupCancelListener.
     */
    private void registerEscapeKey() {
        BackupCancelListener myEscapeActionListener = new BackupCancelListener(this);
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        getRootPane().registerKeyboardAction(myEscapeActionListener,escapeKeyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    
    /**
     * The component fields are created in initComponents and stay null until it runs.
     */
    private javax.swing.JButton backupButton;
    private javax.swing.JButton chooseButton;
    private javax.swing.JLabel dirLabel;
    private javax.swing.JPanel optionsPanel;
    private javax.swing.JTextField pathField;
    private javax.swing.JCheckBox tempCheckBox;
}
