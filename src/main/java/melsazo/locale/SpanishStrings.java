/*
 * Supplies the Spanish wording for the program's screens, messages, letters, e-mails and invoice
 * output as key-value pairs. The only code is a constructor that calls put on the entries table it
 * inherits from Dictionary, once per pair. The table is therefore complete as soon as construction
 * returns, and nothing in this class changes it afterwards. Most keys are lower-case German
 * phrases with underscores for spaces; a few families use coded keys such as rv_, cloud or
 * nur_de_euerkonto_ followed by a number. Besides one-line labels, the values include multi-line
 * letter and mail bodies with marker words set between exclamation marks, and an XHTML invoice
 * layout with two stylesheets that hold #…# tokens.
 */
package melsazo.locale;

/**
 * Declares no fields or methods of its own. Its whole effect is the content of entries. Nothing in
 * this file declares or imports entries, so it can only be a member reached through Dictionary.
 * Any key that other code asks for has to be spelled here exactly as it is put, because these
 * strings are the only Spanish text this class provides.
 */
public class SpanishStrings extends Dictionary {

  /**
   * Java runs Dictionary's constructor before the first statement here, so entries has to exist by
   * then. If it were still null, the first put would throw a NullPointerException and no
   * SpanishStrings object would be built. After that, the puts run top to bottom on every
   * construction. Building a second instance repeats all of them and produces a second table with
   * the same content.
   */
  public SpanishStrings() {
    // Generic words come first: yes, no, status, save, cancel, add and delete. Keys use the German
    // word in lower case with umlauts and ß spelled out, as in hinzufuegen and loeschen. A key
    // typed with a real umlaut or a capital letter is a different string from the one put here.
    entries.put("ja", "Si");
    entries.put("nein", "No");
    // The status_pl key further down maps to this same Spanish word. Where the German singular and
    // plural are spelled alike, the plural gets its own key with a _pl suffix, as benutzer_pl,
    // artikel_pl, mitarbeiter_pl and versandstatus_pl do, so the caller picks the form through the
    // key.
    entries.put("status", "Estado");
    entries.put("speichern", "Guardar");
    entries.put("abbrechen", "Cancelar");
    // Accented letters, ñ, ¿ and € are written directly in the Java source. The compiler must
    // therefore read this file in the encoding it was saved in. Otherwise these characters come
    // out as wrong symbols in every value that contains them.
    entries.put("hinzufuegen", "Añadir");
    entries.put("loeschen", "Borrar");
    entries.put("bezeichnung", "Designación");
    // The two forms of address are stored as abbreviated Spanish titles that include the trailing
    // period, so any text put next to them gets "Sra." or "Sr." exactly as written.
    entries.put("frau", "Sra.");
    entries.put("herr", "Sr.");
    entries.put("telefon", "Teléfono");
    // The key keeps the hyphen of the German phrase. Keys in general keep hyphens, periods,
    // slashes, commas, parentheses, colons and quotes from the phrase they were made from. Each of
    // these characters is part of the key string that a lookup has to match.
    entries.put("e-mail", "Correo electrónico");
    entries.put("firma", "Empresa");
    entries.put("verbindung", "Conexión");
    entries.put("benutzer", "Usuario");
    // Both "password" here and "passwort" further down map to Contraseña. They are separate keys
    // with separate values, so rewording one leaves the other unchanged. The same holds for other
    // pairs with equal Spanish text, such as logout and ausloggen.
    entries.put("password", "Contraseña");
    entries.put("lokale_datenbank", "Base local de datos");
    entries.put("verbindungsaufbau", "Conectividad");
    // A key made from a whole sentence keeps that sentence's final period, and the Spanish value
    // ends with a period as well. The same phrase without the period would be a different key with
    // no entry in this table.
    entries.put("bitte_waehlen_sie_einen_daten-server_aus.", "Por favor, seleccione el servidor de datos.");
    entries.put("zentrale_datenbank", "Base central de datos");
    entries.put("datenbanktyp", "Tipo de la base de datos");
    entries.put("url", "URL");
    // These labels cover the database connection: central and local database, type, URL, user and
    // password. In the two db- values the hyphen from the German compound is carried into the
    // Spanish text as well.
    entries.put("db-benutzer", "Base de datos-usuario");
    entries.put("db-password", "Base de datos-contraseña");
    entries.put("hilfe", "Ayuda");
    // Some words, such as login and url, keep the same spelling as their Spanish value. They are
    // still real entries, and a lookup of these keys finds text only because they are put here
    // like any other pair.
    entries.put("login", "Login");
    entries.put("aendern", "Cambiar");
    entries.put("daten_merken", "Memorizar los datos");
    entries.put("demo-version", "Versión demo");
    // The key and the value name the portal differently. The key is only the identifier that
    // lookups must match, so changing the Spanish title means editing the value and leaving the
    // key as it is.
    entries.put("temia_business_portal", "Portal de negocios Orvanta");
    // Names of the main areas follow: customers, invoices, documents, evaluations, users, support,
    // settings, logout and journal. The plural form of users comes from benutzer_pl rather than
    // from benutzer.
    entries.put("kundenverwaltung", "Base de datos de clientes");
    entries.put("kunden", "Clientes");
    entries.put("rechnungen", "Facturas");
    entries.put("dokumente", "Documentos");
    entries.put("auswertungen", "Evaluaciones");
    entries.put("benutzer_pl", "Usuario");
    entries.put("support", "Soporte técnico");
    entries.put("einstellungen", "Ajustes");
    entries.put("logout", "Cerrar sesión");
    entries.put("journal", "Informe");
    entries.put("kunde", "Cliente");
    // The prefix for a "new …" label follows German grammatical gender, as in neuer_kunde,
    // neue_rechnung and neues_dokument. A key built for such a label must use the prefix spelled
    // here, or it names a different entry or none at all.
    entries.put("neuer_kunde", "Nuevo cliente");
    entries.put("aktualisieren", "Actualizar");
    entries.put("filterbegriff", "Filtro");
    entries.put("tabelleneinstellungen", "Ajustes de tabla");
    // This prompt and the similar ones built with markieren or auswaehlen further down are
    // different keys, each with its own Spanish wording. Which key is chosen decides which
    // sentence appears.
    entries.put("bitte_waehlen_sie_eine_zeile_aus.", "Favor de seleccionar una fila.");
    // Question keys leave out the question mark, while their Spanish values carry both ¿ and ?. A
    // lookup must not add a ? to the key, and an edit to the value should keep both marks.
    entries.put("wollen_sie_wirklich_folgende_objekte_loeschen", "¿Realmente desea eliminar los siguientes objetos?");
    entries.put("tabelle_ausdrucken", "Imprimir tabla");
    // These are the table actions: print, export to CSV and save as PDF. The CSV and PDF names
    // keep the same spelling in key and value, with a hyphen in the key and a space in the Spanish
    // text.
    entries.put("tabelle_in_csv-format_exportieren", "Exportar tabla a formato CSV");
    entries.put("tabelle_als_pdf-datei_abspeichern", "Guardar gráfico como archivo PDF");
    entries.put("tabelle", "Tabla");
    entries.put("tabelle_anzeigen", "Mostrar tabla");
    entries.put("tabellarische_darstellung", "Representación tabular");
    entries.put("tabellen", "Tablas");
    entries.put("ausdruck", "Imprimir");
    entries.put("spalten_festlegen", "Establecer columnas");
    // The slash belongs to this single key. spalten_ein/ausblenden is one identifier, not a path
    // and not two separate keys.
    entries.put("spalten_ein/ausblenden", "Columnas Mostrar / Ocultar");
    entries.put("spalten_zum_anzeigen", "Columnas para mostrar");
    // These are sorting and column-layout labels: sort by column, remaining columns, column count,
    // column widths, change order and sort ascending.
    entries.put("sortieren_nach_spalten", "Ordenar por columna");
    entries.put("restliche_spalten", "Columnas restantes");
    entries.put("spaltenanzahl", "Número de columnas");
    entries.put("spaltenbreiten", "Ancho de columna");
    entries.put("sortierung_aendern", "Cambiar orden");
    entries.put("aufsteigend_sortieren", "Ordenar de forma ascendente");
    // These are document properties for printing a table: title, subtitle, comment and landscape
    // format. The weiter entry after them gives the label for moving to the next step.
    entries.put("dokumentenmerkmale", "Características del documento");
    entries.put("titel", "Título");
    entries.put("untertitel", "Subtítulos");
    entries.put("kommentar", "Comentario");
    entries.put("querformat", "Formato transversal");
    entries.put("weiter", "Siguiente");
    // Print and save failures come next, together with the Error and Confirmation captions. Each
    // message key spells out the whole German sentence including its final period, and the Spanish
    // value ends in the same way.
    entries.put("das_dokument_konnte_nicht_ausgedruckt_werden.", "El documento no puede ser imprimido.");
    entries.put("fehler", "Error");
    entries.put("das_dokument_konnte_nicht_gespeichert_werden.", "El documento no pudo ser guardado.");
    entries.put("bestaetigung", "Confirmación");
    entries.put("die_daten_sind_erfolgreich_exportiert.", "Los datos han sido exportados con éxito.");
    // This message and the one two entries below differ only in the German verb, angezeigt or
    // hinzugefuegt. A typo in that one word selects the other message or finds nothing.
    entries.put("mindestens_eine_spalte_muss_angezeigt_werden.", "Se debe mostrar al menos una columna.");
    entries.put("nicht_anzeigen", "No mostrar");
    entries.put("mindestens_eine_spalte_muss_hinzugefuegt_werden.", "Se debe adicionar al menos una columna.");
    entries.put("sortierung", "Clasificación");
    entries.put("verfuegbare_felder", "Campos disponibles");
    // These are file and folder chooser labels for CSV, PDF, images and folders. Singular and
    // plural image labels are separate keys, bild and bilder.
    entries.put("csv-format", "Formato CSV");
    entries.put("bild", "Imagen");
    entries.put("bilder", "Imágenes");
    entries.put("pdf-format", "Formato PDF");
    entries.put("datei_auswaehlen", "Elegir archivo");
    entries.put("pdf-datei_auswaehlen", "Seleccionar archivo PDF");
    entries.put("csv-datei_auswaehlen", "Seleccionar archivo CSV");
    entries.put("verzeichnis_auswaehlen", "Seleccionar carpeta");
    // name1 to name3 are numbered field keys rather than phrases. Their Spanish values label them
    // as surname, first name and additional name, in that order.
    entries.put("name1", "Apellido");
    entries.put("name2", "Nombre");
    entries.put("name3", "Nombre adicional");
    // createdt, createtime, updatedt and updatetime look like field identifiers rather than German
    // phrases. Their values label the creation date and time and the modification date and time.
    entries.put("createdt", "Fecha de creación");
    entries.put("createtime", "Hora de creación");
    entries.put("updatedt", "Fecha de modificación");
    entries.put("updatetime", "Hora de modificación");
    // These are category labels in singular and plural, a subcategory label, and "andere" for
    // everything outside a category.
    entries.put("kategorie", "Categoría");
    entries.put("subkategorie", "Subcategoría");
    entries.put("kategorien", "Categorías");
    entries.put("andere", "Otros");
    // These are address fields: address, delivery address, addresses, postcode, city, country and
    // region. plz is the German postcode abbreviation, and its Spanish value spells the term out
    // in full.
    entries.put("adresse", "Dirección");
    entries.put("lieferadresse", "Dirección de entrega");
    entries.put("adressen", "Direcciones");
    entries.put("plz", "Código postal");
    entries.put("ort", "Ciudad");
    entries.put("land", "País");
    entries.put("region", "Región");
    // These are bank fields: account holder, IBAN, BIC and bank name. IBAN and BIC keep the same
    // spelling in both languages.
    entries.put("kontoinhaber", "Titular de la cuenta");
    entries.put("iban", "IBAN");
    entries.put("bic", "BIC");
    entries.put("bankname", "Nombre del banco");
    // There are ten extra-field labels numbered 1 to 10, and the number in each key matches the
    // number in its value. A key for 0 or for 11 has no entry in this table.
    entries.put("zusatzfeld_1", "Campo adicional 1");
    entries.put("zusatzfeld_2", "Campo adicional 2");
    entries.put("zusatzfeld_3", "Campo adicional 3");
    entries.put("zusatzfeld_4", "Campo adicional 4");
    entries.put("zusatzfeld_5", "Campo adicional 5");
    entries.put("zusatzfeld_6", "Campo adicional 6");
    entries.put("zusatzfeld_7", "Campo adicional 7");
    entries.put("zusatzfeld_8", "Campo adicional 8");
    entries.put("zusatzfeld_9", "Campo adicional 9");
    entries.put("zusatzfeld_10", "Campo adicional 10");
    entries.put("zusatzfelder", "Campos adicionales");
    entries.put("anrede", "Título");
    entries.put("strasse", "Calle");
    // c/o keeps its slash in both key and value. Here the Spanish text equals the key.
    entries.put("c/o", "c/o");
    entries.put("firmenname", "Nombre de la empresa");
    entries.put("firmenform", "Forma legal");
    entries.put("internetseite_1", "Sitio web 1");
    entries.put("internetseite_2", "Sitio web 2");
    entries.put("bemerkung", "Observación");
    entries.put("bankdaten", "Datos del banco");
    entries.put("nummer", "Número");
    // The key keeps both periods of the German abbreviation ust.-id. The related keys ust.,
    // ust.-satz and ust.-gesamt further down follow the same spelling, each as its own key.
    entries.put("ust.-id.", "Numero de impuesto");
    // Telephone and e-mail each come in two numbered variants, _1 and _2, next to the unnumbered
    // telefon and e-mail keys near the top.
    entries.put("telefon_1", "Teléfono 1");
    entries.put("telefon_2", "Teléfono 2");
    entries.put("e-mail_1", "Correo electrónico 1");
    entries.put("e-mail_2", "Correo electrónico 2");
    entries.put("schliessen", "Cerrar");
    entries.put("allgemein", "En general");
    // These are tab or section labels for master data, general data and the modified state. They
    // are single words with no punctuation in key or value.
    entries.put("stammdaten", "Datos Maestros");
    entries.put("geaendert", "Modificado");
    entries.put("rechnung", "Factura");
    entries.put("neue_rechnung", "Nueva factura");
    entries.put("dokument", "Documento");
    entries.put("neues_dokument", "Nuevo documento");
    entries.put("aufgabe", "Tarea");
    entries.put("aufgaben", "Tareas");
    entries.put("neue_aufgabe", "Nueva tarea");
    entries.put("neuer_benutzer", "Usuario nuevo");
    // Transaction and money-account labels follow, each in singular, plural and "new" form, the
    // same three-way pattern as the lookup tables that come after them.
    entries.put("transaktion", "Transacción");
    entries.put("transaktionen", "Transacciones");
    entries.put("geldkonto", "Cuenta");
    entries.put("geldkonten", "Cuentas");
    entries.put("neues_geldkonto", "Nueva cuenta de efectivo");
    // From here on, many lookup tables have a singular, a plural and a new-entry key, for example
    // land, laender and neues_land. The plural is usually its own German word rather than a _pl
    // suffix.
    entries.put("laender", "Países");
    entries.put("neues_land", "País nuevo");
    entries.put("sprache", "Idioma");
    entries.put("sprachen", "Idiomas");
    entries.put("neue_sprache", "Idioma nuevo");
    entries.put("versandart", "Método de entrega");
    entries.put("versandarten", "Métodos de entrega");
    entries.put("neue_versandart", "Nuevo método de entrega");
    entries.put("benutzergruppe", "Grupo de usuarios");
    entries.put("benutzergruppen", "Grupos de usuarios");
    // The VAT-rate labels appear as singular, plural and new. Both key and value use the local
    // short names for value-added tax.
    entries.put("umsatzsteuersatz", "Tasa de IVA");
    entries.put("umsatzsteuersaetze", "Tasas de IVA");
    entries.put("neuer_umsatzsteuersatz", "Nueva tasa de IVA");
    entries.put("nummerierung", "Numeración");
    entries.put("weitere", "Otro");
    entries.put("neue_anrede", "Solicitud nueva");
    entries.put("anreden", "Solicitudes");
    // rechtsform and firmenform above both concern the legal form. They are separate keys with
    // separate Spanish wording.
    entries.put("rechtsform", "Tipo societario");
    entries.put("rechtsformen", "Formas legales");
    entries.put("neue_rechtsform", "Forma legal nueva");
    entries.put("meine_daten", "Mis datos");
    entries.put("leistung", "Servicio");
    entries.put("leistungskatalog", "Catálogo de servicios");
    entries.put("neue_leistung", "Servicio nuevo");
    entries.put("neue_kategorie", "Categoría nueva");
    entries.put("subkategorien", "Subcategorías");
    entries.put("neue_subkategorie", "Subcategoría nueva");
    // Discount, logo, address, footer and bank-data labels each come in the same singular, plural
    // and new triple where a plural exists.
    entries.put("rabatt", "Descuento");
    entries.put("rabatte", "Descuentos");
    entries.put("neuer_rabatt", "Descuento nuevo");
    entries.put("logo", "Logotipo");
    entries.put("logos", "Logotipos");
    entries.put("neues_logo", "Logotipo nuevo");
    entries.put("neue_adresse", "Dirección nueva");
    entries.put("fusszeile", "Pie de página");
    entries.put("fusszeilen", "Pies de página");
    entries.put("neue_fusszeile", "Nuevo pie de página");
    entries.put("neue_bankdaten", "Datos nuevos bancarios");
    // E-mail templates, document types, document texts and payment terms keep hyphens and
    // underscores in their keys, for example e-mail_vorlage and neue_e-mail_vorlage.
    entries.put("e-mail_vorlage", "Plantilla de correo electrónico");
    entries.put("e-mail_vorlagen", "Plantillas de correo electrónico");
    entries.put("neue_e-mail_vorlage", "Plantilla nueva de correo electrónico");
    entries.put("dokumentenart", "Tipo de documento");
    entries.put("dokumentenarten", "Tipos de documentos");
    entries.put("neue_dokumentenart", "Tipo nuevo de documento");
    entries.put("dokumententext", "Texto del documento");
    entries.put("dokumententexte", "Textos del documento");
    entries.put("neuer_dokumententext", "Texto nuevo del documento");
    entries.put("zahlungsfrist", "Plazo de pago");
    entries.put("zahlungsfristen", "Plazos de pago");
    entries.put("neue_zahlungsfrist", "Plazo nuevo de pago");
    entries.put("versandstatus", "Estado de entrega");
    entries.put("versandstatus_pl", "Estados de entrega");
    entries.put("neuer_versandstatus", "Estado nuevo de entrega");
    // The shipping-user keys keep the hyphen from versand-benutzer, and their plural uses the _pl
    // suffix because the German plural is spelled the same.
    entries.put("versand-benutzer", "Remitente");
    entries.put("versand-benutzer_pl", "Remitentes");
    entries.put("neuer_versand-benutzer", "Remitente nuevo");
    entries.put("bestellweg", "Canal de orden");
    entries.put("bestellwege", "Canales de pedido");
    entries.put("neuer_bestellweg", "Método nuevo de pedido");
    entries.put("zahlungsmethode", "Método de pago");
    entries.put("zahlungsmethoden", "Métodos de pago");
    entries.put("neue_zahlungsmethode", "Método nuevo de pago");
    // HTML templates, the print preview and invoice types and texts follow. html-vorlage keeps its
    // hyphen, and the Spanish keeps HTML in upper case.
    entries.put("html-vorlage", "Plantilla HTML");
    entries.put("html-vorlagen", "Plantillas HTML");
    entries.put("neue_html-vorlage", "Plantilla nueva HTML");
    entries.put("druckansicht", "Vista de impresión");
    entries.put("rechnungsart", "Tipo de factura");
    entries.put("rechnungsarten", "Tipos de facturas");
    entries.put("neue_rechnungsart", "Tipo nuevo de factura");
    entries.put("rechnungstext", "Texto en Factura");
    entries.put("rechnungstexte", "Textos de factura");
    entries.put("neuer_rechnungstext", "Texto nuevo de factura");
    entries.put("regionen", "Regiones");
    entries.put("neue_region", "Región nueva");
    entries.put("neue_benutzergruppe", "Nuevo grupo de usuarios");
    // This message is for an object that another user already has open for editing. gesperrt_am
    // and objekt-id right after it label a lock date and an object id.
    entries.put("das_objekt_befindet_sich_bereits_in_der_bearbeitung_von_einem_anderen_benutzer.", "El objeto está siendo editado actualmente por otro usuario.");
    entries.put("gesperrt_am", "Fecha de bloqueo");
    entries.put("objekt-id", "ID del objeto");
    entries.put("kontaktdaten", "Datos de contacto");
    // The alternative delivery address has its own key, separate from lieferadresse. Further down,
    // abw._adresse holds a shorter variant with an abbreviation period inside the key.
    entries.put("abweichende_lieferadresse", "Dirección adicional de entrega");
    entries.put("bitte_eine_zeile_markieren.", "Por favor seleccione una barra.");
    // These are invoice list columns: date, gross total, overall, payment status, paid on, due by,
    // creator, last editor, internal note, VAT total, net total and number of items.
    entries.put("datum", "Fecha");
    entries.put("summe_brutto", "Total bruto");
    entries.put("gesamt", "En total");
    entries.put("zahlungsstatus", "Estado del pago");
    entries.put("bezahlt_am", "Fecha de pago");
    entries.put("zu_zahlen_bis", "A pagar hasta");
    entries.put("ersteller", "Creador");
    entries.put("letzter_bearbeiter", "Último editor");
    entries.put("interne_notiz", "Nota");
    entries.put("summe_umsatzsteuer", "Impuesto general de las ventas");
    entries.put("summe_netto", "Total neto");
    entries.put("anzahl_der_positionen", "Número de posiciones");
    // These are customer reference fields: number, designation, category and contact person.
    entries.put("kundennummer", "Número de cliente");
    entries.put("kundenbezeichnung", "Designación del cliente");
    entries.put("kundenkategorie", "Categoría de los clientes");
    entries.put("ansprechpartner", "Persona de contacto");
    // postversand_am and versanddatum are two keys with the same Spanish text, Fecha de envío, so
    // the two columns look identical in Spanish.
    entries.put("postversand_am", "Fecha de envío");
    entries.put("versanddatum", "Fecha de envío");
    entries.put("versand", "Envío");
    entries.put("versandpreis", "Costo de envío");
    entries.put("preistyp", "Tipo de precio");
    entries.put("bearbeiter", "Ejecutor");
    // ust.-satz, netto, ust. and brutto label the rate, net, VAT and gross values of an item. ust.
    // with its period is a separate key from ust.-satz.
    entries.put("ust.-satz", "Tasa de IVA");
    entries.put("netto", "Neto");
    entries.put("ust.", "IVA");
    entries.put("brutto", "Bruto");
    entries.put("textblock_1", "Bloque de Texto 1");
    entries.put("textblock_2", "Bloque de Texto  2");
    // These are contract, membership, tariff and account fields for invoices. They are single-line
    // labels with no markers in key or value.
    entries.put("vertragsnummer", "Número de contrato");
    entries.put("mitgliedsnummer", "Número de miembro");
    entries.put("tarif", "Tarifa");
    entries.put("kontonummer", "Número de cuenta");
    entries.put("kontobezeichnung", "Nombre de la cuenta");
    // leistung_ab and leistung_bis label the start and end of a service period. Both Spanish
    // values begin with the same phrase so that they read as a pair.
    entries.put("leistung_ab", "Fecha de ejecución del");
    entries.put("leistung_bis", "Fecha de ejecución hasta");
    entries.put("verwendungszweck", "Propósito");
    entries.put("eigene_adresse", "Dirección propia");
    entries.put("brieffenster", "Ventana de carta");
    // There are ten numbered line labels, zeile_1 to zeile_10. A number outside that range has no
    // entry.
    entries.put("zeile_1", "Línea 1");
    entries.put("zeile_2", "Línea 2");
    entries.put("zeile_3", "Línea 3");
    entries.put("zeile_4", "Línea 4");
    entries.put("zeile_5", "Línea 5");
    entries.put("zeile_6", "Línea 6");
    entries.put("zeile_7", "Línea 7");
    entries.put("zeile_8", "Línea 8");
    entries.put("zeile_9", "Línea 9");
    entries.put("zeile_10", "Línea 10");
    // These are task fields: subject, current editor, description and priority. akt._bearbeiter
    // keeps the abbreviation period followed by an underscore inside the key.
    entries.put("betreff", "Tema");
    entries.put("akt._bearbeiter", "Editor actual");
    entries.put("beschreibung", "Descripción");
    entries.put("prioritaet", "Prioridad");
    entries.put("bitte_warten", "Por favor, espere");
    entries.put("prioritaeten", "Prioridades");
    entries.put("neue_prioritaet", "Prioridad nueva");
    // These are change-history columns: history, details, action, old value, new value, type,
    // created and deleted.
    entries.put("historie", "Historia");
    entries.put("details", "Detalles");
    entries.put("aktion", "Acción");
    entries.put("alter_wert", "Valor viejo");
    entries.put("neuer_wert", "Valor nuevo");
    entries.put("typ", "Tipo");
    entries.put("erstellt", "Creado");
    entries.put("geloescht", "Eliminado");
    // These are labels for adding an item to an invoice: take over entry, create, price, booked,
    // factor, unit price, and the invoice item in singular, plural and new.
    entries.put("eintrag_uebernehmen", "Agregar entrada");
    entries.put("anlegen", "Crear");
    entries.put("preis", "Precio");
    entries.put("gebucht", "Reservado");
    entries.put("faktor", "Factor");
    entries.put("einzelnpreis", "Precio por unidad");
    entries.put("neue_rechnungsposition", "Posición nueva de factura");
    entries.put("rechnungsposition", "Elemento facturado");
    entries.put("rechnungspositionen", "Artículos facturados");
    entries.put("abw._adresse", "Dirección adicional");
    entries.put("ausdrucken", "Imprimir");
    entries.put("summen", "Montos");
    // The comma and the underscore both belong to the key offen,_zu_zahlen_bis, and the Spanish
    // value keeps a comma in the same place.
    entries.put("offen,_zu_zahlen_bis", "Abrir, pagar hasta");
    entries.put("storniert", "Cancelado");
    entries.put("ust.-gesamt", "IVA total");
    // These are item kinds that an invoice line can stand for: sending or receiving goods, a
    // catalogue service, a new service, stock goods, a new article, free entry, and time
    // information.
    entries.put("artikel_versenden", "Enviar artículo");
    entries.put("artikel_erhalten", "Obtener artículos");
    entries.put("dienstleistung_aus_katalog", "Servicio del catálogo");
    entries.put("neue_diensleistung", "Servicio nuevo");
    entries.put("artikel_vom_lager", "Artículo del almacén");
    entries.put("neuer_artikel", "Nuevo artículo");
    entries.put("freie_eingabe", "Entrada libre");
    entries.put("zeitangaben", "Indicación de tiempo");
    entries.put("bestand", "Reservas");
    entries.put("dienstleistung", "Servicio");
    entries.put("artikel", "Artículo");
    entries.put("summe", "Suma");
    entries.put("anzahl", "Cantidad");
    entries.put("umsatzsteuer", "Impuesto sobre el valor agregado");
    // These are item amount labels: net price, barcode, and booked and unbooked quantity. The
    // barcode key here and strichcode further down are separate keys that both give Código de
    // barras.
    entries.put("netto-preis", "Precio Neto");
    entries.put("barcode", "Código de barras");
    entries.put("anzahl_gebucht", "Cantidad reservada");
    entries.put("anzahl_nicht_gebucht", "Cantidad no reservada");
    // These two confirmation sentences keep their final period in key and value, and each fits on
    // one short line.
    entries.put("das_objekt_ist_hinzugefuegt.", "Objeto añadido.");
    entries.put("das_objekt_ist_nicht_gefunden.", "Objeto no encontrado.");
    // These are labels for a two-step setup assistant. Keys exist only for step 1 of 2 and step 2
    // of 2, so a third step would have no text here.
    entries.put("programm-assistent", "Asistente del programa");
    entries.put("schritt_1_von_2", "Paso 1 de 2");
    entries.put("schritt_2_von_2", "Paso 2 de 2");
    entries.put("standard-adresse", "Dirección estándar");
    entries.put("standard-fusszeile", "Pie de página estándar");
    // This key is a long German sentence that includes its commas and final period. A single
    // changed character anywhere in it makes the lookup miss.
    entries.put("bitte_legen_sie_einmalig_ihre_adresse_fest,_die_auf_ihren_rechnungen_angedruckt_werden_soll.", "Por favor indique su dirección que será impresa en Sus facturas.");
    entries.put("adresszeile_1", "Barra de direcciones 1");
    entries.put("adresszeile_2", "Barra de direcciones 2");
    entries.put("adresszeile_3", "Barra de direcciones 3");
    entries.put("bitte_legen_sie_ihre_fusszeile_fest.", "Por favor indique el pie de página.");
    // spalte_1 to spalte_4 label four footer columns, and the matching _dummy keys give multi-line
    // text for each one. Every \n in those values is a Java newline escape that starts a new line
    // in the stored string.
    entries.put("spalte_1", "columna 1");
    entries.put("spalte_2", "columna 2");
    entries.put("spalte_3", "columna 3");
    entries.put("spalte_4", "columna 4");
    entries.put("spalte_1_dummy", "Empresa: \nnombre de la compañía, \ndirector, \nreg. número-");
    entries.put("spalte_2_dummy", "Dirección: \nnombre en el buzón, \ncalle, número de casa, \ncódigo postal, ciudad, \nEspaña");
    entries.put("spalte_3_dummy", "Contactos: teléfono +34 (91) 111 11 11, fax +34 (91) 111 11 12, correo electrónico, web: www.");
    entries.put("spalte_4_dummy", "Cuenta bancaria: \nCarmen Vidal Ortiz, \nIBAN:, \nBIC:, \nnombre del banco:");
    entries.put("fertig", "Listo");
    // anzahl_der_spalten and spaltenanzahl further up both mean column count. They are separate
    // keys with slightly different Spanish spelling.
    entries.put("anzahl_der_spalten", "Numero de columnas");
    entries.put("kein_kunde_ist_hinzugefuegt.", "Cliente no agregado.");
    entries.put("texte", "Texto");
    // These are invoice template, layout, preview, PDF and e-mail actions, followed by the service
    // date, service period, invoice date and invoice number.
    entries.put("rechungsvorlage", "Plantilla de factura");
    entries.put("layout", "Diseño");
    entries.put("preview", "Vista previa");
    entries.put("speichern_in_pdf-format", "Guardar en formato PDF");
    entries.put("per_e-mail_verschicken", "Enviar por e-mail");
    entries.put("leistungsdatum", "Fecha de ejecución");
    entries.put("leistungsperiode", "Periodo de ejecución");
    entries.put("rechnungsdatum", "Fecha de facturación");
    entries.put("rechnungsnummer", "Número de factura");
    entries.put("bitte_zuerst_eine_kategorie_auswaehlen.", "Por favor, seleccione una categoría primero.");
    entries.put("dokumentenvorlage", "Plantilla de documentos");
    // This key joins two German sentences with "._". The sentence break inside a key keeps the
    // period and is followed by an underscore.
    entries.put("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus.", "El número ya ha sido asignado previamente. Favor  de seleccionar otro número.");
    // These two headings end without a period or colon in either key or value.
    entries.put("folgende_felder_duerfen_nicht_leer_sein", "Los siguientes campos no pueden estar vacíos");
    entries.put("folgende_felder_sind_inkorrekt", "Los siguientes campos son incorrectos");
    // The time-range choice comes first, then "all months", then twelve month names in calendar
    // order. März appears as maerz because keys spell out umlauts.
    entries.put("zeitraum", "Intervalo de tiempo");
    entries.put("alle_monate", "Todos los meses");
    entries.put("januar", "Enero");
    entries.put("februar", "Febrero");
    entries.put("maerz", "Marzo");
    entries.put("april", "Abril");
    entries.put("mai", "Mayo");
    entries.put("juni", "Junio");
    entries.put("juli", "Julio");
    entries.put("august", "Agosto");
    entries.put("september", "Septiembre");
    entries.put("oktober", "Octubre");
    entries.put("november", "Noviembre");
    entries.put("dezember", "Diciembre");
    // These are evaluation and chart labels: all evaluations, open evaluation, pie chart, bar
    // chart, graphic, all categories and all types.
    entries.put("alle_auswertungen", "Todas las estadísticas");
    entries.put("auswertung_oeffnen", "Abrir estadística");
    entries.put("kreisdiagramm", "Diagrama circular");
    entries.put("saeulendiagramm", "Histograma");
    entries.put("graphik", "Gráfico");
    entries.put("alle_kategorien", "Todas las categorías");
    entries.put("alle_typen", "Todos los tipos");
    // ein-/ausgabe here and ein-/ausgaben further down are singular and plural, each a separate
    // key, and both keep the hyphen followed by a slash.
    entries.put("ein-/ausgabe", "Ingreso/egreso");
    entries.put("saldo", "Balance");
    // These are user administration fields: login data, personal data, active, display name,
    // group, login name, password twice, roles, object and the read/write permission.
    entries.put("login-daten", "Detalles de inicio de sesión");
    entries.put("persoenliche_daten", "Datos personales");
    entries.put("aktiv", "Activo");
    entries.put("anzeigename", "Nombre del usuario");
    entries.put("gruppe", "Grupo");
    entries.put("loginname", "Nombre de usuario");
    entries.put("passwort", "Contraseña");
    entries.put("passwort_wiederholen", "Repita la contraseña");
    entries.put("rollen", "Roles");
    entries.put("objekt", "Objeto");
    // The slash in lesen/aendern belongs to the key, and the Spanish value keeps a slash in the
    // same position.
    entries.put("lesen/aendern", "Lectura/escritura");
    entries.put("administrator", "Administrador");
    entries.put("nachricht_an_support_senden", "Enviar un mensaje al servicio de soporte");
    entries.put("benutzerhandbuch", "Manual del usuario");
    entries.put("bestaetigen", "Confirmar");
    entries.put("suchen", "Buscar");
    entries.put("standard", "Predeterminado");
    // This duplicate-name message and the two for categories and subcategories below each end with
    // a period in key and value.
    entries.put("die_bezeichnung_ist_bereits_vorhanden.", "El nombre ya existe.");
    // These are numbering settings: prefix, services, and the last number that was assigned.
    entries.put("praefix", "Prefijo");
    entries.put("leistungen", "Servicios");
    entries.put("zuletzt_gesetzte_nummer", "Último número asignado");
    // The history logging title is followed by its three kinds of change: adding, updating and
    // deleting objects.
    entries.put("historie_-_protokollierung_von_aenderungen", "Historia - protocolo de introducción de cambios");
    entries.put("hinzufuegen_von_objekten", "Adición de objetos");
    entries.put("aktualisierung_von_objekten", "Actualización de objetos");
    entries.put("loeschen_von_objekten", "Eliminación de objetos");
    entries.put("die_kategorie_ist_bereits_vorhanden.", "La categoría ya existe.");
    entries.put("die_subkategorie_ist_bereits_vorhanden.", "La subcategoría ya existe.");
    // These are discount kinds: a fixed amount, or a percentage of the total together with the
    // percentage itself.
    entries.put("fester_betrag", "Cantidad Fija");
    entries.put("prozentual_von_der_gesamtsumme", "Porcentaje del Total");
    entries.put("prozentsatz", "Por ciento");
    entries.put("im_brieffenster", "En la ventana de la carta");
    entries.put("standard_fuer_rechnungen", "Estándar para las facturas");
    entries.put("text", "Texto");
    // These are time units in ascending size: days, weeks, months and years, each as its own key.
    entries.put("einheit", "Unidad");
    entries.put("tage", "Días");
    entries.put("wochen", "Semanas");
    entries.put("monate", "Meses");
    entries.put("jahre", "Años");
    entries.put("vordefinierte_vorlage", "Plantilla predefinida");
    // The page-margin labels name the four sides, top, left, right and bottom, which are the same
    // four sides that the first invoice stylesheet below fills from its #margin_…# tokens.
    entries.put("seitenraender", "Campos de la página");
    entries.put("abstand_oben", "distancia superior");
    entries.put("abstand_links", "distancia a la izquierda");
    entries.put("abstand_rechts", "Distancia del lado derecho");
    entries.put("abstand_unten", "Espacio inferior");
    entries.put("adressfenster", "Dirección de la ventana");
    // The value keeps "in pixels" from the key. The invoice layout below also gives its vertical
    // spacer #envelope_window# in px.
    entries.put("abstand_zwischen_logo_und_adressfenster_in_pixel", "Distancia entre el logotipo y la ventana de dirección en píxeles");
    entries.put("werte_zuruecksetzen", "Restablecer valores");
    entries.put("zahlung", "Pago");
    entries.put("spalten", "Columnas");
    entries.put("initiale_textvorlage", "Plantilla de texto original");
    entries.put("initiale_e-mail_vorlage", "Plantilla original del correo electrónico");
    entries.put("versand-bearbeiter", "Remitente responsable");
    entries.put("benutzerdefinierte_spalten", "Columnas personalizadas");
    // offen and bezahlt label the two payment states, open and paid. nicht_bezahlt further down is
    // a separate key for "not paid".
    entries.put("offen", "Abierto");
    entries.put("bezahlt", "Pagado");
    entries.put("bitte_waehlen_sie_eine_spalte_aus", "Por favor, seleccione una columna");
    entries.put("originale_bezeichnung", "Nombre original");
    entries.put("breite", "Ancho");
    // These are program information fields: installation key, program version, login id, change
    // tariff and logout.
    entries.put("installationsschluessel", "Clave de instalación");
    entries.put("programm-version", "Versión del programa");
    entries.put("login-id", "Usuario ID");
    entries.put("tarif_aendern", "Cambio t asa");
    entries.put("ausloggen", "Cerrar sesión");
    entries.put("lagerverwaltung", "Contabilidad de almacenes");
    entries.put("artikel_pl", "Artículos");
    entries.put("min.", "Min.");
    entries.put("ueberschuss", "Excedente");
    // There are two sales prices, VK1 and VK2, and stock values at the purchase price and at each
    // sales price. The numbers 1 and 2 in the keys match those in the values, as they also do in
    // umsatzsteuer_vk1/vk2 and vk1/vk2 much further down.
    entries.put("preis_vk1", "Precio de venta 1");
    entries.put("preis_vk2", "Precio de venta 2");
    entries.put("lagerwerte", "Valor del inventario");
    entries.put("lagerwert_ek", "Valor de inventario (compra)");
    entries.put("lagerwert_vk1", "Valor de inventario (precio de venta 1)");
    entries.put("lagerwert_vk2", "Valor de inventario (precio de venta 2)");
    entries.put("lager", "Almacén");
    entries.put("preise", "Precios");
    entries.put("mindestbestandmenge", "Cantidad mínima");
    // lagerplatz and lager above both give Almacén, so the two labels look the same in Spanish
    // even though their keys differ.
    entries.put("lagerplatz", "Almacén");
    entries.put("lagerbestand", "Inventario en almacén");
    entries.put("filter", "Filtro");
    entries.put("artikel_zusammenfuegen", "Combinar artículos");
    entries.put("lagerort", "Lugar de almacenamiento");
    entries.put("ek-preis", "Precio de compra");
    entries.put("moechten_sie_die_auswertung_schliessen", "¿Quiere cerrar el análisis de datos?");
    // These are report filters: only active articles, only paid invoices or expenses, all
    // accounts, income, expenses and both combined.
    entries.put("nur_aktive_artikel", "Solo artículos activos");
    entries.put("nur_bezahlte_rechnungen/ausgaben", "Solamente cuentas / gastos pagados");
    entries.put("alle_konten", "Todas las cuentas");
    entries.put("einnahmen", "Ingresos");
    entries.put("ausgaben", "Gastos");
    entries.put("ein-/ausgaben", "Ingresos/egresos");
    entries.put("nur_bezahlte_rechnungen", "Solo las cuentas pagadas");
    entries.put("initialstand", "Estado inicial");
    entries.put("endstand", "Estado final");
    entries.put("zahlungsdatum", "Fecha de pago");
    entries.put("ausgabe", "Gasto");
    entries.put("konto", "Cuenta");
    entries.put("einnahme", "Ingreso");
    entries.put("periode", "Período");
    entries.put("nur_bezahlt", "Solo pagados");
    // There are three history groupings, by day, by month and by year, plus a choice covering the
    // whole time span.
    entries.put("verlauf_nach_tagen", "Historial por día");
    entries.put("verlauf_nach_monaten", "Historial del mes");
    entries.put("verlauf_nach_jahren", "Historial por años");
    entries.put("gesamte_zeit", "Por todo el tiempo");
    // These are counter labels for articles, documents and customers, each as a total and as newly
    // added.
    entries.put("ek_brutto", "Precio de compra bruto");
    entries.put("anzahl_der_artikel", "Cantidad de artículos");
    entries.put("anzahl_der_neuen_artikel", "Cantidad de nuevos artículos");
    entries.put("anzahl_der_dokumente", "Cantidad de documentos");
    entries.put("anzahl_der_neuen_dokumente", "Cantidad de documentos nuevos");
    entries.put("anzahl_der_kunden", "Número de clientes");
    entries.put("anzahl_der_neuen_kunden", "Cantidad de nuevos clientes");
    entries.put("jahr", "Año");
    entries.put("vergleich_zum_vormonat", "Comparativa mes anterior");
    entries.put("vergleich_zum_vorjahr", "Comparación con el año anterior");
    // These are expense management fields: supplier in singular and plural, amount entry, manual
    // or exact entry, summing articles and paying VAT.
    entries.put("ausgabenverwaltung", "Gestor de gastos");
    entries.put("lieferant", "Proveedor");
    entries.put("lieferanten", "Proveedores");
    entries.put("betragsangabe", "Indicación del precio");
    entries.put("manuelle_eingabe", "Entrada manual");
    entries.put("genaue_eingabe", "Entrada exacta");
    entries.put("artikel_aufsummieren", "Sumar el costo de los productos");
    entries.put("ust._abfuehren", "Deducción del IVA");
    entries.put("nicht_bezahlt", "No pagado");
    entries.put("externe_nummer", "Número exterior");
    entries.put("artikel_aus_katalog", "Artículo del catálogo");
    // This key holds two German sentences, and the Spanish value also has two sentences.
    entries.put("die_anzahl_ist_nicht_zulaessig._bitte_beachten_sie_die_anzahl_der_bereits_gebuchten_in_bestand_artikel.", "Cantidad no aceptable. Por favor considere el número de artículos ya reservados.");
    entries.put("die_anzahl_ist_nicht_korrekt.", "Número inválido.");
    entries.put("nur_bezahlte_ausgaben", "Solo los gastos pagados");
    entries.put("anzahl_der_lieferanten", "Cantidad de proveedores");
    entries.put("anzahl_der_neuen_lieferanten", "Cantidad de nuevos proveedores");
    // Collection and library labels follow, and then the four storage levels in order: building,
    // room, cabinet and shelf.
    entries.put("meine_sammlungen", "Mi colección");
    entries.put("bibliothek", "Biblioteca");
    entries.put("identifikation", "Identificación");
    entries.put("autor", "Autor");
    entries.put("lagerplatz_auswaehlen...", "Seleccione el lugar para almacenar...");
    entries.put("gebaeude", "Edificio");
    entries.put("raum", "Cuarto");
    entries.put("schrank", "Gabinete");
    entries.put("regal", "Estante");
    // Each of these three prompts asks for the storage level above the current one first: building
    // before room, room before cabinet, cabinet before shelf.
    entries.put("bitte_zuerst_ein_gebaeude_auswaehlen.", "Por favor, seleccione el edificio primero.");
    entries.put("bitte_zuerst_einen_raum_auswaehlen.", "Por favor, seleccione la habitación primero.");
    entries.put("bitte_zuerst_einen_schrank_auswaehlen.", "Por favor, seleccione el armario primero.");
    // These are article detail fields for books and media: serial number, barcode, ISBN, page
    // count, cover, studio, duration, publisher, edition and print run.
    entries.put("seriennummer", "Número de serie");
    entries.put("strichcode", "Código de barras");
    entries.put("buch", "Libro");
    entries.put("isbn", "ISBN");
    entries.put("seitenanzahl", "Número de páginas");
    entries.put("buchdecke", "Portada del libro");
    entries.put("cd_/_dvd", "CD / DVD");
    entries.put("filmstudio", "Estudio de cine");
    entries.put("dauer", "Duración");
    entries.put("herausgeber", "Editor");
    entries.put("verlag", "Editorial");
    entries.put("stadt", "Ciudad");
    entries.put("auflage", "Edición");
    entries.put("auflagenhoehe", "Circulación");
    entries.put("originaler_name", "Nombre original");
    // These are physical and catalogue attributes: size, height, depth, weight, format, path,
    // marketing, new and used price, condition and rating.
    entries.put("groesse", "Tamaño");
    entries.put("hoehe", "Altura");
    entries.put("tiefe", "Profundidad");
    entries.put("gewicht", "Peso");
    entries.put("format", "Formato");
    entries.put("pfad", "Ruta");
    entries.put("marketing", "Mercadotécnica");
    entries.put("preis_neu", "Precio en estado nuevo");
    entries.put("preis_gebraucht", "Precio en estado usado");
    entries.put("zustand", "Condición actual");
    entries.put("bewertung", "Evaluación");
    // These are lending dates: lent on, lent until and returned on. Each key keeps the German _am
    // or _bis ending.
    entries.put("ausgeliehen_am", "Fecha de entrega en alquiler");
    entries.put("ausgeliehen_bis", "Alquilado hasta");
    entries.put("zurueckgegeben_am", "Fecha de devolución");
    entries.put("person", "Persona");
    entries.put("rolle", "Rol");
    entries.put("regale", "Estantes");
    entries.put("neues_regal", "Estante nuevo");
    entries.put("gelagete_objekte", "Objetos almacenados");
    entries.put("auf_die_perrson_bezogene_artikel", "Artículo referente a una persona específica");
    // These are time-tracking labels: manager, booking in singular and new form, booking hours,
    // and the time account.
    entries.put("zeiterfassung-manager", "Gestor del horario de trabajo");
    entries.put("zeiterfassung", "Contabilidad del tiempo laboral");
    entries.put("buchung", "Registro de tiempo");
    entries.put("neue_buchung", "Registro de tiempo nuevo");
    entries.put("stunden_buchen", "Reservar horas");
    entries.put("zeitkonto", "Contabilización del tiempo laboral");
    // ab and bis are the generic from and to labels. Their Spanish values start with a capital
    // letter.
    entries.put("ab", "Desde");
    entries.put("bis", "Hasta");
    entries.put("alle_zeitkonten", "Todas las contabilizaciones del tiempo laboral");
    // These are period presets from the current week to the previous year, followed by "exact
    // entry".
    entries.put("aktuelle_woche", "Semana actual");
    entries.put("letzte_woche", "Semana anterior");
    entries.put("aktueller_monat", "Mes actual");
    entries.put("letzter_monat", "Mes anterior");
    entries.put("aktuelles_jahr", "Año actual");
    entries.put("letztes_jahr", "Año anterior");
    entries.put("genaue_angabe", "Datos exactos");
    entries.put("datum_ist_nicht_korrekt.", "Fecha incorrecta.");
    // These two keys explain why a time booking cannot be deleted or changed. Each keeps the
    // German comma inside the key, and neither ends with a period.
    entries.put("buchungen_koennen_nicht_geloescht_werden,_da_sie_nicht_nach_dem_fertigstellungsdatum_liegen", "Los registros de tiempo no se pueden eliminar ya que se hacen antes de la fecha de finalización");
    entries.put("die_buchung_kann_nicht_geaendert_werden,_da_sie_nicht_nach_dem_fertigstellungsdatum_liegt", "El registro de tiempo no se puede cambiar porque se realiza antes de la fecha de finalización");
    entries.put("reisezeit", "Tiempo en ruta");
    entries.put("fakturatyp", "Tipo de factura");
    entries.put("beginn", "Comienzo");
    entries.put("ende", "Final");
    entries.put("pause", "Pausa");
    // These are working-time fields: travel time, billing type, start, end, break and working
    // time, then the billing options front office, back office and fixed price.
    entries.put("arbeitszeit", "Tiempo laboral");
    entries.put("keine_faktura", "No hay factura");
    entries.put("frontoffice", "Oficina del frente");
    entries.put("backoffice", "Oficina trasera");
    entries.put("festpreis", "Precio fijo");
    entries.put("stunden-saldo", "Saldo de horas");
    entries.put("neuer_saldo", "Saldo nuevo");
    entries.put("gruppierung", "Agrupación");
    entries.put("summe_arbeitszeit", "Monto de tiempo laboral");
    entries.put("summe_reisezeit", "Monto de tiempo en ruta");
    entries.put("fertigstellung", "Finalización");
    entries.put("fertigstellungsdatum", "Plazo de finalización");
    entries.put("aktueller_wert", "Valor actual");
    entries.put("fertig_melden", "Comunicar cuando se finalice");
    entries.put("neuer_wert_darf_nicht_vor_dem_alten_wert_liegen.", "El nuevo valor no debe estar delante del valor anterior.");
    // The upper-case word DATUM2 in the value echoes datum2 in the key and stays untranslated, as
    // DATUM1 does in the next entry and ANZAHL does further down. Editing the Spanish around these
    // words must keep each one intact and in upper case.
    entries.put("wenn_sie_das_fertigstellungsdatum_setzen,_koennen_sie_keine_arbeitszeiten_mehr_vor_datum2_erfassen.", "Si establece la fecha de finalización, ya no podrá registrar los horarios de trabajo hasta la DATUM2.");
    entries.put("wollen_sie_das_datum_(datum1)_wirklich_setzen", "¿Realmente desea establecer la fecha (DATUM1)?");
    // These are controlling and employee labels, completion entries in singular, plural and new,
    // and invoicing from time bookings.
    entries.put("controlling", "Dirección");
    entries.put("mitarbeiter", "Funcionario");
    entries.put("alle_mitarbeiter", "Todos los empleados");
    entries.put("fertigstellungen", "Finalización");
    entries.put("neue_fertigstellung", "Nueva finalización");
    entries.put("rechnungserstellung", "Facturación");
    entries.put("alle_status", "Todos los estados");
    entries.put("rechnung_erstellen", "Crear una factura");
    entries.put("bitte_mindestens_eine_buchung_markieren.", "Por favor, marque al menos un registro de tiempo.");
    entries.put("markierte_buchungen_enthalten_kein_zeitkonto.", "Los registros marcados no contienen una cuenta de registro de tiempo.");
    entries.put("wollen_sie_wirklich_die_markierten_buchungen_(anzahl)_in_eine_neue_rechnung_hinzufuegen", "¿Realmente desea agregar reservas marcadas (ANZAHL) a una cuenta nueva?");
    entries.put("generiert_aus_buchung", "Generado desde la reserva");
    entries.put("arbeitsstunden_standard-satz", "Oferta estándar de horas de trabajo");
    entries.put("arbeitsstunden_frontoffice", "Horas de trabajo de la oficina del frente");
    entries.put("arbeitsstunden_backoffice", "Horas de trabajo de la oficina trasera");
    // These are billing limits for time accounts: hours, travel allowance, settled, time limit,
    // quota, further restrictions and the validity range.
    entries.put("stunden", "Horas");
    entries.put("reisepauschale", "Asignación diaria generalizada");
    entries.put("abgerechnet", "Liquidado");
    entries.put("zeitbegrenzung", "Límite de tiempo");
    entries.put("kontingent", "Contingente");
    entries.put("weitere_einschraenkungen", "Restricciones ulteriores");
    entries.put("gueltig_ab", "Valido desde");
    entries.put("gueltig_bis", "Vigente hasta");
    // The abbreviation periods of the German text stay inside these keys, as in
    // max._abr._stunden_per_tag. The Spanish values abbreviate "máx." in the same way.
    entries.put("maximal_abrechenbare_stunden", "Número máximo de horas de pago");
    entries.put("max._abr._stunden_per_tag", "Horas de pago máx.o al día");
    entries.put("max._abr._reisezeit_per_tag", "Tiempo de pago en ruta máx. al día");
    entries.put("max._stunden", "Máx. de horas");
    entries.put("max._reisezeit", "Tiempo máx. en ruta");
    entries.put("fakture", "Cuenta-factura");
    // These are hourly rate labels: rates, standard rate, travel costs, hourly rate and travel
    // cost allowance.
    entries.put("stundensaetze", "Tarifas por hora");
    entries.put("standard-satz", "Tarifa estándar");
    entries.put("reisekosten", "Gastos de comisión");
    entries.put("stundensatz", "Tarifa por hora");
    entries.put("reisekostenpauschale", "Número total de comisiones");
    // There are two choices for who may book onto the account, everyone or only the listed
    // employees. The same pair appears again further down for cost centres.
    entries.put("alle_duerfen_auf_das_konto_buchen", "Todos pueden registrar el tiempo en la cuenta");
    entries.put("nur_folgende_mitarbeiter_duerfen_auf_das_konto_buchen", "Solo los siguientes empleados pueden registrar el tiempo en la cuenta");
    entries.put("mitarbeiter_pl", "El empleado");
    entries.put("neuer_mitarbeiter", "El empleado nuevo");
    entries.put("gilt_ab", "Se aplica desde");
    entries.put("gilt_bis", "Se aplica hasta");
    entries.put("neuer_status", "Estado nuevo");
    // These are absence management labels: absence, application in singular, new and plural, and
    // the three application states requested, approved and rejected.
    entries.put("verwaltung_von_urlaubsantraegen", "Contabilidad de vacaciones de empleados");
    entries.put("abwesenheit", "Ausencia");
    entries.put("abwesenheitsantrag", "Solicitud de ausencia del trabajo");
    entries.put("neuer_abwesenheitsantrag", "Nuevo pedido de ausencia del trabajo");
    entries.put("abwesenheitsantraege", "Solicitudes de ausencia del trabajo");
    entries.put("beantragt", "Solicitado");
    entries.put("genehmigt", "Confirmado");
    entries.put("abgelehnt", "Rechazado");
    entries.put("ohne_einschraenkung", "Sin límites");
    entries.put("anzahl_der_tage", "Número de días");
    // The key keeps the abbreviation periods of both weekend days, and the Spanish value
    // abbreviates them in the same way.
    entries.put("ohne_sa._und_so.", "Sin sáb. ni dom.");
    entries.put("grund", "Motivo");
    entries.put("anderer_grund", "Otro motivo");
    entries.put("zus._information", "Información adicional");
    // These are validation messages for absence requests. Each keeps its final period in both key
    // and value.
    entries.put("beginn_und_ende_sollen_im_gleichen_jahr_liegen.", "El inicio y el final deben ser el mismo año.");
    entries.put("bitte_zuerst_einen_mitarbeiter_auswaehlen.", "Por favor, seleccione primero un empleado.");
    entries.put("neue_abwesenheit", "Nueva ausencia");
    entries.put("abwesenheits-salden", "Ausencia-saldo");
    entries.put("alle", "Todos");
    entries.put("kontingente", "Cuotas");
    entries.put("neues_kontingent", "Nueva cuota");
    entries.put("genehmigen", "Confirmar");
    entries.put("ablehnen", "Rechazar");
    // The single quotes around beantragt are part of the key. The value uses typographic double
    // quotes around the Spanish status word, and the Java string holds them as ordinary
    // characters.
    entries.put("status_von_antraegen_muss_'beantragt'_sein.", "El estado de las solicitudes debe ser “solicitado”.");
    entries.put("kontingent_reicht_nicht_aus.", "Cuotas insuficientes.");
    entries.put("noch_vorhanden", "Aún disponible");
    entries.put("wollen_sie_wirklich_die_markierten_antraege_genehmigen", "¿Realmente quiere confirmar las solicitudes marcadas?");
    entries.put("wollen_sie_wirklich_die_markierten_antraege_ablehnen", "¿Realmente quiere rechazar las solicitudes marcadas?");
    entries.put("alle_kontingente", "Todas las cuotas");
    entries.put("verbraucht", "Utilizadas");
    // These are expense-report labels: report in singular, new and plural, meal allowances,
    // purpose, cost centre, payout amount, nights and the draft and ready states.
    entries.put("verwaltung_von_spesenabrechnungen", "Contabilidad de gastos de viaje del empleado");
    entries.put("spesen", "Pagos de comisiones");
    entries.put("abrechnung", "Factura");
    entries.put("neue_abrechnung", "Cálculo nuevo");
    entries.put("spesen-abrechnungen", "Cálculos de pagos de comisiones");
    entries.put("verpflegung", "Comisiones-mantenimiento");
    entries.put("neue_verpflegung", "Comisiones-mantenimiento nuevos");
    entries.put("neue_ausgabe", "Nuevo gasto");
    entries.put("zweck", "Meta");
    entries.put("kostenstelle", "Artículo de gastos");
    entries.put("auszahlungsbetrag", "Monto de pago");
    entries.put("verpflegungsmehraufwand", "Egresos por comisiones-mantenimiento");
    entries.put("naechte", "Noches");
    entries.put("entwurf", "Borrador");
    entries.put("bereit", "Listo");
    // These are trip times: trip start, start time, trip end and end time. The next entries label
    // the allowance generation and the billable hours.
    entries.put("reisebeginn", "Inicio del viaje");
    entries.put("startzeit", "Hora de inicio");
    entries.put("reiseende", "Fin del viaje");
    entries.put("endzeit", "Hora de la finalización");
    entries.put("vma_generieren", "Crear comisiones-mantenimiento");
    entries.put("verrechenbare_stunden", "Horas calculadas");
    entries.put("betrag", "Cantidad");
    // These three meal deductions use abzueglich_ keys. Three further keys with abzug_fuer_ near
    // the end of the table give similar deductions in different wording.
    entries.put("abzueglich_fruehstueck", "No incluye desayuno");
    entries.put("abzueglich_mittgsessen", "No incluye almuerzo");
    entries.put("abzueglich_abendessen", "No incluye cena");
    entries.put("ausgabenart", "Tipo de gastos");
    entries.put("ausgabenhoehe", "Nivel de gastos");
    entries.put("bitte_zuerst_eine_ausgabenart_auswaehlen.", "Por favor seleccione primero el tipo de gastos.");
    entries.put("abfahrtsort", "Lugar de envío");
    entries.put("reiseziel", "Lugar de destino");
    entries.put("neue_kostenstelle", "Artículo de gastos nuevo");
    entries.put("kostenstellen", "Artículos de gastos");
    entries.put("abrechnungen", "Calculos");
    entries.put("alle_kostenstellen", "Todos los artículos de gastos");
    entries.put("alle_duerfen_auf_die_kostenstelle_buchen", "Todos pueden registrar el tiempo en el artículo de gastos");
    entries.put("nur_folgende_mitarbeiter_duerfen_auf_die_kostenstelle_buchen", "Solo los siguientes empleados pueden registrar el tiempo en el artículo de gastos");
    entries.put("wollen_sie_wirklich_verpflegungsmehraufwaende_generieren", "¿Realmente quiere generar comisiones-mantenimiento?");
    // These are trip validation messages: start before end, too many days, and clearing the table
    // first. Each keeps its period.
    entries.put("reisebeginn_soll_vor_dem_reiseende_liegen.", "El inicio del viaje debe ser hasta el final de viaje.");
    entries.put("zu_viele_tage_sind_angegeben.", "Demasiados días especificados.");
    entries.put("bitte_loeschen_sie_zuerst_alle_eintraege_aus_der_tabelle.", "Por favor, elimine primero todos los registros de la tabla.");
    entries.put("zeitgrenze", "Plazo");
    entries.put("zeitgrenzen", "Plazos");
    entries.put("neue_zeitgrenze", "Plazo nuevo");
    entries.put("neue_ausgabenart", "Tipo de gastos nuevo");
    entries.put("ausgabenarten", "Tipos de gastos");
    entries.put("aufgabenverwaltung", "Gerente de tareas");
    entries.put("anzahl_der_aufgaben", "Cantidad de tareas");
    entries.put("anzahl_der_neuen_aufgaben", "Cantidad de nuevas tareas");
    entries.put("neuer_kommentar", "Comentario nuevo");
    entries.put("kommentare", "Comentarios");
    entries.put("weitere_eigenschaften", "Otras propiedades");
    entries.put("kommentar_hinzufuegen", "Añadir un comentario");
    // The limit of 5000 characters appears as a number in both key and value. The message
    // therefore states only the number written here and does not follow any other setting.
    entries.put("der_kommentar_ist_zu_gross._maximal_zulassige_laenge_betrgt_5000_zeichen.", "Comentario demasiado grande. Longitus máxima - 5000 símbolos.");
    entries.put("weitere_eigenschaften_konnten_nicht_geladen_werden.", "No se puede cargar las propiedades adicionales.");
    entries.put("betrag_ist_fehlerhaft.", "Monto incorrecto.");
    entries.put("detallierte_beschreibung", "Descripción detallada");
    entries.put("entfernen", "Eliminar");
    // These are custom property labels, followed by the kinds of property values: selection field,
    // text field and number.
    entries.put("eigenschaften", "Propiedades");
    entries.put("bitte_eine_zeile_auswaehlen.", "Por favor, seleccione la fila.");
    entries.put("status_pl", "Estado");
    entries.put("eigenschaft", "Propiedad");
    entries.put("neue_eigenschaft", "Propiedad nueva");
    entries.put("werte", "Valores");
    entries.put("werte_fuer_auswahlfeld", "Valores para el campo de elección");
    entries.put("auswahlfeld", "Selección de campo");
    entries.put("textfeld", "Campo de texto");
    entries.put("zahl", "Numero");
    // These are backup and restore labels and messages. The file and folder prompts end with a
    // period or colon exactly as their keys do.
    entries.put("datensicherung", "Copia de seguridad de los datos");
    entries.put("daten_sichern", "Crear copia de respaldo");
    entries.put("daten_wiederherstellen", "Restaurar datos");
    entries.put("bitte_eine_datei_auswaehlen.", "Por favor, seleccione un archivo");
    entries.put("bitte_ein_verzeichnis_auswaehlen.", "Por favor, seleccione una carpeta.");
    // This key and value end with a colon, so any text placed after them reads after that colon.
    // The two folder and file labels further down end the same way.
    entries.put("die_daten_sind_gesichert._die_sicherungsdatei_ist:", "Datos copiados. Copia de archivo de seguridad:");
    entries.put("fehler_beim_speichern.", "Error al guardar.");
    entries.put("bitte_waehlen_sie_eine_richtige_sicherungsdatei_aus.", "Favor de seleccionar un archivo de copia de respaldo adecuada.");
    entries.put("sie_haben_keine_richtige_datei_ausgewaehlt.", "Usted no ha seleccionado un archivo correcto.");
    // This key joins a statement and a question with "._". The Spanish value has both sentences
    // and adds ¿ and ? to the second.
    entries.put("alle_vorhandenen_daten_werden_ueberschrieben_sein._wollen_sie_wirklich_die_sicherung_einspielen", "Todos los datos existentes serán sobreescritos. ¿Realmente desea importar la copia de respaldo?");
    entries.put("die_datensicherung_ist_erfolgreich_zurueckgespielt.", "Copia de respaldo creada con éxito.");
    entries.put("bitte_starten_sie_das_programm_neu.", "Favor de reiniciar el programa.");
    entries.put("verzeichnis,_wo_die_sicherungsdatei_abgelegt_werden_soll:", "Carpeta en la cual debe guardarse la copia de archivo de seguridad:");
    entries.put("auswaehlen...", "Elegir ...");
    entries.put("optionen", "Opciones");
    entries.put("einstellungen_sichern", "Guardar configuraciones");
    entries.put("lokale_datenbank_sichern", "Guardar la base local de datos");
    entries.put("mysql_datenbank_sichern", "Guardar la base de datos MySQL");
    entries.put("temporaere_dateien_speichern", "Guardar archivos temporales");
    entries.put("siecherungsdatei,_die_zurueckgespielt_werden_soll:", "Copia de archivo de seguridad, sujeta a restauración:");
    // The priority levels low, medium and high are followed by the finished state, then media and
    // unit labels.
    entries.put("niedrig", "Bajo");
    entries.put("mittel", "medio");
    entries.put("hoch", "Alta");
    entries.put("abgeschlossen", "Finalizado");
    entries.put("cd", "Disco compacto");
    entries.put("dvd", "DVD");
    entries.put("stueck", "Unidad");
    // These are document type names, some with numbered variants such as angebot_1 and angebot_2
    // or mahnung_1 to mahnung_3. Each variant is its own key.
    entries.put("angebot", "Oferta");
    entries.put("angebot_1", "Oferta 1");
    entries.put("auftragsbestaetigung", "Confirmación de orden");
    entries.put("auftragsbestaetigung_1", "Confirmación del pedido 1");
    entries.put("angebot_2", "Oferta 2");
    entries.put("bestellung", "Orden");
    entries.put("bestellung_1", "Pedido 1");
    entries.put("brief", "Carta");
    entries.put("brief_1", "Carta 1");
    entries.put("erinnerung", "Recordatorio");
    entries.put("erinnerung_1", "Recordatorio 1");
    entries.put("lieferschein", "Nota de entrega");
    entries.put("lieferschein_1", "Guia 1");
    entries.put("kuendigung", "Solicitud de renuncia");
    entries.put("kuendigung_1", "Carta de renuncia 1");
    entries.put("kuendigungsbestaetigung", "Confirmación de renuncia");
    entries.put("kuendigungsbestaetigung_1", "Confirmación de renuncia 1");
    entries.put("mahnung", "Recordatorio");
    entries.put("mahnung_1", "Recordatorio 1");
    entries.put("mahnung_2", "Recordatorio 2");
    entries.put("mahnung_3", "Recordatorio 3");
    entries.put("lastschriftwiderruf", "Cancelación de débito directo");
    entries.put("nachlieferung_wegen_mangel", "Entrega repetida por defecto");
    entries.put("vertragskuendigung", "Rescisión del contrato");
    // Letter bodies use the stem of a document type and number with _txt_1 for the opening text
    // and _txt_2 for the closing text. Some stems have only one of the two. The word between
    // exclamation marks at the start and the phrases in square brackets need to stay intact when
    // the Spanish is reworded.
    entries.put("angebot_1_txt_1", "!saludo! \n\nGracias por Su consulta. Con esta carta le enviaremos la siguiente oferta.");
    entries.put("auftragsbestaetigung_1_txt_1", "!saludo!, \n\ncon esta carta confirmamos Su pedido.");
    entries.put("bestellung_1_txt_1", "!saludo!, \n\nQuisieramos hacerle el siguiente pedido.");
    entries.put("brief_1_txt_1", "!saludo!,");
    // Each \n\n leaves an empty line between paragraphs. The bracketed word at the end marks a
    // part the writer fills in by hand.
    entries.put("lastschriftwiderruf_1_txt_1", "!saludo!, \n\nPor esta carta, retiro la autorización de débito para mi cuenta actual. Para una cuenta personal: (número de cliente) en el futuro, envíeme una factura por escrito por correo. \n\nSaludos cordiales, \n[Rellene]");
    entries.put("nachlieferung_wegen_mangel_1_txt_1", "!saludo!, \n\n[por favor ingrese el número] que he ordenado con ustedes [por favor ingrese el nombre del producto]. Ha confirmado el pedido y me ha enviado el producto [por favor, rellene el número]. \n\nEl producto estaba defectuoso. [por favor agregue la descripción] \n\nLe pido que me envíe a más tardar [por favor rellene el número] nuevo producto [especifique el nombre del producto] sin defecto. Me gustaría señalar que Usted tiene que cubrir los costos de transporte. El rpoducto defectuoso ya se ha entregado a su disposición. \n\nSi no cumplió con mi solicitud de reemplazo dentro del período especificado, me reservo el derecho de tomar medidas legales en su contra. \n\nCon respeto, \n[!Por favor, complete]");
    entries.put("vertragskuendigung_1_txt_1", "!saludo!, \n\npor esta carta, doy por terminado el contrato [por favor agregue una descripción] tan pronto como sea posible. \n\nEnvíeme, dentro de los próximos días, una confirmación de la finalización de nuestro contrato, que indique la fecha de finalización del contrato. Muchas gracias! \n\nAtentamente, \n[por favor rellene]");
    entries.put("erinnerung_1_txt_1", "!saludo!, \n\nHace un tiempo le envié un proyecto de contrato solicitando comentarios. Lamentablemente, todavía no he tenido noticias suyas. Me gustaría recordarle con esta carta.");
    entries.put("lieferschein_1_txt_1", "!saludo!, \n\nde acuerdo con el pedido le suministramos los siguientes productos:");
    entries.put("kuendigung_1_txt_1", "!saludo!, \n\nCon esta carta, anulo el contrato [por favor complete] tan pronto como sea posible. \n\nCon esta anulación también termina la autorización de débito directo. Por favor envíeme una confirmación de la anulación de nuestro contrato, indicando la fecha de finalización del contrato. \n\nGracias de antemano.");
    entries.put("kuendigungsbestaetigung_1_txt_1", "!saludo!, \n\nesta carta confirma la anulación del contrato a [Por favor rellene la fecha].");
    entries.put("mahnung_1_txt_1", "!saludo!, \n\nHace algún tiempo le pedimos que pagara sus cuentas abiertas conforme a su contrato. Lamentablemente, aún no hemos recibido el pago de la (s) factura (s) a continuación.");
    entries.put("mahnung_2_txt_1", "!saludo!, \n\ndesafortunadamente, incluso después de varias solicitudes no recibimos el pago de sus cuentas abiertas actuales [indique el nombre de la empresa]. Por lo tanto, nuevamente exigimos el pago inmediato de esta cuenta.");
    // These are the closing texts. Most end with a greeting, a line break and a bracketed field
    // for the writer to complete.
    entries.put("angebot_1_txt_2", "Esperamos que disfrute de nuestra oferta y esperamos su pedido.\n\nAtentamente,\n[rellene]");
    entries.put("angebot_2_txt_2", "Si tiene alguna pregunta, siempre estamos disponibles por teléfono.\n\nAtentamente,\n[rellene]");
    entries.put("auftragsbestaetigung_1_txt_2", "Puede encontrar todos los datos comerciales en la confirmación de pedido adjunta.");
    entries.put("erinnerung_1_txt_2", "\nAtentamente,\n[por favor, rellene]");
    entries.put("lieferschein_1_txt_2", "Hasta el pago completo, los productos siguen siendo de nuestra propiedad.\n\nAtentamente,\n[por favor, rellene]");
    entries.put("kuendigung_1_txt_2", "\nAtentamente, \n[por favor, rellene]");
    entries.put("kuendigungsbestaetigung_1_txt_2", "Su cuenta ya no será cargada. \n\nAtentamente, \n[por favor, rellene]");
    // The value wraps the amount marker in a <b> tag, so it carries HTML markup as well as text. A
    // literal < or & added here would be read as markup by any HTML rendering of it.
    entries.put("mahnung_1_txt_2", "Por favor indique el monto de la cuenta adeuda <b>!monto bruto!</b> inmediatamente sin deducciones a nuestra cuenta: \n\n[agregue el titular de la cuenta]\nIBAN: [por favor rellene]\nBIC: [por favor rellene]\nel propósito del pago: !cuenta, número!\n\nNos gustaría señalar que la falta de pago de una multa conllevará a costos más altos.\n\nSi el pago de las cuentas se superpuso con este mensaje, acepte nuestro correo electrónico como no confirmado.\n\nSi tiene preguntas sobre su cuenta o para obtener más información, contáctenos por correo electrónico o mediante el formulario de contacto.\n\nAtentamente,\n[por favor rellene]");
    entries.put("mahnung_2_txt_2", "Por favor indique el monto de la cuenta adeuda <b>!monto bruto!</b> inmediatamente sin deducciones a nuestra cuenta: \n\n[agregue el titular de la cuenta] \nIBAN: [por favor rellene]\nBIC: [por favor rellene]\nel propósito del pago: !cuenta, número!\n\nNos gustaría señalar que la falta de pago de una multa conllevará a costos más altos. Si el pago de las cuentas se superpuso con este mensaje, acepte nuestro correo electrónico como no confirmado.\n\nSi tiene preguntas sobre su cuenta o para obtener más información, contáctenos por correo electrónico o mediante el formulario de contacto.\n\nAtentamente,\n[por favor rellene]");
    entries.put("vorlage_01", "Plantilla 01");
    entries.put("vorlage_02_ohne_versandkosten", "Plantilla 02 sin el costo de entrega");
    // These are country names for the German-speaking countries, which the Spanish values give by
    // their Spanish names.
    entries.put("deutschland", "Alemania");
    entries.put("oesterreich", "Austria");
    entries.put("schweiz", "Suiza");
    entries.put("kein_logo", "No hay logotipo");
    // The key keeps the parentheses from the German phrase. The next entry does the same for the
    // direct-debit variant.
    entries.put("s01_standard_(ueberweisung)", "S01 Estándar (trnasferencia bancaria)");
    entries.put("s02_standard_(lastschrift)", "S02 Estándar (débito directo)");
    entries.put("rechnung_fuer_unsere_dienstleistungen", "Factura por nuestros servicios");
    // These two e-mail bodies set each marker between exclamation marks and separate paragraphs
    // with \n\n. Their account lines must keep the marker words exactly as written.
    entries.put("dict_mailvorlage_1", "!saludo!, \n\nEn la oferta la factura por nuestros servicios. Por favor, transfiera el importe de la factura !monto bruto! a la siguiente cuenta:\n\nTitular de la cuenta: !titular de la cuenta!,\nnúmero de cuenta: !número de cuenta!\nÌndice bancario: !índice bancario!\nnombre del banco: !nombre del banco!\n\ncon la asignación del pago: !asignación del pago!\n\nSi tiene alguna pregunta, siempre estoy a su disposición.\n\nAtentamente,\n[por favor rellene].");
    entries.put("dict_mailvorlage_2", "!saludo!\n\nen el anexo la factura por nuestros servicios. Monto !monto bruto! será deducido de su cuenta en los próximos días. Si tiene alguna pregunta, siempre estoy a su disposición.\n\nAtentamente,\n[por favor rellene].");
    // &1 and &2 are numbered markers carried over from the key. The Spanish keeps &1 before &2
    // with "de" between them, so the two inserted values appear in the same order as in the key.
    entries.put("rechnung_&1_vom_&2", "Cuenta &1 de &2");
    entries.put("rechnungstext_r01", "Texto de la cuenta R01");
    // Opening and closing texts for invoice text R01 follow the _txt_1 and _txt_2 pattern. The
    // closing text states a fixed payment period of 14 days.
    entries.put("rechnungstext_r01_txt_1", "Estimados señores y señoras,\n\nen el anexo recibirán una factura por nuestros servicios.");
    entries.put("rechnungstext_r01_txt_2", "Transfiera el importe a nuestra cuenta en un plazo de 14 días.\n\nAtentamente,\nCarmen Vidal Ortiz");
    entries.put("nicht_versendet", "No enviado");
    // These payment-term keys start with a digit, which is valid for string keys. The number in
    // each value matches the number in its key.
    entries.put("14_tage", "14 Dias");
    entries.put("1_monat", "1 mes");
    entries.put("raum_1", "Habitación 1");
    entries.put("regal_1", "Estante 1");
    entries.put("regal_2", "Estante 2");
    entries.put("regal_3", "Estante 3");
    entries.put("raum_2", "Habitación 2");
    entries.put("urlaub_2018", "Vacacion 2018");
    entries.put("urlaub_2019", "Vacación 2019");
    // These are names of object types for bookings and expense reports. Their keys keep the German
    // hyphen.
    entries.put("bibliothek-artikel", "Artículo-biblioteca");
    entries.put("personen", "Personas");
    entries.put("stunden-buchung", "Horas-registro del tiempo");
    entries.put("spesen-abrechnung", "Comisiones-pago");
    entries.put("spesen-konstenstelle", "Comisiones-Artículo de pagos");
    // These are format settings: date formats, amount format, long and short time format, decimal
    // separator, digit grouping symbol and currency.
    entries.put("formate", "Formatos");
    entries.put("datumsformate", "Formato de fecha");
    entries.put("betragsformat", "Formato de dinero");
    entries.put("datumsformat", "Formato de fecha");
    entries.put("zeitformat_(lang)", "Formato de hora (largo)");
    entries.put("zeitformat_(kurz)", "Formato de hora (corto)");
    entries.put("dezimaltrennzeichen", "Decimal");
    entries.put("symbol_fuer_zifferngruppierung", "Milesimal");
    // This failure message about language settings keeps its period in both key and value, like
    // the other messages.
    entries.put("spracheinstellungen_konnten_nicht_initialisiert_werden.", "La configuración de idioma no se puede inicializar.");
    entries.put("waehrung", "Moneda");
    entries.put("waehrungszeichen", "Símbolos de moneda");
    entries.put("bitte_ueberpruefen_sie_ihre_angaben.", "Favor de verificar sus datos.");
    entries.put("ihre_angabe_ist_gespeichert.", "Su información ha sido guardada");
    // These are test-taking labels: open test, candidate, finish, previous and next question, and
    // two questions that end with ¿…? only in the Spanish.
    entries.put("test_oeffnen", "Abrir prueba");
    entries.put("pruefling", "Examinados");
    entries.put("test_abschliessen", "Finalizar prueba");
    entries.put("vorherige_frage", "Pregunta anterior");
    entries.put("naechste_frage", "Siguiente pregunta");
    entries.put("wollen_sie_wirklich_den_test_abbrechen", "¿Realmente quiere detener la prueba?");
    entries.put("sie_haben_nicht_alle_fragen_beantwortet._wollen_sie_den_test_trotzdem_abschliessen", "Usted no ha respondido a todas las preguntas.¿Realmente quiere detener la prueba?");
    entries.put("antworten", "Responder");
    entries.put("antwort", "Respuesta");
    entries.put("gueltigkeit", "Plazo");
    // These are test creation options: create, publish at once or not, pass mark, open after
    // creation, back, and choosing all or some candidates.
    entries.put("tests_erstellen", "Crear pruebas");
    entries.put("tests_sofort_freigeben", "Publicar pruebas inmediatamente");
    entries.put("tests_nicht_freigeben", "No publicar pruebas");
    entries.put("bestanden_ab", "Dado por");
    entries.put("alle_tests_nach_der_erstellung_oeffnen", "Abrir todas las pruebas después de su creación");
    entries.put("zurueck", "Regresar");
    entries.put("alle_prueflinge", "Todos los examinados");
    entries.put("ausgewaehlte_prueflinge", "Examinados seleccionados");
    entries.put("bitte_waehlen_sie_mindestens_einen_pruefling_aus.", "Por favor, seleccione al mnos un examinado.");
    // These are strategy and task-set prompts. The keys ending in "aus" and "." keep exactly that
    // ending in the lookup.
    entries.put("strategie_auswaehlen", "Seleccione una estragia");
    entries.put("alle_aufgaben_aus_aufgabenset_hinzufuegen", "Adicionar todas las tareas del catálogo de tareas");
    entries.put("keine_aufgaben_hinzufuegen", "Tareas no adicionadas");
    entries.put("strategie_verwenden", "Aplicar estrategia");
    entries.put("bitte_waehlen_sie_eine_strategie_aus.", "Por favor seleccione una estrategia.");
    entries.put("aufgabenset_auswaehlen", "Seleccione el catálogo de tareas");
    entries.put("bitte_waehlen_sie_einen_aufgabenset_aus", "Por favor seleccione el catálogo de tareas");
    entries.put("freigegeben", "Publicado");
    entries.put("wollen_sie_wirklich_den_vorgang_abbrechen", "¿Realmente quiere cancelar el proceso?");
    entries.put("angefangen", "Iniciado");
    entries.put("nicht_bestanden", "No dado");
    entries.put("bestanden", "Dado");
    entries.put("alle_tests", "Todas las pruebas");
    entries.put("test", "Prueba");
    entries.put("neue_tests", "Pruebas nuevas");
    entries.put("freigeben", "Publicar");
    entries.put("tests_freigeben", "Publicar pruebas");
    entries.put("bewerten", "Valorar");
    entries.put("tests_bewerten", "Valorar las pruebas");
    // The parentheses and the trailing colon belong to the key, and the Spanish value keeps both
    // the plural-in-parentheses form and the colon.
    entries.put("test(s)_sind_freigegeben:", "Prueba(s) publicada(s):");
    entries.put("gewichtungen", "Peso");
    entries.put("gewichtung", "Peso");
    entries.put("ergebnis", "Resultado");
    entries.put("aufgaben_duerfen_von_prueflingen_angesehen_werden", "Las tareas pueden ser vistas por el examinado");
    entries.put("position", "Artículo");
    entries.put("schwierigkeitsgrad", "Nivel de complejidad");
    entries.put("antwortstyp", "Tipo de respuesta");
    entries.put("note", "Observación");
    entries.put("aufgabenset_oeffnen_und_aufgabe_aendern", "Abra el catálogo de tareas y edite la tarea");
    entries.put("die_aufgabe_ist_in_aufgabensets_nicht_gefunden.", "Tarea no encontrada en los catálogos de tareas.");
    entries.put("das_aufgabenset_ist_nicht_gefunden.", "Catálogo de tareas no encontrado.");
    entries.put("aufgabenset", "Catálogo de tareas");
    entries.put("verlauf", "Proceso");
    entries.put("erstellt_am", "Creado");
    entries.put("freigegeben_am", "Publicado");
    entries.put("angefangen_am", "Iniciado");
    entries.put("abgeschlossen_am", "Finalizado");
    entries.put("minuten", "Minutos");
    entries.put("bewertet_am", "Verificado");
    // This key joins a statement and a question. Its Spanish value gives both sentences and adds
    // the Spanish question marks.
    entries.put("alle_vom_pruefling_angegebenen_daten_werden_geloescht._wollen_sie_wirklich_die_freigabe_zuruecknehmen", "Todos los datos especificados por el examinado serán eliminados. ¿Realmente quiere cancelar la publicación?");
    // These are evaluation outcomes: correct, wrong, partly correct, not checked, answered and
    // correct answer, followed by a hint label.
    entries.put("richtig", "Correcto");
    entries.put("falsch", "Incorrecto");
    entries.put("teilweise_richtig", "Parcialmente correcto");
    entries.put("nicht_geprueft", "No verificado");
    entries.put("antwort_gegeben", "Respondido");
    entries.put("richtige_antwort", "Respuesta correcta");
    entries.put("hinweis", "Nota");
    // This key ends with a colon after "gewichtung", and the value keeps the colon, so the weight
    // reads after it.
    entries.put("teilweise_richtig,_gewichtung:", "Parcialmente correcto, peso:");
    entries.put("die_gewichtung_ist_zu_gross.", "Peso demasiado grande.");
    entries.put("bitte_bewerten_sie_die_antwort.", "Por favor verifique la respuesta.");
    entries.put("fuer_die_aufgabe_gibt_es_keinen_kommentar.", "Tarea sin comentarios.");
    entries.put("test_bewerten", "Verifique la prueba");
    entries.put("auswahl", "Elección");
    // These are answer types: single choice, multiple choice, number, text, and text with manual
    // checking. The keys keep hyphens and parentheses from the German.
    entries.put("multi-auswahl_(multiple-choise)", "Multi-elección (muchas elecciones)");
    entries.put("zahl-antwort", "Número-respuesta");
    entries.put("text-anwort", "Texto-respuesta");
    entries.put("text-anwort_mit_manueller_pruefung", "Texto-respuesta con verificación");
    entries.put("aufgabensets", "Catálogos de tareas");
    entries.put("neues_aufgabenset", "Nuevo catálogo de tareas");
    entries.put("importieren", "Importar");
    entries.put("exportieren", "Exportar");
    entries.put("erfolgreich_importiert", "Importado con éxito");
    entries.put("import_abgeschlossen", "Importación finalizada");
    entries.put("export_abgeschlossen", "Exportación finalizada");
    entries.put("die_aufgaben_sind_exportiert.", "Tareas exportadas.");
    entries.put("bitte_ein_aufgabenset_auswaehlen.", "Por favor seleccione el catálogo de tareas.");
    entries.put("neue_antwort", "Respuesta nueva");
    // The key contains = and ; characters. The value keeps the same scale, with 1 as the easiest
    // and 10 as the hardest.
    entries.put("1=sehr_leicht;_10=sehr_kompliziert", "1=muy fácil; 10=muy difícil");
    entries.put("aufgabentext", "Texto de la tarea");
    entries.put("bitte_geben_sie_mindestens_eine_richtige_antwort_an.", "Por favor indique al menos una respuesta correcta.");
    entries.put("bitte_geben_sie_nur_eine_richtige_antwort_an.", "Por favor seleccione solo una respuesta correcta.");
    // These are login and results labels for test takers, then task number and task type in
    // singular, plural and new.
    entries.put("einloggen", "Acceder");
    entries.put("ergebnisse", "Resultados");
    entries.put("aufgabennummer", "Número de tarea");
    entries.put("aufgabentyp", "Tipo de tarea");
    entries.put("aufgabentypen", "Tipos de tareas");
    entries.put("neuer_aufgabentyp", "Nuevo tipo de tarea");
    entries.put("anzeigen", "Mostrar");
    entries.put("login-name", "Nombre de usuario");
    entries.put("meine_tests", "Mis pruebas");
    entries.put("max._anzahl", "Max. número");
    entries.put("dauer_in_minuten", "Duración en minutos");
    entries.put("bewertet", "Comprobado");
    // These are the numbered counts and weights, 1 and 2, for strategy steps. The number in each
    // key matches the one in its value.
    entries.put("anzahl_1", "Cantidad 1");
    entries.put("anzahl_2", "Cantidad 2");
    entries.put("gewichtung_1", "Ponderación 1");
    entries.put("gewichtung_2", "Ponderación 2");
    entries.put("tests", "Pruebas");
    entries.put("strategie", "Estrategia");
    entries.put("neue_strategie", "Nueva estrategia");
    entries.put("strategien", "Estrategias");
    entries.put("schritt", "Paso");
    entries.put("schritte", "Pasos");
    entries.put("neuer_schritt", "Nuevo paso");
    // The trailing colon belongs to the key begrenzt_auf:, and its value ends with a colon too.
    entries.put("begrenzt_auf:", "Limitado a:");
    entries.put("zufaellige_aufgaben", "Tareas aleatorias");
    entries.put("max.", "Max.");
    entries.put("test_builder", "Constructor de pruebas");
    // This information message warns that data are updated to match a new invoice type. Article
    // and shipping labels follow.
    entries.put("alle_daten_werden_entsprechend_der_neuen_rechnungsart_aktualisiert.", "Todos los datos se actualizarán de acuerdo con el nuevo tipo de factura.");
    entries.put("information", "Información");
    entries.put("artikelname", "Nombre de artículo");
    entries.put("versand_und_verpackung", "Envío y embalaje");
    entries.put("artikelnummer", "Número de artículo");
    entries.put("urlaubsantrag", "Solicitud de vacaciones");
    entries.put("textvorlage", "Plantilla de texto");
    // These are invoice amount labels: net, gross, tax rate, invoice amount, subtotal, gross
    // subtotal, due date and total to pay.
    entries.put("betrag_netto", "Importe neto");
    entries.put("betrag_brutto", "Importe bruto");
    entries.put("steuersatz", "Tasa del impuesto");
    entries.put("rechnungsbetrag", "Importe de la factura");
    entries.put("zwischensumme", "Subtotal");
    entries.put("zwischensumme_brutto", "Subtotal bruto");
    entries.put("faelligkeitsdatum", "Fecha de vencimiento");
    entries.put("zu_zahlen_gesamt", "Total a pagar");
    entries.put("dokumentennummer", "Número de documento");
    entries.put("dokumentendatum", "Fecha del documento");
    entries.put("sie_haben_keine_berechtigung.", "Usted no tiene permiso.");
    entries.put("daten_werden_geladen...", "Cargando datos ...");
    // These are stock position and stock movement labels in singular, new and plural.
    entries.put("bestandsposition", "Posición de stock");
    entries.put("neue_bestandsposition", "Nueva posición de stock");
    entries.put("lagerbewegung", "Movimiento de stock");
    entries.put("neue_lagerbewegung", "Nuevo movimiento de stock");
    entries.put("lagerbewegungen", "Movimientos de stock");
    // A run of "new …" and plural labels follows for the collection, time account, supplier, unit,
    // type, cover, studio, publisher, format, condition, rating and role tables.
    entries.put("meine_ausgaben", "Mis gastos");
    entries.put("kollektion", "Colección");
    entries.put("neues_objekt", "Nuevo objeto");
    entries.put("neue_person", "Nueva persona");
    entries.put("zeitkonten", "Contabilizaciónes del tiempo laboral");
    entries.put("neues_zeitkonto", "Nueva contabilización del tiempo laboral");
    entries.put("neuer_lieferant", "Nuevo proveedor");
    entries.put("neue_einheit", "Nueva unidad");
    entries.put("einheiten", "Unidades");
    entries.put("neuer_typ", "Nuevo tipo");
    entries.put("typen", "Tipos");
    entries.put("neue_buchdecke", "Nueva portada del libro");
    entries.put("buchdecken", "Cubiertas para libros");
    entries.put("neues_filmstudio", "Nuevo estudio de cine");
    entries.put("filmstudios", "Estudios de cine");
    entries.put("neuer_verlag", "Nueva editorial");
    entries.put("verlaege", "Editoriales");
    entries.put("neues_format", "Nuevo formato");
    entries.put("zustaende", "Condiciones");
    entries.put("neuer_zustand", "Nueva condición");
    entries.put("neue_bewertung", "Nueva evaluación");
    entries.put("bewertungen", "Evaluaciones");
    entries.put("neue_rolle", "Nuevo rol");
    // These are document position labels in singular, new and plural, then the duplicate action.
    entries.put("dokumentenposition", "Posición de documento");
    entries.put("neue_dokumentenposition", "Nueva posición de documento");
    entries.put("dokumentenpositionen", "Posiciones de documento");
    entries.put("duplizieren", "duplicar");
    entries.put("adresse_im_brieffenster", "Dirección en la ventana de la carta");
    entries.put("benutzer-spalten", "Columnas de usuarios");
    // These are database set-up messages: not initialized, the question whether to create it, and
    // the create action.
    entries.put("datenbank_ist_nicht_initialisiert.", "La base de datos no está inicializada.");
    entries.put("wollen_sie_die_datenbank_anlegen", "¿Quieres crear la base de datos?");
    entries.put("datenbank_anlegen", "Crear base de datos");
    entries.put("standard-rechnung", "Factura-estándar");
    // These are VAT and sales labels numbered 1 and 2, matching the VK1 and VK2 price keys
    // earlier.
    entries.put("umsatzsteuer_vk1", "IVA Venta 1");
    entries.put("umsatzsteuer_vk2", "IVA Venta 2");
    entries.put("vk1", "Venta 1");
    entries.put("vk2", "Venta 2");
    entries.put("strichcode_eingeben", "Ingresar código de barras");
    entries.put("rabatt-typ", "Tipo de descuento");
    entries.put("moechten_sie_die_vorgenommenen_aenderungen_speichern", "¿Quieres guardar los cambios?");
    entries.put("vorlage", "Modelo");
    entries.put("automatisch_vergeben", "Asignar automáticamente");
    entries.put("manuell_vergeben", "Asignar manualmente");
    entries.put("kunden_uebernehmen", "Hacerse cargo de los clientes");
    entries.put("geben_sie_eine_neue_bezeichnung", "Ingrese un nuevo nombre");
    // These messages check a merge of stock entries: at least two rows, the same article, the same
    // VAT rate and no locked object. Each message keeps its period.
    entries.put("bitte_mindestens_zwei_zeilen_markieren.", "Por favor marque al menos dos líneas.");
    entries.put("ausgewaehlte_bestaende_duerfen_keine_unterschiedlichen_artikel_enthalten.", "Los reservas seleccionadas no deben contener artículos diferentes.");
    entries.put("artikel_duerfen_keine_unterschiedlichen_ust.-satz_haben.", "Los artículos pueden no tener diferentes tasas de IVA.");
    entries.put("ein_ausgewaehltes_objekt_ist_gelockt.", "El objeto seleccionado está bloqueado.");
    // These are stock movement log columns: stock name, session, business case, old and new
    // quantity, difference, old and new stock and place, and reference fields.
    entries.put("lagerbezeichnung", "Nombre de stock");
    entries.put("sitzung", "Sesión");
    entries.put("gevo", "Caso de negocios");
    entries.put("anzahl_alt", "Cantidad viejo");
    entries.put("anzahl_neu", "Cantidad nueva");
    entries.put("differenz", "Diferencia");
    entries.put("lager_alt", "Stock viejo");
    entries.put("lagerplatz_alt", "Lugar de almacenamiento viejo");
    entries.put("lager_neu", "Stock nuevo");
    entries.put("lagerplatz_neu", "Lugar de almacenamiento nuevo");
    entries.put("referenznummer", "Número de referencia");
    entries.put("referenzbezeichnung", "Designación de referencia");
    entries.put("referenztyp", "Tipo de referencia");
    entries.put("referenz", "Referencia");
    entries.put("alter_lagerplatz", "Viejo lugar de almacenamiento");
    entries.put("neuer_lagerplatz", "Nuevo lugar de almacenamiento");
    entries.put("steuerschuldnerschaft_des_leistungsempfaengers", "Responsabilidad fiscal del beneficiario");
    entries.put("monat", "Mes");
    entries.put("verleihung", "Alquiler");
    // These are the storage levels building, room, cabinet and shelf again, this time in new and
    // plural forms. Lending labels follow them.
    entries.put("neues_gebaeude", "Nuevo edificio");
    entries.put("gebaeuden", "Edificios");
    entries.put("neuer_raum", "Nueva sala");
    entries.put("raeume", "Salas");
    entries.put("neuer_schrank", "Nuevo gabinete");
    entries.put("schraenke", "Gabinetes");
    entries.put("neue_regal", "Estante nuevo");
    entries.put("ausleihung", "Préstamo");
    entries.put("neue_ausleihung", "Nuevo préstamo");
    entries.put("ausleihungen", "Préstamos");
    entries.put("wochentag", "Día de la semana");
    entries.put("zusaetzliche_information", "Información adicional");
    // Weekday abbreviations start with Sunday, seven keys in all, one per day. Each key keeps the
    // German abbreviation with its period, while each value is two upper-case letters without a
    // period.
    entries.put("so.", "DO");
    entries.put("mo.", "LU");
    entries.put("di.", "MA");
    entries.put("mi.", "MI");
    entries.put("do.", "JU");
    entries.put("fr.", "VI");
    entries.put("sa.", "SA");
    entries.put("uhrzeit", "Hora");
    // These meal deductions use abzug_fuer_ keys. They are separate from the abzueglich_ keys
    // earlier, which carry different Spanish wording.
    entries.put("abzug_fuer_fruehstueck", "Deducción por desayuno");
    entries.put("abzug_fuer_mittagessen", "Deducción para el almuerzo");
    entries.put("abzug_fuer_abendessen", "Deducción para cenar");
    entries.put("kostenart", "Tipo de costo");
    // The cloud keys form three groups by hundreds. Keys 100, 200 and 300 hold the region
    // headings, and the numbers after each heading, 101 to 107, 201 to 206 and 301 to 307, hold
    // the locations within that region. A number with no key here, such as 108 or 207, has no
    // Spanish label.
    entries.put("cloud100", "América");
    entries.put("cloud101", "Oregón");
    entries.put("cloud102", "Los Ángeles");
    entries.put("cloud103", "Iowa");
    entries.put("cloud104", "Carolina del Sur");
    entries.put("cloud105", "Norte de Virginia");
    entries.put("cloud106", "Montreal");
    entries.put("cloud107", "São Paulo");
    entries.put("cloud200", "Europa");
    entries.put("cloud201", "Londres");
    entries.put("cloud202", "Bélgica");
    entries.put("cloud203", "Países Bajos");
    entries.put("cloud204", "Zúrich");
    entries.put("cloud205", "Fráncfort");
    entries.put("cloud206", "Finlandia");
    entries.put("cloud300", "Asia Pacífico");
    entries.put("cloud301", "Bombay");
    entries.put("cloud302", "Singapur");
    entries.put("cloud303", "Hong Kong");
    entries.put("cloud304", "Taiwán");
    entries.put("cloud305", "Tokio");
    entries.put("cloud306", "Osaka");
    entries.put("cloud307", "Sídney");
    // These are cloud storage labels and messages: hosting account, database creation or reuse,
    // and storage location.
    entries.put("daten_in_cloud_speichern", "Almacenar datos en la Cloud");
    entries.put("hosting-konto", "Cuenta de alojamiento");
    entries.put("bitte_geben_sie_ein_hosting-konto_an.", "Por favor ingrese una cuenta de alojamiento.");
    entries.put("hosting-konto_nicht_gefunden.", "Cuenta de alojamiento no encontrada.");
    // This key joins two German sentences with "._", and the Spanish value also has two sentences.
    entries.put("hosting-konto_ist_nicht_aktiv._bitte_klicken_sie_auf_den_aktivierungslink_in_der_e-mail.", "La cuenta de alojamiento no está activa. Haga clic en el enlace de activación en el correo electrónico.");
    entries.put("cloud-datenbank", "Cloud-base de datos");
    entries.put("neue_datenbank_anlegen", "Crea una nueva base de datos");
    entries.put("speicherort", "Localización");
    entries.put("eine_bestehende_datenbank_nutzen", "Use una base de datos existente");
    entries.put("spaltenbezeichnung", "Etiqueta de columna");
    entries.put("positionstyp", "Categoría");

    // The numbered rv_ keys hold values for the company's own address, contact and bank data. The
    // number in each key is only part of its name, and the numbers are not consecutive.
    entries.put("rv_910", "Mi dirección 1");
    entries.put("rv_897", "Empresa Muestra");
    entries.put("rv_901", "Calle Muestra 123");
    entries.put("rv_911", "E-28014 Madrid");
    entries.put("rv_912", "contacto@mail-muesta.es");
    entries.put("rv_913", "http://pagina-muestra.es");
    entries.put("rv_914", "Propietario");
    entries.put("rv_900", "Juan Perez");
    entries.put("rv_902", "Teléfono: +49 (89) 111221");
    entries.put("rv_903", "Fax: +49 (89) 111222");
    entries.put("rv_909", "Información de mi cuenta 1");
    entries.put("rv_102", "Empresa de muestra");
    entries.put("rv_139", "Banco del Sol");
    entries.put("rv_iban", "ES7318882777366621777322");
    entries.put("rv_bic", "ESJXSZTTSXXX");
    // The four footer blocks rv_footer1 to rv_footer4 each join several lines with \n. The
    // stylesheets below set white-space: nowrap on .footer1 to .footer4, so any text placed in
    // those columns is not wrapped by the layout.
    entries.put("rv_footer1", "Empresa Muestra\nHRB 21112\nMesa directiva\nJuan Perez");
    entries.put("rv_footer2", "Dirección:\nEmpresa Muestra\nCalle Muestra 123\n28014 Madrid\nEspaña");
    entries.put("rv_footer3", "Contacto:\nTeléfono: +49 (89) 111221\nFax: +49 (89) 111222\nEmail: contacto@mail-muestra.es\nWeb: www.pagina-muestra.es");
    entries.put("rv_footer4", "Cuenta bancaria:\nEmpresa Muestra\nCuenta: 5550011\nBLZ: 110011\nBanco: Bancomuestra");
    // For each N from 1 to 14, rv_mail_N_betr gives the subject and rv_mail_N_txt the body, and
    // rv_mail_N_bez below names the pair. Every N has all three keys.
    entries.put("rv_mail_1_betr", "Factura por nuestros servicios");
    entries.put("rv_mail_1_txt", "¡Título!,\n\nSe adjunta la factura por nuestros servicios. Por favor transfiera el importe de la factura !bruto! a la siguiente cuenta:\n\nTitular de la cuenta: !Datos bancarios.Cliente!\nNúmero de cuenta: !Datos bancarios.iban!\nCodigo del banco: !Datos bancarios.bic!\nBanco: !Datos bancarios.Banco!\n\ncon el proposito: !Uso!\n\nQuedo a su disposición para cualquier pregunta.\n\nAtentamente,\nJuan Perez");
    // This subject is only the marker !Razón!, as are subjects 3, 5 to 8, 10 and 13. Subjects 1,
    // 9, 11, 12 and 14 are fixed words, and subject 4 mixes fixed text with markers.
    entries.put("rv_mail_2_betr", "!Razón!");
    entries.put("rv_mail_2_txt", "¡Título!,\n\nencuentre adjunta la factura por nuestros servicios. La cantidad !bruto!  será cobrada de su cuenta bancaria.\n\nQuedo a su disposición para cualquier pregunta.\n\nAtentamente,\nJuan Perez");
    entries.put("rv_mail_3_betr", "!Razón!");
    entries.put("rv_mail_3_txt", "¡Título!,\n\nencuentre adjunta la factura por nuestros servicios. La cantidad !bruto! fue recibida en efectivo.\n\nQuedo a su disposición para cualquier pregunta.\n\nAtentamente,\nJuan Perez");
    // Subject 4 combines fixed text with two markers for the invoice number and the invoice date.
    // Both markers need to stay as written.
    entries.put("rv_mail_4_betr", "Juan Perez - Su cuenta !Número de factura! del !Fecha facturación!");
    entries.put("rv_mail_4_txt", "¡Título!,\n\nencuentre adjunta la factura por nuestros servicios. La factura fue paga por adelantado.\n\nQuedo a su disposición para cualquier pregunta.\n\nAtentamente,\nJuan Perez");
    entries.put("rv_mail_5_betr", "!Razón!");
    entries.put("rv_mail_5_txt", "¡Título!,\n\nAdjunto encontrará nuestra oferta.\n\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_mail_6_betr", "!Razón!");
    entries.put("rv_mail_6_txt", "¡Título!,\n\nSe adjunta la confirmación del pedido.\n\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_mail_7_betr", "!Razón!");
    entries.put("rv_mail_7_txt", "¡Título!,\n\nAdjunto encontrará nuestra orden.\n\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_mail_8_betr", "!Razón!");
    entries.put("rv_mail_8_txt", "¡Título!,\n\n\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_mail_9_betr", "Email");
    entries.put("rv_mail_9_txt", "[Favor de insertar]");
    entries.put("rv_mail_10_betr", "!Razón!");
    entries.put("rv_mail_10_txt", "¡Título!,\n\nAdjunto encontrará nuestro recordatorio.\n\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_mail_11_betr", "Cancelación");
    entries.put("rv_mail_11_txt", "¡Título!,\n\nAdjunto encontrará nuestra cancelación.\n\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_mail_12_betr", "Confirmación de cancelación");
    entries.put("rv_mail_12_txt", "¡Título!,\n\nAdjunto encontrará nuestra confirmación de cancelación.\n\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_mail_13_betr", "!Razón!");
    entries.put("rv_mail_13_txt", "¡Título!,\n\nAdjunto encontrará nuestra nota de entrega.\n\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_mail_14_betr", "Recordatorio");
    entries.put("rv_mail_14_txt", "¡Título!,\n\nAdjunto encontrará nuestro recordatorio.\n\nAtentamente,\n[Favor de insertar]");
    // Designations 1 to 4 carry the codes S01 to S04 with the payment case in parentheses.
    // Designations 5 to 14 name the document kinds.
    entries.put("rv_mail_1_bez", "S01 Estándar (Transferencia electrónica)");
    entries.put("rv_mail_2_bez", "S02 Estándar (Cargo por débito directo)");
    entries.put("rv_mail_3_bez", "S03 Estándar (recibido en efectivo)");
    entries.put("rv_mail_4_bez", "S04 Estándar (Pago por adelantado)");
    entries.put("rv_mail_5_bez", "Oferta");
    entries.put("rv_mail_6_bez", "Confirmación de pedido");
    entries.put("rv_mail_7_bez", "Orden");
    entries.put("rv_mail_8_bez", "Carta");
    entries.put("rv_mail_9_bez", "Email");
    entries.put("rv_mail_10_bez", "Recordatorio");
    entries.put("rv_mail_11_bez", "Cancelación");
    entries.put("rv_mail_12_bez", "Confirmación de cancelación");
    entries.put("rv_mail_13_bez", "Nota de entrega");
    entries.put("rv_mail_14_bez", "Recordatorio");
    // These are three short rv_ names for an unassigned state, a footer and a text template.
    // Invoice text openings and closings follow them.
    entries.put("rv_889", "no asignado");
    entries.put("rv_896", "Mi pie de página 1");
    entries.put("rv_892", "Plantilla de texto 1");
    entries.put("rv_rechnung_txt1", "Estimadas damas y caballeros,\n\nencuentre adjunta la factura por nuestros servicios.");
    entries.put("rv_rechnung_txt2", "Favor de transferir el importe dentro de los siguientes 14 días hábiles a nuestra cuenta.\n\nAtentamente,\nJuan Perez");
    // rv_dok_bez_N names a letter text, and rv_dok_txt1_N and rv_dok_txt2_N hold its opening and
    // closing parts. Every N from 1 to 15 has all three keys.
    entries.put("rv_dok_bez_1", "Texto de oferta 1");
    entries.put("rv_dok_bez_2", "Texto de oferta 2");
    entries.put("rv_dok_bez_3", "Texto de confirmación de pedido 1");
    entries.put("rv_dok_bez_4", "Texto de orden 1");
    entries.put("rv_dok_bez_5", "Carta - Plantilla en blanco");
    entries.put("rv_dok_bez_6", "Carta - Cancelación de cobro por débito directo");
    entries.put("rv_dok_bez_7", "Carta - Entrega  posterior debido a fallas");
    entries.put("rv_dok_bez_8", "Carta - Extinción del contrato");
    entries.put("rv_dok_bez_9", "Texto recoratorio 1");
    entries.put("rv_dok_bez_10", "Texto nota de entrega 1");
    entries.put("rv_dok_bez_11", "Terminación Texto 1");
    entries.put("rv_dok_bez_12", "Texto de confirmación de cancelación 1");
    // The three reminder levels differ only in the level number shown in parentheses.
    entries.put("rv_dok_bez_13", "Recordatorio (nivel de reclamación 1)");
    entries.put("rv_dok_bez_14", "Recordatorio (nivel de reclamación 2)");
    entries.put("rv_dok_bez_15", "Recordatorio (nivel de reclamación 3)");
    entries.put("rv_dok_txt1_1", "¡Título!,\n\nGracias por su consulta. Le presentamos a continuación la siguiente oferta.");
    entries.put("rv_dok_txt1_2", "¡Título!,\n\nGracias por su consulta. Le presentamos a continuación la siguiente oferta.");
    entries.put("rv_dok_txt1_3", "¡Título!,\n\ncon esta carta confirmamos su pedido.");
    entries.put("rv_dok_txt1_4", "¡Título!,\n\ncon gusto le entregamos la siguiente orden.");
    entries.put("rv_dok_txt1_5", "¡Título!,\n\n");
    entries.put("rv_dok_txt1_6", "¡Título!,\n\ncon la presente deseo revocar la autorización de cargos a mi cuenta bancaria. Para la cuenta de cliente: (número de cliente) por favor envíeme en el futuro las facturas por escrito por correo.");
    entries.put("rv_dok_txt1_7", "¡Título!,\n\nel [Insertar] ordené de usted [Inserte nombre del producto]. El pedido me fue confirmado y recibí la mercancía el [Insertar].\n\nEl producto está defectuoso: [Inserte descripción] \n\nOs exhorto en conformidad con el Código Civil, a suministrarme, a más tardar hasta el [Insertar fecha], un [Insertar nombre del producto] sin defectos. Me gustaría señalar que cualquier costo ya sea de transporte o fronterizo correrá por su cuenta. A su vez la mercancía defectuosa ya entregada queda a su disposición. \n\nEn caso de no cumplir mis demandas en el plazo determinado, me veré forzado a tomar acciones legales en su contra.");
    entries.put("rv_dok_txt1_8", "¡Título!,\n\ncon la presente cancelo mi contrato [Por favor, inserte descripción] en tiempo y forma, y a la brevedad posible.\n\nPor favor envíeme en los próximos días una confirmación de la cancelación, indicando la fecha de cancelación del contrato. Gracias!");
    entries.put("rv_dok_txt1_9", "¡Título!,\n\nhace algún tiempo os envié la propuesta de contrato, solicitando sus comentarios al respecto. Por desgracia, no he recibido ninguna respuesta de su parte. La intención de este correo es como recordatorio y petición por sus comentaios.");
    entries.put("rv_dok_txt1_10", "¡Título!,\n\nDe acuerdo a la orden, le suministramos los siguientes productos:");
    entries.put("rv_dok_txt1_11", "¡Título!,\n\ncon la presente cancelo mi contrato [Insertar]a la brevedad posible.\n\nCon esta cancelación también es revocada la autorización de cargos a mi cuenta bancaria. Por favor enviarme la confirmación de la terminación del contrato con la fecha de finalización.\n\nle agradezco de antemano.");
    entries.put("rv_dok_txt1_12", "¡Título!,\n\ncon la presente confirmamos su cancelación el [Insertar].");
    entries.put("rv_dok_txt1_13", "¡Título!,\n\nhace ya algún tiempo le pedimos el pago de sus facturas pendientes de su contrato. Por desgracia, no hemos podido encontrar ningún pago por la(s) factura(s) mencionadas.");
    // rv_dok_txt1_14 and rv_dok_txt1_15 hold identical text, as do rv_dok_txt2_14 and
    // rv_dok_txt2_15. They are separate entries, so a change meant for both levels has to be made
    // in each.
    entries.put("rv_dok_txt1_14", "¡Título!,\n\nincluso después de varias peticiones, lamentablemente no hemos podido recibir los pagos por sus facturas pendientes con [Por favor, introduzca nombre de la empresa]. Por ende queremos recordarle una vez más, que transfiera inmediatamente y sin deducciones a nuestra cuenta el importe de las factura que se enumeran a continuación.");
    entries.put("rv_dok_txt1_15", "¡Título!,\n\nincluso después de varias peticiones, lamentablemente no hemos podido recibir los pagos por sus facturas pendientes con [Por favor, introduzca nombre de la empresa]. Por ende queremos recordarle una vez más, que transfiera inmediatamente y sin deducciones a nuestra cuenta el importe de las factura que se enumeran a continuación.");
    entries.put("rv_dok_txt2_1", "Esperamos que le agrade nuestra oferta y estaremos muy felices de poder atender su pedido.\n\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_dok_txt2_2", "Con gusto atenderemos todas sus preguntas por teléfono.\n\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_dok_txt2_3", "En la confirmación de pedido adjunta están incluidos todos los detalles comerciales.\n\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_dok_txt2_4", "Con gusto atenderemos todas sus preguntas por teléfono.\n\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_dok_txt2_5", "Con gusto atenderemos todas sus preguntas por teléfono.\n\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_dok_txt2_6", "\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_dok_txt2_7", "\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_dok_txt2_8", "\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_dok_txt2_9", "\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_dok_txt2_10", "Hasta el pago completo de los productos estos quedan en nuestra propiedad (reserva de dominio).\n\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_dok_txt2_11", "Atentamente,\n[Favor de insertar]");
    entries.put("rv_dok_txt2_12", "No se hará ningún nuevo cargo a su cuenta bancaria.\n\nAtentamente,\n[Favor de insertar]");
    // These closing texts put a <b> tag around the amount marker, so each value is HTML markup.
    // The \n escapes break the bank block into one line per field.
    entries.put("rv_dok_txt2_13", "Favor de transferir el importe de la factura por <b>!bruto!</b>  inmediatamente sin deducción a nuestra cuenta:\n\n[Favor de insertar titular de la cuenta]\nIBAN: [Favor de insertar]\nBIC: [Favor de insertar]\nUso: !Número de factura!\n\nNos gustaría señalar que en caso de falta de pago, seaplicarán multas de retraso y por lo tanto mayores costos para usted.\n\nSi su pago de la factura se ha solapado con este mensaje, haga favor de ignorar nuestro e-mail.\n\nPara preguntas acerca de su factura o para obtener más información, se puede poner en contacto con nosotros a través del correo electrónico o a través del formulario de contacto.\n\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_dok_txt2_14", "Favor de transferir el importe de la factura por <b>!bruto!</b>  inmediatamente sin deducción a nuestra cuenta:\n\n[Favor de insertar titular de la cuenta]\nIBAN: [Favor de insertar]\nBIC: [Favor de insertar]\nUso: !Número de factura!\n\nEn caso de no realizar el pago inmediato por el importe total, lamentablemente nos veremos forzados a tener que tornar el asunto a nuestra agencia de cobros en cuyo caso, surgirán aun más costos para usted. Si el pago de la factura ya ha sido realizado al recibir este mensaje, favor de ignorar este e-mail.\n\nPara preguntas acerca de su factura o para obtener más información, se puede poner en contacto con nosotros a través del correo electrónico o a través del formulario de contacto.\n\nAtentamente,\n[Favor de insertar]");
    entries.put("rv_dok_txt2_15", "Favor de transferir el importe de la factura por <b>!bruto!</b>  inmediatamente sin deducción a nuestra cuenta:\n\n[Favor de insertar titular de la cuenta]\nIBAN: [Favor de insertar]\nBIC: [Favor de insertar]\nUso: !Número de factura!\n\nEn caso de no realizar el pago inmediato por el importe total, lamentablemente nos veremos forzados a tener que tornar el asunto a nuestra agencia de cobros en cuyo caso, surgirán aun más costos para usted. Si el pago de la factura ya ha sido realizado al recibir este mensaje, favor de ignorar este e-mail.\n\nPara preguntas acerca de su factura o para obtener más información, se puede poner en contacto con nosotros a través del correo electrónico o a través del formulario de contacto.\n\nAtentamente,\n[Favor de insertar]");
    // These are seven document status names, numbered 1 to 7, with lower-case values.
    entries.put("rv_dok_status_1", "rechazado");
    entries.put("rv_dok_status_2", "aceptado");
    entries.put("rv_dok_status_3", "terminado");
    entries.put("rv_dok_status_4", "creado");
    entries.put("rv_dok_status_5", "impreso");
    entries.put("rv_dok_status_6", "abierto");
    entries.put("rv_dok_status_7", "enviado");
    // These give two payment methods, bank transfer and cash, under numbered rv_ keys.
    entries.put("rv_891", "Transferencia bancaria");
    entries.put("rv_890", "En efectivo");
    // There are forty keys numbered 1 to 40, and each one is present. They all share the same
    // value except number 31, whose Spanish label also appears as rv_ausg_konto_64 below.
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
    entries.put("nur_de_euerkonto_31", "Gastos por viáticos");
    entries.put("nur_de_euerkonto_32", "X-X-L");
    entries.put("nur_de_euerkonto_33", "X-X-L");
    entries.put("nur_de_euerkonto_34", "X-X-L");
    entries.put("nur_de_euerkonto_35", "X-X-L");
    entries.put("nur_de_euerkonto_36", "X-X-L");
    entries.put("nur_de_euerkonto_37", "X-X-L");
    entries.put("nur_de_euerkonto_38", "X-X-L");
    entries.put("nur_de_euerkonto_39", "X-X-L");
    entries.put("nur_de_euerkonto_40", "X-X-L");
    // There are seventy-one expense account names, rv_ausg_konto_1 to rv_ausg_konto_71, with no
    // gaps. A number outside that range has no entry.
    entries.put("rv_ausg_konto_1", "Depreciación de activos fijos");
    entries.put("rv_ausg_konto_2", "Compras para la oficina / escritorio, etc.");
    entries.put("rv_ausg_konto_3", "Material de trabajo");
    entries.put("rv_ausg_konto_4", "Alquiler porcentual(costos de ocupación)");
    entries.put("rv_ausg_konto_5", "Los costos iniciales");
    entries.put("rv_ausg_konto_6", "Gastos legales");
    entries.put("rv_ausg_konto_7", "Ropa de Trabajo");
    entries.put("rv_ausg_konto_8", "Comisiones bancarias / Interés");
    entries.put("rv_ausg_konto_9", "Contribuciones a asociaciones profesionales");
    entries.put("rv_ausg_konto_10", "Costos por amonestación");
    entries.put("rv_ausg_konto_11", "Ropa de trabajo (usual)");
    entries.put("rv_ausg_konto_12", "Excursión empresarial / Fiesta empresarial");
    entries.put("rv_ausg_konto_13", "Gastos de operación");
    // The percentage is part of the label text, not a value the code computes. The same holds for
    // the euro amount in account 29 and the per-kilometre rate in account 48.
    entries.put("rv_ausg_konto_14", "Gastos de recepción 70%");
    entries.put("rv_ausg_konto_15", "Ropa de trabajo");
    entries.put("rv_ausg_konto_16", "Material de oficina");
    entries.put("rv_ausg_konto_17", "Regalos florales");
    entries.put("rv_ausg_konto_18", "Computadora / Laptop / Accesorios");
    entries.put("rv_ausg_konto_19", "Pérdidas por robo (con descripción)");
    entries.put("rv_ausg_konto_20", "Gastos por doble vivienda");
    entries.put("rv_ausg_konto_21", "Plantillas");
    entries.put("rv_ausg_konto_22", "Seguros equipos eléctricos");
    entries.put("rv_ausg_konto_23", "Literatura");
    entries.put("rv_ausg_konto_24", "Gastos de viaje entre el hogar y negocio");
    entries.put("rv_ausg_konto_25", "Gastos de capacitación");
    entries.put("rv_ausg_konto_26", "Bicicleta");
    entries.put("rv_ausg_konto_27", "Beneficios sociales voluntarios");
    entries.put("rv_ausg_konto_28", "Contribuciones de franquicia");
    entries.put("rv_ausg_konto_29", "Regalos hasta 35 €");
    entries.put("rv_ausg_konto_30", "Gastos de página de internet");
    entries.put("rv_ausg_konto_31", "Seguro de responsabilidad civil (empresarial)");
    entries.put("rv_ausg_konto_32", "Ahorro para inversiones futuras");
    entries.put("rv_ausg_konto_33", "Gastos de internet");
    entries.put("rv_ausg_konto_34", "Gastos por cuidado de niños / gastos especiales alternativos");
    entries.put("rv_ausg_konto_35", "Electrónicos");
    entries.put("rv_ausg_konto_36", "Gastos por manejo de cuentas bancarias");
    entries.put("rv_ausg_konto_37", "Arrendamiento");
    entries.put("rv_ausg_konto_38", "Gastos salariales");
    entries.put("rv_ausg_konto_39", "Gastos automovil / Kilometros recorridos para el negocio");
    entries.put("rv_ausg_konto_40", "Gastos de estacionamientos");
    entries.put("rv_ausg_konto_41", "Autolavado");
    entries.put("rv_ausg_konto_42", "Costos de proceso");
    entries.put("rv_ausg_konto_43", "Comisiones");
    entries.put("rv_ausg_konto_44", "Los pagos de hipoteca");
    entries.put("rv_ausg_konto_45", "Gastos de ocupación");
    entries.put("rv_ausg_konto_46", "Seguro de defensa jurídica");
    entries.put("rv_ausg_konto_47", "Gastos de viaje con comprobante");
    entries.put("rv_ausg_konto_48", "Gastos de viaje de negocio por km x 30ct");
    entries.put("rv_ausg_konto_49", "Limpieza de ropa de trabajo");
    entries.put("rv_ausg_konto_50", "Reparaciones");
    entries.put("rv_ausg_konto_51", "Prestaciones en especie");
    entries.put("rv_ausg_konto_52", "Gastos por daños y perjuicios");
    entries.put("rv_ausg_konto_53", "Gastos de patrocinio");
    entries.put("rv_ausg_konto_54", "Intereses de créditos empresariales");
    entries.put("rv_ausg_konto_55", "Costos contables");
    entries.put("rv_ausg_konto_56", "Donaciones");
    entries.put("rv_ausg_konto_57", "Impuesto sobre la renta");
    entries.put("rv_ausg_konto_58", "Gastos de telefonía");
    entries.put("rv_ausg_konto_59", "Gastos de teléfonía celular");
    entries.put("rv_ausg_konto_60", "Gastos de traslado");
    entries.put("rv_ausg_konto_61", "Págos por adelantado de impuesto sobre la renta");
    entries.put("rv_ausg_konto_62", "Accidentes de tránsito");
    entries.put("rv_ausg_konto_63", "Primas de seguros");
    entries.put("rv_ausg_konto_64", "Gastos por viáticos");
    entries.put("rv_ausg_konto_65", "IVA");
    entries.put("rv_ausg_konto_66", "Compra de productos");
    entries.put("rv_ausg_konto_67", "Herramientas");
    entries.put("rv_ausg_konto_68", "Gastos de publicidad");
    entries.put("rv_ausg_konto_69", "Anuncios");
    entries.put("rv_ausg_konto_70", "Material de embalaje");
    entries.put("rv_ausg_konto_71", "Gastos de envío (estampillas, paquetes)");

    // This is the name of the invoice template whose HTML layout and two stylesheets follow.
    entries.put("rv_rechnungsvorlage_bez", "Plantilla estándar");
    // XHTML invoice layout. Every "#name#" token is a slot filled at output time. "#css#" inside
    // <style> takes one of the two stylesheets below. The footer columns appear twice: once in
    // div.footer and once in div.footerhtml. Each stylesheet shows only one of the two copies.
    // "#cols-count-minus-1#" is the colspan for the total labels, so with 7 item columns the label
    // spans 6 and the amount sits in the 7th. The HTML comments "TABB" and "TABE" bracket the item
    // table and must keep that exact text. "&#8364;" is the euro sign and "&#183;" a middle dot,
    // written as entities so they survive any encoding.
    entries.put("rv_rechnungsvorlage_html", "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
            "<head>\n" +
            "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n" +
            "<title>Template-R0</title>\n" +
            "<!--link rel=\"stylesheet\" type=\"text/css\" href=\"R0_vorlage_html.css\" /-->\n" +
            "<style>#css#</style>\n" +
            "</head>\n" +
            "<body>\n" +
            "\n" +
            "<div class=\"footer\">\n" +
            "\t\t#footer_col1#\n" +
            "\t\t#footer_col2#\n" +
            "\t\t#footer_col3#\n" +
            "\t\t#footer_col4#\n" +
            "</div>\n" +
            "\n" +
            " <div>\n" +
            " \t<div style=\"float:left;width:66%;\">\n" +
            "\t\t<div id=\"logoDiv\" style=\"background-image:url(#logo#);background-repeat:no-repeat;\"></div>\n" +
            "\t\t<div style=\"height:#envelope_window#px;\"></div>\n" +
            "\t\t<div style=\"padding-left:25px;\"><span style=\"font-size:7pt;\"><u>#address1# &#183; #address2# &#183; #address3#</u></span></div>\n" +
            "\t\t<div style=\"height:50px;font-size: 10pt;padding-left:25px;\">\n" +
            " \t\t\t#cl_name1##cl_name2_e#<br />#cl_str#<br />#cl_ind# #cl_city#</div>\n" +
            "\t</div>\n" +
            "\t<div style=\"float:left;width:33%;\">\n" +
            "\t\t<h3>#address1#</h3><br />\n" +
            "\t\t#address2#<br />\n" +
            "\t\t#address3#<br />\n" +
            "\t\t#address4#<br />\n" +
            "\t\t#address5#<br />\n" +
            "\t\t#address6#<br />\n" +
            "\t\t#address7#<br />\n" +
            "\t\t#address8#<br />\n" +
            "\t\t#address9#<br />\n" +
            "\t\t#address10#\n" +
            "\n" +
            "\t\t<br /><br />\n" +
            "\t\t#title_number#: #number#<br />\n" +
            "\t\t#title_cl_number#: #cl_number#<br />\n" +
            "\t\t#title_date#: #date#\n" +
            "\t\t<br /><br />\n" +
            "\t\t#title_servicedate_p# #servicedate#\n" +
            "\t</div>\n" +
            " </div>\n" +
            " <div style=\"clear:both;\"></div> \n" +
            " \n" +
            " <div style=\"\">\n" +
            " \t<br /><br /><h2>#name_b#</h2><br />\n" +
            " </div>\n" +
            " \n" +
            " <div class=\"body_html_min\">\n" +
            " \n" +
            "  <div style=\"\"><br />\n" +
            "#text1#\n" +
            " </div>\n" +
            " \n" +
            "<!--TABB-->\n" +
            " <div style=\"width:100%;\">\n" +
            " <br />\n" +
            "  <table style=\"width:100%;border:thin solid black;visibility:visible;\"  cellspacing=\"0\" class=\"tabPos\">\n" +
            "  \t<tr>\n" +
            "\t\t#table_header#\n" +
            "\t</tr>\n" +
            "\t#table#\n" +
            "\t<tr align=\"right\">\t\t\n" +
            "\t\t<td colspan=\"#cols-count-minus-1#\">#title_sumn_u#</td>\n" +
            "\t\t<td>#sumn# &#8364;</td>\n" +
            "\t</tr>\n" +
            "\t<tr align=\"right\">\n" +
            "\t\t<td colspan=\"#cols-count-minus-1#\">#title_tax_u#</td>\n" +
            "\t\t<td>#tax# %</td>\n" +
            "\t</tr>\n" +
            "\t<tr align=\"right\">\n" +
            "\t\t<td colspan=\"#cols-count-minus-1#\">#title_sumtax_u#</td>\n" +
            "\t\t<td>#sumtax# &#8364;</td>\n" +
            "\t</tr>\n" +
            "\t<tr align=\"right\">\n" +
            "\t\t<td colspan=\"#cols-count-minus-1#\"><b>#title_sum_u#</b></td>\n" +
            "\t\t<td style=\"border:thin solid black\"><b>#sumb#</b> &#8364;</td>\n" +
            "\t</tr>\n" +
            "  </table>\n" +
            "</div>\n" +
            "<!--TABE-->\n" +
            "\n" +
            "<div style=\"vorlagentext2\"><br />#text2#</div>\n" +
            "</div>\n" +
            "\n" +
            "\n" +
            "<div class=\"footerhtml\">\n" +
            "\t\t#footer_col1#\n" +
            "\t\t#footer_col2#\n" +
            "\t\t#footer_col3#\n" +
            "\t\t#footer_col4#\n" +
            "</div>\n" +
            "<div style=\"clear:both;\"></div> \n" +
            "<!--div style=\"height:20px;\"></div-->\n" +
            "\n" +
            "</body>\n" +
            "</html>\n"
    );
    // This is the first stylesheet, for paged output. @page rules give every page, the first
    // included, a size of 8.27 by 11.69 inches, which is A4, with margins from the four #margin_…#
    // tokens. div.footer becomes a running element at the bottom centre of each page, and
    // .footerhtml is removed with display:none. The @font-face block embeds the font from
    // #DEFAULT_FONT_FILE# with Identity-H encoding, which lets the PDF keep accented letters.
    // Here, and in the second sheet, .tcol1, .tcol4 and .tcol6 centre their text and .tcol7 aligns
    // it right.
    entries.put("rv_rechnungsvorlage_css1", "@font-face {\n"
            + "    font-family:#DEFAULT_FONT_NAME#;\n"
            + "    src: url(#DEFAULT_FONT_FILE#);\n"
            + "    -fs-pdf-font-embed: embed;\n"
            + "    -fs-pdf-font-encoding: Identity-H;\n"
            + "}\n"
            + "\n"
            + "@page :first { \n"
            + "size: 8.27in 11.69in;\n"
            + "margin-top: #margin_top#; \n"
            + "margin-left: #margin_left#; \n"
            + "margin-right: #margin_right#; \n"
            + "margin-bottom: #margin_bottom#;\n"
            + "-fs-flow-top: \"header\";\n"
            + "-fs-flow-bottom: \"footer\";\n"
            + "-fs-flow-left: \"left\";\n"
            + "-fs-flow-right: \"right\";\n"
            + "padding: 1em;\n"
            + "}\n"
            + "\n"
            + "@page { \n"
            + "size: 8.27in 11.69in;\n"
            + "margin-top: #margin_top#; \n"
            + "margin-left: #margin_left#; \n"
            + "margin-right: #margin_right#; \n"
            + "margin-bottom: #margin_bottom#;\n"
            + "-fs-flow-top: \"header\";\n"
            + "-fs-flow-bottom: \"footer\";\n"
            + "-fs-flow-left: \"left\";\n"
            + "-fs-flow-right: \"right\";\n"
            + "padding: 1em;\n"
            + "}\n"
            + "\n"
            + "div.header {\n"
            + "\tdisplay: block; \n"
            + "\tposition: running(header);\n"
            + "}\n"
            + "div.content {\n"
            + "\tpage-break-after: always;\n"
            + "}\n"
            + "@page { \n"
            + "\t@top-center { \n"
            + "\t\tcontent: element(header) \n"
            + "\t}\n"
            + "}\n"
            + "@page { \n"
            + "\t@bottom-center { \n"
            + "\t\tcontent: element(footer) \n"
            + "\t}\n"
            + "}\n"
            + "\n"
            + "\n"
            + "html {\n"
            + "/*background-color: #339;*/\n"
            + "}\n"
            + "\n"
            + "body {\n"
            + "\tmargin: 0px;\n"
            + "\tpadding: 0px;\n"
            + "\tbackground-color: white;\n"
            + "\tfont-family:#DEFAULT_FONT_NAME#,Arial Unicode MS,Verdana;\n"
            + "\tfont-size: 9pt;\n"
            + "}\n"
            + "\n"
            + "b {font-family:Arial, Helvetica, sans-serif;}\n"
            + "h2 {font-family:Arial, Helvetica, sans-serif;}\n"
            + "\n"
            + "\n"
            + "#logoDiv {\n"
            + "\theight:100px;\n"
            + "\twidth:400px; /*300*/\n"
            + "}\n"
            + "div.vorlagentext2{\n"
            + "\t\n"
            + "}\n"
            + "div.body_html_min{\n"
            + "\tmin-height:0px;\n"
            + "}\n"
            + ".tabPos td{\n"
            + "\tpadding: 3px;\n"
            + "}\n"
            + ".tabPos th{\n"
            + "\tpadding: 3px;\n"
            + "\tborder:thin solid black;\n"
            + "\ttext-align:center;\n"
            + "}\n"
            + ".tabPos td{\n"
            + "\tpadding: 3px;\n"
            + "}\n"
            + ".trow1{\n"
            + "\n"
            + "}\n"
            + ".trow0{\n"
            + "\n"
            + "}\n"
            + ".tcol1{\n"
            + "\ttext-align:center;\n"
            + "}\n"
            + ".tcol2{\n"
            + "}\n"
            + ".tcol3{\n"
            + "}\n"
            + ".tcol4{\n"
            + "\ttext-align:center;\n"
            + "}\n"
            + ".tcol5{\n"
            + "}\n"
            + ".tcol6{\n"
            + "\ttext-align:center;\n"
            + "}\n"
            + ".tcol7{\n"
            + "\ttext-align:right;\n"
            + "}\n"
            + ".footer{\n"
            + "\tdisplay: block; \n"
            + "\twidth: 8in;\n"
            + "\tposition: running(footer);\n"
            + "}\n"
            + ".footerhtml{\n"
            + "\tvisibility:hidden;\n"
            + "\tdisplay: none;\n"
            + "}\n"
            + ".footer1{\n"
            + "\tfloat:left;\n"
            + "\ttext-align:left;\n"
            + "\t\n"
            + "\twhite-space: nowrap;\n"
            + "\toverflow:visible; \n"
            + "\ttext-overflow: ellipsis;\n"
            + "}\n"
            + ".footer2{\n"
            + "\tfloat:left;\n"
            + "\ttext-align:left;\n"
            + "\t\n"
            + "\twhite-space: nowrap;\n"
            + "\toverflow:visible; \n"
            + "\ttext-overflow: ellipsis;\n"
            + "}\n"
            + ".footer3{\n"
            + "\tfloat:left;\n"
            + "\ttext-align:left;\n"
            + "\t\n"
            + "\twhite-space: nowrap;\n"
            + "\toverflow:visible; \n"
            + "\ttext-overflow: ellipsis;\n"
            + "}\n"
            + ".footer4{\n"
            + "\tfloat:left;\n"
            + "\ttext-align:left;\n"
            + "\t\n"
            + "\twhite-space: nowrap;\n"
            + "\toverflow:visible; \n"
            + "\ttext-overflow: ellipsis;\n"
            + "}\n");
    // This second stylesheet has no @page rules and no page size. The body instead gets a 25px
    // margin, div.footer is hidden with visibility:hidden, which still keeps its space, and
    // .footerhtml spans the full width. A min-height of 750px on div.body_html_min keeps the body
    // block at least that tall even with few items, so the in-flow footer copy starts no higher
    // than that below the block's top. The font block matches the first sheet.
    entries.put("rv_rechnungsvorlage_css2", "@font-face {\n"
            + "    font-family:#DEFAULT_FONT_NAME#;\n"
            + "    src: url(#DEFAULT_FONT_FILE#);\n"
            + "    -fs-pdf-font-embed: embed;\n"
            + "    -fs-pdf-font-encoding: Identity-H;\n"
            + "}\n"
            + "\n\n"
            + "div.header {\n"
            + "\tdisplay: block; \n"
            + "\tposition: running(header);\n"
            + "}\n"
            + "div.content {\n"
            + "\tpage-break-after: always;\n"
            + "}\n"
            + "\n\n"
            + "html {\n"
            + "/*background-color: #339;*/\n"
            + "}\n"
            + "\n"
            + "body {\n"
            + "\tmargin: 25px;\n"
            + "\tpadding: 0px;\n"
            + "\tbackground-color: white;\n"
            + "\tfont-family:#DEFAULT_FONT_NAME#,Arial Unicode MS,Verdana;\n"
            + "\tfont-size: 9pt;\n"
            + "}\n"
            + "\n\n"
            + "#logoDiv {\n"
            + "\theight:100px;\n"
            + "\twidth:400px;\n"
            + "}\n"
            + "\n"
            + "#logoDiv {\n"
            + "\t\n"
            + "}\n"
            + "div.vorlagentext2{\n"
            + "\tmin-height: 200px;\n"
            + "}\n"
            + "\n"
            + "div.body_html_min{\n"
            + "\tmin-height:750px;\n"
            + "}\n"
            + ".tabPos th{\n"
            + "\tpadding: 3px;\n"
            + "\tborder:thin solid black;\n"
            + "\ttext-align:center;\n"
            + "}\n"
            + ".tabPos td{\n"
            + "\tpadding: 3px;\n"
            + "}\n"
            + ".trow1{\n"
            + "\n"
            + "}\n"
            + ".trow0{\n"
            + "\n"
            + "}\n"
            + ".tcol1{\n"
            + "\ttext-align:center;\n"
            + "}\n"
            + ".tcol2{\n"
            + "}\n"
            + ".tcol3{\n"
            + "}\n"
            + ".tcol4{\n"
            + "\ttext-align:center;\n"
            + "}\n"
            + ".tcol5{\n"
            + "}\n"
            + ".tcol6{\n"
            + "\ttext-align:center;\n"
            + "}\n"
            + ".tcol7{\n"
            + "\ttext-align:right;\n"
            + "}\n"
            + "div.footer {\n"
            + "\tvisibility:hidden;\n"
            + "}\n"
            + ".footerhtml {\n"
            + "\twidth: 100%;\n"
            + "}\n"
            + ".footer1{\n"
            + "\tfloat:left;\n"
            + "\ttext-align:left;\n"
            + "\t\n"
            + "\twhite-space: nowrap;\n"
            + "\toverflow:visible; \n"
            + "\ttext-overflow: ellipsis;\n"
            + "}\n"
            + ".footer2{\n"
            + "\tfloat:left;\n"
            + "\ttext-align:left;\n"
            + "\t\n"
            + "\twhite-space: nowrap;\n"
            + "\toverflow:visible; \n"
            + "\ttext-overflow: ellipsis;\n"
            + "}\n"
            + ".footer3{\n"
            + "\tfloat:left;\n"
            + "\ttext-align:left;\n"
            + "\t\n"
            + "\twhite-space: nowrap;\n"
            + "\toverflow:visible; \n"
            + "\ttext-overflow: ellipsis;\n"
            + "}\n"
            + ".footer4{\n"
            + "\tfloat:left;\n"
            + "\ttext-align:left;\n"
            + "\t\n"
            + "\twhite-space: nowrap;\n"
            + "\toverflow:visible; \n"
            + "\ttext-overflow: ellipsis;\n"
            + "}\n");

    // This is the name of the invoice type. The template name above is a separate key.
    entries.put("rv_rechnungsart_bez", "Factura estándar");

    // These seven column headings for the item table match, in count, the .tcol1 to .tcol7 classes
    // in the stylesheets. If column N takes class tcolN, the number, factor and price columns are
    // centred and the amount is right-aligned.
    entries.put("rv_638", "No.");
    entries.put("rv_338", "Identificación");
    entries.put("rv_895", "Posición");
    entries.put("rv_420", "Factor");
    entries.put("rv_278", "Unidad");
    entries.put("rv_337", "Precio");
    entries.put("rv_53", "Importe");
    // These are extra labels for service life, external number, recipient, and street with house
    // number. The last key keeps its comma.
    entries.put("nutzdauer", "Plazo de vigencia");
    entries.put("extnummer", "Ext. número");
    entries.put("empfaenger", "Destinatario");
    entries.put("strasse,_hausnummer", "Calle, número");
    // These are stock movement reasons: added or changed by hand, merged, received from a
    // delivery, handed to customers, and remainder.
    entries.put("artikel_manuell_hinzugefuegt", "Artículo agregado manualmente");
    entries.put("artikel_manuell_geaendert", "Artículo cambiado manualmente");
    entries.put("artikel_zusammengefuegt", "Artículos juntar");
    entries.put("artikel_aus_lieferung_erhalten", "Artículos recibidos de la entrega");
    entries.put("artikel_an_kunden_abgegeben", "Artículos entregados a clientes");
    entries.put("rest", "Resto");
    // These are save and update messages for objects and the database. Each keeps its period where
    // the key has one.
    entries.put("das_objekt_konnte_nicht_gespeichert_werden.", "El objeto no se pudo guardar.");
    entries.put("datenbank_wird_aktualisiert", "La base de datos se está actualizando");
    // The value holds \"Borrador\" with escaped double quotes, which become plain quote characters
    // in the stored string.
    entries.put("die_abrechnung_kann_nicht_mehr_veraendert_werden._der_status_muss_entwurf_sein.", "La cuenta ya no se puede cambiar. El estado debe ser \"Borrador\".");
    entries.put("land_def", "España");
    // These are labels for estimates, orders and colour, and the dates on which goods leave and
    // arrive.
    entries.put("prueflinger_auswaehlen", "Seleccionar examinado");
    entries.put("kostenvoranschlag", "Costo estimado");
    entries.put("auftrag", "Orden");
    entries.put("auftraege", "Órdenes");
    entries.put("farbe", "Color");
    entries.put("ausgangsdatum_der_ware", "Fecha de inicio de la mercancía");
    entries.put("eingangsdatum_der_ware", "Fecha de recepción de la mercancía");
    // The key ends with "internetseite" and has no period, while the Spanish value is two complete
    // sentences.
    entries.put("ihre_testperiode_ist_abgelaufen._um_eine_vollstaendige_version_zu_erwerben,_besuchen_sie_bitte_die_internetseite", "Su período de prueba ha finalizado. Consulte nuestro sitio web para comprar una versión completa.");
    entries.put("es_ist_ein_fehler_aufgetreten._bitte_versuchen_sie_es_erneut.", "Se ha producido un error. Inténtalo de nuevo.");
    entries.put("fehler_bei_der_aktualisierung_der_datenbank.", "La actualización de la base de datos ha fallado.");
    // This key joins two sentences with "._", and the value keeps both. The database version label
    // follows it.
    entries.put("das_programm_hat_eine_aeltere_version_als_die_datenbank._bitte_aktualisieren_sie_das_programm.", "El programa es más antiguo que la base de datos. Por favor actualice el programa.");
    entries.put("datenbank-version", "Versión de la base de datos");
    entries.put("das_objekt_konnte_nicht_geloescht_werden.", "El objeto no pudo ser eliminado.");
    // This is the longest sentence key in the table, with commas and two sentences inside it. The
    // lookup has to match every character.
    entries.put("das_objekt_mit_der_bezeichnung_ist_nicht_gefunden._es_kann_sein,_dass_dieses_inzwischen_von_einem_anderen_benutzer_geloescht_oder_umbenannt_wurde.", "No se encontró el objeto con esta designación. Puede haber sido eliminado o renombrado por otro usuario.");
    // The table ends with the clipboard commands: paste, copy, cut and select all.
    entries.put("einfuegen", "Insertar");
    entries.put("kopieren", "Copia");
    entries.put("ausschneiden", "Separar");
    entries.put("alles_markieren", "Seleccionar todo");
  }

}
