/*
 * Forwards action events from the invoice checkbox to its ChartFilterPanel, whose handler redraws
 * the chart.
 */
package melsazo.statistics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InvoiceToggleListener implements ActionListener {
    final ChartFilterPanel owner;

    InvoiceToggleListener(ChartFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        owner.onInvoiceToggle(e);
    }
}
