/*
 * Tooltip source for the invoice-type bar chart: it returns the category key of the hovered bar,
 * so both series of a category show the same text.
 */
package melsazo.booking.ui;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

class FirstBarTooltipGenerator implements CategoryToolTipGenerator {
    final ChartsPanel owner;

    FirstBarTooltipGenerator(ChartsPanel owner) {
        this.owner = owner;
    }

    @Override
    public String generateToolTip(CategoryDataset dataset, int series, int category) {
        java.lang.Comparable col = dataset.getColumnKey(category);
        return col.toString();
    }
}
