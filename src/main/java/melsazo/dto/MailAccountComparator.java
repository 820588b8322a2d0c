/*
 * Orders MailkontoDto objects by name through the owning list's localizer.compareStrings.
 * MailAccountList uses it to sort accounts before saving.
 */
package melsazo.dto;

import java.util.Comparator;

class MailAccountComparator implements Comparator {

    final MailAccountList owner;

    MailAccountComparator(MailAccountList aThis) {
        owner = aThis;
    }

    public int compareNames(MailkontoDto val1, MailkontoDto val2) {
        return owner.localizer.compareStrings(val1.getName(), val2.getName());

    }

    @Override
    public int compare(Object o1, Object o2) {

        return compareNames((MailkontoDto)o1, (MailkontoDto)o2);

    }

}
