/*
 * Returns a rect placed within two bounds along one axis.
 */
package app.layout.rect;

import android.graphics.Rect;

public interface RectPositioner {
    Rect positionRect(Rect rect, int minTop, int maxBottom);
}
