/*
 * Holds a single-element array containing one fixed integer attribute identifier.
 */
package app.resource2;

public final class AttrIds {
    public static final int[] attrIds = {2130969429};
}
