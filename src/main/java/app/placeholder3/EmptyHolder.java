/*
 * Class with no members, so it carries no state or behavior.
 */
package app.placeholder3;

public final class EmptyHolder {}
