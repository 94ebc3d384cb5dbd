/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package app.provider;

public interface EmptyMarker {

}
