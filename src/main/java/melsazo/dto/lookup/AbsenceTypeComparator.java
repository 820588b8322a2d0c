/*
 * Orders AbsenceRecord entries by label for AbsenceTypeTable's sort, leaving the actual string
 * comparison to the table's AppContext.
 */
package melsazo.dto.lookup;

import java.util.Comparator;

class AbsenceTypeComparator implements Comparator {
	
	 final AbsenceTypeTable outer;
	 AbsenceTypeComparator(AbsenceTypeTable x) {
            outer = x;
         }

    public int compareHeaders(AbsenceRecord codes, AbsenceRecord codes1)
    {
    	return outer.resources.compareStrings(codes.getLabel(), codes1.getLabel());
    }

    @Override
    public int compare(Object obj, Object obj1)
    {
        return compareHeaders((AbsenceRecord)obj, (AbsenceRecord)obj1);
    }
}
