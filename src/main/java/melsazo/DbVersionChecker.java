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
			int cmp=compareVersions(v1, v2);
			
			// A database written by a newer version stops the program after showing the error.
			if(cmp>0) {
				// database belongs to a newer version than this one
				Logger2.log("V1: "+v1+", V2: "+v2);
				controller.showErrorMessage(controller.getText(1284)+"\n"+controller.getText(464));
				System.exit(0);
			}
			else if(cmp<0) {
				// save new db version
				controller.setSetting("db.version", v2);
			}
		}
	}
	
	/**
	 * Compares the dot-separated parts of two versions such as "V2.10.59" as numbers, so
	 * "V2.9.100" is older than "V2.10.59". A missing or non-numeric part counts as 0.
	 */
	static int compareVersions(String a, String b) {
		String[] pa=a.replace("V", "").split("\\.");
		String[] pb=b.replace("V", "").split("\\.");
		for(int i=0; i<Math.max(pa.length, pb.length); i++) {
			int cmp=Integer.compare(parsePart(pa, i), parsePart(pb, i));
			if(cmp!=0)
				return cmp;
		}
		return 0;
	}
	
	private static int parsePart(String[] parts, int i) {
		try {
			return Integer.parseInt(parts[i]);
		}
		catch(Exception e) {
			return 0;
		}
	}
}
