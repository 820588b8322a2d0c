package melsazo.lang;

/**
 * Japanese text table. No Japanese texts exist yet, so it shows the English ones.
 */
public class CodeTable extends EnglishTranslations {
}
