/*
 * Supplies tooltip text for the invoice bar chart, where each bar's tooltip is its invoice-type
 * category label.
 */
package melsazo.booking.ui;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

class TopBarTooltip implements CategoryToolTipGenerator {

	final SalesChartPanel owner;
	
	TopBarTooltip(SalesChartPanel parent) {
		this.owner = parent;
	}
	
        /**
         * The series index is ignored, so current-year and prior-year bars of a category share one
         * tooltip.
         */
        @Override
        public String generateToolTip(CategoryDataset dataset, int series, int item) {
            // return the category name
            return dataset.getColumnKey(item).toString();
        }
    
}
