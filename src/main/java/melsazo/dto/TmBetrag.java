/*
 * Represents a money amount as euro and cent magnitudes with a separate sign factor zeichen, and
 * provides arithmetic, comparison, rounding and text conversion for it. Arithmetic converts to a
 * signed cent count with toCent and back through CentStringToTmBetrag, which splits a cent count
 * into sign, euro and cent; checkMaxLength limits digit counts so that sums and products fit in a
 * long. The arithmetic methods return new instances, while the setters and runden5Cent change the
 * instance in place. There are two text forms: a fixed one with '.' grouping and ',' decimals
 * (toString, getDbToTmbetrag), and one using the AppContext separators (getTmbetragToGui,
 * getGuiToTmbetrag). The _OhneException variants turn any parse failure into a zero amount.
 */
package melsazo.dto;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.logging.Level;
import java.util.logging.Logger;

import lombok.SneakyThrows;
import melsazo.AppContext;

public class TmBetrag {

    /**
     * Magnitude parts, with the sign held in zeichen: -12,34 is euro 12, cent 34, zeichen -1. The
     * arithmetic methods produce a cent value in 0..99.
     */
    private long euro = 0;
    private int cent = 0;
    /**
     * Sign factor, 1 or -1. A zero amount can carry either value; istGleich sees the difference,
     * but istZero does not.
     */
    private int zeichen = 1;
    /**
     * Maximum number of characters that checkMaxLength accepts; 18 digits keep values below
     * Long.MAX_VALUE, which has 19.
     */
    private static final int MAX_LONG = 18;

    /**
     * The sign stays at 1; a negative amount needs setZeichen(-1) afterwards.
     */
    public TmBetrag(long euro, int cent) {
        this.euro = euro;
        this.cent = cent;
    }

    public TmBetrag(long euro) {
        this.euro = euro;
    }

    public TmBetrag() {
    }

    /**
     * Signed total in cents, e.g. euro 12, cent 34, zeichen -1 gives -1234. The 16-character limit
     * on euro leaves room for the factor 100 without overflowing a long.
     */
    public long toCent() {

        checkMaxLength("" + euro, MAX_LONG - 2);
        return zeichen * (euro * 100) + zeichen * cent;
    }

    /**
     * Copies all three fields into a new instance, so changes to the copy leave this one
     * unchanged.
     */
    @Override
    public TmBetrag clone() {
        TmBetrag ktc = new TmBetrag();
        ktc.setEuro(this.euro);
        ktc.setCent(this.cent);
        ktc.setZeichen(this.zeichen);
        return ktc;
    }

    /**
     * Returns the ratio of two amounts with two decimals: this amount is scaled by 100 before
     * being divided by w's cent value. E.g. 10,00 / 2,50: 1000,00 is 100000 cents, and divided by
     * 250 that gives 400 cents, i.e. 4,00. A zero w makes the long overload throw.
     */
    public TmBetrag dividieren(TmBetrag w){

        long wert = w.toCent();

        checkMaxLength(getEuro(), MAX_LONG - 2);
        return this.multiplizieren(100).dividieren(wert);
    }
    
    @SneakyThrows
    public TmBetrag dividieren(long w) {

        if (w == 0){
            throw new Exception("0 dividieren");
        }

        TmBetrag negativ = new TmBetrag();
        negativ.setZeichen(zeichen);

        long wert = w;
        if (wert < 0){
            negativ.setZeichen(-1 * zeichen);
            wert = -1 * wert;
        }

        checkMaxLength(euro, MAX_LONG - 2);
        // Works on the unsigned magnitude. Only euro and cent are copied from the converted result
        // below, so the sign set above is kept.
        TmBetrag ktc1 = CentStringToTmBetrag((long) ((double) (cent + 100 * euro) / wert + 0.5));

        negativ.setEuro(ktc1.getEuro());
        negativ.setCent(ktc1.getCent());
        
        return negativ;
    }

    /**
     * Multiplies by a whole number, e.g. 12,34 * 3 is 1234 * 3 = 3702 cents, giving 37,02.
     * toCent() is signed, but only euro and cent of the converted product are taken, so the sign
     * comes only from this sign and the factor's sign.
     */
    public TmBetrag multiplizieren(long i_value) {
        
        TmBetrag negativ = new TmBetrag();
        negativ.setZeichen(zeichen);

        long w = i_value;
        if (w < 0) {
            negativ.setZeichen(-1 * negativ.getZeichen());
            w = -1 * w;
        }

        long dValue2 = toCent();

        //prüfen
        checkMaxLength("" + dValue2 + w, MAX_LONG);

        // The digit check above concatenates both numbers, so their combined length is at most 18
        // characters and the product stays below 10^18, inside a long.
        long gesamt = dValue2 * w;
        TmBetrag ktc1 = CentStringToTmBetrag(gesamt);
        
        negativ.setEuro(ktc1.getEuro());
        negativ.setCent(ktc1.getCent());
        
        return negativ;
    }
    
