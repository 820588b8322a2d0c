/*
 * Holds user settings as plain fields with defaults, read and written through getters and setters.
 * Six directory fields are linked: each of their setters stores its value and then calls
 * updateAlleVerzeichnisse. That method copies the value into whichever of the six are still empty,
 * so the first directory chosen becomes the default for the rest. The other directory fields, the
 * number counters, the prefixes, the sort pairs and the column strings change only through their
 * own setters. No method checks ranges or null.
 */
package melsazo.dto;

public class EinstellungenDto {
	
	/**
	 * Every String field starts as an empty string rather than null, so the isEmpty checks in
	 * updateAlleVerzeichnisse never see null on a fresh object.
	 */
	private String lang = "";

	/**
	 * These six directories form the group that updateAlleVerzeichnisse fills in. An empty string
	 * here means not set yet, and it is overwritten by the next directory passed to any of the six
	 * setters.
	 */
	private String verzRechnungAlsPdf="";
	private String verzRechnungenExport="";
	private String verzAusgabenExport="";
	private String verzAuswertungenSaldo="";
	private String verzLogo="";
	private String verzBackup="";
	private String verzSepa="";
	
	
	/**
	 * The directories from here on are outside that group: their setters store only their own
	 * value, and no other setter writes them.
	 */
	private String verzRechnungenPdfExport="";	
	private String verzKundenImport="";	
	private String verzRechnungenImport="";	
	private String verzMvVorl="";	
	private String verzBilder="";	
	private String verzImportXML="";	
	
	private String dieseVersionWirdAktualisiert="";	
	

	/**
	 * Each counter starts at 1000 and is stored exactly as given; nothing in this class increments
	 * it or checks its range.
	 */
	private int lastRechnungsNr=1000;
	private int maxKundenNr=1000;
	private int lastAusgabenNr=1000;
	private int lastDokumentNr=1000;
	private int lastVertragNr=1000;
	private int lastVertragsabrNr=1000;
	private int lastZeId=1000;
	private int lastMvId=1000;

	private String praefixRechnung="";
	private String praefixAusgaben="";
	private String praefixDokument="";
	/**
	 * Only the customer prefix has a non-empty default, "K"; the other prefixes start empty.
	 */
	private String praefixKunden="K";
	private String praefixVertrag="";


	private String lastDokumentenTyp="";

	/**
	 * Seven int/boolean pairs, numbered 1 to 7, are each read and written only through their own
	 * getter and setter. The defaults differ per pair: pair 2 starts with its flag true, and pairs
	 * 3 and 4 start at 1 and 4.
	 */
	private int sortierung1=0;
	private boolean sortierung1r=false;

	private int sortierung2=0;
	private boolean sortierung2r=true;

	private int sortierung3=1;
	private boolean sortierung3r=false;

	private int sortierung4=4;
	private boolean sortierung4r=false;

	private int sortierung5=0;
	private boolean sortierung5r=false;

	private int sortierung6=0;
	private boolean sortierung6r=false;

	private int sortierung7=0;
	private boolean sortierung7r=false;
	
	private String spalteBeschreibung = "";
	private String spalteFaktor = "";
	private String spaltePreis = "";
	private String spalteBetrag = "";
	

	private boolean showRechnungEingabeOnOpen = false;

	/**
	 * Assigns Verzeichnis to each of the six linked directory fields whose current value is empty
	 * and leaves non-empty ones alone. Example: on a fresh object setVerzLogo("a") sets verzLogo
	 * and then fills the other five with "a". A later setVerzBackup("b") changes only verzBackup,
	 * because the other five already hold "a". Passing an empty string changes nothing, since it
	 * only replaces empty with empty. Each field must be non-null here, or isEmpty throws
	 * NullPointerException.
	 */
	private void updateAlleVerzeichnisse(String Verzeichnis) {
		if(this.verzRechnungAlsPdf.isEmpty())this.verzRechnungAlsPdf= Verzeichnis;
		if(this.verzRechnungenExport.isEmpty())this.verzRechnungenExport= Verzeichnis;
		if(this.verzAusgabenExport.isEmpty())this.verzAusgabenExport= Verzeichnis;
		if(this.verzAuswertungenSaldo.isEmpty())this.verzAuswertungenSaldo= Verzeichnis;
		if(this.verzLogo.isEmpty())this.verzLogo= Verzeichnis;
		if(this.verzBackup.isEmpty())this.verzBackup= Verzeichnis;
		
	}
	
	
	public String getVerzAusgabenExport() {
		return verzAusgabenExport;
	}
	/**
	 * In each linked setter the own field is written first, so updateAlleVerzeichnisse finds it
	 * non-empty and only fills the remaining empty fields.
	 */
	public void setVerzAusgabenExport(String verzAusgabenExport) {
		this.verzAusgabenExport = verzAusgabenExport;
		this.updateAlleVerzeichnisse(verzAusgabenExport);
	}
	
