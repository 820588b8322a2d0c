/*
 * Key listener on the price text field that passes every key press on to
 * ItemEditDialog2.onKeyPressed.
 */
package melsazo.invoice.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FieldKeyAdapter extends KeyAdapter {

    final ItemEditDialog2 dialog;

    FieldKeyAdapter(ItemEditDialog2 aThis) {
      this.dialog = aThis;
    }

    @Override
    public void keyPressed(KeyEvent evt) {
      dialog.onKeyPressed(evt);
    }
  }
