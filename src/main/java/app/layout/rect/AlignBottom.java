/*
 * Returns a copy of the rect moved down so its bottom sits on maxBottom, with its height kept.
 * Throws IllegalArgumentException unless the input already lies between minTop and maxBottom.
 */
package app.layout.rect;

import android.graphics.Rect;

public final class AlignBottom implements RectPositioner {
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
            if (result.bottom < maxBottom) {
                // The shift equals the gap. For example, top 10 and bottom 30 with maxBottom 100
                // become 80 to 100.
                result.top += maxBottom - result.bottom;
                result.bottom = maxBottom;
            }

            return result;
        }
    }
}
