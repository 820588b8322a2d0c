// Stand-in for the old ZUGFeRD library's product interface (not served by any registry): the members the exporter reads.
package org.mustangproject.ZUGFeRD;

import java.math.BigDecimal;

public interface IZUGFeRDExportableProduct {

	String getDescription();

	String getName();

	String getUnit();

	BigDecimal getVATPercent();
}
