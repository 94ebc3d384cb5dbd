/*
 * Declares one callback method, onUpdate, taking no arguments and returning nothing.
 */
package app.callback3;

public interface UpdateListener {
    void onUpdate();
}
