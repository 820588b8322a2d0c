/*
 * Called once a discount has been edited: reloads the panel's table and reselects the Discount it
 * is given.
 */
package melsazo.settings;

import melsazo.fromTemplate.EventSink;
import melsazo.dict.Discount;

class EditCallback2 implements EventSink {

    final RebatePanel panel;

    EditCallback2(RebatePanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(Object value) {
        panel.reloadTable();
        panel.selectRow((Discount) value);
    }
}