    /**
     * Multiplies two amounts and rounds half up to cents. Cent values multiply to hundredths of a
     * cent: 12,50 * 0,19 is 1250 * 19 = 23750, giving euro 2 and a remainder of 3750; 3750 / 100 =
     * 37.5, plus 0.5 gives 38 cents, so the result is 2,38. The sign is the product of both signs,
     * while the magnitudes use abs.
     */
    public TmBetrag multiplizieren(TmBetrag i_cent) {
        
        TmBetrag negativ = new TmBetrag();
        
        //negativ betrachtung
        negativ.setZeichen(zeichen * i_cent.getZeichen());
        
        long dValue1 = toCent();
        long dValue2 = i_cent.toCent();
        
        dValue1 = Math.abs(dValue1);
        dValue2 = Math.abs(dValue2);

        //prüfen
        checkMaxLength("" + dValue1 + dValue2, MAX_LONG);

        // Produkt in Hundertstel-Cent
        long gesamt = dValue1 * dValue2;
        long eur = gesamt / 10000;
        int octentCent = (int) ((double) (gesamt - (eur * 10000)) / 100 + 0.5);
        
        // Rounding can reach 100 cents, e.g. a remainder of 9950 gives 99.5 + 0.5 = 100; this
        // carry moves it into euro.
        if (octentCent == 100){
            eur += 1;
            octentCent = 0;
        }
        
        negativ.setEuro(eur);
        negativ.setCent(octentCent);
        
        return negativ;
    }
    
    /**
     * Same as CentToTmBetrag, but any failure, such as text that is too long or not a number,
     * yields a zero amount instead of an exception.
     */
    public static TmBetrag CentStringToTmBetragOhneException(String c) {
        try {
            long isValue = 0;
            checkMaxLength(c, MAX_LONG);
            isValue = Long.parseLong(c);
            return CentStringToTmBetrag(isValue);
        } catch (Exception e) {
            return new TmBetrag();
        }
    }

    /**
     * Parses a cent count from text, e.g. "-1205" gives -12,05. Text over 18 characters throws the
     * length exception before parsing; non-numeric text throws NumberFormatException.
     */
    public static TmBetrag CentToTmBetrag(String c) {

        checkMaxLength(c, MAX_LONG);

        long isValue = 0;
        isValue = Long.parseLong(c);
        return CentStringToTmBetrag(isValue);
    }

    /**
     * Splits a signed cent count into sign, euro and cent, e.g. 12345 gives 123,45 and 1205 gives
     * 12,05. The length check runs before the negation, so Long.MIN_VALUE, at 20 characters, is
     * rejected rather than negated.
     */
    public static TmBetrag CentStringToTmBetrag(long c) {

        checkMaxLength(c, MAX_LONG);

        TmBetrag ktc = new TmBetrag();

        long isValue = c;

        if (isValue < 0) {
            ktc.setZeichen(-1);
            isValue = -1 * isValue;
        }
        
        if ((long) isValue < (long) 100) {
            ktc.setCent((int) isValue);
        } else {
            String sValue = "" + isValue;
            String sValue2 = sValue.substring(sValue.length() - 2);
            // Drops a leading zero of the last two digits, e.g. "05" becomes "5"; the parsed value
            // is the same either way.
            if (sValue2.substring(0, 1).equals("0")) {
                sValue2 = sValue2.substring(1);
            }
            int icent = Integer.parseInt(sValue2);

            ktc.setCent(icent);
            ktc.setEuro((isValue - icent) / 100); // int als long = long
        }

        return ktc;
    }

