/*
 * Works out how much of the total width each enabled invoice column takes. sumFlagged adds up the
 * widths of the columns whose flag is on, and each percent method divides one width by that sum.
 * countFlags reports how many flags are on, from 0 to 7.
 */
package melsazo.ui;

import melsazo.dict.InvoiceSettings;

public class ShareCalculator {

    public static int countFlags(InvoiceSettings builder) {
        int count = 0;
        if (builder.isQuantityNumber()) {
            count++;
        }
        if (builder.isQuantityCode()) {
            count++;
        }
        if (builder.isQuantityPosition()) {
            count++;
        }
        if (builder.isQuantityFactor()) {
            count++;
        }
        if (builder.isQuantityUnit()) {
            count++;
        }
        if (builder.isQuantityPrice()) {
            count++;
        }
        if (builder.isQuantityAmount()) {
            count++;
        }
        return count;
    }

    // Share of one width in percent of the summed widths of all enabled columns; 10 when that sum is 0.
    public static int percentNumber(InvoiceSettings builder) {
        // Example: number 20 and code 30 enabled, others off, gives total 50 and 100 × 20 / 50 =
        // 40. Integer division truncates, so a share of 10 out of 30 gives 33.
        int total = sumFlagged(builder);
        return total == 0 ? 10 : 100 * builder.getWidthNumber() / total;
    }

    public static int percentCode(InvoiceSettings builder) {
        // Every percent method follows the same rule, dividing its width by the enabled total even
        // when its own flag is off.
        int total = sumFlagged(builder);
        return total == 0 ? 10 : 100 * builder.getWidthCode() / total;
    }

    public static int percentPosition(InvoiceSettings builder) {
        int total = sumFlagged(builder);
        return total == 0 ? 10 : 100 * builder.getWidthPosition() / total;
    }

    public static int percentFactor(InvoiceSettings builder) {
        int total = sumFlagged(builder);
        return total == 0 ? 10 : 100 * builder.getWidthFactor() / total;
    }

    public static int percentUnit(InvoiceSettings builder) {
        int total = sumFlagged(builder);
        return total == 0 ? 10 : 100 * builder.getWidthUnit() / total;
    }

    public static int percentPrice(InvoiceSettings builder) {
        int total = sumFlagged(builder);
        return total == 0 ? 10 : 100 * builder.getWidthPrice() / total;
    }

    public static int percentAmount(InvoiceSettings builder) {
        int total = sumFlagged(builder);
        return total == 0 ? 10 : 100 * builder.getWidthAmount() / total;
    }

    /**
     * Only widths whose flag is set are added; with no flags set the sum is 0 and every percent
     * method returns 10.
     */
    private static int sumFlagged(InvoiceSettings builder) {
        int total = 0;
        if (builder.isQuantityNumber()) {
            total += builder.getWidthNumber();
        }
        if (builder.isQuantityCode()) {
            total += builder.getWidthCode();
        }
        if (builder.isQuantityPosition()) {
            total += builder.getWidthPosition();
        }
        if (builder.isQuantityFactor()) {
            total += builder.getWidthFactor();
        }
        if (builder.isQuantityUnit()) {
            total += builder.getWidthUnit();
        }
        if (builder.isQuantityPrice()) {
            total += builder.getWidthPrice();
        }
        if (builder.isQuantityAmount()) {
            total += builder.getWidthAmount();
        }
        return total;
    }
}
