package melsazo;

import melsazo.ui2.Logger2;

public class DbVersionChecker {
	
	public static void checkDbVersion(AppContext controller) {
		String v1=controller.getSetting("db.version");
		// The version this code writes. A missing entry means a fresh database and just stores it.
		String v2="V2.10.59";
		
		if(v1==null) {
			// new database (first call after installation)
			controller.setSetting("db.version", v2); 
		}
		else {
			int iV1=parseVersion(v1);
			int iV2=parseVersion(v2);
			
			// A database written by a newer version stops the program after showing the error.
			if(iV1>iV2) {
				// database belongs to a newer version than this one
				Logger2.log("V1: "+iV1+", V2: "+iV2);
				controller.showErrorMessage(controller.getText(1284)+"\n"+controller.getText(464));
				System.exit(0);
			}
			else if(iV1<iV2) {
				// save new db version
				controller.setSetting("db.version", v2);
			}
		}
	}
	
	/**
	 * Strips "V" and the dots, so "V2.10.59" becomes 21059. A non-numeric value becomes 0 and so
	 * counts as older.
	 */
	private static int parseVersion(String version) {
		String tmp=version.replace("V", "");
		tmp=tmp.replace(".", "");
		try {
			return Integer.parseInt(tmp);
		}
		catch(Exception e) {
			return 0;
		}
	}
}
