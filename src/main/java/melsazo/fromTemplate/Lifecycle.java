/*
 * Declares a start and stop pair; nothing here enforces the order of calls.
 */
package melsazo.fromTemplate;

public interface Lifecycle {
    void start();
    void stop();
}
