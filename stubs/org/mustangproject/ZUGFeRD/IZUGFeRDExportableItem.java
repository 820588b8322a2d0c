// Stand-in for the old ZUGFeRD library's line item interface (not served by any registry): the members the exporter reads.
package org.mustangproject.ZUGFeRD;

import java.math.BigDecimal;

public interface IZUGFeRDExportableItem {

	/** net unit price */
	BigDecimal getPrice();

	BigDecimal getQuantity();

	IZUGFeRDExportableProduct getProduct();
}
