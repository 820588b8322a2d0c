/*
 * Shows a modal picker for a file or a directory and returns the chosen File, or null when nothing
 * is chosen. chooseFile first builds a translated title. On Windows it configures a JFileChooser
 * from createChooser with a selection mode, a preselected file and filters, and then opens a load
 * or save dialog. On other systems it uses an AWT FileDialog from createDialog, sets the macOS
 * directory property, preselects a name and reads the result through selectedFile.
 */
package melsazo.filedialog;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import melsazo.ui.AppContext;
import melsazo.locale.Translator;

/**
 * Auswahl einer Datei oder eines Verzeichnisses: unter Windows per JFileChooser, sonst per FileDialog.
 */
public class FileChooser {


    /**
     * mode is compared with FileDialog.LOAD, and any other value is treated as save. Any
     * selectionMode other than FILES_ONLY selects directories.
     */
    public static File chooseFile(AppContext app, int mode, int selectionMode, String initialDirectory, String selectedFile, boolean onlyPdf, boolean onlyCsv, boolean onlyImages) {

        // The title is assigned in order, so onlyCsv overrides onlyPdf. onlyImages never changes
        // the title.
        String title = selectionMode == JFileChooser.FILES_ONLY ?
                Translator.translate("datei_auswaehlen") : Translator.translate("verzeichnis_auswaehlen");
        if (selectionMode == JFileChooser.FILES_ONLY && onlyPdf) {
            title = Translator.translate("pdf-datei_auswaehlen");
        }
        if (selectionMode == JFileChooser.FILES_ONLY && onlyCsv) {
            title = Translator.translate("csv-datei_auswaehlen");
        }
        if (AppContext.isWindows()) {
            JFileChooser fc = createChooser(initialDirectory, title);

            if (selectionMode == JFileChooser.FILES_ONLY) {
                fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
            } else {
                fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            }

            if (!selectedFile.isEmpty()) {
                fc.setSelectedFile(new File(selectedFile));
            }

            if (onlyPdf) {
                // On a fresh chooser, index 0 is the accept-all filter. If both flags are set, the
                // CSV branch then removes the PDF filter just added, so only the CSV filter
                // remains.
                fc.removeChoosableFileFilter(fc.getChoosableFileFilters()[0]);
                String desc = Translator.translate("pdf-format");
                FileNameExtensionFilter filter = new FileNameExtensionFilter(desc, "pdf");
                fc.addChoosableFileFilter(filter);
            }
            if (onlyCsv) {
                fc.removeChoosableFileFilter(fc.getChoosableFileFilters()[0]);
                String desc = Translator.translate("csv-format");
                FileNameExtensionFilter filter = new FileNameExtensionFilter(desc, "csv");
                fc.addChoosableFileFilter(filter);
            }
            if (onlyImages) {
                // The image filter becomes the active filter, and accept-all is removed from the
                // list.
                FileNameExtensionFilter filter = new FileNameExtensionFilter("JPG, GIF, PNG " + Translator.translate("bilder"), "jpg", "gif", "png");
                fc.setFileFilter(filter);
                fc.setAcceptAllFileFilterUsed(false);
            }

            // A file is returned only on APPROVE_OPTION; cancel or a dialog error falls through to
            // null.
            if (mode == FileDialog.LOAD) {
                int ret = fc.showOpenDialog(app.getMainFrame());
                if (ret == JFileChooser.APPROVE_OPTION) {
                    return fc.getSelectedFile();
                }
            } else {            // SAVE
                int ret = fc.showSaveDialog(app.getMainFrame());
                if (ret == JFileChooser.APPROVE_OPTION) {
                    return fc.getSelectedFile();
                }
            }
            return null;
        } else {            // other systems
            FileDialog fd = createDialog(app.getMainFrame(), title, mode, initialDirectory);
            // Sets the macOS property from selectionMode so FileDialog picks files or
            // directories as requested.
            String apple = "apple.awt.fileDialogForDirectories";
            // System.setProperty changes a JVM-wide setting, so the value stays in effect after
            // this call until the next call sets it again.
            System.setProperty(apple, selectionMode == JFileChooser.FILES_ONLY ? "false" : "true");

            if (onlyPdf) {        // zum Öffnen und Speichern
                // Preselects a name with a suffix appended, e.g. "rechnung" becomes
                // "rechnung.PDF". With both flags set, the CSV name replaces it.
                fd.setFile(selectedFile + ".PDF");
            }
            if (onlyCsv) {
                fd.setFile(selectedFile + ".CSV");
            }

            fd.setVisible(true);    // this will block until you choose a file or press the cancel button
            return selectedFile(fd);
        }
    }

    private static JFileChooser createChooser(String initialDirectory, String title) {
        JFileChooser fc;
        // A null or empty directory leaves JFileChooser at its default starting directory.
        if (initialDirectory != null && !initialDirectory.isEmpty()) {
            fc = new JFileChooser(initialDirectory);
        } else {
            fc = new JFileChooser();
        }
        fc.setDialogTitle(title);
        return fc;
    }

    private static File selectedFile(FileDialog dialog) {
        File[] files = dialog.getFiles();
        // getFiles returns an empty array when the dialog is cancelled, which maps to null.
        if (files.length == 0) {
            return null;
        }
        File file = files[0];
        if (!file.exists()) {
            new File(file.toString());
        }
        return file;
    }

    private static FileDialog createDialog(Frame parentFrame, String title, int mode, String initialDirectory) {
        FileDialog fd = new FileDialog(parentFrame, title, mode);
        if (initialDirectory != null && !initialDirectory.isEmpty()) {
            fd.setDirectory(initialDirectory);
        }
        // Single selection means files[0] in selectedFile is the only choice.
        fd.setMultipleMode(false);
        return fd;
    }
}
