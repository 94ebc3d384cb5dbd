/*
 * Supplies the ItemDispatcher for an integer item type.
 */
package app.layout.rect;

public interface DispatcherProvider {
    ItemDispatcher getDispatcher(int type);
}
