/*
 * Fills the application context with locale-dependent defaults at startup. It first picks a locale
 * and collator from the language code. Then, for date, time, currency, separators, purpose text,
 * VAT rate and country, it reads the stored setting, computes a language-based default only when
 * that setting is missing, writes the default back, and copies the value into the context. Every
 * step works on the one instance returned by AppContext.getInstance(). Stored settings go through
 * melsazo.ui.AppContext and melsazo.ui.SettingsStore, which are separate classes from this
 * package's AppContext. Because defaults are written back, later runs read the stored value, so
 * changing a default here only affects settings that are still missing (or, for currency and
 * purpose, empty).
 */
package melsazo;

import melsazo.ui.AppException;

/**
 * Central location for application defaults
 */
public class AppDefaults
{

    /**
     * An AppException thrown by any step stops the steps after it, so those settings stay
     * unapplied for this run.
     */
    public static void initialize() throws AppException
    {
        // The same context object is passed to every step, and its getters and setters are the
        // ones the steps use.
        AppContext context = AppContext.getInstance();

        applyLanguage(context);
        applyDateFormat(context);
        applyTimeFormat(context);
        applyShortTimeFormat(context);
        applyCurrency(context);
        applyDecimalSeparators(context);
        applyPurpose(context);
        applyVatRate(context);
        applyCountry(context);
    }

    /**
     * Maps the language code to a Locale by exact, case-sensitive comparison, and a null, empty or
     * unlisted code falls back to English. The codes "dk", "fi", "no" and "se" map to locales that
     * carry a country as well, e.g. "se" gives language SV with country SE.
     */
    private static void applyLanguage(AppContext context)
    {
        // The null check must come before isEmpty and the equals chain, or a missing language
        // would throw NullPointerException.
        if (context.getLanguage() != null && !context.getLanguage().isEmpty())
        {
            if (context.getLanguage().equals("de"))
                context.setLocale(java.util.Locale.GERMAN);
            else if (context.getLanguage().equals("en"))
                context.setLocale(java.util.Locale.ENGLISH);
            else if (context.getLanguage().equals("ru"))
                context.setLocale(new java.util.Locale("ru"));
            else if (context.getLanguage().equals("fr"))
                context.setLocale(java.util.Locale.FRENCH);
            else if (context.getLanguage().equals("es"))
                context.setLocale(new java.util.Locale("es"));
            else if (context.getLanguage().equals("pt"))
                context.setLocale(new java.util.Locale("pt"));
            else if (context.getLanguage().equals("it"))
                context.setLocale(java.util.Locale.ITALIAN);
            else if (context.getLanguage().equals("pl"))
                context.setLocale(new java.util.Locale("pl"));
            else if (context.getLanguage().equals("zh"))
                context.setLocale(java.util.Locale.CHINESE);
            else if (context.getLanguage().equals("hi"))
                context.setLocale(new java.util.Locale("hi"));
            else if (context.getLanguage().equals("ar"))
                context.setLocale(new java.util.Locale("ar"));
            else if (context.getLanguage().equals("ja"))
                context.setLocale(java.util.Locale.JAPANESE);
            else if (context.getLanguage().equals("ko"))
                context.setLocale(java.util.Locale.KOREAN);
            else if (context.getLanguage().equals("dk"))
                context.setLocale(new java.util.Locale("DA", "DK"));
            else if (context.getLanguage().equals("fi"))
                context.setLocale(new java.util.Locale("FI", "FI"));
            else if (context.getLanguage().equals("no"))
                context.setLocale(new java.util.Locale("NO", "NO"));
            else if (context.getLanguage().equals("se"))
                context.setLocale(new java.util.Locale("SV", "SE"));
            else
                context.setLocale(java.util.Locale.ENGLISH);
        }
        else
        {
            context.setLocale(java.util.Locale.ENGLISH);
        }

        // The collator is built from whichever locale was just set, so sorting follows the chosen
        // language, and it is stored statically on AppContext rather than on the instance.
        AppContext.setCollator(java.text.Collator.getInstance(context.getLocale()));
    }

    /**
     * Reads the date pattern under key "datumsformat". Only a null from the cache counts as
     * missing, so a stored empty string is kept as is. Example: language "ja" with nothing stored
     * yields "yyyy-MM-dd", which is saved and then passed to setPrefix.
     */
    private static void applyDateFormat(AppContext context) throws AppException
    {
        String value = melsazo.ui.AppContext.getInstance().getCachedSetting("datumsformat");

        // Write-back happens only inside this branch, so a value that is already cached is never
        // rewritten here.
        if (value == null)
        {
            value = defaultDateFormat(context);
            melsazo.ui.AppContext.getInstance().setSetting("datumsformat", value);
        }

        context.setPrefix(value);
    }

