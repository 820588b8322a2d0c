/*
 * Copies a file byte for byte through NIO file channels. copyFile wraps transferChannels and logs
 * any failure instead of passing it on.
 */
package melsazo.ui2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FileUtils
{
    public static void copyFile(File source, File dest)
    {
        try
        {
            transferChannels(source, dest);
        } catch (FileNotFoundException ex)
        {
            // Callers get no signal that the copy failed; the error is only written to the logger
            // at SEVERE.
            Logger.getLogger(FileUtils.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex)
        {
            Logger.getLogger(FileUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static void transferChannels(File source, File dest) throws IOException
    {
        FileChannel in = null;
        FileChannel out = null;

        in = new FileInputStream(source).getChannel();
        // Opening the output stream creates the destination file or truncates an existing one.
        out = new FileOutputStream(dest).getChannel();

        // Requests the whole source, from position 0 for size bytes, to be sent to the destination
        // channel.
        in.transferTo(0, in.size(), out);

        if (in != null)
        {
            in.close();
        }
        if (out != null)
        {
            out.close();
        }
    }
}
