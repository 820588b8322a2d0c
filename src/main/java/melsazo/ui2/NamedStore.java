/*
 * Pairs a name with a running Money total that merge grows. sortedValues gathers a map's values
 * into a list ordered by ValueComparator.
 */
package melsazo.ui2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import melsazo.ui.Money;

public class NamedStore
{
    public NamedStore(String name)
    {
        this.name = name;
    }

    /**
     * Keys are dropped and duplicate values are kept; the values must be of types that
     * ValueComparator accepts.
     */
    public static List sortedValues(Map aMap)
    {
        List l = new ArrayList();
        for (Iterator temp = aMap.entrySet().iterator(); temp.hasNext();)
        {
            Map.Entry e = (Map.Entry) temp.next();
            l.add(e.getValue());
        }

        Collections.sort(l, new ValueComparator());
        return l;
    }

    public void merge(Money aIn)
    {
        // The result returned by add becomes the new total.
        store = store.add(aIn);
    }

    public String getName()
    {
        return name;
    }

    public Money getStore()
    {
        return store;
    }

    private String name = "";
    private Money store = new Money();
}
