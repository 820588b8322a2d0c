/*
 * Tooltip text for the invoice bar chart in SalesChartsPanel: whatever series is hovered, it
 * returns just the column key, the bar's invoice type label.
 */
package melsazo.report.chart;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

class SecondColumnTooltipGenerator implements CategoryToolTipGenerator {
    final SalesChartsPanel owner;
    SecondColumnTooltipGenerator(SalesChartsPanel form){
        owner = form;
    }
    public String generateToolTip(CategoryDataset dataset, int series, int item) {
        return dataset.getColumnKey(item).toString();
    }
}
