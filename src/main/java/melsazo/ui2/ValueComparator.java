/*
 * Orders NamedStore objects by their stored value, largest first.
 */
package melsazo.ui2;

import java.util.Comparator;

final class ValueComparator implements Comparator {

    /**
     * Returns -1 if the store of lhs is greater, 1 if it is less and 0 otherwise, which gives a
     * descending sort.
     */
    public int compareValues(NamedStore lhs, NamedStore rhs) {
        if (lhs.getStore().isGreaterThan(rhs.getStore())) {
            return -1;
        }
        else if (lhs.getStore().isLessThan(rhs.getStore())) {
            return 1;
        }
        return 0;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareValues((NamedStore) lhs, (NamedStore) rhs);
    }
}
