/*
 * Checked application error; the no-argument form carries a fixed German message for unknown
 * failures.
 */
package melsazo.ui;

public class AppException extends Exception {
    public AppException() {
        super("Ein unbekannter Fehler! Bitte versuchen Sie es erneut später oder wenden Sie sich an unseren Support.");
    }

    public AppException(String message) {
        super(message);
    }
}
