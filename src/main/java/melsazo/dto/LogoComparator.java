/*
 * Orders LogoDto objects by name through the owning repository's localizer.compareStrings, so the
 * sort follows that context's string comparison.
 */
package melsazo.dto;

import java.util.Comparator;

class LogoComparator implements Comparator {

    final LogoRepository owner;

    LogoComparator(LogoRepository aThis) {
        owner = aThis;
    }

    public int compareNames(LogoDto val1, LogoDto val2) {
        return owner.localizer.compareStrings(val1.getName(), val2.getName());

    }

    @Override
    public int compare(Object o1, Object o2) {

        return compareNames((LogoDto)o1, (LogoDto)o2);

    }

}
