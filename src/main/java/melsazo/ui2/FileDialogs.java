package melsazo.ui2;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import melsazo.AppContext;

public class FileDialogs
{
    /**
     * @param app The application context
     * @param iAwtMode The AWT mode for the dialog (load or save)
     * @param iSelectionMode The selection mode for the dialog
     * @param aInitialDir The initial directory for the dialog
     * @param sFileName The initially selected file name
     * @param pdfOnly Restrict to PDF
     * @param documentsOnly Restrict to CSV documents
     * @param imagesOnly Restrict to images
     * @return the selected file, or null if none was selected
     */
    public static File showFileDialog(
            AppContext app,
            int iAwtMode,
            int iSelectionMode,
            String aInitialDir,
            String sFileName,
            boolean pdfOnly,
            boolean documentsOnly,
            boolean imagesOnly)
    {
        // Set up the dialog title
        String sChooseMsg = "";
        // The title text depends on the mode; for files, a documentsOnly title overrides pdfOnly
        // when both are set.
        if (iSelectionMode == JFileChooser.FILES_ONLY)
        {
            sChooseMsg = app.getText(32);
            if (pdfOnly)
            {
                sChooseMsg = app.getText(472);
            }
            if (documentsOnly)
            {
                sChooseMsg = app.getText(473);
            }
        }
        else
        {
            sChooseMsg = app.getText(474);
        }
        // On Windows use the Swing file chooser
        if (AppContext.isWindows())
        {
            JFileChooser chooser = createFileChooser(aInitialDir, sChooseMsg);
            
            // Set the selection mode (files or directories)
            if (iSelectionMode == JFileChooser.FILES_ONLY)
            {
                chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            } else
            {
                chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            }
            // check whether an inital selected file was transferred
            if (!sFileName.isEmpty())
            {
                chooser.setSelectedFile(new File(sFileName));
            }
            if (pdfOnly)
            {
                // Index 0 is taken to be the accept-all filter; removing it leaves only the added
                // extension filter. With both pdfOnly and documentsOnly set, the second removal
                // drops the PDF filter.
                chooser.removeChoosableFileFilter(chooser.getChoosableFileFilters()[0]);
                String descr = app.getText(475);
                chooser.addChoosableFileFilter(new FileNameExtensionFilter(descr, "pdf"));
            }
            if (documentsOnly)
            {
                chooser.removeChoosableFileFilter(chooser.getChoosableFileFilters()[0]);
                String descr = app.getText(476);
                chooser.addChoosableFileFilter(new FileNameExtensionFilter(descr, "csv"));
            }
            if (imagesOnly)
            {
                // Images keep the default filter list but make this filter the active one, and the
                // accept-all choice is disabled.
                chooser.setFileFilter(new FileNameExtensionFilter("JPG, GIF, PNG " + "Images", "jpg", "gif", "png"));
                chooser.setAcceptAllFileFilterUsed(false);
            }
            // Now open select the specified files
            if (iAwtMode == FileDialog.LOAD)
            {
                if (chooser.showOpenDialog(app.getMainFrame()) == JFileChooser.APPROVE_OPTION)
                {
                    return chooser.getSelectedFile();
                } else
                {
                    return null;
                }
            } else
            {
                if (chooser.showSaveDialog(app.getMainFrame()) == JFileChooser.APPROVE_OPTION)
                {
                    return chooser.getSelectedFile();
                } else
                {
                    return null;
                }
            }
        } else
        {
            // Use the AWT FileDialog for all other OS
            File fel = null;
            
            // create the AWT native File Dialog with single selection
            FileDialog fd = createFileDialog(app.getMainFrame(), sChooseMsg, iAwtMode, aInitialDir);
            
            // macOS: let the native dialog select files or directories as the selection mode asks
            System.setProperty("apple.awt.fileDialogForDirectories", iSelectionMode == JFileChooser.FILES_ONLY ? "false" : "true");
            
            // The native dialog has no extension filter, so the extension is only suggested
            // through the prefilled name; documentsOnly overwrites the PDF name. Unlike the
            // Windows branch, imagesOnly is ignored here and the selection mode acts on macOS only.
            if (pdfOnly)
            {
                fd.setFile(sFileName + ".PDF");
            }
            if (documentsOnly)
            {
                fd.setFile(sFileName + ".CSV");
            }
            
            // Blocks until the dialog closes, because it is modal.
            fd.setVisible(true);
            // take the selected file from the native dialog
            fel = getSelectedFile(fd);
            
            return fel;
        }
    }
    
    /**
     * A null or empty directory falls back to the chooser's default directory.
     */
    private static JFileChooser createFileChooser(String aInitialDir, String aTitle)
    {
        JFileChooser jfc;
        if ((aInitialDir != null) && (!aInitialDir.isEmpty()))
        {
            jfc = new JFileChooser(aInitialDir);
        } else
        {
            jfc = new JFileChooser();
        }
        
        jfc.setDialogTitle(aTitle);
        return jfc;
    }
    
    /**
     * Returns null on cancel; otherwise the first of the dialog's files.
     */
    private static File getSelectedFile(FileDialog aDialog)
    {
        final File[] igrfiles = aDialog.getFiles();
        
        if (igrfiles.length == 0)
        {
            return null;
        }
        
        File grfile = igrfiles[0];
        
        // A path that does not exist is still returned, so a save target can be a new file.
        if (!grfile.exists())
        {
            final String grname = grfile.toString();
            grfile = new File(grname);
        }
        return grfile;
    }
    
    private static FileDialog createFileDialog(Frame aParent, String aTitle, int aMode, String aInitialDir)
    {
        FileDialog fd = new FileDialog(aParent, aTitle, aMode);
        
        if ((aInitialDir != null) && (!aInitialDir.isEmpty()))
        {
            fd.setDirectory(aInitialDir);
        }
        // Single selection, so only the first file matters to getSelectedFile.
        fd.setMultipleMode(false);
        return fd;
    }
}
