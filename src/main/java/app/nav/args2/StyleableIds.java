/*
 * Holds three public int arrays of resource attribute ids; their elements stay writable.
 */
package app.nav.args2;

public final class StyleableIds {
    public static final int[] attrs = {16842755, 2130968579, 2130969170, 2130969171, 2130970083};
    public static final int[] attrsExtra = {2130969749};
    public static final int[] attrsOther = {2130969363};
}