    /**
     * Follows the same read, default and save pattern for the long time format under "zeitlang",
     * and the result goes to setSuffix.
     */
    private static void applyTimeFormat(AppContext context) throws AppException
    {
        String value = melsazo.ui.AppContext.getInstance().getCachedSetting("zeitlang");

        if (value == null)
        {
            value = defaultTimeFormat(context);
            melsazo.ui.AppContext.getInstance().setSetting("zeitlang", value);
        }

        context.setSuffix(value);
    }

    private static void applyShortTimeFormat(AppContext context) throws AppException
    {
        String value = melsazo.ui.AppContext.getInstance().getCachedSetting("zeitkurz");

        if (value == null)
        {
            value = defaultShortTimeFormat(context);
            melsazo.ui.AppContext.getInstance().setSetting("zeitkurz", value);
        }

        // The short time format is stored as the reserved value; like the long format it uses
        // 24-hour "HH".
        context.setReserved(value);
    }

    /**
     * Unlike the cached-setting steps, currency is read from SettingsStore with an empty-string
     * default, so both an absent and an empty stored value trigger the language default. Example:
     * "pl" stores and applies "PLN".
     */
    private static void applyCurrency(AppContext context) throws AppException
    {
        String value = melsazo.ui.SettingsStore.getSetting("waehrung", "");

        if (value.isEmpty())
        {
            value = defaultCurrency(context);
            melsazo.ui.SettingsStore.setSetting("waehrung", value);
        }

        context.setCurrency(value);
    }

    /**
     * The two separators are handled as one unit. If either key is missing, both are recomputed
     * and both are overwritten, which discards the one that was stored.
     */
    private static void applyDecimalSeparators(AppContext context) throws AppException
    {
        String decimalSeparator = melsazo.ui.AppContext.getInstance().getCachedSetting("TmbetragCent");
        String groupSeparator = melsazo.ui.AppContext.getInstance().getCachedSetting("TmbetragTsnd");

        if (decimalSeparator == null || groupSeparator == null)
        {
            decimalSeparator = defaultDecimalSeparator(context);
            // The group separator is always the other of comma and period. Example: "en" gives
            // decimal "." and therefore group ","; every other code, as well as null, gives ","
            // and ".".
            groupSeparator = decimalSeparator.equals(",") ? "." : ",";

            melsazo.ui.AppContext.getInstance().setSetting("TmbetragCent", decimalSeparator);
            melsazo.ui.AppContext.getInstance().setSetting("TmbetragTsnd", groupSeparator);
        }

        context.setDecimalSeparator(decimalSeparator);
        context.setGroupSeparator(groupSeparator);
    }

    /**
     * The purpose text is absent or empty when it falls back to context text entry 1086. The
     * result is applied with setReservedValue, which is a different setter from the setReserved
     * used for the short time format.
     */
    private static void applyPurpose(AppContext context) throws AppException
    {
        String value = melsazo.ui.SettingsStore.getSetting("verwendungszweck", "");

        if (value.isEmpty())
        {
            value = AppContext.getInstance().getText(1086);
            melsazo.ui.SettingsStore.setSetting("verwendungszweck", value);
        }

        context.setReservedValue(value);
    }

    /**
     * The VAT rate is kept as a string under "umsatzsteuersatz", and only a null cache value
     * triggers a default.
     */
    private static void applyVatRate(AppContext context) throws AppException
    {
        String value = melsazo.ui.AppContext.getInstance().getCachedSetting("umsatzsteuersatz");

        if (value == null)
        {
            // The language is read from the singleton rather than the context parameter, and
            // initialize passes that same singleton, so the two agree. Calling equals on the
            // literal keeps a null language from throwing. Example: "de" gives "19", "ru" gives
            // "18", and "fr", any other code or null gives "20".
            if ("de".equals(AppContext.getInstance().getLanguage()))
                value = "19";
            else if ("ru".equals(AppContext.getInstance().getLanguage()))
                value = "18";
            else if ("fr".equals(AppContext.getInstance().getLanguage()))
                value = "20";
            else
                value = "20";

            melsazo.ui.AppContext.getInstance().setSetting("umsatzsteuersatz", value);
        }

        context.setExtra(value);
    }

