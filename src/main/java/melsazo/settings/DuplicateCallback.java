/*
 * After a discount is duplicated, reloads the panel's table and selects the Discount the dialog
 * passes in.
 */
package melsazo.settings;

import melsazo.fromTemplate.EventSink;
import melsazo.dict.Discount;

class DuplicateCallback implements EventSink {

    final RebatePanel panel;

    DuplicateCallback(RebatePanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(Object value) {
        panel.reloadTable();
        panel.selectRow((Discount) value);
    }
}
