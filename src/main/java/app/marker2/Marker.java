/*
 * Empty final class with no members, declaring only its type.
 */
package app.marker2;

public final class Marker {
}
