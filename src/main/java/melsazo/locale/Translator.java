/*
 * Holds one process-wide Dictionary, chosen by language code, and resolves keys through it.
 * setLanguage must run before translate; otherwise translate reports an error and exits the
 * process. Keys that begin with an uppercase letter are turned into a lowercase underscore form
 * before lookup. A missing or marked value is reported on the console but still returned to the
 * caller.
 */
package melsazo.locale;

import melsazo.locale.dictionary.TranslationDictionary;
import melsazo.ui.AppContext;

public class Translator {

	// Statics
	private static String currentLanguage = null;
	private static Dictionary dictionary = null;


	public static void setLanguage(String lang){
		// Choosing the current language again keeps the existing dictionary. A null code is stored
		// as current, so this check never matches it and the dictionary is rebuilt on every null
		// call.
		if(currentLanguage != null && currentLanguage.equals(lang)) return;
		
		currentLanguage = lang;
		
		if(lang == null) {
			dictionary = new GermanEnglishDictionary(); // Standard
		} else if(lang.equals("de")){
			dictionary = new GermanStrings();
		} else if(lang.equals("en")) {
			dictionary = new GermanEnglishDictionary();
		} else if(lang.equals("ru")) {
			dictionary = new RussianStrings();
		} else if(lang.equals("fr")) {
			dictionary = new FrenchStrings();
		} else if(lang.equals("es")) {
			dictionary = new SpanishStrings();
		} else if(lang.equals("pt")) {
			dictionary = new GermanMessages3();
		} else if(lang.equals("it")) {
			dictionary = new ItalianTranslations();
		} else if(lang.equals("pl")) {
			dictionary = new GermanStrings4();
		} else if(lang.equals("zh")) {
			dictionary = new GermanStrings5();
		} else if(lang.equals("hi")) {
			dictionary = new GermanTextBundle();
		} else if(lang.equals("ar")) {
			dictionary = new GermanTranslations();
		} else if(lang.equals("ja")) {
			dictionary = new GermanTranslations2();
		} else if(lang.equals("ko")) {
			dictionary = new GermanMessages();
		} else if(lang.equals("dk")) {
			dictionary = new GermanStrings2();
		} else if(lang.equals("fi")) {
			dictionary = new GermanStrings3();
		} else if(lang.equals("no")) {
			dictionary = new GermanMessages2();
		} else if(lang.equals("se")) {
			dictionary = new TranslationDictionary();
		} else {
			dictionary = new GermanEnglishDictionary(); // Standard
		}
	}	
	
	
	public static String translate(String key){
		
		if(dictionary == null) {
			System.out.println("L.spracheDict not initialized.");
			AppContext.getInstance().showErrorMessage("L.spracheDict not initialized.");
			System.exit(0);
		}
	
		// An empty key throws here, because charAt(0) needs at least one character.
		if (Character.isUpperCase(key.charAt(0))) key = normalizeKey(key);
		String value = dictionary.lookup(key);
		
		if(value.equals("X-X-0")) System.out.println(".s(\"" + key + "\") ist nicht generiert.++++++++++++++++++++ HANDELN +++++++++++++++++");
		else if(value.equals("X-X-L")) System.out.println(".s(\"" + key + "\") ist nicht übersetzt.");
		return value;
	}
	
	
	private static String normalizeKey(String s){
		
		// Lowercasing comes first so that uppercase umlauts are replaced too; for example, ' Über
		// Uns? ' becomes 'ueber_uns'.
		s = s.trim().toLowerCase();
		s = s.replaceAll(" ", "_");
		s = s.replaceAll("\\?", "");
		s = s.replaceAll("\\!", "");
		s = s.replaceAll("ö", "oe");
		s = s.replaceAll("ä", "ae");
		s = s.replaceAll("ü", "ue");
		s = s.replaceAll("ß", "ss");
		return s;
	}

}
