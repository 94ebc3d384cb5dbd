/*
 * An interface without members, usable only as a type tag.
 */
package app.marker6;

public interface Marker {
}