    /**
     * Returns a date pattern chosen by the raw language code. Unknown codes and the empty string
     * fall through to "dd.MM.yyyy", the same result as null.
     */
    private static String defaultDateFormat(AppContext context)
    {
        // Null is checked separately because the equals calls below are made on the language value
        // and would throw on null.
        if (context.getLanguage() == null)
        {
            return "dd.MM.yyyy";
        }

        if (context.getLanguage().equals("de"))
            return "dd.MM.yyyy";
        if (context.getLanguage().equals("en"))
            return "MM/dd/yyyy";
        if (context.getLanguage().equals("ru"))
            return "dd.MM.yyyy";
        if (context.getLanguage().equals("fr"))
            return "dd.MM.yyyy";
        if (context.getLanguage().equals("es"))
            return "dd.MM.yyyy";
        if (context.getLanguage().equals("pt"))
            return "dd.MM.yyyy";
        if (context.getLanguage().equals("it"))
            return "dd.MM.yyyy";
        if (context.getLanguage().equals("pl"))
            return "dd.MM.yyyy";
        if (context.getLanguage().equals("zh"))
            return "yyyy-MM-dd";
        if (context.getLanguage().equals("hi"))
            return "dd.MM.yyyy";
        if (context.getLanguage().equals("ar"))
            return "dd.MM.yyyy";
        if (context.getLanguage().equals("ja"))
            return "yyyy-MM-dd";
        if (context.getLanguage().equals("ko"))
            return "yyyy-MM-dd";
        if (context.getLanguage().equals("dk"))
            return "dd-MM-yyyy";
        if (context.getLanguage().equals("fi"))
            return "dd.MM.yyyy";
        if (context.getLanguage().equals("no"))
            return "dd.MM.yyyy";
        if (context.getLanguage().equals("se"))
            return "yyyy-MM-dd";

        return "dd.MM.yyyy";
    }

    /**
     * Every branch, including the fallback, returns "HH.mm", so the long time default is the same
     * for all languages, including the codes dk, fi, no and se that are not listed.
     */
    private static String defaultTimeFormat(AppContext context)
    {
        if (context.getLanguage() == null)
        {
            return "HH.mm";
        }

        if (context.getLanguage().equals("de"))
            return "HH.mm";
        if (context.getLanguage().equals("en"))
            return "HH.mm";
        if (context.getLanguage().equals("ru"))
            return "HH.mm";
        if (context.getLanguage().equals("fr"))
            return "HH.mm";
        if (context.getLanguage().equals("es"))
            return "HH.mm";
        if (context.getLanguage().equals("pt"))
            return "HH.mm";
        if (context.getLanguage().equals("it"))
            return "HH.mm";
        if (context.getLanguage().equals("pl"))
            return "HH.mm";
        if (context.getLanguage().equals("zh"))
            return "HH.mm";
        if (context.getLanguage().equals("hi"))
            return "HH.mm";
        if (context.getLanguage().equals("ar"))
            return "HH.mm";
        if (context.getLanguage().equals("ja"))
            return "HH.mm";
        if (context.getLanguage().equals("ko"))
            return "HH.mm";

        return "HH.mm";
    }

    /**
     * Every branch returns "HH:mm", so the short time format does not vary by language.
     */
    private static String defaultShortTimeFormat(AppContext context)
    {
        if (context.getLanguage() == null)
        {
            return "HH:mm";
        }

        if (context.getLanguage().equals("de"))
            return "HH:mm";
        if (context.getLanguage().equals("en"))
            return "HH:mm";
        if (context.getLanguage().equals("ru"))
            return "HH:mm";
        if (context.getLanguage().equals("fr"))
            return "HH:mm";
        if (context.getLanguage().equals("es"))
            return "HH:mm";
        if (context.getLanguage().equals("pt"))
            return "HH:mm";
        if (context.getLanguage().equals("it"))
            return "HH:mm";
        if (context.getLanguage().equals("pl"))
            return "HH:mm";
        if (context.getLanguage().equals("zh"))
            return "HH:mm";
        if (context.getLanguage().equals("hi"))
            return "HH:mm";
        if (context.getLanguage().equals("ar"))
            return "HH:mm";
        if (context.getLanguage().equals("ja"))
            return "HH:mm";
        if (context.getLanguage().equals("ko"))
            return "HH:mm";

        return "HH:mm";
    }

