/*
 * A write-only holder for one OBJEKTE row: callers fill it column by column through the setters,
 * and this class offers no getters or other behaviour. Every field is a plain String, so values
 * arrive and stay as text with no parsing or checking.
 */
package melsazo.dto;

/**
 * One row of the local table OBJEKTE: the six OBJ_ columns and FELD_1 to FELD_50, all as text.
 */
public class ObjektRecord {

	/**
	 * None of the fields has an initializer, so each starts as null and stays null until its
	 * setter is called; code that later reads a column never set must expect null, not an empty
	 * string.
	 */
	private String objId;
	private String objTyp;
	private String objCr;
	private String objUpd;
	private String objParent;
	private String objNr;
	/**
	 * feldN corresponds to column FELD_N, from feld1 to feld50 in order; keep that one-to-one
	 * numbering when adding or renaming a field, since only the number links a field to its
	 * column.
	 */
	private String feld1;
	private String feld2;
	private String feld3;
	private String feld4;
	private String feld5;
	private String feld6;
	private String feld7;
	private String feld8;
	private String feld9;
	private String feld10;
	private String feld11;
	private String feld12;
	private String feld13;
	private String feld14;
	private String feld15;
	private String feld16;
	private String feld17;
	private String feld18;
	private String feld19;
	private String feld20;
	private String feld21;
	private String feld22;
	private String feld23;
	private String feld24;
	private String feld25;
	private String feld26;
	private String feld27;
	private String feld28;
	private String feld29;
	private String feld30;
	private String feld31;
	private String feld32;
	private String feld33;
	private String feld34;
	private String feld35;
	private String feld36;
	private String feld37;
	private String feld38;
	private String feld39;
	private String feld40;
	private String feld41;
	private String feld42;
	private String feld43;
	private String feld44;
	private String feld45;
	private String feld46;
	private String feld47;
	private String feld48;
	private String feld49;
	private String feld50;

	/**
	 * Each setter stores its argument exactly as passed, with no trimming, conversion or null
	 * check, so a null or blank value overwrites whatever the field held before.
	 */
	public void setObjId(String objId) { this.objId = objId; }
	public void setObjTyp(String objTyp) { this.objTyp = objTyp; }
	public void setObjCr(String objCr) { this.objCr = objCr; }
	public void setObjUpd(String objUpd) { this.objUpd = objUpd; }
	public void setObjParent(String objParent) { this.objParent = objParent; }
	public void setObjNr(String objNr) { this.objNr = objNr; }
	/**
	 * Setters for the FELD_ columns follow the same plain pattern; a caller filling a row must
	 * call each one it needs, since no setter sets more than its own field.
	 */
	public void setFeld1(String feld1) { this.feld1 = feld1; }
	public void setFeld2(String feld2) { this.feld2 = feld2; }
	public void setFeld3(String feld3) { this.feld3 = feld3; }
	public void setFeld4(String feld4) { this.feld4 = feld4; }
	public void setFeld5(String feld5) { this.feld5 = feld5; }
	public void setFeld6(String feld6) { this.feld6 = feld6; }
	public void setFeld7(String feld7) { this.feld7 = feld7; }
	public void setFeld8(String feld8) { this.feld8 = feld8; }
	public void setFeld9(String feld9) { this.feld9 = feld9; }
	public void setFeld10(String feld10) { this.feld10 = feld10; }
	public void setFeld11(String feld11) { this.feld11 = feld11; }
	public void setFeld12(String feld12) { this.feld12 = feld12; }
	public void setFeld13(String feld13) { this.feld13 = feld13; }
	public void setFeld14(String feld14) { this.feld14 = feld14; }
	public void setFeld15(String feld15) { this.feld15 = feld15; }
	public void setFeld16(String feld16) { this.feld16 = feld16; }
	public void setFeld17(String feld17) { this.feld17 = feld17; }
	public void setFeld18(String feld18) { this.feld18 = feld18; }
	public void setFeld19(String feld19) { this.feld19 = feld19; }
	public void setFeld20(String feld20) { this.feld20 = feld20; }
	public void setFeld21(String feld21) { this.feld21 = feld21; }
	public void setFeld22(String feld22) { this.feld22 = feld22; }
	public void setFeld23(String feld23) { this.feld23 = feld23; }
	public void setFeld24(String feld24) { this.feld24 = feld24; }
	public void setFeld25(String feld25) { this.feld25 = feld25; }
	public void setFeld26(String feld26) { this.feld26 = feld26; }
	public void setFeld27(String feld27) { this.feld27 = feld27; }
	public void setFeld28(String feld28) { this.feld28 = feld28; }
	public void setFeld29(String feld29) { this.feld29 = feld29; }
	public void setFeld30(String feld30) { this.feld30 = feld30; }
	public void setFeld31(String feld31) { this.feld31 = feld31; }
	public void setFeld32(String feld32) { this.feld32 = feld32; }
	public void setFeld33(String feld33) { this.feld33 = feld33; }
	public void setFeld34(String feld34) { this.feld34 = feld34; }
	public void setFeld35(String feld35) { this.feld35 = feld35; }
	public void setFeld36(String feld36) { this.feld36 = feld36; }
	public void setFeld37(String feld37) { this.feld37 = feld37; }
	public void setFeld38(String feld38) { this.feld38 = feld38; }
	public void setFeld39(String feld39) { this.feld39 = feld39; }
	public void setFeld40(String feld40) { this.feld40 = feld40; }
	public void setFeld41(String feld41) { this.feld41 = feld41; }
	public void setFeld42(String feld42) { this.feld42 = feld42; }
	public void setFeld43(String feld43) { this.feld43 = feld43; }
	public void setFeld44(String feld44) { this.feld44 = feld44; }
	public void setFeld45(String feld45) { this.feld45 = feld45; }
	public void setFeld46(String feld46) { this.feld46 = feld46; }
	public void setFeld47(String feld47) { this.feld47 = feld47; }
	public void setFeld48(String feld48) { this.feld48 = feld48; }
	public void setFeld49(String feld49) { this.feld49 = feld49; }
	public void setFeld50(String feld50) { this.feld50 = feld50; }
}
