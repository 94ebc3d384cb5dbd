/*
 * Declares an empty final class with no fields or methods.
 */
package app.placeholder7;

public final class ReservedHolder {}
