/*
 * Converts a packed text size and a packed color into Android spans and pixel sizes. r_2.b reads a
 * size's unit type and r_2.c reads its numeric value. Only two unit types are handled: the first
 * is resolved through the density object c_2, and the second is treated as a multiplier.
 */
package app.typeface.spans;

import sF.c_2;
import D1.r_2;
import D1.s_2;

import P0.k0_2;

import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

public final class TextSpanHelper {
    // Returns NaN for units other than the two handled types.
    public static final float toPixelSize(long size, float fontSize, c_2 density) {
        long type = r_2.b(size);
        float ratio;
        // Example for the second type: a value of 1.5 with fontSize 16 gives 1.5 × 16 = 24.
        if (s_2.a(type, 4294967296L)) {
            // When j1() is at most 1.05, density converts the size directly. Otherwise the size is
            // divided by fontSize expressed in the same unit: a value of 20 against 10 gives ratio
            // 2, so the result is 2 × fontSize.
            if (!(density.j1() > 1.05)) {
                return density.x0(size);
            }
            long fontSizeUnit = density.t(fontSize);
            ratio = r_2.c(size) / r_2.c(fontSizeUnit);
        } else {
            if (!s_2.a(type, 8589934592L)) {
                return Float.NaN;
            }
            ratio = r_2.c(size);
        }
        return ratio * fontSize;
    }

    public static final void setForegroundColor(@NotNull Spannable spannable, long color, int start, int end) {
        if (color != 16L) {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
            // start..end is not covered by the span.
            spannable.setSpan(new ForegroundColorSpan(k0_2.i(color)), start, end, 33);
        }

    }

    /**
     * The first type becomes a pixel AbsoluteSizeSpan, rounded, with dip false. The second type
     * becomes a RelativeSizeSpan with the raw value. Any other type adds no span, unlike
     * toPixelSize, which returns NaN.
     */
    public static final void setFontSize(@NotNull Spannable spannable, long size, @NotNull c_2 density, int start, int end) {
        long type = r_2.b(size);
        if (s_2.a(type, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(MathKt.roundToInt(density.x0(size)), false), start, end, 33);
        } else if (s_2.a(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(r_2.c(size)), start, end, 33);
        }

    }
}
