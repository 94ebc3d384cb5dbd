/*
 * Holder class whose only member is an empty nested Callback interface.
 */
package app.binding6;

public final class ViewCallbacks {
    public interface Callback {}
}