    /**
     * Adds through signed cent values, e.g. 5,00 + (-7,25) is 500 - 725 = -225, giving zeichen -1,
     * euro 2, cent 25. Each operand is limited to 17 characters, so the sum cannot overflow a
     * long; a zero result gets zeichen 1.
     */
    public TmBetrag plus(TmBetrag hinzu) {

        TmBetrag ktc_anr = new TmBetrag();

        long int_value1 = this.toCent();
        long int_value2 = hinzu.toCent();

        checkMaxLength(int_value1, MAX_LONG - 1);
        checkMaxLength(int_value2, MAX_LONG - 1);

        long cc = int_value1 + int_value2;

        int zc = 1;
        
        if (cc < 0){
            zc = -1;
        }
        
        cc = Math.abs(cc);
        
        long eu = cc / 100;
        long ce = cc - (eu * 100);

        ktc_anr.setEuro(eu);
        ktc_anr.setCent((int) ce);
        ktc_anr.setZeichen(zc);
        
        return ktc_anr;
    }

    public TmBetrag minus(TmBetrag subtrahend) {
        // The subtrahend is cloned so that flipping the sign does not change the caller's object.
        TmBetrag minus = subtrahend.clone();
        minus.setZeichen(minus.getZeichen() * -1);
        return this.plus(minus);
    }
    
    /**
     * Any exception from getDbToTmbetrag, including one from empty or blank text, becomes a zero
     * amount.
     */
    public static TmBetrag parseDbToTmbetrag_OhneException(String zb){
        try{
            return getDbToTmbetrag(zb);
        }
        catch(Exception e){
            return new TmBetrag();
        }
    }

    /**
     * Any exception from getGuiToTmbetrag becomes a zero amount.
     */
    public static TmBetrag parseGuiToTmbetrag_OhneException(AppContext context, String zb) {
        try {
            return getGuiToTmbetrag(context, zb);
        } catch (Exception e) {
            return new TmBetrag();
        } 
    }      
    
    /**
     * Ignores zeichen, so 0,00 with a negative sign also counts as zero.
     */
    public boolean istZero(){
        
        if (this.euro == 0 && this.cent == 0){
            return true;
        }
        
        return false;
    }
    
    /**
     * Compares all three fields, so 0,00 with zeichen -1 is not equal to 0,00 with zeichen 1.
     */
    public boolean istGleich(TmBetrag b){
        
        if(this.euro == b.getEuro() && this.cent == b.getCent() && this.zeichen == b.getZeichen()){
            return true;
        }
        
        return false;
    }
    
