/*
 * Returns a copy moved right until its right edge reaches maxRight, with its width kept. A rect
 * that already ends past maxRight comes back unmoved.
 */
package app.layout.rect;

import android.graphics.Rect;

public final class AlignRight implements RectPositioner {
    @Override
    public final Rect positionRect(Rect rect, int miLeft, int maxRight) {
        Rect result = new Rect(rect);
        if (result.right < maxRight) {
            result.left += maxRight - result.right;
            result.right = maxRight;
        }

        return result;
    }
}
