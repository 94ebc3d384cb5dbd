/*
 * Empty interface with no members, usable only as a type tag.
 */
package app.mapping2;

public interface EmptyMarker {
}
