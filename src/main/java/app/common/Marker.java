/*
 * Empty final class with no members, fields or behavior.
 */
package app.common;

public final class Marker {}
