package melsazo.ui2;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.sql.Timestamp;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

import melsazo.AppContext;

public class AppUtils {

    /**
     * Duration in milliseconds, truncated to one unit: 59999 gives "59 sec", 5400000 gives "1 h 30
     * min". Negative values give "0 sec".
     */
    public static String formatDuration(long duration) {
        if(duration<1000L)
            return "0 sec";
        if(duration<60000L)
            return ""+(duration/1000L)+" sec";
        if(duration<3600000L)
            return ""+(duration/60000L)+" min";
        long min = (duration/60000L);
        long hours = 0;
        // Splits whole minutes into hours and remaining minutes, for example 150 minutes becomes 2
        // h 30 min.
        while(min>=60) {
            min-=60;
            hours++;
        }
        return ""+hours+" h "+min+" min";
    }

    public static ImageIcon loadIcon(String fileName) {
        // Resource names are resolved from the classpath root.
        fileName = "/"+fileName;
        final URL iconURL = AppUtils.class.getResource(fileName);
        return new ImageIcon(iconURL);
    }



    /**
     * Writes a text into a file.
     * @param file The name of the file under which to write.
     * @param text The text
     */
    public static void writeTextFile(String file, String text) {
        try {
            Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            out.write(text);
            out.close();
        }
        catch (Exception e) {
            Logger.getLogger(AppUtils.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /** @return The current timestamp */
    public static String currentTimestamp() {
        // Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.fffffffff"; after the replacements and
        // cutting at the dot this becomes "yyyymmdd_hhmmss".
        Date date = new Date();
        String timeStamp = new Timestamp(date.getTime()).toString() ;
        timeStamp = timeStamp.replace("-", "");
        timeStamp = timeStamp.replace(" ", "_");
        timeStamp = timeStamp.replace(":", "");
        return timeStamp.substring(0, timeStamp.indexOf("."));
    }

  /**
   * Liest den Text aus der uebergebenen Datei und gibt diesen zurueck.
   * @param file Die Datei
   * @return Der Text der Datei oder "".
   */
  public static String readFileText(File file) {
    // Returns "" when the file cannot be read, as readTextFile does.
    return readTextFile(file.toString());
  }

  /**
   * Kopiert eine Datei von URL zu der lokalen Datei.
   * @param url Die URL
   * @param localFile Die lokale Datei
   */
  public static void copyUrlToFile(URL url, String localFile) {
    ReadableByteChannel rbc = null;
    FileOutputStream fos = null;
    try {
      rbc = Channels.newChannel(url.openStream());
      fos = new FileOutputStream(new File(localFile));

      // Copies the whole stream starting at position 0 of the local file. On an error the streams
      // are not closed.
      fos.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);

      if(rbc!=null) rbc.close();
      if(fos!=null) fos.close();
    } catch (Exception e) {
      Logger2.log("TTF kopieDatei URL error!!!!!!!.\n"+e.toString());
    }
  }

  /**
   * Liest den Text aus der uebergebenen Datei und gibt diesen zurueck.
   * @param path Der Pfad zur Datei.
   * @return Der Text der Datei oder "".
   */
  public static String readTextFile(String path) {
    StringBuilder builder = new StringBuilder();
    try {
      InputStreamReader inR = new InputStreamReader(new FileInputStream(path), "UTF-8");
      BufferedReader buf = new BufferedReader(inR);

      String line;
      while ( (line = buf.readLine()) != null) {
        // Every line, including the last one, gets a trailing newline, and CR LF line endings are
        // normalised to "\n".
        builder.append(line + "\n");
      }

      buf.close();
    }
    catch (Exception e) {
      Logger2.log("Die Datei konnte nicht gelesen werden: " + path);
    }
    // On a read error the lines read so far are returned, which is "" if the file could not be
    // opened.
    return builder.toString();
  }
    
  /**
   * Returns the text of the combo box.
   * @param comboBox Combobox
   * @return The text
     */
  public static String getComboText(JComboBox comboBox) {
    // An editable box may hold typed text that is not among the items, so the editor is read
    // instead of the selection.
    if(comboBox.isEditable())
        return comboBox.getEditor().getItem().toString();
    else {
        if(comboBox.getSelectedItem()==null)
            return "";
        return comboBox.getSelectedItem().toString();
    }
  }

  /**
   * Searches the combo box for an item with the specified text.<br>
   * If not found, adds the text as new item.
   * @param text The text to search for.
   * @param box The combo box.
   */
  public static void selectOrAddItem(String text, JComboBox box) {
    if (text==null)
      text = "";

    for(int i=0; i<box.getItemCount(); i++) {
      // The comparison uses equals against the stored item, so only items that are equal to the
      // string match.
      if(text.equals(box.getItemAt(i))) {
        box.setSelectedIndex(i);
        return;
      }
    }

    box.addItem(text);
    // The text just added is the last item, so it is selected by index.
    box.setSelectedIndex(box.getItemCount()-1);
  }

    /**
     * Install ESCAPE key to hide the dialog.
     * @param dialog The dialog to install the key to.
     */
    public static void installEscapeClose(JDialog dialog) {
        final ActionListener closeListener = new DialogCloseListener(dialog);
        final KeyStroke keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        dialog.getRootPane().registerKeyboardAction(closeListener, keystroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /** Centers the dialog at the screen. */
    public static void centerDialog(JDialog dialog) {
        // center
        final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        final int x = (screenSize.width-dialog.getWidth())/2;
        final int y = (screenSize.height-dialog.getHeight())/2;
        dialog.setLocation(x,y);

        // On Linux the x position is recomputed from the first screen device, as in WizardFrame,
        // and replaces the location set above.
        if(AppContext.isLinux()) {
            final GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
            if(devices.length>0)
                dialog.setLocation((devices[0].getDefaultConfiguration().getBounds().width - dialog.getWidth())/2, y);
        }
        else
            dialog.setLocation(x,y);

        // on mac: bring the dialog to front once it is opened
        if(AppContext.isMac())
            dialog.addWindowListener(new DialogFrontListener(dialog));
    }

    /* Parse int or return default */
    public static int parseIntOrDefault(String string, int defaultValue) {
        // Returns the default for null, empty or non-numeric input and for values outside the int
        // range.
        int result = defaultValue;
        try {
            result = Integer.parseInt(string);
        }
        catch (Exception e) {}
        return result;
    }

    /**
     * Fills items in month order, so selected index 0 is the month that monthName returns for 1.
     */
    public static void fillMonthBox(AppContext app, JComboBox cb) {
        cb.removeAllItems();
        cb.addItem(app.getText(41));
        cb.addItem(app.getText(42));
        cb.addItem(app.getText(43));
        cb.addItem(app.getText(44));
        cb.addItem(app.getText(45));
        cb.addItem(app.getText(46));
        cb.addItem(app.getText(47));
        cb.addItem(app.getText(48));
        cb.addItem(app.getText(49));
        cb.addItem(app.getText(50));
        cb.addItem(app.getText(51));
        cb.addItem(app.getText(52));
    }

    /**
     * The index runs from 1 to 12; any other value gives "".
     */
    public static String monthName(AppContext app, int index) {
        if(index==1) return app.getText(41);
        if(index==2) return app.getText(42);
        if(index==3) return app.getText(43);
        if(index==4) return app.getText(44);
        if(index==5) return app.getText(45);
        if(index==6) return app.getText(46);
        if(index==7) return app.getText(47);
        if(index==8) return app.getText(48);
        if(index==9) return app.getText(49);
        if(index==10) return app.getText(50);
        if(index==11) return app.getText(51);
        if(index==12) return app.getText(52);
        return "";
    }

    /**
     * The index runs from 1 to 7; any other value gives "".
     */
    public static String dayName(AppContext app, int index) {
        if(index==1) return app.getText(1296);
        if(index==2) return app.getText(1297);
        if(index==3) return app.getText(1298);
        if(index==4) return app.getText(1299);
        if(index==5) return app.getText(1300);
        if(index==6) return app.getText(1301);
        if(index==7) return app.getText(1302);
        return "";
    }
}
