/*
 * Declares getIndex, which returns an int index from implementing types.
 */
package app.index;

public interface IndexedItem {
    int getIndex();
}
