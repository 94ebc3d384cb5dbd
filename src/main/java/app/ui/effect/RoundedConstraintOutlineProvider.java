/*
 * Gives the RoundedConstraintLayout a rounded-rectangle outline matching its full size, with its
 * cornerRadius clamped to zero or more.
 */
package app.ui.effect;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class RoundedConstraintOutlineProvider extends ViewOutlineProvider {
    public final RoundedConstraintLayout layout;

    public RoundedConstraintOutlineProvider(RoundedConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // Example: a cornerRadius of -5 becomes 0, giving square corners, while 12 stays 12; size
        // comes from layout, not from view.
        float radius = Math.max(0.0F, layout.cornerRadius);
        outline.setRoundRect(0, 0, layout.getWidth(), layout.getHeight(), radius);
    }
}
