package melsazo.ui;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Geldbetrag mit Euro-Anteil und Cent-Anteil.
 *
 * <p>Die Klasse bietet Methoden zur Addition, Subtraktion, Multiplikation und
 * Division sowie zum Parsen und Formatieren von Beträgen.</p>
 */
public class Money {
    
    /** Ganze Euro */
    private long euros = 0;
    
    /** Cent-Anteil */
    private int cents = 0;
    
    /** Vorzeichen (+1 oder -1) */
    private int sign = 1;

    private static String decimalSeparator = ",";
    
    private static String groupingSeparator = ".";
    
    
    /** Erstellt einen neuen Geldbetrag */
    public Money(long euros, int cents) {
        this.euros = euros;
        this.cents = cents;
    }
    
    /** Erstellt einen neuen Geldbetrag */
    public Money(long euros) {
        this.euros = euros;
    }
    
    /** Erstellt einen leeren Geldbetrag. */
    public Money() {
        
    }

    /** Gibt den Wert in Cent zurueck. */
    public long toCents() {
        // The length check runs on the euro digits only, so at most 16 characters, a minus sign
        // included, pass before the multiplication by 100.
        checkLength(""+euros, 16);

        // The sign applies to both parts, so 3 euros 5 cents with sign -1 gives -305.
        return sign*(100*euros)+(sign*cents);
    }

    
    /** Erstellt eine Kopie des Objektes.
     *
     * @return Kopie des Objektes.
     */
    public Money copy() {
        Money m = new Money();
        m.setEuros(euros);
        m.setCents(cents);
        m.setSign(sign);
        return m;
    }

    
    /** Dividiert den aktuellen Geldbetrag durch einen anderen Betrag.
     *
     * @return aktueller Betrag / <i>divisor</i>.
     */
    public Money divide(Money divisor) {
        long divisorInCents = divisor.toCents();

        checkLength(getEuros(), 16);
        
        // Both amounts are scaled by 100 so that the integer division keeps the result in cents;
        // for example, 10,00 / 4,00 is 100000 / 400 = 250 cents = 2,50.
        return multiply(100L).divide(divisorInCents);
    }

    
    /** Dividiert den aktuellen Geldbetrag durch eine ganze Zahl <i>divisor</i>.
     * Der Divisor kann auch negativ sein. In diesem Fall wird auch das Vorzeichen
     * des Ergebnisses umgekehrt.
     *
     * @return aktueller Betrag / <i>divisor</i>.
     *
     * @throws Exception Es darf nicht durch 0 dividiert werden.
     */
    public Money divide(long divisor) {
        // Exceptions, including the one for a divisor of 0, are rethrown unchecked, so callers
        // need no throws clause.
        try {
            if (divisor == 0)
                throw new Exception("0 dividieren");

            // Achtung: neuen Geld-Betrag erstellen, sonst wird this.euros und this.cents veraendert!!!
            Money m = new Money();
            m.setSign(sign);
            // A negative divisor flips the result sign and is made positive, so the quotient below
            // is computed on absolute values.
            if (divisor < 0) {
                m.setSign(-1*sign);
                divisor = -1*divisor;
            }

            checkLength(euros, 16);

            // Nachkommastellen nicht abschneiden
            Money quotient = Money.fromCents( (long)((((double)(cents+100*euros)/(double)divisor)+0.5)) );

            m.setEuros(quotient.getEuros());
            m.setCents(quotient.getCents());

            return m;
        } catch(Throwable t) {
            throw sneakyThrow(t);
        }
    }

    
    /** Multipliziert den Geldbetrag mit einer ganzen Zahl <i>faktor</i>.
     *
     * @return aktueller Betrag * faktor.
     */
    public Money multiply(long faktor) {
        Money m = new Money();
        m.setSign(sign);
        // The sign is carried separately and the factor is made positive before it multiplies the
        // cent value.
        if (faktor < 0) {
            m.setSign(-1*m.getSign());
            faktor = -1*faktor;
        }

        // toCents already includes this.sign, so a negative amount gives a negative product that
        // fromCents signs again, and the sign set on m above is kept.
        long cents = toCents();
        // The string joins both numbers, so the limit is on their combined digit count, which
        // keeps the product within long range.
        checkLength(""+cents+faktor, 18);
        Money product = Money.fromCents(cents*faktor);
        m.setEuros(product.getEuros());
        m.setCents(product.getCents());

        return m;
    }

    
    /** Multipliziert den Geldbetrag mit einem anderen Geldbetrag
     * (nur sinnvoll bei Prozentangaben!).
     *
     * @return aktueller Betrag * faktor.
     */
    public Money multiply(Money othermoney) {
        Money m = new Money();

        // The result sign is the product of both signs, and the values below are taken as
        // absolute.
        m.setSign(sign*othermoney.getSign());

        long cents1 = toCents();
        long cents2 = othermoney.toCents();
        
        cents1 = Math.abs(cents1);
        cents2 = Math.abs(cents2);

        checkLength(""+cents1+cents2, 18);
        
        // The product holds four decimal places: cents times cents. For example, 100,00 * 19,00 =
        // 10000 * 1900 = 19000000, which is 1900,0000.
        long d = cents1*cents2;
        
        m.setEuros(d/10000);

        // The last four digits are scaled to cents with two decimals, then rounded half up. If
        // that rounding reaches 100, it carries into the euros.
        double cc = (double)(d-(d/10000)*10000)/(double)100;
        int cc2 = (int)(0.5+cc);
        if (cc2 == 100) {
            m.setEuros(m.getEuros()+1);
            cc2 = 0;
        }
        m.setCents(cc2);

        return m;
    }


