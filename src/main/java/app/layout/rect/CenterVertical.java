/*
 * Centres a copy of the rect between minTop and maxBottom, after checking that it already lies
 * inside them. The height is rebuilt from two equal margins.
 */
package app.layout.rect;

import android.graphics.Rect;

public final class CenterVertical implements RectPositioner {
    @Override
    public final Rect positionRect(Rect rect, int minTop, int maxBottom) {
        if (rect.top < minTop) {
            throw new IllegalArgumentException("top point of input rect can't be lower than minTop");
        }
        else if (rect.bottom > maxBottom) {
            throw new IllegalArgumentException("bottom point of input rect can't be bigger than maxTop");
        }
        else {
            Rect result = new Rect(rect);
            // For example, range 0 to 100 with height 30 gives margin 35, so 35 to 65. An odd
            // leftover adds one to the height.
            int margin = (maxBottom - minTop - (result.bottom - result.top)) / 2;
            result.top = minTop + margin;
            result.bottom = maxBottom - margin;
            return result;
        }
    }
}
