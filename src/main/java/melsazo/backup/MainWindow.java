/*
 * Builds a Swing language menu of seventeen check box items and ticks the one matching the current
 * language. buildMenu fills the static item fields and labels each with its native name plus a
 * translated name from the AppContext. It attaches a listener to every item and adds only those
 * whose code appears in the given list. clearLanguageSelection unticks all items before buildMenu
 * ticks one. changeLanguage stores a new language in the settings, refreshes them and shows a
 * notice dialog.
 */
package melsazo.backup;

import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JOptionPane;

import melsazo.AppContext;

/**
 * Builds the language menu from static check box items, so each call to buildMenu replaces the
 * items that clearLanguageSelection works on.
 */
public class MainWindow
{
    /**
     * These fields stay null until buildMenu runs, so clearLanguageSelection must not be called
     * before it.
     */
    static JCheckBoxMenuItem arabicItem;
    static JCheckBoxMenuItem germanItem;
    static JCheckBoxMenuItem englishItem;
    static JCheckBoxMenuItem spanishItem;
    static JCheckBoxMenuItem frenchItem;
    static JCheckBoxMenuItem italianItem;
    static JCheckBoxMenuItem hindiItem;
    static JCheckBoxMenuItem japaneseItem;
    static JCheckBoxMenuItem koreanItem;
    static JCheckBoxMenuItem polishItem;
    static JCheckBoxMenuItem portugueseItem;
    static JCheckBoxMenuItem russianItem;
    static JCheckBoxMenuItem chineseItem;
    static JCheckBoxMenuItem danishItem;
    static JCheckBoxMenuItem finnishItem;
    static JCheckBoxMenuItem norwegianItem;
    static JCheckBoxMenuItem swedishItem;


