/*
 * An empty final class with no fields, methods or behavior.
 */
package app.marker5;

public final class EmptyMarker {
}
