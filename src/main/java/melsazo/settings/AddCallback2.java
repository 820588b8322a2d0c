/*
 * Receives the Discount a discount dialog reports after adding, then reloads the panel's table and
 * selects that discount's row.
 */
package melsazo.settings;

import melsazo.fromTemplate.EventSink;
import melsazo.dict.Discount;

class AddCallback2 implements EventSink {

    final RebatePanel panel;

    AddCallback2(RebatePanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(Object value) {
        panel.reloadTable();
        panel.selectRow((Discount) value);
    }
}
