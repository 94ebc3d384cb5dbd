/*
 * Returns a copy of the rect moved up so its top sits on minTop, with its height kept, after
 * checking that the input already lies between minTop and maxBottom.
 */
package app.layout.rect;

import android.graphics.Rect;

public final class AlignTop implements RectPositioner {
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
            if (result.top > minTop) {
                // For example, top 40 and bottom 60 with minTop 0 become 0 to 20.
                result.bottom -= result.top - minTop;
                result.top = minTop;
            }

            return result;
        }
    }
}
