/*
 * Callback through which the record actions check, start, commit and switch on or off an edit.
 */
package melsazo.ui;

public interface ActionGuard {

    void setActive(boolean b);

    boolean isAllowed();

    void begin();

    void commit();
}
