package melsazo.ui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

public class DialogHelper {
    
    /** Setzt die Höhe des Dialogs auf die Höhe des Bildschirms (abzüglich der Taskleiste).
     * 
     * @param stunden Dialog, für den die Höhe eingestellt werden soll
     * @param width Breite des Dialog
     */
    public static void setFullHeight(JDialog stunden, int width) {
        int h = Toolkit.getDefaultToolkit().getScreenSize().height;
        
        // The bottom screen inset is taken as the task bar height.
        Insets scnMax = Toolkit.getDefaultToolkit().getScreenInsets(stunden.getGraphicsConfiguration());
        int taskBarSize = scnMax.bottom;

        stunden.setPreferredSize(new Dimension(width, h-taskBarSize));        
    }

    
    /** Zentriert einen Dialog über dem ganzen Bildschirm (abhängig von der aktuellen
     * Auflösung).
     * 
     * @param dlg Dialog, der zentriert werden soll
     */
    public static void center(JDialog dlg) {
        // Den Dialog zentrieren
        int w = Toolkit.getDefaultToolkit().getScreenSize().width;
        int h= Toolkit.getDefaultToolkit().getScreenSize().height;
        Insets scnMax = Toolkit.getDefaultToolkit().getScreenInsets(dlg.getGraphicsConfiguration());
        int taskBarSize = scnMax.bottom;

        int x = (w-dlg.getWidth())/2;
        int y = (h-taskBarSize-dlg.getHeight())/2; 
        // The top edge is kept on screen even when the dialog is taller than the usable height.
        if (y < 0) y = 0;
        dlg.setLocation(x, y);
        
        // On a Mac, a listener is added that brings the dialog to the front when it opens.
        if (AppContext.isMac()) {
            dlg.addWindowListener(new DialogFocusListener(dlg));
        }
    }
    

    /** Fügt einen Beobachter hinzu, der einen Dialog bei ESC mit <code>dispose</code>
     * beendet.
     *
     * @param dlg Dialog, der mit ESC beendet werden kann
     **/
    public static void closeOnEscape(JDialog dlg) {
        /** ESC soll Dialog wieder schließen **/
        DialogCloseListener dlg_action1 = new DialogCloseListener(dlg);
        KeyStroke ks_dlg = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        dlg.getRootPane().registerKeyboardAction(dlg_action1, ks_dlg, JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        // A dialog that closes on ESC is also made non-resizable.
        dlg.setResizable(false);                
    }
    
    
    public static void bindEscapeToButton(JDialog dialog, JButton abbrechenButton) {
        ButtonClickForwarder action = new ButtonClickForwarder(abbrechenButton);
        
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        dialog.getRootPane().registerKeyboardAction(action, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        // Closing the window is routed through the cancel button, so that the same code runs as
        // for ESC and cancel.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        
        dialog.addWindowListener(new WindowCloseForwarder(abbrechenButton));
    }
    
    
    public static void restoreSize(JDialog dialog) {
        restoreSize(dialog, dialog.getClass().getName());
    }
    
    
    public static void restoreSize(JDialog dialog, String key) {
        AppContext context = AppContext.getInstance();
        
        String keyGroup = key;
        // The size is stored under the key with ".W" and ".H" appended; the class name is the
        // default key.
        String keyW = keyGroup+".W";
        String keyH = keyGroup+".H";
        
        // Probieren, ob abgespeicherte Größe des Dialogs existiert
        int width = 0, height = 0;

        try {
           Integer w = context.getCachedSettingInt(keyW);
           Integer h = context.getCachedSettingInt(keyH);

           if ((w != null) && (h != null)) {
               width = w;
               height = h;
           }
        } catch(AppException ex) {
            context.showError(ex);
        }

        // A stored size is used only when both values are positive. Otherwise the current size is
        // kept.
        if ((width > 0) && (height > 0)) {
            dialog.setSize(width, height);
        }

        // Die Größe des Dialogs beobachten
        SizeSaveListener listener = new SizeSaveListener(context, keyW, dialog, keyH);				
        dialog.addComponentListener(listener);
    }
}
