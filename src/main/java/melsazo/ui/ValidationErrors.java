/*
 * Collects form input errors in three lists: labels of empty required fields, labels of unreadable
 * fields, and free messages. The require methods fill them, hasErrors tells whether any list has
 * entries, and showErrors joins all three into one message. The lists are never cleared.
 */
package melsazo.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.text.JTextComponent;

/**
 * Collects input errors of a form: empty required fields, fields with an unreadable value, and
 * other messages, and shows them together in one message box.
 */
public class ValidationErrors {

    private AppContext app;
    private List<String> required = new ArrayList<>();
    private List<String> invalid = new ArrayList<>();
    private List<String> other = new ArrayList<>();

    /**
     * Uses the shared application context for translations and for showing the message.
     */
    public ValidationErrors() {
        this(AppContext.getInstance());
    }

    public ValidationErrors(AppContext app) {
        this.app = app;
    }

    public void addRequiredError(String field) {
        required.add(field);
    }

    public void addInvalidError(String field) {
        invalid.add(field);
    }

    public void addOtherError(String message) {
        other.add(message);
    }

    public void addDuplicateNumberError() {
        // The translated duplicate message goes into the list of other messages.
        other.add(app.translate("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus."));
    }

    public boolean hasErrors() {
        return !required.isEmpty() || !invalid.isEmpty() || !other.isEmpty();
    }

    public void showErrors() {
        // The message holds the required section, then the invalid section, then the other
        // messages. Each section is a translated header, a colon and one label per line, followed
        // by a blank line.
        String message = "";
        if (!required.isEmpty()) {
            message += app.translate("folgende_felder_duerfen_nicht_leer_sein") + ":\n" + String.join("\n", required) + "\n\n";
        }
        if (!invalid.isEmpty()) {
            message += app.translate("folgende_felder_sind_inkorrekt") + ":\n" + String.join("\n", invalid) + "\n\n";
        }
        message += String.join("\n", other);
        // trim removes the trailing blank lines that remain when there are no other messages.
        app.showErrorMessage(message.trim());
    }

    public void requireNonBlank(JTextComponent field, String label) {
        if (field.getText().trim().isEmpty()) {
            addRequiredError(label);
        }
    }

    /**
     * Only delegates, so a blank field is recorded as a required error.
     */
    public void requireNonEmpty(JTextComponent field, String label) {
        requireNonBlank(field, label);
    }

    /**
     * Also delegates to requireNonBlank, so a blank field lands in the required list.
     */
    public void markInvalidIfEmpty(JTextComponent field, String label) {
        requireNonBlank(field, label);
    }

    /**
     * A non-empty field must hold an amount.
     */
    public void requireValidValue(JTextComponent field, String label) {
        String text = field.getText().trim();
        if (!text.isEmpty()) {
            try {
                // Any exception from parsing counts as unreadable. An empty field is not checked
                // at all.
                Money.parse(text);
            } catch (Exception ex) {
                addInvalidError(label);
            }
        }
    }

    /**
     * A non-empty field must hold a date in the user's date format.
     */
    public void requireUnusedValue(JTextComponent field, String label) {
        String text = field.getText().trim();
        // A null from formatIfValid marks the text as not readable as a date.
        if (!text.isEmpty() && DateHelper.formatIfValid(app, text) == null) {
            addInvalidError(label);
        }
    }

    public void requireInteger(JTextComponent field, String label) {
        try {
            // Unlike the other checks, an empty field fails here too: "" throws
            // NumberFormatException and is recorded as invalid. " 12 " passes after the trim.
            Integer.parseInt(field.getText().trim());
        } catch (NumberFormatException ex) {
            addInvalidError(label);
        }
    }

    /**
     * The number in the field must not be used by another row of the table.
     */
    public void requireUniqueNumber(String table, int id, JTextComponent field) throws AppException {
        // The trimmed field text and the row id are passed to the lookup. A taken number adds the
        // translated duplicate message.
        if (DbConnection.isNumberTaken(table, field.getText().trim(), id)) {
            addDuplicateNumberError();
        }
    }
}
