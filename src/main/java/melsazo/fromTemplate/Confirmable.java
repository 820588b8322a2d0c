/*
 * Implemented by BarcodeDialog and PrintDialog, which submit when onResult receives 0.
 */
package melsazo.fromTemplate;

public interface Confirmable {

    boolean isConfirmed();

    void onResult(int result);
}
