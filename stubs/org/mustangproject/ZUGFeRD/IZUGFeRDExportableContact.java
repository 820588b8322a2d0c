// Stand-in for the old ZUGFeRD library's contact interface (not served by any registry): the members the exporter reads.
package org.mustangproject.ZUGFeRD;

public interface IZUGFeRDExportableContact {

	String getCountry();

	String getLocation();

	String getName();

	String getStreet();

	String getVATID();

	String getZIP();
}
