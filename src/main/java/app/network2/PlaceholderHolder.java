/*
 * Empty final class with no fields, constructors or methods declared.
 */
package app.network2;

public final class PlaceholderHolder {
}
