package melsazo.ui;

/**
 * isInitialized is asked first; applyValue receives the bound index only while it returns true.
 */
public interface Validator {
    void applyValue(int i);

    boolean isInitialized();
}
