/*
 * Declares no members; implementing it only marks a type.
 */
package app.common.marker;

public interface MarkerInterface {
}