    /**
     * Returns the same languageMenu it was given, after setting its title from text id 84 and
     * appending items; entries already in the menu are not removed. languages is a raw List that
     * containsLanguage reads as strings.
     */
    public static JMenu buildMenu(AppContext context, List languages, JMenu languageMenu)
    {
        languageMenu.setText(context.getText(84));

        // Fresh items are made on every call, so the static fields are overwritten before any text
        // or listener is set; older items keep their own listeners but are no longer reachable
        // through these fields.
        arabicItem = new JCheckBoxMenuItem();
        germanItem = new JCheckBoxMenuItem();
        englishItem = new JCheckBoxMenuItem();
        spanishItem = new JCheckBoxMenuItem();
        frenchItem = new JCheckBoxMenuItem();
        italianItem = new JCheckBoxMenuItem();
        hindiItem = new JCheckBoxMenuItem();
        japaneseItem = new JCheckBoxMenuItem();
        koreanItem = new JCheckBoxMenuItem();
        polishItem = new JCheckBoxMenuItem();
        portugueseItem = new JCheckBoxMenuItem();
        russianItem = new JCheckBoxMenuItem();
        chineseItem = new JCheckBoxMenuItem();

        danishItem = new JCheckBoxMenuItem();
        finnishItem = new JCheckBoxMenuItem();
        norwegianItem = new JCheckBoxMenuItem();
        swedishItem = new JCheckBoxMenuItem();

        // Native names are set first; the translated part is appended later by reading each text
        // back with getText.
        arabicItem.setText("العربية");
        germanItem.setText("Deutsch");
        englishItem.setText("English");
        spanishItem.setText("Español");
        frenchItem.setText("Français");
        italianItem.setText("Italiano");
        hindiItem.setText("हिंदी");
        japaneseItem.setText("日本語");
        koreanItem.setText("한국어");
        polishItem.setText("Polski");
        portugueseItem.setText("Português");
        russianItem.setText("Русский");
        chineseItem.setText("中文");

        danishItem.setText("Dansk");
        finnishItem.setText("Suomi");
        norwegianItem.setText("Norsk");
        swedishItem.setText("Svenska");

        // Arabic is laid out differently: the translated name from text id 70 goes in front,
        // between the Unicode right-to-left embedding (U+202B) and pop directional formatting
        // (U+202C) controls, and the native name follows. Every other item gets the translated
        // name after the native one.
        String leftToRight = " (" + context.getText(70) + ") ";
        String originalText = arabicItem.getText();
        String bdRenderedText =
                '\u202B' + leftToRight + '\u202C' + originalText;
        arabicItem.setText(bdRenderedText);

        // Text ids map one to one onto items: 71 to 82 in the order German to Chinese, then 1334
        // to 1337 for Danish, Finnish, Norwegian and Swedish. Example: German becomes "Deutsch ("
        // + getText(71) + ") ", with a trailing space.
        germanItem.setText(germanItem.getText() + " (" + context.getText(71) + ") ");
        englishItem.setText(englishItem.getText() + " (" + context.getText(72) + ") ");
        spanishItem.setText(spanishItem.getText() + " (" + context.getText(73) + ") ");
        frenchItem.setText(frenchItem.getText() + " (" + context.getText(74) + ") ");
        italianItem.setText(italianItem.getText() + " (" + context.getText(75) + ") ");
        hindiItem.setText(hindiItem.getText() + " (" + context.getText(76) + ") ");
        japaneseItem.setText(japaneseItem.getText() + " (" + context.getText(77) + ") ");
        koreanItem.setText(koreanItem.getText() + " (" + context.getText(78) + ") ");
        polishItem.setText(polishItem.getText() + " (" + context.getText(79) + ") ");
        portugueseItem.setText(portugueseItem.getText() + " (" + context.getText(80) + ") ");
        russianItem.setText(russianItem.getText() + " (" + context.getText(81) + ") ");
        chineseItem.setText(chineseItem.getText() + " (" + context.getText(82) + ") ");

        danishItem.setText(danishItem.getText() + " (" + context.getText(1334) + ") ");
        finnishItem.setText(finnishItem.getText() + " (" + context.getText(1335) + ") ");
        norwegianItem.setText(norwegianItem.getText() + " (" + context.getText(1336) + ") ");
        swedishItem.setText(swedishItem.getText() + " (" + context.getText(1337) + ") ");

        // Every item gets its listener whether or not it is added to the menu.
        arabicItem.addActionListener(new ArabicListener(context));

        // Membership is an exact, case-sensitive match on the code string. An item whose code is
        // absent is built but not shown, and menu order follows these blocks, not the order of
        // languages.
        if(containsLanguage(languages,"ar"))
            languageMenu.add(arabicItem);

        germanItem.addActionListener(new GermanListener(context));
        if(containsLanguage(languages, "de"))
            languageMenu.add(germanItem);

        englishItem.addActionListener(new EnglishListener(context));
        if(containsLanguage(languages,"en"))
            languageMenu.add(englishItem);

        spanishItem.addActionListener(new SpanishListener(context));
        if(containsLanguage(languages,"es"))
            languageMenu.add(spanishItem);

        frenchItem.addActionListener(new FrenchListener(context));
        if(containsLanguage(languages,"fr"))
            languageMenu.add(frenchItem);

        italianItem.addActionListener(new ItalianListener(context));
        if(containsLanguage(languages,"it"))
            languageMenu.add(italianItem);

        hindiItem.addActionListener(new HindiListener(context));
        if(containsLanguage(languages,"hi"))
            languageMenu.add(hindiItem);

        japaneseItem.addActionListener(new JapaneseListener(context));
        if(containsLanguage(languages,"ja"))
            languageMenu.add(japaneseItem);

        koreanItem.addActionListener(new KoreanListener(context));
        if(containsLanguage(languages,"ko"))
            languageMenu.add(koreanItem);

        polishItem.addActionListener(new PolishListener(context));
        if(containsLanguage(languages,"pl"))
            languageMenu.add(polishItem);

        portugueseItem.addActionListener(new PortugueseListener(context));
        if(containsLanguage(languages,"pt"))
            languageMenu.add(portugueseItem);

        russianItem.addActionListener(new RussianListener(context));
        if(containsLanguage(languages,"ru"))
            languageMenu.add(russianItem);

        chineseItem.addActionListener(new ChineseListener(context));
        if(containsLanguage(languages,"zh"))
            languageMenu.add(chineseItem);

        danishItem.addActionListener(new DanishListener(context));
        if(containsLanguage(languages,"dk"))
            languageMenu.add(danishItem);

        finnishItem.addActionListener(new FinnishListener(context));
        if(containsLanguage(languages,"fi"))
            languageMenu.add(finnishItem);

        norwegianItem.addActionListener(new NorwegianListener(context));
        if(containsLanguage(languages,"no"))
            languageMenu.add(norwegianItem);

        swedishItem.addActionListener(new SwedishListener(context));
        if(containsLanguage(languages,"se"))
            languageMenu.add(swedishItem);

        // Unticks all items, so after the chain below exactly one is ticked.
        clearLanguageSelection();

        String lang = context.getLanguage() ;

        // A null language and any code not listed below both fall back to the English item, which
        // is ticked even when "en" is missing from languages and the item is therefore not in the
        // menu. Example: "sv" matches nothing and ticks English, because Swedish is matched only
        // by "se".
        if(lang == null)
            englishItem.setSelected(true);
        else if (lang.equals("de")) {
            germanItem.setSelected(true);
        } else if (lang.equals("en")) {
            englishItem.setSelected(true);
        } else if (lang.equals("ru")) {
            russianItem.setSelected(true);
        } else if (lang.equals("fr")) {
            frenchItem.setSelected(true);
        } else if (lang.equals("es")) {
            spanishItem.setSelected(true);
        } else if (lang.equals("pt")) {
            portugueseItem.setSelected(true);
        } else if (lang.equals("it")) {
            italianItem.setSelected(true);
        } else if (lang.equals("pl")) {
            polishItem.setSelected(true);
        } else if (lang.equals("zh")) {
            chineseItem.setSelected(true);
        } else if (lang.equals("hi")) {
            hindiItem.setSelected(true);
        } else if (lang.equals("ar")) {
            arabicItem.setSelected(true);
        } else if (lang.equals("ja")) {
            japaneseItem.setSelected(true);
        } else if (lang.equals("ko")) {
            koreanItem.setSelected(true);
        } else if (lang.equals("dk")) {
            danishItem.setSelected(true);
        } else if (lang.equals("fi")) {
            finnishItem.setSelected(true);
        } else if (lang.equals("no")) {
            norwegianItem.setSelected(true);
        } else if (lang.equals("se")) {
            swedishItem.setSelected(true);
        } else {
            englishItem.setSelected(true);
        }

        return languageMenu;
    }

