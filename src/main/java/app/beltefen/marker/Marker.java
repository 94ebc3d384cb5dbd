/*
 * Empty marker interface; it declares no methods or constants.
 */
package app.beltefen.marker;

public interface Marker {
}