    /**
     * Returns either a symbol or a code as written. Null, empty and unlisted languages get "€",
     * while "fi" gets the code "EUR" instead of the symbol.
     */
    private static String defaultCurrency(AppContext context)
    {
        if (context.getLanguage() == null)
        {
            return "€";
        }

        if (context.getLanguage().equals("de"))
            return "€";
        if (context.getLanguage().equals("en"))
            return "USD";
        if (context.getLanguage().equals("ru"))
            return "руб.";
        if (context.getLanguage().equals("fr"))
            return "€";
        if (context.getLanguage().equals("es"))
            return "€";
        if (context.getLanguage().equals("pt"))
            return "€";
        if (context.getLanguage().equals("it"))
            return "€";
        if (context.getLanguage().equals("pl"))
            return "PLN";
        if (context.getLanguage().equals("zh"))
            return "CNY";
        if (context.getLanguage().equals("hi"))
            return "INR";
        if (context.getLanguage().equals("ar"))
            return "USD";
        if (context.getLanguage().equals("ja"))
            return "JPY";
        if (context.getLanguage().equals("ko"))
            return "KRW";
        if (context.getLanguage().equals("dk"))
            return "DKK";
        if (context.getLanguage().equals("fi"))
            return "EUR";
        if (context.getLanguage().equals("no"))
            return "NOK";
        if (context.getLanguage().equals("se"))
            return "SEK";

        return "€";
    }

    /**
     * Only "en" returns "."; null, empty, unlisted and every other listed code return ",".
     */
    private static String defaultDecimalSeparator(AppContext context)
    {
        if (context.getLanguage() == null)
        {
            return ",";
        }

        if (context.getLanguage().equals("de"))
            return ",";

        // For English, the separators are . and ,
        if (context.getLanguage().equals("en"))
            return ".";

        if (context.getLanguage().equals("ru"))
            return ",";

        if (context.getLanguage().equals("fr"))
            return ",";

        // For Spanish, the separators are , and .
        if (context.getLanguage().equals("es"))
            return ",";

        // For Portuguese, the separators are , and .
        if (context.getLanguage().equals("pt"))
            return ",";

        // For Italian, the separators are , and .
        if (context.getLanguage().equals("it"))
            return ",";

        // For Polish, the separators are , and .
        if (context.getLanguage().equals("pl"))
            return ",";

        if (context.getLanguage().equals("zh"))
            return ",";

        // For Hindi, the separators are , and .
        if (context.getLanguage().equals("hi"))
            return ",";

        // For Arabic, the separators are , and .
        if (context.getLanguage().equals("ar"))
            return ",";

        // For Japanese, the separators are , and .
        if (context.getLanguage().equals("ja"))
            return ",";

        // For Korean, the separators are , and .
        if (context.getLanguage().equals("ko"))
            return ",";

        // For Danish, the separators are , and .
        if (context.getLanguage().equals("dk"))
            return ",";

        if (context.getLanguage().equals("fi"))
            return ",";

        // For Norwegian, the separators are , and .
        if (context.getLanguage().equals("no"))
            return ",";

        // For Swedish, the separators are , and .
        if (context.getLanguage().equals("se"))
            return ",";

        return ",";
    }

    /**
     * Reads the country code under key "currentland", using the same null-only default and save
     * pattern as the date format.
     */
    private static void applyCountry(AppContext context) throws AppException
    {
        String countryCode = melsazo.ui.AppContext.getInstance().getCachedSetting("currentland");

        if (countryCode == null)
        {
            countryCode = defaultCountry(context);
            melsazo.ui.AppContext.getInstance().setSetting("currentland", countryCode);
        }

        context.setCountryCode(countryCode);
    }

    /**
     * Maps the language code to a two-letter country code. Null, empty and unlisted codes give
     * "US", and "ar" gives "AE".
     */
    private static String defaultCountry(AppContext context)
    {
        if (context.getLanguage() == null)
        {
            return "US";
        }

        if (context.getLanguage().equals("de"))
            return "DE";
        if (context.getLanguage().equals("en"))
            return "US";
        if (context.getLanguage().equals("ru"))
            return "RU";
        if (context.getLanguage().equals("fr"))
            return "FR";
        if (context.getLanguage().equals("es"))
            return "ES";
        if (context.getLanguage().equals("pt"))
            return "PT";
        if (context.getLanguage().equals("it"))
            return "IT";
        if (context.getLanguage().equals("pl"))
            return "PL";
        if (context.getLanguage().equals("zh"))
            return "CN";
        if (context.getLanguage().equals("hi"))
            return "IN";
        if (context.getLanguage().equals("ar"))
            return "AE";
        if (context.getLanguage().equals("ja"))
            return "JP";
        if (context.getLanguage().equals("ko"))
            return "KR";
        if (context.getLanguage().equals("dk"))
            return "DK";
        if (context.getLanguage().equals("fi"))
            return "FI";
        if (context.getLanguage().equals("no"))
            return "NO";
        if (context.getLanguage().equals("se"))
            return "SE";

        return "US";
    }
}
