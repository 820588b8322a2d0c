/*
 * Supplies bar tooltips for the invoice comparison chart: the row is ignored and the text is the
 * hovered column's key, which is the displayed category name.
 */
package melsazo.report.chart;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

class PeriodTooltipGenerator implements CategoryToolTipGenerator {

    final SummaryChartPanel owner;

    PeriodTooltipGenerator(SummaryChartPanel owner) {
        this.owner = owner;
    }

    @Override
    public String generateToolTip(CategoryDataset dataset, int row, int column) {
        return dataset.getColumnKey(column).toString();
    }
}
