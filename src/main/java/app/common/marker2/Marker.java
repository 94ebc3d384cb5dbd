/*
 * An empty interface with no members, usable only as a type tag.
 */
package app.common.marker2;

public interface Marker {
}
