/*
 * Carries the figures of one yearly result for jahr: a saldo, three TmBetrag line amounts and a
 * raw list of expenses. Its label and its date span are derived from jahr alone.
 */
package melsazo.dto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import melsazo.fromTemplate.DateUtil;

public class EuerDto {
	private int jahr=0;
	private String erstelltam="";
	private String anfaDatum="";
	/**
	 * Each TmBetrag field starts as its own new instance, so the getters return non-null until a
	 * setter is passed null.
	 */
	private TmBetrag saldo=new TmBetrag();
	private TmBetrag zeile14=new TmBetrag();
	private TmBetrag zeile16=new TmBetrag();
	private TmBetrag zeile17=new TmBetrag();
    private List ausgaben = new ArrayList();
	
	/**
	 * Produces "EÜR " followed by jahr; the default of 0 gives "EÜR 0".
	 */
	public String ermittleZeitraumAsString() {
		return "EÜR " + this.getJahr();
	}
	
	public TmBetrag getSaldo() {
		return saldo;
	}
	public void setSaldo(TmBetrag saldo) {
		this.saldo = saldo;
	}
	public String getAnfaDatum() {
		return anfaDatum;
	}
	public void setAnfaDatum(String anfaDatum) {
		this.anfaDatum = anfaDatum;
	}
	public String getErstelltam() {
		return erstelltam;
	}
	public void setErstelltam(String erstelltam) {
		this.erstelltam = erstelltam;
	}	
	public int getJahr() {
		return jahr;
	}

	public void setJahr(int jahr) {
		this.jahr = jahr;
	}

	public TmBetrag getZeile14() {
		return zeile14;
	}




	public void setZeile14(TmBetrag zeile14) {
		this.zeile14 = zeile14;
	}




	public TmBetrag getZeile16() {
		return zeile16;
	}




	public void setZeile16(TmBetrag zeile16) {
		this.zeile16 = zeile16;
	}




	public TmBetrag getZeile17() {
		return zeile17;
	}




	public void setZeile17(TmBetrag zeile17) {
		this.zeile17 = zeile17;
	}


	public List getAusgaben() {
		return ausgaben;
	}

	public void setAusgaben(List ausgaben) {
		this.ausgaben = ausgaben;
	}

	/**
	 * Builds the date from day "01", month "01" and jahr turned into text, for example the year
	 * string "0" for the default jahr. ermittleDatumBis does the same with day "31" and month
	 * "12".
	 */
	public Date ermittleDatumAb() {
		return DateUtil.buildDate("01", "01", ""+this.jahr);
	}

	public Date ermittleDatumBis() {
		return DateUtil.buildDate("31", "12", ""+this.jahr);
	}


}