	public String getVerzRechnungAlsPdf() {
		return verzRechnungAlsPdf;
	}
	public String getLastDokumentenTyp() {
		return lastDokumentenTyp;
	}
	public void setLastDokumentenTyp(String lastAd) {
		this.lastDokumentenTyp = lastAd;
	}
	/**
	 * A null argument is stored and then throws NullPointerException at the first check in
	 * updateAlleVerzeichnisse, because verzRechnungAlsPdf is checked first. For the other linked
	 * setters, earlier empty fields are given null before the throw.
	 */
	public void setVerzRechnungAlsPdf(String verzRechnungAlsPdf) {
		this.verzRechnungAlsPdf = verzRechnungAlsPdf;
		this.updateAlleVerzeichnisse(verzRechnungAlsPdf);
	}
	public String getVerzRechnungenExport() {
		return verzRechnungenExport;
	}
	public void setVerzRechnungenExport(String verzRechnungenExport) {
		this.verzRechnungenExport = verzRechnungenExport;
		this.updateAlleVerzeichnisse(verzRechnungenExport);
	}
	public String getVerzAuswertungenSaldo() {
		return verzAuswertungenSaldo;
	}
	public String getVerzBilder() {
		return verzBilder;
	}
	/**
	 * Unlike the six linked setters, this one writes only verzBilder.
	 */
	public void setVerzBilder(String verzBilder) {
		this.verzBilder = verzBilder;
	}
	public void setVerzAuswertungenSaldo(String verzAuswertungenSaldo) {
		this.verzAuswertungenSaldo = verzAuswertungenSaldo;
		this.updateAlleVerzeichnisse(verzAuswertungenSaldo);
	}
	
	
	public String getVerzLogo() {
		return verzLogo;
	}


	public void setVerzLogo(String verzLogo) {
		this.verzLogo = verzLogo;
		this.updateAlleVerzeichnisse(verzLogo);
	}


	public String getVerzBackup() {
		return verzBackup;
	}


	public void setVerzBackup(String verzBackup) {
		this.verzBackup = verzBackup;
		this.updateAlleVerzeichnisse(verzBackup);
	}


	public String getVerzKundenImport() {
		return verzKundenImport;
	}
	public void setVerzKundenImport(String verzKundenImport) {
		this.verzKundenImport = verzKundenImport;
	}

	
	public int getMaxKundenNr() {
		return maxKundenNr;
	}

	/**
	 * Like the other counters, maxKundenNr is overwritten without comparison, so a smaller value
	 * replaces a larger one.
	 */
	public void setMaxKundenNr(int maxKundenNr) {
		this.maxKundenNr = maxKundenNr;
	}

	public String getVerzRechnungenImport() {
		return verzRechnungenImport;
	}
	public void setVerzRechnungenImport(String verzRechnungenImport) {
		this.verzRechnungenImport = verzRechnungenImport;
	}
	
	public String getVerzRechnungenPdfExport() {
		return verzRechnungenPdfExport;
	}
	public void setVerzRechnungenPdfExport(String verzRechnungenPdfExport) {
		this.verzRechnungenPdfExport = verzRechnungenPdfExport;
	}
	public int getLastRechnungsNr() {
		return lastRechnungsNr;
	}
	public void setLastRechnungsNr(int lastRechnungsNr) {
		this.lastRechnungsNr = lastRechnungsNr;
	}

	public int getLastDokumentNr() {
		return lastDokumentNr;
	}
	public void setLastDokumentNr(int lastBriefNr) {
		this.lastDokumentNr = lastBriefNr;
	}

	public int getLastVertragNr() {
		return lastVertragNr;
	}
	public void setLastVertragNr(int lastVertragNr) {
		this.lastVertragNr = lastVertragNr;
	}

	public String getPraefixVertrag() {
		return praefixVertrag;
	}

	public void setPraefixVertrag(String praefixVertrag) {
		this.praefixVertrag = praefixVertrag;
	}

	public String getLang() {
		return lang;
	}
	public void setLang(String lang) {
		this.lang = lang;
	}
	public String getPraefixKunden() {
		return praefixKunden;
	}
	public void setPraefixKunden(String praefixKunden) {
		this.praefixKunden = praefixKunden;
	}
	
	public String getPraefixRechnung() {
		return praefixRechnung;
	}
	public void setPraefixRechnung(String praefixRechnung) {
		this.praefixRechnung = praefixRechnung;
	}
	public String getPraefixDokument() {
		return praefixDokument;
	}
	public void setPraefixDokument(String praefixDokument) {
		this.praefixDokument = praefixDokument;
	}

	public int getLastZeId() {
		return lastZeId;
	}

	public void setLastZeId(int lastZeId) {
		this.lastZeId = lastZeId;
	}

	public int getLastMvId() {
		return lastMvId;
	}

	public void setLastMvId(int lastMvId) {
		this.lastMvId = lastMvId;
	}

	public String getVerzMvVorl() {
		return verzMvVorl;
	}

	public void setVerzMvVorl(String verzMvVorl) {
		this.verzMvVorl = verzMvVorl;
	}

