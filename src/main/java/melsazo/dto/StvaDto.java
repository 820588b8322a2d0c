/*
 * Holds a reporting period plus a set of TmBetrag amounts, and derives from the period a quarter
 * number, a German label and start and end dates. The field type selects how the period is read: 0
 * uses monat, 1 uses quartal, and any other value covers the whole jahr. The date methods start
 * from getCalendarNurTag, so the dates they return carry a midnight time. The class does no
 * arithmetic on the amounts; callers fill them and read them back.
 */
package melsazo.dto;

import java.util.Calendar;
import java.util.Date;

public class StvaDto {

    /**
     * Read by the methods as 0 for monthly (uses monat), 1 for quarterly (uses quartal), and any
     * other value for the whole year of jahr.
     */
    private int type = 0; //default
    /**
     * Expected to be 1 to 12 when type is 0; the date methods subtract 1 because Calendar months
     * start at 0.
     */
    private int monat = 0;
    private int quartal = 0;
    private int jahr = 0;

    private String erstelltam = "";
    private String anfaDatum = "";
    /**
     * The amount fields start as zero TmBetrag instances, so getters return a usable amount
     * without a prior set; setters store the passed reference itself.
     */
    private TmBetrag betrag = new TmBetrag();

    private TmBetrag summeNetto19 = new TmBetrag();
    private TmBetrag summeMwst19 = new TmBetrag();

    private TmBetrag summeNetto7 = new TmBetrag();
    private TmBetrag summeMwst7 = new TmBetrag();

    private TmBetrag summeNettoRest = new TmBetrag();
    private TmBetrag summeMwstRest = new TmBetrag();

    private TmBetrag summeMwstAusgaben = new TmBetrag();
    
    private TmBetrag wert_z43 = new TmBetrag();

    /**
     * True only for type 0; quarterly and yearly records both give false.
     */
    public boolean istMonatlich(){
        if (type == 0){
            return true;
        }
        return false;
    }

    /**
     * For type 1 returns quartal unchanged; otherwise maps monat to its quarter, e.g. monat 8
     * gives 3. A monat outside 1..12, such as the default 0 of a yearly record, gives -1.
     */
    public int ermittleQuartal(){
        if (type == 1){
            return quartal;                                        
        }

        if (monat == 1 || monat == 2 || monat == 3){
            return 1;
        }

        if (monat == 4 || monat == 5 || monat == 6){
            return 2;
        }

        if (monat == 7 || monat == 8 || monat == 9){
            return 3;
        }

        if (monat == 10 || monat == 11 || monat == 12){
            return 4;
        }

        return -1;
    }

    /**
     * Type 1 gives "Q" with the quarter and the year; type 0 gives the German month name and the
     * year, or "unknown" for a monat outside 1..12; any other type gives "Jahr " plus the year.
     */
    public String ermittleZeitraumAsString(){
        if (type == 1){
            return "Q" + getQuartal() + " " + getJahr();
        }
        if (type == 0){
            if (monat == 1)  return "Januar " + getJahr();
            if (monat == 2)  return "Februar " + getJahr();
            if (monat == 3)  return "März " + getJahr();
            if (monat == 4)  return "April " + getJahr();
            if (monat == 5)  return "Mai " + getJahr();
            if (monat == 6)  return "Juni " + getJahr();
            if (monat == 7)  return "Juli " + getJahr();
            if (monat == 8)  return "August " + getJahr();
            if (monat == 9)  return "September " + getJahr();
            if (monat == 10)  return "Oktober " + getJahr();
            if (monat == 11)  return "November " + getJahr();
            if (monat == 12)  return "Dezember " + getJahr();
            
            return "unknown";
        }
        return "Jahr " + getJahr();
    }

    /**
     * Returns the first day of the period: day 1 of monat for type 0, day 1 of month 0, 3, 6 or 9
     * (Calendar numbering) for quarters 1 to 4, and 1 January otherwise. A quartal outside 1..4
     * falls through to return null.
     */
    public Date ermittleDatumAb(){

        if (type == 0){
            // Calendar.set(year, month, day) replaces only the date fields, so the zeroed time
            // from getCalendarNurTag is kept.
            Calendar iniCal = this.getCalendarNurTag();
            iniCal.set(this.getJahr(), this.getMonat()-1, 1);
            return iniCal.getTime();
        }
        else if (type == 1){
            if (this.getQuartal() == 1){
                Calendar iniCal = this.getCalendarNurTag();
                iniCal.set(this.getJahr(), 0, 1);
                return iniCal.getTime();
            }
            else if (this.getQuartal() == 2) {
                Calendar iniCal = this.getCalendarNurTag();
                iniCal.set(this.getJahr(), 3, 1);
                return iniCal.getTime();
            }
            else if (this.getQuartal() == 3) {
                Calendar iniCal = this.getCalendarNurTag();
                iniCal.set(this.getJahr(), 6, 1);
                return iniCal.getTime();
            }
            else if (this.getQuartal() == 4) {
                Calendar iniCal = this.getCalendarNurTag();
                iniCal.set(this.getJahr(), 9, 1);
                return iniCal.getTime();
            }
        }
        else {
            Calendar iniCal = this.getCalendarNurTag();
            iniCal.set(this.getJahr(), 0, 1);
            return iniCal.getTime();
        }

        return null;
    }

