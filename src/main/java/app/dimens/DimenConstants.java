/*
 * Pixel sizes converted from dp by DensityUtils.dpToPx once, when the class initializes, so they
 * never change afterward.
 */
package app.dimens;

import app.common2.DensityUtils;

import org.jetbrains.annotations.NotNull;

public final class DimenConstants {

    public static final int marginMedium = DensityUtils.dpToPx(10);

    public static final int marginLarge = DensityUtils.dpToPx(16);

    public static final int borderWidth = DensityUtils.dpToPx(2f);

    /**
     * Static fields initialize in textual order, so this and gapTotal must stay below the fields
     * they add, or they would read 0.
     */
    public static final int insetStart = DensityUtils.dpToPx(5) + borderWidth;

    public static final int strokeWidth = DensityUtils.dpToPx(2f);

    public static final int gapSmall = DensityUtils.dpToPx(3);

    public static final int gapTotal = marginMedium + gapSmall;

    public static final float textSizeSmall = DensityUtils.dpToPx(11);

    @NotNull
    public static final float[] cornerRadii = new float[]{
            DensityUtils.dpToPx(8), DensityUtils.dpToPx(8), DensityUtils.dpToPx(8), DensityUtils.dpToPx(8),
            DensityUtils.dpToPx(8), DensityUtils.dpToPx(8), DensityUtils.dpToPx(8), DensityUtils.dpToPx(8)
    };

}
