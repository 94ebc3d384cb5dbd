/*
 * Reads android:radius from the XML attributes into cornerRadius, gives the view an outline
 * provider built around this view, and turns on outline clipping, so children are drawn inside the
 * outline that provider returns. setCornerRadius stores a new radius and invalidates the outline,
 * so the provider is asked for the outline again.
 */
package co.dalleno.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.effect.RoundedConstraintOutlineProvider;

/** ConstraintLayout whose content is clipped to rounded corners (android:radius). */
public class RoundedConstraintLayout extends ConstraintLayout {
    /**
     * Public and writable; assigning it directly skips the outline invalidation that
     * setCornerRadius does.
     */
    public float cornerRadius;

    public RoundedConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundedConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.radius}, defStyleAttr, 0);
        cornerRadius = a.getDimension(0, 0f);
        a.recycle();
        setOutlineProvider(new RoundedConstraintOutlineProvider(this));
        setClipToOutline(true);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidateOutline();
    }
}