    /** Addiert den Geldbetrag mit einem anderen Geldbetrag
     *
     * @return aktueller Betrag + Summand
     */
    public Money add(Money m) {
        Money c = new Money();

        long s1 = toCents();
        long s2 = m.toCents();
        
        // Each summand is limited to 17 characters so that the sum stays within long range.
        checkLength(s1, 17);
        checkLength(s2, 17);

        // The signed sum is split into an absolute value and a separate sign, which matches the
        // representation of this class.
        long d = s1+s2;

        int sign = 1;
        if (d < 0)
            sign = -1;
        d = Math.abs(d);
        long e = d / 100;
        long ch = d-e*100;
        c.setEuros(e);
        c.setCents((int)ch);
        c.setSign(sign);

        return c;
    }

    
    /** Subtrahiert einen anderen Geldbetrag vom Geldbetrag
     *
     * @return aktueller Betrag - Subtrahend
     */
    public Money subtract(Money subtrahend) {
        // A copy is used so that flipping the sign does not change the caller's subtrahend.
        Money betrag = subtrahend.copy();
        // Vorzeichen umdrehen
        betrag.setSign(betrag.getSign()*-1);
        Money result = add(betrag);
        
        return result;
    }

    
    /** Wandelt einen String in einen Geldbetrag um.
     * Kann der String nicht gewandelt werden, wird 0,00 zurückgegeben.
     *
     * @return String as Geldbetrag
     */
    public static Money parseOrZero(String s) {
        try {
            return parse(s);
        } catch(Exception e) {
            return new Money();
        }
    }

        
    /** Wandelt einen String abhängig von den eingestellten Trennzeichen in einen
     * Geldbetrag um. Kann der String nicht gewandelt werden, wird 0,00 zurückgegeben.
     *
     * @return String as Geldbetrag
     */
    public static Money parseOrZero(AppContext context, String s) {
        try {
            return parse(context, s);
        } catch(Exception e) {
            return new Money();
        }
    }    
    
    
    /** Prüft, ob zwei Geldbeträge identisch sind (Euro, Cent und Vorzeichen). */
    public boolean isEqual(Money other) {
        if (euros == other.getEuros() && cents == other.getCents() && sign == other.getSign())
            return true;
        return false;
    }