	public String getDieseVersionWirdAktualisiert() {
		return dieseVersionWirdAktualisiert;
	}

	public void setDieseVersionWirdAktualisiert(
			String dieseVersionWirdAktualisiert) {
		this.dieseVersionWirdAktualisiert = dieseVersionWirdAktualisiert;
	}

	public int getLastAusgabenNr() {
		return lastAusgabenNr;
	}

	public void setLastAusgabenNr(int lastAusgabenNr) {
		this.lastAusgabenNr = lastAusgabenNr;
	}

	public String getPraefixAusgaben() {
		return praefixAusgaben;
	}

	public void setPraefixAusgaben(String praefixAusgaben) {
		this.praefixAusgaben = praefixAusgaben;
	}

	public int getSortierung1() {
		return sortierung1;
	}

	public void setSortierung1(int sortierung1) {
		this.sortierung1 = sortierung1;
	}

	public boolean isSortierung1r() {
		return sortierung1r;
	}

	public void setSortierung1r(boolean sortierung1r) {
		this.sortierung1r = sortierung1r;
	}

	public int getSortierung2() {
		return sortierung2;
	}

	public void setSortierung2(int sortierung2) {
		this.sortierung2 = sortierung2;
	}

	public boolean isSortierung2r() {
		return sortierung2r;
	}

	public void setSortierung2r(boolean sortierung2r) {
		this.sortierung2r = sortierung2r;
	}

	public int getSortierung3() {
		return sortierung3;
	}

	public void setSortierung3(int sortierung3) {
		this.sortierung3 = sortierung3;
	}

	public boolean isSortierung3r() {
		return sortierung3r;
	}

	public void setSortierung3r(boolean sortierung3r) {
		this.sortierung3r = sortierung3r;
	}

	public int getSortierung4() {
		return sortierung4;
	}

	public void setSortierung4(int sortierung4) {
		this.sortierung4 = sortierung4;
	}

	public boolean isSortierung4r() {
		return sortierung4r;
	}

	public void setSortierung4r(boolean sortierung4r) {
		this.sortierung4r = sortierung4r;
	}

	public int getSortierung5() {
		return sortierung5;
	}

	public void setSortierung5(int sortierung5) {
		this.sortierung5 = sortierung5;
	}


	public boolean isSortierung5r() {
		return sortierung5r;
	}


	public void setSortierung5r(boolean sortierung5r) {
		this.sortierung5r = sortierung5r;
	}


	public int getSortierung6() {
		return sortierung6;
	}


	public void setSortierung6(int sortierung6) {
		this.sortierung6 = sortierung6;
	}


	public boolean isSortierung6r() {
		return sortierung6r;
	}


	public void setSortierung6r(boolean sortierung6r) {
		this.sortierung6r = sortierung6r;
	}


	public int getSortierung7() {
		return sortierung7;
	}


	public void setSortierung7(int sortierung7) {
		this.sortierung7 = sortierung7;
	}


	public boolean isSortierung7r() {
		return sortierung7r;
	}


	public void setSortierung7r(boolean sortierung7r) {
		this.sortierung7r = sortierung7r;
	}


	public String getSpalteBeschreibung() {
		return spalteBeschreibung;
	}


	public void setSpalteBeschreibung(String spalteBeschreibung) {
		this.spalteBeschreibung = spalteBeschreibung;
	}


	public String getSpalteFaktor() {
		return spalteFaktor;
	}


	public void setSpalteFaktor(String spalteFaktor) {
		this.spalteFaktor = spalteFaktor;
	}


	public String getSpaltePreis() {
		return spaltePreis;
	}


	public void setSpaltePreis(String spaltePreis) {
		this.spaltePreis = spaltePreis;
	}


	public String getSpalteBetrag() {
		return spalteBetrag;
	}


	public void setSpalteBetrag(String spalteBetrag) {
		this.spalteBetrag = spalteBetrag;
	}


	public int getLastVertragsabrNr() {
		return lastVertragsabrNr;
	}


	public void setLastVertragsabrNr(int lastVertragsabrNr) {
		this.lastVertragsabrNr = lastVertragsabrNr;
	}


	public String getVerzSepa() {
		return verzSepa;
	}


	/**
	 * verzSepa is also outside the linked group: setting it fills no empty directory, and no other
	 * setter ever fills it.
	 */
	public void setVerzSepa(String verzSepa) {
		this.verzSepa = verzSepa;
	}


	public String getVerzImportXML() {
		return verzImportXML;
	}


	/**
	 * Like verzSepa, verzImportXML keeps its empty default until its own setter is called.
	 */
	public void setVerzImportXML(String verzImportXML) {
		this.verzImportXML = verzImportXML;
	}


	public boolean isShowRechnungEingabeOnOpen() {
		return showRechnungEingabeOnOpen;
	}


	public void setShowRechnungEingabeOnOpen(boolean openRechnungEingabe) {
		this.showRechnungEingabeOnOpen = openRechnungEingabe;
	}


}
