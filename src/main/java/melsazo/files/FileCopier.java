/*
 * Copies a file into the application's image directory under a new name (the current timestamp, an
 * underscore, then the source name with spaces made underscores) and returns that name. It returns
 * an empty string when anything fails.
 */
package melsazo.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import javax.swing.JDialog;

import melsazo.AppContext;
import melsazo.fromTemplate.DateUtils;

public class FileCopier extends JDialog {

    /**
     * Copies srcPath into the image directory under a timestamp-prefixed name and returns that
     * name, or an empty name when the copy fails.
     */
    public static String copyWithTimestamp(AppContext app, String srcPath) {
        File srcFile = new File(srcPath);
        // Only spaces are replaced: "my photo.jpg" becomes "my_photo.jpg", while tabs and other
        // characters stay as they are.
        String name = sanitizeName(srcFile.getName());
        String timestamp = DateUtils.currentTimestamp() + "_";
        String destName = timestamp + name;

        try {
            String destDir = app.getImagePath();
            File dir = new File(destDir);
            dir.mkdirs();

            String fullPath = dir + File.separator + destName;

            // An existing file at fullPath is overwritten; any exception from here on, including a
            // directory that mkdirs could not create, leads to the empty-string return.
            FileChannel src = (new FileInputStream(new File(srcPath))).getChannel();
            FileChannel dest = (new FileOutputStream(new File(fullPath))).getChannel();

            src.transferTo(0, src.size(), dest);

            if (src != null) {
                src.close();
            }
            if (dest != null) {
                dest.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
        return destName;
    }

    private static String sanitizeName(String filename) {
        return filename.replaceAll(" ", "_");
    }
}
