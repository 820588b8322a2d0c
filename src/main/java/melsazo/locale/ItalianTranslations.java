/*
 * Fills an Italian key-to-text table. The constructor calls put on the inherited entries field
 * once per pair, so a new instance holds every pair before any caller can read it. Keys are German
 * words or whole sentences in lower case. Spaces become underscores, umlauts and sharp s become
 * ae, oe, ue and ss, and most punctuation is kept. After the default-data marker come rv_, dict_
 * and nur_de_ keys whose values are long stored texts: letter and mail bodies, an HTML invoice
 * page and two style sheets. Many values carry tokens in exclamation marks, hash signs or angle
 * brackets; this class leaves them in the text as written.
 */
package melsazo.locale;

/**
 * Takes the entries field from Dictionary and adds no field or method of its own. Any lookup,
 * fallback or language switching therefore lives in the parent; this subclass only decides which
 * pairs exist and what each key yields in Italian.
 */
public class ItalianTranslations extends Dictionary {
    
    /**
     * Takes no arguments and has no branch or loop, so every instance gets the same pairs in the
     * same order. Java runs the Dictionary constructor and its field initialisers before this
     * body. That is where entries must already be a usable object; otherwise the first put below
     * fails before any pair is stored.
     */
    public ItalianTranslations(){
        
        // Keys here are all lower case, so "ja" and "Ja" are two different strings, and only the
        // first has a value in this table. Values, by contrast, are written with the
        // capitalisation they should show, for example "Sì".
        entries.put("ja", "Sì"); 
        entries.put("nein", "No"); 
        // Short single-word labels such as status, save and add come first. Their keys are plain
        // German infinitives or nouns with nothing appended, which separates them from the
        // numbered and suffixed variants that appear later in the table.
        entries.put("status", "Stato"); 
        entries.put("speichern", "Salvare"); 
        entries.put("abbrechen", "Terminare"); 
        entries.put("hinzufuegen", "Aggiungere"); 
        entries.put("loeschen", "Cancellare"); 
        entries.put("bezeichnung", "Denominazione"); 
        entries.put("frau", "Donna"); 
        // The value is an abbreviation with its own full stop, while the key has none. Values are
        // free text and need not keep the key's punctuation, so the stop here belongs only to the
        // displayed label.
        entries.put("herr", "Sig."); 
        entries.put("telefon", "Telefono"); 
        // Hyphens stay inside keys, as in e-mail here and db-benutzer below. Only spaces are
        // turned into underscores, so "e-mail" and "e_mail" would be two unrelated keys.
        entries.put("e-mail", "E -mail"); 
        entries.put("firma", "Azienda"); 
        entries.put("verbindung", "Connessione"); 
        entries.put("benutzer", "Utente"); 
        entries.put("password", "Password"); 
        // The connection dialog uses paired keys for a local and a central data store. The
        // db-benutzer and db-password keys sit apart from the plain benutzer and password keys
        // above, so the database login and the application login can carry different labels.
        entries.put("lokale_datenbank", "Base dati locale"); 
        entries.put("verbindungsaufbau", "Collegamento"); 
        // A full sentence is keyed by the sentence itself. The key keeps its closing full stop,
        // and the value ends with its own. A key written without the trailing dot would be a
        // different string and would not reach this value.
        entries.put("bitte_waehlen_sie_einen_daten-server_aus.", "Si prega di selezionare un server di dati."); 
        entries.put("zentrale_datenbank", "Base dati centrale"); 
        entries.put("datenbanktyp", "Tipo base dati"); 
        entries.put("url", "URL"); 
        entries.put("db-benutzer", "BD-utente"); 
        entries.put("db-password", "BD-password"); 
        entries.put("hilfe", "Aiuto"); 
        // Login and logout labels appear in several forms through the table, such as login,
        // logout, loginname, login-name, einloggen and ausloggen. Each is a separate key with its
        // own value, so changing one Italian wording leaves the others as they are.
        entries.put("login", "Login"); 
        entries.put("aendern", "Modificare"); 
        entries.put("daten_merken", "Ricorda dati"); 
        entries.put("demo-version", "Versione demo"); 
        entries.put("temia_business_portal", "Temia portale aziendale"); 
        // Labels for the main areas of the application follow: customers, invoices, documents,
        // evaluations, users, support and settings. Each area name is a noun key. Later entries
        // build on these nouns with neue_, neuer_ or neues_ prefixes and with _pl suffixes.
        entries.put("kundenverwaltung", "Database clienti"); 
        entries.put("kunden", "Clienti"); 
        entries.put("rechnungen", "Fatture"); 
        entries.put("dokumente", "Documenti"); 
        entries.put("auswertungen", "Valutazioni"); 
        // The _pl suffix gives a second key for a word whose German singular and plural are
        // spelled the same. benutzer and benutzer_pl are two distinct keys; in this file both
        // happen to map to "Utente". The same device appears later for status, artikel,
        // mitarbeiter and versandstatus.
        entries.put("benutzer_pl", "Utente"); 
        entries.put("support", "Supporto"); 
        entries.put("einstellungen", "Impostazioni"); 
        entries.put("logout", "Disconnettersi"); 
        entries.put("journal", "Giornale"); 
        entries.put("kunde", "Cliente"); 
        // Labels for creating a new object start with neuer_, neue_ or neues_, following the
        // German article of the noun. A caller must use the matching prefix, for example
        // neuer_kunde here but neue_rechnung and neues_dokument further down, because no other
        // spelling has a value.
        entries.put("neuer_kunde", "Nuovo cliente"); 
        entries.put("aktualisieren", "Aggiornare"); 
        entries.put("filterbegriff", "Filtro"); 
        entries.put("tabelleneinstellungen", "Impostazioni tabella"); 
        // Asking the user to choose a row appears under more than one key. This one ends in aus.,
        // while bitte_eine_zeile_markieren. and bitte_eine_zeile_auswaehlen. come later. Each key
        // carries its own value, so the three texts can be changed independently.
        entries.put("bitte_waehlen_sie_eine_zeile_aus.", "Si prega di selezionare una cella."); 
        // Question prompts drop the question mark from the key, but the value adds one. The key
        // therefore cannot be rebuilt by reversing the punctuation of the Italian text; only the
        // German form without the mark matches.
        entries.put("wollen_sie_wirklich_folgende_objekte_loeschen", "Vuoi eliminare questo seguenti oggetti?"); 
        entries.put("tabelle_ausdrucken", "Stampare tabella"); 
        // Keys for the table toolbar name the output format inside the key, as in csv-format and
        // pdf-datei. Hyphen and underscore both occur in one key, each exactly where the German
        // phrase had a hyphen or a space.
        entries.put("tabelle_in_csv-format_exportieren", "Tabella di esportazione in formato CSV"); 
        entries.put("tabelle_als_pdf-datei_abspeichern", "Salvare tabella come file PDF"); 
        // tabelle and tabellen are singular and plural keys, and both map to the same text,
        // "Tabelle". Keeping two keys lets the singular and the plural label be reworded
        // separately without touching the calling code.
        entries.put("tabelle", "Tabelle"); 
        entries.put("tabelle_anzeigen", "Mostra layout"); 
        entries.put("tabellarische_darstellung", "Rappresentazione tabellare"); 
        entries.put("tabellen", "Tabelle"); 
        entries.put("ausdruck", "Stampa"); 
        // Column-layout labels include spalten_ein/ausblenden, whose key contains a slash. Any
        // character of the German phrase other than a space stays as it is, so slashes, dots,
        // commas and parentheses all form part of keys in this table.
        entries.put("spalten_festlegen", "Set di colonne"); 
        entries.put("spalten_ein/ausblenden", "Mostra colonna / Nascondi"); 
        entries.put("spalten_zum_anzeigen", "Colonne da visualizzare"); 
        entries.put("sortieren_nach_spalten", "Ordina per colonna"); 
        entries.put("restliche_spalten", "Colonne rimanenti"); 
        entries.put("spaltenanzahl", "Numero di colonne"); 
        entries.put("spaltenbreiten", "Larghezza colonne"); 
        entries.put("sortierung_aendern", "Cambiare ordine"); 
        entries.put("aufsteigend_sortieren", "Ordine crescente"); 
        // Print-setup labels follow: document features, title, subtitle, comment and page
        // orientation. querformat is the orientation choice, and weiter is the label for moving on
        // from this setup step.
        entries.put("dokumentenmerkmale", "Documenti Caratteristiche"); 
        entries.put("titel", "Titolo"); 
        entries.put("untertitel", "Sottotitolo"); 
        entries.put("kommentar", "Commento"); 
        entries.put("querformat", "Formato a croce"); 
        entries.put("weiter", "Avanti"); 
        // Error and confirmation messages for printing, saving and exporting are keyed by their
        // full German sentence with the final full stop. The shorter keys fehler and bestaetigung
        // supply the matching dialog titles.
        entries.put("das_dokument_konnte_nicht_ausgedruckt_werden.", "Documento non può essere stampato."); 
        entries.put("fehler", "Errore"); 
        entries.put("das_dokument_konnte_nicht_gespeichert_werden.", "Il documento non può essere salvato."); 
        entries.put("bestaetigung", "Conferma"); 
        entries.put("die_daten_sind_erfolgreich_exportiert.", "I dati sono stati esportati con successo."); 
        // Column-selection checks have one message for shown columns and one for added columns.
        // The keys differ only in their last verb, angezeigt against hinzugefuegt, so a typo in
        // either word picks no value at all.
        entries.put("mindestens_eine_spalte_muss_angezeigt_werden.", "Almeno una colonna deve essere visualizzata."); 
        entries.put("nicht_anzeigen", "Non mostrare"); 
        entries.put("mindestens_eine_spalte_muss_hinzugefuegt_werden.", "Almeno una colonna deve essere aggiunta."); 
        entries.put("sortierung", "Ordinamento"); 
        entries.put("verfuegbare_felder", "Campi disponibili"); 
        // Format and file-chooser labels mirror each other. csv-format and pdf-format name the
        // format, while datei_auswaehlen, pdf-datei_auswaehlen and csv-datei_auswaehlen serve as
        // chooser titles. verzeichnis_auswaehlen is the matching title for choosing a folder.
        entries.put("csv-format", "Formato CSV"); 
        entries.put("bild", "Immagine"); 
        entries.put("bilder", "Immagini"); 
        entries.put("pdf-format", "Formato Pdf"); 
        entries.put("datei_auswaehlen", "Selezionare File"); 
        entries.put("pdf-datei_auswaehlen", "Selezionare un file PDF"); 
        entries.put("csv-datei_auswaehlen", "Selezionare il file CSV"); 
        entries.put("verzeichnis_auswaehlen", "Seleziona directory"); 
        // Some keys are column identifiers rather than German phrases. name1 to name3 and
        // createdt, createtime, updatedt and updatetime get readable labels here, so a table
        // header built from such an identifier can find a caption under the same text.
        entries.put("name1", "Cognome"); 
        entries.put("name2", "Nome"); 
        entries.put("name3", "Altro nome"); 
        entries.put("createdt", "Data di creazione"); 
        entries.put("createtime", "Ora di creazione"); 
        entries.put("updatedt", "Data di modifica"); 
        entries.put("updatetime", "Cambia il tempo"); 
        // Category labels come as singular, sub-level and plural keys. kategorie, subkategorie and
        // kategorien each stand alone, and subkategorien comes later in the table.
        entries.put("kategorie", "Categoria"); 
        entries.put("subkategorie", "Sottocategoria"); 
        entries.put("kategorien", "Categorie"); 
        entries.put("andere", "Altro"); 

		// Address field labels are listed. plz is a short key for the postal-code field and maps
		// to a short label as well. lieferadresse and adressen extend the basic adresse key.
		entries.put("adresse", "Indirizzo");
		entries.put("lieferadresse", "Indirizzo di spedizione");
		entries.put("adressen", "Indirizzi");
		entries.put("plz", "CAP");
		entries.put("ort", "Luogo");
		entries.put("land", "Paese");
		entries.put("region", "Regione");

		// Bank-detail labels follow. iban and bic keep the abbreviation in lower case as the key,
		// and the values restore the upper-case spelling. Lookup therefore depends on the
		// lower-case form, even though the displayed text is upper case.
		entries.put("kontoinhaber", "Titolare del conto");
		entries.put("iban", "IBAN");
		entries.put("bic", "BIC");
		entries.put("bankname", "Nome della banca");

		// Extra fields are numbered from zusatzfeld_1 to zusatzfeld_10, followed by the plural
		// heading zusatzfelder. A key for an eleventh field has no value in this table, so adding
		// a field means adding its pair here too.
		entries.put("zusatzfeld_1", "Campo aggiuntivo 1");
		entries.put("zusatzfeld_2", "Campo aggiuntivo 2");
		entries.put("zusatzfeld_3", "Campo aggiuntivo 3");
		entries.put("zusatzfeld_4", "Campo aggiuntivo 4");
		entries.put("zusatzfeld_5", "Campo aggiuntivo 5");
		entries.put("zusatzfeld_6", "Campo aggiuntivo 6");
		entries.put("zusatzfeld_7", "Campo aggiuntivo 7");
		entries.put("zusatzfeld_8", "Campo aggiuntivo 8");
		entries.put("zusatzfeld_9", "Campo aggiuntivo 9");
		entries.put("zusatzfeld_10", "Campo aggiuntivo 10");
		entries.put("zusatzfelder", "Campi aggiuntivi");

		// Master-data labels for persons and companies. The key c/o keeps its slash, and the value
		// differs from it only by an upper-case first letter.
		entries.put("anrede", "Titolo");
		entries.put("strasse", "Strada");
		entries.put("c/o", "C/o");
		entries.put("firmenname", "Nome della ditta");
		entries.put("firmenform", "Forma legale");
		entries.put("internetseite_1", "Sito web 1");
		entries.put("internetseite_2", "Sito web 2");
		entries.put("bemerkung", "Osservazione");
		entries.put("bankdaten", "Coordinate bancarie");
		entries.put("nummer", "Numero");
		// ust.-id. shows that a key may carry dots in the middle and at the end: each dot and the
		// hyphen of the German abbreviation are kept exactly. A caller that drops the final dot
		// reaches no value.
		entries.put("ust.-id.", "Numero fiscale");
		// Numbered contact fields telefon_1, telefon_2, e-mail_1 and e-mail_2 are separate from
		// the unnumbered telefon and e-mail keys above, so a form with two phone fields and a
		// table column with one can carry different wording.
		entries.put("telefon_1", "Telefono 1");
		entries.put("telefon_2", "Telefono 2");
		entries.put("e-mail_1", "Posta elettronica 1");
		entries.put("e-mail_2", "Posta elettronica 2");
		entries.put("schliessen", "Chiusura");
		entries.put("allgemein", "Generale");
		entries.put("stammdaten", "Dati anagrafici");
		entries.put("geaendert", "Modificato");

		// Settings and master-table objects follow as triples of singular, plural and new-object
		// keys, such as rechnung, neue_rechnung, geldkonto, geldkonten and neues_geldkonto. Where
		// a plural key is absent for an object, none is stored here.
		entries.put("rechnung", "Fattura");
		entries.put("neue_rechnung", "Nuova fattura");
		entries.put("dokument", "Documento");
		entries.put("neues_dokument", "Nuovo documento");
		entries.put("aufgabe", "Compito");
		entries.put("aufgaben", "Compiti");
		entries.put("neue_aufgabe", "Nuovo compito");
		entries.put("neuer_benutzer", "Nuovo utente");
		entries.put("transaktion", "Transazione");
		entries.put("transaktionen", "Transazioni");
		entries.put("geldkonto", "Conto bancario");
		entries.put("geldkonten", "Conti di cassa");
		entries.put("neues_geldkonto", "Nuovo conto monetario");
		entries.put("laender", "Paesi");
		entries.put("neues_land", "Nuovo paese");
		entries.put("sprache", "Lingua");
		entries.put("sprachen", "Lingue");
		entries.put("neue_sprache", "Nuova lingua");
		entries.put("versandart", "Metodo di spedizione");
		entries.put("versandarten", "Metodi di spedizione");
		entries.put("neue_versandart", "Nuovo metodo di consegna");
		entries.put("benutzergruppe", "Gruppo di utenti");
		entries.put("benutzergruppen", "Gruppi di utenti");
		// umsatzsteuersatz and umsatzsteuersaetze show the ae spelling standing for the umlaut.
		// The plural key is therefore not simply the singular with an ending added; the vowel
		// inside the word changes as well.
		entries.put("umsatzsteuersatz", "Aliquota IVA");
		entries.put("umsatzsteuersaetze", "Aliquote di IVA");
		entries.put("neuer_umsatzsteuersatz", "Nuova aliquota di IVA");
		entries.put("nummerierung", "Numerazione");
		entries.put("weitere", "Altri");
		entries.put("neue_anrede", "Nuovo titolo");
		entries.put("anreden", "Titoli");
		entries.put("rechtsform", "Forma giuridica");
		entries.put("rechtsformen", "Forme legali");
		entries.put("neue_rechtsform", "Nuova forma legale");
		entries.put("meine_daten", "Miei dati");

		// The service catalogue, discounts, logos, footers and bank data come next. rabatt and
		// rabatte both map to "Sconto", another case where a singular and a plural key share one
		// value.
		entries.put("leistung", "Servizio");
		entries.put("leistungskatalog", "Catalogo dei servizi");
		entries.put("neue_leistung", "Nuovo servizio");
		entries.put("neue_kategorie", "Nuova categoria");
		entries.put("subkategorien", "Sottocategorie");
		entries.put("neue_subkategorie", "Nuova sottocategoria");
		entries.put("rabatt", "Sconto");
		entries.put("rabatte", "Sconto");
		entries.put("neuer_rabatt", "Nuovo sconto");
		entries.put("logo", "Logo");
		entries.put("logos", "Loghi");
		entries.put("neues_logo", "Nuovo logo");
		entries.put("neue_adresse", "Nuovo indirizzo");
		// fusszeile uses ss in place of the sharp s. The singular value names a footer cell, while
		// fusszeilen and neue_fusszeile use the plain footer word.
		entries.put("fusszeile", "Cella a piè di pagina");
		entries.put("fusszeilen", "Piè di pagina");
		entries.put("neue_fusszeile", "Nuovo piè di pagina");
		entries.put("neue_bankdaten", "Nuovi dati bancari");

		// E-mail template labels keep the hyphen of e-mail and add _vorlage, so
		// neue_e-mail_vorlage mixes hyphen and underscores in one key.
		entries.put("e-mail_vorlage", "Modello di email");
		entries.put("e-mail_vorlagen", "Modelli di email");
		entries.put("neue_e-mail_vorlage", "Nuovo modello di email");

		// Document settings come as triples for type, text, payment term, shipping status and
		// more. versandstatus and versandstatus_pl again use the _pl suffix to separate a singular
		// and a plural that are spelled the same.
		entries.put("dokumentenart", "Tipo di documento");
		entries.put("dokumentenarten", "Tipi di documenti");
		entries.put("neue_dokumentenart", "Nuovo tipo di documento");
		entries.put("dokumententext", "Documento di testo");
		entries.put("dokumententexte", "Documenti di testo");
		entries.put("neuer_dokumententext", "Nuovo testo del documento");
		entries.put("zahlungsfrist", "Termine di pagamento");
		entries.put("zahlungsfristen", "Termini di pagamento");
		entries.put("neue_zahlungsfrist", "Nuovo termine di pagamento");
		entries.put("versandstatus", "Stato di consegna");
		entries.put("versandstatus_pl", "Stati di consegna");
		entries.put("neuer_versandstatus", "Nuovo stato di consegna");
		// The _pl suffix also attaches after a hyphenated key, giving versand-benutzer_pl. The
		// new-object form puts the prefix in front instead, as in neuer_versand-benutzer.
		entries.put("versand-benutzer", "Mittente");
		entries.put("versand-benutzer_pl", "Mittenti");
		entries.put("neuer_versand-benutzer", "Nuovo mittente");
		entries.put("bestellweg", "Canale di ordine");
		entries.put("bestellwege", "Canale di ordine");
		entries.put("neuer_bestellweg", "Nuovo metodo di ordine");
		entries.put("zahlungsmethode", "Modalità di pagamento");
		entries.put("zahlungsmethoden", "Metodi di pagamento");
		entries.put("neue_zahlungsmethode", "Nuovo metodo di pagamento");
		entries.put("html-vorlage", "Modello HTML");
		entries.put("html-vorlagen", "Modelli HTML");
		entries.put("neue_html-vorlage", "Nuovo modello HTML");
		entries.put("druckansicht", "Anteprima di stampa");
		entries.put("rechnungsart", "Tipo di fattura");
		entries.put("rechnungsarten", "Tipi di conti");
		entries.put("neue_rechnungsart", "Nuovo tipo di fattura");
		entries.put("rechnungstext", "Testo della fattura");
		entries.put("rechnungstexte", "Testi di fattura");
		entries.put("neuer_rechnungstext", "Nuovo testo di fattura");
		entries.put("regionen", "Regioni");
		entries.put("neue_region", "Nuova regione");
		entries.put("neue_benutzergruppe", "Nuovo gruppo di utenti");
		// The lock message is a long sentence key; gesperrt_am and objekt-id label the date and
		// the id shown next to it. The value uses a typographic apostrophe, which is an ordinary
		// character in a Java string literal.
		entries.put("das_objekt_befindet_sich_bereits_in_der_bearbeitung_von_einem_anderen_benutzer.", "L’oggetto è attualmente in fase di modifica da parte di un altro utente.");
		entries.put("gesperrt_am", "Data di blocco");
		entries.put("objekt-id", "ID oggetto");
		entries.put("kontaktdaten", "Contatto");
		entries.put("abweichende_lieferadresse", "Indirizzo di consegna  aggiuntivo");
		entries.put("bitte_eine_zeile_markieren.", "Si prega di selezionare una linea.");
		// Invoice-list column labels follow: date, gross sum, total, payment status, paid date and
		// due date. The keys use _am and _bis endings for "on" and "until" dates.
		entries.put("datum", "Data");
		entries.put("summe_brutto", "Somma lorda");
		entries.put("gesamt", "Totale");
		entries.put("zahlungsstatus", "Stato di pagamento");
		entries.put("bezahlt_am", "Pagato il");
		// The key has no trailing colon, but the value ends with one. A label built from this
		// value therefore already carries its colon and needs no extra one appended.
		entries.put("zu_zahlen_bis", "Da pagare entro il:");
		entries.put("ersteller", "Creator");
		entries.put("letzter_bearbeiter", "Ultimo editore");
		entries.put("interne_notiz", "Nota interna");
		entries.put("summe_umsatzsteuer", "Imposta generale sulle vendite");
		entries.put("summe_netto", "Somma netta");
		// Invoice-header and customer fields are listed as plain labels. Several keys repeat a
		// root with a suffix, such as kundennummer, kundenbezeichnung and kundenkategorie, and
		// each is stored as a whole word with no separator.
		entries.put("anzahl_der_positionen", "Numero di posizioni");
		entries.put("kundennummer", "Codice cliente");
		entries.put("kundenbezeichnung", "Designazione del cliente");
		entries.put("kundenkategorie", "Categoria di clienti");
		entries.put("ansprechpartner", "Interlocutore");
		entries.put("postversand_am", "Data di pubblicazione");
		entries.put("versanddatum", "Data di spedizione");
		entries.put("versand", "Consegna");
		entries.put("versandpreis", "Spese di consegna");
		entries.put("preistyp", "Tipo di prezzo");
		entries.put("bearbeiter", "Esecutore");
		// Invoice line labels include the tax-rate abbreviation ust.-satz and ust. on its own.
		// Both keep their dots, so ust. and ust are different keys and only the dotted one has a
		// value.
		entries.put("ust.-satz", "Aliquota IVA");
		entries.put("netto", "Netto");
		entries.put("ust.", "IVA");
		entries.put("brutto", "Lordo");
		// Text blocks and letter-window rows are numbered with an underscore and a number. zeile_1
		// to zeile_10 give ten rows; a row number outside that range has no value here.
		entries.put("textblock_1", "Blocco testo 1");
		entries.put("textblock_2", "Blocco testo 2");
		entries.put("vertragsnummer", "Numero di contratto");
		entries.put("mitgliedsnummer", "Numero membro");
		entries.put("tarif", "Tariffario");
		entries.put("kontonummer", "Numero di conto");
		entries.put("kontobezeichnung", "Nome Utente");
		entries.put("leistung_ab", "Data di esecuzione da");
		entries.put("leistung_bis", "Data di esecuzione fino");
		entries.put("verwendungszweck", "Scopo");
		entries.put("eigene_adresse", "Il mio indirizzo");
		entries.put("brieffenster", "Finestra della lettera");
		entries.put("zeile_1", "Riga 1");
		entries.put("zeile_2", "Riga 2");
		entries.put("zeile_3", "Riga 3");
		entries.put("zeile_4", "Riga 4");
		entries.put("zeile_5", "Riga 5");
		entries.put("zeile_6", "Riga 6");
		entries.put("zeile_7", "Riga 7");
		entries.put("zeile_8", "Riga 8");
		entries.put("zeile_9", "Riga 9");
		entries.put("zeile_10", "Riga 10");
		entries.put("betreff", "Tema");
		// An abbreviation keeps its dot before the underscore, as in akt._bearbeiter here and
		// abw._adresse and ust._abfuehren later. Dropping either the dot or the underscore
		// produces a key that has no value.
		entries.put("akt._bearbeiter", "Editore attuale");
		entries.put("beschreibung", "Descrizione");
		entries.put("prioritaet", "Priorità");
		entries.put("bitte_warten", "Attendere prego");
		entries.put("prioritaeten", "Priorità");
		entries.put("neue_prioritaet", "Nuova priorità");
		// History-view labels name the action, the old value and the new value. erstellt and
		// geloescht are the action words shown for created and deleted objects.
		entries.put("historie", "Storia");
		entries.put("details", "Dettagli");
		entries.put("aktion", "Azione");
		entries.put("alter_wert", "Vecchio valore");
		entries.put("neuer_wert", "Nuovo valore");
		entries.put("typ", "Tipo");
		entries.put("erstellt", "Creato");
		entries.put("geloescht", "Eliminato");
		entries.put("eintrag_uebernehmen", "Aggiunta di una voce");
		entries.put("anlegen", "Creare");
		entries.put("preis", "Prezzo");
		entries.put("gebucht", "Riservato");
		entries.put("faktor", "Fattore");
		// Invoice-position labels. rechnungsposition and rechnungspositionen both map to
		// "Posizione fattura", so singular and plural share one Italian text in this file.
		entries.put("einzelnpreis", "Prezzo unitario");
		entries.put("neue_rechnungsposition", "Nuova posizione del fattura");
		entries.put("rechnungsposition", "Posizione fattura");
		entries.put("rechnungspositionen", "Posizione fattura");
		entries.put("abw._adresse", "Indirizzo aggiuntivo");
		entries.put("ausdrucken", "Stampare");
		entries.put("summen", "Importi");
		// A comma inside the German phrase stays in the key, directly followed by the underscore
		// that replaced the space. The value keeps a comma as well.
		entries.put("offen,_zu_zahlen_bis", "Aprire, pagare fino");
		entries.put("storniert", "Annullato");
		entries.put("ust.-gesamt", "IVA totale");
		entries.put("artikel_versenden", "Spedire articolo");
		entries.put("artikel_erhalten", "Articolo ricevuto");
		// Choices for how a position is added: a service from the catalogue, an item from stock or
		// free entry. Each choice also has a neue_ or neuer_ key for creating that object on the
		// spot.
		entries.put("dienstleistung_aus_katalog", "Servizio dal catalogo");
		entries.put("neue_diensleistung", "Nuovo servizio");
		entries.put("artikel_vom_lager", "Articolo da magazzino");
		entries.put("neuer_artikel", "Nuovo articolo");
		entries.put("freie_eingabe", "Invio libero");
		entries.put("zeitangaben", "Indicazione del tempo");
		entries.put("bestand", "Stock");
		entries.put("dienstleistung", "Riparazioni");
		entries.put("artikel", "Articolo");
		entries.put("summe", "Somma");
		entries.put("anzahl", "Numero");
		entries.put("umsatzsteuer", "Imposta sulle vendite");
		entries.put("netto-preis", "Prezzo netto");
		entries.put("barcode", "Codice a barre");
		entries.put("anzahl_gebucht", "Quantità prenotata");
		entries.put("anzahl_nicht_gebucht", "Quantità non prenotata");
		// Add and lookup result messages are keyed by their German sentence with the final full
		// stop. The value is a shorter Italian sentence that also ends with a stop.
		entries.put("das_objekt_ist_hinzugefuegt.", "Oggetto aggiunto.");
		entries.put("das_objekt_ist_nicht_gefunden.", "Oggetto non trovato.");
		// The setup assistant has two step labels that each write the total of two inside the key.
		// A third step would need new keys such as schritt_3_von_3, and the existing two would no
		// longer show the right total.
		entries.put("programm-assistent", "Programma Assistent");
		entries.put("schritt_1_von_2", "Passaggio 1 di 2");
		entries.put("schritt_2_von_2", "Passaggio 2 di 2");
		entries.put("standard-adresse", "Indirizzo standard");
		entries.put("standard-fusszeile", "Piè di pagina standard");
		// Full instructions with commas are keyed by the entire sentence, comma and final stop
		// included. Editing the German wording elsewhere changes the key, and this value would no
		// longer be reached.
		entries.put("bitte_legen_sie_einmalig_ihre_adresse_fest,_die_auf_ihren_rechnungen_angedruckt_werden_soll.", "Si prega di inserire il tuo indirizzo che sarà stampato sui tuoi conti.");
		entries.put("adresszeile_1", "Indirizzo 1");
		entries.put("adresszeile_2", "Indirizzo 2");
		entries.put("adresszeile_3", "Indirizzo 3");
		entries.put("bitte_legen_sie_ihre_fusszeile_fest.", "Si prega di specificare il piè di pagina.");
		// spalte_1 to spalte_4 are column captions. Each has a matching spalte_N_dummy key whose
		// value is several lines joined by \n. The first line of each names the column's topic
		// (company, address, contacts, bank account), and the later lines are field captions.
		entries.put("spalte_1", "Colonna 1");
		entries.put("spalte_2", "Colonna 2");
		entries.put("spalte_3", "Colonna 3");
		entries.put("spalte_4", "Colonna 4");
		entries.put("spalte_1_dummy", "Azienda: \nnome della società\ndirettore\nnumero di reg.");
		entries.put("spalte_2_dummy", "Indirizzo: \nnome sulla casella postale\nvia numero civico\ncodice postale città\nItalia");
		entries.put("spalte_3_dummy", "Contatti: telefono +39 (6) 111 11 11, fax +39 (6) 111 11 12, e-mail, web: www.");
		entries.put("spalte_4_dummy", "Conto bancario: \nLuca Bianchi\nIBAN:\nBIC:\nnome della banca:");
		entries.put("fertig", "Terminato");

		// anzahl_der_spalten and spaltenanzahl above both map to "Numero di colonne". Two keys
		// with one value let separate screens word the same field independently.
		entries.put("anzahl_der_spalten", "Numero di colonne");
		entries.put("kein_kunde_ist_hinzugefuegt.", "Cliente non aggiunto.");
		entries.put("texte", "Testo");
		entries.put("rechungsvorlage", "Modello di fattura");
		entries.put("layout", "Marcatura");
		entries.put("preview", "Anteprima");
		entries.put("speichern_in_pdf-format", "Salva in formato PDF");
		entries.put("per_e-mail_verschicken", "Invia via e-mail");
		// Invoice date and number labels follow. leistungsdatum and leistungsperiode label a
		// single service date and a service period respectively.
		entries.put("leistungsdatum", "Data di esecuzione");
		entries.put("leistungsperiode", "Periodo di esecuzione");
		entries.put("rechnungsdatum", "Data della fattura");
		entries.put("rechnungsnummer", "Numero di fattura");
		entries.put("bitte_zuerst_eine_kategorie_auswaehlen.", "Si prega di selezionare prima una categoria.");
		entries.put("dokumentenvorlage", "Modello di documenti");
		// A key can join two sentences. The first sentence's full stop is followed directly by the
		// underscore for the space, then the second sentence runs on to its own final stop.
		entries.put("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus.", "Numero non disponibile. Selezionare un altro numero.");
		// Both field-check keys and values end with no stop or colon. A list of field names shown
		// after them has to bring its own separator.
		entries.put("folgende_felder_duerfen_nicht_leer_sein", "I seguenti campi non possono essere vuoti");
		entries.put("folgende_felder_sind_inkorrekt", "I seguenti campi non sono corretti");
		entries.put("zeitraum", "Intervallo di tempo");
		entries.put("alle_monate", "Tutti i mesi");
		// The twelve month keys januar to dezember follow alle_monate. maerz uses ae for the
		// umlaut, so a key built from a month name with an umlaut has to use the same spelling to
		// match.
		entries.put("januar", "Gennaio");
		entries.put("februar", "Febbraio");
		entries.put("maerz", "Marzo");
		entries.put("april", "Aprile");
		entries.put("mai", "Maggio");
		entries.put("juni", "Giugno");
		entries.put("juli", "Luglio");
		entries.put("august", "Agosto");
		entries.put("september", "Settembre");
		entries.put("oktober", "Ottobre");
		entries.put("november", "Novembre");
		entries.put("dezember", "Dicembre");
		// Evaluation labels name chart kinds and filters. alle_kategorien and alle_typen are the
		// "all" choices of two filter lists, each with its own key.
		entries.put("alle_auswertungen", "Tutte le statistiche");
		entries.put("auswertung_oeffnen", "Visualizzare le statistiche");
		entries.put("kreisdiagramm", "Grafico a torta");
		entries.put("saeulendiagramm", "Grafico a barre");
		entries.put("graphik", "Orario");
		entries.put("alle_kategorien", "Tutte le categorie");
		entries.put("alle_typen", "Tutti i tipi");
		// ein-/ausgabe carries a hyphen and a slash together; ein-/ausgaben further down is the
		// plural form with its own value.
		entries.put("ein-/ausgabe", "Entrate/spese");
		entries.put("saldo", "Bilancio");
		// User-administration labels follow. passwort here and password near the top are separate
		// keys, each with a value.
		entries.put("login-daten", "Dettagli di accesso");
		entries.put("persoenliche_daten", "Dati personali");
		entries.put("aktiv", "Attivo");
		entries.put("anzeigename", "Nome utente");
		entries.put("gruppe", "Gruppo");
		entries.put("loginname", "Login");
		entries.put("passwort", "Password");
		entries.put("passwort_wiederholen", "Ripeti la password");
		entries.put("rollen", "Ruoli");
		entries.put("objekt", "Oggetto");
		// The rights column uses lesen/aendern with a slash. administrator stands as a key of its
		// own, next to the general rollen and objekt labels.
		entries.put("lesen/aendern", "Lettura/registrazione");
		entries.put("administrator", "Amministratore");
		entries.put("nachricht_an_support_senden", "Invia un messaggio al servizio di supporto");
		entries.put("benutzerhandbuch", "Manuale dell’utente");
		entries.put("bestaetigen", "Confermare");
		entries.put("suchen", "Cercare");
		entries.put("standard", "Standard");
		entries.put("die_bezeichnung_ist_bereits_vorhanden.", "Il nome esiste già");
		// Numbering settings use praefix and zuletzt_gesetzte_nummer. Both are plain labels; no
		// number format is stored here.
		entries.put("praefix", "Prefisso");
		entries.put("leistungen", "Prestazioni");
		entries.put("zuletzt_gesetzte_nummer", "Ultimo numero assegnato");
		// When a dash in the German phrase has spaces around it, both spaces become underscores,
		// giving the _-_ sequence in this key.
		entries.put("historie_-_protokollierung_von_aenderungen", "Storia - Protocollo di modifiche");
		entries.put("hinzufuegen_von_objekten", "Aggiunta degli oggetti");
		entries.put("aktualisierung_von_objekten", "Aggiornamenti degli oggetti");
		entries.put("loeschen_von_objekten", "Eliminazione degli oggetti");
		entries.put("die_kategorie_ist_bereits_vorhanden.", "La categoria esiste già.");
		entries.put("die_subkategorie_ist_bereits_vorhanden.", "La sottocategoria esiste già.");
		// Discount-type choices: a fixed amount, or a percentage of the total with its percentage
		// field. The percentage field's key and value are both plain words with no sign.
		entries.put("fester_betrag", "Importo fisso");
		entries.put("prozentual_von_der_gesamtsumme", "Percentuale della somma totale");
		entries.put("prozentsatz", "Percentuale");
		entries.put("im_brieffenster", "Nella finestra della lettera");
		entries.put("standard_fuer_rechnungen", "Standard per conti");
		entries.put("text", "Testo");
		// Time units for payment terms, each as a plural noun key: tage, wochen, monate and jahre.
		entries.put("einheit", "Unità");
		entries.put("tage", "Giorni");
		entries.put("wochen", "Settimane");
		entries.put("monate", "Mesi");
		entries.put("jahre", "Anni");
		entries.put("vordefinierte_vorlage", "Modello predefinito");
		// Page-margin labels use the abstand_ prefix for the top, left, right and bottom
		// distances. seitenraender is the heading above them.
		entries.put("seitenraender", "Campi di pagina");
		entries.put("abstand_oben", "Distanza sopra");
		entries.put("abstand_links", "Distanza a fianco");
		entries.put("abstand_rechts", "Distanza a destra");
		entries.put("abstand_unten", "Spazio sotto");
		entries.put("adressfenster", "Indirizzo della finestra");
		// The distance-label key spells out its unit in pixels, and the value repeats that unit in
		// Italian.
		entries.put("abstand_zwischen_logo_und_adressfenster_in_pixel", "La distanza tra il logo e la finestra dell’indirizzo in pixel");
		entries.put("werte_zuruecksetzen", "Reimpostare valori");
		entries.put("zahlung", "Pagamento");
		entries.put("spalten", "Colonne");
		entries.put("initiale_textvorlage", "Modello di testo originale");
		entries.put("initiale_e-mail_vorlage", "Modello di email originale");
		entries.put("versand-bearbeiter", "Mittente responsabile");
		entries.put("benutzerdefinierte_spalten", "Colonne personalizzate");
		// offen and bezahlt are the two payment states shown in lists. The filter key nur_bezahlt
		// further down reuses the same participle.
		entries.put("offen", "Apri");
		entries.put("bezahlt", "Pagato");
		entries.put("bitte_waehlen_sie_eine_spalte_aus", "Si prega di selezionare una colonna");
		entries.put("originale_bezeichnung", "Titolo originale");
		entries.put("breite", "Larghezza");
		// Installation and account labels: installation key, program version, login id and tariff
		// change. The hyphens of programm-version and login-id stay inside the keys.
		entries.put("installationsschluessel", "Chiave di installazione");
		entries.put("programm-version", "Versione del programma");
		entries.put("login-id", "ID di accesso");
		entries.put("tarif_aendern", "Variare la tariffa");
		entries.put("ausloggen", "Uscire");
		// Warehouse labels follow. vk1 and vk2 mark two sales prices and ek the purchase price,
		// and these abbreviations reappear in lagerwert_ek, lagerwert_vk1 and lagerwert_vk2.
		entries.put("lagerverwaltung", "Contabilità di magazzino");
		entries.put("artikel_pl", "Articoli");
		entries.put("min.", "Min.");
		entries.put("ueberschuss", "Eccesso");
		entries.put("preis_vk1", "Prezzo di vendita 1");
		entries.put("preis_vk2", "Prezzo di vendita 2");
		entries.put("lagerwerte", "Valore di magazzino");
		entries.put("lagerwert_ek", "Valore Inventario prezzo di acquisto");
		entries.put("lagerwert_vk1", "Valore Inventario prezzo di vendita 1");
		entries.put("lagerwert_vk2", "Valore Inventario prezzo di vendita 2");
		entries.put("lager", "Stock");
		entries.put("preise", "Prezzi");
		entries.put("mindestbestandmenge", "Partecipazione minima");
		entries.put("lagerplatz", "Magazzino");
		entries.put("lagerbestand", "Stock");
		entries.put("filter", "Filtro");
		entries.put("artikel_zusammenfuegen", "Unire articoli");
		entries.put("lagerort", "Luogo di stoccaggio");
		// ek-preis joins the abbreviation with a hyphen, while ek_brutto further down joins it
		// with an underscore. Each key must be written with its own separator to match.
		entries.put("ek-preis", "Prezzo d’acquisto");
		entries.put("moechten_sie_die_auswertung_schliessen", "Vuoi chiudere l’analisi dei dati?");
		entries.put("nur_aktive_artikel", "Solo articoli attivi");
		// The slash in nur_bezahlte_rechnungen/ausgaben joins two filter targets in one key, while
		// nur_bezahlte_rechnungen and nur_bezahlte_ausgaben exist on their own as well.
		entries.put("nur_bezahlte_rechnungen/ausgaben", "Solo conti pagat/spese pagate");
		entries.put("alle_konten", "Tutti i conti");
		// Income and expense labels, each in singular and plural. einnahmen and einnahme both map
		// to "Reddito".
		entries.put("einnahmen", "Reddito");
		entries.put("ausgaben", "Spesa");
		entries.put("ein-/ausgaben", "Ricavi / spese");
		entries.put("nur_bezahlte_rechnungen", "Solo conti pagati");
		entries.put("initialstand", "Stato iniziale");
		entries.put("endstand", "Stato finale");
		entries.put("zahlungsdatum", "Data di pagamento");
		entries.put("ausgabe", "Emissione");
		entries.put("konto", "Conto");
		entries.put("einnahme", "Reddito");
		entries.put("periode", "Periodo di pagamento");
		entries.put("nur_bezahlt", "Solo pagati");
		// Timeline groupings by day, month and year, each named verlauf_nach_ with the plural of
		// the unit, plus gesamte_zeit for the whole span.
		entries.put("verlauf_nach_tagen", "Cronologia Giornaliera");
		entries.put("verlauf_nach_monaten", "Cronologia del mese");
		entries.put("verlauf_nach_jahren", "Storia per anni");
		entries.put("gesamte_zeit", "Per tutto il periodo");
		entries.put("ek_brutto", "Prezzo di acquisto lordo");
		// Dashboard counters pair a total and a new count, as in anzahl_der_kunden and
		// anzahl_der_neuen_kunden. The same pairing appears for articles, documents, suppliers and
		// tasks.
		entries.put("anzahl_der_artikel", "Numero di articoli");
		entries.put("anzahl_der_neuen_artikel", "Il numero di nuovi articoli");
		entries.put("anzahl_der_dokumente", "Quantità documenti");
		entries.put("anzahl_der_neuen_dokumente", "Quantità nuovi documenti");
		entries.put("anzahl_der_kunden", "Numero clienti");
		entries.put("anzahl_der_neuen_kunden", "Quantità dei nuovi clienti");
		entries.put("jahr", "Anno");
		entries.put("vergleich_zum_vormonat", "Paragone rispetto al mese precedente");
		entries.put("vergleich_zum_vorjahr", "Paragone Rispetto all'anno precedente");
		entries.put("ausgabenverwaltung", "Manager delle spese");
		entries.put("lieferant", "Fornitore");
		entries.put("lieferanten", "Fornitori");
		entries.put("betragsangabe", "Indicazione di prezzo");
		entries.put("manuelle_eingabe", "Inserimento manuale");
		entries.put("genaue_eingabe", "Inserimento accurato");
		entries.put("artikel_aufsummieren", "Sommare il costo di prodotti");
		entries.put("ust._abfuehren", "Detrazione IVA");
		entries.put("nicht_bezahlt", "Non pagato");
		entries.put("externe_nummer", "Numero esterno");
		entries.put("artikel_aus_katalog", "Articolo del catalogo");
		// The message key holds two sentences and ends in a full stop. The value keeps both
		// sentences but uses only one final stop.
		entries.put("die_anzahl_ist_nicht_zulaessig._bitte_beachten_sie_die_anzahl_der_bereits_gebuchten_in_bestand_artikel.", "La quantità non è accettabile Si prega di considerare il numero di articoli già riservati.");
		entries.put("die_anzahl_ist_nicht_korrekt.", "Il numero non è corretto.");
		entries.put("nur_bezahlte_ausgaben", "Solo le spese pagate");
		entries.put("anzahl_der_lieferanten", "Numero di fornitori");
		entries.put("anzahl_der_neuen_lieferanten", "Numero di nuovi fornitori");
		// Library and collection labels follow, with the storage hierarchy of building, room,
		// cabinet and shelf.
		entries.put("meine_sammlungen", "Mia collezione");
		entries.put("bibliothek", "Libreria");
		entries.put("identifikation", "Identificazione");
		entries.put("autor", "Autore");
		// A trailing ellipsis is part of this key. The value ends with its own ellipsis after a
		// space.
		entries.put("lagerplatz_auswaehlen...", "Si prega di selezionare lo spazio per archiviazione ...");
		entries.put("gebaeude", "Edificio");
		entries.put("raum", "Spazio");
		entries.put("schrank", "Armadio");
		entries.put("regal", "Scaffale");
		// There are prompts to choose a building, a room and a cabinet first, but none for a
		// shelf. A shelf is the last level, so nothing below it needs to be chosen first.
		entries.put("bitte_zuerst_ein_gebaeude_auswaehlen.", "Si prega di selezionare prima un edificio.");
		entries.put("bitte_zuerst_einen_raum_auswaehlen.", "Si prega di selezionare prima una stanza.");
		entries.put("bitte_zuerst_einen_schrank_auswaehlen.", "Si prega di selezionare prima un armadio.");
		entries.put("seriennummer", "Numero di serie");
		entries.put("strichcode", "Codice a barre");
		// Media fields for books, CDs and DVDs, such as isbn, page count, studio, duration and
		// publisher, are plain noun keys.
		entries.put("buch", "Libro");
		entries.put("isbn", "ISBN");
		entries.put("seitenanzahl", "Numero di pagine");
		entries.put("buchdecke", "Copertina del libro");
		entries.put("cd_/_dvd", "CD / DVD");
		entries.put("filmstudio", "Film studio");
		entries.put("dauer", "Durata");
		entries.put("herausgeber", "Editore");
		entries.put("verlag", "Casa editrice");
		entries.put("stadt", "Città");
		entries.put("auflage", "Edizione");
		entries.put("auflagenhoehe", "Circolazione");
		entries.put("originaler_name", "Nome originale");
		entries.put("groesse", "Dimensione");
		entries.put("hoehe", "Altezza");
		entries.put("tiefe", "Profondità");
		entries.put("gewicht", "Peso");
		entries.put("format", "Formato");
		entries.put("pfad", "Percorso");
		entries.put("marketing", "Marketing");
		entries.put("preis_neu", "Prezzo nuovo");
		entries.put("preis_gebraucht", "Prezzo usato");
		entries.put("zustand", "Condizione");
		entries.put("bewertung", "Valutazione");
		// Lending dates use the _am and _bis endings again: lent on, lent until and returned on.
		entries.put("ausgeliehen_am", "Data del noleggio");
		entries.put("ausgeliehen_bis", "Noleggiato fino");
		entries.put("zurueckgegeben_am", "Data di restituzione");
		entries.put("person", "Persone");
		entries.put("rolle", "Ruolo");
		entries.put("regale", "Scaffali");
		entries.put("neues_regal", "Nuovo ripiano");
		entries.put("gelagete_objekte", "Oggetti salvati");
		entries.put("auf_die_perrson_bezogene_artikel", "Articolo riferito a una certa persona");
		// Time-tracking labels follow. buchung maps to a time-registration phrase, and
		// stunden_buchen is the action label for booking hours.
		entries.put("zeiterfassung-manager", "Manager dell’orario di lavoro");
		entries.put("zeiterfassung", "Rilevazione del tempo");
		entries.put("buchung", "Registrazione del tempo");
		entries.put("neue_buchung", "Nuova registrazione temporale");
		entries.put("stunden_buchen", "Prenotare gli orari");
		entries.put("zeitkonto", "Conto orario");
		// ab and bis are the shortest range labels and map to single words. gueltig_ab, gilt_ab
		// and their _bis partners further down are separate keys for validity ranges.
		entries.put("ab", "Da");
		entries.put("bis", "A");
		entries.put("alle_zeitkonten", "Tuttle conti orario");
		// Quick period choices for current and last week, month and year, plus genaue_angabe for
		// an exact range.
		entries.put("aktuelle_woche", "Settimana corrente");
		entries.put("letzte_woche", "Scorsa settimana");
		entries.put("aktueller_monat", "Mese corrente");
		entries.put("letzter_monat", "Mese scorso");
		entries.put("aktuelles_jahr", "Anno corrente");
		entries.put("letztes_jahr", "Anno scorso");
		entries.put("genaue_angabe", "Dati esatti");
		entries.put("datum_ist_nicht_korrekt.", "La data è sbagliata");
		// Two long rule messages for bookings before the completion date. The key text joins the
		// German clauses with a comma and no final stop, and the values are full Italian
		// sentences.
		entries.put("buchungen_koennen_nicht_geloescht_werden,_da_sie_nicht_nach_dem_fertigstellungsdatum_liegen", "Le registrazioni di tempo non possono essere cancellate perche sono fatte prima della data di fine");
		entries.put("die_buchung_kann_nicht_geaendert_werden,_da_sie_nicht_nach_dem_fertigstellungsdatum_liegt", "La registrazione di tempo non può essere modificata perché è fatta prima della data di fine");
		entries.put("reisezeit", "Tempo di viaggio");
		entries.put("fakturatyp", "Tipo di fattura");
		entries.put("beginn", "Inizio");
		entries.put("ende", "Fine");
		entries.put("pause", "Pausa");
		entries.put("arbeitszeit", "Orario di lavoro");
		entries.put("keine_faktura", "Nessuna fattura");
		entries.put("frontoffice", "Front office");
		entries.put("backoffice", "Back office");
		entries.put("festpreis", "Prezzo fisso");
		entries.put("stunden-saldo", "Saldo di ore");
		entries.put("neuer_saldo", "Nuovo saldo");
		entries.put("gruppierung", "Gruppaggio");
		entries.put("summe_arbeitszeit", "Quantità di tempo di lavoro");
		entries.put("summe_reisezeit", "Quantità di tempo di viaggio");
		entries.put("fertigstellung", "Fine");
		entries.put("fertigstellungsdatum", "Data di fine");
		entries.put("aktueller_wert", "Valore attuale");
		entries.put("fertig_melden", "Informare appena finito");
		entries.put("neuer_wert_darf_nicht_vor_dem_alten_wert_liegen.", "Il nuovo valore non deve essere prima del vecchio valore.");
		// The key writes the token as datum2 in lower case, while the value writes DATUM2 in upper
		// case. A replacement step working on the displayed text has to look for the upper-case
		// form.
		entries.put("wenn_sie_das_fertigstellungsdatum_setzen,_koennen_sie_keine_arbeitszeiten_mehr_vor_datum2_erfassen.", "Se imposti la data di fine, non puoi più registrare le ore di lavoro prima di DATUM2.");
		// Parentheses stay in the key around datum1. The value keeps the same parentheses and
		// writes the token as DATUM1.
		entries.put("wollen_sie_das_datum_(datum1)_wirklich_setzen", "Vuoi davvero impostare la data (DATUM1)?");
		entries.put("controlling", "Gestione");
		entries.put("mitarbeiter", "Collaboratore");
		entries.put("alle_mitarbeiter", "Tutti i dipendenti");
		entries.put("fertigstellungen", "Cmopletamenti");
		entries.put("neue_fertigstellung", "Nuovo completamento");
		entries.put("rechnungserstellung", "Fatturazione");
		entries.put("alle_status", "Tutti gli stati");
		entries.put("rechnung_erstellen", "Creare una fattura");
		entries.put("bitte_mindestens_eine_buchung_markieren.", "Si prega di contrassegnare almeno una registrazione di tempo.");
		entries.put("markierte_buchungen_enthalten_kein_zeitkonto.", "Le registrazioni contrassegnate non contengono conto orario.");
		// Here the token in the key is anzahl in parentheses, and the value writes it as ANZAHL in
		// parentheses. Example: with three marked bookings, replacing ANZAHL with 3 gives "(3)".
		entries.put("wollen_sie_wirklich_die_markierten_buchungen_(anzahl)_in_eine_neue_rechnung_hinzufuegen", "Vuoi davvero aggiungere le prenotazioni contrassegnate (ANZAHL) a una nuova fattura?");
		entries.put("generiert_aus_buchung", "Generato dalla prenotazione");
		entries.put("arbeitsstunden_standard-satz", "Orario di lavoro standard");
		entries.put("arbeitsstunden_frontoffice", "Orari di front office");
		entries.put("arbeitsstunden_backoffice", "Orario di back office");
		entries.put("stunden", "Ore");
		// Rate and travel-allowance labels for billing. abgerechnet marks a booking that has
		// already been billed.
		entries.put("reisepauschale", "Indennità giornaliera generalizzata");
		entries.put("abgerechnet", "Conteggiato");
		entries.put("zeitbegrenzung", "Limite di tempo");
		entries.put("kontingent", "Contingente");
		entries.put("weitere_einschraenkungen", "Ulteriori restrizioni");
		// Validity limits of a time account. max._abr._stunden_per_tag packs two abbreviations,
		// each with its dot, into one key.
		entries.put("gueltig_ab", "Attivo dal");
		entries.put("gueltig_bis", "In vigore fino a");
		entries.put("maximal_abrechenbare_stunden", "Numero massimo di ore calcolate");
		entries.put("max._abr._stunden_per_tag", "Numero massimo di ore al giorno");
		entries.put("max._abr._reisezeit_per_tag", "Numero massimo di tempo di viaggio al giorno");
		entries.put("max._stunden", "Max. orario");
		entries.put("max._reisezeit", "Max. tempo di viaggio");
		entries.put("fakture", "Fatture");
		entries.put("stundensaetze", "Tariffe orarie");
		entries.put("standard-satz", "Tariffa standard");
		entries.put("reisekosten", "Spese di viaggio");
		entries.put("stundensatz", "Tariffa oraria");
		entries.put("reisekostenpauschale", "Importo totale di viaggio");
		entries.put("alle_duerfen_auf_das_konto_buchen", "Tutti possono registrare il tempo sul conto.");
		entries.put("nur_folgende_mitarbeiter_duerfen_auf_das_konto_buchen", "Solo i seguenti dipendenti possono registrare il tempo sul conto.");
		// mitarbeiter_pl again separates a plural key from mitarbeiter above, whose German
		// singular and plural are spelled the same.
		entries.put("mitarbeiter_pl", "Dipendente");
		entries.put("neuer_mitarbeiter", "Nuovo dipendente");
		entries.put("gilt_ab", "Si applica con");
		entries.put("gilt_bis", "Si applica fino a");
		entries.put("neuer_status", "Nuovo stato");
		// Absence-request labels follow. beantragt, genehmigt and abgelehnt are the three request
		// states.
		entries.put("verwaltung_von_urlaubsantraegen", "Contabilità vacanze dipendenti");
		entries.put("abwesenheit", "Assenza");
		entries.put("abwesenheitsantrag", "Domanda di assenza dal lavoro");
		entries.put("neuer_abwesenheitsantrag", "Nuova richiesta di assenza dal lavoro");
		entries.put("abwesenheitsantraege", "Domande per assenza dal lavoro");
		entries.put("beantragt", "Richiesto");
		entries.put("genehmigt", "Approvato");
		entries.put("abgelehnt", "Rifiutato");
		entries.put("ohne_einschraenkung", "Nessuna restrizione");
		entries.put("anzahl_der_tage", "Numero di giorni");
		entries.put("ohne_sa._und_so.", "Senza sab. e dom.");
		entries.put("grund", "Motivo");
		entries.put("anderer_grund", "Altra ragione");
		entries.put("zus._information", "Informazioni aggiuntive");
		entries.put("beginn_und_ende_sollen_im_gleichen_jahr_liegen.", "Inizio e fine devono essere nello stesso anno.");
		entries.put("bitte_zuerst_einen_mitarbeiter_auswaehlen.", "Si prega di selezionare prima un dipendente.");
		entries.put("neue_abwesenheit", "Nuova assenza");

		// Absence balances and quotas follow. kontingent and kontingente give singular and plural,
		// with neues_kontingent for creating one.
		entries.put("abwesenheits-salden", "La mancanza di saldo");
		entries.put("alle", "Tutto");
		entries.put("kontingente", "Quote");
		entries.put("neues_kontingent", "Nuova quota");
		entries.put("genehmigen", "Approvare");
		entries.put("ablehnen", "Rifiutare");
		// The key quotes the state with single quotes. The value quotes it in Italian with
		// typographic marks and in lower case, matching the wording of the beantragt value above.
		entries.put("status_von_antraegen_muss_'beantragt'_sein.", "Lo stato delle domande deve essere “richiesto”.");
		entries.put("kontingent_reicht_nicht_aus.", "Le quote non sono abbastanza");
		entries.put("noch_vorhanden", "Ancora disponibile");
		entries.put("wollen_sie_wirklich_die_markierten_antraege_genehmigen", "Vuoi davvero approvare le domande contrassegnate?");
		entries.put("wollen_sie_wirklich_die_markierten_antraege_ablehnen", "Vuoi davvero rifiutare le domande contrassegnate?");
		entries.put("alle_kontingente", "Tutte le quote");
		entries.put("verbraucht", "Usate");
		// Expense-report labels follow. verpflegung and verpflegungsmehraufwand cover meal
		// allowances.
		entries.put("verwaltung_von_spesenabrechnungen", "Amministrazione delle note spese");
		entries.put("spesen", "Spese");
		entries.put("abrechnung", "Bolletta");
		entries.put("neue_abrechnung", "Nuovo conteggio");
		entries.put("spesen-abrechnungen", "Spese - conteggio");
		entries.put("verpflegung", "Indennità di viaggi-contenuti");
		entries.put("neue_verpflegung", "Nuovi indennità di viaggio - contenuti");
		entries.put("neue_ausgabe", "Nuova spesa");
		entries.put("zweck", "Scopo");
		entries.put("kostenstelle", "Voce di spese");
		entries.put("auszahlungsbetrag", "Importo del pagamento");
		entries.put("verpflegungsmehraufwand", "Spese di indennità  di viaggio - contenuti");
		entries.put("naechte", "Notti");
		// entwurf and bereit are the report states. A later message names the draft state by the
		// same Italian word that entwurf maps to here.
		entries.put("entwurf", "Bozza");
		entries.put("bereit", "Fatto");
		entries.put("reisebeginn", "Inizio il viaggio");
		entries.put("startzeit", "Ora di inizio");
		entries.put("reiseende", "Fine del viaggio");
		entries.put("endzeit", "Ora di fine");
		// vma_generieren uses an abbreviation as the first part of its key. The value spells the
		// allowance out in full.
		entries.put("vma_generieren", "Creare indennità  viaggio - contenuti");
		entries.put("verrechenbare_stunden", "Ore stimate");
		entries.put("betrag", "Importo");
		// Meal deductions use abzueglich_ here, while abzug_fuer_ further down forms a second set
		// of keys for breakfast, lunch and dinner.
		entries.put("abzueglich_fruehstueck", "Meno colazione");
		entries.put("abzueglich_mittgsessen", "Meno pranzo");
		entries.put("abzueglich_abendessen", "Meno cena");
		entries.put("ausgabenart", "Tipo di spese");
		entries.put("ausgabenhoehe", "Livello di spese");
		entries.put("bitte_zuerst_eine_ausgabenart_auswaehlen.", "Si prega di selezionare prima un tipo di spesa.");
		entries.put("abfahrtsort", "Punto di partenza");
		entries.put("reiseziel", "Punto di destinazione");
		entries.put("neue_kostenstelle", "Nuovo articolo di spese");
		entries.put("kostenstellen", "Articoli di spese");
		entries.put("abrechnungen", "Insediamenti");
		entries.put("alle_kostenstellen", "Tutti gli elementi di spese");
		entries.put("alle_duerfen_auf_die_kostenstelle_buchen", "Tutti possono registrare il tempo per un articolo di spese.");
		entries.put("nur_folgende_mitarbeiter_duerfen_auf_die_kostenstelle_buchen", "Solo i seguenti dipendenti possono registrare il tempo per un articolo di spese.");

		// Travel checks: one confirms the generation, one checks the start against the end, one
		// rejects too many days and one requires an empty table first.
		entries.put("wollen_sie_wirklich_verpflegungsmehraufwaende_generieren", "Vuoi davvero generare contenuti di viaggio?");
		entries.put("reisebeginn_soll_vor_dem_reiseende_liegen.", "Inizio del viaggio deve essere prima della fine del viaggio.");
		entries.put("zu_viele_tage_sind_angegeben.", "Troppi giorni specificati.");
		entries.put("bitte_loeschen_sie_zuerst_alle_eintraege_aus_der_tabelle.", "Si prega di eliminare prima tutte le registrazioni dalla tabella.");
		entries.put("zeitgrenze", "Termine");
		entries.put("zeitgrenzen", "Termini");
		entries.put("neue_zeitgrenze", "Nuovo termine");
		entries.put("neue_ausgabenart", "Nuovo tipo di spese");
		entries.put("ausgabenarten", "Tipi di spese");
		// Task-management labels. The two counters follow the anzahl_der_ pattern of the dashboard
		// counters above.
		entries.put("aufgabenverwaltung", "Manager di compiti");
		entries.put("anzahl_der_aufgaben", "Quantità di \u0441ompiti");
		entries.put("anzahl_der_neuen_aufgaben", "Quantità di nuovi \u0441ompiti");
		entries.put("neuer_kommentar", "Nuovo commento");
		entries.put("kommentare", "Commenti");
		entries.put("weitere_eigenschaften", "Altre proprietà");
		entries.put("kommentar_hinzufuegen", "Aggiungi commento");
		// The number 5000 appears as text in both the key and the value. Changing the limit means
		// editing both strings, and the key text changes with it.
		entries.put("der_kommentar_ist_zu_gross._maximal_zulassige_laenge_betrgt_5000_zeichen.", "Il commento è troppo grande. La lunghezza massima è di 5000 caratteri.");
		entries.put("weitere_eigenschaften_konnten_nicht_geladen_werden.", "Impossibile caricare le proprietà aggiuntive.");
		entries.put("betrag_ist_fehlerhaft.", "L’importo non è corretto.");
		entries.put("detallierte_beschreibung", "Descrizione dettagliata");
		entries.put("entfernen", "Cancellare");
		entries.put("eigenschaften", "Proprietà");
		// Another row-selection message, differing from bitte_eine_zeile_markieren. only in its
		// verb. In this file both map to the same Italian sentence.
		entries.put("bitte_eine_zeile_auswaehlen.", "Si prega di selezionare una linea.");
		entries.put("status_pl", "Stato");
		entries.put("eigenschaft", "Proprietà");
		entries.put("neue_eigenschaft", "Nuova proprietà");
		entries.put("werte", "Valori");
		// Property definitions: a selection field with its list of values, a text field and a
		// number field.
		entries.put("werte_fuer_auswahlfeld", "Valori per il campo di selezione");
		entries.put("auswahlfeld", "Campo di scelta");
		entries.put("textfeld", "Campo di testo");
		entries.put("zahl", "Numero");
		// Backup and restore labels and messages follow. Several keys end in a colon, so the value
		// ends in a colon too and can be followed directly by a file or folder path.
		entries.put("datensicherung", "Copia di backup dei dati");
		entries.put("daten_sichern", "Sicura dei dati");
		entries.put("daten_wiederherstellen", "Ripristino dei dati");
		entries.put("bitte_eine_datei_auswaehlen.", "Si prega di selezionare un file.");
		entries.put("bitte_ein_verzeichnis_auswaehlen.", "Si prega di selezionare una cartella.");
		entries.put("die_daten_sind_gesichert._die_sicherungsdatei_ist:", "Dati copiati. File di backup:");
		entries.put("fehler_beim_speichern.", "Errore durante il salvataggio.");
		entries.put("bitte_waehlen_sie_eine_richtige_sicherungsdatei_aus.", "Si prega di selezionare un file di backup corretto.");
		entries.put("sie_haben_keine_richtige_datei_ausgewaehlt.", "Non hai selezionato un file corretto.");
		// The overwrite warning key joins two sentences and has no question mark. The value ends
		// with a question mark.
		entries.put("alle_vorhandenen_daten_werden_ueberschrieben_sein._wollen_sie_wirklich_die_sicherung_einspielen", "Tutti i dati esistenti verranno sovrascritti. Procedere lo stesso?");
		entries.put("die_datensicherung_ist_erfolgreich_zurueckgespielt.", "Il backup dei dati è stato effetuato con succeso.");
		entries.put("bitte_starten_sie_das_programm_neu.", "Si prega di riavviare il programma.");
		entries.put("verzeichnis,_wo_die_sicherungsdatei_abgelegt_werden_soll:", "La cartella in cui deve essere archiviato il file di backup:");
		entries.put("auswaehlen...", "Selezionare...");
		// Backup options choose what goes into the backup file: settings, the local database, a
		// server database and temporary files.
		entries.put("optionen", "Opzioni");
		entries.put("einstellungen_sichern", "Salvare impostazioni");
		entries.put("lokale_datenbank_sichern", "Salvare la base dati locale");
		entries.put("mysql_datenbank_sichern", "Salvare la base dati MySQL");
		entries.put("temporaere_dateien_speichern", "Salvare i file temporanei");
		entries.put("siecherungsdatei,_die_zurueckgespielt_werden_soll:", "File di backup da ripristinare:");
		// Priority levels niedrig, mittel and hoch. Their values do not all share the same
		// capitalisation.
		entries.put("niedrig", "Inferiore");
		entries.put("mittel", "medio");
		entries.put("hoch", "Elevata");
		entries.put("abgeschlossen", "Completato");
		entries.put("cd", "CD");
		entries.put("dvd", "DVD");
		entries.put("stueck", "Pezzi");
		// Document types come as a base key plus numbered variants: angebot with angebot_1 and
		// angebot_2, and mahnung with mahnung_1 to mahnung_3. Each variant has its own display
		// label.
		entries.put("angebot", "Offerta");
		entries.put("angebot_1", "Offerta 1");
		entries.put("auftragsbestaetigung", "Conferma di commissione");
		entries.put("auftragsbestaetigung_1", "Conferma di ordine 1");
		entries.put("angebot_2", "Offerta 2");
		entries.put("bestellung", "Ordine");
		entries.put("bestellung_1", "Ordine 1");
		entries.put("brief", "Lettera");
		entries.put("brief_1", "Lettera 1");
		entries.put("erinnerung", "Promemoria");
		entries.put("erinnerung_1", "Promemoria 1");
		entries.put("lieferschein", "Bolla di consegna");
		entries.put("lieferschein_1", "Bolla 1");
		entries.put("kuendigung", "Lettera di dimissione");
		entries.put("kuendigung_1", "Lettera di dimissione 1");
		entries.put("kuendigungsbestaetigung", "Cofnerma di dimissione");
		entries.put("kuendigungsbestaetigung_1", "Cofnerma di dimissione 1");
		entries.put("mahnung", "Promemoria");
		entries.put("mahnung_1", "Promemoria 1");
		entries.put("mahnung_2", "Promemoria 2");
		entries.put("mahnung_3", "Promemoria 3");
		entries.put("lastschriftwiderruf", "Annullamento di addebito diretto");
		entries.put("nachlieferung_wegen_mangel", "Consegna ripetuta a causa di un difetto");
		entries.put("vertragskuendigung", "Risoluzione del contratto");
		// Letter texts are keyed as the variant name plus _txt_1 for the opening and _txt_2 for
		// the closing. Every _txt_1 value starts with the !saluto! token and a comma, followed by
		// two line breaks.
		entries.put("angebot_1_txt_1", "!saluto!,\n\nringraziamo per la tua richiesta. Con questa lettera ti invieremo la seguente offerta.");
		entries.put("auftragsbestaetigung_1_txt_1", "!saluto!,\n\ncon questa lettera confermiamo il tuo ordine.");
		entries.put("bestellung_1_txt_1", "!saluto!,\n\nvorremmo fare il prossimo ordine.");
		entries.put("brief_1_txt_1", "!saluto!,");
		// \n inside a Java literal is a line break, so this value spans several paragraphs.
		// Square-bracket passages are left in the text for someone to fill in by hand; this class
		// replaces nothing.
		entries.put("lastschriftwiderruf_1_txt_1", "!saluto!,\n\ncon questa lettera, revoco l’autorizzazione sull’addebito per il mio conto corrente. Per un conto personale: (numero cliente) in futuro, prego di inviarmi una fattura scritta per posta.\n\nCordiali saluti\n[Si prega di compilare]");
		entries.put("nachlieferung_wegen_mangel_1_txt_1", "!saluto!,\n\n[si prega di compilare il numero] ho ordinato da voi [inserire il nome del prodotto]. Ha confermato l’ordine e mi ha consegnato il prodotto [si prega di compilare il numero].\n\nIl prodotto era difettoso [si prega di aggiungere una descrizione].\n\nVi chiedo di inviarmi entro e non oltre [si prega di inserire il numero] nuovo prodotto [specificare il nome del prodotto] senza difetto. Vorrei sottolineare che dovete coprire i costi di spedizione. Il prodotto difettoso già consegnato è a vostra disposizione.\n\nSe non ha rispettato la mia richiesta di sostituzione entro il termine specificato, mi riservo il diritto di intraprendere le ulteriori azioni legali contro di Voi.\n\nCon rispetto\n[Si prega di compilare]");
		entries.put("vertragskuendigung_1_txt_1", "!saluto!,\n\ncon questa lettera, rescindo il contratto [si prega di aggiungere una descrizione] il prima possibile.\n\nPer favore inviatemi, entro i prossimi giorni, una conferma della risoluzione del nostro contratto, indicando la data di risoluzione del contratto. Grazie mille!\n\nCordiali saluti\n[Si prega di compilare]");
		entries.put("erinnerung_1_txt_1", "!saluto!,\n\nqualche tempo fa Vi ho inviato una bozza di contratto per chiedere un feedback. Sfortunatamente, non ho ancora avuto le Vostre notizie. Vorrei ricordarlo con questa lettera.");
		entries.put("lieferschein_1_txt_1", "!saluto!,\n\nsecondo l’ordine forniamo i seguenti prodotti:");
		entries.put("kuendigung_1_txt_1", "!saluto!,\n\nsto terminando il contratto con questa lettera [si prega di compilare] il prima possibile. Con questa risoluzione si termina anche l’autorizzazione di addebito diretto. Vi prego di inviarmi una conferma della risoluzione del nostro contratto, indicando la data di fine del contratto. Grazie in anticipo");
		entries.put("kuendigungsbestaetigung_1_txt_1", "!saluto!,\n\ncon questa lettera confermiamo la risoluzione del contratto a [si prega di compilare la data].");
		entries.put("mahnung_1_txt_1", "!saluto!,\n\nqualche tempo fa vi abbiamo chiesto di pagare i vostri conti aperti secondo il vostro contratto. Purtroppo, non abbiamo ancora ricevuto il pagamento per la(e) fattura(e) emesse.");
		entries.put("mahnung_2_txt_1", "!saluto!,\n\npurtroppo, anche dopo diverse richieste, non abbiamo ricevuto il pagamento per i Vostri attuali conti aperti [si prega di indicare il nome della società]. Pertanto, richiediamo nuovamente il pagamento immediato di questa fattura.");
		// Closing texts carry no greeting token and end with a sign-off and a bracketed fill-in
		// line. Not every variant has both parts: angebot_2 has only _txt_2 and bestellung_1 only
		// _txt_1.
		entries.put("angebot_1_txt_2", "Speriamo che vi piaccia la nostra offerta e non vediamo l’ora al vostro ordine.\n\nCordiali saluti\n[si prega di compilare]");
		entries.put("angebot_2_txt_2", "Se avete le domande, siamo sempre disponibili per telefono.\n\nCordiali saluti\n[Si prega di compilare]");
		entries.put("auftragsbestaetigung_1_txt_2", "Puoi trovare tutti i dati commerciali nella conferma d’ordine allegata.\n\nCordiali saluti\n[Si prega di compilare]");
		entries.put("erinnerung_1_txt_2", "\nCordiali saluti\n[si prega di compilare]");
		entries.put("lieferschein_1_txt_2", "Fino al completo pagamento, i prodotti rimangono di nostra proprietà.\n\nCordiali saluti\n[si prega di compilare]");
		entries.put("kuendigung_1_txt_2", "\nCordiali saluti\n[si prega di compilare]");
		entries.put("kuendigungsbestaetigung_1_txt_2", "Il tuo conto non verrà più addebitato.\n\nCordiali saluti\n[si prega di compilare]");
		// The reminder closings wrap the gross-amount token in HTML b tags and name the invoice
		// number with a second !...! token. Both tags and tokens stay in the string as written.
		entries.put("mahnung_1_txt_2", "Si prega di elencare l’importo della fattura dovuta <b>!importo.lordo!</b> immediatamente senza detrazioni sul nostro conto:\n\n[si prega di aggiungere il titolare del conto]\nIBAN: [si prega di compilare]\nBIK: [si prega di compilare]\ncausale del pagamento: !fatture.numero!\n\nVorremmo sottolineare che il mancato pagamento di una sanzione comporterà i costi elevati.\n\nSe il pagamento delle fatture si sovrappone a questo messaggio, accetta la nostra email come non comprovata.\n\nSe hai le domande sul tuo conto o per ulteriori informazioni, ti preghiamo di contattarci via email o tramite il modulo di contatto.\n\nCordiali saluti\n[Si prega di compilare]");
		entries.put("mahnung_2_txt_2", "Si prega di elencare l’importo della fattura dovuta <b>!importo.lordo!</b> immediatamente senza detrazioni sul nostro conto:\n\n[si prega di aggiungere il titolare del conto]\nIBAN: [si prega di compilare]\nBIK: [si prega di compilare]\ncausale del pagamento: !fatture.numero!\n\nSe non effettui un pagamento immediato dell’importo totale, dovremo trasferire questo problema di debito alla nostra agenzia di recupero crediti. In questo caso, dovrai sostenere i costi aggiuntivi. Se il pagamento delle fatture si sovrappone a questo messaggio, accetta la nostra email come non comprovata.\n\nSe hai le domande sul tuo conto o per ulteriori informazioni, ti preghiamo di contattarci via email o tramite il modulo di contatto.\n\nCordiali saluti\n[Si prega di compilare]");
		// Names of predefined layouts, countries and transfer and direct-debit choices. vorlage_01
		// and vorlage_02_ohne_versandkosten embed a two-digit number in the key.
		entries.put("vorlage_01", "Modello 01");
		entries.put("vorlage_02_ohne_versandkosten", "Modello 02 senza cosi di spedizione");
		entries.put("deutschland", "Germania");
		entries.put("oesterreich", "Austria");
		entries.put("schweiz", "Svizzera");
		entries.put("kein_logo", "Logo assente");
		entries.put("s01_standard_(ueberweisung)", "S01 Standard (bonifico bancario)");
		entries.put("s02_standard_(lastschrift)", "S02 Standard (addebito diretto)");
		entries.put("rechnung_fuer_unsere_dienstleistungen", "Fattura per i nostri servizi");

		// The dict_mailvorlage values are mail bodies. They start with !saluto! and use dotted
		// tokens such as !banca.titolare! for the bank fields, each token written inside
		// exclamation marks.
		entries.put("dict_mailvorlage_1", "!saluto!,\n\nin allegato una fattura per i nostri servizi. Si prega di trasferire l’importo della fattura <b>!importo lordo!</b> al seguente conto: intestatario di conto:\n\n!banca.titolare!\nnumero di conto: !banca.numero!\nindice di banca: !banca.indice!\nbanca : !banca.nome!\n\ncon causale del pagamento: !pagamento.causale!.\n\n Se avete le domande, siamo sempre disponibili per telefono. Cordiali saluti, [si prega di compilare]");
		entries.put("dict_mailvorlage_2", "!saluto!,\n\nin allegato una fattura per i nostri servizi. L''importo <b>!importo lordo!</b> verrà detratto dal tuo conto nei prossimi giorni.\n\nSe avete domande, sono sempre a vostra disposizione.\n\nCordiali saluti\n[Inserire prego]");

		// Numbered tokens &1 and &2 are kept in the same order in key and value. Example:
		// replacing &1 with 17 and &2 with a date in "Conto &1 di &2" yields "Conto 17 di"
		// followed by that date.
		entries.put("rechnung_&1_vom_&2", "Conto &1 di &2");
		entries.put("rechnungstext_r01", "Testo di conto R01");
		// rechnungstext_r01 has a display name and two text parts, _txt_1 and _txt_2, on the same
		// pattern as the letter texts above.
		entries.put("rechnungstext_r01_txt_1", "Gentili signore e signori, in allegato riceverete una fattura per i nostri servizi.");
		entries.put("rechnungstext_r01_txt_2", "Si prega di trasferire l’importo sul nostro conto entro 14 giorni. Cordialmente, Paolo Conti");
		entries.put("nicht_versendet", "Non inviato");
		// Keys may start with a digit, as in 14_tage and 1_monat. The digits are part of the
		// string and carry no numeric meaning here.
		entries.put("14_tage", "14 Giorni");
		entries.put("1_monat", "1 mese");
		// Entries such as raum_1 and regal_1 to regal_3 give labels for numbered rooms and
		// shelves. Each number is a separate key.
		entries.put("raum_1", "Stanza 1");
		entries.put("regal_1", "Scaffale 1");
		entries.put("regal_2", "Scaffale 2");
		entries.put("regal_3", "Scaffale 3");
		entries.put("raum_2", "Stanza 2");
		entries.put("urlaub_2018", "Vacanza 2018");
		entries.put("urlaub_2019", "Vacanza 2019");
		// Object-type labels for history and rights lists use hyphens to join two words, as in
		// bibliothek-artikel and stunden-buchung.
		entries.put("bibliothek-artikel", "Libreria-articolo");
		entries.put("personen", "Gente");
		entries.put("stunden-buchung", "Ore-registrazione del tempo");
		entries.put("spesen-abrechnung", "Indennità di viaggio-calcolo");
		entries.put("spesen-konstenstelle", "Indennità di viaggio –articolo di spese");

		// Format settings cover dates, times, amounts, decimal separator, grouping symbol and
		// currency. Long and short time formats are told apart by parentheses inside the key.
		entries.put("formate", "Formati");
		entries.put("datumsformate", "Formato di data");
		entries.put("betragsformat", "Formato monetario");
		entries.put("datumsformat", "Formato Data");
		entries.put("zeitformat_(lang)", "Formato ora (lungo)");
		entries.put("zeitformat_(kurz)", "Formato ora (corto)");
		entries.put("dezimaltrennzeichen", "Separatore decimale");
		entries.put("symbol_fuer_zifferngruppierung", "Separatore delle migliaia");
		entries.put("spracheinstellungen_konnten_nicht_initialisiert_werden.", "Le impostazioni della lingua non possono essere inizializzate.");
		entries.put("waehrung", "Valuta");
		entries.put("waehrungszeichen", "Segno della valuta");
		// Short input-check and save-confirmation messages, keyed by their German sentences with
		// the final stop.
		entries.put("bitte_ueberpruefen_sie_ihre_angaben.", "Controlla i tuoi dati.");
		entries.put("ihre_angabe_ist_gespeichert.", "Le informazioni sono memorizzate.");

		// Test-module labels for taking a test: opening, moving between questions, finishing and
		// cancelling. The two prompts drop their question marks in the key and add them in the
		// value.
		entries.put("test_oeffnen", "Aprire test");
		entries.put("pruefling", "Esaminatore");
		entries.put("test_abschliessen", "Completare il test");
		entries.put("vorherige_frage", "Domanda precedente");
		entries.put("naechste_frage", "Domanda successiva");
		entries.put("wollen_sie_wirklich_den_test_abbrechen", "Vuoi davvero interrompere il test?");
		entries.put("sie_haben_nicht_alle_fragen_beantwortet._wollen_sie_den_test_trotzdem_abschliessen", "Non hai risposto a tutte le domande. Vuoi davvero completare il test?");
		entries.put("antworten", "Rispondere");
		entries.put("antwort", "Risposta");
		entries.put("gueltigkeit", "Termine");
		// Test-creation choices cover publishing now or later, the pass mark, opening after
		// creation and choosing candidates and a task set.
		entries.put("tests_erstellen", "Creare test");
		entries.put("tests_sofort_freigeben", "Pubblicare subito i test");
		entries.put("tests_nicht_freigeben", "Non pubblicare i test");
		entries.put("bestanden_ab", "Superato da");
		entries.put("alle_tests_nach_der_erstellung_oeffnen", "Aprire tutti i test dopo la creazione");
		entries.put("zurueck", "Indietro");
		entries.put("alle_prueflinge", "Tutti gli esaminatori");
		entries.put("ausgewaehlte_prueflinge", "Esaminatori selezionati");
		entries.put("bitte_waehlen_sie_mindestens_einen_pruefling_aus.", "Si prega di selezionare almeno un esaminatore.");
		entries.put("strategie_auswaehlen", "Scegliere una strategia");
		entries.put("alle_aufgaben_aus_aufgabenset_hinzufuegen", "Aggiungere tutti i compiti dal catalogo di compiti");
		entries.put("keine_aufgaben_hinzufuegen", "Compiti non aggiunti");
		entries.put("strategie_verwenden", "Applicare strategia");
		entries.put("bitte_waehlen_sie_eine_strategie_aus.", "Si prega di selezionare una strategia.");
		entries.put("aufgabenset_auswaehlen", "Si prega di selezionare un catalogo di compiti");
		entries.put("bitte_waehlen_sie_einen_aufgabenset_aus", "Selezioni un catalogo delle attività");
		entries.put("freigegeben", "Pubblicato");
		entries.put("wollen_sie_wirklich_den_vorgang_abbrechen", "Sei sicuro di voler annullare il processo?");
		entries.put("angefangen", "Iniziato");
		entries.put("nicht_bestanden", "Non passato");
		entries.put("bestanden", "Passato");
		entries.put("alle_tests", "Tutti i test");
		entries.put("test", "Test");
		entries.put("neue_tests", "Nuovi test");
		entries.put("freigeben", "Pubblicare");
		entries.put("tests_freigeben", "Pubblicare i test");
		entries.put("bewerten", "Valutare");
		entries.put("tests_bewerten", "Valutare i test");
		// Parentheses and a colon stay inside this key. The value ends with a colon, so a list of
		// tests can follow it directly.
		entries.put("test(s)_sind_freigegeben:", "Test pubblicato(i):");
		entries.put("gewichtungen", "Peso");
		entries.put("gewichtung", "Peso");
		entries.put("ergebnis", "Risultato");
		entries.put("aufgaben_duerfen_von_prueflingen_angesehen_werden", "I compiti possono essere visualizzate dall’esminato.");
		entries.put("position", "Posizione");
		entries.put("schwierigkeitsgrad", "Livello di difficoltà");
		entries.put("antwortstyp", "Tipo di risposta");
		entries.put("note", "Nota");
		entries.put("aufgabenset_oeffnen_und_aufgabe_aendern", "Apri il catalogo dei compiti e modifichi un compito.");
		entries.put("die_aufgabe_ist_in_aufgabensets_nicht_gefunden.", "Compito non trovata nei cataloghi di compiti.");
		entries.put("das_aufgabenset_ist_nicht_gefunden.", "Catalogo di compiti non trovato.");
		entries.put("aufgabenset", "Catalogo di compiti");
		entries.put("verlauf", "Processo");
		entries.put("erstellt_am", "Creato");
		entries.put("freigegeben_am", "Pubblicato");
		entries.put("angefangen_am", "Iniziato");
		entries.put("abgeschlossen_am", "Completato");
		entries.put("minuten", "Minuti");
		entries.put("bewertet_am", "Verificato");
		// The withdraw warning again keys two German sentences as one string without a question
		// mark, and the value ends with one.
		entries.put("alle_vom_pruefling_angegebenen_daten_werden_geloescht._wollen_sie_wirklich_die_freigabe_zuruecknehmen", "Tutti i dati specificati dall’esaminatore saranno cancellati. Vuoi veramente annullare la pubblicazione?");
		// Grading results: correct, wrong, partly correct and not checked, plus labels for the
		// given answer and the correct answer.
		entries.put("richtig", "Corretto");
		entries.put("falsch", "Non corretto");
		entries.put("teilweise_richtig", "Parzialmente corretto");
		entries.put("nicht_geprueft", "Non verificato");
		entries.put("antwort_gegeben", "Risposto");
		entries.put("richtige_antwort", "Risposta corretta");
		entries.put("hinweis", "Nota");
		entries.put("teilweise_richtig,_gewichtung:", "Parzialmente corretto, peso:");
		entries.put("die_gewichtung_ist_zu_gross.", "Il peso è troppo grande");
		entries.put("bitte_bewerten_sie_die_antwort.", "Si prega di verificare la risposta.");
		entries.put("fuer_die_aufgabe_gibt_es_keinen_kommentar.", "Non ci sono commenti per compito.");
		entries.put("test_bewerten", "Si prega di verificare il test");
		entries.put("auswahl", "Selezione");
		// Answer types. One key holds parentheses and a hyphen, and the value keeps parentheses as
		// well.
		entries.put("multi-auswahl_(multiple-choise)", "Selezione-multi (selezione multipla)");
		entries.put("zahl-antwort", "Cifra-risposta");
		entries.put("text-anwort", "Testo-risposta");
		entries.put("text-anwort_mit_manueller_pruefung", "Testo-risposta con verifica");
		entries.put("aufgabensets", "Cataloghi di compiti");
		entries.put("neues_aufgabenset", "Nuovo catalogo di compiti");
		entries.put("importieren", "Importare");
		entries.put("exportieren", "Esportare");
		entries.put("erfolgreich_importiert", "Importato con successo");
		entries.put("import_abgeschlossen", "Importazione completata");
		entries.put("export_abgeschlossen", "Esportazione completata");
		entries.put("die_aufgaben_sind_exportiert.", "Compiti esportati.");
		entries.put("bitte_ein_aufgabenset_auswaehlen.", "Si prega di selezionare un catalogo di compiti.");
		entries.put("neue_antwort", "Nuova risposta");
		// An equals sign and a semicolon also stay in keys. The difficulty scale's ends, 1 and 10,
		// appear as text in both the key and the value, so changing the scale means editing both.
		entries.put("1=sehr_leicht;_10=sehr_kompliziert", "1 = molto leggero; 10 = molto difficile");
		entries.put("aufgabentext", "Testo del compito");
		entries.put("bitte_geben_sie_mindestens_eine_richtige_antwort_an.", "Si prega di specificare almeno una risposta corretta.");
		entries.put("bitte_geben_sie_nur_eine_richtige_antwort_an.", "Si prega di selezionare solo una risposta corretta.");
		entries.put("einloggen", "Accedi");
		entries.put("ergebnisse", "Risultati");
		entries.put("aufgabennummer", "Numero di compito");
		entries.put("aufgabentyp", "Tipo di compito");
		entries.put("aufgabentypen", "Tipi di compiti");
		entries.put("neuer_aufgabentyp", "Nuovo tipo di compito");

		// Test-builder labels for strategies and their steps. Each object again has a singular
		// key, a plural key and a new-object key.
		entries.put("anzeigen", "Mostrare");
		entries.put("login-name", "Nome di accesso");
		entries.put("meine_tests", "I miei test");
		entries.put("max._anzahl", "Max. numero");
		entries.put("dauer_in_minuten", "Durata in minuti");
		entries.put("bewertet", "Verificato");
		entries.put("anzahl_1", "Quantità 1");
		entries.put("anzahl_2", "Quantità 2");
		entries.put("gewichtung_1", "Ponderazione 1");
		entries.put("gewichtung_2", "Ponderazione 2");
		entries.put("tests", "Test");
		entries.put("strategie", "Strategia");
		entries.put("neue_strategie", "Nuova strategia");
		entries.put("strategien", "Strategie");
		entries.put("schritt", "Passo");
		entries.put("schritte", "Passi");
		entries.put("neuer_schritt", "Nuovo passo");
		entries.put("begrenzt_auf:", "Limitato a:");
		entries.put("zufaellige_aufgaben", "Compiti casuali");
		entries.put("max.", "Max.");
		entries.put("test_builder", "Costruttore di testi");

		// A single message about updating all data for a new invoice type. Like the other
		// sentences, its key ends with a full stop.
		entries.put("alle_daten_werden_entsprechend_der_neuen_rechnungsart_aktualisiert.", "Tutti i dati verranno aggiornati in base al nuovo tipo di fattura.");

		// Invoice print fields and assorted object labels. The neue_ and neuer_ keys here follow
		// the same gender-based prefix pattern as above.
		entries.put("information", "Informazioni");
		entries.put("artikelname", "Nome dell'articolo");
		entries.put("versand_und_verpackung", "Spedizione e imballaggio");
		entries.put("artikelnummer", "Numero dell'articolo");
		entries.put("urlaubsantrag", "Applicazione per vacanze");
		entries.put("textvorlage", "Modello di testo");
		entries.put("betrag_netto", "Importo netto");
		entries.put("betrag_brutto", "Importo lordo");
		entries.put("steuersatz", "Aliquote d'imposta");
		entries.put("rechnungsbetrag", "Importo della fattura");
		entries.put("zwischensumme", "Subtotale");
		entries.put("zwischensumme_brutto", "Subtotale lordo");
		entries.put("faelligkeitsdatum", "Data di scadenza");
		entries.put("zu_zahlen_gesamt", "Totale da pagare");
		entries.put("dokumentennummer", "Numero del documento");
		entries.put("dokumentendatum", "Data del documento");
		entries.put("sie_haben_keine_berechtigung.", "Non hai il permesso.");
		entries.put("daten_werden_geladen...", "Caricamento dei dati ...");
		entries.put("bestandsposition", "Posizione dello stock");
		entries.put("neue_bestandsposition", "Nuova posizione dello stock");
		entries.put("lagerbewegung", "Movimento dello stock");
		entries.put("neue_lagerbewegung", "Nuovo movimento dello stock");
		entries.put("lagerbewegungen", "Movimenti dello stock");
		entries.put("meine_ausgaben", "Mie spese");
		entries.put("kollektion", "Collezione");
		entries.put("neues_objekt", "Nuovo oggetto");
		entries.put("neue_person", "Nuova persona");
		entries.put("zeitkonten", "Conti orario");
		entries.put("neues_zeitkonto", "Nuovo conto orario");
		entries.put("neuer_lieferant", "Nuovo fornitore");
		entries.put("neue_einheit", "Nuova unità");
		entries.put("einheiten", "Unità");
		entries.put("neuer_typ", "Nuovo tipo");
		entries.put("typen", "Tipi");
		entries.put("neue_buchdecke", "Nuova copertina del libro");
		entries.put("buchdecken", "Copertine di libri");
		entries.put("neues_filmstudio", "Nuovo film studio");
		entries.put("filmstudios", "Film studi");
		entries.put("neuer_verlag", "Nuova casa editrice");
		entries.put("verlaege", "Case editrice");
		entries.put("neues_format", "Nuovo formato");
		entries.put("zustaende", "Condizioni");
		entries.put("neuer_zustand", "Nuove condizione");
		entries.put("neue_bewertung", "Nuova recensione");
		entries.put("bewertungen", "Recensioni");
		entries.put("neue_rolle", "Nuovo ruolo");
		entries.put("dokumentenposition", "Posizione del documento");
		entries.put("neue_dokumentenposition", "Nuova posizione del documento");
		entries.put("dokumentenpositionen", "Posizioni documenti");
		// The value starts with a lower-case letter, unlike its neighbours. Values are stored
		// exactly as written.
		entries.put("duplizieren", "duplicare");
		entries.put("adresse_im_brieffenster", "Indirizzo nella finestra della lettera");

		// Database-setup messages. wollen_sie_die_datenbank_anlegen is a question without a
		// question mark in the key.
		entries.put("benutzer-spalten", "Colonne utente");
		entries.put("datenbank_ist_nicht_initialisiert.", "Database non è inizializzata.");
		entries.put("wollen_sie_die_datenbank_anlegen", "Vuoi creare il database?");
		entries.put("datenbank_anlegen", "Crea database");
		entries.put("standard-rechnung", "Fattura-standard");
		// Tax labels paired with the vk1 and vk2 sales prices. vk1 and vk2 on their own are keys
		// as well.
		entries.put("umsatzsteuer_vk1", "IVA Vendita 1");
		entries.put("umsatzsteuer_vk2", "IVA Vendita 2");
		entries.put("vk1", "Vendita 1");
		entries.put("vk2", "Vendita 2");
		entries.put("strichcode_eingeben", "Inserisci il codice a barre");
		entries.put("rabatt-typ", "Tipo di sconto");
		entries.put("moechten_sie_die_vorgenommenen_aenderungen_speichern", "Vuoi salvare le modifiche?");
		entries.put("vorlage", "Modello");
		entries.put("automatisch_vergeben", "Assegnare automaticamente");
		entries.put("manuell_vergeben", "Assegnare manualmente");
		entries.put("kunden_uebernehmen", "Acquisisci i clienti");
		entries.put("geben_sie_eine_neue_bezeichnung", "Inserisci un nuovo nome");
		// Rules for merging stock: at least two rows, a single article and a single tax rate. Each
		// rule is one message key.
		entries.put("bitte_mindestens_zwei_zeilen_markieren.", "Si prega di segnare almeno due righe.");
		entries.put("ausgewaehlte_bestaende_duerfen_keine_unterschiedlichen_artikel_enthalten.", "Le scorte selezionate non devono contenere articoli diversi.");
		entries.put("artikel_duerfen_keine_unterschiedlichen_ust.-satz_haben.", "Gli articoli potrebbero non avere aliquote IVA diverse.");
		entries.put("ein_ausgewaehltes_objekt_ist_gelockt.", "L'oggetto selezionato è bloccato.");
		// Stock-movement labels pair old and new values for quantity, stock and storage place,
		// each with _alt or _neu at the end of the key.
		entries.put("lagerbezeichnung", "Nome dello stock");
		entries.put("sitzung", "Sessione");
		entries.put("gevo", "Caso aziendale");
		entries.put("anzahl_alt", "Quantità vecchia");
		entries.put("anzahl_neu", "Quantità nuova");
		entries.put("differenz", "Differenza");
		entries.put("lager_alt", "Stock vecchio");
		entries.put("lagerplatz_alt", "Luogo di archiviazione vecchio");
		entries.put("lager_neu", "Stock nuovo");
		entries.put("lagerplatz_neu", "Luogo di archiviazione nuovo");
		entries.put("referenznummer", "Numero di riferimento");
		entries.put("referenzbezeichnung", "Denominazione di riferimento");
		entries.put("referenztyp", "Tipo di riferimento");
		entries.put("referenz", "Riferimento");
		entries.put("alter_lagerplatz", "Vecchio luogo di archiviazione");
		entries.put("neuer_lagerplatz", "Nuovo spazio di archiviazione");
		// A long compound noun key for a tax liability label. It is stored as one lower-case word
		// joined by underscores.
		entries.put("steuerschuldnerschaft_des_leistungsempfaengers", "Responsabilità fiscale del beneficiario");
		entries.put("monat", "Mese");
		entries.put("verleihung", "Noleggio");
		// Building, room, cabinet and shelf creation keys. neue_regal sits next to neues_regal
		// above, and the two spellings are separate keys.
		entries.put("neues_gebaeude", "Nuovo edificio");
		entries.put("gebaeuden", "Edifici");
		entries.put("neuer_raum", "Nuova stanza");
		entries.put("raeume", "Stanze");
		entries.put("neuer_schrank", "Nuovo armadio");
		entries.put("schraenke", "Armadi");
		entries.put("neue_regal", "Nuovo scaffale");
		entries.put("ausleihung", "Noleggio");
		entries.put("neue_ausleihung", "Nuovo noleggio");
		entries.put("ausleihungen", "Noleggii");
		entries.put("wochentag", "Giorno della settimana");
		entries.put("zusaetzliche_information", "Ulteriori informazioni");
		// Weekday abbreviations keep their dot in the key, but the values carry none. Example:
		// "so." maps to "Do". The list starts on Sunday and ends on Saturday.
		entries.put("so.", "Do");
		entries.put("mo.", "Lu");
		entries.put("di.", "Mar");
		entries.put("mi.", "Mer");
		entries.put("do.", "Gio");
		entries.put("fr.", "Ve");
		entries.put("sa.", "Sab");
		entries.put("uhrzeit", "Ora del giorno");
		// This second set of meal-deduction keys uses abzug_fuer_ and exists next to the
		// abzueglich_ keys above.
		entries.put("abzug_fuer_fruehstueck", "Detrazione per la colazione");
		entries.put("abzug_fuer_mittagessen", "Detrazione per il pranzo");
		entries.put("abzug_fuer_abendessen", "Detrazione per la cena");
		entries.put("kostenart", "Tipo di costo");

		// Cloud location keys group by their hundreds digit. cloud100, cloud200 and cloud300 are
		// region headings, and the numbers after each heading name places in that region. Example:
		// cloud201 to cloud206 all fall under cloud200.
		entries.put("cloud100", "Americhe");
		entries.put("cloud101", "Oregon");
		entries.put("cloud102", "Los Angeles");
		entries.put("cloud103", "Iowa");
		entries.put("cloud104", "Carolina del Sud");
		entries.put("cloud105", "Virginia del Nord");
		entries.put("cloud106", "Montreal");
		entries.put("cloud107", "San Paolo");
		entries.put("cloud200", "Europa");
		entries.put("cloud201", "Londra");
		entries.put("cloud202", "Belgio");
		entries.put("cloud203", "Paesi Bassi");
		entries.put("cloud204", "Zurigo");
		entries.put("cloud205", "Francoforte");
		entries.put("cloud206", "Finlandia");
		entries.put("cloud300", "Asia Pacifico");
		entries.put("cloud301", "Mumbai");
		entries.put("cloud302", "Singapore");
		entries.put("cloud303", "Hong Kong");
		entries.put("cloud304", "Taiwan");
		entries.put("cloud305", "Tokyo");
		entries.put("cloud306", "Osaka");
		entries.put("cloud307", "Sydney");

		// Hosting-account messages for storing data in the cloud. The longest joins two German
		// sentences under one key.
		entries.put("daten_in_cloud_speichern", "Archivia i dati nel Cloud");
		entries.put("hosting-konto", "Account di hosting");
		entries.put("bitte_geben_sie_ein_hosting-konto_an.", "Inserisci un account di hosting.");
		entries.put("hosting-konto_nicht_gefunden.", "Account di hosting non trovato.");
		entries.put("hosting-konto_ist_nicht_aktiv._bitte_klicken_sie_auf_den_aktivierungslink_in_der_e-mail.", "L'account di hosting non è attivo. Fai clic sul link di attivazione nell'email.");

		// Choices for a cloud database: create a new one or use an existing one, with the storage
		// location label between them.
		entries.put("cloud-datenbank", "Cloud-Database");
		entries.put("neue_datenbank_anlegen", "Crea un nuovo database");
		entries.put("speicherort", "Localizzazione");
		entries.put("eine_bestehende_datenbank_nutzen", "Usa un database esistente");

		// The last interface labels before the default data: a column caption and a position type.
		entries.put("spaltenbezeichnung", "Etichetta della colonna");
		entries.put("positionstyp", "Categoria");
		
		
		//DEFAULT-DATA//-------------------------------------------------------
		
		entries.put("rv_910","Il mio indirizzo");
		// The numbered rv_ keys give no hint of their meaning in the key itself. Only the value
		// shows what each fills here: a name, a street, a city line, a mail address or a web
		// address for the company's own address.
		entries.put("rv_897","Azienda Esempio");
		entries.put("rv_901","Via Esempio 1");
		entries.put("rv_911","20122 Milano");
		entries.put("rv_912","contact@azienda-esempio.example");
		entries.put("rv_913","http://azienda-esempio.example");
		
		// More numbered rv_ keys hold the owner label, a name, phone and fax lines and an account
		// note. Phone and fax values already include their Italian prefix word.
		entries.put("rv_914","Proprietario");
		entries.put("rv_900","Marco Ferretti");
		entries.put("rv_902","Telefono: +39 (2) 111222");
		entries.put("rv_903","Fax: +39 (2) 111224");
		entries.put("rv_909","Info dell'acconut 1");
		
		// Bank default values: the two named rv_ keys hold the account codes, and the numbered
		// ones hold the holder and bank names.
		entries.put("rv_102","Cooperativa Esempio");
		entries.put("rv_139","Banca del Sole");
		entries.put("rv_iban","IT7318882777366621777322");
		entries.put("rv_bic","ITJXSZTTSXXX");
		
		// The four rv_footer values follow the spalte_N_dummy layout. A heading or name comes
		// first, then several lines joined by \n, in the order company, address, contact and bank.
		entries.put("rv_footer1","Azienda Esempio\nHRB 21112\nConsiglio d'amministrazione\nMarco Ferretti");
		
		entries.put("rv_footer2","Indirizzo:\nAzienda Esempio\nVia Esempio 1\n20133 Milano\nItalia");
		
		entries.put("rv_footer3","Contatto:\nTelefono: +39 (2) 111222\nFax: +39 (2) 111224\nEmail: contact@azienda-esempio.example\nWeb: www.azienda-esempio.example");
		
		entries.put("rv_footer4","Coordinate Bancarie:\nAzienda Esempio\nConto: 5550011\nCAB:110011\nBanca: Banca del sole");
		
		// Mail defaults come as rv_mail_N_betr for the subject and rv_mail_N_txt for the body,
		// with N from 1 to 14. Most bodies start with the !Titolo! token, not the !saluto! token
		// of the dict_ texts.
		entries.put("rv_mail_1_betr","Fattura delle nostre prestazioni");
		entries.put("rv_mail_1_txt","!Titolo!,\n\nSi trasmette in allegato la fattura per i nostri servizi. Si prega di trasferire l'importo della fattura !importo.lordo! sul seguente conto corrente:\n\nIntestatario del conto: !bancarie.titolare!\nNumero di conto: !bancarie.conto!\nCodice bancario: !bancarie.CAB!\nBanca: !bancarie.banca!\n\ncausale: !causale!\n\nPer qualsiasi domande sono sempre a vostra disposizione.\n\nCordiali saluti,\nMarco Ferretti");
		
		// Several subjects are only the !oggetto! token. When nothing replaces it, the subject
		// shows the token text itself.
		entries.put("rv_mail_2_betr","!oggetto!");
		entries.put("rv_mail_2_txt","!Titolo!,\n\nQui in allegato riceve la fattura della nostra prestazione. L'importo !importo.lordo! sarà dedotta nei prossimi giorni dal tuo account.\n\nPer qualsiasi domande sono sempre a vostra disposizione.\n\nCordiali saluti,\nMarco Ferretti");
		
		entries.put("rv_mail_3_betr","!oggetto!");
		entries.put("rv_mail_3_txt","!Titolo!,\n\nQui in allegato riceve la fattura della nostra prestazione. L'importo !importo.lordo! ricevuto in contanti.\n\nPer qualsiasi domande sono sempre a vostra disposizione.\n\nCordiali saluti,\nMarco Ferretti");
		
		// A token may contain spaces, as in !Numero di fattura!. Only the exclamation marks mark
		// where the token starts and ends.
		entries.put("rv_mail_4_betr","Marco Ferretti - La tua fattura !Numero di fattura! il !Data di fatturazione!");
		entries.put("rv_mail_4_txt","!Titolo!,\n\nQui in allegato riceve la fattura della nostra prestazione. La fattura è stata pagata anticipatamente\n\nPer qualsiasi domande sono sempre a vostra disposizione.\n\nCordiali saluti,\nMarco Ferretti");
		
		entries.put("rv_mail_5_betr","!oggetto!");
		entries.put("rv_mail_5_txt","!Titolo!,\n\nIn allegato la nostra offerta.\n\nCordiali saluti,\n[Per favore inserire]");
		
		entries.put("rv_mail_6_betr","!oggetto!");
		entries.put("rv_mail_6_txt","!Titolo!,\n\nIn allegato la nostra conferma di commisione.\n\nCordiali saluti,\n[Per favore inserire]");
		
		entries.put("rv_mail_7_betr","!oggetto!");
		entries.put("rv_mail_7_txt","!Titolo!,\n\nIn allegato il nostro ordine.\n\nCordiali saluti,\n[Per favore inserire]");
		
		entries.put("rv_mail_8_betr","!oggetto!");
		entries.put("rv_mail_8_txt","!oggetto!!Titolo!,\n\n\nCordiali saluti,\n[Per favore inserire]");
		
		// This template's subject is a plain word and its body is a single bracketed fill-in line,
		// with no tokens.
		entries.put("rv_mail_9_betr","E-mail");
		entries.put("rv_mail_9_txt","[Per favore inserire]");
		
		entries.put("rv_mail_10_betr","!oggetto!");
		entries.put("rv_mail_10_txt","!Titolo!,\n\nIn allegato  il nostro promemoria.\n\nCordiali saluti,\n[Per favore inserire]");
		
		entries.put("rv_mail_11_betr","Disdetta");
		entries.put("rv_mail_11_txt","!Titolo!,\n\nIn allegato la nostra disdetta.\n\nCordiali saluti,\n[Per favore inserire]");
		
		entries.put("rv_mail_12_betr","Conferma cancellazione");
		entries.put("rv_mail_12_txt","!Titolo!,\n\nIn allegato la nostra conferma di cancellazione.\n\nCordiali saluti,\n[Per favore inserire]");
		
		entries.put("rv_mail_13_betr","!oggetto!");
		entries.put("rv_mail_13_txt","!Titolo!,\n\nIn allegato la nostra bolla d' accompagnamento.\n\nCordiali saluti,\n[Per favore inserire]");
		
		entries.put("rv_mail_14_betr","Sollecitazione");
		entries.put("rv_mail_14_txt","!Titolo!,\n\nIn allegato la nostra sollecitazione.\n\nCordiali saluti,\n[Per favore inserire]");
		
		// The names for the 14 mail templates reuse the same N as rv_mail_N_betr and
		// rv_mail_N_txt. The four S0x Standard names match bodies for transfer, direct debit, cash
		// and prepayment: rv_mail_3_txt speaks of cash and rv_mail_4_txt of prepayment.
		entries.put("rv_mail_1_bez","S01 Standard (Trasferimento)");
		entries.put("rv_mail_2_bez","S02 Standard (Addebito)");
		entries.put("rv_mail_3_bez","S03 Standard (ricevuti in contanti)");
		entries.put("rv_mail_4_bez","S04 Standard (Pagamento anticipato)");
		entries.put("rv_mail_5_bez","Offerta");
		entries.put("rv_mail_6_bez","Conferma Ordine");

		entries.put("rv_mail_7_bez","Ordine");	
		entries.put("rv_mail_8_bez","Lettera");	
		entries.put("rv_mail_9_bez","E-mail");	
		entries.put("rv_mail_10_bez","Ricorda");	
		entries.put("rv_mail_11_bez","Disdetta");	
		entries.put("rv_mail_12_bez","Conferma cancellazione");	
		entries.put("rv_mail_13_bez","Bolla di trasporto");	
		entries.put("rv_mail_14_bez","Sollecitazione");	
		
		// Labels for the unassigned choice and for the default footer and text template names.
		entries.put("rv_889","non assegnato");
		entries.put("rv_896","Piè di pagina 1");
		entries.put("rv_892","Modello di testo 1");
		// The default invoice text is split into a first part and a second part, like the _txt_1
		// and _txt_2 pairs. The first part opens with a fixed greeting, not a token.
		entries.put("rv_rechnung_txt1", "Gentili Signore e Signori,\n\nQui in allegato riceve la fattura della nostra prestazione.");
		entries.put("rv_rechnung_txt2", "Si prega di trasferire l'importo entro 14 giorni sul nostro conto.\n\nCordiali saluti,\nSig. Rossi");
		
		// Document templates come as rv_dok_bez_N for the name, rv_dok_txt1_N for the opening and
		// rv_dok_txt2_N for the closing, with N from 1 to 15. Numbers 13 to 15 are reminder levels
		// 1 to 3, as their names say.
		entries.put("rv_dok_bez_1", "Preventivo testo 1");
		entries.put("rv_dok_bez_2", "Preventivo testo 2");
		entries.put("rv_dok_bez_3", "Conferma d'ordine testo 1");	
		entries.put("rv_dok_bez_4", "Ordine di testo 1");	
		entries.put("rv_dok_bez_5", "Lettera - modello vuoto");
		entries.put("rv_dok_bez_6", "Cancellazione di debito - Lettera");	
		entries.put("rv_dok_bez_7", "Lettera - successiva consegna a causa della mancanza");	
		entries.put("rv_dok_bez_8", "Lettera - Risoluzione del contratto");	
		entries.put("rv_dok_bez_9", "Promemoria testo 1");	
		entries.put("rv_dok_bez_10", "Consegna testo 1");	
		entries.put("rv_dok_bez_11", "Testo terminazione 1");	
		entries.put("rv_dok_bez_12", "Cancellazione testo di conferma 1");	
		entries.put("rv_dok_bez_13", "Promemoria (livello di sollecito 1)");	
		entries.put("rv_dok_bez_14", "Promemoria (livello di sollecito 2)");	
		entries.put("rv_dok_bez_15", "Promemoria (livello di sollecito 3)");	
		
		// Every opening starts with !Titolo! and a comma. Some pairs hold the same text: txt1_1
		// equals txt1_2, and txt1_14 equals txt1_15.
		entries.put("rv_dok_txt1_1", "!Titolo!,\n\nGrazie per la vostra richiesta. Vi presentiamo la seguente offerta.");	
		entries.put("rv_dok_txt1_2", "!Titolo!,\n\nGrazie per la vostra richiesta. Vi presentiamo la seguente offerta.");	
		entries.put("rv_dok_txt1_3", "!Titolo!,\n\nQuesta lettera conferma la commissione.");	
		entries.put("rv_dok_txt1_4", "!Titolo!,\n\nVorremo consegnare il seguente ordine.");	
		entries.put("rv_dok_txt1_5", "!Titolo!,\n\n");	
		entries.put("rv_dok_txt1_6", "!Titolo!,\n\nla presente revoca d'autorizzazione di addebito per il mio conto  bancario. Per il cliente: (ID), la prego in futuro d' inviarmi le fatture per posta.");	
		entries.put("rv_dok_txt1_7", "!Titolo!,\n\nil [Inserisci] ho ordinato da voi [Inserire il nome del prodotto]. Mi conferma l'ordine e mi consegna la merce il: [Inserisci].\n\nMateriale difettoso: [inserire descrizione] \n\nVi esorto a [Inserisci] a me da [nome del prodotto] una nuova fornitura senza difetti. Vorrei sottolineare che qualsiasi trasporto confine applicabile o costi di infrastruttura, sono a carico vostro. La merce difettosa già consegnata è a vostra disposizione. \n\nNel caso i pagamenti non vengono effettuati nel tempo stabilito. Saremo costretti a prendere azioni legali.");	
		entries.put("rv_dok_txt1_8", "!Titolo!,\n\nCon la presente disdico il mio contratto per [inserire descrizione]non appena sià possibile.\n\nVi prego di inviarmi nei giorni seguenti , una conferma di  cancellazione indicante la data finale del contratto. Grazie!");	
		entries.put("rv_dok_txt1_9", "!Titolo!,\n\nPoco tempo fa  vi ho mandato una bozza di contratto, con una richiesta di feedback. Non ci sono pervenute informazione, con la presente e -mail la ricordiamo a lasciarci un feed back.");	
		entries.put("rv_dok_txt1_10", "!Titolo!,\n\nSecondo ordine, forniamo i seguenti prodotti:");	
		entries.put("rv_dok_txt1_11", "!Titolo!,\n\nCon la presente chiedo di annullare il mio contratto [Inserisci] il più presto possibile.\n\nCon questa cancellazione verrà automaticante disabilitato qualsiasi altro pagamente mensile in collegamento al tuo conto. Si prega di inviarci una conferma della disdetta indicando la fine del contratto.\n\nGrazie in anticipo.");	
		entries.put("rv_dok_txt1_12", "!Titolo!,\n\nCon la presente confermiamo la cancellazione di [Inserisci].");	
		entries.put("rv_dok_txt1_13", "!Titolo!,\n\nQualche tempo fa vi abbiamo chiesto di iniziare a pagare le fatture in sospeso per il vostro contratto. Purtroppo , non siamo riusciti a trovare alcuna  ricevuta dei pagamenti da voi effettuati");	
		entries.put("rv_dok_txt1_14", "!Titolo!,\n\nDopo numerose sollecitazione non abbiamo ricevuto ancor alcun pagamento [inserire nome della società] Vorremmo pertanto ancora una volta invitarla a trasferire l'importo della fattura. A mezzo bonifico.");	
		entries.put("rv_dok_txt1_15", "!Titolo!,\n\nDopo numerose sollecitazione non abbiamo ricevuto ancor alcun pagamento [inserire nome della società] Vorremmo pertanto ancora una volta invitarla a trasferire l'importo della fattura. A mezzo bonifico.");	
		
		// The closings end with a sign-off and a bracketed fill-in line. Several closings share
		// one text, so editing one leaves the others as they are.
		entries.put("rv_dok_txt2_1", "Speriamo che  la nostra offerta sia stata gradita, saremo molto lieti di eseguire la vostra commisione.\n\nCordiali saluti,\n[Per favore inserire]");	
		entries.put("rv_dok_txt2_2", "Per qualsiasi altre domande potete contattarci  telefonicamente.\n\nCordiali saluti,\n[Per favore inserire]");	
		entries.put("rv_dok_txt2_3", "Nella conferma dell'ordine in allegato è possibile visualizzare tutti i dettagli commerciali.\n\nCordiali saluti,\n[Per favore inserire]");	
		entries.put("rv_dok_txt2_4", "Per qualsiasi altre domande potete contattarci  telefonicamente.\n\nCordiali saluti,\n[Per favore inserire]");	
		entries.put("rv_dok_txt2_5", "Per qualsiasi altre domande potete contattarci  telefonicamente.\n\nCordiali saluti,\n[Per favore inserire]");	
		entries.put("rv_dok_txt2_6", "\nCordiali saluti,\n[Per favore inserire]");	
		entries.put("rv_dok_txt2_7", "\nCordiali saluti,\n[Per favore inserire]");	
		entries.put("rv_dok_txt2_8", "\nCordiali saluti,\n[Per favore inserire]");	
		entries.put("rv_dok_txt2_9", "\nCordiali saluti,\n[Per favore inserire]");	
		entries.put("rv_dok_txt2_10", "Fino al completo pagamento dei prodotti restano di nostra proprietà (riserva di proprietà).\n\nCordiali saluti,\n[Per favore inserire]");	
		entries.put("rv_dok_txt2_11", "Cordiali saluti,\n[Per favore inserire]");	
		entries.put("rv_dok_txt2_12", "Il tuo conto non verrà piu gravato\n\nCordiali saluti,\n[Per favore inserire]");	
		// This closing uses an angle-bracket token, <SOMMA>, for the amount, next to the
		// exclamation-mark token for the invoice number. The two styles are different strings, and
		// both stay in the text as written.
		entries.put("rv_dok_txt2_13", "Si prega di trasferire l'importo dovuto della fattura <SOMMA> non appena possibile senza detrazioni al nostro conto:\n\n[Si prega di inserire il titolare del conto]\nIBAN: [Per favore inserire]\nBIC: [Per favore inserire]\nCausale del Pagamento: !Numero di fattura!\n\nVorremmo far notare che, in caso di mancato pagamento di fatture per ogni promemoria consequenziali più il ritardo accresce più i costi aumentano.\n\nSe nel caso avete effetuato già il pagamento, non prendete in considerazione questa e -mail.\n\nPer domande sul tuo conto o per ulteriori informazioni non esitate a contattarci via e-mail o tramite il modulo di contatto.\n\nCordiali saluti,\n[Per favore inserire]");	
		entries.put("rv_dok_txt2_14", "Si prega di trasferire l'importo dovuto della fattura <SOMMA> non appena possibile senza detrazioni al nostro conto:\n\n[Si prega di inserire il titolare del conto]\nIBAN: [Per favore inserire]\nBIC: [Per favore inserire]\nCausale del Pagamento: !Numero di fattura!\n\nSe non si prendono disposizioni per il  pagamento dell'importo dovuto, saremo costretti ad affidare l'incarico  ad una società di  recupero crediti . Nel caso così  fosse vi verranno addebitati ulteriori  costi. Se invece l'importo è  stato  già  saldato non prendete in considerazione la seguente  mail.\n\nPer domande sul tuo conto o per ulteriori informazioni non esitate a contattarci via e-mail o tramite il modulo di contatto.\n\nCordiali saluti,\n[Per favore inserire]");	
		entries.put("rv_dok_txt2_15", "Si prega di trasferire l'importo dovuto della fattura <SOMMA> non appena possibile senza detrazioni al nostro conto:\n\n[Si prega di inserire il titolare del conto]\nIBAN: [Per favore inserire]\nBIC: [Per favore inserire]\nCausale del Pagamento: !Numero di fattura!\n\nSe non si prendono disposizioni per il  pagamento dell'importo dovuto, saremo costretti ad affidare l'incarico  ad una società di  recupero crediti . Nel caso così  fosse vi verranno addebitati ulteriori  costi. Se invece l'importo è  stato  già  saldato non prendete in considerazione la seguente  mail.\n\nPer domande sul tuo conto o per ulteriori informazioni non esitate a contattarci via e-mail o tramite il modulo di contatto.\n\nCordiali saluti,\n[Per favore inserire]");	
		
		// The seven document status names are all lower case, unlike most labels, and are numbered
		// 1 to 7.
		entries.put("rv_dok_status_1","respinto");	
		entries.put("rv_dok_status_2","approvato");	
		entries.put("rv_dok_status_3","chiuso");	
		entries.put("rv_dok_status_4","creato");	
		entries.put("rv_dok_status_5","stampato");	
		entries.put("rv_dok_status_6","aperto");	
		entries.put("rv_dok_status_7","inviato");	
		
		// Two numbered rv_ keys name the payment modes, transfer and cash.
		entries.put("rv_891","Trasferimento a conto");
		entries.put("rv_890","Bar");		
		
		// Keys 1 to 40 of this series all get a value here. Every value is the same literal except
		// key 31, which holds a word. The key numbers are the only difference between the entries.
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
		entries.put("nur_de_euerkonto_31","Costi");
		entries.put("nur_de_euerkonto_32","X-X-L");
		entries.put("nur_de_euerkonto_33","X-X-L");
		entries.put("nur_de_euerkonto_34","X-X-L");
		entries.put("nur_de_euerkonto_35","X-X-L");
		entries.put("nur_de_euerkonto_36","X-X-L");
		entries.put("nur_de_euerkonto_37","X-X-L");
		entries.put("nur_de_euerkonto_38","X-X-L");
		entries.put("nur_de_euerkonto_39","X-X-L");
		entries.put("nur_de_euerkonto_40","X-X-L");
		
		
		// Default expense-account names are numbered from rv_ausg_konto_1 to rv_ausg_konto_71.
		// Numbers inside some names, such as a percentage or an amount per kilometre, are only
		// text; nothing here computes with them.
		entries.put("rv_ausg_konto_1", "Gli ammortamenti delle immobilizzazioni");
		entries.put("rv_ausg_konto_2", "Acquisti per ufficio / scrivania, ecc");
		entries.put("rv_ausg_konto_3", "Le attrezzature di lavoro");
		entries.put("rv_ausg_konto_4", "Affitto proporzionale (costi d'esercizio) per i lavoratori autonomi");
		entries.put("rv_ausg_konto_5", "Costi di start-up");
		entries.put("rv_ausg_konto_6", "Spese legali");
		entries.put("rv_ausg_konto_7", "Abbigliamento da lavoro");
		entries.put("rv_ausg_konto_8", "Commissioni bancarie / interesse");
		entries.put("rv_ausg_konto_9", "Contributi alle associazioni professionali");
		entries.put("rv_ausg_konto_10", "Costi d'esercizio del tribunale");
		entries.put("rv_ausg_konto_11", "Abbigliamento da lavoro (tipico)");
		entries.put("rv_ausg_konto_12", "Gita aziendale, feste aziendali");
		entries.put("rv_ausg_konto_13", "Spese forfettarie delle gite aziendali");
		// The percentage is part of the name string. Changing the share means editing this text,
		// and no other value in this file depends on it.
		entries.put("rv_ausg_konto_14", "Spese di rappresentanza 70%");
		entries.put("rv_ausg_konto_15", "Abbigliamento professionale");
		entries.put("rv_ausg_konto_16", "Forniture per ufficio");
		entries.put("rv_ausg_konto_17", "Regalo floreale");
		entries.put("rv_ausg_konto_18", "Computer / Laptop / Accessori");
		entries.put("rv_ausg_konto_19", "Perdita furto (con particolarità)");
		entries.put("rv_ausg_konto_20", "Doppia gestione domestica");
		entries.put("rv_ausg_konto_21", "Solette");
		entries.put("rv_ausg_konto_22", "Assicurazione elettronica");
		entries.put("rv_ausg_konto_23", "Letteratura");
		entries.put("rv_ausg_konto_24", "Spese di viaggio tra casa ed azienda");
		entries.put("rv_ausg_konto_25", "Costi di formazione");
		entries.put("rv_ausg_konto_26", "Bicicletta");		
		entries.put("rv_ausg_konto_27", "Le prestazioni sociali volontarie");		
		entries.put("rv_ausg_konto_28", "Tasse di concessione");
		entries.put("rv_ausg_konto_29", "Regali a 35 €");		
		entries.put("rv_ausg_konto_30", "Costi homepage");		
		entries.put("rv_ausg_konto_31", "Assicurazione di responsabilità (società)");		
		entries.put("rv_ausg_konto_32", "Premio fiscale agli investimenti");		
		entries.put("rv_ausg_konto_33", "Spese Internet");		
		entries.put("rv_ausg_konto_34", "Costi di assistenza / edizioni speciali alternative");		
		entries.put("rv_ausg_konto_35", "Piccoli Elettrodomestici");		
		entries.put("rv_ausg_konto_36", "Le spese di gestione del conto");	
		entries.put("rv_ausg_konto_37", "Leasing");	
		entries.put("rv_ausg_konto_38", "Costi salariali");			
		entries.put("rv_ausg_konto_39", "Costi veicoli/  chilometri percorsi per affari o servizi");
		entries.put("rv_ausg_konto_40", "Spese di parcheggio");
		entries.put("rv_ausg_konto_41", "Lavaggio veicoli");
		entries.put("rv_ausg_konto_42", "Costi di processo");
		entries.put("rv_ausg_konto_43", "Commissioni");
		entries.put("rv_ausg_konto_44", "Rate del mutuo");
		entries.put("rv_ausg_konto_45", "Costi di occupazione");
		entries.put("rv_ausg_konto_46", "L'assicurazione della tutela giudiziaria");
		entries.put("rv_ausg_konto_47", "Le spese di viaggio per documentare");
		// A rate per kilometre written inside a label is still plain text, with no effect on any
		// amount.
		entries.put("rv_ausg_konto_48", "Costi per chilometri percorsi (30 cent a km)");
		entries.put("rv_ausg_konto_49", "Lavaggio abbigliamento da lavoro");
		entries.put("rv_ausg_konto_50", "Riparazione");
		entries.put("rv_ausg_konto_51", "Materiale fornito in comodato d'uso");
		entries.put("rv_ausg_konto_52", "Indennizzo");
		entries.put("rv_ausg_konto_53", "Spese pubblicitarie");
		entries.put("rv_ausg_konto_54", "Tasso d'interesse spese aziendali");
		entries.put("rv_ausg_konto_55", "Costi di consulenza fiscale");
		entries.put("rv_ausg_konto_56", "Donare");
		entries.put("rv_ausg_konto_57", "Tassa professionale (non più detraibile BA)");
		entries.put("rv_ausg_konto_58", "Costi telefonici");
		entries.put("rv_ausg_konto_59", "Handykosten");
		entries.put("rv_ausg_konto_60", "Spese di trasloco");
		entries.put("rv_ausg_konto_61", "Dichiarazioni IVA");
		entries.put("rv_ausg_konto_62", "Incidente con auto");
		entries.put("rv_ausg_konto_63", "Premi assicurativi");
		entries.put("rv_ausg_konto_64", "Costi");
		entries.put("rv_ausg_konto_65", "Imposta pagata");
		entries.put("rv_ausg_konto_66", "Acquisto merci");
		entries.put("rv_ausg_konto_67", "Strumenti");
		entries.put("rv_ausg_konto_68", "Costi pubblicitari");
		entries.put("rv_ausg_konto_69", "Annunci");
		entries.put("rv_ausg_konto_70", "Materiale di imballaggio");
		entries.put("rv_ausg_konto_71", "Spese postali (francobolli, i pacchetti)");		

		// The standard invoice layout is stored in parts under rv_rechnungsvorlage_: a display
		// name here, then the HTML page and two style sheets, css1 and css2. The two sheets differ
		// mainly in where the footer appears.
		entries.put("rv_rechnungsvorlage_bez", "Modello-standard");
		
				
		// A full XHTML page with #name# tokens. One of them, #css#, sits inside the style element
		// so either sheet below can be inserted whole. The footer columns appear twice, in a
		// footer div near the top and a footerhtml div at the end, and each sheet hides one of
		// them. TABB and TABE comments bracket the positions table. Each sum row spans
		// #cols-count-minus-1# columns so the amount lands in the last one: with 7 columns the
		// label spans 6.
		entries.put("rv_rechnungsvorlage_html","<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n<title>Template-R0</title>\n<!--link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage_html.css\" /-->\n<style>#css#</style>\n</head>\n<body>\n\n<div class=\"footer\">\n\t\t#footer_col1#\n\t\t#footer_col2#\n\t\t#footer_col3#\n\t\t#footer_col4#\n</div>\n\n <div>\n \t<div style=\"float:left;width:66%;\">\n\t\t<div id=\"logoDiv\" style=\"background-image:url(#logo#);background-repeat:no-repeat;\"></div>\n\t\t<div style=\"height:#envelope_window#px;\"></div>\n\t\t<div style=\"padding-left:25px;\"><span style=\"font-size:7pt;\"><u>#address1# &#183; #address2# &#183; #address3#</u></span></div>\n\t\t<div style=\"height:50px;font-size: 10pt;padding-left:25px;\">\n \t\t\t#cl_name1##cl_name2_e#<br />#cl_str#<br />#cl_ind# #cl_city#</div>\n\t</div>\n\t<div style=\"float:left;width:33%;\">\n\t\t<h3>#address1#</h3><br />\n\t\t#address2#<br />\n\t\t#address3#<br />\n\t\t#address4#<br />\n\t\t#address5#<br />\n\t\t#address6#<br />\n\t\t#address7#<br />\n\t\t#address8#<br />\n\t\t#address9#<br />\n\t\t#address10#\n\n\t\t<br /><br />\n\t\t#title_number#: #number#<br />\n\t\t#title_cl_number#: #cl_number#<br />\n\t\t#title_date#: #date#\n\t\t<br /><br />\n\t\t#title_servicedate_p# #servicedate#\n\t</div>\n </div>\n <div style=\"clear:both;\"></div> \n \n <div style=\"\">\n \t<br /><br /><h2>#name_b#</h2><br />\n </div>\n \n <div class=\"body_html_min\">\n \n  <div style=\"\"><br />\n#text1#\n </div>\n \n<!--TABB-->\n <div style=\"width:100%;\">\n <br />\n  <table style=\"width:100%;border:thin solid black;visibility:visible;\"  cellspacing=\"0\" class=\"tabPos\">\n  \t<tr>\n\t\t#table_header#\n\t</tr>\n\t#table#\n\t<tr align=\"right\">\t\t\n\t\t<td colspan=\"#cols-count-minus-1#\">#title_sumn_u#</td>\n\t\t<td>#sumn# &#8364;</td>\n\t</tr>\n\t<tr align=\"right\">\n\t\t<td colspan=\"#cols-count-minus-1#\">#title_tax_u#</td>\n\t\t<td>#tax# %</td>\n\t</tr>\n\t<tr align=\"right\">\n\t\t<td colspan=\"#cols-count-minus-1#\">#title_sumtax_u#</td>\n\t\t<td>#sumtax# &#8364;</td>\n\t</tr>\n\t<tr align=\"right\">\n\t\t<td colspan=\"#cols-count-minus-1#\"><b>#title_sum_u#</b></td>\n\t\t<td style=\"border:thin solid black\"><b>#sumb#</b> &#8364;</td>\n\t</tr>\n  </table>\n</div>\n<!--TABE-->\n\n<div style=\"vorlagentext2\"><br />#text2#</div>\n</div>\n\n\n<div class=\"footerhtml\">\n\t\t#footer_col1#\n\t\t#footer_col2#\n\t\t#footer_col3#\n\t\t#footer_col4#\n</div>\n<div style=\"clear:both;\"></div> \n<!--div style=\"height:20px;\"></div-->\n\n</body>\n</html>\n");
		
		
		// @page rules take the margins from #margin_*# tokens for the first page and for later
		// pages, and the -fs- prefixed properties embed the font named by #DEFAULT_FONT_NAME# in
		// PDF output. The footer div becomes a running element placed at bottom-center, and
		// .footerhtml is hidden, so the footer repeats on every page.
		entries.put("rv_rechnungsvorlage_css1", "@font-face {\n    font-family:#DEFAULT_FONT_NAME#;\n    src: url(#DEFAULT_FONT_FILE#);\n    -fs-pdf-font-embed: embed;\n    -fs-pdf-font-encoding: Identity-H;\n}\n\n@page :first { \nsize: 8.27in 11.69in;\nmargin-top: #margin_top#; \nmargin-left: #margin_left#; \nmargin-right: #margin_right#; \nmargin-bottom: #margin_bottom#;\n-fs-flow-top: \"header\";\n-fs-flow-bottom: \"footer\";\n-fs-flow-left: \"left\";\n-fs-flow-right: \"right\";\npadding: 1em;\n}\n\n@page { \nsize: 8.27in 11.69in;\nmargin-top: #margin_top#; \nmargin-left: #margin_left#; \nmargin-right: #margin_right#; \nmargin-bottom: #margin_bottom#;\n-fs-flow-top: \"header\";\n-fs-flow-bottom: \"footer\";\n-fs-flow-left: \"left\";\n-fs-flow-right: \"right\";\npadding: 1em;\n}\n\ndiv.header {\n\tdisplay: block; \n\tposition: running(header);\n}\ndiv.content {\n\tpage-break-after: always;\n}\n@page { \n\t@top-center { \n\t\tcontent: element(header) \n\t}\n}\n@page { \n\t@bottom-center { \n\t\tcontent: element(footer) \n\t}\n}\n\n\nhtml {\n/*background-color: #339;*/\n}\n\nbody {\n\tmargin: 0px;\n\tpadding: 0px;\n\tbackground-color: white;\n\tfont-family:#DEFAULT_FONT_NAME#,Arial Unicode MS,Verdana;\n\tfont-size: 9pt;\n}\n\nb {font-family:Arial, Helvetica, sans-serif;}\nh2 {font-family:Arial, Helvetica, sans-serif;}\n\n\n#logoDiv {\n\theight:100px;\n\twidth:400px; /*300*/\n}\ndiv.vorlagentext2{\n\t\n}\ndiv.body_html_min{\n\tmin-height:0px;\n}\n.tabPos td{\n\tpadding: 3px;\n}\n.tabPos th{\n\tpadding: 3px;\n\tborder:thin solid black;\n\ttext-align:center;\n}\n.tabPos td{\n\tpadding: 3px;\n}\n.trow1{\n\n}\n.trow0{\n\n}\n.tcol1{\n\ttext-align:center;\n}\n.tcol2{\n}\n.tcol3{\n}\n.tcol4{\n\ttext-align:center;\n}\n.tcol5{\n}\n.tcol6{\n\ttext-align:center;\n}\n.tcol7{\n\ttext-align:right;\n}\n.footer{\n\tdisplay: block; \n\twidth: 8in;\n\tposition: running(footer);\n}\n.footerhtml{\n\tvisibility:hidden;\n\tdisplay: none;\n}\n.footer1{\n\tfloat:left;\n\ttext-align:left;\n\t\n\twhite-space: nowrap;\n\toverflow:visible; \n\ttext-overflow: ellipsis;\n}\n.footer2{\n\tfloat:left;\n\ttext-align:left;\n\t\n\twhite-space: nowrap;\n\toverflow:visible; \n\ttext-overflow: ellipsis;\n}\n.footer3{\n\tfloat:left;\n\ttext-align:left;\n\t\n\twhite-space: nowrap;\n\toverflow:visible; \n\ttext-overflow: ellipsis;\n}\n.footer4{\n\tfloat:left;\n\ttext-align:left;\n\t\n\twhite-space: nowrap;\n\toverflow:visible; \n\ttext-overflow: ellipsis;\n}\n");
		
		
		// This sheet has no @page rules. The body gets a 25px margin, div.footer is hidden and
		// .footerhtml spans the full width, so the footer shows once after the content.
		// body_html_min gets a 750px minimum height, which pushes that footer down on a short
		// invoice.
		entries.put("rv_rechnungsvorlage_css2", "@font-face {\n    font-family:#DEFAULT_FONT_NAME#;\n    src: url(#DEFAULT_FONT_FILE#);\n    -fs-pdf-font-embed: embed;\n    -fs-pdf-font-encoding: Identity-H;\n}\n\n\ndiv.header {\n\tdisplay: block; \n\tposition: running(header);\n}\ndiv.content {\n\tpage-break-after: always;\n}\n\n\nhtml {\n/*background-color: #339;*/\n}\n\nbody {\n\tmargin: 25px;\n\tpadding: 0px;\n\tbackground-color: white;\n\tfont-family:#DEFAULT_FONT_NAME#,Arial Unicode MS,Verdana;\n\tfont-size: 9pt;\n}\n\n\n#logoDiv {\n\theight:100px;\n\twidth:400px;\n}\n\n#logoDiv {\n\t\n}\ndiv.vorlagentext2{\n\tmin-height: 200px;\n}\n\ndiv.body_html_min{\n\tmin-height:750px;\n}\n.tabPos th{\n\tpadding: 3px;\n\tborder:thin solid black;\n\ttext-align:center;\n}\n.tabPos td{\n\tpadding: 3px;\n}\n.trow1{\n\n}\n.trow0{\n\n}\n.tcol1{\n\ttext-align:center;\n}\n.tcol2{\n}\n.tcol3{\n}\n.tcol4{\n\ttext-align:center;\n}\n.tcol5{\n}\n.tcol6{\n\ttext-align:center;\n}\n.tcol7{\n\ttext-align:right;\n}\ndiv.footer {\n\tvisibility:hidden;\n}\n.footerhtml {\n\twidth: 100%;\n}\n.footer1{\n\tfloat:left;\n\ttext-align:left;\n\t\n\twhite-space: nowrap;\n\toverflow:visible; \n\ttext-overflow: ellipsis;\n}\n.footer2{\n\tfloat:left;\n\ttext-align:left;\n\t\n\twhite-space: nowrap;\n\toverflow:visible; \n\ttext-overflow: ellipsis;\n}\n.footer3{\n\tfloat:left;\n\ttext-align:left;\n\t\n\twhite-space: nowrap;\n\toverflow:visible; \n\ttext-overflow: ellipsis;\n}\n.footer4{\n\tfloat:left;\n\ttext-align:left;\n\t\n\twhite-space: nowrap;\n\toverflow:visible; \n\ttext-overflow: ellipsis;\n}\n");
		
		
		// The display name of the default invoice type, separate from the template name above.
		entries.put("rv_rechnungsart_bez", "Fattura standard");	
		
		
		// Seven numbered rv_ keys give the headings of the positions table. Both style sheets
		// define the alignment classes tcol1 to tcol7, the same count as these headings.
		entries.put("rv_638", "Nr.");
		entries.put("rv_338", "ID");
		entries.put("rv_895", "Posizione");
		entries.put("rv_420", "Fattore");
		entries.put("rv_278", "Unità");
		entries.put("rv_337", "Prezzo");
		entries.put("rv_53", "Importo");
		
				
		// Labels added after the default data: usage period, external number, recipient and a
		// street label with a comma in its key.
		entries.put("nutzdauer", "Termine d'uso");
		
		entries.put("extnummer", "Ext. numero");
		entries.put("empfaenger", "Destinatario");
		entries.put("strasse,_hausnummer", "Via, numero civico");
		// Reasons for stock movements, each keyed as artikel_ plus a German past participle
		// phrase.
		entries.put("artikel_manuell_hinzugefuegt", "Articolo aggiunto manualmente");
		entries.put("artikel_manuell_geaendert", "Articolo modificato manualmente");
		entries.put("artikel_zusammengefuegt", "Articoli messi insieme");
		entries.put("artikel_aus_lieferung_erhalten", "Articoli ricevuti dalla consegna");
		entries.put("artikel_an_kunden_abgegeben", "Articoli consegnati ai clienti");
		entries.put("rest", "Restante");
		// Save, update and delete failure messages, each keyed by its full German sentence.
		entries.put("das_objekt_konnte_nicht_gespeichert_werden.", "Non è stato possibile salvare l'oggetto.");
		entries.put("datenbank_wird_aktualisiert", "Il database è in fase di aggiornamento");
		// The value contains escaped double quotes around the draft state word. In the stored
		// string they are plain quote marks.
		entries.put("die_abrechnung_kann_nicht_mehr_veraendert_werden._der_status_muss_entwurf_sein.", "L'account non può più essere modificato. Lo stato deve essere \"Bozza\".");
		// land_def stores a single country name as a value. The _def key suffix sets it apart from
		// the land field label above.
		entries.put("land_def", "Italia");
		entries.put("prueflinger_auswaehlen","Seleziona esaminato");
		entries.put("kostenvoranschlag","Costo stimato");
		entries.put("auftrag","Ordine");
		entries.put("auftraege","Ordini");
		entries.put("farbe","Colore");
		entries.put("ausgangsdatum_der_ware","Data di inizio della merce");
		entries.put("eingangsdatum_der_ware","Data di ricevimento della merce");
		// The trial message key joins two sentences with a comma inside the second. The value ends
		// without a stop, so any text after it has to bring its own.
		entries.put("ihre_testperiode_ist_abgelaufen._um_eine_vollstaendige_version_zu_erwerben,_besuchen_sie_bitte_die_internetseite","Il periodo di prova è scaduto. Per una versione completa del software visita la nosta pagina web");
		
		// General failure messages, including the check that compares program and database
		// versions.
		entries.put("es_ist_ein_fehler_aufgetreten._bitte_versuchen_sie_es_erneut.","C'è stato un errore. Per favore riprova.");
		entries.put("fehler_bei_der_aktualisierung_der_datenbank.","Aggiornamento del database non riuscito.");
		entries.put("das_programm_hat_eine_aeltere_version_als_die_datenbank._bitte_aktualisieren_sie_das_programm.","Il programma è più vecchio del database. Si prega di aggiornare il programma.");
		entries.put("datenbank-version","Versione del database");
		entries.put("das_objekt_konnte_nicht_geloescht_werden.","L'oggetto non può essere cancellato.");
		// The longest message key runs two sentences with a comma. One wording change in the
		// German text would make it a different key.
		entries.put("das_objekt_mit_der_bezeichnung_ist_nicht_gefunden._es_kann_sein,_dass_dieses_inzwischen_von_einem_anderen_benutzer_geloescht_oder_umbenannt_wurde.","L'oggetto con questa designazione non è stato trovato. Potrebbe essere stato eliminato o rinominato da un altro utente.");
		
		// Clipboard labels for insert, copy, cut and select all are the last puts of the
		// constructor. The body ends after them, and the instance is then complete.
		entries.put("einfuegen","Inserire");
		entries.put("kopieren","Copia");
		entries.put("ausschneiden","Ritagliare");
		entries.put("alles_markieren","Seleziona tutto");
    }
    
}
