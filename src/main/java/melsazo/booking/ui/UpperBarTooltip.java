/*
 * Tooltip generator for the upper bar chart: it returns the hovered bar's column key whatever its
 * series, which is the displayed name.
 */
package melsazo.booking.ui;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

class UpperBarTooltip implements CategoryToolTipGenerator{
    final DashboardPanel owner;
    
    UpperBarTooltip(DashboardPanel owner){
        this.owner = owner;
    }
    public String generateToolTip(CategoryDataset dataset, int series, int item) {
        return dataset.getColumnKey(item).toString();
    }
}
