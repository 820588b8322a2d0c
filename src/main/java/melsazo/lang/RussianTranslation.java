package melsazo.lang;

/**
 * Russian text table. No Russian texts exist yet, so it shows the English ones.
 */
public class RussianTranslation extends EnglishTranslations {
}
