package melsazo.ui;

/**
 * Static access to the logged-in user's settings through the session's settings cache.
 */
public class SettingsStore {

    /**
     * Returns dflt when the user has no value stored under the key.
     */
    public static String getSetting(String key, String dflt) throws AppException {
        String value = AppContext.getInstance().getCachedSetting(key);
        // Only null from the cache counts as missing; any stored value wins over dflt.
        return value == null ? dflt : value;
    }

    /**
     * Writes through the session's context; failures there reach the caller as AppException.
     */
    public static void setSetting(String key, String value) throws AppException {
        AppContext.getInstance().setSetting(key, value);
    }
}
