// Stand-in for the old ZUGFeRD library's transaction interface (not served by any registry): the members the exporter reads.
package org.mustangproject.ZUGFeRD;

import java.math.BigDecimal;
import java.util.Date;

public interface IZUGFeRDExportableTransaction {

	Date getDeliveryDate();

	Date getDueDate();

	Date getIssueDate();

	String getNumber();

	String getOwnBIC();

	String getOwnBankName();

	String getOwnCountry();

	String getOwnIBAN();

	String getOwnLocation();

	String getOwnOrganisationName();

	String getOwnStreet();

	String getOwnTaxID();

	String getOwnVATID();

	String getOwnZIP();

	IZUGFeRDExportableContact getRecipient();

	/** net total */
	BigDecimal getTotal();

	BigDecimal getTotalGross();

	IZUGFeRDExportableItem[] getZFItems();
}
