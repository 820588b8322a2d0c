/*
 * Supplies tooltip text for the expense bar chart, where each bar's tooltip is simply its category
 * label.
 */
package melsazo.booking.ui;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

class BottomBarTooltip implements CategoryToolTipGenerator {

	final SalesChartPanel owner;
	
	BottomBarTooltip(SalesChartPanel parent) {
		this.owner = parent;
	}
	
        /**
         * The series index is ignored, so both periods' bars in one category show the same text.
         */
        public String generateToolTip(CategoryDataset dataset, int series, int item) {
            // return the category name
            return dataset.getColumnKey(item).toString();
        }
    
}
