/*
 * Gives a RoundedFrameLayout an outline matching its full width and height, with corners of
 * getCornerRadius raised to at least zero.
 */
package app.ui.effect;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import co.dalleno.common.ui.widget.RoundedFrameLayout;

import kotlin.ranges.RangesKt;

public final class RoundedFrameOutlineProvider extends ViewOutlineProvider {
    public final RoundedFrameLayout layout;

    public RoundedFrameOutlineProvider(RoundedFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // coerceAtLeast turns a negative radius such as -3 into 0; width and height come from
        // layout, not from the view argument.
        final float cornerRadius = RangesKt.coerceAtLeast(layout.getCornerRadius(), 0.0F);
        final int width = layout.getWidth();
        final int height = layout.getHeight();

        // When outline is null nothing is set and the method returns normally.
        if (outline != null)
            outline.setRoundRect(0, 0, width, height, cornerRadius);
    }
}
