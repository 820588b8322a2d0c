/*
 * Finds the first position from PositionDao.getAll whose identifier equals the given one. It
 * returns null when no position matches or the load throws an AppException.
 */
package melsazo.ui;

import java.util.Iterator;

import melsazo.dictionary.PositionDao;
import melsazo.dict.InvoicePosition2;

public class ItemLookup {

    public static InvoicePosition2 findByKey(String identifier) {
        try {
            Iterator positions = PositionDao.getAll().iterator();
            while (positions.hasNext()) {
                InvoicePosition2 candidate = (InvoicePosition2) positions.next();
                if (candidate.getIdentifier().equals(identifier)) {
                    return candidate;
                }
            }
        } catch (AppException ex) {
        }
        return null;
    }
}
