/*
 * Fills a cloud-type combo box and a dependent region combo box with translated entries, and maps
 * the selected index pair to a region code, continent name or zone name. Index 0 in both boxes is
 * an empty entry meaning nothing chosen, and every mapping returns "" for it. The mappings rely
 * only on positions, so the order of the translated keys in fillRegions must match the order of
 * the cases in regionCode and zoneName. fillRegions has to run again whenever the cloud selection
 * changes, or the region indices refer to another cloud's list.
 */
package melsazo.b.session;

import javax.swing.JComboBox;

import melsazo.locale.Translator;

public class RegionComboBoxes {

	/**
	 * The leading empty item keeps index 0 free, so the three cloud types occupy indices 1 to 3.
	 */
	public static void fillCloudTypes(JComboBox cloudsCB) {
		cloudsCB.removeAllItems();
		cloudsCB.addItem("");
		cloudsCB.addItem(Translator.translate("cloud100"));
		cloudsCB.addItem(Translator.translate("cloud200"));
		cloudsCB.addItem(Translator.translate("cloud300"));
	}
	
	/**
	 * Cloud index 1 adds 7 regions, index 2 adds 6 and index 3 adds 7, each after the empty entry;
	 * index 0 or no selection (-1) leaves only the empty entry.
	 */
	public static void fillRegions(JComboBox cloudsCB, JComboBox zonesCB) {
		zonesCB.removeAllItems();
		zonesCB.addItem("");
		if(cloudsCB.getSelectedIndex() == 1) {
			zonesCB.addItem(Translator.translate("cloud101"));
	    	zonesCB.addItem(Translator.translate("cloud102"));
	    	zonesCB.addItem(Translator.translate("cloud103"));
	    	zonesCB.addItem(Translator.translate("cloud104"));
	    	zonesCB.addItem(Translator.translate("cloud105"));
	    	zonesCB.addItem(Translator.translate("cloud106"));
	    	zonesCB.addItem(Translator.translate("cloud107"));
		}
		else if(cloudsCB.getSelectedIndex() == 2) {
			zonesCB.addItem(Translator.translate("cloud201"));
	    	zonesCB.addItem(Translator.translate("cloud202"));
	    	zonesCB.addItem(Translator.translate("cloud203"));
	    	zonesCB.addItem(Translator.translate("cloud204"));
	    	zonesCB.addItem(Translator.translate("cloud205"));
	    	zonesCB.addItem(Translator.translate("cloud206"));
		}
		else if(cloudsCB.getSelectedIndex() == 3) {
			zonesCB.addItem(Translator.translate("cloud301"));
	    	zonesCB.addItem(Translator.translate("cloud302"));
	    	zonesCB.addItem(Translator.translate("cloud303"));
	    	zonesCB.addItem(Translator.translate("cloud304"));
	    	zonesCB.addItem(Translator.translate("cloud305"));
	    	zonesCB.addItem(Translator.translate("cloud306"));
	    	zonesCB.addItem(Translator.translate("cloud307"));
		}
	}
	
