/*
 * Callback that takes no arguments and returns nothing; it has the same shape as ActionCallback
 * and VoidAction.
 */
package app.model4;

public interface VoidActionC {

    void run();
}