    public boolean isEqualTo(Money other) {
        return isEqual(other);
    }
    
    
    /** Prüft, ob der aktuelle Betrag größer als der andere Betrag ist. */
    public boolean isGreaterThan(Money other) {
        // The comparison is by signed euros first, then by signed cents. A result with 0 euros
        // depends only on the sign of the cents.
        if (euros*sign > other.getEuros()*other.getSign())
            return true;
        if (euros*sign < other.getEuros()*other.getSign())
            return false;
        if (cents*sign > other.getCents()*other.getSign())
            return true;
        return false;
    }
    
    
    /** Prüft, ob der aktuelle Betrag kleiner als der andere Betrag ist. */
    public boolean isLessThan(Money other) {
        if (euros*sign < other.getEuros()*other.getSign())
            return true;
        if (euros*sign > other.getEuros()*other.getSign())
            return false;
        if (cents*sign < other.getCents()*other.getSign())
            return true;
        return false;
    }
    

    /** Erzeugt einen Money-Wert aus einem String oder null (wenn der String leer ist) */
    public static Money parseOrNull(String s) {
        return parseOrNull(AppContext.getInstance(), s);
    }
    
    
    /** Erzeugt einen Money-Wert aus einem String oder null (wenn der String leer ist) */
    public static Money parseOrNull(AppContext context, String s) {
        // Only an empty string gives null. A null string throws, and any other text that cannot be
        // parsed gives 0,00.
        if (s.isEmpty())
            return null;
        else
            return parseOrZero(context, s);
    }
    
    
    /** Erstellt einen Geldbetrag aus einer Anzahl (Cent-Betrag)
     * 
     * @param n Anzahl in Cent
     * @return Geldbetrag
     */
    public static Money fromCents(long n) {
        // The limit is 18 characters, including a minus sign.
        checkLength(n, 18);
        
        Money m = new Money();

        // The sign is stored separately and the remaining value stays non-negative.
        if (n < 0) {
            m.setSign(-1);
            n = -1*n;
        }
        if (n < 100) {
            m.setCents((int)n);
            return m;
        } else {
            String buffer = n+"";
            String sub = buffer.substring(buffer.length()-2);
            // The last two digits are the cents, with a leading zero dropped before parsing; for
            // example, 1205 gives "05", then 5 cents and 12 euros.
            if (sub.substring(0,1).equals("0")) sub = sub.substring(1);
            int cents = Integer.parseInt(sub);
            long euros = (n-cents)/100;
            m.setCents(cents);
            m.setEuros(euros);
        }

        return m;
    }
    
    public static Money fromDouble(double d) {
        // Rounded to the nearest cent, so a value just below the stored amount (2336.40 arrives
        // as 2336.3999) loses no cent. fromCents carries the sign.
        return fromCents(Math.round(d*100d));
    }

    /** Liefert die Anzahl der Cents des absoluten Betrages.
     *
     * @return Anzahl der Cents.
     */
    public int getCents() {
        return cents;
    }

    
    /** Liefert die Anzahl der Cents formatiert als String (2-stellig)
     * des absoluten Betrages.
     * 
     * @return Anzahl der Cent-Stellen als String.
     */
    public String formatCents() {
        String buffer = "";
        
        if (cents < 10)
            buffer = "0"+cents;
        else
            buffer = cents+"";
        
        return buffer;
    }

    
    /** Setzt den Wert der Cents des Betrages.
     * 
     * @param cents Wert der Cents.
     */
    public void setCents(int cents) {
        this.cents = cents;
    }

    /** Liefert die Anzahl der Euros des absoluten Betrages.
     * 
     * @return Anzahl der Euros.
     */
    public long getEuros() {
        return euros;
    }

    /** Setzt die Anzahl der Euros des absoluten Betrages.
     * 
     * @param euros Anzahl der Euros.
     */
    public void setEuros(long euros) {
        this.euros = euros;
    }
    
    /** Ermittelt das Vorzeichen des Betrages.
     * 
     * @return Vorzeichen: +1 = positiv, -1 = negativ
     */
    public int getSign() {
        return sign;
    }

