/*
 * Supplies bar tooltips for the expense comparison chart; the row index is ignored, so both period
 * bars of one category show the same column key as text.
 */
package melsazo.report.chart;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

class SecondPeriodTooltipGenerator implements CategoryToolTipGenerator {

    final SummaryChartPanel owner;

    SecondPeriodTooltipGenerator(SummaryChartPanel owner) {
        this.owner = owner;
    }

    @Override
    public String generateToolTip(CategoryDataset dataset, int row, int column) {
        return dataset.getColumnKey(column).toString();
    }
}
