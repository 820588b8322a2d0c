/*
 * Supplies tooltips for the expense bar chart. Each bar shows its category key, the possibly
 * shortened account name, and nothing about its value or which year's series it belongs to.
 */
package melsazo.booking.ui;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

class TotalBarToolTipGenerator implements CategoryToolTipGenerator {

    final StatisticsPanel owner;

    TotalBarToolTipGenerator(StatisticsPanel owner) {
        this.owner = owner;
    }

    @Override
    public String generateToolTip(CategoryDataset dataset, int row, int column) {
        Comparable columnKey = dataset.getColumnKey(column);
        return columnKey.toString();
    }
}
