/*
 * Empty interface with no members; implementing it only tags a type.
 */
package app.factory2;

public interface DetailMarker {
}