    /** Setzt das Vorzeichen des Betrages.
     * 
     * @param sign +1 = positiv, -1 = negativ
     */
    public void setSign(int sign) {
        this.sign = sign;
    }

    
    /** Interne Methode: Prueft, ob ein Betrag (Wert als String) nicht mehr als eine gewisse
     * Anzahl von Stellen besitzt.
     *
     * @param s Betrag als String
     * @param maxLength Maximale Anzahl erlaubter Stellen
     * 
     * @throw Exception Betrag hat mehr als die erlaubte Anzahl von Stellen.
     */
    private static void checkLength(String s, int maxLength) {
        try {
            if (s.length() > maxLength)
                throw new Exception("Der Betrag ist groß. Bitte wenden Sie sich an den Softwarehersteller. ["+s+"]["+maxLength+"]");
        } catch(Throwable t) {
            throw sneakyThrow(t);
        }
    }

    
    /** Interne Methode: Prueft, ob ein Betrag (Wert) nicht mehr als eine gewisse
     * Anzahl von Stellen besitzt.
     *
     * @param d Betrag 
     * @param maxLength Maximale Anzahl erlaubter Stellen
     * 
     * @throw Exception Betrag hat mehr als die erlaubte Anzahl von Stellen.
     */
    private static void checkLength(long d, int maxLength) {
        checkLength(""+d, maxLength);
    }
    
    
    /** Rundet den aktuellen Betrag auf 5 Cent.
     * Zum Beispiel wird 15,89 EUR zu 15,90; 15,86 EUR zu 15,85.
     * Es wird ganz normal auf/ab-gerundet (und nicht nur
     * der Cent-Betrag).
     */
    public void roundToFive() {
       // Only the cent part is rounded. A result of 100 carries into the euros, so 15,98 becomes
       // 16,00. The sign is unchanged.
       int roundedCents = (int)(Math.round(getCents()/5.0)) * 5;
       if (roundedCents == 100) {
           setEuros(getEuros()+1);
           setCents(0);
       } else {
           setCents(roundedCents);
       }
    }
    
    
    /**
     * This returns a new object through copy(); Cloneable is not used.
     */
    @Override
    public Object clone() {
        return copy();
    }
    
    public double toDouble() {
        // The value is built as text, so it is exactly "euros.cents" before conversion; for
        // example, -3 euros 5 cents gives "-3.05".
        String s = ""+getEuros()+"."+formatCents();
        
        if (getSign() < 0) s = "-"+s;
        
        return (Double.parseDouble(s));
    }
    
    public float toFloat() {
        String s = ""+getEuros()+"."+formatCents();
        
        if (getSign() < 0) s = "-"+s;
        
        return (Float.parseFloat(s));
    }

    public BigDecimal toBigDecimal() {
        String s = ""+getEuros()+"."+formatCents();
        
        if (getSign() < 0) s = "-"+s;
        
        return (new BigDecimal(s));
    }    
    
    
    /** Rechnet den Betrag vom Brutto- zum Netto-Betrag herunter
     * (bei gegebener MwSt. in Prozent).
     * 
     * Wenn nicht geteilt/gerechnet werden kann (z.b. wegen Division by Zero,
     * dann wird 0.00 zurückgegeben.
     * 
     * @param Prozent MwSt. in Prozent, 19%
     * @param brutto Brutto-Betrag
     * @return Netto <> 0.00 oder 0.00, wenn der Betrag nicht wandelbar ist
     */
    public static Money removeVat(Money Prozent, Money brutto) {
        Money netto = new Money();
        
        try {
            // The divisor is 100 plus the rate, for example 119 for 19. The brutto is scaled by
            // 100 before dividing, so a brutto of 119,00 gives 100,00.
            Money divisor = Prozent.add(new Money(100));
            // A failing calculation leaves netto at 0,00.
            netto = brutto.multiply(100).divide(divisor);
        } catch (Exception e) {
            // netto = 0.00
        }
        
        return netto;
    }
    
    
    /** Rechnet den Betrag vom Netto- zum Brutto-Betrag herauf
     * (bei gegebener MwSt. in Prozent).
     * 
     * Wenn nicht geteilt/gerechnet werden kann (z.b. wegen Division by Zero,
     * dann wird 0.00 zurückgegeben.
     * 
     * @param Prozent MwSt. in Prozent, 19%
     * @param netto Netto-Betrag
     * @return Brutto <> 0.00 oder 0.00, wenn der Betrag nicht wandelbar ist
     */
    public static Money addVat(Money Prozent, Money netto) {
        Money brutto = new Money();
        
        try {
            // The VAT portion is netto times the rate divided by 100; for example, 100,00 * 19,00
            // / 100 = 19,00.
            Money betrag = netto.multiply(Prozent).divide(100);
            brutto = netto.add(betrag);
        } catch (Exception e) {
            // brutto = 0.00
        }
        
        return brutto;
    }

