package melsazo.report.chart;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

/**
 * Bar tooltip showing only the category (group) name, which is the dataset column key; series and
 * value are not shown.
 */
class FirstColumnTooltipGenerator implements CategoryToolTipGenerator {
    final SalesChartsPanel f;
    FirstColumnTooltipGenerator(SalesChartsPanel form){
        f = form;
    }
    public String generateToolTip(CategoryDataset dataset, int i, int j) {
        return dataset.getColumnKey(j).toString();
    }
}
