/*
 * Clips its children to an oval matching its current size: a square view gives a circle, other
 * sizes an ellipse.
 */
package co.dalleno.common.ui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/** FrameLayout whose content is clipped to a circle (an oval filling its bounds). */
public class CircleFrameLayout extends FrameLayout {
    public CircleFrameLayout(Context context) {
        this(context, null);
    }

    public CircleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Read from the view's size each time the outline is computed, so the oval follows
                // size changes. Before the first layout the size is 0 and the oval is empty.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }
}
