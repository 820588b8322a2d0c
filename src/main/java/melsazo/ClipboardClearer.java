package melsazo;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.FlavorEvent;
import java.awt.datatransfer.FlavorListener;
import java.awt.datatransfer.StringSelection;

/**
 * Each time the clipboard's flavors change, the contents are replaced with an empty string.
 */
final class ClipboardClearer implements FlavorListener
   {
      // To purge the clipboard contents each time an entry
      // is made to the clipboard.
      @Override
      public void flavorsChanged ( FlavorEvent e ) {
        Clipboard clipboard = Toolkit.getDefaultToolkit( ).
        getSystemClipboard(  );
        // A null owner means no lost-ownership callback is registered.
        clipboard.setContents( new StringSelection( "" ), null );
      }
   }
