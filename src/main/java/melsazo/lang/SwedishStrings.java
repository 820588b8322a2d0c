package melsazo.lang;

/**
 * Swedish text table for the user interface, filled entirely in the constructor. Each entry maps a
 * lookup key to its display text, and the "//#" line under an entry gives its English meaning. The
 * keys are strings, almost all decimal numbers, so code that asks for a text must pass the same
 * string form, such as "61" and not "061".
 */
public class SwedishStrings extends SettingsStore {
  /**
   * The constructor only writes into the inherited values store. It does no lookups and no checks,
   * so a wrong or repeated key here is not detected at this point.
   */
  public SwedishStrings(){

    // This is the only key that is not a number. It stores the program name in the same store as
    // the numbered texts.
    values.put("regale","Regale");
//# Regale
    values.put("1","Ja");
//# Yes
    values.put("2","Nej");
//# No
    values.put("3","Status");
//# Status
    values.put("4","Spara");
//# Save
    values.put("5","Avbryta");
//# Cancel
    values.put("6","Lägga till");
//# Add
    values.put("7","Radera");
//# Delete
    values.put("8","Beteckning");
//# Description
    values.put("9","Skapa fakturor");
    // Keys 10 and 886 both hold the same host, but 886 adds the http scheme. Change them together
    // if the address changes.
    values.put("10","billing-tool.example");
    // Keys 11 and 84 are both "Språk". Each key is looked up on its own, so changing one leaves
    // the other as it is.
    values.put("11","Språk");
//# Language
    values.put("12","Kvinna");
//# Ms
    values.put("13","Man");
//# Mr
    values.put("14","Telefonnummer");
//# Phone Number
    values.put("15","E-post");
//# E-mail
    values.put("16","Bolag");
//# Company
    values.put("17","Begäran");
//# Request
    values.put("18","Efternamn");
//# Last Name
    values.put("19","Namn");
//# First Name
    values.put("20","Mellannamn");
//# Middle Name
    values.put("21","Extra");
//# Additional
    values.put("22","Gatuadress, hus, lägenhet");
//# Street, house, apartment
    values.put("23","Postnummer");
//# ZIP code
    values.put("24","Stad");
//# City
    values.put("25","Land");
//# Country
    values.put("26","Stänga");
//# Close
    values.put("27","Program");
//# Program
    values.put("28","Version");
//# Version
    values.put("29","Fel");
//# Error
    values.put("30","Välja ...");
//# Choose ...
    values.put("31","Välja");
//# Choose
    values.put("32","Välja fil");
//# Choose file
    values.put("33","Skapa");
//# Create
    values.put("34","Ändra");
//# Modify
    values.put("35","Typ");
//# Type
    values.put("36","Månad");
//# Month
    values.put("37","År");
//# Year
    values.put("38","Kategori");
//# Category
    values.put("39","Underategori");
//# Subcategory
    values.put("40","Beskrivning");
    // Keys 41 to 52 are the month names from January to December in order. Subtracting 40 from the
    // key gives the month number, for example 43 gives 3, which is March.
    values.put("41","Januari");
//# January
    values.put("42","Februari");
//# February
    values.put("43","Mars");
//# March
    values.put("44","April");
//# April
    values.put("45","Maj");
//# May
    values.put("46","Juni");
//# June
    values.put("47","Juli");
//# July
    values.put("48","Augusti");
//# August
    values.put("49","September");
//# September
    values.put("50","Oktober");
//# October
    values.put("51","November");
//# November
    values.put("52","December");
//# December
    values.put("53","Belopp");
//# Amount
    values.put("54","Kund");
//# Customer
    values.put("55","Kunder");
//# Customers
    values.put("56","Faktura");
//# Invoice
    values.put("57","Konton");
//# ledger
    values.put("58","Dokument");
//# Document
    values.put("59","Dokument");
//# Documents
    values.put("60","Bekräftelse");
//# Confirmation
    values.put("61","Dessa fält kan inte vara tomma");
//# These fields fields must not be empty.
    values.put("62","Dessa fält är felaktiga");
//# These fields are invalid:
    values.put("63","Programassistent");
//# Installation Assistant
    values.put("64","tillbaka");
//# Back
    values.put("65","Steg 1 av 5");
//# Step 1 of 5
    values.put("66","Vidare");
//# Continue
    values.put("67","Klar");
//# Finish
    values.put("68","Språkinställningarna har sparats. Starta om programmet för att de nya inställningarna ska börja gälla.");
//# The language settings have been saved. Please restart the program, to be able to use the settings.
    values.put("69","Välj språk");
//# Choose Language
    values.put("70","Arabiska");
//# Arabic
    values.put("71","Tyska");
//# German
    values.put("72","Engelska");
//# English
    values.put("73","Spanska");
//# Spanish
    values.put("74","Franska");
//# French
    values.put("75","Italienska");
//# Italian
    values.put("76","Hindi");
//# Hindi
    values.put("77","Japanska");
//# Japanese
    values.put("78","Koreanska");
//# Korean
    values.put("79","Polska");
//# Polish
    values.put("80","Portugisiska");
//# Portuguese
    values.put("81","Ryska");
//# Russian
    values.put("82","Kinesiska");
//# Chinese
    values.put("83","Välja språk");
//# Choose Language
    values.put("84","Språk");
//# Language
    values.put("85","Ange din adress");
//# Please, fill in your address data.
    values.put("86","Välj fakturamall");
//# Select the Invoice Template
    values.put("87","Ange betalningssätt");
//# Set Up Payment Methods
    values.put("88","Ange dina bankuppgifter");
//# Bank Details
    values.put("89","Var god, ange ditt sidhuvud");
//# Please, fill in your letter heading
    values.put("90","Exempel");
//# for example
    values.put("91","Vänligen ange information om ditt företag");
//# Information about your company
    values.put("92","Rad 1");
//# Row 1
    values.put("93","Rad 2");
//# Row 2
    values.put("94","Rad 3");
//# Row 3
    values.put("95","Rad 4");
//# Row 4
    values.put("96","Rad 5");
//# Row 5
    values.put("97","Rad 6");
//# Row 6
    values.put("98","Rad 7");
//# Row 7
    values.put("99","Rad 8");
//# Row 8
    values.put("100","Rad 9");
//# Row 9
    values.put("101","Rad 10");
//# Row 10
    values.put("102","Persson Consulting Ltd.");
//# Persson Consulting Ltd.
    values.put("103","Östrandsvägen 56");
//# Östrandsvägen 56
    values.put("104","122 43 Stockholm");
//# 122 43 Stockholm
    values.put("105","Sverige");
//# Sweden
    values.put("106","Skattenummer 44331");
//# Taxpayer Number
    values.put("107","0 (8) 555 55 55");
//# 08 (555) 55 55
    values.put("108","Fax");
//# Fax
    values.put("109","Ditt namn / ditt företags namn");
//# Your name / your company name
    values.put("110","Gata/Hus");
//# Street, house
    values.put("111","Postnummer/Stad");
//# Zip code / city
    values.put("112","Skattenummer");
//# Taxpayer number:
    values.put("113","Dina kontaktuppgifter");
//# Contact Details
    values.put("114","0 (8) 111 11 11");
//# 08 (111) 11 11
    values.put("115","0 (8) 111 11 12");
//# 08 (111) 11 12
    values.put("116","Som standard");
//# As Default
    values.put("117","Var god, fyll i två textblock som ska tilläggas till varje faktura.");
//# Please, enter two letter texts, that will be included in each invoice printout.
    values.put("118","Det första textblocket ska ligga i fakturans övre del");
//# The first text block must in the upper area of the invoice.
    values.put("119","Kära damer och herrar,");
//# Dear Sir or Madam,
    values.put("120","Vi bifogar ett konto för våra tjänster.");
//# We are attaching our invoice for our services.
    values.put("121","Det andra textblocket ska ligga i fakturans botten");
//# The second text block must be typically as closure of the invoice.
    values.put("122","Vänligen överföra beloppet till vårt konto inom 14 dagar.");
//# Please, transfuse the amount indicated in the invoice within 14 days.
    values.put("123","Med vänliga hälsningar");
//# Kind regards,
    values.put("124","Kim Johansson");
//# Kim Johansson
    values.put("125","Exempel 1");
//# Example 1
    values.put("126","Exempel 2");
//# Example 2
    values.put("127","Var god, Ange din standardbetalningssätt");
//# Please, select the payment methods for your company.
    values.put("128","Betalningsmetod");
//# Payment method
    values.put("129","Pengaöverföring till konto 1");
//# Bank transfer to account 1
    values.put("130","Bankuppgifter ska anges");
//# The bank data must be filled in.
    values.put("131","Direkt debitering");
//# Direct Debit
    values.put("132","Pengaöverföring");
//# Bank Transfer
    values.put("133","Kontoinnehavaren");
//# Account Owner
    values.put("134","Kontonummer");
//# Account number
    values.put("135","Bankidentifieringskod");
//# Bank Identification Code
    values.put("136","Bankens namn");
//# Name of the Bank
    values.put("137","SE 28 7015 0000 0000 5644 33");
//# SE 28 7015 0000 0000 5644 33
    values.put("138","MMXMUCM");
//# MMXMUCM
    values.put("139","Millennium bank");
//# Millennium Bank
    values.put("140","Var god, fyll i det bankkonto som ska stå i dina fakturor");
//# Please, enter the bank account, that should be printed in invoices.
    values.put("141","Vänligen ange antal kolumner i sidfoten");
//# select the number of columns in the footer and enter the content
    values.put("142","Var god, ange ditt sidhuvud");
//# Please, enter your letter header
    values.put("143","Företagsnamn");
//# Company Name
    values.put("144","Verkställande direktör");
//# CEO
    values.put("145","Skattenummer");
//# Tax Number
    values.put("146","Adress");
//# Address
    values.put("147","Mottagare");
//# Recepient
    values.put("148","Gata, husnummer");
//# Street, House Number
    values.put("149","ZIP / ort");
//# ZIP Code / City
    values.put("150","Kontakt");
//# Contact
    values.put("151","Webb");
//# Web
    values.put("152","Bankuppgifter");
//# Bank Details
    values.put("153","Från inställningsguiden");
//# from the Installation Assistant
    values.put("154","Mina fakturor");
//# My Invoices
    values.put("155","Mina utbetalningar");
//# My Payments
    values.put("156","Utgift");
//# Expense
    values.put("157","Utgifter");
//# Expenses
    values.put("158","Mina dokument");
//# My Documents
    values.put("159","Skapa faktura");
//# Create Invoice
    values.put("160","Skapa en ny faktura");
//# Create a new invoice
    values.put("161","Visa");
//# View
    values.put("162","Nytt dokument");
//# New Document
    values.put("163","Exportera");
//# Export
    values.put("164","Spara som PDF");
//# Save as PDF
    values.put("165","Filter");
//# Filter
    values.put("166","Alla");
//# All
    values.put("167","Betald");
//# paid
    values.put("168","Öppet");
//# open
    values.put("169","Avbrutet");
//# canceled
    values.put("170","Utbyte");
    // Keys 166 to 171 hold the invoice filter choices: all, paid, open, canceled, exchange and
    // overdue.
    values.put("171","Betalningsfristen har gått ut");
//# past the deadline
    values.put("172","Bruttobelopp");
//# Gross amount
    values.put("173","Antal");
    // This value ends with a trailing space, and so do 199, 271, 294 and 676. Removing the space
    // changes how the text lines up wherever it is joined to other text.
    values.put("174","Tabellinställningar ");
//# Table Settings
    values.put("175","Datum");
//# Date
    values.put("176","Betalningsdag");
//# Due Date
    values.put("177","Fakturanummer");
//# Invoice Number
    values.put("178","Typ av faktura");
//# Invoice Type
    values.put("179","Fakturatyp");
    // Keys 177 and 179 are both invoice-type and invoice-number labels kept under separate keys,
    // so each screen can be reworded on its own.
    values.put("180","Kundnummer");
//# Customer Number
    values.put("181","Netto");
//# Net Amount
    values.put("182","Moms");
//# Tax Amount
    values.put("183","Brutto");
//# Gross
    values.put("184","Momssats");
//# Tax Rate
    values.put("185","Moms");
//# Tax
    values.put("186","Visa");
//# Preview
    values.put("187","Inmatningsfält");
//# Input
    values.put("188","Skapa en kopia");
//# Duplicate
    values.put("189","Ändra typen av dokumentvisning");
//# Change preview mode
    values.put("190","Skriva ut");
//# Print
    values.put("191","Spara som PDF");
//# Save as PDF
    values.put("192","Skicka med post");
//# Send via Mail
    values.put("193","Skicka via e-post");
//# Send via e-mail
    values.put("194","Reklam");
//# Advertisement
    values.put("195","Din reklam kan placeras här.");
//# Your advertisement could be placed here.
    values.put("196","Utförandedatum");
//# Execution Date
    values.put("197","Från");
//# From
    values.put("198","Till");
//# To
    values.put("199","Kontodatum ");
    // Keys 201 to 204 hold the payment-term choices: pay before, 14 days, immediately and 30 days.
    // Keys 1343 and 1344 add 7 and 21 days under separate keys.
    values.put("200","Betalningsstatus");
//# Payment Status
    values.put("201","Betala före");
//# Pay Before
    values.put("202","14 dagar");
//# 14 days
    values.put("203","Omedelbart");
//# Immediate
    values.put("204","30 dagar");
//# 30 days
    values.put("205","Logotyp");
//# Logotype
    values.put("206","Min adress");
//# My Address
    values.put("207","Anteckning");
//# Note
    values.put("208","Mottagaren av fakturan");
//# Recipient of the invoice
    values.put("209","Postnummer, ort");
//# Zip, city
    values.put("210","Kontaktperson");
//# Contact person
    values.put("211","Välja textmall");
//# Choose a Text Template
    values.put("212","Aktuell textmall");
//# Current Text Template
    values.put("213","Övriga funktioner");
//# Other Functions
    values.put("214","Tillägga en grupp med fakturaposter");
//# Add a group of invoice items
    values.put("215","Tillägga en rabatt");
//# Add Discount
    values.put("216","Kopiera en fakturapost");
//# Duplicate an invoice item
    values.put("217","Flytta en fakturapost upp");
//# Move an invoice item up
    values.put("218","Flytta en fakturapost ner");
//# Move an invoice item down
    values.put("219","Öppna texten i ett nytt fönster");
//# Open text in a New Window
    values.put("220","Nettobelopp");
//# Net amount
    values.put("221","Betalningssätt");
//# Payment Method
    values.put("222","Bankuppgifter");
//# Bank Details
    values.put("223","Destination");
//# Destination
    values.put("224","Sidhuvud");
//# Header
    values.put("225","Sidfötter");
//# Footers
    values.put("226","Kontantkonto");
//# Cash Ledger
    values.put("227","Kontantkonton");
//# Cash Ledgers
    values.put("228","Lägga till utgift");
//# Add Expense
    values.put("229","Samtliga kategorier");
//# All categories
    values.put("230","Ej kategoriserat");
//# Uncategorized
    values.put("231","Ändra sorteringsprincip");
//# Change sorting method
    values.put("232","Kvitto");
//# Receipt
    values.put("233","En vara");
//# An Item
    values.put("234","Mer information");
//# More Information
    values.put("235","Fil");
//# File
    values.put("236","Ny");
//# New
    values.put("237","Säkerhetskopia");
//# Backup
    values.put("238","Säkerhetskopiera data");
//# Backup Data
    values.put("239","Återskapa data");
//# Recover Data
    values.put("240","Visa programprotokollen");
//# Show program log
    values.put("241","Stänga program");
//# Close the program
    values.put("242","Snabbkommandon");
//# Shortcuts
    values.put("243","Nytt konto");
//# New Ledger
    values.put("244","Välj kunder");
//# Select Customers
    values.put("245","Tillägga en fakturapost");
//# Add an invoice item
    values.put("246","Ändra typen av fakturavisning");
//# Change Preview Mode
    values.put("247","Spara fakturan");
//# Save the invoice
    values.put("248","Komplettering");
//# Add-ons
    values.put("249","Importera fakturor");
//# Import Invoices
    values.put("250","Import av varor / tjänster");
//# Import items
    values.put("251","Import av kunder");
//# Import customers
    values.put("252","Kompletterande moduler");
//# Optional Modules
    values.put("253","Installera kompletterande moduler");
//# Install optional modules
    values.put("254","Status på kompletterande moduler");
//# Statuses of additional modules
    values.put("255","Tekniskt stöd");
//# Technical support
    values.put("256","Mina ansökningar");
//# My Support Requests
    values.put("257","Öppna en ny ansökan");
//# Open a new support request
    values.put("258","Inställningar");
//# Settings
    values.put("259","Spara online");
//# Save to the Cloud
    values.put("260","Starta installationsguiden");
    // Keys 261 to 267 are menu labels: registration, update, feedback, share, error report and
    // about.
    values.put("261","Registrering");
//# Registration
    values.put("262","Uppdatera programmet");
//# Update the Program
    values.put("263","Lämna feedback om programmet");
//# Feedback
    values.put("264","Dela med vänner");
//# Share with Friends
    values.put("265","Rapportera ett fel");
//# Report an error
    values.put("266","Om programmet");
//# About the Program
    values.put("267","Information om programmet");
//# Program Information
    values.put("268","Programmets namn");
//# Name of the program:
    values.put("269","Programmet satte igång för första gången");
//# The program was started for the first time
    values.put("270","Den första installerade versionen");
//# The first version installed
    values.put("271","Installationsnyckel ");
//# Installation ID
    values.put("272","Uppgifternas läge");
//# Location of the data
    values.put("273","Webbplats");
//# Web site
    values.put("274","Gemensamma");
//# General
    values.put("275","Grundinställningar");
//# Configuration
    values.put("276","Numrering");
//# Numbering
    values.put("277","Sortering");
//# Sorting
    values.put("278","Måttenhet");
//# Unit
    values.put("279","Måttenheter");
//# Units
    values.put("280","Mina uppgifter");
//# My Data
    values.put("281","Adress");
//# Address
    values.put("282","Adresser");
//# Addresses
    values.put("283","Bankuppgifter");
//# Bank Details
    values.put("284","E-postkonto");
//# E-mail Account
    values.put("285","E-postmall");
//# E-Mail Template
    values.put("286","Logotyp");
//# Logotype
    values.put("287","Logotyper");
//# Logotypes
    values.put("288","Beräkningsparametrar");
//# Calculation Settings
    values.put("289","Fakturamall");
//# Invoice Template
    values.put("290","Mallar för konto");
//# Ledger Templates
    values.put("291","Textmall");
//# Text Template
    values.put("292","Textmallar");
//# Text Templates
    values.put("293","Kontoposition");
//# Ledger Entry
    values.put("294","Kontopositioner ");
//# Ledger Entries
    values.put("295","Grupper");
//# Groups
    values.put("296","Inkluderade fakturaposter");
//# Included invoice items
    values.put("297","Rabatt");
//# Discount
    values.put("298","Rabatter");
//# Discounts
    values.put("299","Utskriftsversion");
//# Print Version:
    values.put("300","Momssats");
//# Tax Rate
    values.put("301","Kategorier");
//# Categories
    values.put("302","Länder");
//# Countries
    values.put("303","Typer");
//# Types
    values.put("304","har inte betalts");
//# not paid
    values.put("305","Kontrakt / abonnemang");
//# Agreements / Contracts
    values.put("306","Kontrakt / abonnemang");
//# Agreements/Contracts
    values.put("307","Till skatteverket");
//# for the Tax Office
    values.put("308","Uppgiftersanalys");
//# Data Analysis
    values.put("309","Registrering av arbetstid");
//# Turning on Working Time Recording
    values.put("310","Massutskick via e-post");
//# Newsletters
    values.put("311","Tidskrift");
//# Journal
    values.put("312","Datumformat");
//# Date Format
    values.put("313","Tidsformat (lång version)");
//# Time Format (long version)
    values.put("314","Tidsformat (kort version)");
//# Time Format (short version)
    values.put("315","Standard valutafaktura för momsfakturor");
//# Default currency account for taxable invoices
    values.put("316","Standard valutafaktura för utbetalningar");
//# Default currency account for payments
    values.put("317","Den här valutafakturan kan inte raderas.");
//# This ledger can't be deleted.
    values.put("318","Är du säker på att du vill radera den här valutafakturan?");
//# Are you sure you want to delete this ledger?
    values.put("319","Den här valutafakturan kan inte ändras.");
//# This ledger can't be modified.
    values.put("320","Mottagare");
//# Receiver
    values.put("321","Det här namnet på valutafaktura är redan upptaget.");
//# This ledger name is already taken.
    values.put("322","Utbetalningsnummer");
//# Payment Number
    values.put("323","Dokumentnummer");
//# Document Number
    values.put("324","Prefix");
//# Prefix
    values.put("325","Senast tilldelade numret");
//# Number Last Assigned
    values.put("326","Den nya fakturan ska tilldelas nästa tillgängliga nummer (det senast tilldelade + 1).");
//# The new invoice must be assigned the next available number (the last assigned number + 1).
    values.put("327","Den nya kunden ska tilldelas nästa tillgängliga nummer (det senast tilldelade + 1).");
//# The new customer must be assigned the next available number (the last assigned number + 1).
    values.put("328","Den nya utbetalningen ska tilldelas nästa tillgängliga nummer (det senast tilldelade + 1).");
//# The new payment must be assigned the next available number (the last assigned number + 1).
    values.put("329","Det nya dokumentet ska tilldelas nästa tillgängliga nummer (det senast tilldelade + 1).");
//# The new document must be assigned the next available number (the last assigned number + 1).
    values.put("330","Dina uppgifter har sparats.");
//# The data has been saved.
    values.put("331","Ett fel har uppstått under säkerhetskopierinden.");
//# There was an error during the backup.
    values.put("332","Vara / tjänster");
//# Items
    values.put("333","Preliminär ansökan om omsättningsskatt");
//# Approximate Value-Added Tax
    values.put("334","Stigande ordning");
//# Ascending
    values.put("335","Betalningsdag");
//# Due Date
    values.put("336","Kund");
//# Customer
    values.put("337","Pris");
//# Price
    values.put("338","Kod");
//# Code
    values.put("339","Dokumenttyp");
//# Document Type
    values.put("340","Nummer");
//# Number
    values.put("341","Skapat");
//# Created
    values.put("342","Är du säker på att du vill radera följande måttenheter?");
//# Are you sure you want to delete the following units?
    values.put("343","Nytt namn");
//# New Name
    values.put("344","Ändra namn");
//# Modify Name
    values.put("345","Ny kund");
//# New Customer
    values.put("346","Ange som standard");
//# Set this as default
    values.put("347","Visa mallar");
//# Preview Templates
    values.put("348","Skriva ut tabellen");
//# Print the table
    values.put("349","Exportera tabell till CSV-format");
//# Export data to CSV format
    values.put("350","Spara som PDF");
//# Export table to PDF format
    values.put("351","Stöd");
//# Support
    values.put("352","Öppna handledningen med en webbläsare");
//# Open the instruction manual with a web browser
    values.put("353","Kontrollera anslutningen");
//# Test the connection
    values.put("354","Öppna alltid den befintliga fakturan i inmatningsläget");
    // Keys 355 to 384 are dialog prompts and status messages. Messages 442, 504 and 519 contain
    // "&1", which is a placeholder that the caller fills in. The placeholder has to stay in the
    // translated text when it is edited.
    values.put("355","Skapa en ny egenskap");
//# Create a new property
    values.put("356","Skapa en ny status");
//# Create new status
    values.put("357","Takbeloppet");
//# Maximum Amount
    values.put("358","Tillgänglighetsperiod fr.o.m.");
//# Active from
    values.put("359","Ett fel har uppstått.");
//# An error occurred.
    values.put("360","Oväntat fel!");
//# Unexpected error!
    values.put("361","Var god, ange korrekt namn.");
//# Please, enter the new name.
    values.put("362","Var god, ange tillgänglighetsperiod.");
//# Please, enter the validity dates.
    values.put("363","Var god, kontrollera tillgänglighetsperioden.");
//# Please, enter the correct validity dates.
    values.put("364","Är du säker på att du vill ta bort valda objekt?");
//# Are you sure you want to remove the selected items?
    values.put("365","Var god, ansluta skanner.");
//# Please, connect the scanner.
    values.put("366","Detta namn finns redan.");
//# This name already exists.
    values.put("367","Programmet är redan startat.");
//# The program is already running.
    values.put("368","Var god, välj katalogen.");
//# Please, enter the directory name.
    values.put("369","Var god, fyll i minst ett av alternativen.");
//# Please, enter at least one option.
    values.put("370","Var god, ange hur fakturorna ska sparas:");
//# Please, select how the invoices should be saved:
    values.put("371","Varje faktura som separat PDF-fil");
//# Each invoice as a separate PDF file
    values.put("372","Samtliga fakturor som separat PDF-fil");
//# All invoices in a single PDF file
    values.put("373","Var god, ange utdatakatalogen:");
//# Please, select the destination directory:
    values.put("374","Det gick inte att visa fakturan.");
//# Unable to show the invoice.
    values.put("375","Var god, välj fakturor som ska raderas.");
//# Please, select the invoices that should be deleted.
    values.put("376","Är du säker på att du vill radera följande fakturor?");
//# Are you sure you want to delete the following invoices?
    values.put("377","Det gick inte att hitta fakturan.");
//# Unable to find the invoice.
    values.put("378","Var god, ange endast en faktura.");
//# Please, select only one invoice.
    values.put("379","Exporten har utförts.");
//# The export was completed.
    values.put("380","Var god, välj en eller flera fakturor.");
//# Please, select at least one invoice.
    values.put("381","Fakturan har sparats.");
//# The invoice has been saved.
    values.put("382","Fakturorna har sparats.");
//# Invoices have been saved.
    values.put("383","Använda fakturan som mall");
//# Use this invoice as a template
    values.put("384","Spara parametrarna");
    // Keys 385 to 395 hold the template, reminder and document-date options.
    values.put("385","Mall");
//# Template
    values.put("386","Föregångare");
//# Predecessor
    values.put("387","Påminnelse");
//# reminder
    values.put("388","Inom 14 dagar");
//# in 14 days
    values.put("389","Omedelbart");
//# immediately
    values.put("390","Ställa in automatiskt");
//# Set Automatically
    values.put("391","Ställa in manuellt");
//# Set Manually
    values.put("392","Datum för dokumentet");
//# Date on the document
    values.put("393","Tillämpa datumet");
//# Use the date shown on the screen
    values.put("394","Använda aktuellt datum");
//# Use the current date
    values.put("395","Ett annat datum");
//# Set the date manually
    values.put("396","Fakturanumret används redan. Var god, välj ett annat nummer.");
//# This invoice number is already in use. Please, select another number.
    values.put("397","Det här dokumentnumret används redan. Var god, välj ett annat nummer.");
//# This document number is already in use. Please, select another number.
    values.put("398","Sortera enligt");
//# Sort by
    values.put("399","Gata husnummer");
//# Street, house no.
    values.put("400","Skicka via e-post");
//# Send by e-mail
    values.put("401","Skicka med post");
//# Send by postal mail
    values.put("402","Uppgifterna är skadade. Var god, kontrollera dina uppgifter.");
//# There was an error in the data. Please, check your entries.
    values.put("403","Det gick inte att skriva ut dokumentet.");
//# Unable to print the document.
    values.put("404","Utförandedatum / från");
//# Execution / Start Date
    values.put("405","Till");
//# To
    values.put("406","Låna");
//# Borrow
    values.put("407","Var god, ange en post.");
//# Please, fill in the data of the entries.
    values.put("408","Skapa en ny post");
//# Create a new entry
    values.put("409","Skattekalkylator");
//# Tax calculator
    values.put("410","Netto-brutto kalkylator");
//# Net / gross calculator
    values.put("411","Tillägga en befintlig post");
//# Add an existing entry
    values.put("412","Importera");
//# Import
    values.put("413","Var god, ange priset.");
//# Please, enter the price.
    values.put("414","Är du säker på att du vill radera följande varor / tjänster?");
//# Are you sure you want to delete the selected items?
    values.put("415","Tjänst / vara");
//# Service / Item
    values.put("416","Var god, fyll i faktor ");
//# Please, fill in the factor
    values.put("417","Var god, fyll i namn.");
//# Please, fill in the name.
    values.put("418","Var god, ange priset.");
//# Please, fill in the price.
    values.put("419","Rader");
//# Rows
    values.put("420","Faktor");
//# Factor
    values.put("421","Ta över");
//# Take Over
    values.put("422","Importera fakturaposter");
//# Import invoice items
    values.put("423","Importera från en CSV-fil");
//# Import a CSV File
    values.put("424","Formatbeskrivning");
//# Format Description
    values.put("425","Exempel på filen");
//# Example of the File
    values.put("426","Separator");
//# Separator
    values.put("427","Den första raden innehåller kolumnnamn");
//# The first row contains the column names
    values.put("428","Kolumnnamn");
//# Column Names
    values.put("429","Posttyp");
//# Entry Type
    values.put("430","Artikel");
//# Article
    values.put("431","Stycken");
//# Pieces
    values.put("432","Antal poster");
//# Number of Entries
    values.put("433","Antal kolumner");
//# Number of Columns
    values.put("434","Dataimport");
//# Import
    values.put("435","Fel vid läsning av CVS-filen.");
//# Error while reading the CSV file.
    values.put("436","Uppgifterna hittades inte.");
//# Data not found.
    values.put("437","Kolumnnamnet är inte ifyllt");
//# The column name has not been entered.
    values.put("438","En av de importerade fakturaposterna innehåller en fel summa.");
//# The total amount in one of the data rows is incorrect.
    values.put("439","En av de importerade fakturaposterna finns redan.");
//# One of the entries to be imported already exists.
    values.put("440","Fakturaposter har importerats.");
//# The invoice items have been imported.
    values.put("441","Är du säker på att du vill radera följande fakturaposter?");
//# Are you sure you want to delete the selected invoice items?
    values.put("442","Vill du spara faktura &1?");
//# Do you want to save the invoice &1?
    values.put("443","Ändra en fakturapost");
//# Edit an invoice item
    values.put("444","Var god, rätta dina uppgifter.");
//# Please, modify the entry.
    values.put("445","Nytt pris");
//# New price
    values.put("446","Gammalt pris");
//# Old price
    values.put("447","Fakturanamn får inte innehålla specialtecken.");
//# The invoice name cannot contain special characters.
    values.put("448","Fakturanummer får inte innehålla specialtecken.");
//# The invoice number cannot contain special characters.
    values.put("449","Fält 'internt meddelande' får inte innehålla specialtecken.");
//# The reference cannot contain special characters.
    values.put("450","Fält 'kundnummer' får inte innehålla specialtecken.");
//# The customer number cannot contain special characters.
    values.put("451","Fält 'gata' får inte innehålla specialtecken.");
//# The street name cannot contain special characters.
    values.put("452","Fält 'postnummer' får inte innehålla specialtecken.");
//# The ZIP code cannot contain special characters.
    values.put("453","Fält 'ort' får inte innehålla specialtecken.");
//# The city cannot contain special characters.
    values.put("454","Fält 'land' får inte innehålla specialtecken.");
//# The country cannot contain special characters.
    values.put("455","Fält 'tilltal' får inte innehålla specialtecken.");
//# The salutation cannot contain special characters.
    values.put("456","Fält 'e-postadress' får inte innehålla specialtecken.");
//# The e-mail address cannot contain special characters.
    values.put("457","Fält 'telefon' får inte innehålla specialtecken.");
//# The telephone number cannot contain special characters.
    values.put("458","Fakturan kan inte sparas. Var god, kontrollera dina uppgifter.");
//# The invoice cannot be saved. Please, check the data.
    values.put("459","Vill du lägga till nästa fakturapost?");
//# Would you like to propose additional invoice entries?
    values.put("460","Var god, ange momssatsen.");
//# Please, enter the tax rate.
    values.put("461","Beloppen är för stora och stöds inte av programmet.");
//# This loan amount is too large and thus the application can't handle it.
    values.put("462","Registrerades inte");
//# It was not registered
    values.put("463","Före uppdateringen ska programmet vara stängt.");
//# Please, close the program before performing the update.
    values.put("464","Stänga programmet och installera programmets nya version?");
//# Do you want to exit the application and run the update?
    values.put("465","Uppdateringen kunde inte utföras.");
//# Failed to run the update.
    values.put("466","Standardlogotypen kan inte raderas.");
//# The default logotype can't be deleted.
    values.put("467","Anteckning");
//# Note
    values.put("468","Var god, välj filen med din logotyp.");
//# Please, select the logotype file.
    values.put("469","Tillåtna filtyper");
//# Supported formats:
    values.put("470","Den optimala storleken på logotypen: 400 \u0445 100 pixlar");
//# The optimal size of the logotype: 400 x 100 pixels
    values.put("471","Månatliga uppdateringar");
//# Monthly Updates
    values.put("472","Välja PDF-fil");
//# Select a PDF File
    values.put("473","Välja CSV-fil");
//# Select a CSV File
    values.put("474","Välja mapp");
//# Select a Folder
    values.put("475","PDF format ");
//# PDF format
    values.put("476","CSV-format");
//# CSV format
    values.put("477","Logotypen finns ej");
//# The logotype file doesn't exist.
    values.put("478","Gränssnitt");
//# Interface
    values.put("479","Fylla i alla fakturor med ZUGFeRD-information");
//# Fill all invoices with ZUGFeRD information
    values.put("480","Företag");
//# Business
    values.put("481","Skatteregistreringsnummer");
//# Tax Identification Number
    values.put("482","Skattebetalarens identifikationsnummer");
//# Taxpayer's identification number
    values.put("483","Format");
//# Format
    values.put("484","Hemlig kopia på dina brev");
//# A blind carbon copy of all letters to the following address
    values.put("485","Var god, fyll i dina uppgifter om e-postadress för att konfigurera utskick via post.");
//# Please, enter your e-mail account details to set up sending by mail.
    values.put("486","Exempel: Snorre Karlsson");
    // Keys 487 to 492 are the e-mail account fields: sender, password, protocol, host, port and
    // blind-copy prefix. Host and port are kept untranslated on purpose.
    values.put("487","Avsändare");
//# From
    values.put("488","Lösenord");
//# Password
    values.put("489","Protokoll");
//# Protocol
    values.put("490","Host");
//# Host
    values.put("491","Port");
//# Port
    values.put("492","Initialfältet för hemlig kopia på dina brev");
//# Prefix for the blind carbon copy of all letters
    values.put("493","Textruta 1");
//# Text block 1
    values.put("494","Textruta 2");
//# Text block 2
    values.put("495","Ändra fakturatexten");
//# Modify Invoice Texts
    values.put("496","Ändra malltexten");
//# Modify Template Texts
    values.put("497","Kontoinställningarna har sparats.");
//# Account settings have been saved.
    values.put("498","Det gick inte att upprätta anslutningen. Var god, kontrollera inställningarna och Internet-anslutningen.");
//# Failed to establish the connection. Please, check the account settings and Internet connection.
    values.put("499","Anslutningen lyckades.");
//# The connection was successful.
    values.put("500","Informationsfönster");
//# Information
    values.put("501","Tillägga utbetalning");
//# Add Payment
    values.put("502","Var god, Välj endast en utbetalning");
//# Please, select only one payment.
    values.put("503","Utbetalningen hittades inte.");
//# Payment not found.
    values.put("504","Är du säker på att du vill radera utbetalning &1?");
//# Are you sure you want to delete the payment &1?
    values.put("505","Det gick inte att visa upp utbetalningen.");
//# Unable to show the payment.
    values.put("506","Momssats");
//# Tax Rate
    values.put("507","Tillgänglighetsperiod");
//# Active from
    values.put("508","Mottagare");
//# Receiver
    values.put("509","Antal sidor");
//# Number of Pages
    values.put("510","Kopia på kvittot");
//# Make a copy of the statement
    values.put("511","Skanna och tillägga");
//# Scan and add an entry
    values.put("512","Mottagare");
//# Receiver
    values.put("513","Nettobelopp");
//# Net amount
    values.put("514","Bruttobelopp");
//# Gross Amount
    values.put("515","Månader");
//# Months
    values.put("516","Manuell inmatning");
//# Data Entry
    values.put("517","Anteckning");
//# Note
    values.put("518","Det gick inte att skapa dokumentet. Var god, kontrollera din virtuella maskin");
//# Failed to create the document. Please, check your virtual machine.
    values.put("519","Spara dokument &1?");
//# Save the &1 document?
    values.put("520","Faktura &1");
//# Invoice &1
    values.put("521","Använda dokumentet som mall");
//# Use this document as a template
    values.put("522","Skapa ett dokument");
//# Create a document
    values.put("523","Spara som PDF");
//# Export the Document to PDF
    values.put("524","Uppgifterna är skadade. Var god, kontrollera din information.");
//# There was an error in the data. Please, check your information.
    values.put("525","Skapa ett nytt dokument");
//# Create a new document
    values.put("526","Det gick inte att visa dokumentet.");
//# Failed to open the document.
    values.put("527","Dokumenten har sparats.");
//# All documents have been saved.
    values.put("528","Dokumentet har sparats.");
//# The document has been saved.
    values.put("529","Var god, välj endast ett dokument.");
//# Please, select only one document.
    values.put("530","Dokumentet hittades inte.");
//# The document was not found.
    values.put("531","Är du säker på att du vill radera följande dokument?");
//# Are you sure you want to delete the following document?
    values.put("532","Var god, markera de dokument som ska raderas.");
//# Please, select the document to be deleted.
    values.put("533","Det gick inte att visa dokumentet.");
//# Unable to show the document.
    values.put("534","Fel vid initiering av mallkatalogen");
//# Error while initialization of the template folder.
    values.put("535","Tema");
//# Theme
    values.put("536","Mottagare");
//# Recipient
    values.put("537","Importera kunduppgifter");
//# Import customers
    values.put("538","Var god, markera de kunder som ska raderas.");
//# Please, select the customers that should be deleted.
    values.put("539","Är du säker på att du vill radera följande kunder?");
//# Are you sure you want to delete the following customers?
    values.put("540","Numret har redan används. Välj ett annat nummer.");
//# This number is already in use. Please, select another one.
    values.put("541","Mottagarens namn 1");
//# Recipient's name 1
    values.put("542","Mottagarens namn 2");
//# Recipient's name 2
    values.put("543","Postnummer");
//# ZIP code
    values.put("544","Period");
//# Period
    values.put("545","Kurvor");
//# Charts
    values.put("546","Uppdatera");
//# Refresh Charts
    values.put("547","Inkomster");
//# Income
    values.put("548","Vänligen kontrollera de inmatade uppgifterna.");
//# Please check the data you entered
    values.put("549","Varor");
//# Goods
    values.put("550","Inköpsdatum");
//# Purchase Date
    values.put("551","Inköpspris, netto");
//# Purchase Price (net)
    values.put("552","Årsredovisningar");
//# Annual Reports
    values.put("553","Månads rapporter");
//# Monthly Reports
    values.put("554","Ett fel datum är angivet i din faktura. Var god, rätta datumet.");
//# Incorrect date in the invoice. Please, correct it.
    values.put("555","Ett fel datum är angivet i din utbetalning. Var god, rätta datumet.");
//# Incorrect date in the payment. Please, correct it.
    values.put("556","Saldoöversyn");
//# Balance Report
    values.put("557","Filter");
//# Filter
    values.put("558","Totalt");
//# Total
    values.put("559","Från");
//# From
    values.put("560","Endast betalda fakturor");
//# Only paid invoices
    values.put("561","Skriva ut");
//# Print
    values.put("562","Spara som PDF");
//# Save as PDF
    values.put("563","Fakturanummer");
//# Invoice Number
    values.put("564","Konto");
//# Ledger
    values.put("565","Inkomst");
//# Revenue
    values.put("566","Saldo");
//# Balance
    values.put("567","Alla konton");
//# All Ledgers
    values.put("568","Fel på initiering av uppgifterna.");
//# Unable to initialize the data.
    values.put("569","Den här raden kan inte väljas.");
//# This row can't be selected.
    values.put("570","Var god, välj endast en rad.");
//# Please, select only one row.
    values.put("571","Betalningar");
//# Payments
    values.put("572","Översyn av balansen");
//# Balance Report
    values.put("573","Betalda fakturor");
//# Paid Invoices
    values.put("574","Från");
//# From
    values.put("575","Inkomster och utgifter");
//# Revenues and Expenses
    values.put("576","Moms");
//# Tax
    values.put("577","Ingående saldo");
//# Previous Balance
    values.put("578","Utgående saldo");
//# Current Balance
    values.put("579","Övriga");
//# Others
    values.put("580","Jämförelse med föregående år");
//# Comparison of the Selected and the Preceding Year
    values.put("581","Jämförelse med föregående månad");
//# Comparison of the Selected and the Preveding Month
    values.put("582","I tabellform");
//# Table
    values.put("583","Öppna fakturor");
//# Open Invoices
    values.put("584","Annullering");
//# Cancellation
    values.put("585","Intäkter efter kategorier");
//# Revenues per Adjective Category
    values.put("586","Intäkter från kunder");
//# Revenues per Customer
    values.put("587","Förändringar enligt dagarna");
//# Chart per Dates
    values.put("588","Statistik");
//# Charts
    values.put("589","Nettobelopp");
//# Net amount
    values.put("590","Skattesumma");
//# Tax amount
    values.put("591","Total brutto");
//# Gross Amount
    values.put("592","Var god, vänta");
//# Please, wait
    values.put("593","Filstorlek\t");
//# File size
    values.put("594","Byta ut bilden");
//# Replace the image
    values.put("595","Adress");
//# Address
    values.put("596","Antal kolumner");
//# Number of columns
    values.put("597","Kolumn 1");
//# Column 1
    values.put("598","Kolumn 2");
//# Column 2
    values.put("599","Kolumn 3");
//# Column 3
    values.put("600","Kolumn 4");
//# Column 4
    values.put("601","Kolumn 5");
//# Column 5
    values.put("602","Kolumn 6");
//# Column 6
    values.put("603","Kolumn 7");
//# Column 7
    values.put("604","Ränta");
//# Interest
    values.put("605","Med bankuppgifter");
//# With bank details
    values.put("606","Id");
//# ID
    values.put("607","Förval");
//# Default
    values.put("608","Denna adress finns redan.");
//# An address with the following name and company already exists:
    values.put("609","Detta namn på en databank finns redan.");
//# This database name is already taken:
    values.put("610","Textmall");
//# Text Template
    values.put("611","Ett sådant namn finns redan.");
//# The following template name already exists:
    values.put("612","Nya fakturor");
//# New Invoice
    values.put("613","Valuta");
//# Currency
    values.put("614","med betalningsstatus \"öppen\"");
//# with the status \"open\"
    values.put("615","med betalningsstatus \"betald\"");
//# with the status \"paid\"
    values.put("616","Alla priser som anges i produktkatalogen är:");
//# The prices indicated in the item catalog include:
    values.put("617","Nettopris");
//# Net prices
    values.put("618","Bruttopris");
//# Gross Prices
    values.put("619","Alla fakturaposter anges med nettopris.");
//# All invoice items are indicated net of VAT.
    values.put("620","Alla fakturaposter anges med bruttopris.");
//# All invoice items are indicated gross.
    values.put("621","Denna valuta kommer att visas i alla fakturor och dokument.");
//# This currency will be used in all invoices and documents.
    values.put("622","Valutatecken");
//# Currency Symbol
    values.put("623","Initialvärde");
//# Initial Value
    values.put("624","Detaljerad information");
//# More Details
    values.put("625","Ursprungstext i mallen");
//# Original Template Text
    values.put("626","Den ursprungliga mallen på e-post");
//# Original Template E-Mail
    values.put("627","Den ursprungliga adressen");
//# Original Address
    values.put("628","Det ursprungliga sidhuvudet");
//# Original Letter Header
    values.put("629","Kolumnnamn 1");
//# Column name 1
    values.put("630","Kolumnnamn 2");
//# Column name 2
    values.put("631","Kolumnnamn 3");
//# Column name 3
    values.put("632","Kolumnnamn 4");
//# Column name 4
    values.put("633","Kolumnnamn 5");
//# Column name 5
    values.put("634","Kolumnnamn 6");
//# Column name 6
    values.put("635","Kolumnnamn 7");
//# Column name 7
    values.put("636","En ny fakturatyp");
//# New Invoice Type
    values.put("637","Ändra fakturatyp");
//# Edit Invoice Type
    values.put("638","Nr.");
//# No.
    values.put("639","Det här namnet är redan upptaget. Var god, fyll i ett annat namn.");
//# This name is already taken. Please, select another one.
    values.put("640","Tabellen med fakturaposter");
//# The invoice items table
    values.put("641","En ny fakturamall");
//# New Invoice Template
    values.put("642","Ändra fakturamall");
//# Edit Invoice Template
    values.put("643","Uppvisande i programmet");
//# Program Preview
    values.put("644","Uppvisande i utskriftsläget");
//# Print Preview
    values.put("645","HTML-mall");
//# HTML Template
    values.put("646","CSS 1");
//# CSS 1
    values.put("647","CSS 2");
//# CSS 2
    values.put("648","Uppdatera mallar");
//# Update Templates
    values.put("649","Tidsfrist");
//# Deadline
    values.put("650","Totalt belopp");
//# Total Amount
    values.put("651","Är du säker på att du vill radera de här textmallarna?");
//# Are you sure you want to delete the following text templates?:
    values.put("652","Du kan ställa in parametrar för dina mallar så att dina fakturatexter kommer att skapas beroende på fakturauppgifter eller dokumentuppgifter.");
//# You can set up special parameters, that will be substituted with certain details of the invoice or document.
    values.put("653","Du kan ställa in dina egna dokumenttyper.");
//# You can create your own document types to be used in the exports.
    values.put("654","Alla möjliga parametrar för beräkningar:");
//# These codes stand for the invoice data:
    values.put("655","Alla möjliga parametrar för dokument:");
//# These codes stand for the document data:
    values.put("656","Alla möjliga parametrar:");
//# These codes stand for the important invoice data:
    values.put("657","(personlig) annan");
//# (personal) other
    values.put("658","Datum för utförande eller start");
//# Execution / start date
    values.put("659","Slut på utförande");
//# Execution / end date
    values.put("660","Namn på betalningssätt");
//# Name of the payment method
    values.put("661","Kontoinnehavare");
//# Account owner
    values.put("662","Fakturanummer");
//# Invoice number
    values.put("663","Bankkod");
//# Bank sort code
    values.put("664","Bankens namn");
//# Bank Name
    values.put("665","Fakturabelopp brutto");
//# Invoice volume (gross)
    values.put("666","Tidsfrist");
//# Deadline
    values.put("667","Dokumentstatus");
//# Document status
    values.put("668","Titel");
//# Doc. title
    values.put("669","Undertitel");
//# Doc. subtitle
    values.put("670","Kommentar");
//# Comment
    values.put("671","Är du säker på att du vill radera följande grupper?");
//# Are you sure you want to delete the following groups?
    values.put("672","Ett fast belopp");
//# A fixed value
    values.put("673","Är du säker på att du vill radera följande rabatter?");
//# Are you sure you want to delete the following discounts?
    values.put("674","Rabattens namn");
//# Discount name
    values.put("675","Andel av det totala beloppet");
//# Proportion of the total amount
    values.put("676","Initialvärde ");
//# Initial value
    values.put("677","Var god, rätta dina uppgifter.");
//# Please, correct the data.
    values.put("678","Ändringarna har sparats.");
//# The changes have been saved.
    values.put("679","Ja");
//# Yes
    values.put("680","Nej");
//# No
    values.put("681","Är du säker på att du vill radera följande betalningssätt?");
//# Are you sure you want to delete the following payment methods?
    values.put("682","Betalningsinformation behövs");
//# Payment information required
    values.put("683","Detta betalningssätt finns redan.");
//# This payment method is alredy in the list.
    values.put("684","Var god, fyll i ett nummer från 0 till 999.");
//# Please, enter a number from 0 to 999.
    values.put("685","Det här numret är redan inregistrerat. Var god, fyll i ett annat nummer.");
//# This number is already assigned to one of the existing accounts. Please, enter another number.
    values.put("686","Är du säker på att du vill radera sådana dokumenttyper?");
//# Are you sure you want to delete the following document types?
    values.put("687","Dokumentet finns redan.");
//# This document is already in the list.
    values.put("688","Denna dokumentstatus finns redan.");
//# This status is already in the list.
    values.put("689","Denna dokumentegenskap finns redan.");
//# This property is already in the list.
    values.put("690","Ursprunglig status");
//# Original Status
    values.put("691","Startmall");
//# Starting template
    values.put("692","Startfakturatyp");
//# Starting invoice type
    values.put("693","Tillåtna statusar");
//# Statuses permitted
    values.put("694","Tillåtna mallar");
//# Templates permitted
    values.put("695","Tillåtna egenskaper");
//# Properties permitted
    values.put("696","Mallen kan inte raderas, eftersom den används i några dokumenttyper.");
//# This template can't be deleted, since it is used in some of the document types.
    values.put("697","Är du säker på att du vill radera dessa dokumentmallar?");
//# Are you sure you want to delete the following document templates?
    values.put("698","Statusen kan inte raderas, eftersom den används i några dokumenttyper.");
//# This status can't be deleted, since it is used in some of the document types
    values.put("699","Är du säker på att du vill radera denna status?");
//# Are you sure you want to delete the following statuses?
    values.put("700","Tillämpning");
//# Applied to
    values.put("701","Denna status finns redan.");
//# This status is already in the list.
    values.put("702","Fakturans summa");
//# Invoice amount
    values.put("703","Belopp");
//# Amount
    values.put("704","Mellansumma");
//# Subtotal
    values.put("705","Var god, Välj en CSV-fil för att importera fakturor");
//# Please, select the CSV file to import invoices from.
    values.put("706","CSV –fil ...");
//# CSV file ...
    values.put("707","Poster");
//# Entries
    values.put("708","Kolumnnamnet är inte ifyllt.");
//# Invalid column name.
    values.put("709","Fel i summaberäkningen.");
//# The total amount is incorrect.
    values.put("710","Fakturanumret är tomt. Fakturan har inte importerats.");
//# The invoice number is empty. The invoice was not added.
    values.put("711","Fakturanumret används redan.");
//# This invoice number is already in use.
    values.put("712","Alla fakturor har importerats.");
//# All invoices were imported.
    values.put("713","Fakturorna har importerats.");
//# The invoices have been imported.
    values.put("714","Avtalstyp");
//# Contract type
    values.put("715","En ny typ av avtal");
//# New type of agreement
    values.put("716","Ändra avtalstyp");
//# Edit type of agreement
    values.put("717","Avtalstyp");
//# Contract type
    values.put("718","Skäl");
//# Reason
    values.put("719","Kontraktsnummer");
//# Contract number
    values.put("720","Det nya kontraktet ska tilldelas nästa tillgängliga nummer (senast tilldelat +1).");
//# The new contract shall be assigned the next available number (last assigned number + 1).
    values.put("721","Giltighetstid");
//# Valid
    values.put("722","Signeringsdatumet");
//# Signed
    values.put("723","Aktivt");
//# Active
    values.put("724","Inaktivt");
//# Inactive
    values.put("725","Början");
//# Begin
    values.put("726","Slut");
//# End
    values.put("727","Senaste faktureringsdatumet");
//# Last invoicing
    values.put("728","Nästa faktureringsdatum");
//# Next invoicing
    values.put("729","Nettobelopp");
//# Net amount
    values.put("730","Bruttobelopp");
//# Gross amount
    values.put("731","Skäl");
//# Reason
    values.put("732","Detta IBAN används redan för en annan kund.");
//# This IBAN is already registered to one of your customers.
    values.put("733","Det gick inte att öppna webbläsare. Var god, lägg till länken i webbläsarens adressfält manuellt: ");
    // Message 733 ends in a colon and a space so that a link can be appended directly after it.
    // Keep that ending if the text changes.
    values.put("734","Välj en fil.");
//# Please, select a backup file to be restored.
    values.put("735","Mappen där säkerhetskopierade data ska sparas");
//# Folder the backup data will be stored in
    values.put("736","Välj en katalog.");
//# Please, select a destination folder.
    values.put("737","Säkerhetskopia för filernas återställning");
//# A backup set to recover files from
    values.put("738","Välj en säkerhetskopia.");
//# Please, select a backup to be restored.
    values.put("739","Du har valt en felaktig fil.");
//# You have selected an invalid file to be restored.
    values.put("740","Alla befintliga data kommer att skrivas om. Är du säker på att du vill importera en säkerhetskopia?");
//# All current data will be deleted. Are you sure you want to restore the selected backup?
    values.put("741","Uppgifterna har sparats. Backupfilen:");
//# Backup has been stored to the following file:
    values.put("742","Säkerhetskopiering av data har slutförts.");
    // Messages 742 and 743 are shown after a backup restore. The restart request is a separate key
    // so it can be shown without the completion text.
    values.put("743","Starta om programmet.");
//# Please, restart the program.
    values.put("744","SEPA inställningar");
//# SEPA details
    values.put("745","Borgenärens ID");
//# Creditor ID
    values.put("746","Kopiera data till urklipp");
//# Copy data to clipboard
    values.put("747","Data har kopierats till urklipp.");
//# The data has been copied to clipboard.
    values.put("748","valfritt");
//# optional
    values.put("749","Prenumerera på nyheter.");
//# Subscribe to newsletters
    values.put("750","Registrera");
//# Register
    values.put("751","Välja");
//# Choose
    values.put("752","Ange ditt namn.");
//# Please, enter your first name.
    values.put("753","Ange ditt efternamn.");
//# Please, enter your last name.
    values.put("754","Ange din e-postadress.");
//# Please, enter your e-mail.
    values.put("755","Registreringen är klar.");
    // Keys 755 and 756 are the two outcomes of registration: success and failure.
    values.put("756","Registreringen kan inte utföras. Försök att registrera programmet senare.");
//# The program is not registered. Please, try again later.
    values.put("757","Det gick inte att uppdatera programmet");
//# Upgrade of the program failed
    values.put("758","Tyvärr kan programmet inte uppdateras automatiskt. Du kan uppdatera programmet manuellt genom att skriva om programmets gamla version till den nya. Alla dina uppgifter ska sparas därvid.");
//# An error occurred during the automated upgrade. All current data should be saved but the program should be manually reinstalled.
    values.put("759","Öppna handledningen");
//# Open the Manual
    values.put("760","Dokumentmallar");
//# Document Templates
    values.put("761","Kundens kod");
//# Customer code
    values.put("762","Kundstatus");
//# Customer Status
    values.put("763","Modulnamn");
//# Module name
    values.put("764","Håller på att verifieras");
//# Pending
    values.put("765","Blockerat");
//# Blocked
    values.put("766","Modul");
//# Module
    values.put("767","Kontrakthantering");
//# Contract Management
    values.put("768","Aktivt");
//# Active
    values.put("769","Inaktivt");
//# Inactive
    values.put("770","Preliminär skattedeklaration");
//# Prepaid tax
    values.put("771","Massutskick via e-post");
//# Mail Delivery
    values.put("772","Avtal");
//# Agreements
    values.put("773","Beräkningar");
//# Calculations
    values.put("774","Direkt debit SEPA");
//# Direct Debit SEPA
    values.put("775","Alla kolumner");
//# All columns
    values.put("776","Datum 1");
//# Date 1
    values.put("777","Datum 2");
//# Date 2
    values.put("778","Kundens lokalisering");
//# Customer's location
    values.put("779","Nytt kontrakt");
//# New contract
    values.put("780","Radera kontraktet");
//# Delete the contract
    values.put("781","Ändra kontraktet");
//# Edit the contract
    values.put("782","Alla kontrakt");
//# All contracts
    values.put("783","Skapa beräkningar");
//# Create calculations
    values.put("784","Skapa");
//# Create
    values.put("785","Var god, välj minst en rad.");
//# Please, select at least one row.
    values.put("786","Var god, markera en rad först.");
//# Please, select a row first.
    values.put("787","Konto");
//# Account
    values.put("788","Ändra giltighetstiden");
//# Edit the period of validity
    values.put("789","Ändrad start");
//# Start modified
    values.put("790","Ändrat slut");
//# End modified
    values.put("791","Grunddata");
//# Basic data
    values.put("792","Upphävande");
//# Revocation
    values.put("793","Varaktighet");
//# Duration
    values.put("794","Kontraktet förlängs automatiskt");
//# The contract will be renewed automatically
    values.put("795","Dag / dagar");
//# Day/days
    values.put("796","Veckor");
//# Week
    values.put("797","År");
//# Year
    values.put("798","Upphäva avtalet");
//# Cancel contract
    values.put("799","Upphäva till");
//# Cancel to
    values.put("800","Tillägga");
//# Add
    values.put("801","Ändra");
//# Edit
    values.put("802","Radera");
//# Delete
    values.put("803","Kontraktnumret har redan inregistrerats. Var god, fyll i ett annat nummer.");
//# This contract number is already in use. Please, select another one.
    values.put("804","Datumet för kontraktets avslutande ska följa datumet för avtalets startdatum.");
//# The contract end date must be later than the contract start date.
    values.put("805","Datumet för kontraktets upphävande ska följa datumet för avtalets startdatum. ");
//# The contract cancellation date must be later than the contract start date. 
    values.put("806","Tid för räkning");
//# Calculation time
    values.put("807","Räkningstyp");
//# Calculation type
    values.put("808","Frekvens av betalningar");
//# Payment frequency
    values.put("809","Med varje ny beräkning");
//# With each calculation
    values.put("810","Senaste beräkningsdatumet");
//# Latest calculation
    values.put("811","Nästa beräkningsdatum");
//# Next calculation
    values.put("812","Räkning före starten");
//# Calculations before start date
    values.put("813","Räkning efter fristen");
//# Calculations after deadline
    values.put("814","Totalt belopp");
//# Total Amount
    values.put("815","Månatligt");
//# Monthly
    values.put("816","Varje kvartal");
//# Quarterly
    values.put("817","Halvårs");
//# Half-yearly
    values.put("818","Årligen");
//# Yearly
    values.put("819","Skapa en ny faktura");
//# Creat invoices
    values.put("820","Skicka ut den nya fakturan via e-post");
//# Send an e-mail with the new invoice
    values.put("821","Skapa en ny direkt SEPA –ansökan om avregistrering");
//# Create a new Direct Debit SEPA de-registration file
    values.put("822","Bank");
//# Bank
    values.put("823","Kund");
//# Customer
    values.put("824","Visa fakturan");
//# View the invoice
    values.put("825","Visa avtalet");
//# View the contract
    values.put("826","Skicka ut fakturor via e-post");
//# E-mail the invoices
    values.put("827","Direkt debit");
//# Direct debit
    values.put("828","SEPA");
//# SEPA
    values.put("829","E-breven håller på och skickas ut...");
//# E-mails are being sent ...
    values.put("830","Skickat");
//# Sent
    values.put("831","Skapat");
//# Created
    values.put("832","Ej skapat");
//# Not Created
    values.put("833","Tid");
//# Time
    values.put("834","Fakturan har skickats via e-post");
//# Invoice has been sent by e-mail
    values.put("835","Direkt debitering SEPA har skapats");
//# SEPA Direct debit has been created
    values.put("836","Beräkningsnummer");
//# Calculation Number
    values.put("837","Beräkningsperiod");
//# Calculation Period
    values.put("838","Nettobelopp");
//# Net amount
    values.put("839","Bruttobelopp");
//# Gross Amount
    values.put("840","Fakturan hittades inte.");
//# The invoice was not found.
    values.put("841","Avtalet hittades inte.");
//# The contract was not found.
    values.put("842","Är du säker på att du vill skicka ut e-brev för följande beräkningar?");
//# Are you sure you want to send an e-mail for the following calculations?
    values.put("843","Är du säker på att du vill skapa direkt debitering för följande beräkningar?");
//# Are you sure you want to create a direct debit for the following calculations?
    values.put("844","Direkt debitering har skapats");
//# The direct debits were created
    values.put("845","Det gick inte att skapa direkt debitering");
//# The direct debits were not created
    values.put("846","Förhandsvisning");
//# Preview
    values.put("847","Det gick inte att skapa följande beräkningar:");
//# The following calculations were not created:
    values.put("848","Vill du installera modulen?");
//# Would you like to install this module?
    values.put("849","Den betalda modulen för kontrakthantering är inaktiv.");
//# This commercial module is inactive.
    values.put("850","Visa kontrakt eller beräkning");
//# View Contract or Calculation 
    values.put("851","Skapa direkt debitering XML");
//# Generate Direct Debit File
    values.put("852","Filnamn");
//# File Name
    values.put("853","Alla direkta debiteringar");
//# All Direct Debits
    values.put("854","Skapat");
//# Generated
    values.put("855","Inte skapat");
//# Not Generated
    values.put("856","Dina bankuppgifter har inte angivits. Vill du ange dem nu?");
//# Your bank details have not been provided. Would you like to set up your bank data?
    values.put("857","Ditt borgenär-ID har inte angivits. Vill du ange det nu?");
//# Creditor ID needs to be provided. Would you like to configure this?
    values.put("858","Kontoinnehavaren har inte specificerats");
//# Account owner of the bank account has not been specified
    values.put("859","IBAN har inte specificerats");
//# IBAN is required
    values.put("860","BIC har inte specificerats");
//# BIC is required
    values.put("861","Kunden har inte specificerats");
//# Customer has not been specified
    values.put("862","Signeringsdatumet har inte specificerats");
//# The signing date is required
    values.put("863","Betalningar kan inte genereras. Var god korrigera följande fel");
//# Cannot generate payments. Please, correct the following issues
    values.put("864","Betalningar saknas.");
//# No payments were present.
    values.put("865","Betalningar har skapats i följande filer");
//# The payments have been generated to the following files
    values.put("866","Visa beräkningar");
//# View Calculations
    values.put("867","Beräkningar hittades inte.");
//# No calculations were found.
    values.put("868","Egna uppgifter");
//# My Data
    values.put("869","Mappen där XML-filerna ska sparas.");
//# The directory your XML file will be generated in
    values.put("870","Var god, välj mappen");
//# Please, select directory
    values.put("871","Ordning");
//# Order
    values.put("872","XML");
//# XML
    values.put("873","XML-fil");
//# XML File
    values.put("874","Tillägga direkt debitering SEPA");
//# Add Direct Debit SEPA
    values.put("875","Ändra direkt debitering SEPA");
//# Edit Direct Debit SEPA
    values.put("876","Betalare");
//# Payer
    values.put("877","Betalning");
//# Payment
    values.put("878","Exportera till XML");
//# Export to XML
    values.put("879","Skapelsedatum");
//# Generation date
    values.put("880","Skapelsetid");
//# Generation time
    values.put("881","Betalningen är redan skapad");
//# The payment has already been generated
    values.put("882","Engångs direkt debitering");
//# One time debit
    values.put("883","Första direkt debitering");
//# Initial debit
    values.put("884","Efterföljande direkt debitering");
//# Follow-up debit
    values.put("885","Sista direkt debitering");
//# Final debit
    values.put("886","http://billing-tool.example");
    // Keys 887 to 913 hold sample data used to prefill the setup assistant and templates: staff,
    // company, address, phone, e-mail and bank details. They are example texts, not settings.
    values.put("887","Medarbetare 001");
//# Staff 001
    values.put("888","Standardmall");
//# Default Template
    values.put("889","Ej tilldelad");
//# Unassigned
    values.put("890","Med kontant");
//# By Cash
    values.put("891","Överföring till konto");
//# Bank transfer
    values.put("892","Text i mall 1");
//# Text in Template 1
    values.put("893","Are Hansson");
//# Are Hansson
    values.put("894","Standardfaktura");
//# Default Invoice
    values.put("895","Position");
//# Position
    values.put("896","Mitt sidhuvud 1");
//# My Letter Header 1
    values.put("897","Företaget Dorina Consulting");
//# Company Dorina Consulting
    values.put("898","HRB 21112");
//# HRB 21112
    values.put("899","Direktör:");
//# Manager:
    values.put("900","Tomte Olsson");
    // Keys 901, 911 and 103 to 104 are sample addresses. Street number and postcode keep the
    // Swedish formatting.
    values.put("901","Högalidsgatan 78");
//# 78 Högalidsgatan
    values.put("902","Telefon: +46 (8) 111221");
//# phone: +46 (8) 111221
    values.put("903","Fax: +46 (8) 111222");
//# fax: +46 (8) 111222
    values.put("904","E-mail: contact@sample-firm.example");
    // Keys 904, 905, 912 and 913 hold the sample company's contact details. The labelled forms in
    // 904 and 905 and the bare forms in 912 and 913 appear in different places.
    values.put("905","Webbplats: www.sample-firm.example");
    // Key 906 has a sample invoice number built into the text. It is not generated from the
    // numbering settings.
    values.put("906","Faktura 5550011");
//# Invoice 5550011
    values.put("907","Bankkod: 110011");
//# Bank code: 110011
    values.put("908","Bank: Sonetbank");
//# Bank: Sonetbank
    values.put("909","Mina bankuppgifter 1");
//# My Bank Details 1
    values.put("910","Min adress 1");
//# My Address 1
    values.put("911","117 30 Stockholm");
//# 117 30 Stockholm
    values.put("912","contact@sample-firm.example");
    // The bare web address in 913 keeps its scheme, so it can be used as a link as it is.
    values.put("913","http://sample-firm.example");
    // Keys 915 to 985 are the default expense category names.
    values.put("914","Innehavare");
//# Owner
    values.put("915","Förlust av fastighetsvärdet");
//# Depreciation on immovable property
    values.put("916","Inköp för kontoret / ett bord o.s.v.");
//# Purchase for the office / a table, etc.
    values.put("917","Arbetsutrustning");
    // Keys 918, 959 and 965 are similar rent categories. They are kept apart because each key is
    // its own category entry.
    values.put("918","Hyra av local");
//# Rent of the property
    values.put("919","Initialkostnader");
    // Keys 920 and 956 have the same Swedish text, "Rättegångskostnader". They stay separate
    // entries even though they look identical in the interface.
    values.put("920","Rättegångskostnader");
//# Legal costs
    values.put("921","Arbetskläder");
//# Specialized clothing
    values.put("922","Bankavgifter / räntor");
//# Bank costs / interest
    values.put("923","Avgifter till yrkesförbund");
//# Membership in professional organizations
    values.put("924","Kostnader för rättsförfarande som föregår huvudförhandlingen");
//# The costs of court proceedings preceding the trial
    values.put("925","Skyddskläder (typiska)");
//# Protective clothing
    values.put("926","Arbetsutflykt, företagsparti");
//# Company festivities / business trips
    values.put("927","Allmänna driftskostnader");
//# Working costs
    values.put("928","Representationskostnader 70%");
//# Representational expenses
    values.put("929","Skyddskläder");
//# Work dresses / clothing
    values.put("930","Kontorstillbehör");
//# Office supplies
    values.put("931","Presenter och blommor");
//# Gifts and flowers
    values.put("932","Datorer / bärbara datorer / tillbehör");
//# Computers, laptops and accessories
    values.put("933","Stöld förlust (med egenheter)");
//# Theft loss (with oddities?)
    values.put("934","Dubbelt hushåll");
//# Double household
    values.put("935","Investeringar i produkterna");
//# Investments in products
    values.put("936","Elektronisk försäkring");
//# Electronic Insurance
    values.put("937","Teknisk litteratur");
//# Technical literature
    values.put("938","Kostnader för resor mellan hemmet och arbetet");
//# Commute
    values.put("939","Studiekostnader");
//# Costs of studies
    values.put("940","Cykel");
//# Bicycle
    values.put("941","Frivilliga sociala utbetalningar");
//# Voluntary social benefits
    values.put("942","Franchiseavgifter");
//# Franchising fees
    values.put("943","Presenter med värdet upp till 1000 SEK");
//# Giveaways up to $SEK
    values.put("944","Kostnader för hemsidan");
//# Hosting and domain fees
    values.put("945","obligatorisk (arbets) försäkring");
//# Insurance
    values.put("946","Skatteförmån för kapitalinvesteringar");
//# Investment tax credit
    values.put("947","Internet-avgifter");
//# Internet connection
    values.put("948","Kostnader för barnomsorg / alternativa kostnader");
//# Child-care / daycare costs
    values.put("949","Små hushållsapparater");
//# Small appliances
    values.put("950","Avgift för underhåll av bankkontot");
//# Maintenance and usage fees
    values.put("951","Leasing");
//# Leases
    values.put("952","Lönekostnader");
//# Employee salaries
    values.put("953","Bilkostnader / antal tillryggalagda kilometer");
//# Vehicle operation and repair fees / mileage
    values.put("954","Parkeringsavgifter");
//# Parking fees
    values.put("955","Biltvätt");
//# Vehicle wash
    values.put("956","Rättegångskostnader");
//# Legal fees
    values.put("957","Provisionskostnader");
//# Commissions
    values.put("958","Avbetalningar");
//# Instalments
    values.put("959","Lokalkostnader");
//# Rent of premises
    values.put("960","Försäkring av rättegångskostnader");
//# Judicial expense insurance
    values.put("961","Resekostnader enligt kvittot");
//# Travel expenses per receipt
    values.put("962","Resekostnader enligt km");
//# Travel expenses per mile
    values.put("963","Rengöring av skyddskläder");
//# Cleaning of protective clothes
    values.put("964","Reparation");
//# Maintenance and repair
    values.put("965","Fastighetshyra");
//# Premises Rent
    values.put("966","Skadeståndsutbetalningar");
//# Damages
    values.put("967","Sponsorkostnader");
//# Sponsorship expenses
    values.put("968","Låneränta");
//# Loan interest
    values.put("969","Avgifter för skatterådgivning");
//# Tax counseling fees
    values.put("970","Donationer");
//# Charitable donations
    values.put("971","Skatt för typen av affärsverksamhet");
    // Keys 971 to 985 continue the expense categories, covering telephone, taxes, insurance,
    // goods, tools, advertising and postage.
    values.put("972","Telefonkostnader");
//# Phone expenses
    values.put("973","Mobiltelefonkostnader");
//# Mobile calling fees
    values.put("974","Flyttningskostnader");
//# Moving expenses
    values.put("975","Momsdeklarationer");
//# VAT report
    values.put("976","Bilolycka");
//# Car accident
    values.put("977","Försäkringsavgifter");
//# Insurance charges
    values.put("978","Matkostnader");
//# Business meal expenses
    values.put("979","Preliminär skatt");
//# Withhold tax
    values.put("980","Varuinköp");
//# Goods purchase
    values.put("981","Verktyg");
//# Tools
    values.put("982","Reklamkostnader");
//# Advertising / branding
    values.put("983","Annonser");
//# Advertisements
    values.put("984","Förpackningsmaterial");
//# Packaging and shipping materials
    values.put("985","Postkostnader (frimärken, paket)");
//# Shipping and postal fees (stamps, packages)
    values.put("986","Avvisats");
//# Rejected
    values.put("987","Mottaget");
//# Received
    values.put("988","Avslutad");
//# Ended
    values.put("989","Skapad");
//# Created
    values.put("990","Utskrivet");
//# Printed
    values.put("991","Öppet");
//# Open
    values.put("992","Utskickat");
    // Keys 986 to 992 are document statuses. Keys 993 to 1017 are document type names and template
    // titles.
    values.put("993","Erbjudandet");
//# Offer
    values.put("994","Orderbekräftelse");
//# Order Acknowledgement
    values.put("995","Beställning");
//# Order
    values.put("996","Brev");
//# Letter
    values.put("997","Följesedel");
//# Delivery Note
    values.put("998","Bekräftelse på upphävandet");
//# Cancellation Confirmation
    values.put("999","Varning");
//# Warning
    values.put("1000","Text i erbjudande 1");
//# Title 1
    values.put("1001","Text i erbjudande 2");
//# Title 2
    values.put("1002","Text i beställningsbekräftelse 1");
//# Title 1
    values.put("1003","Text i beställning 1");
//# Title 1
    values.put("1004","Brev - tom mall");
//# Letter - Empty Template
    values.put("1005","Brev – annullering av betalning");
//# Letter - Cancellation of the Payment Representation
    values.put("1006","Brev - extra leverans i samband med defekt");
//# Letter - Extra Delivery for a Wrong Item Delivery
    values.put("1007","Brev - avtalets upphävande");
//# Letter - Cancellation
    values.put("1008","Text i påminnelse 1");
//# Title 1
    values.put("1009","Text i leverans 1");
//# Title 1
    values.put("1010","Text i upphävande");
//# Title 1
    values.put("1011","Text i upphävandebekräftelse 1");
//# Title 1
    values.put("1012","Varning (nivå 1)");
//# Warning (level 1)
    values.put("1013","Varning (nivå 2)");
//# Warning (level 2)
    values.put("1014","Varning (nivå 3)");
//# Warning (level 3)
    values.put("1015","Mottaget i kontanter");
//# Payment Receipt in Cash
    values.put("1016","Förskottsbetalning");
//# Advance payment
    values.put("1017","Faktura för våra tjänster");
//# Invoice for Our Services
    values.put("1018","!tilltal!");
//# !salutation!
    values.put("1019","Fakturor för våra tjänster bifogas till brevet. Vi ber er om att överföra summan enligt fakturan till följande konto:");
//# We are attaching our invoices for the provided services. Please, transfer the amount indicated in the invoices to the following account:
    values.put("1020","!summa.brutto!");
//# !amount.gross!
    values.put("1021","I syfte");
//# For the purpose of
    values.put("1022","Jag är alltid till ditt förfogande om du har frågor.");
//# Please, do not hesitate to contact me in case you have any questions.
    values.put("1023","!bank.uppgifter.innehavare!");
//# !bank.data.owner!
    values.put("1024","!bank.uppgifter.konto!");
//# !bank.data.account!
    values.put("1025","!bank.uppgifter.kod!");
//# !bank.data.code!
    values.put("1026","!bank.uppgifter.bank!");
//# !bank.data.institution!
    values.put("1027","!ändamål!");
//# !purpose!
    values.put("1028","Summan ska dras av från ditt konto inom de närmaste dagarna.");
//# The amount will be debited from your account in the next days.
    values.put("1029","Vänligen lägg till");
//# Please, add
    values.put("1030","Summan är mottagen i kontanter.");
//# Your payment was received in cash:
    values.put("1031","!betalning!");
//# !payment!
    values.put("1032","!period!");
//# !period!
    values.put("1033","!nummer!");
//# !number!
    values.put("1034","!datum!");
//# !date!
    values.put("1035","!från!");
//# !from!
    values.put("1036","!till!");
//# !to!
    values.put("1037","!status!");
//# !status!
    values.put("1038","!betalningsdatum!");
//# !pay.date!
    values.put("1039","!logotyp:namn!");
//# !logotype:name!
    values.put("1040","!kund_nummer!");
//# !customer number!
    values.put("1041","!namn!");
//# !name!
    values.put("1042","!anteckning!");
//# !note!
    values.put("1043","!qrcode!");
//# !qrcode!
    values.put("1044","Din faktura av");
//# Your invoice dated
    values.put("1045","Fakturan har betalats i förskott.");
//# The invoice has been paid in advance.
    values.put("1046","!tema!");
//# !theme!
    values.put("1047","E-postadress");
//# Send to email address
    values.put("1048","vår påminnelse är bifogad nedan.");
//# please, find attached our reminder.
    values.put("1049","vår momsfaktura är bifogad nedan.");
//# please, find attached our VAT invoice.
    values.put("1050","vårt upphävande är bifogat nedan.");
//# please, find attached our cancellation of the agreement.
    values.put("1051","vår bekräftelse på upphävandet är bifogad nedan.");
//# please, find attached our cancellation confirmation.
    values.put("1052","vår varning är bifogad nedan.");
//# please, find attached our warning.
    values.put("1053","vårt erbjudande är bifogat nedan.");
//# please, find attached our offer.
    values.put("1054","vår beställningsbekräftelse är bifogad nedan.");
//# please, find attached our order acknowledgment.
    values.put("1055","vår beställning är bifogad nedan.");
//# please, find attached our order.
    values.put("1056","Var god, överför summan i fakturan omedelbart utan avdrag till vårt konto:");
//# Please, transfer the amount indicated in the invoice immediately to our account:
    values.put("1057","Tack för din förfrågan. Vi kommer att skicka dig vårt erbjudande.");
//# Thank you for your interest. We will send you our offer.
    values.put("1058","Vi hoppas att vårt erbjudande passar dig och ser fram emot din beställning.");
//# We hope our offer matches your expectations and We are looking forward to receiving your order.
    values.put("1059","Vi bekräftar din beställning.");
//# Thank you for your order.
    values.put("1060","I den bifogade beställningsbekräftelsen finner du all affärsinformation.");
//# We have attached a confirmation with all the details about your order.
    values.put("1061","Vi är alltid till ditt förfogande om du har frågor.");
//# Please, do not hesitate to contact us in case you have any questions or concerns.
    values.put("1062","Vi skulle vilja göra följande beställning.");
//# We would like to place the following order:
    values.put("1063","Härmed annullerar jag tillåtelsen att dra av summor från mitt konto. För kunden: (kundnummer) ber om att i framtiden skicka mig fakturor i skriftlig form via post.");
//# I would like to cancel our permission to debit amounts from our bank account. Also, please pick this letter as a request to send invoices only in written form to the following address:
    values.put("1064","[Var god tillägg] hos er har jag beställt [Var god, tillägg produktnamnet]. Ni har bekräftat beställningen och levererat varan till mig [Var god tillägg].");
//# [Var god tilläggga] I have asked you to deliver [Var god, tilläggga item name] to me. You have confirmed the order and have sent it to the following address: [Var god tilläggga].
    values.put("1065","Varan är defekt: [Var god, fyll i beskrivningen]");
//# However, the item delivered was defective: [felbeskrivning]
    values.put("1066","Jag ber er om att leverera mig en ny utan defekt till [Tillägga] [Var god tillägg produktnamnet]. Det är värt att notera att transport- och resekostnader bärs av dig. Den defekta varan som ni levererat står till ditt förfogande.");
//# I ask you to deliver the a new item free of this defect to [Var god tilläggga] the following address: [Var god tilläggga]. Please note that the transportation and travel expenses are to be covered by your company. I will be keeping the defective item available to you.
    values.put("1067","Om ni inte uppfyller min begäran om leverans i tid, ska jag vidta ytterligare rättsliga åtgärder gentemot er.");
//# In case you fail to deliver the item on time, I will take further legal action against you.
    values.put("1068","Härmed upphäver jag mitt kontrakt av [var god tillägg beskrivningen] till nästa möjliga tidsperiod.");
//# Hereby, I cancel our agreement for [description] as soon as possible.
    values.put("1069","Var god, var god skicka mig bekräftelsen på kontraktets upphävande inom de närmaste dagarna samt ange datumet när kontraktet löper ut. Tack!");
//# Please, send me the cancellation confirmation in the next days and indicate the date, on which the contract ends. Thank you!
    values.put("1070","För ett tag sedan skickade jag dig avtalsförslaget med med begäran om återkoppling. Tyvärr har jag aldrig fått något svar från dig. Med detta brev vill jag påminna om mitt avtalsförslag.");
//# Please, be advised, I have sent you an agreement and have also asked for your confirmation. Unfortunately, I have not heard back from you. This letter is a reminder for you to get back to me regarding our agreement.
    values.put("1071","I enlighet med beställningen har vi fått följande artiklar:");
//# We have received the following items in accordance with our contract:
    values.put("1072","Varan förblir vår egendom tills den betalas fullt (äganderättsförbehållet).");
//# The property remains our property until settled in full (retention of title).
    values.put("1073","Härmed upphäver jag mitt kontrakt [Var god ange] till tidigast möjliga tidpunkt.");
//# Hereby, I cancel my contract [contract number or product name] at the earliest opportunity.
    values.put("1074","Tillsammans med detta upphävande annulleras tillåtelsen att dra av summor från mitt konto Var god, skicka mig bekräftelsen på upphävandet samt ange datumet när kontraktet upphör.");
//# In addition, I cancel the permission to debit amounts from our accounts. Please, confirm the cancellation and indicate the date of effectiveness.
    values.put("1075","Tackar på förhand.");
//# Thank you in advance!
    values.put("1076","Härmed bekräftar vi ditt upphävande [Var god tillägg].");
//# Please, consider this an official confirmation of your cancellation of your contract [Var god tilläggga].
    values.put("1077","Vi ska inte längre dra av summor från ditt konto.");
//# We will no longer be debiting any amounts from your accounts.
    values.put("1078","för ett tag sedan bad vi dig om att betala för dina öppna fakturor enligt kontraktet. Tyvärr har inte någon (några) faktura (fakturor) betalats.");
//# weeks ago we asked you to pay your open invoices in accordance with our contract. Unfortunately, we have not been settled on the invoice or on any of the invoices.
    values.put("1079","Om du har frågor om ditt konto eller om du behöver ytterligare information, kontakta oss gärna via e-posten eller kontaktformuläret.");
//# In case you need to change your account details or have any questions regarding your account, please, get in touch with us by phone, e-mail or through the contact form.
    values.put("1080","Var god, ange kontoinnehavaren");
//# Please, provide the name of the account holder.
    values.put("1081","Om du redan betalat fakturan, betrakta det här mejlet som oskäligt.");
//# If the invoice has already been settled, please, disregard this e-mail.
    values.put("1082","Om du inte betalar det fulla beloppet omedelbart blir vi tvungna att överlämna det här ärendet till vår indrivningsbyrå. Det ska medföra extra kostnader för dig i så fall. Om du redan betalat fakturan, betrakta det här mejlet som oskäligt.");
//# Unless payment is made immediately in full, the case will be handed over to a debt collection agency, which may lead to additional expenses for you. If the invoice has already been settled, please, disregard this e-mail.
    values.put("1083","Vi vill poängtera att om de förfallna böterna för eventuella ytterligare påminnelser inte betalas, medför det merkostnader för dig.");
//# Please, note that the overdue fine for further reminders is not covered by us and that it may lead to additional charges for you.
    values.put("1084","även efter upprepade förfrågningar har vi inte fått betalningen för dina öppna [Var god tillägg företagets namn] fakturor. I samband med det ber vi er om att omedelbart överföra summan i fakturan utan avdrag till vårt konto. ");
//# despite our numerous requests, we have not received the payment of your open invoices issued by [Var god tilläggga name of the customer company]. Therefore, we ask you to transfer the due amount immediately without deductions to our account.
    values.put("1086","Faktura &1 av &2");
//# Invoice &1 of &2
    values.put("1087","Period");
//# Period
    values.put("1088","Stänga fakturan");
//# Close the invoice
    values.put("1089","Afghanistan");
//# Afghanistan
    values.put("1090","Egypten");
//# Egypt
    values.put("1091","Albanien");
//# Albania
    values.put("1092","Algeriet");
//# Algeria
    values.put("1093","Andorra");
//# Andorra
    values.put("1094","Angola");
//# Angola
    values.put("1095","Antigua och Barbuda");
//# Antigua and Barbuda
    values.put("1096","Ekvatorialguinea ");
//# Equatorial Guinea 
    values.put("1097","Argentina");
//# Argentina
    values.put("1098","Armenien");
//# Armenia
    values.put("1099","Azerbajdzjan");
//# Azerbaijan
    values.put("1100","Etiopien");
//# Ethiopia
    values.put("1101","Australien");
//# Australia
    values.put("1102","Bahamas");
//# Bahamas
    values.put("1103","Bahrain");
//# Bahrain
    values.put("1104","Bangladesh");
//# Bangladesh
    values.put("1105","Barbados");
//# Barbados
    values.put("1106","Belgien");
//# Belgium
    values.put("1107","Belize");
//# Belize
    values.put("1108","Benin");
//# Benin
    values.put("1109","Butan");
//# Bhutan
    values.put("1110","Bolivia");
//# Bolivia
    values.put("1111","Bosnien och Hercegovina");
//# Bosnia and Herzegovina
    values.put("1112","Botswana");
//# Botswana
    values.put("1113","Brasilien");
//# Brazil
    values.put("1114","Brunei");
//# Brunei
    values.put("1115","Bulgarien");
//# Bulgaria
    values.put("1116","Burkina Faso");
//# Burkina Faso
    values.put("1117","Burundi");
//# Burundi
    values.put("1118","Chile");
//# Chile
    values.put("1119","Kinesiska Folkrepubliken ");
//# China
    values.put("1120","Costa Rica");
//# Costa Rica
    values.put("1121","Danmark");
//# Denmark
    values.put("1122","Dominica");
//# Dominica
    values.put("1123","Dominikanska republiken");
//# Dominican Republic
    values.put("1124","Djibouti");
//# Djibouti
    values.put("1125","Ecuador");
//# Ecuador
    values.put("1126","Salvador");
//# El Salvador
    values.put("1127","Elfenbenskusten");
//# Ivory Coast
    values.put("1128","Eritrea");
//# Eritrea
    values.put("1129","Estland");
//# Estonia
    values.put("1130","Fiji");
//# Fiji
    values.put("1131","Finland");
//# Finland
    values.put("1132","Frankrike");
//# France
    values.put("1133","Gabon");
//# Gabon
    values.put("1134","Gambia");
//# Gambia
    values.put("1135","Georgien");
//# Georgia
    values.put("1136","Ghana");
//# Ghana
    values.put("1137","Grenada");
//# Grenada
    values.put("1138","Grekland");
//# Greece
    values.put("1139","Guatemala");
//# Guatemala
    values.put("1140","Guinea");
//# Guinea
    values.put("1141","Guinea-Bissau");
//# Guinea-Bissau
    values.put("1142","Guyana");
//# Guyana
    values.put("1143","Haiti");
//# Haiti
    values.put("1144","Honduras");
//# Honduras
    values.put("1145","Indien");
//# India
    values.put("1146","Indonesien");
//# Indonesia
    values.put("1147","Irak");
//# Iraq
    values.put("1148","Iran");
//# Iran
    values.put("1149","Irland");
//# Ireland
    values.put("1150","Island");
//# Iceland
    values.put("1151","Israel");
//# Israel
    values.put("1152","Italien");
//# Italy
    values.put("1153","Jamaica");
//# Jamaica
    values.put("1154","Japan");
//# Japan
    values.put("1155","Jemen");
//# Yemen
    values.put("1156","Jordanien");
//# Jordan
    values.put("1157","Kambodja");
//# Cambodia
    values.put("1158","Kamerun");
//# Cameroon
    values.put("1159","Kanada");
//# Canada
    values.put("1160","Kap Verde");
//# Cape Verde
    values.put("1161","Kazakstan");
//# Kazakhstan
    values.put("1162","Qatar");
//# Qatar
    values.put("1163","Kenya");
//# Kenya
    values.put("1164","Kirgizistan");
//# Kyrgyzstan
    values.put("1165","Kiribati");
//# Kiribati
    values.put("1166","Colombia");
//# Colombia
    values.put("1167","Komorerna");
//# Comoros
    values.put("1168","Kongo");
//# Republic of the Congo
    values.put("1169","Nordkorea");
//# "North Korea"
    values.put("1170","Sydkorea");
//# South Korea
    values.put("1171","Kroatien");
//# Croatia
    values.put("1172","Kuba");
//# Cuba
    values.put("1173","Kuwait");
//# Kuwait
    values.put("1174","Laos");
//# Laos
    values.put("1175","Lesotho");
//# Lesotho
    values.put("1176","Lettland");
//# Latvia
    values.put("1177","Libanon");
//# Lebanon
    values.put("1178","Liberia");
//# Liberia
    values.put("1179","Libyen");
//# Libyan Arab Jamahiriya
    values.put("1180","Liechtenstein");
//# Liechtenstein
    values.put("1181","Litauen");
//# Lithuania
    values.put("1182","Luxemburg");
//# Luxembourg
    values.put("1183","Madagaskar");
//# Madagascar
    values.put("1184","Malawi");
//# Malawi
    values.put("1185","Malaysia");
//# Malaysia
    values.put("1186","Maldiverna");
//# Maldives
    values.put("1187","Mali");
//# Mali
    values.put("1188","Malta");
//# Malta
    values.put("1189","Marocko");
//# Morocco
    values.put("1190","Marshallöarna");
//# Marshall Islands
    values.put("1191","Mauretanien");
//# Mauritania
    values.put("1192","Mauritius");
//# Mauritius
    values.put("1193","Makedonien");
//# Macedonia
    values.put("1194","Mexiko");
//# Mexico
    values.put("1195","Mikronesien");
//# Micronesia
    values.put("1196","Moldavien");
//# Moldova
    values.put("1197","Monaco");
//# Monaco
    values.put("1198","Mongoliet");
//# Mongolia
    values.put("1199","Montenegro");
//# Montenegro
    values.put("1200","Moçambique");
//# Mozambique
    values.put("1201","Burma");
//# Myanmar
    values.put("1202","Namibia");
//# Namibia
    values.put("1203","Nauru");
//# Nauru
    values.put("1204","Nepal");
//# Nepal
    values.put("1205","Nya Zeeland");
//# New Zealand
    values.put("1206","Nicaragua");
//# Nicaragua
    values.put("1207","Nederländerna");
//# Netherlands
    values.put("1208","Niger");
//# Niger
    values.put("1209","Nigeria");
//# Nigeria
    values.put("1210","Norge");
//# Norway
    values.put("1211","Oman");
//# Oman
    values.put("1212","Österrike");
//# Austria
    values.put("1213","Östtimor / Timor-Leste");
//# East Timor / Timor-Leste
    values.put("1214","Pakistan");
//# Pakistan
    values.put("1215","Palestina");
//# Palestine
    values.put("1216","Palau");
//# Palau
    values.put("1217","Panama");
//# Panama
    values.put("1218","Papua - Nya Guinea");
//# Papua New Guinea
    values.put("1219","Paraguay");
//# Paraguay
    values.put("1220","Peru");
//# Peru
    values.put("1221","Filippinerna");
//# The Philippines
    values.put("1222","Polen");
//# Poland
    values.put("1223","Portugal");
//# Portugal
    values.put("1224","Rwanda");
//# Rwanda
    values.put("1225","Rumänien");
//# Romania
    values.put("1226","Ryssland");
//# Russia
    values.put("1227","Salomonöarna");
//# Solomon Islands
    values.put("1228","Zambia");
//# Zambia
    values.put("1229","Samoa");
//# Samoa
    values.put("1230","San Marino");
//# San Marino
    values.put("1231","Sao Tomé och Principe");
//# São Tomé and Príncipe
    values.put("1232","Saudiarabien");
//# Saudi Arabia
    values.put("1233","Sverige");
//# Sweden
    values.put("1234","Schweiz");
//# Switzerland
    values.put("1235","Senegal");
//# Senegal
    values.put("1236","Serbien");
//# Serbia
    values.put("1237","Seychellerna");
//# Seychelles
    values.put("1238","Sierra Leone");
//# Sierra Leone
    values.put("1239","Zimbabwe");
//# Zimbabwe
    values.put("1240","Singapore");
//# Singapore
    values.put("1241","Slovakien");
//# Slovakia
    values.put("1242","Slovenien");
//# Slovenia
    values.put("1243","Somalia");
//# Somalia
    values.put("1244","Spanien");
//# Spain
    values.put("1245","Sri Lanka");
//# Sri Lanka
    values.put("1246","Saint Kitts och Nevis");
//# Saint Kitts and Nevis
    values.put("1247","Saint Lucia");
//# Saint Lucia
    values.put("1248","Saint Vincent och Grenadinerna");
//# Saint Vincent and the Grenadines
    values.put("1249","Sydafrika");
//# South Africa
    values.put("1250","Sudan");
//# Sudan
    values.put("1251","Sydsudan");
//# South Sudan
    values.put("1252","Surinam");
//# Suriname
    values.put("1253","Swaziland");
//# Swaziland
    values.put("1254","Syrien");
//# Syria
    values.put("1255","Tadzjikistan");
//# Tajikistan
    values.put("1256","Tanzania");
//# Tanzania
    values.put("1257","Thailand");
//# Thailand
    values.put("1258","Togo");
//# Togo
    values.put("1259","Tonga");
//# Tonga
    values.put("1260","Trinidad och Tobago");
//# Trinidad and Tobago
    values.put("1261","Chad");
//# Chad
    values.put("1262","Tjeckien");
//# Czech Republic
    values.put("1263","Tunisien");
//# Tunisia
    values.put("1264","Turkiet");
//# Turkey
    values.put("1265","Turkmenistan");
//# Turkmenistan
    values.put("1266","Tuvalu");
//# Tuvalu
    values.put("1267","Uganda");
//# Uganda
    values.put("1268","Ukraina");
//# Ukraine
    values.put("1269","Ungern");
//# Hungary
    values.put("1270","Uruguay");
//# "Uruguay"
    values.put("1271","Uzbekistan");
//# Uzbekistan
    values.put("1272","Vanuatu");
//# Vanuatu
    values.put("1273","Vatikanstaten");
//# Vatican City
    values.put("1274","Venezuela");
//# Venezuela
    values.put("1275","Förenade Arabemiraten");
//# United Arab Emirates 
    values.put("1276","USA");
//# United States of America
    values.put("1277","Storbritannien");
//# Uited Kingdom
    values.put("1278","Vietnam");
//# Vietnam
    values.put("1279","Belarus");
//# Belarus
    values.put("1280","Västsahara");
//# Western Sahara
    values.put("1281","Centralafrikanska republiken");
//# Central African Republic
    values.put("1282","Cypern");
//# Cyprus
    values.put("1283","Tyskland");
//# Germany
    values.put("1284","En ny version är tillgänglig");
//# A new version is available
    values.put("1285","Okänt");
//# Unknown
    values.put("1286","Skapa en skärmbild");
//# Take a screenshot
    values.put("1287","Antal avtal");
//# Number of agreements
    values.put("1288","Antal nya kontrakt");
//# Number of new contracts
    values.put("1289","Totalt: Avtal");
//# Total: Agreements
    values.put("1290","Totalt: Nya kontrakt");
//# Total: New contracts
    values.put("1291","Importfil");
//# Import file
    values.put("1292","Var god, välj en .rvv -fil.");
//# Please, select the .rvv file to import.
    values.put("1293","Importera en fakturamall");
//# Import a template
    values.put("1294","Objektet kan ej sparas. Var god, Kontrollera de ifyllda uppgifterna.");
//# Unable to save the object. Please, check the entered data.
    values.put("1295","Skriva ut adressen");
//# Print the address
    values.put("1296","Mn.");
//# Mon.
    values.put("1297","Ts.");
//# Tue.
    values.put("1298","Ons.");
//# Wed.
    values.put("1299","Trs.");
//# Thu.
    values.put("1300","Fr.");
//# Fri.
    values.put("1301","Lr.");
//# Sat.
    values.put("1302","Sn.");
//# Sun.
    values.put("1303","Grafiskt användargränssnitt");
//# Graphical user interface
    values.put("1304","Avstånd till menyn");
//# Distance from the menu
    values.put("1305","Import ur XML");
//# Import from XML
    values.put("1306","Var god, ange filen för att importera.");
    // Keys 1307 and 1308 are count labels. The number is shown next to them by the caller, so the
    // text carries no "&1" placeholder.
    values.put("1307","Antal importerade fakturor");
//# Number of invoices imported
    values.put("1308","Antal importerade kunder");
//# Number of customers imported
    values.put("1309","Importera utbetalningar");
//# Import payments
    values.put("1310","Klistra in");
//# Paste
    values.put("1311","Kopiera");
//# Copy
    values.put("1312","Klippa ut");
//# Cut
    values.put("1313","Markera allt");
//# Select all
    values.put("1314","Lodstreck");
//# Crosshair
    values.put("1315","Ange streckkod");
//# Enter barcode
    values.put("1316","Objektet har tillagts.");
//# The object has been added.
    values.put("1317","Objektet är redan tillagt.");
//# The object is already added.
    values.put("1318","Objektet hittades inte.");
//# The object was not found.
    values.put("1319","Betalningsdag");
//# Due date
    values.put("1320","Betalningsdag (summa)");
//# Due date (amount)
    values.put("1321","Leverantör");
//# Supplier
    values.put("1322","Leverantörer");
//# Suppliers
    values.put("1323","Skriva om uppgifter");
//# Overwrite the data
    values.put("1324","Att skicka mejl via ett externt program");
//# Send emails using an external application
    values.put("1325","Externt kontonummer");
//# External account number
    values.put("1326","Ökning");
//# Increase
    values.put("1327","Valutaformat");
//# Currency format
    values.put("1328","Decimalavgränsare");
//# Decimal separator
    values.put("1329","Tusentalsavgränsare");
//# Thousand separator
    values.put("1330","Export till DATEV");
//# Export to DATEV
    values.put("1331","Filer");
//# Files
    values.put("1332","Öppna filen");
//# Open file
    values.put("1333","Premie-användare");
//# Premium user
    values.put("1334","Danska");
//# Danish
    values.put("1335","Finska");
//# Finnish
    values.put("1336","Norska");
//# Norwegian
    values.put("1337","Svenska");
//# Swedish
    values.put("1338","Redan en premie-användare.");
//# You are already a premium user.
    values.put("1339","Du kan inte öppna en supportbegäran, eftersom du inte är en premie-användare. Vill du bli en premie-användare?");
//# You need to be a premium user to request for support. Would you like to become one?
    values.put("1340","Vill du bli en premie-användare?");
//# Would you like to become a premium user?
    values.put("1341","Directory");
//# Directory
    values.put("1342","Ta bort intern notering");
//# remove internal note
    values.put("1343","7 dagar");
//# 7 days
    values.put("1344","21 dagar");
//# 21 days
    values.put("1345","Internet-sidan kunde inte öppnas. Vänligen öppna den manuellt i din webbläsare.");
//# The website could not be opened. Please, open it manually in your web browser.
    values.put("1346","Sidmarginaler");
//# Page Margins
    values.put("1347","Adressfönster");
//# Address Window
    values.put("1348","Avstånd ovanför");
//# Distance from top
    values.put("1349","Avstånd till vänster");
//# Distance from left
    values.put("1350","Avstånd till höger");
//# Distance to the right
    values.put("1351","Avstånd ner");
//# Distance to the bottom
    values.put("1352","Avstånd mellan logotyp och adressfönster i pixlar");
//# Gap between logotype and the address window in pixels
    values.put("1353","Återställ värden");
//# Reset Values
    values.put("1354","Faktura skickas per post.");
//# Invoice will be sent by postal mail.
    values.put("1355","Spara tillfälliga filer");
//# Store temporary files
    values.put("1356","Skicka faktura via e-post");
//# Send invoice by e-mail
    values.put("1357","Skicka dokument via e-post");
//# Send the document by e-mail
    values.put("1358","Skicka e-post");
//# Send e-mail
    values.put("1359","Kopia till");
//# CC
    values.put("1360","Dold kopia till");
//# BCC
    values.put("1361","Mall för e-posttext");
//# E-mail text template
    values.put("1362","Bifogade filer");
//# Attached files
    values.put("1363","Bilagor");
//# Attachments
    values.put("1364","Bifoga fil");
//# Attach file
    values.put("1365","Skicka");
//# Send
    values.put("1366","Bilaga");
//# Attachment
    values.put("1367","Avlägsna");
//# Remove
    values.put("1368","Uppgradera till premie-användare");
//# Upgrade to premium user
    values.put("1369","fler kategorier ...");
//# More categories ...
    values.put("1370","Font");
//# Font
  }
}
