/*
 * Declares a single refresh method for objects that can reload themselves.
 */
package player;

public interface Refreshable {
    void refresh();
}
