package melsazo.report.chart;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

/**
 * Same as FirstColumnTooltipGenerator, showing the group name for the income bar chart.
 */
class SecondColumnTooltipGenerator implements CategoryToolTipGenerator {
    final SalesChartsPanel f;
    SecondColumnTooltipGenerator(SalesChartsPanel form){
        f = form;
    }
    public String generateToolTip(CategoryDataset dataset, int i, int j) {
        return dataset.getColumnKey(j).toString();
    }
}
