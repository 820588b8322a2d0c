/*
 * Checks TmBetrag amounts parsed from text with a decimal comma and dot thousands grouping. The
 * tests cover sign and cents in sums and differences, half-up rounding to cents in products and
 * quotients, and net, gross and VAT derived from a rate.
 */
package melsazo.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TmBetragTest {

    private static TmBetrag amount(String text) {
        return TmBetrag.getDbToTmbetrag(text);
    }

    @Test
    void sumsAndDifferencesKeepSignAndCents() {
        assertEquals("-1,25", amount("1,50").minus(amount("2,75")).toString());
        assertEquals("0,00", amount("-1,25").plus(amount("1,25")).toString());
        // A zero result counts as positive: getZeichen gives 1 for -1,25 plus 1,25.
        assertEquals(1, amount("-1,25").plus(amount("1,25")).getZeichen());
        assertEquals("-1.234.567,05", amount("-1.234.567,05").toString());
        // A single decimal digit is read as tenths, so 1,5 prints as 1,50.
        assertEquals("1,50", amount("1,5").toString());
    }

    @Test
    void productsAndQuotientsRoundHalfUpToCents() {
        // 1,50 times 2,25 is 3,375, which rounds half up to 3,38.
        assertEquals("3,38", amount("1,50").multiplizieren(amount("2,25")).toString());
        assertEquals("-6,00", amount("2,00").multiplizieren(-3).toString());
        // 2,00 / 3 is 0,666…, which gives 0,67; 1,00 / -3 gives -0,33 with the sign kept.
        assertEquals("0,67", amount("2,00").dividieren(3).toString());
        assertEquals("-0,33", amount("1,00").dividieren(-3).toString());
        assertEquals("2,50", amount("10,00").dividieren(amount("4,00")).toString());
    }

    @Test
    void netAndGrossFollowTheVatRate() {
        // With rate 19, the gross 119,00 divided by 1,19 gives net 100,00; the reverse adds 19,00
        // to 100,00.
        assertEquals("100,00", TmBetrag.getNetto(amount("19"), amount("119,00")).toString());
        assertEquals("119,00", TmBetrag.getBrutto(amount("19"), amount("100,00")).toString());
        assertEquals("19,00", TmBetrag.getUst(amount("100,00"), amount("119,00")).toString());
        // A rate of -100 must give 0,00 rather than an error.
        assertEquals("0,00", TmBetrag.getNetto(amount("-100"), amount("119,00")).toString());
    }
}
