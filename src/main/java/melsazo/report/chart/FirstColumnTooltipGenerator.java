/*
 * Tooltip text for the expense bar chart in SalesChartsPanel: it ignores the series and returns
 * only the column key, which is the bar's account name.
 */
package melsazo.report.chart;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

class FirstColumnTooltipGenerator implements CategoryToolTipGenerator {
    final SalesChartsPanel owner;
    FirstColumnTooltipGenerator(SalesChartsPanel form){
        owner = form;
    }
    public String generateToolTip(CategoryDataset dataset, int series, int item) {
        return dataset.getColumnKey(item).toString();
    }
}
