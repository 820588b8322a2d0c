/*
 * Tooltip generator for the lower bar chart: it returns the hovered bar's column key, so both
 * period bars of a name show that name.
 */
package melsazo.booking.ui;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

class LowerBarTooltip implements CategoryToolTipGenerator{
    final DashboardPanel owner;
    
    LowerBarTooltip(DashboardPanel owner){
        this.owner = owner;
    }
    public String generateToolTip(CategoryDataset dataset, int series, int item) {
        return dataset.getColumnKey(item).toString();
    }
}