    /**
     * Gives a Calendar for today with hour, minute, second and millisecond cleared; callers
     * overwrite the date, so only the cleared time matters to them.
     */
    private Calendar getCalendarNurTag() {
        
        Calendar heute = Calendar.getInstance();
        Calendar calNurTag = Calendar.getInstance();
        calNurTag.set(heute.get(Calendar.YEAR),
                heute.get(Calendar.MONTH),
                heute.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // The six-argument set leaves the milliseconds from getInstance in place, hence this
        // separate clear.
        calNurTag.set(Calendar.MILLISECOND, 0);
        return calNurTag;
    }
    
    /**
     * Returns the last day of the period, also at 00:00:00.000, so a timestamp later that day lies
     * after it. Quarter ends are fixed days (31 March, 30 June, 30 September, 31 December); a
     * quartal outside 1..4 gives null.
     */
    public Date ermittleDatumBis(){

        if (this.type == 0){
            Calendar iniCal = this.getCalendarNurTag();
            iniCal.set(this.getJahr(), this.getMonat()-1, 1);
            // Day 1 is set first so that the calendar is in the target month when getActualMaximum
            // is read, e.g. February of a leap year yields 29.
            iniCal.set(Calendar.DAY_OF_MONTH, iniCal.getActualMaximum(Calendar.DAY_OF_MONTH));
            return iniCal.getTime();
        }
        else if (this.type == 1){
            if (this.getQuartal() == 1) {
                Calendar iniCal = this.getCalendarNurTag();
                iniCal.set(this.getJahr(), 2, 31);
                return iniCal.getTime();
            } else if (this.getQuartal() == 2) {
                Calendar iniCal = this.getCalendarNurTag();
                iniCal.set(this.getJahr(), 5, 30);
                return iniCal.getTime();
            } else if (this.getQuartal() == 3) {
                Calendar iniCal = this.getCalendarNurTag();
                iniCal.set(this.getJahr(), 8, 30);
                return iniCal.getTime();
            } else if (this.getQuartal() == 4) {
                Calendar iniCal = this.getCalendarNurTag();
                iniCal.set(this.getJahr(), 11, 31);
                return iniCal.getTime();
            }
        }
        else{
            Calendar iniCal = this.getCalendarNurTag();
            iniCal.set(this.getJahr(), 11, 31);
            return iniCal.getTime();
        }

        return null;
    }

    public String getAnfaDatum() {
        return anfaDatum;
    }

    public void setAnfaDatum(String anfaDatum) {
        this.anfaDatum = anfaDatum;
    }

    public TmBetrag getBetrag() {
        return betrag;
    }

    public void setBetrag(TmBetrag betrag) {
        this.betrag = betrag;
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

    public int getMonat() {
        return monat;
    }

    public void setMonat(int monat) {
        this.monat = monat;
    }

    public int getQuartal() {
        return quartal;
    }

    public void setQuartal(int quartal) {
        this.quartal = quartal;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TmBetrag getSummeMwst19() {
        return summeMwst19;
    }

    public void setSummeMwst19(TmBetrag summeMwst19) {
        this.summeMwst19 = summeMwst19;
    }

    public TmBetrag getSummeMwst7() {
        return summeMwst7;
    }

    public void setSummeMwst7(TmBetrag summeMwst7) {
        this.summeMwst7 = summeMwst7;
    }

    public TmBetrag getSummeMwstAusgaben() {
        return summeMwstAusgaben;
    }

    public void setSummeMwstAusgaben(TmBetrag summeMwstAusgaben) {
        this.summeMwstAusgaben = summeMwstAusgaben;
    }

    public TmBetrag getSummeMwstRest() {
        return summeMwstRest;
    }

    public void setSummeMwstRest(TmBetrag summeMwstRest) {
        this.summeMwstRest = summeMwstRest;
    }

    public TmBetrag getSummeNetto19() {
        return summeNetto19;
    }

    public void setSummeNetto19(TmBetrag summeNetto19) {
        this.summeNetto19 = summeNetto19;
    }

    public TmBetrag getSummeNetto7() {
        return summeNetto7;
    }

    public void setSummeNetto7(TmBetrag summeNetto7) {
        this.summeNetto7 = summeNetto7;
    }

    public TmBetrag getSummeNettoRest() {
        return summeNettoRest;
    }

    public void setSummeNettoRest(TmBetrag summeNettoRest) {
        this.summeNettoRest = summeNettoRest;
    }

    public TmBetrag getWert_z43() {
        return wert_z43;
    }

    public void setWert_z43(TmBetrag wert_z43) {
        this.wert_z43 = wert_z43;
    }
}
