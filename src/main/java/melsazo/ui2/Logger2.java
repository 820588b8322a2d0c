/*
 * Writes lines with a timestamp to log.txt in the data directory. Both methods that touch the
 * writer are synchronized on the class, so swapping the writer and printing do not interleave.
 */
package melsazo.ui2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import melsazo.TmRechnungstoolCloud;

/**
 * Program log. Until init() has opened the log file in the data directory, lines go to standard
 * output.
 */
public class Logger2 {

    private static PrintWriter writer;

    public static synchronized void init() {
        try {
            File dir = new File(TmRechnungstoolCloud.dataDir);
            dir.mkdirs();
            // FileWriter opens without append, so each init empties log.txt. Autoflush writes
            // every println out at once.
            writer = new PrintWriter(new FileWriter(new File(dir, "log.txt")), true);
        } catch (IOException ex) {
            // If opening fails, the writer stays as it was, so lines keep going to standard
            // output.
            System.out.println("Logger2.init: " + ex);
        }
    }

    public static synchronized void log(String text) {
        // The timestamp uses a 24-hour clock, as year.month.day hour:minute:second.
        String line = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date()) + " " + text;
        if (writer != null) {
            writer.println(line);
        } else {
            System.out.println(line);
        }
    }

    public static void error(String text) {
        log("ERROR: " + text);
    }
}
