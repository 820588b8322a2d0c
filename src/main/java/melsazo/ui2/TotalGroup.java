/*
 * Accumulates a running amount and tax under a name. A static helper sorts a map's grouped values
 * by their combined total.
 */
package melsazo.ui2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import melsazo.ui.Money;

public class TotalGroup {

    private String name = "";

    /**
     * Both sums start as a new Money and are replaced by the result of add on each call.
     */
    private Money amount = new Money();

    private Money tax = new Money();

    public TotalGroup(String name) {
        this.name = name;
    }

    /**
     * Copies the map's values, in entry order, into a new list and sorts it with
     * TotalGroupComparator so the largest amount plus tax comes first. Every value must be a
     * TotalGroup, since the comparator casts each one.
     */
    public static List sortedValues(Map map) {
        List values = new ArrayList();
        for (Map.Entry entry : (Set < Map.Entry >) map.entrySet()) {
            values.add(entry.getValue());
        }
        Collections.sort(values, new TotalGroupComparator());
        return values;
    }

    public void addToAmount(Money money) {
        this.amount = this.amount.add(money);
    }

    public void addToTax(Money money) {
        this.tax = this.tax.add(money);
    }

    public String getName() {
        return this.name;
    }

    public Money getAmount() {
        return this.amount;
    }

    public Money getTax() {
        return this.tax;
    }
}
