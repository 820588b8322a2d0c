package melsazo.locale;

/**
 * French dictionary. No French texts exist for these keys yet, so it shows the English ones.
 */
public class FrenchStrings extends GermanEnglishDictionary {
}