    /**
     * Compares signed euro first and signed cent only on a tie. For 1,50 vs 1,20 the euros tie at
     * 1, and 50 > 20 gives true. For -0,50 vs 0,20 the euros tie at 0, and -50 > 20 fails, giving
     * false.
     */
    public boolean istGroesse(TmBetrag b){

        if(this.euro * this.zeichen > b.getEuro() * b.getZeichen() ){
            return true;
        }
        else if(this.euro * this.zeichen < b.getEuro() * b.getZeichen() ){
            return false;
        }
        else {
            
            if(this.cent * this.zeichen > b.getCent() * b.getZeichen() ){
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Mirror of istGroesse with the comparisons reversed; equal amounts give false.
     */
    public boolean istKleiner(TmBetrag b){

        if(this.euro * this.zeichen < b.getEuro() * b.getZeichen() ){
            return true;
        }
        else if(this.euro * this.zeichen > b.getEuro() * b.getZeichen() ){
            return false;
        }
        else {
            
            if(this.cent * this.zeichen < b.getCent() * b.getZeichen() ){
                return true;
            }
        }
        
        return false;
    }    

    public int getCent() {
        return cent;
    }

    public String getCent2Stellig(){
        String nutzen = "";
        if (this.cent < 10){
            nutzen = "0" + this.cent;
        }
        else{
            nutzen = "" + this.cent;
        }
        return nutzen;
    }
    
    public void setCent(int cent) {
        this.cent = cent;
    }

    public long getEuro() {
        return euro;
    }

    public void setEuro(long euro) {
        this.euro = euro;
    }

    public void setEuro(int euro) {
        this.euro = euro;
    }

    public int getZeichen() {
        return zeichen;
    }

    public void setZeichen(int zeichen) {
        this.zeichen = zeichen;
    }

    @SneakyThrows
    private static void checkMaxLength(String parameter, int max) {
        if (parameter.length() > (int) max) {
            throw new Exception("Der Betrag ist groß. Bitte wenden Sie sich an den Softwarehersteller. ["+parameter+"]["+max+"]");
        }
    }

    private static void checkMaxLength(long parameter, int max) {
        checkMaxLength("" + parameter, max);
    }

    
    /*
     * Runden z.B. 93 auf 95 oder 92 auf 90
     */
        public void runden5Cent(){

            // Math.round rounds cent / 5 half up: 92 gives 18.4, then 18, then 90; 98 gives 19.6,
            // then 20, then 100, which the carry below turns into one more euro and 0 cents. The
            // sign is not touched.
            int cent5 = (int)(Math.round(this.getCent() / 5.0)) * 5;
            if (cent5 == 100){
                this.setEuro(this.getEuro()+1);
                this.setCent(0);
            }
            else{
                this.setCent(cent5);
            }

        }

        /**
         * Builds "euro.cc", with a leading '-' for a negative sign, and parses it, e.g. euro 3,
         * cent 7, zeichen -1 gives -3.07.
         */
        public double toDouble(){
            String sTemp = "" + this.getEuro() + "." + this.getCent2Stellig();
            if (this.getZeichen() < 0){
                sTemp = "-" + sTemp;
            }
            return Double.parseDouble(sTemp);
        }

        public BigDecimal toBigDecimal() {
            String sTemp = "" + this.getEuro() + "." + this.getCent2Stellig();
            if (this.getZeichen() < 0) {
                sTemp = "-" + sTemp;
            }
            return new BigDecimal(sTemp);
        }

        /**
         * Returns 1, -1 or 0 by testing istGroesse in both directions; amounts where neither is
         * greater give 0.
         */
        public static int compare(TmBetrag betrag1, TmBetrag betrag2){

            if (betrag1.istGroesse(betrag2) == true){
                return 1;
            }
            else if (betrag2.istGroesse(betrag1) == true){
                return -1;
            }
            else {
                return 0;
            }
        }
        
    
        /**
         * Gets the net amount from a gross amount and a rate given as an amount such as 19,00, as
         * brutto * 100 / (ust + 100). E.g. 119,00 and 19,00: 11900,00 / 119,00 gives 100,00. Any
         * exception, such as the zero divisor from ust -100,00, is swallowed and a zero amount
         * returned.
         */
        public static TmBetrag getNetto(TmBetrag ust, TmBetrag brutto){

            TmBetrag tempNetto = new TmBetrag();

            try{

                TmBetrag temp = ust.plus(new TmBetrag(100));
                tempNetto = brutto.multiplizieren(100).dividieren(temp);
            }
            catch(Exception e){
            }

            return tempNetto;
         } 

        /**
         * Adds ust percent of netto: netto * ust is rounded to cents, then / 100 rounds half up
         * again. E.g. 100,00 and 19,00: 10000 * 1900 gives 1900,00, which divided by 100 is 19,00,
         * for a total of 119,00. Exceptions yield a zero amount.
         */
        public static TmBetrag getBrutto(TmBetrag ust, TmBetrag netto){

            TmBetrag tempBrutto = new TmBetrag();

            try{
                TmBetrag temp = netto.multiplizieren(ust);
                tempBrutto = netto.plus(temp.dividieren(100));
            }
            catch(Exception e){
            }

            return tempBrutto;
        }        

        /**
         * Tax is the difference brutto - netto; on an exception it logs at SEVERE and returns a
         * zero amount.
         */
        public static TmBetrag getUst(TmBetrag netto, TmBetrag brutto){

            TmBetrag tempUst = new TmBetrag();

            try{
                tempUst = brutto.minus(netto);

            }
            catch(Exception e){
                Logger.getLogger(TmBetrag.class.getName()).log(Level.SEVERE, null, e);
            }

            return tempUst;
        }        

        @SneakyThrows
        public static TmBetrag getDbToTmbetrag(String zb){

            String zb1 = zb.replace(".", "");
            
            TmBetrag tm = new TmBetrag();
            zb1 = zb1.trim();

            if (zb1.substring(0, 1).equals("-")){
                tm.setZeichen(-1);
                zb1 = zb1.substring(1);
            }
            else{
                tm.setZeichen(1);
            }

            // After one leading '-' has been removed, text that is just "-" (input "--") is
            // rejected.
            if(zb1.equals("-")){
                throw new Exception("Der Betrag konnte nicht geparst werden: " + zb1);
            }

            int iPunkt = zb1.indexOf(".");
            int iKomma = zb1.indexOf(",");

            if (iPunkt > 0 && iKomma > 0){
                throw new Exception("Der Betrag konnte nicht geparst werden: " + zb1);
            }
            
            long euro = 0;
            int cent = 0;
            
            String[] sText = null;
            
            if (iPunkt > 0){
                sText = zb1.split(".");
            }
            else if (iKomma > 0){
                // split takes a regular expression, in which ',' has no special meaning.
                sText = zb1.split(",");
            }
            else{
                // Without a separator at index 1 or later, the whole text is the euro part; a
                // leading ',' as in ",50" therefore reaches parseLong and fails there.
                TmBetrag.checkMaxLength(zb1, TmBetrag.MAX_LONG);
                euro = Long.parseLong(zb1);
                cent = 0;                
            }

            if (iPunkt > 0 || iKomma > 0){
                // A trailing separator such as "12," splits into one part, because split drops
                // trailing empty strings, and is rejected; text with two or more ',' is rejected
                // too.
                if (sText.length != 2){
                    throw new Exception("Der Betrag konnte nicht geparst werden: " + zb1);
                }

                TmBetrag.checkMaxLength(sText[0], TmBetrag.MAX_LONG);
                euro = Long.parseLong(sText[0]);
                if (sText[1].length() > 2){
                    throw new Exception("Der Betrag konnte nicht geparst werden: " + zb1);
                }
                cent = Integer.parseInt(sText[1]);
                // A single digit counts as tenths: "12,5" gives 50 cents, while "12,05" gives 5.
                if (cent < 10 && sText[1].length() == 1){
                    cent = cent * 10;
                }
            }

            tm.setEuro(euro);
            tm.setCent(cent);
            
            return tm;

        }

        /**
         * The stored form is the toString form, which getDbToTmbetrag reads back.
         */
        public String getTmbetragToDb(){
            
            return this.toString();
        }
        
        @Override
        public String toString(){
            String vz = "";
            
            if (this.zeichen < 0){
                vz = "-";
            }
            
            String sEuro = "" + this.euro;
            String sEuroZ = "";
            
            while(sEuro.length() > 3){
                String temp = sEuro.substring(sEuro.length() - 3);
                sEuro = sEuro.substring(0, sEuro.length() - 3);
                
                if (sEuroZ.isEmpty()){
                    sEuroZ = temp;
                }
                else{
                    sEuroZ = temp + "." + sEuroZ;
                }
            }
            
            if (sEuroZ.isEmpty()){
                sEuroZ = sEuro;
            }
            else{
                sEuroZ = sEuro + "." + sEuroZ;
            }
            
            String sRueck = "";
            
            if (this.cent < 10){
                sRueck = vz + sEuroZ+ "," + "0" + cent;
            }
            else{
                sRueck = vz + sEuroZ+ "," + cent;
            }
            
            return sRueck;
        }


        /**
         * Works like getDbToTmbetrag, but removes the context's group separator and splits on its
         * decimal separator. Only "." is escaped for split, which reads its argument as a regular
         * expression; any other separator is passed in unescaped.
         */
        @SneakyThrows
        public static TmBetrag getGuiToTmbetrag(AppContext context, String zb){

            String sGroup = context.getGroupSeparator();
            String sDecimal = context.getDecimalSeparator();
            
            String zb1 = zb.replace(sGroup, "");
            
            TmBetrag tm = new TmBetrag();
            zb1 = zb1.trim();

            if (zb1.substring(0, 1).equals("-")){
                tm.setZeichen(-1);
                zb1 = zb1.substring(1);
            }
            else{
                tm.setZeichen(1);
            }

            if(zb1.equals("-")){
                throw new Exception("Der Betrag konnte nicht geparst werden: " + zb1);
            }

            int iPunkt = zb1.indexOf(sGroup);
            int iKomma = zb1.indexOf(sDecimal);

            if (iPunkt > 0 && iKomma > 0){
                throw new Exception("Der Betrag konnte nicht geparst werden: " + zb1);
            }

            long euro = 0;
            int cent = 0;
            
            String[] sText = null;
            
            if (iPunkt > 0){
                if(sGroup.equals(".")){
                    sText = zb1.split("\\.");
                }
                else{
                    sText = zb1.split(sGroup);
                }
            }
            else if (iKomma > 0){
                if(sDecimal.equals(".")){
                    sText = zb1.split("\\.");
                }
                else{
                    sText = zb1.split(sDecimal);
                }
            }
            else{
                TmBetrag.checkMaxLength(zb1, TmBetrag.MAX_LONG);
                euro = Long.parseLong(zb1);
                cent = 0;                
            }

            if (iPunkt > 0 || iKomma > 0){
                if (sText.length != 2){
                    throw new Exception("Der Betrag konnte nicht geparst werden: " + zb1);
                }

                TmBetrag.checkMaxLength(sText[0], TmBetrag.MAX_LONG);
                euro = Long.parseLong(sText[0]);
                if (sText[1].length() > 2){
                    throw new Exception("Der Betrag konnte nicht geparst werden: " + zb1);
                }
                cent = Integer.parseInt(sText[1]);
                if (cent < 10 && sText[1].length() == 1){
                    cent = cent * 10;
                }
            }

            tm.setEuro(euro);
            tm.setCent(cent);
            
            return tm;

        }
        
        /**
         * Uses the same layout as toString, with the context's separators, e.g. group "," and
         * decimal "." turn euro 1234, cent 5 into "1,234.05".
         */
        public String getTmbetragToGui(AppContext context){

            String sGroup = context.getGroupSeparator();
            String sDecimal = context.getDecimalSeparator();

            String vz = "";
            
            if (this.zeichen < 0){
                vz = "-";
            }
            
            String sEuro = "" + this.euro;
            String sEuroZ = "";
            
            while(sEuro.length() > 3){
                String temp = sEuro.substring(sEuro.length() - 3);
                sEuro = sEuro.substring(0, sEuro.length() - 3);
                
                if (sEuroZ.isEmpty()){
                    sEuroZ = temp;
                }
                else{
                    sEuroZ = temp + sGroup + sEuroZ;
                }
            }
            
            if (sEuroZ.isEmpty()){
                sEuroZ = sEuro;
            }
            else{
                sEuroZ = sEuro + sGroup + sEuroZ;
            }
            
            String sRueck = "";
            
            if (this.cent < 10){
                sRueck = vz + sEuroZ+ sDecimal + "" + "0" + cent;
            }
            else{
                sRueck = vz + sEuroZ+ sDecimal + "" + cent;
            }
            
            return sRueck;
        }
        
        /**
         * Empty text stays empty. Other text is parsed with the zero fallback, so a stored value
         * that cannot be parsed shows as a formatted zero.
         */
        public static String dbToGui(AppContext context, String value){
            if (value.isEmpty()){
                return "";
            }
            return TmBetrag.parseDbToTmbetrag_OhneException(value).getTmbetragToGui(context);
        }
        
        /**
         * Mirror of dbToGui: input that cannot be parsed is stored as "0,00".
         */
        public static String guiToDb(AppContext context, String value) {
            if (value.isEmpty()) {
                return "";
            }
            return TmBetrag.parseGuiToTmbetrag_OhneException(context, value).getTmbetragToDb();
        }        
 
        /**
         * Truncates toward zero to cents, working from the shortest decimal form of the double,
         * e.g. 0.29 gives 29 cents. For negative inputs euro and cent stay non-negative and
         * zeichen is -1.
         */
        public static TmBetrag parseDouble(double dZahl){
            
            Double dValue = new Double(dZahl);
            
            long gesamt = BigDecimal.valueOf(Math.abs(dValue)).setScale(2, RoundingMode.DOWN).movePointRight(2).longValue();
            TmBetrag tm = new TmBetrag(gesamt / 100, (int) (gesamt % 100));
            // The check gesamt != 0 keeps an input that truncates to zero, such as -0.004, at
            // zeichen 1, so that istGleich matches it with a plain zero.
            if (dValue < 0 && gesamt != 0){
                tm.setZeichen(-1);
            }
            
            return tm;
        }

        /**
         * Rounds up to whole euros as a signed number: 3,20 gives 4 and -3,20 gives -3. An amount
         * without cents gives its signed euro value.
         */
        public long aufrunden(){
            
            if(getCent() == 0){
                return (getZeichen() * getEuro());
            }
            else{
                if(getZeichen() > 0){
                    return getEuro() + 1;
                }
                else{
                    return -1 * getEuro();
                }
            }
            
        }

        /**
         * Rounds down to whole euros: 3,20 gives 3 and -3,20 gives -4.
         */
        public long abrunden(){
            
            if(getCent() == 0){
                return (getZeichen() * getEuro());
            }
            else{
                if(getZeichen() > 0){
                    return getEuro();
                }
                else{
                    return -1 * getEuro() - 1;
                }
            }            
        }
        
        /**
         * Goes through double and parseDouble, so the result is truncated toward zero instead of
         * rounded as in the other multiplizieren overloads, e.g. 1,00 * 0.015 gives 0,01.
         */
        public TmBetrag multiplizieren(double value){
           double dWert = this.toDouble() * value;
           
           return parseDouble(dWert);
        }
        
        
}