    /**
     * Linear scan with String.equals; an empty list gives false. The cast is unchecked, so a
     * non-String element throws ClassCastException and a null element throws NullPointerException
     * when reached.
     */
    private static boolean containsLanguage(List languages, String lang) {
        for(String locale : (List<String>)languages){
            if(locale.equals(lang))
                return true;
        }
        return false;
    }

    /**
     * Stores language and calls refreshSettings before reading any text, so title (id 60) and
     * message (id 68) are fetched after the refresh. The dialog body is that message, a blank
     * line, then text "68" requested through translateForLanguage for the chosen language. The
     * modal dialog opens over getMainFrame.
     */
    static void changeLanguage(AppContext uiContext, String language)
    {
        uiContext.getSettings().setLang(language);
        uiContext.refreshSettings();
        String title = uiContext.getText(60);
        String message = uiContext.getText(68);
        String autoMsg =
        uiContext.translateForLanguage("68", language);
        JOptionPane.showMessageDialog(uiContext.getMainFrame(),
            message + "\n\n" + autoMsg, title, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Needs all seventeen fields set; buildMenu assigns every one of them before calling this.
     */
    static void clearLanguageSelection()
    {
        arabicItem.setSelected(false);
        germanItem.setSelected(false);
        englishItem.setSelected(false);
        spanishItem.setSelected(false);
        frenchItem.setSelected(false);
        italianItem.setSelected(false);
        hindiItem.setSelected(false);
        japaneseItem.setSelected(false);
        koreanItem.setSelected(false);
        polishItem.setSelected(false);
        portugueseItem.setSelected(false);
        russianItem.setSelected(false);
        chineseItem.setSelected(false);
        danishItem.setSelected(false);
        finnishItem.setSelected(false);
        norwegianItem.setSelected(false);
        swedishItem.setSelected(false);
    }
}
