/*
 * Holds a fixed array of two integer identifiers.
 */
package recyclerbinding;

public final class StyleIds {
    public static final int[] styleIds = {2130969675, 2130969694};
}
