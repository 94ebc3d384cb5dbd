/*
 * Returns a copy moved left so its left edge is no greater than maxLeft, with its width kept. For
 * example, left 30 and right 50 with maxLeft 10 become 10 to 30.
 */
package app.layout.rect;

import android.graphics.Rect;

public final class AlignLeft implements RectPositioner {
    @Override
    public final Rect positionRect(Rect rect, int maxLeft, int minRight) {
        Rect result = new Rect(rect);
        if (result.left > maxLeft) {
            result.right -= result.left - maxLeft;
            result.left = maxLeft;
        }

        return result;
    }
}
