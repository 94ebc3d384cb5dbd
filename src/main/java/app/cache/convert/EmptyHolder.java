/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package app.cache.convert;

public final class EmptyHolder {
}
