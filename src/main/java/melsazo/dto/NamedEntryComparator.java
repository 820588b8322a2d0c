/*
 * Orders NamedEntryDto objects by name using the owning list's localizer.compareLocalized. Both
 * arguments must be NamedEntryDto, or the cast in compare throws ClassCastException.
 */
package melsazo.dto;

import java.util.Comparator;

class NamedEntryComparator implements Comparator {

    final NamedEntryList owner;

    NamedEntryComparator(NamedEntryList aThis) {
        owner = aThis;
    }

    public int compareEntries(NamedEntryDto entry1, NamedEntryDto entry2) {
        int result = 0;

        return owner.localizer.compareLocalized(entry1.getName(), entry2.getName());

    }

    @Override
    public int compare(Object o1, Object o2) {

        return compareEntries((NamedEntryDto)o1, (NamedEntryDto)o2);

    }


}
