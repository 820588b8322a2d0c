/*
 * Maps keys to strings; a key with no entry yields the fixed sentinel 'X-X-0'.
 */
package melsazo.locale;

import java.util.HashMap;

public class Dictionary {

	protected final HashMap entries = new HashMap();

	public String lookup(String key){
		Object o = entries.get(key);
		if(o == null) return "X-X-0";
		return (String) o;
	}
}
