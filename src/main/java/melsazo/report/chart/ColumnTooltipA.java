/*
 * Bar-chart tooltip that shows only the category key under the pointer; the row, and so the
 * series, is ignored, and generateToolTip never reads the stored panel.
 */
package melsazo.report.chart;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

class ColumnTooltipA implements CategoryToolTipGenerator {

    final ReportChartPanel controller;

    ColumnTooltipA(ReportChartPanel report) {
        this.controller = report;
    }

    @Override
    public String generateToolTip(CategoryDataset dataset, int row, int column) {
        // The column key is the truncated or substituted account label that ReportChartPanel used
        // as the category, so both bars in a category show the same text.
        return dataset.getColumnKey(column).toString();
    }
}
