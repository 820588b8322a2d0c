/*
 * Turns a table name into a display name: kunde, rechnung and benutzer are translated, any other
 * name is capitalized, e.g. dokument becomes Dokument; an empty name makes substring(0, 1) throw.
 */
package melsazo.format;

import melsazo.locale.Translator;

public class NameFormatter {

	public static String formatName(String tableName) {
		
    	if(tableName.equals("kunde")) {
    		return Translator.translate("kunde");
    	}
    	else if(tableName.equals("rechnung")) {
    		return Translator.translate("rechnung");
    	}
    	else if(tableName.equals("benutzer")) {
    		return Translator.translate("benutzer");
    	}
    	else {
    		return tableName.substring(0, 1).toUpperCase() + tableName.substring(1);
    	}
	}

}
