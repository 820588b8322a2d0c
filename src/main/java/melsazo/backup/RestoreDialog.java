/*
 * Modal dialog that replaces the application's data with the contents of a zip archive made by
 * BackupDialog. chooseBackupFile fills the disabled path field and remembers the archive's folder
 * in settings. startRestore validates the path, asks for confirmation, closes the database
 * connection, deletes the current data (the whole directory, or on Mac a fixed list of items) and
 * calls unzip. unzip detects the archive layout from the entry names, checks each target with
 * ensureInsideDir and writes the files. After a successful restore the dialog and parent frame are
 * hidden and the JVM exits, so the program has to be started again.
 */
package melsazo.backup;

import java.awt.Cursor;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import melsazo.AppContext;
import melsazo.dto.DtoUtils;
import melsazo.dto.database.DbConnection;
import melsazo.ui2.FileDialogs;

public class RestoreDialog extends javax.swing.JDialog {
    private AppContext app;
    /**
     * Size of the copy buffer that unzip allocates on each call; subclasses can change it.
     */
    protected int bufferSize = 16384;
    /**
     * The parent frame is kept so that startRestore can hide it before exiting.
     */
    private java.awt.Frame parentFrame;
    
    /**
     * Creates new form RestoreDialog
     */
    public RestoreDialog(java.awt.Frame parent, AppContext app) {
        // Modal: the parent frame takes no input until this dialog is hidden.
        super(parent, true);
        
        // This must run before updateTexts, which sets texts on the components it creates.
        initComponents();
        registerEscapeKey();
        
        this.parentFrame = parent;
        this.app = app;
        
        updateTexts();
        
        //Zentrieren
        java.awt.Dimension d = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // The dialog is centred on the toolkit screen size, using the size that pack set in
        // initComponents.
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
     * up by number.
     */
    private void updateTexts () {
        
        this.setTitle(this.app.getText(239));
        pathLabel.setText(this.app.getText(737)+":");
        chooseButton.setText(this.app.getText(30));
        restoreButton.setText(this.app.getText(239));
        
        pathField.setBackground(getBackground());
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        chooseButton = new javax.swing.JButton();
        pathField = new javax.swing.JTextField();
        pathLabel = new javax.swing.JLabel();
        restoreButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Daten wiederherstellen");
        setResizable(false);

        chooseButton.setText("auswählen...");
        chooseButton.addActionListener(new ChooseBackupFileListener(this));

        // The field is disabled, so the path can come only from chooseBackupFile.
        pathField.setEnabled(false);

        pathLabel.setText("Siecherungsdatei, die zurückgespielt werden soll:");

        restoreButton.setText("Daten wiederherstellen");
        restoreButton.addActionListener(new RestoreButtonListener(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(pathLabel)
                    .addComponent(restoreButton)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(pathField, GroupLayout.DEFAULT_SIZE, 660, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(chooseButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pathLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(pathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chooseButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(restoreButton)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }

    /**
     * Opens a file dialog that starts at the current field text, or at the saved backup directory
     * when the field is empty; its mode and flags are passed straight through to FileDialogs.
     */
    void chooseBackupFile(java.awt.event.ActionEvent evt) {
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
                0,
                JFileChooser.OPEN_DIALOG,
                fileType, "", false, false, false);
        
        // Null means the user cancelled, and nothing changes.
        if ( destDir != null ) {
            File destParent = destDir.getParentFile();
            pathField.setText(destDir.toString());
            // The archive's folder is saved as the backup directory, so later backup and restore
            // dialogs start there; refreshSettings follows the change.
            this.app.getSettings().setVerzBackup(destParent.toString());
            
            this.app.refreshSettings();
        }
        
    }
    
    /**
     * Checks run in order: non-empty path, length, .zip suffix, existing file, then user
     * confirmation. Each failure shows an error and returns before any data is touched.
     */
    final void startRestore(java.awt.event.ActionEvent evt) {
        String backupFile = pathField.getText();
        if ( backupFile.isEmpty() ) {
            JOptionPane.showMessageDialog(this,
                    this.app.getText(734),
                    this.app.getText(29),
                JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Off Mac this guard keeps substring(length-4) below in range. Example: a.zi (length 4) is
        // rejected here, and C:\b.zip reaches the suffix check.
        if ( AppContext.isMac() == false &&  backupFile.length() < 5 ) {
            JOptionPane.showMessageDialog(this,
                    this.app.getText(734),
                    this.app.getText(29),
                JOptionPane.ERROR_MESSAGE);
            return;
        }
         
        // The suffix is compared case-insensitively, so B.ZIP passes; on Mac any file name is
        // accepted.
        if ( !backupFile.substring(backupFile.length()-4).equalsIgnoreCase(".zip") && ! AppContext.isMac() ) {
            JOptionPane.showMessageDialog(this,
                    this.app.getText(738),
                    this.app.getText(29),
                    JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        try {
            File zipFile =  new File(backupFile);
            // isFile is false both for a missing path and for a directory.
            if ( zipFile.isFile() == false ) {
                JOptionPane.showMessageDialog(this,
                    this.app.getText(739),
                    this.app.getText(29),
                    JOptionPane.ERROR_MESSAGE);
                return;
            }
            
            int answer = JOptionPane.showConfirmDialog(null,
                    this.app.getText(740),
                    this.app.getText(60),
                    JOptionPane.YES_NO_OPTION);
            
            // Any answer but Yes, including closing the dialog, leaves the data untouched.
            if ( answer != JOptionPane.YES_OPTION ) return;
            
            // From here on the current data is changed; the database is not reopened afterwards
            // because the program exits at the end.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            
            //Close the database connection
            DbConnection.close();
            
            //Delete the current datafiles and folders
            File destDir;
            if ( AppContext.isMac() ) {
                deleteDataFiles();
                destDir = new File(DtoUtils.getDataDirectory());
            }
            else {
                // This removes the data directory itself, and its boolean result is not checked;
                // unzip recreates the folder with mkdir.
                deleteRecursive(new File(DtoUtils.getDataDirectory()));
                destDir = new File(DtoUtils.getDataDirectory());
            }

            //Extract the whole ZIP-Archiv
            unzip(zipFile,destDir);
            this.app.refreshView();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch(Exception ex) {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            this.app.showErrorMessage(ex.toString());
            return;
        }
        
        JOptionPane.showMessageDialog(this, 
                this.app.getText(742)+"\n"+
                this.app.getText(743),
                this.app.getText(60),
                JOptionPane.INFORMATION_MESSAGE);

        // After success the program ends; the restored data takes effect at the next start.
        this.setVisible(false);
        this.parentFrame.setVisible(false);
        System.exit(0);
    }
    
    /**
     * Archives from createSimpleBackup start every entry with the data folder name, and that first
     * segment is removed before extracting. Archives from createFullBackup hold entries relative
     * to the data folder (the database file at the top), so they are extracted as they are.
     */
    private void unzip(File zipFile_File, File destDir) throws IOException {
        // mkdir creates only the last path level, so the parent of the data directory must already
        // exist.
        if (!destDir.exists()) destDir.mkdir();
        ZipFile zipFile = null;

        System.out.println("ZIP-archive: "+zipFile_File.toString());
        System.out.println("ZIP-destDir: "+destDir.toString());

        try{
            zipFile = new ZipFile(zipFile_File);
            // inDataFolder stays true only when every entry name contains '/'. One top-level
            // entry, such as dmeta_rv.mv.db from createFullBackup, sets it to false, and then no
            // names are stripped.
            boolean inDataFolder = true;
            // This first pass reads all entry names before any file is written.
            for (Enumeration e = zipFile.entries(); e.hasMoreElements();) {
                if (((ZipEntry) e.nextElement()).getName().indexOf('/') < 0) inDataFolder = false;
            }
            Enumeration entries = zipFile.entries();
            byte[] buf = new byte[bufferSize];
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry)entries.nextElement();
                
                String entryFileName_full = entry.getName();
                System.out.println("ZIP-entryFileName_full: "+entryFileName_full);
                // sep is -1 only for a name without '/', and such a name exists only when
                // inDataFolder is false, so it is never used to strip.
                int sep = entryFileName_full.indexOf('/');
                System.out.println("ZIP-entryFileName sep: "+sep);
                
                // Example: data/images/a.png with sep 4 gives images/a.png.
                String entryFileName = inDataFolder ? entryFileName_full.substring(sep+1) : entryFileName_full;
                System.out.println("ZIP-entryFileName: "+entryFileName);
                
                // The parent folder is checked before it is created, and the file itself is
                // checked again below. A name such as data/../../x resolves outside destDir and
                // aborts the restore with an IOException.
                File dir = getEntryParentDir(entryFileName, destDir);
                ensureInsideDir(destDir, dir, entryFileName_full);
                if (!dir.exists()) {
                    System.out.println("ZIP-001");
                    dir.mkdirs();
                }
                System.out.println("ZIP-002");
                // Directory entries create only their folder, through dir above.
                if (!entry.isDirectory()) {
                    System.out.println("ZIP-entryFileName: "+entryFileName);
                    File targetFile = new File(destDir, entryFileName);
                    ensureInsideDir(destDir, targetFile, entryFileName_full);
                    
                    System.out.println("ZIP-targetFile (FROM): "+entry);
                    System.out.println("ZIP-targetFile (TO): "+targetFile);
                    try {
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(targetFile));
                        BufferedInputStream bis = new BufferedInputStream(zipFile.getInputStream(entry));

                        System.out.println("ZIP-009");

                        int len = 0;
                        while ((len = bis.read(buf)) > 0) {
                            bos.write(buf, 0, len);
                        }
                        System.out.println("ZIP-010");
                        bos.flush();
                        System.out.println("ZIP-011");
                        bos.close();
                        System.out.println("ZIP-012");
                        bis.close();
                        System.out.println("ZIP-013");
                    } catch(java.io.IOException ioe) {
                        System.out.println("ZIP-009-b");
                        if ( AppContext.isMac() == false )
                            throw ioe;
                    }
                }
            }
        } catch(java.io.IOException ioe2) {
            System.out.println("ZIP-IOException");
            throw ioe2;
        } finally {
            // The archive is closed on every path, including a rethrown error.
            if (zipFile != null) zipFile.close();
        }
        System.out.println("ZIP-Fertig!");
        
    }

    /**
     * Canonical paths resolve .. and symbolic links before the comparison. The
     * separator-terminated prefix keeps /x/data2 from passing as inside /x/data. Example: base
     * /x/data with target /x/data/../y gives /x/y and throws. A target equal to the base is
     * allowed, which covers top-level entries whose parent is destDir itself.
     */
    private static void ensureInsideDir(File baseDir, File target, String entryName) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("ZIP entry outside of target directory: " + entryName);
        }
    }

    /**
     * Keeps the text up to and including the last '/'. Example: images/a.png gives images/, and a
     * name without '/' gives an empty string, which is destDir itself.
     */
    private File getEntryParentDir(String entryFileName, File destDir) {
        String entryDirString = entryFileName.substring(0, entryFileName.lastIndexOf('/') + 1);
        return new File(destDir, entryDirString);
    }

    /**
     * Returns true when dir does not exist, and false for null or a plain file. It deletes
     * children first and the directory last, and stops at the first failed delete, leaving the
     * remaining entries in place.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir == null) {
            return false;
        } else if (!dir.exists()) {
            return true;
        } else if (!dir.isDirectory()) {
            return false;
        }

        String[] list = dir.list();
        // dir.list returns null for an unreadable directory; the loop is then skipped, and the
        // final delete decides the result.
        if (list != null) {
          for (int i = 0; i < list.length; i++) {
              File entry = new File(dir, list[i]);

              if (entry.isDirectory()) {
                  if (!deleteRecursive(entry)) {
                    return false;
                  }
              } else {
                  if (!entry.delete()) {
                      return false;
                  }
              }
          }
        }

        return dir.delete();
    }

    /**
     * With WHEN_IN_FOCUSED_WINDOW, Escape pressed anywhere in the dialog hides it through
     * RestoreCancelListener.
     */
    private void registerEscapeKey() {
        RestoreCancelListener myEscapeActionListener = new RestoreCancelListener(this);
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        getRootPane().registerKeyboardAction(myEscapeActionListener,escapeKeyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    
    /**
     * Mac path: deletes the items that createFullBackup archives, plus seven more named items, and
     * ignores every result. File.delete removes a directory only when it is empty, so files inside
     * images, temp or template stay, and unzip writes over those with the same names.
     */
    private void deleteDataFiles() {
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
        
        // These seven items are deleted here but are not among the items that createFullBackup
        // archives.
        File defaultPresetData = new File (DtoUtils.getDataDirectory()+File.separator+"DATA041");
        defaultPresetData.delete();
        defaultPresetData = new File (DtoUtils.getDataDirectory()+File.separator+"DATA042");
        defaultPresetData.delete();
        defaultPresetData = new File (DtoUtils.getDataDirectory()+File.separator+"DATA043");
        defaultPresetData.delete();
        defaultPresetData = new File (DtoUtils.getDataDirectory()+File.separator+"DATA044");
        defaultPresetData.delete();
        defaultPresetData = new File (DtoUtils.getDataDirectory()+File.separator+"DATA045");
        defaultPresetData.delete();
        defaultPresetData = new File (DtoUtils.getDataDirectory()+File.separator+"DATA046");
        defaultPresetData.delete();
        defaultPresetData = new File (DtoUtils.getDataDirectory()+File.separator+"DATA047");
        defaultPresetData.delete();
        
        fileDB.delete();
        dirImages.delete();
        dirTemp.delete();
        dirTemplates.delete();
        dataImgWButton.delete();
        dataImgWOButton.delete();
        dataImgWDescr.delete();
        dataImgLogo.delete();
        dataImgDDBkg.delete();
        dataImgDDCamera.delete();
        dataImgVolume.delete();
    }
    
    /**
     * The component fields are created in initComponents and stay null until it runs.
     */
    private javax.swing.JButton chooseButton;
    private javax.swing.JTextField pathField;
    private javax.swing.JLabel pathLabel;
    private javax.swing.JButton restoreButton;
}
