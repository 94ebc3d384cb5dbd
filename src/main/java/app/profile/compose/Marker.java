/*
 * Empty marker interface; it declares no methods or constants.
 */
package app.profile.compose;

public interface Marker {
}