	/**
	 * Looks up the code by cloud index, then region index. Example: cloud 2 with region 5 gives
	 * "europe-west3"; region 0, or an index past the list such as 7 under cloud 2, falls through
	 * to the final empty string.
	 */
	public static String regionCode(JComboBox cloudsCB, JComboBox zonesCB) {
		if(cloudsCB.getSelectedIndex() == 1) {
			if(zonesCB.getSelectedIndex() == 1) {
				return "us-west1";
			}
			else if(zonesCB.getSelectedIndex() == 2) {
				return "us-west2";
			}
			else if(zonesCB.getSelectedIndex() == 3) {
				return "us-central1";
			}
			else if(zonesCB.getSelectedIndex() == 4) {
				return "us-east1";
			}
			else if(zonesCB.getSelectedIndex() == 5) {
				return "us-east4";
			}
			else if(zonesCB.getSelectedIndex() == 6) {
				return "northamerica-northeast1";
			}
			else if(zonesCB.getSelectedIndex() == 7) {
				return "southamerica-east1";
			}
		}
		else if(cloudsCB.getSelectedIndex() == 2) {
			if(zonesCB.getSelectedIndex() == 1) {
				return "europe-west2";
			}
			else if(zonesCB.getSelectedIndex() == 2) {
				return "europe-west1";
			}
			else if(zonesCB.getSelectedIndex() == 3) {
				return "europe-west4";
			}
			else if(zonesCB.getSelectedIndex() == 4) {
				return "europe-west6";
			}
			else if(zonesCB.getSelectedIndex() == 5) {
				return "europe-west3";
			}
			else if(zonesCB.getSelectedIndex() == 6) {
				return "europe-north1";
			}
		}
		else if(cloudsCB.getSelectedIndex() == 3) {
			if(zonesCB.getSelectedIndex() == 1) {
				return "asia-south1";
			}
			else if(zonesCB.getSelectedIndex() == 2) {
				return "asia-southeast1";
			}
			else if(zonesCB.getSelectedIndex() == 3) {
				return "asia-east2";
			}
			else if(zonesCB.getSelectedIndex() == 4) {
				return "asia-east1";
			}
			else if(zonesCB.getSelectedIndex() == 5) {
				return "asia-northeast1";
			}
			else if(zonesCB.getSelectedIndex() == 6) {
				return "asia-northeast2";
			}
			else if(zonesCB.getSelectedIndex() == 7) {
				return "australia-southeast1";
			}
		}
		else {
			return "";
		}
		return "";
	}

	/**
	 * Maps cloud index 1, 2 and 3 to a continent name; 0 or no selection (-1) gives "".
	 */
	public static String continentName(JComboBox cloudsCB) {
		if(cloudsCB.getSelectedIndex() == 1) {
			return "amerika";
		}
		else if(cloudsCB.getSelectedIndex() == 2) {
			return "europa";
		}
		else if(cloudsCB.getSelectedIndex() == 3) {
			return "asia";
		}
		else {
			return "";
		}
	}

	/**
	 * Follows the same index table as regionCode, so the same selection gives matching values:
	 * cloud 2 with region 5 gives "frankfurt" alongside "europe-west3".
	 */
	public static String zoneName(JComboBox cloudsCB, JComboBox zonesCB) {
		if(cloudsCB.getSelectedIndex() == 1) {
			if(zonesCB.getSelectedIndex() == 1) {
				return "oregon";
			}
			else if(zonesCB.getSelectedIndex() == 2) {
				return "los angeles";
			}
			else if(zonesCB.getSelectedIndex() == 3) {
				return "iowa";
			}
			else if(zonesCB.getSelectedIndex() == 4) {
				return "south carolina";
			}
			else if(zonesCB.getSelectedIndex() == 5) {
				return "n. virginia";
			}
			else if(zonesCB.getSelectedIndex() == 6) {
				return "montreal";
			}
			else if(zonesCB.getSelectedIndex() == 7) {
				return "s. paulo";
			}
		}
		else if(cloudsCB.getSelectedIndex() == 2) {
			if(zonesCB.getSelectedIndex() == 1) {
				return "london";
			}
			else if(zonesCB.getSelectedIndex() == 2) {
				return "belgien";
			}
			else if(zonesCB.getSelectedIndex() == 3) {
				return "niederlande";
			}
			else if(zonesCB.getSelectedIndex() == 4) {
				return "zuerich";
			}
			else if(zonesCB.getSelectedIndex() == 5) {
				return "frankfurt";
			}
			else if(zonesCB.getSelectedIndex() == 6) {
				return "finnland";
			}
		}
		else if(cloudsCB.getSelectedIndex() == 3) {
			if(zonesCB.getSelectedIndex() == 1) {
				return "mumbai";
			}
			else if(zonesCB.getSelectedIndex() == 2) {
				return "singapur";
			}
			else if(zonesCB.getSelectedIndex() == 3) {
				return "hongkong";
			}
			else if(zonesCB.getSelectedIndex() == 4) {
				return "taiwan";
			}
			else if(zonesCB.getSelectedIndex() == 5) {
				return "tokio";
			}
			else if(zonesCB.getSelectedIndex() == 6) {
				return "osaka";
			}
			else if(zonesCB.getSelectedIndex() == 7) {
				return "sydney";
			}
		}
		else {
			return "";
		}
		return "";
	}
}
