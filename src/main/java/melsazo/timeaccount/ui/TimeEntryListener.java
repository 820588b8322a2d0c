package melsazo.timeaccount.ui;

/** Is told when a time entry dialog has saved its entry. */
public interface TimeEntryListener {

    /** called after the entry and its time account were saved */
    void onEntrySaved();
}
