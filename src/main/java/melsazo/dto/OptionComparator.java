/*
 * Orders OptionDto objects by passing their key strings to the owning list's
 * localizer.compareDates, so the keys are compared as dates.
 */
package melsazo.dto;

import java.util.Comparator;

class OptionComparator implements Comparator {

    final OptionList owner;

    OptionComparator(OptionList aThis) {
        owner = aThis;
    }

    public int compareOptions(OptionDto option1, OptionDto option2) {
        int result = 0;

        return owner.localizer.compareDates(option1.getKey(), option2.getKey());

    }

    @Override
    public int compare(Object o1, Object o2) {

        return compareOptions((OptionDto)o1, (OptionDto)o2);

    }


}
