/*
 * Exposes one shared, mutable static array of six ints.
 */
package app.theme3;

public final class ThemeAttrs {
    // attribute resource ids
    public static final int[] themeAttrIds = new int[]{2130968576, 2130968649, 2130969426, 2130969427, 2130969465, 2130969764};
}
