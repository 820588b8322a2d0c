/*
 * Fills the inherited entries collection with German text keys, one put call per key, all inside a
 * single no-argument constructor. The keys are lowercase phrases with underscores for spaces, and
 * umlauts and ß are spelled out as ae, oe, ue and ss. Every call in this class pairs its key with
 * the same value string. Besides plain phrases there are numbered runs and rv_, cloud and account
 * families, so much of what a maintainer must track is the exact spelling, punctuation and index
 * range of each key. The entries are complete once construction finishes, since the class has no
 * other member that reads or changes them.
 */
package melsazo.locale;

/**
 * Adds nothing but a constructor to Dictionary. Any lookup method, the type of entries and any
 * handling of an absent key are not defined in this class, which only decides which keys exist and
 * what value each one gets.
 */
public class GermanTranslations extends Dictionary {

  /**
   * Java runs the Dictionary constructor before this body, so entries must already refer to a live
   * object by then; if it were still null, the very first put would throw a NullPointerException.
   * The body rebuilds the whole key set on every new instance, which means well over a thousand
   * put calls each time one is created.
   */
  public GermanTranslations() {
    // Every put in this constructor passes the identical value string. So even if a key were added
    // twice, whichever call ends up winning leaves the same value behind, and the order of these
    // calls cannot change what any key maps to.
    entries.put("ja", "X-X-L");
    entries.put("nein", "X-X-L");
    entries.put("status", "X-X-L");
    entries.put("speichern", "X-X-L");
    entries.put("abbrechen", "X-X-L");
    entries.put("hinzufuegen", "X-X-L");
    entries.put("loeschen", "X-X-L");
    entries.put("bezeichnung", "X-X-L");
    entries.put("frau", "X-X-L");
    entries.put("herr", "X-X-L");
    entries.put("telefon", "X-X-L");
    entries.put("e-mail", "X-X-L");
    entries.put("firma", "X-X-L");

    // The connection group keeps password and db-password, and passwort further down, as three
    // separate keys. Changing one spelling leaves the others untouched, so code asking for any of
    // them must use that exact text.
    entries.put("verbindung", "X-X-L");
    entries.put("benutzer", "X-X-L");
    entries.put("password", "X-X-L");
    entries.put("lokale_datenbank", "X-X-L");
    entries.put("verbindungsaufbau", "X-X-L");
    // Trailing punctuation is part of the key: bitte_waehlen_sie_einen_daten-server_aus. with its
    // final period and the same text without it are different strings, and only the form written
    // here is added.
    entries.put("bitte_waehlen_sie_einen_daten-server_aus.", "X-X-L");
    entries.put("zentrale_datenbank", "X-X-L");
    entries.put("datenbanktyp", "X-X-L");
    entries.put("url", "X-X-L");
    entries.put("db-benutzer", "X-X-L");
    entries.put("db-password", "X-X-L");

    // The login key here is a different string from loginname, login-name, login-id and
    // login-daten added later, and each of those has its own put.
    entries.put("hilfe", "X-X-L");
    entries.put("login", "X-X-L");
    entries.put("aendern", "X-X-L");
    entries.put("daten_merken", "X-X-L");

    // demo-version uses a hyphen, and hyphens and underscores are not interchangeable in these
    // keys: demo-version and demo_version are unequal strings, and only the hyphenated one is
    // added.
    entries.put("demo-version", "X-X-L");

    // benutzer_pl here and benutzer in the connection group are two keys kept apart only by the
    // _pl suffix. The same pairing recurs for artikel_pl, status_pl, versandstatus_pl,
    // versand-benutzer_pl and mitarbeiter_pl, each of which also has its bare form added.
    entries.put("temia_business_portal", "X-X-L");
    entries.put("kundenverwaltung", "X-X-L");
    entries.put("kunden", "X-X-L");
    entries.put("rechnungen", "X-X-L");
    entries.put("dokumente", "X-X-L");
    entries.put("auswertungen", "X-X-L");
    entries.put("benutzer_pl", "X-X-L");
    entries.put("support", "X-X-L");
    entries.put("einstellungen", "X-X-L");
    entries.put("logout", "X-X-L");
    entries.put("journal", "X-X-L");

    entries.put("kunde", "X-X-L");
    entries.put("neuer_kunde", "X-X-L");
    entries.put("aktualisieren", "X-X-L");
    entries.put("filterbegriff", "X-X-L");
    entries.put("tabelleneinstellungen", "X-X-L");
    // Three near-identical row prompts each get their own key: bitte_waehlen_sie_eine_zeile_aus.
    // here, and bitte_eine_zeile_markieren. and bitte_eine_zeile_auswaehlen. later. None is
    // derived from another, so code must ask for the exact variant it wants.
    entries.put("bitte_waehlen_sie_eine_zeile_aus.", "X-X-L");
    // Question texts such as wollen_sie_wirklich_folgende_objekte_loeschen have no question mark
    // in the key, unlike the many message keys that end with a period. The same holds for the
    // later wollen_sie_ and moechten_sie_ keys: each key string stops at its last word.
    entries.put("wollen_sie_wirklich_folgende_objekte_loeschen", "X-X-L");
    entries.put("tabelle_ausdrucken", "X-X-L");
    entries.put("tabelle_in_csv-format_exportieren", "X-X-L");
    entries.put("tabelle_als_pdf-datei_abspeichern", "X-X-L");
    entries.put("tabelle", "X-X-L");
    entries.put("tabelle_anzeigen", "X-X-L");
    entries.put("tabellarische_darstellung", "X-X-L");
    entries.put("tabellen", "X-X-L");
    entries.put("ausdruck", "X-X-L");
    entries.put("spalten_festlegen", "X-X-L");
    // The slash in spalten_ein/ausblenden is an ordinary character inside a Java string literal
    // and needs no escaping, as in c/o, lesen/aendern and ein-/ausgabe below. Only a double quote
    // or a backslash inside a key would need a backslash escape.
    entries.put("spalten_ein/ausblenden", "X-X-L");
    entries.put("spalten_zum_anzeigen", "X-X-L");
    entries.put("sortieren_nach_spalten", "X-X-L");
    entries.put("restliche_spalten", "X-X-L");
    entries.put("spaltenanzahl", "X-X-L");
    entries.put("spaltenbreiten", "X-X-L");
    entries.put("sortierung_aendern", "X-X-L");
    entries.put("aufsteigend_sortieren", "X-X-L");
    entries.put("dokumentenmerkmale", "X-X-L");
    entries.put("titel", "X-X-L");
    entries.put("untertitel", "X-X-L");
    entries.put("kommentar", "X-X-L");
    entries.put("querformat", "X-X-L");
    entries.put("weiter", "X-X-L");
    entries.put("das_dokument_konnte_nicht_ausgedruckt_werden.", "X-X-L");
    entries.put("fehler", "X-X-L");
    entries.put("das_dokument_konnte_nicht_gespeichert_werden.", "X-X-L");
    entries.put("bestaetigung", "X-X-L");
    entries.put("die_daten_sind_erfolgreich_exportiert.", "X-X-L");
    // mindestens_eine_spalte_muss_angezeigt_werden. and
    // mindestens_eine_spalte_muss_hinzugefuegt_werden. differ only in their last word before the
    // period, so each must be written in full when requested.
    entries.put("mindestens_eine_spalte_muss_angezeigt_werden.", "X-X-L");
    entries.put("nicht_anzeigen", "X-X-L");
    entries.put("mindestens_eine_spalte_muss_hinzugefuegt_werden.", "X-X-L");
    entries.put("sortierung", "X-X-L");
    entries.put("verfuegbare_felder", "X-X-L");
    // csv-format and pdf-format pair with the chooser keys csv-datei_auswaehlen and
    // pdf-datei_auswaehlen a few calls later. tabelle_in_csv-format_exportieren and
    // tabelle_als_pdf-datei_abspeichern above are separate full-phrase keys, not built from these.
    entries.put("csv-format", "X-X-L");
    entries.put("bild", "X-X-L");
    entries.put("bilder", "X-X-L");
    entries.put("pdf-format", "X-X-L");
    entries.put("datei_auswaehlen", "X-X-L");
    entries.put("pdf-datei_auswaehlen", "X-X-L");
    entries.put("csv-datei_auswaehlen", "X-X-L");
    entries.put("verzeichnis_auswaehlen", "X-X-L");

    // name1 to name3 and the create and update keys put digits or word parts together without an
    // underscore, unlike zusatzfeld_1. So name1 and name_1 are different strings, and only the
    // form without the underscore is added.
    entries.put("name1", "X-X-L");
    entries.put("name2", "X-X-L");
    entries.put("name3", "X-X-L");
    entries.put("createdt", "X-X-L");
    entries.put("createtime", "X-X-L");
    entries.put("updatedt", "X-X-L");
    entries.put("updatetime", "X-X-L");

    // kategorie, subkategorie and kategorien have their add-new forms neue_kategorie and
    // neue_subkategorie, and the plural subkategorien, added much later in the constructor. Where
    // a key sits in the sequence has no effect on lookups.
    entries.put("kategorie", "X-X-L");
    entries.put("subkategorie", "X-X-L");
    entries.put("kategorien", "X-X-L");
    entries.put("andere", "X-X-L");
    entries.put("adresse", "X-X-L");
    entries.put("lieferadresse", "X-X-L");
    entries.put("adressen", "X-X-L");

    // land here is distinct from land_def and laender, and region is distinct from regionen and
    // neue_region, all of which are added further down as their own entries.
    entries.put("plz", "X-X-L");
    entries.put("ort", "X-X-L");
    entries.put("land", "X-X-L");
    entries.put("region", "X-X-L");
    entries.put("kontoinhaber", "X-X-L");
    entries.put("iban", "X-X-L");
    entries.put("bic", "X-X-L");
    entries.put("bankname", "X-X-L");
    // zusatzfeld_1 through zusatzfeld_10 form a run of ten keys with no gaps and no zero, so
    // zusatzfeld_0 or zusatzfeld_11 gets no entry from this constructor. zusatzfelder right after
    // the run is a separate key, not part of it.
    entries.put("zusatzfeld_1", "X-X-L");
    entries.put("zusatzfeld_2", "X-X-L");
    entries.put("zusatzfeld_3", "X-X-L");
    entries.put("zusatzfeld_4", "X-X-L");
    entries.put("zusatzfeld_5", "X-X-L");
    entries.put("zusatzfeld_6", "X-X-L");
    entries.put("zusatzfeld_7", "X-X-L");
    entries.put("zusatzfeld_8", "X-X-L");
    entries.put("zusatzfeld_9", "X-X-L");
    entries.put("zusatzfeld_10", "X-X-L");
    entries.put("zusatzfelder", "X-X-L");
    // anrede has the related keys anreden and neue_anrede further down, and strasse is separate
    // from the later strasse,_hausnummer. Each of them is an independent string with its own put.
    entries.put("anrede", "X-X-L");
    entries.put("strasse", "X-X-L");
    entries.put("c/o", "X-X-L");
    entries.put("firmenname", "X-X-L");
    entries.put("firmenform", "X-X-L");
    entries.put("internetseite_1", "X-X-L");
    entries.put("internetseite_2", "X-X-L");
    entries.put("bemerkung", "X-X-L");
    entries.put("bankdaten", "X-X-L");
    entries.put("nummer", "X-X-L");
    // ust.-id. mixes dots and a hyphen inside the key. It is one of several keys starting with
    // ust. (ust., ust.-satz, ust.-gesamt, ust._abfuehren), and all of them are distinct strings.
    entries.put("ust.-id.", "X-X-L");
    // telefon_1, telefon_2, e-mail_1 and e-mail_2 sit beside the unnumbered telefon and e-mail
    // from the first group, and the numbered and unnumbered forms are separate entries.
    entries.put("telefon_1", "X-X-L");
    entries.put("telefon_2", "X-X-L");
    entries.put("e-mail_1", "X-X-L");
    entries.put("e-mail_2", "X-X-L");
    entries.put("schliessen", "X-X-L");
    entries.put("allgemein", "X-X-L");
    // From here on, keys often come as a triple of singular, plural and add-new form, for example
    // geldkonto, geldkonten and neues_geldkonto. The add-new prefix varies between neue_, neuer_
    // and neues_, so no single fixed prefix turns every base key into its add-new key.
    entries.put("stammdaten", "X-X-L");
    entries.put("geaendert", "X-X-L");
    entries.put("rechnung", "X-X-L");
    entries.put("neue_rechnung", "X-X-L");
    entries.put("dokument", "X-X-L");
    entries.put("neues_dokument", "X-X-L");
    entries.put("aufgabe", "X-X-L");
    entries.put("aufgaben", "X-X-L");
    entries.put("neue_aufgabe", "X-X-L");
    entries.put("neuer_benutzer", "X-X-L");
    entries.put("transaktion", "X-X-L");
    entries.put("transaktionen", "X-X-L");
    entries.put("geldkonto", "X-X-L");
    entries.put("geldkonten", "X-X-L");
    entries.put("neues_geldkonto", "X-X-L");
    // laender and neues_land pair with the singular land added earlier. Here the plural and the
    // add-new key are written from different stems, so neither comes from the other by adding a
    // suffix.
    entries.put("laender", "X-X-L");
    entries.put("neues_land", "X-X-L");
    entries.put("sprache", "X-X-L");
    entries.put("sprachen", "X-X-L");
    entries.put("neue_sprache", "X-X-L");
    entries.put("versandart", "X-X-L");
    entries.put("versandarten", "X-X-L");
    entries.put("neue_versandart", "X-X-L");
    entries.put("benutzergruppe", "X-X-L");
    entries.put("benutzergruppen", "X-X-L");
    entries.put("umsatzsteuersatz", "X-X-L");
    entries.put("umsatzsteuersaetze", "X-X-L");
    entries.put("neuer_umsatzsteuersatz", "X-X-L");
    entries.put("nummerierung", "X-X-L");
    entries.put("weitere", "X-X-L");
    entries.put("neue_anrede", "X-X-L");
    entries.put("anreden", "X-X-L");
    entries.put("rechtsform", "X-X-L");
    entries.put("rechtsformen", "X-X-L");
    entries.put("neue_rechtsform", "X-X-L");
    entries.put("meine_daten", "X-X-L");
    entries.put("leistung", "X-X-L");
    entries.put("leistungskatalog", "X-X-L");
    entries.put("neue_leistung", "X-X-L");
    entries.put("neue_kategorie", "X-X-L");
    entries.put("subkategorien", "X-X-L");
    entries.put("neue_subkategorie", "X-X-L");
    // rabatt, rabatte and neuer_rabatt, and logo, logos and neues_logo, show that the plural
    // ending also varies (-e, -s). Each plural is a full key of its own.
    entries.put("rabatt", "X-X-L");
    entries.put("rabatte", "X-X-L");
    entries.put("neuer_rabatt", "X-X-L");
    entries.put("logo", "X-X-L");
    entries.put("logos", "X-X-L");
    entries.put("neues_logo", "X-X-L");
    entries.put("neue_adresse", "X-X-L");
    entries.put("fusszeile", "X-X-L");
    entries.put("fusszeilen", "X-X-L");
    entries.put("neue_fusszeile", "X-X-L");
    entries.put("neue_bankdaten", "X-X-L");

    // The e-mail_vorlage triple keeps the hyphen of e-mail in every form, including
    // neue_e-mail_vorlage. The later initiale_e-mail_vorlage is a fourth, separate key.
    entries.put("e-mail_vorlage", "X-X-L");
    entries.put("e-mail_vorlagen", "X-X-L");
    entries.put("neue_e-mail_vorlage", "X-X-L");

    entries.put("dokumentenart", "X-X-L");
    entries.put("dokumentenarten", "X-X-L");
    entries.put("neue_dokumentenart", "X-X-L");

    entries.put("dokumententext", "X-X-L");
    entries.put("dokumententexte", "X-X-L");
    entries.put("neuer_dokumententext", "X-X-L");

    entries.put("zahlungsfrist", "X-X-L");
    entries.put("zahlungsfristen", "X-X-L");
    entries.put("neue_zahlungsfrist", "X-X-L");

    // versandstatus and versandstatus_pl are kept apart only by the _pl suffix, and
    // neuer_versandstatus makes the third distinct string of this triple.
    entries.put("versandstatus", "X-X-L");
    entries.put("versandstatus_pl", "X-X-L");
    entries.put("neuer_versandstatus", "X-X-L");
    entries.put("versand-benutzer", "X-X-L");
    entries.put("versand-benutzer_pl", "X-X-L");
    entries.put("neuer_versand-benutzer", "X-X-L");
    entries.put("bestellweg", "X-X-L");
    entries.put("bestellwege", "X-X-L");
    entries.put("neuer_bestellweg", "X-X-L");
    entries.put("zahlungsmethode", "X-X-L");
    entries.put("zahlungsmethoden", "X-X-L");
    entries.put("neue_zahlungsmethode", "X-X-L");

    // html-vorlage and its plural and add-new forms keep html lowercase and joined by a hyphen.
    // druckansicht right after them is not part of that triple.
    entries.put("html-vorlage", "X-X-L");
    entries.put("html-vorlagen", "X-X-L");
    entries.put("neue_html-vorlage", "X-X-L");
    entries.put("druckansicht", "X-X-L");

    // rechnungsart and rechnungstext each get a triple here. rechnungstext and the later
    // rechnungstext_r01 with its _txt_1 and _txt_2 variants share a prefix, but inside this class
    // that shared prefix links them in no way.
    entries.put("rechnungsart", "X-X-L");
    entries.put("rechnungsarten", "X-X-L");
    entries.put("neue_rechnungsart", "X-X-L");

    entries.put("rechnungstext", "X-X-L");
    entries.put("rechnungstexte", "X-X-L");
    entries.put("neuer_rechnungstext", "X-X-L");

    entries.put("regionen", "X-X-L");
    entries.put("neue_region", "X-X-L");

    entries.put("neue_benutzergruppe", "X-X-L");
    // Long sentence keys like this one are stored exactly as written, underscores and final period
    // included. A Java string literal of this length compiles without issue.
    entries.put("das_objekt_befindet_sich_bereits_in_der_bearbeitung_von_einem_anderen_benutzer.", "X-X-L");
    entries.put("gesperrt_am", "X-X-L");

    // objekt-id uses a hyphen while kontaktdaten and abweichende_lieferadresse use underscores.
    // abweichende_lieferadresse and the shorter abw._adresse further down are two separate keys.
    entries.put("objekt-id", "X-X-L");
    entries.put("kontaktdaten", "X-X-L");
    entries.put("abweichende_lieferadresse", "X-X-L");
    entries.put("bitte_eine_zeile_markieren.", "X-X-L");
    entries.put("datum", "X-X-L");
    entries.put("summe_brutto", "X-X-L");
    // gesamt has its own entry and summe is added separately further down, so the two keys exist
    // independently even though both receive the same value here.
    entries.put("gesamt", "X-X-L"); // summe
    entries.put("zahlungsstatus", "X-X-L");
    entries.put("bezahlt_am", "X-X-L");
    entries.put("zu_zahlen_bis", "X-X-L");
    entries.put("ersteller", "X-X-L");
    // ersteller, letzter_bearbeiter, bearbeiter and akt._bearbeiter are four separate keys around
    // bearbeiter, so changing one does not affect the others.
    entries.put("letzter_bearbeiter", "X-X-L");
    entries.put("interne_notiz", "X-X-L");
    entries.put("summe_umsatzsteuer", "X-X-L");
    entries.put("summe_netto", "X-X-L");
    entries.put("anzahl_der_positionen", "X-X-L");
    entries.put("kundennummer", "X-X-L");
    entries.put("kundenbezeichnung", "X-X-L");
    entries.put("kundenkategorie", "X-X-L");
    entries.put("ansprechpartner", "X-X-L");
    entries.put("postversand_am", "X-X-L");
    entries.put("versanddatum", "X-X-L");
    entries.put("versand", "X-X-L");
    entries.put("versandpreis", "X-X-L");

    entries.put("preistyp", "X-X-L");
    entries.put("bearbeiter", "X-X-L");
    entries.put("ust.-satz", "X-X-L");

    // netto, ust. and brutto sit alongside summe_netto, summe_umsatzsteuer and summe_brutto from
    // earlier, and betrag_netto, betrag_brutto and netto-preis from later, and every one of these
    // is its own key.
    entries.put("netto", "X-X-L");
    entries.put("ust.", "X-X-L");
    entries.put("brutto", "X-X-L");
    entries.put("textblock_1", "X-X-L");
    entries.put("textblock_2", "X-X-L");
    entries.put("vertragsnummer", "X-X-L");
    entries.put("mitgliedsnummer", "X-X-L");
    entries.put("tarif", "X-X-L");
    entries.put("kontonummer", "X-X-L");
    entries.put("kontobezeichnung", "X-X-L");
    entries.put("leistung_ab", "X-X-L");
    entries.put("leistung_bis", "X-X-L");
    entries.put("verwendungszweck", "X-X-L");
    entries.put("eigene_adresse", "X-X-L");
    entries.put("brieffenster", "X-X-L");
    // zeile_1 through zeile_10 repeat the shape of the zusatzfeld run: ten keys numbered 1 to 10
    // with no gaps. adresszeile_1 to adresszeile_3 and spalte_1 to spalte_4 later are separate,
    // shorter runs.
    entries.put("zeile_1", "X-X-L");
    entries.put("zeile_2", "X-X-L");
    entries.put("zeile_3", "X-X-L");
    entries.put("zeile_4", "X-X-L");
    entries.put("zeile_5", "X-X-L");
    entries.put("zeile_6", "X-X-L");
    entries.put("zeile_7", "X-X-L");
    entries.put("zeile_8", "X-X-L");
    entries.put("zeile_9", "X-X-L");
    entries.put("zeile_10", "X-X-L");
    entries.put("betreff", "X-X-L");
    entries.put("akt._bearbeiter", "X-X-L");
    entries.put("beschreibung", "X-X-L");
    entries.put("prioritaet", "X-X-L");
    entries.put("bitte_warten", "X-X-L");
    entries.put("prioritaeten", "X-X-L");
    entries.put("neue_prioritaet", "X-X-L");
    // historie here and historie_-_protokollierung_von_aenderungen later are separate keys. In the
    // longer one a spaced dash shows up as underscore, hyphen, underscore.
    entries.put("historie", "X-X-L");
    entries.put("details", "X-X-L");
    entries.put("aktion", "X-X-L");
    entries.put("alter_wert", "X-X-L");
    entries.put("neuer_wert", "X-X-L");
    entries.put("typ", "X-X-L");
    entries.put("erstellt", "X-X-L");
    entries.put("geloescht", "X-X-L");
    entries.put("eintrag_uebernehmen", "X-X-L");
    entries.put("anlegen", "X-X-L");
    entries.put("preis", "X-X-L");
    entries.put("gebucht", "X-X-L");
    entries.put("faktor", "X-X-L");
    entries.put("einzelnpreis", "X-X-L");
    // This triple puts the add-new form first. A key's spelling is its whole identity here, so
    // renaming any key means changing every place that passes the old string as well.
    entries.put("neue_rechnungsposition", "X-X-L");
    entries.put("rechnungsposition", "X-X-L");
    entries.put("rechnungspositionen", "X-X-L");
    entries.put("abw._adresse", "X-X-L");
    entries.put("ausdrucken", "X-X-L");
    entries.put("summen", "X-X-L");
    // offen,_zu_zahlen_bis keeps its comma inside the key. offen and zu_zahlen_bis are also
    // present as two separate keys, and the combined form is its own put rather than being
    // assembled from them.
    entries.put("offen,_zu_zahlen_bis", "X-X-L");
    entries.put("storniert", "X-X-L");
    entries.put("ust.-gesamt", "X-X-L");

    // artikel_versenden and artikel_erhalten are two of many keys starting with artikel_. The
    // later artikel_manuell_hinzugefuegt group and artikel_pl are likewise independent entries.
    entries.put("artikel_versenden", "X-X-L");
    entries.put("artikel_erhalten", "X-X-L");

    entries.put("dienstleistung_aus_katalog", "X-X-L");
    entries.put("neue_diensleistung", "X-X-L");
    entries.put("artikel_vom_lager", "X-X-L");
    entries.put("neuer_artikel", "X-X-L");
    entries.put("freie_eingabe", "X-X-L");
    entries.put("zeitangaben", "X-X-L");
    entries.put("bestand", "X-X-L");
    entries.put("dienstleistung", "X-X-L");
    entries.put("artikel", "X-X-L");
    entries.put("summe", "X-X-L");
    entries.put("anzahl", "X-X-L");
    entries.put("umsatzsteuer", "X-X-L");
    entries.put("netto-preis", "X-X-L");
    entries.put("barcode", "X-X-L");
    entries.put("anzahl_gebucht", "X-X-L");
    entries.put("anzahl_nicht_gebucht", "X-X-L");
    // These two keys begin a family of das_objekt_ messages. The later ones
    // (konnte_nicht_gespeichert_werden., konnte_nicht_geloescht_werden. and the long
    // mit_der_bezeichnung key) each end with a period as well.
    entries.put("das_objekt_ist_hinzugefuegt.", "X-X-L");
    entries.put("das_objekt_ist_nicht_gefunden.", "X-X-L");
    
    
    // schritt_1_von_2 and schritt_2_von_2 carry their step numbers inside the key text. The
    // generic schritt, schritte and neuer_schritt further down are separate keys.
    entries.put("programm-assistent", "X-X-L");
    entries.put("schritt_1_von_2", "X-X-L");
    entries.put("schritt_2_von_2", "X-X-L");
    entries.put("standard-adresse", "X-X-L");
    entries.put("standard-fusszeile", "X-X-L");
    // This sentence key keeps the comma after fest followed by an underscore and ends with a
    // period. Every character, including that comma, must match for a string to equal this key.
    entries.put("bitte_legen_sie_einmalig_ihre_adresse_fest,_die_auf_ihren_rechnungen_angedruckt_werden_soll.", "X-X-L");
    entries.put("adresszeile_1", "X-X-L");
    entries.put("adresszeile_2", "X-X-L");
    entries.put("adresszeile_3", "X-X-L");
    entries.put("bitte_legen_sie_ihre_fusszeile_fest.", "X-X-L");
    // spalte_1 to spalte_4 and spalte_1_dummy to spalte_4_dummy are two parallel runs of four. For
    // each n from 1 to 4, both spalte_n and spalte_n_dummy are added, eight keys in all.
    entries.put("spalte_1", "X-X-L");
    entries.put("spalte_2", "X-X-L");
    entries.put("spalte_3", "X-X-L");
    entries.put("spalte_4", "X-X-L");
    entries.put("spalte_1_dummy", "X-X-L");
    entries.put("spalte_2_dummy", "X-X-L");
    entries.put("spalte_3_dummy", "X-X-L");
    entries.put("spalte_4_dummy", "X-X-L");
    
    entries.put("fertig", "X-X-L");
    // anzahl_der_spalten and spaltenanzahl from the table group exist side by side as separate
    // keys.
    entries.put("anzahl_der_spalten", "X-X-L");
    
    entries.put("kein_kunde_ist_hinzugefuegt.", "X-X-L");
    entries.put("texte", "X-X-L");
    entries.put("rechungsvorlage", "X-X-L");
    entries.put("layout", "X-X-L");
    entries.put("preview", "X-X-L");
    // speichern_in_pdf-format and per_e-mail_verschicken keep the hyphens of pdf-format and e-mail
    // inside a longer key. The short pdf-format and e-mail keys remain separate entries.
    entries.put("speichern_in_pdf-format", "X-X-L");
    entries.put("per_e-mail_verschicken", "X-X-L");
    entries.put("leistungsdatum", "X-X-L");
    entries.put("leistungsperiode", "X-X-L");
    entries.put("rechnungsdatum", "X-X-L");
    entries.put("rechnungsnummer", "X-X-L");
    // This is the first of several bitte_zuerst_ prompts. The ones for gebaeude, raum, schrank,
    // mitarbeiter and ausgabenart come later, each with its own final period.
    entries.put("bitte_zuerst_eine_kategorie_auswaehlen.", "X-X-L");
    entries.put("dokumentenvorlage", "X-X-L");
    // Two sentences joined into one key keep both periods: one after vergeben, directly followed
    // by an underscore, and one at the very end.
    entries.put("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus.", "X-X-L");

    // These two keys end without any punctuation, unlike most message keys, so adding a period
    // when looking them up would give a different string.
    entries.put("folgende_felder_duerfen_nicht_leer_sein", "X-X-L");
    entries.put("folgende_felder_sind_inkorrekt", "X-X-L");
    
    // zeitraum and alle_monate are followed by the twelve month keys januar to dezember, one each
    // and in calendar order. The singular monat and jahr are added elsewhere as separate keys.
    entries.put("zeitraum", "X-X-L");
    entries.put("alle_monate", "X-X-L");
    entries.put("januar", "X-X-L");
    entries.put("februar", "X-X-L");
    entries.put("maerz", "X-X-L");
    entries.put("april", "X-X-L");
    entries.put("mai", "X-X-L");
    entries.put("juni", "X-X-L");
    entries.put("juli", "X-X-L");
    entries.put("august", "X-X-L");
    entries.put("september", "X-X-L");
    entries.put("oktober", "X-X-L");
    entries.put("november", "X-X-L");
    entries.put("dezember", "X-X-L");
    entries.put("alle_auswertungen", "X-X-L");
    entries.put("auswertung_oeffnen", "X-X-L");
    
    // kreisdiagramm, saeulendiagramm and graphik are added together, and saeulendiagramm uses the
    // same spelled-out umlaut as the rest of the keys.
    entries.put("kreisdiagramm", "X-X-L");
    entries.put("saeulendiagramm", "X-X-L");
    entries.put("graphik", "X-X-L");
    
    entries.put("alle_kategorien", "X-X-L");
    entries.put("alle_typen", "X-X-L");
    // ein-/ausgabe here and ein-/ausgaben later differ only by the final n, and they are two
    // separate keys.
    entries.put("ein-/ausgabe", "X-X-L");
    entries.put("saldo", "X-X-L");

    entries.put("login-daten", "X-X-L");
    entries.put("persoenliche_daten", "X-X-L");
    entries.put("aktiv", "X-X-L");
    entries.put("anzeigename", "X-X-L");
    entries.put("gruppe", "X-X-L");
    // loginname here, login-name further down and login-id near the version keys are three
    // different strings for similar labels, and each must be requested with its own spelling.
    entries.put("loginname", "X-X-L");
    entries.put("passwort", "X-X-L");
    entries.put("passwort_wiederholen", "X-X-L");
    entries.put("rollen", "X-X-L");
    entries.put("objekt", "X-X-L");
    entries.put("lesen/aendern", "X-X-L");
    entries.put("administrator", "X-X-L");
    
    entries.put("nachricht_an_support_senden", "X-X-L");
    entries.put("benutzerhandbuch", "X-X-L");

    entries.put("bestaetigen", "X-X-L");
    entries.put("suchen", "X-X-L");

    entries.put("standard", "X-X-L");
    entries.put("die_bezeichnung_ist_bereits_vorhanden.", "X-X-L");
    entries.put("praefix", "X-X-L");
    entries.put("leistungen", "X-X-L");
    entries.put("zuletzt_gesetzte_nummer", "X-X-L");

    // This key contains a run of two underscores around a hyphen, _-_, which is ordinary text in
    // the literal. The plain historie key added earlier is unrelated to it.
    entries.put("historie_-_protokollierung_von_aenderungen", "X-X-L");
    entries.put("hinzufuegen_von_objekten", "X-X-L");
    entries.put("aktualisierung_von_objekten", "X-X-L");
    entries.put("loeschen_von_objekten", "X-X-L");

    entries.put("die_kategorie_ist_bereits_vorhanden.", "X-X-L");
    entries.put("die_subkategorie_ist_bereits_vorhanden.", "X-X-L");
    // fester_betrag, prozentual_von_der_gesamtsumme and prozentsatz are added together.
    // rabatt-typ, added much later, is not tied to them by anything in this code.
    entries.put("fester_betrag", "X-X-L");
    entries.put("prozentual_von_der_gesamtsumme", "X-X-L");
    entries.put("prozentsatz", "X-X-L");
    entries.put("im_brieffenster", "X-X-L");
    entries.put("standard_fuer_rechnungen", "X-X-L");
    entries.put("text", "X-X-L");
    entries.put("einheit", "X-X-L");
    // tage, wochen, monate and jahre are four plural unit keys. monat and jahr exist separately,
    // and 14_tage and 1_monat later begin with digits, which is fine for a string key.
    entries.put("tage", "X-X-L");
    entries.put("wochen", "X-X-L");
    entries.put("monate", "X-X-L");
    entries.put("jahre", "X-X-L");
    entries.put("vordefinierte_vorlage", "X-X-L");
    entries.put("seitenraender", "X-X-L");
    // abstand_oben, abstand_links, abstand_rechts and abstand_unten give one key per side, four in
    // all. abstand_zwischen_logo_und_adressfenster_in_pixel is a separate, longer key.
    entries.put("abstand_oben", "X-X-L");
    entries.put("abstand_links", "X-X-L");
    entries.put("abstand_rechts", "X-X-L");
    entries.put("abstand_unten", "X-X-L");
    entries.put("adressfenster", "X-X-L");
    entries.put("abstand_zwischen_logo_und_adressfenster_in_pixel", "X-X-L");
    entries.put("werte_zuruecksetzen", "X-X-L");
    entries.put("zahlung", "X-X-L");
    entries.put("spalten", "X-X-L");

    entries.put("initiale_textvorlage", "X-X-L");
    entries.put("initiale_e-mail_vorlage", "X-X-L");
    entries.put("versand-bearbeiter", "X-X-L");
    entries.put("benutzerdefinierte_spalten", "X-X-L");
    entries.put("offen", "X-X-L");
    entries.put("bezahlt", "X-X-L");
    entries.put("bitte_waehlen_sie_eine_spalte_aus", "X-X-L");
    entries.put("originale_bezeichnung", "X-X-L");
    entries.put("breite", "X-X-L");
    entries.put("installationsschluessel", "X-X-L");
    entries.put("programm-version", "X-X-L");
    entries.put("login-id", "X-X-L");
    entries.put("tarif_aendern", "X-X-L");
    entries.put("ausloggen", "X-X-L");
    entries.put("lagerverwaltung", "X-X-L");

    // artikel_pl opens this group. The vk1 and vk2 endings in preis_vk1, preis_vk2, lagerwert_vk1
    // and lagerwert_vk2, and later in umsatzsteuer_vk1, umsatzsteuer_vk2, vk1 and vk2, are plain
    // text in each key.
    entries.put("artikel_pl", "X-X-L");
    // min. here and max. in the test group both end in a period that belongs to the key. min
    // without the dot would be a different string with no entry here.
    entries.put("min.", "X-X-L");
    entries.put("ueberschuss", "X-X-L");
    entries.put("preis_vk1", "X-X-L");
    entries.put("preis_vk2", "X-X-L");
    entries.put("lagerwerte", "X-X-L");
    entries.put("lagerwert_ek", "X-X-L");
    entries.put("lagerwert_vk1", "X-X-L");
    entries.put("lagerwert_vk2", "X-X-L");
    entries.put("lager", "X-X-L");
    entries.put("preise", "X-X-L");
    entries.put("mindestbestandmenge", "X-X-L");
    entries.put("lagerplatz", "X-X-L");
    entries.put("lagerbestand", "X-X-L");
    entries.put("filter", "X-X-L");
    entries.put("artikel_zusammenfuegen", "X-X-L");
    entries.put("lagerort", "X-X-L");
    entries.put("ek-preis", "X-X-L");

    entries.put("moechten_sie_die_auswertung_schliessen", "X-X-L");
    // nur_aktive_artikel, nur_bezahlte_rechnungen/ausgaben and nur_bezahlte_rechnungen are
    // distinct keys. The slash form carries /ausgaben after rechnungen, and nur_bezahlte_ausgaben,
    // nur_bezahlt and nicht_bezahlt further down are yet more separate keys.
    entries.put("nur_aktive_artikel", "X-X-L");
    entries.put("nur_bezahlte_rechnungen/ausgaben", "X-X-L");
    entries.put("alle_konten", "X-X-L");
    entries.put("einnahmen", "X-X-L");
    entries.put("ausgaben", "X-X-L");
    entries.put("ein-/ausgaben", "X-X-L");
    entries.put("nur_bezahlte_rechnungen", "X-X-L");

    entries.put("initialstand", "X-X-L");
    entries.put("endstand", "X-X-L");
    entries.put("zahlungsdatum", "X-X-L");
    entries.put("ausgabe", "X-X-L");
    entries.put("konto", "X-X-L");
    entries.put("einnahme", "X-X-L");

    entries.put("periode", "X-X-L");

    entries.put("nur_bezahlt", "X-X-L");

    // verlauf_nach_tagen, verlauf_nach_monaten and verlauf_nach_jahren form a set of three by time
    // unit, followed by gesamte_zeit, and each is added once.
    entries.put("verlauf_nach_tagen", "X-X-L");
    entries.put("verlauf_nach_monaten", "X-X-L");
    entries.put("verlauf_nach_jahren", "X-X-L");
    entries.put("gesamte_zeit", "X-X-L");

    entries.put("ek_brutto", "X-X-L");

    // anzahl_der_X and anzahl_der_neuen_X come in pairs: for artikel, dokumente and kunden here,
    // and for lieferanten and aufgaben later, five pairs in all.
    entries.put("anzahl_der_artikel", "X-X-L");
    entries.put("anzahl_der_neuen_artikel", "X-X-L");
    entries.put("anzahl_der_dokumente", "X-X-L");
    entries.put("anzahl_der_neuen_dokumente", "X-X-L");
    entries.put("anzahl_der_kunden", "X-X-L");
    entries.put("anzahl_der_neuen_kunden", "X-X-L");
    entries.put("jahr", "X-X-L");
    entries.put("vergleich_zum_vormonat", "X-X-L");
    entries.put("vergleich_zum_vorjahr", "X-X-L");
    
    
    entries.put("ausgabenverwaltung", "X-X-L");
    entries.put("lieferant", "X-X-L");
    entries.put("lieferanten", "X-X-L");
    entries.put("betragsangabe", "X-X-L");
    entries.put("manuelle_eingabe", "X-X-L");
    entries.put("genaue_eingabe", "X-X-L");
    entries.put("artikel_aufsummieren", "X-X-L");
    entries.put("ust._abfuehren", "X-X-L");
    entries.put("nicht_bezahlt", "X-X-L");
    entries.put("externe_nummer", "X-X-L");
    entries.put("artikel_aus_katalog", "X-X-L");
    // This key holds two sentences, each closed by a period, and runs to over a hundred
    // characters. It is still a single key, and die_anzahl_ist_nicht_korrekt. right after it is a
    // separate, shorter one.
    entries.put("die_anzahl_ist_nicht_zulaessig._bitte_beachten_sie_die_anzahl_der_bereits_gebuchten_in_bestand_artikel.", "X-X-L");
    entries.put("die_anzahl_ist_nicht_korrekt.", "X-X-L");
    
    entries.put("nur_bezahlte_ausgaben", "X-X-L");
    entries.put("anzahl_der_lieferanten", "X-X-L");
    entries.put("anzahl_der_neuen_lieferanten", "X-X-L");
    
    
    entries.put("meine_sammlungen", "X-X-L");
    entries.put("bibliothek", "X-X-L");
    entries.put("identifikation", "X-X-L");
    entries.put("autor", "X-X-L");
    // The key ends with three separate period characters, as do auswaehlen... and
    // daten_werden_geladen... further down. A single ellipsis character in their place would not
    // equal these keys.
    entries.put("lagerplatz_auswaehlen...", "X-X-L");
    // gebaeude, raum, schrank and regal are followed by a bitte_zuerst_ prompt for each of the
    // first three only. The plural and add-new forms for this set are added much later.
    entries.put("gebaeude", "X-X-L");
    entries.put("raum", "X-X-L");
    entries.put("schrank", "X-X-L");
    entries.put("regal", "X-X-L");
    entries.put("bitte_zuerst_ein_gebaeude_auswaehlen.", "X-X-L");
    entries.put("bitte_zuerst_einen_raum_auswaehlen.", "X-X-L");
    entries.put("bitte_zuerst_einen_schrank_auswaehlen.", "X-X-L");
    
    
    entries.put("seriennummer", "X-X-L");
    entries.put("strichcode", "X-X-L");
    
    entries.put("buch", "X-X-L");
    entries.put("isbn", "X-X-L");
    entries.put("seitenanzahl", "X-X-L");
    entries.put("buchdecke", "X-X-L");
    
    
    // cd_/_dvd combines underscores and a slash, and cd and dvd are also added later as two
    // separate keys. The combined key is its own put, not built from those two.
    entries.put("cd_/_dvd", "X-X-L");
    entries.put("filmstudio", "X-X-L");
    entries.put("dauer", "X-X-L");
    entries.put("herausgeber", "X-X-L");
    entries.put("verlag", "X-X-L");
    entries.put("stadt", "X-X-L");
    entries.put("auflage", "X-X-L");
    entries.put("auflagenhoehe", "X-X-L");
    
    entries.put("originaler_name", "X-X-L");
    
    // groesse, hoehe, tiefe, gewicht and format are five keys added together. format here is
    // distinct from formate, neues_format and datumsformat added later.
    entries.put("groesse", "X-X-L");
    entries.put("hoehe", "X-X-L");
    entries.put("tiefe", "X-X-L");
    entries.put("gewicht", "X-X-L");
    entries.put("format", "X-X-L");
    
    entries.put("pfad", "X-X-L");
    entries.put("marketing", "X-X-L");
    entries.put("preis_neu", "X-X-L");
    entries.put("preis_gebraucht", "X-X-L");
    entries.put("zustand", "X-X-L");
    entries.put("bewertung", "X-X-L");
    
    // ausgeliehen_am, ausgeliehen_bis and zurueckgegeben_am sit beside ausleihung, neue_ausleihung
    // and ausleihungen near the end, and all six are independent entries.
    entries.put("ausgeliehen_am", "X-X-L");
    entries.put("ausgeliehen_bis", "X-X-L");
    entries.put("zurueckgegeben_am", "X-X-L");
    
    
    entries.put("person", "X-X-L");
    entries.put("rolle", "X-X-L");
    
    entries.put("regale", "X-X-L");
    entries.put("neues_regal", "X-X-L");
    
    entries.put("gelagete_objekte", "X-X-L");
    entries.put("auf_die_perrson_bezogene_artikel", "X-X-L");
    
    // zeiterfassung-manager uses a hyphen, and zeiterfassung alone is a separate key. buchung,
    // neue_buchung and stunden_buchen follow, while zeitkonten and neues_zeitkonto are only added
    // much later.
    entries.put("zeiterfassung-manager", "X-X-L");
    entries.put("zeiterfassung", "X-X-L");
    entries.put("buchung", "X-X-L");
    entries.put("neue_buchung", "X-X-L");
    entries.put("stunden_buchen", "X-X-L");
    entries.put("zeitkonto", "X-X-L");
    entries.put("ab", "X-X-L");
    entries.put("bis", "X-X-L");
    entries.put("alle_zeitkonten", "X-X-L");
    // aktuelle_woche through letztes_jahr give a current and a previous key for week, month and
    // year, six in all, before genaue_angabe.
    entries.put("aktuelle_woche", "X-X-L");
    entries.put("letzte_woche", "X-X-L");
    entries.put("aktueller_monat", "X-X-L");
    entries.put("letzter_monat", "X-X-L");
    entries.put("aktuelles_jahr", "X-X-L");
    entries.put("letztes_jahr", "X-X-L");
    entries.put("genaue_angabe", "X-X-L");
    // datum_ist_nicht_korrekt. ends with a period, but the two long buchung messages after it end
    // without one and each contains a comma followed by an underscore.
    entries.put("datum_ist_nicht_korrekt.", "X-X-L");
    entries.put("buchungen_koennen_nicht_geloescht_werden,_da_sie_nicht_nach_dem_fertigstellungsdatum_liegen", "X-X-L");
    entries.put("die_buchung_kann_nicht_geaendert_werden,_da_sie_nicht_nach_dem_fertigstellungsdatum_liegt", "X-X-L");
    
    entries.put("reisezeit", "X-X-L");
    entries.put("fakturatyp", "X-X-L");
    entries.put("beginn", "X-X-L");
    entries.put("ende", "X-X-L");
    entries.put("pause", "X-X-L");
    entries.put("arbeitszeit", "X-X-L");
    entries.put("keine_faktura", "X-X-L");
    entries.put("frontoffice", "X-X-L");
    entries.put("backoffice", "X-X-L");
    entries.put("festpreis", "X-X-L");
    entries.put("stunden-saldo", "X-X-L");
    entries.put("neuer_saldo", "X-X-L");
    
    entries.put("gruppierung", "X-X-L");
    entries.put("summe_arbeitszeit", "X-X-L");
    entries.put("summe_reisezeit", "X-X-L");
    
    entries.put("fertigstellung", "X-X-L");
    entries.put("fertigstellungsdatum", "X-X-L");
    entries.put("aktueller_wert", "X-X-L");
    entries.put("fertig_melden", "X-X-L");
    entries.put("neuer_wert_darf_nicht_vor_dem_alten_wert_liegen.", "X-X-L");
    // This key and the next contain datum2 and (datum1) as literal text, and a later one contains
    // (anzahl). These words and parentheses are part of the key strings, and nothing in this
    // constructor replaces them.
    entries.put("wenn_sie_das_fertigstellungsdatum_setzen,_koennen_sie_keine_arbeitszeiten_mehr_vor_datum2_erfassen.", "X-X-L");
    entries.put("wollen_sie_das_datum_(datum1)_wirklich_setzen", "X-X-L");
    entries.put("controlling", "X-X-L");
    entries.put("mitarbeiter", "X-X-L");
    entries.put("alle_mitarbeiter", "X-X-L");
    
    entries.put("fertigstellungen", "X-X-L");
    entries.put("neue_fertigstellung", "X-X-L");
    
    entries.put("rechnungserstellung", "X-X-L");
    entries.put("alle_status", "X-X-L");
    entries.put("rechnung_erstellen", "X-X-L");
    entries.put("bitte_mindestens_eine_buchung_markieren.", "X-X-L");
    entries.put("markierte_buchungen_enthalten_kein_zeitkonto.", "X-X-L");
    entries.put("wollen_sie_wirklich_die_markierten_buchungen_(anzahl)_in_eine_neue_rechnung_hinzufuegen", "X-X-L");
    entries.put("generiert_aus_buchung", "X-X-L");
    // The three arbeitsstunden_ keys share words with frontoffice, backoffice and standard-satz
    // elsewhere, but each is its own entry.
    entries.put("arbeitsstunden_standard-satz", "X-X-L");
    entries.put("arbeitsstunden_frontoffice", "X-X-L");
    entries.put("arbeitsstunden_backoffice", "X-X-L");
    entries.put("stunden", "X-X-L");
    entries.put("reisepauschale", "X-X-L");
    entries.put("abgerechnet", "X-X-L");
    
    entries.put("zeitbegrenzung", "X-X-L");
    entries.put("kontingent", "X-X-L");
    entries.put("weitere_einschraenkungen", "X-X-L");
    entries.put("gueltig_ab", "X-X-L");
    entries.put("gueltig_bis", "X-X-L");
    entries.put("maximal_abrechenbare_stunden", "X-X-L");
    // max._abr._stunden_per_tag and max._abr._reisezeit_per_tag follow each abbreviation dot with
    // an underscore. max._stunden, max._reisezeit and the later max._anzahl use the same form.
    entries.put("max._abr._stunden_per_tag", "X-X-L");
    entries.put("max._abr._reisezeit_per_tag", "X-X-L");
    entries.put("max._stunden", "X-X-L");
    entries.put("max._reisezeit", "X-X-L");
    
    entries.put("fakture", "X-X-L");
    entries.put("stundensaetze", "X-X-L");
    entries.put("standard-satz", "X-X-L");
    entries.put("reisekosten", "X-X-L");
    
    entries.put("stundensatz", "X-X-L");
    entries.put("reisekostenpauschale", "X-X-L");
    // These two sentences about das_konto have later counterparts with die_kostenstelle in place
    // of das_konto. All four keys are separate strings.
    entries.put("alle_duerfen_auf_das_konto_buchen", "X-X-L");
    entries.put("nur_folgende_mitarbeiter_duerfen_auf_das_konto_buchen", "X-X-L");
    
    entries.put("mitarbeiter_pl", "X-X-L");
    entries.put("neuer_mitarbeiter", "X-X-L");
    
    // gilt_ab and gilt_bis sit alongside gueltig_ab and gueltig_bis from the limits group, and all
    // four are distinct keys.
    entries.put("gilt_ab", "X-X-L");
    entries.put("gilt_bis", "X-X-L");
    entries.put("neuer_status", "X-X-L");
    
    entries.put("verwaltung_von_urlaubsantraegen", "X-X-L");
    entries.put("abwesenheit", "X-X-L");
    entries.put("abwesenheitsantrag", "X-X-L");
    entries.put("neuer_abwesenheitsantrag", "X-X-L");
    entries.put("abwesenheitsantraege", "X-X-L");
    // beantragt, genehmigt and abgelehnt are three separate keys, and genehmigen and ablehnen
    // below are different strings with their own puts.
    entries.put("beantragt", "X-X-L");
    entries.put("genehmigt", "X-X-L");
    entries.put("abgelehnt", "X-X-L");
    
    entries.put("ohne_einschraenkung", "X-X-L");
    entries.put("anzahl_der_tage", "X-X-L");
    // ohne_sa._und_so. contains sa. and so. as text only. The separate day keys sa. and so. are
    // added near the end.
    entries.put("ohne_sa._und_so.", "X-X-L");
    entries.put("grund", "X-X-L");
    entries.put("anderer_grund", "X-X-L");
    entries.put("zus._information", "X-X-L");
    entries.put("beginn_und_ende_sollen_im_gleichen_jahr_liegen.", "X-X-L");
    entries.put("bitte_zuerst_einen_mitarbeiter_auswaehlen.", "X-X-L");
    entries.put("neue_abwesenheit", "X-X-L");
    entries.put("abwesenheits-salden", "X-X-L");
    entries.put("alle", "X-X-L");
    entries.put("kontingente", "X-X-L");
    entries.put("neues_kontingent", "X-X-L");
    entries.put("genehmigen", "X-X-L");
    entries.put("ablehnen", "X-X-L");
    // Single quotes need no escaping inside a double-quoted Java literal, so 'beantragt' is
    // written directly into this key. The quoted word is not the same string as the beantragt key.
    entries.put("status_von_antraegen_muss_'beantragt'_sein.", "X-X-L");
    entries.put("kontingent_reicht_nicht_aus.", "X-X-L");
    entries.put("noch_vorhanden", "X-X-L");
    entries.put("wollen_sie_wirklich_die_markierten_antraege_genehmigen", "X-X-L");
    entries.put("wollen_sie_wirklich_die_markierten_antraege_ablehnen", "X-X-L");
    entries.put("alle_kontingente", "X-X-L");
    entries.put("verbraucht", "X-X-L");
    
    entries.put("verwaltung_von_spesenabrechnungen", "X-X-L");
    entries.put("spesen", "X-X-L");
    entries.put("abrechnung", "X-X-L");
    entries.put("neue_abrechnung", "X-X-L");
    
    // spesen-abrechnungen uses a hyphen, and spesen-abrechnung near the end is a separate key.
    // abrechnung and abrechnungen without the prefix are also separate keys.
    entries.put("spesen-abrechnungen", "X-X-L");
    entries.put("verpflegung", "X-X-L");
    entries.put("neue_verpflegung", "X-X-L");
    entries.put("neue_ausgabe", "X-X-L");
    entries.put("zweck", "X-X-L");
    
    entries.put("kostenstelle", "X-X-L");
    entries.put("auszahlungsbetrag", "X-X-L");
    
    entries.put("verpflegungsmehraufwand", "X-X-L");
    entries.put("naechte", "X-X-L");
    entries.put("entwurf", "X-X-L");
    entries.put("bereit", "X-X-L");
    
    entries.put("reisebeginn", "X-X-L");
    entries.put("startzeit", "X-X-L");
    entries.put("reiseende", "X-X-L");
    entries.put("endzeit", "X-X-L");
    entries.put("vma_generieren", "X-X-L");
    entries.put("verrechenbare_stunden", "X-X-L");
    entries.put("betrag", "X-X-L");
    // The three abzueglich_ keys here and the three abzug_fuer_ keys near the end are two separate
    // sets of three keys, six strings in all.
    entries.put("abzueglich_fruehstueck", "X-X-L");
    entries.put("abzueglich_mittgsessen", "X-X-L");
    entries.put("abzueglich_abendessen", "X-X-L");
    entries.put("ausgabenart", "X-X-L");
    entries.put("ausgabenhoehe", "X-X-L");
    entries.put("bitte_zuerst_eine_ausgabenart_auswaehlen.", "X-X-L");
    entries.put("abfahrtsort", "X-X-L");
    entries.put("reiseziel", "X-X-L");
    entries.put("neue_kostenstelle", "X-X-L");
    
    entries.put("kostenstellen", "X-X-L");
    entries.put("abrechnungen", "X-X-L");
    entries.put("alle_kostenstellen", "X-X-L");
    entries.put("alle_duerfen_auf_die_kostenstelle_buchen", "X-X-L");
    entries.put("nur_folgende_mitarbeiter_duerfen_auf_die_kostenstelle_buchen", "X-X-L");
    entries.put("wollen_sie_wirklich_verpflegungsmehraufwaende_generieren", "X-X-L");
    // This message reuses the words of the reisebeginn and reiseende keys above but is its own
    // key, and both shorter keys stay separate entries.
    entries.put("reisebeginn_soll_vor_dem_reiseende_liegen.", "X-X-L");
    entries.put("zu_viele_tage_sind_angegeben.", "X-X-L");
    entries.put("bitte_loeschen_sie_zuerst_alle_eintraege_aus_der_tabelle.", "X-X-L");
    entries.put("zeitgrenze", "X-X-L");
    entries.put("zeitgrenzen", "X-X-L");
    entries.put("neue_zeitgrenze", "X-X-L");
    
    entries.put("neue_ausgabenart", "X-X-L");
    entries.put("ausgabenarten", "X-X-L");
    
    entries.put("aufgabenverwaltung", "X-X-L");
    entries.put("anzahl_der_aufgaben", "X-X-L");
    entries.put("anzahl_der_neuen_aufgaben", "X-X-L");
    entries.put("neuer_kommentar", "X-X-L");
    entries.put("kommentare", "X-X-L");
    entries.put("weitere_eigenschaften", "X-X-L");
    entries.put("kommentar_hinzufuegen", "X-X-L");
    
    // The 5000 inside this key is plain text in the string. This constructor sets no length limit
    // on anything; it only adds the message key.
    entries.put("der_kommentar_ist_zu_gross._maximal_zulassige_laenge_betrgt_5000_zeichen.", "X-X-L");
    entries.put("weitere_eigenschaften_konnten_nicht_geladen_werden.", "X-X-L");
    entries.put("betrag_ist_fehlerhaft.", "X-X-L");
    
    entries.put("detallierte_beschreibung", "X-X-L");
    
    entries.put("entfernen", "X-X-L");
    entries.put("eigenschaften", "X-X-L");
    entries.put("bitte_eine_zeile_auswaehlen.", "X-X-L");
    entries.put("status_pl", "X-X-L");
    
    entries.put("eigenschaft", "X-X-L");
    entries.put("neue_eigenschaft", "X-X-L");
    entries.put("werte", "X-X-L");
    entries.put("werte_fuer_auswahlfeld", "X-X-L");
    entries.put("auswahlfeld", "X-X-L");
    entries.put("textfeld", "X-X-L");
    entries.put("zahl", "X-X-L");
    
    // datensicherung opens this group, with daten_sichern and daten_wiederherstellen as two
    // separate action keys. Several of the message keys after them end in a colon.
    entries.put("datensicherung", "X-X-L");
    entries.put("daten_sichern", "X-X-L");
    entries.put("daten_wiederherstellen", "X-X-L");
    entries.put("bitte_eine_datei_auswaehlen.", "X-X-L");
    entries.put("bitte_ein_verzeichnis_auswaehlen.", "X-X-L");
    // This key has a period in the middle and ends in a colon.
    // verzeichnis,_wo_die_sicherungsdatei_abgelegt_werden_soll: and the later file key also end in
    // a colon, and in each case the colon is part of the key.
    entries.put("die_daten_sind_gesichert._die_sicherungsdatei_ist:", "X-X-L");
    entries.put("fehler_beim_speichern.", "X-X-L");
    entries.put("bitte_waehlen_sie_eine_richtige_sicherungsdatei_aus.", "X-X-L");
    entries.put("sie_haben_keine_richtige_datei_ausgewaehlt.", "X-X-L");
    entries.put("alle_vorhandenen_daten_werden_ueberschrieben_sein._wollen_sie_wirklich_die_sicherung_einspielen", "X-X-L");
    entries.put("die_datensicherung_ist_erfolgreich_zurueckgespielt.", "X-X-L");
    entries.put("bitte_starten_sie_das_programm_neu.", "X-X-L");
    entries.put("verzeichnis,_wo_die_sicherungsdatei_abgelegt_werden_soll:", "X-X-L");
    entries.put("auswaehlen...", "X-X-L");
    entries.put("optionen", "X-X-L");
    entries.put("einstellungen_sichern", "X-X-L");
    entries.put("lokale_datenbank_sichern", "X-X-L");
    entries.put("mysql_datenbank_sichern", "X-X-L");
    entries.put("temporaere_dateien_speichern", "X-X-L");
    entries.put("siecherungsdatei,_die_zurueckgespielt_werden_soll:", "X-X-L");
    
    // niedrig, mittel and hoch are three separate keys, and prioritaet, prioritaeten and
    // neue_prioritaet elsewhere are separate entries.
    entries.put("niedrig", "X-X-L");
    entries.put("mittel", "X-X-L");
    entries.put("hoch", "X-X-L");
    
    entries.put("abgeschlossen", "X-X-L");
    
    entries.put("cd", "X-X-L");
    entries.put("dvd", "X-X-L");
    entries.put("stueck", "X-X-L");
    
    // ------ vorlagen
    entries.put("angebot", "X-X-L");
    // The template names come as base keys and numbered variants. angebot has angebot_1 and
    // angebot_2, and auftragsbestaetigung, bestellung, brief, erinnerung, lieferschein, kuendigung
    // and kuendigungsbestaetigung each have a _1 variant. mahnung has mahnung_1 to mahnung_3,
    // while lastschriftwiderruf, nachlieferung_wegen_mangel and vertragskuendigung come without a
    // numbered form.
    entries.put("angebot_1", "X-X-L");
    entries.put("auftragsbestaetigung", "X-X-L");
    entries.put("auftragsbestaetigung_1", "X-X-L");
    entries.put("angebot_2", "X-X-L");
    entries.put("bestellung", "X-X-L");
    entries.put("bestellung_1", "X-X-L");
    entries.put("brief", "X-X-L");
    entries.put("brief_1", "X-X-L");

    entries.put("erinnerung", "X-X-L");
    entries.put("erinnerung_1", "X-X-L");
    entries.put("lieferschein", "X-X-L");
    entries.put("lieferschein_1", "X-X-L");
    entries.put("kuendigung", "X-X-L");
    entries.put("kuendigung_1", "X-X-L");
    entries.put("kuendigungsbestaetigung", "X-X-L");
    entries.put("kuendigungsbestaetigung_1", "X-X-L");
    entries.put("mahnung", "X-X-L");
    entries.put("mahnung_1", "X-X-L");
    entries.put("mahnung_2", "X-X-L");
    entries.put("mahnung_3", "X-X-L");
    entries.put("lastschriftwiderruf", "X-X-L");
    entries.put("nachlieferung_wegen_mangel", "X-X-L");
    entries.put("vertragskuendigung", "X-X-L");
    
    // texte von Dokumenten - kurzbeschreibung
    entries.put("angebot_1_txt_1", "X-X-L");
    // The _txt_1 keys add a suffix to a template name. This run has thirteen keys: every _1
    // template, plus mahnung_2, plus lastschriftwiderruf_1, nachlieferung_wegen_mangel_1 and
    // vertragskuendigung_1, whose _1 names are not themselves added. mahnung_3 and angebot_2 get
    // no _txt_1 key here.
    entries.put("auftragsbestaetigung_1_txt_1", "X-X-L");
    entries.put("bestellung_1_txt_1", "X-X-L");
    entries.put("brief_1_txt_1", "X-X-L");
    entries.put("lastschriftwiderruf_1_txt_1", "X-X-L");
    entries.put("nachlieferung_wegen_mangel_1_txt_1", "X-X-L");
    entries.put("vertragskuendigung_1_txt_1", "X-X-L");
    entries.put("erinnerung_1_txt_1", "X-X-L");

    entries.put("lieferschein_1_txt_1", "X-X-L");
    entries.put("kuendigung_1_txt_1", "X-X-L");
    entries.put("kuendigungsbestaetigung_1_txt_1", "X-X-L");
    entries.put("mahnung_1_txt_1", "X-X-L");
    entries.put("mahnung_2_txt_1", "X-X-L");
    
    // texte von Dokumenten - anfangstext
    entries.put("angebot_1_txt_2", "X-X-L");
    // The _txt_2 run has nine keys: angebot_1, angebot_2, auftragsbestaetigung_1, erinnerung_1,
    // lieferschein_1, kuendigung_1, kuendigungsbestaetigung_1, mahnung_1 and mahnung_2. So
    // angebot_2 has a _txt_2 key but no _txt_1 key, while bestellung_1 and brief_1 have only
    // _txt_1.
    entries.put("angebot_2_txt_2", "X-X-L");
    entries.put("auftragsbestaetigung_1_txt_2", "X-X-L");
    
    entries.put("erinnerung_1_txt_2", "X-X-L");
    entries.put("lieferschein_1_txt_2", "X-X-L");
    entries.put("kuendigung_1_txt_2", "X-X-L");
    entries.put("kuendigungsbestaetigung_1_txt_2", "X-X-L");
    
    entries.put("mahnung_1_txt_2", "X-X-L");
    entries.put("mahnung_2_txt_2", "X-X-L");
    
    // vorlagen von Rechnungen
    entries.put("vorlage_01", "X-X-L");
    // vorlage_01 uses a two-digit number with a leading zero, and vorlage_02_ohne_versandkosten
    // adds a suffix after its number. vorlage_1 or a bare vorlage_02 would be different strings
    // with no entry here.
    entries.put("vorlage_02_ohne_versandkosten", "X-X-L");

    entries.put("deutschland", "X-X-L");
    entries.put("oesterreich", "X-X-L");
    entries.put("schweiz", "X-X-L");

    entries.put("kein_logo", "X-X-L");

    // The parentheses in these two keys are ordinary characters, as are those in
    // zeitformat_(lang), zeitformat_(kurz) and multi-auswahl_(multiple-choise) later.
    entries.put("s01_standard_(ueberweisung)", "X-X-L");
    entries.put("s02_standard_(lastschrift)", "X-X-L");

    entries.put("rechnung_fuer_unsere_dienstleistungen", "X-X-L");

    entries.put("dict_mailvorlage_1", "X-X-L");
    entries.put("dict_mailvorlage_2", "X-X-L");
    // This key contains &1 and &2 as literal characters. It is put exactly as written, and nothing
    // here fills any value into those positions.
    entries.put("rechnung_&1_vom_&2", "X-X-L");

    // rechnungstext_r01 and its _txt_1 and _txt_2 variants follow the same suffix shape as the
    // document template texts, three keys in all.
    entries.put("rechnungstext_r01", "X-X-L");
    entries.put("rechnungstext_r01_txt_1", "X-X-L");
    entries.put("rechnungstext_r01_txt_2", "X-X-L");

    entries.put("nicht_versendet", "X-X-L");
    
    // 14_tage and 1_monat start with digits, which is legal in a string key, and they are separate
    // from tage and monat.
    entries.put("14_tage", "X-X-L");
    entries.put("1_monat", "X-X-L");
    
    // raum_1, raum_2 and regal_1 to regal_3 are numbered keys separate from raum and regal. raum_2
    // comes after the regal run, which makes no difference to lookups.
    entries.put("raum_1", "X-X-L");

    entries.put("regal_1", "X-X-L");
    entries.put("regal_2", "X-X-L");
    entries.put("regal_3", "X-X-L");

    entries.put("raum_2", "X-X-L");
    
    entries.put("urlaub_2018", "X-X-L");
    entries.put("urlaub_2019", "X-X-L");
    
    entries.put("bibliothek-artikel", "X-X-L");
    
    entries.put("personen", "X-X-L");

    entries.put("stunden-buchung", "X-X-L");
    entries.put("spesen-abrechnung", "X-X-L");
    entries.put("spesen-konstenstelle", "X-X-L");
    
    // formate and datumsformate are separate from the single format keys after them.
    // zeitformat_(lang) and zeitformat_(kurz) are two keys told apart only by the word in
    // parentheses.
    entries.put("formate", "X-X-L");
    entries.put("datumsformate", "X-X-L");
    entries.put("betragsformat", "X-X-L");
    entries.put("datumsformat", "X-X-L");
    entries.put("zeitformat_(lang)", "X-X-L");
    entries.put("zeitformat_(kurz)", "X-X-L");
    entries.put("dezimaltrennzeichen", "X-X-L");
    entries.put("symbol_fuer_zifferngruppierung", "X-X-L");
    entries.put("spracheinstellungen_konnten_nicht_initialisiert_werden.", "X-X-L");
    
    // waehrung and waehrungszeichen are two keys, and neither is derived from betragsformat or the
    // separator keys above.
    entries.put("waehrung", "X-X-L");
    entries.put("waehrungszeichen", "X-X-L");
    
    // --- Test Builder
    entries.put("bitte_ueberpruefen_sie_ihre_angaben.", "X-X-L");
    // ihre_angabe_ist_gespeichert. and bitte_ueberpruefen_sie_ihre_angaben. just before it both
    // end with a period. The test keys that follow mix single words and full sentence keys.
    entries.put("ihre_angabe_ist_gespeichert.", "X-X-L");
    
    entries.put("test_oeffnen", "X-X-L");
    entries.put("pruefling", "X-X-L");
    entries.put("test_abschliessen", "X-X-L");
    
    entries.put("vorherige_frage", "X-X-L");
    entries.put("naechste_frage", "X-X-L");
    entries.put("wollen_sie_wirklich_den_test_abbrechen", "X-X-L");
    // This key has a period after its first sentence and nothing after the question.
    // wollen_sie_wirklich_den_test_abbrechen before it likewise ends without punctuation.
    entries.put("sie_haben_nicht_alle_fragen_beantwortet._wollen_sie_den_test_trotzdem_abschliessen", "X-X-L");

    entries.put("antworten", "X-X-L");
    entries.put("antwort", "X-X-L");
    entries.put("gueltigkeit", "X-X-L");

    // These three keys differ only in their middle words, and freigeben and tests_freigeben later
    // are two more distinct keys.
    entries.put("tests_erstellen", "X-X-L");
    entries.put("tests_sofort_freigeben", "X-X-L");
    entries.put("tests_nicht_freigeben", "X-X-L");
    // bestanden_ab is separate from bestanden and nicht_bestanden, which are added later in this
    // group.
    entries.put("bestanden_ab", "X-X-L");

    entries.put("alle_tests_nach_der_erstellung_oeffnen", "X-X-L");

    entries.put("zurueck", "X-X-L");
    
    entries.put("alle_prueflinge", "X-X-L");
    entries.put("ausgewaehlte_prueflinge", "X-X-L");
    entries.put("bitte_waehlen_sie_mindestens_einen_pruefling_aus.", "X-X-L");

    entries.put("strategie_auswaehlen", "X-X-L");
    entries.put("alle_aufgaben_aus_aufgabenset_hinzufuegen", "X-X-L");
    entries.put("keine_aufgaben_hinzufuegen", "X-X-L");
    entries.put("strategie_verwenden", "X-X-L");
    entries.put("bitte_waehlen_sie_eine_strategie_aus.", "X-X-L");

    entries.put("aufgabenset_auswaehlen", "X-X-L");
    entries.put("bitte_waehlen_sie_einen_aufgabenset_aus", "X-X-L");
    
    entries.put("freigegeben", "X-X-L");
    entries.put("wollen_sie_wirklich_den_vorgang_abbrechen", "X-X-L");

    // angefangen, nicht_bestanden and bestanden are three keys. angefangen_am and the other _am
    // keys later (erstellt_am, freigegeben_am, abgeschlossen_am, bewertet_am) are separate
    // entries.
    entries.put("angefangen", "X-X-L");
    entries.put("nicht_bestanden", "X-X-L");
    entries.put("bestanden", "X-X-L");

    entries.put("alle_tests", "X-X-L");
    entries.put("test", "X-X-L");

    entries.put("neue_tests", "X-X-L");
    
    entries.put("freigeben", "X-X-L");
    entries.put("tests_freigeben", "X-X-L");

    entries.put("bewerten", "X-X-L");
    entries.put("tests_bewerten", "X-X-L");
    // test(s)_sind_freigegeben: combines parentheses and a trailing colon in one key, and all of
    // them are plain characters in the literal.
    entries.put("test(s)_sind_freigegeben:", "X-X-L");

    entries.put("gewichtungen", "X-X-L");

    entries.put("gewichtung", "X-X-L");
    entries.put("ergebnis", "X-X-L");
    
    entries.put("aufgaben_duerfen_von_prueflingen_angesehen_werden", "X-X-L");
    entries.put("position", "X-X-L");
    entries.put("schwierigkeitsgrad", "X-X-L");
    entries.put("antwortstyp", "X-X-L");
    entries.put("note", "X-X-L");
    entries.put("aufgabenset_oeffnen_und_aufgabe_aendern", "X-X-L");
    entries.put("die_aufgabe_ist_in_aufgabensets_nicht_gefunden.", "X-X-L");
    entries.put("das_aufgabenset_ist_nicht_gefunden.", "X-X-L");
    
    entries.put("aufgabenset", "X-X-L");
    entries.put("verlauf", "X-X-L");
    
    entries.put("erstellt_am", "X-X-L");
    entries.put("freigegeben_am", "X-X-L");
    entries.put("angefangen_am", "X-X-L");
    entries.put("abgeschlossen_am", "X-X-L");
    entries.put("minuten", "X-X-L");
    entries.put("bewertet_am", "X-X-L");
    entries.put("alle_vom_pruefling_angegebenen_daten_werden_geloescht._wollen_sie_wirklich_die_freigabe_zuruecknehmen", "X-X-L");

    // richtig, falsch and teilweise_richtig are three keys. teilweise_richtig,_gewichtung: below
    // extends teilweise_richtig with a comma and a colon into a fourth, separate key.
    entries.put("richtig", "X-X-L");
    entries.put("falsch", "X-X-L");
    entries.put("teilweise_richtig", "X-X-L");
    entries.put("nicht_geprueft", "X-X-L");
    entries.put("antwort_gegeben", "X-X-L");
    entries.put("richtige_antwort", "X-X-L");
    entries.put("hinweis", "X-X-L");
    entries.put("teilweise_richtig,_gewichtung:", "X-X-L");
    entries.put("die_gewichtung_ist_zu_gross.", "X-X-L");
    entries.put("bitte_bewerten_sie_die_antwort.", "X-X-L");
    entries.put("fuer_die_aufgabe_gibt_es_keinen_kommentar.", "X-X-L");

    entries.put("test_bewerten", "X-X-L");
    
    entries.put("auswahl", "X-X-L");
    entries.put("multi-auswahl_(multiple-choise)", "X-X-L");
    entries.put("zahl-antwort", "X-X-L");
    entries.put("text-anwort", "X-X-L");
    entries.put("text-anwort_mit_manueller_pruefung", "X-X-L");
    
    entries.put("aufgabensets", "X-X-L");
    entries.put("neues_aufgabenset", "X-X-L");
    entries.put("importieren", "X-X-L");
    entries.put("exportieren", "X-X-L");
    
    // erfolgreich_importiert, import_abgeschlossen and export_abgeschlossen sit beside importieren
    // and exportieren above, and each is added once.
    entries.put("erfolgreich_importiert", "X-X-L");
    entries.put("import_abgeschlossen", "X-X-L");
    entries.put("export_abgeschlossen", "X-X-L");
    
    entries.put("die_aufgaben_sind_exportiert.", "X-X-L");
    entries.put("bitte_ein_aufgabenset_auswaehlen.", "X-X-L");
    
    entries.put("neue_antwort", "X-X-L");

    // This key contains an equals sign and a semicolon, which are ordinary characters inside a
    // Java string literal. The numbers 1 and 10 are text in the key, not values this constructor
    // uses.
    entries.put("1=sehr_leicht;_10=sehr_kompliziert", "X-X-L");
    entries.put("aufgabentext", "X-X-L");
    entries.put("bitte_geben_sie_mindestens_eine_richtige_antwort_an.", "X-X-L");
    entries.put("bitte_geben_sie_nur_eine_richtige_antwort_an.", "X-X-L");
    
    entries.put("einloggen", "X-X-L");
    
    entries.put("ergebnisse", "X-X-L");
    entries.put("aufgabennummer", "X-X-L");
    entries.put("aufgabentyp", "X-X-L");
    entries.put("aufgabentypen", "X-X-L");
    entries.put("neuer_aufgabentyp", "X-X-L");
    entries.put("anzeigen", "X-X-L");
    entries.put("login-name", "X-X-L");
    entries.put("meine_tests", "X-X-L");
    entries.put("max._anzahl", "X-X-L");
    entries.put("dauer_in_minuten", "X-X-L");
    entries.put("bewertet", "X-X-L");
    // anzahl_1, anzahl_2, gewichtung_1 and gewichtung_2 are two numbered pairs using 1 and 2 only,
    // and gewichtung and anzahl without a suffix are separate keys.
    entries.put("anzahl_1", "X-X-L");
    entries.put("anzahl_2", "X-X-L");
    entries.put("gewichtung_1", "X-X-L");
    entries.put("gewichtung_2", "X-X-L");
    entries.put("tests", "X-X-L");
    entries.put("strategie", "X-X-L");
    entries.put("neue_strategie", "X-X-L");
    entries.put("strategien", "X-X-L");
    entries.put("schritt", "X-X-L");
    entries.put("schritte", "X-X-L");
    entries.put("neuer_schritt", "X-X-L");
    // begrenzt_auf: ends in a colon and max. in a period, and each mark is part of its key.
    // begrenzt_auf or max without them would not match these entries.
    entries.put("begrenzt_auf:", "X-X-L");
    entries.put("zufaellige_aufgaben", "X-X-L");
    entries.put("max.", "X-X-L");
    entries.put("test_builder", "X-X-L");
    
    entries.put("alle_daten_werden_entsprechend_der_neuen_rechnungsart_aktualisiert.", "X-X-L");
    entries.put("information", "X-X-L");
    
    entries.put("artikelname", "X-X-L");

    entries.put("versand_und_verpackung", "X-X-L");
    
    entries.put("artikelnummer", "X-X-L");
    
    entries.put("urlaubsantrag", "X-X-L");
    
    entries.put("textvorlage", "X-X-L");
    // betrag_netto, betrag_brutto, steuersatz and the other total keys here are separate from
    // summe_netto, summe_brutto and umsatzsteuersatz earlier, even where the wording is close.
    entries.put("betrag_netto", "X-X-L");
    entries.put("betrag_brutto", "X-X-L");
    entries.put("steuersatz", "X-X-L");
    entries.put("rechnungsbetrag", "X-X-L");
    entries.put("zwischensumme", "X-X-L");
    entries.put("zwischensumme_brutto", "X-X-L");
    entries.put("faelligkeitsdatum", "X-X-L");
    entries.put("zu_zahlen_gesamt", "X-X-L");
    entries.put("dokumentennummer", "X-X-L");
    entries.put("dokumentendatum", "X-X-L");
    entries.put("sie_haben_keine_berechtigung.", "X-X-L");
    
    entries.put("daten_werden_geladen...", "X-X-L");

    // bestandsposition and lagerbewegung follow the singular and add-new pattern, and
    // lagerbewegung also gets a plural. bestandsposition has no plural key here.
    entries.put("bestandsposition", "X-X-L");
    entries.put("neue_bestandsposition", "X-X-L");
    
    entries.put("lagerbewegung", "X-X-L");
    entries.put("neue_lagerbewegung", "X-X-L");
    entries.put("lagerbewegungen", "X-X-L");
    
    entries.put("meine_ausgaben", "X-X-L");
    
    entries.put("kollektion", "X-X-L");
    
    entries.put("neues_objekt", "X-X-L");
    
    entries.put("neue_person", "X-X-L");

    entries.put("zeitkonten", "X-X-L");
    entries.put("neues_zeitkonto", "X-X-L");
    
    
    entries.put("neuer_lieferant", "X-X-L");
    
    entries.put("neue_einheit", "X-X-L");
    entries.put("einheiten", "X-X-L");
    entries.put("neuer_typ", "X-X-L");
    entries.put("typen", "X-X-L");
    
    // The media keys buchdecke, filmstudio, verlag, zustand and bewertung get their add-new and
    // plural forms here, away from their singular keys in the media group. format and rolle gain
    // only an add-new key in this stretch, since formate and rollen were added earlier.
    entries.put("neue_buchdecke", "X-X-L");
    entries.put("buchdecken", "X-X-L");
    entries.put("neues_filmstudio", "X-X-L");
    entries.put("filmstudios", "X-X-L");
    entries.put("neuer_verlag", "X-X-L");
    entries.put("verlaege", "X-X-L");

    entries.put("neues_format", "X-X-L");
    
    entries.put("zustaende", "X-X-L");
    entries.put("neuer_zustand", "X-X-L");
    
    entries.put("neue_bewertung", "X-X-L");
    entries.put("bewertungen", "X-X-L");
    
    entries.put("neue_rolle", "X-X-L");
    
    entries.put("dokumentenposition", "X-X-L");
    entries.put("neue_dokumentenposition", "X-X-L");
    entries.put("dokumentenpositionen", "X-X-L");
    
    entries.put("duplizieren", "X-X-L");
    entries.put("adresse_im_brieffenster", "X-X-L");
    entries.put("benutzer-spalten", "X-X-L");
    // datenbank_ist_nicht_initialisiert., wollen_sie_die_datenbank_anlegen and datenbank_anlegen
    // are three separate keys. The question ends without punctuation and the first message ends
    // with a period.
    entries.put("datenbank_ist_nicht_initialisiert.", "X-X-L");
    entries.put("wollen_sie_die_datenbank_anlegen", "X-X-L");
    entries.put("datenbank_anlegen", "X-X-L");
    entries.put("standard-rechnung", "X-X-L");
    entries.put("umsatzsteuer_vk1", "X-X-L");
    entries.put("umsatzsteuer_vk2", "X-X-L");
    
    entries.put("vk1", "X-X-L");
    entries.put("vk2", "X-X-L");
    
    entries.put("strichcode_eingeben", "X-X-L");
    
    entries.put("rabatt-typ", "X-X-L");
    
    entries.put("moechten_sie_die_vorgenommenen_aenderungen_speichern", "X-X-L");
    
    entries.put("vorlage", "X-X-L");
    
    entries.put("automatisch_vergeben", "X-X-L");
    entries.put("manuell_vergeben", "X-X-L");
    entries.put("kunden_uebernehmen", "X-X-L");
    entries.put("geben_sie_eine_neue_bezeichnung", "X-X-L");
    
    // This message and the three after it each end with a period. ust.-satz appears inside one of
    // them only as text, apart from the standalone ust.-satz key.
    entries.put("bitte_mindestens_zwei_zeilen_markieren.", "X-X-L");
    entries.put("ausgewaehlte_bestaende_duerfen_keine_unterschiedlichen_artikel_enthalten.", "X-X-L");
    entries.put("artikel_duerfen_keine_unterschiedlichen_ust.-satz_haben.", "X-X-L");
    entries.put("ein_ausgewaehltes_objekt_ist_gelockt.", "X-X-L");
    

    entries.put("lagerbezeichnung", "X-X-L");
    
    entries.put("sitzung", "X-X-L");
    entries.put("gevo", "X-X-L");
    // anzahl_alt, anzahl_neu, lager_alt, lager_neu, lagerplatz_alt and lagerplatz_neu come in
    // pairs ending in _alt and _neu. alter_lagerplatz and neuer_lagerplatz a few calls later put
    // the adjective first, and all of them are separate keys.
    entries.put("anzahl_alt", "X-X-L");
    entries.put("anzahl_neu", "X-X-L");
    entries.put("differenz", "X-X-L");
    entries.put("lager_alt", "X-X-L");
    entries.put("lagerplatz_alt", "X-X-L");
    entries.put("lager_neu", "X-X-L");
    entries.put("lagerplatz_neu", "X-X-L");
    
    entries.put("referenznummer", "X-X-L");
    entries.put("referenzbezeichnung", "X-X-L");
    entries.put("referenztyp", "X-X-L");
    entries.put("referenz", "X-X-L");
    entries.put("alter_lagerplatz", "X-X-L");
    entries.put("neuer_lagerplatz", "X-X-L");
    
    entries.put("steuerschuldnerschaft_des_leistungsempfaengers", "X-X-L");
    
    entries.put("monat", "X-X-L");
    entries.put("verleihung", "X-X-L");
    
    // neues_gebaeude with gebaeuden, neuer_raum with raeume, neuer_schrank with schraenke, and
    // neue_regal give add-new and plural keys for the storage set. regale was already added in an
    // earlier group.
    entries.put("neues_gebaeude", "X-X-L");
    entries.put("gebaeuden", "X-X-L");
    entries.put("neuer_raum", "X-X-L");
    entries.put("raeume", "X-X-L");
    entries.put("neuer_schrank", "X-X-L");
    entries.put("schraenke", "X-X-L");
    entries.put("neue_regal", "X-X-L");
    entries.put("ausleihung", "X-X-L");
    entries.put("neue_ausleihung", "X-X-L");
    entries.put("ausleihungen", "X-X-L");
    
    entries.put("wochentag", "X-X-L");
    
    entries.put("zusaetzliche_information", "X-X-L");
    
    // so. to sa. are seven day keys, each two letters closed by a period, and uhrzeit follows
    // them. The puts start with so., but that order does not affect lookups.
    entries.put("so.", "X-X-L");
    entries.put("mo.", "X-X-L");
    entries.put("di.", "X-X-L");
    entries.put("mi.", "X-X-L");
    entries.put("do.", "X-X-L");
    entries.put("fr.", "X-X-L");
    entries.put("sa.", "X-X-L");
    entries.put("uhrzeit", "X-X-L");
    
    entries.put("abzug_fuer_fruehstueck", "X-X-L");
    entries.put("abzug_fuer_mittagessen", "X-X-L");
    entries.put("abzug_fuer_abendessen", "X-X-L");
    entries.put("kostenart", "X-X-L");
    
    
    // The cloud keys form three numbered runs: cloud100 to cloud107 (eight keys), cloud200 to
    // cloud206 (seven) and cloud300 to cloud307 (eight), twenty-three in all. A number between the
    // runs, such as cloud108 or cloud207, gets no entry here.
    entries.put("cloud100", "X-X-L");
    entries.put("cloud101", "X-X-L");
    entries.put("cloud102", "X-X-L");
    entries.put("cloud103", "X-X-L");
    entries.put("cloud104", "X-X-L");
    entries.put("cloud105", "X-X-L");
    entries.put("cloud106", "X-X-L");
    entries.put("cloud107", "X-X-L");

    entries.put("cloud200", "X-X-L");
    entries.put("cloud201", "X-X-L");
    entries.put("cloud202", "X-X-L");
    entries.put("cloud203", "X-X-L");
    entries.put("cloud204", "X-X-L");
    entries.put("cloud205", "X-X-L");
    entries.put("cloud206", "X-X-L");

    entries.put("cloud300", "X-X-L");
    entries.put("cloud301", "X-X-L");
    entries.put("cloud302", "X-X-L");
    entries.put("cloud303", "X-X-L");
    entries.put("cloud304", "X-X-L");
    entries.put("cloud305", "X-X-L");
    entries.put("cloud306", "X-X-L");
    entries.put("cloud307", "X-X-L");

    entries.put("daten_in_cloud_speichern", "X-X-L");
    
    // hosting-konto is followed by three messages that contain the same hosting-konto text. Each
    // ends with a period, and the last holds two sentences.
    entries.put("hosting-konto", "X-X-L");
    entries.put("bitte_geben_sie_ein_hosting-konto_an.", "X-X-L");
    entries.put("hosting-konto_nicht_gefunden.", "X-X-L");
    entries.put("hosting-konto_ist_nicht_aktiv._bitte_klicken_sie_auf_den_aktivierungslink_in_der_e-mail.", "X-X-L");
    
    entries.put("cloud-datenbank", "X-X-L");
    entries.put("neue_datenbank_anlegen", "X-X-L");

    entries.put("speicherort", "X-X-L");
    entries.put("eine_bestehende_datenbank_nutzen", "X-X-L");
    

    entries.put("spaltenbezeichnung", "X-X-L");
    entries.put("positionstyp", "X-X-L");

    
    
    
    // The rv_ keys with bare numbers are neither contiguous nor in numeric order (910, 897, 901,
    // then 911 to 914, 900, 902, 903, 909). Each number is just text in its key, so rv_904 or any
    // other number not listed gets no entry from this constructor.
    entries.put("rv_910", "X-X-L");
    entries.put("rv_897", "X-X-L");
    entries.put("rv_901", "X-X-L");

    entries.put("rv_911", "X-X-L");
    entries.put("rv_912", "X-X-L");
    entries.put("rv_913", "X-X-L");
    entries.put("rv_914", "X-X-L");
    entries.put("rv_900", "X-X-L");
    entries.put("rv_902", "X-X-L");
    entries.put("rv_903", "X-X-L");
    entries.put("rv_909", "X-X-L");

    // rv_102 and rv_139 share this group with rv_iban and rv_bic. Number and word suffixes after
    // rv_ are handled alike here: each is one put.
    entries.put("rv_102", "X-X-L");
    entries.put("rv_139", "X-X-L");
    entries.put("rv_iban", "X-X-L");
    entries.put("rv_bic", "X-X-L");

    // rv_footer1 to rv_footer4 put the digit straight after the word, unlike rv_mail_1_betr.
    // rv_footer_1 would be a different string with no entry here.
    entries.put("rv_footer1", "X-X-L");
    entries.put("rv_footer2", "X-X-L");
    entries.put("rv_footer3", "X-X-L");
    entries.put("rv_footer4", "X-X-L");

    // For each n from 1 to 14 there is a pair rv_mail_n_betr and rv_mail_n_txt, twenty-eight keys
    // in all. The index sits between mail and the suffix, so for n = 10 the text key is
    // rv_mail_10_txt.
    entries.put("rv_mail_1_betr", "X-X-L");
    entries.put("rv_mail_1_txt", "X-X-L");
    entries.put("rv_mail_2_betr", "X-X-L");
    entries.put("rv_mail_2_txt", "X-X-L");
    entries.put("rv_mail_3_betr", "X-X-L");
    entries.put("rv_mail_3_txt", "X-X-L");
    entries.put("rv_mail_4_betr", "X-X-L");
    entries.put("rv_mail_4_txt", "X-X-L");
    entries.put("rv_mail_5_betr", "X-X-L");
    entries.put("rv_mail_5_txt", "X-X-L");
    entries.put("rv_mail_6_betr", "X-X-L");
    entries.put("rv_mail_6_txt", "X-X-L");
    entries.put("rv_mail_7_betr", "X-X-L");
    entries.put("rv_mail_7_txt", "X-X-L");
    entries.put("rv_mail_8_betr", "X-X-L");
    entries.put("rv_mail_8_txt", "X-X-L");
    entries.put("rv_mail_9_betr", "X-X-L");
    entries.put("rv_mail_9_txt", "X-X-L");
    entries.put("rv_mail_10_betr", "X-X-L");
    entries.put("rv_mail_10_txt", "X-X-L");
    entries.put("rv_mail_11_betr", "X-X-L");
    entries.put("rv_mail_11_txt", "X-X-L");
    entries.put("rv_mail_12_betr", "X-X-L");
    entries.put("rv_mail_12_txt", "X-X-L");
    entries.put("rv_mail_13_betr", "X-X-L");
    entries.put("rv_mail_13_txt", "X-X-L");
    entries.put("rv_mail_14_betr", "X-X-L");
    entries.put("rv_mail_14_txt", "X-X-L");

    // rv_mail_1_bez to rv_mail_14_bez cover the same index range as the pairs above, so every n
    // from 1 to 14 has three keys: _betr, _txt and _bez.
    entries.put("rv_mail_1_bez", "X-X-L");
    entries.put("rv_mail_2_bez", "X-X-L");
    entries.put("rv_mail_3_bez", "X-X-L");
    entries.put("rv_mail_4_bez", "X-X-L");
    entries.put("rv_mail_5_bez", "X-X-L");
    entries.put("rv_mail_6_bez", "X-X-L");
    entries.put("rv_mail_7_bez", "X-X-L");
    entries.put("rv_mail_8_bez", "X-X-L");
    entries.put("rv_mail_9_bez", "X-X-L");
    entries.put("rv_mail_10_bez", "X-X-L");
    entries.put("rv_mail_11_bez", "X-X-L");
    entries.put("rv_mail_12_bez", "X-X-L");
    entries.put("rv_mail_13_bez", "X-X-L");
    entries.put("rv_mail_14_bez", "X-X-L");

    // rv_889, rv_896 and rv_892 are again out of numeric order. rv_891 and rv_890 are added on
    // their own further down, after the document status keys.
    entries.put("rv_889", "X-X-L");
    entries.put("rv_896", "X-X-L");
    entries.put("rv_892", "X-X-L");

    // Rechnungstexte
    entries.put("rv_rechnung_txt1", "X-X-L");
    // rv_rechnung_txt1 and rv_rechnung_txt2 put the digit straight after txt. In the rv_dok_txt1_n
    // keys below, the digit after txt picks the run and the number after the underscore is the
    // index.
    entries.put("rv_rechnung_txt2", "X-X-L");

    // rv_dok_bez_1 to rv_dok_bez_15 is one run of fifteen. The rv_dok_txt1_ and rv_dok_txt2_ runs
    // below use the same range from 1 to 15, giving three keys per index.
    entries.put("rv_dok_bez_1", "X-X-L");
    entries.put("rv_dok_bez_2", "X-X-L");
    entries.put("rv_dok_bez_3", "X-X-L");
    entries.put("rv_dok_bez_4", "X-X-L");
    entries.put("rv_dok_bez_5", "X-X-L");
    entries.put("rv_dok_bez_6", "X-X-L");
    entries.put("rv_dok_bez_7", "X-X-L");
    entries.put("rv_dok_bez_8", "X-X-L");
    entries.put("rv_dok_bez_9", "X-X-L");
    entries.put("rv_dok_bez_10", "X-X-L");
    entries.put("rv_dok_bez_11", "X-X-L");
    entries.put("rv_dok_bez_12", "X-X-L");
    entries.put("rv_dok_bez_13", "X-X-L");
    entries.put("rv_dok_bez_14", "X-X-L");
    entries.put("rv_dok_bez_15", "X-X-L");

    // In rv_dok_txt1_12, the 1 after txt marks the first text run and 12 is the index, while
    // rv_dok_txt2_12 is the matching key in the second run. Each run has fifteen keys.
    entries.put("rv_dok_txt1_1", "X-X-L");
    entries.put("rv_dok_txt1_2", "X-X-L");
    entries.put("rv_dok_txt1_3", "X-X-L");
    entries.put("rv_dok_txt1_4", "X-X-L");
    entries.put("rv_dok_txt1_5", "X-X-L");
    entries.put("rv_dok_txt1_6", "X-X-L");
    entries.put("rv_dok_txt1_7", "X-X-L");
    entries.put("rv_dok_txt1_8", "X-X-L");
    entries.put("rv_dok_txt1_9", "X-X-L");
    entries.put("rv_dok_txt1_10", "X-X-L");
    entries.put("rv_dok_txt1_11", "X-X-L");
    entries.put("rv_dok_txt1_12", "X-X-L");
    entries.put("rv_dok_txt1_13", "X-X-L");
    entries.put("rv_dok_txt1_14", "X-X-L");
    entries.put("rv_dok_txt1_15", "X-X-L");

    entries.put("rv_dok_txt2_1", "X-X-L");
    entries.put("rv_dok_txt2_2", "X-X-L");
    entries.put("rv_dok_txt2_3", "X-X-L");
    entries.put("rv_dok_txt2_4", "X-X-L");
    entries.put("rv_dok_txt2_5", "X-X-L");
    entries.put("rv_dok_txt2_6", "X-X-L");
    entries.put("rv_dok_txt2_7", "X-X-L");
    entries.put("rv_dok_txt2_8", "X-X-L");
    entries.put("rv_dok_txt2_9", "X-X-L");
    entries.put("rv_dok_txt2_10", "X-X-L");
    entries.put("rv_dok_txt2_11", "X-X-L");
    entries.put("rv_dok_txt2_12", "X-X-L");
    entries.put("rv_dok_txt2_13", "X-X-L");
    entries.put("rv_dok_txt2_14", "X-X-L");
    entries.put("rv_dok_txt2_15", "X-X-L");

    // rv_dok_status_1 to rv_dok_status_7 is a shorter run of seven. An index from 8 to 15, which
    // has bez and txt keys, has no status key here.
    entries.put("rv_dok_status_1", "X-X-L");
    entries.put("rv_dok_status_2", "X-X-L");
    entries.put("rv_dok_status_3", "X-X-L");
    entries.put("rv_dok_status_4", "X-X-L");
    entries.put("rv_dok_status_5", "X-X-L");
    entries.put("rv_dok_status_6", "X-X-L");
    entries.put("rv_dok_status_7", "X-X-L");

    
    entries.put("rv_891", "X-X-L");
    
    entries.put("rv_890", "X-X-L");

    // nur_de_euerkonto_1 to nur_de_euerkonto_40 is a gap-free run of forty keys. A key with an
    // index outside 1 to 40 gets no entry from this constructor.
    entries.put("nur_de_euerkonto_1", "X-X-L");
    entries.put("nur_de_euerkonto_2", "X-X-L");
    entries.put("nur_de_euerkonto_3", "X-X-L");
    entries.put("nur_de_euerkonto_4", "X-X-L");
    entries.put("nur_de_euerkonto_5", "X-X-L");
    entries.put("nur_de_euerkonto_6", "X-X-L");
    entries.put("nur_de_euerkonto_7", "X-X-L");
    entries.put("nur_de_euerkonto_8", "X-X-L");
    entries.put("nur_de_euerkonto_9", "X-X-L");
    entries.put("nur_de_euerkonto_10", "X-X-L");
    entries.put("nur_de_euerkonto_11", "X-X-L");
    entries.put("nur_de_euerkonto_12", "X-X-L");
    entries.put("nur_de_euerkonto_13", "X-X-L");
    entries.put("nur_de_euerkonto_14", "X-X-L");
    entries.put("nur_de_euerkonto_15", "X-X-L");
    entries.put("nur_de_euerkonto_16", "X-X-L");
    entries.put("nur_de_euerkonto_17", "X-X-L");
    entries.put("nur_de_euerkonto_18", "X-X-L");
    entries.put("nur_de_euerkonto_19", "X-X-L");
    entries.put("nur_de_euerkonto_20", "X-X-L");
    entries.put("nur_de_euerkonto_21", "X-X-L");
    entries.put("nur_de_euerkonto_22", "X-X-L");
    entries.put("nur_de_euerkonto_23", "X-X-L");
    entries.put("nur_de_euerkonto_24", "X-X-L");
    entries.put("nur_de_euerkonto_25", "X-X-L");
    entries.put("nur_de_euerkonto_26", "X-X-L");
    entries.put("nur_de_euerkonto_27", "X-X-L");
    entries.put("nur_de_euerkonto_28", "X-X-L");
    entries.put("nur_de_euerkonto_29", "X-X-L");
    entries.put("nur_de_euerkonto_30", "X-X-L");
    entries.put("nur_de_euerkonto_31", "X-X-L");
    entries.put("nur_de_euerkonto_32", "X-X-L");
    entries.put("nur_de_euerkonto_33", "X-X-L");
    entries.put("nur_de_euerkonto_34", "X-X-L");
    entries.put("nur_de_euerkonto_35", "X-X-L");
    entries.put("nur_de_euerkonto_36", "X-X-L");
    entries.put("nur_de_euerkonto_37", "X-X-L");
    entries.put("nur_de_euerkonto_38", "X-X-L");
    entries.put("nur_de_euerkonto_39", "X-X-L");
    entries.put("nur_de_euerkonto_40", "X-X-L");

    // ausgaben konten
    entries.put("rv_ausg_konto_1", "X-X-L");
    // rv_ausg_konto_1 to rv_ausg_konto_71 is a gap-free run of seventy-one keys. The breaks in the
    // source after 20, 40 and 60 have no effect on the entries.
    entries.put("rv_ausg_konto_2", "X-X-L");
    entries.put("rv_ausg_konto_3", "X-X-L");
    entries.put("rv_ausg_konto_4", "X-X-L");
    entries.put("rv_ausg_konto_5", "X-X-L");
    entries.put("rv_ausg_konto_6", "X-X-L");
    entries.put("rv_ausg_konto_7", "X-X-L");
    entries.put("rv_ausg_konto_8", "X-X-L");
    entries.put("rv_ausg_konto_9", "X-X-L");
    entries.put("rv_ausg_konto_10", "X-X-L");
    entries.put("rv_ausg_konto_11", "X-X-L");
    entries.put("rv_ausg_konto_12", "X-X-L");
    entries.put("rv_ausg_konto_13", "X-X-L");
    entries.put("rv_ausg_konto_14", "X-X-L");
    entries.put("rv_ausg_konto_15", "X-X-L");
    entries.put("rv_ausg_konto_16", "X-X-L");
    entries.put("rv_ausg_konto_17", "X-X-L");
    entries.put("rv_ausg_konto_18", "X-X-L");
    entries.put("rv_ausg_konto_19", "X-X-L");
    entries.put("rv_ausg_konto_20", "X-X-L");

    entries.put("rv_ausg_konto_21", "X-X-L");
    entries.put("rv_ausg_konto_22", "X-X-L");
    entries.put("rv_ausg_konto_23", "X-X-L");
    entries.put("rv_ausg_konto_24", "X-X-L");
    entries.put("rv_ausg_konto_25", "X-X-L");
    entries.put("rv_ausg_konto_26", "X-X-L");
    entries.put("rv_ausg_konto_27", "X-X-L");
    entries.put("rv_ausg_konto_28", "X-X-L");
    entries.put("rv_ausg_konto_29", "X-X-L");
    entries.put("rv_ausg_konto_30", "X-X-L");
    entries.put("rv_ausg_konto_31", "X-X-L");
    entries.put("rv_ausg_konto_32", "X-X-L");
    entries.put("rv_ausg_konto_33", "X-X-L");
    entries.put("rv_ausg_konto_34", "X-X-L");
    entries.put("rv_ausg_konto_35", "X-X-L");
    entries.put("rv_ausg_konto_36", "X-X-L");
    entries.put("rv_ausg_konto_37", "X-X-L");
    entries.put("rv_ausg_konto_38", "X-X-L");
    entries.put("rv_ausg_konto_39", "X-X-L");
    entries.put("rv_ausg_konto_40", "X-X-L");

    entries.put("rv_ausg_konto_41", "X-X-L");
    entries.put("rv_ausg_konto_42", "X-X-L");
    entries.put("rv_ausg_konto_43", "X-X-L");
    entries.put("rv_ausg_konto_44", "X-X-L");
    entries.put("rv_ausg_konto_45", "X-X-L");
    entries.put("rv_ausg_konto_46", "X-X-L");
    entries.put("rv_ausg_konto_47", "X-X-L");
    entries.put("rv_ausg_konto_48", "X-X-L");
    entries.put("rv_ausg_konto_49", "X-X-L");
    entries.put("rv_ausg_konto_50", "X-X-L");
    entries.put("rv_ausg_konto_51", "X-X-L");
    entries.put("rv_ausg_konto_52", "X-X-L");
    entries.put("rv_ausg_konto_53", "X-X-L");
    entries.put("rv_ausg_konto_54", "X-X-L");
    entries.put("rv_ausg_konto_55", "X-X-L");
    entries.put("rv_ausg_konto_56", "X-X-L");
    entries.put("rv_ausg_konto_57", "X-X-L");
    entries.put("rv_ausg_konto_58", "X-X-L");
    entries.put("rv_ausg_konto_59", "X-X-L");
    entries.put("rv_ausg_konto_60", "X-X-L");

    entries.put("rv_ausg_konto_61", "X-X-L");
    entries.put("rv_ausg_konto_62", "X-X-L");
    entries.put("rv_ausg_konto_63", "X-X-L");
    entries.put("rv_ausg_konto_64", "X-X-L");
    entries.put("rv_ausg_konto_65", "X-X-L");
    entries.put("rv_ausg_konto_66", "X-X-L");
    entries.put("rv_ausg_konto_67", "X-X-L");
    entries.put("rv_ausg_konto_68", "X-X-L");
    entries.put("rv_ausg_konto_69", "X-X-L");
    entries.put("rv_ausg_konto_70", "X-X-L");
    entries.put("rv_ausg_konto_71", "X-X-L");

    // Druckvorlagen
    entries.put("rv_rechnungsvorlage_bez", "X-X-L");
    // The four rv_rechnungsvorlage_ keys share one prefix and differ only in their suffix: _bez,
    // _html, _css1 and _css2, where css1 and css2 put the digit directly after css.
    entries.put("rv_rechnungsvorlage_html", "X-X-L");
    entries.put("rv_rechnungsvorlage_css1", "X-X-L");
    entries.put("rv_rechnungsvorlage_css2", "X-X-L");

    // Rechnungsarten
    entries.put("rv_rechnungsart_bez", "X-X-L");
    // rv_rechnungsart_bez is followed by seven more bare-number rv_ keys (638, 338, 895, 420, 278,
    // 337, 53), again in no numeric order. Like the others, each is a separate put.
    entries.put("rv_638", "X-X-L");
    entries.put("rv_338", "X-X-L");
    entries.put("rv_895", "X-X-L");
    entries.put("rv_420", "X-X-L");
    entries.put("rv_278", "X-X-L");
    entries.put("rv_337", "X-X-L");
    entries.put("rv_53", "X-X-L");

    entries.put("nutzdauer", "X-X-L");
    
    entries.put("extnummer", "X-X-L");
    entries.put("empfaenger", "X-X-L");
    // strasse,_hausnummer keeps a comma inside the key and is separate from the plain strasse key
    // in the address group.
    entries.put("strasse,_hausnummer", "X-X-L");
    // The five artikel_ keys here are each added once. artikel_zusammenfuegen from the stock group
    // and artikel_zusammengefuegt here are two different keys.
    entries.put("artikel_manuell_hinzugefuegt", "X-X-L");
    entries.put("artikel_manuell_geaendert", "X-X-L");
    entries.put("artikel_zusammengefuegt", "X-X-L");
    entries.put("artikel_aus_lieferung_erhalten", "X-X-L");
    entries.put("artikel_an_kunden_abgegeben", "X-X-L");
    
    entries.put("rest", "X-X-L");
    
    entries.put("das_objekt_konnte_nicht_gespeichert_werden.", "X-X-L");
    entries.put("datenbank_wird_aktualisiert", "X-X-L");
    
    // This message contains entwurf only as text inside the key, and the separate entwurf key from
    // the expense group is a different string.
    entries.put("die_abrechnung_kann_nicht_mehr_veraendert_werden._der_status_muss_entwurf_sein.", "X-X-L");
    // land_def is a separate key from land, and the _def suffix is simply part of the string.
    entries.put("land_def", "X-X-L");
    
    entries.put("prueflinger_auswaehlen", "X-X-L");
    
    entries.put("kostenvoranschlag", "X-X-L");
    entries.put("auftrag", "X-X-L");
    entries.put("auftraege", "X-X-L");
    
    entries.put("farbe", "X-X-L");
    entries.put("ausgangsdatum_der_ware", "X-X-L");
    entries.put("eingangsdatum_der_ware", "X-X-L");
    
    // This key runs to over a hundred characters, contains commas and ends without a period. The
    // next two keys do end with one, and all three are stored exactly as written.
    entries.put("ihre_testperiode_ist_abgelaufen._um_eine_vollstaendige_version_zu_erwerben,_besuchen_sie_bitte_die_internetseite", "X-X-L");
    entries.put("es_ist_ein_fehler_aufgetreten._bitte_versuchen_sie_es_erneut.", "X-X-L");
    entries.put("fehler_bei_der_aktualisierung_der_datenbank.", "X-X-L");
    // This message and datenbank-version after it are unrelated strings. The hyphenated
    // datenbank-version matches the shape of programm-version from the settings keys.
    entries.put("das_programm_hat_eine_aeltere_version_als_die_datenbank._bitte_aktualisieren_sie_das_programm.", "X-X-L");
    entries.put("datenbank-version", "X-X-L");
    
    entries.put("das_objekt_konnte_nicht_geloescht_werden.", "X-X-L");
    entries.put("das_objekt_mit_der_bezeichnung_ist_nicht_gefunden._es_kann_sein,_dass_dieses_inzwischen_von_einem_anderen_benutzer_geloescht_oder_umbenannt_wurde.", "X-X-L");
    
    // einfuegen, kopieren, ausschneiden and alles_markieren are the last puts. Once they run,
    // construction ends, and entries holds every key added above along with whatever the
    // Dictionary constructor placed there.
    entries.put("einfuegen", "X-X-L");
    entries.put("kopieren", "X-X-L");
    entries.put("ausschneiden", "X-X-L");
    entries.put("alles_markieren", "X-X-L");
  }

}
