/*
 * Anything that can be dismissed through a single no-argument call.
 */
package app.insets;

public interface Dismissible {
    void dismiss();
}
