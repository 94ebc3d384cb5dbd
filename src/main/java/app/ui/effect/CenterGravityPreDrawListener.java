/*
 * Shifts children with translationY rather than relayout, so their measured positions stay intact
 * and the offset is recomputed on each pre-draw pass.
 */
package app.ui.effect;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import co.dalleno.common.ui.widget.CenterGravityLayout;

/**
 * Vertically centers each child within the layout's visible area before it is drawn.
 */
public final class CenterGravityPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CenterGravityLayout layout;

    public CenterGravityPreDrawListener(CenterGravityLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onPreDraw() {
        if (layout.getChildCount() > 0) {
            // Fills the layout's own bounds Rect, so no Rect is allocated per frame, and
            // afterwards that field holds the latest visible area.
            final Rect r = layout.bounds;

            layout.getLocalVisibleRect(r);

            // Example: a visible top of 0 and bottom of 600 give 300; a child spanning 100 to 200
            // has center 150 and gets translationY 150.
            final float layoutCenterY = (r.top + r.bottom) / 2f;
            final int childCount = layout.getChildCount();

            for (int i = 0; i <= childCount; i++) {
                final View child = layout.getChildAt(i);

                if (child != null) {
                    // getTop and getBottom exclude translation, so repeated passes set the same
                    // offset instead of adding to it.
                    final float centerY = (child.getTop() + child.getBottom()) / 2f;

                    child.setTranslationY(layoutCenterY - centerY);
                }
            }
        }

        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
