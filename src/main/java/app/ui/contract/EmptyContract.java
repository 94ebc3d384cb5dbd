/*
 * Marker interface with no methods; it declares only a type.
 */
package app.ui.contract;

public interface EmptyContract {
}
