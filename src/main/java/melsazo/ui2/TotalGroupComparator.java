/*
 * Orders TotalGroup objects by amount plus tax, largest first.
 */
package melsazo.ui2;

import java.util.Comparator;
import java.util.logging.Level;
import java.util.logging.Logger;

import melsazo.ui.Money;

final class TotalGroupComparator implements Comparator {

    /**
     * Returns -1 when lhs has the larger total, 1 when it is smaller and 0 when equal, so totals
     * 120 and 80 put the 120 group first. Any exception is logged at SEVERE and the pair counts as
     * equal.
     */
    public int compareTotals(TotalGroup lhs, TotalGroup rhs) {
        try {
            Money lhsTotal = lhs.getAmount().add(lhs.getTax());
            Money rhsTotal = rhs.getAmount().add(rhs.getTax());
            if (lhsTotal.isGreaterThan(rhsTotal)) {
                return -1;
            }
            else if (lhsTotal.isLessThan(rhsTotal)) {
                return 1;
            }
            return 0;
        }
        catch (Exception ex) {
            Logger.getLogger(TotalGroup.class.getName()).log(Level.SEVERE, null, ex);
        }
        return 0;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareTotals((TotalGroup) lhs, (TotalGroup) rhs);
    }
}
