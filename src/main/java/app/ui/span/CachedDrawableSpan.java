/*
 * Draws an image inside text as an ImageSpan and keeps its drawable behind a weak reference, so
 * repeated size and draw passes reuse it until it is collected. getSize reports bounds.right as
 * the width and copies the paint's font metrics. In mode -12, draw centres the drawable vertically
 * between the line's top and bottom; any other mode defers to ImageSpan. getSize and draw share
 * the cache, and either one refills it from getDrawable when it is empty or cleared.
 */
package app.ui.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public final class CachedDrawableSpan extends ImageSpan {

    /**
     * Weak, so the span does not keep the drawable alive. A null or cleared reference is replaced
     * with the result of a fresh getDrawable call.
     */
    public WeakReference<Drawable> cachedDrawable;

    // -12 means the drawable is centered vertically between top and bottom
    public int alignmentMode;

    public CachedDrawableSpan(Drawable drawable) {
        super(drawable);
        // Only this constructor selects centring; the Context constructors leave the field at 0,
        // so draw falls through to ImageSpan.
        this.alignmentMode = -12;
    }

    @Override // android.text.style.DynamicDrawableSpan, android.text.style.ReplacementSpan
    public final void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (this.alignmentMode == -12) {
            WeakReference<Drawable> weakReference = this.cachedDrawable;
            Drawable drawable = weakReference != null ? weakReference.get() : null;
            if (drawable == null) {
                drawable = getDrawable();
                this.cachedDrawable = new WeakReference<>(drawable);
            }
            // save and restore bracket the translate so the offset does not leak into later
            // drawing on the same canvas.
            canvas.save();
            // Both halves use integer division. For example, top 0, bottom 41 and intrinsic height
            // 15 give 20 - 7 = 13 as the y offset, and x is kept unchanged.
            canvas.translate(x, ((top + bottom) / 2) - (drawable.getIntrinsicHeight() / 2));
            drawable.draw(canvas);
            canvas.restore();
            return;
        }
        // Any mode other than -12 uses ImageSpan's own placement and does not touch the cache.
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
    }

    @Override // android.text.style.DynamicDrawableSpan, android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence text, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        WeakReference<Drawable> weakReference = this.cachedDrawable;
        Drawable drawable = weakReference != null ? weakReference.get() : null;
        if (drawable == null) {
            drawable = getDrawable();
            this.cachedDrawable = new WeakReference<>(drawable);
        }
        // The width is taken as bounds.right, which equals the drawable's width only when its left
        // bound is 0.
        Rect bounds = drawable.getBounds();
        // The paint's metrics are copied as they are, so the line height follows the text and does
        // not grow to fit the drawable.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            fontMetricsInt.ascent = fontMetricsInt2.ascent;
            fontMetricsInt.descent = fontMetricsInt2.descent;
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
        }
        // For example, bounds of 0, 0, 24, 24 make the span 24 pixels wide.
        return bounds.right;
    }

    public CachedDrawableSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CachedDrawableSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }
}
