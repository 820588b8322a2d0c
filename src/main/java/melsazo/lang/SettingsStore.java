/*
 * String lookup that returns "X-X-0" for keys that are absent or map to null.
 */
package melsazo.lang;

import java.util.HashMap;

public class SettingsStore {

	protected final HashMap values = new HashMap();

	public String getValue(String key) {
		Object obj = values.get(key);

		if (obj == null) {
			return "X-X-0";
		} else {
			return (String) obj;
		}
	}


}
