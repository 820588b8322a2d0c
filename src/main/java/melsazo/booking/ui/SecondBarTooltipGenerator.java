/*
 * Tooltip source for the getCustomerAddress1() bar chart: it returns the hovered bar's category
 * key, the group title, whichever series is hovered.
 */
package melsazo.booking.ui;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

class SecondBarTooltipGenerator implements CategoryToolTipGenerator {
    final ChartsPanel owner;

    SecondBarTooltipGenerator(ChartsPanel owner) {
        this.owner = owner;
    }

    @Override
    public String generateToolTip(CategoryDataset dataset, int series, int category) {
        java.lang.Comparable col = dataset.getColumnKey(category);
        return col.toString();
    }
}
