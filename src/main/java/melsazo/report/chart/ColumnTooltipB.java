/*
 * Bar-chart tooltip that returns just the category key of the hovered bar, whatever its series;
 * generateToolTip does not use the kept panel reference.
 */
package melsazo.report.chart;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

class ColumnTooltipB implements CategoryToolTipGenerator {

    final ReportChartPanel controller;

    ColumnTooltipB(ReportChartPanel report) {
        this.controller = report;
    }

    @Override
    public String generateToolTip(CategoryDataset dataset, int row, int column) {
        return dataset.getColumnKey(column).toString();
    }
}
