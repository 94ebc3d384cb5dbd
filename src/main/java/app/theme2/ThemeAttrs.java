/*
 * Holds a one-element array with a single Android attribute resource identifier.
 */
package app.theme2;

public final class ThemeAttrs {
    public static final int[] attrs = {0x010100c4};
}