    public static Money subtract(Money m1, Money m2) {
        Money result = new Money();
        
        try {
            // This computes m2 - m1, the reverse order of the parameter names. A failure is
            // logged, and 0,00 is returned.
            result = m2.subtract(m1);
        } catch (Exception ex) {
            Logger.getLogger(Money.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        return result;
    }
    
    /** Wandelt einen String in einen Geldbetrag um. Punkte (Tausender-Trennzeichen) werden
     * entfernt, Euro und Cent werden durch ein Komma getrennt.
     * 
     * @param s zu wandelnder Geldbetrag als String (z.b. "3,45" oder "-3,45")
     * @return Geldbetrag als Money
     * @throws Exception Betrag konnte nicht geparst werden
     */
    public static Money parse(String s) {
        try {
            // Every dot is removed as a thousands separator before anything else, so p1 below is
            // always -1 and only a comma can split euros from cents.
            String t = s.replace(".", "");
            
            Money betrag = new Money();
            t = t.trim();
            
            // An empty or blank input throws here from substring and is rethrown unchecked.
            if (t.substring(0, 1).equals("-")) {
                t = t.substring(1);
                betrag.setSign(-1);
            } else
                betrag.setSign(1);
            
            if (t.equals("-")) {
                throw new Exception("Der Betrag konnte nicht geparst werden: "+t);
            }
            
            String[] stueck = null;

            int p1 = t.indexOf(".");
            int p2 = t.indexOf(",");
            
            if ((p1 > 0) && (p2 > 0)) 
                throw new Exception("Der Betrag konnte nicht geparst werden: "+t);
            
            long euros = 0;
            int cents = 0;
                                    
            if (p1 > 0)
                stueck = t.split(".");
            else if (p2 > 0)
                stueck = t.split(",");
            else {
                checkLength(t, 18);
                
                euros = Long.parseLong(t);
                cents = 0;
            }
            
            if ((p1 > 0) || (p2 > 0)) {
                if (stueck.length != 2) throw new Exception("Der Betrag konnte nicht geparst werden: "+t);

                checkLength(stueck[0], 18);
                
                euros = Long.parseLong(stueck[0]);

                if (stueck[1].length() > 2) {
                    throw new Exception("Der Betrag konnte nicht geparst werden: "+t);
                }

                cents = Integer.parseInt(stueck[1]);
                // A single decimal digit means tenths, so "3,5" gives 50 cents, while "3,05" gives
                // 5.
                if ((cents < 10) && (stueck[1].length() == 1))
                    cents = 10*cents;
            }
            
            betrag.setEuros(euros);
            betrag.setCents(cents);

            return betrag;
            
        } catch(Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /** Wandelt den Betrag in einen String mit Tausender-Punkten und Komma als Dezimaltrenner.
     */
    public String toText() {
        return toString();
    }

    
    /** Wandelt den Zahlenbetrag in einen String mit Tausender-Punkten
     * und Komma als Trenner zwischen Euros und Cents
     *
     * @return String mit Betrag (z.b. 1.233,44)
     */
    @Override
    public String toString() {
        String sign = "";
        if (this.sign < 0)
            sign = "-";
        
        String buffer = euros+"";
        String euros0 = "";
        
        // Groups of three digits are taken from the right and joined with dots; for example, 1233
        // gives "1.233".
        while(buffer.length() > 3) {
            String sub = buffer.substring(buffer.length()-3);
            buffer = buffer.substring(0, buffer.length()-3);
            
            if (euros0.isEmpty())
                euros0 = sub;
            else
                euros0 = sub+"."+euros0;
        }
        
        String euros1 = buffer;
        if (!euros0.isEmpty()) euros1 = euros1+"."+euros0;

        // The cents are padded to two digits.
        if (cents < 10)
            return sign+euros1+","+"0"+cents;
        else
            return sign+euros1+","+cents;
    }
    
    
    /** Wandelt einen String in einen Geldbetrag um, wobei die eingestellten
     * Tausender- und Dezimaltrennzeichen verwendet werden.
     *
     * @return Geldbetrag
     * @throws Exception Betrag konnte nicht geparst werden
     */
    public static Money parse(AppContext context, String s) {
        try {
            String gs = Money.groupingSeparator;
            String ds = Money.decimalSeparator;
            
            // The grouping separator is removed first, so p1 below is -1 unless the separator is
            // empty.
            String t = s.replace(gs, "");
            
            Money betrag = new Money();
            t = t.trim();
            
            if (t.substring(0, 1).equals("-")) {
                t = t.substring(1);
                betrag.setSign(-1);
            } else
                betrag.setSign(1);
            
            if (t.equals("-")) {
                throw new Exception("Der Betrag konnte nicht geparst werden: "+t);
            }
            
            String[] stueck = null;

            int p1 = t.indexOf(gs);
            int p2 = t.indexOf(ds);
            
            if ((p1 > 0) && (p2 > 0)) 
                throw new Exception("Der Betrag konnte nicht geparst werden: "+t);
            
            long euros = 0;
            int cents = 0;
                                    
            // A dot must be escaped because split takes a regular expression. Other separators are
            // passed to split unescaped.
            if (p1 > 0) {
                if (gs.equals("."))
                    stueck = t.split("\\.");
                else
                    stueck = t.split(gs);
            } else if (p2 > 0) {
                if (ds.equals("."))
                    stueck= t.split("\\.");
                else
                    stueck = t.split(ds);
            } else {
                checkLength(t, 18);
                
                euros = Long.parseLong(t);
                cents = 0;
            }
            
            if ((p1 > 0) || (p2 > 0)) {
                if (stueck.length != 2) throw new Exception("Der Betrag konnte nicht geparst werden: "+t);

                checkLength(stueck[0], 18);
                
                euros = Long.parseLong(stueck[0]);

                if (stueck[1].length() > 2) {
                    throw new Exception("Der Betrag konnte nicht geparst werden: "+t);
                }

                cents = Integer.parseInt(stueck[1]);
                // As in parse(String), one decimal digit counts as tenths.
                if ((cents < 10) && (stueck[1].length() == 1))
                    cents = 10*cents;
            }
            
            betrag.setEuros(euros);
            betrag.setCents(cents);

            return betrag;
            
        } catch(Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    
    /** Wandelt den Zahlenbetrag in einen String mit den eingestellten
     * Tausender- und Dezimaltrennzeichen.
     *
     * @return String mit Betrag (z.b. 1.233,44)
     */
    private String formatWith(AppContext context) {
        String gs = Money.groupingSeparator;
        String ds = Money.decimalSeparator;
        
        String sign = "";
        if (this.sign < 0)
            sign = "-";
            
        String buffer = euros+"";
        String euros0 = "";

        while(buffer.length() > 3) {
            String sub = buffer.substring(buffer.length()-3);
            buffer = buffer.substring(0, buffer.length()-3);

            if (euros0.isEmpty())
                euros0 = sub;
            else
                euros0 = sub+gs+euros0;
        }

        String euros1 = buffer;
        if (!euros0.isEmpty()) euros1 = euros1+gs+euros0;

        if (cents < 10)
            return sign+euros1+ds+"0"+cents;
        else
            return sign+euros1+ds+cents;
    }
    
    
    /**
     * A null amount formats as an empty string.
     */
    public static String format(AppContext context, Money m) {
        if (m == null) {
            return "";
        } else {
            return m.formatWith(context);
        }
    }

    
    public static String format(Money m) {
        return format(AppContext.getInstance(), m);
    }
    
    
    public static Float toFloatOrNull(Money m) {
        if (m == null)
            return null;
        else
            return m.toFloat();
    }
    
    
    /** Formatiert den Betrag mit den eingestellten Trennzeichen.
     * 
     * @return formatierter Betrag
     */
    public String toDisplayString() {
        return Money.format(this);
    }
    
    
    /** Wirft die Ausnahme unverändert weiter, ohne dass sie deklariert werden muss. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The unchecked cast lets a checked exception pass through without being declared, because
        // of type erasure.
        throw (T) t;
    }
}
