/*
 * Five public arrays of fixed int ids, holding one to eleven entries each; the id 0x10100d0
 * appears in both sizeAttrs and visibilityAttrs.
 */
package app.ui.attrs;

public final class StyleableIds
{
    public static final int[] colorAttrs = {0x1010003, 0x10101ed, 0x7f040045, 0x7f0404a3};
    public static final int[] flagAttrs = {0x7f04058b};
    public static final int[] layoutAttrs = {0x10104ee, 0x7f040003, 0x7f040458, 0x7f04069d};
    public static final int[] sizeAttrs = {0x10100d0, 0x7f040267, 0x7f0402a7, 0x7f0402b2, 0x7f040384, 0x7f0404d9, 0x7f0404da, 0x7f0404db, 0x7f0404dc, 0x7f0404dd, 0x7f040508};
    public static final int[] visibilityAttrs = {0x1010001, 0x10100d0, 0x7f040511};
}
