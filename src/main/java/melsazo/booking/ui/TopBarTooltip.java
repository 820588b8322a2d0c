package melsazo.booking.ui;

import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.data.category.CategoryDataset;

/**
 * Bar tooltip for the invoice chart: shows only the category name.
 */
class TopBarTooltip implements CategoryToolTipGenerator {

	final SalesChartPanel owner;
	
	TopBarTooltip(SalesChartPanel parent) {
		this.owner = parent;
	}
	
        @Override
        public String generateToolTip(CategoryDataset cd, int i, int i1) {
            // return the category name
            String s = cd.getColumnKey(i1).toString();
            return s;
        }
    
}
