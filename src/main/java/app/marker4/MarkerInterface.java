/*
 * An empty interface with no members, so implementing it adds only the type.
 */
package app.marker4;

public interface MarkerInterface {
}
