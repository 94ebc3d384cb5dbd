/*
 * Holds a fixed three-element array of Android attribute resource identifiers.
 */
package app.layout3;

public final class LayoutAttrs {
    public static final int[] attrs = {
            0x7f040258,
            0x7f0404a6,
            0x7f0404a7
    };
}
