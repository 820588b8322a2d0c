/*
 * Fills one Dictionary subclass instance with English display texts, each stored under a lowercase
 * German key, by calling put on the inherited entries container from the constructor, one call per
 * pair. Short keys carry captions, field names, month and weekday names; whole-sentence keys carry
 * messages; longer values hold letter, e-mail, invoice and stylesheet templates with embedded
 * markers such as !salutation!, &1 or #css#. Nothing here reads the pairs back, so the class does
 * its whole job at construction and keeps no state of its own beyond what it adds to entries.
 */
package melsazo.locale;

/*
 * English texts, looked up by German keys.
 */
public class GermanEnglishDictionary extends Dictionary {
    
    /**
     * Java runs the Dictionary constructor, and any initializer it has for entries, before this
     * body starts, so entries is set up by the superclass and this body only adds pairs to it.
     * Every new GermanEnglishDictionary performs all of these puts again, so creating one costs
     * work in proportion to the number of pairs, while a lookup afterwards does not repeat it.
     */
    public GermanEnglishDictionary() {
        // Keys are lowercase even where the English value starts with a capital: ja gives
        // lowercase yes while status gives Status, so the case a user sees comes from the value
        // alone.
        entries.put("ja", "yes");
        entries.put("nein", "no");
        entries.put("status", "Status");
        // German umlauts are spelled out in keys, so löschen becomes loeschen and hinzufügen
        // becomes hinzufuegen; a key typed with the umlaut letter itself is a different string and
        // would not hit these entries.
        entries.put("speichern", "Save");
        entries.put("abbrechen", "Cancel");
        entries.put("hinzufuegen", "Add");
        entries.put("loeschen", "Delete");
        
        // bezeichnung and anrede further down both give Title: values need not be distinct, only
        // keys tell entries apart, so an English text cannot be turned back into one German key.
        entries.put("bezeichnung", "Title");
        // A value may hold more than one English form, as Mrs/Ms does, because it is one string;
        // the slash is plain text and nothing in this class splits it.
        entries.put("frau", "Mrs/Ms");
        entries.put("herr", "Mr");
        entries.put("telefon", "Phone number");
        // Hyphens from the German spelling stay in the key, as in e-mail, db-benutzer and
        // demo-version, so e_mail or email would be separate strings with no entry here.
        entries.put("e-mail", "E-mail");
        entries.put("firma", "Company");
        entries.put("verbindung", "Connection");
        entries.put("benutzer", "User");
        // password here and passwort further down are two distinct keys that give the same English
        // word; editing one value leaves the other as it is.
        entries.put("password", "Password");
        
        entries.put("lokale_datenbank", "Local database");
        entries.put("verbindungsaufbau", "Connection progress");
        // Message keys are the whole German sentence in lowercase, with underscores for spaces,
        // and they keep the final full stop; the same words without the dot form a different
        // string that has no entry.
        entries.put("bitte_waehlen_sie_einen_daten-server_aus.", "Please select a data server.");
        
        entries.put("zentrale_datenbank", "Central database");
        entries.put("datenbanktyp", "Database type");
        entries.put("url", "URL");
        // The db- prefix keeps the database login pair apart from benutzer and password above; the
        // hyphen is part of both keys.
        entries.put("db-benutzer", "DB user");
        entries.put("db-password", "DB password");
        entries.put("hilfe", "Help");
        entries.put("login", "Login");
        // aendern gives Edit, while sortierung_aendern and tarif_aendern further down end with the
        // same verb; each is its own entry, so changing this value does not reach the compound
        // keys.
        entries.put("aendern", "Edit");
        
        entries.put("daten_merken", "Remember data");
        entries.put("demo-version", "Demo version");
        entries.put("temia_business_portal", "Temia Business Portal");
        
        entries.put("kundenverwaltung", "Client Manager");
        entries.put("kunden", "Client");
        entries.put("rechnungen", "Bills");
        entries.put("dokumente", "Documents");
        entries.put("auswertungen", "Data analyses");
        // German uses the same word for one user and several, so the plural gets a _pl suffix to
        // stay distinct from benutzer above; the same suffix appears with artikel_pl,
        // mitarbeiter_pl, status_pl, versandstatus_pl and versand-benutzer_pl.
        entries.put("benutzer_pl", "Users");
        entries.put("support", "Support");
        entries.put("einstellungen", "Settings");
        // logout here and ausloggen further down give the same Logout text from two keys, so a
        // wording change has to be made in both entries to keep them alike.
        entries.put("logout", "Logout");
        
        entries.put("journal", "Journal");
        entries.put("kunde", "Client");
        // Captions for new items put neuer_, neue_ or neues_ before the noun, following the German
        // grammatical gender (neuer_kunde, neue_rechnung, neues_dokument); the ending is part of
        // the key, so neue_kunde is a different string with no entry.
        entries.put("neuer_kunde", "New client");
        entries.put("aktualisieren", "Update");
        entries.put("filterbegriff", "Filter");
        entries.put("tabelleneinstellungen", "Table Settings");
        // This key, bitte_eine_zeile_markieren. and bitte_eine_zeile_auswaehlen. further down all
        // ask for a row in different German words; each is a separate entry with its own English
        // text.
        entries.put("bitte_waehlen_sie_eine_zeile_aus.", "Please select a line.");
        // Question keys drop the question mark: the key ends with loeschen while the English value
        // ends with ?, and the same holds for the other wollen_sie and moechten_sie keys further
        // down, so adding ? to such a key makes a new string.
        entries.put("wollen_sie_wirklich_folgende_objekte_loeschen", "Do you want to delete the following objects ?");
        entries.put("tabelle_ausdrucken", "Print table");
        // File-format keys join words with hyphens (csv-format, pdf-datei), while the English
        // values use spaces and their own word order; a value need not mirror the structure of its
        // key.
        entries.put("tabelle_in_csv-format_exportieren", "Export table to CSV file");
        entries.put("tabelle_als_pdf-datei_abspeichern", "Save table as a PDF file");
        // A key that starts with another key's text is still an independent entry, so removing
        // tabelle would leave tabelle_anzeigen and the other tabelle_ keys untouched.
        entries.put("tabelle","Table");
        entries.put("tabelle_anzeigen", "Show a table");
        
        entries.put("tabellarische_darstellung", "In tabular form");
        entries.put("tabellen", "Tables");
        entries.put("ausdruck", "Print");
        entries.put("spalten_festlegen", "Set Columns");
        // The slash in spalten_ein/ausblenden is an ordinary character of the key, the German
        // short form of einblenden/ausblenden, and does not split the key into parts.
        entries.put("spalten_ein/ausblenden", "Columns Show / Hide");
        entries.put("spalten_zum_anzeigen", "Columns to display");
        entries.put("sortieren_nach_spalten", "Sort by column");
        entries.put("restliche_spalten", "Remaining columns");
        entries.put("spaltenanzahl", "Number of columns");
        entries.put("spaltenbreiten", "Column width");
        entries.put("sortierung_aendern", "Change Sorting");
        entries.put("aufsteigend_sortieren", "Sort ascending");
        entries.put("dokumentenmerkmale", "Documents properties");
        entries.put("titel", "Title");
        entries.put("untertitel", "Subtitles");
        entries.put("kommentar", "Comment");
        entries.put("querformat", "Landscape size");
        entries.put("weiter", "Next");
        // These error and confirmation keys keep the German sentence's full stop, and their
        // English values end with a full stop too, so each value is already a finished sentence.
        entries.put("das_dokument_konnte_nicht_ausgedruckt_werden.", "The document cannot be printed.");
        entries.put("fehler", "Error");
        entries.put("das_dokument_konnte_nicht_gespeichert_werden.", "The document could not be saved.");
        entries.put("bestaetigung", "Confirmation");
        entries.put("die_daten_sind_erfolgreich_exportiert.", "The data is exported successfully.");
        // This key and its neighbour with hinzugefuegt differ only in the participle, and both end
        // with a dot; their values follow the same pattern, displayed or added.
        entries.put("mindestens_eine_spalte_muss_angezeigt_werden.", "At least one column must be displayed.");
        entries.put("nicht_anzeigen", "Do not show");
        entries.put("mindestens_eine_spalte_muss_hinzugefuegt_werden.", "At least one column must be added.");
        entries.put("sortierung", "Sorting");
        entries.put("verfuegbare_felder", "Available fields");
        entries.put("csv-format", "CSV format");
        // bild gives Image while bilder gives Pictures: when the German plural has its own form,
        // singular and plural are separate keys and no _pl suffix is needed.
        entries.put("bild", "Image");
        entries.put("bilder", "Pictures");
        entries.put("pdf-format", "Pdf format");
        entries.put("datei_auswaehlen", "Select file");
        entries.put("pdf-datei_auswaehlen", "Select a PDF file");
        entries.put("csv-datei_auswaehlen", "Select a CSV file");
        // Keys about choosing something put the German verb last, so they end in _auswaehlen,
        // while the English values start with Select.
        entries.put("verzeichnis_auswaehlen", "Select Directory");

        /* fields */
        entries.put("name1","Last Name");
        // Under the fields comment the keys name data fields: name1 gives Last Name and name2
        // First name, so the digit, not a word in the key, tells which part of a name a label is
        // for, and name3 gives the additional name.
        entries.put("name2","First name");
        entries.put("name3","Additional name");
        
        // createdt, createtime, updatedt and updatetime are run together with no underscore,
        // unlike the German phrases around them; create_dt or update_time would be different
        // strings with no entry here.
        entries.put("createdt","Creation date");
        entries.put("createtime","Creation time");
        entries.put("updatedt","Modification date");
        entries.put("updatetime","Modification time");
        
        // The sub- prefix is joined to the noun without an underscore, so sub_kategorie is not a
        // key here; kategorien and the neue_ forms further down complete the group.
        entries.put("kategorie","Category");
        entries.put("subkategorie","Subcategory");
        entries.put("kategorien","Categories");
        entries.put("andere","Other");
        entries.put("adresse","Address");
        entries.put("lieferadresse","Delivery address");
        entries.put("adressen","Addresses");
        // plz, ort and land give Zip code, City and Country; plz is a German abbreviation and
        // stays lowercase in the key like every other key.
        entries.put("plz","Zip code");
        entries.put("ort","City");
        entries.put("land","Country");
        entries.put("region","Region");
        entries.put("kontoinhaber","Account holder");
        // iban and bic have entries like any other field name, so a lookup for them returns the
        // upper-case form; the entry only changes the case.
        entries.put("iban","IBAN");
        entries.put("bic","BIC");
        entries.put("bankname","Bank name");
        // The extra-field labels follow zusatzfeld_N with N from 1 to 10 and no leading zero;
        // zusatzfeld_01 or zusatzfeld_11 have no entry, and zusatzfelder without a number gives
        // the group heading.
        entries.put("zusatzfeld_1","Additional Field 1");
        entries.put("zusatzfeld_2","Additional Field 2");
        entries.put("zusatzfeld_3","Additional Field 3");
        entries.put("zusatzfeld_4","Additional Field 4");
        entries.put("zusatzfeld_5","Additional Field 5");
        entries.put("zusatzfeld_6","Additional Field 6");
        entries.put("zusatzfeld_7","Additional Field 7");
        entries.put("zusatzfeld_8","Additional field 8");
        entries.put("zusatzfeld_9","Additional Field 9");
        entries.put("zusatzfeld_10","Additional Field 10");
        entries.put("zusatzfelder","Additional fields");
        // anrede gives Title like bezeichnung above; anreden and neue_anrede further down follow
        // the plural and new-item patterns and give Titles and New title.
        entries.put("anrede","Title");
        entries.put("strasse","Street");
        // The key c/o keeps its slash with no spaces, while the English value puts spaces around
        // it; key and value are independent strings and only the key has to stay exactly as
        // written.
        entries.put("c/o", "c / o");
        entries.put("firmenname","Company name");
        entries.put("firmenform","Company form");
        entries.put("internetseite_1","Website 1");
        entries.put("internetseite_2","Website 2");
        entries.put("bemerkung","Note");
        entries.put("bankdaten","Bank data");
        entries.put("nummer","Number");
        // Abbreviation dots stay in the key, so ust.-id., ust.-satz and ust. further down are
        // three different keys, giving Tax number, VAT rate and VAT.
        entries.put("ust.-id.","Tax number");
        entries.put("telefon_1","Phone 1");
        entries.put("telefon_2","Phone 2");
        entries.put("e-mail_1","E-mail 1");
        entries.put("e-mail_2","E-mail 2");
        // schliessen writes ß as ss, as strasse above does; the keys here use ss, so a key spelled
        // with ß would match no entry.
        entries.put("schliessen","Close");
        entries.put("allgemein","General");
        entries.put("stammdaten","Main Data");
        // geaendert, erstellt and geloescht further down are past participles used as one-word
        // keys, with ae and oe standing for the umlauts.
        entries.put("geaendert","Modified");
        entries.put("rechnung","Invoice");
        entries.put("neue_rechnung","New bill");
        entries.put("dokument","Document");
        // The trailing spaces after some of these put calls lie outside the string literals, so
        // they change neither key nor value.
        entries.put("neues_dokument","New document"); 
        entries.put("aufgabe","Task");
        entries.put("aufgaben","Tasks"); 
        entries.put("neue_aufgabe","New task"); 
        entries.put("neuer_benutzer","New user"); 
        entries.put("transaktion","Transaction"); 
        entries.put("transaktionen","Transactions"); 
        // geldkonto, geldkonten and neues_geldkonto form a singular, plural and new-item group;
        // the plural has its own German form, so no _pl suffix is needed.
        entries.put("geldkonto","Account"); 
        entries.put("geldkonten","Cash accounts"); 
        entries.put("neues_geldkonto","New money account");
        entries.put("laender","Countries"); 
        entries.put("neues_land","New country"); 
        entries.put("sprache","Language"); 
        entries.put("sprachen","Languages"); 
        entries.put("neue_sprache","New language"); 
        entries.put("versandart","Delivery method"); 
        entries.put("versandarten","Delivery methods"); 
        entries.put("neue_versandart","New delivery method"); 
        entries.put("benutzergruppe","User group"); 
        entries.put("benutzergruppen","User groups"); 
        entries.put("umsatzsteuersatz","Tax rate"); 
        // Plurals that change the vowel are spelled out with ae as well, so the plural of
        // umsatzsteuersatz is umsatzsteuersaetze and the two stay distinct keys without a suffix.
        entries.put("umsatzsteuersaetze","VAT rates"); 
        entries.put("neuer_umsatzsteuersatz","New VAT rate"); 
        entries.put("nummerierung", "Numeration");
        entries.put("weitere", "Others");
        entries.put("neue_anrede", "New title");
        entries.put("anreden", "Titles");
        entries.put("rechtsform", "Legal form");
        entries.put("rechtsformen", "Legal forms");
        entries.put("neue_rechtsform", "New legal form");
        entries.put("meine_daten", "My data");
        entries.put("leistung", "Service");
        entries.put("leistungskatalog", "Range of services");
        entries.put("neue_leistung", "New service");
        entries.put("neue_kategorie", "New category");
        entries.put("subkategorien", "Subcategories");
        entries.put("neue_subkategorie", "New subcategory");
        entries.put("rabatt", "Discount");
        entries.put("rabatte", "Discounts");
        entries.put("neuer_rabatt", "New discount");
        entries.put("logo", "Logo");
        entries.put("logos", "Logos");
        entries.put("neues_logo", "New logo");
        entries.put("neue_adresse", "New address");
        entries.put("fusszeile", "Footnote");
        entries.put("fusszeilen", "Footers");
        entries.put("neue_fusszeile", "New footer");
        entries.put("neue_bankdaten", "New bank details");
        // e-mail_vorlage uses both separators in one key, a hyphen inside the compound and an
        // underscore between words; replacing either with the other gives a different key.
        entries.put("e-mail_vorlage", "E-mail template");
        entries.put("e-mail_vorlagen", "E-mail templates");
        entries.put("neue_e-mail_vorlage", "New e-mail template");
        // dokumentenart, dokumentenarten and neue_dokumentenart repeat the singular, plural and
        // new-item triple used by the lists around them; a new list in this style takes three
        // puts, one per form.
        entries.put("dokumentenart", "Document type");
        entries.put("dokumentenarten", "Document types");
        entries.put("neue_dokumentenart", "New document type");
        entries.put("dokumententext", "Document text");
        entries.put("dokumententexte", "Document texts");
        entries.put("neuer_dokumententext", "New document text");
        entries.put("zahlungsfrist", "Payment date");
        entries.put("zahlungsfristen", "Payment dates");
        entries.put("neue_zahlungsfrist", "New payment date");
        entries.put("versandstatus", "Delivery status");
        // versandstatus is the same word in singular and plural, so the plural carries _pl, while
        // neuer_versandstatus takes the new-item prefix; suffix and prefix belong to different
        // keys.
        entries.put("versandstatus_pl", "Delivery statuses");
        entries.put("neuer_versandstatus", "New delivery status");
        entries.put("versand-benutzer", "Sender");
        // versand-benutzer_pl adds the plural suffix to a hyphenated stem, and
        // neuer_versand-benutzer puts the new-item prefix in front of the same stem.
        entries.put("versand-benutzer_pl", "Senders");
        entries.put("neuer_versand-benutzer", "New sender");
        entries.put("bestellweg", "Order channel");
        entries.put("bestellwege", "Order channels");
        entries.put("neuer_bestellweg", "New order method");
        entries.put("zahlungsmethode", "Method of payment");
        entries.put("zahlungsmethoden", "Payment methods");
        entries.put("neue_zahlungsmethode", "New payment method");
        // html-vorlage keeps html in lowercase in the key, while the value writes HTML in
        // capitals; only the value carries the capitals.
        entries.put("html-vorlage", "HTML template");
        entries.put("html-vorlagen", "HTML templates");
        entries.put("neue_html-vorlage", "New HTML template");
        entries.put("druckansicht", "Print version");
        entries.put("rechnungsart", "Invoice type");
        entries.put("rechnungsarten", "Invoice types");
        entries.put("neue_rechnungsart", "New invoice type");
        entries.put("rechnungstext", "Account text");
        entries.put("rechnungstexte", "Invoice texts");
        entries.put("neuer_rechnungstext", "New invoice text");
        entries.put("regionen", "Regions");
        entries.put("neue_region", "New region");
        entries.put("neue_benutzergruppe", "New user group");
        // Very long sentence keys work like short ones: the whole lowercase sentence with
        // underscores and a final full stop is the key, so changing one German word in it makes a
        // new, different key.
        entries.put("das_objekt_befindet_sich_bereits_in_der_bearbeitung_von_einem_anderen_benutzer.", "The object is currently being edited by another user.");
        // gesperrt_am gives Lock date; the _am ending also closes bezahlt_am and postversand_am
        // further down, each a separate key.
        entries.put("gesperrt_am", "Lock date");
        
        // objekt-id joins two words with a hyphen, while the value writes them with a space,
        // Object ID.
        entries.put("objekt-id", "Object ID");
        entries.put("kontaktdaten", "Contact data");
        entries.put("abweichende_lieferadresse", "Additional delivery address");
        entries.put("bitte_eine_zeile_markieren.", "Please select the line.");
        
        entries.put("datum", "Date");
        // summe_brutto, summe_netto and summe_umsatzsteuer below share the summe_ prefix but are
        // three unrelated entries, for the gross, net and sales-tax totals.
        entries.put("summe_brutto", "Total gross");
        entries.put("gesamt", "Total");
        entries.put("zahlungsstatus", "Payment Status");
        entries.put("bezahlt_am", "Paid on");
        
        // zu_zahlen_bis gives To pay till; the related offen,_zu_zahlen_bis further down keeps a
        // comma followed by an underscore in its key.
        entries.put("zu_zahlen_bis", "To pay till");
        entries.put("ersteller", "Creator");
        entries.put("letzter_bearbeiter", "Last editor");
        // interne_notiz gives Note, the same value as bemerkung above and hinweis and note further
        // down: four keys share one English word, so each entry must be edited on its own.
        entries.put("interne_notiz", "Note");
        entries.put("summe_umsatzsteuer", "Total sales tax");
        entries.put("summe_netto", "Total net");
        entries.put("anzahl_der_positionen", "Number of items");
        entries.put("kundennummer", "Client number");
        entries.put("kundenbezeichnung", "Client designation");
        entries.put("kundenkategorie", "Client category");
        entries.put("ansprechpartner", "Contact person");
        entries.put("postversand_am", "Shipping date");
        entries.put("versanddatum", "Shipment date");
        entries.put("versand", "Shipping");
        entries.put("versandpreis", "Shipping cost");
        entries.put("preistyp", "Price type");
        entries.put("bearbeiter", "Executor");
        entries.put("ust.-satz", "VAT rate");
        entries.put("netto", "Net");
        entries.put("ust.", "VAT");
        entries.put("brutto", "Gross");
        // The key joins the number to the word with an underscore, while the value separates them
        // with a space, Text Block 1.
        entries.put("textblock_1", "Text Block 1");
        entries.put("textblock_2", "Text Block 2");
        entries.put("vertragsnummer", "Contract number");
        entries.put("mitgliedsnummer", "Member ID");
        entries.put("tarif", "Table of rate");
        entries.put("kontonummer", "Account number");
        entries.put("kontobezeichnung", "Account name");
        entries.put("leistung_ab", "Due date from");
        entries.put("leistung_bis", "Due date till");
        entries.put("verwendungszweck", "Assignation");
        entries.put("eigene_adresse", "My address");
        entries.put("brieffenster", "Letter window");
        entries.put("zeile_1", "line 1");
        entries.put("zeile_2", "line 2");
        entries.put("zeile_3", "line 3");
        entries.put("zeile_4", "line 4");
        entries.put("zeile_5", "line 5");
        entries.put("zeile_6", "line 6");
        entries.put("zeile_7", "line 7");
        entries.put("zeile_8", "line 8");
        entries.put("zeile_9", "line 9");
        entries.put("zeile_10", "line 10");
        
        entries.put("betreff", "Subject");
        // akt._bearbeiter keeps the abbreviation dot and then an underscore where the German has a
        // space after it; abw._adresse and max._stunden further down follow the same pattern.
        entries.put("akt._bearbeiter", "Current editor");
        entries.put("beschreibung", "Description");
        entries.put("prioritaet", "Priority");
        // bitte_warten has no full stop, unlike the bitte_ messages above, so a dotted variant
        // would be a different key with no entry.
        entries.put("bitte_warten", "Please wait");
        entries.put("prioritaeten", "Priorities");
        entries.put("neue_prioritaet", "New priority");
        entries.put("historie", "History");
        
        entries.put("details", "Details");
        // alter_wert and neuer_wert give Old value and New value; neuer_wert is also the first
        // part of a longer message key further down, which is an independent entry.
        entries.put("aktion", "Action");
        entries.put("alter_wert", "Old value");
        entries.put("neuer_wert", "New value");
        entries.put("typ", "Type");
        entries.put("erstellt", "Created");
        entries.put("geloescht", "Deleted");
        
        entries.put("eintrag_uebernehmen", "Add entry");
        entries.put("anlegen", "Create");
        entries.put("preis", "Price");
        entries.put("gebucht", "Booked");
        entries.put("faktor", "Factor");
        entries.put("einzelnpreis", "Unit price");
        entries.put("neue_rechnungsposition", "New invoice item");
        entries.put("rechnungsposition", "Item in bill");
        entries.put("rechnungspositionen", "Items in bill");
        entries.put("abw._adresse", "Addit. address");
        entries.put("ausdrucken", "Print");
        entries.put("summen", "Amounts");
        // The key keeps the comma of the German phrase, followed by an underscore for the space;
        // the English value keeps a comma too.
        entries.put("offen,_zu_zahlen_bis", "Open, pay before");
        // storniert gives lowercase canceled, unlike the capitalised status words around it; this
        // class changes no case, so the value is stored exactly as written.
        entries.put("storniert", "canceled");
        entries.put("ust.-gesamt", "Total VAT");
        entries.put("artikel_versenden", "Dispatch items");
        entries.put("artikel_erhalten", "Receive items");
        // dienstleistung_aus_katalog and artikel_vom_lager keep the German prepositions aus and
        // vom in the key; artikel_aus_katalog further down is a different key with its own value.
        entries.put("dienstleistung_aus_katalog", "Service from the catalogue");
        entries.put("neue_diensleistung", "New service");
        entries.put("artikel_vom_lager", "Item from stock");
        entries.put("neuer_artikel", "New article");
        entries.put("freie_eingabe", "Free input");
        entries.put("zeitangaben", "Time indication");
        entries.put("bestand", "Stock");
        entries.put("dienstleistung", "Attendance");
        entries.put("artikel", "Article");
        entries.put("summe", "Total");
        entries.put("anzahl", "Quantity");
        // umsatzsteuer gives a value with the abbreviation in parentheses, which is plain text;
        // umsatzsteuer_vk1 and umsatzsteuer_vk2 further down are separate keys with shorter texts.
        entries.put("umsatzsteuer", "Value added tax (VAT)");
        entries.put("netto-preis", "Net price");
        entries.put("barcode", "Barcode");
        // anzahl_gebucht and anzahl_nicht_gebucht differ only by nicht_ in the middle and give the
        // Reserved and Non-reserved quantity labels.
        entries.put("anzahl_gebucht", "Reserved quantity");
        entries.put("anzahl_nicht_gebucht", "Non-reserved quantity");        
        entries.put("das_objekt_ist_hinzugefuegt.", "The object is added.");        
        entries.put("das_objekt_ist_nicht_gefunden.", "The object is not found.");        
        entries.put("programm-assistent", "Program Assistant");        
        // Both numbers are written into the key and the value has no marker for either, so a
        // wizard with another step count would need new keys such as schritt_1_von_3.
        entries.put("schritt_1_von_2", "Step 1 of 2");        
        entries.put("schritt_2_von_2", "Step 2 of 2");       
        entries.put("standard-adresse", "Standard address");
        entries.put("standard-fusszeile", "Standard footer");
        // The key keeps the comma of the German sentence and ends with a full stop; the English
        // value is shorter and does not follow the German sentence structure.
        entries.put("bitte_legen_sie_einmalig_ihre_adresse_fest,_die_auf_ihren_rechnungen_angedruckt_werden_soll.", "Please specify your address to be printed on your invoices.");
        // adresszeile_1 to adresszeile_3 give three address-line labels, the same count as the
        // #address1# to #address3# markers in the small sender line of the invoice template
        // further down.
        entries.put("adresszeile_1", "Address line 1");
        entries.put("adresszeile_2", "Address line 2");
        entries.put("adresszeile_3", "Address line 3");
        entries.put("bitte_legen_sie_ihre_fusszeile_fest.", "Please specify the footer.");
        // spalte_1 to spalte_4 give lowercase column 1 to column 4; each has a spalte_N_dummy
        // companion below with a longer multi-line text.
        entries.put("spalte_1", "column 1");
        entries.put("spalte_2", "column 2");
        entries.put("spalte_3", "column 3");
        entries.put("spalte_4", "column 4");
        // The _dummy texts break lines with \n: the first line is a heading ending in a colon and
        // each further line holds one item, so spalte_1_dummy yields four lines, Company:, company
        // name, director and reg.number, each keeping any space typed before its \n.
        entries.put("spalte_1_dummy", "Company: \ncompany name \ndirector \nreg.number");
        entries.put("spalte_2_dummy", "Address: \nname on the mail box, \nstreet, building number, \npostal code, city, \nEngland");
        entries.put("spalte_3_dummy", "Contact information: \nphone +44 (89) 111 11 11, \nfax +44 (89) 111 11 12, \ne-mail address, \nwebsite: www.");
        entries.put("spalte_4_dummy", "Bank account: \nJames Wilson, \nIBAN:, \nBIC:, \nbank name:");
        // fertig gives Finished, as abgeschlossen further down does; the two keys are independent,
        // so changing one wording leaves the other.
        entries.put("fertig", "Finished");

        // anzahl_der_spalten and spaltenanzahl above are two German phrasings of the same caption
        // and both give Number of columns.
        entries.put("anzahl_der_spalten", "Number of columns");
        entries.put("kein_kunde_ist_hinzugefuegt.","The client is not added.");
        
        entries.put("texte", "Texts");
        entries.put("rechungsvorlage", "Invoice template");
        entries.put("layout", "Layout");
        entries.put("preview", "Preview");
        // speichern_in_pdf-format and per_e-mail_verschicken mix hyphens from the German compounds
        // with underscores for spaces; every one of these characters is part of the key.
        entries.put("speichern_in_pdf-format", "Save as PDF file");
        entries.put("per_e-mail_verschicken", "Send by e-mail");
        entries.put("leistungsdatum", "Due date");
        entries.put("leistungsperiode", "Due period");
        // rechnungsdatum, rechnungsnummer and leistungsdatum are one-word German compounds and so
        // carry no underscore, unlike the multi-word keys around them.
        entries.put("rechnungsdatum", "Date of bill");
        entries.put("rechnungsnummer", "Invoice number");
        entries.put("bitte_zuerst_eine_kategorie_auswaehlen.", "Please select category first.");
        // The value uses a typographic apostrophe rather than the ASCII one; characters like this,
        // and the curly quotes and € further down, are read with the encoding the compiler applies
        // to the source file, so a mismatched encoding stores different characters.
        entries.put("dokumentenvorlage", "Documents’ template");
        // This key holds two German sentences; the first one's full stop is followed by an
        // underscore where the space was, so ._ appears inside the key and the second full stop
        // ends it.
        entries.put("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus.","The number is already taken. Please, choose another one.");
        // Both this key and the next end without a full stop or colon, in key and value alike,
        // unlike most message keys; each text stops right after its last word.
        entries.put("folgende_felder_duerfen_nicht_leer_sein","The following fields can not be empty");
        entries.put("folgende_felder_sind_inkorrekt","The following fields are incorrect");
        entries.put("zeitraum", "Period");
        entries.put("alle_monate", "All months");
        // The twelve month keys januar to dezember are the German names in lowercase, with ä
        // written out as in maerz, and each gives the English name with a capital; alle_monate
        // above adds an All months entry.
        entries.put("januar", "January");
        entries.put("februar", "February");
        entries.put("maerz", "March");
        entries.put("april", "April");
        entries.put("mai", "May");
        entries.put("juni", "June");
        entries.put("juli", "July");
        entries.put("august", "August");
        entries.put("september", "September");
        entries.put("oktober", "October");
        entries.put("november", "November");
        entries.put("dezember", "December");
        // alle_auswertungen starts a set of alle_ keys such as alle_kategorien and alle_typen just
        // below, each a separate entry whose value begins with All.
        entries.put("alle_auswertungen", "All statistics");
        entries.put("auswertung_oeffnen", "Open statistic");
        // The blank lines between groups of puts only space the source; they have no effect on
        // what entries holds.
        entries.put("kreisdiagramm", "Pie chart");
        
        entries.put("saeulendiagramm", "Histogram");
        entries.put("graphik", "Graph");
        entries.put("alle_kategorien", "All categories");
        entries.put("alle_typen", "All types");
        // ein-/ausgabe keeps both a hyphen and a slash, the German short form for two nouns;
        // ein-/ausgaben further down gives the same Income/expense text from a separate key.
        entries.put("ein-/ausgabe", "Income/expense");
        entries.put("saldo", "Balance");
        
        // login, login-daten, loginname, login-id and login-name are five distinct keys for
        // related captions; the hyphen, or its absence, decides which entry a key reaches.
        entries.put("login-daten", "Login details");
        entries.put("persoenliche_daten", "Personal indofmation");
        entries.put("aktiv", "Active");
        entries.put("anzeigename", "User name");
        entries.put("gruppe", "Group");
        entries.put("loginname", "Username");
        entries.put("passwort", "Password");
        entries.put("passwort_wiederholen", "Reenter password");
        entries.put("rollen", "Roles");
        entries.put("objekt", "Object");
        // lesen/aendern keeps its slash and spells ä as ae; the value also uses a slash, but key
        // and value are not tied by any rule.
        entries.put("lesen/aendern", "Reading/writing");
        entries.put("administrator", "Administrator");
        entries.put("nachricht_an_support_senden", "Send a message to technical support");
        entries.put("benutzerhandbuch", "User manual");
        entries.put("bestaetigen", "Confirm");
        entries.put("suchen", "Search");
        // standard gives Default, while standard-adresse, standard-fusszeile, standard-satz and
        // standard-rechnung use a hyphen and standard_fuer_rechnungen an underscore; each is a
        // separate key.
        entries.put("standard", "Default");
        entries.put("die_bezeichnung_ist_bereits_vorhanden.", "The name already exists.");
        entries.put("praefix", "Prefix");
        entries.put("leistungen", "Services");
        entries.put("zuletzt_gesetzte_nummer", "Last number assigned");
        // A spaced dash in the German heading becomes _-_ in the key, since each space turns into
        // an underscore while the dash stays; the value keeps the spaced dash.
        entries.put("historie_-_protokollierung_von_aenderungen", "History - change log");
        entries.put("hinzufuegen_von_objekten", "Adding objects");
        entries.put("aktualisierung_von_objekten", "Updating objects");
        entries.put("loeschen_von_objekten", "Deleting objects");
        entries.put("die_kategorie_ist_bereits_vorhanden.", "The category already exists.");
        entries.put("die_subkategorie_ist_bereits_vorhanden.", "The subcategory already exists.");
        entries.put("fester_betrag", "Fixed amount");
        entries.put("prozentual_von_der_gesamtsumme", "Percentage of the total sum");
        entries.put("prozentsatz", "Percentage");
        entries.put("im_brieffenster", "In the letter window");
        entries.put("standard_fuer_rechnungen", "Standard for invoices");
        entries.put("text", "Text");
        entries.put("einheit", "Unit");
        // tage gives the two forms day / days in one string, as stunden does further down with
        // Hour / hours, while wochen, monate and jahre give plural forms only; no code here
        // chooses a form by count.
        entries.put("tage", "day / days");
        entries.put("wochen", "weeks");
        
        entries.put("monate", "Months");
        entries.put("jahre", "Years");
        entries.put("vordefinierte_vorlage", "Predetermined template");
        // seitenraender spells ä as ae; the four abstand_ keys below label top, left, right and
        // bottom, the same four sides as the margin markers in the stylesheets further down.
        entries.put("seitenraender", "Page margins");
        entries.put("abstand_oben", "Top space");
        entries.put("abstand_links", "Left space");
        
        entries.put("abstand_rechts", "Distance right");
        entries.put("abstand_unten", "Bottom space");
        entries.put("adressfenster", "Window address");
        // The unit in_pixel is part of both key and value, so a caption with another unit would
        // need a new key and not only a new value.
        entries.put("abstand_zwischen_logo_und_adressfenster_in_pixel", "Distance between logo and address window in pixels");
        
        entries.put("werte_zuruecksetzen", "Reset values");
        entries.put("zahlung", "Payment");
        entries.put("spalten", "Columns");
        entries.put("initiale_textvorlage", "Original text template");
        entries.put("initiale_e-mail_vorlage", "Original e-mail template");
        entries.put("versand-bearbeiter", "Responsible sender");
        // benutzerdefinierte_spalten and benutzer-spalten further down both give User columns;
        // their different spelling keeps them apart as keys.
        entries.put("benutzerdefinierte_spalten", "User columns");
        
        
        // offen also starts offen,_zu_zahlen_bis above, which is a separate entry with its own
        // text.
        entries.put("offen", "Open");
        entries.put("bezahlt", "Paid");
        entries.put("bitte_waehlen_sie_eine_spalte_aus", "Please select the column");
        entries.put("originale_bezeichnung", "Original name");
        entries.put("breite", "Width");
        entries.put("installationsschluessel", "Installation key");
        entries.put("programm-version", "Program version");
        entries.put("login-id", "Login ID");
        entries.put("tarif_aendern", "Change the rate");
        entries.put("ausloggen", "Logout");
        
        entries.put("lagerverwaltung", "Inventory Manager");
        entries.put("artikel_pl", "Articles");
        // min. ends with its abbreviation dot, like max. further down; min without the dot would
        // be another string with no entry.
        entries.put("min.", "Min.");
        entries.put("ueberschuss", "Surplus");
        // vk stays lowercase in preis_vk1, preis_vk2, the lagerwert_ and umsatzsteuer_ keys and
        // the bare vk1 and vk2 further down, while the values either write VK in capitals or spell
        // the term out.
        entries.put("preis_vk1", "Selling price 1");
        entries.put("preis_vk2", "Selling price 2");
        entries.put("lagerwerte", "Stock value");
        // lagerwert_ek uses lowercase ek in the key where the value writes EK; ek-preis and
        // ek_brutto further down are separate keys, one hyphenated and one with an underscore.
        entries.put("lagerwert_ek", "Stock value EK");
        entries.put("lagerwert_vk1", "Stock value VK1");
        entries.put("lagerwert_vk2", "Stock value VK2");
        entries.put("lager", "Warehouse");
        entries.put("preise", "Prices");
        entries.put("mindestbestandmenge", "Minimal quantity");
        entries.put("lagerplatz", "Warehouse");
        entries.put("lagerbestand", "Stock");
        
        entries.put("filter", "Filter");
        entries.put("artikel_zusammenfuegen", "Merge articles");
        entries.put("lagerort", "Storage location");
        entries.put("ek-preis", "Purchase price");
        entries.put("moechten_sie_die_auswertung_schliessen", "Do you want to close data analysis?");
        entries.put("nur_aktive_artikel", "Only active articles");
        // The slash joins two nouns in one key; nur_bezahlte_rechnungen and nur_bezahlte_ausgaben
        // further down are separate keys, so each of the three has its own value.
        entries.put("nur_bezahlte_rechnungen/ausgaben", "Only paid invoices/expenses");
        entries.put("alle_konten", "All invoices");
        entries.put("einnahmen", "Income");
        entries.put("ausgaben", "Expenses");
        entries.put("ein-/ausgaben", "Income/expense");
        entries.put("nur_bezahlte_rechnungen", "Only paid invoices");
        // initialstand and endstand are one-word compounds in the key, while each English value
        // has two words.
        entries.put("initialstand", "Initial state");
        entries.put("endstand", "Final state");
        
        entries.put("zahlungsdatum", "Payment date");
        entries.put("ausgabe", "Expense");
        entries.put("konto", "Invoice");
        entries.put("einnahme", "Income");
        entries.put("periode", "Period");
        entries.put("nur_bezahlt", "Only paid");
        // The three verlauf_nach_ keys vary only in the final noun and each is a full key of its
        // own; gesamte_zeit below gives For all the time.
        entries.put("verlauf_nach_tagen", "Changing in days");
        entries.put("verlauf_nach_monaten", "Changing in months");
        entries.put("verlauf_nach_jahren", "History by year");
        entries.put("gesamte_zeit", "For all the time");
        entries.put("ek_brutto", "Gross purchase price");
        
        // These keys set the pattern repeated for documents, clients, suppliers and tasks further
        // down: neuen goes into the middle, so the key for new items is not a prefix of the other
        // key.
        entries.put("anzahl_der_artikel", "Number of items");
        entries.put("anzahl_der_neuen_artikel", "Number of new items");
        
        entries.put("anzahl_der_dokumente", "Number of documents");
        entries.put("anzahl_der_neuen_dokumente", "Number of new documents");
        entries.put("anzahl_der_kunden", "Number of clients");
        entries.put("anzahl_der_neuen_kunden", "Quantity of new customers");
        entries.put("jahr", "Year");
        // vergleich_zum_vormonat and vergleich_zum_vorjahr differ only in the last word, as their
        // values differ only in month and year.
        entries.put("vergleich_zum_vormonat", "Compared to the previous month");
        entries.put("vergleich_zum_vorjahr", "Compared to the previous year");
        
        entries.put("ausgabenverwaltung", "Expense Manager");
        entries.put("lieferant", "Supplier");
        entries.put("lieferanten", "Suppliers");
        entries.put("betragsangabe", "Price indication");
        entries.put("manuelle_eingabe", "Manual entry");
        entries.put("genaue_eingabe", "Accurate entry");
        entries.put("artikel_aufsummieren", "Sum the cost of products");
        // ust._abfuehren keeps the abbreviation dot before the underscore and writes ü as ue;
        // ust_abfuehren without the dot would be a different string.
        entries.put("ust._abfuehren", "VAT offset");
        entries.put("nicht_bezahlt", "Not paid");
        entries.put("externe_nummer", "External number");
        entries.put("artikel_aus_katalog", "Article from the catalogue");
        // This key joins two sentences with ._ and keeps German word order throughout; however
        // long, it is still one ordinary string key.
        entries.put("die_anzahl_ist_nicht_zulaessig._bitte_beachten_sie_die_anzahl_der_bereits_gebuchten_in_bestand_artikel.", "The quantity is not allowed. Please consider the quantity of articles already reserved.");
        entries.put("die_anzahl_ist_nicht_korrekt.", "The quantity is wrong.");
        entries.put("nur_bezahlte_ausgaben", "Only paid expenses");
        
        entries.put("anzahl_der_lieferanten", "Number of suppliers");
        entries.put("anzahl_der_neuen_lieferanten", "Number of new suppliers");
        
        entries.put("meine_sammlungen", "Collections Manager");
        entries.put("bibliothek", "Library");
        entries.put("identifikation", "Identification");
        entries.put("autor", "Author");
        // The three dots close both key and value; auswaehlen... and daten_werden_geladen...
        // further down end the same way, and the dots belong to each string.
        entries.put("lagerplatz_auswaehlen...", "Select the storage location...");
        // gebaeude, raum, schrank and regal follow in this order, and the three bitte_zuerst_
        // messages after them name the first three in the same order, building, room and cabinet.
        entries.put("gebaeude", "Building");
        entries.put("raum", "Room");
        entries.put("schrank", "Cupboard");
        entries.put("regal", "Shelf");
        entries.put("bitte_zuerst_ein_gebaeude_auswaehlen.", "Please select building first.");
        entries.put("bitte_zuerst_einen_raum_auswaehlen.", "Please select room first.");
        entries.put("bitte_zuerst_einen_schrank_auswaehlen.", "Please select cabinet first.");
        // strichcode and barcode above are two keys that both give Barcode.
        entries.put("seriennummer", "Serial number");
        entries.put("strichcode", "Barcode");
        
        entries.put("buch", "Book");
        entries.put("isbn", "ISBN");
        entries.put("seitenanzahl", "Number of pages");
        entries.put("buchdecke", "Book cover");
        // A slash with spaces around it becomes _/_ in the key, because each space turns into an
        // underscore; the value keeps the spaces, and cd and dvd further down are separate keys.
        entries.put("cd_/_dvd", "CD / DVD");
        entries.put("filmstudio", "Film Studio");
        entries.put("dauer", "Duration");
        entries.put("herausgeber", "Publisher");
        entries.put("verlag", "Publishing house");
        entries.put("stadt", "City");
        entries.put("auflage", "Edition");
        entries.put("auflagenhoehe", "Circulation");
        
        entries.put("originaler_name", "Original Name");
        // groesse, hoehe, tiefe and gewicht spell ö as oe and give measure names with no unit in
        // key or value.
        entries.put("groesse", "Size");
        entries.put("hoehe", "Height");
        entries.put("tiefe", "Depth");
        entries.put("gewicht", "Weight");
        entries.put("format", "Format");
        entries.put("pfad", "Path");
        entries.put("marketing", "Marketing");
        // preis_neu and preis_gebraucht put the condition after the noun, and the values keep that
        // order.
        entries.put("preis_neu", "Price new");
        entries.put("preis_gebraucht", "price used");
        entries.put("zustand", "Condition");
        entries.put("bewertung", "Evaluation");
        // ausgeliehen_am, ausgeliehen_bis and zurueckgegeben_am keep the German prepositions am
        // and bis at the end of the key and give three date captions.
        entries.put("ausgeliehen_am", "Lease date");
        entries.put("ausgeliehen_bis", "Hired till");
        entries.put("zurueckgegeben_am", "Return date");
        entries.put("person", "Person");
        entries.put("rolle", "Role");
        entries.put("regale", "Shelves");
        entries.put("neues_regal", "New shelf");
        entries.put("gelagete_objekte", "Stored articles");
        entries.put("auf_die_perrson_bezogene_artikel", "Article related to specific person");
        
        // zeiterfassung-manager has a hyphen before manager, unlike the module names that are
        // single German compounds, such as lagerverwaltung; the hyphen is part of the key.
        entries.put("zeiterfassung-manager", "Time Tracking Manager");
        entries.put("zeiterfassung", "Work time tracking");
        entries.put("buchung", "Time record");
        entries.put("neue_buchung", "New time record");
        entries.put("stunden_buchen", "Book hours");
        entries.put("zeitkonto", "Time account");
        // ab and bis are two-letter keys, and the same words end compound keys such as gueltig_ab
        // and leistung_bis; the short forms are entries of their own and are not combined with
        // those.
        entries.put("ab", "From");
        entries.put("bis", "Till");
        entries.put("alle_zeitkonten", "All time accounts");
        // The six period captions pair current and last for week, month and year, with aktuelle_,
        // aktueller_ or aktuelles_ and letzte_, letzter_ or letztes_ set by the gender of the
        // noun; another ending gives a different string.
        entries.put("aktuelle_woche", "Current week");
        entries.put("letzte_woche", "Last week");
        entries.put("aktueller_monat", "Current month");
        entries.put("letzter_monat", "Last month");
        entries.put("aktuelles_jahr", "Current year");
        entries.put("letztes_jahr", "Last year");
        entries.put("genaue_angabe", "Exact data");
        entries.put("datum_ist_nicht_korrekt.", "The date is wrong.");
        // This key and the next differ in number (buchungen, koennen, liegen against die_buchung,
        // kann, liegt) and keep the comma of the German sentence; neither the keys nor the values
        // end with a full stop.
        entries.put("buchungen_koennen_nicht_geloescht_werden,_da_sie_nicht_nach_dem_fertigstellungsdatum_liegen", "Time records cannot be deleted because they are made before the date of completion");
        entries.put("die_buchung_kann_nicht_geaendert_werden,_da_sie_nicht_nach_dem_fertigstellungsdatum_liegt", "Time record cannot be deleted because it is made before the date of completion");
        entries.put("reisezeit", "Travel time");
        entries.put("fakturatyp", "Billing\u00a0category");
        entries.put("beginn", "Beginning");
        entries.put("ende", "End");
        entries.put("pause", "Break");
        entries.put("arbeitszeit", "Working time");
        entries.put("keine_faktura", "Not billable");
        entries.put("frontoffice", "Front office");
        entries.put("backoffice", "Back office");
        entries.put("festpreis", "Fixed price");
        // stunden-saldo keeps a hyphen, while saldo and neuer_saldo are separate keys for the same
        // noun with their own values.
        entries.put("stunden-saldo", "Time balance");
        entries.put("neuer_saldo", "New balance");
        entries.put("gruppierung", "Grouping");
        entries.put("summe_arbeitszeit", "Working time sum");
        entries.put("summe_reisezeit", "Travel time sum");
        entries.put("fertigstellung", "Completion");
        entries.put("fertigstellungsdatum", "Completion period");
        entries.put("aktueller_wert", "Current value");
        entries.put("fertig_melden", "Inform when completed");
        entries.put("neuer_wert_darf_nicht_vor_dem_alten_wert_liegen.","A new value must not be before the old one.");
        // The key writes the token datum2 in lowercase and the English value writes it as DATUM2,
        // so the token keeps its spelling but not its case; the next key does the same with
        // (datum1) in parentheses and DATUM1 in the value.
        entries.put("wenn_sie_das_fertigstellungsdatum_setzen,_koennen_sie_keine_arbeitszeiten_mehr_vor_datum2_erfassen.", "If you set the date of completion, you will not be able to record work hours before DATUM2.");
        entries.put("wollen_sie_das_datum_(datum1)_wirklich_setzen", "Are you sure you want to set the date (DATUM1)?");
        entries.put("controlling", "Management");
        entries.put("mitarbeiter", "Employee");
        entries.put("alle_mitarbeiter", "All employees");
        entries.put("fertigstellungen", "Completions");
        entries.put("neue_fertigstellung", "New completion");
        entries.put("rechnungserstellung", "Billing");
        entries.put("alle_status", "All statuses");
        entries.put("rechnung_erstellen", "Create an invoice");
        entries.put("bitte_mindestens_eine_buchung_markieren.", "Please select at least one time record.");
        entries.put("markierte_buchungen_enthalten_kein_zeitkonto.", "Selected records do not contain a time account.");
        // The key holds (anzahl) in parentheses and the value holds the upper-case token ANZAHL,
        // in the same style as DATUM1 and DATUM2 above; the token is stored as plain text.
        entries.put("wollen_sie_wirklich_die_markierten_buchungen_(anzahl)_in_eine_neue_rechnung_hinzufuegen","Are you sure you want to add selected reservations (ANZAHL) to the new invoice?");
        entries.put("generiert_aus_buchung", "Generated from booking");
        // The three arbeitsstunden_ keys share a prefix; frontoffice, backoffice and standard-satz
        // also have entries of their own, which are separate keys.
        entries.put("arbeitsstunden_standard-satz", "Standard work hours");
        entries.put("arbeitsstunden_frontoffice", "Front office work hours");
        entries.put("arbeitsstunden_backoffice", "Back office work hours");
        entries.put("stunden", "Hour / hours");
        entries.put("reisepauschale", "Generalized daily allowance");
        entries.put("abgerechnet", "Presented with a bill");
        entries.put("zeitbegrenzung", "Time limit");
        entries.put("kontingent", "Work force");
        entries.put("weitere_einschraenkungen", "Further limitations");
        entries.put("gueltig_ab", "Valid from");
        entries.put("gueltig_bis", "Valid until");
        entries.put("maximal_abrechenbare_stunden", "Maximum quantity of payroll hours");
        // Both abbreviation dots stay in max._abr._stunden_per_tag, each followed by an
        // underscore, and the value keeps Max. with its dot.
        entries.put("max._abr._stunden_per_tag", "Max. payroll hours per day");
        entries.put("max._abr._reisezeit_per_tag", "Max. travel time per day");
        entries.put("max._stunden", "Max. hours");
        entries.put("max._reisezeit", "Max. travel time");
        entries.put("fakture", "Billing\u00a0categories");
        entries.put("stundensaetze", "Hourly rates");
        entries.put("standard-satz", "Standard rate");
        entries.put("reisekosten", "Travel allowance");
        entries.put("stundensatz", "Hourly rate");
        entries.put("reisekostenpauschale", "Total amount of travel allowance");
        // This key and its nur_folgende_ partner give the two choices for who may book onto a time
        // account; the same pair further down uses die_kostenstelle in place of das_konto.
        entries.put("alle_duerfen_auf_das_konto_buchen", "All users can add time to time account");
        entries.put("nur_folgende_mitarbeiter_duerfen_auf_das_konto_buchen", "Only the following employees can add time to time account");
        // mitarbeiter_pl gives Employee, the same value as mitarbeiter above; the _pl suffix keeps
        // the two keys apart while their values are equal.
        entries.put("mitarbeiter_pl","Employee");
        entries.put("neuer_mitarbeiter","New employee");
        
        entries.put("gilt_ab","Applies from");
        entries.put("gilt_bis","Applies until");
        entries.put("neuer_status","New Status");
        entries.put("verwaltung_von_urlaubsantraegen", "Employee Vacation Assistent");
        entries.put("abwesenheit", "Leave");
        entries.put("abwesenheitsantrag", "Leave request");
        entries.put("neuer_abwesenheitsantrag", "New leave request");
        entries.put("abwesenheitsantraege", "Leave requests");
        entries.put("beantragt", "Submitted");
        entries.put("genehmigt", "Approved");
        entries.put("abgelehnt", "Rejected");
        entries.put("ohne_einschraenkung", "No limits");
        entries.put("anzahl_der_tage", "Number of days");
        // The last dot here belongs to the abbreviation so. rather than to a sentence, and it is
        // part of the key like any other character.
        entries.put("ohne_sa._und_so.", "Without Sat. and Sun.");
        entries.put("grund", "Reason");
        entries.put("anderer_grund", "Other reason");
        entries.put("zus._information", "Add. information");
        // The key keeps its sentence full stop and the English value ends with one too.
        entries.put("beginn_und_ende_sollen_im_gleichen_jahr_liegen.","The beginning and the end must be in one and the same year.");
        entries.put("bitte_zuerst_einen_mitarbeiter_auswaehlen.","Please select the employee first.");
        entries.put("neue_abwesenheit","New leave");
        entries.put("abwesenheits-salden","Leave balance");
        entries.put("alle","All");
        entries.put("kontingente","Quotas");
        entries.put("neues_kontingent","New quota");
        entries.put("genehmigen","Approve");
        entries.put("ablehnen","Reject");
        // The key holds 'beantragt' in ASCII single quotes, which need no escape inside a Java
        // string literal, while the value uses typographic double quotes around submitted, which
        // depend on the source encoding.
        entries.put("status_von_antraegen_muss_'beantragt'_sein.","The status of the requests must be “submitted”.");
        entries.put("kontingent_reicht_nicht_aus.","The quota is not enough.");
        entries.put("noch_vorhanden","Still available");
        entries.put("wollen_sie_wirklich_die_markierten_antraege_genehmigen","Are you sure you want to approve selected requests?");
        entries.put("wollen_sie_wirklich_die_markierten_antraege_ablehnen","Are you sure you want to reject selected requests?");
        entries.put("alle_kontingente","All quotas");
        entries.put("verbraucht","Used");
        
        entries.put("verwaltung_von_spesenabrechnungen", "Employee Expense Account Assistant");
        // spesen, verpflegung and reisekosten above all give Travel allowance, so the same English
        // text comes from three keys and a change to one wording has to be repeated in the others
        // to keep them alike.
        entries.put("spesen", "Travel allowance");
        entries.put("abrechnung", "Bill");
        entries.put("neue_abrechnung", "New calculation");
        entries.put("spesen-abrechnungen", "Calculation of travel allowance");
        entries.put("verpflegung", "Travel allowance");
        entries.put("neue_verpflegung", "New travel allowance");
        entries.put("neue_ausgabe", "New expense");
        entries.put("zweck", "Purpose");
        entries.put("kostenstelle", "Expense item");
        entries.put("auszahlungsbetrag", "Amount of payment");
        entries.put("verpflegungsmehraufwand", "Expenses for travel allowance");
        entries.put("naechte", "Nights");
        // entwurf gives Draft; the settlement message further down quotes the same word inside
        // escaped double quotes.
        entries.put("entwurf","Draft");
        entries.put("bereit","Done");
        entries.put("reisebeginn", "Beginning of business travel");
        entries.put("startzeit", "Time of the beginning");
        entries.put("reiseende", "End of business travel");
        entries.put("endzeit", "Time of the end");
        entries.put("vma_generieren", "Create travel allowance");
        entries.put("verrechenbare_stunden", "Hours for calculation");
        entries.put("betrag", "Amount");
        // The three abzueglich_ keys give Exclusive of breakfast, lunch and dinner; the
        // abzug_fuer_ keys further down give Deduction for the same three meals and are separate
        // entries.
        entries.put("abzueglich_fruehstueck", "Exclusive of breakfast");
        entries.put("abzueglich_mittgsessen", "Exclusive of lunch");
        entries.put("abzueglich_abendessen", "Exclusive of dinner");
        entries.put("ausgabenart", "Type of expenses");
        entries.put("ausgabenhoehe", "Level of expenses");
        entries.put("bitte_zuerst_eine_ausgabenart_auswaehlen.","Please select the type of expenses first.");
        entries.put("abfahrtsort", "Place of departure");
        entries.put("reiseziel", "Place of destination");
        entries.put("neue_kostenstelle", "New expense item");
        entries.put("kostenstellen", "Expense items");
        entries.put("abrechnungen", "Calculations");
        entries.put("alle_kostenstellen", "All expense items");
        // The kostenstelle pair mirrors the time-account pair above, with die_kostenstelle where
        // that one has das_konto.
        entries.put("alle_duerfen_auf_die_kostenstelle_buchen", "All users can set time for an expense item");
        entries.put("nur_folgende_mitarbeiter_duerfen_auf_die_kostenstelle_buchen", "Only the following employees can set time for an expense item");
        entries.put("wollen_sie_wirklich_verpflegungsmehraufwaende_generieren","Are you sure you want to generate travel allowance?");
        entries.put("reisebeginn_soll_vor_dem_reiseende_liegen.","The beginning of the travel must be before the end of the travel.");
        entries.put("zu_viele_tage_sind_angegeben.","Too many days are specified.");
        entries.put("bitte_loeschen_sie_zuerst_alle_eintraege_aus_der_tabelle.","Please delete all entries from the table first.");
        // zeitgrenze gives Term, as gueltigkeit further down does; the two keys share a value but
        // not a spelling.
        entries.put("zeitgrenze", "Term");
        entries.put("zeitgrenzen", "Terms");
        entries.put("neue_zeitgrenze", "New term");
        entries.put("neue_ausgabenart", "New expense item");
        entries.put("ausgabenarten", "Types of expenses");
        
        entries.put("aufgabenverwaltung", "Task Manager");
        entries.put("anzahl_der_aufgaben", "Number of tasks");
        entries.put("anzahl_der_neuen_aufgaben", "Number of new tasks");
        entries.put("neuer_kommentar", "New comment");
        entries.put("kommentare", "Comments");
        entries.put("weitere_eigenschaften", "Other features");
        entries.put("kommentar_hinzufuegen", "Add comment");
        // The key writes 5000 without a separator and the value writes 5,000 with a comma, so the
        // number is plain text in both strings and nothing here ties it to a length check.
        entries.put("der_kommentar_ist_zu_gross._maximal_zulassige_laenge_betrgt_5000_zeichen.","The comment is too long. The maximum length is 5,000 characters.");
        entries.put("weitere_eigenschaften_konnten_nicht_geladen_werden.","Cannot load extra properties.");
        entries.put("betrag_ist_fehlerhaft.","The amount is wrong.");
        entries.put("detallierte_beschreibung","Detailed description");
        entries.put("entfernen", "Delete");
        entries.put("eigenschaften", "Properties");
        entries.put("bitte_eine_zeile_auswaehlen.", "Please select the line.");
        // status_pl gives Status, the same text as status above; the suffix keeps the keys
        // distinct because the German word is the same in both numbers.
        entries.put("status_pl", "Status");
        entries.put("eigenschaft", "Property");
        entries.put("neue_eigenschaft", "New property");
        entries.put("werte", "Values");
        // werte_fuer_auswahlfeld has its own entry; its value is not built from the werte and
        // auswahlfeld entries nearby.
        entries.put("werte_fuer_auswahlfeld", "Values for select field");
        entries.put("auswahlfeld", "Selection field");
        entries.put("textfeld", "Text box");
        entries.put("zahl", "Number");
        entries.put("datensicherung", "Back-up copy of data");
        entries.put("daten_sichern", "Create data backup");
        entries.put("daten_wiederherstellen", "Restore data");
        entries.put("bitte_eine_datei_auswaehlen.", "Please select the file.");
        entries.put("bitte_ein_verzeichnis_auswaehlen.", "Please select the folder.");
        // The key has a full stop in the middle and a colon at the end, and the value likewise
        // ends with a colon and no trailing space.
        entries.put("die_daten_sind_gesichert._die_sicherungsdatei_ist:", "The data is copied. The back-up file:");
        entries.put("fehler_beim_speichern.", "Error by saving.");
        entries.put("bitte_waehlen_sie_eine_richtige_sicherungsdatei_aus.", "Please select a correct backup file.");
        entries.put("sie_haben_keine_richtige_datei_ausgewaehlt.", "You have not selected a correct file.");
        // Two sentences are joined with ._ and the question mark of the second is dropped from the
        // key, while the value keeps both sentences and ends with ?.
        entries.put("alle_vorhandenen_daten_werden_ueberschrieben_sein._wollen_sie_wirklich_die_sicherung_einspielen", "All existing data will be overwritten. Do you really want to restore the backup?");
        entries.put("die_datensicherung_ist_erfolgreich_zurueckgespielt.", "Data backup is restored successfully.");
        entries.put("bitte_starten_sie_das_programm_neu.", "Please restart the program.");
        // The key keeps a comma and ends with a colon, and the value ends with a colon too.
        entries.put("verzeichnis,_wo_die_sicherungsdatei_abgelegt_werden_soll:", "The folder for storing the back-up file:");
        entries.put("auswaehlen...", "Select ...");
        entries.put("optionen", "Options");
        entries.put("einstellungen_sichern", "Save settings");
        entries.put("lokale_datenbank_sichern", "Save local database");
        entries.put("mysql_datenbank_sichern", "Save MySQL database");
        entries.put("temporaere_dateien_speichern", "Save temporary files");
        entries.put("siecherungsdatei,_die_zurueckgespielt_werden_soll:", "The back-up file to be recovered:");
        
        // niedrig, mittel and hoch are plain adjectives with no prefix, each a key of its own
        // giving Low, Medium and High.
        entries.put("niedrig", "Low");
        entries.put("mittel", "Medium");
        entries.put("hoch", "High");
        entries.put("abgeschlossen", "Finished");
        entries.put("cd", "CD");
        entries.put("dvd", "DVD");
        entries.put("stueck", "Pieces");
        // Document type names come as a base word plus numbered variants, angebot with angebot_1
        // and angebot_2 or mahnung with mahnung_1 to mahnung_3; the number is part of the key and
        // each variant has its own value.
        entries.put("angebot", "Offer");
        entries.put("angebot_1", "Offer 1");
        entries.put("auftragsbestaetigung", "Order confirmation"); 
        entries.put("auftragsbestaetigung_1", "Order confirmation 1");
        entries.put("angebot_2", "Offer 2");
        entries.put("bestellung", "Order");
        entries.put("bestellung_1", "Order 1");
        entries.put("brief", "Letter");
        entries.put("brief_1", "Letter 1");
        entries.put("erinnerung", "Reminder");
        entries.put("erinnerung_1", "Reminder 1");
        entries.put("lieferschein", "Delivery document");
        entries.put("lieferschein_1", "Delivery note 1");
        entries.put("kuendigung", "Letter of dismissal");
        entries.put("kuendigung_1", "Letter of dismissal 1");
        entries.put("kuendigungsbestaetigung", "Dismissal approval");
        entries.put("kuendigungsbestaetigung_1", "Dismissal approval 1");
        entries.put("mahnung", "Reminder");
        entries.put("mahnung_1", "Reminder 1");
        entries.put("mahnung_2", "Reminder 2");
        entries.put("mahnung_3", "Reminder 3");
        entries.put("lastschriftwiderruf", "Cancelling direct debit");
        entries.put("nachlieferung_wegen_mangel", "Repeat delivery due to defect");
        entries.put("vertragskuendigung", "Termination of agreement");
        
        // The _txt_1 and _txt_2 keys hold opening and closing texts for a numbered document type,
        // as angebot_1_txt_1 and angebot_1_txt_2; most openings start with !salutation!, a comma
        // and \n\n, which leaves an empty line before the body, and the marker is stored as plain
        // text.
        entries.put("angebot_1_txt_1", "!salutation!,\n\nthank you for your request. Please find attached the offer.");
        entries.put("auftragsbestaetigung_1_txt_1", "!salutation!,\n\nwe confirm your order by this letter.");
        entries.put("bestellung_1_txt_1", "!salutation!,\n\nwe would like to make the following order.");
        // brief_1_txt_1 holds only the marker and a comma, with no \n after it, unlike the other
        // opening texts.
        entries.put("brief_1_txt_1", "!salutation!,");
        // Square-bracketed phrases such as [please fill in], and (client number) in parentheses,
        // are ordinary characters in the value, unlike the !salutation! marker between exclamation
        // marks.
        entries.put("lastschriftwiderruf_1_txt_1", "!salutation!,\n\nhereby I withdraw my authorization for debiting my current account. Afterwards, for personal account: (client number), I kindly request to send me the invoices in written form by mail.\n\nKind regards,\n[please fill in]");
        // This value mixes \n\n paragraph breaks, several bracketed phrases and a typographic
        // apostrophe in you’re; that apostrophe is non-ASCII and depends on the source encoding
        // like the other curly quotes here.
        entries.put("nachlieferung_wegen_mangel_1_txt_1", "!salutation!,\n\non [please enter the date] I ordered your [please enter the name of the product]. You confirmed my order and delivered the product on [please enter the date].\n\nThe product turned out to be defective. [Please add the description]\n\nKindly request you to send me not later than [please enter the date] the new product [please specify the name of the product], free of defects. I should mention that you’re obliged to cover the transportation expenses. Already delivered defective product is at your disposal.\n\nIf you fail to fulfill my request, I reserve the right to take further judicial measures against you.\n\nKind regards,\n[please fill in]");
        entries.put("vertragskuendigung_1_txt_1", "!salutation!,\n\nhereby I terminate the contract [please add the description] in the shortest possible time.\n\nPlease send me within several following days the confirmation of our contract termination indicating the date of contract termination. Thank you very much!\n\nKind regards,\n[please fill in]");
        entries.put("erinnerung_1_txt_1", "!salutation!,\n\nrecently, I sent you the contract draft with the request to send me the feedback. Unfortunately I haven’t received anything yet. By this letter I’d like to remind you about that contract draft.");
        entries.put("lieferschein_1_txt_1", "!salutation!,\n\naccording to the order, we should deliver the following products:");
        entries.put("kuendigung_1_txt_1", "!salutation!,\n\nhereby I terminate the contract [please fill in] in the shortest possible time.\n\nTogether with this termination, the authorization for direct debiting also expires. Please send me the confirmation of our contract termination indicating the date of contract termination.\n\nThank you in advance.");
        entries.put("kuendigungsbestaetigung_1_txt_1", "!salutation!,\n\nhereby we confirm the termination of the contract by [please enter the date].");
        // mahnung_1_txt_1 and mahnung_2_txt_1 share the shape of a salutation marker, \n\n and a
        // body that ends with a full stop.
        entries.put("mahnung_1_txt_1", "!salutation!,\n\nsome time ago we asked you to pay your open invoices under your agreement. Unfortunately, we haven’t received the payment against the issued invoice(s) yet.");
        entries.put("mahnung_2_txt_1", "!salutation!,\n\nunfortunately, even after several requests, we haven’t received the payment for your open invoices [please specify the company name]. Thus we once again request immediate payment against this invoice.");

        entries.put("angebot_1_txt_2", "We hope that our offer will be interesting for you, and we’re looking forward to your order.\n\nKind regards,\n[please fill in]");
        entries.put("angebot_2_txt_2", "If you have any questions, feel free to call us.\n\nKind regards,\n[please fill in]");
        entries.put("auftragsbestaetigung_1_txt_2", "You can find all the commercial data in the order confirmation attached.\n\nKind regards,\n[please fill in]");
        // erinnerung_1_txt_2 starts with \n, which puts an empty line above Kind regards, while
        // kuendigung_1_txt_2 below starts directly with the sign-off.
        entries.put("erinnerung_1_txt_2", "\nKind regards,\n[please fill in]");
        entries.put("lieferschein_1_txt_2", "The products remain our property until they are completely paid for.\n\nKind regards,\n[please fill in]");
        entries.put("kuendigung_1_txt_2", "Kind regards,\n[please fill in]");
        entries.put("kuendigungsbestaetigung_1_txt_2", "Your account will not be debited anymore.\n\nKind regards,\n[please fill in]");
        // <b> and </b> are HTML tags around the !amount.gross! marker, so this closing text holds
        // markup; shown by anything that does not read HTML, the tags would appear as written.
        // !invoice.number! is a second marker with a dot between its words.
        entries.put("mahnung_1_txt_2", "Please immediately transfer the amount due according to the invoice <b>!amount.gross!</b> without deduction to our account:\n\n[please add the account owner],\nIBAN: [please fill in],\nBIC: [please fill in],\npayment purpose: !invoice.number!\n\nWe should mention that the failure to pay the penalty will result in greater expenses.\n\nIf you receive this letter at the time of payment against the invoices, consider this letter invalid.\n\nIf you have any questions about your account or you want to get more information, please contact us by e-mail or using the contact form.\n\nKind regards,\n[please fill in]");
        entries.put("mahnung_2_txt_2", "Please immediately transfer the amount due according to the invoice <b>!amount.gross!</b> without deduction to our account:\n\n[please add the account owner],\nIBAN: [please fill in],\nBIC: [please fill in],\npayment purpose: !invoice.number!\n\nIf you fail to immediately pay the whole amount, we will have to allocate this debt matter to our debt collection agency. In this case you will incur extra expenses. If you receive this letter at the time of payment against the invoices, consider this letter invalid.\n\nIf you have any questions about your account or you want to get more information, please contact us by e-mail or using the contact form.\n\nKind regards,\n[please fill in]");

        entries.put("vorlage_01", "Template 01");
        entries.put("vorlage_02_ohne_versandkosten", "Template 02 without the cost of delivery");
        entries.put("deutschland", "Germany");
        entries.put("oesterreich", "Austria");
        entries.put("schweiz", "Switzerland");
        entries.put("kein_logo", "No logo");
        // The key keeps the parentheses and writes s01 in lowercase, while the value writes S01 in
        // capitals.
        entries.put("s01_standard_(ueberweisung)", "S01 Standard (bank transfer)");
        entries.put("s02_standard_(lastschrift)", "S02 Standard (direct debit)");
        entries.put("rechnung_fuer_unsere_dienstleistungen", "Invoice for our services");
        // This e-mail body holds seven markers between exclamation marks, all but !salutation!
        // naming their part with a dot, such as !bank.owner!; they sit in the value as plain text,
        // so their spelling has to be kept when the wording is edited.
        entries.put("dict_mailvorlage_1", "!salutation!,\n\nplease find attached the invoice for our services. Please transfer the invoice amount !gross.amount! to the following account:\n\naccount owner: !bank.owner!,\naccount number: !bank.number!,\nbank index: !bank.index!,\nbank: !bank.name!,\nwith the payment purpose: !payment.purpose!\n\nIf you have any questions, I am always at your disposal.\n\nKind regards,\n[please fill in]");
        entries.put("dict_mailvorlage_2", "!salutation!,\n\nplease find attached the invoice for our services. The amount !gross.amount! will be debited from your account within several following days.\n\nIf you have any questions, I am always at your disposal.\n\nKind regards,\n[please fill in]");
        // &1 and &2 appear in both key and value, and the English text keeps both tokens in the
        // same order as the German key.
        entries.put("rechnung_&1_vom_&2", "Invoice &1 from &2");
        entries.put("rechnungstext_r01", "Invoice text R01");
        entries.put("rechnungstext_r01_txt_1", "Ladies and gentlemen, please find attached the invoice for our services.");
        entries.put("rechnungstext_r01_txt_2", "Please transfer the amount to our account within 14 days.\n\nKind regards,\nJames Brown");

        entries.put("nicht_versendet", "Not sent");
        // 14_tage and 1_monat start with a digit; a key may begin with any character, and the
        // digits are plain text that no code here reads as a count.
        entries.put("14_tage", "14 days");
        entries.put("1_monat", "1 month");
        entries.put("raum_1", "Room 1");
        entries.put("regal_1", "Shelf 1");
        entries.put("regal_2", "Shelf 2");
        entries.put("regal_3", "Shelf 3");
        entries.put("raum_2", "Room 2");
        entries.put("urlaub_2018", "Vacation 2018");
        entries.put("urlaub_2019", "Vacation 2019");
        entries.put("bibliothek-artikel", "Library article");
        entries.put("personen", "Persons");
        entries.put("stunden-buchung", "Hours-booking");
        entries.put("spesen-abrechnung", "Travel allowance-calculation");
        entries.put("spesen-konstenstelle", "Travel allowance-expense item");
        
        entries.put("formate", "Formats");
        entries.put("datumsformate", "Date format");
        entries.put("betragsformat", "Currency format");
        entries.put("datumsformat", "Date Format");
        // zeitformat_(lang) and zeitformat_(kurz) keep the parentheses in the key; the German
        // words inside them make the two keys distinct.
        entries.put("zeitformat_(lang)", "Time format (long)");
        entries.put("zeitformat_(kurz)", "Time format (short)");
        entries.put("dezimaltrennzeichen", "Decimal symbol");
        entries.put("symbol_fuer_zifferngruppierung", "Millesimal symbol");
        entries.put("spracheinstellungen_konnten_nicht_initialisiert_werden.", "Language settings cannot be initialized.");
        entries.put("waehrung", "Currency");
        entries.put("waehrungszeichen", "Currency symbol");
        entries.put("bitte_ueberpruefen_sie_ihre_angaben.", "Please check your data.");
        entries.put("ihre_angabe_ist_gespeichert.", "Your data is saved.");

        entries.put("test_oeffnen", "Open the test");
        entries.put("pruefling", "Examinee");
        entries.put("test_abschliessen", "Complete the test");
        entries.put("vorherige_frage", "Previous question");
        entries.put("naechste_frage", "Next question");
        entries.put("wollen_sie_wirklich_den_test_abbrechen", "Are you sure you want to stop testing?");
        entries.put("sie_haben_nicht_alle_fragen_beantwortet._wollen_sie_den_test_trotzdem_abschliessen", "You haven’t answered all the questions. Are you sure you want to complete the test?");
        entries.put("antworten", "Answer");
        entries.put("antwort", "Answer");

        entries.put("gueltigkeit", "Term");
        entries.put("tests_erstellen", "Create tests");
        entries.put("tests_sofort_freigeben", "Publish the tests now");
        entries.put("tests_nicht_freigeben", "Do not publish the tests");
        entries.put("bestanden_ab", "Passed from");
        entries.put("alle_tests_nach_der_erstellung_oeffnen", "Open all tests after creation");
        entries.put("zurueck", "Back");
        entries.put("alle_prueflinge", "All examinees");
        entries.put("ausgewaehlte_prueflinge", "Selected examinees");
        entries.put("bitte_waehlen_sie_mindestens_einen_pruefling_aus.", "Please select at least one examinee.");
        entries.put("strategie_auswaehlen", "Select the strategy");
        entries.put("alle_aufgaben_aus_aufgabenset_hinzufuegen", "Add all tasks from the task catalogue");
        entries.put("keine_aufgaben_hinzufuegen", "Tasks were not added");
        entries.put("strategie_verwenden", "Apply the strategy");
        entries.put("bitte_waehlen_sie_eine_strategie_aus.", "Please select the strategy.");
        entries.put("aufgabenset_auswaehlen", "Select the task catalogue");
        entries.put("bitte_waehlen_sie_einen_aufgabenset_aus", "Please select the task catalogue");
        entries.put("freigegeben", "Published");
        entries.put("wollen_sie_wirklich_den_vorgang_abbrechen", "Are you sure you want to cancel the process?");
        entries.put("angefangen", "Started");
        entries.put("nicht_bestanden", "Not passed");
        entries.put("bestanden", "Passed");
        entries.put("alle_tests", "All tests");
        entries.put("test", "Test");
        entries.put("neue_tests", "New tests");
        entries.put("freigeben", "Publish");
        entries.put("tests_freigeben", "Publish the tests");
        entries.put("bewerten", "Evaluate");
        entries.put("tests_bewerten", "Evaluate the tests");
        // test(s)_sind_freigegeben: keeps the parentheses and ends with a colon, and the value
        // ends with a colon too.
        entries.put("test(s)_sind_freigegeben:","Test(s) is(are) published:");
        entries.put("gewichtungen","Weight");
        entries.put("gewichtung", "Weight");
        entries.put("ergebnis", "Result");
        entries.put("aufgaben_duerfen_von_prueflingen_angesehen_werden", "The tasks can be viewed by the examinee");
        entries.put("position", "Item");
        entries.put("schwierigkeitsgrad", "Difficulty");
        entries.put("antwortstyp", "Answer type");
        entries.put("note", "Note");
        entries.put("aufgabenset_oeffnen_und_aufgabe_aendern", "Open the task catalogue and change the task");
        entries.put("die_aufgabe_ist_in_aufgabensets_nicht_gefunden.", "The task is not found in task catalogues.");
        entries.put("das_aufgabenset_ist_nicht_gefunden.","Task catalogue not found.");
        entries.put("aufgabenset", "Task catalogue");
        entries.put("verlauf","Process");
        // The _am date captions here give a bare participle such as Created, the same value as
        // erstellt above; the _am keys and the plain ones are separate entries.
        entries.put("erstellt_am","Created");
        entries.put("freigegeben_am","Published");
        entries.put("angefangen_am","Started");
        entries.put("abgeschlossen_am","Completed");
        entries.put("minuten","Minutes");
        entries.put("bewertet_am","Evaluated");
        entries.put("alle_vom_pruefling_angegebenen_daten_werden_geloescht._wollen_sie_wirklich_die_freigabe_zuruecknehmen","All the data on the examinees will be deleted. Are you sure to cancel the publication?");
        entries.put("richtig","Correct");
        entries.put("falsch","Wrong");
        entries.put("teilweise_richtig","Partially correct");
        entries.put("nicht_geprueft","Not evaluated");
        entries.put("antwort_gegeben","Answered");
        entries.put("richtige_antwort","Correct answer");
        entries.put("hinweis","Note");
        // This key keeps a comma and a trailing colon, while teilweise_richtig above is a separate
        // key without them.
        entries.put("teilweise_richtig,_gewichtung:","Partially correct, weight:");
        entries.put("die_gewichtung_ist_zu_gross.","The weight is too large.");
        entries.put("bitte_bewerten_sie_die_antwort.","Please check the answer.");
        entries.put("fuer_die_aufgabe_gibt_es_keinen_kommentar.","There are no comments to the task.");
        entries.put("test_bewerten","Check the test");
       
        entries.put("auswahl", "Choice");
        entries.put("multi-auswahl_(multiple-choise)", "Multiple choice");
        entries.put("zahl-antwort", "Number");
        entries.put("text-anwort", "Text");
        entries.put("text-anwort_mit_manueller_pruefung", "Text with check");
        entries.put("aufgabensets", "Task catalogues");
        entries.put("neues_aufgabenset", "New task catalogue");
        entries.put("importieren", "import");
        entries.put("exportieren", "Export");
        entries.put("erfolgreich_importiert", "Imported successfully");
        entries.put("import_abgeschlossen", "Import completed");
        entries.put("export_abgeschlossen", "Export completed");
        entries.put("die_aufgaben_sind_exportiert.", "The tasks are exported.");
        entries.put("bitte_ein_aufgabenset_auswaehlen.", "Please select the task catalogue.");
        entries.put("neue_antwort", "New answer");
        // The key keeps = and ; among its characters; the numbers 1 and 10 are plain text in key
        // and value, and nothing here checks a difficulty against that range.
        entries.put("1=sehr_leicht;_10=sehr_kompliziert", "1=very easy; 10=very difficult");
        entries.put("aufgabentext", "Task text");
        entries.put("bitte_geben_sie_mindestens_eine_richtige_antwort_an.", "Please select at least one correct answer.");
        entries.put("bitte_geben_sie_nur_eine_richtige_antwort_an.", "Please select only one correct answer.");
        entries.put("einloggen", "Log in");
        entries.put("ergebnisse", "Results");
        entries.put("aufgabennummer", "Task number");
        entries.put("aufgabentyp", "Task type");
        entries.put("aufgabentypen", "Task types");
        entries.put("neuer_aufgabentyp", "New task type");
        
        entries.put("anzeigen", "Show");
        
        entries.put("login-name", "Login name");
        entries.put("meine_tests", "My tests");
        // max._anzahl keeps the abbreviation dot; max. further down is a separate key holding only
        // the abbreviation.
        entries.put("max._anzahl", "Max. number");
        entries.put("dauer_in_minuten", "Duration in minutes");
        
        entries.put("bewertet", "Checked");
        // anzahl_1, anzahl_2, gewichtung_1 and gewichtung_2 number two pairs with _1 and _2;
        // gewichtung without a number above is a separate key.
        entries.put("anzahl_1", "Amount 1");
        entries.put("anzahl_2", "Amount 2");
        entries.put("gewichtung_1", "Weighting 1");
        entries.put("gewichtung_2", "Weighting 2");
        entries.put("tests", "Tests");
        entries.put("strategie", "Strategy");
        entries.put("neue_strategie", "New strategy");
        entries.put("strategien","Strategies");
        entries.put("schritt","Step");
        entries.put("schritte","Steps");
        entries.put("neuer_schritt","New step");
        entries.put("begrenzt_auf:", "Limited to:");
        entries.put("zufaellige_aufgaben", "Random tasks");
        entries.put("max.", "Max.");
        entries.put("test_builder", "Test Builder");
        entries.put("alle_daten_werden_entsprechend_der_neuen_rechnungsart_aktualisiert.", "All data will be updated according to the new invoice type.");
        entries.put("information", "Information");

        entries.put("artikelname", "Item name");
        entries.put("versand_und_verpackung", "Shipping and packaging");
        entries.put("artikelnummer", "Item number");
        entries.put("urlaubsantrag", "Vacation request");
        entries.put("textvorlage", "Text template");
        entries.put("betrag_netto", "Amount net");
        // betrag_netto and betrag_brutto put the qualifier after the noun, as summe_netto and
        // summe_brutto above do; each is its own entry.
        entries.put("betrag_brutto", "Amount gross");
        entries.put("steuersatz", "Tax rate");
        entries.put("rechnungsbetrag", "Invoice amount");
        entries.put("zwischensumme", "Subtotal");
        entries.put("zwischensumme_brutto", "Subtotal gross");
        entries.put("faelligkeitsdatum", "Due date");
        entries.put("zu_zahlen_gesamt", "Total to pay");
        entries.put("dokumentennummer","Document number");
        entries.put("dokumentendatum","Document date");

        entries.put("sie_haben_keine_berechtigung.", "You do not have permission.");
        entries.put("daten_werden_geladen...", "Loading data ...");
        entries.put("bestandsposition", "Stock position");
        entries.put("neue_bestandsposition", "New stock position");
        entries.put("lagerbewegung", "Stock movement");
        entries.put("neue_lagerbewegung", "New stock movement");
        entries.put("lagerbewegungen", "Stock movements");
        entries.put("meine_ausgaben", "My expenses");
        entries.put("kollektion", "Collection");

        // neues_objekt, neue_person and neues_zeitkonto choose the new-item ending by German
        // gender, as the other neuer_, neue_ and neues_ keys do.
        entries.put("neues_objekt", "New object");
        entries.put("neue_person", "New person");
        entries.put("zeitkonten", "Time accounts");
        entries.put("neues_zeitkonto", "New time account");
        entries.put("neuer_lieferant", "New supplier");
        entries.put("neue_einheit", "New unit");
        entries.put("einheiten", "Units");
        entries.put("neuer_typ", "New type");
        entries.put("typen", "Types");
        entries.put("neue_buchdecke", "New book cover");
        entries.put("buchdecken", "Book covers");
        entries.put("neues_filmstudio", "New film studio");
        entries.put("filmstudios", "Film studios");
        entries.put("neuer_verlag", "New publisher");
        entries.put("verlaege", "Publishing houses");
        entries.put("neues_format", "New format");
        entries.put("zustaende", "Conditions");
        entries.put("neuer_zustand", "New condition");
        entries.put("neue_bewertung", "New rating");
        entries.put("bewertungen", "Evaluations");
        entries.put("neue_rolle", "New role");
        entries.put("dokumentenposition","Document position");
        entries.put("neue_dokumentenposition","New document position");
        entries.put("dokumentenpositionen","Document positions");
        entries.put("duplizieren","duplicate");
        entries.put("adresse_im_brieffenster", "Address in the letter window");
        entries.put("benutzer-spalten", "User columns");
        
        // The database set-up texts come as a statement with a full stop, a question key without
        // its question mark, and a short caption.
        entries.put("datenbank_ist_nicht_initialisiert.", "Database is not initialized.");
        entries.put("wollen_sie_die_datenbank_anlegen", "Do you want to create the database?");
        entries.put("datenbank_anlegen", "Create database");
        entries.put("standard-rechnung", "Standard-invoice");
        entries.put("umsatzsteuer_vk1", "VAT sale 1");
        entries.put("umsatzsteuer_vk2", "VAT sale 2");
        entries.put("vk1", "Sale 1");
        entries.put("vk2", "Sale 2");
        entries.put("strichcode_eingeben", "Enter barcode");
        // rabatt-typ joins two words with a hyphen; rabatt and rabatte above are separate keys.
        entries.put("rabatt-typ", "Discount-type");
        entries.put("moechten_sie_die_vorgenommenen_aenderungen_speichern", "Do you want to save the changes?");
        entries.put("vorlage", "Template");
        entries.put("automatisch_vergeben", "Assign automatically");
        entries.put("manuell_vergeben", "Assign manually");
        entries.put("kunden_uebernehmen", "Take over customers");
        entries.put("geben_sie_eine_neue_bezeichnung", "Enter a new name");
        entries.put("bitte_mindestens_zwei_zeilen_markieren.", "Please mark at least two lines.");
        entries.put("ausgewaehlte_bestaende_duerfen_keine_unterschiedlichen_artikel_enthalten.", "Selected stocks may not contain different items.");
        entries.put("artikel_duerfen_keine_unterschiedlichen_ust.-satz_haben.", "Articles may not have different VAT rates.");
        entries.put("ein_ausgewaehltes_objekt_ist_gelockt.", "Selected object is locked.");
        entries.put("lagerbezeichnung", "Stock name");
        entries.put("sitzung", "Session");
        entries.put("gevo", "Business case");
        // anzahl_alt, anzahl_neu and the lager_ and lagerplatz_ pairs below put alt or neu after
        // the noun, while alter_lagerplatz and neuer_lagerplatz further down put the adjective
        // first; both orders exist as separate keys.
        entries.put("anzahl_alt", "Quantity old");
        entries.put("anzahl_neu", "Quantity new");
        entries.put("differenz", "Difference");
        entries.put("lager_alt", "Stock old");
        entries.put("lagerplatz_alt", "Storage place old");
        entries.put("lager_neu", "Stock new");
        entries.put("lagerplatz_neu", "Storage place new");
        // referenz alone gives Reference, and the three keys above it add nummer, bezeichnung or
        // typ as one compound word without an underscore.
        entries.put("referenznummer", "Reference number");
        entries.put("referenzbezeichnung", "Reference designation");
        entries.put("referenztyp", "Reference type");
        entries.put("referenz", "Reference");
        entries.put("alter_lagerplatz", "Old storage place");
        entries.put("neuer_lagerplatz", "New storage space");
        entries.put("steuerschuldnerschaft_des_leistungsempfaengers", "Tax liability of the beneficiary");
        entries.put("monat", "Month");
        entries.put("verleihung", "Rent");
        // neues_gebaeude, neuer_raum, neuer_schrank and neue_regal carry gender endings in the
        // new-item prefix; neue_regal here and neues_regal above are two distinct keys with the
        // same value.
        entries.put("neues_gebaeude", "New building");
        entries.put("gebaeuden", "Buildings");
        entries.put("neuer_raum", "New room");
        entries.put("raeume", "Rooms");
        entries.put("neuer_schrank", "New cupboard");
        entries.put("schraenke", "Cupboards");
        entries.put("neue_regal", "New shelf");
        entries.put("ausleihung", "Loan");
        entries.put("neue_ausleihung", "New loan");
        entries.put("ausleihungen", "Loans");
        entries.put("wochentag", "Weekday");
        entries.put("zusaetzliche_information", "Additional information");
        // The weekday keys are two lowercase letters with a dot, starting with so. for Sonntag;
        // the dot is part of each key, so so without it is another string.
        entries.put("so.", "So.");
        entries.put("mo.", "Mon.");
        entries.put("di.", "Tue.");
        entries.put("mi.", "Wed.");
        entries.put("do.", "Do.");
        entries.put("fr.", "Fr.");
        entries.put("sa.", "Sat.");
        entries.put("uhrzeit", "Time");
        entries.put("abzug_fuer_fruehstueck", "Deduction for breakfast");
        entries.put("abzug_fuer_mittagessen", "Deduction for lunch");
        entries.put("abzug_fuer_abendessen", "Deduction for dinner");
        entries.put("kostenart", "Cost type");

        // The cloud keys come in blocks by hundreds: cloud100, cloud200 and cloud300 carry the
        // broad names Americas, Europe and Asia Pacific, and the keys numbered after each carry
        // places in that block, cloud101 to cloud107, cloud201 to cloud206 and cloud301 to
        // cloud307.
        entries.put("cloud100", "Americas");
        entries.put("cloud101", "Oregon");
        entries.put("cloud102", "Los Angeles");
        entries.put("cloud103", "Iowa");
        entries.put("cloud104", "South Carolina");
        entries.put("cloud105", "N. Virginia");
        // Montréal and São Paulo contain accented letters, which the compiler reads with the
        // source file's encoding; compiling with another encoding would store different characters
        // under these keys.
        entries.put("cloud106", "Montréal");
        entries.put("cloud107", "São Paulo");
        entries.put("cloud200", "Europe");
        entries.put("cloud201", "London");
        entries.put("cloud202", "Belgium");
        entries.put("cloud203", "Netherlands");
        entries.put("cloud204", "Zurich");
        entries.put("cloud205", "Frankfurt");
        entries.put("cloud206", "Finland");
        entries.put("cloud300", "Asia Pacific");
        entries.put("cloud301", "Mumbai");
        entries.put("cloud302", "Singapore");
        entries.put("cloud303", "Hong Kong");
        entries.put("cloud304", "Taiwan");
        entries.put("cloud305", "Tokyo");
        entries.put("cloud306", "Osaka");
        entries.put("cloud307", "Sydney");

        entries.put("daten_in_cloud_speichern", "Store data in the cloud");
        entries.put("hosting-konto", "Hosting account");
        entries.put("bitte_geben_sie_ein_hosting-konto_an.", "Please provide a hosting account.");
        entries.put("hosting-konto_nicht_gefunden.", "Hosting account not found.");
        // The key spells e-mail with a hyphen and joins its two sentences with ._, while the value
        // writes email without a hyphen.
        entries.put("hosting-konto_ist_nicht_aktiv._bitte_klicken_sie_auf_den_aktivierungslink_in_der_e-mail.", "Hosting account is not active. Please click on the activation link in the email.");
        entries.put("cloud-datenbank", "Cloud database");
        entries.put("neue_datenbank_anlegen", "Create a new Database");
        entries.put("speicherort", "Location");
        entries.put("eine_bestehende_datenbank_nutzen", "Use an existing database");
        entries.put("spaltenbezeichnung", "Column label");
        entries.put("positionstyp", "Item category");

        // The rv_ entries carry example business texts such as an address, contact lines and bank
        // details; the numbers in the keys are not in sequence here, so the order of these puts
        // says nothing about them.
        entries.put("rv_910","My address 1");
        entries.put("rv_897","Company Smith Consulting");
        entries.put("rv_901","Daulinger St. 148b");
        entries.put("rv_911","SW15 London");
        entries.put("rv_912","contact@company.example");
        entries.put("rv_913","http:// company.example");
        entries.put("rv_914","Owner");
        entries.put("rv_900","John Doe");
        entries.put("rv_902","Telephone: +49 (89) 111221");
        entries.put("rv_903","Fax: +49 (89) 111222");
        entries.put("rv_909","My account information 1");
        entries.put("rv_102","LLC “Smith Consulting”");
        entries.put("rv_139","Sunbank");
        // rv_iban and rv_bic use a word suffix where the neighbouring rv_ keys use numbers; both
        // kinds of suffix sit side by side among the rv_ keys.
        entries.put("rv_iban","Account: 5550011");
        entries.put("rv_bic","DEJXSZTTSXXX");

        // rv_footer1 to rv_footer4 are four multi-line texts built with \n, the same count as the
        // #footer_col1# to #footer_col4# markers in the invoice template below; rv_footer2, for
        // example, yields five lines starting with Address:.
        entries.put("rv_footer1","Company Smith Consulting\nHRB 21112\nBoard:\nJohn Doe");
        entries.put("rv_footer2","Address:\nCompany Smith Consulting\nDaulinger St. 148b\n101010 London\nEngland");
        entries.put("rv_footer3","Contact:\nTelephone: +49 (89) 111221\nFax: +49 (89) 111222\nEmail: contact@company.example\nWeb: www.company.example");
        entries.put("rv_footer4","Bank data:\nCompany Smith Consulting\nAccount: 5550011\nBLZ: 110011\nBank: Bigbank");

        // Each rv_mail_N from 1 to 14 has three keys, _betr, _txt and, further down, _bez, so
        // adding a template in this scheme takes three puts with the next number.
        entries.put("rv_mail_1_betr", "Bill for our services");
        // This body holds <AMOUNT-BRUTTO> in angle brackets next to !salutation! and
        // !bankdata.owner! and similar markers between exclamation marks; all are plain text here,
        // and an angle-bracket marker can look like an HTML tag to anything that reads the text as
        // HTML.
        entries.put("rv_mail_1_txt","!salutation!,\n\nPlease find the enclosed invoice for our services. Please transfer the invoice amount <AMOUNT-BRUTTO> to the following account:\n\nAccount holder: !bankdata.owner!\nAccount number: !bankdata.account!\nBank code: !bankdata.blz!\nBank: !bankdata.bank!\n\nwith the purpose: !purpose!\n\nFor questions I am always at your disposal.\n\nBest regards,\nJohn Doe");
        // Where a _betr value is the marker !subject! alone, the English entry adds no words of
        // its own and the subject text is entirely the marker.
        entries.put("rv_mail_2_betr", "!subject!");
        entries.put("rv_mail_2_txt","!salutation!,\n\nPlease find the enclosed invoice for our services. Amount <AMOUNT-BRUTTO> will be charged in the next few days from your account.\n\nFor questions I am always at your disposal.\n\nBest regards,\nJohn Doe");
        entries.put("rv_mail_3_betr", "!subject!");
        entries.put("rv_mail_3_txt","!salutation!,\n\nPlease find the enclosed invoice for our services. The amount <AMOUNT BRUTTO> is received in cash.\n\nFor questions I am always at your disposal.\n\nBest regards,\nJohn Doe");
        // rv_mail_4_betr holds a fixed sender prefix with the markers <NO> and <DATE> in angle
        // brackets, unlike the !subject! subjects around it.
        entries.put("rv_mail_4_betr", "John Doe - Your invoice <NO> from <DATE>");
        entries.put("rv_mail_4_txt","!salutation!,\n\nPlease find the enclosed invoice for our services. The invoice is paid in advance.\n\nFor questions I am always at your disposal.\n\nBest regards,\nJohn Doe");
        entries.put("rv_mail_5_betr", "!subject!");
        entries.put("rv_mail_5_txt","!salutation!,\n\nPlease find the enclosed offer.\n\nBest regards,\n[Please insert]");
        entries.put("rv_mail_6_betr", "!subject!");
        entries.put("rv_mail_6_txt","!salutation!,\n\nPlease find the enclosed order confirmation.\n\nBest regards,\n[Please insert]");
        entries.put("rv_mail_7_betr", "!subject!");
        entries.put("rv_mail_7_txt","!salutation!,\n\nPlease find the enclosed order.\n\nBest regards,\n[Please insert]");
        entries.put("rv_mail_8_betr", "!subject!");
        // rv_mail_8_txt, rv_mail_9_txt and rv_mail_10_txt hold only a bracketed prompt with no
        // salutation marker.
        entries.put("rv_mail_8_txt","[Please insert]");
        entries.put("rv_mail_9_betr", "E-mail");
        entries.put("rv_mail_9_txt","[Please insert]");
        entries.put("rv_mail_10_betr", "!subject!");
        entries.put("rv_mail_10_txt","[Please insert]");
        entries.put("rv_mail_11_betr", "Termination");
        entries.put("rv_mail_11_txt","!salutation!,\n\nPlease find the enclosed termination.\n\nBest regards,\n[Please insert]");
        entries.put("rv_mail_12_betr", "Termination confirmation");
        entries.put("rv_mail_12_txt","!salutation!,\n\nPlease find the enclosed confirmation.\n\nBest regards,\n[Please insert]");
        entries.put("rv_mail_13_betr", "!subject!");
        entries.put("rv_mail_13_txt","!salutation!,\n\nPlease find the enclosed delivery note.\n\nBest regards,\n[Please insert]");
        entries.put("rv_mail_14_betr", "Reminder");
        entries.put("rv_mail_14_txt","!salutation!,\n\nPlease find the enclosed reminder.\n\nBest regards,\n[Please insert]");

        // The _bez texts give each rv_mail number a name; the first four start with S01 to S04,
        // and rv_mail_10_bez and rv_mail_14_bez both give Reminder.
        entries.put("rv_mail_1_bez","S01 Default (Wire Transfer)");
        entries.put("rv_mail_2_bez","S02 Default (Direct debit)");
        entries.put("rv_mail_3_bez","S03 Default (received in cash)");
        entries.put("rv_mail_4_bez","S04 Default (Advanced payment)");
        entries.put("rv_mail_5_bez","Offer");
        entries.put("rv_mail_6_bez","Order confirmation");
        entries.put("rv_mail_7_bez","Order");
        entries.put("rv_mail_8_bez","Letter");
        entries.put("rv_mail_9_bez","E-mail");
        entries.put("rv_mail_10_bez","Reminder");
        entries.put("rv_mail_11_bez","Termination");
        entries.put("rv_mail_12_bez","Termination confirmation");
        entries.put("rv_mail_13_bez","Delivery note");
        entries.put("rv_mail_14_bez","Reminder");


        entries.put("rv_889", "Not assigned");
        entries.put("rv_896", "My footer 1");
        entries.put("rv_892","Text template 1");

        // rv_rechnung_txt1 and rv_rechnung_txt2 split an invoice text into a greeting with one
        // sentence and a payment request with the sign-off; the 14 days in the second part is
        // plain text.
        entries.put("rv_rechnung_txt1","Dear Sir or Madam,\n\nPlease find the enclosed invoice for our services.");
        entries.put("rv_rechnung_txt2","Please transfer the payment within 14 days.\n\nBest regards,\nAlex Smith");


        // For each N from 1 to 15 there is an rv_dok_bez_N name, an rv_dok_txt1_N opening and an
        // rv_dok_txt2_N closing; the part number comes before the index, so rv_dok_txt1_3 is part
        // one of item 3, the reverse of angebot_1_txt_2 above.
        entries.put("rv_dok_bez_1","Offer text 1");
        entries.put("rv_dok_bez_2","Offer text 2");
        entries.put("rv_dok_bez_3","Order confirmation text 1");
        entries.put("rv_dok_bez_4","Order text 1");
        entries.put("rv_dok_bez_5","Letter - blank template");
        entries.put("rv_dok_bez_6","Letter - debit cancellation");
        entries.put("rv_dok_bez_7","Letter - back order because of defect");
        entries.put("rv_dok_bez_8","Letter - termination of contract");
        entries.put("rv_dok_bez_9","Reminder text 1");
        entries.put("rv_dok_bez_10","Delivery text 1");
        entries.put("rv_dok_bez_11","Termination text 1");
        entries.put("rv_dok_bez_12","Termination confirmation text 1");
        // The last three names carry a level in parentheses in the value, while the keys number
        // them 13 to 15 along with the other document names.
        entries.put("rv_dok_bez_13","Reminder (level 1)");
        entries.put("rv_dok_bez_14","Reminder (level 2)");
        entries.put("rv_dok_bez_15","Reminder (level 3)");

        // rv_dok_txt1_1 and rv_dok_txt1_2 hold the same text word for word; they are still two
        // entries, so an edit to one does not reach the other.
        entries.put("rv_dok_txt1_1","!salutation!,\n\nThank you for your inquiry. We make herewith the following offer.");
        entries.put("rv_dok_txt1_2","!salutation!,\n\nThank you for your inquiry. We make herewith the following offer.");
        entries.put("rv_dok_txt1_3","!salutation!,\n\nwith this letter we confirm your order.");
        entries.put("rv_dok_txt1_4","!salutation!,\n\nwe would like to make the following order.");
        // rv_dok_txt1_5 holds no body: it is the marker, a comma and two line breaks.
        entries.put("rv_dok_txt1_5","!salutation!,\n\n");
        // (ID) in parentheses is plain text inside the sentence, like the [Please add] prompts
        // below; in these opening texts only !salutation! is written between exclamation marks.
        entries.put("rv_dok_txt1_6","!salutation!,\n\nhereby I revoke my debit authorization for my bank account. For the customer: (ID) please send me the invoices in the future in writing by post.");
        entries.put("rv_dok_txt1_7","!salutation!,\n\non [Please add] I ordered from you [Please insert product name]. You confirmed the order and delivered me the goods on [Please add].\n\nGoods are defective: [Please add description] \n\nI claim you to deliver me till [Please add] a new defect-free [Please add product name]. I should note that all transport costs will be borne by you. The already delivered defective goods are at your disposal. \n\nIf you do not fulfill the delivery on time, I will undertake further legal actions against you.");
        entries.put("rv_dok_txt1_8","!salutation!,\n\nI hereby terminated my contract from [Please add description] to the next possible date.\n\nPlease send me the next few days a confirmation of termination of the contract, indicating the contract end-date. Thank you!");
        entries.put("rv_dok_txt1_9","!salutation!,\n\nSome time ago I sent you a draft contract, with a request for feedback. Unfortunately, I did not get a answer from you. With this letter, I want to remind about my draft contract.");
        entries.put("rv_dok_txt1_10","!salutation!,\n\nAccording to the order we deliver the following products:");
        entries.put("rv_dok_txt1_11","!salutation!,\n\nI hereby terminated my contract [Please add] as soon as possible.\n\nWith this termination my debit authorization for my bank account is also canceled. Please send me a confirmation of termination, indicating the contract end-date.\n\nThank you in advance.");
        entries.put("rv_dok_txt1_12","!salutation!,\n\nWe hereby confirm your termination [Please add].");
        entries.put("rv_dok_txt1_13","!salutation!,\n\nsome time ago we asked you to pay your outstanding invoices for your contract. Unfortunately, the invoices were not paid.");
        // rv_dok_txt1_14 and rv_dok_txt1_15 are identical, as are rv_dok_txt2_14 and
        // rv_dok_txt2_15 below, so items 14 and 15 show the same words until one of them is
        // edited.
        entries.put("rv_dok_txt1_14","!salutation!,\n\neven after several requests, we have not received payment of your [Please add the name of the company] current outstanding invoices. Therefore, we ask you to transfer the amount immediately, without any deduction to our account.");
        entries.put("rv_dok_txt1_15","!salutation!,\n\neven after several requests, we have not received payment of your [Please add the name of the company] current outstanding invoices. Therefore, we ask you to transfer the amount immediately, without any deduction to our account.");

        entries.put("rv_dok_txt2_1","We hope you like our offer and are looking forward to your order.\n\nBest regards,\n[Please insert]");
        entries.put("rv_dok_txt2_2","If you have any questions, we are always at your disposal on the phone.\n\nBest regards,\n[Please insert]");
        entries.put("rv_dok_txt2_3","In the attached order confirmation you can see all commercial details.\n\nBest regards,\n[Please insert]");
        entries.put("rv_dok_txt2_4","If you have any questions, we are always at your disposal on the phone.\n\nBest regards,\n[Please insert]");
        entries.put("rv_dok_txt2_5","If you have any questions, we are always at your disposal on the phone.\n\nBest regards,\n[Please insert]");
        // Several closing texts start with \n followed by the sign-off, which leaves one empty
        // line above Best regards, while rv_dok_txt2_1 to rv_dok_txt2_5 begin with a sentence.
        entries.put("rv_dok_txt2_6","\nBest regards,\n[Please insert]");
        entries.put("rv_dok_txt2_7","\nBest regards,\n[Please insert]");
        entries.put("rv_dok_txt2_8","\nBest regards,\n[Please insert]");
        entries.put("rv_dok_txt2_9","\nBest regards,\n[Please insert]");
        entries.put("rv_dok_txt2_10","Until the complete payment the goods remain our property (reservation of title).\n\nBest regards,\n[Please insert]");
        entries.put("rv_dok_txt2_11","\nBest regards,\n[Please insert]");
        entries.put("rv_dok_txt2_12","We will not withdraw the amount from your bank account.\n\nBest regards,\n[Please insert]");
        // The reminder closings put <b> and </b> around !amount.brutto! and use !number! as the
        // payment purpose, so the value carries markup as well as markers.
        entries.put("rv_dok_txt2_13","Please transfer the invoice amount <b>!amount.brutto!</b> immediately without deduction to our account:\n\n[Please add the account holder]\nIBAN: [Please insert]\nBIC: [Please insert]\nPurpose: !number!\n\nWe would like to note that in the case of non-payment of overdue fines for possible further reminders higher costs occur for you.\n\nIf you have already paid the invoice, then consider this e-mail as unreasonable.\n\nIf you have any questions about your account or for more information please contact us by e-mail or via the contact form.\n\nBest regards,\n[Please insert]");
        entries.put("rv_dok_txt2_14","Please transfer the invoice amount <b>!amount.brutto!</b> immediately without deduction to our account:\n\n[Please add the account holder]\nIBAN: [Please insert]\nBIC: [Please insert]\nPurpose: !number!\n\nIf you do not pay the total amount immediately, we will have to refer this case to our collection agency. In this case, it means additional costs for you. If you have already paid the invoice, then consider this e-mail as unreasonable.\n\nIf you have any questions about your account or for more information please contact us by e-mail or via the contact form.\n\nBest regards,\n[Please insert]");
        entries.put("rv_dok_txt2_15","Please transfer the invoice amount <b>!amount.brutto!</b> immediately without deduction to our account:\n\n[Please add the account holder]\nIBAN: [Please insert]\nBIC: [Please insert]\nPurpose: !number!\n\nIf you do not pay the total amount immediately, we will have to refer this case to our collection agency. In this case, it means additional costs for you. If you have already paid the invoice, then consider this e-mail as unreasonable.\n\nIf you have any questions about your account or for more information please contact us by e-mail or via the contact form.\n\nBest regards,\n[Please insert]");

        // rv_dok_status_1 to rv_dok_status_7 give seven status words, all in lowercase, unlike
        // most captions in this file.
        entries.put("rv_dok_status_1", "rejected");
        entries.put("rv_dok_status_2", "accepted");
        entries.put("rv_dok_status_3", "finished");
        entries.put("rv_dok_status_4", "created");
        entries.put("rv_dok_status_5", "printed");
        entries.put("rv_dok_status_6", "open");
        entries.put("rv_dok_status_7", "sent");

        entries.put("rv_891","Transfer to account");
        entries.put("rv_890","Cash");

        entries.put("nur_de_euerkonto_1","X-X-L");
        entries.put("nur_de_euerkonto_2","X-X-L");
        entries.put("nur_de_euerkonto_3","X-X-L");
        entries.put("nur_de_euerkonto_4","X-X-L");
        entries.put("nur_de_euerkonto_5","X-X-L");
        entries.put("nur_de_euerkonto_6","X-X-L");
        entries.put("nur_de_euerkonto_7","X-X-L");
        entries.put("nur_de_euerkonto_8","X-X-L");
        entries.put("nur_de_euerkonto_9","X-X-L");
        entries.put("nur_de_euerkonto_10","X-X-L");
        

        entries.put("nur_de_euerkonto_11","X-X-L");
        entries.put("nur_de_euerkonto_12","X-X-L");
        entries.put("nur_de_euerkonto_13","X-X-L");
        entries.put("nur_de_euerkonto_14","X-X-L");
        entries.put("nur_de_euerkonto_15","X-X-L");
        entries.put("nur_de_euerkonto_16","X-X-L");
        entries.put("nur_de_euerkonto_17","X-X-L");
        entries.put("nur_de_euerkonto_18","X-X-L");
        entries.put("nur_de_euerkonto_19","X-X-L");
        entries.put("nur_de_euerkonto_20","X-X-L");
        entries.put("nur_de_euerkonto_21","X-X-L");
        entries.put("nur_de_euerkonto_22","X-X-L");
        entries.put("nur_de_euerkonto_23","X-X-L");
        entries.put("nur_de_euerkonto_24","X-X-L");
        entries.put("nur_de_euerkonto_25","X-X-L");
        entries.put("nur_de_euerkonto_26","X-X-L");
        entries.put("nur_de_euerkonto_27","X-X-L");
        entries.put("nur_de_euerkonto_28","X-X-L");
        entries.put("nur_de_euerkonto_29","X-X-L");
        entries.put("nur_de_euerkonto_30","X-X-L");
        entries.put("nur_de_euerkonto_31","Food costs");
        entries.put("nur_de_euerkonto_32","X-X-L");
        entries.put("nur_de_euerkonto_33","X-X-L");
        entries.put("nur_de_euerkonto_34","X-X-L");
        entries.put("nur_de_euerkonto_35","X-X-L");
        entries.put("nur_de_euerkonto_36","X-X-L");
        entries.put("nur_de_euerkonto_37","X-X-L");
        entries.put("nur_de_euerkonto_38","X-X-L");
        entries.put("nur_de_euerkonto_39","X-X-L");
        entries.put("nur_de_euerkonto_40","X-X-L");
        
        // rv_ausg_konto_N runs from 1 to 71 with one expense category name each; the values are
        // free text and may hold symbols, such as the percent sign and the euro sign further down.
        entries.put("rv_ausg_konto_1","Loss of property value");
        entries.put("rv_ausg_konto_2","Purchases for office / desk etc.");
        entries.put("rv_ausg_konto_3","Work equipment");
        entries.put("rv_ausg_konto_4","Prorated rent (room costs) for self-employed");
        entries.put("rv_ausg_konto_5","Start-up costs");
        entries.put("rv_ausg_konto_6","Legal expenses");
        entries.put("rv_ausg_konto_7","Workwear");
        entries.put("rv_ausg_konto_8","Bank fees / interests");
        entries.put("rv_ausg_konto_9","Fees to professional associations");
        entries.put("rv_ausg_konto_10","Pre-trial costs");
        entries.put("rv_ausg_konto_11","Overalls (typical)");
        entries.put("rv_ausg_konto_12","Company outing, company party");
        entries.put("rv_ausg_konto_13","Business expense Packages");
        entries.put("rv_ausg_konto_14","Entertainment expenses 70%");
        entries.put("rv_ausg_konto_15","Overalls");
        entries.put("rv_ausg_konto_16","Office supplies");
        entries.put("rv_ausg_konto_17","Floral gifts");
        entries.put("rv_ausg_konto_18","Computer / laptop / Accessories");
        entries.put("rv_ausg_konto_19","Theft loss (with special features)");
        entries.put("rv_ausg_konto_20","Two households");
        entries.put("rv_ausg_konto_21","Deposits");
        entries.put("rv_ausg_konto_22","Electronic insurance");
        entries.put("rv_ausg_konto_23","Literature");
        entries.put("rv_ausg_konto_24","Travel costs between home and work");
        entries.put("rv_ausg_konto_25","Training costs");
        entries.put("rv_ausg_konto_26","Bicycle");
        entries.put("rv_ausg_konto_27","Voluntary social costs");
        entries.put("rv_ausg_konto_28","Franchise fees");
        // € is a non-ASCII character, so like the accented city names above it depends on the
        // source being compiled with the encoding it was saved in.
        entries.put("rv_ausg_konto_29","Gifts to 35 €");
        entries.put("rv_ausg_konto_30","Homepage expenses");
        entries.put("rv_ausg_konto_31","Liability insurance (operational)");
        entries.put("rv_ausg_konto_32","Investment allowance");
        entries.put("rv_ausg_konto_33","Internet charges");
        entries.put("rv_ausg_konto_34","Childcare costs / alternative special costs");
        entries.put("rv_ausg_konto_35","Small appliances");
        entries.put("rv_ausg_konto_36","Account management fees");
        entries.put("rv_ausg_konto_37","Lease");
        entries.put("rv_ausg_konto_38","Wage costs");
        entries.put("rv_ausg_konto_39","Car cost / kilometres driven");
        entries.put("rv_ausg_konto_40","Park fees");
        entries.put("rv_ausg_konto_41","Carwash");
        entries.put("rv_ausg_konto_42","Process Costs");
        entries.put("rv_ausg_konto_43","Commissions");
        entries.put("rv_ausg_konto_44","Installment payments");
        entries.put("rv_ausg_konto_45","Room costs");
        entries.put("rv_ausg_konto_46","Legal expenses insurance");
        entries.put("rv_ausg_konto_47","Travel expenses by bill");
        entries.put("rv_ausg_konto_48","Travel expenses driven km");
        entries.put("rv_ausg_konto_49","Cleaning workwear");
        entries.put("rv_ausg_konto_50","Repairs");
        entries.put("rv_ausg_konto_51","Payment rental property");
        entries.put("rv_ausg_konto_52","Payments for damages");
        entries.put("rv_ausg_konto_53","Expenses for sponsorship");
        entries.put("rv_ausg_konto_54","Interests on credit");
        entries.put("rv_ausg_konto_55","Tax consulting fees");
        entries.put("rv_ausg_konto_56","Donations");
        entries.put("rv_ausg_konto_57","Business tax");
        entries.put("rv_ausg_konto_58","Phone costs");
        entries.put("rv_ausg_konto_59","Cell phone costs");
        entries.put("rv_ausg_konto_60","Move expenses");
        entries.put("rv_ausg_konto_61","VAT returns");
        entries.put("rv_ausg_konto_62","Car accident");
        entries.put("rv_ausg_konto_63","Insurance premiums");
        entries.put("rv_ausg_konto_64","Food costs");
        entries.put("rv_ausg_konto_65","Provisional tax");
        entries.put("rv_ausg_konto_66","Goods purchase");
        entries.put("rv_ausg_konto_67","Tools");
        entries.put("rv_ausg_konto_68","Advertising costs");
        entries.put("rv_ausg_konto_69","Announcements");
        entries.put("rv_ausg_konto_70","Packaging material");
        entries.put("rv_ausg_konto_71","Postage (stamps, packages)");

        // The entries after this one share the rv_rechnungsvorlage_ prefix: the HTML page and the
        // two stylesheets css1 and css2. Both stylesheets open with the same @font-face rule,
        // which takes its family and file from #DEFAULT_FONT_NAME# and #DEFAULT_FONT_FILE# and,
        // through -fs- vendor properties, asks for the font to be embedded with Identity-H, the
        // PDF encoding that addresses glyphs by two-byte identifiers and so reaches characters
        // beyond a single-byte set.
        entries.put("rv_rechnungsvorlage_bez","Standard template");
        // The invoice page is an HTML template. Every "#name#" marker is meant to be replaced with
        // invoice data before rendering, including #css#, #logo#, #table#, the #footer_colN#
        // columns and #cols-count-minus-1#. The markers must keep their exact spelling. "&#183;"
        // and "&#8364;" are HTML character references for the middle dot and the euro sign.
        entries.put("rv_rechnungsvorlage_html","<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n<title>Template-R0</title>\n<!--link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage_html.css\" /-->\n<style>#css#</style>\n</head>\n<body>\n\n<div class=\"footer\">\n\t\t#footer_col1#\n\t\t#footer_col2#\n\t\t#footer_col3#\n\t\t#footer_col4#\n</div>\n\n <div>\n \t<div style=\"float:left;width:66%;\">\n\t\t<div id=\"logoDiv\" style=\"background-image:url(#logo#);background-repeat:no-repeat;\"></div>\n\t\t<div style=\"height:#envelope_window#px;\"></div>\n\t\t<div style=\"padding-left:25px;\"><span style=\"font-size:7pt;\"><u>#address1# &#183; #address2# &#183; #address3#</u></span></div>\n\t\t<div style=\"height:50px;font-size: 10pt;padding-left:25px;\">\n \t\t\t#cl_name1##cl_name2_e#<br />#cl_str#<br />#cl_ind# #cl_city#</div>\n\t</div>\n\t<div style=\"float:left;width:33%;\">\n\t\t<h3>#address1#</h3><br />\n\t\t#address2#<br />\n\t\t#address3#<br />\n\t\t#address4#<br />\n\t\t#address5#<br />\n\t\t#address6#<br />\n\t\t#address7#<br />\n\t\t#address8#<br />\n\t\t#address9#<br />\n\t\t#address10#\n\n\t\t<br /><br />\n\t\t#title_number#: #number#<br />\n\t\t#title_cl_number#: #cl_number#<br />\n\t\t#title_date#: #date#\n\t\t<br /><br />\n\t\t#title_servicedate_p# #servicedate#\n\t</div>\n </div>\n <div style=\"clear:both;\"></div> \n \n <div style=\"\">\n \t<br /><br /><h2>#name_b#</h2><br />\n </div>\n \n <div class=\"body_html_min\">\n \n  <div style=\"\"><br />\n#text1#\n </div>\n \n<!--TABB-->\n <div style=\"width:100%;\">\n <br />\n  <table style=\"width:100%;border:thin solid black;visibility:visible;\"  cellspacing=\"0\" class=\"tabPos\">\n  \t<tr>\n\t\t#table_header#\n\t</tr>\n\t#table#\n\t<tr align=\"right\">\t\t\n\t\t<td colspan=\"#cols-count-minus-1#\">#title_sumn_u#</td>\n\t\t<td>#sumn# &#8364;</td>\n\t</tr>\n\t<tr align=\"right\">\n\t\t<td colspan=\"#cols-count-minus-1#\">#title_tax_u#</td>\n\t\t<td>#tax# %</td>\n\t</tr>\n\t<tr align=\"right\">\n\t\t<td colspan=\"#cols-count-minus-1#\">#title_sumtax_u#</td>\n\t\t<td>#sumtax# &#8364;</td>\n\t</tr>\n\t<tr align=\"right\">\n\t\t<td colspan=\"#cols-count-minus-1#\"><b>#title_sum_u#</b></td>\n\t\t<td style=\"border:thin solid black\"><b>#sumb#</b> &#8364;</td>\n\t</tr>\n  </table>\n</div>\n<!--TABE-->\n\n<div style=\"vorlagentext2\"><br />#text2#</div>\n</div>\n\n\n<div class=\"footerhtml\">\n\t\t#footer_col1#\n\t\t#footer_col2#\n\t\t#footer_col3#\n\t\t#footer_col4#\n</div>\n<div style=\"clear:both;\"></div> \n<!--div style=\"height:20px;\"></div-->\n\n</body>\n</html>\n");
        // css1 gives the first page and every later page the same @page box, 8.27 by 11.69 inches
        // (8.27 × 25.4 ≈ 210 mm, 11.69 × 25.4 ≈ 297 mm, the A4 sheet), with #margin_top# and the
        // other three margin markers. The .footer div leaves the flow through position:
        // running(footer) and element(footer) draws it in each page's bottom-centre box; it stands
        // first in the HTML body, so it is set when page one is laid out. .footerhtml is hidden,
        // so the columns show once per page.
        entries.put("rv_rechnungsvorlage_css1","@font-face {\n    font-family:#DEFAULT_FONT_NAME#;\n    src: url(#DEFAULT_FONT_FILE#);\n    -fs-pdf-font-embed: embed;\n    -fs-pdf-font-encoding: Identity-H;\n}\n\n@page :first { \nsize: 8.27in 11.69in;\nmargin-top: #margin_top#; \nmargin-left: #margin_left#; \nmargin-right: #margin_right#; \nmargin-bottom: #margin_bottom#;\n-fs-flow-top: \"header\";\n-fs-flow-bottom: \"footer\";\n-fs-flow-left: \"left\";\n-fs-flow-right: \"right\";\npadding: 1em;\n}\n\n@page { \nsize: 8.27in 11.69in;\nmargin-top: #margin_top#; \nmargin-left: #margin_left#; \nmargin-right: #margin_right#; \nmargin-bottom: #margin_bottom#;\n-fs-flow-top: \"header\";\n-fs-flow-bottom: \"footer\";\n-fs-flow-left: \"left\";\n-fs-flow-right: \"right\";\npadding: 1em;\n}\n\ndiv.header {\n\tdisplay: block; \n\tposition: running(header);\n}\ndiv.content {\n\tpage-break-after: always;\n}\n@page { \n\t@top-center { \n\t\tcontent: element(header) \n\t}\n}\n@page { \n\t@bottom-center { \n\t\tcontent: element(footer) \n\t}\n}\n\n\nhtml {\n/*background-color: #339;*/\n}\n\nbody {\n\tmargin: 0px;\n\tpadding: 0px;\n\tbackground-color: white;\n\tfont-family:#DEFAULT_FONT_NAME#,Arial Unicode MS,Verdana;\n\tfont-size: 9pt;\n}\n\nb {font-family:Arial, Helvetica, sans-serif;}\nh2 {font-family:Arial, Helvetica, sans-serif;}\n\n\n#logoDiv {\n\theight:100px;\n\twidth:400px; /*300*/\n}\ndiv.vorlagentext2{\n\t\n}\ndiv.body_html_min{\n\tmin-height:0px;\n}\n.tabPos td{\n\tpadding: 3px;\n}\n.tabPos th{\n\tpadding: 3px;\n\tborder:thin solid black;\n\ttext-align:center;\n}\n.tabPos td{\n\tpadding: 3px;\n}\n.trow1{\n\n}\n.trow0{\n\n}\n.tcol1{\n\ttext-align:center;\n}\n.tcol2{\n}\n.tcol3{\n}\n.tcol4{\n\ttext-align:center;\n}\n.tcol5{\n}\n.tcol6{\n\ttext-align:center;\n}\n.tcol7{\n\ttext-align:right;\n}\n.footer{\n\tdisplay: block; \n\twidth: 8in;\n\tposition: running(footer);\n}\n.footerhtml{\n\tvisibility:hidden;\n\tdisplay: none;\n}\n.footer1{\n\tfloat:left;\n\ttext-align:left;\n\t\n\twhite-space: nowrap;\n\toverflow:visible; \n\ttext-overflow: ellipsis;\n}\n.footer2{\n\tfloat:left;\n\ttext-align:left;\n\t\n\twhite-space: nowrap;\n\toverflow:visible; \n\ttext-overflow: ellipsis;\n}\n.footer3{\n\tfloat:left;\n\ttext-align:left;\n\t\n\twhite-space: nowrap;\n\toverflow:visible; \n\ttext-overflow: ellipsis;\n}\n.footer4{\n\tfloat:left;\n\ttext-align:left;\n\t\n\twhite-space: nowrap;\n\toverflow:visible; \n\ttext-overflow: ellipsis;\n}\n");
        // css2 styles the same HTML without @page rules: the body gets a 25px margin, div.footer
        // is hidden and .footerhtml spans the full width, so the footer columns appear once after
        // the closing text, the opposite choice from css1. div.body_html_min gets a min-height of
        // 750px, against 0px in css1, so that block keeps at least this height however few rows
        // the table has, and the footer stays below it.
        entries.put("rv_rechnungsvorlage_css2","@font-face {\n    font-family:#DEFAULT_FONT_NAME#;\n    src: url(#DEFAULT_FONT_FILE#);\n    -fs-pdf-font-embed: embed;\n    -fs-pdf-font-encoding: Identity-H;\n}\n\n\ndiv.header {\n\tdisplay: block; \n\tposition: running(header);\n}\ndiv.content {\n\tpage-break-after: always;\n}\n\n\nhtml {\n/*background-color: #339;*/\n}\n\nbody {\n\tmargin: 25px;\n\tpadding: 0px;\n\tbackground-color: white;\n\tfont-family:#DEFAULT_FONT_NAME#,Arial Unicode MS,Verdana;\n\tfont-size: 9pt;\n}\n\n\n#logoDiv {\n\theight:100px;\n\twidth:400px;\n}\n\n#logoDiv {\n\t\n}\ndiv.vorlagentext2{\n\tmin-height: 200px;\n}\n\ndiv.body_html_min{\n\tmin-height:750px;\n}\n.tabPos th{\n\tpadding: 3px;\n\tborder:thin solid black;\n\ttext-align:center;\n}\n.tabPos td{\n\tpadding: 3px;\n}\n.trow1{\n\n}\n.trow0{\n\n}\n.tcol1{\n\ttext-align:center;\n}\n.tcol2{\n}\n.tcol3{\n}\n.tcol4{\n\ttext-align:center;\n}\n.tcol5{\n}\n.tcol6{\n\ttext-align:center;\n}\n.tcol7{\n\ttext-align:right;\n}\ndiv.footer {\n\tvisibility:hidden;\n}\n.footerhtml {\n\twidth: 100%;\n}\n.footer1{\n\tfloat:left;\n\ttext-align:left;\n\t\n\twhite-space: nowrap;\n\toverflow:visible; \n\ttext-overflow: ellipsis;\n}\n.footer2{\n\tfloat:left;\n\ttext-align:left;\n\t\n\twhite-space: nowrap;\n\toverflow:visible; \n\ttext-overflow: ellipsis;\n}\n.footer3{\n\tfloat:left;\n\ttext-align:left;\n\t\n\twhite-space: nowrap;\n\toverflow:visible; \n\ttext-overflow: ellipsis;\n}\n.footer4{\n\tfloat:left;\n\ttext-align:left;\n\t\n\twhite-space: nowrap;\n\toverflow:visible; \n\ttext-overflow: ellipsis;\n}\n");
        // rv_rechnungsart_bez and rv_rechnungsvorlage_bez above name separate things and share
        // only the rv_ prefix.
        entries.put("rv_rechnungsart_bez","Standard invoice"); 

        // These keys give seven column labels, the same number as the .tcol1 to .tcol7 rules in
        // both stylesheets above, which centre columns 1, 4 and 6, right-align column 7 and leave
        // 2, 3 and 5 at the default alignment.
        entries.put("rv_638","No."); 
        entries.put("rv_338","Code"); 
        entries.put("rv_895","Position"); 
        entries.put("rv_420","Factor"); 
        entries.put("rv_278","Unit"); 
        entries.put("rv_337","Price"); 
        entries.put("rv_53","Amount"); 
        
        entries.put("nutzdauer", "Term of use");
        entries.put("extnummer", "Ext. number");
        entries.put("empfaenger", "Receiver");
        // The key keeps the comma followed by an underscore, and the value keeps the comma
        // followed by a space.
        entries.put("strasse,_hausnummer", "Street, house number");
		//History messages
        entries.put("artikel_manuell_hinzugefuegt", "Article added manually");
        // These history keys end with a German participle such as geaendert or zusammengefuegt,
        // and their values are short past-tense phrases without a full stop; rest below is a
        // single lowercase word.
        entries.put("artikel_manuell_geaendert", "Article changed manually");
        entries.put("artikel_zusammengefuegt", "Articles put together");
        entries.put("artikel_aus_lieferung_erhalten", "Articles received from delivery");
        entries.put("artikel_an_kunden_abgegeben", "Articles delivered to customers");
        entries.put("rest", "rest");
        
        entries.put("das_objekt_konnte_nicht_gespeichert_werden.", "The object could not be saved.");
        entries.put("datenbank_wird_aktualisiert", "Database is being updated");
        // The escaped \" marks put literal double quotes around Draft inside the value; without
        // the backslashes the string literal would end early and the line would not compile.
        entries.put("die_abrechnung_kann_nicht_mehr_veraendert_werden._der_status_muss_entwurf_sein.", "The settlement can no longer be changed. The status must be \"Draft\".");
        entries.put("land_def", "USA");
        entries.put("prueflinger_auswaehlen", "Select examinee");
        
        entries.put("kostenvoranschlag", "Cost estimate");
        entries.put("auftrag", "Order");
        entries.put("auftraege", "Orders");
        
        entries.put("farbe", "Colour");
        entries.put("ausgangsdatum_der_ware", "Date of issue of goods");
        entries.put("eingangsdatum_der_ware", "Date of receipt of goods");
        
        // The key has no full stop, while the English value has two full sentences, each ending
        // with one; key and value differ freely in punctuation.
        entries.put("ihre_testperiode_ist_abgelaufen._um_eine_vollstaendige_version_zu_erwerben,_besuchen_sie_bitte_die_internetseite", "Demo version period has been expired. To get the full version please visit our website.");
        entries.put("es_ist_ein_fehler_aufgetreten._bitte_versuchen_sie_es_erneut.", "An error has occurred. Please try again.");
        entries.put("fehler_bei_der_aktualisierung_der_datenbank.", "Database update failed.");
        entries.put("das_programm_hat_eine_aeltere_version_als_die_datenbank._bitte_aktualisieren_sie_das_programm.", "The program is older than the database. Please update the program.");
        entries.put("datenbank-version", "Database version");
        entries.put("das_objekt_konnte_nicht_geloescht_werden.", "The object could not be deleted.");
        // This key contains commas and two sentences joined by ._ with a final full stop, and the
        // value restates both sentences in English.
        entries.put("das_objekt_mit_der_bezeichnung_ist_nicht_gefunden._es_kann_sein,_dass_dieses_inzwischen_von_einem_anderen_benutzer_geloescht_oder_umbenannt_wurde.", "The object with this designation was not found. It may have been deleted or renamed by another user.");

        // alles_markieren has two words and so takes an underscore, while einfuegen, kopieren and
        // ausschneiden are single words.
        entries.put("einfuegen", "Insert");
        entries.put("kopieren", "Copy");
        entries.put("ausschneiden", "Cut out");
        entries.put("alles_markieren", "Select all");
    }
}
