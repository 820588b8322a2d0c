/*
 * Orders CodePair entries by description for CodeTable's sort, leaving the comparison itself to
 * the table's AppContext.
 */
package melsazo.dto.lookup;

import java.util.Comparator;

class CodeComparator implements Comparator {
	
	 final CodeTable outer;
	 CodeComparator(CodeTable x) {
            outer = x;
         }

    public int compareCodes(CodePair codes, CodePair codes1)
    {
    	return outer.resources.compareStrings(codes.getDescription(), codes1.getDescription());
    }

    @Override
    public int compare(Object obj, Object obj1)
    {
        // Any element that is not a CodePair throws ClassCastException here.
        return compareCodes((CodePair)obj, (CodePair)obj1);
    }
}
