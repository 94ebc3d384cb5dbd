/*
 * Centres a copy between minLeft and maxRight without any bounds check. Because of integer
 * halving, an odd leftover widens it by one: range 0 to 100 with width 31 gives 34 to 66.
 */
package app.layout.rect;

import android.graphics.Rect;

public final class CenterHorizontal implements RectPositioner {
    @Override
    public final Rect positionRect(Rect rect, int minLeft, int maxRight) {
        Rect result = new Rect(rect);
        int margin = (maxRight - minLeft - (result.right - result.left)) / 2;
        result.left = minLeft + margin;
        result.right = maxRight - margin;
        return result;
    }
}
