/*
 * Holds ten public static int arrays of fixed values, grouped by name. The class only stores them,
 * so each value's meaning and position come from the code that indexes the arrays.
 */
package app.resources2;

public final class ResourceIds2 {
    /**
     * Fourteen values in ascending numeric order; every array here is sorted the same way, and
     * each position is an index, so inserting a value shifts every later index.
     */
    public static final int[] themeAttrs = {
            16842901,
            16842904,
            16842928,
            16842929,
            16843087,
            16843091,
            16843105,
            16843106,
            16843107,
            16843108,
            2130968748,
            2130969268,
            2130969701,
            2130970273
    };

    public static final int[] buttonAttrs = {
            2130968638
    };

    public static final int[] toolbarAttrs = {
            2130968708,
            2130968982,
            2130969178,
            2130969411,
            2130969807
    };

    public static final int[] sliderAttrs = {
            2130969790,
            2130969967
    };

    public static final int[] chipAttrs = {
            2130969434
    };

    public static final int[] cardAttrs = {
            2130969384,
            2130969573,
            2130970185
    };

    public static final int[] dialogAttrs = {
            2130969424,
            2130969433
    };

    public static final int[] tabAttrs = {
            2130969135,
            2130969138,
            2130969139,
            2130969140
    };

    /**
     * Nine values in ascending order; adding one in the middle moves the index of each value after
     * it.
     */
    public static final int[] textAttrs = {
            2130968709,
            2130968712,
            2130968993,
            2130969134,
            2130969136,
            2130969137,
            2130969141,
            2130969142,
            2130969971
    };

    /**
     * Six values in ascending order; a value's index is its position in this list.
     */
    public static final int[] imageAttrs = {
            2130968651,
            2130968756,
            2130969123,
            2130969860,
            2130969862,
            2130970281
    };
}
