/*
 * Declares a single no-argument dismiss operation for implementers to supply.
 */
package dismissal;

public interface Dismissible {
    void dismiss();
}
