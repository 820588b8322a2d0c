package melsazo.locale;

/**
 * Russian dictionary. No Russian texts exist yet, so it shows the English ones.
 */
public class RussianStrings extends GermanEnglishDictionary {
}
