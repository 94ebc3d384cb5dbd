/*
 * A final class with no members beyond the implicit default constructor.
 */
package app.placeholder2;

public final class UnusedHolder {
}
